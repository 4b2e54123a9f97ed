/*
 * Supplies icon tabs for a RecyclerTabLayout bound to a ViewPager, one tab per pager page. Each
 * tab shows the drawable from the map entry keyed by its position. Tapping a tab moves the pager
 * to the matching page, and binding marks the tab at the indicator position as selected.
 */
package uk.co.peldaria.photo.camera.pics.adapter;

import app.imaging.StickerSource;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources4.ViewIdResources;
import app.resources4.LayoutResources;

import java.util.Map;

public class StickersTabAdapter extends RecyclerTabLayout.Adapter<StickersTabAdapter.StickerViewHolder> {

    private final Context context;
    /**
     * Field initializers run after the super(pager) call, so getViewPager() here already refers to
     * the pager given to the constructor.
     */
    private final PagerAdapter pagerAdapter = getViewPager().getAdapter();
    private final String category;
    /**
     * Keyed by tab position, matching the index passed to onBindViewHolder.
     */
    private final Map<Integer, StickerSource.StickerSourceListener> stickers;

    public StickersTabAdapter(Context context, ViewPager pager, Map<Integer, StickerSource.StickerSourceListener> stickers, String category) {
        super(pager);
        this.context = context;
        this.category = category;
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        // Mirrors the pager's page count so tab positions and page indexes line up.
        return pagerAdapter.getCount();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int i) {
        Log.d("StickersTabAdapter", "onBindViewHolder: category: " + category + "i: " + i);
        StickerSource.StickerSourceListener sticker = stickers.get(i);
        // A position with no map entry leaves the image unset.
        if (sticker != null)
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, sticker.getDrawableRes()));
        holder.imageView.setSelected(i == getCurrentIndicatorPosition());
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pe_item_tab_sticker, parent, false));
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIdResources.image);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // Because tab and page counts match, the adapter position is used directly as the page
            // index.
            getViewPager().setCurrentItem(getAbsoluteAdapterPosition());
        }
    }
}
