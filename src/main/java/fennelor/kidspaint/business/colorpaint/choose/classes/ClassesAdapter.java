/*
 * Binds a list of ClassesMain category entries into grid cards that show a title and an image
 * loaded with Glide, and opens a detail screen when a card is tapped. The list is filled all at
 * once by replaceItems or in part by insertItems, and each change is reported to the RecyclerView
 * so that cells rebind. On bind, one click listener is shared by the card, image and title of a
 * cell. On recycle, the image load and the listeners are cleared so that a reused cell keeps
 * nothing from its earlier item.
 */
package fennelor.kidspaint.business.colorpaint.choose.classes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.colorpaint.choose.model.ClassesMain;
import fennelor.kidspaint.business.colorpaint.choose.paintlist.SamePaintListActivity;
import fennelor.kidspaint.business.colorpaint.choose.searchlist.SearchListActivity;
import fennelor.kidspaint.common.ClickEffectListener;

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ItemViewHolder> {

    /**
     * Holds the card root, image and title views, found once for each inflated cell, so binding
     * needs no further lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView root;
        ImageView image;
        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_water_fall);
            title = itemView.findViewById(R.id.titleTv);
            root = itemView.findViewById(R.id.rootLayout);

        }
    }

    private final Context context;
    /**
     * Above zero, a tap opens SamePaintListActivity with this value; at zero or below, a tap opens
     * SearchListActivity with the category title instead.
     */
    private final int paintMode;
    private final List<ClassesMain> classes = new ArrayList<>();

    public ClassesAdapter(Context context, int paintMode) {
        this.context = context;
        this.paintMode = paintMode;
        // Stable ids let RecyclerView match cells to items through getItemId across full data
        // changes.
        setHasStableIds(true);
    }

    private void onItemClicked(ClassesMain type, View bt) {
        openDetail(type);
    }

    private void openDetail(ClassesMain type) {
        if (type == null) return;
        if (paintMode > 0) {
            SamePaintListActivity.startByTypeId(context, type.getId(), paintMode);
        } else {
            SearchListActivity.startByTypeAndTitle(context, type.getId(), type.getDesc());
        }
    }

    public void insertItems(int pos, List<ClassesMain> newClasses) {
        if (newClasses == null || newClasses.isEmpty()) return;

        // Clamps the position into the list's range so addAll never gets an out-of-range index:
        // with 4 items, pos -3 inserts at 0 and pos 99 appends at 4.
        int insertPos = Math.max(0, Math.min(pos, classes.size()));
        classes.addAll(insertPos, newClasses);
        notifyItemRangeInserted(insertPos, newClasses.size());
    }

    public int getCount() {
        return classes.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ClassesMain type = classes.get(position);
        if (type == null) return;

        holder.title.setText(type.getDesc());

        // 默认始终按可见状态绑定。
        holder.image.setVisibility(View.VISIBLE);

        String url = type.getImageUrl();
        // A null or blank URL cancels any Glide load still pending on this recycled view, so that
        // load cannot later overwrite the default picture set here.
        if (url == null || url.trim().isEmpty()) {
            try {
                Glide.with(holder.image).clear(holder.image);
            } catch (Throwable ignored) {
            }
            holder.image.setImageResource(R.drawable.default_picture);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            Glide.with(holder.image)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerInside()
                    .placeholder(R.drawable.default_picture)
                    .error(R.drawable.default_picture)
                    .into(holder.image);
        }

        View.OnClickListener listener;
        // Activities get the ClickEffectListener wrapper, which takes an Activity; other contexts
        // get a plain listener. Both end in openDetail for this item.
        if (context instanceof Activity) {
            listener = new ClickEffectListener((Activity) context) {
                @Override
                public void onEffectClick(View v) {
                    openDetail(type);
                }
            };
        } else {
            listener = v -> onItemClicked(type, v);
        }

        holder.root.setOnClickListener(listener);
        holder.image.setOnClickListener(listener);
        holder.title.setOnClickListener(listener);

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.nsd_classes_item_rv_water_fall, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return classes != null ? classes.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= classes.size()) return RecyclerView.NO_ID;
        ClassesMain type = classes.get(position);
        // For example, an item with id 12 yields 12, while a null item or an id of 0 yields NO_ID.
        return (type != null && type.getId() > 0) ? (long) type.getId() : RecyclerView.NO_ID;
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // Cancels the image request and drops the drawable so the cell shows nothing stale
            // before it is rebound; the listeners are removed because they capture the old item.
            Glide.with(holder.image.getContext()).clear(holder.image);
        } catch (Throwable ignored) {
        }
        holder.image.setImageDrawable(null);
        holder.root.setOnClickListener(null);
        holder.image.setOnClickListener(null);
        holder.title.setOnClickListener(null);
    }

    public void replaceItems(List<ClassesMain> items) {
        // The given items are copied into the adapter's own list, so later changes to the caller's
        // list don't reach it; a null or empty argument leaves the grid empty.
        classes.clear();
        if (items != null && !items.isEmpty()) classes.addAll(items);
        notifyDataSetChanged();
    }

}
