package com.renriren.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A clickable Button class, which reacts semantically with press-events,
 * toggle-events, and click-events. Button feedback such as <code>clicked</code> 
 * should be checked once per frame.
 * 
 *
 */
public class Button2 extends GameObject {
	public static int FLAG_A = 0;
	public static int FLAG_B = 0;
	public static int FLAG_C = 0;
	public static int FLAG_D = 1;
	public static int FLAG_E = 1 << 1;
	public static int FLAG_F = 1 << 2;
	public static int DEFAULT_SPACING = 8;
	
	protected Event label;
	protected Bitmap normalBitmap;
	protected Bitmap pressedBitmap;
	protected Bitmap toggledBitmap;
	protected Bitmap hiddenBitmap;
	protected Bitmap icon;
	
	protected int padding;
	protected int pressOffsetX;
	protected int pressOffsetY;
	protected int iconX;
	protected int iconY;
	protected int gravity;
	
	/**
	 * If true, background bitmaps are drawn scaled into the button bounds in
	 * {@link #onRender()}; defaults to true.
	 */
	public boolean clipped;
	
	public boolean pressed;
	/**
	 * Flipped on each click when <code>toggleable</code> is set.
	 */
	public boolean toggled;
	/**
	 * Whether a click flips <code>toggled</code>.
	 */
	public boolean toggleable;	
	/**
	 * Sound played on click, loaded by {@link Graphics}.
	 */
	protected SoundClip2 clickSound;
	/**
	 * Set for one frame after the button was pressed and released.
	 */
	public boolean clicked;
	/**
	 * Draws a "more games" badge below the button.
	 */
	public boolean showFooter;
	protected boolean fixedPosition;
	protected Event footerLabel;
	
	protected static Paint badgePaint;
	
	/**
	 * Creates a button with an empty label. Defaults are listed:
	 * <ul>	<li><code>clickSound</code> - null, if mute</li>
	 * 			<li><code>pressOffsetX</code> - 1</li>
	 * 			<li><code>pressOffsetY</code> - 1</li>
	 * 			<li><code>toggleable</code> - false</li>
	 * 			<li><code>toggled</code> - false</li>
	 * 			<li><code>clicked</code> - false</li>
	 * 			<li><code>active</code> - true</li>
	 * 			<li><code>visible</code> - true</li>
	 * 			<li><code>clipped</code> - default, set to true</li> 
	 * </ul>
	 */
	public Button2() {		
		// The label starts with no text and color -1, which is opaque white as an ARGB int.
		initLabel(null, -1);
		pressOffsetX = Graphics.dpInt(1);
		pressOffsetY = Graphics.dpInt(1);
		fixedPosition = true;
		toggleable = false;
		toggled = false;
		clicked = false;
		active = true;
		visible = true;
		clipped = true;
		clickSound = null;
	}
	
	/**
	 * Draws the "more games" badge below the button: a rounded rectangle
	 * 12dp high with a caption.
	 */
	private void drawFooter() {
		// The paint is static and created once, so the theme's footer color is read only for the
		// first footer drawn by any button.
		if(badgePaint == null) {
			badgePaint = new Paint();
			badgePaint.setColor(Graphics.theme().footerBackground);
		}
		// Created lazily on the first footer draw and reused by this button afterwards.
		if(footerLabel == null) {
			footerLabel = new Event();
			footerLabel.setColor(Graphics.theme().footerTextColor);
			footerLabel.setTypeface(Typeface.DEFAULT);
			footerLabel.setAlignment((byte) 0);
			footerLabel.setVerticalAlignment((byte) 0);
			footerLabel.setTextSize(Graphics.dpFloat(8));
			footerLabel.setText("more games");
		}
		
		// The badge is at least as wide as the button and grows to fit the caption plus 8dp.
		float badgeWidth = Math.max(width, footerLabel.getTextWidth() + Graphics.dpFloat(8)); 
		float badgeHeight = Graphics.dpFloat(12);
		float badgeX = x + 0;
		// The badge bottom sits 4dp below the button's bottom edge, so it overlaps the button by
		// 8dp.
		float badgeY = y + 0 + height - badgeHeight + Graphics.dpFloat(4);
		footerLabel.setHeight((int)badgeHeight);
		footerLabel.setWidth((int)badgeWidth);
		footerLabel.setX(badgeX + (width * 0.5f));
		// The caption is centred horizontally on the button, with its y at three quarters of the
		// badge height.
		footerLabel.setY(badgeY + (badgeHeight * 0.75f));
		Graphics.drawRoundRect((int)(footerLabel.getX() - (footerLabel.getWidth() * 0.5f)), (int)badgeY, (int)badgeWidth, (int)badgeHeight, Graphics.dpInt(3), badgePaint);
		footerLabel.onRender();
	}
	
