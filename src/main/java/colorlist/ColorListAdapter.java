/*
 * Shows the home items in a RecyclerView using whatever row layout the caller passes in. Each
 * holder finds its four views by id once, and every bind fills them from the item at that
 * position. The layout must therefore contain icon, tv_title, selected_card_view and textView, or
 * binding fails on a null view. The list is held by reference, so the caller must call notify
 * methods after changing it.
 */
package colorlist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resid.IdRes;
import app.resources4.ViewIdResources;
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity.HomeItem;

/**
 * The home grid: one tile per item (icon, title, its background colour and an optional "new"
 * badge); a tap hands the item to the click consumer.
 */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.Holder> {
    private final List<HomeItem> items;
    private final int layoutRes;
    private final Consumer<HomeItem> onClick;

    public ColorListAdapter(List<HomeItem> items, int layoutRes, Consumer<HomeItem> onClick) {
        this.items = items;
        this.layoutRes = layoutRes;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.titleRes);
        // Color.parseColor throws IllegalArgumentException for a malformed hex string, so every
        // item's colorHex must be valid.
        holder.card.setBackgroundColor(Color.parseColor(item.colorHex));
        holder.badge.setVisibility(item.badge ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled row always reports its current
        // item.
        holder.itemView.setOnClickListener(v -> onClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final View card;
        final View badge;

        Holder(View v) {
            super(v);
            icon = v.findViewById(ViewIdResources.icon);
            title = v.findViewById(ViewIdResources.tv_title);
            card = v.findViewById(IdRes.selected_card_view);
            badge = v.findViewById(IdRes.textView);
        }
    }
}
