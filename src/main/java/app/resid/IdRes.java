/*
 * Maps names to int identifiers through public static fields in two groups: fields whose names
 * start with action_, and the rest, which include the names the action fields lead from and to.
 * Values strictly ascend in declaration order, so no two fields share a value and a value seen at
 * run time matches at most one field. The fields are neither final nor compile-time constants, so
 * reassigning one changes what every reader sees, and none can be a switch case label.
 */
package app.resid;

/**
 * Unlike ColorRes and DrawableRes, this class is not final and keeps the default public
 * constructor, so it can be subclassed or instantiated, though all its state stays static and
 * shared.
 */
public class IdRes {
    /**
     * Fields named action_X_to_Y name a move from X to Y. X and Y match destination fields in this
     * class, such as zenreVelFragment and resultFragment.
     */
    public static int action_allVoiceDialog_to_resultFragment = 2131361867;
    /**
     * Action values run from 2131361867 to 2131361915, all below the first non-action value,
     * 2131361964. An int within that span can therefore be matched against this group alone.
     */
    public static int action_animateFragment_to_resultFragment = 2131361868;
    public static int action_animateTutorialFragment_to_image_picker = 2131361869;
    public static int action_cameraFragment_to_previewFragment = 2131361879;
    public static int action_checkFragment_to_image_picker = 2131361880;
    public static int action_checkFragment_to_resultFragment = 2131361881;
    public static int action_chooseMediaFragment_to_image_picker = 2131361882;
    public static int action_chooseMediaFragment_to_zenreVelFragment = 2131361883;
    public static int action_galbeRioVideosFragment_to_checkFragment = 2131361888;
    public static int action_galbeRioVideosFragment_to_navigation_fav = 2131361889;
    /**
     * Unlike the other action fields, the two action_global_ fields name only a target. Their
     * targets, cameraFragment and zenreVelFragment, appear below as fields of their own.
     */
    public static int action_global_cameraFragment = 2131361890;
    public static int action_global_zenreVelFragment = 2131361891;
    public static int action_zenreVelFragment_to_allVoiceDialog = 2131361893;
    public static int action_zenreVelFragment_to_resultFragment = 2131361894;
    public static int action_navigation_fav_to_checkFragment = 2131361901;
    public static int action_navigation_tools_to_animateTutorialFragment = 2131361902;
    public static int action_navigation_tools_to_chooseMediaFragment = 2131361903;
    public static int action_navigation_tools_to_galbeRioVideosFragment = 2131361904;
    /**
     * Three other action fields spell this target image_picker, matching the field of that name,
     * while this one spells it imagePicker. A search by one spelling misses the other.
     */
    public static int action_navigation_tools_to_imagePicker = 2131361905;
    public static int action_navigation_tools_to_photoSelectionFragment = 2131361906;
    public static int action_photoSelectionFragment_to_themeSelectionFragment = 2131361907;
    public static int action_previewFragment_to_animateFragment = 2131361908;
    public static int action_previewFragment_to_zenreVelFragment = 2131361909;
    public static int action_sourceDialog_to_cameraFragment = 2131361911;
    public static int action_sourceDialog_to_previewFragment = 2131361912;
    public static int action_sourceDialog_to_sourceDialogTutorial = 2131361913;
    public static int action_themeSelectionFragment_to_illusionResultFragment = 2131361915;
    /**
     * Non-action fields start here and keep the ascending order. Some, such as allVoiceDialog, are
     * targets of the action fields above.
     */
    public static int allVoiceDialog = 2131361964;
    public static int allow = 2131361965;
    public static int animateFragment = 2131361975;
    public static int animateTutorialFragment = 2131361978;
    public static int appCompatImageView = 2131361982;
    public static int appCompatImageView2 = 2131361983;
    public static int appCompatTextView = 2131361984;
    public static int appCompatTextView2 = 2131361985;
    public static int appCompatTextView3 = 2131361986;
    public static int arrow_back = 2131362019;
    public static int back = 2131362030;
    public static int before_after = 2131362044;
    public static int big_image = 2131362055;
    public static int bottomBanner = 2131362061;
    /**
     * bottomContainer and the bottom_container field after it are distinct fields with different
     * values, 2131362062 and 2131362065, so one can't stand in for the other.
     */
    public static int bottomContainer = 2131362062;
    public static int bottomTabs = 2131362064;
    public static int bottom_container = 2131362065;
    public static int box_gallery = 2131362072;
    public static int box_permission = 2131362073;
    public static int btnAdd = 2131362080;
    public static int btnAnimate = 2131362082;
    public static int btnCam = 2131362084;
    public static int btnCancel = 2131362085;
    public static int btnCapture = 2131362086;
    public static int btnDelete = 2131362087;
    public static int btnDismiss = 2131362088;
    public static int btnDone = 2131362089;
    public static int btnGalbeRio = 2131362091;
    public static int btnFav = 2131362092;
    public static int btnFavs = 2131362093;
    public static int btnZenreVel = 2131362095;
    /**
     * btnOk here and btn_ok below likewise differ, 2131362098 against 2131362111, despite their
     * near-identical names.
     */
    public static int btnOk = 2131362098;
    public static int btnPause = 2131362099;
    public static int btnPlay = 2131362100;
    public static int btnRetake = 2131362102;
    public static int btnSelect = 2131362104;
    public static int btnStart = 2131362106;
    public static int btnSwitch = 2131362107;
    public static int btnVoiceRecord = 2131362109;
    public static int btn_ok = 2131362111;
    public static int cam = 2131362125;
    public static int cameraFragment = 2131362126;
    public static int checkFragment = 2131362141;
    public static int chooseMediaFragment = 2131362145;
    public static int chronometer = 2131362146;
    public static int customVideoView = 2131362274;
    public static int drawer_layout = 2131362338;
    /**
     * galbeRioVideosFragment sits before footer, out of alphabetical order but in value order.
     * Position in this class follows value, not name.
     */
    public static int galbeRioVideosFragment = 2131362428;
    public static int footer = 2131362452;
    public static int frameLayout = 2131362456;
    public static int generate = 2131362469;
    public static int generating = 2131362470;
    public static int guideHalf = 2131362486;
    public static int guideline1 = 2131362488;
    public static int guideline9 = 2131362494;
    public static int home = 2131362508;
    public static int illusionResultFragment = 2131362568;
    public static int imageContainer = 2131362570;
    public static int imagePreview = 2131362573;
    public static int image_bg = 2131362672;
    public static int image_icon = 2131362682;
    public static int image_main = 2131362683;
    public static int image_picker = 2131362685;
    public static int img = 2131362738;
    public static int included = 2131362746;
    public static int layAdd = 2131362795;
    public static int layAudio = 2131362797;
    public static int layButtons = 2131362799;
    public static int layMedia = 2131362800;
    public static int layPlayer = 2131362802;
    public static int layProcess = 2131362803;
    public static int layResult = 2131362805;
    public static int linearLayoutCompat = 2131362852;
    public static int linearLayoutShareOne = 2131362878;
    public static int linear_layout_facebook = 2131362886;
    public static int linear_layout_instagram = 2131362887;
    public static int linear_layout_share_more = 2131362889;
    public static int linear_layout_share_save = 2131362890;
    public static int linear_layout_whatsapp = 2131362891;
    /**
     * zenreVelFragment also sits by value, among the linear_layout fields. It is the target of
     * three action fields and the source of two.
     */
    public static int zenreVelFragment = 2131362895;
    public static int mProgress = 2131362908;
    public static int main_image = 2131362911;
    /**
     * The gap before this value, from 2131362911 to 2131363136, is 225, the largest between
     * neighbouring fields here.
     */
    public static int mobile_navigation = 2131363136;
    public static int mute = 2131363174;
    public static int native_container = 2131363180;
    public static int nav_host_fragment_activity_main = 2131363185;
    public static int navigation_fav = 2131363194;
    public static int navigation_tools = 2131363196;
    public static int noFaceContainer = 2131363209;
    public static int original_image = 2131363245;
    public static int photoSelectionFragment = 2131363268;
    public static int player = 2131363273;
    public static int preview = 2131363283;
    public static int previewFragment = 2131363284;
    public static int progress = 2131363289;
    /**
     * resultFragment is reached by four action fields, more than any other target. Those four hold
     * their own values, so changing resultFragment's value leaves them untouched.
     */
    public static int resultFragment = 2131363396;
    public static int resultImage = 2131363397;
    public static int resultVideo = 2131363398;
    public static int retake = 2131363399;
    public static int rvAudio = 2131363433;
    public static int rvMedia = 2131363434;
    public static int rvSelectedImages = 2131363436;
    public static int rvSource = 2131363437;
    public static int rvTools = 2131363438;
    public static int rvVideos = 2131363439;
    public static int rv_favorites = 2131363441;
    public static int seeAll = 2131363476;
    public static int selected = 2131363527;
    public static int selected_card_view = 2131363529;
    /**
     * sourceDialog is the source of three action fields but the target of none. The same holds for
     * navigation_tools, which is the source of five.
     */
    public static int sourceDialog = 2131363554;
    public static int sourceDialogTutorial = 2131363555;
    public static int status = 2131363594;
    public static int tabs = 2131363612;
    public static int textView = 2131363636;
    public static int textView2 = 2131363637;
    public static int textView3 = 2131363638;
    public static int textView4 = 2131363639;
    public static int themeSelectionFragment = 2131363722;
    public static int thumb = 2131363723;
    public static int timer_text = 2131363725;
    public static int toolbar = 2131363731;
    public static int topBanner = 2131363734;
    public static int topBar = 2131363735;
    public static int topContainer = 2131363736;
    public static int txtDescDialog = 2131363771;
    public static int txtMax = 2131363772;
    public static int txtSelect = 2131363774;
    public static int txtWarning = 2131363779;
    public static int video = 2131363798;
    public static int videoPreview = 2131363799;
    /**
     * wrong holds the largest value in the class, 2131363851. A field appended after it needs a
     * larger, unused value to keep the ascending order.
     */
    public static int wrong = 2131363851;
}
