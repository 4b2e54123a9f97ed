/*
 * Abstract binding for the fs_fragment_lip_sync layout. It holds fourteen views and the included
 * audio player binding as public final fields, along with inflate methods that build the concrete
 * subclass. RecordingFragmentBinding is one subclass: it maps the layout into slots and passes
 * them here in this constructor's parameter order. The getters at the end expose some fields under
 * other names, so one view can be reached by two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

import com.galberio.utils.views.CustomVideoView;

public abstract class ZenreVelFragmentBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final Button btnZenreVel;
   @NonNull
   public final AppCompatImageView btnVoiceRecord;
   @NonNull
   public final Chronometer chronometer;
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final Guideline guideHalf;
   @NonNull
   public final AppCompatImageView imagePreview;
   @NonNull
   public final LinearLayoutCompat layAdd;
   @NonNull
   public final ConstraintLayout layAudio;
   @NonNull
   public final FrameLayout layButtons;
   /**
    * Container for the included player; RecordingFragmentBinding clears its tag after
    * construction.
    */
   @NonNull
   public final LinearLayoutCompat layPlayer;
   /**
    * A binding rather than a view, with its own dirty state; RecordingFragmentBinding checks that
    * state in hasPendingBindings and invalidates it in invalidateAll.
    */
   @NonNull
   public final AudioControlsBinding recordedPlayer;
   @NonNull
   public final RecyclerView rvVideos;
   @NonNull
   public final AppCompatTextView seeAll;
   @NonNull
   public final AppCompatTextView txtMax;
   @NonNull
   public final CustomVideoView videoPreview;

   /**
    * Several parameters share a type (btnVoiceRecord and imagePreview, frameLayout and layButtons,
    * layAdd and layPlayer, seeAll and txtMax), so a subclass that swaps them compiles but binds
    * the wrong view to each field.
    */
   protected ZenreVelFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button btnZenreVel,
         AppCompatImageView btnVoiceRecord,
         Chronometer chronometer, FrameLayout frameLayout, Guideline guideHalf,
         AppCompatImageView imagePreview, LinearLayoutCompat layAdd, ConstraintLayout layAudio,
         FrameLayout layButtons, LinearLayoutCompat layPlayer, AudioControlsBinding recordedPlayer,
         RecyclerView rvVideos, AppCompatTextView seeAll, AppCompatTextView txtMax, CustomVideoView videoPreview) {
      // The fields are set only after the base constructor returns, so they are still null while
      // that constructor runs.
      super(bindingComponent, root, localFieldCount);
      this.btnZenreVel = btnZenreVel;
      this.btnVoiceRecord = btnVoiceRecord;
      this.chronometer = chronometer;
      this.frameLayout = frameLayout;
      this.guideHalf = guideHalf;
      this.imagePreview = imagePreview;
      this.layAdd = layAdd;
      this.layAudio = layAudio;
      this.layButtons = layButtons;
      this.layPlayer = layPlayer;
      this.recordedPlayer = recordedPlayer;
      this.rvVideos = rvVideos;
      this.seeAll = seeAll;
      this.txtMax = txtMax;
      this.videoPreview = videoPreview;
   }

   @NonNull
   public static ZenreVelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      // Same as the four-argument form, with the value of DataBindingUtil.getDefaultComponent() as the component.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ZenreVelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot, @Nullable Object component) {
      // The cast holds only while fs_fragment_lip_sync inflates to a ZenreVelFragmentBinding. Any
      // other layout id fails here with a ClassCastException.
      return (ZenreVelFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_lip_sync, root,
            attachToRoot, component);
   }

    // The names the screens use.
   public AppCompatImageView getBtnStart() {
      // Returns the same view as btnVoiceRecord.
      return btnVoiceRecord;
   }

   public RecyclerView getRvVoices() {
      // Returns rvVideos, so both names refer to one RecyclerView.
      return rvVideos;
   }

   public AppCompatTextView getTxtTitle() {
      // Returns txtMax, so text set through this getter appears in the txtMax view.
      return txtMax;
   }

   public AudioControlsBinding getToolbarInclude() {
      // Returns recordedPlayer, the AudioControlsBinding from the fs_recorded_player include.
      return recordedPlayer;
   }
}
