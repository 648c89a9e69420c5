package com.renriren.engine;

import android.graphics.Paint;

/**
 * Used to display an animated count-up score box.
 * 
 * This class maintains a cache of the represented integer
 * value as its toString() value.
 */
public class ScoreText {

	/** Base value. */
	private int base;

	/** The Paint for text drawn by this instance. */
	private Paint paint;

	/** The inserted prefix. */
	private String prefix;

	private String suffix;

	private float textWidth;

	/**
	 * The displayed score value.
	 */
	private int value;

	/** The pending delta to add to the score. */
	private int pendingDelta;

	/** Cached text value. */
	private String cachedText;

	/** Value the cached text was built from. */
	private int lastValue;

	/**
	 * The single string is used as the prefix, with no suffix.
	 */
	public ScoreText(String format) {
		this(format, null);
	}

	public ScoreText(String prefix, String suffix) {
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/**
	 * Adds the specified value to the pending delta.
	 * 
	 * @see #tick()
	 * @see #commit()
	 */
	public void addDelta(int value) {
		// Only the pending delta changes here. getValue() moves toward it through tick() or
		// commit().
		pendingDelta += value;
	}

	/**
	 * Returns the base value.
	 */
	public int getBase() {
		return base;
	}

	/**
	 * Returns the paint.
	 */
	public Paint getPaint() {
		return paint;
	}

	/**
	 * Gets the insertable prefix.
	 */
	public String getPrefix() {
		return prefix;
	}
	
	public String getSuffix() {
		return suffix;
	}

	/**
	 * Returns the value of this score text
	 * (doesn't reflect pending deltas).
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the text width.
	 * 
	 * @see Paint#measureText(String)
	 */
	public float getTextWidth() {
		return textWidth;
	}

	/** 
	 * Moves part of the pending delta into the value.
	 * 
	 * Steps of 100 are used while more than 100 is pending,
	 * steps of 10 while more than 10 is pending,
	 * and steps of 1 otherwise.
	 */
	public void tick() {
		// Each call moves one step toward zero. For example, 250 pending takes 2 steps of 100, 4
		// of 10 and 10 of 1, which is 16 ticks.
		if (pendingDelta != 0) {
			int magnitude = Math.abs(pendingDelta);
			// The comparison is strict, so exactly 100 or 10 pending drops to the next smaller
			// step.
			if (magnitude > 100) {
				if (pendingDelta > 0) {
					value += 100;
					pendingDelta -= 100;
				} else {
					value -= 100;
					pendingDelta += 100;
				}
			} else if (magnitude > 10) {
				if (pendingDelta > 0) {
					value += 10;
					pendingDelta -= 10;
				} else {
					value -= 10;
					pendingDelta += 10;
				}
			} else {
				if (pendingDelta > 0) {
					value++;
					pendingDelta--;
				} else {
					value--;
					pendingDelta++;
				}
			}
		}
	}

	/**
	 * Adds the whole pending delta to the value and clears it.
	 */
	public void commit() {
		value += pendingDelta;
		pendingDelta = 0;
	}

	/**
	 * Sets the base value.
	 */
	public void setBase(int base) {
		this.base = base;
	}

	/**
	 * Sets the Paint to use when drawing the ScoreText instance.
	 */
	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	/**
	 * Sets the insertable prefix.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	/**
	 * Sets the value of this score text.
	 */
	public void setValue(int value) {
		// The pending delta is left untouched, so later ticks still apply on top of this value.
		this.value = value;
	}

	/**
	 * Returns the value of the ScoreText instance
	 * as a string.
	 */
	@Override
	public String toString() {
		// The cached text value only needs updated
		// if the score value has changed.
		if (value != lastValue || cachedText == null) {
			lastValue = value;
			if (prefix != null && suffix != null) {
				cachedText = prefix + String.valueOf(value) + suffix;
			} else if (prefix != null) {
				cachedText = prefix + String.valueOf(value);
			} else if (suffix != null) {
				cachedText = String.valueOf(value) + suffix;
			} else {
				cachedText = String.valueOf(value);
			}
			// textWidth is only refreshed here. It stays stale until toString() runs, and is 0
			// without a paint.
			textWidth = paint != null ? paint.measureText(cachedText) : 0;
		}
		return cachedText;
	}
}
