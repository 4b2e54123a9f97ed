/*
 * Lists text shadow presets: each row's TextView gets its preset's shadow layer, and the row at
 * selectedPosition gets a black border while the rest get the plain one. A tap reports the view
 * and position to the optional listener, then moves selectedPosition and rebinds every row. The
 * list passed in is held by reference, so the caller's later edits show up after a notify.
 * getItemViewType returns the position, so each row is its own view type.
 */
package app.colorlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ShadowPresets.ShadowPreset;
import app.resources4.DrawableResIds;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    /**
     * Held as given, not copied; getItemCount and binding read whatever it holds at the time.
     */
    private final List<ShadowPreset> items;
    public FontSelectListener listener;

    public FontAdapter(List<ShadowPreset> items) {
        this.items = items;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        ConstraintLayout wrapper;

        FontViewHolder(View v) {
            super(v);
            text   = v.findViewById(ViewIdResources.text_view_font_item);
            wrapper = v.findViewById(ViewIdResources.constraint_layout_wrapper_font_item);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // A null listener is allowed and the selection still moves; when set, it is called
            // before selectedPosition changes, so it sees the old value in the adapter.
            if (listener != null) listener.onItemClick(v, position);
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int selectedPosition = 0;

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        ShadowPreset item = items.get(position);
        // Shadow layer arguments go in the order radius, dx, dy, color.
        holder.text.setShadowLayer(item.getRadius( ), item.getDx( ), item.getDy( ), item.getColor( ));

        // Unselected rows use pe_border_view and the selected row uses pe_border_black_view, so a
        // tap swaps two rows' borders after the full refresh.
        holder.wrapper.setBackground( selectedPosition != position
                                      ? ContextCompat.getDrawable( holder.itemView.getContext( ), DrawableResIds.pe_border_view )
                                      : ContextCompat.getDrawable( holder.itemView.getContext( ), DrawableResIds.pe_border_black_view ));
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup ViewGroup, int position) {
        View v = LayoutInflater.from(ViewGroup.getContext()).inflate(LayoutResources.pe_item_font, ViewGroup, false);
        return new FontViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface FontSelectListener {
        void onItemClick(View v, int position);
    }

    public void setListener(FontSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused at another position.
        // onCreateViewHolder receives this value in its parameter named position and ignores it,
        // inflating the same layout for every type.
        return position;
    }

    public void setSelectedPosition(int position) {
        // Stores the index without notifying; the caller must refresh for the border to move.
        this.selectedPosition = position;
    }
}
