/*
 * Static Android Canvas helpers that draw the scene: a wide layered landscape with drifting clouds
 * and waving tent flags, a bobbing character, two tilted targets with see-through holes, arrows
 * and their trails, groups of falling leaves, banners, flowers and pulse rings. Every helper
 * shares one caller-supplied Paint and fully rebuilds it through setFill or setStroke before each
 * primitive, so no paint setting survives from one call to the next. Shapes are authored in local
 * units around an anchor point and placed with Canvas save, translate, scale and rotate, each save
 * matched by a restore before returning. A time value t drives all periodic motion through sine
 * and modulo terms. Later draws cover earlier ones, so drawSceneBackground, which paints opaque
 * layers over a very wide area, belongs first in a frame.
 */
package com.renriren.story.yijianshuangdiao;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import com.renriren.story.xiaomaguohe.XiaoMaDrawUtil;

/** 一箭双雕场景绘制工具。 */
public final class SceneRenderer {
    /** 参照高度。 */
    public static final float REFERENCE_HEIGHT = 443f;

    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private SceneRenderer() {}

    /**
     * Paints back to front: sky, sun, clouds, five ground layers, grass tufts and flowers, then
     * tents and a flower row. Each layer covers the lower part of the one before it. Coordinates
     * span roughly x -500 to 3400, so the caller's transform picks which part is visible; t only
     * moves the clouds and the tent flags.
     */
    public static void drawSceneBackground(Canvas canvas, Paint paint, float t) {
        // 天空（纯色）
        setFill(paint, 0xFFBBE6F2);
        // The sky reaches down to y 385, below the highest ground edges, so no gap shows where the
        // hill paths dip.
        canvas.drawRect(-400, -200, 3300, 385, paint);

        // 太阳
        fillOval(canvas, paint, 260, 72, 375, 192, 0x80FFF1B7);

        // 云朵（随时间横向漂移）
        for (int i = 0; i < 11; i++) {
            // Each cloud starts 346 apart and drifts right at its own speed (4.3 plus 0.29 per
            // index); the modulo sends it back 3510 units once it has moved that far. Example: i =
            // 2, t = 200 gives 200 * 4.88 = 976, so x = -330 + 692 + 976 = 1338. Because Java's %
            // keeps the dividend's sign, a negative t gives a negative remainder and the clouds
            // sit left of their start.
            float x = -330 + i * 346 + ((t * (4.3f + i * 0.29f)) % 3510f);
            // Cycles through four heights, 125, 159, 193 and 227, repeating every fourth cloud.
            float y = 125 + 34 * (i % 4);
            // Sizes cycle 0.7, 0.92 and 1.14 with the index mod 3, so neighbouring clouds differ.
            drawBush(canvas, paint, x, y, 0.7f + (i % 3) * 0.22f);
        }

        // 地面层 0：远山
        Path groundA = new Path();
        groundA.moveTo(-500, 357);
        groundA.lineTo(-500, 281);
        // Zig-zag peaks every 250 units with heights 230, 268 or 306 from i % 3. For the negative
        // indices Java's remainder is negative: i = -2 gives 230 - 76 = 154 and i = -1 gives 192,
        // which makes the two leftmost peaks the tallest.
        for (int i = -2; i < 16; i++) groundA.lineTo(70 + i * 250, 230 + (i % 3) * 38);
        groundA.lineTo(3400, 360);
        groundA.close();
        fillAndStroke(canvas, paint, groundA, 0xFF9EBEC1, 0xFF9EBEC1, 1f);

        // 地面层 1：草坡
        Path groundB = new Path();
        groundB.moveTo(-500, 418);
        groundB.cubicTo(-80, 346, 190, 371, 440, 399);
        groundB.cubicTo(740, 366, 940, 372, 1190, 408);
        groundB.cubicTo(1420, 371, 1760, 365, 1970, 404);
        groundB.cubicTo(2290, 344, 2700, 379, 3400, 391);
        // Closing the path far below the curve, at y 780, makes the fill cover everything under
        // the hill line rather than a thin strip.
        groundB.lineTo(3400, 780);
        groundB.lineTo(-500, 780);
        groundB.close();
        setFill(paint, 0xFFA8D39C);
        canvas.drawPath(groundB, paint);

        // 地面层 2：绿带
        setFill(paint, 0xFF89BE87);
        // Solid band drawn after the grass slope so it hides the slope's lower part from y 456
        // down.
        canvas.drawRect(-500, 456, 3400, 850, paint);

        // 地面层 3：深绿
        Path groundC = new Path();
        // Darker band whose wavy top sits near y 550, painted over the green band below that line.
        groundC.moveTo(-400, 567);
        groundC.cubicTo(120, 532, 350, 561, 760, 559);
        groundC.cubicTo(1100, 548, 1370, 568, 1790, 554);
        groundC.cubicTo(2200, 545, 2650, 570, 3300, 547);
        groundC.lineTo(3300, 850);
        groundC.lineTo(-400, 850);
        groundC.close();
        setFill(paint, 0xFF83BC78);
        canvas.drawPath(groundC, paint);

        // 地面层 4：沙色带
        Path groundD = new Path();
        // Top edge is traced left to right and the bottom edge (near y 672 to 690) right to left,
        // so the closed path is a single band of sand about 110 units tall.
        groundD.moveTo(-400, 572);
        groundD.cubicTo(80, 550, 310, 548, 570, 568);
        groundD.cubicTo(1020, 556, 1480, 551, 1790, 566);
        groundD.cubicTo(2170, 567, 2690, 551, 3300, 560);
        groundD.lineTo(3300, 680);
        groundD.cubicTo(2550, 688, 1900, 681, 1640, 686);
        groundD.cubicTo(1110, 679, 690, 690, 340, 674);
        groundD.cubicTo(0, 678, -200, 688, -400, 672);
        groundD.close();
        setFill(paint, 0xFFDEC59A);
        canvas.drawPath(groundD, paint);

        // 地平线描边
        Path groundE = new Path();
        groundE.moveTo(-400, 563);
        groundE.cubicTo(150, 544, 310, 541, 560, 560);
        groundE.cubicTo(1100, 544, 1530, 552, 1800, 557);
        groundE.cubicTo(2320, 553, 2630, 551, 3300, 552);
        // Stroke only: a wide translucent line along the top of the darker band that blends its
        // edge.
        setStroke(paint, 0x9982B86F, 12f);
        canvas.drawPath(groundE, paint);

        // 草竖线簇
        for (int i = 0; i < 220; i++) {
            // 220 tufts spaced 15.3 apart, from x -200 to about 3151.
            float x = -200 + i * 15.3f;
            // (i * 37) % 145 scatters depths between 504 and 648; for example i = 4 gives 148 %
            // 145 = 3, so y = 507, while i = 3 gives 111, so y = 615.
            float y = 504 + ((i * 37) % 145);
            // Tuft scale cycles 0.8, 1.05, 1.3 and 1.55.
            float s = 0.8f + (i % 4) * 0.25f;
            drawStrokeLine(canvas, paint, x, y, x - 2 * s, y - 5 * s, 0x885B9D5B, 1.2f);
            drawStrokeLine(canvas, paint, x, y, x + 2 * s, y - 6 * s, 0x886EA568, 1.15f);
            // Every 17th tuft also gets a flower: indices 0, 17 and so on up to 204, thirteen in
            // all.
            if (i % 17 == 0) drawFlower(canvas, paint, x, y, 0xFFFFD9A8, 0.8f);
        }

        // Six tents 315 apart from x 160, all on the baseline y 478; odd indices are drawn at 1.22
        // times size.
        for (int i = 0; i < 6; i++)
            drawTent(canvas, paint, 160 + i * 315, 478, 1f + (i % 2) * 0.22f, t);
        // Six flowers 75 apart from x 1870, alternating between two colours and between two
        // heights 12 apart.
        for (int i = 0; i < 6; i++)
            drawFlower(canvas, paint, 1870 + i * 75, 575 + (i % 2) * 12,
                    i % 2 == 0 ? 0xFFFDE2A2 : 0xFFFFB7BA, 1.1f);
    }

