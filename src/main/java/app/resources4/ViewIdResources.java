/*
 * Holds a flat table of named integer identifiers as public static int fields of one final class,
 * with no methods and no logic. Callers read a field by its exact name and pass the number on;
 * nothing here looks a value up, checks it, or maps a number back to a name. Each field gets its
 * value from its initializer when the class is initialized. Across the whole list the values rise
 * strictly in declaration order, so no two fields share a number.
 */
package app.resources4;

/**
 * The class declares no constructor, so Java gives it an implicit public no-argument one; an
 * instance would carry no state, and every use goes through the static fields. None of the fields
 * is final, so Java treats none of them as a compile-time constant. They cannot serve as switch
 * case labels, callers read them at run time instead of having the numbers inlined, and any code
 * that reassigns one changes what every later reader sees.
 */
public final class ViewIdResources {

	/**
	 * Java names are case sensitive, so this field and constraintLayout further down are separate
	 * fields with separate values: 2131361796 here against 2131362186 there. Reading the wrong one
	 * yields a different number, and nothing in this class reports the mix-up.
	 */
	public static int ConstraintLayout=2131361796;

	/**
	 * The values are not contiguous: this one is 2131361799, right after 2131361796, so 2131361797
	 * and 2131361798 match no field. Code that walks a numeric range and expects a named field at
	 * every step will find holes.
	 */
	public static int DanceLoading=2131361799;

	public static int ViewColor=2131361813;

	public static int ViewGradient=2131361814;

	/**
	 * Names that start with a capital letter come first, and lowercase names such as this one
	 * follow. Comparing names as plain character strings gives the same order as comparing values,
	 * so ViewGradient at 2131361814 sits below action_done at 2131361887.
	 */
	public static int action_done=2131361887;

	public static int activity_main=2131361918;

	public static int add_text_edit_text=2131361945;

	public static int appBarLayout=2131361981;

	public static int banner=2131362032;

	public static int banner2=2131362033;

	public static int bannerBottom=2131362034;

	public static int bg=2131362050;

	/**
	 * Colour words such as blue, cyan, green, red, white and yellow are not grouped. Each sits
	 * where its name falls in the character order, for example blue at 2131362057, green at
	 * 2131362478 and red at 2131363357.
	 */
	public static int blue=2131362057;

	public static int brushView=2131362079;

	/**
	 * btnBack and btn_back further down are two fields with different values, 2131362083 and
	 * 2131362110. The underscore alone separates them, so a caller must use the exact spelling
	 * that matches the number it needs.
	 */
	public static int btnBack=2131362083;

	public static int btnSort=2131362105;

	public static int btn_back=2131362110;

	public static int card=2131362129;

	public static int checkbox_background=2131362143;

	public static int cl_root=2131362151;

	public static int click=2131362156;

	/**
	 * This prefix is spelled differently from the constraintLayout fields below, so it is a
	 * separate name. Its position, between click (2131362156) and collage_view (2131362173), and
	 * its value 2131362171 both follow from that spelling.
	 */
	public static int cnstraintLayoutRecycler=2131362171;

	public static int collage_view=2131362173;

	public static int color=2131362175;

	public static int coloredView=2131362176;

	public static int colorselection=2131362177;

	/**
	 * From here through constraintLayoutSeekbar the values run without a hole, each one greater
	 * than the last, from 2131362186 to 2131362213. In this stretch a field's offset from
	 * constraintLayout equals its distance in the list.
	 */
	public static int constraintLayout=2131362186;

	public static int constraintLayoutAddSticker=2131362187;

	public static int constraintLayoutAdjust=2131362188;

	public static int constraintLayoutConfigCompare=2131362189;

	public static int constraintLayoutConfirm=2131362190;

	public static int constraintLayoutConfirmCompareOverlay=2131362191;

	public static int constraintLayoutFilter=2131362192;

	public static int constraintLayoutFrame=2131362193;

	public static int constraintLayoutFrameCont=2131362194;

	public static int constraintLayoutMagic=2131362195;

	public static int constraintLayoutMagicSeekbar=2131362196;

	public static int constraintLayoutMagicTool=2131362197;

	public static int constraintLayoutMirror=2131362198;

	public static int constraintLayoutMirrorCont=2131362199;

	public static int constraintLayoutMosaic=2131362200;

	public static int constraintLayoutNeon=2131362201;

	public static int constraintLayoutNeonTool=2131362202;

	public static int constraintLayoutNeons=2131362203;

	public static int constraintLayoutOver=2131362204;

	public static int constraintLayoutOverlay=2131362205;

	public static int constraintLayoutPaint=2131362206;

	public static int constraintLayoutPaintTool=2131362207;

	public static int constraintLayoutRatio=2131362208;

	public static int constraintLayoutRatioCont=2131362209;

	public static int constraintLayoutSave=2131362210;

	public static int constraintLayoutSaveBackground=2131362211;

	public static int constraintLayoutSaveCollage=2131362212;

	public static int constraintLayoutSeekbar=2131362213;

