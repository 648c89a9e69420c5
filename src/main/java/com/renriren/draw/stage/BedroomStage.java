/*
 * Paints a static room scene sized from each frame's width and height. drawBackground fills the
 * top 76% with a wall gradient that is cached per size. It then layers a shelf, the floor boards,
 * a window and a striped panel, in that order, so later pieces cover earlier ones where they
 * overlap. drawForeground adds a translucent oval at the bottom edge. All coordinates are
 * fractions of the frame size, while corner radii and stroke widths scale with the frame's scale
 * factor.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 卧室场景：墙面、地板与室内陈设。
 */
public final class BedroomStage extends BaseStage {

    public static final String SCENE_NAME = "bedroom";

    /**
     * One vertical stripe is drawn per entry, so adding a color widens the striped area by 2.5% of
     * the width.
     */
    private static final int[] STRIPE_COLORS = {
            0xFFE36D76, 0xFF70B6D7, 0xFFF2C45A, 0xFF74B887,
    };

    /**
     * Cached shader that is rebuilt only when the frame size changes. release sets it to null to
     * free it.
     */
    private LinearGradient wallGradient;
    private int cachedWidth;
    private int cachedHeight;

    private void drawWindow(Canvas canvas, StageFrame frame, float width, float height) {
        // The right edge extends to 102% of the width, so the window runs past the right side of
        // the frame and is clipped there.
        float left = width * 0.760f;
        float top = height * 0.580f;
        float right = width * 1.020f;
        float bottom = height * 0.880f;
        fillPaint.setColor(0xFFE8A8B9);
        canvas.drawRoundRect(left, top, right, bottom, scaled(frame, 15f), scaled(frame, 15f), fillPaint);
        fillPaint.setColor(0xFFFFF4DE);
        // This lighter band reaches the outer right edge and covers roughly the top third of the
        // frame.
        canvas.drawRoundRect(left + width * 0.025f, top + height * 0.025f, right,
                top + height * 0.120f, scaled(frame, 12f), scaled(frame, 12f), fillPaint);
        fillPaint.setColor(0xFFA887C4);
        // A narrow bar centred on the window's left edge, taller than the window at both the top
        // and the bottom.
        canvas.drawRoundRect(left - width * 0.018f, top - height * 0.075f,
                left + width * 0.018f, bottom + height * 0.035f, scaled(frame, 4f), scaled(frame, 4f), fillPaint);
    }

    private void drawFloor(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setColor(0xFFF1C79F);
        fillPaint.setAlpha(255);
        // The floor starts at 76% of the height, exactly where the wall rectangle in
        // drawBackground stops.
        canvas.drawRect(0, height * 0.76f, width, height, fillPaint);

        strokePaint.setColor(0x447F5945);
        strokePaint.setStrokeWidth(scaled(frame, 1f));
        // Five translucent board lines at 80.5%, 85%, 89.5%, 94% and 98.5% of the height.
        for (int index = 1; index < 6; index++) {
            float y = height * (0.76f + index * 0.045f);
            canvas.drawLine(0, y, width, y, strokePaint);
        }
    }

    private void drawStripedPanel(Canvas canvas, StageFrame frame, float width, float height) {
        float panelLeft = width * 0.035f;
        float panelTop = height * 0.560f;
        float panelBottom = height * 0.730f;
        fillPaint.setColor(0xFFB88364);
        canvas.drawRoundRect(panelLeft, panelTop, width * 0.160f, panelBottom,
                scaled(frame, 4f), scaled(frame, 4f), fillPaint);
        for (int index = 0; index < STRIPE_COLORS.length; index++) {
            fillPaint.setColor(STRIPE_COLORS[index]);
            // Stripe i starts at 1.2% + i × 2.5% of the width past the panel's left edge. With
            // four stripes, the last one ends at 3.5% + 10.3% = 13.8% of the width, inside the
            // panel's right edge at 16%.
            float left = panelLeft + width * (0.012f + index * 0.025f);
            canvas.drawRoundRect(left, panelTop + height * 0.035f, left + width * 0.016f, panelBottom,
                    scaled(frame, 2f), scaled(frame, 2f), fillPaint);
        }
    }

    private void drawShelf(Canvas canvas, StageFrame frame, float width, float height) {
        float left = width * 0.065f;
        float top = height * 0.120f;
        float right = width * 0.270f;
        float bottom = height * 0.480f;
        fillPaint.setColor(0xFF9CCFEB);
        canvas.drawRoundRect(left, top, right, bottom, scaled(frame, 8f), scaled(frame, 8f), fillPaint);
        strokePaint.setColor(0xCCFFFFFF);
        strokePaint.setStrokeWidth(scaled(frame, 3f));
        canvas.drawLine((left + right) * 0.5f, top, (left + right) * 0.5f, bottom, strokePaint);
        canvas.drawLine(left, (top + bottom) * 0.5f, right, (top + bottom) * 0.5f, strokePaint);
        // The side pieces are translucent and drawn after the cross lines. They overlap the
        // shelf's left and right edges and extend beyond its top and bottom.
        fillPaint.setColor(0xDDD99AC1);
        canvas.drawRoundRect(left - width * 0.035f, top - height * 0.025f,
                left + width * 0.025f, bottom + height * 0.035f,
                scaled(frame, 9f), scaled(frame, 9f), fillPaint);
        canvas.drawRoundRect(right - width * 0.025f, top - height * 0.025f,
                right + width * 0.035f, bottom + height * 0.035f,
                scaled(frame, 9f), scaled(frame, 9f), fillPaint);
    }

    private void updateGradient(int width, int height) {
        // The gradient is reused until the integer frame size changes. Its end point depends only
        // on the height.
        if (wallGradient != null && cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        wallGradient = new LinearGradient(0, 0, 0, height * 0.76f,
                0xFFFFF0E3, 0xFFFFDCD2, Shader.TileMode.CLAMP);
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        // An empty or missing frame draws nothing, which also avoids building a gradient of zero
        // height.
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        updateGradient(frame.getWidth(), frame.getHeight());
        // The color is set to white with full alpha so the shader supplies the wall colors
        // untinted. The shader is cleared right after the wall fill so the furniture is painted in
        // solid colors.
        fillPaint.setShader(wallGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(255);
        canvas.drawRect(0, 0, width, height * 0.76f, fillPaint);
        fillPaint.setShader(null);

        drawShelf(canvas, frame, width, height);
        drawFloor(canvas, frame, width, height);
        drawWindow(canvas, frame, width, height);
        drawStripedPanel(canvas, frame, width, height);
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
        fillPaint.setColor(0x66FFD5BE);
        // The oval reaches 103% of the height, so only its upper part is visible as a soft glow on
        // the floor.
        bounds.set(frame.getWidth() * 0.24f, frame.getHeight() * 0.910f,
                frame.getWidth() * 0.76f, frame.getHeight() * 1.030f);
        canvas.drawOval(bounds, fillPaint);
    }

    @Override
    public void release() {
        // The cached size is kept, but the null shader forces updateGradient to rebuild it on the
        // next draw.
        wallGradient = null;
        super.release();
    }
}
