package fennelor.kidspaint;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The category titles of the older picture pages ("icon id==title"), the picked one highlighted;
 * a tap marks it and hands it to {@link #onTitleClick}.
 */
abstract class CategoryTitleAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> titles;
	private int selectedIndex = 0;

	CategoryTitleAdapter(Context context, List<String> titles) {
		this.context = context;
		this.titles = titles;
	}

	/** Shows the category at index (its pictures are loaded by the caller). */
	abstract void onTitleClick(int position);

	void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			row.setGravity(Gravity.CENTER);
			row.setTextColor(Color.BLACK);
			row.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
		}
		String title = titles.get(position);
		row.setText(title.substring(title.indexOf("==") < 0 ? 0 : title.indexOf("==") + 2));
		row.setBackgroundColor(position == selectedIndex ? Color.parseColor("#FFE082") : Color.TRANSPARENT);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedIndex = position;
				onTitleClick(position);
				notifyDataSetChanged();
			}
		});
		return row;
	}
}
