/*
 * Configures a round-capped stroke paint with a blur mask sized from fixedSize, draws whole paths
 * with it and reports the touched area as a dirty rectangle. prepare and applyState set up the
 * same paint; prepare first saves state and may swap in a random color from the color picker.
 */
package com.jallalin.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public class BlurBrush extends BaseBrush {
	private MaskFilter blurFilter;

	public BlurBrush() {
		super();
		styleId = 80;
		setLevel(6);
		minSize = 60;
		maxSize = 4;
		fixedSize = 20;
		fillEnabled = true;
		alphaBlend = false;
	}

	@Override
	public void prepare() {
		saveState();
		if (useRandomColor && colorPicker != null) {
			color = colorPicker.randomColor();
		}
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(color);
		// Integer division: fixedSize 20 gives a stroke width of 3, and the max keeps any
		// fixedSize below 6 from giving zero width.
		paint.setStrokeWidth(Math.max(1,fixedSize / 6));
		// The blur radius is half of fixedSize, so 20 gives 10; the filter is rebuilt on each call
		// so a new size takes effect.
		blurFilter = new BlurMaskFilter(fixedSize / 2, BlurMaskFilter.Blur.NORMAL);
		paint.setMaskFilter(blurFilter);
	}

	@Override
	public void applyState() {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(color);
		paint.setStrokeWidth(Math.max(1,fixedSize / 6));
		blurFilter = new BlurMaskFilter(fixedSize / 2, BlurMaskFilter.Blur.NORMAL);
		paint.setMaskFilter(blurFilter);
	}

	@Override
	public Rect drawPath(Canvas canvas, Path path) {
		try {
			canvas.drawPath(path, paint);
			// The padding passed is 5 plus the blur radius (15 for fixedSize 20), so the dirty
			// area reaches past the path to the blurred fringe.
			markDirty(path, 5 + fixedSize / 2);
			return dirtyRect;
		} catch (NullPointerException e) {
		}
		// Reached only when drawing or marking throws a NullPointerException; the caller then gets
		// null instead of a rectangle.
		return null;
	}

	@Override
	public float[] getParams() {
		return null;
	}

	@Override
	public void setParams(float[] args) {
	}
}
