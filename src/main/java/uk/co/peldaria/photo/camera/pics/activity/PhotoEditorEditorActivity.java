/*
 * Keeps one working photo, currentBitmap, and shows it in the PolishView. Every step that replaces
 * the photo (loading, crop, mirror, an effect screen's result) sets the field and calls
 * setSourceBitmap together, so later tools start from the latest version. Effect screens receive
 * the photo through their static setters or BitmapHolder and send it back through BitmapHolder,
 * which is accepted only for REQUEST_EFFECT with RESULT_OK. Stickers, frames and the effects that
 * use an asset pack wait on ZipAssets.downloadOrContinue and check isFinishing in its callback.
 * The text, frame and crop panels share the container view, and each one clears or replaces what
 * is there.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImageView;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.brush.MagicBrush;
import app.colorlist.EffectToolAdapter;
import app.colorlist.SplashAdapter;
import app.colorlist.StickerAdapter;
import app.editor.TouchableDrawable;
import app.imaging.StickerSource;
import app.resources4.DrawableResIds;
import app.editor.MagicEditor;
import app.editor.SaveOptions;
import app.filter.FilterView;
import app.imaging.BitmapHolder;
import app.imaging.ImageFileUtils;
import app.imaging.ImageSaver;
import app.resources4.LayoutResources;
import app.resources4.StringResources;
import app.resources4.ViewIdResources;
import effects.EffectType;
import app.download.ZipAssets;
import uk.co.peldaria.photo.camera.pics.adapter.StickersTabAdapter;
import uk.co.peldaria.photo.camera.pics.fragments.TextFragment;
import uk.co.peldaria.photo.camera.pics.layouts.ArtLayout;
import uk.co.peldaria.photo.camera.pics.layouts.BlurLayout;
import uk.co.peldaria.photo.camera.pics.layouts.DripLayout;
import uk.co.peldaria.photo.camera.pics.layouts.NeonLayout;
import uk.co.peldaria.photo.camera.pics.layouts.PixLabLayout;
import uk.co.peldaria.photo.camera.pics.layouts.SplashLayout;
import uk.co.peldaria.photo.camera.pics.layouts.WingLayout;
import uk.co.peldaria.photo.camera.pics.mirrors.Mirror2D_2Layer;
import uk.co.peldaria.photo.camera.pics.mirrors.Mirror2D_3Layer;
import uk.co.peldaria.photo.camera.pics.polishing.PolishView;

/**
 * The editor. Loads the picked photo (SELECTED_PHOTOS, from the picker or the camera tile). When an
 * EffectType came with it (KEY_MODULE_NAME), starts that effect's screen at once with the photo as
 * its input; when the screen returns RESULT_OK, shows BitmapHolder.bitmap. The editor's own tools
 * run through MagicEditor on the PolishView: the brush (MAGIC opens with the magic brush on),
 * filters, undo and redo. The tool list (EffectToolAdapter) opens the stickers or an effect; text,
 * stickers and frames go over the photo in the PolishView; crop and mirror replace the photo. Save captures the PolishView through MagicEditor (cropped to the photo)
 * and writes it to the gallery through ImageSaver.
 */
public class PhotoEditorEditorActivity extends BaseAdActivity {
    /**
     * Identifies effect screens in onActivityResult; other request codes are left to the
     * superclass.
     */
    public static final int REQUEST_EFFECT = 1500;
    /** The largest side a loaded photo keeps. */
    static final int MAX_SIDE = 1600;

