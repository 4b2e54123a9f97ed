/*
 * Maps Android layout resource ids to the data-binding classes that wrap views inflated from those
 * layouts, and maps layout tag strings back to resource ids. getDataBinder turns a resource id
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks
 * the root view's tag against the one string expected for that layout, and then constructs the
 * matching binding. getLayoutId runs the other way through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable property ids through InnerBrLookup. All three tables are
 * static and filled once when their class is initialized, so they must stay consistent with each
 * other and with the switch.
 */
package com.galberio.faceeditor;

import app.ui.binding.AbortDialogBindingImpl;
import app.ui.binding.AnimateTutorialBindingImpl;
import app.ui.binding.AnimateVideoItemBindingImpl;
import app.ui.binding.AudioControlsBindingImpl;
import app.ui.binding.CameraBindingImpl;
import app.ui.binding.CheckBindingImpl;
import app.ui.binding.ChoosePromptItemBindingImpl;
import app.ui.binding.ChooseMediaItemBindingImpl;
import app.ui.binding.ContentMainBindingImpl;
import app.ui.binding.CropPreviewContentBinding;
import app.ui.binding.DialogAllVoiceBindingImpl;
import app.ui.binding.GalbeRioImageItemBinding;
import app.ui.binding.GalbeRioTabsBinding;
import app.ui.binding.GalbeRioVideoBindingImpl;
import app.ui.binding.GalbeRioVideosLoadingBinding;
import app.ui.binding.FavoritesListBinding;
import app.ui.binding.ImageItemsBindingImpl;
import app.ui.binding.IllusionFragmentBinding;
import app.ui.binding.IllusionResultShareBinding;
import app.ui.binding.ItemShareToolsBindingImpl;
import app.ui.binding.ItemSourceBindingImpl;
import app.ui.binding.ZenreVelAudiosBindingImpl;
import app.ui.binding.MenuType2BindingImpl;
import app.ui.binding.NavButtonsBinding;
import app.ui.binding.RecordingFragmentBinding;
import app.ui.binding.ResultBinding;
import app.ui.binding.SourceDialogBindingImpl;
import app.ui.binding.SourceDialogTutorialBindingImpl;
import app.ui.binding.ThemeSelectionBindingImpl;
import app.ui.binding.ToolsScrollBinding;
import app.ui.binding.VideoPreviewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resid.LayoutIds;

