/*
 * Concrete binding for the image list item that loads the bound File into an image view. setFile
 * stores the file, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings copies and clears the bits under the lock and, when either was set, calls
 * ViewBindings.loadImageFile on the image view with the file. The LinearLayoutCompat found by
 * IdRes.img is handed to the superclass as rootView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.io.File;

import app.resid.BR;
import app.resid.IdRes;
import app.galberio.ViewBindings;

public class ImageItemsBindingImpl extends ImageItemsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only slot 2 comes from an id; slots 0 and 1, the root and the image view, are found through
    // their binding tags, which the constructor clears.
    sViewsWithIds.put(IdRes.img, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatImageView mboundView1;

  private long mDirtyFlags = -1L;

  public ImageItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((AppCompatImageView) bindings[1]);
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
    final File file = mFile;

    long dirtyFlags_1 = dirtyFlags & 3;
    if (dirtyFlags_1 != 0) {

      // Runs on the first pass and after every setFile, including a null file, which goes to
      // loadImageFile unchanged.
      ViewBindings.loadImageFile(this.mboundView1, file, true);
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
  public void setFile(@Nullable File File) {
    this.mFile = File;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.file);
    super.requestRebind();
  }
}
