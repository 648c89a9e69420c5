/*
 * A touch button sprite that draws a bitmap for its current state, with a centred text label and
 * an optional icon on top. Each onAction call reads TouchInput and sets pressed when a touch goes
 * down inside the bounds. A release while pressed sets clicked, plays the listener, vibrates and
 * flips toggled when toggleOnPress is set, while dragging outside the bounds cancels the press.
 * onRender picks the pressed, toggled, normal or disabled bitmap in that priority. alignLabel and
 * alignIcon recompute positions after text, size, press or dirty-flag changes, offsetting by
 * shiftX and shiftY while pressed.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class Button2 extends Sprite3 {

    /** Draws the button's bounds, for layout checks. */
    public boolean showFrame;
	
	/**
	 * Its position is rewritten by alignLabel, so coordinates set on it directly are lost at the
	 * next layout.
	 */
	protected TextBox label;

	/**
	 * The icon is drawn at the offset drawX, drawY from the button origin; the four state bitmaps
	 * are chosen by onRender.
	 */
	protected Bitmap icon, bitmapNormal, bitmapPressed, bitmapToggled, bitmapDisabled;
	/**
	 * Restarted only on a touch release; a click made through clickRequested plays no sound, and
	 * null means silent.
	 */
	protected SoundEffect listener;

	public static final int VERTICAL_SHIFT = 8;
	/**
	 * Gap in pixels between the icon and the button edge or the label, read only by alignIcon.
	 */
	protected int margin; 
	/**
	 * Packs the horizontal mode in bits 0-1 and the vertical mode in bits 3-4, each holding
	 * ALIGN_START, ALIGN_END or ALIGN_CENTER.
	 */
	protected int alignment;
	protected boolean aligned;
	protected int drawX, drawY;
	/**
	 * Offset added to the label and icon while pressed, so the content visibly moves under the
	 * finger.
	 */
	protected int shiftX, shiftY;
	public boolean toggleOnPress;
	public boolean toggled;
	/**
	 * True for one onAction cycle after a click, since onAction clears it on entry.
	 */
	public boolean clicked;
	public boolean pressed;
	public boolean scaled;
	
	/**
	 * Used by the pool factory; it sets no position, size or bitmaps, and a null text keeps the
	 * label from rendering until setText is called.
	 */
	public Button2() {
		super();
        label = new TextBox();
        label.setText(null);
        label.setAutoSize(true);
        label.setTextSize(-1);
        label.setShadowRadius(GameEngine.getStyle().shadowRadius);
        aligned = true;
		toggleOnPress = false;
		toggled = false;
		clicked = false;
		visible = true;
		enabled = true;
		scaled = true;
		listener = null;
        shiftX = GameEngine.scaleSize(1);
        shiftY = GameEngine.scaleSize(1);
	}

	/**
	 * Integer.MIN_VALUE for largeur or hauteur sizes the button to the label plus scaleSize(20)
	 * padding; for x or y it centres the button on screen.
	 */
	public Button2(int x, int y, int largeur, int hauteur, boolean toggle, String text, 
			Bitmap image, Bitmap normal, Bitmap press, Bitmap toggled, Bitmap disabled, int txtSize, int sound)
	{
		super();
        shiftX = GameEngine.scaleSize(1);
        shiftY = GameEngine.scaleSize(1);
        aligned = true;
		toggleOnPress    = toggle;
		this.toggled     = false;
		this.clicked     = false;
		this.visible     = true;
		this.enabled     = true;
		this.scaled      = true;
		this.icon        = image;
		this.bitmapNormal   = normal;
		this.bitmapPressed  = press;
		this.bitmapToggled  = toggled;
		// Sound id 0 means no listener.
		this.listener    = (sound == 0) ? null : GameEngine.getSound(sound);
        label = new TextBox();
        label.setText(text);
        label.setAutoSize(true);
        label.setTextSize(txtSize);
        label.setShadowRadius(GameEngine.getStyle().shadowRadius);
        // Example: a label 100 wide with scaleSize(20) returning 20 gives width 120.
        width = (largeur == Integer.MIN_VALUE) ? label.width + GameEngine.scaleSize(20) : largeur; 
        height = (hauteur == Integer.MIN_VALUE) ? label.height + GameEngine.scaleSize(20) : hauteur; 
        // Halves are taken by shift and round down, so width 121 gives halfWidth 60.
        halfWidth = width >> 1;
        halfHeight = height >> 1;
        this.x = (x == Integer.MIN_VALUE) ? GameEngine.centerX(width) : x;
        this.y = (y == Integer.MIN_VALUE) ? GameEngine.centerY(height) : y;

        // Passing disabled here lets setBitmaps fill every missing state with the normal bitmap.
        setBitmaps(this.bitmapNormal, this.bitmapToggled, this.bitmapPressed, disabled);
        // Runs after the label text and size are set, so both offsets use them.
        alignLabel();
        alignIcon();
	}

	public Button2(int x, int y, int largeur, int hauteur, boolean toggle, String text, 
			Bitmap image, Bitmap normal, Bitmap press, Bitmap toggled, Bitmap disabled, int txtSize)
	{
		this(x, y, largeur, hauteur, toggle, text, image, normal, press, toggled, disabled, txtSize, getDefaultSpacingX());
	}
	
	public Button2(int x, int y, int largeur, int hauteur, boolean toggle, String text, 
			Bitmap image, Bitmap normal, Bitmap press, Bitmap toggled, int txtSize)
	{
		// Passes a null disabled bitmap, which setBitmaps replaces with the normal one.
		this(x, y, largeur, hauteur, toggle, text, image, normal, press, toggled, null, txtSize, getDefaultSpacingX());
	}

	public Button2(int x, int y, int largeur, int hauteur, boolean toggle, String text, 
			Bitmap image, Bitmap normal, Bitmap press, Bitmap toggled, Bitmap disabled)
	{
		this(x, y, largeur, hauteur, toggle, text, image, normal, press, toggled, disabled, getDefaultSpacingY(), getDefaultSpacingX());
	}

	public Button2(int x, int y, int largeur, int hauteur, boolean toggle, String text, 
			Bitmap image, Bitmap normal, Bitmap press, Bitmap toggled)
	{
		this(x, y, largeur, hauteur, toggle, text, image, normal, press, toggled, null, getDefaultSpacingY(), getDefaultSpacingX());
	}

    /**
     * These forward to GameEngine.buttonDefaults, so a setter changes the value every later caller
     * reads.
     */
    @Deprecated
    public static final int getDefaultSpacingX() { return GameEngine.buttonDefaults.spacingX; }
    @Deprecated
    public static final int getDefaultSpacingY() { return GameEngine.buttonDefaults.spacingY; }
    @Deprecated
    public static final void setDefaultSpacingX(int spc) {GameEngine.buttonDefaults.spacingX = spc;}
    @Deprecated
    public static final void setDefaultSpacingY(int spc) {GameEngine.buttonDefaults.spacingY = spc;}
    
    /**
     * Pool items come from the no-arg constructor and need text, size and bitmaps assigned before
     * use.
     */
    public static final EntityPool<Button2> factory(int size) {
    	return new EntityPool<Button2>(size) {
			@Override
			public Button2[] newArray(int size) {
				return new Button2[size];
			}
			@Override
			public Button2 newItem() {
				return new Button2();
			}
		};
    }
	
	public void setTextColor(int color) {
		label.setColor(color);
	}

	/**
	 * Unlike setTextScale, this does not re-run the alignment, so the label keeps its old position
	 * until another change lays it out.
	 */
	public void setTextSize(int txtSize)
	{
		label.setTextSize(txtSize);
	}
	
	/**
	 * Multiplies the current size, so repeated calls compound: 20 scaled by 1.5 gives 30, then 45.
	 */
	public void setTextScale(float scale) {
		label.setTextSize(label.getTextSize() * scale);
		alignLabel();
		alignIcon();
	}
	
	/**
	 * Realigns only when Sprite3 flagged a move or a resize, then clears both flags.
	 */
	public void refreshLayout() {
		if (positionDirty || sizeDirty) {
			alignLabel();
			alignIcon();
			positionDirty = false;
			sizeDirty = false;
		}
	}
	
	public boolean isScaled() {
		return scaled;
	}
	
    @Override
    public void setVisible(boolean val) {
    	super.setVisible(val);
        // Clears a pending click so hiding the button cannot report it later.
        if(!val) {
        	clicked = false;
        }
	}
    
    public int getShiftX() {
		return shiftX;
	}
    
    public int getShiftY() {
		return shiftY;
	}

	/**
	 * Reads and clears the click, so each click is reported once.
	 */
	public boolean consumeClick() {
        boolean result = clicked;
        clicked = false;
        return result;
    }
	
	
	@Override
    public void onAction() {
		if(visible && enabled) {
			prepareAction();
			// Cleared on every active cycle, so callers must read clicked between onAction calls.
			clicked = false;
			// A requested click skips the sound, the vibration and the realignment of the touch
			// path.
			if (clickRequested)
			{
				clickRequested = false;
				pressed = false;
				clicked = true;
				if(toggleOnPress)
				{
					toggled = !toggled;
				}
			}
			else
			{
				if (this.pressed)
				{
					// Release counts as a click wherever it happens, since a drag out of bounds
					// has already cancelled the press.
					if (TouchInput.isUp)
					{
						if (listener != null) {
							listener.restart();
						}
						if(GameEngine.vibrateEnabled) GameEngine.vibrate(25);
						pressed = false;
						clicked = true;
						alignLabel();
			            alignIcon();
						if(toggleOnPress)
						{
							toggled = !toggled;
						}
					}
					else if (TouchInput.isMoving && !contains(TouchInput.touchX, TouchInput.touchY))
					{
						pressed = false;
			            alignLabel();
			            alignIcon();
					}
				}
				else if (TouchInput.isDown && contains(TouchInput.touchX, TouchInput.touchY))
				{
					pressed = true;
		            alignLabel();
		            alignIcon();
				}
			}
		}
	}

	@Override
	public void onRender() {
		if(visible) {
			refreshLayout();
			if(enabled) {
				if (this.pressed) {
					if (bitmapPressed != null)
						drawBitmap(bitmapPressed);
				} else if (this.toggled) {
					if (bitmapToggled != null)
						drawBitmap(bitmapToggled);
				} else if (bitmapNormal != null)
					drawBitmap(bitmapNormal);
			}else {
				if (bitmapDisabled != null)
					drawBitmap(bitmapDisabled);
			}
	
			if (showFrame) drawFrame();
	
			if (icon != null)
				GameEngine.drawBitmap(icon, (int)x + drawX, (int)y + drawY);
	
			// The label is skipped while the text is null.
			if (label.getText() != null)
				label.onRender();
		}
	}
	
    /**
     * When scaled, the bitmap is stretched to width by height; otherwise it is drawn at its own
     * size.
     */
    private void drawBitmap(Bitmap bitmap) {
    	if (scaled) GameEngine.drawBitmapScaled(bitmap, (int)x, (int)y, width, height, null);
    	else GameEngine.drawBitmap(bitmap, (int)x, (int)y);
    }

    /**
     * The new shift is applied at the next press, not immediately.
     */
    public void setShiftX(int offset) {
    	shiftX = offset;
    }
    
    public void setShiftY(int offset) {
    	shiftY = offset;
    }

	public void setImage(Bitmap image) {
		this.icon = image;
        alignIcon();
	}

	public void setTypeface(Typeface tf) {
		label.setTypeface(tf);
        alignLabel();
        alignIcon();
	}

	/**
	 * Example: ALIGN_END | (ALIGN_START << 3) equals 10, which decodes to horizontal end and
	 * vertical start.
	 */
	public void setAlignment(int align) {
		this.alignment = align;
        alignIcon();
	}
	
	public void setMargin(int value) {
		this.margin = value;
        alignIcon();
	}
	
	public void setAligned(boolean value) {
		this.aligned = value;
        alignIcon();
	}
	
	/**
	 * Affects only how the state bitmaps are drawn, not the layout.
	 */
	public void setScaled(boolean value) {
		this.scaled = value;
	}

	/** Lays the label and icon out again after a move or a resize. */
	private void prepareAction() {
		if (positionDirty || sizeDirty) {
			positionDirty = false;
			sizeDirty = false;
			alignLabel();
			alignIcon();
		}
	}

	/**
	 * Example: x 100, halfWidth 60 and label.halfWidth 40 put label.x at 120, or 121 with a shift
	 * of 1 while pressed.
	 */
	protected void alignLabel() {		
		if (pressed) {
			label.x = x + halfWidth - label.halfWidth + shiftX;
			label.y = y + halfHeight - label.halfHeight + shiftY;
		}
		else {
	        label.x = x + halfWidth - label.halfWidth;
	        label.y = y + halfHeight - label.halfHeight;
		}
	}
	
	// Not aligned: the icon is placed inside the button; aligned: beside the label.
	private void alignIcon() {
		if (icon != null) {
			
			// A value of 3 matches no case and leaves the previous offset in place.
			int hAlign = alignment & 3;
			int vAlign = (alignment >> 3) & 3;
			
			// Example: width 120, icon 32 and margin 4 give drawX 44 centred, 4 at start and 84 at
			// end.
			if (!aligned) {
				switch (hAlign) {
				case Button2.ALIGN_CENTER:
					drawX = (width - icon.getWidth()) >> 1;
					break;
				case Button2.ALIGN_START:
					drawX = margin;
					break;
				case Button2.ALIGN_END:
					drawX = width - icon.getWidth() - margin;
					break;
				}
				switch(vAlign) {
				case Button2.ALIGN_CENTER:
					drawY = (height - icon.getHeight()) >> 1;
					break;
				case Button2.ALIGN_START:
					drawY = margin;
					break;
				case Button2.ALIGN_END:
					drawY = height - icon.getHeight() - margin;
					break;
				}
			} else {
			
			// Example: halfWidth 60, label.halfWidth 20, icon 16 and margin 4 give drawX 20 at
			// start and 84 at end; centre matches the unaligned case.
			switch (hAlign) {
			case Button2.ALIGN_CENTER:
				drawX = (width - icon.getWidth()) >> 1;
				break;
			case Button2.ALIGN_START:
				drawX = halfWidth - label.halfWidth - icon.getWidth() - margin;
				break;
			case Button2.ALIGN_END:
				drawX = halfWidth + label.halfWidth + margin;
				break;
			}
			switch(vAlign) {
			case Button2.ALIGN_CENTER:
				drawY = (height - icon.getHeight()) >> 1;
				break;
			case Button2.ALIGN_START:
				drawY = halfHeight - label.halfHeight - icon.getHeight() - margin;
				break;
			case Button2.ALIGN_END:
				drawY = halfHeight + label.halfHeight + margin;
				break;
			}
			}
			// Shifts the icon together with the label so both move on press.
			if (pressed) {
				drawX += shiftX;
				drawY += shiftY;
			}
		}
	}
	
	public void setListener(SoundEffect sound) {
		this.listener = sound;
	}
	
	public void setTextResource(int resId) {
		this.setText(GameEngine.getResString(resId));
	}

	public void setText(String text) {
		label.setText(text);
        alignLabel();
        alignIcon();
	}
	
	/**
	 * Any null state falls back to normal, so only normal is required; if normal is null too,
	 * onRender draws no background for that state.
	 */
	public void setBitmaps(Bitmap normal, Bitmap toggle, Bitmap press, Bitmap disable) {
		bitmapNormal = normal;
		bitmapPressed = press;
		bitmapToggled = toggle;
		bitmapDisabled = disable;
		if (bitmapToggled == null)
			bitmapToggled = normal;
		if (bitmapPressed == null)
			bitmapPressed = normal;
		if (bitmapDisabled == null)
			bitmapDisabled = normal;
	}
	
	/**
	 * ALIGN_NONE equals ALIGN_CENTER, and ALIGN_STRETCH lies outside the two-bit masks in
	 * alignIcon, so it lays out as centre.
	 */
	public static final int ALIGN_NONE = 0; 
	public static final int ALIGN_START = 1;  
	public static final int ALIGN_END = 2;  
	public static final int ALIGN_CENTER = 0; 
	public static final int ALIGN_STRETCH = 4; 
	public static final int ALIGN_DEFAULT = ALIGN_CENTER; 
	
	public int getAlignment() {
		return alignment;
	}
	
	public int getMargin() {
		return margin;
	}
	
	public boolean isAligned() {
		return aligned;
	}

	public TextBox getLabel() {
		return label;
	}

	public Typeface getTypeface() {
		return label.getTypeface();
	}

    public TextStyle getTextStyle() {
        return label.getTextPainter();
    }
	
	public SoundEffect getListener() {
		return listener;
	}
	
	public String getText() {
		return label.getText();
	}

	/**
	 * Truncates the label's float size.
	 */
	public int getTextSize() {
		return (int) label.getTextSize();
	}
	
	public Bitmap getImage() {
		return icon;
	}
	
	/**
	 * Fills the bounds with EngineLog.fillPaint.
	 */
	public void drawFrame() {
		GameEngine.drawRect((int)x, (int)y, width, height, EngineLog.fillPaint);
	}
}
