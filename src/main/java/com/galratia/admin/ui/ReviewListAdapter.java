/*
 * Binds a list of works to review cards and routes each card's taps to a replaceable action
 * listener. The owner feeds it through setItems, setStatus, setMultiSelect and setSelectedIds.
 * Each of these copies or stores its input and redraws every row. onBindViewHolder then reads that
 * shared state to pick the status line and which of the approve, reject and feature buttons show.
 * Clicks pass the bound item, not its position, to the listener.
 */
package com.galratia.admin.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galratia.common.model.KaCommonModels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import fennelor.kidspaint.R;

/**
 * Works of one review tab. Each card offers the actions of its status (pending: approve and reject; approved:
 * feature and reject; rejected: approve); in multi-select the card shows whether it is picked and its buttons hide.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.Holder> {

    /** Card actions; override the ones wanted. */
    public static class SimpleItemActionListener {
        /**
         * Every action defaults to doing nothing, so a subclass only overrides the taps it
         * handles.
         */
        public void onApprove(KaCommonModels.WorkItem item) {
        }

        public void onReject(KaCommonModels.WorkItem item) {
        }

        public void onFeature(KaCommonModels.WorkItem item) {
        }

        public void onOpen(KaCommonModels.WorkItem item) {
        }
    }

    private final Context context;
    private final List<KaCommonModels.WorkItem> items = new ArrayList<>();
    /**
     * Ids picked in multi-select, kept in insertion order; binding only asks whether an id is
     * contained.
     */
    private final Set<Long> selectedIds = new LinkedHashSet<>();
    /**
     * Starts as a no-op listener, so taps do nothing until setItemActionListener replaces it.
     */
    private SimpleItemActionListener listener = new SimpleItemActionListener();
    /**
     * Tab status that decides which buttons show; null makes each card use its own reviewStatus
     * instead.
     */
    private Integer status;
    private boolean multiSelect;

    public ReviewListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws every card, since the visible buttons depend on this value.
     */
    public void setStatus(Integer status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public void setItemActionListener(SimpleItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements, so later changes to the caller's list don't reach the adapter; null
     * leaves it empty.
     */
    public void setItems(List<KaCommonModels.WorkItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Read-only view of the live list: it reflects later setItems calls and can't be changed
     * through it.
     */
    public List<KaCommonModels.WorkItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /** A copy of the ids; null clears it. */
    public void setSelectedIds(Set<Long> ids) {
        selectedIds.clear();
        if (ids != null) {
            selectedIds.addAll(ids);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ka_admin_item_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KaCommonModels.WorkItem item = items.get(position);
        // Button choice follows this value, while the status line below follows the item's own
        // reviewStatus. For status 1: approve is hidden, and reject and feature show. For 0:
        // approve and reject show. For 2: only approve shows.
        int shownStatus = status == null ? item.reviewStatus : status;
        holder.name.setText(TextUtils.isEmpty(item.workName) ? "未命名作品" : item.workName);
        if (multiSelect) {
            // In multi-select the status line shows whether the card is picked instead of its
            // review status; a card is picked when its id is in selectedIds.
            holder.status.setText(selectedIds.contains(item.id) ? "☑ 已选" : "☐ 未选");
        } else {
            holder.status.setText(UiHelper.reviewStatusText(item.reviewStatus));
        }
        // An empty age group or category gets the placeholder text; device ids longer than 10
        // characters are cut to their first and last four around an ellipsis.
        holder.meta.setText(UiHelper.orPlaceholder(item.ageGroupName) + " · " + UiHelper.orPlaceholder(item.categoryName)
                + " · " + UiHelper.formatDeviceId(item.ownerDeviceId));
        holder.vote.setText("小红花 " + item.validVoteCount + " · 分享 " + item.shareCount
                + (item.featuredStatus == 1 ? " · 精选" : ""));
        holder.remark.setText(TextUtils.isEmpty(item.reviewRemark) ? "" : "审核备注：" + item.reviewRemark);
        // Multi-select hides all three buttons whatever the status.
        holder.approve.setVisibility(!multiSelect && shownStatus != 1 ? View.VISIBLE : View.GONE);
        holder.reject.setVisibility(!multiSelect && shownStatus != 2 ? View.VISIBLE : View.GONE);
        holder.feature.setVisibility(!multiSelect && shownStatus == 1 ? View.VISIBLE : View.GONE);
        // The feature button toggles: when featuredStatus is 1 its label offers to unfeature.
        holder.feature.setText(item.featuredStatus == 1 ? "取消精选" : "推荐精选");
        // Without a thumbnail URL the card background is set, so a recycled holder doesn't keep
        // the previous work's picture.
        if (!TextUtils.isEmpty(item.thumbUrl)) {
            Glide.with(context).load(item.thumbUrl).centerCrop().into(holder.thumb);
        } else {
            holder.thumb.setImageResource(R.drawable.ka_admin_bg_card);
        }
        // Listeners are set again on every bind and capture this item, so a recycled holder never
        // acts on the work it showed before.
        holder.itemView.setOnClickListener(v -> listener.onOpen(item));
        holder.approve.setOnClickListener(v -> listener.onApprove(item));
        holder.reject.setOnClickListener(v -> listener.onReject(item));
        holder.feature.setOnClickListener(v -> listener.onFeature(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the card's views, looked up once per inflated layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView status;
        final TextView meta;
        final TextView vote;
        final TextView remark;
        final TextView approve;
        final TextView reject;
        final TextView feature;

        Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.ivThumb);
            name = view.findViewById(R.id.tvName);
            status = view.findViewById(R.id.tvStatus);
            meta = view.findViewById(R.id.tvMeta);
            vote = view.findViewById(R.id.tvVote);
            remark = view.findViewById(R.id.tvRemark);
            approve = view.findViewById(R.id.btnApprove);
            reject = view.findViewById(R.id.btnReject);
            feature = view.findViewById(R.id.btnFeature);
        }
    }
}
