package com.renriren.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * Centred message box GameObject with a label and up to two option buttons.
 * 
 * 
 */
public class DanceItem extends GameObject {

	/**
	 * A state setting that indicates that the first button was pressed.
	 */
	public static int OPTION_FIRST = 1;

	/** A state setting that indicates that the second button was pressed. */
	public static int OPTION_SECOND = 2;

	/**
	 * A state setting that indicates that no button was pressed.
	 */
	public static int OPTION_NONE;

	/** The state as defined when the first button or second button were pressed. The {@link #OPTION_NONE} constant is used by default. */
	private int state;

	/** The first option buttons. */
	private Button2 firstButton;

	/** The second option buttons. */
	private Button2 secondButton;

	private Bitmap background;

	/** Dims the screen behind the control. */
	private Paint overlayPaint;

	/** The name label. */
	private Event labelText;

	/**
	 * Constructs a new DanceItem.
	 * 
	 */
	public DanceItem(String label, String firstOption, String secondOption, boolean useOverlay, Bitmap bmpMessageBox, Bitmap bmpNormal, Bitmap bmpPressed) {
		labelText = new Event();
		labelText.setTextColor(Graphics.defaultTextColor);
		labelText.setCentered(true);
		labelText.setText(label);
		// The label is sized before layoutChildren() because width and height come from it.
		labelText.setTextSize(-1);

		background = bmpMessageBox;

		if (useOverlay) {
			overlayPaint = new Paint();
			overlayPaint.setColor(0x80000000);
		}

		// Runs before the buttons exist, so no button row is reserved yet. show() lays out again
		// with them.
		layoutChildren();

		if (firstOption != null) {
			// Buttons start with zero geometry; layoutChildren() sets their position and size.
			firstButton = new Button2(0, 0, 0, 0, false, firstOption, null, bmpNormal, bmpPressed, null, null);
		}
		if (secondOption != null) {
			secondButton = new Button2(0, 0, 0, 0, false, secondOption, null, bmpNormal, bmpPressed, null, null);
		}
	}

	/**
	 * Displays the control and clears the state.
	 */
	@Override
	public final void show() {
		layoutChildren();
		visible = true;
		active = true;
		// 0 matches OPTION_NONE's default value.
		state = 0;
	}

	/**
	 * Prevents the control from rendering, setting {@code visible} to {@code false}. This method also clears {@code active} and {@code state}.
	 */
	public final void hide9() {
		visible = false;
		active = false;
		state = 0;
	}

	void layoutChildren() {
		int spaceBelow = labelText.height;
		// One 60 px row holds the buttons: 20 px of margin plus 40 px of button height.
		int childBelowHeight = (firstButton != null || secondButton != null) ? 60 : 0;

		// For example, a 200x30 label with two buttons gives a 240x130 box. On an 800x480 screen
		// it sits at (280, 175).
		width = labelText.width + 40;
		height = labelText.height + 40 + childBelowHeight;
		halfWidth = width >> 1;
		halfHeight = height >> 1;

		// Position the sprite in the center of the screen.
		x = (Graphics.screenWidth - width) >> 1;
		y = (Graphics.screenHeight - height) >> 1;

		final float realX = (int) x;
		final float realY = (int) y;

		if (firstButton != null) {
			if (secondButton == null) {
				// Center the single button.
				firstButton.setWidth(MathUtils.maxInt(halfWidth - 20, 48));
				firstButton.setX(((int) x) + (halfWidth - firstButton.halfWidth));
			} else {
				// Left-align the 1st button.
				firstButton.setX(((int) realX) + 15);
				firstButton.setWidth(MathUtils.maxInt(halfWidth - 20, 48));
			}
			firstButton.setY(((int) realY) + spaceBelow + 40);
			firstButton.setHeight(childBelowHeight - 20);
		}

		if (secondButton != null) {
			// Right-align the 2nd button.
			secondButton.setX(((int) realX) + halfWidth + 5);
			secondButton.setY(((int) realY) + spaceBelow + 40);
			secondButton.setWidth(MathUtils.maxInt(halfWidth - 20, 48));
			secondButton.setHeight(childBelowHeight - 20);
		}
	}

	public Button2 getButton(int index) {
		switch (index) {
		case 0:
			return firstButton;
		case 1:
			return secondButton;
		default:
			return null;
		}
	}

	/** Returns the label. */
	public Event getLabel() {
		return labelText;
	}

	/**
	 * Returns the state as defined when the first or second button was pressed. The {@link #OPTION_NONE} constant is used by default.
	 */
	public final int getState() {
		return state;
	}

	public String getLabelText() {
		return labelText.getText();
	}

	public void setLabelText(String text) {
		labelText.setText(text);
	}

	@Override
	public void onAction() {
		if (visible) {
			// Cleared every visible update. After a click the box hides, this method stops
			// running, and the state is held until show() or hide9().
			state = 0;

			if (firstButton != null) {
				firstButton.onAction();
				if (firstButton.clicked) {
					// 1 and 2 match the default OPTION_FIRST and OPTION_SECOND values.
					state = 1;

					// Hide the control automatically.
					active = false;
					visible = false;
					// Returning here means the second button is not updated in the frame the first
					// one is clicked.
					return;
				}
			}

			if (secondButton != null) {
				secondButton.onAction();
				if (secondButton.clicked) {
					state = 2;

					// Hide the control automatically.
					active = false;
					visible = false;
				}
			}
		}
	}

	/** Just render the control using the current state. */
	@Override
	public void onRender() {
		if (!active || !visible) {
			return;
		}

		if (overlayPaint != null) {
			Graphics.fillScreen(overlayPaint);
		}

		if (background != null) {
			Graphics.drawBitmapRect(background, (int) x, (int) y, width, height, null);
		}

		if (labelText != null) {
			// The label is re-centred every frame, so setLabelText() needs no layout call.
			labelText.x = x + (halfWidth - labelText.halfWidth);
			labelText.y = y + 20;
			labelText.onRender();
		}

		if (firstButton != null) {
			firstButton.onRender();
		}

		if (secondButton != null) {
			secondButton.onRender();
		}
	}
}
