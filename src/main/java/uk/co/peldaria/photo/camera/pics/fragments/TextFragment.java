package uk.co.peldaria.photo.camera.pics.fragments;

import androidx.fragment.app.Fragment;

/**
 * The editor's text tool page. PolishEditText tells it when Back hides the keyboard; the page then
 * closes, as the done button would.
 */
public class TextFragment extends Fragment {
    private Runnable onDone;

    public void setOnDone(Runnable onDone) {
        this.onDone = onDone;
    }

    public void onKeyboardHidden() {
        if (onDone != null) onDone.run();
    }
}