    private PolishView photoView;
    /**
     * Built in onCreate over photoView; undo, redo, brush, filters, mirror capture and save all go
     * through it.
     */
    private MagicEditor magicEditor;
    private RecyclerView filterList;
    private Bitmap currentBitmap;
    /**
     * The effect passed in KEY_MODULE_NAME, or null when the extra is absent or of another type.
     */
    private EffectType effectType;
    private File lastSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pe_activity_editor);
        photoView = findViewById(ViewIdResources.photo_editor_view);
        findViewById(ViewIdResources.imgPhotoEditorClose).setOnClickListener(v -> finish());
        findViewById(ViewIdResources.save_image_btn).setOnClickListener(v -> saveImage());
        magicEditor = new MagicEditor.EditorBuilder(this, photoView).build();
        // The brush tile uses draw mode 0, the plain colour brush.
        findViewById(ViewIdResources.linearLayoutMagicBrush).setOnClickListener(v -> startBrush(0));
        findViewById(ViewIdResources.image_view_undo).setOnClickListener(v -> magicEditor.undo());
        findViewById(ViewIdResources.image_view_redo).setOnClickListener(v -> magicEditor.redo());
        filterList = findViewById(ViewIdResources.recycler_view_filter);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(new FilterAdapter());
        findViewById(ViewIdResources.constraintLayoutMirror).setOnClickListener(v -> showMirror());
        findViewById(ViewIdResources.image_view_tool_v).setOnClickListener(v -> showVerticalMirror());
        findViewById(ViewIdResources.imageViewSaveMirror).setOnClickListener(v -> applyMirror());
        // Each tap flips the filter list between shown and gone.
        findViewById(ViewIdResources.constraintLayoutFilter).setOnClickListener(v ->
                filterList.setVisibility(filterList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        RecyclerView tools = findViewById(ViewIdResources.recycler_view_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // STICKER opens the sticker panel in this screen; every other type goes to startEffect,
        // which ignores types it has no screen for.
        tools.setAdapter(new EffectToolAdapter(tool -> {
            if (tool == EffectType.STICKER) showStickers();
            else startEffect(tool);
        }));
        findViewById(ViewIdResources.textViewFont).setOnClickListener(v -> showText());
        findViewById(ViewIdResources.constraintLayoutFrame).setOnClickListener(v -> showFrames());
        findViewById(ViewIdResources.constraintLayoutRatio).setOnClickListener(v -> showCrop());
        findViewById(ViewIdResources.image_view_close_sticker).setOnClickListener(v ->
                findViewById(ViewIdResources.linear_layout_wrapper_sticker_list).setVisibility(View.GONE));

        String first = firstSelectedPhoto();
        if (first != null) {
            currentBitmap = loadPhoto(first);
        }
        // Covers both a missing SELECTED_PHOTOS and a failed decode; the screen finishes and
        // returns, so nothing below runs without a photo.
        if (currentBitmap == null) {
            Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        photoView.setSourceBitmap(currentBitmap);
        // Read only once a photo is loaded, so the mirror and effect paths below always have
        // currentBitmap.
        Serializable type = getIntent().getSerializableExtra("KEY_MODULE_NAME");
        effectType = type instanceof EffectType ? (EffectType) type : null;
        // Only on first creation: when the activity is recreated with saved state, the tool or
        // effect screen is not opened again. For example, KEY_MODULE_NAME MAGIC starts the brush
        // in mode 1, and NEON goes to startEffect.
        if (savedInstanceState == null && effectType == EffectType.MAGIC) {
            startBrush(1);
        } else if (savedInstanceState == null && effectType == EffectType.MIRROR) {
            showMirror();
        } else if (savedInstanceState == null && effectType != null) {
            startEffect(effectType);
        }
    }

    /** SELECTED_PHOTOS comes as a list of paths or Uris (picker, camera) or as one string. */
    private String firstSelectedPhoto() {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get("SELECTED_PHOTOS");
        // An empty list or array falls through to null; a list item is turned into text with
        // String.valueOf, so String and Uri items both work.
        if (value instanceof List && !((List<?>) value).isEmpty()) {
            return String.valueOf(((List<?>) value).get(0));
        } else if (value instanceof String[] && ((String[]) value).length > 0) {
            return ((String[]) value)[0];
        } else if (value instanceof String || value instanceof Uri) {
            return value.toString();
        }
        return null;
    }

    private Bitmap loadPhoto(String name) {
        Uri uri = name.contains("://") ? Uri.parse(name) : Uri.fromFile(new File(name));
        try {
            Bitmap b = ImageFileUtils.decodeSampledBitmap(this, uri, MAX_SIDE, MAX_SIDE);
            // Caps the longer side at MAX_SIDE: a 3200 x 2400 bitmap gives scale min(1, 1600 /
            // 3200) = 0.5 and becomes 1600 x 1200, while 1200 x 900 gives 1 and is kept.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(b.getWidth(), b.getHeight()));
            if (scale < 1f) {
                b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
            }
            // Returns a mutable ARGB_8888 copy, whatever config the decode produced.
            return b.copy(Bitmap.Config.ARGB_8888, true);
        } catch (IOException | RuntimeException e) {
            Log.e("PhotoEditor", "Cannot load " + name, e);
            return null;
        }
    }

    /**
     * Hands the photo to the effect's screen as that screen takes it, and starts it; the screens
     * that use an asset pack start once the pack is on the device. Effects whose screen is not in
     * the app leave the photo in the editor.
     */
    void startEffect(EffectType type) {
        Class<?> screen;
        String pack = null;
        // Each screen takes the photo its own way: a static setter on its class, or BitmapHolder
        // for the blur and splash screens. pack names the asset pack the screen needs, or stays
        // null when it needs none.
        switch (type) {
            case DRIP:
                DripLayout.setPendingBitmap(currentBitmap);
                screen = DripLayout.class;
                pack = "drip";
                break;
            case NEON:
                NeonLayout.setSourceBitmap(currentBitmap);
                screen = NeonLayout.class;
                pack = "neon";
                break;
            case WINGS:
                WingLayout.setSourceBitmap(currentBitmap);
                screen = WingLayout.class;
                pack = "wings";
                break;
            case ART:
                ArtLayout.setPendingSourceImage(currentBitmap);
                screen = ArtLayout.class;
                pack = "art";
                break;
            case PIX:
                PixLabLayout.setSourceBitmap(currentBitmap);
                screen = PixLabLayout.class;
                pack = "lab";
                break;
            case BLURE:
                BitmapHolder.bitmap = currentBitmap;
                screen = BlurLayout.class;
                break;
            case SPLASH:
                BitmapHolder.bitmap = currentBitmap;
                screen = SplashLayout.class;
                break;
            default:
                return;
        }
        Intent intent = new Intent(this, screen);
        // Forwards this screen's ad set-up extra, null when none came, so the effect screen is
        // opened with the same one.
        intent.putExtra("CONFIGURATION_KEY", getIntent().getSerializableExtra("CONFIGURATION_KEY"));
        if (pack == null) {
            startActivityForResult(intent, REQUEST_EFFECT);
            return;
        }
        // The intent is built before the download and started from the callback. A finishing
        // editor starts nothing, and a failed download shows the retry message.
        ZipAssets.downloadOrContinue(this, pack, ready -> {
            if (isFinishing()) return;
            if (ready) {
                startActivityForResult(intent, REQUEST_EFFECT);
            } else {
                Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, another request or an empty BitmapHolder leaves the current photo as
        // it is.
        if (requestCode == REQUEST_EFFECT && resultCode == RESULT_OK && BitmapHolder.bitmap != null) {
            // The returned bitmap replaces the working photo, so further tools build on the
            // effect.
            currentBitmap = BitmapHolder.bitmap;
            photoView.setSourceBitmap(currentBitmap);
        }
    }

    public Bitmap getCurrentBitmap() {
        // The working photo changes after crop, mirror or an effect result, so callers get the
        // latest one only by calling this again.
        return currentBitmap;
    }

    public MagicEditor getMagicEditor() {
        return magicEditor;
    }

    /** Brush on: draw mode 0 paints a colour, 1 (the MAGIC tile) stamps the magic brush. */
    void startBrush(int drawMode) {
        // Drawing mode goes on first, then the mode, size 24, the colour and full opacity are set,
        // so each call overwrites any earlier brush settings.
        magicEditor.setDrawingMode(true);
        magicEditor.setDrawMode(drawMode);
        magicEditor.setBrushSize(DEFAULT_BRUSH);
        magicEditor.setColor(BRUSH_COLOR);
        magicEditor.setPaintOpacity(100);
        if (drawMode == 1) {
            magicEditor.setMagicOpacity(100);
            // The magic brush stamps a 24 px dot of BRUSH_COLOR and is given 24 / 3 = 8 as its
            // second argument.
            magicEditor.setMagicBrush(new MagicBrush(dot((int) DEFAULT_BRUSH, BRUSH_COLOR), DEFAULT_BRUSH / 3));
        }
    }

    static final float DEFAULT_BRUSH = 24f;
    static final int BRUSH_COLOR = 0xFFFF4081;

    private static Bitmap dot(int size, int color) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        // Centre and radius are half the side, so the circle touches all four edges: 12, 12 and 12
        // for a 24 px bitmap.
        new Canvas(b).drawCircle(size / 2f, size / 2f, size / 2f, p);
        return b;
    }

    /**
     * The mirror: the photo in the left half and its mirror image in the right half, each in a
     * Mirror2D_2Layer (pinch to zoom, drag to move); the right half follows the left one, mirrored.
     */
    void showMirror() {
        View panel = findViewById(ViewIdResources.d_2d_layout);
        ImageView left = findViewById(ViewIdResources.imageView2D_1);
        ImageView right = findViewById(ViewIdResources.imageView2D_2);
        Matrix flip = new Matrix();
        // A negative x scale makes createBitmap return a left-right mirrored copy of the photo for
        // the right half.
        flip.preScale(-1f, 1f);
        left.setImageBitmap(currentBitmap);
        right.setImageBitmap(Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), flip, true));
        Mirror2D_2Layer leftLayer = findViewById(ViewIdResources.drag2D_1);
        Mirror2D_2Layer rightLayer = findViewById(ViewIdResources.drag2D_2);
        // Runs before every draw of the panel and copies the left image's scale and translation to
        // the right layer with x negated, so moving the left image 40 px right puts the right
        // layer 40 px left. Returning true lets the frame draw.
        panel.getViewTreeObserver().addOnPreDrawListener(() -> {
            rightLayer.setTransform(left.getScaleX(), left.getScaleY(), -left.getTranslationX(), left.getTranslationY());
            return true;
        });
        // Only one mirror panel shows at a time; mirrorPanel records which one applyMirror
        // captures.
        findViewById(ViewIdResources.d_3d_layout).setVisibility(View.GONE);
        mirrorPanel = ViewIdResources.d_2d_layout;
        panel.setVisibility(View.VISIBLE);
        findViewById(ViewIdResources.imageViewSaveMirror).setVisibility(View.VISIBLE);
        mirrorShown = true;
    }

    /**
     * Set by either show method and cleared by applyMirror, so each shown mirror is applied at
     * most once.
     */
    private boolean mirrorShown;
    /**
     * Defaults to the two-sided panel until showVerticalMirror picks the top-bottom one.
     */
    private int mirrorPanel = ViewIdResources.d_2d_layout;

    /**
     * The vertical mirror: the photo (zoomed, as Mirror2D_3Layer starts) in the top half and the
     * same part upside down in the bottom half; dragging the top one up or down moves both.
     */
    void showVerticalMirror() {
        ImageView top = findViewById(ViewIdResources.imageView3D_1);
        ImageView bottom = findViewById(ViewIdResources.imageView3D_2);
        Matrix turn = new Matrix();
        turn.preRotate(180f);
        top.setImageBitmap(currentBitmap);
        // Turned half round: the layer's negative x scale takes back the left-right part of it.
        bottom.setImageBitmap(Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), turn, true));
        Mirror2D_3Layer topLayer = findViewById(ViewIdResources.drag3D_1);
        Mirror2D_3Layer bottomLayer = findViewById(ViewIdResources.drag3D_2);
        topLayer.setupMirroredTouchListener(this, bottomLayer, true);
        topLayer.applyTransform();
        // Starts the bottom layer from the top layer's scale and x translation with y negated, so
        // a top layer 30 px down puts the bottom one 30 px up.
        bottomLayer.applyMirroredTransform(topLayer.scale, topLayer.translationX, -topLayer.translationY);
        findViewById(ViewIdResources.d_2d_layout).setVisibility(View.GONE);
        mirrorPanel = ViewIdResources.d_3d_layout;
        findViewById(mirrorPanel).setVisibility(View.VISIBLE);
        findViewById(ViewIdResources.imageViewSaveMirror).setVisibility(View.VISIBLE);
        mirrorShown = true;
    }

    /** Takes the mirror as the edited photo. */
    void applyMirror() {
        // Does nothing unless a mirror panel is showing.
        if (!mirrorShown) return;
        View panel = findViewById(mirrorPanel);
        // The panel as drawn, both halves together, becomes the new photo; the panel and its save
        // button are then hidden.
        Bitmap mirrored = magicEditor.captureView(panel);
        currentBitmap = mirrored;
        photoView.setSourceBitmap(mirrored);
        panel.setVisibility(View.GONE);
        findViewById(ViewIdResources.imageViewSaveMirror).setVisibility(View.GONE);
        mirrorShown = false;
    }

    /** The text page; its finished text goes in the middle of the photo (drag to move it). */
    void showText() {
        TextFragment page = new TextFragment();
        page.setTextDoneListener(text -> {
            // The page removes itself at once when done; a null text adds nothing.
            getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            if (text != null) photoView.addSticker(new TouchableDrawable(new BitmapDrawable(getResources(), text), 1, "text"));
        });
        // commitNow runs the replace immediately, so the text page takes the container's place at
        // once.
        getSupportFragmentManager().beginTransaction().replace(ViewIdResources.container, page).commitNow();
    }

    /**
     * The stickers of the sticker pack: one pager page (pe_list_sticker) and one tab a category
     * (a folder of the pack); a tapped sticker goes in the middle of the photo.
     */
    void showStickers() {
        View loading = findViewById(ViewIdResources.relative_layout_loading);
        // The loading view stays up until the pack callback runs, whether the pack is ready or
        // not.
        loading.setVisibility(View.VISIBLE);
        ZipAssets.downloadOrContinue(this, "sticker", ready -> {
            loading.setVisibility(View.GONE);
            if (isFinishing()) return;
            if (!ready) {
                Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            Map<Integer, StickerSource.StickerSourceListener> sources = new HashMap<>();
            // Each folder of the sticker pack becomes one category keyed by the next free index
            // (0, 1, 2, ...), so the keys match pager and tab positions.
            for (String dir : ZipAssets.listZipPaths(this, "sticker")) {
                String[] names = new File(dir).list();
                // A folder that can't be listed is skipped and takes no index.
                if (names == null) continue;
                // File.list gives no set order, so the names are sorted to keep sticker order
                // stable.
                Arrays.sort(names);
                List<String> paths = new ArrayList<>();
                for (String name : names) paths.add(new File(dir, name).getAbsolutePath());
                sources.put(sources.size(), new StickerSource.StickerSourceListener() {
                    @Override
                    public List<String> getPaths() {
                        return paths;
                    }

                    @Override
                    public int getDrawableRes() {
                        return DrawableResIds.ic_stickers_menu;
                    }
                });
            }
            ViewPager pager = findViewById(ViewIdResources.stickerViewpaper);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return sources.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // instantiateItem returns the page view itself, so the key and the view are
                    // the same object.
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Each category page is a 4-column grid inflated on demand and removed again
                    // in destroyItem.
                    RecyclerView list = (RecyclerView) getLayoutInflater().inflate(LayoutResources.pe_list_sticker, container, false);
                    list.setLayoutManager(new GridLayoutManager(PhotoEditorEditorActivity.this, 4));
                    list.setAdapter(new StickerAdapter(PhotoEditorEditorActivity.this, sources.get(position), 0, (index, sticker) ->
                            photoView.addSticker(new TouchableDrawable(new BitmapDrawable(getResources(), sticker), 0, "sticker"))));
                    container.addView(list);
                    return list;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            RecyclerTabLayout tabs = findViewById(ViewIdResources.recycler_tab_layout_sticker);
            // The tabs use the same pager and category map, so tab i and page i show the same
            // folder.
            tabs.setUpWithAdapter(new StickersTabAdapter(this, pager, sources, "sticker"));
            findViewById(ViewIdResources.linear_layout_wrapper_sticker_list).setVisibility(View.VISIBLE);
        });
    }

    /** The frames of the frame pack (pe_fragment_frame); the first is on at once, a tap changes it. */
    void showFrames() {
        View loading = findViewById(ViewIdResources.relative_layout_loading);
        loading.setVisibility(View.VISIBLE);
        ZipAssets.downloadOrContinue(this, "frame", ready -> {
            loading.setVisibility(View.GONE);
            if (isFinishing()) return;
            if (!ready) {
                Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            ViewGroup container = findViewById(ViewIdResources.container);
            // The container is shared with the text and crop panels, so whatever was there is
            // cleared first.
            container.removeAllViews();
            View panel = getLayoutInflater().inflate(LayoutResources.pe_fragment_frame, container, true);
            SplashAdapter frames = new SplashAdapter(this, photoView::setFrame);
            RecyclerView list = panel.findViewById(ViewIdResources.recyclerViewSplash);
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(frames);
            photoView.setFrame(frames.getFirstFrame());
            panel.findViewById(ViewIdResources.imageViewCloseFrame).setOnClickListener(v -> {
                // Close removes the frame and the panel; save removes only the panel and keeps the
                // frame on the photo.
                photoView.setFrame(null);
                container.removeAllViews();
            });
            panel.findViewById(ViewIdResources.imageViewSaveFrame).setOnClickListener(v -> container.removeAllViews());
        });
    }

    /** Crop (pe_fragment_crop): apply takes the cropped part as the photo. */
    void showCrop() {
        ViewGroup container = findViewById(ViewIdResources.container);
        container.removeAllViews();
        View panel = getLayoutInflater().inflate(LayoutResources.pe_fragment_crop, container, true);
        CropImageView crop = panel.findViewById(ViewIdResources.crop_image_view);
        // The crop works on the current photo; close drops it with no change.
        crop.setImageBitmap(currentBitmap);
        panel.findViewById(ViewIdResources.imageViewCloseCrop).setOnClickListener(v -> container.removeAllViews());
        panel.findViewById(ViewIdResources.imageViewSaveCrop).setOnClickListener(v -> {
            Bitmap cropped = crop.getCroppedImage();
            // A null crop leaves the photo as it was; otherwise a mutable ARGB_8888 copy of the
            // crop replaces it.
            if (cropped != null) {
                currentBitmap = cropped.copy(Bitmap.Config.ARGB_8888, true);
                photoView.setSourceBitmap(currentBitmap);
            }
            container.removeAllViews();
        });
    }

    /** Writes the edited photo (the PolishView, cropped to the photo) to the gallery as a PNG. */
    void saveImage() {
        // Nothing is saved when no photo is loaded.
        if (currentBitmap == null) return;
        magicEditor.finishBrush();
        // The capture arrives in the callback with default SaveOptions, and only then is it
        // written.
        magicEditor.saveBitmap(new SaveOptions.SaveOptionsBuilder().build(), bitmap -> {
            try {
                // Milliseconds in the name make each save a new file under PhotoEditor; a null
                // result shows the retry message.
                lastSaved = ImageSaver.savePng(this, bitmap, "photo_" + System.currentTimeMillis(), "PhotoEditor");
                Toast.makeText(this, lastSaved != null ? lastSaved.getAbsolutePath() : getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, getString(StringResources.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The filter names; a tap applies one to the photo. */
    class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(View v) {
                super(v);
                name = v.findViewById(ViewIdResources.text_view_filter_name);
                // The holder's current position indexes FilterView.FILTERS, the same list that
                // names the rows, so the filter applied is the one whose name was tapped.
                v.setOnClickListener(view -> magicEditor.setFilter(FilterView.FILTERS.get(getBindingAdapterPosition())));
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pe_item_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The row's label is the list entry itself.
            holder.name.setText(FilterView.FILTERS.get(position));
        }

        @Override
        public int getItemCount() {
            return FilterView.FILTERS.size();
        }
    }
}
