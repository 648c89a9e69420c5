package com.galnovex.studio.brush;

import android.graphics.Canvas;

/**
 * A radial line brush that radiates strokes outward from a center point.
 */
public class RadialLineBrush extends BaseBrush {

    /**
     * Distance between strokes along the radius.
     */
    protected float spacing = 20f;

    /**
     * Constructs the brush with default angle and type.
     */
    public RadialLineBrush() {
        super();
        // This calls the overridable setAngle, so type ends as 270 here; in a subclass, that
        // subclass's override runs instead.
        setAngle(1);
        count = 0;
    }

    /**
     * Draws a stroke using the base brush behavior.
     *
     * @param canvas the canvas to draw on
     * @param x the target x-coordinate
     * @param y the target y-coordinate
     */
    @Override
    protected void drawStroke(Canvas canvas, float x, float y) {
        super.drawStroke(canvas, x, y);
    }

    /**
     * Sets symmetry angle and updates internal type.
     *
     * @param sym symmetry angle
     */
    @Override
    protected void setAngle(int sym) {
        super.setAngle(sym);
        type = 270;
    }

    /**
     * Draws the radial stroke itself.
     *
     * @param canvas the canvas to draw on
     * @param next the target x-coordinate
     * @param y the target y-coordinate
     */
    @Override
    protected void drawRadial(Canvas canvas, float next, float y) {
        // rotation applied to the offset from the center, in radians
        final double CFACTOR = Math.PI / 2;
        float angle = (float) Math.cos(CFACTOR);
        float s = (float) Math.sin(CFACTOR);

        float dx = next - center.x;
        float dy = y - center.y;

        float x2 = dx * angle - dy * s;
        float y2 = dx * s + dy * angle;

        float dist = (float) Math.sqrt(x2 * x2 + y2 * y2);
        // Number of spacing-sized steps along the rotated offset. For example, dist 100 with
        // spacing 20 gives 5, so each step is one fifth of x2, y2.
        float steps = dist / spacing;

        float stepX = x2 / steps;
        float stepY = y2 / steps;

        // Draws four pairs of lines. i / 4 scales the offset from a quarter of a step up to a full
        // step.
        for (int i = 1; i <= 4; i++) {
            path.reset();

            float radialX = i * stepX / 4f;
            // The jitter adds at most spacing / 8 per axis; with spacing 20 that is 2.5 px.
            radialX += (spacing / 4f) * random.nextFloat() * 0.5f;

            float radialY = i * stepY / 4f;
            radialY += (spacing / 4f) * random.nextFloat() * 0.5f;

            path.moveTo(center.x + radialX, center.y + radialY);
            path.lineTo(radialX + next, radialY + y);
            canvas.drawPath(path, paint);
            unionDirtyRect(path);
            path.reset();

            float secondaryX = (i * stepX / 4f) + (spacing / 4f) * random.nextFloat() * 0.5f;
            float secondaryY = (i * stepY / 4f) + (spacing / 4f) * random.nextFloat() * 0.5f;

            // The second line uses the negated offset, so it sits on the opposite side of the line
            // through the center and the cursor.
            path.moveTo(center.x - secondaryX, center.y - secondaryY);
            path.lineTo(next - secondaryX, y - secondaryY);
            canvas.drawPath(path, paint);
            unionDirtyRect(path);
        }
    }
}
