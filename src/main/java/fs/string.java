package fs;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class string {
    public static int dialog_desc_face_swap = R.string.dialog_desc_face_swap;
    public static int face_swap_desc = R.string.face_swap_desc;
    public static int fs_animate_image = R.string.fs_animate_image;
    public static int fs_animate_image_desc = R.string.fs_animate_image_desc;
    public static int fs_dialog_desc_animate_image = R.string.fs_dialog_desc_animate_image;
    public static int fs_dialog_desc_face_swap = R.string.fs_dialog_desc_face_swap;
    public static int fs_dialog_desc_lip_sync = R.string.fs_dialog_desc_lip_sync;
    public static int fs_dialog_desc_nationality_filter = R.string.fs_dialog_desc_nationality_filter;
    public static int fs_face_swap = R.string.fs_face_swap;
    public static int fs_face_swap_desc = R.string.fs_face_swap_desc;
    public static int fs_facebook = R.string.fs_facebook;
    public static int fs_instagram = R.string.fs_instagram;
    public static int fs_lip_sync_desc = R.string.fs_lip_sync_desc;
    public static int fs_lip_sync_progress = R.string.fs_lip_sync_progress;
    public static int fs_lip_sync_title = R.string.fs_lip_sync_title;
    public static int fs_more = R.string.fs_more;
    public static int fs_nationality_filter = R.string.fs_nationality_filter;
    public static int fs_nationality_filter_desc = R.string.fs_nationality_filter_desc;
    public static int fs_progress_animating = R.string.fs_progress_animating;
    public static int fs_progress_filtering = R.string.fs_progress_filtering;
    public static int fs_progress_swapping = R.string.fs_progress_swapping;
    public static int fs_save = R.string.fs_save;
    public static int fs_whatsapp = R.string.fs_whatsapp;
    public static int ill_generating = R.string.ill_generating;
    public static int ill_photo_illusion = R.string.ill_photo_illusion;
    public static int ill_photo_selection_two_steps = R.string.ill_photo_selection_two_steps;
    public static int ill_theme_selection_desc = R.string.ill_theme_selection_desc;
    public static int monkey_filter = R.string.monkey_filter;
    public static int progress_swapping = R.string.progress_swapping;
}
