/*
 * Each on*Start default just calls its plain method, so implementers write the four plain handlers
 * and may override a start hook to add work.
 */
package firstinfo;

/**
 * The four first-run info choices: create a portrait, make a style, transform (edit) a photo,
 * change the background. The dialog calls them as on*Start.
 */
public interface FirstInfoCallback {
    void onCreate();

    void onStyle();

    void onTransform();

    void onChange();

    default void onCreateStart() {
        onCreate();
    }

    default void onStyleStart() {
        onStyle();
    }

    default void onTransformStart() {
        onTransform();
    }

    default void onChangeStart() {
        onChange();
    }
}