	/**
	 * The underscore comes after every capital letter in the character order, so this snake_case
	 * run starts just above the camelCase run. constraintLayoutSeekbar is 2131362213 and this
	 * field is 2131362214.
	 */
	public static int constraint_layout_blur=2131362214;

	public static int constraint_layout_blur_sqaure=2131362215;

	public static int constraint_layout_collage_layout=2131362216;

	public static int constraint_layout_colored=2131362217;

	public static int constraint_layout_confirm=2131362218;

	public static int constraint_layout_confirm_Magic=2131362219;

	public static int constraint_layout_confirm_PixLab=2131362220;

	public static int constraint_layout_confirm_adjust=2131362221;

	public static int constraint_layout_confirm_blur=2131362222;

	public static int constraint_layout_confirm_compare=2131362223;

	public static int constraint_layout_confirm_drip=2131362224;

	public static int constraint_layout_confirm_filter=2131362225;

	public static int constraint_layout_confirm_mtion=2131362226;

	public static int constraint_layout_confirm_neon=2131362227;

	public static int constraint_layout_confirm_paint=2131362228;

	public static int constraint_layout_confirm_save_overlay=2131362229;

	public static int constraint_layout_confirm_save_sticker=2131362230;

	public static int constraint_layout_confirm_save_text=2131362231;

	public static int constraint_layout_confirm_text=2131362232;

	public static int constraint_layout_confirm_wings=2131362233;

	public static int constraint_layout_draw=2131362234;

	public static int constraint_layout_effects=2131362235;

	public static int constraint_layout_filter=2131362236;

	public static int constraint_layout_filter_layout=2131362237;

	public static int constraint_layout_filters=2131362238;

	public static int constraint_layout_mosaic=2131362239;

	public static int constraint_layout_overlay=2131362240;

	public static int constraint_layout_root_view=2131362241;

	public static int constraint_layout_splash=2131362242;

	public static int constraint_layout_sticker=2131362243;

	public static int constraint_layout_stickers=2131362244;

	public static int constraint_layout_wrapper_collage_view=2131362245;

	public static int constraint_layout_wrapper_font_item=2131362246;

	public static int constraint_layout_wrapper_square_view=2131362247;

	public static int constraint_save_control=2131362248;

	/**
	 * The constrait and constrant prefixes below are spelled differently from constraint, so they
	 * form groups of their own. They sort after constraint_save_control (2131362248) and take
	 * 2131362249 to 2131362255.
	 */
	public static int constraitLayoutBrush=2131362249;

	public static int constraitLayoutMagis=2131362250;

	public static int constraitLayoutNeon=2131362251;

	public static int constrantLayoutContent=2131362252;

	public static int constrantLayoutContentBackground=2131362253;

	public static int constrant_layout_change_Layout=2131362254;

	public static int constrant_layout_change_background=2131362255;

	/**
	 * container is 2131362257 and follows constrant_layout_change_background at 2131362255, so
	 * 2131362256 is one of the unnamed holes.
	 */
	public static int container=2131362257;

	public static int crop_image_view=2131362269;

	public static int crop_progress_bar=2131362270;

	public static int cyan=2131362276;

	public static int d_2d_layout=2131362277;

	public static int d_3d_layout=2131362278;

	/**
	 * The numeric suffixes sort as text, not as numbers, so drag2D_10 through drag2D_13 come
	 * between drag2D_1 and drag2D_2. Worked example: drag2D_1 is 2131362311 and drag2D_2 is
	 * 2131362316, while 2131362312 belongs to drag2D_10. Adding k-1 to drag2D_1 therefore does not
	 * give drag2D_k; a caller needs the field for each index by name.
	 */
	public static int drag2D_1=2131362311;

	public static int drag2D_10=2131362312;

	public static int drag2D_11=2131362313;

	public static int drag2D_12=2131362314;

	public static int drag2D_13=2131362315;

	public static int drag2D_2=2131362316;

	public static int drag2D_3=2131362317;

	public static int drag2D_4=2131362318;

	public static int drag2D_5=2131362319;

	public static int drag2D_6=2131362320;

	public static int drag2D_7=2131362321;

	public static int drag2D_8=2131362322;

	public static int drag2D_9=2131362323;

	/**
	 * The drag3D group starts at 2131362324, directly after drag2D_9 at 2131362323, and its six
	 * fields run without a hole to 2131362329. All of its suffixes are single digits, so here the
	 * text order and the numeric order agree.
	 */
	public static int drag3D_1=2131362324;

	public static int drag3D_2=2131362325;

	public static int drag3D_3=2131362326;

	public static int drag3D_4=2131362327;

	public static int drag3D_5=2131362328;

	public static int drag3D_6=2131362329;

	public static int drawerlayout=2131362339;

	public static int drawingImageView=2131362340;

	public static int dripViewBack=2131362341;

	public static int dripViewBackground=2131362342;

	public static int dripViewColor=2131362343;

	public static int dripViewFront=2131362344;

	public static int dripViewImage=2131362345;

	public static int dripViewStyle=2131362346;

