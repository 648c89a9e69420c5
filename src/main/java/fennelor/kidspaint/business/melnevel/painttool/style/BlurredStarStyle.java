/*
 * Stamps stars along the path as StarDashStyle does, adding an outer blur whose radius is width as
 * it stands when the constructor runs.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.view.View;

public class BlurredStarStyle extends StarDashStyle {
	public BlurredStarStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		if (width > 0)
			paint.setMaskFilter(new BlurMaskFilter(width, BlurMaskFilter.Blur.OUTER));
	}
}
