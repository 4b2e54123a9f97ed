package app.resources;

/** View ids of the ui.binding layouts (exit, rate, intro/paywall-loading and ad layouts). */
public final class R {
  public static final class id {
    public static int iv_close = app.resources4.ViewIdResources.iv_close;
    public static int progressBar = app.resources4.ViewIdResources.progressBar;
    public static int btnCancel = app.resid.IdRes.btnCancel;
    public static int guideline3 = eldero.res.ViewIds.guideline3;
    public static int imgIcon = uk.co.peldaria.photo.camera.pics.R.id.imgIcon;
    public static int txtTitle = uk.co.peldaria.photo.camera.pics.R.id.txtTitle;
    public static int txtAd = uk.co.peldaria.photo.camera.pics.R.id.txtAd;
    public static int lottie = uk.co.peldaria.photo.camera.pics.R.id.lottie;
    public static int tv_loading = uk.co.peldaria.photo.camera.pics.R.id.tv_loading;
    public static int app_icon = uk.co.peldaria.photo.camera.pics.R.id.app_icon;
    public static int imgBg = uk.co.peldaria.photo.camera.pics.R.id.imgBg;
    public static int textAppName = uk.co.peldaria.photo.camera.pics.R.id.textAppName;
    public static int topHearder = uk.co.peldaria.photo.camera.pics.R.id.topHearder;
    public static int txtWait = uk.co.peldaria.photo.camera.pics.R.id.txtWait;
    public static int btnExit = uk.co.peldaria.photo.camera.pics.R.id.btnExit;
    public static int dialogText = uk.co.peldaria.photo.camera.pics.R.id.dialogText;
    public static int dialogTitle = uk.co.peldaria.photo.camera.pics.R.id.dialogTitle;
    public static int iconBg = uk.co.peldaria.photo.camera.pics.R.id.iconBg;
    public static int imgDoor = uk.co.peldaria.photo.camera.pics.R.id.imgDoor;
    public static int imgHeader = uk.co.peldaria.photo.camera.pics.R.id.imgHeader;
    public static int linearLayout = uk.co.peldaria.photo.camera.pics.R.id.linearLayout;
    public static int nativeLarge = uk.co.peldaria.photo.camera.pics.R.id.nativeLarge;
    public static int btnMaybeLater = uk.co.peldaria.photo.camera.pics.R.id.btnMaybeLater;
    public static int btnRateNow = uk.co.peldaria.photo.camera.pics.R.id.btnRateNow;
    public static int image_main_bg = uk.co.peldaria.photo.camera.pics.R.id.image_main_bg;
    public static int rateBar = uk.co.peldaria.photo.camera.pics.R.id.rateBar;
    public static int rateTitle = uk.co.peldaria.photo.camera.pics.R.id.rateTitle;
  }
}
