/*
 * Concrete binding for the crop preview layout. The public constructor finds the root and four
 * views with mapBindings. The private constructor casts them into the base fields, tags the root
 * and marks the binding dirty. No variable is bound to a view, so executeBindings only clears
 * mDirtyFlags, and hasPendingBindings reports true until that first run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resid.IdRes;

import com.canhub.cropper.CropImageView;

import app.preview.CropOptions;

public class CropPreviewContentBinding extends CropPreviewBinding {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sIncludes = null;
      // Maps each view id to its slot in the bindings array; slot 0 is the root, and slots 1 to 4
      // match the casts in the private constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(IdRes.preview, 1);
      sViewsWithIds.put(IdRes.footer, 2);
      sViewsWithIds.put(IdRes.btnRetake, 3);
      sViewsWithIds.put(IdRes.btnDone, 4);
   }

   /**
    * -1 sets every bit, so a new binding counts as pending even before invalidateAll runs.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final ConstraintLayout rootLayout;

   public CropPreviewContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 5 is the array length: the root plus the four id-mapped views.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags
         // to 0.
         this.mDirtyFlags = 2L;
      }
      requestRebind();
   }

   private CropPreviewContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 0 because no observable field is tracked, which is why onFieldChange
      // always returns false.
      super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            , (CropImageView) bindings[1]
            );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Runs last, so every view field is assigned before a rebind is requested.
      invalidateAll();
   }

   @Override
   public void setCropOptions(@Nullable CropOptions CropOptions) {
      // The value is only stored; no flag is set and requestRebind is not called, so nothing on
      // screen updates.
      this.cropOptions = CropOptions;
   }
}
