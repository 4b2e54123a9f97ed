/*
 * Shows picture paths loaded through Glide and puts a border on the row at selectedPosition.
 * setItems copies the given paths into the adapter's own list and refreshes every row; setFiles,
 * getFiles and setOnItemClickListener just forward to setItems, getItems and setListener. A tap
 * moves the selection and rebinds only the old and new rows. It then calls the DripCallback with
 * the view and position, and if that callback is also an OnNeonClickListener, passes the tapped
 * path too.
 */
package app.colorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import app.drip.DripCallback;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

public class NeonAdapter extends RecyclerView.Adapter<NeonAdapter.NeonViewHolder> {

    public int selectedPosition = 0;

    public DripCallback listener;
    /**
     * getItems returns this live list, so edits made through it skip any notify.
     */
    private List<String> items = new ArrayList<>();
    Context context;

    public NeonAdapter(Context context) {
        this.context = context;
    }

    public NeonAdapter() {
    }

    /** A screen that takes the picked picture's path (the neon screen). */
    public interface OnNeonClickListener extends DripCallback {
        void onNeonClick(String path);
    }

    public void setFiles(List<String> files) {
        setItems(files);
    }

    public List<String> getFiles() {
        return getItems();
    }

    public void setOnItemClickListener(DripCallback listener) {
        setListener(listener);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        // Clearing first and then copying means the caller's list is not kept; later changes to it
        // do not reach the adapter.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NeonViewHolder holder, int position) {
        holder.border.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        String path = items.get(position);
        ((RequestBuilder) Glide.with(holder.itemView).load(path).centerCrop()).into(holder.image);
    }

    @NonNull
    @Override
    public NeonViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pe_item_neon, parent, false);
        return new NeonViewHolder(v);
    }

    public void setListener(DripCallback listener) {
        this.listener = listener;
    }

    public class NeonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        View border;

        NeonViewHolder(View v) {
            super(v);
            image = v.findViewById(ViewIdResources.imageViewItem1);
            border = v.findViewById(ViewIdResources.selectedBorder);
            v.setTag(v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int previousPosition = selectedPosition;
            selectedPosition = getAbsoluteAdapterPosition();
            // Only two rows are rebound, the one losing the border and the one gaining it; for
            // example, selection 2 and a tap on 5 rebind rows 2 and 5, and tapping the selected
            // row rebinds it twice.
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);

            listener.onItemSelected(v, getAbsoluteAdapterPosition());
            // The path callback is optional: a plain DripCallback gets only the view and position.
            if (listener instanceof OnNeonClickListener) {
                ((OnNeonClickListener) listener).onNeonClick(items.get(getAbsoluteAdapterPosition()));
            }
        }
    }
}
