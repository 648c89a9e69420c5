/*
 * A zoomable, pannable picture view in which a short tap fills the touched region with the current
 * color. One finger pans and two fingers pinch-zoom. Each gesture keeps a snapshot of the matrix
 * from its start and rebuilds the live matrix from that snapshot on every move, so movement is
 * measured from the gesture start rather than added up step by step. A tap is mapped through the
 * inverse of the displayed matrix into bitmap pixels, and a scanline flood fill runs on a copied
 * pixel array. The filled copy then replaces the drawable. The seed stack is a field that every
 * fill shares, and it is cleared before each fill.
 */
package fennelor.kidspaint.business.common.customerviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;
import java.util.Stack;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.common.AppLogger;

public class PaintImageView extends androidx.appcompat.widget.AppCompatImageView {

	/**
	 * onTap fires only for a tap, after the fill attempt, with view coordinates; onRelease fires
	 * on every final finger lift, tap or not.
	 */
	public interface TouchCallback {
		void onTap(float x, float y);
		void onRelease();
	}
	private TouchCallback callback;

	public  void    setTouchCallback(TouchCallback cb) { this.callback = cb; }

	/**
	 * Pending scanline start points for floodFill; a field so that pushSpans can push onto it
	 * while floodFill pops.
	 */
	private Stack<Point> seeds = new Stack<>();

	private Matrix imageMatrix = new Matrix();
	/**
	 * Snapshot taken at gesture start; each move resets imageMatrix to it and applies the total
	 * offset or scale, so moves don't compound.
	 */
	private Matrix savedMatrix = new Matrix();
	private Bitmap bitmap      = null;

	float minScale = 1f;
	static final float maxScale = 15f;

	static final int modeNone = 0;
	static final int modeDrag = 1;
	static final int modeZoom = 2;

	int mode = modeNone;

	private int viewWidth;
	private int viewHeight;

	private int         curColor      = Color.WHITE;
	private DisplayMetrics    displayMetrics;

	/**
	 * Limits fitToView to the first layout, so later layouts keep the user's zoom and pan.
	 */
	private boolean initialized = false;

	PointF touchStart  = new PointF();
	PointF zoomCenter  = new PointF();;
	/**
	 * Finger distance when the second finger lands; zoom is current distance over this, e.g. 100
	 * px then 250 px gives 2.5x about zoomCenter.
	 */
	double startSpread = 1;
	double scaleFactor = 0;

	public void setCurColor(int curColor) {
		this.curColor = curColor;
	}

	public int getCurColor() {
		return curColor;
	}

