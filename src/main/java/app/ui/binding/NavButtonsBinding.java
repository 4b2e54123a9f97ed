/*
 * Concrete binding for a small layout that holds back and home image views, built as a subclass of
 * IllusionToolbarBinding. The public constructor maps the root and the two views, and the private
 * one casts them into the base class, tags the root and invalidates. No variables or includes are
 * bound, so the dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resid.IdRes;

public class NavButtonsBinding extends IllusionToolbarBinding {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      // Slot 1 holds back and slot 2 holds home; slot 0 is the root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(IdRes.back, 1);
      sViewsWithIds.put(IdRes.home, 2);
   }

   /**
    * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final LinearLayout rootLayout;

   public NavButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 3 is the array length: the root plus the two id-mapped views.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With localFieldCount 0 nothing is observed, so every change notification is refused.
      switch (localFieldId) {
         default:
            return false;
      }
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
         // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   private NavButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slot 1 (back) is passed first and slot 2 (home) second, matching the order of the base
      // constructor's parameters.
      super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }
}
