/*
 * Gives each bindable variable of the face changer layouts a fixed int id, which the bindings pass
 * to notifyPropertyChanged and receive as fieldId in onFieldChange. The ids run from 1 to 12 in
 * alphabetical order of the names, with both all-fields aliases at 0.
 */
package app.resid;

/**
 * Data-binding variable ids of the face changer's layouts. 0 (both _all and all) means "every
 * field": the LiveData listeners report changes with field id 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int all = 0;

  public static final int audio = 1;

  public static final int file = 2;

  public static final int media = 3;

  public static final int menu = 4;

  public static final int processingState = 5;

  public static final int source = 6;

  public static final int subtitle = 7;

  public static final int title = 8;

  public static final int tool = 9;

  public static final int toolMenu = 10;

  public static final int video = 11;

  public static final int viewModel = 12;
}
