/*
 * Binds a list of artwork groups to rows built in code. Each row has a header with the group's
 * title and item count plus an action link, followed by a horizontal strip of thumbnails loaded
 * from local files. The host must supply a PathPart, which receives a thumbnail tap, an empty
 * group's action or a non-empty group's action. The host replaces all groups with setData.
 */
package com.galratia.ui.submit.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import artwork.ArtworkGroup;
import artwork.ArtworkItem;
import fennelor.kidspaint.R;
import fennelor.kidspaint.common.ClickListener;
import util.ThemeColors;
import util.ToastUtils;

/**
 * The album's drawing types, one row each: the type's title with 查看全部, then its newest works; a type with no
 * work offers 去画一幅 instead.
 */
public class DanceTypes extends RecyclerView.Adapter<DanceTypes.Holder> {
    /**
     * The number of thumbnails shown per row; the group's remaining items are reached only through
     * the header action.
     */
    private static final int PREVIEW_COUNT = 6;

    /**
     * Required callback; the adapter calls it without a null check.
     */
    public interface PathPart {
        void onItemClick(ArtworkItem entry);

        void onFolderClick(ArtworkGroup group);

        void onViewAllClick(ArtworkGroup group);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView viewAll;
        final LinearLayout works;

        Holder(View row, TextView title, TextView viewAll, LinearLayout works) {
            super(row);
            this.title = title;
            this.viewAll = viewAll;
            this.works = works;
        }
    }

    private final Activity activity;
    private final PathPart listener;
    private final List<ArtworkGroup> groups = new ArrayList<>();

    public DanceTypes(Activity activity, PathPart listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The list must not be null, since addAll would throw; every row is redrawn.
     */
    public void setData(List<ArtworkGroup> list) {
        groups.clear();
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = ToastUtils.dpToPx(activity, 8);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        // The row is a direct child of the RecyclerView, so it takes RecyclerView.LayoutParams.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setTextSize(17);
        title.setTextColor(ThemeColors.normalTextColor);
        // Weight 1 with zero width lets the title take the header's free space and pushes the
        // action link to the right edge.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView viewAll = new TextView(activity);
        viewAll.setTextColor(ThemeColors.selectedTextColor);
        header.addView(viewAll);
        row.addView(header);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        LinearLayout works = new LinearLayout(activity);
        scroll.addView(works);
        row.addView(scroll);
        return new Holder(row, title, viewAll, works);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ArtworkGroup group = groups.get(position);
        // The count uses full-width parentheses: a group titled "Cats" with 3 items reads
        // "Cats（3）".
        holder.title.setText(group.title + "（" + group.items.size() + "）");
        // Captured once per bind, so the click below calls onFolderClick for an empty group and
        // onViewAllClick otherwise, matching the link's text.
        boolean empty = group.items.isEmpty();
        holder.viewAll.setText(empty ? "去画一幅" : "查看全部");
        holder.viewAll.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                if (empty) {
                    listener.onFolderClick(group);
                } else {
                    listener.onViewAllClick(group);
                }
            }
        });
        // Rows are recycled, so the previous group's thumbnails must be removed before new ones
        // are added, or they would accumulate.
        holder.works.removeAllViews();
        int size = ToastUtils.dpToPx(activity, 96);
        int margin = ToastUtils.dpToPx(activity, 6);
        // Takes the first min(6, size) items in list order: a group of 10 shows 6 thumbnails, a
        // group of 2 shows 2.
        for (int i = 0; i < Math.min(PREVIEW_COUNT, group.items.size()); i++) {
            ArtworkItem item = group.items.get(i);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each thumbnail is a 96dp square with a 6dp gap on its right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            // Glide loads the image from the item's file path on the device.
            Glide.with(activity).load(new File(item.path)).placeholder(R.drawable.ka_bg_card_purple).into(image);
            image.setOnClickListener(new ClickListener(activity) {
                @Override
                public void onViewClick(View v) {
                    listener.onItemClick(item);
                }
            });
            holder.works.addView(image, params);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
