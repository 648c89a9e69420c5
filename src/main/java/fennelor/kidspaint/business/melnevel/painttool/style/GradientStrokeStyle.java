/*
 * Draws a smooth, round stroke colored through a shader built on each touch down from one color
 * index picked at random per instance.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class GradientStrokeStyle extends PaintStyle {

	private int m_color;

	public GradientStrokeStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// setFlags replaces every existing flag, so it has to come before the dither setting or it
		// would clear that setting.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		m_color = random.nextInt(3);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		// Three equal stops give a single flat color that takes the place of the paint's own
		// color.
		int[] colors = new int[] { colorForIndex(m_color), colorForIndex(m_color), colorForIndex(m_color)};
		Shader s = new LinearGradient(0, 0, 100, 100, colors, null, Shader.TileMode.REPEAT);
		paint.setShader(s);
	}
}
