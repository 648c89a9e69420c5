/*
 * Draws the map scene for the story's map stages on an Android Canvas and tests taps against it.
 * drawMap reads the engine's stage, progress values and line readiness on each call. It draws a
 * backdrop gate that fades in with pouch progress, then hills, a river, routes, three nodes, two
 * emblems that appear with their progress, a moving flag and name tags. A sun hint marks where the
 * current stage is waiting. Every position is an offset from an anchor at half the width and 42%
 * of the height, and the hit tests recompute that same anchor.
 */
package com.renriren.story.maosuizijian;

import android.graphics.Canvas;
import android.graphics.Paint;

final class MapRenderer {
    private static final int HIGHLIGHT_COLOR = 0xff6d5f5a, PALE_COLOR = 0xffe6bc70;
    /**
     * Node offsets from the map anchor. drawMap places all three nodes with them and
     * hitsStageTarget tests taps against the middle and right ones, so changing a value moves both
     * the drawing and its tap area.
     */
    private static final float LEFT_NODE_X = -110, LEFT_NODE_Y = 65;
    private static final float MID_NODE_X = -5, MID_NODE_Y = -55;
    private static final float RIGHT_NODE_X = 104, RIGHT_NODE_Y = 48;

    /**
     * Only static members are used, and the private constructor prevents instances.
     */
    private MapRenderer() {
    }

    /**
     * AGREEMENT is not in this set, although drawMap has branches that draw the trail and the
     * finished route for that stage.
     */
    static boolean isMapStage(MaoSuiStoryEngine.Stage stage) {
        return stage == MaoSuiStoryEngine.Stage.MAP_OPEN
                || stage == MaoSuiStoryEngine.Stage.MAP_ZHAO
                || stage == MaoSuiStoryEngine.Stage.MAP_CHU
                || stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE
                || stage == MaoSuiStoryEngine.Stage.ALLIANCE_DONE;
    }