	/**
	 * The values jump from 2131362346 (dripViewStyle) to 2131362455 here, a gap of 109 with no
	 * field in between.
	 */
	public static int fragment_photo_pager=2131362455;

	public static int frameLayout3D_1=2131362457;

	public static int frameLayoutBackground=2131362458;

	public static int frameLayoutWrapper=2131362459;

	public static int frame_container=2131362460;

	public static int frame_layout=2131362461;

	public static int frame_layout_root=2131362462;

	public static int frame_layout_texture_slider=2131362463;

	public static int frame_layout_wrapper_horizontal=2131362464;

	public static int frmBorder=2131362466;

	public static int green=2131362478;

	public static int gridViewAlbum=2131362479;

	public static int gridViewPhotos=2131362480;

	public static int guideline=2131362487;

	public static int guidelinePaint=2131362495;

	public static int guidelineTools=2131362496;

	public static int header=2131362499;

	public static int hsl=2131362513;

	public static int hue=2131362514;

	public static int icon=2131362560;

	public static int image=2131362569;

	public static int imageItem=2131362571;

	public static int imagePremium=2131362572;

	/**
	 * This group uses the same text ordering of suffixes as drag2D. imageView2D_10 is 2131362577,
	 * just above imageView2D_1 at 2131362576, and imageView2D_2 only comes at 2131362581.
	 * Index-based access must pick each field by name.
	 */
	public static int imageView2D_1=2131362576;

	public static int imageView2D_10=2131362577;

	public static int imageView2D_11=2131362578;

	public static int imageView2D_12=2131362579;

	public static int imageView2D_13=2131362580;

	public static int imageView2D_2=2131362581;

	public static int imageView2D_3=2131362582;

	public static int imageView2D_4=2131362583;

	public static int imageView2D_5=2131362584;

	public static int imageView2D_6=2131362585;

	public static int imageView2D_7=2131362586;

	public static int imageView2D_8=2131362587;

	public static int imageView2D_9=2131362588;

	/**
	 * imageView3D_1 is 2131362590, so 2131362589, between imageView2D_9 (2131362588) and this
	 * field, is left unnamed. The six imageView3D fields then run without a hole to 2131362595.
	 */
	public static int imageView3D_1=2131362590;

	public static int imageView3D_2=2131362591;

	public static int imageView3D_3=2131362592;

	public static int imageView3D_4=2131362593;

	public static int imageView3D_5=2131362594;

	public static int imageView3D_6=2131362595;

	public static int imageViewAddSticker=2131362596;

	public static int imageViewAlignCenter=2131362597;

	public static int imageViewAlignLeft=2131362598;

	public static int imageViewAlignRight=2131362599;

	public static int imageViewAuto=2131362600;

	public static int imageViewBack=2131362601;

	public static int imageViewBackground=2131362602;

	public static int imageViewBackgroundCover=2131362603;

	public static int imageViewBlur=2131362604;

	/**
	 * The imageViewClose fields and the imageViewSave fields further down do not match one to one.
	 * The Save group also has Magic and Paint entries, and there are no imageViewCloseMagic or
	 * imageViewClosePaint fields. Code that builds pairs by suffix has to allow for the extras.
	 */
	public static int imageViewCloseAdjust=2131362605;

	public static int imageViewCloseBlur=2131362606;

	public static int imageViewCloseColored=2131362607;

	public static int imageViewCloseCrop=2131362608;

	public static int imageViewCloseDrip=2131362609;

	public static int imageViewCloseFilter=2131362610;

	public static int imageViewCloseFrame=2131362611;

	public static int imageViewCloseLayer=2131362612;

	public static int imageViewCloseMirror=2131362613;

	public static int imageViewCloseMosaic=2131362614;

	public static int imageViewCloseMotion=2131362615;

	public static int imageViewCloseNeon=2131362616;

	public static int imageViewCloseOverlay=2131362617;

	public static int imageViewCloseRatio=2131362618;

	public static int imageViewCloseSplash=2131362619;

	public static int imageViewCloseText=2131362620;

	public static int imageViewCloseWings=2131362621;

	/**
	 * The lowercase b in background sorts after every capital letter, so this field comes last in
	 * its group at 2131362622, after imageViewCloseWings at 2131362621 rather than after
	 * imageViewCloseAdjust.
	 */
	public static int imageViewClosebackground=2131362622;

	public static int imageViewColor=2131362623;

	public static int imageViewCompareAdjust=2131362624;

	public static int imageViewCover=2131362625;

	public static int imageViewEraser=2131362626;

	public static int imageViewEraserMagic=2131362627;

	public static int imageViewEraserNeon=2131362628;

	public static int imageViewEraserPaint=2131362629;

	public static int imageViewExtract=2131362630;

	public static int imageViewFit=2131362631;

	public static int imageViewFont=2131362632;

	public static int imageViewFrame=2131362633;

	public static int imageViewGray=2131362634;

	public static int imageViewItem=2131362635;

	public static int imageViewItem1=2131362636;