	/**
	 * iconX and iconY are offsets from the button's top-left corner; onRender() adds them to x and
	 * y.
	 */
	private void layoutIcon() {
		if(icon == null) return;
		// gravity values per axis: 0 = center, 1 = left/top, 2 = right/bottom
		int horizontalGravity = gravity & 0x3;
		// Horizontal gravity uses bits 0-1 and vertical gravity bits 3-4; bit 2 is ignored.
		int verticalGravity = (gravity >> 3) & 0x3;
		
		if(!fixedPosition) { 
			switch(horizontalGravity) {
				case 0: iconX = (width - icon.getWidth()) >> 1; break;
				case 1: iconX = (int)padding; break;				
				case 2: iconX = (int)(width - icon.getWidth() - padding); break;
			}
			switch(verticalGravity) {
				case 0: iconY = (height - icon.getHeight()) >> 1; break;
				case 1: iconY = (int)(height >> 1); break;
				case 2: iconY = (int)(height >> 1); break; 
			}
		}
		
		switch(horizontalGravity) {
			case 0: iconX = (width - icon.getWidth()) >> 1; break;
			// Left and right gravity place the icon beside the centred label, padding away from
			// it, so the label's halfWidth must be current.
			case 1: iconX = (int)(halfWidth - label.halfWidth - icon.getWidth() - padding); break;				
			case 2: iconX = (int)(halfWidth + label.halfWidth + padding); break;
		}
		switch(verticalGravity) {
			case 0: iconY = (height - icon.getHeight()) >> 1; break;
			case 1: iconY = (int)(halfHeight - label.halfHeight - icon.getHeight() - padding); break;
			case 2: iconY = (int)(halfHeight + label.halfHeight + padding); break;
		}
		
		// While pressed, the icon shifts by the same offsets as the label.
		if(pressed) {
			iconX += pressOffsetX;
			iconY += pressOffsetY;
		}
	}
	
	/**
	 * Centres the label in absolute coordinates, shifted by the press offsets while pressed. Call
	 * it after any change of position, size, label or pressed state.
	 */
	private void layoutLabel() {
		if(pressed) {
			label.x = x + halfWidth - label.halfWidth + pressOffsetX;
			label.y = y + halfHeight - label.halfHeight + pressOffsetY;
			return;
		}
		label.x = x + halfWidth - label.halfWidth;
		label.y = y + halfHeight - label.halfHeight;
	}
	
	/**
	 * Creates an object pool of <code>Button2</code> instances.
	 * 
	 * @param count the size of the pool
	 * @return a <code>Button2</code> object pool
	 */
	public static ObjectPool<Button2> factory(int count) {
		// Pooled buttons come from the no-argument constructor, so they start without text,
		// bitmaps or sound.
		return new com.renriren.engine.ObjectPool<Button2>(count) {
			@Override
			public Button2 createItem() {
				return new Button2();
			}

			@Override
			public Button2[] createArray(int size) {
				return new Button2[size];
			}			
		};
	}
	
	private void drawBitmap(Bitmap bitmap) {
		// Clipped buttons stretch the bitmap to width by height; otherwise it is drawn at its own
		// size from the top-left corner.
		if(clipped) {			
			Graphics.drawBitmapInRect(bitmap, (int)x, (int)y, width, height, null);
		} else {
			Graphics.drawBitmap(bitmap, (int)x, (int)y);
		}
	}
	/**
	 * Get the default static width, prefer <code>dp-values</code>.
	 * @return width of the default button framework
	 */
	@Deprecated
	public static int getDefaultWidth() {
		return Graphics.buttonDefaults.defaultWidth;
	}
	/**
	 * Get the default static height, prefer <code>dp-values</code>.
	 * @return height of default button framework
	 */
	@Deprecated
	public static int getDefaultHeight() {
		return Graphics.buttonDefaults.defaultHeight;
	}
	
	private void initLabel(String text, int textColor) {
		label = new Event();
		label.setText(text);
		label.setBold(true);
		label.setColor(textColor);
		label.setTextSize(Graphics.theme().labelSize);		
	}
	/**
	 * Static setter for the default width.
	 * @param width default button framework.
	 */
	@Deprecated
	public static void setDefaultWidth(int width) {
		// Writes the shared Graphics.buttonDefaults, which changes the default for every button.
		Graphics.buttonDefaults.defaultWidth = width;
	}
	