/**
 * One instance serves every layout listed below; for a layout it does not know it returns null or
 * 0, so the data-binding library can try the mappers returned by collectDependencies instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 31 with no gaps or repeats, and they must stay above zero
   * because SparseIntArray.get reports a missing key as 0, which getDataBinder treats as a layout
   * it does not handle. Adding a layout means a new constant here, a put in the static block
   * below, a switch case, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FSABORTDIALOG = 1;

  private static final int LAYOUT_FSCONTENTMAIN = 2;

  private static final int LAYOUT_FSDIALOGALLVOICE = 3;

  private static final int LAYOUT_FSFRAGMENTANIMATE = 4;

  private static final int LAYOUT_FSFRAGMENTANIMATETUTORIAL = 5;

  private static final int LAYOUT_FSFRAGMENTCAMERA = 6;

  private static final int LAYOUT_FSFRAGMENTCHECK = 7;

  private static final int LAYOUT_FSFRAGMENTCHOOSEMEDIA = 8;

  private static final int LAYOUT_FSFRAGMENTFACESWAPVIDEOS = 9;

  private static final int LAYOUT_FSFRAGMENTFAVORITES = 10;

  private static final int LAYOUT_FSFRAGMENTILLUSIONRESULT = 11;

  private static final int LAYOUT_FSFRAGMENTILLUSIONTOOLBAR = 12;

  private static final int LAYOUT_FSFRAGMENTLIPSYNC = 13;

  private static final int LAYOUT_FSFRAGMENTPHOTOSELECTION = 14;

  private static final int LAYOUT_FSFRAGMENTPREVIEW = 15;

  private static final int LAYOUT_FSFRAGMENTRESULT = 16;

  private static final int LAYOUT_FSFRAGMENTTHEMESELECTION = 17;

  private static final int LAYOUT_FSFRAGMENTTOOLS = 18;

  private static final int LAYOUT_FSITEMANIMATEVIDEOS = 19;

  private static final int LAYOUT_FSITEMCHOOSEMEDIA = 20;

  private static final int LAYOUT_FSITEMCHOOSEPROMPT = 21;

  private static final int LAYOUT_FSITEMFACESWAPIMAGES = 22;

  private static final int LAYOUT_FSITEMFACESWAPVIDEO = 23;

  private static final int LAYOUT_FSITEMIMAGES = 24;

  private static final int LAYOUT_FSITEMLIPSYNCAUDIOS = 25;

  private static final int LAYOUT_FSITEMMENUTYPE2 = 26;

  private static final int LAYOUT_FSITEMSHARETOOLS = 27;

  private static final int LAYOUT_FSITEMSOURCE = 28;

  private static final int LAYOUT_FSRECORDEDPLAYER = 29;

  private static final int LAYOUT_FSSOURCEDIALOG = 30;

  private static final int LAYOUT_FSSOURCEDIALOGTUTORIAL = 31;

  /**
   * Keyed by the resource id from LayoutIds and valued by the internal numbers above; 31 is only
   * the starting capacity, so extra entries grow the array rather than fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once during class initialization, after the field above has been assigned, so the table
    // is full before any getDataBinder call. Putting the same resource id twice would keep only
    // the last internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_abort_dialog, LAYOUT_FSABORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_content_main, LAYOUT_FSCONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_dialog_all_voice, LAYOUT_FSDIALOGALLVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_animate, LAYOUT_FSFRAGMENTANIMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_animate_tutorial, LAYOUT_FSFRAGMENTANIMATETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_camera, LAYOUT_FSFRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_check, LAYOUT_FSFRAGMENTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_choose_media, LAYOUT_FSFRAGMENTCHOOSEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_face_swap_videos, LAYOUT_FSFRAGMENTFACESWAPVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_favorites, LAYOUT_FSFRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_illusion_result, LAYOUT_FSFRAGMENTILLUSIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_illusion_toolbar, LAYOUT_FSFRAGMENTILLUSIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_lip_sync, LAYOUT_FSFRAGMENTLIPSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_photo_selection, LAYOUT_FSFRAGMENTPHOTOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_preview, LAYOUT_FSFRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_result, LAYOUT_FSFRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_theme_selection, LAYOUT_FSFRAGMENTTHEMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_fragment_tools, LAYOUT_FSFRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_animate_videos, LAYOUT_FSITEMANIMATEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_choose_media, LAYOUT_FSITEMCHOOSEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_choose_prompt, LAYOUT_FSITEMCHOOSEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_face_swap_images, LAYOUT_FSITEMFACESWAPIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_face_swap_video, LAYOUT_FSITEMFACESWAPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_images, LAYOUT_FSITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_lip_sync_audios, LAYOUT_FSITEMLIPSYNCAUDIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_menu_type_2, LAYOUT_FSITEMMENUTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_share_tools, LAYOUT_FSITEMSHARETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_item_source, LAYOUT_FSITEMSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_recorded_player, LAYOUT_FSRECORDEDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_source_dialog, LAYOUT_FSSOURCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fs_source_dialog_tutorial, LAYOUT_FSSOURCEDIALOGTUTORIAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below, the first being the data-binding library's own
    // base-adapter mapper; each call builds new instances and a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.lanvotor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. Example: LayoutIds.fs_fragment_check
   * maps to 7, reaches the LAYOUT_FSFRAGMENTCHECK case, and with the tag
   * "layout/fs_fragment_check_0" on the view returns a new CheckBindingImpl; the same id with any
   * other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0, which skips the whole switch and ends
    // in the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view was inflated from the expected layout; it is read
      // only for layouts this mapper knows, so views of other layouts never need one.
      final Object tag = view.getTag();
      // A missing tag fails at once with a RuntimeException instead of reaching the case-specific
      // IllegalArgumentException, which keeps "no tag at all" apart from "wrong tag" in the error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not always follow the layout name. For example, fs_fragment_animate
      // builds VideoPreviewBindingImpl and fs_fragment_choose_media builds GalbeRioTabsBinding.
      // These cases are the only link between each tag and its class, so check here before
      // renaming either one.
      switch(localizedLayoutId) {
        case  LAYOUT_FSABORTDIALOG: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below rather than causing a ClassCastException.
          if ("layout/fs_abort_dialog_0".equals(tag)) {
            return new AbortDialogBindingImpl(component, view);
          }
          // The message echoes the received tag so a mismatched view can be traced; every case
          // below follows this same check-then-throw shape.
          throw new IllegalArgumentException("The tag for fs_abort_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FSCONTENTMAIN: {
          if ("layout/fs_content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FSDIALOGALLVOICE: {
          if ("layout/fs_dialog_all_voice_0".equals(tag)) {
            return new DialogAllVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_dialog_all_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTANIMATE: {
          if ("layout/fs_fragment_animate_0".equals(tag)) {
            return new VideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_animate is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTANIMATETUTORIAL: {
          if ("layout/fs_fragment_animate_tutorial_0".equals(tag)) {
            return new AnimateTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_animate_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTCAMERA: {
          if ("layout/fs_fragment_camera_0".equals(tag)) {
            return new CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTCHECK: {
          if ("layout/fs_fragment_check_0".equals(tag)) {
            return new CheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTCHOOSEMEDIA: {
          if ("layout/fs_fragment_choose_media_0".equals(tag)) {
            return new GalbeRioTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_choose_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTFACESWAPVIDEOS: {
          if ("layout/fs_fragment_face_swap_videos_0".equals(tag)) {
            return new GalbeRioVideosLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_face_swap_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTFAVORITES: {
          if ("layout/fs_fragment_favorites_0".equals(tag)) {
            return new FavoritesListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTILLUSIONRESULT: {
          if ("layout/fs_fragment_illusion_result_0".equals(tag)) {
            return new IllusionResultShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_illusion_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTILLUSIONTOOLBAR: {
          if ("layout/fs_fragment_illusion_toolbar_0".equals(tag)) {
            return new NavButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_illusion_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTLIPSYNC: {
          if ("layout/fs_fragment_lip_sync_0".equals(tag)) {
            return new RecordingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_lip_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTPHOTOSELECTION: {
          if ("layout/fs_fragment_photo_selection_0".equals(tag)) {
            return new IllusionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_photo_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTPREVIEW: {
          if ("layout/fs_fragment_preview_0".equals(tag)) {
            return new CropPreviewContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTRESULT: {
          if ("layout/fs_fragment_result_0".equals(tag)) {
            return new ResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTTHEMESELECTION: {
          if ("layout/fs_fragment_theme_selection_0".equals(tag)) {
            return new ThemeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_theme_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FSFRAGMENTTOOLS: {
          if ("layout/fs_fragment_tools_0".equals(tag)) {
            return new ToolsScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMANIMATEVIDEOS: {
          if ("layout/fs_item_animate_videos_0".equals(tag)) {
            return new AnimateVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_animate_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMCHOOSEMEDIA: {
          if ("layout/fs_item_choose_media_0".equals(tag)) {
            return new ChooseMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_choose_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMCHOOSEPROMPT: {
          if ("layout/fs_item_choose_prompt_0".equals(tag)) {
            return new ChoosePromptItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_choose_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMFACESWAPIMAGES: {
          if ("layout/fs_item_face_swap_images_0".equals(tag)) {
            return new GalbeRioImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_face_swap_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMFACESWAPVIDEO: {
          if ("layout/fs_item_face_swap_video_0".equals(tag)) {
            return new GalbeRioVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_face_swap_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMIMAGES: {
          if ("layout/fs_item_images_0".equals(tag)) {
            return new ImageItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMLIPSYNCAUDIOS: {
          if ("layout/fs_item_lip_sync_audios_0".equals(tag)) {
            return new ZenreVelAudiosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_lip_sync_audios is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMMENUTYPE2: {
          if ("layout/fs_item_menu_type_2_0".equals(tag)) {
            return new MenuType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_menu_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMSHARETOOLS: {
          if ("layout/fs_item_share_tools_0".equals(tag)) {
            return new ItemShareToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_share_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FSITEMSOURCE: {
          if ("layout/fs_item_source_0".equals(tag)) {
            return new ItemSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_item_source is invalid. Received: " + tag);
        }
        // Another case where the class name differs from the layout name: fs_recorded_player
        // builds AudioControlsBindingImpl.
        case  LAYOUT_FSRECORDEDPLAYER: {
          if ("layout/fs_recorded_player_0".equals(tag)) {
            return new AudioControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_recorded_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FSSOURCEDIALOG: {
          if ("layout/fs_source_dialog_0".equals(tag)) {
            return new SourceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_source_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FSSOURCEDIALOGTUTORIAL: {
          if ("layout/fs_source_dialog_tutorial_0".equals(tag)) {
            return new SourceDialogTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fs_source_dialog_tutorial is invalid. Received: " + tag);
        }
      }
    }
    // The switch has no default, but any number above zero from the table is 1 to 31, and each of
    // those cases returns or throws, so this line is reached only for a layout missing from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts with several root views. No case here builds a binding, so every path that
   * does not throw returns null; for a known layout the method still insists that the first view
   * carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: "layout/fs_item_source_0" yields
   * LayoutIds.fs_item_source. A null tag, or one not in the table, gives 0, the same value that
   * means "unknown" in the SparseIntArray lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys is what initializes that class, so its table
    // is built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, for example app.resid.BR.viewModel gives "viewModel";
   * an id not in the table gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class initialized on first use by convertBrIdToString; its 13 entries match the
   * starting capacity given to the array.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(13);

    static {
      // By data-binding convention BR._all stands for all bindable properties together.
      sKeys.put(app.resid.BR._all, "_all");
      sKeys.put(app.resid.BR.audio, "audio");
      sKeys.put(app.resid.BR.file, "file");
      sKeys.put(app.resid.BR.media, "media");
      sKeys.put(app.resid.BR.menu, "menu");
      sKeys.put(app.resid.BR.processingState, "processingState");
      sKeys.put(app.resid.BR.source, "source");
      sKeys.put(app.resid.BR.subtitle, "subtitle");
      sKeys.put(app.resid.BR.title, "title");
      sKeys.put(app.resid.BR.tool, "tool");
      sKeys.put(app.resid.BR.toolMenu, "toolMenu");
      sKeys.put(app.resid.BR.video, "video");
      sKeys.put(app.resid.BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table used only by getLayoutId. Its keys must match the
   * literals tested in getDataBinder character for character, and its values the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP, or a tag found here would map to an id that the switch rejects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 31 is a starting capacity, not a limit; with HashMap's default 0.75 load factor the table
     * resizes once while these 31 entries go in, which affects only speed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key ends in _0, the same suffix the switch expects; a duplicate key would silently
      // overwrite the earlier resource id.
      sKeys.put("layout/fs_abort_dialog_0", LayoutIds.fs_abort_dialog);
      sKeys.put("layout/fs_content_main_0", LayoutIds.fs_content_main);
      sKeys.put("layout/fs_dialog_all_voice_0", LayoutIds.fs_dialog_all_voice);
      sKeys.put("layout/fs_fragment_animate_0", LayoutIds.fs_fragment_animate);
      sKeys.put("layout/fs_fragment_animate_tutorial_0", LayoutIds.fs_fragment_animate_tutorial);
      sKeys.put("layout/fs_fragment_camera_0", LayoutIds.fs_fragment_camera);
      sKeys.put("layout/fs_fragment_check_0", LayoutIds.fs_fragment_check);
      sKeys.put("layout/fs_fragment_choose_media_0", LayoutIds.fs_fragment_choose_media);
      sKeys.put("layout/fs_fragment_face_swap_videos_0", LayoutIds.fs_fragment_face_swap_videos);
      sKeys.put("layout/fs_fragment_favorites_0", LayoutIds.fs_fragment_favorites);
      sKeys.put("layout/fs_fragment_illusion_result_0", LayoutIds.fs_fragment_illusion_result);
      sKeys.put("layout/fs_fragment_illusion_toolbar_0", LayoutIds.fs_fragment_illusion_toolbar);
      sKeys.put("layout/fs_fragment_lip_sync_0", LayoutIds.fs_fragment_lip_sync);
      sKeys.put("layout/fs_fragment_photo_selection_0", LayoutIds.fs_fragment_photo_selection);
      sKeys.put("layout/fs_fragment_preview_0", LayoutIds.fs_fragment_preview);
      sKeys.put("layout/fs_fragment_result_0", LayoutIds.fs_fragment_result);
      sKeys.put("layout/fs_fragment_theme_selection_0", LayoutIds.fs_fragment_theme_selection);
      sKeys.put("layout/fs_fragment_tools_0", LayoutIds.fs_fragment_tools);
      sKeys.put("layout/fs_item_animate_videos_0", LayoutIds.fs_item_animate_videos);
      sKeys.put("layout/fs_item_choose_media_0", LayoutIds.fs_item_choose_media);
      sKeys.put("layout/fs_item_choose_prompt_0", LayoutIds.fs_item_choose_prompt);
      sKeys.put("layout/fs_item_face_swap_images_0", LayoutIds.fs_item_face_swap_images);
      sKeys.put("layout/fs_item_face_swap_video_0", LayoutIds.fs_item_face_swap_video);
      sKeys.put("layout/fs_item_images_0", LayoutIds.fs_item_images);
      sKeys.put("layout/fs_item_lip_sync_audios_0", LayoutIds.fs_item_lip_sync_audios);
      sKeys.put("layout/fs_item_menu_type_2_0", LayoutIds.fs_item_menu_type_2);
      sKeys.put("layout/fs_item_share_tools_0", LayoutIds.fs_item_share_tools);
      sKeys.put("layout/fs_item_source_0", LayoutIds.fs_item_source);
      sKeys.put("layout/fs_recorded_player_0", LayoutIds.fs_recorded_player);
      sKeys.put("layout/fs_source_dialog_0", LayoutIds.fs_source_dialog);
      sKeys.put("layout/fs_source_dialog_tutorial_0", LayoutIds.fs_source_dialog_tutorial);
    }
  }
}