    static void drawMap(Canvas c, Paint p, float width, float height, float time,
                        MaoSuiStoryEngine engine) {
        float cx = width * 0.5f;
        float cy = height * 0.42f;
        // During MAP_OPEN the gate fades in with pouch progress, with a floor of 0.07. For
        // example, progress 0.3 gives alpha 0.3. Every other stage draws it at full opacity.
        float tableAlpha = engine.stage == MaoSuiStoryEngine.Stage.MAP_OPEN
                ? Math.max(0.07f, engine.pouchProgress)
                : 1;
        BackdropRenderer.drawGate(c, p, cx, cy, tableAlpha, time);
        // Below 0.7 only the gate, plus a sun once the line is ready, is drawn and the rest of the
        // map is skipped. In MAP_OPEN the map therefore appears all at once when pouch progress
        // reaches 0.7.
        if (tableAlpha < 0.7f) {
            if (engine.isLineReady()) {
                BackdropRenderer.drawSun(c, p, cx, cy, time);
            }
            return;
        }

        // Five hill pairs are spaced 60 apart, from cx-126 to cx+114. Even i sits 42 below the
        // anchor and odd i sits 8 below it, which staggers the row.
        for (int i = 0; i < 5; i++) {
            float x = cx - 126 + i * 60;
            float y = cy + (i % 2 == 0 ? 42 : 8);
            DrawHelpers.drawPolygon(c, p, 0x33839d84, x - 24, y + 15, x + 3, y - 17, x + 28, y + 15);
            DrawHelpers.drawPolygon(c, p, 0x26819b89, x - 13, y + 20, x + 8, y - 8, x + 19, y + 20);
        }
        // A wide opaque curve and a thin translucent curve about 9–11 units lower together form
        // the river band.
        DrawHelpers.drawCurve(c, p, 0xff8cbac1, 6, cx - 144, cy + 59, cx - 20, cy + 5, cx + 148, cy + 36);
        DrawHelpers.drawCurve(c, p, 0x6999c8ce, 2.4f, cx - 142, cy + 70, cx - 20, cy + 14, cx + 148, cy + 45);

        float leftX = cx + LEFT_NODE_X;
        float leftY = cy + LEFT_NODE_Y;
        float midX = cx + MID_NODE_X;
        float midY = cy + MID_NODE_Y;
        float rightX = cx + RIGHT_NODE_X;
        float rightY = cy + RIGHT_NODE_Y;
        // Routes run from the left node to the middle node and from the middle to the right. They
        // are drawn before the dots so the node discs cover the curve ends.
        DrawHelpers.drawCurve(c, p, 0x66d6b17a, 4.5f, leftX, leftY, cx - 72, cy - 7, midX, midY);
        DrawHelpers.drawCurve(c, p, 0x66d6b17a, 4.5f, midX, midY, cx + 67, cy - 19, rightX, rightY);

        // Each node gets a coloured disc and then a small pale centre. The centres must come after
        // the discs to paint over them.
        DrawHelpers.fillDot(c, p, leftX, leftY, 13, 0xffa18b94);
        DrawHelpers.fillDot(c, p, midX, midY, 12, 0xff83b5ce);
        DrawHelpers.fillDot(c, p, rightX, rightY, 13, 0xffdfa184);
        DrawHelpers.fillDot(c, p, leftX, leftY, 4, 0xfff6f0dd);
        DrawHelpers.fillDot(c, p, midX, midY, 4, 0xfff6f0dd);
        DrawHelpers.fillDot(c, p, rightX, rightY, 4, 0xfff6f0dd);

        // An emblem is drawn only once its progress is above zero. The same value drives its fade
        // and its slide into place.
        if (engine.zhaoProgress > 0) {
            drawZhaoEmblem(c, p, cx, cy, time, engine.zhaoProgress);
        }
        if (engine.chuProgress > 0) {
            drawChuEmblem(c, p, cx, cy, time, engine.chuProgress);
        }

        // The Chu flag travels from Chu towards Zhao during the alliance stage.
        float cursorX = engine.stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE
                ? DrawHelpers.lerp(rightX, midX - 15, engine.allianceProgress)
                : engine.stage.ordinal() > MaoSuiStoryEngine.Stage.MAP_ALLIANCE.ordinal()
                ? midX - 15 : rightX;
        // Before MAP_ALLIANCE the flag sits at the right node. During MAP_ALLIANCE both
        // coordinates are interpolated by allianceProgress, so 0.5 puts it halfway to (midX-15,
        // midY+15). Any stage with a later enum ordinal leaves it at that point, so this relies on
        // the declaration order of Stage.
        float cursorY = engine.stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE
                ? DrawHelpers.lerp(rightY, midY + 15, engine.allianceProgress)
                : engine.stage.ordinal() > MaoSuiStoryEngine.Stage.MAP_ALLIANCE.ordinal()
                ? midY + 15 : rightY;

        // The trail from the right node to the moving flag appears only in these three stages. At
        // allianceProgress 0 it collapses to a point at the right node.
        if (engine.stage == MaoSuiStoryEngine.Stage.MAP_ALLIANCE
                || engine.stage == MaoSuiStoryEngine.Stage.ALLIANCE_DONE
                || engine.stage == MaoSuiStoryEngine.Stage.AGREEMENT) {
            DrawHelpers.drawCurve(c, p, 0x99e8b865, 5, rightX, rightY,
                    cx + 60, cy - 18, cursorX, cursorY);
        }

        // The fixed label's base point is the same point the moving label ends at. It is drawn
        // first, so the moving flag paints over it when they meet.
        drawStageLabel(c, p, midX - 15, midY + 15, 0xff4785a0, 0xfff9e9c8, "赵");
        drawStageLabel(c, p, cursorX, cursorY, 0xffbc7866, 0xfffff0d3, "楚");

        switch (engine.stage) {
            case MAP_ZHAO:
                // While a node's progress is still zero, a sun marks it once the line is ready.
                // Between 0 and 0.99 a translucent disc of radius 13 + 27·progress grows instead,
                // for example radius 26.5 at progress 0.5.
                if (engine.zhaoProgress <= 0 && engine.isLineReady()) {
                    BackdropRenderer.drawSun(c, p, midX, midY, time);
                } else if (engine.zhaoProgress > 0 && engine.zhaoProgress < 0.99f) {
                    DrawHelpers.fillDot(c, p, midX, midY, 13 + engine.zhaoProgress * 27,
                            0x33eec46a);
                }
                break;
            case MAP_CHU:
                if (engine.chuProgress <= 0 && engine.isLineReady()) {
                    BackdropRenderer.drawSun(c, p, rightX, rightY, time);
                } else if (engine.chuProgress > 0 && engine.chuProgress < 0.99f) {
                    DrawHelpers.fillDot(c, p, rightX, rightY, 13 + engine.chuProgress * 27,
                            0x33f6bb74);
                }
                break;
            case MAP_ALLIANCE:
                // In the alliance stage the hint follows the moving flag rather than a fixed node.
                if (engine.isLineReady()) {
                    BackdropRenderer.drawSun(c, p, cursorX, cursorY, time);
                }
                break;
            case ALLIANCE_DONE:
            case AGREEMENT:
                // Once the alliance is done, a thick pale route joins the middle and right nodes,
                // with a dot near its bend.
                DrawHelpers.drawCurve(c, p, PALE_COLOR, 6, midX, midY,
                        cx + 60, cy - 20, rightX, rightY);
                DrawHelpers.fillDot(c, p, cx + 59, cy - 17, 9, 0xffe8c975);
                break;
            default:
                break;
        }

        // Name tags are drawn last so they stay above the routes, emblems and hints. Their x
        // values match the node x values used by hitsStageTarget.
        drawNameTag(c, p, "赵", midX, cy - 88, 0xff386985);
        drawNameTag(c, p, "秦", leftX, cy + 99, 0xff6b5966);
        drawNameTag(c, p, "楚", rightX, cy + 87, 0xff99544c);
    }

