/*
 * Draws the touch path as leaf shapes repeated by a PathDashPathEffect. setWidth must run before
 * draw, because it builds the leaf and stores twice the given width.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.view.View;

public class WaveDashBrush extends PaintStyle {

	private Path dashPath;
	private int dashOffset;

	/**
	 * Another path dash brush, using a taller leaf-shaped dash at twice the
	 * given width.
	 */
	public WaveDashBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
	}

	private void buildDashPath(float width) {
		// The cast happens before the division, so this is integer division. After setWidth(5),
		// width is 10 and w is 5, which gives a 10-pixel leaf curving toward a height of 10,
		// advanced 20 pixels per dash.
		int w = (int) width / 2;
		dashPath = new Path();
		dashPath.moveTo(0, 0);
		dashPath.cubicTo(0, 0, w, w * 2, w * 2, 0);
		dashPath.cubicTo(w * 2, 0, w, -w * 2, 0, 0);
	}

	@Override
	public void draw() {
		// dashes advance by twice the brush width
		PathDashPathEffect ppe = new PathDashPathEffect(dashPath,
				super.width * 2, dashOffset,
				PathDashPathEffect.Style.ROTATE);
		paint.setPathEffect(ppe);
		dashOffset = (int) (dashOffset + super.width * 2);
		canvas.drawPath(path, paint);
	}

	@Override
	public void setWidth(float width) {
		super.width = width * 2;
		buildDashPath(super.width);
	}
}
