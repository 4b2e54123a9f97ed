package uk.co.peldaria.photo.camera.pics.polishing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import uk.co.peldaria.photo.camera.pics.fragments.TextFragment;

public class PolishEditText extends AppCompatEditText {
    private TextFragment textFragment;

    public PolishEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Back reaches this before the keyboard consumes it, on both key down and key up; only key up
     * closes the page, so one Back places one text. textFragment must be set by then.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            textFragment.onKeyboardHidden();
        }
        // False lets normal Back handling go on.
        return false;
    }

    public void setTextFragment(TextFragment textFragment) {
        this.textFragment = textFragment;
    }
}
