/*
 * Draws each stroke as a blurred outer line with a narrower, square-capped core over it. The core
 * color is picked at random once, when the tool is built, and stays for the tool's lifetime.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

class GlowLineTool extends PaintStyle {

    private Paint innerPaint;

	public GlowLineTool(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(null);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

		innerPaint = new Paint();
        innerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setAntiAlias(true);
        innerPaint.setStrokeCap(Paint.Cap.SQUARE);
        innerPaint.setDither(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(randomColor());

	}

	@Override
	public void draw() {
		// Blur is half the width and the core is four fifths of it, so width 10 gives blur 5 and
		// an 8-wide core.
		float blur = width / 2.f;
		paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.SOLID));
		paint.setStrokeWidth(width);
		innerPaint.setStrokeWidth(width * 4 / 5);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, innerPaint);
	}

}
