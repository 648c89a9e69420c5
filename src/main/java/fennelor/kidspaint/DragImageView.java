/*
 * An image view that the user drags with one finger and resizes with a two-finger pinch, and that
 * reports a tap to its ClickListener. onTouchEvent switches on the masked action code: down starts
 * a drag, move relocates or scales, pointer-down switches to pinch, and up fires the tap and snaps
 * the view back on screen. The shared field mode carries the gesture from event to event: 0 is
 * idle, 1 is dragging and 2 is pinching. When the view is moved back on screen, a translate
 * animation starts it from its old place.
 */
package fennelor.kidspaint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class DragImageView extends ImageView
{
	private int downXValue;
	private int downYValue;
	private int lastXValue;
	private int lastYValue;
	private int touchX;
	private int touchY;
	/**
	 * Defaults to the display size and is overwritten by the three-argument constructor; it bounds
	 * the snap-back in the up case.
	 */
	private int screenHeight = getResources().getDisplayMetrics().heightPixels;
	private int screenWidth = getResources().getDisplayMetrics().widthPixels;
	private TranslateAnimation animation;
	private ClickListener onClick = null;
	/**
	 * Gesture state: 0 idle, 1 one-finger drag (set on down), 2 pinch (set on pointer-down once
	 * the fingers are over 10 px apart).
	 */
	private int mode = 0;
	private float beforeLenght;
	private float afterLenght;
	/**
	 * Fraction of the current width and height added to or taken from each edge per pinch step.
	 */
	private float scale = 0.04F;

	/**
	 * Screen width and height bound the snap-back on release; the other constructors take the
	 * display's size.
	 */
	public DragImageView(Context paramContext, int paramInt1, int paramInt2)
	{
		super(paramContext);
		setPadding(0, 0, 0, 0);
		this.screenWidth = paramInt1;
		this.screenHeight = paramInt2;
	}

	public DragImageView(Context paramContext)
	{
		super(paramContext);
	}

	public DragImageView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	// Distance between the first two pointers
	private static float getDistance(MotionEvent paramMotionEvent)
	{
		float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
		float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
		return (float)Math.sqrt(f1 * f1 + f2 * f2);
	}

	/**
	 * Always returns true, so the view consumes every event of the gesture. The codes are down 0,
	 * up 1, move 2, pointer-down 5 and pointer-up 6.
	 */
	public boolean onTouchEvent(MotionEvent paramMotionEvent)
	{
		switch (0xFF & paramMotionEvent.getAction())
		{
		case 0:
			this.mode = 1;
			this.lastXValue = (int)paramMotionEvent.getRawX();
			this.lastYValue = (int)paramMotionEvent.getRawY();
			this.touchX = (this.lastXValue - getLeft());
			// touchX and touchY are the raw position minus the view's left and top.
			this.touchY = (this.lastYValue - getTop());
			this.downXValue = this.lastXValue;
			this.downYValue = this.lastYValue;
			if (2 == paramMotionEvent.getPointerCount())
				this.beforeLenght = getDistance(paramMotionEvent);
			break;
		case 1:
		{
			int i = Math.abs((int)(paramMotionEvent.getRawX() - this.downXValue));
			int j = Math.abs((int)(paramMotionEvent.getRawY() - this.downYValue));
			// A tap means the finger ended within 9 px of the down point on each axis; for
			// example, moving 6 px across and 12 px down is not a tap.
			if ((i >= 0) && (i < 10) && (j >= 0) && (j < 10) && (this.onClick != null))
				this.onClick.onClick();
			// Pull the view back inside the screen bounds
			int dy;
			// Vertical snap-back runs when the view fits the screen height or sticks out at the
			// top; a taller view lying below the top is left alone.
			if ((getHeight() <= this.screenHeight) || (getTop() < 0))
			{
				if (getTop() < 0)
				{
					int top = getTop();
					layout(getLeft(), 0, getRight(), 0 + getHeight());
					// dy is the old top minus the new top of 0. A top of -40 gives dy = -40, so
					// the animation starts 40 px up and slides down into place.
					dy = top - getTop();
				}
				else if (getBottom() > this.screenHeight)
				{
					// Equals the overshoot past the bottom edge, computed before the move. With
					// screen height 1920, height 300 and top 1700, dy = 80 and the new top is
					// 1620.
					dy = getHeight() - this.screenHeight + getTop();
					layout(getLeft(), this.screenHeight - getHeight(), getRight(), this.screenHeight);
				}
				else
					dy = 0;
			}
			else
				dy = 0;
			int dx;
			// Horizontal snap-back applies only when the view is no wider than the screen.
			if (getWidth() <= this.screenWidth)
			{
				if (getLeft() < 0)
				{
					dx = getLeft();
					layout(0, getTop(), getWidth() + 0, getBottom());
				}
				else if (getRight() > this.screenWidth)
				{
					// Overshoot past the right edge. With screen width 1080, width 200 and left
					// 950, dx = 70 and the new left is 880, so the animation starts at the old
					// left of 950.
					dx = getWidth() - this.screenWidth + getLeft();
					layout(this.screenWidth - getWidth(), getTop(), this.screenWidth, getBottom());
				}
				else
					dx = 0;
			}
			else
				dx = 0;
			if ((dx != 0) || (dy != 0))
			{
				// Animates from the old offset to 0, so the jump made by layout above appears as a
				// half-second slide.
				this.animation = new TranslateAnimation(dx, 0.0F, dy, 0.0F);
				this.animation.setDuration(500L);
				startAnimation(this.animation);
			}
			this.mode = 0;
			break;
		}
		case 2:
			if (this.mode == 1)
			{
				// A move is applied only if the finger moved under 88 px across and 85 px down
				// since the last applied move; the view is placed at the previous event's
				// position. The raw position is stored on every move, also after a skipped jump.
				if ((Math.abs(this.lastXValue - this.touchX - getLeft()) < 88) && (Math.abs(this.lastYValue - this.touchY - getTop()) < 85))
				{
					layout(this.lastXValue - this.touchX, this.lastYValue - this.touchY, this.lastXValue + getWidth() - this.touchX, this.lastYValue - this.touchY + getHeight());
				}
				this.lastXValue = (int)paramMotionEvent.getRawX();
				this.lastYValue = (int)paramMotionEvent.getRawY();
				break;
			}
			// Pinch steps happen only while the fingers are over 10 px apart.
			if ((this.mode == 2) && (getDistance(paramMotionEvent) > 10.0F))
			{
				this.afterLenght = getDistance(paramMotionEvent);
				float f = this.afterLenght - this.beforeLenght;
				// Changes of 5 px or less are ignored, and the baseline moves only when a step is
				// applied, so slow pinches add up until they pass the threshold.
				if ((f != 0.0F) && (Math.abs(f) > 5.0F))
				{
					if (f > 0.0F)
						scaleFrame(this.scale, 3);
					else
						scaleFrame(this.scale, 4);
					this.beforeLenght = this.afterLenght;
				}
			}
			break;
		// A second finger switches to pinch mode and records the starting distance, unless the
		// fingers are 10 px or closer.
		case 5:
			if (getDistance(paramMotionEvent) > 10.0F)
			{
				this.mode = 2;
				this.beforeLenght = getDistance(paramMotionEvent);
			}
			break;
		// Lifting either finger ends the gesture, so a remaining finger does not resume dragging
		// until the next down.
		case 6:
			this.mode = 0;
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Code 3 pushes each edge outward and code 4 pulls it inward by scale times the current size.
	 * With width 200 and scale 0.04, each side moves 8 px, giving 216 or 184. Any other code does
	 * nothing.
	 */
	private void scaleFrame(float paramFloat, int paramInt)
	{
		if (paramInt == 3)
		{
			setFrame(getLeft() - (int)(getWidth() * paramFloat), getTop() - (int)(getHeight() * paramFloat), getRight() + (int)(getWidth() * paramFloat), getBottom() + (int)(getHeight() * paramFloat));
		}
		else if (paramInt == 4)
		{
			setFrame(getLeft() + (int)(getWidth() * paramFloat), getTop() + (int)(getHeight() * paramFloat), getRight() - (int)(getWidth() * paramFloat), getBottom() - (int)(getHeight() * paramFloat));
		}
	}

	public void setClickListener(ClickListener paramListener)
	{
		this.onClick = paramListener;
	}
}
