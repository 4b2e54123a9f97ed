/*
 * Concrete subclass of GalbeRioImagesBinding, which owns the public animation and image view
 * fields. The constructor pulls the card root, the thumb image and the progress animation out of a
 * three-slot array and passes the latter two up. Nothing is bound from data, so executeBindings
 * just clears the dirty flag and hasPendingBindings turns false after one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resid.IdRes;

public class GalbeRioImageItemBinding extends GalbeRioImagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 must be the thumb and slot 2 the progress view to match the casts in the private
    // constructor; swapping either side casts an image view to LottieAnimationView and fails at
    // runtime.
    sViewsWithIds.put(IdRes.thumb, 1);
    sViewsWithIds.put(IdRes.progress, 2);
  }

  @NonNull
  private final CardView mboundView0;

  private long mDirtyFlags = -1L;

  public GalbeRioImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GalbeRioImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.mboundView0 = ((CardView) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
        // The flag is only tested for being non-zero, so this 1 just marks a pending pass.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
