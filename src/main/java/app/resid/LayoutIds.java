/*
 * Exposes the module's layout resource ids as static fields, copied from R once when the class is
 * first loaded, so screens, dialogs and list rows can refer to their layouts by name through this
 * class. Every value is a layout resource id for LayoutInflater.inflate, setContentView or a
 * binding's inflate call, not a view. A layout removed from the resources no longer compiles here,
 * because each field names its R entry directly.
 */
package app.resid;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class LayoutIds {
    /**
     * custom_action_bar_home and dialog_portrait_face_changer_intro have no fs_ prefix, but they
     * resolve through R like every other entry.
     */
    public static int custom_action_bar_home = R.layout.custom_action_bar_home;
    public static int dialog_portrait_face_changer_intro = R.layout.dialog_portrait_face_changer_intro;
    public static int fs_abort_dialog = R.layout.fs_abort_dialog;
    public static int fs_activity_main = R.layout.fs_activity_main;
    public static int fs_content_main = R.layout.fs_content_main;
    public static int fs_delete_dialog = R.layout.fs_delete_dialog;
    public static int fs_dialog_all_voice = R.layout.fs_dialog_all_voice;
    public static int fs_fragment_animate = R.layout.fs_fragment_animate;
    public static int fs_fragment_animate_tutorial = R.layout.fs_fragment_animate_tutorial;
    public static int fs_fragment_camera = R.layout.fs_fragment_camera;
    public static int fs_fragment_check = R.layout.fs_fragment_check;
    public static int fs_fragment_choose_media = R.layout.fs_fragment_choose_media;
    public static int fs_fragment_face_swap_videos = R.layout.fs_fragment_face_swap_videos;
    public static int fs_fragment_favorites = R.layout.fs_fragment_favorites;
    public static int fs_fragment_illusion_result = R.layout.fs_fragment_illusion_result;
    public static int fs_fragment_illusion_toolbar = R.layout.fs_fragment_illusion_toolbar;
    public static int fs_fragment_lip_sync = R.layout.fs_fragment_lip_sync;
    public static int fs_fragment_photo_selection = R.layout.fs_fragment_photo_selection;
    public static int fs_fragment_preview = R.layout.fs_fragment_preview;
    public static int fs_fragment_result = R.layout.fs_fragment_result;
    public static int fs_fragment_theme_selection = R.layout.fs_fragment_theme_selection;
    public static int fs_fragment_tools = R.layout.fs_fragment_tools;
    /**
     * The fs_item_ ids are the kind of value an adapter such as ColorListAdapter takes as
     * layoutRes and inflates once per view holder.
     */
    public static int fs_item_animate_videos = R.layout.fs_item_animate_videos;
    public static int fs_item_choose_media = R.layout.fs_item_choose_media;
    public static int fs_item_choose_prompt = R.layout.fs_item_choose_prompt;
    public static int fs_item_face_swap_images = R.layout.fs_item_face_swap_images;
    public static int fs_item_face_swap_video = R.layout.fs_item_face_swap_video;
    public static int fs_item_images = R.layout.fs_item_images;
    public static int fs_item_lip_sync_audios = R.layout.fs_item_lip_sync_audios;
    public static int fs_item_menu_type_2 = R.layout.fs_item_menu_type_2;
    public static int fs_item_share_tools = R.layout.fs_item_share_tools;
    public static int fs_item_source = R.layout.fs_item_source;
    public static int fs_recorded_player = R.layout.fs_recorded_player;
    public static int fs_source_dialog = R.layout.fs_source_dialog;
    public static int fs_source_dialog_tutorial = R.layout.fs_source_dialog_tutorial;
}
