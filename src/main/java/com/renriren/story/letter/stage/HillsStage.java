/*
 * Draws a layered hillside for one letter stage. renderFrame hands each frame to the inherited
 * drawStage. drawOverlay paints, back to front, two hill silhouettes, a ground band, a ridge,
 * lamps, grass with blossoms, and small tilted leaf shapes. All shapes reuse the shared path and
 * paint, so each block resets the path and sets its colour before drawing.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class HillsStage extends LetterStageRenderer {

    public HillsStage(StoryLetterStore store) {
        super(store, 17);
    }

    @Override
    public void renderFrame(Canvas canvas, float time) {
        drawStage(canvas, time);
    }

    @Override
    protected boolean drawOverlay(android.graphics.Canvas canvas, float time) {
        // The far hill curves from x -70 to 2000, then drops to the bottom edge and closes, so the
        // fill covers everything below the curve.
        path.reset();
        path.moveTo(-70f, sceneHeight * 0.675f);
        path.cubicTo(260f, sceneHeight * 0.55f, 480f, sceneHeight * 0.65f, 770f, sceneHeight * 0.57f);
        path.cubicTo(1100f, sceneHeight * 0.50f, 1370f, sceneHeight * 0.63f, 1660f, sceneHeight * 0.55f);
        path.quadTo(1800f, sceneHeight * 0.53f, 2000f, sceneHeight * 0.62f);
        path.lineTo(2000f, sceneHeight);
        path.lineTo(-70f, sceneHeight);
        path.close();
        setFillColor(0xFFB7DCC0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-70f, sceneHeight * 0.735f);
        path.cubicTo(280f, sceneHeight * 0.68f, 540f, sceneHeight * 0.77f, 850f, sceneHeight * 0.69f);
        path.cubicTo(1130f, sceneHeight * 0.65f, 1450f, sceneHeight * 0.77f, 2005f, sceneHeight * 0.68f);
        path.lineTo(2005f, sceneHeight);
        path.lineTo(-70f, sceneHeight);
        path.close();
        setFillColor(0xFF87C890);
        canvas.drawPath(path, paint);

        // A flat band from 0.744 of sceneHeight down fills the stretches where the nearer hill's
        // curve dips lower than that line, which happens as far as 0.77.
        setFillColor(0xFF7CBB77);
        canvas.drawRect(-70f, sceneHeight * 0.744f, 2000f, sceneHeight, paint);

        drawRidge(canvas, 0xFFB4D799);
        // Lamps stand at x 175, 573, 971, 1369 and 1767, placed 88 above the ground line; even i
        // gets scale 0.53 and odd i gets 0.61, each with its own colour.
        for (int i = 0; i < 5; i++) {
            float lx = 175f + i * 398f;
            if (!isVisible(lx, 130f)) {
                continue;
            }
            drawLamp(canvas, lx, getGroundY(lx) - 88f, 0.53f + (i % 2) * 0.08f, i % 2 == 0 ? 0xFF65AC78 : 0xFF80BE83);
        }

        // Grass is placed every 42 units from x 35 to 2009, staggered by i % 3 to depths 54, 68
        // and 82 below the ground line. Blossoms appear only at i = 1, 10, 19, 28, 37 and 46.
        for (int i = 0; i < 48; i++) {
            float gx = 35f + i * 42f;
            if (!isVisible(gx, 45f)) {
                continue;
            }
            drawGrass(canvas, gx, getGroundY(gx) + 54f + (i % 3) * 14f, 0.38f + (i % 3) * 0.10f, time, 70 + i);
            if (i % 9 == 1) {
                drawBlossom(canvas, gx + 10f, getGroundY(gx) - 52f, 0.46f, i % 3, time);
            }
        }

        for (int i = 0; i < 6; i++) {
            float beadX = 302f + i * 285f;
            if (!isVisible(beadX, 28f)) {
                continue;
            }
            float beadY = getGroundY(beadX) + 85f + (i % 2) * 11f;
            // Each shape is rotated by -13, -2 or 9 degrees, chosen by i % 3, about its own
            // anchor; restore stops that rotation from carrying into the next shape or any later
            // drawing.
            canvas.save();
            canvas.rotate(-13f + (i % 3) * 11f, beadX, beadY);
            path.reset();
            path.moveTo(beadX - 8f, beadY - 19f);
            path.quadTo(beadX + 12f, beadY - 25f, beadX + 6f, beadY - 5f);
            path.lineTo(beadX, beadY + 14f);
            path.close();
            setFillColor(0xFFEA9557);
            canvas.drawPath(path, paint);
            drawStroke(canvas, 0xFF559E63, 2.7f,
                    beadX, beadY - 17f, beadX - 8f, beadY - 29f);
            drawStroke(canvas, 0xFF68B576, 2.7f,
                    beadX, beadY - 17f, beadX + 9f, beadY - 33f);
            canvas.restore();
        }
        return true;
    }
}
