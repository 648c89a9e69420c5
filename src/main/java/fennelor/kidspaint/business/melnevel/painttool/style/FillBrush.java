/*
 * Fills the area enclosed by the touch path.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class FillBrush extends PaintStyle {

	/**
	 * A basic fill brush.
	 */
	public FillBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.FILL);
		// SRC writes the paint's color and alpha straight over the pixels instead of blending with
		// them.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}
}
