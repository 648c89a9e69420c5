/*
 * Draws one of seven small animated vector figures onto a Canvas, chosen by index, sized from a
 * design space 49 units across. drawCharacter saves the canvas, moves and scales it, hands off to
 * one routine per figure, then restores it. The figures use a time value t for swaying, spinning
 * or pulsing parts. Every routine shares the one Paint and Path held in fields. Each helper resets
 * the Paint before drawing, and each routine resets the Path before tracing a new shape, so no
 * shape inherits the previous one's style or outline.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class CharacterPainter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Any index outside 0..6 draws nothing. The bob offset is applied before scaling, so it is in
     * pixels: sin(t*1.4 + index*1.3)*2 moves the figure up to 2 px up or down, and the index term
     * puts each figure on its own phase. Scale u maps design units to pixels: with s = 98, u = 2,
     * so a point at design x = -40 lands 80 px left of x.
     */
    void drawCharacter(Canvas c, int index, float x, float y, float s, float t) {
        if (index < 0 || index >= 7) {
            return;
        }
        c.save();
        c.translate(x, y + (float) Math.sin(t * 1.4f + index * 1.3f) * 2f);
        float u = s / 49f;
        c.scale(u, u);
        switch (index) {
            case 0:
                drawSweetPea(c);
                break;
            case 1:
                drawChestnutCar(c, t);
                break;
            case 2:
                drawShySun(c, t);
                break;
            case 3:
                drawKindBook(c);
                break;
            case 4:
                drawFriendlySlime(c, t);
                break;
            case 5:
                drawDancingFlower(c, t);
                break;
            // The range check above means only index 6 reaches this branch.
            default:
                drawTidyPotato(c);
                break;
        }
        // Restoring undoes the translate and scale, so the caller's canvas state is the same as
        // before the call.
        c.restore();
    }

    private void drawTidyPotato(Canvas c) {
        // This oval is drawn first so the fills that follow cover the parts of it they overlap.
        drawOval(c, 0xFF779EA4, -40, 30, 41, 42);
        // The shared path still holds the last shape, so it is reset here; without this, the new
        // outline would be added to the old one and both would be filled.
        path.reset();
        path.moveTo(-33, -5);
        path.quadTo(-30, -39, 0, -38);
        path.quadTo(30, -39, 33, -5);
        path.close();
        fillPath(c, 0xFFC08861);
        path.reset();
        path.moveTo(-30, -5);
        path.quadTo(0, -29, 30, -5);
        path.lineTo(30, 24);
        path.quadTo(0, 38, -30, 24);
        path.close();
        fillPath(c, 0xFFF1B969);
        drawStroke(c, 0xFFFFE6A2, 5f, -30, -3, 30, -3);
        drawStroke(c, 0xFFB9875B, 3f, -30, 22, 30, 22);
        path.reset();
        path.moveTo(0, -3);
        path.lineTo(12, 10);
        path.lineTo(0, 22);
        path.lineTo(-12, 10);
        path.close();
        fillPath(c, 0xFF69DCE0);
        drawDot(c, 0xFFFFFFFF, -3, 6, 3f);
    }

    private void drawDancingFlower(Canvas c, float t) {
        path.reset();
        path.moveTo(0, -43);
        path.lineTo(13, -13);
        path.lineTo(38, -11);
        path.lineTo(20, 10);
        path.lineTo(25, 35);
        path.lineTo(0, 20);
        path.lineTo(-25, 35);
        path.lineTo(-20, 10);
        path.lineTo(-38, -11);
        path.lineTo(-13, -13);
        path.close();
        fillPath(c, 0xFF91D6E8);
        // This second outline traces only the star's left half, from the top point down the x = 0
        // centre line, and fills it in a lighter colour over the first fill.
        path.reset();
        path.moveTo(0, -43);
        path.lineTo(0, 20);
        path.lineTo(-25, 35);
        path.lineTo(-20, 10);
        path.lineTo(-38, -11);
        path.lineTo(-13, -13);
        path.close();
        fillPath(c, 0xFFC4F0F2);
        // The dot's radius pulses between 3.6 and 6.4, that is 5 ± 1.4, as sin(2t) swings.
        drawDot(c, 0xDFFFFFFF, 5f, -12f, 5f + (float) Math.sin(t * 2f) * 1.4f);
    }

    private void drawFriendlySlime(Canvas c, float t) {
        // There are 16 spokes spaced PI/8 (22.5°) apart, so together they make a full circle. The
        // whole ring turns 0.045 radians per unit of t. Each spoke runs from radius 20 to 40 and
        // has a dot at its tip.
        for (int i = 0; i < 16; i++) {
            double a = (i * (float) Math.PI / 8f) + 0.045f * t;
            float sx = (float) Math.cos(a);
            float sy = (float) Math.sin(a);
            float x2 = sx * 40f;
            float y2 = sy * 40f;
            drawStroke(c, 0xFF9B93DC, 6f, sx * 20f, sy * 20f, x2, y2);
            drawDot(c, 0xFFC5BEEC, x2, y2, 3f);
        }
        // The body, radius 29, is drawn after the spokes, so it hides their inner ends, which lie
        // at radius 20.
        drawDot(c, 0xFFAEA3DF, 0, 0, 29f);
        drawOval(c, 0xFFCEC7F1, -22, -21, 22, 14);
        drawDot(c, 0xFF383B66, -10, -4, 4.4f);
        drawDot(c, 0xFF383B66, 10, -4, 4.4f);
        drawDot(c, 0xFFFFFFFF, -12, -6, 1.7f);
        drawDot(c, 0xFFFFFFFF, 8, -6, 1.7f);
    }

    private void drawKindBook(Canvas c) {
        drawOval(c, 0xFFEA8E58, -32, -23, 32, 24);
        path.reset();
        path.moveTo(24, -2);
        path.quadTo(45, -28, 45, -15);
        path.lineTo(43, 14);
        path.quadTo(43, 28, 24, 7);
        path.close();
        fillPath(c, 0xFFFFBB73);
        drawOval(c, 0xFFFFB46A, -34, -21, 30, 22);
        drawStroke(c, 0xFFFCF3D9, 9f, -12, -17, -12, 18);
        drawStroke(c, 0xFFFCF3D9, 6f, 13, -15, 13, 14);
        drawDot(c, 0xFF343C56, -23, -6, 4.3f);
        drawDot(c, 0xFFFFFFFF, -24, -8, 1.8f);
        drawOval(c, 0x9FFFF3B8, -12, -29, 12, -18);
    }

    private void drawShySun(Canvas c, float t) {
        drawOval(c, 0xFF89B2BB, -35, 28, 35, 41);
        drawOval(c, 0xFFDE91C7, -24, 6, 24, 32);
        // The 11 strands start at x = -22 and are spaced 4.4 apart, so i = 10 ends at x = 22. Tip
        // heights cycle -27, -32, -37 through i % 3. Each tip sways ±6 in x, and the colours
        // alternate by parity.
        for (int i = 0; i < 11; i++) {
            float bx = -22f + i * 4.4f;
            float ty = -27 - (i % 3) * 5;
            float tx = bx + (float) Math.sin(t * 1.2f + i * 0.6f) * 6f;
            int color = i % 2 == 0 ? 0xFFFFC2D9 : 0xFFE8B3EC;
            drawStroke(c, color, 5f, bx, 13f, tx, ty);
            drawDot(c, 0xFFFFE4D5, tx, ty, 3.3f);
        }
        // This oval is drawn last so it covers the strands where they meet at y = 13.
        drawOval(c, 0xFFFCBDD9, -13, 8, 14, 24);
    }

    private void drawChestnutCar(Canvas c, float t) {
        drawOval(c, 0xFF859EAE, -32, 29, 33, 43);
        // There are seven plumes, i = -3..3. Java's % keeps the sign, so -3 % 2 is -1. Every odd
        // i, negative or positive, therefore takes the second colour. For i = -3 the tip is at x =
        // -36 + plume, y = -31.
        for (int i = -3; i <= 3; i++) {
            float plume = (float) Math.sin(t * 0.8f + i) * 2f;
            int color = i % 2 == 0 ? 0xFFF7B8C6 : 0XFFFFD2AB;
            float tipX = i * 12f + plume;
            drawStroke(c, color, 4f, 0, 29f, tipX, -25 - Math.abs(i) * 2);
            drawStroke(c, 0XFFFFDFD3, 2f, i * 5f, 7f, i * 13f + plume, -9 - Math.abs(i) * 3);
            drawDot(c, 0xFFFFE3BC, tipX, -25 - Math.abs(i) * 2, 3f);
        }
        // The centre stem is drawn after the loop, so it lies on top of all the plume strokes.
        drawStroke(c, 0XFFECA6B8, 6f, 0f, 30f, 0f, -29f);
    }

    private void drawSweetPea(Canvas c) {
        drawOval(c, 0xFF7BA7B8, -34, -8, 29, 38);
        path.reset();
        path.moveTo(-32, 19);
        path.cubicTo(-31, -10, -7, -41, 13, -39);
        path.cubicTo(29, -38, 23, -22, 28, -13);
        path.quadTo(48, 18, 19, 32);
        path.quadTo(-5, 48, -32, 19);
        path.close();
        fillPath(c, 0xFF7AC9E4);
        for (int i = 0; i < 4; i++) {
            // Each of the four strokes runs from y = 19 up to y = -10. Its start moves 9 per step
            // and its end moves 8, so each line leans a little more than the last.
            drawStroke(c, 0xFFF4E7FF, 2f, -19 + i * 9, 19f, -10 + i * 8, -10f);
        }
        drawOval(c, 0xFF366D9B, 11, -1, 28, 25);
        drawOval(c, 0xFF99E8E9, 14, 1, 24, 18);
    }

    private void drawOval(Canvas c, int color, float l, float t, float r, float b) {
        setPaintColor(color);
        c.drawOval(l, t, r, b, paint);
    }

    private void drawDot(Canvas c, int color, float x, float y, float r) {
        setPaintColor(color);
        c.drawCircle(x, y, r, paint);
    }

    /**
     * The stroke settings must come after setPaintColor, because its reset returns the Paint to
     * fill style with default width and cap.
     */
    private void drawStroke(Canvas c, int color, float width, float x1, float y1, float x2, float y2) {
        setPaintColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(x1, y1, x2, y2, paint);
    }

    private void fillPath(Canvas c, int color) {
        setPaintColor(color);
        c.drawPath(path, paint);
    }

    /**
     * reset clears everything left by earlier calls, including stroke style and width, so a fill
     * that follows a stroke fills again. It also clears the anti-alias flag given in the field's
     * constructor, which is why that flag is set again.
     */
    private void setPaintColor(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }
}
