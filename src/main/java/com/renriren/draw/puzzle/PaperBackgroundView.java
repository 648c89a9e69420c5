/*
 * Draws a rounded card: a drop shadow, a diagonal gradient rebuilt in onSizeChanged, four
 * translucent corner dots, and the bitmap centered inside with a tinted eight-direction outline.
 * The bitmap gently scales and bobs on an 1800 ms sine cycle measured from setBitmap. Frames keep
 * being requested while hasBitmap is set. Nothing is drawn while the bitmap is null or recycled or
 * the view has no size.
 */
package com.renriren.draw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public final class PaperBackgroundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private final RectF innerBounds = new RectF();

    private Bitmap bitmap;
    private LinearGradient gradient;
    private boolean hasBitmap;
    private long startTime;

    public PaperBackgroundView(Context context) {
        this(context, null);
    }

    PaperBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets onDraw run for this view.
        setWillNotDraw(false);
        setClickable(false);
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Resetting startTime restarts the bob at the middle of its cycle.
        startTime = SystemClock.uptimeMillis();
        hasBitmap = bitmap != null && !bitmap.isRecycled();
        invalidate();
    }

    /**
     * Only the flag is cleared, so the current frame loop stops after its next draw while the
     * bitmap stays on screen.
     */
    void clearBitmap() {
        hasBitmap = false;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The end point is kept at least 1 px from the origin even when a side is 0.
        gradient = new LinearGradient(
                0f,
                0f,
                Math.max(1, width),
                Math.max(1, height),
                new int[] {
                        0xFFE4F7FF,
                        0xFFFFF1CA,
                        0xFFFFE9F1
                },
                new float[] {
                        0f,
                        0.56f,
                        1f
                },
                Shader.TileMode.CLAMP
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        float margin = 12f * density;
        bounds.set(margin, margin, getWidth() - margin, getHeight() - margin);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x26000000);
        // The shadow has the card's shape and 28 dp corners, shifted 5 dp down.
        RectF shadow = new RectF(bounds);
        shadow.offset(0f, 5f * density);
        canvas.drawRoundRect(shadow, 28f * density, 28f * density, paint);

        paint.setShader(gradient);
        // The paint still holds the shadow's translucent alpha, which would also dim the gradient
        // if it were not reset.
        paint.setAlpha(255);
        canvas.drawRoundRect(bounds, 28f * density, 28f * density, paint);
        // The shader is cleared so the dots below draw in their plain colors.
        paint.setShader(null);

        paint.setColor(0x4079D8F2);
        canvas.drawCircle(bounds.left + 30f * density, bounds.top + 29f * density, 13f * density, paint);
        paint.setColor(0x45FFB565);
        canvas.drawCircle(bounds.right - 35f * density, bounds.top + 38f * density, 18f * density, paint);
        paint.setColor(0x3AEF8CB3);
        canvas.drawCircle(bounds.right - 28f * density, bounds.bottom - 31f * density, 11f * density, paint);
        paint.setColor(0x3DA9DA75);
        canvas.drawCircle(bounds.left + 38f * density, bounds.bottom - 35f * density, 16f * density, paint);

        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        // The sine wave has an 1800 ms period: at 450 ms the scale is 1.035 and the offset 0, and
        // at 1350 ms the scale is 0.965 and the offset −10 dp, so the bitmap only ever rises or
        // rests.
        float wave = (float) Math.sin(elapsed * Math.PI * 2.0 / 1800.0);
        float breathingScale = 1f + 0.035f * wave;
        float dropY = -5f * density + 5f * density * wave;

        innerBounds.set(bounds);
        // The bitmap area is inset 24 dp horizontally and 22 dp vertically inside the card.
        innerBounds.inset(24f * density, 22f * density);
        matrix.setRectToRect(
                new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()),
                innerBounds,
                Matrix.ScaleToFit.CENTER
        );

        int saveCount = canvas.save();
        canvas.translate(0f, dropY);
        // Scaling about the card's center keeps the breathing effect centered.
        canvas.scale(breathingScale, breathingScale, bounds.centerX(), bounds.centerY());
        paint.setShader(null);
        paint.setAlpha(255);

        // Tinted copies shifted in the eight surrounding directions form an outline around the bitmap.
        float inkRadius = 1.25f * density;
        paint.setColorFilter(new PorterDuffColorFilter(0x32604B3A, PorterDuff.Mode.SRC_IN));
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                if (x == 0 && y == 0) {
                    continue;
                }
                canvas.save();
                canvas.translate(x * inkRadius, y * inkRadius);
                canvas.drawBitmap(bitmap, matrix, paint);
                canvas.restore();
            }
        }
        paint.setColorFilter(null);
        paint.setAlpha(255);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(saveCount);

        // The loop keeps going only until clearBitmap or a null or recycled setBitmap clears the
        // flag.
        if (hasBitmap) {
            postInvalidateOnAnimation();
        }
    }
}
