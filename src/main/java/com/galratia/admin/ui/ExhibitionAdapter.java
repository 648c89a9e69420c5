/*
 * Shows the admin's exhibitions as cards from its own copy of the list, which setItems replaces as
 * a whole. Each bind writes the name with its code, a summary, a published or draft label, and a
 * publish or unpublish button text. It also wires the card and both buttons to the shared
 * ItemListener with the bound item. The listener is checked at click time, so it can be set before
 * or after the items.
 */
package com.galratia.admin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galratia.common.model.KaCommonModels;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;

/**
 * The admin's exhibition list: a card per exhibition with its phase and publish state; the card opens it, 编辑
 * edits it and the second button publishes or unpublishes it.
 */
public class ExhibitionAdapter extends RecyclerView.Adapter<ExhibitionAdapter.Holder> {

    public interface ItemListener {
        void onEdit(KaCommonModels.ExhibitionItem item);

        void onPreview(KaCommonModels.ExhibitionItem item);

        void onTogglePublish(KaCommonModels.ExhibitionItem item);
    }

    private final Context context;
    /**
     * The adapter's own list; setItems copies into it, so later changes to the caller's list do
     * not reach it.
     */
    private final List<KaCommonModels.ExhibitionItem> items = new ArrayList<>();
    private ItemListener itemListener;

    public ExhibitionAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null list clears the cards; notifyDataSetChanged redraws all of them.
     */
    public void setItems(List<KaCommonModels.ExhibitionItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ka_admin_item_exhibition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KaCommonModels.ExhibitionItem item = items.get(position);
        // Only 1 counts as published; any other value shows the draft label and the publish
        // action.
        boolean published = item.publishStatus == 1;
        holder.name.setText(item.exhibitionName + "（" + item.exhibitionCode + "）");
        holder.meta.setText(UiHelper.buildExhibitionSummary(item));
        holder.status.setText(published ? "已上架" : "草稿/未上架");
        holder.publish.setText(published ? "下架" : "上架");
        // Listeners are set again on each bind, because a recycled holder would otherwise still
        // report the item it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onPreview(item);
            }
        });
        holder.edit.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onEdit(item);
            }
        });
        holder.publish.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onTogglePublish(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView meta;
        final TextView status;
        final TextView edit;
        final TextView publish;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            meta = view.findViewById(R.id.tvMeta);
            status = view.findViewById(R.id.tvStatus);
            edit = view.findViewById(R.id.btnEdit);
            publish = view.findViewById(R.id.btnPublish);
        }
    }
}
