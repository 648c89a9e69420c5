/*
 * Binds a list of local artwork files to full-width 140dp images and reports a tapped item to the
 * listener given at construction. The host can replace the whole list with setItems or insert a
 * batch with addItems. The listener is called without a null check, so one must be supplied.
 */
package com.galratia.ui.submit.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import artwork.ArtworkItem;
import fennelor.kidspaint.R;
import fennelor.kidspaint.common.ClickListener;
import util.ToastUtils;

/**
 * The works of one album type as pictures; a tap picks one.
 */
public class FigurePart extends RecyclerView.Adapter<FigurePart.Holder> {

    public interface OnArtworkClick {
        void onArtworkClick(ArtworkItem entry);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    private final Activity activity;
    private final OnArtworkClick listener;
    /**
     * The adapter's own list, changed only by setItems and addItems.
     */
    private final List<ArtworkItem> items = new ArrayList<>();

    public FigurePart(Activity activity, OnArtworkClick listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A null list would throw in addAll; every row is redrawn.
     */
    public void setItems(List<ArtworkItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts at position, which must lie in 0..size or List.addAll throws. Only the inserted
     * range is notified, so existing rows are not rebound: with 5 items, addItems(5, three)
     * appends them at positions 5 to 7.
     */
    public void addItems(int position, List<ArtworkItem> list) {
        items.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image view is the row itself, a direct child of the RecyclerView, so it takes
        // RecyclerView.LayoutParams.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(activity, 140)));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ArtworkItem item = items.get(position);
        Glide.with(activity).load(new File(item.path)).placeholder(R.drawable.ka_bg_card_purple).into(holder.image);
        // Reset on each bind because holders are reused; the closure reports the item bound now.
        holder.image.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                listener.onArtworkClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
