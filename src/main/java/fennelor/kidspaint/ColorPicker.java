package fennelor.kidspaint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fennelor.kidspaint.business.colorpaint.CCPPenColorAdapter;
import fennelor.kidspaint.common.BaseActivity;

/**
 * The row of colour pens of the older colouring page: one pen per colour of R.array.flow_colors in
 * the page's colors_recycler. A tapped pen's colour goes to the page (the listener, which the pen
 * adapter reaches through the activity).
 */
public class ColorPicker {

	public void attach(BaseActivity activity, CCPPenColorAdapter.ColorPickListener listener) {
		RecyclerView pens = (RecyclerView) activity.findViewById(R.id.colors_recycler);
		pens.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		String[] hexes = activity.getResources().getStringArray(R.array.flow_colors);
		ArrayList<Integer> colors = new ArrayList<Integer>();
		for (String hex : hexes) {
			colors.add(android.graphics.Color.parseColor(hex));
		}
		pens.setAdapter(new CCPPenColorAdapter(activity, colors, CCPPenColorAdapter.FrameType.PENSILS, 0, hexes));
	}
}
