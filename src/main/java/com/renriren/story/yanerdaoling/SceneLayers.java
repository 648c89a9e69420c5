package com.renriren.story.yanerdaoling;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * World layers of the story around the bell: sky, courtyard ground, the thief, the gate and the
 * people. Placeholder art: each part is one plain shape in a colour that tells it apart (thief
 * dark plum, villagers and child light teal, gate brown). x and ground are world coordinates.
 */
final class SceneLayers {
    private static final int SKY_COURTYARD = 0xFFF3E2C3;
    private static final int SKY_GARDEN = 0xFFBFE6F2;
    private static final int GROUND_COURTYARD = 0xFFD9C29C;
    private static final int GROUND_GARDEN = 0xFF9ED08A;
    private static final int WALL = 0xFFB9866A;
    private static final int THIEF = 0xFF5B3A5E;
    private static final int PERSON = 0xFF5FB3A8;
    private static final int SKIN = 0xFFF6D2B0;
    private static final int HAMMER = 0xFF7A5A3A;
    private static final int HEARD = 0xFFE4572E;

    private SceneLayers() {
    }

    static void drawSky(Canvas canvas, Paint paint, float w, float h, float time, float gardenAmount) {
        ShapeDrawer.applyFillPaint(paint, blend(SKY_COURTYARD, SKY_GARDEN, gardenAmount));
        canvas.drawRect(-w, -h, w * 2f, h * 2f, paint);
    }

    static void drawGround(Canvas canvas, Paint paint, float h, float time, float gardenAmount) {
        float ground = h * 0.785f;
        // The courtyard wall gives way to the open garden.
        int wallAlpha = (int) (255f * (1f - YanErStoryEngine.clamp(gardenAmount, 0f, 1f)));
        if (wallAlpha > 0) {
            ShapeDrawer.applyFillPaint(paint, (wallAlpha << 24) | (WALL & 0xFFFFFF));
            canvas.drawRect(-1500f, ground - 260f, 2600f, ground, paint);
        }
        ShapeDrawer.applyFillPaint(paint, blend(GROUND_COURTYARD, GROUND_GARDEN, gardenAmount));
        canvas.drawRect(-1500f, ground, 2600f, ground + h, paint);
    }

    /**
     * The thief at x. step bobs his walk, heard raises his hands to his ears, seen shows the
     * hammer, which swing lifts; midStory 0 hides him.
     */
    static void drawScenery(Canvas canvas, Paint paint, float x, float ground, float time, float step,
                            float heard, float seen, float midStory, boolean facingRight, float swing) {
        if (midStory <= 0f) return;
        float bob = Math.abs((float) Math.sin(time * 9f)) * 14f * step;
        drawPerson(canvas, paint, x, ground - bob, THIEF, heard);
        if (seen > 0f) {
            float side = facingRight ? 1f : -1f;
            canvas.save();
            canvas.rotate(side * (20f + 70f * swing), x, ground - 150f);
            ShapeDrawer.applyStrokePaint(paint, HAMMER, 12f);
            canvas.drawLine(x, ground - 150f, x + side * 95f, ground - 150f, paint);
            ShapeDrawer.fillRoundRect(canvas, paint, x + side * 95f - 18f, ground - 178f,
                    x + side * 95f + 18f, ground - 122f, 6f, HAMMER);
            canvas.restore();
        }
    }

    /** The courtyard gate at x; openness 1 shows it wide open. */
    static void drawCurtain(Canvas canvas, Paint paint, float x, float ground, float time, float openness) {
        ShapeDrawer.fillRoundRect(canvas, paint, x - 90f, ground - 300f, x + 90f, ground, 8f, WALL);
        float door = 160f * (1f - YanErStoryEngine.clamp(openness, 0f, 1f) * 0.85f);
        ShapeDrawer.fillRoundRect(canvas, paint, x - 80f, ground - 290f, x - 80f + door, ground, 6f, 0xFF8A5A3C);
    }

    /**
     * One person at x: thief colours when thief is true, else a villager. cover raises the hands
     * to the ears; heard shows a red mark above the head.
     */
    static void drawStrip(Canvas canvas, Paint paint, float x, float ground, float time, boolean thief,
                          float cover, float heard) {
        drawPerson(canvas, paint, x, ground, thief ? THIEF : PERSON, cover);
        if (heard > 0f) {
            int alpha = (int) (255f * YanErStoryEngine.clamp(heard, 0f, 1f));
            ShapeDrawer.applyFillPaint(paint, (alpha << 24) | (HEARD & 0xFFFFFF));
            canvas.drawCircle(x, ground - 300f, 14f, paint);
        }
    }

    /** The child and the thief walking into the garden; gate 0 hides them. */
    static void drawGardenPanel(Canvas canvas, Paint paint, float x, float ground, float time, boolean thief,
                                float cover, float heard, float gate) {
        if (gate <= 0f) return;
        drawStrip(canvas, paint, x, ground, time, thief, cover, heard);
    }

    private static void drawPerson(Canvas canvas, Paint paint, float x, float ground, int color, float cover) {
        ShapeDrawer.fillRoundRect(canvas, paint, x - 45f, ground - 170f, x + 45f, ground, 30f, color);
        ShapeDrawer.fillOval(canvas, paint, x - 38f, ground - 250f, x + 38f, ground - 174f, SKIN);
        // Hands move from the hips (cover 0) to the ears (cover 1).
        float c = YanErStoryEngine.clamp(cover, 0f, 1f);
        float handY = ground - 90f - c * 122f;
        float handX = 52f - c * 10f;
        ShapeDrawer.fillOval(canvas, paint, x - handX - 14f, handY - 14f, x - handX + 14f, handY + 14f, SKIN);
        ShapeDrawer.fillOval(canvas, paint, x + handX - 14f, handY - 14f, x + handX + 14f, handY + 14f, SKIN);
    }

    private static int blend(int from, int to, float amount) {
        float t = YanErStoryEngine.clamp(amount, 0f, 1f);
        int r = (int) (((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t));
        int g = (int) (((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t));
        int b = (int) ((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * t));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
