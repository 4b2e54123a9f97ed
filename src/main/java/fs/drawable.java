package fs;

// Resource ids of the face changer module; values come from the generated R.
import uk.co.peldaria.photo.camera.pics.R;

public final class drawable {
    public static int fs_btn_face_swap = R.drawable.fs_btn_face_swap;
    public static int fs_btn_nationality_filter = R.drawable.fs_btn_nationality_filter;
    public static int fs_ic_facebook = R.drawable.fs_ic_facebook;
    public static int fs_ic_instagram = R.drawable.fs_ic_instagram;
    public static int fs_ic_more = R.drawable.fs_ic_more;
    public static int fs_ic_save = R.drawable.fs_ic_save;
    public static int fs_ic_whatsapp = R.drawable.fs_ic_whatsapp;
    public static int fs_lip_ic_animate = R.drawable.fs_lip_ic_animate;
    public static int fs_lip_ic_face_swap = R.drawable.fs_lip_ic_face_swap;
    public static int fs_lip_ic_lip_synch = R.drawable.fs_lip_ic_lip_synch;
    public static int fs_lip_ic_nationality = R.drawable.fs_lip_ic_nationality;
    public static int ic_monkey_filter = R.drawable.ic_monkey_filter;
    public static int ill_ic_photo_illusion = R.drawable.ill_ic_photo_illusion;
}
