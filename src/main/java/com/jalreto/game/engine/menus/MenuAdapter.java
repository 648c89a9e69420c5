/*
 * Adapts a MenuItemList to a ListView, building every view in code. An enabled item shows as a row
 * with an icon and a label. A disabled item shows as a zero-height spacer, so it drops out of
 * sight while positions and ids stay the same. createRow builds both views at once and stores one
 * RowHolder as each view's tag, so getView can reuse either. getItemViewType keeps rows and
 * spacers in separate recycle pools.
 */
package com.jalreto.game.engine.menus;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.game.engine.GameEngine;

final class MenuAdapter extends BaseAdapter {
    /**
     * One holder owns a spacer and a row built together, so a recycled view of either kind leads
     * back to both.
     */
    private class RowHolder {
        public ImageView icon;
        public LinearLayout row;
        public View spacer;
        public TextView label;
    }

    protected RowHolder holder;
    protected MenuItemList items;
    protected Context context;

    protected MenuAdapter(MenuItemList i, Context c) {
        context = c;
        items = i;
    }

    private RowHolder createRow() {
        RowHolder holder = new RowHolder();

        // The spacer gets 0x0 list params at once, because getView later writes into its layout
        // params and needs them set.
        holder.spacer = new View(context);
        AbsListView.LayoutParams spacerParams = new AbsListView.LayoutParams(0, 0);
        holder.spacer.setLayoutParams(spacerParams);
        holder.spacer.setTag(holder);

        holder.row = new LinearLayout(context);
        holder.row.setOrientation(LinearLayout.HORIZONTAL);
        AbsListView.LayoutParams rowParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        holder.row.setLayoutParams(rowParams);
        holder.row.setTag(holder);

        holder.icon = new ImageView(context);
        holder.icon.setScaleType(ScaleType.FIT_CENTER);
        // Icons are 36dp square with 2dp side margins and 4dp top and bottom margins, converted by
        // GameEngine.dpToPx and cut to int.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) GameEngine.dpToPx(36), (int) GameEngine.dpToPx(36));
        iconParams.setMargins((int) GameEngine.dpToPx(2), (int) GameEngine.dpToPx(4), (int) GameEngine.dpToPx(2), (int) GameEngine.dpToPx(4));
        holder.row.addView(holder.icon, iconParams);

        holder.label = new TextView(context);
        holder.label.setGravity(Gravity.CENTER_VERTICAL);
        // Size is set in dp rather than sp, so the label does not follow the user's font scale.
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParams.setMargins((int) GameEngine.dpToPx(10), (int) GameEngine.dpToPx(4), (int) GameEngine.dpToPx(10), (int) GameEngine.dpToPx(4));
        holder.row.addView(holder.label, labelParams);

        return holder;
    }

    @Override
    public MenuItem2 getItem(int position) {
        return items.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2; // spacer or row
    }

    @Override
    public int getItemViewType(int position) {
        // Disabled items are type 1 and enabled ones type 0; both must stay below the count of 2
        // from getViewTypeCount.
        MenuItem2 item = items.getItem(position);
        if (!item.isEnabled()) {
            return 1; // spacer
        }
        return 0;
    }

    @Override
    public int getCount() {
        return items.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = createRow();
        } else {
            // A recycled view of either kind has the shared holder in its tag.
            holder = (RowHolder) convertView.getTag();
        }
        MenuItem2 item = items.getItem(position);
        if (item != null) {
            View v;
            if (item.isEnabled()) {
                holder.label.setText(item.title);
                holder.icon.setImageDrawable(item.icon);
                v = holder.row;
            } else {
                v = holder.spacer;
            }
            // The view is stretched to the parent's current width. Spacers get height 0, so with
            // three items and the middle one disabled, two rows show.
            v.getLayoutParams().width = parent.getWidth();
            v.getLayoutParams().height = item.isEnabled() ? android.widget.LinearLayout.LayoutParams.WRAP_CONTENT : 0;
            return v;
        }
        // For a null item the given convertView is returned unchanged.
        return convertView;
    }
}