    /**
     * Cloud shape: four overlapping near-white ovals around a local origin, scaled about that
     * origin.
     */
    private static void drawBush(Canvas canvas, Paint paint, float x, float y, float scale) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, -34, -12, 39, 12, 0xD8FFFFFF);
        fillOval(canvas, paint, -18, -22, 6, 7, 0xEEFFFFFF);
        fillOval(canvas, paint, 0, -27, 32, 11, 0xEDFFFFFF);
        fillOval(canvas, paint, 19, -16, 48, 8, 0xE7FFFFFF);
        canvas.restore();
    }

    /**
     * Tent whose base sits on the local line y = 0: ground shadow, curved body, door, a highlight
     * line, a pole rising from the apex to y -93, and a flag at the pole top.
     */
    private static void drawTent(Canvas canvas, Paint paint, float x, float y, float scale, float t) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, -49, -4, 55, 9, 0x55806C57);

        Path body = new Path();
        body.moveTo(-43, 0);
        body.quadTo(-37, -58, 0, -78);
        body.quadTo(38, -59, 46, 0);
        body.close();
        fillAndStroke(canvas, paint, body, 0xFFE9D7B2, 0xFF9B856D, 2.2f);

        Path door = new Path();
        door.moveTo(-12, 0);
        door.lineTo(0, -40);
        door.lineTo(15, 0);
        door.close();
        fillAndStroke(canvas, paint, door, 0xFFB89B7B, 0xFFAB7A65, 1.9f);

        drawStrokeLine(canvas, paint, -40, -4, 0, -77, 0x55FFF9E2, 1f);
        drawStrokeLine(canvas, paint, 0, -78, 0, -93, 0xFF906F64, 2.4f);

        Path flag = new Path();
        flag.moveTo(0, -92);
        // Only the flag's curve control point moves, by ±2 units at 1.5 radians per unit of t, so
        // the flag ripples while its corners stay fixed to the pole.
        flag.quadTo(23, -103 + sin(t * 1.5f) * 2f, 33, -86);
        flag.lineTo(0, -84);
        flag.close();
        setFill(paint, 0xFFD88074);
        canvas.drawPath(flag, paint);
        canvas.restore();
    }

    /**
     * Draws text whose horizontal centre is x and whose baseline is y, in bold rounded sans-serif.
     */
    public static void drawCenteredText(Canvas canvas, Paint paint, String text, float x, float y,
            int color, float textSize) {
        setFill(paint, color);
        // Must follow setFill, because setFill resets the paint and would clear the typeface, size
        // and alignment.
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * The character at rest: sweat 0 turns off both the body bob and the leg shake.
     */
    public static void drawCharacterIdle(Canvas canvas, Paint paint, float x, float y, float t, boolean sleeping) {
        drawCharacter(canvas, paint, x, y, t, sleeping, 0f);
    }

    /**
     * Draws the character standing on (x, y) with the head near y -181 above it. sweat is clamped
     * to 0..1 and scales the bob and shake; sleeping changes the brows and mouth.
     */
    public static void drawCharacter(Canvas canvas, Paint paint, float x, float y, float t, boolean sleeping, float sweat) {
        // Clamped so that values outside 0..1 cannot exaggerate the motion; a negative sweat acts
        // as 0.
        float intensity = Math.max(0f, Math.min(1f, sweat));

        canvas.save();
        // The whole body bobs by up to ±1.5 units at full intensity; at 0 it stays still.
        canvas.translate(x, y + sin(t * 2.3f) * intensity * 1.5f);

        // 阴影
        fillOval(canvas, paint, -26, 3, 28, 10, 0x50605E51);

        // 腿 / 脚（随强度左右抖动）
        float shake = sin(t * 8.6f) * intensity * 9f;
        // Legs come before the robe so the robe covers their tops; shake moves the two feet in
        // opposite directions, up to 9 units each at full intensity.
        drawStrokeLine(canvas, paint, -14, -59, -16 + shake, -3, 0xFF655351, 12f);
        drawStrokeLine(canvas, paint, 12, -59, 15 - shake, -3, 0xFF655351, 12f);
        fillOval(canvas, paint, -29 + shake, -5, -9 + shake, 6, 0xFF594B48);
        fillOval(canvas, paint, 6 - shake, -5, 31 - shake, 6, 0xFF594B48);

        // 躯干
        Path robe = new Path();
        robe.moveTo(-25, -121);
        robe.cubicTo(-13, -131, 17, -131, 26, -119);
        robe.lineTo(38, -39);
        robe.quadTo(1, -28, -37, -41);
        robe.close();
        fillAndStroke(canvas, paint, robe, 0xFFB47F67, 0xFF795C57, 2.7f);

        // 内衬
        Path shirt = new Path();
        shirt.moveTo(-12, -117);
        shirt.quadTo(2, -120, 16, -117);
        shirt.lineTo(10, -45);
        shirt.quadTo(-1, -39, -13, -46);
        shirt.close();
        setFill(paint, 0xFFC89773);
        canvas.drawPath(shirt, paint);

        fillRoundRect(canvas, paint, -30, -66, 30, -57, 4, 0xFF82605B); // 腰带
        fillOval(canvas, paint, -4, -65, 5, -57, 0xFFEDCA8D);

        // 手臂
        drawStrokeLine(canvas, paint, -21, -107, -35, -73, 0xFFB47F67, 13f);
        drawStrokeLine(canvas, paint, -35, -73, -29, -58, 0xFFE8B68D, 9f);
        drawStrokeLine(canvas, paint, 22, -108, 36, -77, 0xFFB47F67, 13f);
        drawStrokeLine(canvas, paint, 36, -77, 39, -59, 0xFFE8B68D, 9f);

        // 脖
        fillRoundRect(canvas, paint, -11, -137, 10, -113, 9, 0xFFE6B78F);
        // 头
        fillOval(canvas, paint, -26, -181, 26, -125, 0xFFEFCAA5);

        // 双眼：周期性眨眼
        boolean blink = (t % 4.3f) > 4.03f;
        // Eyes are closed whenever t mod 4.3 exceeds 4.03, that is for the last 0.27 of every 4.3
        // cycle; for example t = 8.4 gives 4.1, so the eyelids are drawn. Each eye is either an
        // eyelid curve or white, pupil and highlight ovals.
        for (int side = 0; side < 2; side++) {
            float ox = side == 0 ? -11 : 11;
            if (blink) {
                Path eyelid = new Path();
                eyelid.moveTo(ox - 7, -153);
                eyelid.quadTo(ox, -150, ox + 7, -153);
                setStroke(paint, 0xFF76554D, 2.1f);
                canvas.drawPath(eyelid, paint);
            } else {
                fillOval(canvas, paint, ox - 7, -158, ox + 7, -147, 0xFFFFFCED);
                fillOval(canvas, paint, ox - 3, -156, ox + 4, -148, 0xFF76554D);
                fillOval(canvas, paint, ox - 2, -155, ox + 0, -153, 0xFFFFFFFF);
            }
            Path brow = new Path();
            brow.moveTo(ox - 7, -162);
            // When sleeping the brow's control point rises 3 units, arching the brow higher.
            brow.quadTo(ox, -166 + (sleeping ? -3 : 0), ox + 7, -162);
            setStroke(paint, 0xFF6D504A, 2.2f);
            canvas.drawPath(brow, paint);
        }

        // 鼻
        fillOval(canvas, paint, -2, -150, 3, -141, 0xFFE2AA8A);

        // 腮红（半透明）
        fillOval(canvas, paint, -21, -145, -15, -138, 0x55DA9285);
        fillOval(canvas, paint, 15, -145, 21, -138, 0x55DA9285);

        // 嘴
        if (sleeping) {
            // Sleeping shows an open oval mouth with an inner oval; awake shows a smile curve.
            fillOval(canvas, paint, -6, -140, 6, -126, 0xFF995F52);
            fillOval(canvas, paint, -3, -131, 3, -127, 0xFFEAA89F);
        } else {
            Path smile = new Path();
            smile.moveTo(-10, -138);
            smile.quadTo(0, -127, 10, -138);
            setStroke(paint, 0xFF985D54, 2.2f);
            canvas.drawPath(smile, paint);
        }

        // 胡须
        Path petal = new Path();
        petal.moveTo(-18, -132);
        petal.quadTo(-8, -120, 0, -124);
        petal.quadTo(10, -119, 19, -132);
        petal.quadTo(4, -114, 0, -111);
        petal.quadTo(-6, -114, -18, -132);
        petal.close();
        setFill(paint, 0x88765F55);
        canvas.drawPath(petal, paint);

        // 帽
        Path hat = new Path();
        hat.moveTo(-28, -171);
        hat.quadTo(0, -194, 28, -170);
        hat.lineTo(21, -161);
        hat.quadTo(0, -175, -23, -161);
        hat.close();
        fillAndStroke(canvas, paint, hat, 0xFF776A66, 0xFF4F5158, 2f);

        fillRoundRect(canvas, paint, -30, -170, 30, -165, 3, 0xFFC3A278); // 帽檐
        fillOval(canvas, paint, -6, -190, 7, -177, 0xFF5A5861);           // 帽纽

        canvas.restore();
    }

    /**
     * Draws one target: a stand in plain local units, then a tilted and skewed board with a round
     * hole cut through it. radius is used as a uniform scale factor, not a length, and the hole
     * size comes from rot.
     */
    private static void drawWheel(Canvas canvas, Paint paint, float x, float y,
            float radius, int color, float t, float rot, boolean activePulse) {
        canvas.save();
        canvas.translate(x, y);
        // Everything after this is multiplied by radius, including the stroke widths.
        canvas.scale(radius, radius);

        // 脚架
        fillOval(canvas, paint, -37, 112, 45, 122, 0x52685D48);        // 阴影
        drawStrokeLine(canvas, paint, -34, -45, -33, 113, 0xFF927051, 6f); // 主柱
        drawStrokeLine(canvas, paint, 28, -43, 32, 113, 0xFF927051, 5f);   // 侧撑
        drawStrokeLine(canvas, paint, -39, 63, 35, 63, 0xFFAF906B, 4f);    // 横杆

        // 轮盘倾斜
        canvas.save();
        // Nested save so the tilt and skew affect only the board and its rings, not the stand
        // drawn above.
        canvas.rotate(-9f);
        canvas.skew(-0.13f, 0.03f);
        // Dividing by the scale makes the hole about rot screen units across after scaling, before
        // the tilt and skew. Example: rot 20 and radius 0.66 give about 30.3 local units, which
        // scale back to 20.
        float holeRadius = rot / radius;
        Path rim = new Path();
        rim.moveTo(-39, -46);
        rim.quadTo(-1, -56, 39, -47);
        rim.lineTo(40, 47);
        rim.quadTo(0, 41, -40, 48);
        rim.close();
        rim.addCircle(0, 0, holeRadius, Path.Direction.CW);
        // Even-odd filling turns the circle added inside the board outline into a see-through hole
        // instead of more filled area.
        rim.setFillType(Path.FillType.EVEN_ODD);
        fillAndStroke(canvas, paint, rim, color, 0xFF957760, 2.6f);
        // Light ring just outside the hole edge; activePulse picks the brighter of the two
        // colours.
        setStroke(paint, activePulse ? 0xFFFDF8E4 : 0xFFEFDDB7, 3.5f);
        canvas.drawCircle(0, 0, holeRadius + 1.7f, paint);
        setStroke(paint, 0x90745644, 1.8f);
        canvas.drawCircle(0, 0, holeRadius - 0.4f, paint);
        canvas.restore();

        // Matches the outer save, undoing the translate and scale.
        canvas.restore();
    }

    /**
     * Places an arrow along a three-leg path driven by progress, clamped to 0..1, and adds three
     * dots behind it. The first leg runs from (x1, y1) to (1330, 290) until progress 0.43, the
     * second to (1385, 225) until 0.73, the third to (1435, 176). Leg ends meet, so the arrow
     * never jumps.
     */
    public static void drawTrail(Canvas canvas, Paint paint,
            float x1, float y1, float progress) {
        float p = Math.max(0f, Math.min(1f, progress));
        float x, y, ang;
        // Linear move from the start point, aimed along the leg direction computed with atan2.
        if (p < 0.43f) {
            float local = p / 0.43f;
            x = x1 + (1330 - x1) * local;
            y = y1 + (290 - y1) * local;
            ang = (float) Math.toDegrees(Math.atan2(290 - y1, 1330 - x1));
        } else if (!(p < 0.73f)) {
            // Last leg spans 0.27 of progress: 50 right and 49 up, at a fixed -44 degrees.
            float local = (p - 0.73f) / 0.27f;
            x = 1385 + 50 * local;
            y = 225 - 49 * local;
            ang = -44;
        } else {
            float local = (p - 0.43f) / 0.30f;
            x = 1330 + 55 * local;
            y = 290 - 65 * local;
            ang = (float) Math.toDegrees(Math.atan2(-65, 55));
        }
        drawArrow(canvas, paint, x, y, ang, 1f);
        // Dots sit at fixed offsets of 13 left and 9 down per step, whatever the arrow's angle.
        for (int i = 1; i <= 3; i++) {
            float tx = x - i * 13;
            float ty = y + i * 9;
            fillOval(canvas, paint, tx - 2, ty - 2, tx + 2, ty + 2, 0x9AFFF1CC);
        }
    }

    /**
     * Two leaf groups begin falling at different progress values. The first group's smoothstep
     * input goes from 0 at progress 0.4 to 1 at 0.74; the second's from 0 at 0.69 to 1 at 0.99.
     * offsetX shifts both groups sideways.
     */
    public static void drawFallingLeaves(Canvas canvas, Paint paint, float t, float progress,
            float alpha, float offsetX) {
        float fallFirst = YiJianStoryEngine.smoothstep((progress - 0.4f) / 0.34f);
        float fallSecond = YiJianStoryEngine.smoothstep((progress - 0.69f) / 0.3f);
        drawFadingGroup(canvas, paint, offsetX + 1110, 290, 0.76f, t, 8, fallFirst, alpha);
        drawFadingGroup(canvas, paint, offsetX + 1165, 225, 0.66f, t + 0.6f, -7, fallSecond, alpha);
    }

    /**
     * Draws one leaf inside a translucent layer so that the whole leaf fades as one piece, the
     * alpha coming from both the caller's alpha and how far the leaf has fallen.
     */
    private static void drawFadingGroup(Canvas canvas, Paint paint, float x, float y,
            float scale, float t, float rotation, float fall, float alpha) {
        // The smoothstep input runs from 0 at fall 0.7 to 1 at fall 1.0, so the fading happens
        // during the last 30 percent of the drop.
        float disappear = 1f - YiJianStoryEngine.smoothstep((fall - 0.70f) / 0.30f);
        float a = Math.max(0f, Math.min(1f, alpha)) * disappear;
        // Skips the layer and the drawing entirely once the result is too faint to notice.
        if (a < 0.01f) return;

        canvas.save();
        int saveAlpha = (int) (255 * a);
        // Layer bounds reach 430 below the anchor so they still hold the leaf after its 335-unit
        // drop. Alpha example: a = 0.5 gives (int) 127.5 = 127.
        canvas.saveLayerAlpha(x - 120, y - 100, x + 130, y + 430, saveAlpha, Canvas.ALL_SAVE_FLAG);
        // Idle sway of ±5 sideways and ±7 vertically shrinks with (1 - fall), so a fully fallen
        // leaf no longer sways.
        float drift = sin(t * 0.7f) * 5f * (1f - fall);
        float float_y = sin(t * 0.8f) * 7f * (1f - fall);
        drawLeaf(canvas, paint,
                x + drift + 34 * fall,
                y + float_y + 335 * fall,
                scale, t, rotation + 66 * fall, 1f);
        // Two restores are needed: the first closes the alpha layer, which blends it onto the
        // canvas, and the second undoes the plain save above.
        canvas.restore();
        canvas.restore();
    }

    /**
     * Draws the second, smaller target before the first so the first one overlaps it; each hole's
     * radius is the duel's tolerance value for that target. Rings highlight as phase reaches 1 and
     * then 2, and once the duel is finished the arrow appears at the swipe end with larger
     * sparkles on the targets that were hit.
     */
    public static void drawPlayer(Canvas canvas, Paint paint, SwordDuel duel, float t) {
        // 命中的目标加脉冲环
        drawWheel(canvas, paint, duel.getTargetX2(), duel.getTargetY2(),
                0.66f, 0xFF7DBFDB, t, duel.getTolerance2(), duel.phase >= 2);
        drawWheel(canvas, paint, duel.getTargetX1(), duel.getTargetY1(),
                1.0f, 0xFFF3B866, t, duel.getTolerance1(), duel.phase >= 1);
        if (duel.phase >= 1) {
            drawSparkle(canvas, paint, duel.getTargetX1(), duel.getTargetY1(), t, 0.95f);
        }
        if (duel.phase >= 2) {
            drawSparkle(canvas, paint, duel.getTargetX2(), duel.getTargetY2(), t, 0.63f);
        }

        if (duel.finished) {
            float ex = duel.getSwipeEndX();
            float ey = duel.getSwipeEndY();
            drawArrow(canvas, paint, ex, ey, duel.getSlopeDegrees(), 1.1f);
            for (int i = 1; i <= 3; i++) {
                float dx = ex - i * 9;
                // Dots step back 9 units in x and 9 * slope in y, following the swipe line; for
                // example slope 0.5 puts the first dot at (ex - 9, ey - 4.5).
                float dy = ey - i * 9 * duel.slope;
                fillOval(canvas, paint, dx - 3, dy - 3, dx + 3, dy + 3, 0x88FFF4C8);
            }
            if (duel.hitFirst)  drawSparkle(canvas, paint, duel.getTargetX1(), duel.getTargetY1(), t, 1.4f);
            if (duel.hitSecond) drawSparkle(canvas, paint, duel.getTargetX2(), duel.getTargetY2(), t, 1.15f);
        }
    }

    /**
     * Same as drawBridge with no kneel value.
     */
    public static void drawBridgeSegment(Canvas canvas, Paint paint, float x, float y,
            float scale, int[] frames, float t, float phase, float amp, boolean seated) {
        drawBridge(canvas, paint, x, y, scale, frames, t, phase, amp, seated, 0f);
    }

    /**
     * Shadow oval first, then the arc from XiaoMaDrawUtil, then, if seated, the bench and figure
     * on top with cutAngle 0.
     */
    public static void drawBridge(Canvas canvas, Paint paint, float x, float y,
            float scale, int[] frames, float t, float phase, float amp,
            boolean seated, float kneel) {
        fillOval(canvas, paint, x - 80, y - 1, x + 82, y + 14, 0x32647751);
        XiaoMaDrawUtil.drawArc(canvas, paint, x, y, scale, frames, t, phase, amp, 1f);
        if (seated) drawBenchSimple(canvas, paint, x, y, scale, t, 1f, kneel);
    }

    /**
     * When seated, draws like drawBridge but passes cutAngle on to the figure's bow; when not
     * seated, falls back to the plain segment without a bench.
     */
    public static void drawBridgeWithDeck(Canvas canvas, Paint paint, float x, float y,
            float scale, int[] frames, float t, float phase, float amp,
            boolean seated, float kneel, float cutAngle) {
        if (!seated) {
            drawBridgeSegment(canvas, paint, x, y, scale, frames, t, phase, amp, false);
            return;
        }
        fillOval(canvas, paint, x - 80, y - 1, x + 82, y + 14, 0x32647751);
        XiaoMaDrawUtil.drawArc(canvas, paint, x, y, scale, frames, t, phase, amp, 1f);
        drawBench(canvas, paint, x, y, scale, t, 1f, kneel, cutAngle);
    }

    public static void drawBenchSimple(Canvas canvas, Paint paint, float x, float y,
            float s, float t, float sitAlpha, float kneel) {
        drawBench(canvas, paint, x, y, s, t, sitAlpha, kneel, 0f);
    }

    /**
     * Bench and figure placed relative to (x, y) and scaled from s; sitAlpha, kneel and cutAngle
     * are passed on to the figure unchanged.
     */
    public static void drawBench(Canvas canvas, Paint paint, float x, float y,
            float s, float t, float sitAlpha, float kneel, float cutAngle) {
        // Normalises the scale so s = 0.68 gives gs = 1; s = 0.34 would give 0.5.
        float gs = s / 0.68f;
        float bx = x - 25 * gs;
        float by = y - 107 * gs;
        canvas.save();
        // The bench is anchored 25 * gs left and 102 * gs above (x, y), that is 107 up and then 5
        // back down.
        canvas.translate(bx, 5 * gs + by);
        canvas.scale(gs, gs);
        fillOval(canvas, paint, -32, -6, 37, 13, 0xFF815F4D);           // 座台
        fillRoundRect(canvas, paint, -30, -10, 32, 2, 9, 0xFFC28565);   // 座垫
        drawStrokeLine(canvas, paint, 11, 2, 18, 44, 0xFF9B6D50, 2.8f); // 腿
        canvas.restore();

        // The figure stands 3 * gs left of the bench anchor and is drawn at 0.77 of the bench
        // scale.
        drawFigure(canvas, paint, x - 28 * gs, y - 107 * gs, gs * 0.77f,
                t, sitAlpha, kneel, cutAngle);
    }

    /**
     * Draws the seated archer in local units with the waist near y 0: legs, clothing, head, arms
     * and then the bow. The bow is rotated by cutAngle degrees about the hand, and the string is
     * pulled back according to kneel.
     */
    private static void drawFigure(Canvas canvas, Paint paint, float x, float y, float s,
            float t, float sitAlpha, float kneel, float cutAngle) {
        canvas.save();
        // Slight bob of ±0.6 units that does not depend on any of the inputs other than t.
        canvas.translate(x, y + sin(t * 5.2f) * 0.6f);
        canvas.scale(s, s);

        // 后腿
        Path rightLeg = new Path();
        rightLeg.moveTo(4, -2);
        rightLeg.quadTo(17, 17, 29, 23);
        rightLeg.lineTo(33, 60);
        setStroke(paint, 0xFF4C6572, 13f);
        canvas.drawPath(rightLeg, paint);
        fillOval(canvas, paint, 23, 54, 44, 66, 0xFF5A4B4C);

        // 左侧衣片
        Path leftLeg = new Path();
        leftLeg.moveTo(-21, -83);
        leftLeg.quadTo(-39, -58, -38, -18);
        leftLeg.quadTo(-32, 1, -23, 11);
        leftLeg.lineTo(-12, -54);
        leftLeg.close();
        fillAndStroke(canvas, paint, leftLeg, 0xFFCE8D69, 0xFF9B6956, 2f);

        // 衣身
        Path suit = new Path();
        suit.moveTo(-23, -87);
        suit.quadTo(0, -103, 23, -87);
        suit.lineTo(25, -6);
        suit.quadTo(0, 12, -25, -4);
        suit.close();
        fillAndStroke(canvas, paint, suit, 0xFF7798A4, 0xFF526A7A, 2.7f);

        // 衣襟
        Path collar = new Path();
        collar.moveTo(-13, -85);
        collar.quadTo(0, -92, 13, -85);
        collar.lineTo(10, -19);
        collar.quadTo(0, -13, -11, -20);
        collar.close();
        setFill(paint, 0xFF9BB7B9);
        canvas.drawPath(collar, paint);

        fillRoundRect(canvas, paint, -21, -10, 22, -2, 5, 0xFF79585B); // 腰带

        // 前腿
        Path rightArm = new Path();
        rightArm.moveTo(-8, -1);
        rightArm.quadTo(2, 22, 32, 27);
        rightArm.lineTo(30, 74);
        setStroke(paint, 0xFF4D6E79, 14f);
        canvas.drawPath(rightArm, paint);
        fillOval(canvas, paint, 21, 68, 47, 80, 0xFF67544E);

        // 脖子与领口
        fillRoundRect(canvas, paint, -8, -108, 9, -85, 7, 0xFFF3CCAC);
        Path guard = new Path();
        guard.moveTo(-20, -91);
        guard.quadTo(-7, -101, 0, -94);
        guard.quadTo(8, -101, 20, -91);
        guard.lineTo(15, -84);
        guard.quadTo(0, -90, -16, -84);
        guard.close();
        setFill(paint, 0xFFDDE5DF);
        canvas.drawPath(guard, paint);

        // 头部
        canvas.save();
        // The head group is shifted 8 units down inside its own save, so the shift does not reach
        // the arms and bow drawn afterwards.
        canvas.translate(0, 8);
        Path head = new Path();
        head.moveTo(-24, -150);
        head.cubicTo(-28, -165, -10, -170, 1, -169);
        head.cubicTo(16, -171, 30, -158, 27, -144);
        head.cubicTo(29, -133, 24, -119, 17, -112);
        head.quadTo(7, -105, 0, -105);
        head.quadTo(-9, -105, -18, -114);
        head.cubicTo(-26, -123, -29, -138, -24, -150);
        head.close();
        fillAndStroke(canvas, paint, head, 0xFFF4CCAA, 0xFFD69C86, 1.6f);

        fillOval(canvas, paint, -28, -138, -22, -126, 0xFFEAB797); // 左耳
        fillOval(canvas, paint, 23, -137, 29, -125, 0xFFEAB797);   // 右耳
        fillOval(canvas, paint, -22, -137, -15, -131, 0x55E68E88);   // 左腮红
        fillOval(canvas, paint, 15, -137, 22, -131, 0x55E68E88);     // 右腮红

        for (int side = 0; side < 2; side++) {
            float ox = side == 0 ? -11 : 11;
            fillOval(canvas, paint, ox - 6, -144, ox + 6, -132, 0xFFFFFCF4);
            fillOval(canvas, paint, ox - 2, -143, ox + 4, -134, 0xFF52657B);
            fillOval(canvas, paint, ox, -142, ox + 2, -140, 0xFFFFFFFF);
        }

        // 眉毛
        Path browL = new Path();
        browL.moveTo(-17, -150);
        browL.quadTo(-11, -153, -5, -150);
        browL.moveTo(5, -150);
        browL.quadTo(11, -153, 17, -150);
        setStroke(paint, 0xFF574844, 1.7f);
        canvas.drawPath(browL, paint);

        // 鼻 / 嘴
        Path nose = new Path();
        nose.moveTo(-1, -136);
        nose.quadTo(3, -133, 2, -130);
        setStroke(paint, 0xFFCC977E, 1.5f);
        canvas.drawPath(nose, paint);
        Path open = new Path();
        open.moveTo(-8, -120);
        open.quadTo(0, -114, 9, -121);
        setStroke(paint, 0xFFA5655E, 1.9f);
        canvas.drawPath(open, paint);

        // 头发（深）
        Path hair = new Path();
        hair.moveTo(-25, -149);
        hair.cubicTo(-31, -177, -12, -183, -1, -178);
        hair.cubicTo(17, -183, 31, -169, 27, -148);
        hair.quadTo(19, -159, 6, -159);
        hair.quadTo(-4, -151, -16, -156);
        hair.quadTo(-21, -152, -25, -149);
        hair.close();
        fillAndStroke(canvas, paint, hair, 0xFF47596B, 0xFF36495C, 1.8f);

        Path bang = new Path();
        bang.moveTo(-22, -157);
        bang.quadTo(-6, -165, 5, -159);
        setStroke(paint, 0xFF6A7D87, 1.7f);
        canvas.drawPath(bang, paint);
        fillOval(canvas, paint, -7, -184, 7, -169, 0xFF51677B);
        canvas.restore();

        // 手臂
        drawStrokeLine(canvas, paint, -20, -78, -9, -45, 0xFF718F9C, 11f);
        drawStrokeLine(canvas, paint, -9, -45, 16, -34, 0xFFF0BEA0, 7.5f);
        drawStrokeLine(canvas, paint, 21, -79, 44, -51, 0xFF718F9C, 11f);
        drawStrokeLine(canvas, paint, 44, -51, 68, -56, 0xFFF0BEA0, 8f);

        // 弓与箭，弓弦按拉弓程度后拉
        canvas.save();
        canvas.translate(68, -56);
        // Rotating about the hand point, which is also the end of the forearm line above, keeps
        // the bow attached to the hand at any angle.
        canvas.rotate(cutAngle);
        Path arc = new Path();
        arc.moveTo(0, -43);
        arc.quadTo(22, -27, 24, 0);
        arc.quadTo(22, 27, 0, 43);
        setStroke(paint, 0xFF996B49, 5.5f);
        canvas.drawPath(arc, paint);

        // Draw point of the string on the local x axis: kneel 0 gives -10, 0.5 gives -23 and 1
        // gives -36, clamped so no other kneel value pulls past those limits.
        float extend = -10 - 26 * Math.max(0f, Math.min(1f, kneel));
        drawStrokeLine(canvas, paint, 0, -43, extend, 0, 0xFFF5E5C0, 2.1f);
        drawStrokeLine(canvas, paint, extend, 0, 0, 43, 0xFFF5E5C0, 2.1f);
        Path blade = new Path();
        blade.moveTo(extend - 9, 0);
        // The shaft runs from 9 units behind the draw point to x 30, where the head sits, so a
        // deeper draw makes the visible shaft longer while the head stays put.
        blade.lineTo(30, 0);
        setStroke(paint, 0xFF8F694D, 3f);
        canvas.drawPath(blade, paint);
        Path tip = new Path();
        tip.moveTo(36, 0);
        tip.lineTo(25, -5);
        tip.lineTo(25, 5);
        tip.close();
        setFill(paint, 0xFFFFF2CA);
        canvas.drawPath(tip, paint);
        // Fletching is attached to the shaft's rear end, so it moves back together with the
        // string.
        drawStrokeLine(canvas, paint, extend - 9, 0, extend - 17, -6, 0xFFFFBE80, 2.3f);
        drawStrokeLine(canvas, paint, extend - 9, 0, extend - 17, 6, 0xFFFFBE80, 2.3f);
        canvas.restore();

        canvas.restore();
    }

    /**
     * Draws a leaf centred on (x, y), rotated by r degrees and scaled by s; its two halves flap
     * with t. alpha only decides whether anything is drawn; the faded look comes from the caller's
     * layer.
     */
    public static void drawLeaf(Canvas canvas, Paint paint, float x, float y,
            float s, float t, float r, float alpha) {
        if (alpha <= 0.02f) return;
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(r);
        canvas.scale(s, s);
        paint.setAlpha(255);

        Path left = new Path();
        left.moveTo(-3, -3);
        left.cubicTo(-26, -24, -66, -31, -90, -16);
        left.cubicTo(-72, -9, -64, 4, -54, 5);
        left.quadTo(-24, 19, -6, 12);
        left.close();

        Path right = new Path();
        right.moveTo(2, -3);
        right.cubicTo(29, -24, 66, -31, 88, -14);
        right.cubicTo(68, -7, 59, 7, 50, 6);
        right.quadTo(25, 19, 5, 12);
        right.close();

        canvas.save();
        // Only the two halves are squashed vertically, between about 0.63 and 0.99, which gives
        // the flapping; the body ovals drawn after the restore keep their shape.
        canvas.scale(1f, 0.81f + sin(t * 2f) * 0.18f);
        fillAndStroke(canvas, paint, left, 0xFF75675B, 0xFF60534D, 2f);
        fillAndStroke(canvas, paint, right, 0xFF75675B, 0xFF60534D, 2f);
        canvas.restore();

        fillOval(canvas, paint, -13, -9, 14, 29, 0xFF927B64);
        fillOval(canvas, paint, 0, -18, 23, 0, 0xFFF0E6D6);

        Path stamen = new Path();
        stamen.moveTo(20, -15);
        stamen.lineTo(34, -9);
        stamen.lineTo(20, -4);
        stamen.close();
        setFill(paint, 0xFFD6A24B);
        canvas.drawPath(stamen, paint);
        fillOval(canvas, paint, 10, -12, 15, -7, 0xFF4B4038);
        canvas.restore();
    }

    /**
     * Two poles with a cloth panel between them, filled with the cloth colour, and a round emblem;
     * the bottom edge of the cloth ripples ±2 units with t.
     */
    public static void drawStandingBanner(Canvas canvas, Paint paint, float x, float y,
            float s, int cloth, float t) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(s, s);
        drawStrokeLine(canvas, paint, -32, -6, -32, -116, 0xFF94734E, 6f);
        drawStrokeLine(canvas, paint, 34, -6, 34, -116, 0xFF94734E, 6f);

        Path banner = new Path();
        banner.moveTo(-26, -117);
        banner.quadTo(1, -123, 29, -116);
        banner.lineTo(30, -63);
        banner.quadTo(2, -60 + sin(t * 1.7f) * 2f, -25, -64);
        banner.close();
        fillAndStroke(canvas, paint, banner, cloth, 0xFF937B68, 2.4f);

        fillOval(canvas, paint, -8, -102, 9, -86, 0xFFFDF6D9);
        fillOval(canvas, paint, -3, -97, 4, -90, 0xFFD09E65);
        canvas.restore();
    }

    /**
     * Stem 13 * s tall with five petals in a ring of radius 5 * s around its top and a centre dot.
     */
    private static void drawFlower(Canvas canvas, Paint paint, float x, float y, int color, float s) {
        drawStrokeLine(canvas, paint, x, y, x, y - 13 * s, 0xFF66975E, 1.9f * s);
        for (int i = 0; i < 5; i++) {
            // 1.256637 is one fifth of a full turn (2π / 5), so the five petals are evenly spaced.
            float ang = i * 1.256637f;
            float fx = x + (float) Math.cos(ang) * 5 * s;
            float fy = y - 13 * s + (float) Math.sin(ang) * 5 * s;
            fillOval(canvas, paint, fx - 3 * s, fy - 3 * s, fx + 3 * s, fy + 3 * s, color);
        }
        fillOval(canvas, paint, x - 2 * s, y - 15 * s, x + 2 * s, y - 11 * s, 0xFFFFD179);
    }

    /**
     * Ring whose radius is 13 * s plus a pulse between 4 and 8; at s = 1 it breathes between 17
     * and 21.
     */
    private static void drawSparkle(Canvas canvas, Paint paint, float x, float y, float t, float s) {
        float pulse = Math.abs(sin(t * 5f)) * 4f + 4f;
        setStroke(paint, 0x80FFF7CF, 2f);
        canvas.drawCircle(x, y, s * 13f + pulse, paint);
    }

    /**
     * The two eagles circling over the far plains: the plains band fades in with plainsAlpha and
     * slides in by plainsOffset, the eagles fade in with eagleAlpha.
     */
    public static void drawFadeInPair(Canvas canvas, Paint paint, float t, float plainsAlpha, float eagleAlpha, float plainsOffset) {
        if (plainsAlpha > 0f) {
            paint.setAlpha(255);
            // The alpha byte is built from plainsAlpha and OR-ed over the 24-bit colour:
            // plainsAlpha 1 gives 200, 0.5 gives 100. plainsOffset moves the oval left as it
            // grows.
            fillOval(canvas, paint, 1150f - plainsOffset, 430f, 1750f - plainsOffset, 520f,
                    ((int) (plainsAlpha * 200f) << 24) | 0x9CCC65);
        }
        if (eagleAlpha <= 0f) return;
        // Same packing with a 255 ceiling: eagleAlpha 1 gives a fully opaque colour.
        int color = ((int) (eagleAlpha * 255f) << 24) | 0x5D4037;
        for (int i = 0; i < 2; i++) {
            // Each eagle loops on its own ellipse, ±40 sideways and ±12 vertically; the phase
            // offsets keep the two birds out of step.
            float cx = 1250f + i * 90f + (float) Math.cos(t * 0.9f + i * 3.1f) * 40f;
            float cy = 170f + i * 25f + (float) Math.sin(t * 1.3f + i) * 12f;
            // The wing tips rise and fall by up to 8 units while the body point stays fixed,
            // drawing each eagle as a flapping V.
            float flap = (float) Math.sin(t * 6f + i) * 8f;
            drawStrokeLine(canvas, paint, cx - 26f, cy - flap, cx, cy, color, 5f);
            drawStrokeLine(canvas, paint, cx, cy, cx + 26f, cy - flap, color, 5f);
        }
    }

    /**
     * Soft filled disc plus two rings around (x, y), all growing together as beat moves between 0
     * and 1. With r = 30 the disc radius runs from 30 to 35 and the rings from 26 to 28 and from
     * 20 to 22.
     */
    public static void drawPulse(Canvas canvas, Paint paint, float x, float y, float t, float r) {
        float beat = 0.5f + sin(t * 3f) * 0.5f;
        setFill(paint, 0x33FFE9A5);
        canvas.drawCircle(x, y, r + 5 * beat, paint);
        setStroke(paint, 0xA8FFFAE0, 2.7f);
        canvas.drawCircle(x, y, r - 4 + 2 * beat, paint);
        setStroke(paint, 0xE6EEC06F, 2.5f);
        canvas.drawCircle(x, y, r - 10 + 2 * beat, paint);
    }

    /**
     * Arrow pointed along angle degrees and scaled by s: shaft from -27 to 22 in local units, head
     * point at 31, fletching at the back. The given point is the local origin, so the head's point
     * lies 31 * s ahead of it.
     */
    private static void drawArrow(Canvas canvas, Paint paint, float tipX, float tipY, float angle, float s) {
        canvas.save();
        canvas.translate(tipX, tipY);
        canvas.rotate(angle);
        canvas.scale(s, s);
        drawStrokeLine(canvas, paint, -27, 0, 22, 0, 0xFF916C49, 3.3f);
        Path head = new Path();
        head.moveTo(31, 0);
        head.lineTo(18, -7);
        head.lineTo(18, 7);
        head.close();
        setFill(paint, 0xFFF8F0CB);
        canvas.drawPath(head, paint);
        drawStrokeLine(canvas, paint, -23, 0, -30, -6, 0xFFEAB47B, 2.7f);
        drawStrokeLine(canvas, paint, -23, 0, -30, 6, 0xFFEAB47B, 2.7f);
        canvas.restore();
    }

    // ---------- 底层基础工具 ----------

    public static void fillOval(Canvas canvas, Paint paint, float l, float t, float r, float b, int argb) {
        setFill(paint, argb);
        canvas.drawOval(l, t, r, b, paint);
    }

    /**
     * Uses the same corner radius for both axes.
     */
    public static void fillRoundRect(Canvas canvas, Paint paint, float l, float t, float r, float b, float radius, int argb) {
        setFill(paint, argb);
        canvas.drawRoundRect(l, t, r, b, radius, radius, paint);
    }

    /**
     * Fills the path and then strokes it, so the outline is drawn over the fill's edge; a path
     * must be closed for its outline to go all the way round.
     */
    private static void fillAndStroke(Canvas canvas, Paint paint, Path path,
            int fillColor, int strokeColor, float strokeWidth) {
        setFill(paint, fillColor);
        canvas.drawPath(path, paint);
        setStroke(paint, strokeColor, strokeWidth);
        canvas.drawPath(path, paint);
    }

    /**
     * Round caps come from setStroke, so the ends of every line are rounded.
     */
    public static void drawStrokeLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int argb, float w) {
        setStroke(paint, argb, w);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Returns a new path whose current point is (x, y).
     */
    private static Path newPathAt(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        return path;
    }

    public static void setFill(Paint paint, int argb) {
        // Reset first, so that any earlier stroke width, typeface, text size or alpha is dropped
        // before the new colour is set.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(argb);
        paint.setStyle(Paint.Style.FILL);
    }

    public static void setStroke(Paint paint, int argb, float w) {
        // Builds on setFill so the paint is reset and coloured first; only then do the stroke
        // style, width and round caps and joins take effect.
        setFill(paint, argb);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Float wrapper so the animation code can use sin without casting at each call.
     */
    private static float sin(float radians) {
        return (float) Math.sin(radians);
    }
}
