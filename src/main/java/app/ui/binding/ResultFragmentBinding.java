/*
 * Abstract binding for the result screen layout, fs_fragment_result. It keeps seven views as
 * public fields and two variables, a ToolMenu and a ProcessingState, which subclasses set through
 * the abstract setters. The static inflate methods create whatever concrete binding the
 * data-binding library builds for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galberio.model.ToolMenu;
import com.galberio.utils.views.CustomVideoView;

import app.result.args.ProcessingState;
import app.resid.LayoutIds;

public abstract class ResultFragmentBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final LottieAnimationView animLoading;
   @NonNull
   public final LinearLayout layAudio;
   @NonNull
   public final LinearLayoutCompat layMenu;
   @NonNull
   public final LinearLayoutCompat layTools;
   @NonNull
   public final AppCompatImageView imageBack;
   @NonNull
   public final RecyclerView rvTools;
   @NonNull
   public final CustomVideoView videoPreview;
   /**
    * Held for subclasses to read and write; nothing in this class assigns it.
    */
   protected ToolMenu toolMenu;
   /**
    * Like toolMenu, this is left for the subclass's setter to fill and starts as null.
    */
   protected ProcessingState processingState;

   /**
    * The parameter order (layTools, layMenu, animLoading, layAudio, imageBack, videoPreview,
    * rvTools) differs from the field order; layTools and layMenu share a type, so swapping them
    * compiles but binds the wrong view.
    */
   protected ResultFragmentBinding(Object bindingComponent, View root, int localFieldCount,
         LinearLayoutCompat layTools, LinearLayoutCompat layMenu, LottieAnimationView animLoading,
         LinearLayout layAudio, AppCompatImageView imageBack, CustomVideoView videoPreview,
         RecyclerView rvTools) {
      super(bindingComponent, root, localFieldCount);
      this.layTools = layTools;
      this.layMenu = layMenu;
      this.animLoading = animLoading;
      this.layAudio = layAudio;
      this.imageBack = imageBack;
      this.videoPreview = videoPreview;
      this.rvTools = rvTools;
   }

   @NonNull
   public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      // Same as the four-argument form, with the value of DataBindingUtil.getDefaultComponent() as the component.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot, @Nullable Object component) {
      // The cast holds only while fs_fragment_result inflates to a subclass of this type;
      // otherwise it throws ClassCastException.
      return (ResultFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_result, root,
            attachToRoot, component);
   }

   /**
    * Subclasses decide whether setting the menu also schedules a rebind of the views.
    */
   public abstract void setToolMenu(@Nullable ToolMenu toolMenu);

   public abstract void setProcessingState(@Nullable ProcessingState processingState);
}
