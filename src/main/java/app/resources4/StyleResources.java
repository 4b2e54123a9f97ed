/*
 * Lists style identifiers as public static ints whose values rise in declaration order, from
 * 2132082709 to 2132083987, with wide gaps. Only the three AppTheme entries and the two
 * mRecyclerTabLayout entries take consecutive values.
 */
package app.resources4;

public final class StyleResources {
	public static int AppTheme = 2132082709;
	public static int AppTheme_AdAttribution = 2132082710;
	public static int AppTheme_NoActionBar = 2132082711;
	public static int DialogAnimation = 2132083000;
	public static int FullScreenDialogTheme = 2132083038;
	public static int LicencesTheme = 2132083042;
	public static int RippleStyleWhite = 2132083114;
	public static int SCBSwitch = 2132083132;
	public static int UploadDialog = 2132083553;
	public static int mRecyclerTabLayout = 2132083986;
	public static int mRecyclerTabLayout_Tab = 2132083987;
}