	public static int imageViewManual=2131362637;

	public static int imageViewOpacityMagic=2131362638;

	public static int imageViewOpacityPaint=2131362639;

	public static int imageViewRatio=2131362640;

	public static int imageViewRedo=2131362641;

	public static int imageViewReset=2131362642;

	public static int imageViewRestore=2131362643;

	/**
	 * The Save group runs without a hole from 2131362644 to 2131362663. imageViewSaveMagic
	 * (2131362652) and imageViewSavePaint (2131362658) sit in it by name, which moves every later
	 * Save field up compared with its Close counterpart.
	 */
	public static int imageViewSaveAdjust=2131362644;

	public static int imageViewSaveBlur=2131362645;

	public static int imageViewSaveColored=2131362646;

	public static int imageViewSaveCrop=2131362647;

	public static int imageViewSaveDrip=2131362648;

	public static int imageViewSaveFilter=2131362649;

	public static int imageViewSaveFrame=2131362650;

	public static int imageViewSaveLayer=2131362651;

	public static int imageViewSaveMagic=2131362652;

	public static int imageViewSaveMirror=2131362653;

	public static int imageViewSaveMosaic=2131362654;

	public static int imageViewSaveMotion=2131362655;

	public static int imageViewSaveNeon=2131362656;

	public static int imageViewSaveOverlay=2131362657;

	public static int imageViewSavePaint=2131362658;

	public static int imageViewSaveRatio=2131362659;

	public static int imageViewSaveSplash=2131362660;

	public static int imageViewSaveText=2131362661;

	public static int imageViewSaveWings=2131362662;

	/**
	 * As with imageViewClosebackground, the lowercase b puts this field last in the Save group, at
	 * 2131362663 after imageViewSaveWings at 2131362662.
	 */
	public static int imageViewSavebackground=2131362663;

	public static int imageViewSettings=2131362664;

	public static int imageViewSizeMagic=2131362665;

	public static int imageViewSizeNeon=2131362666;

	public static int imageViewSizePaint=2131362667;

	public static int imageViewTouch=2131362668;

	public static int imageViewUndo=2131362669;

	public static int imageViewWings=2131362670;

	public static int imageViewZoom=2131362671;

	/**
	 * image_view_adjust is 2131362697, while imageViewZoom, the last camelCase imageView field, is
	 * 2131362671. Because the underscore sorts after capitals, the whole snake_case image_view
	 * group comes after the camelCase one, with 25 unnamed values between them.
	 */
	public static int image_view_adjust=2131362697;

	public static int image_view_adjust_icon=2131362698;

	public static int image_view_adjust_icon_container=2131362699;

	public static int image_view_album=2131362700;

	public static int image_view_aspect_ratio=2131362701;

	public static int image_view_background=2131362702;

	public static int image_view_clean=2131362703;

	/**
	 * The suffix case is mixed within this trio: image_view_clean_Magic has a capital M and
	 * image_view_clean_neon a lowercase n. The same pattern recurs for the redo and undo groups,
	 * so each name has to be written exactly as declared.
	 */
	public static int image_view_clean_Magic=2131362704;

	public static int image_view_clean_neon=2131362705;

	public static int image_view_close_sticker=2131362706;

	public static int image_view_color=2131362707;

	public static int image_view_compare_eraser=2131362708;

	public static int image_view_compare_filter=2131362709;

	public static int image_view_compare_overlay=2131362710;

	public static int image_view_cover_album=2131362711;

	public static int image_view_eraser=2131362712;

	public static int image_view_exit=2131362713;

	public static int image_view_fonts=2131362714;

	public static int image_view_icon=2131362715;

	public static int image_view_item=2131362716;

	public static int image_view_item_sticker=2131362717;

	public static int image_view_keyboard=2131362718;

	public static int image_view_pager=2131362719;

	public static int image_view_picker=2131362720;

	public static int image_view_preview=2131362721;

	public static int image_view_redo=2131362722;

	public static int image_view_redo_Magic=2131362723;

	public static int image_view_redo_neon=2131362724;

	public static int image_view_remove=2131362725;

	public static int image_view_save_change=2131362726;

	public static int image_view_save_sticker=2131362727;

	public static int image_view_selected=2131362728;

	public static int image_view_square=2131362729;

	public static int image_view_text_texture=2131362730;

	public static int image_view_tool_h=2131362731;

	public static int image_view_tool_icon=2131362732;

	/**
	 * image_view_tool_icon90 is a separate field (2131362733) from image_view_tool_icon
	 * (2131362732). The longer name sorts right after the shorter one because its first characters
	 * match.
	 */
	public static int image_view_tool_icon90=2131362733;

	public static int image_view_tool_v=2131362734;

	public static int image_view_undo=2131362735;

	public static int image_view_undo_Magic=2131362736;

	public static int image_view_undo_neon=2131362737;

	public static int img=2131362738;

	public static int imgPhotoEditorClose=2131362743;

	public static int img_new_badge=2131362744;

	public static int inside_cut_lay=2131362751;

