/*
 * Shows stickers from paths supplied by a StickerSource listener. Each path is decoded with
 * BitmapLoader on bind and the bitmap handed to Glide for display. A tap decodes the tapped
 * sticker again and passes its position and bitmap to the listener. The path list is read once in
 * the constructor, and getItemCount uses its current size.
 */
package app.colorlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.imaging.StickerSource;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;
import app.imaging.BitmapLoader;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Context context;
    public List<String> paths;
    public StickerSelectListener listener;
    public int itemSize;

    public StickerAdapter(Context context, StickerSource.StickerSourceListener data, int size, StickerSelectListener listener) {
        this.context = context;
        // Kept by reference, so the count and the lookups follow whatever that list holds later.
        this.paths = data.getPaths();
        this.itemSize = size;
        this.listener = listener;
    }

    public interface StickerSelectListener {
        void onStickerSelected(int index, Bitmap stickerBm);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public StickerViewHolder(View v) {
            super(v);
            image = v.findViewById(ViewIdResources.image_view_item_sticker);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bitmap given to the listener is a fresh decode on each tap, separate from the
            // one shown in the row.
            listener.onStickerSelected(getAbsoluteAdapterPosition(),
                BitmapLoader.loadBitmap(paths.get(getAbsoluteAdapterPosition()))
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        // Decoding runs inside onBindViewHolder, which RecyclerView calls on the main thread, for
        // every row that comes into view; Glide only displays the decoded bitmap.
        Bitmap bm = BitmapLoader.loadBitmap(paths.get(position));
        Glide.with(context).load(bm).into(holder.image);
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup ViewGroup, int position) {
        // Inflates with the adapter's stored context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(LayoutResources.pe_item_sticker, ViewGroup, false);
        return new StickerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
