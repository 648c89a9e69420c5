/*
 * Binds a list of works to small cards built in code, with a picture and a name, and reports a tap
 * on a card to one optional listener. The host fills the list with setData, which copies the
 * entries and redraws everything. A tap does nothing while no listener is set.
 */
package com.galratia.ui.exhibition;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galratia.common.model.KaCommonModels;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.ClickListener;
import util.ToastUtils;
import util.WorkFormatter;

/**
 * The recommended works under a work's detail: picture and name; a tap opens the work.
 */
public class WorkListAdapter2 extends RecyclerView.Adapter<WorkListAdapter2.Holder> {

    public interface OnWorkClickListener {
        void onWorkClick(KaCommonModels.WorkItem item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View card, ImageView image, TextView name) {
            super(card);
            this.image = image;
            this.name = name;
        }
    }

    private final Activity activity;
    /**
     * Owned copy of the works shown; it changes only through setData.
     */
    private final List<KaCommonModels.WorkItem> items = new ArrayList<>();
    private OnWorkClickListener listener;

    public WorkListAdapter2(Activity activity) {
        this.activity = activity;
    }

    public void setOnWorkClickListener(OnWorkClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list, then redraws all cards; a null list leaves it empty.
     */
    public void setData(List<KaCommonModels.WorkItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = ToastUtils.dpToPx(activity, 6);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad);
        // The card is a direct child of the RecyclerView, so it needs RecyclerView.LayoutParams;
        // it fills the width and wraps its height.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is 100dp tall across the card's full width and centre-cropped, so pictures of
        // any shape fill the same box.
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(activity, 100)));
        TextView name = new TextView(activity);
        name.setSingleLine(true);
        card.addView(name);
        return new Holder(card, image, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KaCommonModels.WorkItem item = items.get(position);
        holder.name.setText(WorkFormatter.getName(item));
        Glide.with(activity).load(item.thumbUrl).placeholder(R.drawable.ka_bg_card_purple).into(holder.image);
        // Set on each bind because holders are recycled; the closure captures the item bound now,
        // so a tap reports the work currently shown.
        holder.itemView.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onWorkClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
