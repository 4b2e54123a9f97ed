/*
 * Implements the edit fragment binding by tracking what has changed as a bit set and applying
 * view-model state to the views on each binding pass. Setters and LiveData change callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings then takes and clears the flags
 * under the lock. For each set bit it re-reads the matching LiveData from the model, re-registers
 * its observer, and updates visibility, the search icon or the click listeners. Clicks on the
 * three buttons go through ClickListeners back into handleClick, which forwards them to the
 * fragment held at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torlaza.ui.edit.EditFragment;

import callback.ClickListeners;
import eldero.res.DrawableIds;
import eldero.res.BR;
import eldero.res.ViewIds;
import app.textstyle.ContentSource;
import app.textstyle.WallpaperViewModel;

public class FragmentEditBindingImpl extends FragmentEditBinding implements ClickListeners.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; ids here fill slots 9 to 19. Slots 0 to 8 are
     * absent from this map; they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.progress_bar, 9);
        sViewsWithIds.put(ViewIds.layout_bg, 10);
        sViewsWithIds.put(ViewIds.image_fg, 11);
        sViewsWithIds.put(ViewIds.image_bg, 12);
        sViewsWithIds.put(ViewIds.edit_text, 13);
        sViewsWithIds.put(ViewIds.rv_category_names, 14);
        sViewsWithIds.put(ViewIds.bottom_layout, 15);
        sViewsWithIds.put(ViewIds.image_gallery, 16);
        sViewsWithIds.put(ViewIds.image_transparent, 17);
        sViewsWithIds.put(ViewIds.rv_images, 18);
        sViewsWithIds.put(ViewIds.layout_bottom_ad, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor. The number given to ClickListeners is the sourceId that
     * handleClick switches on: mCallback1 is 1, mCallback3 is 2 and mCallback4 is 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Dirty bits: 0x1 showEmpty, 0x2 showProgress, 0x4 source, 0x8 fragment, 0x10 viewModel, 0x20 everything
    private long dirtyFlags = -1L;

    public FragmentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 to 19, matching the map above and the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the showEmpty, showProgress and source LiveData, registered in
        // executeBindings under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.galleryOption.setTag(null);
        this.noneOption.setTag(null);
        this.searchButton.setTag(null);
        this.searchContainer.setTag(null);
        this.searchIcon.setTag(null);
        this.searchResultContainer.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListeners(this, 2);
        mCallback1 = new ClickListeners(this, 1);
        mCallback4 = new ClickListeners(this, 3);
        // Replaces the initial -1 with the all-bit, so the first pass computes every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit. 0x20 is in every mask tested in executeBindings, so the next pass
            // recomputes all views and reattaches the listeners.
            dirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it now; several changes before the pass
        // are folded into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0 when
            // it takes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WallpaperViewModel viewModel) {
        // The field is written before the bit is set, so a pass triggered by that bit reads the
        // new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable EditFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the registrations made in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowEmpty((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelShowProgress((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSource((LiveData<ContentSource>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSource(LiveData<ContentSource> viewModelSource, int fieldId) {
        // Only a change reported as BR._all marks the field dirty. Any other fieldId
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmpty(LiveData<Boolean> viewModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowProgress(LiveData<Boolean> viewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change that arrives during the pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WallpaperViewModel viewModel = this.viewModel;
        int galleryOptionVisibility;
        int searchContainerVisibility;
        Drawable searchIconDrawable;
        int searchResultVisibility;
        int noneOptionVisibility;

        // 0x37 covers showEmpty, showProgress, source, viewModel and everything. A pass marked
        // only by the fragment bit 0x8 reads no values and changes no view.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 is showEmpty, viewModel or everything, the cases where the search icon can
            // change.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelShowEmpty = (viewModel != null) ? viewModel.getShowEmpty() : null;
                // Re-registering on each pass points the observer at the LiveData the current
                // model returns.
                updateLiveDataRegistration(0, viewModelShowEmpty);
                // safeUnbox turns a null model, LiveData or value into false; for example, with no
                // model the plain search icon is chosen.
                boolean viewModelShowEmptyBoolean = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= viewModelShowEmptyBoolean ? 0x200L : 0x100L;
                }
                // true selects the reset icon and false the search icon, resolved against the icon
                // view's own context.
                searchIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.searchIcon.getContext(), viewModelShowEmptyBoolean ? DrawableIds.bgc_ic_reset_search : DrawableIds.bgc_ic_search_edit);
            } else {
                searchIconDrawable = null;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelShowProgress = (viewModel != null) ? viewModel.getShowProgress() : null;
                updateLiveDataRegistration(1, viewModelShowProgress);
                boolean viewModelShowProgressBoolean = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= viewModelShowProgressBoolean ? 0x80L : 0x40L;
                }
                // searchResultContainer shows only while progress is true and searchContainer is
                // its exact inverse, so one is VISIBLE and the other INVISIBLE. For example,
                // progress false makes the search bar visible and the result area invisible.
                searchResultVisibility = viewModelShowProgressBoolean ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= !viewModelShowProgressBoolean ? 0x2000L : 0x1000L;
                }
                searchContainerVisibility = !viewModelShowProgressBoolean ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These zeros are never applied: the visibility updates below need 0x32, and this
                // branch runs only when those bits are clear.
                searchContainerVisibility = 0;
                searchResultVisibility = 0;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<ContentSource> viewModelSource = (viewModel != null) ? viewModel.getSource() : null;
                updateLiveDataRegistration(2, viewModelSource);
                ContentSource viewModelSourceGetValue = (viewModelSource != null) ? viewModelSource.getValue() : null;
                boolean sourceIsGallery;
                boolean sourceIsNone;
                // A null source leaves both options INVISIBLE. GALLERY makes galleryOption VISIBLE
                // and noneOption INVISIBLE; NONE does the opposite.
                if (viewModelSourceGetValue != null) {
                    sourceIsGallery = viewModelSourceGetValue.equals(ContentSource.GALLERY);
                    sourceIsNone = viewModelSourceGetValue.equals(ContentSource.NONE);
                } else {
                    sourceIsNone = false;
                    sourceIsGallery = false;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= sourceIsGallery ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= sourceIsNone ? 0x8000L : 0x4000L;
                }
                galleryOptionVisibility = sourceIsGallery ? View.VISIBLE : View.INVISIBLE;
                noneOptionVisibility = sourceIsNone ? View.VISIBLE : View.INVISIBLE;
            } else {
                galleryOptionVisibility = 0;
                noneOptionVisibility = 0;
            }
        } else {
            searchContainerVisibility = 0;
            searchResultVisibility = 0;
            galleryOptionVisibility = 0;
            searchIconDrawable = null;
            noneOptionVisibility = 0;
        }
        // Applied only on a source, model or full change; the other bits leave these two views
        // alone.
        if ((dirtyFlags & 0x34L) != 0) {
            this.noneOption.setVisibility(noneOptionVisibility);
            this.galleryOption.setVisibility(galleryOptionVisibility);
        }
        // Listeners are attached only on a full pass and stay in place afterwards. They read the
        // fragment at click time, so changing the fragment needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.searchButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback3);
            this.confirmButton.setOnClickListener(mCallback4);
        }
        // Runs under the same 0x31 test that computed the drawable, so the icon is never set from
        // the null default.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
        }
        // Both containers change together under 0x32, keeping their inverse visibility in step.
        if ((dirtyFlags & 0x32L) != 0) {
            this.searchContainer.setVisibility(searchContainerVisibility);
            this.searchResultContainer.setVisibility(searchResultVisibility);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId 1 is the search button, 2 the cancel button and 3 the confirm button, as
            // assigned to the listeners in executeBindings.
            switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                EditFragment fragment = this.fragment;

                if (fragment != null) {
                    // Does nothing if no fragment is set when the click happens.
                    fragment.launchMediaPicker();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                EditFragment fragment = this.fragment;

                if (fragment != null) {
                    // Passes true to the fragment's search-focus method.
                    fragment.focusSearchInput(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                EditFragment fragment = this.fragment;

                if (fragment != null) {
                    fragment.onTransparentClicked();
                }
                break;
            }
        }
    }
}
