/*
 * Animated, translucent button background that redraws itself about every 60 ms while it has a
 * callback. draw layers a gradient fill, a state-coloured rim, a breathing outer glow, a pulsing
 * core and three orbiting dots. Colours and opacities are chosen by pressed, then selected, then
 * default state, and every layer is scaled by the drawable's alpha. setShape and setBottomInset
 * change geometry and updateState changes state, and each of them invalidates the drawable.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

final class PulseButtonDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in a field so the same Runnable can be unscheduled before each reschedule.
     */
    private final Runnable invalidateRunnable = this::invalidateFrame;
    private boolean pressed;
    private boolean selected;
    private int alpha = 255;
    /**
     * Zero for cornerRadius and insetSize makes draw derive them from the bounds.
     */
    private float cornerRadius = 0f;
    private float insetSize = 0f;
    private int bottomInset = 0;

    private void invalidateFrame() {
        invalidateSelf();
    }

    void setShape(float cornerRadius, float insetSize, int bottomInset) {
        // Negative values clamp to zero, which selects the derived defaults in draw.
        this.cornerRadius = Math.max(0f, cornerRadius);
        this.insetSize = Math.max(0f, insetSize);
        this.bottomInset = Math.max(0, bottomInset);
        invalidateSelf();
    }

    void updateState(boolean pressed, boolean selected) {
        // Skips invalidation when neither flag changes.
        if (this.pressed == pressed && this.selected == selected) {
            return;
        }
        this.pressed = pressed;
        this.selected = selected;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float width = bounds.width();
        float height = bounds.height();
        float maxRadius = Math.min(width, height) * .50f;
        // Example: bounds of 200 x 100 with the default shape give maxRadius 50, radius 12, inset
        // max(3, 6) = 6 and innerRadius 6.
        float radius = Math.min(maxRadius, cornerRadius > 0f ? cornerRadius : Math.min(width, height) * .12f);
        float inset = insetSize > 0f ? insetSize : Math.max(3f, width * .030f);
        float left = bounds.left + inset;
        float top = bounds.top + inset;
        float right = bounds.right - inset;
        // A positive bottomInset replaces the inset only at the fill's bottom edge, which also
        // shifts the core centre; the rim and glow still use the full bounds.
        float bottom = bottomInset > 0 ? bounds.bottom - bottomInset : bounds.bottom - inset;
        float innerRadius = Math.max(2f, radius - inset);
        // Phase is uptime in seconds, so breath repeats about every 2.8 seconds.
        float phase = SystemClock.uptimeMillis() * .001f;
        float breath = (float) Math.sin(phase * 2.25f);

        // 按钮底面：半透明渐变填充，按下时不绘制。
        paint.reset();
        paint.setAntiAlias(true);
        // The fill also needs a non-empty rectangle after insets, and its gradient fades to fully
        // transparent at the bottom.
        if (!pressed && right > left && bottom > top) {
            int topFill = selected ? 0x490F2340 : 0x86172337;
            int bottomFill = selected ? 0x3C16283A : 0x71152235;
            int shine = 0x00152235;
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(left, top, left, bottom,
                    new int[] {topFill, bottomFill, shine},
                    new float[] {0f, .72f, 1f},
                    Shader.TileMode.CLAMP));
            // Setting alpha after the shader scales the gradient by the drawable's alpha.
            paint.setAlpha(alpha);
            canvas.drawRoundRect(left, top, right, bottom, innerRadius, innerRadius, paint);
            paint.setShader(null);
        }

        int rimColor = pressed ? 0xFFFFDEA2 : (selected ? 0xFFFFE7B1 : 0xFFA9BDD0);
        // For the 200 x 100 example, rimStroke = min(max(1.5, 1.32), max(1.5, 3)) = 1.5 and
        // rimInset = max(2.125, 1.56) = 2.125.
        float rimStroke = Math.min(Math.max(1.5f, inset * .22f), Math.max(1.5f, width * .015f));
        float rimInset = Math.max(rimStroke * .75f + 1f, inset * .26f);
        float rimRadius = Math.max(0f, radius - rimInset);
        float rimLeft = bounds.left + rimInset;
        float rimTop = bounds.top + rimInset;
        float rimRight = bounds.right - rimInset;
        float rimBottom = bounds.bottom - rimInset;
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(rimColor);
        paint.setStrokeWidth(rimStroke);
        paint.setAlpha((int) (alpha * (pressed ? .78f : (selected ? .70f : .44f))));
        canvas.drawRoundRect(rimLeft, rimTop, rimRight, rimBottom, rimRadius, rimRadius, paint);

        float outerInset = rimInset + rimStroke * 1.4f;
        paint.setStrokeWidth(rimStroke * 2.2f);
        // As breath runs from -1 to 1, the glow opacity moves between 6.5% and 15.5% of alpha.
        paint.setAlpha((int) (alpha * (.065f + .045f * (breath + 1f))));
        float outerLeft = bounds.left + outerInset;
        float outerTop = bounds.top + outerInset;
        float outerRight = bounds.right - outerInset;
        float outerBottom = bounds.bottom - outerInset;
        // Small corner radii can make this negative, so it is clamped to zero when passed in.
        float outerRadius = radius - outerInset;
        canvas.drawRoundRect(outerLeft,
                outerTop,
                outerRight,
                outerBottom,
                Math.max(0f, outerRadius),
                Math.max(0f, outerRadius),
                paint);

        // 中央只绘制低对比的核心光点和环绕的小点。
        float cx = (left + right) * .5f;
        float cy = top + (bottom - top) * .52f;
        // core is the smaller of 13.5% of the fill width and 19% of its height, and never
        // negative.
        float core = Math.max(0f, Math.min((right - left) * .135f, (bottom - top) * .19f));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rimColor);
        paint.setAlpha((int) (alpha * (.075f + .025f * (breath + 1f))));
        canvas.drawCircle(cx, cy, core * 1.70f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1.8f, width * .007f));
        paint.setAlpha((int) (alpha * (pressed ? .43f : (selected ? .48f : .31f))));
        canvas.drawCircle(cx, cy, core * (1f + .065f * breath), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (alpha * (pressed ? .66f : (selected ? .76f : .51f))));
        canvas.drawCircle(cx, cy, Math.max(2f, core * .17f), paint);
        for (int i = 0; i < 3; i++) {
            // 2.094 radians is about 120 degrees, which spaces the three dots evenly on an ellipse
            // that turns 0.45 radians per second.
            double angle = phase * .45f + i * 2.094f;
            float px = cx + (float) Math.cos(angle) * core * 1.23f;
            float py = cy + (float) Math.sin(angle) * core * .92f;
            canvas.drawCircle(px, py, Math.max(1.5f, width * .009f), paint);
        }

        // Rescheduling happens only while a callback is attached, and unscheduling first keeps at
        // most one pending frame however often draw runs.
        if (getCallback() != null) {
            unscheduleSelf(invalidateRunnable);
            scheduleSelf(invalidateRunnable, SystemClock.uptimeMillis() + 60L);
        }
    }

    void setBottomInset(int bottomInset) {
        this.bottomInset = Math.max(0, bottomInset);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Clamped to 0..255 because each layer multiplies it by a fraction.
        this.alpha = Math.max(0, Math.min(255, alpha));
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because every layer is drawn with partial opacity.
        return PixelFormat.TRANSLUCENT;
    }
}
