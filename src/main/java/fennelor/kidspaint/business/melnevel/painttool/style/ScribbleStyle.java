/*
 * Sprays a cloud of dots around each point the stroke reaches by tilting random short vectors and
 * projecting them onto the canvas. No points are kept, so redraw draws nothing.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ScribbleStyle extends PaintStyle {
	float angleA;
	float angleB;
	float radius;
	private float prevX, prevY;

	int count = 50;

	public ScribbleStyle(Context context, View view, Canvas canvas) {
		super(view, canvas);
		paint.setStyle(Paint.Style.STROKE);
	}

	// 在(x, y)周围随机投影出一圈小圆点
	private void scribble(float x, float y) {
		// 该数值越小，圆点越小
		float dotRadius = 1;

		// With angleA, angleB and radius at 0, distance is 100, depth is 1 and there is no shift,
		// so each dot lands about 100 × a Gaussian of spread 0.2 from (x, y), mostly within 40
		// pixels.
		float distance = 100 + radius * 2;

		float x0 = (float) (Math.sin(angleA) * Math.sin(angleB));
		float y0 = (float) (-Math.cos(angleA) * Math.sin(angleB));
		float depth = (float) Math.cos(angleB);
		// Skips a cloud tilted almost edge-on, where dividing by depth or z1 would give huge
		// offsets.
		if (depth < 0.05)
			return;

		float darkness = distance / depth;
		for (int i = 0; i < count; i++) {
			double x1, y1, z1;

			// 水平
			double turnAngle = random.nextDouble() * Math.PI * 2;
			// 随机法向量倾斜度
			double skewAngle = random.nextGaussian() * 0.2;

			x1 = Math.cos(turnAngle) * skewAngle;
			y1 = Math.sin(turnAngle) * skewAngle;
			z1 = 1;

			// 绕x轴旋转
			{
				double y2, z2;
				y2 = Math.cos(angleB) * y1 - Math.sin(angleB) * z1;
				z2 = Math.sin(angleB) * y1 + Math.cos(angleB) * z1;
				y1 = y2;
				z1 = z2;
			}

			if (z1 < 0.05) {
				continue;
			}

			// 绕z轴旋转并投影
			double scale = (float) (distance / z1);
			prevX = (float) ((Math.cos(angleA) * x1 - Math.sin(angleA) * y1) * scale);
			prevY = (float) (scale * (Math.sin(angleA) * x1 + Math.cos(angleA) * y1));
			canvas.drawCircle(prevX + x - x0 * darkness, prevY + y - y0 * darkness, dotRadius, paint);
		}

		prevX = x;
		prevY = y;
	}

	@Override
	public void redraw() {
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);

		prevX = x;
		prevY = y;

		// width here has already been halved by super.touchDown and is truncated to whole pixels.
		paint.setStrokeWidth((int) width);
	}

	@Override
	public void draw() {
		scribble(lastX, lastY);
	}

}
