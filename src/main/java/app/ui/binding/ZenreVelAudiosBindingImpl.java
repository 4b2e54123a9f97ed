/*
 * Concrete binding for the lip-sync audio item that reflects the bound EditableMedia's selection
 * on the inner LinearLayoutCompat. setMedia sets dirty bit 1 and invalidateAll bit 2;
 * executeBindings copies and clears the bits under the lock, reads media.isSelected() and passes
 * it to ViewBindings.setSelectedState. The thumb and progress views are located by id and handed
 * to the superclass but not bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galberio.model.EditableMedia;

import app.resid.BR;
import app.resid.IdRes;
import app.galberio.ViewBindings;

public class ZenreVelAudiosBindingImpl extends ZenreVelAudiosBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 and 3 come from ids and must match the constructor's casts; slots 0 and 1, the card
    // root and the inner layout, are found through binding tags.
    sViewsWithIds.put(IdRes.thumb, 2);
    sViewsWithIds.put(IdRes.progress, 3);
  }

  @NonNull
  private final CardView mboundView0;

  @NonNull
  private final LinearLayoutCompat mboundView1;

  private long mDirtyFlags = -1L;

  public ZenreVelAudiosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ZenreVelAudiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (AppCompatImageView) bindings[2]
        );
    this.mboundView0 = ((CardView) bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((LinearLayoutCompat) bindings[1]);
    this.mboundView1.setTag(null);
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
    boolean viewIsSelected = false;

    long dirtyFlags_1 = dirtyFlags & 3;
    if (dirtyFlags_1 != 0) {

      // A null media counts as not selected, so binding null shows the unselected state.
      viewIsSelected = media != null ? media.isSelected() : false;
    }
    if ((dirtyFlags & 3) != 0) {

      ViewBindings.setSelectedState(this.mboundView1, viewIsSelected);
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
    this.mMedia = Media;
    // Bit 1 is ORed in, so a pending bit 2 from invalidateAll is kept and the next pass sees 3.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.audio);
    super.requestRebind();
  }
}