	public static int ivPlaceHolder=2131362769;

	public static int iv_before_after=2131362770;

	public static int iv_bg=2131362771;

	public static int iv_btn_drip=2131362772;

	public static int iv_btn_light=2131362773;

	public static int iv_btn_next_bg=2131362774;

	public static int iv_btn_wing=2131362775;

	public static int iv_close=2131362776;

	public static int iv_hand=2131362777;

	public static int iv_hand_drip=2131362778;

	public static int iv_hand_light=2131362779;

	public static int iv_hand_wing=2131362780;

	public static int iv_img=2131362781;

	/**
	 * The three indicator fields are consecutive, 2131362782 to 2131362784. Unlike the drag
	 * groups, their single-digit suffixes keep the text order the same as the numeric order.
	 */
	public static int iv_indicator_1=2131362782;

	public static int iv_indicator_2=2131362783;

	public static int iv_indicator_3=2131362784;

	public static int iv_photo=2131362785;

	/**
	 * These iv_share fields and the tv_share fields further down use the same five suffixes but
	 * separate values. For example, iv_share_facebook is 2131362786 and tv_share_facebook is
	 * 2131363763, so a caller has to choose the prefix as well as the suffix.
	 */
	public static int iv_share_facebook=2131362786;

	public static int iv_share_instagram=2131362787;

	public static int iv_share_other=2131362788;

	public static int iv_share_save=2131362789;

	public static int iv_share_whatsapp=2131362790;

	public static int lay_lasso_cut=2131362806;

	public static int layoutCancelSubs=2131362808;

	public static int layoutRoot=2131362809;

	public static int layout_close_dialog=2131362819;

	public static int level_view=2131362827;

	public static int light=2131362837;

	public static int linearLayoutAdSettings=2131362842;

	public static int linearLayoutApps=2131362843;

	public static int linearLayoutAuto=2131362844;

	public static int linearLayoutBg=2131362845;

	public static int linearLayoutBlur=2131362846;

	public static int linearLayoutBorder=2131362847;

	public static int linearLayoutBurn=2131362848;

	public static int linearLayoutCollage=2131362849;

	public static int linearLayoutColor=2131362850;

	public static int linearLayoutColors=2131362851;

	/**
	 * linearLayoutDodge is 2131362853 and linearLayoutColors is 2131362851, so 2131362852 has no
	 * field here.
	 */
	public static int linearLayoutDodge=2131362853;

	public static int linearLayoutDrip=2131362854;

	public static int linearLayoutEditorContent=2131362855;

	public static int linearLayoutEraser=2131362856;

	public static int linearLayoutFrame=2131362857;

	public static int linearLayoutGradient=2131362858;

	public static int linearLayoutHardmix=2131362859;

	public static int linearLayoutHue=2131362860;

	public static int linearLayoutMagicBrush=2131362861;

	public static int linearLayoutNeonBrush=2131362862;

	public static int linearLayoutOption=2131362863;

	public static int linearLayoutOverlay=2131362864;

	public static int linearLayoutPadding=2131362865;

	public static int linearLayoutPaintBrush=2131362866;

	public static int linearLayoutPrivacy=2131362867;

	public static int linearLayoutRate=2131362868;

	public static int linearLayoutRatio=2131362869;

	public static int linearLayoutRecycler=2131362870;

	public static int linearLayoutRecyclerMagic=2131362871;

	public static int linearLayoutRecyclerNeon=2131362872;

	public static int linearLayoutRotate=2131362873;

	public static int linearLayoutSeekBar=2131362874;

	public static int linearLayoutSelected=2131362875;

	public static int linearLayoutShape=2131362876;

	public static int linearLayoutShare=2131362877;

	public static int linearLayoutSpiral=2131362879;

	public static int linearLayoutStyle=2131362880;

	public static int linearLayoutTools=2131362881;

	public static int linearLicences=2131362882;

	public static int linearSubsManagement=2131362883;

	public static int linear_layout_cont=2131362884;

	public static int linear_layout_edit_text_tools=2131362885;

	public static int linear_layout_preview=2131362888;

	public static int linear_layout_wrapper_adjust=2131362892;

	public static int linear_layout_wrapper_folder=2131362893;

	public static int linear_layout_wrapper_sticker_list=2131362894;

	public static int ll_indicators=2131362899;

	public static int mContentRootView=2131362907;

	public static int mainActivity=2131362909;

	public static int mainLayOut=2131362910;

	public static int main_rel=2131362913;

	public static int main_rel_parent=2131362914;

	/**
	 * This is the widest jump in the list: main_rel_parent is 2131362914 and this field is
	 * 2131363130, so 216 values in between are unnamed. The name is used as written.
	 */
	public static int mergenta=2131363130;

	public static int mosaic_view=2131363144;

	public static int name=2131363175;

	public static int nativeContainer=2131363176;

	public static int outside_cut_lay=2131363248;

	public static int parent=2131363255;

	public static int pe_home_illusion=2131363262;

	public static int pe_iv_back=2131363263;