	/**
	 * Static setter for the default height.
	 * @param height of default button framework
	 */
	@Deprecated
	public static void setDefaultHeight(int height) {
		Graphics.buttonDefaults.defaultHeight = height;
	}
	
	/**
	 * Set the click feedback sound clip.
	 */
	public void setClickSound(SoundClip2 soundClip) {
		this.clickSound = soundClip;
	}
	
	/**
	 * Set the text resource for this <code>Button2</code>.
	 */
	public void setTextResource(int resourceId) {
		setText(Graphics.getString(resourceId));
	}
	
	/**
	 * Set the text for the label of this <code>Button2</code>.
	 */
	public void setText(String text) {
		label.setText(text);
		// Relayout is needed because the label size may change, and left or right icon placement
		// depends on the label's half width.
		layoutLabel();
		layoutIcon();
	}
	
	public void setLabelColor(int color) {
		label.setColor(color);
	}
	
	/**
	 * Sets the label text size.
	 */
	public void setTextSize(float textSize) {
		label.setTextSize(textSize);
		layoutLabel();
		layoutIcon();
	}

	public void setFontSize(float textSize) {
		setTextSize(textSize);
	}
	
	/**
	 * Updates the label position and icon position if the button has changed
	 * position or size.  
	 */
	public void refreshIfDirty() {
		// Consumes the moved and sizeChanged flags, so layout runs once per change.
		if(moved || sizeChanged) {
			layoutLabel();
			layoutIcon();
			moved = false;
			sizeChanged = false;
		}
	}
	
	/**
	 * Gets the clipping property of this <code>Button2</code>, which is used
	 * in {@link #onRender()}.
	 */
	public boolean isClipped() {
		return clipped;
	}
	/**
	 * Gets the press offset X-axis distance, in absolute screen-space.
	 */
	public int getPressOffsetX() {
		return pressOffsetX;
	}
	/**
	 * Gets the press offset Y-axis distance, in absolute screen-space.
	 */
	public int getPressOffsetY() {
		return pressOffsetY;
	}
	/**
	 * Convenience method to chain event util functions.
	 * @return <code>true</code> if the button was pressed and released, otherwise false
	 */
	public boolean consumeClick() {
		// Read-and-clear: returns true at most once per click, even if called several times in a
		// frame.
		boolean wasClicked = clicked;
		clicked = false;
		return wasClicked;
	}
	
	/**
	 * Gets the icon associated with this <code>Button2</code>.
	 */
	public Bitmap getIcon() {
		return icon;
	}
	/**
	 * Gets the gravity property of this <code>Button2</code>.
	 */
	public int getGravity() {
		return gravity;
	}
	/**
	 * Gets the typeface of this <code>Button2</code>.
	 */
	public Typeface getTypeface() {
		return label.getTypeface();
	}
	/**
	 * Gets the padding of this <code>Button2</code>.
	 */
	public int getPadding() {
		return padding;
	}
	
	public boolean isFixedPosition() {
		return fixedPosition;
	}
	
	public Event getLabel() {
		return label;
	}
	
	public TextStyle getLabelStyle() {
		return label.getStyle();
	}
	/**
	 * Gets the click sound.
	 */
	public SoundClip2 getClickSound() {
		return clickSound;
	}
	/**
	 * Gets the label text of this object.
	 */
	public String getLabelText() {
		return label.getText();
	}
	
	public int getLabelColor() {
		return label.getColor();
	}
	
