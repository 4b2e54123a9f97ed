/*
 * Exposes the module's string resource ids as static fields, so other code reads them by name from
 * here rather than from R. Each value is read from R once, when the class is first loaded. Each
 * field holds an Android string resource id to hand to getString, setText or a Toast, not the text
 * itself, so a field used where text is expected shows a number.
 */
package app.resid;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class FsStrings {
    public static int fs_compress_error = R.string.fs_compress_error;
    public static int fs_error_at_least_one_sec = R.string.fs_error_at_least_one_sec;
    public static int fs_error_wait_for_loading = R.string.fs_error_wait_for_loading;
    public static int fs_face_not_detected = R.string.fs_face_not_detected;
    public static int fs_face_swap2 = R.string.fs_face_swap2;
    public static int fs_face_swap_no_face_alert = R.string.fs_face_swap_no_face_alert;
    public static int fs_fb_error = R.string.fs_fb_error;
    public static int fs_gallery = R.string.fs_gallery;
    public static int fs_gallery_images = R.string.fs_gallery_images;
    public static int fs_progress_getting = R.string.fs_progress_getting;
    public static int fs_progress_uploading = R.string.fs_progress_uploading;
    public static int fs_select_video_error = R.string.fs_select_video_error;
    public static int fs_trending = R.string.fs_trending;
    public static int fs_videos = R.string.fs_videos;
    /**
     * monkey_filter and the ill_ ids have no fs_ prefix, but they resolve through R in exactly the
     * same way as the rest.
     */
    public static int monkey_filter = R.string.monkey_filter;
    public static int ill_generating_progress_timer = R.string.ill_generating_progress_timer;
    public static int ill_generating_progress_timer_longprocess = R.string.ill_generating_progress_timer_longprocess;
    public static int ill_photo_selection_alert_choose = R.string.ill_photo_selection_alert_choose;
    public static int ill_photo_selection_alert_permission = R.string.ill_photo_selection_alert_permission;
    public static int ill_theme_selection_alert_choose = R.string.ill_theme_selection_alert_choose;
}
