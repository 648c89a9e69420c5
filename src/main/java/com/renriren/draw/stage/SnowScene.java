/*
 * Paints a snowy backdrop: a vertical gradient, a pale glow disk, two jagged hills each topped
 * with three icy caps, and two wavy drifts. The foreground pass adds one more low drift. Positions
 * are fractions of the frame size, and the gradient is rebuilt only when the integer size changes
 * or after release. drawSnowHill, drawIcicle and drawSnowDrift all reuse path4 and the inherited
 * fillPaint. Each one resets the path before building its outline, and the shape must be drawn
 * before the next call reuses the path.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class SnowScene extends BaseStage {
    public static final String SCENE_NAME = "snow";

    private final Path path4 = new Path();
    private LinearGradient gradient;
    private int cachedWidth;
    private int cachedHeight;

    @Override
    public String getName() {
        return SCENE_NAME;
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        // The foreground drift sits at 0.955h with a shallow 0.018 wave, lower than both
        // background drifts.
        drawSnowDrift(canvas, frame.getWidth(), frame.getHeight(), 0.955f, 0xfff9fdff, 0.018f);
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float w = frame.getWidth();
        float h = frame.getHeight();
        updateGradient(frame.getWidth(), frame.getHeight());
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // Opaque white with alpha 255 keeps the gradient at full strength, because the paint's
        // alpha scales shader output.
        fillPaint.setColor(0xffffffff);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, w, h, fillPaint);
        fillPaint.setShader(null);

        // Two concentric translucent circles at (0.84w, 0.14h): a halo 42 units wide in radius and
        // a brighter 22-unit center.
        fillPaint.setColor(0x55fff2b5);
        canvas.drawCircle(w * 0.84f, h * 0.14f, scaled(frame, 42f), fillPaint);
        fillPaint.setColor(0x99fff8d8);
        canvas.drawCircle(w * 0.84f, h * 0.14f, scaled(frame, 22f), fillPaint);
        // The farther hill at 0.55h is drawn before the nearer one at 0.67h, so the nearer hill
        // overlaps it. The drifts then cover the lower parts of both hills.
        drawSnowHill(canvas, w, h, 0.55f, 0xffb9d9ea, 0xffeaf7fc);
        drawSnowHill(canvas, w, h, 0.67f, 0xffd4eaf4, 0xfff7fcff);
        drawSnowDrift(canvas, w, h, 0.76f, 0xfff5fbfe, 0.03f);
        drawSnowDrift(canvas, w, h, 0.87f, 0xffe6f5fb, 0.045f);
    }

    private void updateGradient(int width, int height) {
        // A null gradient forces the first build, since the cached sizes start at zero.
        if (gradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        gradient = new LinearGradient(0f, 0f, 0f, height,
                0xffcdebfa, 0xfff7fcff, Shader.TileMode.CLAMP);
    }

    @Override
    public void release() {
        gradient = null;
        super.release();
    }

    private void drawSnowHill(Canvas canvas, float w, float h, float baseline, int color,
                              int iceColor) {
        // Peaks rise above the baseline by 0.17h, 0.21h and 0.15h at 0.16w, 0.48w and 0.82w, with
        // dips between them. With h = 1000 and baseline 0.55, the tallest peak is at y = 340.
        float y = h * baseline;
        path4.reset();
        path4.moveTo(0f, y);
        path4.lineTo(w * 0.16f, y - h * 0.17f);
        path4.lineTo(w * 0.28f, y - h * 0.055f);
        path4.lineTo(w * 0.48f, y - h * 0.21f);
        path4.lineTo(w * 0.65f, y - h * 0.065f);
        path4.lineTo(w * 0.82f, y - h * 0.15f);
        path4.lineTo(w, y);
        path4.lineTo(w, h);
        path4.lineTo(0f, h);
        path4.close();
        fillPaint.setColor(color);
        fillPaint.setAlpha(255);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path4, fillPaint);
        // The caps start at the same three peak points. drawIcicle resets path4, so the hill must
        // be drawn before these calls.
        drawIcicle(canvas, w * 0.16f, y - h * 0.17f, w * 0.105f, h * 0.072f, iceColor);
        drawIcicle(canvas, w * 0.48f, y - h * 0.21f, w * 0.13f, h * 0.087f, iceColor);
        drawIcicle(canvas, w * 0.82f, y - h * 0.15f, w * 0.10f, h * 0.066f, iceColor);
    }

    private void drawIcicle(Canvas canvas, float baseX, float baseY, float width, float height,
                            int color) {
        path4.reset();
        // The outline spans width on each side of the peak and height below it, with notches along
        // the lower edge. Style comes from the hill's paint setup, and setColor supplies the
        // alpha.
        path4.moveTo(baseX, baseY);
        path4.lineTo(baseX + width, baseY + height);
        path4.lineTo(baseX + width * 0.38f, baseY + height * 0.68f);
        path4.lineTo(baseX + width * 0.08f, baseY + height * 0.86f);
        path4.lineTo(baseX - width * 0.22f, baseY + height * 0.55f);
        path4.lineTo(baseX - width, baseY + height);
        path4.close();
        fillPaint.setColor(color);
        canvas.drawPath(path4, fillPaint);
    }

    private void drawSnowDrift(Canvas canvas, float w, float h, float baseline, int color,
                               float amount) {
        float y = h * baseline;
        path4.reset();
        path4.moveTo(0f, y);
        // Two cubic segments meet at 0.55w, and their control points alternate above and below the
        // baseline by amount times h. With h = 1000, baseline 0.76 and amount 0.03, the base is y
        // = 760, the first controls are 730 and 776.5, and the joint is 752.5.
        path4.cubicTo(w * 0.22f, y - h * amount, w * 0.38f, y + h * amount * 0.55f,
                w * 0.55f, y - h * amount * 0.25f);
        path4.cubicTo(w * 0.72f, y - h * amount, w * 0.88f, y + h * amount * 0.50f,
                w, y - h * amount * 0.18f);
        // The path closes down the right edge and along the bottom, so everything below the wave
        // is filled.
        path4.lineTo(w, h);
        path4.lineTo(0f, h);
        path4.close();
        // Paint state is set in full here because drawForeground calls this method without the
        // background setup.
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        fillPaint.setColor(color);
        canvas.drawPath(path4, fillPaint);
    }
}
