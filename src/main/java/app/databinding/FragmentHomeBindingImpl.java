/*
 * Binds the home layout's two buttons to the current HomeFragment through ClickListeners. No
 * LiveData is observed, so the only binding work is attaching the listeners on the pass after
 * invalidateAll. Later passes triggered by setFragment leave the views unchanged. handleClick
 * reads the fragment when a click happens, so changing the fragment never requires reattaching
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlaza.ui.home.HomeFragment;

import callback.ClickListeners;
import eldero.res.BR;
import eldero.res.ViewIds;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickListeners.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fills slots 3 and 4. Slots 0 to 2 are not in this map and are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.textView, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Dirty bits: 0x1 fragment, 0x2 everything
    private long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one for each cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.helpButton.setTag(null);
        this.startButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListeners(this, 2);
        mCallback1 = new ClickListeners(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so only this path attaches the listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable HomeFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // executeBindings never tests 0x1, so setting the fragment updates no view. Clicks read the field
            // when they happen.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set during the pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners; a pass caused by setFragment alone reaches
        // this test with the bit clear and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.helpButton.setOnClickListener(mCallback2);
            this.startButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            switch(sourceId) {
            // The help button (2) calls showMainScreen and the start button (1) calls
            // showSecondScreen; both calls are skipped while no fragment is set.
            case 2: {
                // localize variables for thread safety
                HomeFragment fragment = this.fragment;

                if (fragment != null) {
                    fragment.showMainScreen();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                HomeFragment fragment = this.fragment;

                if (fragment != null) {
                    fragment.showSecondScreen();
                }
                break;
            }
        }
    }
}
