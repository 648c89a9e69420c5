/*
 * Draws a garden scene on a cached full-height sky gradient with a two-layer sun in the upper
 * right. The layers are painted back to front: a green band with a bumpy top, a fence, the ground
 * with a path, brown corner patches, and two 3×3 blocks of sprouts. drawForeground lays a faint
 * green strip along the bottom edge. It uses its own path for the shapes and shares the base
 * class's paints and bounds rectangle.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * 菜园场景：太阳、篱笆、地垄与发芽蔬菜。
 */
public final class VegetableGardenStage extends BaseStage {

    public static final String SCENE_NAME = "vegetable_garden";

    /**
     * A separate path that the trapezoid shapes reset and rebuild on every use.
     */
    private final Path shapePath = new Path();

    /**
     * Rebuilt only when the frame size changes. release clears it.
     */
    private LinearGradient skyGradient;
    private int cachedWidth;
    private int cachedHeight;

    private void drawLeafHalf(Canvas canvas, float width, float height, boolean left) {
        shapePath.reset();
        if (left) {
            // The left patch narrows from 43% of the width at 67% of the height to 28% at the
            // bottom. The right patch mirrors it from 57% and 72%.
            shapePath.moveTo(0, height * 0.67f);
            shapePath.lineTo(width * 0.43f, height * 0.67f);
            shapePath.lineTo(width * 0.28f, height);
            shapePath.lineTo(0, height);
        } else {
            shapePath.moveTo(width * 0.57f, height * 0.67f);
            shapePath.lineTo(width, height * 0.67f);
            shapePath.lineTo(width, height);
            shapePath.lineTo(width * 0.72f, height);
        }
        shapePath.close();
        fillPaint.setColor(0xFF9E714D);
        canvas.drawPath(shapePath, fillPaint);
    }

    private void drawFence(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setColor(0xDDF7E3B6);
        float top = height * 0.47f;
        float bottom = height * 0.66f;
        // Eleven posts are placed at every tenth of the width, so the first and last are centred
        // on the frame edges and are half clipped.
        for (int index = 0; index <= 10; index++) {
            float x = width * index / 10f;
            canvas.drawRoundRect(x - width * 0.009f, top, x + width * 0.009f, bottom,
                    scaled(frame, 3f), scaled(frame, 3f), fillPaint);
        }
        // Two rails span the full width across the posts, at 53–56.5% and 60–63.5% of the height.
        canvas.drawRoundRect(0, height * 0.530f, width, height * 0.565f,
                scaled(frame, 4f), scaled(frame, 4f), fillPaint);
        canvas.drawRoundRect(0, height * 0.600f, width, height * 0.635f,
                scaled(frame, 4f), scaled(frame, 4f), fillPaint);
    }

    private void drawGroundBed(Canvas canvas, float width, float height) {
        fillPaint.setColor(0xFF91C873);
        // The ground starts at 64% of the height, just above where the green band ends at 65%.
        canvas.drawRect(0, height * 0.64f, width, height, fillPaint);
        shapePath.reset();
        // The path is 8% wide at its top at 62% of the height and widens to 38% at the bottom
        // edge.
        shapePath.moveTo(width * 0.46f, height * 0.62f);
        shapePath.lineTo(width * 0.54f, height * 0.62f);
        shapePath.lineTo(width * 0.69f, height);
        shapePath.lineTo(width * 0.31f, height);
        shapePath.close();
        fillPaint.setColor(0xFFE7C98F);
        canvas.drawPath(shapePath, fillPaint);
    }

    private void drawPebbles(Canvas canvas, float width, float height) {
        fillPaint.setColor(0xFF75B86B);
        fillPaint.setAlpha(255);
        canvas.drawRect(0, height * 0.51f, width, height * 0.65f, fillPaint);
        // Nineteen circles with radius 4.5% of the width run along the band's top edge. Their
        // centres repeat at 51%, 49.8% and 48.6% of the height, which makes the outline bumpy.
        for (int index = 0; index <= 18; index++) {
            canvas.drawCircle(width * index / 18f, height * (0.51f - ((index % 3) * 0.012f)),
                    width * 0.045f, fillPaint);
        }
    }

