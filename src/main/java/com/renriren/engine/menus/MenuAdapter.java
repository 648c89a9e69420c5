/*
 * Supplies ListView entries for a MenuItemList, building row views in code. getView gets the
 * ItemViewHolder back from a recycled view's tag. For a visible item it fills the label and icon
 * and returns the row; for a hidden item it returns a zero-height spacer, so the item takes no
 * space. Two view types keep rows and spacers apart when the list recycles them.
 */
package com.renriren.engine.menus;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renriren.engine.Graphics;

final class MenuAdapter extends BaseAdapter {
    /**
     * One holder owns both views an item slot can show: the icon-and-label row and the empty
     * spacer.
     */
    private class ItemViewHolder {
        public LinearLayout row;
        public TextView label;
        public ImageView icon;
        public View spacer;
    }

    protected Context context;
    protected ItemViewHolder holder;
    protected MenuItemList menuItems;

    protected MenuAdapter(MenuItemList items, Context c) {
        context = c;
        menuItems = items;
    }

    /**
     * The spacer and the row both carry the holder as their tag, so getView can recover it from
     * whichever view comes back as convertView.
     */
    private ItemViewHolder createHolder() {
        ItemViewHolder holder = new ItemViewHolder();

        // Create placeholder for hidden items
        holder.spacer = new View(context);
        holder.spacer.setLayoutParams(
                new AbsListView.LayoutParams(0, 0));
        holder.spacer.setTag(holder);

        // Create item row
        holder.row = new LinearLayout(context);
        holder.row.setOrientation(LinearLayout.HORIZONTAL);
        holder.row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        holder.row.setTag(holder);

        // Create icon
        holder.icon = new ImageView(context);
        holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon takes 36dp plus 2dp on each side, 40dp of row width, and 44dp of height with
        // its 4dp top and bottom margins.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) Graphics.dpToPx(36), (int) Graphics.dpToPx(36));
        iconParams.setMargins((int) Graphics.dpToPx(2), (int) Graphics.dpToPx(4), (int) Graphics.dpToPx(2), (int) Graphics.dpToPx(4));
        holder.row.addView(holder.icon, iconParams);

        // Create label
        holder.label = new TextView(context);
        holder.label.setGravity(Gravity.CENTER_VERTICAL);
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The label fills the width left after the icon, inset 10dp on each side.
        labelParams.setMargins((int) Graphics.dpToPx(10), (int) Graphics.dpToPx(4), (int) Graphics.dpToPx(10), (int) Graphics.dpToPx(4));
        holder.row.addView(holder.label, labelParams);

        return holder;
    }

    @Override
    public MenuItem2 getItem(int position) {
        return menuItems.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Visible items are type 0 and hidden items type 1; getItemViewType must stay within 0..1
        // to match this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return menuItems.getItem(position).isVisible() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Make sure we have a valid (reset) view to work with
        ItemViewHolder holder;
        // A recycled view was built by createHolder in an earlier call, so its tag holds an
        // ItemViewHolder.
        if (convertView == null) {
            holder = createHolder();
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Ensure that we can obtain our menu item
        MenuItem2 item = menuItems.getItem(position);
        if (item != null) {
            // Visible items use the full row, hidden ones the zero-height placeholder
            if (item.isVisible()) {
                holder.label.setText(item.title);
                holder.icon.setImageDrawable(item.icon);
                convertView = holder.row;
            } else {
                convertView = holder.spacer;
            }
            // Set parameters for the current view
            convertView.getLayoutParams().width = parent.getWidth();
            convertView.getLayoutParams().height = item.isVisible() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }
}
