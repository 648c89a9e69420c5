package com.renriren.engine;

import android.graphics.Bitmap;

/**
 * GameObject that shows a bitmap with a label and reports clicks.
 * <p>
 * Separate bitmaps can be assigned for the normal and pressed states.
 */
public class ClickableSprite extends GameObject {

	public static class Modes {
		/**
		 * These are plain mutable statics, not constants.
		 */
		public static int DEFAULT_STATE = 1;
		public static int NONE_STATE = 0;
	}

	/** The bitmap currently displayed. */
	private Bitmap currentBitmap;

	/**
	 * The bitmap to display when not pressed.
	 */
	private Bitmap normalBitmap;

	/**
	 * The bitmap to display while pressed.
	 */
	private Bitmap pressedBitmap;

	/**
	 * Layout mode. With 1 the bitmap is scaled and centred on the position, and hit testing uses the half extents around it.
	 */
	private int layout;

	/** The sound played when the sprite is clicked. */
	private SoundClip2 sound;

	/**
	 * {@code true} if the sprite was clicked during the last {@link #onAction()}.
	 */
	private boolean clicked;

	private boolean pressed;
	
	private int drawX, drawY;

	/** The label for the Button. */
	private Event label;


	public ClickableSprite() {
		// A sound id of 0 in the default style means the button is silent.
		int soundKey = Graphics.defaultStyle().defaultSoundId;
		sound = soundKey != 0 ? Graphics.loadSound(soundKey) : null;
		label = new Event();
		active = visible = true;
	}

	/**
	 * Adjusts the draw coordinates and the label position after position or size changes.
	 */
	private void layoutLabel() {
		// Layout is only recomputed after a move or resize. Both flags are cleared even when there
		// is no bitmap yet.
		if (!moved && !sizeChanged) return;
		if (currentBitmap != null) {
			// In layout 1, drawX and drawY hold the centre; onRender subtracts the half extents.
			if (layout == 1) {
				drawX = (int) x;
				drawY = (int) y;
				label.x = (int) x + (halfWidth - label.halfWidth);
				label.setY((int) y + halfHeight + 8);
			} else {
				// Otherwise the bitmap is centred horizontally inside the sprite's width and its
				// top edge sits at y. The label goes 8 px below the bitmap.
				drawX = (int) x + (halfWidth - (currentBitmap.getWidth() / 2));
				drawY = (int) y;
				label.x = (int) x + (halfWidth - label.halfWidth);
				label.setY((int) y + currentBitmap.getHeight() + 8);
			}
		}
		moved = sizeChanged = false;
	}

	public int getLayout() {
		return layout;
	}

	public Bitmap getPressedBitmap() {
		return pressedBitmap;
	}

	public Bitmap getNormalBitmap() {
		return normalBitmap;
	}

	public SoundClip2 getSound() {
		return sound;
	}

	/**
	 * Same value as isClicked(). It is true only until the next visible onAction().
	 */
	public boolean wasClicked() {
		return clicked;
	}

	public boolean isClicked() {
		return clicked;
	}

	/**
	 * Fills the sprite's bounds with {@link EngineLog#fillPaint}.
	 */
	void drawShadow() {
		Graphics.drawRect((int) x, (int) y, width, height, EngineLog.fillPaint);
	}

	/**
	 * Sets the button layout.
	 */
	public void setLayout(int layout) {
		this.layout = layout;
		moved = true;
	}

	/**
	 * Sets the normal and pressed bitmaps using a single resource ID.
	 * 
	 * @see #setNormalBitmap(Bitmap)
	 * @see #setPressedBitmap(Bitmap)
	 */
	@Deprecated
	public void setBitmapResource(int resourceId) {
		currentBitmap = loadBitmap(resourceId);
		setPressedBitmap(currentBitmap);
		setNormalBitmap(currentBitmap);
		// Setting moved forces layoutLabel() to recompute on the next render.
		moved = true;
	}

	/**
	 * Sets the Bitmap(s) to the specified bitmap.
	 * 
	 */
	public void setBitmap(Bitmap bitmap) {
		currentBitmap = bitmap;
		setPressedBitmap(currentBitmap);
		setNormalBitmap(currentBitmap);
		moved = true;
	}

	/** Sets the bitmap for pressed state. */
	public void setPressedBitmap(Bitmap bitmap) {
		this.pressedBitmap = bitmap;
		moved = true;
	}

