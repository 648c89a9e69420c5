package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 变色辉光 (GLOWREVERSE): the glow of GlowLineTool with its colours swapped round: a glow in the
 * pen colour's opposite (RGB complement) around a core in the pen colour.
 */
class ReverseGlowStyle extends PaintStyle {

	private final Paint corePaint;

	public ReverseGlowStyle(View view, Canvas canvas) {
		super(view, canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(null);

		corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		corePaint.setStyle(Paint.Style.STROKE);
		corePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public void draw() {
		int c = paint.getColor();
		corePaint.setColor(c);
		paint.setColor(Color.argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c)));
		paint.setMaskFilter(new BlurMaskFilter(width / 2.f, BlurMaskFilter.Blur.SOLID));
		paint.setStrokeWidth(width);
		corePaint.setStrokeWidth(width * 3 / 5);
		canvas.drawPath(path, paint);
		canvas.drawPath(path, corePaint);
		paint.setColor(c);
	}
}
