/*
 * Shows a photo list that the adapter never owns: the count, thumbnail, selection test and click
 * action are all callbacks into the caller. The caller's list and selection stay the single
 * source, and the adapter only reads them when a cell is bound. A tap reports the cell's position
 * to onClick and then rebinds that cell, so its mark follows whatever the callback changed.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.IntSupplier;

import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

/** The pickers' photo grid: a pe_item_photo cell a photo, marked when selected; a tap goes to onClick. */
class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    private final IntSupplier count;
    private final IntFunction<Bitmap> thumbnail;
    private final IntPredicate isSelected;
    private final IntConsumer onClick;

    PhotoGridAdapter(IntSupplier count, IntFunction<Bitmap> thumbnail, IntPredicate isSelected, IntConsumer onClick) {
        this.count = count;
        this.thumbnail = thumbnail;
        this.isSelected = isSelected;
        this.onClick = onClick;
    }

    /** A quarter-size thumbnail of the photo, from its Uri, else from its file path (null when neither reads). */
    static Bitmap thumbnail(Context context, Uri uri, String path) {
        // inSampleSize 4 decodes every fourth pixel in each direction. A 4000 x 3000 photo comes
        // back near 1000 x 750 and takes about a sixteenth of the memory. Any exception while
        // opening or reading the Uri falls back to decoding the path.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 4;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return path != null ? BitmapFactory.decodeFile(path, o) : null;
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View mark;

        Holder(View v) {
            super(v);
            image = v.findViewById(ViewIdResources.iv_photo);
            mark = v.findViewById(ViewIdResources.image_view_selected);
            v.setOnClickListener(view -> {
                // Rebinding right after the callback makes the selection mark show the new state
                // at once. The position is read at tap time, so it follows any moves in the list.
                onClick.accept(getBindingAdapterPosition());
                notifyItemChanged(getBindingAdapterPosition());
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pe_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The thumbnail is decoded anew each time a cell is bound, because the adapter keeps no
        // cache.
        holder.image.setImageBitmap(thumbnail.apply(position));
        holder.mark.setVisibility(isSelected.test(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return count.getAsInt();
    }
}