	public static int pe_iv_home=2131363264;

	public static int photo_editor_view=2131363269;

	public static int progressBar=2131363290;

	public static int ptBackgroundImageLeft=2131363294;

	public static int ptBackgroundImageRight=2131363295;

	public static int ptSeekBar=2131363296;

	/**
	 * The camelCase recyclerView fields run without a hole from 2131363311 to
	 * recycler_tab_layout_sticker at 2131363337. recycler_view_blur then starts at 2131363339,
	 * which leaves 2131363338 unnamed.
	 */
	public static int recyclerView=2131363311;

	public static int recyclerViewAdjust=2131363312;

	public static int recyclerViewAllStickerKinds=2131363313;

	public static int recyclerViewBack=2131363314;

	public static int recyclerViewBackground=2131363315;

	public static int recyclerViewBlur=2131363316;

	public static int recyclerViewBlurSqaure=2131363317;

	public static int recyclerViewColor=2131363318;

	public static int recyclerViewColorMagic=2131363319;

	public static int recyclerViewColorNeon=2131363320;

	public static int recyclerViewColorPaint=2131363321;

	public static int recyclerViewColored=2131363322;

	public static int recyclerViewDraw=2131363323;

	public static int recyclerViewEffect=2131363324;

	public static int recyclerViewFront=2131363325;

	public static int recyclerViewGradient=2131363326;

	public static int recyclerViewMirror=2131363327;

	public static int recyclerViewMoasic=2131363328;

	public static int recyclerViewRatio=2131363329;

	public static int recyclerViewSplash=2131363330;

	public static int recyclerViewSplashSquare=2131363331;

	public static int recyclerViewSticker=2131363332;

	public static int recyclerViewStyle=2131363333;

	public static int recyclerViewTools=2131363334;

	public static int recyclerViewWings=2131363335;

	public static int recycler_tab_layout=2131363336;

	public static int recycler_tab_layout_sticker=2131363337;

	public static int recycler_view_blur=2131363339;

	public static int recycler_view_burn_effect=2131363340;

	public static int recycler_view_collage=2131363341;

	public static int recycler_view_color=2131363342;

	public static int recycler_view_color_effect=2131363343;

	public static int recycler_view_dodge_effect=2131363344;

	public static int recycler_view_filter=2131363345;

	public static int recycler_view_filter_all=2131363346;

	public static int recycler_view_fonts=2131363347;

	public static int recycler_view_gradient=2131363348;

	public static int recycler_view_hardmix_effet=2131363349;

	public static int recycler_view_hue_effect=2131363350;

	public static int recycler_view_overlay_effect=2131363351;

	public static int recycler_view_photos=2131363352;

	public static int recycler_view_ratio=2131363353;

	public static int recycler_view_shadow=2131363354;

	public static int recycler_view_tools=2131363355;

	public static int recycler_view_tools_collage=2131363356;

	public static int red=2131363357;

	public static int redo=2131363358;

	/**
	 * This spelling puts a capital R where relativeLayout has a lowercase t, and capitals sort
	 * first. So this field (2131363359) comes before relativeLayoutAbout (2131363360) and is not
	 * among the relativeLayoutR fields.
	 */
	public static int relativeLayouRotate90=2131363359;

	public static int relativeLayoutAbout=2131363360;

	public static int relativeLayoutAuto=2131363361;

	public static int relativeLayoutBackground=2131363362;

	public static int relativeLayoutBlur=2131363363;

	public static int relativeLayoutColor=2131363364;

	public static int relativeLayoutContainer=2131363365;

	public static int relativeLayoutCropper=2131363366;

	public static int relativeLayoutEffect=2131363367;

	public static int relativeLayoutEraser=2131363368;

	public static int relativeLayoutExtract=2131363369;

	public static int relativeLayoutFlip=2131363370;

	public static int relativeLayoutGradient=2131363371;

	public static int relativeLayoutGray=2131363372;

	public static int relativeLayoutHFlip=2131363373;

	public static int relativeLayoutManual=2131363374;

	public static int relativeLayoutRestore=2131363375;

	public static int relativeLayoutRootView=2131363376;

	public static int relativeLayoutRotate=2131363377;

	public static int relativeLayoutSeekBar=2131363378;

	public static int relativeLayoutSplashSquare=2131363379;

	public static int relativeLayoutStyle=2131363380;

	public static int relativeLayoutTemplateMain=2131363381;

	public static int relativeLayoutTotal=2131363382;

	public static int relativeLayoutVFlip=2131363383;

	public static int relativeLayoutView=2131363384;

	public static int relativeLayoutZoom=2131363385;

	public static int relative_layout_add_text=2131363386;

	public static int relative_layout_loading=2131363387;

	public static int relative_layout_root=2131363388;

	public static int relative_layout_wrapper_photo=2131363389;

	public static int relative_layout_wrapper_sticker=2131363390;

	public static int relative_layout_wrapper_tool=2131363391;

	public static int rippleBackground=2131363409;

	public static int rippleClose=2131363410;

	public static int rippleColor=2131363411;

