package com.galnovex.studio.brush;

import android.graphics.Canvas;

/**
 * A brush that creates a starburst effect by drawing lines around a central point,
 * with random spacing for organic variation.
 */
public class StarburstBrush extends RadialLineBrush {

    /**
     * Spacing used by this brush for its rays and crossing lines.
     */
    protected float spacing2;

    /**
     * Constructs a StarburstBrush with preset spacing and symmetry.
     */
    public StarburstBrush() {
        super();
        spacing2 = 20f;
        // setAngle dispatches to this class's override, so type ends as 271 rather than 270.
        setAngle(1);
        count = 0;
    }

    /**
     * Draws a standard stroke with the default directional brush behavior.
     * Additional radial effect is drawn in {@code drawRadial}.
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
     * Sets the symmetry angle for the brush and updates the brush type.
     *
     * @param sym the symmetry angle step
     */
    @Override
    protected void setAngle(int sym) {
        super.setAngle(sym);
        type = 271;
    }

    /**
     * Draws a starburst-like radial pattern from the configured center point.
     * Combines two patterns: a spread of semi-random lines and short lines crossing
     * the path from the center to the cursor.
     *
     * @param canvas the canvas to draw on
     * @param next the x-coordinate of the cursor
     * @param y the y-coordinate of the cursor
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
        // This local shadows the field count. It is the number of spacing2 steps along the rotated
        // offset: dist 100 with spacing2 20 gives 5.
        float count = dist / spacing2;

        float stepX = x2 / count;
        float stepY = y2 / count;

        // Draw random splay lines around cursor position
        for (int i = 1; i <= 4; i++) {
            path.reset();

            // Each offset grows by a quarter step per pass and gets up to spacing2 / 8 of jitter,
            // which is 2.5 px at spacing2 20.
            float radialX = i * stepX / 4f;
            radialX += (spacing2 / 4f) * random.nextFloat() * 0.5f;

            float radialY = i * stepY / 4f;
            radialY += (spacing2 / 4f) * random.nextFloat() * 0.5f;

            path.moveTo(center.x + radialX, center.y + radialY);
            path.lineTo(radialX + next, radialY + y);
            canvas.drawPath(path, paint);
            unionDirtyRect(path);
            path.reset();

            float secondaryX = (i * stepX / 4f) + (spacing2 / 4f) * random.nextFloat() * 0.5f;
            float secondaryY = (i * stepY / 4f) + (spacing2 / 4f) * random.nextFloat() * 0.5f;

            path.moveTo(center.x - secondaryX, center.y - secondaryY);
            path.lineTo(next - secondaryX, y - secondaryY);
            canvas.drawPath(path, paint);
            unionDirtyRect(path);
        }

        // Draw short crossing lines along the path from center to cursor
        float dist2 = distance(next, y);
        // One crossing line per quarter of spacing2: dist2 100 with spacing2 20 gives 20 lines. A
        // distance under spacing2 / 4 gives 0, and the loop below then never divides by steps.
        int steps = (int) (dist2 / (spacing2 / 4f));
        float offsetScale = 1.3f;
        // Crossing lines reach 1.3 rotated steps to either side of the center, so x1, y1 and x2b,
        // y2b lie on opposite sides.
        float ox = stepX * offsetScale;
        float oy = stepY * offsetScale;

        float cx = center.x;
        float cy = center.y;

        float x1 = cx + ox;
        float y1 = cy + oy;
        float x2b = cx - ox;
        float y2b = cy - oy;

        for (int i = 0; i < steps; i++) {
            path.reset();
            // lx and ly walk along the unrotated dx, dy in fractions of steps, plus jitter of up
            // to half of dist2 / steps.
            float lx = (i * dx / steps) + (dist2 / steps) * random.nextFloat() * 0.5f;
            float ly = (i * dy / steps) + (dist2 / steps) * random.nextFloat() * 0.5f;

            path.moveTo(x1 + lx, y1 + ly);
            path.lineTo(lx + x2b, ly + y2b);
            canvas.drawPath(path, paint);
            unionDirtyRect(path);
        }
    }
}
