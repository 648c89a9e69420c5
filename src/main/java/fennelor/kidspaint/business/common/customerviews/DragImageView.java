/*
 * Image view moved by one finger and resized by pinching, both done by changing its own frame
 * rather than its image matrix. Touch state fields carry the down point, the grab offset and the
 * last pinch distance from one event to the next. On release, a small movement counts as a click,
 * and a view that has left the allowed area is moved back inside and animated from its old spot
 * over 500 ms.
 */
package fennelor.kidspaint.business.common.customerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

public class DragImageView extends AppCompatImageView {
	// 模式：无、移动、缩放
	static final int MODE_NONE = 0;
	/**
	 * Set to drag on first touch, to zoom when a second finger lands more than 10 px away, and
	 * back to none on any finger lift.
	 */
	static final int MODE_DRAG = 1;
	static final int MODE_ZOOM = 2;
	// 缩放状态:放大、缩小
	static final int ZOOM_IN = 3;
	static final int ZOOM_OUT = 4;
	// 图片超出边界时回弹
	private TranslateAnimation translateAnimation;
	// 事件监听器
	private ClickListener clickListener = null;
	// 当前模式
	private int mode = MODE_NONE;
	// 缩放步长
	private float zoomStep = 0.04f;
	// 前一次两个手指间的距离
	private double previousDistance;
	// 本次确认的两个手指间的距离
	private double currentDistance;
	// 记录按下时的原始坐标
	private int lastRawX, lastRawY;
	// 按下点相对控件左边的距离
	private int touchOffsetX;
	// 按下点相对控件顶部的距离
	private int touchOffsetY;
	// 记录按下时的位置
	private int downRawX;
	private int downRawY;
	/**
	 * The display's size, unless the three-argument constructor sets other limits.
	 */
	private int maxWidth = getResources().getDisplayMetrics().widthPixels;
	/**
	 * Field initialisers run in every constructor before its body, so the three-argument
	 * constructor overwrites these afterwards.
	 */
	private int maxHeight = getResources().getDisplayMetrics().heightPixels;

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, int maxWidth, int maxHeight) {
		super(context);
		// Only this constructor clears the padding.
		setPadding(0, 0, 0, 0);
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	private void moveTo(int l, int t, int r, int b) {

		layout(l, t, r, b);
	}

	/**
	 * 按比例缩放图片
	 * @param factor 比例
	 * @param zoomType ZOOM_OUT缩小；ZOOM_IN放大 如:传入缩小,则对当前大小进行缩小factor比例(0.1则对当前进行缩小十分之一)
	 */
	private void scaleFrame(float factor, int zoomType) {
		// Each side moves by factor times the current size, so the total change is twice that;
		// width 200 with factor 0.04 moves each side 8 px and gives 216.
		if (zoomType == ZOOM_IN) {
			setFrame(getLeft() - (int) (getWidth() * factor), getTop() - (int) (getHeight() * factor), getRight() + (int) (getWidth() * factor),
					getBottom() + (int) (getHeight() * factor));
		} else if (zoomType == ZOOM_OUT) {
			setFrame(getLeft() + (int) (getWidth() * factor), getTop() + (int) (getHeight() * factor), getRight() - (int) (getWidth() * factor),
					getBottom() - (int) (getHeight() * factor));
		}
	}

	/**
	 * Reads pointers 0 and 1, so callers use it only while at least two pointers are down.
	 */
	private double getPointerDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return Math.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index bits, so secondary finger down and up events are matched
		// whichever finger caused them.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = MODE_DRAG;
			// 记录ImageView当前的移动位置
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			// The finger's offset inside the view at touch down, so later positions keep the same
			// spot of the view under the finger.
			touchOffsetX = lastRawX - getLeft();
			touchOffsetY = lastRawY - getTop();
			downRawX = lastRawX;
			downRawY = lastRawY;
			if (event.getPointerCount() == 2) previousDistance = getPointerDistance(event);
			break;

		case MotionEvent.ACTION_UP:
			int downUpOffsetX = Math.abs((int) (event.getRawX() - downRawX));
			int downUpOffsetY = Math.abs((int) (event.getRawY() - downRawY));
			// Counted as a click when the finger ended less than 10 px from the down point on both
			// axes.
			if (downUpOffsetX >= 0 && downUpOffsetX < 10 && downUpOffsetY >= 0 && downUpOffsetY < 10) {
				if (clickListener != null) clickListener.onClick();
			}
			int l = 0;
			int t = 0;
			if (getHeight() > maxHeight && getTop() >= 0) {

			} else {
				// t keeps the move's distance for the animation; a top of -30 snaps to 0 and
				// leaves t at -30.
				if (getTop() < 0) {
					t = getTop();
					moveTo(getLeft(), 0, getRight(), getHeight());
					t -= getTop();
				}
				// 下边边界检测
				else if (getBottom() > maxHeight) {
					// t is the overshoot past maxHeight: with maxHeight 1000, top 900 and height
					// 200 it is 100, and the new top is 800.
					t = getHeight() - maxHeight + getTop();
					moveTo(getLeft(), maxHeight - getHeight(), getRight(), maxHeight);
				}
			}
			if (getWidth() > maxWidth) {

			} else {
				// 左边边界検出
				if (getLeft() < 0) {
					l = getLeft();
					moveTo(0, getTop(), getWidth(), getBottom());
					l -= getLeft();
				}
				// 右边边界检测
				else if (getRight() > maxWidth) {
					l = getWidth() - maxWidth + getLeft();
					moveTo(maxWidth - getWidth(), getTop(), maxWidth, getBottom());
				}
			}
			// 拖动或缩放超出边界进行回弹
			if (l != 0 || t != 0) {
				// The animation starts offset by the distance just corrected and slides to the new
				// frame, so the view appears to spring back.
				translateAnimation = new TranslateAnimation(l, 0, t, 0);
				translateAnimation.setDuration(500);
				this.startAnimation(translateAnimation);
			}
			mode = MODE_NONE;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger while others stay down also stops dragging until a new first
			// touch.
			mode = MODE_NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (getPointerDistance(event) > 10f) {
				mode = MODE_ZOOM;
				previousDistance = getPointerDistance(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves happen only when the target from the last raw point differs from the current
			// left by under 88 px and from the top by under 85 px.
			if (mode == MODE_DRAG) {
				// 阈值判断
				if (Math.abs(lastRawX - touchOffsetX - getLeft()) < 88 + 0
						&& Math.abs(lastRawY - touchOffsetY - getTop()) < 84 + 1) {
					// The view moves to the position taken from the previous event, and the new
					// raw point is then stored for the next move (also after a skipped jump).
					int left = lastRawX - touchOffsetX;
					int top = lastRawY - touchOffsetY;
					moveTo(left, top, left + getWidth(), top + getHeight());
				}
				lastRawX = (int) event.getRawX();
				lastRawY = (int) event.getRawY();
			} else if (mode == MODE_ZOOM) {
				if (getPointerDistance(event) > 10f) {
					currentDistance = getPointerDistance(event);
					double offsetDistance = currentDistance - previousDistance;
					// previousDistance is renewed only when a step is applied, so small changes
					// add up: from 100, a distance of 104 does nothing and 107 zooms in and
					// becomes the new base.
					if (offsetDistance != 0 && Math.abs(offsetDistance) > 5.0f) {
						int zoomType = offsetDistance > 0 ? ZOOM_IN : ZOOM_OUT;
						scaleFrame(zoomStep, zoomType);
						previousDistance = currentDistance;
					}
				}
			}
			break;
		}
		// Returning true consumes every event, so the view keeps getting the rest of the gesture.
		return true;
	}

	/**
	 * One listener is held; a new call replaces it and null removes it.
	 */
	public void setClickListener(ClickListener l) {
		clickListener = l;
	}

	public interface ClickListener {
		public void onClick();
	}
}
