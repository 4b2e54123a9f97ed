/*
 * Ids fragment (3) and viewModel (5) name the variables that a binding's setVariable accepts for
 * these layouts.
 */
package eldero.res;

/**
 * Data-binding variable ids of the EldeRo home and edit layouts (fragment, viewModel). 0 (_all) means
 * "every field": the LiveData listeners report changes with field id 0.
 */
public class BR {
    public static final int _all = 0;
    public static final int fragment = 3;
    public static final int viewModel = 5;
}
