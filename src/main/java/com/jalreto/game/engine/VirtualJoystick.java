package com.jalreto.game.engine;

import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * A ready to use joystick rendered onscreen. It may be registered into {@link TouchDispatcher} 
 * to receive touch actions. Once registered, this object will have the ability to 
 * capture onPress, OnDrag and OnRelease events, filter them to only events inside the joystick 
 * and compute Dx and Dy offsets for use into your app.
 * You may also construct and call Virtual joystick directly.
 * In that case do not forget to register the VJ to dispatcher to have touch inputs.
 * 
 */
public class VirtualJoystick extends TouchTarget {


	private Paint basePaint = new Paint();
	private Paint knobPaint;
	protected int dx, dy;
	private int knobRadius;

	/**
	 * Constructor for a ready to use { @link VirtualJoystick }. 
	 * It must be registered to {@link TouchDispatcher} to work.
	 */
	public VirtualJoystick() {
		// By default the center sits 74dp from the left and bottom edges, with a radius of 64dp.
		this(GameEngine.dp(74), GameEngine.getScreenHeight() - GameEngine.dp(74), GameEngine.dp(64));
	}




	

	

	/**
	 * Constructor for a ready to use { @link VirtualJoystick }. 
	 * It must be registered to {@link TouchDispatcher} to work.
	 * 
	 * @param x Center X
	 * @param y Center Y
	 * @param size Joystick size.
	 */
	public VirtualJoystick(int x, int y, int size) {
		super(x, y, size);
		basePaint.setColor(0x80000000);
		knobPaint = new Paint();
		knobPaint.setColor(0x80ffffff);
		// The knob radius is 10% of size, truncated. For example, size 64 gives 6.
		knobRadius = (int) (size * 0.10);
		// The base circle is drawn with this radius, so size is a radius, not a diameter.
		radius = size;
		centerX = x;
		centerY = y;
	}

	@Override
	public void onPress(int x, int y, MotionEvent event) {
		// Presses outside the circle are ignored. Each press inside adds one to touchCount.
		if (contains(x, y)) {
			touchCount++;
			dx = x - centerX;
			dy = y - centerY;
		}
	}

	@Override
	public void onDrag(int x, int y, MotionEvent event) {
		if (contains(x, y)) {
			dx = x - centerX;
			dy = y - centerY;
			// A drag that enters the circle without a press still counts as one touch, so the
			// joystick shows as pressed.
			if (touchCount == 0) {
				touchCount = 1;
			}
		}
	}

	@Override
	public void onRelease(int x, int y, MotionEvent event) {
		// Releases with no counted touch are ignored, so touches that began elsewhere never push
		// the count below zero.
		if (touchCount <= 0) {
			return;
		}
		if (contains(x, y)) {
			touchCount--;
			if (touchCount < 0)
				touchCount = 0;
		} else {
			// When a finger lifts outside and dispatchTouch returns false, every counted touch is
			// dropped at once.
			if (dispatchTouch(event) == false) {
				touchCount = 0;
			}
		}
	}

	@Override
	public void draw() {
		if (this.isPressed()) {
			basePaint.setAlpha(128);
			knobPaint.setAlpha(128);
			GameEngine.drawCircle(centerX, centerY, radius, basePaint);
			// dx and dy are kept after release, so the faded knob stays at its last offset until
			// reset() runs.
			GameEngine.drawCircle(centerX + dx, centerY + dy, knobRadius, knobPaint);
		} else {
			// Translucent
			basePaint.setAlpha(48);
			knobPaint.setAlpha(48);
			GameEngine.drawCircle(centerX, centerY, radius, basePaint);
			GameEngine.drawCircle(centerX + dx, centerY + dy, knobRadius, knobPaint);
		}
	}

    /**
     * Get the distance between the center and the knob.
     * 
     */
	public float getLength() {
		// For example, dx 3 and dy 4 give 5.
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

    /**
     * Get the X of center-to-knob vector. 
     * 
     */
	public int getDx() {
		return dx;
	}
	
    /**
     * Get the Y of center-to-knob vector. 
     * 
     */
	public int getDy() {
		return dy;
	}

    /**
     * Clear the touch count and the knob offset.
     * 
     */
	public void reset() {
		touchCount = 0;
		dx = 0;
		dy = 0;
	}

}
