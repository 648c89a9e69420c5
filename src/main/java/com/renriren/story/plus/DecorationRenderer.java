/*
 * Draws seven small animated props for a scene using only Canvas primitives, chosen by an index
 * from 0 to 6. All drawing shares one Paint and one Path held in fields, so each helper resets the
 * paint's color, style and shader through applyFill, and each shape resets the path before
 * building it. drawCharacter sets up a translated, bobbing and scaled coordinate space. It then
 * draws a ground shadow that every prop shares, adds the shapes for the given index, and restores
 * the canvas when done.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Procedural props drawn with canvas primitives. */
final class DecorationRenderer {
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG. The stroke width and cap set by drawStrokeLine stay
     * on this paint afterwards, but they affect only lines because every other helper fills.
     */
    private final Paint paint = new Paint(1/*ANTI_ALIAS_FLAG*/);
    private final Path path = new Path();
    private final StickerRenderer figure = new StickerRenderer();

    private void drawCircle(Canvas canvas, int color, float x, float y, float radius) { applyFill(canvas, color); canvas.drawCircle(x, y, radius, paint); }

    /**
     * Resets the shared paint to a flat solid fill, so color, style or shader state left by an
     * earlier shape cannot carry into the next one.
     */
    private void applyFill(Canvas canvas, int fillColor) {
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
    }

    private void drawOval(Canvas canvas, int fillColor, float left, float top, float right, float bottom) { applyFill(canvas, fillColor); canvas.drawOval(left, top, right, bottom, paint); }

