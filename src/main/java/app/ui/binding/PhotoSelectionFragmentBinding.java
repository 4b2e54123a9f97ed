/*
 * Abstract binding for the photo selection layout. It holds seven views and the included toolbar
 * binding as public fields, plus inflate methods that create the concrete subclass from
 * fs_fragment_photo_selection. IllusionFragmentBinding is one subclass, and its constructor fills
 * these fields. The two getters at the end give the screens other names for bigImage and allow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

public abstract class PhotoSelectionFragmentBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final Button allow;
   @NonNull
   public final ImageView bigImage;
   @NonNull
   public final LinearLayout bottomBanner;
   @NonNull
   public final LinearLayout bottomContainer;
   @NonNull
   public final LinearLayout boxGallery;
   @NonNull
   public final LinearLayout boxPermission;
   @NonNull
   public final RecyclerView rvMedia;
   /**
    * This is a binding object, not a view; IllusionFragmentBinding passes invalidation, pending
    * checks and executeBindings on to it.
    */
   @NonNull
   public final IllusionToolbarBinding toolbarInclude;

   /**
    * allow and the LinearLayout parameters are kept in this order; the four LinearLayouts share a
    * type, so passing them in the wrong order compiles but binds the wrong view.
    */
   protected PhotoSelectionFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button allow,
         ImageView bigImage, LinearLayout bottomBanner, LinearLayout bottomContainer,
         LinearLayout boxGallery, LinearLayout boxPermission, RecyclerView rvMedia,
         IllusionToolbarBinding toolbarInclude) {
      super(bindingComponent, root, localFieldCount);
      this.allow = allow;
      this.bigImage = bigImage;
      this.bottomBanner = bottomBanner;
      this.bottomContainer = bottomContainer;
      this.boxGallery = boxGallery;
      this.boxPermission = boxPermission;
      this.rvMedia = rvMedia;
      this.toolbarInclude = toolbarInclude;
   }

   @NonNull
   public static PhotoSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      // Same as the four-argument form, with the value of DataBindingUtil.getDefaultComponent() as the component.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static PhotoSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot, @Nullable Object component) {
      // The cast holds only while the layout inflates to a subclass of this type; otherwise it
      // throws ClassCastException.
      return (PhotoSelectionFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            LayoutIds.fs_fragment_photo_selection, root, attachToRoot, component);
   }

    // The names the screens use for these views.
    public android.widget.ImageView getImagePreview() {
        // Returns the same view as the public bigImage field.
        return bigImage;
    }

    public android.widget.Button getBtnContinue() {
        // Returns the allow button, so code that uses either name acts on the same view.
        return allow;
    }
}
