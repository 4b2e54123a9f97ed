/*
 * Holds two save flags copied from a builder whose public fields both default to true. Only
 * primaryEnabled is exposed, and MagicEditor.saveBitmap uses it to decide whether to crop.
 */
package app.editor;

public class SaveOptions {
    private boolean primaryEnabled;
    private boolean secondaryEnabled;

    public boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    private SaveOptions(SaveOptions.SaveOptionsBuilder builder) {
        this.primaryEnabled = builder.primaryEnabled;
        this.secondaryEnabled = builder.secondaryEnabled;
    }

    public static class SaveOptionsBuilder {
        public boolean primaryEnabled = true;
        public boolean secondaryEnabled = true;

        public SaveOptionsBuilder() {
        }

        public SaveOptions build() {
            return new SaveOptions(this);
        }
    }
}
