/*
 * Fills its bounds with a rounded rectangle in one solid color, drawn through a single
 * anti-aliased Paint that also carries any alpha and color filter set later.
 */
package com.renriren.dance.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedRectDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;

    public RoundedRectDrawable(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Built from the current bounds on each draw, so a later setBounds takes effect on the
        // next draw without any extra state.
        RectF rect = new RectF(getBounds());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // Asks the attached callback to redraw so the new alpha shows; the same applies to the
        // color filter below.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported for every color: with a positive radius the corners leave part of the bounds
        // unpainted, so the drawable never covers them fully.
        return PixelFormat.TRANSLUCENT;
    }
}
