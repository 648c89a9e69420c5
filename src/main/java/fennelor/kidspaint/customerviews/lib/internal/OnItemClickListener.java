package fennelor.kidspaint.customerviews.lib.internal;

import android.view.View;

/**
 * Called when an item of a {@link PLA_AdapterView} is tapped.
 */
public interface OnItemClickListener {
	void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
