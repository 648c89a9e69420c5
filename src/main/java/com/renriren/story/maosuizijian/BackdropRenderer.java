/*
 * Paints the story's backdrops onto an Android Canvas through DrawHelpers calls, keeping no state
 * between frames beyond the groundLine constant. drawParallaxScene is the scrolling entry point:
 * it paints sky and drifting hills in screen space, then shifts the canvas so world x equal to
 * scroll sits at the view centre, and draws only the landmark groups that overlap the visible
 * range. drawZhaoCastle is a separate fixed scene sized from the view, and drawProgressDots,
 * drawSun and drawGate are standalone pieces. In the private landmark helpers, drawBanner and
 * drawTree, the float named w is the animation time passed down from elapsed, not a width.
 */
package com.renriren.story.maosuizijian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class BackdropRenderer {
    /**
     * World y of the ground top in the scrolling scene; landmarks sit relative to it, and the
     * floor fill starts 52 above it.
     */
    static final float groundLine = 602f;

    /**
     * Lays out 20 dots in two rows of ten, each row centred on cx: column offsets run from (0 -
     * 4.5) * 25 = -112.5 to (9 - 4.5) * 25 = 112.5, and the second row is 29 below cy. The first
     * 19 dots are always lit. The last one lights, and its inner dot changes colour, only once
     * progress passes 0.95.
     */
    static void drawProgressDots(Canvas c, Paint p, float cx, float cy, float progress) {
        for (int i = 0; i < 20; i++) {
            int col = i % 10;
            int row = i / 10;
            float x = cx + (col - 4.5f) * 25f;
            float y = cy + row * 29f;
            boolean active = i < 19 || progress > 0.95f;
            DrawHelpers.fillDot(c, p, x, y, 10f, active ? 0xffffcf7e : 0x88ffffff);
            if (i == 19) {
                DrawHelpers.fillDot(c, p, x, y, 5f, progress > 0.95f ? 0xffedb35d : 0xffffffff);
            }
        }
    }

    static void drawParallaxScene(Canvas c, Paint p, float scroll, float w, float h, float elapsed) {
        DrawHelpers.fillRoundRect(c, p, 0, 0, w, h, 0f, 0xfffceeda);
        DrawHelpers.fillRoundRect(c, p, 0, 0, w, h * 0.6f, 0f, 0xffd7eaf3);
        // Hills move at 9% of the camera speed and repeat every 260 px. The modulo keeps the
        // offset within one period, and starting at i = -2 keeps the left edge covered as the band
        // slides.
        for (int i = -2; i < 9; i++) {
            float x = i * 260 - (scroll * 0.09f) % 260f + 50f;
            DrawHelpers.fillOval(c, p, x, 230 + (i % 3) * 16, x + 350, 560, 0xffb5d1cc);
            DrawHelpers.fillOval(c, p, x + 80, 315, x + 440, 600, 0xffd0ddd0);
        }
        // Until restore, drawing uses world coordinates, and a world x equal to scroll lands at
        // the view's horizontal centre.
        c.save();
        c.translate(w * 0.5f - scroll, 0);
        DrawHelpers.fillRoundRect(c, p, -180, groundLine - 52, 6020 + 180, h + 180, 0f, 0xffeacfad);
        for (int row = 0; row < 3; row++) {
            // Floor joints: odd rows are shifted 65 px to stagger them, and the loop runs out to
            // the floor fill's right end at 6200.
            for (int x = -80; x < 6020 + 180; x += 127) {
                float ox = x + (row % 2) * 65f;
                float y = groundLine + 3 + row * 77f;
                DrawHelpers.drawStrokeLine(c, p, ox, y, ox + 112, y, 0x30ae9179, 2f);
                DrawHelpers.drawStrokeLine(c, p, ox, y, ox - 13, y + 75, 0x1fae9179, 2f);
            }
        }
        // Visible world range padded by 300 on each side, and each landmark group is drawn only
        // when its span overlaps it. For example, scroll 1000 on an 800-wide view gives 300 to
        // 1700. That draws the town (up to 950) and the tower (from 900) but not the city or the
        // village.
        float left = scroll - w * 0.5f - 300f;
        float right = scroll + w * 0.5f + 300f;
        if (left < 950f && right > 0f) drawZhaoTown(c, p, elapsed);
        if (left < 2450f && right > 900f) drawChuTower(c, p, elapsed);
        if (left < 3530f && right > 2350f) drawChuCity(c, p, elapsed);
        if (left < 4780f && right > 3560f) drawVillage(c, p, elapsed);
        c.restore();
    }

    /**
     * Walled building with a roof, six pillars 169 apart and a front stair; w is the animation
     * time and only moves the banner.
     */
    private static void drawChuCity(Canvas c, Paint p, float w) {
        DrawHelpers.fillRoundRect(c, p, 2450, groundLine - 282, 3440, groundLine + 6, 0f, 0xffebd4c4);
        DrawHelpers.drawPolygon(c, p, 0xff5e586c, 2400, groundLine - 291, 2940, groundLine - 397, 3500, groundLine - 291);
        DrawHelpers.fillRoundRect(c, p, 2420, groundLine - 291, 3480, groundLine - 258, 9f, 0xff6e5b67);
        for (int i = 0; i < 6; i++) {
            float x = 2520 + i * 169;
            DrawHelpers.fillRoundRect(c, p, x, groundLine - 264, x + 39, groundLine, 8f, 0xffad7773);
            DrawHelpers.fillRoundRect(c, p, x - 10, groundLine - 266, x + 49, groundLine - 252, 6f, 0xffddac81);
        }
        // Four steps, each with its left edge 55 further right and 17 higher, all ending at x
        // 3265, so they narrow as they rise.
        for (int i = 0; i < 4; i++) {
            float x = 2750 + i * 55;
            float y = groundLine - 6 - i * 17;
            DrawHelpers.fillRoundRect(c, p, x, y, 3265, groundLine + 6 - i * 17, 3f, 0xffc49c84);
        }
        // The shadow oval goes first so the block drawn over it leaves only its bottom edge
        // showing.
        DrawHelpers.fillOval(c, p, 3007, groundLine - 64, 3154, groundLine - 53, 0x367a554c);
        DrawHelpers.fillRoundRect(c, p, 3000, groundLine - 143, 3161, groundLine - 57, 20f, 0xffa66d63);
        DrawHelpers.fillRoundRect(c, p, 3030, groundLine - 168, 3130, groundLine - 106, 19f, 0xffe8c88c);
        drawBanner(c, p, 3412, groundLine, 0xffbb7667, w, "\u695a");
    }

    /**
     * Village group: a long building, two trees, a low block with three upright pieces on it, and
     * four pots 185 apart, each with two stems and two blossoms.
     */
    private static void drawVillage(Canvas c, Paint p, float w) {
        drawPavilion(c, p, 3660, groundLine - 212, 650, 0xff7d686a);
        drawTree(c, p, 3647, groundLine - 18, 0.89f, w);
        drawTree(c, p, 4460, groundLine - 17, 0.81f, w);
        DrawHelpers.fillRoundRect(c, p, 3800, groundLine - 77, 4015, groundLine - 9, 13f, 0xffe4bb86);
        DrawHelpers.drawStrokeLine(c, p, 3804, groundLine - 76, 4009, groundLine - 76, 0xffc99e68, 4f);
        for (int i = 0; i < 3; i++) {
            float x = 3840 + i * 43;
            DrawHelpers.fillRoundRect(c, p, x, groundLine - 119, x + 18, groundLine - 67, 6f, 0xffc9a17d);
        }
        for (int i = 0; i < 4; i++) {
            float x = 3715 + i * 185;
            DrawHelpers.drawPolygon(c, p, 0xffb88b6f, x - 25, groundLine - 19, x + 25, groundLine - 19, x + 18, groundLine + 4, x - 18, groundLine + 4);
            DrawHelpers.drawStrokeLine(c, p, x, groundLine - 21, x - 10, groundLine - 55, 0xff6d9c77, 3f);
            DrawHelpers.drawStrokeLine(c, p, x, groundLine - 31, x + 17, groundLine - 52, 0xff6d9c77, 3f);
            DrawHelpers.fillDot(c, p, x - 12, groundLine - 56, 8f, 0xffefa9ae);
            DrawHelpers.fillDot(c, p, x + 19, groundLine - 54, 8f, 0xfff9cc77);
        }
    }

    private static void drawChuTower(Canvas c, Paint p, float w) {
        // Six trees 231 apart from x 975. i = 3 (x 1668) is skipped because it falls inside the
        // shape drawn next, and odd indices get scale 0.78 instead of 0.66. Adding i to the time
        // gives each tree its own sway phase.
        for (int i = 0; i < 7; i++) {
            if (i == 3) continue;
            drawTree(c, p, 975 + i * 231, groundLine - 18, 0.66f + (i % 2) * 0.12f, w + i);
        }
        // Closed shape with two curved sides, spanning 1594 to 1740 at groundLine - 150 and 1571
        // to 1776 at its bottom, 211 below ground, so it runs down over the floor.
        Path roof = new Path();
        roof.moveTo(1594, groundLine - 150);
        roof.cubicTo(1580, groundLine - 97, 1557, groundLine - 53, 1554, groundLine - 11);
        roof.cubicTo(1548, groundLine + 50, 1563, groundLine + 106, 1571, groundLine + 211);
        roof.lineTo(1776, groundLine + 211);
        roof.cubicTo(1735, groundLine + 116, 1718, groundLine + 43, 1729, groundLine - 19);
        roof.cubicTo(1733, groundLine - 65, 1760, groundLine - 113, 1740, groundLine - 150);
        roof.close();
        DrawHelpers.setupFill(p, 0xff83bbcb);
        c.drawPath(roof, p);
        DrawHelpers.drawCurve(c, p, 0xffcce4d8, 5, 1594, groundLine - 150, 1557, groundLine - 33, 1571, groundLine + 211);
        DrawHelpers.drawCurve(c, p, 0xffa3c9b5, 5, 1740, groundLine - 150, 1732, groundLine - 28, 1776, groundLine + 211);
        // Six light strokes 43 apart inside the shape. Both ends shift sideways by up to 9 with
        // time, and the + i staggers their phases.
        for (int i = 0; i < 6; i++) {
            float y = groundLine - 98 + i * 43;
            float swing = DrawHelpers.sinOf(w * 1.3f + i) * 9f;
            DrawHelpers.drawCurve(c, p, 0x7ae3f5f2, 2.7f, 1600 + swing, y, 1650, y - 7, 1707 + swing, y + 2);
        }
        // Structure across the shape: two end blocks, a shadow, a deck drawn dark and then light 9
        // higher, nine slats 25 apart, five posts 48 apart with the middle one 7 taller, and
        // arched and straight rails.
        DrawHelpers.fillRoundRect(c, p, 1484, groundLine - 49, 1557, groundLine + 2, 10f, 0xffbda18a);
        DrawHelpers.fillRoundRect(c, p, 1719, groundLine - 49, 1800, groundLine + 2, 10f, 0xffbda18a);
        DrawHelpers.fillRoundRect(c, p, 1530, groundLine - 36, 1751, groundLine + 3, 9f, 0x99614d42);
        DrawHelpers.drawPolygon(c, p, 0xff99735b, 1521, groundLine - 52, 1759, groundLine - 52, 1751, groundLine - 14, 1533, groundLine - 14);
        DrawHelpers.drawPolygon(c, p, 0xffd3a576, 1524, groundLine - 61, 1758, groundLine - 61, 1750, groundLine - 24, 1533, groundLine - 24);
        for (int i = 0; i < 9; i++) {
            float x = 1535 + i * 25;
            DrawHelpers.drawStrokeLine(c, p, x, groundLine - 59, x - 2, groundLine - 25, 0xff99785e, 2.3f);
        }
        for (int i = 0; i < 5; i++) {
            float x = 1543 + i * 48;
            DrawHelpers.drawStrokeLine(c, p, x, groundLine - 60, x, groundLine - 114 + (i == 2 ? -7 : 0), 0xff8a674f, 7f);
            DrawHelpers.fillDot(c, p, x, groundLine - 114 + (i == 2 ? -7 : 0), 5f, 0xffdec29b);
        }
        DrawHelpers.drawCurve(c, p, 0xff8e6a54, 9f, 1539, groundLine - 108, 1641, groundLine - 136, 1740, groundLine - 108);
        DrawHelpers.drawCurve(c, p, 0xffc49b73, 5f, 1539, groundLine - 112, 1641, groundLine - 140, 1740, groundLine - 112);
        DrawHelpers.drawStrokeLine(c, p, 1536, groundLine - 76, 1746, groundLine - 76, 0xff9e7c63, 6f);
        DrawHelpers.drawStrokeLine(c, p, 1533, groundLine - 21, 1755, groundLine - 21, 0xff876551, 5f);
        drawPavilion(c, p, 2230, groundLine - 212, 205, 0xff75505d);
        DrawHelpers.fillRoundRect(c, p, 2323, groundLine - 139, 2403, groundLine + 2, 9f, 0xff8c6156);
        DrawHelpers.drawTextAt(c, p, "\u695a", 2362, groundLine - 117, 32f, 0xfff9ead2);
    }

    /**
     * Fixed screen-space scene sized from w and h, not from scroll. pendant moves the ground from
     * 59% down to 83% of h, and the wall, posts, flag and trees all follow it.
     */
    static void drawZhaoCastle(Canvas c, Paint p, float w, float h, float elapsed, boolean pendant) {
        DrawHelpers.fillRoundRect(c, p, 0, 0, w, h, 0f, 0xffeedfc8);
        DrawHelpers.fillRoundRect(c, p, 0, 0, w, h * 0.62f, 0f, 0xffd9edf0);
        DrawHelpers.fillDot(c, p, w * 0.82f, h * 0.17f, Math.min(w, h) * 0.095f, 0xbffff5d7);
        for (int i = 0; i < 5; i++) {
            float hillX = i * w * 0.32f - w * 0.20f;
            DrawHelpers.fillOval(c, p, hillX - 90, h * 0.32f + (i % 2) * 14f, hillX + 180, h * 0.71f, 0xffc8dbd1);
        }
        float ground = h * (pendant ? 0.83f : 0.59f);
        DrawHelpers.fillRoundRect(c, p, -30, ground - 108, w + 30, ground + 60, 6f, 0xe7f7e4ce);
        DrawHelpers.drawPolygon(c, p, 0xff695c66, -33, ground - 104, w * 0.5f, ground - 170, w + 33, ground - 104);
        DrawHelpers.fillRoundRect(c, p, -30, ground - 105, w + 30, ground - 93, 5f, 0xff78616b);
        // Five posts at the centres of five equal slices; for w 1000 they sit at 100, 300, 500,
        // 700 and 900.
        for (int i = 0; i < 5; i++) {
            float towerX = (i + 0.5f) * w / 5f;
            DrawHelpers.fillRoundRect(c, p, towerX - 10, ground - 90, towerX + 10, ground + 67, 4f, 0xffc0927a);
        }
        DrawHelpers.fillRoundRect(c, p, 0, ground, w, h, 0f, 0xffeacfac);
        // Six floor rows 53 apart; odd rows shift the 95-spaced slanted joints by 46.
        for (int i = 0; i < 6; i++) {
            float lineY = ground + i * 53;
            float offset = i % 2 * 46f;
            DrawHelpers.drawStrokeLine(c, p, 0, lineY, w, lineY, 0x35b58e75, 1.7f);
            for (int col = 0; col < 7; col++) {
                float colX = col * 95f + offset;
                DrawHelpers.drawStrokeLine(c, p, colX, lineY, colX - 15, lineY + 51, 0x209b7e6a, 1.5f);
            }
        }
        float towerY = ground - 88;
        DrawHelpers.fillRoundRect(c, p, w * 0.76f, towerY, w * 0.93f, ground, 7f, 0xff94726e);
        DrawHelpers.drawPolygon(c, p, 0xff7d6572, w * 0.72f, ground - 91, w * 0.84f, ground - 119, w * 0.97f, ground - 91);
        float flag = w * 0.14f;
        DrawHelpers.drawStrokeLine(c, p, flag, ground, flag, ground - 117, 0xff7b695c, 4f);
        // The flag's free edge sways with elapsed, and its character moves by only 30% of that
        // sway.
        float sway = DrawHelpers.sinOf(elapsed * 1.4f) * 3.5f;
        DrawHelpers.drawPolygon(c, p, 0xffd18c76, flag + 3, ground - 112, w * 0.31f + sway, ground - 100,
                w * 0.29f + sway, ground - 69, flag + 3, ground - 83);
        DrawHelpers.drawTextAt(c, p, "\u8d75", w * 0.23f + sway * 0.3f, towerY, 21f, 0xfffff0ce);
        for (int i = 0; i < 3; i++) {
            float towerX = w * (i == 0 ? 0.07f : i == 1 ? 0.61f : 0.91f);
            DrawHelpers.drawStrokeLine(c, p, towerX, ground, towerX, ground - 50, 0xff9a825f, 6f);
            DrawHelpers.fillOval(c, p, towerX - 28, ground - 105, towerX + 36, ground - 55, i == 2 ? 0xff91bd9f : 0xff82ad94);
            DrawHelpers.fillOval(c, p, towerX - 37, ground - 89, towerX + 24, ground - 44, 0xff9cc4a3);
        }
    }

    /**
     * Town group from world x 90 to 790: a long building, five pillars 139 apart, a platform, a
     * banner, two trees and figures, all animated by the time w.
     */
    private static void drawZhaoTown(Canvas c, Paint p, float w) {
        drawPavilion(c, p, 90, groundLine - 282, 700, 0xff6e5660);
        for (int i = 0; i < 5; i++) {
            float x = 130 + i * 139;
            DrawHelpers.fillRoundRect(c, p, x, groundLine - 144, x + 26, groundLine - 1, 6f, 0xffa56f5b);
        }
        DrawHelpers.fillRoundRect(c, p, 130, groundLine - 44, 825, groundLine + 8, 8f, 0xffc69e79);
        DrawHelpers.fillRoundRect(c, p, 220, groundLine - 247, 675, groundLine - 22, 16f, 0x67f8ead2);
        drawBanner(c, p, 170, groundLine - 18, 0xff9a5a62, w, "\u8d75");
        drawTree(c, p, 18, groundLine - 19, 0.95f, w);
        drawTree(c, p, 856, groundLine - 22, 0.88f, w);
        DrawHelpers.fillRoundRect(c, p, 178, groundLine - 88, 763, groundLine - 76, 3f, 0xffcea881);
        // Row of 15 small figures 38 apart from x 198. Every second one is 7 lower, the scale
        // cycles 0.305, 0.317 and 0.329, and i is passed on to each call.
        for (int i = 0; i < 15; i++) {
            CharacterDrawer.drawFigureWithHairA(c, p, 198 + i * 38, groundLine - 89 + (i % 2) * 7,
                    0.305f + (i % 3) * 0.012f, w, i, false);
        }
        CharacterDrawer.drawFigureWithHairA(c, p, 191, groundLine - 12, 0.56f, w, 0, false);
        CharacterDrawer.drawFigureWithHairA(c, p, 347, groundLine - 8, 0.53f, w, 1, false);
        CharacterDrawer.drawFigureWithHairA(c, p, 406, groundLine - 8, 0.51f, w, 2, false);
        CharacterDrawer.drawFigureWithHairA(c, p, 541, groundLine - 5, 0.48f, w, 3, false);
        CharacterDrawer.drawFigureStill(c, p, 478, groundLine - 4, 0.71f, w, true);
    }

    /**
     * Pole 158 tall with a cloth, a mark and a knob. The cloth edge waves by up to 8, and mixing x
     * into the phase keeps banners at different positions out of step. The mark follows 30% of the
     * wave.
     */
    private static void drawBanner(Canvas c, Paint p, float x, float y, int cloth, float w, String mark) {
        DrawHelpers.drawStrokeLine(c, p, x, y, x, y - 158, 0xff755c48, 6f);
        float wave = DrawHelpers.sinOf(w * 2 + x * 0.1f) * 8f;
        DrawHelpers.drawPolygon(c, p, cloth, x + 3, y - 153, x + 82 + wave, y - 140, x + 69 + wave, y - 101, x + 3, y - 117);
        DrawHelpers.drawTextAt(c, p, mark, x + 36 + wave * 0.3f, y - 118, 24f, 0xfffff7d5);
        DrawHelpers.fillDot(c, p, x, y - 159, 6f, 0xffedce78);
    }

    /**
     * The glow disc and the ring share the w * 3 phase, so radius 23 ± 2 and radius 24 ± 2 pulse
     * together.
     */
    static void drawSun(Canvas c, Paint p, float x, float y, float w) {
        DrawHelpers.fillDot(c, p, x, y, 23f + DrawHelpers.sinOf(w * 3) * 2f, 0x359fe6b0);
        DrawHelpers.setupStroke(p, 0x9afbdf80, 2.9f);
        c.drawCircle(x, y, 24f + DrawHelpers.sinOf(w * 3) * 2f, p);
    }

    /**
     * Frame of half-width 154 * scale between two posts; its height stays 232 at any scale. Below
     * 0.7 the method returns after the posts, so scale 0.6 (half-width 92.4) draws no inner
     * curves.
     */
    static void drawGate(Canvas c, Paint p, float x, float y, float scale, float w) {
        float hw = 154f * scale;
        DrawHelpers.fillRoundRect(c, p, x - hw, y - 116, x + hw, y + 116, 10f, 0xfff8e9c7);
        DrawHelpers.fillRoundRect(c, p, x - hw - 13, y - 129, x - hw + 13, y + 130, 11f, 0xffc38d62);
        DrawHelpers.fillRoundRect(c, p, x + hw - 13, y - 129, x + hw + 13, y + 130, 11f, 0xffc38d62);
        if (scale < 0.7f) {
            return;
        }
        DrawHelpers.drawCurve(c, p, 0xff81b4b3, 6f, x - 121, y - 14, x - 32, y + 14, x + 105, y - 12);
        DrawHelpers.drawCurve(c, p, 0xff8eb28b, 8f, x - 141, y + 46, x - 53, y + 82, x + 132, y + 27);
    }

    /**
     * Building of width w with its top at y: a body 170 tall, five posts at each quarter including
     * both ends, then a roof band overhanging by 20 and a triangle peaking 101 above y, both in
     * the roof colour.
     */
    private static void drawPavilion(Canvas c, Paint p, float x, float y, float w, int roof) {
        DrawHelpers.fillRoundRect(c, p, x, y, x + w, y + 170, 9f, 0xfffae7ce);
        for (int i = 0; i < 5; i++) {
            float postX = x + i * w / 4f;
            DrawHelpers.drawStrokeLine(c, p, postX, y + 2, postX, y + 170, 0x4fba9b83, 2f);
        }
        DrawHelpers.fillRoundRect(c, p, x - 20, y - 23, x + w + 20, y + 6, 8f, roof);
        DrawHelpers.drawPolygon(c, p, roof, x - 34, y - 23, x + w * 0.5f, y - 101, x + w + 34, y - 23);
        DrawHelpers.drawStrokeLine(c, p, x - 36, y - 20, x + w + 36, y - 20, 0xff5d5151, 4f);
    }

    /**
     * Draws in local coordinates with the base at the origin; restore undoes the translate and
     * scale so later drawing is unaffected.
     */
    private static void drawTree(Canvas c, Paint p, float x, float y, float scale, float w) {
        c.save();
        c.translate(x, y);
        c.scale(scale, scale);
        DrawHelpers.drawStrokeLine(c, p, 0, 0, 0, -148, 0xff997b57, 18f);
        DrawHelpers.drawStrokeLine(c, p, 0, -78, -34, -125, 0xff997b57, 8f);
        DrawHelpers.drawStrokeLine(c, p, 0, -99, 37, -142, 0xff997b57, 8f);
        // Nine crown ovals whose tops are at -213, -190 and -167 by i % 3, tinted by the same i %
        // 3. Both edges add sinOf(i * 2.42) * 56 plus the sway, so every oval stays 110 wide and
        // 85 tall and only its position moves.
        for (int i = 0; i < 9; i++) {
            float sway = DrawHelpers.sinOf(w * 1.1f + i) * 3f;
            float cx = -58 + DrawHelpers.sinOf(i * 2.42f) * 56f + sway;
            float cy = -213 + (i % 3) * 23;
            int tint = (i % 3 == 0) ? 0xff84b18a : (i % 3 == 1) ? 0xffa1c69d : 0xff739f88;
            DrawHelpers.fillOval(c, p, cx, cy, DrawHelpers.sinOf(i * 2.42f) * 56f + 52 + sway, cy + 85, tint);
        }
        c.restore();
    }
}
