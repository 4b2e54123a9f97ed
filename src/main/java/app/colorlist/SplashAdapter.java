/*
 * Builds the splash frame list from the zipped "frame" assets. It keeps paths that contain
 * "image_frame_", looks each frame name up in a fixed map of preview icons, and skips frames with
 * no icon. For each kept frame the constructor loads the frame bitmap and its matching
 * "image_mask_" bitmap and pairs them in a DualBitmapDrawable. Rows show only the small icon. A
 * tap clamps and stores selectedIndex, hands that item's pair to the listener and rebinds all
 * rows. getFirstFrame gives the pair at index 0, or null when nothing loaded.
 */
package app.colorlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.ZipAssets;
import app.editor.DualBitmapDrawable;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;
import app.imaging.BitmapLoader;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.SplashViewHolder> {

    public interface SplashSelectListener {
        void onSplashSelected(DualBitmapDrawable pair);
    }

    /**
     * resourceId is the icon drawn in the row; pair holds the full bitmaps handed to the listener
     * when the row is tapped.
     */
    class SplashItem {
        DualBitmapDrawable pair;
        int resourceId;

        SplashItem(DualBitmapDrawable pair, int id) {
            this.pair = pair;
            resourceId = id;
        }
    }

    /**
     * 0 by default, so the first row is bordered until a tap.
     */
    public int selectedIndex;

    public List<SplashItem> items = new ArrayList<>();
    public SplashSelectListener listener;

    public SplashAdapter(Context context, SplashSelectListener listener) {
        this.listener = listener;

        List<String> allFiles = ZipAssets.listZipPaths(context, "frame");
        List<String> filtered = new ArrayList<>();
        for (String file : allFiles) {
            // A substring test rather than a prefix test, so the text may appear anywhere in the
            // path.
            if (file.contains("image_frame_")) {
                filtered.add(file);
            }
        }

        // For example "frame/image_frame_3.webp" gives "image_frame_3.webp" after the last slash
        // and "image_frame_3." once "webp" is removed, which is a map key; replace removes every
        // "webp" in the name, not only the extension.
        for (String file : filtered) {
            // File name without the extension, keeping the trailing dot used by the map keys
            String name = file.substring(file.lastIndexOf("/") + 1).replace("webp", "");

            Integer iconId = -1;
            try {
                 // getFrameMap builds a fresh 31-entry map on every call, so once per frame; a
                 // name missing from the map yields null and the frame is skipped, as is an entry
                 // of -1.
                 iconId = getFrameMap().get(name);
                 if (iconId == null || iconId == -1) continue;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // The mask path swaps every "image_frame_" in the path for "image_mask_", so
            // ".../image_frame_3.webp" pairs with ".../image_mask_3.webp"; both bitmaps are loaded
            // for every frame on the thread that builds the adapter.
            Bitmap alphaMask = BitmapLoader.loadBitmap(file.replace("image_frame_", "image_mask_"));
            Bitmap content = BitmapLoader.loadBitmap(file);

            // The mask comes first and the frame content second in this constructor call.
            DualBitmapDrawable dual = new DualBitmapDrawable(alphaMask, content);
            items.add(new SplashItem(dual, iconId));
        }
    }

    class SplashViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundedImageView image;
        View selectedBorder;

        public SplashViewHolder(View v) {
            super(v);
            image = v.findViewById(ViewIdResources.round_image_view_splash_item);
            selectedBorder = v.findViewById(ViewIdResources.view_selected);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedIndex = getAbsoluteAdapterPosition();
            // Clamping maps NO_POSITION (-1) to 0 and any position past the end to the last index,
            // so items.get stays in range whenever items is not empty.
            if (selectedIndex < 0) selectedIndex = 0;
            if (selectedIndex >= items.size()) selectedIndex = items.size() - 1;

            listener.onSplashSelected(items.get(selectedIndex).pair);
            // The whole list is rebound so the old row hides its border and the new one shows it.
            notifyDataSetChanged();
        }
    }

    /**
     * Keys end with the dot left after the extension text is removed in the constructor; values
     * are the preview icons shown in the rows.
     */
    private HashMap<String, Integer> getFrameMap() {
        HashMap<String, Integer> records = new HashMap<>();
        records.put("image_frame_1.", DrawableResIds.pe_icon_splash_1);
        records.put("image_frame_2.", DrawableResIds.pe_icon_splash_2);
        records.put("image_frame_3.", DrawableResIds.pe_icon_splash_3);
        records.put("image_frame_4.", DrawableResIds.pe_icon_splash_4);
        records.put("image_frame_5.", DrawableResIds.pe_icon_splash_5);
        records.put("image_frame_6.", DrawableResIds.pe_icon_splash_6);
        records.put("image_frame_7.", DrawableResIds.pe_icon_splash_7);
        records.put("image_frame_8.", DrawableResIds.pe_icon_splash_8);
        records.put("image_frame_9.", DrawableResIds.pe_icon_splash_9);
        records.put("image_frame_10.", DrawableResIds.pe_icon_splash_10);
        records.put("image_frame_11.", DrawableResIds.pe_icon_splash_11);
        records.put("image_frame_12.", DrawableResIds.pe_icon_splash_12);
        records.put("image_frame_13.", DrawableResIds.pe_icon_splash_13);
        records.put("image_frame_14.", DrawableResIds.pe_icon_splash_14);
        records.put("image_frame_15.", DrawableResIds.pe_icon_splash_15);
        records.put("image_frame_16.", DrawableResIds.pe_icon_splash_16);
        records.put("image_frame_17.", DrawableResIds.pe_icon_splash_17);
        records.put("image_frame_18.", DrawableResIds.pe_icon_splash_18);
        records.put("image_frame_19.", DrawableResIds.pe_icon_splash_19);
        records.put("image_frame_20.", DrawableResIds.pe_icon_splash_20);
        records.put("image_frame_21.", DrawableResIds.pe_icon_splash_21);
        records.put("image_frame_22.", DrawableResIds.pe_icon_splash_22);
        records.put("image_frame_23.", DrawableResIds.pe_icon_splash_23);
        records.put("image_frame_24.", DrawableResIds.pe_icon_splash_24);
        records.put("image_frame_25.", DrawableResIds.pe_icon_splash_25);
        records.put("image_frame_26.", DrawableResIds.pe_icon_splash_26);
        records.put("image_frame_27.", DrawableResIds.pe_icon_splash_27);
        records.put("image_frame_28.", DrawableResIds.pe_icon_splash_28);
        records.put("image_frame_29.", DrawableResIds.pe_icon_splash_29);
        records.put("image_frame_30.", DrawableResIds.pe_icon_splash_30);
        records.put("image_frame_31.", DrawableResIds.pe_icon_splash_31);

        return records;
    }

    public DualBitmapDrawable getFirstFrame() {
        if( items.size() == 0) {
            // Callers must handle null, which comes back when no frame both matched the filter and
            // had an icon.
            return null;
        } else {
            return items.get(0).pair;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SplashViewHolder holder, int position) {
        // The row shows the small icon only; the loaded bitmaps in pair are not drawn here.
        holder.image.setImageResource(items.get(position).resourceId);

        if(selectedIndex == position) {
            holder.selectedBorder.setVisibility(View.VISIBLE);
        } else {
            holder.selectedBorder.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SplashViewHolder onCreateViewHolder(@NonNull ViewGroup ViewGroup, int position) {
        View v = LayoutInflater.from(ViewGroup.getContext()).inflate(LayoutResources.pe_item_splash, ViewGroup, false);
        return new SplashViewHolder(v);
    }
}
