package eldero.res;

/**
 * Values 0, 3 and 5 have gaps, so code must not treat them as consecutive or as indexes.
 */
public class StateCodes {
    public static final int OPTION_NONE = 0;
    public static final int OPTION_THREE = 3;
    public static final int OPTION_FIVE = 5;
}
