/*
 * Binds a list of works to cards built in code and forwards each card's three taps (detail, vote,
 * share) to one optional WorkClickListener. The host fills the list with setItems. When a vote
 * succeeds, it calls updateItem with the position it received in onVote, which bumps that item's
 * count and rebinds that card alone. Taps are ignored while no listener is set.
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
import util.ThemeColors;
import util.ToastUtils;
import util.WorkFormatter;

/**
 * Works as cards (picture, name, flower count) with a flower (vote) and a share button; a tap on the card opens
 * the work.
 */
public class WorkListAdapter extends RecyclerView.Adapter<WorkListAdapter.Holder> {

    /**
     * The host implements this; position in onVote is the card's adapter position at tap time and
     * is meant to be passed back to updateItem.
     */
    public interface WorkClickListener {
        void onDetail(KaCommonModels.WorkItem item);

        void onVote(KaCommonModels.WorkItem item, int position);

        void onShare(KaCommonModels.WorkItem item);
    }

    /**
     * Keeps references to the card's child views so binding needs no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView flowers;
        final TextView vote;
        final TextView share;

        Holder(LinearLayout card, ImageView image, TextView name, TextView flowers, TextView vote, TextView share) {
            super(card);
            this.image = image;
            this.name = name;
            this.flowers = flowers;
            this.vote = vote;
            this.share = share;
        }
    }

    private final Activity activity;
    /**
     * The adapter's own list: setItems copies entries into it, so the caller's list object can
     * change without affecting the adapter.
     */
    private final List<KaCommonModels.WorkItem> items = new ArrayList<>();
    private WorkClickListener listener;

    public WorkListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setWorkClickListener(WorkClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all items and redraws every card; a null list just empties the adapter.
     */
    public void setItems(List<KaCommonModels.WorkItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** A vote for the item went through: one flower more. */
    public void updateItem(int position) {
        // Out-of-range positions are ignored, including the -1 that getBindingAdapterPosition
        // returns for a card no longer bound.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Changes the shared item object in place, so the new count is what onBindViewHolder
        // formats on the rebind notifyItemChanged triggers.
        items.get(position).validVoteCount++;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = ToastUtils.dpToPx(activity, 6);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad);
        // RecyclerView.LayoutParams are needed because the card is a direct child of the
        // RecyclerView.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtils.dpToPx(activity, 110)));
        TextView name = new TextView(activity);
        name.setTextColor(ThemeColors.normalTextColor);
        name.setSingleLine(true);
        card.addView(name);
        TextView flowers = new TextView(activity);
        card.addView(flowers);
        LinearLayout actions = new LinearLayout(activity);
        TextView vote = new TextView(activity);
        vote.setText("送小红花");
        // The extra right padding (twice the card padding) keeps the share button apart from the
        // vote button.
        vote.setPadding(0, pad, pad * 2, pad);
        TextView share = new TextView(activity);
        share.setText("分享");
        share.setPadding(0, pad, 0, pad);
        actions.addView(vote);
        actions.addView(share);
        card.addView(actions);
        return new Holder(card, image, name, flowers, vote, share);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KaCommonModels.WorkItem item = items.get(position);
        holder.name.setText(WorkFormatter.getName(item));
        holder.flowers.setText(WorkFormatter.formatFlowerCount(item.validVoteCount));
        Glide.with(activity).load(item.thumbUrl).placeholder(R.drawable.ka_bg_card_purple).into(holder.image);
        // Listeners are set on every bind because holders are reused; each closure captures the
        // item bound at that moment.
        holder.itemView.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onDetail(item);
                }
            }
        });
        holder.vote.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    // The position is read when the vote is tapped, not at bind time, so it
                    // follows moves made since the card was bound.
                    listener.onVote(item, holder.getBindingAdapterPosition());
                }
            }
        });
        holder.share.setOnClickListener(new ClickListener(activity) {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onShare(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
