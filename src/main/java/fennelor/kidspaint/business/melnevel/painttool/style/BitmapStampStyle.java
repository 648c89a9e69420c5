/*
 * Stamps one bitmap, drawn at random from the list given to setBitmaps, along a touch stroke. Each
 * stamp is tinted with the brush colour and can be tilted. A new stamp is made only after the
 * finger moves at least the last stamp's half-size on either axis. Every stamp centre is kept, so
 * redraw can repeat the stroke with fresh random sizes.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class BitmapStampStyle extends PaintStyle {
	private Bitmap bitmap = null;
	private int stampSize = 80;
	private int colorValue = 0;
	private boolean rotate = false;
	private ArrayList<Point> points = new ArrayList<Point>();

	public BitmapStampStyle(Context context,View view, Canvas canvas) {
		super(view, canvas);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
	}

	@Override
	public void draw() {
		stamp(lastX, lastY);
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {
		for (int i = 0; i < points.size(); i++) {
			stamp(points.get(i).x, points.get(i).y);
		}
	}

	@Override
	public void touchDown(float x, float y) {
		if (color == 0) {
			colorValue = randomColor(); // 画笔随机颜色
		} else {
			colorValue = color; // 给画笔赋值
		}
		lastX = x;
		lastY = y;
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		if (dx >= stampSize || dy >= stampSize) {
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

	public void setBitmaps(boolean rotate, ArrayList<Bitmap> array) {
		if (array == null || array.size() < 1)
			return;
		bitmap = array.get(random.nextInt(array.size()));
		this.rotate = rotate;
	}

	private void stamp(float x, float y) {
		if (bitmap == null)
			return;

		// 染色
		LightingColorFilter filter = new LightingColorFilter(colorValue, 0);
		paint.setColorFilter(filter);
		// 随机大小
		stampSize = random.nextInt(120);
		if (stampSize < 40)
			stampSize = 40;

		if (rotate) {
			Matrix matrix = new Matrix();
			matrix.postScale(1.0f, 1.0f);
			// 旋转一个随机角度
			float angle = random.nextInt(20);
			if (random.nextInt(10) % 2 == 0) {
				angle = 360 - angle;
			}
			matrix.postRotate(angle);
			Bitmap shaderTemp = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			
			// The stamp fills a square of side 2 × stampSize: stampSize 50 at (100,100) fills
			// (50,50) to (150,150), whatever the bitmap's shape.
			canvas.drawBitmap(shaderTemp, null,
					new Rect((int) (x - stampSize), (int) (y - stampSize),
							(int) (x + stampSize), (int) (y + stampSize)), paint);
		} else {
			canvas.drawBitmap(bitmap, null,
					new Rect((int) (x - stampSize), (int) (y - stampSize),
							(int) (x + stampSize), (int) (y + stampSize)), paint);
		}
	}
}
