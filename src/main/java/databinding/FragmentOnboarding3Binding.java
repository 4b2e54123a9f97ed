/*
 * Data-binding class for the third onboarding page: a slider, a hand image, and next and back
 * controls, taken from the tagged views that mapBindings finds. It follows the same pattern as the
 * other onboarding bindings: fields are filled once in the constructor, there is a single dirty
 * bit, and there are no variables to bind.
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
 * Data binding for fragment_onboarding_3 (root tagged layout/fragment_onboarding_3_0); the layout
 * has no variables, so the binding only holds its views.
 */
public class FragmentOnboarding3Binding extends ViewDataBinding {
    /**
     * Filled from the view with id progressBar. That view must be an OnboardingSlider, or the cast
     * in the constructor fails.
     */
    @NonNull
    public final onboarding.OnboardingSlider progressBar;
    @NonNull
    public final android.widget.ImageView ivHand;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.view.View btnBack;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdResources.progressBar, 1);
        sViewsWithIds.put(ViewIdResources.iv_hand, 2);
        sViewsWithIds.put(ViewIdResources.tv_next, 3);
        sViewsWithIds.put(ViewIdResources.btn_back, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentOnboarding3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: slot 0 for the root and 1 to 4 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentOnboarding3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (onboarding.OnboardingSlider) bindings[1];
        this.ivHand = (android.widget.ImageView) bindings[2];
        this.btnNext = (android.widget.TextView) bindings[3];
        this.btnBack = (android.view.View) bindings[4];
        root.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests finds the binding fully
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only clears the flag, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