    private void drawRoundRect(Canvas canvas, int fillColor, float left, float top, float right, float bottom, float radius) { applyFill(canvas, fillColor); canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint); }

    /**
     * Builds a five-pointed star from ten vertices that alternate between the outer radius and
     * 0.48 of it, stepping 36 degrees from straight up. For outerRadius 18, the first point is
     * (cx, cy - 18) and the next lies 8.64 from the center at -54 degrees.
     */
    private void drawStar(Canvas canvas, float cx, float cy, float outerRadius, int fillColor) {
        path.reset();
        for (int i = 0; i < 10; i++) {
            float angle = (float) (-Math.PI / 2 + i * Math.PI / 5), radius = i % 2 == 0 ? outerRadius : outerRadius * 0.48f;
            float px = cx + (float) Math.cos(angle) * radius, py = cy + (float) Math.sin(angle) * radius;
            if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
        }
        path.close(); applyFill(canvas, fillColor); canvas.drawPath(path, paint);
    }

    private void drawStrokeLine(Canvas canvas, int lineColor, float strokeWidth, float x1, float y1, float x2, float y2) {
        applyFill(canvas, lineColor); paint.setStrokeWidth(strokeWidth); paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    void drawCharacter(Canvas canvas, int index, float centerX, float groundY, float radius, float time) {
        // Only indexes 0 to 6 draw anything, so the default branch below handles index 6.
        if (index < 0 || index >= 7) return;
        // The vertical bob reaches 2.2 pixels either way. It is applied before scaling, so it is
        // in screen units. Adding the index shifts the phase, so neighbouring props do not move in
        // step.
        canvas.save(); canvas.translate(centerX, groundY + (float) Math.sin(time * 1.4 + index) * 2.2f);
        // Shapes are laid out for radius 52, so a radius of 26 halves everything. The translucent
        // oval is the shadow that every prop sits on.
        float scale = radius / 52f; canvas.scale(scale, scale); drawOval(canvas, 0x426375a7, -41, 30, 41, 43);
        switch (index) {
            // The inner save and restore limit the swaying rotation to the cap shape and its five
            // light rays. The rotation is -8 degrees plus up to 5 either way, pivoting at (0, 9),
            // and the rays fan out from (0, 4) to x = -24 through 24.
            case 0: drawOval(canvas, 0xffbc9bd0, -38, 5, 38, 36); drawOval(canvas, 0xffe5bcd7, -34, 9, 34, 33); drawCircle(canvas, 0xfffef3c9, 0, 6 + (float) Math.sin(time * 2.0) * 2, 15); drawCircle(canvas, 0xffffffff, -5, 0, 5); canvas.save(); canvas.rotate(-8 + (float) Math.sin(time) * 5f, 0, 9); path.reset(); path.moveTo(-36, 9); path.quadTo(-39, -40, 0, -44); path.quadTo(39, -38, 36, 9); path.quadTo(0, -5, -36, 9); path.close(); applyFill(canvas, 0xffdfacda); canvas.drawPath(path, paint); for (int i = -2; i <= 2; i++) drawStrokeLine(canvas, 0x88ffffff, 1.6f, 0, 4, i * 12, -29); canvas.restore(); break;
            case 1: drawOval(canvas, 0xff8fbcce, -34, -19, 34, 35); drawOval(canvas, 0xffbce0e8, -25, -14, 24, 26); drawStar(canvas, 0, 1, 18, 0xffffeac2); drawCircle(canvas, 0xadffffff, -15, -10, 5); break;
            case 2: drawRoundRect(canvas, 0xffdfb78f, -13, -41, 13, -27, 4); drawRoundRect(canvas, 0x663ad8da, -22, -29, 22, 34, 11); drawRoundRect(canvas, 0xffa9e3d2, -17, -25, 17, 29, 9); drawRoundRect(canvas, 0xfffff0c5, -12, -5, 12, 15, 3); drawStrokeLine(canvas, 0xffd3a982, 2, -10, 0, 10, 0); drawStar(canvas, 2, -17, 6, 0xffffffff); break;
            case 3:
                drawRoundRect(canvas, 0xffd3e1ea, -23, -22, 23, 37, 4); drawRoundRect(canvas, 0xfff2f0e4, -16, -19, 16, 34, 4);
                // Rows -8, 10 and 28 give three stripes.
                for (int row = -8; row < 29; row += 18) drawRoundRect(canvas, 0xffe9989f, -18, row, 18, row + 7, 1);
                drawRoundRect(canvas, 0xff669ab8, -28, -31, 28, -17, 5); drawRoundRect(canvas, 0xffffe9ac, -16, -41, 16, -28, 4); drawOval(canvas, 0x77ffedab, -27, -45, 29, -23); drawStar(canvas, 1, -35, 6, 0xffffffff); break;
            // Delegates to the figure renderer with an extra 1.18 scale, which save and restore
            // keep inside this branch.
            case 4: canvas.save(); canvas.scale(1.18f, 1.18f); figure.drawVariant(canvas, 1, 0, 0, 35, time); canvas.restore(); break;
            case 5:
                // Two overlapping polygons: the first is the full outline, and the second is a
                // lighter inner facet drawn over it.
                path.reset(); path.moveTo(-28,10); path.lineTo(-10,-28); path.lineTo(11,-44); path.lineTo(31,-8); path.lineTo(23,30); path.lineTo(-7,39); path.close();
                applyFill(canvas, 0xffb3a9e9); canvas.drawPath(path, paint); path.reset(); path.moveTo(-10,-28); path.lineTo(11,-44); path.lineTo(5,30); path.lineTo(-28,10); path.close();
                applyFill(canvas, 0xffcff3f5); canvas.drawPath(path, paint); drawStar(canvas, 28, -35, 9, 0xfffff6c8); break;
            default:
                // Rocks up to 3 degrees either way around (0, 10). The restore at the end of this
                // branch must pair with this save before the outer restore runs.
                canvas.save(); canvas.rotate((float) Math.sin(time * 1.5) * 3f, 0, 10); path.reset(); path.moveTo(-38,20); path.lineTo(37,20); path.quadTo(28,37,-25,34); path.close();
                applyFill(canvas, 0xfff3b17f); canvas.drawPath(path, paint); drawStrokeLine(canvas, 0xffb9ad92, 3, 0, 19, 0, -42);
                path.reset(); path.moveTo(1,-39); path.lineTo(1,14); path.lineTo(31,14); path.close(); applyFill(canvas, 0xffffe9b1); canvas.drawPath(path, paint);
                path.reset(); path.moveTo(-3,-27); path.lineTo(-3,14); path.lineTo(-30,14); path.close(); applyFill(canvas, 0xffc3d6ec); canvas.drawPath(path, paint); drawStar(canvas, 19, -24, 6, 0xffffffff); canvas.restore(); break;
        }
        // Pops the translate and scale set at the start of this method.
        canvas.restore();
    }
}