	/**
	 * Unsets clicked property on deactivate.
	 * @param active
	 * @see #active
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		// Clearing clicked keeps a deactivated button from reporting a click left over from the
		// last frame.
		if(!active) {
			clicked = false;
		}
	}
	
	/**
	 * A <code>Button2</code> responds to touch input only while it is
	 * active and visible.
	 */
	@Override
	public void onAction() {
		if(!active || !visible) {
			return;
		}
		refreshLayer();
		// clicked is reset on every call, so a click is visible for one frame only.
		clicked = false;
		// A set selectable flag is consumed as an immediate click, without sound or vibration.
		if(selectable) {
			selectable = false;
			pressed = false;	
			clicked = true;
			if(toggleable) {
				toggled = !toggled;
			}			
		} else {
			if(pressed) {
				// The release is not tested against the bounds; moving outside while still
				// touching cancels the press first.
				if(TouchInput.released) {
					if(clickSound != null) {		
						clickSound.restart();
					}
					if(Graphics.vibrationEnabled) {
						Graphics.vibrate(25);
					}
					pressed = false;
					clicked = true;
					layoutLabel();
					layoutIcon();
					if(toggleable) {
						toggled = !toggled;
					}
				}
				else if(TouchInput.touching && !containsPoint(TouchInput.x, TouchInput.y)) {
					pressed = false;					
					layoutLabel();
					layoutIcon();
				}
			} else if(TouchInput.down && containsPoint(TouchInput.x, TouchInput.y)) {
				pressed = true;
				layoutLabel();
				layoutIcon();
			}
		}
	}
	/**
	 * Draws the background for the current state, the border when dirty,
	 * the icon, the label and the optional footer badge.
	 */
	@Override
	public void onRender() {
		// Nothing is drawn while inactive. The background follows pressed, then toggled, then
		// normal. When not visible, only hiddenBitmap replaces the background, and the icon, label
		// and footer are still drawn.
		if(active) {
			refreshIfDirty();
			if(visible) {
				if(pressed) {
					if(pressedBitmap != null) drawBitmap(pressedBitmap);
				}
				else if(toggled) {
					if(toggledBitmap != null) drawBitmap(toggledBitmap);
				}
				else if(normalBitmap != null) {
					drawBitmap(normalBitmap);
				}
			} else if(hiddenBitmap != null) {
				drawBitmap(hiddenBitmap);
			}
			
			if(dirty) {
				drawBorder();
			}
			
			if(icon != null) {
				Graphics.drawBitmap(icon, (int)x + iconX, (int)y + iconY);
			}
			if(label.getText() != null) {
				label.onRender();
			}
			if(showFooter) drawFooter();
		}
	}
	
	void drawBorder() {
		Graphics.drawRect((int)x, (int)y, width, height, EngineLog.fillPaint);
	}
	/**
	 * The argument order is normal, toggled, pressed, hidden; any null state falls back to the
	 * normal bitmap.
	 */
	public void setBitmaps(Bitmap normal, Bitmap toggled, Bitmap pressed, Bitmap hidden) {
		this.normalBitmap = normal;
		this.pressedBitmap = pressed;
		this.toggledBitmap = toggled;
		this.hiddenBitmap = hidden;
		if(toggled == null) {
			this.toggledBitmap = normal;
		}		
		if(pressed == null) {
			this.pressedBitmap = normal;
		}
		if(hidden == null) {
			this.hiddenBitmap = normal;
		}
	}
	
	public void setPressOffsetX(int value) {
		pressOffsetX = value;
	}
	
	public void setPressOffsetY(int value) {
		pressOffsetY = value;
	}
	
	public void setTypeface(Typeface typeface) {
		label.setTypeface(typeface);
		layoutLabel();
		layoutIcon();
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
		layoutIcon();
	}
	
	/**
	 * Only the icon is laid out again; the label stays centred.
	 */
	public void setGravity(int i) {
		gravity = i;
		layoutIcon();
	}
	
	public void setPadding(int i) {
		padding = i;
		layoutIcon();
	}
	
	public void setFixedPosition(boolean b) {
		fixedPosition = b;
		layoutIcon();
	}
	
	public void setClipped(boolean b) {
		clipped = b;
	}