	/**
	 * Sets the default state bitmap.
	 */
	public void setNormalBitmap(Bitmap bitmap) {
		this.normalBitmap = bitmap;
		moved = true;
	}

	/**
	 * Sets this sprite's {@link SoundClip2 SoundClip}.
	 */
	public void setSound(SoundClip2 sound) {
		this.sound = sound;
	}

	/**
	 * Sets the label's text using a string resource.
	 * 
	 * @see #setLabel(String)
	 */
	public void setLabelResource(int resourceId) {
		setLabel(Graphics.getString(resourceId));
	}

	/**
	 * Sets the label's text.
	 */
	public void setLabel(String label) {
		this.label.setText(label);
		moved = true;
	}

	/**
	 * Sets the text size for the label.
	 */
	public void setLabelSize(int size) {
		label.setTextSize(size);
		moved = true;
	}

	/**
	 * Sets the text scale for the label.
	 * 
	 */
	public void setLabelScale(float labelScale) {
		label.setTextScale(labelScale);
		moved = true;
	}

	/**
	 * Updates the pressed and clicked state from touch input.
	 */
	@Override
	public void onAction() {
		if (visible) {
			// clicked lasts for exactly one update.
			clicked = false;

			// A set selectable flag counts as one click without any touch. It is consumed here.
			if (selectable) {
				selectable = false;

				if (sound != null) {
					sound.restart();
				}
				if (Graphics.hapticEnabled) {
					Graphics.vibrate(25);
				}

				pressed = false;
				clicked = true;
			} else if (pressed) {
				// The button was previously pressed.
				if (TouchInput.released) {
					if (sound != null) {
						sound.restart();
					}
					if (Graphics.hapticEnabled) {
						Graphics.vibrate(25);
					}

					pressed = false;
					clicked = true;
					currentBitmap = normalBitmap;
					layoutLabel();
				} else if (TouchInput.touching && !containsPoint(TouchInput.x, TouchInput.y)) {
					pressed = false;
					currentBitmap = normalBitmap;
					layoutLabel();
				}
			} else if (TouchInput.down) {
				// A press only starts when the touch-down lands inside the hit area.
				if (containsPoint(TouchInput.x, TouchInput.y)) {
					pressed = true;
					currentBitmap = pressedBitmap;
					layoutLabel();
				}
			}
		}
	}

	/**
	 * Draws the bitmap and the label.
	 * 
	 */
	@Override
	public void onRender() {
		// Runs before drawing so any pending bitmap or label change is applied in this frame.
		layoutLabel();
		// Drawing depends on active, not visible.
		if (active) {
			if (layout == 1) {
				Graphics.drawBitmapScaled(currentBitmap, drawX - halfWidth, drawY - halfHeight, width, height);
			} else {
				Graphics.drawBitmap(currentBitmap, drawX, drawY);
			}

			if (dirty) {
				drawShadow();
			}

			label.onRender();
		}
	}

	@Override
	public boolean containsPoint(int px, int py) {
		if (layout == 1) {
			// Layout 1 treats x and y as the centre, matching the scaled draw.
			return MathUtils.pointInRect((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight, px, py);
		} else {
			return super.containsPoint(px, py);
		}

	}
	
	/**
	 * Uses one bitmap for all states.
	 */
	public ClickableSprite(int x, int y, int width, int height, String text, Bitmap bm) {
		this();
		setX(x);
		setY(y);
		setSize(width, height);

		label.setText(text);
		label.setTextScale(Graphics.defaultStyle().defaultLabelScale);
		label.setTextSize(Graphics.defaultStyle().defaultLabelSize);

		currentBitmap = bm;
		normalBitmap = bm;
		pressedBitmap = bm;
		layoutLabel();
	}

	/**
	 * Uses separate normal and pressed bitmaps.
	 * 
	 */
	public ClickableSprite(int x, int y, int width, int height, String text, Bitmap bmpNormal, Bitmap bmpPressed) {
		this(x, y, width, height, text, bmpNormal);
		// Applied after the delegated constructor has set all three bitmaps to bmpNormal.
		pressedBitmap = bmpPressed;
	
	}

	/**
	 * Uses one bitmap for all states and the given layout.
	 */
	public ClickableSprite(int x, int y, int width, int height, String text, Bitmap bmpNormal, int layout) {
		this(x, y, width, height, text, bmpNormal);
		this.layout = layout;
		moved = true;
	}
}
