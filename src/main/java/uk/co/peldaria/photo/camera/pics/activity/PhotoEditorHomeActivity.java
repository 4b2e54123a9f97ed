/*
 * Runs the photo editor's home screen: a recycler of tool tiles, a settings button, a premium
 * button and a separate illusion shortcut. The static HOME_ITEMS list pairs each tile's title,
 * icon and colour with a static opener. Notification launches and the rate dialog look items up
 * and run those same openers. Every tile except the camera reaches its tool through showAdThen's
 * interstitial gate. On a fresh create, onCreate shows the paywall, and its completion either
 * handles a notification extra or queues the first-info dialog. The activity also implements the
 * ad display callbacks that it hands to the face-swap and EldeRo module configs.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import startup.StartupFlow;

import capture.PhotoPicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdKeys;
import ads.AdManager;
import ads.NativeKey;

import colorlist.ColorListAdapter;
import app.download.ZipAssets;
import app.editor.PhotoPickerLauncher;
import app.imaging.AdHelper;
import app.imaging.AnalyticsLogger;
import app.imaging.PremiumChecker;
import androidx.core.util.Consumer;
import app.resid.FsStrings;
import app.resources4.ColorResources;
import app.resources4.DrawableResIds;
import app.resources4.EditorModule;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import app.subscription.PaywallManager;

import eldero.EldeRoConfig;
import eldero.EldeRoMode;

import com.torlaza.EldeRoMainActivity;
import com.cybetia.ExitDialog;
import com.galberio.activity.GalbeRioActivity;
import com.galberio.model.ToolMenu;
import com.github.lanvotor.exit.BaseExitDialog;
import com.github.lanvotor.inters.InterstitialAdManager;
import com.paywall_loading.PaywallLoadingDialog;
import com.rate.BaseRateDialog;
import com.rate.RateDialog;

import utils.PermissionUtils;

import java.io.IOException;
import java.util.ArrayList;

import effects.EffectType;

import uk.co.peldaria.photo.camera.pics.dialogs.FirstInfoDialog;

import moduleconfig.FaceSwapConfig;

import config.RemoteConfig;

public class PhotoEditorHomeActivity extends BaseAdActivity implements AdManager.AdTopBottomDisplay, AdManager.NativeDisplay, AdManager.BannerDisplay, AdManager.ConsentDisplay, AdManager.PersonalizationSetter {
    /**
     * Filled once by the static initializer and handed to the adapter. findItem returns the first
     * entry whose title resource matches.
     */
    private static final ArrayList<HomeItem> HOME_ITEMS = new ArrayList<>();
    /**
     * Built at construction with this activity in both slots. It is passed unchanged as the
     * CONFIGURATION_KEY extra to the collage picker, settings and editor screens, and to the photo
     * picker builder.
     */
    private final EditorModule config = new EditorModule(this, this);
    private PhotoPicker photoPicker;
    /**
     * Assigned only when savedInstanceState is null. After a recreation it stays null, and both ad
     * gates below then just run their action directly.
     */
    private InterstitialAdManager interstitialAd;
    private boolean loadingShown = false;
    private boolean startupDone = false;
    private ColorListAdapter adapter;
    /**
     * Set from the rate dialog's action flag just before a tile's opener runs. The next showAdThen
     * call consumes it: it runs the action without an ad and clears the flag.
     */
    private boolean skipInterstitial = false;

    /**
     * Linear search by title resource that returns null when nothing matches; the notification
     * handler passes the result straight to actionOf.
     */
    public HomeItem findItem(int titleRes) {
        for (HomeItem item : HOME_ITEMS) if (item.getTitleRes() == titleRes) return item;
        return null;
    }

    static {
        // Each entry holds the name used in analytics, the title and icon resources, a background
        // colour hex, a badge flag (false for every entry) and the opener. For example, tapping
        // drip logs home_drip_clicked, and then the rate dialog's listener runs openDrip.
        HOME_ITEMS.add(new HomeItem("photoedit",
                StringResources.pe_home_photoeditor, DrawableResIds.ic_editor, "#FFEFE5", false, PhotoEditorHomeActivity::openPhotoEditor));
        HOME_ITEMS.add(new HomeItem("style_maker",
                StringResources.pe_home_style_maker, DrawableResIds.ic_style_maker, "#E6EBFB", false, PhotoEditorHomeActivity::openStyleMaker));
        HOME_ITEMS.add(new HomeItem("monkey",
                FsStrings.monkey_filter, DrawableResIds.ic_monkey_filter_home, "#DCF2F0", false, PhotoEditorHomeActivity::openMonkeyFilter));
        // The camera tile calls the instance method directly, so it passes through no interstitial
        // gate and does not consume skipInterstitial.
        HOME_ITEMS.add(new HomeItem("camera",
                StringResources.pe_home_camera, DrawableResIds.ic_camera_home, "#FEE7ED", false, a -> a.openCameraWithPermission()));
        HOME_ITEMS.add(new HomeItem("portrait",
                StringResources.pe_home_portrait_face_changer, DrawableResIds.ic_portrait_maker, "#D7EEF8", false, PhotoEditorHomeActivity::openPortrait));
        HOME_ITEMS.add(new HomeItem("baldness",
                StringResources.pe_home_baldness, DrawableResIds.ic_baldness, "#E4F7F5", false, PhotoEditorHomeActivity::openBaldness));
        HOME_ITEMS.add(new HomeItem("neon",
                StringResources.pe_home_neon, DrawableResIds.ic_neon, "#FFEFE5", false, PhotoEditorHomeActivity::openNeon));
        HOME_ITEMS.add(new HomeItem("eldero",
                StringResources.pe_home_eldero, DrawableResIds.ic_torlaza, "#EEE4FC", false, PhotoEditorHomeActivity::openEldeRo));
        HOME_ITEMS.add(new HomeItem("pixlab",
                StringResources.pe_home_pixlab, DrawableResIds.ic_pixlab, "#D5EDF8", false, PhotoEditorHomeActivity::openPixlab));
        HOME_ITEMS.add(new HomeItem("collage",
                StringResources.pe_home_collage, DrawableResIds.ic_collage_maker, "#ECEAFE", false, PhotoEditorHomeActivity::openCollage));
        HOME_ITEMS.add(new HomeItem("makeup",
                StringResources.pe_home_makeup, DrawableResIds.ic_make_up, "#F7E8FB", false, PhotoEditorHomeActivity::openMakeup));
        HOME_ITEMS.add(new HomeItem("mirror",
                StringResources.pe_home_mirror, DrawableResIds.ic_mirror, "#D7EEF8", false, PhotoEditorHomeActivity::openMirror));
        HOME_ITEMS.add(new HomeItem("wing",
                StringResources.pe_home_wing, DrawableResIds.ic_wing, "#E4F7F5", false, PhotoEditorHomeActivity::openWing));
        HOME_ITEMS.add(new HomeItem("drip",
                StringResources.pe_home_drip, DrawableResIds.ic_drip, "#FEE7ED", false, PhotoEditorHomeActivity::openDrip));
        HOME_ITEMS.add(new HomeItem("overlay",
                StringResources.pe_home_overlay, DrawableResIds.ic_overlay, "#FEE7ED", false, PhotoEditorHomeActivity::openOverlay));
        HOME_ITEMS.add(new HomeItem("motion",
                StringResources.pe_home_motion, DrawableResIds.ic_motion, "#E6EBFB", false, PhotoEditorHomeActivity::openMotion));
        HOME_ITEMS.add(new HomeItem("blur",
                StringResources.pe_home_blur, DrawableResIds.pe_ic_blur, "#ECEAFE", false, PhotoEditorHomeActivity::openBlur));
        HOME_ITEMS.add(new HomeItem("magic",
                StringResources.pe_home_magic, DrawableResIds.ic_magic, "#E4F7F5", false, PhotoEditorHomeActivity::openMagic));
        HOME_ITEMS.add(new HomeItem("sq_bg",
                StringResources.pe_home_sq_bg, DrawableResIds.ic_sq_bg, "#F7E8FB", false, PhotoEditorHomeActivity::openSquareBg));
        HOME_ITEMS.add(new HomeItem("art",
                StringResources.pe_home_art, DrawableResIds.pe_ic_art, "#D7EEF8", false, PhotoEditorHomeActivity::openArt));
        HOME_ITEMS.add(new HomeItem("splash",
                StringResources.pe_home_splash, DrawableResIds.ic_splash, "#FFEFE5", false, PhotoEditorHomeActivity::openSplash));
    }

    private void onSettingsClick(View v) {
        showAdThen(this::openSettings);
    }

    private void onPremiumClick(View v) {
        showPaywall(this, () -> {
        }, "toolbar");
    }

    /**
     * Used as a method reference for the exit dialog's native-ad callback, which supplies the
     * activity and the container to fill.
     */
    private static void showNativeAd(Activity activity, LinearLayout nativeContainer) {
        AdHelper.INSTANCE.getNativeDisplay(activity).show(activity, nativeContainer);
    }

    /**
     * Passes no effect type, so startPhotoEditFlow gives the picker builder a null module name.
     */
    private static void openPhotoEditor(PhotoEditorHomeActivity a) {
        a.openToolWithAd(null);
    }

    private static void openStyleMaker(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.STYLE_MAKER);
    }

    private static void openMirror(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.MIRROR);
    }

    private static void openWing(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.WINGS);
    }

    private static void openDrip(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.DRIP);
    }

    private static void openOverlay(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.OVERLAY);
    }

    private static void openMotion(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.MOTION);
    }

    private static void openBlur(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.BLURE);
    }

    private static void openMagic(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.MAGIC);
    }

    private static void openSquareBg(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.SQ_BG);
    }

    private static void openArt(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.ART);
    }

    private static void openSplash(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.SPLASH);
    }

    /**
     * These GalbeRio, EldeRo and collage openers call showAdThen directly. This skips the wings
     * prefetch and the media permission step that openToolWithAd adds; collage asks for its own
     * permission after the ad.
     */
    private static void openMonkeyFilter(PhotoEditorHomeActivity a) {
        a.showAdThen(a::startMonkeyGalbeRio);
    }

    private static void openPortrait(PhotoEditorHomeActivity a) {
        a.showAdThen(a::startPortraitGalbeRio);
    }

    private static void openBaldness(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.BALDNESS);
    }

    private static void openNeon(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.NEON);
    }

    private static void openEldeRo(PhotoEditorHomeActivity a) {
        a.showAdThen(a::openEldeRoTool);
    }

    private static void openPixlab(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.PIX);
    }

    private static void openCollage(PhotoEditorHomeActivity a) {
        a.showAdThen(a::openCollageWithPermission);
    }

    private static void openMakeup(PhotoEditorHomeActivity a) {
        a.openToolWithAd(EffectType.MAKE_UP);
    }

    private void resetState() {
    }


    /**
     * Registered from setupBackPress for every back press. It styles the dialog with the primary
     * colour and fills its native slot through showNativeAd.
     */
    private void showExitDialog() {
        BaseExitDialog.ExitConfig c = new ExitDialog.DialogConfig(PhotoEditorHomeActivity::showNativeAd);
        c.setMainColor(ColorResources.colorPrimary);
        new ExitDialog.Builder(this).configure(c).show();
    }


    /**
     * These entry points are used by FirstInfoListener. launchEldeRo and launchPortrait start
     * their tools with no showAdThen gate, while openTool keeps openToolWithAd's gate and
     * permission steps.
     */
    static void launchEldeRo(PhotoEditorHomeActivity a) {
        a.openEldeRoTool();
    }

    static void openTool(PhotoEditorHomeActivity a, EffectType effects) {
        a.openToolWithAd(effects);
    }

    static void launchPortrait(PhotoEditorHomeActivity a) {
        a.startPortraitGalbeRio();
    }


    /**
     * Callers that are not an AppCompatActivity get no paywall, and act is not run either.
     * Whatever the caller put in act would then be skipped, such as the notification and startup
     * handling that onCreate queues.
     */
    private void showPaywall(Activity a, Runnable act, String source) {
        if (a instanceof AppCompatActivity) {
            PaywallManager.INSTANCE.showPaywall((AppCompatActivity) a, "paywall_id_after_s2", source, true, act, new PaywallLoadingDialog());
        }

    }

    /**
     * The first-info dialog is not shown here; it is handed to StartupFlow.showWhenReady along
     * with this activity.
     */
    private void requestStartup() {
        StartupFlow.showWhenReady(this, this::showFirstInfo);
    }

    /**
     * With no extra (default -1), it queues the first-info dialog. A known notification id runs
     * the matching home item's opener, so the same ad gate and permission steps apply. For
     * example, ic_sketch_notif opens the sq_bg tile's action and ic_torlaza_notif opens eldero.
     * Illusion starts directly with no ad. An unrecognised id does nothing at all, not even the
     * startup dialog.
     */
    private void handleNotifIntent() {
        int notifId = getIntent().getIntExtra("static_notif_btn_id", -1);

        if (notifId != -1) {
            if (notifId == DrawableResIds.ic_drip_notif) {
                HomeItem.actionOf(findItem(StringResources.pe_home_drip)).invoke(this);
            } else if (notifId == DrawableResIds.ic_illusion_notif) {
                startIllusionGalbeRio();
            } else if (notifId == DrawableResIds.ic_wing_notif) {
                HomeItem.actionOf(findItem(StringResources.pe_home_wing)).invoke(this);
            } else if (notifId == DrawableResIds.ic_pixlab_notif) {
                HomeItem.actionOf(findItem(StringResources.pe_home_pixlab)).invoke(this);
            } else if (notifId == DrawableResIds.ic_neon_notif) {
                HomeItem.actionOf(findItem(StringResources.pe_home_neon)).invoke(this);
            } else if (notifId == DrawableResIds.ic_torlaza_notif) {
                HomeItem.actionOf(findItem(StringResources.pe_home_eldero)).invoke(this);
            } else if (notifId == DrawableResIds.ic_sketch_notif) {
                HomeItem.actionOf(findItem(StringResources.pe_home_sq_bg)).invoke(this);
            }
        } else {
            requestStartup();
        }
    }

    private void setupBackPress() {
        // Enabled from construction and never disabled here, so every back press shows the exit
        // dialog.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
              showExitDialog();
            }
        });
    }

    /* ───── GalbeRio helpers ───── */

    private FaceSwapConfig buildGalbeRioConfig() {
        // GalbeRio and EldeRo read the same remote keys, and this activity is passed as each
        // display callback the module needs.
        return new FaceSwapConfig(this, new AdKeys("module_inters_enabled", "module_top_ad_enabled", ""), this, new NativeKey("module_native_enabled"), this, this, this);
    }

    /**
     * Builds its own config rather than buildGalbeRioConfig's, sets BANNER mode, and starts
     * through the EldeRo activity's companion starter.
     */
    private void openEldeRoTool() {
        EldeRoConfig config = new EldeRoConfig(this, new AdKeys("module_inters_enabled", "module_top_ad_enabled", ""), this, new NativeKey("module_native_enabled"), this);
        config.setMode(EldeRoMode.BANNER);
        EldeRoMainActivity.Companion.start(this, config);
    }

    /**
     * The analytics event and the camera launch both sit inside the Runnable given to
     * PermissionUtils along with the CAMERA permission.
     */
    private void openCameraWithPermission() {
        PermissionUtils.runWithPermission(this, new Runnable() {
            @Override
            public void run() {
                AnalyticsLogger.logEvent(PhotoEditorHomeActivity.this, "home_camera_permission_granted");
                openCamera();
            }
        }, android.Manifest.permission.CAMERA);

    }

    /**
     * After image media access, it starts GridPickerActivity for 2 to 9 images under request code
     * 1001. onActivityResult only handles 444, so the 1001 result goes to the super call alone.
     */
    private void openCollageWithPermission() {
        PermissionUtils.runWithMediaPermission(this, new Runnable() {
            @Override
            public void run() {
                AnalyticsLogger.logEvent(PhotoEditorHomeActivity.this, "home_collage_permission_granted");
                Intent mIntent = new Intent(PhotoEditorHomeActivity.this, GridPickerActivity.class);
                mIntent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                mIntent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                mIntent.putExtra("CONFIGURATION_KEY", config);
                startActivityForResult(mIntent, 1001);
            }
        }, "image", false);
    }

    /**
     * Starts the wings download whatever effect is chosen and ignores its Boolean result. The
     * order that follows is ad gate, then media permission, then the single-image picker, so any
     * interstitial appears before the permission prompt.
     */
    private void openToolWithAd(EffectType effects) {
        // pre-fetch the "wings" assets
        ZipAssets.downloadOrContinue(PhotoEditorHomeActivity.this, "wings", PhotoEditorHomeActivity::ignoreResult);
        showAdThen(() -> PermissionUtils.runWithMediaPermission(this, () -> startPhotoEditFlow(effects), "image", false));
    }

    /**
     * Each GalbeRio start builds a fresh config and sets its tool menu and title. Illusion sets no
     * key, while monkey and portrait each set one.
     */
    private void startIllusionGalbeRio() {
        FaceSwapConfig config = buildGalbeRioConfig();
        config.setToolMenu(ToolMenu.ILLUSION_DIFFUSION);
        config.setTitleRes(StringResources.pe_home_photo_illusion);
        GalbeRioActivity.start(this, config);
    }

    private void startMonkeyGalbeRio() {
        FaceSwapConfig config = buildGalbeRioConfig();
        config.setToolMenu(ToolMenu.MONKEY_FILTER);
        config.setTitleRes(FsStrings.monkey_filter);
        config.setKey("monkey");
        GalbeRioActivity.start(this, config);
    }

    private void startPortraitGalbeRio() {
        FaceSwapConfig config = buildGalbeRioConfig();
        config.setToolMenu(ToolMenu.FACE_SWAP);
        config.setTitleRes(StringResources.portrait_face_changer);
        config.setKey("portrait");
        GalbeRioActivity.start(this, config);
    }

    /**
     * The adapter receives HOME_ITEMS and the layout, and reports taps to onItemClick. The
     * illusion shortcut sits outside the list with its own click handler, so it bypasses the rate
     * dialog.
     */
    private void setupRecycler() {
        RecyclerView rv = findViewById(ViewIdResources.recyclerView);
        adapter = new ColorListAdapter(HOME_ITEMS, LayoutResources.pe_item_home_menu, this::onItemClick);
        rv.setAdapter(adapter);
        findViewById(ViewIdResources.pe_home_illusion).setOnClickListener(this::onIllusionClick);
    }

    private void showFirstInfo() {
        FirstInfoDialog.show(PhotoEditorHomeActivity.this, new FirstInfoListener(PhotoEditorHomeActivity.this));
    }

    /**
     * Callback for the prefetch's Boolean result in openToolWithAd, which discards it.
     */
    private static void ignoreResult(Boolean b) {
        // no-op
    }

    /**
     * Configures the picker for exactly one image from the gallery without the camera; the effect,
     * null included, is passed through as the module name.
     */
    private void startPhotoEditFlow(EffectType effects) {
        AnalyticsLogger.logEvent(this, "home_photoedit_permission_granted");
        PhotoPickerLauncher.newBuilder(config)
                .setMaxCount(1)
                .setShowCamera(false)
                .setMultiSelect(false)
                .setModuleName(effects)
                .start(this);
    }

    /**
     * The rating is ignored and the item's opener always runs. The action flag only decides
     * whether the next showAdThen skips its ad. Example: with action true on the drip tile,
     * openDrip leads to openToolWithAd, then showAdThen runs the permission step with no ad and
     * resets the flag.
     */
    private void onRateResult(PhotoEditorHomeActivity.HomeItem item, float rating, boolean action) {
        this.skipInterstitial = action;
        HomeItem.actionOf(item).invoke(this);
    }

    /**
     * Every tile tap logs home_ plus the item name plus _clicked, for example home_monkey_clicked,
     * and opens the rate dialog with key home_rate and arguments 4 and 6. In this code the opener
     * runs only from the dialog's listener.
     */
    private void onItemClick(PhotoEditorHomeActivity.HomeItem item) {
        AnalyticsLogger.logEvent(this, "home_" + HomeItem.nameOf(item) + "_clicked");
        BaseRateDialog rateDialog = new RateDialog();
        rateDialog.setListener((rating, action) -> onRateResult(item, rating, action));
        rateDialog.show(this, "home_rate", 4, 6);
    }

    private void onIllusionClick(View v) {
        AnalyticsLogger.logEvent(this, "home_illusion_clicked");
        showAdThen(this::startIllusionGalbeRio);
    }

    private void hideLoading() {
        photoPicker.hideLoading();
    }

    /**
     * Request code 444 is the one onActivityResult handles. If building the capture intent throws
     * IOException or no activity can take it, the stack trace is printed and nothing else changes.
     */
    public void openCamera() {
        try {
            startActivityForResult(photoPicker.createIntent(), 444);
        } catch (IOException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openSettings() {
        AnalyticsLogger.logEvent(this, "home_settings_clicked");
        Intent i = new Intent(this, PhotoEditorSettingsActivity.class);
        i.putExtra("CONFIGURATION_KEY", config);
        startActivity(i);
    }

    // Interface implementations

    @Override
    public void showTop(@NonNull Activity act, @NonNull LinearLayout container) {
        // showTop and showNative both fill the container from AdHelper's getDisplay, not from
        // getNativeDisplay.
        AdHelper.INSTANCE.getDisplay(act).show(act, container);
    }

    @Override
    public void showNative(@NonNull Activity act, @NonNull LinearLayout container) {
        AdHelper.INSTANCE.getDisplay(act).show(act, container);
    }

    @Override
    public void showBanner(@NonNull Activity act, @NonNull LinearLayout container, int size) {
    }

    @Override
    public void showConsent(@NonNull Activity act, @Nullable Consumer<Boolean> callback) {
        showPaywall(act, () -> {
        }, "from_module");
        if (callback != null) {
            callback.accept(true);
        }
    }

    @Override
    public void setPersonalized(boolean enabled) {
    }

    @Override
    public void showInterstitial(@Nullable Runnable onComplete, @Nullable String placement, boolean immediate) {
        if (interstitialAd != null) {
            if (immediate) interstitialAd.showImmediate(onComplete, placement);
            else interstitialAd.showInterstitial("home_inters_freq", onComplete, placement);
        } else if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void showAdThen(Runnable action) {
        if (skipInterstitial) {
            if (action != null) action.run();
            skipInterstitial = false;
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.showInterstitial("home_inters_freq", action, "main_menu_click");
        } else if (action != null) {
            action.run();
        }
    }

    @Override
    public void showBottom(@NonNull Activity act, @NonNull LinearLayout container) {
    }

    // Model class
    public static class HomeItem {
        /**
         * The opener run for an item; every entry in HOME_ITEMS supplies a static method reference
         * or a lambda taking the activity.
         */
        interface ItemAction {
            void invoke(PhotoEditorHomeActivity a);
        }

        /**
         * Private and final, so outside code reads it through nameOf or getName; the analytics
         * event name is built from it.
         */
        private final String name;
        public int titleRes, iconRes;
        public String colorHex;
        public boolean badge;
        private final ItemAction action;

        public HomeItem(String name, int titleRes, int iconRes, String color, boolean badge, ItemAction action) {
            this.name = name;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.colorHex = color;
            this.badge = badge;
            this.action = action;
        }

        /**
         * Static accessors used by the activity; actionOf is how the notification handler and
         * onRateResult run an item's opener.
         */
        @NonNull
        static String nameOf(@NonNull HomeItem item) {
            return item.name;
        }

        @NonNull
        static PhotoEditorHomeActivity.HomeItem.ItemAction actionOf(@NonNull PhotoEditorHomeActivity.HomeItem item) {
            return item.action;
        }

        @NonNull
        public String getName() {
            return name;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's banner and native ads are turned off for this screen.
        setShowBanners(false);
        setShowNativeAd(false);
        setContentView(LayoutResources.pe_activity_home);
        setupRecycler();
        photoPicker = new PhotoPicker(this);
        findViewById(ViewIdResources.imageViewSettings).setOnClickListener(this::onSettingsClick);
        // The premium button is visible only when the remote flag is on and
        // PremiumChecker.isPremium is true. If either is false, it is GONE and takes no space.
        boolean enabled = RemoteConfig.INSTANCE.get(this).isEnabled();
        boolean premiumFlag = PremiumChecker.isPremium(this);
        boolean visible = enabled && premiumFlag;
        ImageView premium = findViewById(ViewIdResources.imagePremium);
        premium.setVisibility(visible ? View.VISIBLE : View.GONE);
        premium.setOnClickListener(this::onPremiumClick);

        // Only on a fresh start. interstitialAd is assigned after showPaywall is called, so if the
        // paywall runs its completion at once, a tool opened from a notification passes the gate
        // with no ad.
        if (savedInstanceState == null) {
            showPaywall(this, () -> {
                handleNotifLaunch(this);
            }, "app_open");
            interstitialAd = AdHelper.createInterstitial(this);
            // The returned display is not kept.
            AdHelper.INSTANCE.getNativeDisplay(this);
        }
        setupBackPress();
        // This compares the whole flag set for equality, so resetState runs only when CLEAR_TOP is
        // the intent's only flag.
        if (getIntent().getFlags() == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            resetState();
        }
        EditorModule.loadFilters(this);
    }

    private static void handleNotifLaunch(PhotoEditorHomeActivity a) {
        a.handleNotifIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebinds all tiles through notifyDataSetChanged.
        resetState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG22", "onActivityResult: requestCode: " + requestCode + " resultCode: " + resultCode);
        // Any result other than RESULT_OK is dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 444) {
            // The picker is recreated if it is missing, so the getSelectedPhotos call below does
            // not run on null.
            if (photoPicker == null) {
                photoPicker = new PhotoPicker(this);
            }

            // Posted to the main looper, so hiding the loading runs after this callback returns
            // and not inline.
            new Handler(Looper.getMainLooper())
                    .post(this::hideLoading);
            Intent intent = new Intent(getApplicationContext(), PhotoEditorEditorActivity.class);
            // The editor is started from the application context and receives the picker's
            // selected photos together with the same config.
            intent.putExtra("SELECTED_PHOTOS", photoPicker.getSelectedPhotos());
            intent.putExtra("CONFIGURATION_KEY", config);
            startActivity(intent);
        }
    }

}
