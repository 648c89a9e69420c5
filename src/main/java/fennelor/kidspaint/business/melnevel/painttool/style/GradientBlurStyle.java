/*
 * Strokes the touch path through a repeating diagonal gradient and adds a solid blur around the
 * line. The gradient uses three shades that share a full-strength channel, fixed when the brush is
 * made, with fresh shades each stroke.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * 毛刷笔
 */
public class GradientBlurStyle extends PaintStyle {
	private int colorIndex = 0;
	
	/**
	 * 毛刷笔
	 */
	public GradientBlurStyle(View view,Canvas canvas) {
		super(view,canvas);
		paint.setStyle(Paint.Style.STROKE);
		colorIndex = random.nextInt(3);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		int [] colors = new int[]{colorForIndex(colorIndex),colorForIndex(colorIndex),colorForIndex(colorIndex)};
		LinearGradient linearGradient = new LinearGradient(0, 0, 100, 100, colors, null, Shader.TileMode.REPEAT);
		paint.setShader(linearGradient);
		// width is already halved by super.touchDown: the default 20 gives width 10 and blur 5,
		// floored at 1 so the radius stays positive.
		float blurWidth = width / 2;
		blurWidth = blurWidth < 1 ? 1 : blurWidth;
		paint.setMaskFilter(new BlurMaskFilter(blurWidth, BlurMaskFilter.Blur.SOLID));
	}
}
