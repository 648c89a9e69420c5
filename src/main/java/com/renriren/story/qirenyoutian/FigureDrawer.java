/*
 * Paints a figure with Android Canvas calls in a local frame with its origin at the base and
 * negative y going up, and maps a point in that frame to a color zone. drawFigure positions and
 * scales the canvas, takes ten colors from the Appearance or fixed ones while flashing, then
 * paints back to front: shadow, two swinging side pieces, both ears, body shapes, and a tilted
 * head whose features follow expression and mood. One Path field is reset for every shape, and
 * each save is paired with a restore.
 */
package com.renriren.story.qirenyoutian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class FigureDrawer {
    private final Path path = new Path();

    /**
     * side -1 mirrors the canvas horizontally so the same positive-x coordinates produce the
     * opposite ear. The angle in degrees is wobble*6 + charge*6 + sway*9 about (28,-123); wobble
     * 0.5 with charge and sway 0 gives 3 degrees, and the mirror reverses its direction on the
     * left.
     */
    private void drawEar(Canvas canvas, Paint paint, int side, int dark, float wobble, float charge, float sway) {
        canvas.save();
        canvas.scale(side, 1f);
        canvas.rotate(wobble * 6f + charge * 6f + sway * 9f, 28f, -123f);
        path.reset(); path.moveTo(21f, -130f); path.cubicTo(32f, -137f, 46f, -132f, 48f, -119f);
        path.cubicTo(52f, -110f, 46f, -99f, 44f, -90f); path.quadTo(43f, -83f, 35f, -81f);
        path.quadTo(28f, -81f, 28f, -89f); path.cubicTo(29f, -100f, 33f, -107f, 30f, -117f);
        path.quadTo(23f, -126f, 21f, -130f); path.close();
        QiRenStoryPainter.setFillPaint(paint, dark);
        canvas.drawPath(path, paint);
        QiRenStoryPainter.fillOval(canvas, paint, 33f, -88f, 46f, -77f, 0xfff5d3b0);
        QiRenStoryPainter.setStrokePaint(paint, 0x449a8c7c, 1.2f);
        path.reset(); path.moveTo(30f, -93f); path.quadTo(36f, -88f, 44f, -89f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * expression is signed: positive values feed joy, negative values feed scowl.
     */
    void drawFigure(Canvas canvas, Paint paint, float x, float y, float scale, Appearance look, float time, float expression, boolean flashing) {
        canvas.save();
        canvas.translate(x, y); canvas.scale(scale, scale);
        // Excited figures hop by look.wobble at full strength, calm ones by a slow time sine
        // scaled to 0.08; the sideways offset is then 2.3 or 1.1 times hop, in local units.
        float hop = look.excited ? QiRenStoryPainter.sine(look.wobble) : QiRenStoryPainter.sine(time * 1.9f) * 0.08f;
        canvas.translate(hop * (look.excited ? 2.3f : 1.1f), 0f);
        // Flashing ignores look.colors entirely, so recoloring has no visible effect during a
        // flash.
        int hat = flashing ? 0xffd6ae86 : look.colors[0];
        int earL = flashing ? 0xffeccaa4 : look.colors[1];
        int earR = flashing ? 0xffebd5bc : look.colors[2];
        int bell = flashing ? 0xfffff5d9 : look.colors[3];
        int faceColor = flashing ? 0xffbb9d88 : look.colors[4];
        int collar = flashing ? 0xff9878ab : look.colors[5];
        int body = flashing ? 0xffb5a7a1 : look.colors[6];
        int hem = flashing ? 0xffb5a7a1 : look.colors[7];
        int clip = flashing ? 0xff816955 : look.colors[8];
        int charm = flashing ? 0xfff1d5a0 : look.colors[9];
        QiRenStoryPainter.fillOval(canvas, paint, -41f, -7f, 42f, 8f, 0x30765c50);
        // The side pieces swing in opposite directions by hop*13 degrees about separate pivots,
        // only while excited; hop 0.5 gives 6.5 degrees. Separate save/restore pairs keep the
        // rotations from stacking.
        canvas.save(); canvas.rotate(look.excited ? hop * 13f : 0f, -13f, -50f);
        QiRenStoryPainter.fillRoundRect(canvas, paint, -30f, -72f, -7f, -14f, 7f, body);
        QiRenStoryPainter.fillOval(canvas, paint, -36f, -18f, -5f, -3f, clip); canvas.restore();
        canvas.save(); canvas.rotate(look.excited ? -hop * 13f : 0f, 15f, -50f);
        QiRenStoryPainter.fillRoundRect(canvas, paint, 7f, -72f, 30f, -14f, 7f, hem);
        QiRenStoryPainter.fillOval(canvas, paint, 4f, -18f, 35f, -3f, clip); canvas.restore();
        // Ears come before the body and head so those shapes cover their bases.
        drawEar(canvas, paint, -1, earL, hop, expression, look.sway); drawEar(canvas, paint, 1, earR, hop, expression, look.sway);
        path.reset(); path.moveTo(-30f, -128f); path.quadTo(-40f, -95f, -40f, -57f);
        path.quadTo(-32f, -45f, 0f, -46f); path.quadTo(36f, -43f, 40f, -57f);
        path.quadTo(38f, -95f, 29f, -128f); path.close();
        QiRenStoryPainter.setFillPaint(paint, faceColor); canvas.drawPath(path, paint);
        path.reset(); path.moveTo(-33f, -133f); path.quadTo(0f, -143f, 32f, -132f);
        path.lineTo(36f, -79f); path.quadTo(0f, -62f, -37f, -79f); path.close();
        QiRenStoryPainter.setFillPaint(paint, hat); canvas.drawPath(path, paint);
        path.reset(); path.moveTo(-17f, -136f); path.quadTo(0f, -140f, 17f, -136f);
        path.quadTo(13f, -126f, 0f, -125f); path.quadTo(-13f, -126f, -17f, -136f); path.close();
        QiRenStoryPainter.setFillPaint(paint, bell); canvas.drawPath(path, paint);
        QiRenStoryPainter.fillRoundRect(canvas, paint, -33f, -82f, 34f, -72f, 7f, collar);
        QiRenStoryPainter.fillOval(canvas, paint, -9f, -85f, 10f, -69f, charm);
        QiRenStoryPainter.fillRoundRect(canvas, paint, -11f, -157f, 11f, -131f, 5f, 0xfff5d3b0);

        // The head and all face features rotate together by look.tilt plus a small time sway about
        // (0,-176).
        canvas.save();
        canvas.rotate(look.tilt + QiRenStoryPainter.sine(time * 1.3f) * 0.6f, 0f, -176f);
        QiRenStoryPainter.fillOval(canvas, paint, -37f, -211f, 37f, -143f, 0xfff8d8b4);
        QiRenStoryPainter.fillOval(canvas, paint, -37f, -211f, 37f, -194f, 0xff3d343e);
        QiRenStoryPainter.fillOval(canvas, paint, -12f, -224f, 13f, -198f, 0xff3d343e);
        QiRenStoryPainter.fillOval(canvas, paint, -25f, -176f, -13f, -168f, 0x48e87d89);
        QiRenStoryPainter.fillOval(canvas, paint, 13f, -176f, 25f, -168f, 0x48e87d89);

        // joy is the larger of expression*0.9 and mood*0.75, clamped to 0..1; expression 0 with
        // the default mood 0.18 gives 0.135. scowl is non-zero only for negative expression, e.g.
        // -0.5 gives 0.5.
        float joy = QiRenStoryEngine.clamp(Math.max(expression * 0.9f, look.mood * 0.75f), 0f, 1f);
        float scowl = QiRenStoryEngine.clamp(-expression, 0f, 1f);
        QiRenStoryPainter.setStrokePaint(paint, 0x4b80666b, 1.25f);
        // scowl lowers each brow's outer end and raises its inner end, while joy lifts the arch.
        path.reset(); path.moveTo(-25f, -185.6f + scowl * 0.4f); path.cubicTo(-21f, -189.8f - joy * 0.22f, -12f, -189.8f - joy * 0.22f, -7f, -185.6f - scowl * 0.75f); canvas.drawPath(path, paint);
        path.reset(); path.moveTo(25f, -185.6f + scowl * 0.4f); path.cubicTo(21f, -189.8f - joy * 0.22f, 12f, -189.8f - joy * 0.22f, 7f, -185.6f - scowl * 0.75f); canvas.drawPath(path, paint);
        // Eyes close while phase modulo 4.1 is under 0.14. open maps joy 0.18 to 0 and 0.9 to 1,
        // so joy 0.54 gives 0.5 and the default joy 0.135 gives 0.
        boolean blinking = look.phase % 4.1f < 0.14f; float open = QiRenStoryEngine.clamp((joy - 0.18f) / 0.72f, 0f, 1f);
        if (blinking) {
            QiRenStoryPainter.setStrokePaint(paint, 0xb06e4d55, 1.8f);
            path.reset(); path.moveTo(-23f, -174f); path.quadTo(-16f, -169f + open * 0.6f, -8f, -174f); canvas.drawPath(path, paint);
            path.reset(); path.moveTo(8f, -174f); path.quadTo(16f, -169f + open * 0.6f, 23f, -174f); canvas.drawPath(path, paint);
        } else {
            // Eye whites narrow from top and bottom by up to 1.1 units as open rises.
            float eyelash = open * 1.1f; float topEye = -182.7f + eyelash, bottom = -165.1f - eyelash;
            QiRenStoryPainter.fillOval(canvas, paint, -24f, topEye, -7f, bottom, 0xfffffcf9); QiRenStoryPainter.fillOval(canvas, paint, 7f, topEye, 24f, bottom, 0xfffffcf9);
            float ling = -180.6f + open * 0.8f, ley = -167.2f - open * 0.5f;
            QiRenStoryPainter.fillOval(canvas, paint, -19.8f, ling, -10.2f, ley, 0xff75535d); QiRenStoryPainter.fillOval(canvas, paint, 10.2f, ling, 19.8f, ley, 0xff75535d);
            QiRenStoryPainter.fillOval(canvas, paint, -17.4f, ling + 2f, -11.8f, ley - 1.1f, 0xff3d303a); QiRenStoryPainter.fillOval(canvas, paint, 11.8f, ling + 2f, 17.4f, ley - 1.1f, 0xff3d303a);
            QiRenStoryPainter.fillOval(canvas, paint, -17.9f, ling + 1.1f, -14.3f, ling + 5f, 0xffffffff); QiRenStoryPainter.fillOval(canvas, paint, 13.8f, ling + 1.1f, 17.4f, ling + 5f, 0xffffffff);
            QiRenStoryPainter.fillOval(canvas, paint, -13.5f, ley - 4f, -12.1f, ley - 2.5f, 0xefffffff); QiRenStoryPainter.fillOval(canvas, paint, 12.1f, ley - 4f, 13.5f, ley - 2.5f, 0xefffffff);
            QiRenStoryPainter.setStrokePaint(paint, 0x80695059, 1.35f); path.reset(); path.moveTo(-23.4f, topEye + 4f); path.quadTo(-16f, topEye - 1.5f, -7.6f, topEye + 4f); canvas.drawPath(path, paint);
            path.reset(); path.moveTo(7.6f, topEye + 4f); path.quadTo(16f, topEye - 1.5f, 23.4f, topEye + 4f); canvas.drawPath(path, paint);
            // The lower lid line needs open above 0.12, that is joy above about 0.266.
            if (open > 0.12f) { QiRenStoryPainter.setStrokePaint(paint, 0x39794f58, 1.1f); path.reset(); path.moveTo(-22f, bottom - 1.5f); path.quadTo(-16f, bottom + 1.5f, -9f, bottom - 1.5f); canvas.drawPath(path, paint); path.reset(); path.moveTo(9f, bottom - 1.5f); path.quadTo(16f, bottom + 1.5f, 22f, bottom - 1.5f); canvas.drawPath(path, paint); }
        }
        if (joy > 0.45f) {
            QiRenStoryPainter.fillOval(canvas, paint, -27f, -168f, -13f, -163f, 0x35e8878e);
            QiRenStoryPainter.fillOval(canvas, paint, 13f, -168f, 27f, -163f, 0x35e8878e);
        }
        QiRenStoryPainter.fillOval(canvas, paint, -2.6f, -160.2f, 2.6f, -157.5f, 0xffd69f89);
        // A frown wins whenever scowl exceeds 0.15, even if mood keeps joy high; otherwise joy
        // above 0.7 gives an open mouth, else a closed smile.
        if (scowl > 0.15f) {
            QiRenStoryPainter.setStrokePaint(paint, 0xff9a6870, 2.6f);
            path.reset(); path.moveTo(-8f, -152f); path.cubicTo(-4f, -155f, 4f, -155f, 8f, -152f); canvas.drawPath(path, paint);
        } else if (joy > 0.7f) {
            path.reset(); path.moveTo(-10f, -155f); path.cubicTo(-6f, -149f, 6f, -149f, 10f, -155f); path.cubicTo(7f, -145f, -7f, -145f, -10f, -155f); path.close();
            QiRenStoryPainter.setFillPaint(paint, 0xffae5b70); canvas.drawPath(path, paint);
            QiRenStoryPainter.setStrokePaint(paint, 0xff8c4d5e, 2.1f);
            path.reset(); path.moveTo(-10f, -155f); path.cubicTo(-5f, -149f, 5f, -149f, 10f, -155f); canvas.drawPath(path, paint);
            QiRenStoryPainter.fillOval(canvas, paint, -4f, -149f, 4f, -146f, 0xffffbcc0);
        } else {
            QiRenStoryPainter.setStrokePaint(paint, 0xff98616c, 2.5f);
            path.reset(); path.moveTo(-9f, -155f); path.cubicTo(-4f, -149f, 4f, -149f, 9f, -155f); canvas.drawPath(path, paint);
        }
        canvas.restore();
        canvas.restore();
    }

    /**
     * Takes a point in the unscaled frame drawFigure uses before translate and scale, ignoring
     * hop, swing and head tilt; tests run top to bottom, the first match wins, and -1 means no
     * zone.
     */
    int zoneAt(float worldX, float worldY) {
        if (worldY >= -239f && worldY <= -218f && Math.abs(worldX) < 25f) return 9;
        if (worldY < -145f || worldY > -3f) return -1;
        // (0,-130) returns 3 and (40,-120) returns 2.
        if (worldY < -112f) return worldX < -26f && worldX > -58f ? 1 : worldX > 26f && worldX < 58f ? 2 : Math.abs(worldX) < 13f ? 3 : 0;
        // Beyond 29 on either side gives 1 or 2; otherwise (0,-80) returns 5 and (0,-100) returns
        // 0.
        if (worldY < -76f) return worldX < -29f ? 1 : worldX > 29f ? 2 : Math.abs(worldY + 79f) < 13f ? 5 : 0;
        if (worldY < -46f) return Math.abs(worldX) < 22f ? 4 : 5;
        if (worldY < -19f) return worldX < 0f ? 6 : 7;
        return 8;
    }
}
