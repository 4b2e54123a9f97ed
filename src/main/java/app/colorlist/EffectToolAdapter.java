/*
 * Shows a fixed menu of five effect tools, each row a label and an icon, and reports the
 * EffectType of the tapped tool to the listener. The constructor fills items in display order.
 * onBindViewHolder copies the label and icon onto the row. Each holder wires its click to the
 * wrapper layout once, and the handler maps the tapped position back to an item's type.
 */
package app.colorlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import effects.EffectType;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;
import app.tool.EffectToolItem;

import java.util.ArrayList;
import java.util.List;

public class EffectToolAdapter extends RecyclerView.Adapter<EffectToolAdapter.ToolViewHolder> {

    /**
     * Index in this list is the on-screen position, so the click handler's lookup depends on it
     * matching what was bound.
     */
    public List<EffectToolItem> items = new ArrayList<>();
    public ToolSelectListener listener;

    public interface ToolSelectListener {
        void onToolSelected(EffectType type);
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        RelativeLayout wrapper;
        TextView label;

        ToolViewHolder(View v) {
            super(v);
            icon    = v.findViewById(ViewIdResources.image_view_adjust_icon);
            label   = v.findViewById(ViewIdResources.text_view_adjust_name);
            wrapper = v.findViewById(ViewIdResources.linear_layout_wrapper_adjust);
            // Only the wrapper takes the click, so a touch on the row outside it does nothing; the
            // listener is set once per holder and reads the position at tap time, not at bind
            // time.
            wrapper.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // getLayoutPosition is the position as last laid out, which equals the adapter
            // position while items is left unchanged.
            listener.onToolSelected(items.get(getLayoutPosition()).type);
        }
    }

    public EffectToolAdapter(ToolSelectListener listener) {
        this.listener = listener;

        // The order of these five adds is the order on screen; for example, tapping the third row
        // sends EffectType.BALDNESS.
        items.add(new EffectToolItem("Stickers", DrawableResIds.ic_stickers_menu, EffectType.STICKER));
        items.add(new EffectToolItem("Style Maker", DrawableResIds.n_ic_style_maker, EffectType.STYLE_MAKER));
        items.add(new EffectToolItem("Baldness", DrawableResIds.n_ic_baldness, EffectType.BALDNESS));
        items.add(new EffectToolItem("Makeup", DrawableResIds.n_ic_make_up, EffectType.MAKE_UP));
        items.add(new EffectToolItem("Carmodif", DrawableResIds.n_ic_carmodif_garage, EffectType.CARMODIF));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        EffectToolItem item = items.get(position);
        holder.label.setText(item.label);
        holder.icon.setImageResource(item.iconResId);
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup ViewGroup, int position) {
        View v = LayoutInflater.from(ViewGroup.getContext())
                               .inflate(LayoutResources.pe_item_effet_tool, ViewGroup, false);
        return new ToolViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
