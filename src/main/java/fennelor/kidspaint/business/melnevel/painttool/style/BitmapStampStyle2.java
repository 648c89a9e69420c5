/*
 * Stamps a tinted bitmap at each touch position as 39 nested squares, and records every point so
 * redraw can paint them all again. The tint is fixed in the constructor from color, or is random
 * when color is 0. Nothing appears until addBitmapResource supplies a bitmap, though points are
 * recorded either way.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class BitmapStampStyle2 extends PaintStyle {

	private Bitmap m_bitmap;
	private int m_stepCount;
	private int m_color;
	private ArrayList<Bitmap> m_bitmaps = new ArrayList<Bitmap>();
	private Context m_context;
	private ArrayList<Point> m_points = new ArrayList<Point>();

	public BitmapStampStyle2(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);
		m_bitmap = null;
		m_stepCount = 40;
		m_color = 0;
		m_context = _context;
		if(color == 0) {
			m_color = randomColor(); 
		} else {
			m_color = color;
		}
	}

	private void verboseIt(float x, float y) {
		if (m_bitmap == null)
			return;
		// With a multiplier of 0 and m_color added, every pixel's RGB becomes m_color's RGB, while
		// the bitmap's alpha keeps its shape.
		ColorFilter filter = new LightingColorFilter(0, m_color);
		paint.setColorFilter(filter);
		// Half-sizes run from 1 to 39, so at (100,100) the squares grow from 2×2 to 78×78 pixels.
		for (int i = 1; i < m_stepCount; i++) {
			int _w = i;
			int _h = i;
			canvas.drawBitmap(m_bitmap, null, new Rect((int) (x - _w),
					(int) (y - _h), (int) (x + _w), (int) (y + _h)), paint);
		}
	}

	@Override
	public void draw() {
		verboseIt(lastX, lastY);
		m_points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {
		for (int i = 0; i < m_points.size(); i++) {
			verboseIt(m_points.get(i).x, m_points.get(i).y);
		}
	}

	@Override
	public void touchDown(float x, float y) {
		lastX = x;
		lastY = y;
	}

	@Override
	public void touchMove(float x, float y) {
		lastX = x;
		lastY = y;
		draw();
		view.invalidate();
	}

	@Override
	public void touchUp(float x, float y) {
		draw();
		view.invalidate();
	}
	
	/**
	 * A non-positive id adds nothing, but a bitmap is still picked at random from those already
	 * loaded.
	 */
	public void addBitmapResource(int _bitmapResource) {
		if (_bitmapResource > 0) {
			m_bitmaps.add(BitmapFactory.decodeResource(m_context.getResources(), _bitmapResource));
		}
		if (m_bitmaps.size() > 0) {
			m_bitmap = m_bitmaps.get(random.nextInt(m_bitmaps.size()));
		}
	}
}
