/*
 * Binds the shop items from Achievements.getUnlocked to rows inflated from the shoppingitem layout
 * for an AdapterView. getView reuses a recycled row through its ViewHolder tag, fills in the title
 * and description, and then chooses between two looks. An owned item shows the bag icon with the
 * price row hidden. A locked item shows the lock icon and its price, and shows its description
 * only when affordable. refresh resets Achievements, fetches the list again and notifies
 * observers.
 */
package com.jalreto.game.mousetrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.game.engine.GameEngine;

import java.util.ArrayList;

import fennelor.kidspaint.R;

public final class ShopAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ShopItem> items;

    /**
     * Caches a row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private class ViewHolder {
        public TextView descriptionView;
        public ImageView lockIcon;
        public View noSoldView;
        public TextView priceView;
        public TextView titleView;

        private ViewHolder() {
        }
    }

    public ShopAdapter() {
        this.context = GameEngine.getContext();
        this.items = Achievements.getUnlocked();
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public ShopItem getItem(int position) {
        return (ShopItem) this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    public void refresh() {
        Achievements.reset();
        this.items = Achievements.getUnlocked();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            view = this.inflater.inflate(R.layout.shoppingitem, null);
            holder = new ViewHolder();
            holder.noSoldView = view.findViewById(R.id.nosold);
            holder.lockIcon = (ImageView) view.findViewById(R.id.locked);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.priceView = (TextView) view.findViewById(R.id.price);
            holder.descriptionView = (TextView) view.findViewById(R.id.desc);
            view.setTag(holder);
        }
        ShopItem item = (ShopItem) this.items.get(position);
        holder.descriptionView.setText(item.getDescription());
        if (item.isUnlocked()) {
            holder.titleView.setText(item.getTitle());
            holder.lockIcon.setImageResource(R.drawable.bag);
            // 8 and 0 are View.GONE and View.VISIBLE. Both branches set the visibility of these
            // two views, so a recycled row never keeps the other item's state.
            holder.noSoldView.setVisibility(8);
            holder.descriptionView.setVisibility(0);
        } else {
            holder.titleView.setText(item.getTitle());
            holder.lockIcon.setImageResource(R.drawable.lock);
            holder.priceView.setText(String.valueOf(item.getPrice()));
            holder.noSoldView.setVisibility(0);
            // canAfford also returns true in debug mode, so the description shows for every locked
            // item then.
            holder.descriptionView.setVisibility(item.canAfford() ? 0 : 8);
        }
        return view;
    }
}
