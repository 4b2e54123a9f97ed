/*
 * Keeps the text page's choices in fields that the pickers write and drawText reads. color is set
 * by either the colour list or the carousel, whichever changed last; shadow is set by the preset
 * list. The host sets the listener and may set onDone. finish reports a bitmap to the listener on
 * save and null on close. onKeyboardHidden runs onDone first and then saves.
 */
package uk.co.peldaria.photo.camera.pics.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.colorlist.ColorListAdapter;
import app.colorlist.FontAdapter;
import app.editor.ShadowPresets;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;
import app.util.ColorPalette;
import uk.co.peldaria.photo.camera.pics.pickers.PolishCarouselPicker;
import uk.co.peldaria.photo.camera.pics.polishing.PolishEditText;

/**
 * The editor's text tool page (pe_fragment_add_text): the text, its colour (the colour squares, or
 * the carousel's page) and its shadow (FontAdapter's presets). Done hands the text, drawn as a picture, to the editor.
 * PolishEditText tells it when Back hides the keyboard; the page then closes, as the done button
 * would.
 */
public class TextFragment extends Fragment {
    /** Receives the finished text as a picture (null when nothing was typed). */
    public interface TextDoneListener {
        void onTextDone(Bitmap text);
    }

    private Runnable onDone;
    private TextDoneListener listener;
    private PolishEditText editText;
    /**
     * White until a colour is picked from either picker.
     */
    private int color = Color.WHITE;
    /**
     * Set to the first preset in onCreateView. drawText reads it without a null check, so no text
     * can be drawn before the view is created.
     */
    private ShadowPresets.ShadowPreset shadow;

    public void setOnDone(Runnable onDone) {
        this.onDone = onDone;
    }

    public void setTextDoneListener(TextDoneListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.pe_fragment_add_text, container, false);
        editText = view.findViewById(ViewIdResources.add_text_edit_text);
        editText.setTextFragment(this);
        RecyclerView colors = view.findViewById(ViewIdResources.recycler_view_color);
        colors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(new ColorListAdapter(getContext(), selection -> {
            color = selection.color;
            editText.setTextColor(color);
        }));
        List<PolishCarouselPicker.CarouselItem> fills = new ArrayList<>();
        for (String hex : ColorPalette.getColorHexes()) fills.add(new PolishCarouselPicker.ColorItem(hex));
        PolishCarouselPicker carousel = view.findViewById(ViewIdResources.texture_carousel_picker);
        // color follows the carousel only when a page is selected. Showing page 0 at the start
        // does not set it.
        carousel.setAdapter(new PolishCarouselPicker.CarouselAdapter(getContext(), fills, 0));
        carousel.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each item keeps its hex string, and Color.parseColor turns it back into the ARGB
                // int that drawText paints with.
                color = Color.parseColor(fills.get(position).getColor());
                editText.setTextColor(color);
            }
        });
        List<ShadowPresets.ShadowPreset> presets = ShadowPresets.all();
        shadow = presets.get(0);
        FontAdapter fonts = new FontAdapter(presets);
        fonts.setListener((v, position) -> {
            shadow = presets.get(position);
            editText.setShadowLayer(shadow.getRadius(), shadow.getDx(), shadow.getDy(), shadow.getColor());
        });
        RecyclerView fontList = view.findViewById(ViewIdResources.recycler_view_fonts);
        fontList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(fonts);
        view.findViewById(ViewIdResources.imageViewSaveText).setOnClickListener(v -> finish(true));
        view.findViewById(ViewIdResources.imageViewCloseText).setOnClickListener(v -> finish(false));
        return view;
    }

    /**
     * onDone runs before the listener, so the host learns the page is closing before the text
     * arrives.
     */
    public void onKeyboardHidden() {
        if (onDone != null) onDone.run();
        finish(true);
    }

    /**
     * keep false reports null, the same value an empty text gives, so the listener cannot tell a
     * cancel from an empty save.
     */
    private void finish(boolean keep) {
        if (listener != null) listener.onTextDone(keep ? drawText() : null);
    }

    /** The text in its colour and shadow, on a transparent picture just big enough for it. */
    private Bitmap drawText() {
        String text = editText.getText() == null ? "" : editText.getText().toString();
        // Text that is only whitespace counts as empty: no bitmap is made and the listener gets
        // null.
        if (text.trim().isEmpty()) return null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(editText.getTextSize());
        paint.setTypeface(editText.getTypeface());
        paint.setColor(color);
        paint.setShadowLayer(shadow.getRadius(), shadow.getDx(), shadow.getDy(), shadow.getColor());
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The pad leaves room for the shadow on every side: the radius plus the larger offset,
        // rounded up, plus 2. Radius 5 with offsets 3 and -4 gives ceil(5 + 4) + 2 = 11 pixels on
        // each side.
        int pad = (int) Math.ceil(shadow.getRadius() + Math.max(Math.abs(shadow.getDx()), Math.abs(shadow.getDy()))) + 2;
        Bitmap out = Bitmap.createBitmap(bounds.width() + 2 * pad, bounds.height() + 2 * pad, Bitmap.Config.ARGB_8888);
        // getTextBounds measures from the baseline origin, so top is negative for glyphs above it.
        // Drawing at pad - left, pad - top starts the glyphs pad pixels in from the corner: with
        // top -30 and pad 11, the baseline lands 41 pixels down.
        new Canvas(out).drawText(text, pad - bounds.left, pad - bounds.top, paint);
        return out;
    }
}