	public void setupView() {
		setBackgroundResource(R.drawable.launch_background);
		setScaleType (ImageView.ScaleType.MATRIX);
		setImageMatrix(imageMatrix);

		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:   // first finger down only
						savedMatrix.set(imageMatrix);
						touchStart.set(event.getX(), event.getY());
						mode = modeDrag;
						break;
					case MotionEvent.ACTION_POINTER_UP: // second finger lifted
						mode = modeNone;
						break;
					case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down
						startSpread = distance(event);
						// Below 10 px the mode is left unchanged, so zoom mode never divides by a
						// spread under 10.
						if (distance(event) > 10f) { // 2 fingers
							savedMatrix.set(imageMatrix);
							midpoint(zoomCenter, event);
							mode = modeZoom;
						}
						break;
					case MotionEvent.ACTION_MOVE:
						if (mode == modeDrag) { // image dragged by single finger
							float deltaX = event.getX() - touchStart.x;
							float deltaY = event.getY() - touchStart.y;
							// Moves under 4 px on both axes leave the image still, matching the
							// tap threshold used on release.
							if (Math.abs(deltaX) < 4 && Math.abs(deltaY) < 4) {
								break;
							}
							imageMatrix.set(savedMatrix);
							imageMatrix.postTranslate(deltaX, deltaY);
						} else if (mode == modeZoom) { // pinch zooming
							double endSpread = distance(event);
							if (endSpread > 10f) {
								imageMatrix.set(savedMatrix);
								scaleFactor = (endSpread / startSpread);
								imageMatrix.postScale((float) scaleFactor, (float) scaleFactor, zoomCenter.x, zoomCenter.y);
							}
						}
						break;
					case MotionEvent.ACTION_UP:
						// A release within 4 px of the first finger's down point on both axes
						// counts as a tap.
						if (Math.abs(event.getX() - touchStart.x) < 4 && Math.abs(event.getY() - touchStart.y) < 4) {
							fillAtTouch(event);
							if (callback != null) {
								callback.onTap(event.getX(), event.getY());
							}
						}
						if (callback != null) {
							callback.onRelease();
						}
						break;
				}
				setImageMatrix(imageMatrix);
				return true; // consumed
			}
		});
	}

	public PaintImageView(Context context) {
		super(context);
		setupView();
	}

	public PaintImageView(android.content.Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		viewWidth  = right;
		viewHeight  = bottom;

		if (!initialized) {
			{
				AppLogger.instance.log(viewWidth + "  " + viewHeight);
				fitToView();
				initialized = true;
			}
		}
	}

	public void fitToView() {
		BitmapDrawable drawable = (BitmapDrawable) getDrawable();
		if (drawable == null) {
			return;
		}
		AppLogger.instance.log("bitmap drawable is null.");
		bitmap = drawable.getBitmap();
		if ( bitmap == null) return;
		// The smaller ratio makes the whole bitmap fit: a 1080x1920 view and a 540x540 bitmap give
		// min(2, 3.56) = 2, i.e. 1080x1080.
		float scale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
		imageMatrix.reset();
		imageMatrix.postScale(scale, scale);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(imageMatrix);
		constrainScale();
	}

	/**
	 * Clamping applies only in zoom mode: too small resets to a pure scale and drops any offset;
	 * too big reverts to savedMatrix. Centering always follows.
	 */
	private void constrainScale() {
		float[] values = new float[9];
		imageMatrix.getValues(values);

		if (mode == modeZoom) {
			if (values[Matrix.MSCALE_X] < minScale) {
				// too small..
				imageMatrix.setScale(minScale, minScale);
			}
			if (values[Matrix.MSCALE_X] > maxScale) {
				// too big..
				imageMatrix.set(savedMatrix);
			}
		}
		centerImage(true, true);
	}

	protected void centerImage(boolean horizontal, boolean vertical) {
		if (bitmap == null) return;
		float deltaX = 0, deltaY = 0;

		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);

		RectF bitmapRect = new RectF(0, 50, bitmap.getWidth(), bitmap.getHeight());
		// The mapped rect gives the bitmap's on-screen bounds under the current matrix.
		matrix.mapRect(bitmapRect);

		float height = bitmapRect.height();
		float width = bitmapRect.width();

		if (vertical) {
			// center vertically
			if (height < viewHeight) {
				// A shorter image is centered, e.g. view 1920 and image 1080 with top 0 gives
				// deltaY 420; a taller one only has edge gaps closed.
				deltaY = (viewHeight - height) / 2 - bitmapRect.top;
			} else if (bitmapRect.top > 0) {
				deltaY = -bitmapRect.top;
			} else if (bitmapRect.bottom < viewHeight) {
				deltaY = getHeight() - bitmapRect.bottom;
			}
		}

		if (horizontal) {
			if (width < viewWidth) {
				deltaX = (viewWidth - width) / 2 - bitmapRect.left;
			} else if (bitmapRect.left > 0) {
				deltaX = -bitmapRect.left;
			} else if (bitmapRect.right < viewWidth) {
				deltaX = viewWidth - bitmapRect.right;
			}
		}

		imageMatrix.postTranslate(deltaX, deltaY);
		setImageMatrix(imageMatrix);
		invalidate();
	}

	/**
	 * Needs at least two pointers; it is only called on a second finger down or in zoom mode.
	 */
	private double distance(MotionEvent event) {
		double dx = event.getX(0) - event.getX(1);
		double dy = event.getY(0) - event.getY(1);
		return Math.sqrt(dx * dx + dy * dy);
	}

	private void midpoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}


	public Bitmap getAdjustBitmap() {
		BitmapDrawable drawable = (BitmapDrawable) getDrawable();
		if (drawable != null) {
			bitmap = drawable.getBitmap();
		}
		// The bitmap is refreshed from the drawable first so the result reflects the latest fill.
		return KidsPaintUtils.changeColor(bitmap, Color.TRANSPARENT, Color.WHITE);
	}

	public void setImageSrc(Bitmap bm) {
		setImageBitmap(bm);
		bitmap = bm;
	}

	/**
	 * For a white target, packed ARGB ints are compared as signed values. Any opaque pixel whose
	 * RGB, read as one number, is above C0C0C0 matches, opaque red included. Other targets need an
	 * exact match.
	 */
	private boolean ColorMatch(int[] img, int target, int index) {
		int adjusted_white = Color.argb(255, 255,255,255);
		if (target == adjusted_white) {
			return img[index] > Color.argb(255, 192,192,192) && img[index] <= Color.argb(255, 255,255,255);
		}
		return img[index] == target;
	}

	private int randomColor() {
		Random rnd = new Random();
		int r = rnd.nextInt(256);
		int g = rnd.nextInt(256);
		int b = rnd.nextInt(256);
		return Color.argb(255, r, g, b);
	}


	/**
	 * Draws in place onto the given bitmap, which must be mutable, with the baseline 20 px above
	 * its bottom.
	 */
	private Bitmap drawCaption(Bitmap bitmap, String caption) {

		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		Canvas canvas = new Canvas(bitmap);
		canvas.drawText(caption, 0, bitmap.getHeight() - 20, paint);
		return bitmap;
	}

	private void fillAtTouch(MotionEvent event) {
		BitmapDrawable drawable = (BitmapDrawable) getDrawable();
		if (drawable == null) return;

		seeds.clear();
		bitmap = drawable.getBitmap();
		if ( bitmap == null) return;

		Matrix  inverse = new Matrix();
		// The inverse maps view touches into bitmap pixels, e.g. scale 2 with no offset sends
		// (300,400) to (150,200).
		getImageMatrix().invert(inverse);

		float[] touchPoint = new float[] { event.getX(), event.getY() };
		inverse.mapPoints(touchPoint);
		int xx = (int) touchPoint[0];
		int yy = (int) touchPoint[1];
		// Row and column 0 are excluded by the strict comparisons.
		if (xx > 0 && yy > 0 && xx < bitmap.getWidth() && yy < bitmap.getHeight()) {
			bitmap = fillRegion(xx, yy, bitmap, curColor);
			if (bitmap != null) {
				setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Recolors matching pixels leftward from x inclusive and returns how many it recolored; x is
	 * checked before each read.
	 */
	private int scanLeft(int[] img, int target, int w, int h, int repl, int x, int y) {
		int shift = 0;
		int index = (y * w) + x ;
		while (x >= 0 && ColorMatch(img, target, index)) {
			img[index] = repl;
			--x; ++shift;
			--index;
		}
		return shift;
	}

	private int scanRight(int[] img, int target, int w, int h, int repl, int x, int y) {
		int shift = 0;
		int index = (y * w) + x ;
		// The caller starts this at seed x+1, so the seed pixel is counted once.
		while ((x < w) && ColorMatch(img, target, index)) {
			img[index] = repl;
			++x; ++shift;
			++index;
		}
		return shift;
	}

	// pushes one seed per run of target pixels in row y between left and right
	private void pushSpans(int[] img, int target, int w, int h, int y, int left, int right) {
		// Scanning right to left, down marks being inside a run of target pixels, so only the
		// rightmost pixel of each run is pushed. Target at columns 2-4 and 7-8 pushes columns 8
		// and 4.
		boolean down = false;
		int     px = -1;
		int     l  = (y * w) + left ;
		int     r  = (y * w) + right ;
		for (int i=r; i >= l; --i) {
			if (img [i] != target) {
				down = false;
			} else if (down == false) {
				px   = i % w;
				seeds.push(new Point(px, y));
				down = true;
			}
		}
	}

	private Bitmap fillRegion(int px, int py, Bitmap src, int repl) {
		if (src == null)
			return null;

		Bitmap result = null;
		try {
			// The mutable copy leaves the source untouched; null means nothing was filled.
			result =  src.copy(src.getConfig(), true);

			int w = result.getWidth(), h = result.getHeight();
			int   target = result.getPixel(px, py);
			if (target == Color.BLACK) return null;
			if (curColor == Color.BLACK) return null;

			// A transparent current color means a new random opaque color for each fill.
			if (repl == Color.TRANSPARENT) {
				repl = randomColor();
			}
			// Filled pixels must differ from target, or the flood loop would rescan them forever.
			if (target == repl) return null;

			int[] img = new int[w * h];
			result.getPixels(img, 0, w, 0, 0, w, h);
			floodFill(img, w, h, target, repl, px, py);
			result.setPixels(img, 0, w, 0, 0, w, h);
			return result;
		} catch (Exception ex) {
		}
		return result;
	}

	private void floodFill(int[] img, int w, int h, int target, int repl, int x, int y) {
		int left = 0, right = 0;
		seeds.push(new Point(x, y));
		while(!seeds.isEmpty()) {
			Point    checkpoint= seeds.pop();
			left  = scanLeft(img, target, w, h, repl, checkpoint.x, checkpoint.y);
			// Seed 5 with scanLeft filling 5,4,3 gives 3, so left is 2, one column before the run.
			// scanRight filling 6,7 gives right 7, the last filled column.
			left  = Math.max(0, checkpoint.x - left);
			right = scanRight(img, target, w, h, repl, checkpoint.x+1, checkpoint.y);
			right = checkpoint.x + right;
			// Runs above and below that still hold the target color get seeds; recolored pixels no
			// longer match, which ends the fill.
			if( (checkpoint.y-1)>=0) {
				pushSpans(img, target, w, h, checkpoint.y-1, left, right);
			}
			if( (checkpoint.y+1)<h) {
				pushSpans(img, target, w, h, checkpoint.y+1, left, right);
			}
		}
	}

}
