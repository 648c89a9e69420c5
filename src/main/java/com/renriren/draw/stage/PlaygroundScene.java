/*
 * Paints a fixed outdoor backdrop sized from the frame: a vertical sky gradient, two clouds, a
 * building with windows, a hill and layered ovals at the bottom. The foreground pass adds a thin
 * translucent strip along the bottom edge. Shapes are placed as fractions of the frame width and
 * height, and corner radii and stroke widths go through scaled. The gradient is rebuilt only when
 * the integer frame size changes, and all drawing shares the inherited fillPaint, strokePaint and
 * bounds, so each step sets the paint state it relies on.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class PlaygroundScene extends BaseStage {
    public static final String SCENE_NAME = "playground";

    private final Path path3 = new Path();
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
        // fillPaint is shared, so its shader is cleared first and the strip takes only this flat
        // color.
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x55fff4cf);
        // The strip covers the bottom 2.8% of the frame; with a frame 1000 px tall it runs from y
        // = 972 to 1000.
        canvas.drawRect(0f, frame.getHeight() * 0.972f, frame.getWidth(), frame.getHeight(), fillPaint);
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
        // With a shader set, the paint's alpha still scales the result, so opaque white and alpha
        // 255 draw the gradient at full strength.
        fillPaint.setColor(0xffffffff);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, w, h, fillPaint);
        // Cleared so the clouds, building, hill and puddle draw in plain colors.
        fillPaint.setShader(null);

        // Later shapes paint over earlier ones. The hill outline runs near 0.60h in the middle and
        // 0.63h to 0.64h at the edges, which is above the building's 0.66h bottom, so the hill
        // hides the building's base.
        drawCloud(canvas, w * 0.18f, h * 0.14f, w / 1250f, 0xaaffffff);
        drawCloud(canvas, w * 0.78f, h * 0.22f, w / 1500f, 0x88ffffff);
        drawBuilding(canvas, frame, w, h);
        drawHill(canvas, w, h);
        drawPuddle(canvas, frame, w, h);
    }

    private void updateGradient(int width, int height) {
        // A null gradient forces the first build, since cachedWidth and cachedHeight start at
        // zero.
        if (gradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        gradient = new LinearGradient(0f, 0f, 0f, height,
                0xffcdeeff, 0xfffff4cf, Shader.TileMode.CLAMP);
    }

    @Override
    public void release() {
        // With the shader dropped, the next drawBackground builds a new one.
        gradient = null;
        super.release();
    }

    private void drawBuilding(Canvas canvas, StageFrame frame, float w, float h) {
        float left = w * 0.055f;
        float top = h * 0.32f;
        float right = w * 0.42f;
        float bottom = h * 0.66f;
        fillPaint.setColor(0xffe9a76e);
        // setColor also takes alpha from the color's top byte, so alpha is set after each color
        // wherever it should differ.
        fillPaint.setAlpha(225);
        canvas.drawRoundRect(left, top, right, bottom, scaled(frame, 8f), scaled(frame, 8f), fillPaint);
        fillPaint.setColor(0xffd66f63);
        // The roof band overhangs each wall by 1.5% of the width and is 3.8% of the height deep.
        canvas.drawRect(left - w * 0.015f, top, right + w * 0.015f, top + h * 0.038f, fillPaint);
        fillPaint.setColor(0xffbfe8f5);
        fillPaint.setAlpha(215);
        float windowWidth = w * 0.048f;
        float windowHeight = h * 0.055f;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 4; col++) {
                // Four columns step 0.078w from an inset of 0.032w, so the last window ends at
                // left + 0.314w, about 0.369w, inside the 0.42w wall. The two rows end at top +
                // 0.22h, above the bottom.
                float windowLeft = left + w * 0.032f + col * w * 0.078f;
                float windowTop = top + h * 0.07f + row * h * 0.095f;
                canvas.drawRoundRect(
                        windowLeft, windowTop, windowLeft + windowWidth, windowTop + windowHeight,
                        scaled(frame, 3f), scaled(frame, 3f), fillPaint);
            }
        }
        fillPaint.setColor(0xff7da9c7);
        // The door rests on the building's bottom edge and is 0.105h tall. The setColor call above
        // restores full alpha after the windows' 215.
        bounds.set(w * 0.215f, bottom - h * 0.105f, w * 0.275f, bottom);
        canvas.drawRoundRect(bounds, scaled(frame, 4f), scaled(frame, 4f), fillPaint);
        fillPaint.setColor(0xfffff2c4);
        // Centered at top + 0.026h, which lies inside the roof band.
        canvas.drawCircle(w * 0.238f, top + h * 0.026f, scaled(frame, 14f), fillPaint);
    }

    private void drawHill(Canvas canvas, float w, float h) {
        path3.reset();
        path3.moveTo(0f, h * 0.63f);
        // The control point at 0.57h pulls the curve up, so the outline crests near 0.60h
        // mid-screen before the path closes along the bottom corners.
        path3.quadTo(w * 0.5f, h * 0.57f, w, h * 0.64f);
        path3.lineTo(w, h);
        path3.lineTo(0f, h);
        path3.close();
        fillPaint.setColor(0xff7fcb78);
        fillPaint.setAlpha(255);
        canvas.drawPath(path3, fillPaint);
    }

    private void drawPuddle(Canvas canvas, StageFrame frame, float w, float h) {
        fillPaint.setColor(0xffd98574);
        // This oval overhangs both sides by 8% of the width and reaches 1.12h below the frame, so
        // only its upper arc shows. The next oval is inset inside it.
        bounds.set(-w * 0.08f, h * 0.76f, w * 1.08f, h * 1.12f);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(0xff83c982);
        bounds.set(w * 0.06f, h * 0.8f, w * 0.94f, h * 1.07f);
        canvas.drawOval(bounds, fillPaint);
        strokePaint.setShader(null);
        strokePaint.setColor(0xaafff2d9);
        strokePaint.setStrokeWidth(scaled(frame, 1.3f));
        // The outline oval lies between the two fills and traces a light rim.
        bounds.set(-w * 0.01f, h * 0.785f, w * 1.01f, h * 1.095f);
        canvas.drawOval(bounds, strokePaint);
    }
}
