/*
 * Stamps one bitmap along the stroke, scaled to the brush width and recoloured to a flat tint.
 * Stamps are spaced by roughly their own size, and their centres are kept for redraw. touchDown
 * skips super.touchDown, so width is used unhalved.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * 颜色笔
 */
public class SingleBitmapStyle extends PaintStyle {
	private Bitmap bitmap = null;
	private final float scale = 2.5f;
	private int tint = 0;
	private int halfWidth = 0;
	private ArrayList<Point> points = new ArrayList<Point>();

	public SingleBitmapStyle(Context context,View view, Canvas canvas) {
		super(view, canvas);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
	}

	@Override
	public void draw() {
		stamp(lastX, lastY);
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {//重新绘制
		for (int i = 0; i < points.size(); i++) {
			stamp(points.get(i).x, points.get(i).y);
		}
	}

	@Override
	public void touchDown(float x, float y) {
		halfWidth = (int) width / 2;
		if (color == 0) {
			tint = randomColor(); // 画笔随机颜色
		} else {
			tint = color; // 给画笔赋值
		}
		lastX = x;
		lastY = y;
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// Stamps overlap by halfWidth: with width 20 and a 100×200 bitmap, a new stamp needs dx ≥
		// 25 − 10 = 15 or dy ≥ 50 − 10 = 40. The bitmap must already be set before any move.
		if (dx >= width * scale * bitmap.getWidth() / bitmap.getHeight()- halfWidth
				|| dy >= width * scale - halfWidth) {
			lastX = x;
			lastY = y;
			draw();
			view.invalidate();
		}
	}

	@Override
	public void touchUp(float x, float y) {
		draw();
		view.invalidate();
	}

	/**
	 * 设置bitmap
	 */
	public void setBitmap(Bitmap bitmap) { 
		this.bitmap = bitmap;
	}

	//缩放、绘制bitmap
	private void stamp(float x, float y) {
		if (bitmap == null)
			return;

		// 染色
		LightingColorFilter filter = new LightingColorFilter(0, tint);
		paint.setColorFilter(filter);
		
		// The half-height is width × 2.5, and the half-width keeps the bitmap's aspect ratio.
		canvas.drawBitmap(bitmap, null, new Rect(
				(int) (x - width * scale * bitmap.getWidth() / bitmap.getHeight()),
				(int) (y - width * scale),
				(int) (x + width * scale * bitmap.getWidth() / bitmap.getHeight()),
				(int) (y + width * scale)), paint);
	}
}