	/**
	 * Constructor <code>Button2</code>. Passing <code>Integer.MIN_VALUE</code>
	 * for x or y centers the button, for width or height sizes it from its label.
	 * @param x screen position
	 * @param y screen position
	 * @param width in absolute pixels
	 * @param height in absolute pixels
	 * @param toggleable enable toggling behavior
	 * @param text null if label contains no text
	 * @param icon to attach, depending on gravity and padding
	 * @param normalBitmap background when idle
	 * @param pressedBitmap background while pressed
	 * @param toggledBitmap background while toggled
	 * @param hiddenBitmap background while not visible
	 * @param textColor label color
	 * @param textId sound clip played on click, 0 for none
	 */
	public Button2(int x, int y, int width, int height, boolean toggleable, String text, Bitmap icon, Bitmap normalBitmap, Bitmap pressedBitmap, Bitmap toggledBitmap, Bitmap hiddenBitmap, int textColor, int textId) {
		pressOffsetX = Graphics.dpInt(1);
		pressOffsetY = Graphics.dpInt(1);
		fixedPosition = true;
		this.toggleable = toggleable;
		this.toggled = false;
		this.clicked = false;
		this.active = true;
		this.visible = true;
		this.clipped = true;
		this.icon = icon;
		this.normalBitmap = normalBitmap;
		this.pressedBitmap = pressedBitmap;
		this.toggledBitmap = toggledBitmap;
		// A textId of 0 means no click sound.
		this.clickSound = (textId != 0) ? Graphics.loadSoundClip(textId) : null;
		
		initLabel(text, textColor);
		// Integer.MIN_VALUE sizes the button from its label
		this.width = (width != Integer.MIN_VALUE) ? width : label.width + Graphics.dpInt(20);
		this.height = (height != Integer.MIN_VALUE) ? height : label.height + Graphics.dpInt(20);
		// Halves use a shift, so odd sizes round down: a width of 101 gives halfWidth 50.
		halfWidth = this.width >> 1;
		halfHeight = this.height >> 1;
		// Centring with Integer.MIN_VALUE uses the final size, so width and height must be set
		// first.
		this.x = (x != Integer.MIN_VALUE) ? x : Graphics.centerX(this.width);
		this.y = (y != Integer.MIN_VALUE) ? y : Graphics.centerY(this.height);
		// Runs after the field assignments above, so null pressed, toggled or hidden bitmaps fall
		// back to the normal one.
		setBitmaps(normalBitmap, toggledBitmap, pressedBitmap, hiddenBitmap);
		// Label layout must come before icon layout, which reads the label's half width.
		layoutLabel();
		layoutIcon();
	}
	/**
	 * Shortened <code>Button2</code> constructor, defaults the <code>
	 * hiddenBitmap</code>, text color and click sound.
	 * @param x screen position
	 * @param y screen position
	 * @param width in absolute pixels
	 * @param height in absolute pixels
	 * @param toggleable enable toggling behavior
	 * @param text null if label contains no text
	 * @param icon to attach, depending on gravity and padding
	 */
	public Button2(int x, int y, int width, int height, boolean toggleable, String text,
			Bitmap icon, Bitmap normalBitmap, Bitmap pressedBitmap, Bitmap toggledBitmap) {
		this(x, y, width, height, toggleable, text, icon, normalBitmap,
				pressedBitmap, toggledBitmap, null,
				-1, 0);
	}
	/**
	 * Shortened <code>Button2</code> constructor, defaults the text color
	 * and click sound.
	 * @param x screen position
	 * @param y screen position
	 * @param width in absolute pixels
	 * @param height in absolute pixels
	 * @param toggleable enable toggling behavior
	 * @param text null if label contains no text
	 * @param icon to attach, depending on gravity and padding
	 */
	public Button2(int x, int y, int width, int height, boolean toggleable, String text,
			Bitmap icon, Bitmap normalBitmap, Bitmap pressedBitmap, Bitmap toggledBitmap, Bitmap hiddenBitmap) {
		this(x, y, width, height, toggleable, text, icon, normalBitmap,
				pressedBitmap, toggledBitmap, hiddenBitmap,
				-1, 0);
	}
	
	/**
	 * Shortened <code>Button2</code> constructor, defaults the <code>
	 * hiddenBitmap</code> and click sound.
	 * @param x screen position
	 * @param y screen position
	 * @param width in absolute pixels
	 * @param height in absolute pixels
	 * @param toggleable enable toggling behavior
	 * @param text null if label contains no text
	 * @param icon to attach, depending on gravity and padding
	 * @param textColor label color
	 */
	public Button2(int x, int y, int width, int height, boolean toggleable, String text,
			Bitmap icon, Bitmap normalBitmap, Bitmap pressedBitmap, Bitmap toggledBitmap, int textColor) {
		this(x, y, width, height, toggleable, text, icon, normalBitmap,
				pressedBitmap, toggledBitmap, null,
				textColor, 0);
	}
	
	/**
	 * Shortened <code>Button2</code> constructor, defaults the click sound.
	 * @param x screen position
	 * @param y screen position
	 * @param width in absolute pixels
	 * @param height in absolute pixels
	 * @param toggleable enable toggling behavior
	 * @param text null if label contains no text
	 * @param icon to attach, depending on gravity and padding
	 * @param textColor label color
	 */
	public Button2(int x, int y, int width, int height, boolean toggleable, String text,
			Bitmap icon, Bitmap normalBitmap, Bitmap pressedBitmap, Bitmap toggledBitmap, Bitmap hiddenBitmap, int textColor) {
		this(x, y, width, height, toggleable, text, icon, normalBitmap,
				pressedBitmap, toggledBitmap, hiddenBitmap,
				textColor, 0);
	}
}
