package galberio;

// Resource ids of the face changer module; values come from the generated R.
public final class R {
    public static final class string {
        public static int fs_camera = uk.co.peldaria.photo.camera.pics.R.string.fs_camera;
        public static int fs_error_no_selected_media = uk.co.peldaria.photo.camera.pics.R.string.fs_error_no_selected_media;
        public static int fs_gallery = uk.co.peldaria.photo.camera.pics.R.string.fs_gallery;
        public static int fs_gallery_images = uk.co.peldaria.photo.camera.pics.R.string.fs_gallery_images;
        public static int fs_gallery_video = uk.co.peldaria.photo.camera.pics.R.string.fs_gallery_video;
    }
    public static final class drawable {
        public static int fs_ic_camera = app.resid.DrawableRes.fs_ic_camera;
        public static int fs_ic_gallery = app.resid.DrawableRes.fs_ic_gallery;
    }
    /** The navigation ids, as app.resid.IdRes holds them. */
    public static final class id extends app.resid.IdRes {
    }
}
