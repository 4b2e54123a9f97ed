/*
 * Data-binding class for the second onboarding page, which holds a picture, three image buttons
 * each paired with a hand image, and next and back controls. The constructor gathers the nine
 * tagged views into an array, casts them into fields and marks the binding dirty. The layout has
 * no variables, so a rebind only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources4.ViewIdResources;

/**
 * Data binding for fragment_onboarding_2 (root tagged layout/fragment_onboarding_2_0); the layout
 * has no variables, so the binding only holds its views.
 */
public class FragmentOnboarding2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView btnWing;
    @NonNull
    public final android.widget.ImageView btnLight;
    @NonNull
    public final android.widget.ImageView btnDrip;
    @NonNull
    public final android.widget.ImageView ivHandWing;
    @NonNull
    public final android.widget.ImageView ivHandLight;
    @NonNull
    public final android.widget.ImageView ivHandDrip;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.view.View btnBack;
    /**
     * Id-to-slot table for mapBindings. Slots 1 to 9 match the order of the casts in the private
     * constructor, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdResources.iv_img, 1);
        sViewsWithIds.put(ViewIdResources.iv_btn_wing, 2);
        sViewsWithIds.put(ViewIdResources.iv_btn_light, 3);
        sViewsWithIds.put(ViewIdResources.iv_btn_drip, 4);
        sViewsWithIds.put(ViewIdResources.iv_hand_wing, 5);
        sViewsWithIds.put(ViewIdResources.iv_hand_light, 6);
        sViewsWithIds.put(ViewIdResources.iv_hand_drip, 7);
        sViewsWithIds.put(ViewIdResources.tv_next, 8);
        sViewsWithIds.put(ViewIdResources.btn_back, 9);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll narrows
     * the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnboarding2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentOnboarding2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivImg = (android.widget.ImageView) bindings[1];
        this.btnWing = (android.widget.ImageView) bindings[2];
        this.btnLight = (android.widget.ImageView) bindings[3];
        this.btnDrip = (android.widget.ImageView) bindings[4];
        this.ivHandWing = (android.widget.ImageView) bindings[5];
        this.ivHandLight = (android.widget.ImageView) bindings[6];
        this.ivHandDrip = (android.widget.ImageView) bindings[7];
        this.btnNext = (android.widget.TextView) bindings[8];
        // The back control is kept as a plain View, so any view type can carry that id.
        this.btnBack = (android.view.View) bindings[9];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind; executeBindings then clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
