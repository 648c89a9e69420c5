/*
 * Strokes the touch path embossed and with rounded corners, colored through a shader that is
 * rebuilt on each touch down from one color chosen per instance.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class EmbossStyle extends PaintStyle {
	private int m_color;

	public EmbossStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		// This index, from 0 to 2, is passed to colorForIndex and kept for the life of the
		// instance.
		m_color = random.nextInt(3);
		float[] direction = new float[] { 10.0f, 10.0f, 10.0f };
		EmbossMaskFilter filter = new EmbossMaskFilter(direction, 0.7f, 1, 3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setMaskFilter(filter);
		CornerPathEffect c = new CornerPathEffect(10);
		paint.setPathEffect(c);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		int[] colors = new int[] { colorForIndex(m_color), colorForIndex(m_color), colorForIndex(m_color)};
		// All three stops are the same color, so the gradient paints one flat color that replaces
		// the paint's own color.
		Shader s = new LinearGradient(0, 0, 100, 100, colors, null, Shader.TileMode.REPEAT);
		paint.setShader(s);
	}
}
