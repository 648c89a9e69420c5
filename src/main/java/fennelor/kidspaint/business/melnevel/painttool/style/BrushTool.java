/*
 * Draws each stroke twice along the same path: first a wide white outline with a solid blur halo,
 * then a narrower colored core on top. The core color is fixed at each touch-down, and it is
 * random when the chosen color is zero.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

class BrushTool extends PaintStyle {

	private Paint innerPaint;

	public BrushTool(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(null);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

		innerPaint = new Paint();
		innerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		innerPaint.setAntiAlias(true);
		innerPaint.setStrokeCap(Paint.Cap.ROUND);
		innerPaint.setDither(true);
		innerPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void draw() {
		// Blur radius is half the stroke width, kept at least 1 so the mask filter always gets a
		// positive radius; width 10 gives blur 5 and a core 7.5 wide.
		float blur = width / 2.f;
		if (blur < 1)
			blur = 1;

		paint.setColor(Color.WHITE);
		paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.SOLID));
		paint.setStrokeWidth(width);
		innerPaint.setStrokeWidth(width * 3 / 4);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, innerPaint);
	}

    @Override
    public void touchDown(float x, float y) {
        super.touchDown(x, y);

        if (color==0) innerPaint.setColor(randomColor());
        else innerPaint.setColor(color);
    }

}
