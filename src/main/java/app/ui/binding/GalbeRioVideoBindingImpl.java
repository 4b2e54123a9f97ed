/*
 * Concrete binding for the face-swap video item that shows an add or remove favourite icon
 * depending on the bound EditableMedia. setMedia stores the item, sets dirty bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock,
 * reads media.isFav() and loads the matching drawable into imageView. The thumbnail and progress
 * views are only located here, not bound.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galberio.model.EditableMedia;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.resid.BR;
import app.resid.DrawableRes;
import app.resid.IdRes;

public class GalbeRioVideoBindingImpl extends GalbeRioVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // imageView is not in this map; it sits in slot 1, which mapBindings finds through the
    // layout's binding tag that the constructor then clears.
    sViewsWithIds.put(IdRes.thumb, 2);
    sViewsWithIds.put(IdRes.progress, 3);
  }

  @NonNull
  private final CardView mboundView0;

  private long mDirtyFlags = -1L;

  public GalbeRioVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GalbeRioVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LottieAnimationView) bindings[3]
        , (AppCompatImageView) bindings[2]
        );
    this.imageView.setTag(null);
    this.mboundView0 = ((CardView) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final EditableMedia media = mMedia;
    boolean viewIsFav = false;

    // Bits 1 and 2 both require the icon to be refreshed: after setMedia the flags are 1, after
    // invalidateAll 2, and 1 & 3 or 2 & 3 is non-zero in either case.
    long dirtyFlags_1 = dirtyFlags & 3;
    Drawable getViewContextDrawableFsIcRemoveFav = null;
    if (dirtyFlags_1 != 0) {

      // A null media counts as not favourite, so the add icon is shown.
      viewIsFav = media != null ? media.isFav() : false;
      if (dirtyFlags_1 != 0) {
        dirtyFlags |= viewIsFav ? 8 : 4;
      }

      if (viewIsFav) {
        getViewContextDrawableFsIcRemoveFav = AppCompatResources.getDrawable(imageView.getContext(), DrawableRes.fs_ic_remove_fav);
      } else {
        getViewContextDrawableFsIcRemoveFav = AppCompatResources.getDrawable(imageView.getContext(), DrawableRes.fs_ic_add_fav);
      }
    }
    if ((dirtyFlags & 3) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.imageView, getViewContextDrawableFsIcRemoveFav);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setMedia(@Nullable EditableMedia Media) {
    // The field is written outside the lock; the lock guards the dirty bits that executeBindings
    // reads and clears.
    this.mMedia = Media;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.video);
    super.requestRebind();
  }
}
