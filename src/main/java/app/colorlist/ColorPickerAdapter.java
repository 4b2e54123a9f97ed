/*
 * Turns the palette from ColorPalette into colored squares and puts a mark on the square at
 * selectedIndex. The constructor parses the hex strings once into items. Binding paints each
 * square and shows or hides its mark. A tap stores the tapped position in selectedIndex, hands
 * that item to the listener, then rebinds every row so the mark moves. selectedIndex starts at 0,
 * so the first square is marked until a tap or setSelectedIndex changes it.
 */
package app.colorlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;
import app.util.ColorPalette;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorPickerViewHolder> {

    /**
     * Position of the marked square, 0 by default; the click handler, onBindViewHolder and
     * setSelectedIndex all read or write it.
     */
    public int selectedIndex;

    public List<ColorPickerItem> colors = new ArrayList<>();
    public ColorPickListener listener;

    private Context context;

    public ColorPickerAdapter(Context ctx, ColorPickListener listener) {
        context = ctx;
        this.listener = listener;

        List<String> hexes = ColorPalette.getColorHexes();
        // The bound stops two short of the palette size, so the last two hex strings never become
        // items; 10 hexes give indices 0 to 7, 8 squares, and a palette of 2 or fewer gives none.
        for(int i = 0 ; i < hexes.size() - 2; i++)
            colors.add(new ColorPickerItem(Color.parseColor(hexes.get(i)), true));
    }

    public class ColorPickerItem {
        public int color;
        /**
         * True means color is an ARGB value painted directly; false means onBindViewHolder treats
         * it as a drawable resource id. The constructor only creates true items.
         */
        public boolean isColor;
        ColorPickerItem(int color, boolean isColor) {
            this.color = color;
            this.isColor = isColor;
        }
    }

    public interface ColorPickListener {
        void onColorPicked(ColorPickerItem item);
    }


    class ColorPickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View square;
        ImageView selectedMark;
        public ConstraintLayout wrapper;

        public ColorPickerViewHolder(View v) {
            super(v);
            square = v.findViewById(ViewIdResources.square_view);
            selectedMark = v.findViewById(ViewIdResources.view_selected);
            wrapper = v.findViewById(ViewIdResources.constraint_layout_wrapper_square_view);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAbsoluteAdapterPosition();
            // NO_POSITION comes back while the holder is detached or an update is pending;
            // returning here keeps colors.get from receiving -1.
            if (position == RecyclerView.NO_POSITION) return;
            selectedIndex = position;
            listener.onColorPicked(colors.get(selectedIndex));
            // A full refresh is needed because the previously marked row is not remembered
            // separately and must lose its mark.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ColorPickerViewHolder holder, int position) {
        ColorPickerItem item = colors.get(position);

        if(item.isColor) {
            holder.square.setBackgroundColor(item.color);
        } else {
            holder.square.setBackgroundResource(item.color);
        }

        // Exactly one bound row matches selectedIndex, so at most one mark shows.
        if(selectedIndex == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ColorPickerViewHolder onCreateViewHolder(@NonNull ViewGroup ViewGroup, int position) {
        View v = LayoutInflater.from(ViewGroup.getContext()).inflate(LayoutResources.pe_item_color_text, ViewGroup, false);
        return new ColorPickerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setSelectedIndex(int position) {
        // Only stores the index, with no notify, so the caller must refresh the list for the mark
        // to move.
        selectedIndex = position;
    }
}
