/*
 * A RecyclerView adapter over its own copy of the plan list, with one wrap-content card per plan.
 * setPlans replaces the data and setSelectedPlanId marks one plan. Both redraw every card, and the
 * card whose plan id equals the selected id is highlighted and set selected. A tap on a card
 * reports its plan to whichever listener is set at that moment.
 */
package com.renriren.book.parent;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renriren.book.network.dto.BookVipPlanOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.ItemVipPlanBinding;

/**
 * The parent centre's VIP plan list (ParentCenterActivity names it AquariumStore): one item_vip_plan
 * card per plan in the horizontal list; the selected plan's card is highlighted and a tap reports
 * the plan. Prices are in fen.
 */
public class AquariumStore extends RecyclerView.Adapter<AquariumStore.PlanHolder> {

    public interface OnPlanClickListener {
        void onPlanClick(BookVipPlanOut plan);
    }

    /**
     * setPlans copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<BookVipPlanOut> plans = new ArrayList<>();
    @Nullable
    private Long selectedPlanId;
    @Nullable
    private OnPlanClickListener listener;

    public void setPlans(@Nullable List<BookVipPlanOut> list) {
        plans.clear();
        // A null list leaves the adapter empty.
        if (list != null) plans.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedPlanId(@Nullable Long id) {
        selectedPlanId = id;
        notifyDataSetChanged();
    }

    public void setOnPlanClickListener(@Nullable OnPlanClickListener l) {
        listener = l;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVipPlanBinding item = ItemVipPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Replaces the layout params so each card takes its content's width in the horizontal
        // list.
        item.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlanHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        BookVipPlanOut plan = plans.get(position);
        ItemVipPlanBinding item = holder.item;
        // A missing price counts as 0 fen; dividing by 100 gives yuan, so 1990 shows ￥19.90.
        int sale = plan.getSalePrice() != null ? plan.getSalePrice() : 0;
        int original = plan.getOriginalPrice() != null ? plan.getOriginalPrice() : 0;
        item.tvPlanName.setText(plan.getName());
        item.tvPlanPrice.setText(String.format("￥%.2f", sale / 100.0));
        // The original price shows only when it is above the sale price: 2990 against 1990 shows
        // 原价 ￥29.90, and equal prices show nothing.
        item.tvPlanPriceDesc.setText(original > sale ? String.format("原价 ￥%.2f", original / 100.0) : "");
        item.tvPlanTag.setText(plan.getDurationMonths() != null ? plan.getDurationMonths() + "个月" : "");
        item.tvPlanDesc.setText(plan.getDiscountDesc());
        // Only a bestFlag equal to 1 shows the badge; null or any other value hides it.
        item.tvBestFlag.setVisibility(Integer.valueOf(1).equals(plan.getBestFlag()) ? View.VISIBLE : View.GONE);
        // With no selection, no card is highlighted, not even one whose plan id is null.
        boolean selected = selectedPlanId != null && Objects.equals(selectedPlanId, plan.getId());
        item.getRoot().setSelected(selected);
        item.getRoot().setBackgroundColor(selected ? Color.parseColor("#FFFFE0B2") : Color.WHITE);
        // The lambda reads listener at tap time, so a listener set after binding still gets taps.
        item.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onPlanClick(plan);
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static final class PlanHolder extends RecyclerView.ViewHolder {
        final ItemVipPlanBinding item;

        PlanHolder(ItemVipPlanBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
