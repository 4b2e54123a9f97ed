/*
 * Keeps the source dialog's title in step with SourceDialogViewModel. setSource marks the binding
 * dirty and requests a rebind. executeBindings then registers an observer on the model's menu
 * LiveData, reads the current ToolMenu and writes its dialog_desc string into titleText. Later
 * menu changes come back through onFieldChange and onChangeMenu, which set a dirty bit so the next
 * pass repeats the read. mDirtyFlags is the state shared by these steps, and every read or write
 * of it is guarded by synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.BR;
import app.resid.IdRes;
import app.source.SourceDialogViewModel;

/**
 * Binds the source dialog through 6 slots. Slot 0 is the root, slot 1 is the title text, and the
 * ids in sViewsWithIds fill slots 2 to 5.
 */
public class SourceDialogBindingImpl extends SourceDialogBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id is mapped to its slot. mapBindings puts the view it finds with that id into
        // the same index of the bindings array.
        sViewsWithIds.put(IdRes.btnDismiss, 2);
        sViewsWithIds.put(IdRes.rvSource, 3);
        sViewsWithIds.put(IdRes.guideline1, 4);
        sViewsWithIds.put(IdRes.guideline9, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SourceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 6 views, with the root at
        // 0 and titleText at 1, before the private constructor casts them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SourceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, source.menu, with local id 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // The tags that mapBindings used to find the views are cleared. setRootTag then links this
        // binding to its root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the title is set even before any source is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies within the 0x7 mask, so this forces the title to be written.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included child bindings, so its own dirty bits are the whole
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSource(@Nullable SourceDialogViewModel Source) {
        this.source = Source;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners receive BR.viewModel as the changed field id.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the menu LiveData registered by updateLiveDataRegistration(0,
                // menu) in executeBindings.
                return onChangeMenu((androidx.lifecycle.LiveData<com.galberio.model.ToolMenu>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(androidx.lifecycle.LiveData<com.galberio.model.ToolMenu> Menu, int fieldId) {
        // Only a BR.all change marks the menu dirty. Any other field id returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that the change matters, and the framework then
            // schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The source is read into a local once, so a setSource during this pass cannot mix two
        // models.
        SourceDialogViewModel source = this.source;
        int androidxDatabindingViewDataBindingSafeUnboxMenuGetValueGetDialog_DescTitleTextAndroidDatabindingAdaptersTextViewSetTextAndroidInternalTitleTextInt0 = 0;
        com.galberio.model.ToolMenu menuValue = null;
        androidx.lifecycle.LiveData<com.galberio.model.ToolMenu> menu = null;

        // 0x7 covers menu (0x1), source (0x2) and rebind (0x4), so any one of them refreshes the
        // title.
        if ((dirtyFlags & 0x7L) != 0) {

                if (source != null) {
                    // read source.menu
                    menu = source.getMenu();
                }
                // Runs on every pass. A null menu drops the old observer, and a new source moves
                // the observer to its own menu. For example, if menu later posts a ToolMenu whose
                // dialog_desc is some string id, onChangeMenu sets 0x1 and the rebind shows that
                // string.
                updateLiveDataRegistration(0, menu);


                if (menu != null) {
                    // read source.menu.getValue()
                    menuValue = menu.getValue();
                }

                // dialog_desc is an int passed to TextView.setText(int), so it is read as a string
                // resource id. If source, menu or its value is null, the id stays 0.
                if (menuValue != null) {
                    // read source.menu.getValue().dialog_desc
                    androidxDatabindingViewDataBindingSafeUnboxMenuGetValueGetDialog_DescTitleTextAndroidDatabindingAdaptersTextViewSetTextAndroidInternalTitleTextInt0 = menuValue.getDialog_desc();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // 0 is never a valid resource id, so it clears the title instead of being looked up.
            if (androidxDatabindingViewDataBindingSafeUnboxMenuGetValueGetDialog_DescTitleTextAndroidDatabindingAdaptersTextViewSetTextAndroidInternalTitleTextInt0 != 0) {
                this.titleText.setText(androidxDatabindingViewDataBindingSafeUnboxMenuGetValueGetDialog_DescTitleTextAndroidDatabindingAdaptersTextViewSetTextAndroidInternalTitleTextInt0);
            } else {
                this.titleText.setText((CharSequence) null);
            }
        }
    }
    // dirty flags: 0x1 source.menu, 0x2 source, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