    private void drawSprout(Canvas canvas, StageFrame frame, float x, float y,
                            float size, int leafIndex) {
        strokePaint.setShader(null);
        strokePaint.setColor(0xFF4F8A4D);
        strokePaint.setAlpha(220);
        // The stem width is the larger of 1.2 units or 14% of the size. For the smallest sprout,
        // size 7, 14% is 0.98 units, so the 1.2 minimum applies. For size 10.4 it is 1.456 units.
        strokePaint.setStrokeWidth(Math.max(scaled(frame, 1.2f), size * 0.14f));
        canvas.drawLine(x, y, x, y - size * 1.10f, strokePaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // Even indexes get the darker green and odd ones the lighter green.
        fillPaint.setColor(((leafIndex & 1) == 0) ? 0xFF69AD5A : 0xFF82BC55);
        fillPaint.setAlpha(230);
        // Two leaves sit either side of the stem top. The right leaf is lower than the left by 15%
        // of the size.
        bounds.set(x - size, y - size * 1.28f, x, y - size * 0.72f);
        canvas.drawOval(bounds, fillPaint);
        bounds.set(x, y - size * 1.13f, x + size, y - size * 0.57f);
        canvas.drawOval(bounds, fillPaint);
    }

    private void drawPlants(Canvas canvas, StageFrame frame, float width, float height) {
        // The brown patches are painted first so the sprouts in the lower corners are drawn on top
        // of them.
        drawLeafHalf(canvas, width, height, true);
        drawLeafHalf(canvas, width, height, false);
        for (int row = 0; row < 3; row++) {
            // Rows sit at 72%, 82.5% and 93% of the height and grow in size from 7 to 8.7 to 10.4
            // units, so lower rows look nearer.
            float y = height * (0.720f + row * 0.105f);
            float size = scaled(frame, 7.0f + row * 1.7f);
            for (int column = 0; column < 3; column++) {
                float offset = column * 0.095f;
                int leafIndex = row + column;
                // Columns are 9.5% apart, starting at 8% on the left and 73% on the right. The +1
                // on the right block flips each sprout's leaf color relative to its left-hand
                // twin.
                drawSprout(canvas, frame, width * (0.080f + offset), y, size, leafIndex);
                drawSprout(canvas, frame, width * (0.730f + offset), y, size, leafIndex + 1);
            }
        }
    }

    private void updateGradient(int width, int height) {
        if (skyGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        // A vertical gradient from light blue at the top to a pale yellow at the bottom.
        skyGradient = new LinearGradient(0, 0, 0, height,
                0xFFCFEFFF, 0xFFFFF0C2, Shader.TileMode.CLAMP);
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        updateGradient(frame.getWidth(), frame.getHeight());
        // Full alpha and white let the gradient show untinted. The shader is cleared before the
        // solid sun and ground colors are used.
        fillPaint.setShader(skyGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(255);
        canvas.drawRect(0, 0, width, height, fillPaint);
        fillPaint.setShader(null);
        // The larger, fainter circle is drawn first and the smaller, brighter one on top, so the
        // sun has a glowing edge.
        fillPaint.setColor(0x66FFD768);
        canvas.drawCircle(width * 0.84f, height * 0.14f, scaled(frame, 38f), fillPaint);
        fillPaint.setColor(0xAAFFE993);
        canvas.drawCircle(width * 0.84f, height * 0.14f, scaled(frame, 20f), fillPaint);

        drawPebbles(canvas, width, height);
        drawFence(canvas, frame, width, height);
        drawGroundBed(canvas, width, height);
        drawPlants(canvas, frame, width, height);
    }

    @Override
    public String getName() {
        return SCENE_NAME;
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x5584B95F);
        // The strip covers the bottom 2.4% of the frame, on top of everything drawBackground
        // painted.
        canvas.drawRect(0, frame.getHeight() * 0.976f, frame.getWidth(),
                frame.getHeight(), fillPaint);
    }

    @Override
    public void release() {
        skyGradient = null;
        super.release();
    }
}
