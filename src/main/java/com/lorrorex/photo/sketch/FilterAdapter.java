/*
 * Binds a list of ViewState entries to filter thumbnails in a RecyclerView and tracks which one is
 * selected. An entry whose getIndex() is -1 becomes a divider row with no bound views, and any
 * other index picks its icon and tint from FilterResources. The isVisible flag marks the selected
 * row, and isEnabled shows the favorite badge everywhere except position 0. A tap on an unselected
 * thumbnail moves the visible flag from selectedIndex to the tapped row, refreshes both rows and
 * reports the filter index and position to the listener.
 */
package com.lorrorex.photo.sketch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import filter.FilterResources;
import app.state.ViewState;

import com.lorrorex.photo.sketch.photo.activity.ImageActivity;

import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.NullSafeClickEffectListener;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder>
{
	public interface OnFilterChangedListener
	{
		public void onFilterChanged(int filterIndex, int position);
	}
	
	/**
	 * Divider holders leave every view field null, and only item-layout holders fill them.
	 */
	class FilterViewHolder extends RecyclerView.ViewHolder
	{
		public FilterViewHolder(View itemView)
		{
			super(itemView);
		}

		ImageView thumbImage;
		FrameLayout rootLayout;
		FrameLayout selectedLayout;
		FrameLayout favoriteLayout;
		View selectedBackground;
	}

	private Context context;
	private LayoutInflater inflater;
	private OnFilterChangedListener listener;
	private List<ViewState> filters;
	private int selectedIndex = 0;

	/**
	 * The context must be an Activity, because each bound click listener casts it to one.
	 */
	public FilterAdapter(Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	@Override
	public void onBindViewHolder(FilterViewHolder holder, final int position)
	{
		// Skipping index -1 matches onCreateViewHolder, which fills no views for divider holders.
		if (filters.get(position).getIndex() != -1) {
			holder.thumbImage.setImageResource(FilterResources.getIconRes(filters.get(position).getIndex()));
			if (filters.get(position).isVisible()) {
				holder.selectedLayout.setVisibility(View.VISIBLE);
				holder.selectedBackground.setBackgroundColor(context.getResources().getColor(FilterResources.getColorRes(filters.get(position).getIndex())));
				holder.selectedBackground.setAlpha(0.7f);
			} else {
				holder.selectedLayout.setVisibility(View.GONE);
			}

			if (filters.get(position).isEnabled() && position != 0) {
				holder.favoriteLayout.setVisibility(View.VISIBLE);
			} else {
				holder.favoriteLayout.setVisibility(View.GONE);
			}

			holder.rootLayout.setOnClickListener(new NullSafeClickEffectListener((Activity) context) {
				@Override
				public void onEffectClick(View view) {
					AppLogger.instance.log("not the status: " + ImageActivity.sChanged);
					// position is the value captured when this row was bound. A tap is ignored
					// when there is no listener, on a divider, or on the row that is already
					// selected.
					if (listener != null && filters.get(position).getIndex() != -1 && position != selectedIndex
							&& !filters.get(position).isVisible()) {
						// The flags change before notifyItemChanged so that rebinding both rows
						// reads the new state. For example, with selectedIndex 0 and a tap at 3,
						// row 0 loses its overlay, row 3 gains it, and selectedIndex becomes 3.
						filters.get(selectedIndex).setVisible(false);
						filters.get(position).setVisible(true);
						notifyItemChanged(selectedIndex);
						notifyItemChanged(position);
						selectedIndex = position;
						listener.onFilterChanged(filters.get(position).getIndex(), position);
					}
				}
			});
		}
	}

	@Override
	public FilterViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType)
	{
		View layout;
		FilterViewHolder holder = null;
		if (viewType == -1) {
			layout = inflater.inflate(R.layout.filter_division_layout, parent, false);
			holder = new FilterViewHolder(layout);
		} else {
			layout = inflater.inflate(R.layout.filter_item_layout, parent, false);
			holder = new FilterViewHolder(layout);
			holder.thumbImage = layout.findViewById(R.id.filter_thumb_image);
			holder.rootLayout = layout.findViewById(R.id.filter_root);
			holder.selectedLayout = layout.findViewById(R.id.filter_thumb_selected);
			holder.favoriteLayout = layout.findViewById(R.id.filter_thumb_favorite_layout);
			holder.selectedBackground = layout.findViewById(R.id.filter_thumb_selected_bg);
		}
		return holder;
	}

	@Override
	public int getItemCount()
	{
		return filters.size();
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// The filter index doubles as the view type, so -1 gets the divider layout and every other
		// value gets the item layout.
		return filters.get(position).getIndex();
	}
	
	/**
	 * Must be called before the RecyclerView asks for items, because getItemCount reads this list
	 * directly. The caller's list is kept as is, so later edits to it need a notify call.
	 */
	public void setFilters(List<ViewState> mfilters)
	{
		this.filters = mfilters;
		this.notifyDataSetChanged();
	}

	/**
	 * Stores the index only. The caller must also set the matching ViewState visible, because a
	 * tap clears the flag of whatever entry this index points at.
	 */
	public void setSelectedIndex(int index)
	{
		this.selectedIndex = index;
	}

	public void setOnFilterChangedListener(OnFilterChangedListener listener)
	{
		this.listener = listener;
	}
}
