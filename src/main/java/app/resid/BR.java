package app.resid;

// Binding variable ids of the face changer layouts (_all and all are 0: listeners pass field id 0).
public final class BR {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int audio = 2;
    public static final int file = 3;
    public static final int media = 4;
    public static final int menu = 5;
    public static final int processingState = 6;
    public static final int source = 7;
    public static final int subtitle = 8;
    public static final int title = 9;
    public static final int tool = 10;
    public static final int toolMenu = 11;
    public static final int video = 12;
    public static final int viewModel = 13;
}