	public static int rippleEraser=2131363412;

	public static int rippleFlip=2131363413;

	public static int rippleGradient=2131363414;

	public static int rippleSave=2131363415;

	public static int rippleStyle=2131363416;

	public static int rlProgress=2131363417;

	public static int rootMainSettings=2131363420;

	public static int rootSubsManagement=2131363421;

	public static int round_image_view_brush=2131363423;

	public static int round_image_view_filter_item=2131363424;

	public static int round_image_view_mosaic_item=2131363425;

	public static int round_image_view_splash_item=2131363426;

	public static int sat=2131363444;

	public static int save_image_btn=2131363445;

	public static int scrollViewSelected=2131363455;

	public static int scroll_view_change_color_adjust=2131363457;

	public static int scroll_view_change_color_layout=2131363458;

	public static int scroll_view_change_font_layout=2131363459;

	/**
	 * seekBar with a capital B sorts ahead of every seekbar field. So seekBarOpacity (2131363481)
	 * and seekbarOpacity (2131363505) are two different fields, and the same is true of
	 * seekBarSize and seekbarSize.
	 */
	public static int seekBarBlur=2131363477;

	public static int seekBarBrushOffset=2131363478;

	public static int seekBarExtractOffset=2131363479;

	public static int seekBarOffset=2131363480;

	public static int seekBarOpacity=2131363481;

	public static int seekBarSize=2131363482;

	public static int seekBarThreshold=2131363483;

	public static int seekbarAdjust=2131363485;

	public static int seekbarBackground=2131363486;

	public static int seekbarBrushMagicValue=2131363487;

	public static int seekbarBrushSize=2131363488;

	public static int seekbarBrushValue=2131363489;

	public static int seekbarColor=2131363490;

	public static int seekbarColored=2131363491;

	public static int seekbarCount=2131363492;

	public static int seekbarEraserMagic=2131363493;

	public static int seekbarEraserMagicValue=2131363494;

	public static int seekbarEraserNeon=2131363495;

	public static int seekbarEraserSize=2131363496;

	public static int seekbarEraserValue=2131363497;

	public static int seekbarFilter=2131363498;

	public static int seekbarHeight=2131363499;

	public static int seekbarMagicSize=2131363500;

	public static int seekbarMoasic=2131363501;

	public static int seekbarNeonEraser=2131363502;

	public static int seekbarNeonSize=2131363503;

	public static int seekbarNeonValue=2131363504;

	public static int seekbarOpacity=2131363505;

	public static int seekbarOpacityMagic=2131363506;

	public static int seekbarOpacityMagicValue=2131363507;

	public static int seekbarOpacitySize=2131363508;

	public static int seekbarOpacityValue=2131363509;

	public static int seekbarOverlay=2131363510;

	public static int seekbarPadding=2131363511;

	public static int seekbarRadius=2131363512;

	public static int seekbarRotate=2131363513;

	/**
	 * seekbarSize is 2131363514, and seekBarSize above is 2131363482. The two names differ only in
	 * the case of one letter, so the number a caller gets depends on that letter.
	 */
	public static int seekbarSize=2131363514;

	public static int seekbarStickerAlpha=2131363515;

	public static int seekbarWith=2131363516;

	public static int seekbarZoom=2131363517;

	public static int seekbar_background_opacity=2131363518;

	public static int seekbar_border=2131363519;

	public static int seekbar_height=2131363520;

	public static int seekbar_radius=2131363521;

	public static int seekbar_text_opacity=2131363522;

	public static int seekbar_text_size=2131363523;

	/**
	 * seekbar_width is 2131363525 and seekbar_text_size is 2131363523, so 2131363524 is unnamed.
	 */
	public static int seekbar_width=2131363525;

	public static int selectedBorder=2131363528;

	public static int splashView=2131363566;

	public static int squareCollageView=2131363574;

	/**
	 * Only odd suffixes exist for squareLayout2d (1, 3, 5, 7, 9, 11), and they sort as text.
	 * squareLayout2d_11 therefore takes 2131363576, between squareLayout2d_1 (2131363575) and
	 * squareLayout2d_3 (2131363577). A loop over indices 1 to n would name fields that do not
	 * exist.
	 */
	public static int squareLayout2d_1=2131363575;

	public static int squareLayout2d_11=2131363576;

	public static int squareLayout2d_3=2131363577;

	public static int squareLayout2d_5=2131363578;

	public static int squareLayout2d_7=2131363579;

	public static int squareLayout2d_9=2131363580;

	public static int squareLayout3d_1=2131363581;

	public static int squareLayout3d_3=2131363582;

	public static int square_view=2131363583;

	public static int stickerViewpaper=2131363598;

	public static int subs_renewal_date=2131363604;

	public static int switch_notif=2131363610;

	public static int textViewAdjust=2131363640;

	public static int textViewBrushOffset=2131363641;

	public static int textViewBrushSize=2131363642;

	public static int textViewCancel=2131363643;

	public static int textViewColor=2131363644;

