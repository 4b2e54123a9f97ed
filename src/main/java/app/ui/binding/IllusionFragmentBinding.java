/*
 * Concrete binding for the photo selection layout, which includes a toolbar. The public
 * constructor maps the root, the toolbar include and seven id-tagged views into nine slots. The
 * private constructor casts them into the base fields, registers the toolbar as a contained
 * binding and invalidates everything. Pending state covers both bindings: invalidateAll,
 * hasPendingBindings and executeBindings each pass on to toolbarInclude, and a BR._all change
 * reported by the toolbar sets bit 0x1 here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.IdRes;
import app.resid.LayoutIds;

public class IllusionFragmentBinding extends PhotoSelectionFragmentBinding {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      // Nine slots: the root at 0, the toolbar include at 1, and the id-tagged views at 2 to 8.
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
      // The include sits inside the view in slot 0 (the root), fills slot 1, and is inflated from
      // the fs_fragment_illusion_toolbar layout.
      sIncludes
            .setIncludes(0, new String[] { "fs_fragment_illusion_toolbar" }, new int[] { 1 },
                  new int[] { LayoutIds.fs_fragment_illusion_toolbar });
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(IdRes.big_image, 2);
      sViewsWithIds.put(IdRes.box_gallery, 3);
      sViewsWithIds.put(IdRes.rvMedia, 4);
      sViewsWithIds.put(IdRes.box_permission, 5);
      sViewsWithIds.put(IdRes.allow, 6);
      sViewsWithIds.put(IdRes.bottom_container, 7);
      sViewsWithIds.put(IdRes.bottomBanner, 8);
   }

   /**
    * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final LinearLayout rootLayout;

   public IllusionFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 9 must equal the slot count given to IncludedLayouts, or the casts in the private
      // constructor read past the array.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the toolbar, the one observed field, declared by passing 1 as
      // localFieldCount.
      switch (localFieldId) {
         case 0:
            return onChangeToolbar((IllusionToolbarBinding) object, fieldId);
         default:
            return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
      // Clears this binding's own flags before handing the toolbar to executeBindingsOn.
      androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarInclude);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
      }
      // Even when this binding's own flags are clear, a pending toolbar still makes it report
      // pending work.
      if (this.toolbarInclude.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      // Invalidates the toolbar as well, so its own hasPendingBindings also reports true until
      // executeBindingsOn runs it.
      this.toolbarInclude.invalidateAll();
      requestRebind();
   }

   private IllusionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the base constructor, not the slot order; for example, slot 6
      // becomes allow and slot 1 becomes toolbarInclude.
      super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (IllusionToolbarBinding) bindings[1]
            );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Links the toolbar to this binding so that changes inside it are reported back here as
      // local field 0.
      setContainedBinding(this.toolbarInclude);
      setRootTag(root);
      invalidateAll();
   }

   /**
    * Only the all-fields id BR._all marks this binding dirty, by setting bit 0x1 and returning
    * true; any other field id returns false and changes nothing.
    */
   private boolean onChangeToolbar(IllusionToolbarBinding Toolbar, int fieldId) {
      if (fieldId == app.resid.BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
}
