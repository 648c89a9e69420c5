/*
 * Feeds a MenuBuilder's items to a ListView, building rows in code instead of inflating layouts. A
 * visible item shows as an icon-and-title row and a hidden one as a zero-height spacer. Both views
 * are made together in one ViewHolder and tagged with it, so a recycled view of either kind leads
 * back to the same holder. getItemViewType and getViewTypeCount tell the list these two kinds
 * apart.
 */
package com.cysano.menus;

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

import com.cysano.GameEngine;

public final class MenuAdapter extends BaseAdapter {
	public class ViewHolder {
		public ImageView icon;
		public LinearLayout row;
		public View spacer;
		public TextView title;
		private ViewHolder() {
		}
	}
	protected Context context;
	protected ViewHolder holder;
	protected MenuBuilder menu;
	public MenuAdapter(final MenuBuilder menuBuilder, final Context ctx) {
		context = ctx;
		menu = menuBuilder;
	}
	private ViewHolder createViewHolder() {
		final ViewHolder holder = new ViewHolder();
		holder.spacer = new View(context);
		// The spacer starts at 0x0; getView later sets its width to the parent's and keeps its
		// height at 0.
		AbsListView.LayoutParams lp2 = new AbsListView.LayoutParams(0, 0);
		holder.spacer.setLayoutParams(lp2);
		holder.spacer.setTag(holder);
		holder.row = new LinearLayout(context);
		holder.row.setOrientation(LinearLayout.HORIZONTAL);
		lp2 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		holder.row.setLayoutParams(lp2);		
		holder.row.setTag(holder);		
		holder.icon = new ImageView(context);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The icon is a 36x36 square in density-scaled units, with margins of 2 at the sides and 4
		// above and below.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)GameEngine.scaleDensity(36), (int)GameEngine.scaleDensity(36));		
		lp.setMargins((int)GameEngine.scaleDensity(2), (int)GameEngine.scaleDensity(4), (int)GameEngine.scaleDensity(2), (int)GameEngine.scaleDensity(4));
		holder.row.addView(holder.icon, lp);
		holder.title = new TextView(context);
		holder.title.setGravity(Gravity.CENTER_VERTICAL);
		holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins((int)GameEngine.scaleDensity(10), (int)GameEngine.scaleDensity(4), (int)GameEngine.scaleDensity(10), (int)GameEngine.scaleDensity(4));
		holder.row.addView(holder.title, lp);
		return holder;
	}
	@Override
	public MenuItem2 getItem(int position) {
		return menu.getItem(position);
	}
	@Override
	public int getCount() {
		return menu.size();
	}
	@Override
	public int getItemViewType(int position) {
		// Hidden items are type 1 and visible ones type 0, so the list only offers a recycled view
		// of the same kind as the one being shown.
		return !menu.getItem(position).isVisible() ? 1 : 0;
	}
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder holder;
		if(convertView == null) {
			holder = createViewHolder();
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		final MenuItem2 menuItem = menu.getItem(position);
		// When the item is null nothing is set and convertView is returned as it came in.
		if(menuItem != null) {
			if(menuItem.isVisible()) {
				holder.title.setText(menuItem.title);
				holder.icon.setImageDrawable(menuItem.icon);
				convertView = holder.row;
			} else {
				convertView = holder.spacer;
			}
			convertView.getLayoutParams().width = parent.getWidth();
			// Height 0 makes a hidden item take no space while it keeps its position in the list.
			convertView.getLayoutParams().height = (menuItem.isVisible() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
		}		
    	return convertView;
    }
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if items before it shift.
        return position;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
