/*
 * Binds class entries to grid cells that show an image and a description. Tapping a cell opens
 * SearchListActivity with that class's id and description. Items sit in one list owned by the
 * adapter and change only through replaceItems, which resets the whole list, or addItemsAt, which
 * inserts with a range notification.
 */
package fennelor.kidspaint.business.newsimpledraw.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.newsimpledraw.model.ClassesMain;
import fennelor.kidspaint.business.newsimpledraw.searchlist.SearchListActivity;

/**
 * Adapter for classes list items
 */
public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ItemViewHolder> {
    /**
     * Owned by the adapter. Callers' lists are copied in, not stored.
     */
    private final List<ClassesMain> items = new ArrayList<>();
    private final Context context;

    public ClassesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inserts at a position clamped to 0..size, so -3 becomes 0 and 20 on a list of 8 becomes 8,
     * an append. A null or empty list changes nothing and sends no notification.
     */
    public void addItemsAt(int position, List<ClassesMain> list) {
        if (list == null || list.isEmpty()) return;
        int safePos = Math.max(0, Math.min(position, items.size()));
        items.addAll(safePos, list);
        notifyItemRangeInserted(safePos, list.size());
    }

    /**
     * Count of held items, the same number getItemCount reports.
     */
    public int countItems() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.nsd_classes_item_rv_water_fall, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final ClassesMain classesMain = items.get(position);
        String title = classesMain.getDesc();
        holder.title.setText(title);

        String imageUrl = classesMain.getImageUrl();

        // Glide falls back to the placeholder drawable when the image can't be loaded
        holder.image.setVisibility(View.VISIBLE);
        // The description also serves as the image's accessibility label.
        holder.image.setContentDescription(title);

        Glide.with(holder.image)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(holder.image);

        // The listener holds this position's entry, so a tap passes that entry's id and
        // description to SearchListActivity.startWithTypeIdAndTitle.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchListActivity.startWithTypeIdAndTitle(context, classesMain.getId(), classesMain.getDesc());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Clears and refills the list. Null or empty input leaves it empty, and a full data-set change
     * is signalled in every case.
     */
    public void replaceItems(List<ClassesMain> list) {
        items.clear();
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the image, title and clickable card of one inflated item layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        CardView root;

        public ItemViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_item_water_fall);
            title = itemView.findViewById(R.id.titleTv);

            root = itemView.findViewById(R.id.rootLayout);
        }
    }
}
