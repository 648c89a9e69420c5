/*
 * Shows issued awards as cards and hands a card's revoke tap to the registered listener. setItems
 * copies the given list and redraws all rows. onBindViewHolder builds each card from its item: a
 * title of award and work name, and a two-line detail text.
 */
package com.galratia.admin.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galratia.admin.model.KaAdminModels;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;

/**
 * Issued awards, one card each, with a 回收 (revoke) button.
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.Holder> {

    /**
     * Receives the award whose revoke button was tapped.
     */
    public interface OnRevokeListener {
        void onRevoke(KaAdminModels.IssuedAwardItem item);
    }

    private final Context context;
    private final List<KaAdminModels.IssuedAwardItem> items = new ArrayList<>();
    /**
     * May stay null; a revoke tap is then ignored.
     */
    private OnRevokeListener onRevokeListener;

    public RewardAdapter(Context context) {
        this.context = context;
    }

    public void setOnRevokeListener(OnRevokeListener onRevokeListener) {
        this.onRevokeListener = onRevokeListener;
    }

    /**
     * Copies the elements; null empties the list.
     */
    public void setItems(List<KaAdminModels.IssuedAwardItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ka_admin_item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KaAdminModels.IssuedAwardItem item = items.get(position);
        // An empty work name gets the placeholder; awardName is used as is.
        holder.name.setText(item.awardName + " · " + (TextUtils.isEmpty(item.workName) ? "未命名作品" : item.workName));
        // VIP days appear only when above zero, e.g. vipDays 30 adds " · 30天会员". The grant time
        // goes on a second line, with the placeholder when empty.
        holder.meta.setText("作品ID：" + item.workId + " · " + UiHelper.orPlaceholder(item.ageGroupName)
                + (item.vipDays > 0 ? " · " + item.vipDays + "天会员" : "")
                + "\n发放时间：" + UiHelper.orPlaceholder(item.grantedAt));
        // The click captures this item and is set again on each bind, so a recycled card revokes
        // the award it now shows.
        holder.revoke.setOnClickListener(v -> {
            if (onRevokeListener != null) {
                onRevokeListener.onRevoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the card's views, looked up once per inflated layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView meta;
        final TextView revoke;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            meta = view.findViewById(R.id.tvMeta);
            revoke = view.findViewById(R.id.btnRevoke);
        }
    }
}
