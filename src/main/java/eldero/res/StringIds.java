/*
 * Pairs string resource names with integer IDs held in public, non-final static fields. Values
 * rise by exactly one per field with no gaps, from bgc_all_changes_made_will_be_lost to
 * bgc_travel.
 */
package eldero.res;

public final class StringIds {
    public static int bgc_all_changes_made_will_be_lost = 2132017294;

    /**
     * Topic-like names such as bgc_animals share one unbroken range with action labels like
     * bgc_camera and bgc_cancel, so a numeric span does not isolate any group.
     */
    public static int bgc_animals = 2132017295;
    public static int bgc_backgrounds = 2132017296;
    public static int bgc_torlaza = 2132017297;
    public static int bgc_buildings = 2132017298;
    public static int bgc_business = 2132017299;
    public static int bgc_camera = 2132017300;
    public static int bgc_cancel = 2132017301;
    public static int bgc_city = 2132017302;
    public static int bgc_computer = 2132017303;
    public static int bgc_discard = 2132017304;
    public static int bgc_education = 2132017305;
    public static int bgc_fashion = 2132017306;
    public static int bgc_feelings = 2132017307;
    public static int bgc_food = 2132017308;
    public static int bgc_gallery = 2132017309;
    public static int bgc_health = 2132017310;

    public static int bgc_home_description = 2132017311;

    /**
     * Messages and labels, including bgc_processing_image and bgc_saving_image, are distinct IDs,
     * so each can map to its own text.
     */
    public static int bgc_image_saved_to_gallery = 2132017312;
    public static int bgc_industry = 2132017313;
    public static int bgc_music = 2132017314;
    public static int bgc_nature = 2132017315;
    public static int bgc_people = 2132017316;
    public static int bgc_places = 2132017317;
    public static int bgc_processing_image = 2132017318;

    /**
     * From bgc_religion to bgc_travel the fields continue the same one-step run.
     */
    public static int bgc_religion = 2132017319;
    public static int bgc_save = 2132017320;
    public static int bgc_save_in_high_quality = 2132017321;
    public static int bgc_save_in_png_format = 2132017322;
    public static int bgc_saving_image = 2132017323;
    public static int bgc_science = 2132017324;
    public static int bgc_search = 2132017325;
    public static int bgc_share = 2132017326;
    public static int bgc_sports = 2132017327;
    public static int bgc_transportation = 2132017328;

    public static int bgc_travel = 2132017329;
}
