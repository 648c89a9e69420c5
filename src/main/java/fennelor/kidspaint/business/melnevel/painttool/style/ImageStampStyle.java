/*
 * Stamps images 160 pixels square centred on touch positions. touchDown tints the paint and stamps
 * m_bitmap. Each move of at least a pixel stamps a random image from m_bitmaps and records its
 * point. touchUp stamps once at the last move point and again where the touch lifts. setBitmaps
 * must supply both before the first touch. redraw repeats the recorded points with fresh random
 * picks, so a replay can show different images.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class ImageStampStyle extends PaintStyle {

	private ArrayList<Bitmap> m_bitmaps;
	private Bitmap m_bitmap;
	private int m_stampSize;
	private int m_color;
	private ArrayList<Point> m_points = new ArrayList<Point>();

	public ImageStampStyle(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);
		m_bitmaps = null;
		m_bitmap = null;
		m_stampSize = 80;
		m_color = 0;

		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
	}

	private void drawStamp(float x, float y) {
		canvas.drawBitmap(m_bitmaps.get(random.nextInt(m_bitmaps.size())), null, new Rect((int) (x - m_stampSize),
				(int) (y - m_stampSize), (int) (x + m_stampSize), (int) (y + m_stampSize)), paint);
	}

	@Override
	public void draw() {
		drawStamp(lastX, lastY);
		m_points.add(new Point((int)lastX, (int)lastY));
	}

	@Override
	public void redraw() {
		for(int i = 0; i < m_points.size(); i++) {
			drawStamp(m_points.get(i).x, m_points.get(i).y);
		}
	}

	@Override
	public void touchDown(float x, float y) {
		lastX = x;
		lastY = y;
		if(color == 0) {
			m_color = randomColor(); 
		} else {
			m_color = color;
		}
		
		// Multiplying by m_color with nothing added tints the image toward that color. The color
		// is picked again on every touch down, at random when color is 0.
		ColorFilter filter1 = new LightingColorFilter(m_color, 0);
		paint.setColorFilter(filter1);
		canvas.drawBitmap(m_bitmap, null, new Rect((int) (x - m_stampSize), (int) (y - m_stampSize),
				(int) (x + m_stampSize), (int) (y + m_stampSize)), paint);
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);

		if ((dx >= 1) || (dy >= 1)) {
			lastX = x;
			lastY = y;
			draw();
			view.invalidate();
		}
	}

	@Override
	public void touchUp(float x, float y) {
		draw();
		canvas.drawBitmap(m_bitmap, null, new Rect((int) (x - m_stampSize), (int) (y - m_stampSize),
				(int) (x + m_stampSize), (int) (y + m_stampSize)), paint);
		view.invalidate();
	}

	/**
	 * Both are kept as the references given, so later changes to the list show up in new stamps.
	 */
	public void setBitmaps(Bitmap bitmap, ArrayList<Bitmap> bitmaps) {
		m_bitmaps = bitmaps;
		m_bitmap = bitmap;
	}
}