    private static void drawChuEmblem(Canvas c, Paint p, float cx, float cy, float time,
                                      float progress) {
        // The eased progress sets the layer alpha, up to 250. It also slides both roofs and towers
        // down from 25 units above their resting positions as the value goes from 0 to 1.
        float scale = MaoSuiStoryEngine.smoothStep(progress);
        float left = cx + 28;
        float right = cx + 148;
        // Drawing into an alpha layer fades the emblem as one image, so overlapping shapes do not
        // show through each other. The restore below composites it.
        c.saveLayerAlpha(left - 5, cy - 33, right + 5, cy + 99, (int) (250 * scale),
                Canvas.ALL_SAVE_FLAG);

        DrawHelpers.fillRoundRect(c, p, left, cy + 3, right, cy + 92, 11, 0xffdab69a);
        DrawHelpers.fillRoundRect(c, p, left + 5, cy + 40, right - 5, cy + 86, 4, 0xffc79a84);

        float roofY = 25 * (1 - scale);
        DrawHelpers.fillRoundRect(c, p, left + 16, cy + 13 + roofY, left + 42, cy + 72, 3,
                0xff9a8277);
        DrawHelpers.fillRoundRect(c, p, left + 73, cy + 6 + roofY, left + 102, cy + 71, 3,
                0xff9a8277);
        DrawHelpers.drawPolygon(c, p, 0xff785f68, left + 7, cy + 13 + roofY,
                left + 29, cy - 4 + roofY, left + 53, cy + 13 + roofY);
        DrawHelpers.drawPolygon(c, p, 0xff785f68, left + 65, cy + 6 + roofY,
                left + 88, cy - 12 + roofY, left + 109, cy + 6 + roofY);

        for (int i = 0; i < 5; i++) {
            DrawHelpers.drawStrokeLine(c, p, left + 9, cy + 47 + i * 8,
                    right - 8, cy + 47 + i * 8, 0x55816466, 2);
        }
        DrawHelpers.fillRoundRect(c, p, left + 49, cy + 49, left + 70, cy + 85, 7, 0xff786775);
        DrawHelpers.drawStrokeLine(c, p, left + 93, cy - 13, left + 93, cy + 34, 0xff8c634e, 3);
        DrawHelpers.drawPolygon(c, p, 0xffb87260, left + 93, cy - 12,
                left + 118, cy - 6, left + 113, cy + 9, left + 93, cy + 7);
        DrawHelpers.drawCurve(c, p, 0xff806f67, 2.3f, left + 37, cy + 53,
                left + 46, cy + 69, left + 42, cy + 83);
        c.restore();

        // Until progress reaches 1, an outline ring centred on the right node (cx+104, cy+48)
        // grows from radius 17 to 69.
        if (progress < 1) {
            DrawHelpers.setupStroke(p, 0x8bf4ca8c, 3.4f);
            c.drawCircle(cx + 104, cy + 48, 17 + scale * 52, p);
        }
    }