	public static int textViewDiscard=2131363645;

	public static int textViewDone=2131363646;

	public static int textViewExtractOffset=2131363648;

	public static int textViewFilter=2131363649;

	public static int textViewFont=2131363650;

	public static int textViewGradient=2131363651;

	public static int textViewGray=2131363652;

	public static int textViewMagic=2131363653;

	public static int textViewManual=2131363654;

	public static int textViewNeon=2131363655;

	public static int textViewOffset=2131363656;

	public static int textViewPaint=2131363657;

	public static int textViewSelect=2131363658;

	public static int textViewShadow=2131363659;

	public static int textViewThreshold=2131363660;

	public static int textViewTitle=2131363661;

	/**
	 * textViewTitle (2131363661), textViewTitle2 (2131363662) and textViewTitleBrush (2131363663)
	 * are three different fields. The digit sorts before the capital letter, so Title2 comes
	 * before TitleBrush.
	 */
	public static int textViewTitle2=2131363662;

	public static int textViewTitleBrush=2131363663;

	public static int textViewTitleMagic=2131363664;

	public static int textViewTitleNeon=2131363665;

	public static int textViewValueCount=2131363666;

	public static int textViewValueOpacity=2131363667;

	public static int textViewValueRotate=2131363668;

	public static int text_apk_version=2131363670;

	public static int text_bdge_new=2131363671;

	public static int text_cancel_subs=2131363673;

	public static int text_subs_start=2131363687;

	public static int text_view_adjust_name=2131363689;

	public static int text_view_blur=2131363690;

	public static int text_view_border=2131363691;

	public static int text_view_burn=2131363692;

	public static int text_view_collage=2131363693;

	public static int text_view_color=2131363694;

	public static int text_view_count=2131363695;

	public static int text_view_dodge=2131363696;

	public static int text_view_filter_name=2131363697;

	public static int text_view_folder=2131363698;

	public static int text_view_font_item=2131363699;

	public static int text_view_frame=2131363700;

	public static int text_view_gradient=2131363701;

	public static int text_view_hardmix=2131363702;

	public static int text_view_hue=2131363703;

	public static int text_view_name=2131363704;

	public static int text_view_name_album=2131363705;

	public static int text_view_overlay=2131363706;

	public static int text_view_preview_effect=2131363707;

	public static int text_view_ratio=2131363708;

	public static int text_view_save=2131363709;

	public static int text_view_shape=2131363710;

	public static int text_view_spiral=2131363711;

	public static int text_view_tool_name=2131363712;

	public static int text_view_tool_name90=2131363713;

	public static int texture_carousel_picker=2131363720;

	public static int toolbar=2131363731;

	public static int tv_camera=2131363757;

	public static int tv_continue=2131363758;

	public static int tv_desc=2131363759;

	public static int tv_gallery=2131363760;

	public static int tv_next=2131363762;

	public static int tv_share_facebook=2131363763;

	public static int tv_share_instagram=2131363764;

	public static int tv_share_other=2131363765;

	public static int tv_share_save=2131363766;

	public static int tv_share_whatsapp=2131363767;

	public static int tv_title=2131363768;

	public static int txtTotalImage=2131363777;

	public static int txt_inside=2131363781;

	public static int txt_outside=2131363782;

	public static int undo=2131363789;

	public static int vMask=2131363794;

	public static int viewMagic=2131363802;

	public static int viewNeon=2131363803;

	public static int viewPagerStickers=2131363804;

	public static int viewPaint=2131363805;

	/**
	 * Digits sort before letters, so view_2D (2131363806) and view_3D (2131363807) open the view_
	 * group ahead of view_bg at 2131363808.
	 */
	public static int view_2D=2131363806;

	public static int view_3D=2131363807;

	public static int view_bg=2131363808;

	public static int view_blur=2131363809;

	public static int view_border=2131363810;

	public static int view_burn=2131363811;

	public static int view_collage=2131363812;

	public static int view_color=2131363813;

	public static int view_dodge=2131363814;

	public static int view_frame=2131363815;

	public static int view_gradient=2131363816;

	public static int view_hardmix=2131363817;

	public static int view_highlight_texture=2131363818;

	public static int view_hue=2131363819;

	/**
	 * view_overlay is 2131363821 and view_hue is 2131363819, so 2131363820 has no field.
	 */
	public static int view_overlay=2131363821;

	/**
	 * This name has two underscores in a row. Written with one underscore it would not compile,
	 * because there is no such field.
	 */
	public static int view_pager__photos=2131363822;

	public static int view_ratio=2131363823;

	public static int view_selected=2131363824;

	public static int view_shape=2131363825;

	public static int view_spiral=2131363826;

	public static int webview=2131363837;

	public static int white=2131363840;

	public static int wrapper_font_item=2131363850;

	/**
	 * This is the last field and has the highest value, 2131363855. The smallest is
	 * ConstraintLayout at 2131361796, so every number in this class lies in a span of 2059 above
	 * it, with unnamed holes along the way.
	 */
	public static int yellow=2131363855;
}