    private static void drawZhaoEmblem(Canvas c, Paint p, float cx, float cy, float time,
                                       float progress) {
        float scale = MaoSuiStoryEngine.smoothStep(progress);
        float left = cx - 53;
        float right = cx + 61;
        // The layer starts at cx-149 so that the two small peaks and the stroke to the left of the
        // building fade together with it.
        c.saveLayerAlpha(cx - 149, cy - 23, right + 8, cy + 103, (int) (245 * scale),
                Canvas.ALL_SAVE_FLAG);

        // The building parts start 32 units low and rise into place as scale reaches 1. The ground
        // shadow oval does not move.
        float foundationDrop = 32 * (1 - scale);
        DrawHelpers.fillOval(c, p, left + 7, cy + 82, right + 1, cy + 96, 0x5596745a);
        DrawHelpers.fillRoundRect(c, p, left + 8, cy + 41 + foundationDrop, right - 7,
                cy + 90, 5, 0xff789f9a);
        DrawHelpers.fillRoundRect(c, p, left + 25, cy + 18 + foundationDrop, left + 49,
                cy + 91, 4, 0xff557e7b);
        DrawHelpers.fillRoundRect(c, p, left + 73, cy + 10 + foundationDrop, left + 101,
                cy + 91, 4, 0xff557e7b);

        for (int i = 0; i < 6; i++) {
            float x = left + 10 + i * 18;
            DrawHelpers.fillRoundRect(c, p, x, cy + 31 + foundationDrop, x + 13,
                    cy + 47 + foundationDrop, 2, 0xffafc9b6);
        }
        DrawHelpers.fillRoundRect(c, p, left + 47, cy + 62 + foundationDrop, left + 70,
                cy + 91, 9, 0xff445f65);
        DrawHelpers.drawCurve(c, p, 0xff9cc9bc, 3, left + 8, cy + 43 + foundationDrop,
                cx - 5, cy + 51 + foundationDrop, right - 8, cy + 42 + foundationDrop);
        DrawHelpers.drawPolygon(c, p, 0xff967f7a, cx - 144, cy + 53,
                cx - 128, cy + 32, cx - 111, cy + 53);
        DrawHelpers.drawPolygon(c, p, 0xffb19480, cx - 119, cy + 63,
                cx - 102, cy + 43, cx - 86, cy + 63);
        DrawHelpers.drawStrokeLine(c, p, cx - 139, cy + 68, cx - 93, cy + 68, 0xff9b695e, 3);
        c.restore();

        // Until progress reaches 1, a ring centred on the middle node (cx-5, cy-55) grows from
        // radius 16 to 69.
        if (progress < 1) {
            DrawHelpers.setupStroke(p, 0x80f5d07a, 3.4f);
            c.drawCircle(cx - 5, cy - 55, 16 + scale * 53, p);
        }
    }

    // Hit test for the node or name tag of the state to visit in the current stage.
    static boolean hitsStageTarget(MaoSuiStoryEngine.Stage stage, float x, float y,
                                   float width, float height) {
        // This recomputes drawMap's anchor so that taps line up with the drawn nodes and tags.
        float cx = width * 0.5f;
        float cy = height * 0.42f;
        float targetX;
        float targetY;
        float tagY;
        // Only MAP_ZHAO, which uses the middle node with its tag at cy-88, and MAP_CHU, which uses
        // the right node with its tag at cy+87, have targets. Every other stage returns false.
        if (stage == MaoSuiStoryEngine.Stage.MAP_ZHAO) {
            targetX = cx + MID_NODE_X;
            targetY = cy + MID_NODE_Y;
            tagY = cy - 88;
        } else {
            if (stage != MaoSuiStoryEngine.Stage.MAP_CHU) {
                return false;
            }
            targetX = cx + RIGHT_NODE_X;
            targetY = cy + RIGHT_NODE_Y;
            tagY = cy + 87;
        }
        float dx = x - targetX;
        float dy = y - targetY;
        // The first test is a circle of radius 55 (3025 = 55²) around the node; a tap 50 right and
        // 20 below gives 2900 and hits. Otherwise the tap must be inside a box centred on the tag,
        // 82 wide and 74 tall.
        if (dx * dx + dy * dy <= 3025) {
            return true;
        }
        return Math.abs(dx) < 41 && Math.abs(y - tagY) < 37;
    }

    static boolean isNearMapCenter(float x, float y, float width, float height) {
        float dx = x - width * 0.5f;
        float dy = y - height * 0.42f;
        // The tap must be inside a circle of radius 79 (6241 = 79²) around the anchor that drawMap
        // uses.
        return dx * dx + dy * dy <= 6241;
    }

    private static void drawNameTag(Canvas c, Paint p, String label, float x, float y, int color) {
        // A shadow plate 3 units lower is drawn first, then the outer and inner plates. The label
        // is centred 10 units above y.
        DrawHelpers.fillRoundRect(c, p, x - 23, y - 22, x + 23, y + 8, 11, 0x889a806a);
        DrawHelpers.fillRoundRect(c, p, x - 23, y - 25, x + 23, y + 5, 11, 0xfffff6db);
        DrawHelpers.fillRoundRect(c, p, x - 19, y - 21, x + 19, y + 1, 8, 0xfff6e7c4);
        DrawHelpers.drawCenteredText(c, p, label, x, y - 10, 23, color);
    }

    private static void drawStageLabel(Canvas c, Paint p, float x, float y,
                                       int flagColor, int textColor, String text) {
        // (x, y) is the base of the pole. The flag extends right from the pole between y-27 and
        // y-5, and the text sits at about its middle.
        DrawHelpers.drawStrokeLine(c, p, x, y + 6, x, y - 29, 0xff725947, 3.8f);
        DrawHelpers.drawPolygon(c, p, flagColor, x, y - 27, x + 39, y - 23,
                x + 34, y - 5, x, y - 11);
        DrawHelpers.drawTextAt(c, p, text, x + 17, y - 10, 13, textColor);
        DrawHelpers.fillDot(c, p, x, y - 29, 3.3f, 0xfff3d79d);
    }
}
