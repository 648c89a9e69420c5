/*
 * Draws small decorations for story stages on an Android Canvas: reward stars, orbiting sparkles,
 * per-world ornaments and a short burst effect. Each entry point reads the stage's treasure tier
 * (and for ornaments its bonus) from ProgressStore, returns early when too low, and otherwise
 * scales the canvas into a design space where 42 units span the given size or view width. Switches
 * on world and position then pick positions and colours, and pass them to the private primitive
 * painters further down. All primitives share one static Paint and Path, so each primitive sets
 * the style and colour it needs, and stroke-drawing helpers set the style back to FILL when they
 * finish.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class StoryPlusDecorRenderer {
    /**
     * Shared by every primitive and re-configured per shape; anti-aliasing is set once here and
     * never changed. Because this is static mutable state, two overlapping draw calls would
     * overwrite each other's colour and style.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused scratch path; each path-based primitive calls reset() before adding its own points,
     * so shapes never carry over.
     */
    private static final Path path = new Path();
    private static final float TWO_PI = (float) (Math.PI * 2.0);

    /**
     * Holds only static helpers, so no instance is ever created.
     */
    private StoryPlusDecorRenderer() {
    }

    /**
     * Draws one to three small stars depending on the tier. Coordinates are in the 42-unit design
     * space relative to the canvas's current origin; no translate is applied, so the caller must
     * already have moved the origin.
     */
    static void drawLevelStars(Canvas canvas, ProgressStore progress,
                               StoryPlusConfig.Stage stage, int stage_position,
                               float size, float progress_value) {
        // The tier decides how many stars appear: below 2 nothing, exactly 2 one larger star, 3 or
        // more three stars.
        final int stars = progress.getTreasureTier(stage.id, stage_position);
        // Returning before save() keeps save/restore balanced; nothing is pushed on this path.
        if (stars < 2) return;
        canvas.save();
        // Maps design units to pixels: a size of 84 gives a scale of 2, so the star at (-29, -31)
        // lands at (-58, -62) from the current origin.
        canvas.scale(size / 42f, size / 42f);
        // With a single star it is drawn slightly larger (outer radius 6) to stand alone; with
        // three it shrinks to 5 to make room for the two companions.
        drawStar(canvas, -29f, -31f, stars == 2 ? 6f : 5f, 0xFFF9DC99, progress_value);
        if (stars >= 3) {
            drawStar(canvas, -18f, -38f, 4.3f, 0xFFBEEDF3, progress_value);
            drawStar(canvas, -36f, -19f, 4f, 0xFFF4B5D8, progress_value);
        }
        // Restores the caller's transform so the scale does not leak into later drawing.
        canvas.restore();
    }

    /**
     * Draws three stars orbiting (cx, cy) in the caller's own coordinates; unlike the other entry
     * points it neither translates nor scales the canvas.
     */
    static void drawSparkles(Canvas canvas, ProgressStore progress,
                             StoryPlusConfig.Stage stage, float cx, float cy,
                             float progress_value) {
        // A null stage is the one input checked explicitly here; the other entry points
        // dereference stage without a check.
        if (stage == null) return;
        // Sparkles appear only once every story of the stage is at the top tier.
        for (int index = 0; index < stage.stories.size(); index++) {
            if (progress.getTreasureTier(stage.id, index) < 3) return;
        }
        final int[] colors;
        // The colour set depends only on the world: one for MOON_BAY, a shared one for PALACE and
        // CORAL, and a default for every other world.
        if (stage.world == StoryPlusConfig.World.MOON_BAY) {
            colors = new int[]{0xFFCADCFF, 0xFFFFE5BC, 0xFFBBE9FF};
        } else if (stage.world == StoryPlusConfig.World.PALACE
                || stage.world == StoryPlusConfig.World.CORAL) {
            colors = new int[]{0xFFB9FFF2, 0xFFDBD5FF, 0xFFFFF2D2};
        } else {
            colors = new int[]{0xFFFFDEAE, 0xFFFFBED9, 0xFFB9EDCF};
        }
        for (int i = 0; i < 3; i++) {
            // The three stars sit 120 degrees apart and the whole group turns slowly, 0.37 radians
            // per progress unit; at progress 0 they start at 0, 120 and 240 degrees.
            float angle = progress_value * 0.37f + TWO_PI * i / 3f;
            // The orbit is an ellipse, 33 units wide by 29 tall. Star size pulses between 2.5 and
            // 3.9 around 3.2, and the +i phase keeps the three pulses out of step.
            drawStar(canvas, cx + 33f * (float) Math.cos(angle),
                    cy + 29f * (float) Math.sin(angle), 3.2f + 0.7f * (float)
                            Math.sin(progress_value * 1.3f + i), colors[i], progress_value);
        }
    }

    /**
     * Draws the ornament for one stage position once its tier is at least 2, then an extra bonus
     * flourish at tier 3 or higher. stage and stage.world must be non-null; switching on a null
     * enum throws NullPointerException.
     */
    static void drawWorldDecor(Canvas canvas, ProgressStore progress,
                               StoryPlusConfig.Stage stage, int stage_position,
                               float cx, float cy, float view_width,
                               float progress_value) {
        final int stars = progress.getTreasureTier(stage.id, stage_position);
        if (stars < 2) return;
        // The bonus value is read only to choose among three flourishes at the end: 0, 1, or
        // anything else.
        final int bonus = progress.getTreasureBonus(stage.id, stage_position);
        canvas.save();
        // Translate happens before scale, so (0, 0) in design units is (cx, cy) and every offset
        // below is scaled with it.
        canvas.translate(cx, cy);
        // Example: a view width of 126 gives a size of 3, so the pearl at (9, -7) is drawn at (cx
        // + 27, cy - 21).
        final float size = view_width / 42f;
        canvas.scale(size, size);
        // Positions without a matching case, such as BEACH 6 or MOON_BAY 7, draw no world
        // ornament, but the bonus flourish below still runs.
        switch (stage.world) {
            case BEACH:
                switch (stage_position) {
                    case 0:
                        // Tier 3 enlarges the main pearl from radius 9 to 14 rather than adding a
                        // second one.
                        drawPearl(canvas, 9f, -7f, stars >= 3 ? 14f : 9f);
                        if (stars >= 3) {
                            drawBubble(canvas, -17f, -25f, 6f, progress_value);
                            drawStar(canvas, 22f, -24f, 6f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                    case 1:
                        for (int i = 0; i < 5; i++) {
                            // Five dots are spaced 72 degrees apart on a circle of radius 21 and
                            // turn slowly with progress; even indices and odd indices alternate
                            // between two colours.
                            float angle = i * TWO_PI / 5f + progress_value * 0.15f;
                            drawDot(canvas, i % 2 == 0 ? 0xFFF5ACD4 : 0xFFACF3F2,
                                    21f * (float) Math.cos(angle),
                                    21f * (float) Math.sin(angle), 4f);
                        }
                        if (stars >= 3) drawStar(canvas, 0f, -2f, 8f,
                                0xFFFFF4CA, progress_value);
                        break;
                    case 2:
                        for (int i = 0; i < 4; i++) {
                            // Four small pearls step diagonally up to the right: x goes -15, -5,
                            // 5, 15 while y goes 12, 6, 0, -6.
                            drawPearl(canvas, -15f + 10f * i, 12f - 6f * i, 3.2f);
                        }
                        if (stars >= 3) drawBubble(canvas, 25f, -23f, 6f, progress_value);
                        break;
                    case 3:
                        drawLeaf(canvas, -18f, -25f, 0xFFF5ACD4, progress_value);
                        if (stars >= 3) {
                            drawLeaf(canvas, 17f, -31f, 0xFFACF3F2, progress_value);
                            drawPearl(canvas, 0f, 10f, 6f);
                        }
                        break;
                    case 4:
                        drawGem(canvas, -18f, -18f, 0xFFACF3F2);
                        if (stars >= 3) {
                            drawGem(canvas, 18f, 13f, 0xFFC2D9FF);
                            drawStar(canvas, 4f, -25f, 5f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                    case 5:
                        for (int i = 0; i < 3; i++) {
                            // Three flowers at x = -25, -1, 23; the middle one is raised 12 units
                            // (y -30 instead of -18) and uses the contrasting colour.
                            drawFlower(canvas, -25f + i * 24f, -18f - (i % 2) * 12f,
                                    i == 1 ? 0xFFF5ACD4 : 0xFFACF3F2, progress_value);
                        }
                        if (stars >= 3) drawBubble(canvas, 13f, -34f, 6f, progress_value);
                        break;
                }
                break;
            case FARM:
                // FARM distinguishes only positions 0 and 1; every other position, including
                // negatives, gets the bubble-and-arc design.
                if (stage_position == 0) {
                    drawStar(canvas, 0f, -12f, 6f, 0xFFFFFAE0, progress_value);
                    if (stars >= 3) {
                        int[] colors = {0xFFF5ACD4, 0xFFFFDC9A, 0xFFACF3F2, 0xFFC6E6A8};
                        for (int i = 0; i < 4; i++) {
                            // 1.57 approximates a quarter turn, so the four petals sit about 90
                            // degrees apart on a radius-29 circle centred 12 units above the
                            // origin and spin at 1.45 radians per progress unit.
                            float angle = i * 1.57f + progress_value * 1.45f;
                            drawPetal(canvas, 29f * (float) Math.cos(angle),
                                    -12f + 29f * (float) Math.sin(angle),
                                    colors[i], progress_value);
                        }
                    }
                } else if (stage_position == 1) {
                    drawDot(canvas, 0xFFFFE28B, -15f, -23f, 5f);
                    drawDot(canvas, 0xFFFFD679, 16f, -29f, 5f);
                    if (stars >= 3) {
                        drawFlower(canvas, 12f, -44f, 0xFFF5ACD4, progress_value);
                        drawPetal(canvas, -30f, -37f, 0xFFB5ECA4, progress_value);
                    }
                } else {
                    drawBubble(canvas, -30f, 15f, 8f, progress_value);
                    drawBubble(canvas, 31f, 16f, 8f, progress_value);
                    if (stars >= 3) {
                        // This arc is stroked with the shared paint directly, so it sets STROKE
                        // and its own width here and restores FILL immediately after, keeping
                        // later fill primitives correct.
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(3f);
                        paint.setColor(0xFFACF3F2);
                        // Canvas angles run clockwise from the +x axis, so a sweep from 191 to 350
                        // degrees traces the upper part of the oval spanning x -27..27 and y
                        // -15..35.
                        canvas.drawArc(-27f, -15f, 27f, 35f, 191f, 159f, false, paint);
                        paint.setStyle(Paint.Style.FILL);
                        drawStar(canvas, 20f, -25f, 6f, 0xFFFFDC9A, progress_value);
                    }
                }
                break;
            case FLOWERS:
                switch (stage_position) {
                    case 0:
                        drawPetal(canvas, -23f, 17f, 0xFF8DCB92, progress_value);
                        if (stars >= 3) drawFlower(canvas, 17f, -27f, 0xFFF5ACD4, progress_value);
                        break;
                    case 1:
                        drawDot(canvas, 0xFFACF3F2, -22f, -9f, 6f);
                        drawDot(canvas, 0xFFFFDC9A, -20f, 10f, 4f);
                        drawDot(canvas, 0xFFACF3F2, 22f, -9f, 6f);
                        drawDot(canvas, 0xFFFFDC9A, 20f, 10f, 4f);
                        if (stars >= 3) {
                            drawStar(canvas, -29f, -29f, 5f, 0xFFFFDC9A, progress_value);
                            drawStar(canvas, 30f, -25f, 5f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                    case 2:
                        // These colours carry a partly transparent alpha byte, so the ovals let
                        // the background show through.
                        drawOval(canvas, 0xAAABEFFB, -10f, -25f, 10f, 6f);
                        drawOval(canvas, 0xAAABEFFB, 13f, -25f, 10f, 6f);
                        if (stars >= 3) {
                            drawDot(canvas, 0xFFFFDC9A, -30f, 23f, 5f);
                            drawDot(canvas, 0xFFFFDC9A, -37f, 31f, 3f);
                        }
                        break;
                    case 3:
                        drawDot(canvas, 0xFFFFF1CC, -14f, -7f, 5f);
                        drawDot(canvas, 0xFFFFF1CC, 14f, -7f, 5f);
                        if (stars >= 3) {
                            drawOval(canvas, 0xAAF7DBEC, -20f, -25f, 12f, 6f);
                            drawOval(canvas, 0xAAF7DBEC, 20f, -25f, 12f, 6f);
                        }
                        break;
                    case 4:
                        drawDot(canvas, 0xFFFFDC9A, -15f, -5f, 7f);
                        drawDot(canvas, 0xFFFFDC9A, 15f, -5f, 7f);
                        if (stars >= 3) {
                            drawLeaf(canvas, 0f, -34f, 0xFFF5ACD4, progress_value);
                            drawStar(canvas, 0f, 16f, 5f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                    case 5:
                        for (int i = 0; i < 3; i++) {
                            // Three flowers at x = -17, 0, 17, with the middle one 8 units higher;
                            // each index gets its own colour from the nested conditional.
                            drawFlower(canvas, -17f + i * 17f, -26f - (i % 2) * 8f,
                                    i == 0 ? 0xFFF5ACD4 : (i == 1 ? 0xFFACF3F2 : 0xFFFFDC9A),
                                    progress_value);
                        }
                        if (stars >= 3) drawStar(canvas, 0f, 1f, 10f, 0xFFFFDC9A, progress_value);
                        break;
                }
                break;
            case CORAL:
                switch (stage_position) {
                    case 0:
                        drawPearl(canvas, 7f, -7f, stars >= 3 ? 13f : 9f);
                        if (stars >= 3) drawBubble(canvas, 25f, -25f, 6f, progress_value);
                        break;
                    case 1:
                        for (int i = 0; i < 3; i++) {
                            drawDot(canvas, i % 2 == 0 ? 0xFFF5ACD4 : 0xFFACF3F2,
                                    -22f + i * 11f, -22f - i * 3f, 4f);
                        }
                        if (stars >= 3) {
                            drawBubble(canvas, 25f, -28f, 6f, progress_value);
                            drawBubble(canvas, 32f, -41f, 4f, progress_value);
                        }
                        break;
                    case 2:
                        for (int i = 0; i < 3; i++) {
                            // Gems zigzag: x = -14, 0, 14 with y = -8, 4, -8, because (i % 2)
                            // lowers only the middle gem.
                            drawGem(canvas, -14f + i * 14f, -8f + (i % 2) * 12f, 0xFFB7DEA8);
                        }
                        if (stars >= 3) {
                            drawPetal(canvas, 27f, -19f, 0xFFACF3F2, progress_value);
                            drawBubble(canvas, -26f, -30f, 5f, progress_value);
                        }
                        break;
                    case 3:
                        drawDot(canvas, 0xFFF5ACD4, -19f, -10f, 5f);
                        drawDot(canvas, 0xFFF5ACD4, 19f, -10f, 5f);
                        if (stars >= 3) {
                            // Three small pearls in a row at x = -19, 0, 19, all at height -31.
                            for (int i = 0; i < 3; i++) drawPearl(canvas, -19f + i * 19f,
                                    -31f, 3.7f);
                        }
                        break;
                    case 4:
                        drawGem(canvas, -14f, 1f, 0xFFACF3F2);
                        if (stars >= 3) {
                            drawGem(canvas, 16f, -11f, 0xFFE2CEFF);
                            drawStar(canvas, -25f, -25f, 5f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                    case 5:
                        drawPearl(canvas, 0f, -5f, 8f);
                        drawGem(canvas, 17f, -14f, 0xFFACF3F2);
                        if (stars >= 3) {
                            drawGem(canvas, -17f, -17f, 0xFFF5ACD4);
                            drawStar(canvas, 0f, -37f, 6f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                }
                break;
            case PALACE:
                switch (stage_position) {
                    case 0:
                        drawGem(canvas, -12f, -7f, 0xFFACF3F2);
                        if (stars >= 3) drawPearl(canvas, 15f, -22f, 6f);
                        break;
                    case 1:
                        for (int i = 0; i < 3; i++) {
                            // Pearls at x = -24, -1, 22; the middle one is raised 6 units.
                            drawPearl(canvas, -24f + i * 23f, -24f - (i % 2) * 6f, 4f);
                        }
                        if (stars >= 3) drawBubble(canvas, 22f, -37f, 5f, progress_value);
                        break;
                    case 2:
                        for (int i = 0; i < 4; i++) {
                            drawDot(canvas, i % 2 == 0 ? 0xFFF5ACD4 : 0xFFACF3F2,
                                    -24f + i * 16f, -28f - (i % 2) * 7f, 4f);
                        }
                        if (stars >= 3) drawStar(canvas, 0f, -38f, 7f, 0xFFFFDC9A, progress_value);
                        break;
                    case 3:
                        for (int i = 0; i < 3; i++) {
                            // Three dots climb up and to the left, from (-32, -18) to (-40, -34),
                            // 4 across and 8 up per step.
                            drawDot(canvas, 0xFFACF3F2, -32f - i * 4f, -18f - i * 8f, 3.5f);
                        }
                        if (stars >= 3) {
                            drawBubble(canvas, 25f, -34f, 7f, progress_value);
                            drawBubble(canvas, 35f, -45f, 4f, progress_value);
                        }
                        break;
                    case 4:
                        for (int i = 0; i < 5; i++) {
                            // Five pearls evenly spaced 72 degrees apart on a fixed radius-27
                            // circle; unlike BEACH position 1 this ring does not rotate with
                            // progress.
                            float angle = i * TWO_PI / 5f;
                            drawPearl(canvas, 27f * (float) Math.cos(angle),
                                    27f * (float) Math.sin(angle), 3.8f);
                        }
                        if (stars >= 3) drawStar(canvas, 0f, -6f, 6f, 0xFFFFDC9A, progress_value);
                        break;
                    case 5:
                        for (int i = 0; i < 5; i++) {
                            float angle = i * TWO_PI / 5f;
                            drawGem(canvas, 22f * (float) Math.cos(angle),
                                    22f * (float) Math.sin(angle), 0xFFACF3F2);
                        }
                        if (stars >= 3) drawStar(canvas, 0f, 0f, 9f, 0xFFFFDC9A, progress_value);
                        break;
                    case 6:
                        drawPearl(canvas, -10f, -8f, 8f);
                        drawGem(canvas, 12f, -15f, 0xFFACF3F2);
                        if (stars >= 3) {
                            drawGem(canvas, -23f, -22f, 0xFFF5ACD4);
                            drawStar(canvas, 17f, -34f, 7f, 0xFFFFDC9A, progress_value);
                        }
                        break;
                }
                break;
            case MOON_BAY:
                switch (stage_position) {
                    case 0:
                        drawPearl(canvas, 8f, -9f, 10f);
                        if (stars >= 3) drawStar(canvas, -23f, -28f, 7f, 0xFFACF3F2, progress_value);
                        break;
                    case 1:
                        drawStar(canvas, -19f, -23f, 5f, 0xFFACF3F2, progress_value);
                        drawStar(canvas, 16f, -28f, 4f, 0xFFFFDC9A, progress_value);
                        // The connecting line joins exactly the centres of the two stars drawn
                        // above, so changing either star's position means changing these
                        // coordinates too.
                        if (stars >= 3) drawStrokeLine(canvas, 0xAAB9E9FF, 2f, -19f, -23f, 16f, -28f);
                        break;
                    case 2:
                        drawStar(canvas, -12f, -17f, 5f, 0xFFFFDC9A, progress_value);
                        if (stars >= 3) {
                            drawStar(canvas, 12f, -26f, 6f, 0xFFF5ACD4, progress_value);
                            drawPearl(canvas, 10f, 12f, 4f);
                        }
                        break;
                    case 3:
                        for (int i = 0; i < 3; i++) drawDot(canvas, 0xFFFFDC9A, 0f, -10f + i * 13f, 4f);
                        if (stars >= 3) {
                            drawStrokeLine(canvas, 0x99FFF3BC, 5f, 0f, -25f,
                                    29f + 5f * (float) Math.sin(progress_value), -38f);
                        }
                        break;
                    case 4:
                        for (int i = 0; i < 5; i++) {
                            float angle = i * TWO_PI / 5f;
                            // The ring is slightly squashed: 22 units horizontally and 21
                            // vertically.
                            drawDot(canvas, 0xFFACF3F2, 22f * (float) Math.cos(angle),
                                    21f * (float) Math.sin(angle), 3.6f);
                        }
                        if (stars >= 3) drawStar(canvas, 0f, 0f, 9f, 0xFFFFDC9A, progress_value);
                        break;
                    case 5:
                        drawGem(canvas, -16f, 8f, 0xFFACF3F2);
                        if (stars >= 3) drawGem(canvas, 14f, -16f, 0xFFE6CFF6);
                        break;
                    case 6:
                        drawStar(canvas, 0f, -30f, 7f, 0xFFFFDC9A, progress_value);
                        if (stars >= 3) {
                            drawLeaf(canvas, 15f, -22f, 0xFFACF3F2, progress_value);
                            drawPearl(canvas, -15f, 13f, 5f);
                        }
                        break;
                }
                break;
            case HORSE_RANCH:
                // HORSE_RANCH alternates by parity: even positions get the star-and-gems design,
                // odd ones the petal design.
                if (stage_position % 2 == 0) {
                    drawStar(canvas, 0f, -19f, 7f, 0xFFFFDC9A, progress_value);
                    if (stars >= 3) {
                        drawGem(canvas, -26f, 6f, 0xFFACF3F2);
                        drawGem(canvas, 26f, 6f, 0xFFF5ACD4);
                    }
                } else {
                    drawPetal(canvas, -6f, -30f, 0xFF92CB80, progress_value);
                    if (stars >= 3) {
                        drawFlower(canvas, 26f, -26f, 0xFFF5ACD4, progress_value);
                        drawStar(canvas, -24f, -23f, 6f, 0xFFFFDC9A, progress_value);
                    }
                }
                break;
        }
        // The bonus flourish is added on top of any world ornament, and only at tier 3 or higher.
        if (stars >= 3) {
            if (bonus == 0) {
                // Bonus 0 shows a moving arc segment on the outer ring plus a corner star.
                drawGlowRing(canvas, 0x99FFDAA2, progress_value);
                drawStar(canvas, -35f, -33f, 5f, 0xFFFFDC9A, progress_value);
            } else if (bonus == 1) {
                // Bonus 1 shows two bubbles bobbing vertically, 4 and 3 units, at slightly
                // different rates so they do not move in step.
                drawBubble(canvas, -33f, -28f + 4f * (float) Math.sin(progress_value),
                        6f, progress_value);
                drawBubble(canvas, 35f, -23f + 3f * (float) Math.sin(progress_value * 1.2f),
                        4f, progress_value);
            } else {
                // Any other bonus value shows three dots orbiting at radius about 38, 120 degrees
                // apart; their radii are 3, 4, 3 because 3 + i % 2 alternates.
                for (int i = 0; i < 3; i++) {
                    float angle = i * TWO_PI / 3f + progress_value * 0.55f;
                    drawDot(canvas, 0xB9D9F7FF, 38f * (float) Math.cos(angle),
                            37f * (float) Math.sin(angle), 3 + i % 2);
                }
            }
        }
        // Matches the save() above, undoing both the translate and the scale.
        canvas.restore();
    }

    /**
     * Plays a short one-shot burst for a stage position. progress_value is the time since the
     * burst started, and direction only flips the spin of the FARM position 0 petals.
     */
    static void drawEffect(Canvas canvas, StoryPlusConfig.Stage stage,
                           int stage_position, float cx, float cy,
                           float view_width, float progress_value, int direction) {
        // The burst only plays during its first 1.3 time units.
        if (progress_value < 0f || progress_value > 1.3f) return;
        // Maps progress 0..1.3 onto half a sine wave: 0 at the start, 1 at 0.65, 0 again at 1.3.
        // Example: at 0.325 the fraction is 0.25, giving sin(0.25 pi) of about 0.71. Sizes and
        // offsets scaled by it grow and then shrink back to nothing.
        final float alpha_wave = (float) Math.sin(Math.min(1f,
                progress_value / 1.3f) * Math.PI);
        canvas.save();
        canvas.translate(cx, cy);
        // Uses the same 42-unit design space as drawWorldDecor, so bursts line up with the
        // ornaments.
        final float size = view_width / 42f;
        canvas.scale(size, size);
        // Even directions give +1 and odd ones -1; in Java a negative odd number % 2 is -1, not 0,
        // so it also gives -1.
        final float direction_sign = direction % 2 == 0 ? 1f : -1f;
        switch (stage.world) {
            case BEACH:
                if (stage_position == 0 || stage_position == 2) {
                    // The pearl rises from y -5 to -34 at the peak and swells from radius 8 to 16.
                    drawPearl(canvas, 0f, -5f - 29f * alpha_wave,
                            8f + 8f * alpha_wave);
                    for (int i = 0; i < 3; i++) {
                        // The bubbles rise by different amounts, 0, 12 and 24 units at the peak,
                        // so they spread apart vertically.
                        drawBubble(canvas, -20f + i * 18f,
                                -28f - i * alpha_wave * 12f,
                                4f + 2f * alpha_wave, progress_value);
                    }
                } else if (stage_position == 1) {
                    for (int i = 0; i < 5; i++) {
                        // The ring turns quickly, 3 radians per progress unit, while the dot
                        // radius follows alpha_wave and reaches 0 at both ends.
                        float angle = i * TWO_PI / 5f + progress_value * 3f;
                        drawDot(canvas, i % 2 == 0 ? 0xFFFFDCBB : 0xFFBAE5FF,
                                36f * (float) Math.cos(angle),
                                30f * (float) Math.sin(angle), 4f * alpha_wave);
                    }
                } else if (stage_position == 3) {
                    // Passing a fast-growing angle as the leaf's time input makes the leaves sway
                    // faster during the burst than in the resting ornament.
                    float angle = progress_value * 5f;
                    drawLeaf(canvas, -18f, -26f, 0xFFF19AC2, angle);
                    drawLeaf(canvas, 17f, -32f, 0xFF9DDDE9, angle);
                } else if (stage_position == 4) {
                    drawGem(canvas, 0f, -24f * alpha_wave, 0xFFBAEAFF);
                } else {
                    for (int i = 0; i < 3; i++) {
                        drawBubble(canvas, -20f + i * 20f,
                                -40f * alpha_wave - i * 7f, 5f, progress_value);
                    }
                }
                break;
            case FARM:
                if (stage_position == 0) {
                    for (int i = 0; i < 4; i++) {
                        // direction_sign reverses the spin: four petals 90 degrees apart turn at 4
                        // radians per progress unit, clockwise or counter-clockwise.
                        float angle = i * TWO_PI / 4f + progress_value * 4f * direction_sign;
                        drawPetal(canvas, 35f * (float) Math.cos(angle),
                                30f * (float) Math.sin(angle),
                                i % 2 == 0 ? 0xFFB2E7C6 : 0xFFF5B6CD, progress_value);
                    }
                } else if (stage_position == 1) {
                    for (int i = 0; i < 4; i++) {
                        drawDot(canvas, 0xFFF29B8A, -24f + i * 14f,
                                18f * alpha_wave - 29f + (i % 2) * 9f, 5f * alpha_wave);
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        drawStar(canvas, -30f + i * 16f,
                                18f - (16f + i % 3 * 8f) * alpha_wave,
                                6f * alpha_wave, 0xFFFFECB0, progress_value);
                    }
                }
                break;
            case FLOWERS:
                if (stage_position == 0 || stage_position == 4 || stage_position == 5) {
                    for (int i = 0; i < 3; i++) {
                        drawFlower(canvas, -22f + i * 22f,
                                -15f - (14f + i * 6f) * alpha_wave,
                                i % 2 == 0 ? 0xFFF4B0D9 : 0xFFFFE5A5, progress_value);
                    }
                } else {
                    for (int i = 0; i < 4; i++) {
                        float angle = progress_value * 3f + i * TWO_PI / 4f;
                        drawDot(canvas, i % 2 == 0 ? 0xFFFFEDAE : 0xFFB2ECF0,
                                34f * (float) Math.cos(angle),
                                23f * (float) Math.sin(angle), 3f + 3f * alpha_wave);
                    }
                }
                break;
            case CORAL:
                if (stage_position == 0 || stage_position == 5) {
                    drawPearl(canvas, 0f, -26f * alpha_wave, 9f + 6f * alpha_wave);
                } else if (stage_position == 4) {
                    drawGem(canvas, 0f, -16f * alpha_wave, 0xFFC9E7FF);
                } else {
                    for (int i = 0; i < 4; i++) {
                        drawBubble(canvas, -22f + i * 15f,
                                20f - (29f + i * 4f) * alpha_wave,
                                3f + 4f * alpha_wave, progress_value);
                    }
                }
                break;
            case PALACE:
                if (stage_position == 1 || stage_position == 2 || stage_position == 4) {
                    for (int i = 0; i < 4; i++) {
                        float x = -20f + i * 13f;
                        float y = -13f - 26f * alpha_wave - (i % 2) * 6f;
                        drawBubble(canvas, x, y, 4f + 3f * alpha_wave, progress_value);
                    }
                } else if (stage_position == 3) {
                    for (int i = 0; i < 4; i++) {
                        // The column fans upward: bubble i rises by 12, 21, 30 and 39 units at the
                        // peak, and each step also moves 5 units farther left.
                        float y = -alpha_wave * (i * 9 + 12);
                        drawBubble(canvas, -30f - i * 5f, y, 4f + 2f * alpha_wave,
                                progress_value);
                    }
                } else {
                    drawPearl(canvas, -12f, -12f - 20f * alpha_wave, 6f + 6f * alpha_wave);
                    drawGem(canvas, 16f, -10f - 14f * alpha_wave, 0xFF9EDDEB);
                }
                break;
            case MOON_BAY:
                if (stage_position == 2) {
                    for (int i = 0; i < 5; i++) {
                        float x = -25f + i * 12f;
                        // Multiplying by -alpha_wave sends each star upward, between 18 and 34
                        // units at the peak.
                        float y = (18f + i * 4f) * -alpha_wave;
                        drawStar(canvas, x, y, 5f * alpha_wave, 0xFFD6E8FF, progress_value);
                    }
                } else if (stage_position == 3) {
                    // The streak's far end sweeps from x 0 to 37 and back over the burst, while
                    // its y stays at -44.
                    drawStrokeLine(canvas, 0x88FFF1C2, 5f, 0f, -24f,
                            37f * alpha_wave, -44f);
                } else if (stage_position == 6) {
                    for (int i = 0; i < 4; i++) {
                        // These bubbles drift downward to y 32 at the peak, unlike most bursts,
                        // which rise.
                        drawBubble(canvas, -20f + i * 14f, 25f + 7f * alpha_wave,
                                3f + 2f * alpha_wave, progress_value);
                    }
                } else {
                    // Moon Bay positions other than 2, 3 and 6 share this one rising star, which
                    // grows from radius 9 to 15.
                    drawStar(canvas, 0f, -25f * alpha_wave, 9f + 6f * alpha_wave,
                            0xFFFFEBC4, progress_value);
                }
                break;
            case HORSE_RANCH:
                if (stage_position % 2 == 0) {
                    for (int i = 0; i < 4; i++) {
                        // Four stars orbit at 2.4 radians per progress unit on an ellipse 33 by 29
                        // and grow with alpha_wave.
                        float angle = progress_value * 2.4f + i * TWO_PI / 4f;
                        drawStar(canvas, 33f * (float) Math.cos(angle),
                                29f * (float) Math.sin(angle), 5f * alpha_wave,
                                0xFFFFE8A3, progress_value);
                    }
                } else {
                    for (int i = 0; i < 4; i++) {
                        drawFlower(canvas, -23f + i * 15f,
                                -12f - (16f + i % 3 * 6f) * alpha_wave,
                                i % 2 == 0 ? 0xFFFFD7B2 : 0xFFD9E8AE, progress_value);
                    }
                }
                break;
        }
        canvas.restore();
    }

    /**
     * Layers a translucent disc, a small highlight up and to the left, and a thin outline. For
     * radius 4 the highlight radius is max(1, 0.88) = 1, centred at (cx - 1.2, cy - 1.4); the max
     * keeps tiny bubbles from losing their highlight.
     */
    private static void drawBubble(Canvas canvas, float cx, float cy, float radius,
                                   float progress_value) {
        drawDot(canvas, 0x99D6FFFF, cx, cy, radius);
        drawDot(canvas, 0xFFFFFFFF, cx - radius * 0.3f, cy - radius * 0.35f,
                Math.max(1f, radius * 0.22f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.2f);
        paint.setColor(0x88FFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        // Resets to FILL because the outline just switched the shared paint to STROKE.
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws three stacked discs; later ones paint over earlier ones. For radius 10 that is the
     * body, a white highlight of radius 5 at (-2.5, -2.5), and a small warm dot of radius 2.1 at
     * (+3, +2.5).
     */
    private static void drawPearl(Canvas canvas, float cx, float cy, float radius) {
        drawDot(canvas, 0xFFE7D6FF, cx, cy, radius);
        drawDot(canvas, 0xFFFFFFFF, cx - radius * 0.25f, cy - radius * 0.25f,
                radius * 0.50f);
        drawDot(canvas, 0xFFFFF1C8, cx + radius * 0.30f, cy + radius * 0.25f,
                radius * 0.21f);
    }

    /**
     * Draws a six-sided gem of fixed size, 16 units wide and 22 tall, from cy - 10 to cy + 12;
     * only the canvas scale changes its size, and it has no radius argument.
     */
    private static void drawGem(Canvas canvas, float cx, float cy, int color) {
        path.reset();
        path.moveTo(cx, cy - 10f);
        path.lineTo(cx + 8f, cy - 4f);
        path.lineTo(cx + 7f, cy + 7f);
        path.lineTo(cx, cy + 12f);
        path.lineTo(cx - 8f, cy + 4f);
        path.lineTo(cx - 7f, cy - 5f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        // The highlight is a short diagonal stroke across the upper body; drawStrokeLine leaves
        // the paint in FILL afterward.
        drawStrokeLine(canvas, 0xAFFFFFFF, 1.4f, cx, cy - 9f, cx + 3f, cy + 5f);
    }

    /**
     * Draws a 45-degree arc on a radius-43 circle, just outside most ornaments. Stroke width 2 is
     * set here because earlier stroke calls may have left another width.
     */
    private static void drawGlowRing(Canvas canvas, int color, float progress_value) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        // The * and % have equal precedence and bind left to right, so this is 15 + ((progress *
        // 17) % 360). Example: progress 30 gives 510 % 360 = 150, so the arc starts at 165
        // degrees.
        float start = 15f + progress_value * 17f % 360f;
        canvas.drawArc(-43f, -43f, 43f, 43f, start, 45f, false, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws five petals around a centre dot and sways the whole flower by up to 8 degrees. Using
     * cx as the phase makes flowers at different x positions sway out of step.
     */
    private static void drawFlower(Canvas canvas, float cx, float cy, int color,
                                   float progress_value) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(8f * (float) Math.sin(progress_value * 1.6 + cx));
        // Each petal is an oval pushed 8 units out and rotated i * 72 degrees. The inner
        // save/restore gives each petal an absolute angle; without it the rotations would compound
        // to 0, 72, 216 degrees and so on.
        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.rotate(i * 72f);
            drawOval(canvas, color, 0f, -8f, 5f, 10f);
            canvas.restore();
        }
        drawDot(canvas, 0xFFFFF6C4, 0f, 0f, 5f);
        // Undoes the translate and sway rotation so the caller's transform is intact.
        canvas.restore();
    }

    /**
     * Draws a single teardrop petal that tilts by up to 9 degrees. As in drawFlower, cx in the
     * phase keeps neighbouring petals out of step.
     */
    private static void drawPetal(Canvas canvas, float cx, float cy, int color,
                                  float progress_value) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(9f * (float) Math.sin(progress_value * 1.1 + cx));
        path.reset();
        // The outline runs from the base at (0, 8) through two quadratic curves to the tip near
        // (1, -14) and back, giving a pointed shape about 22 units tall.
        path.moveTo(0f, 8f);
        path.quadTo(-13f, -3f, 1f, -14f);
        path.quadTo(12f, -2f, 0f, 8f);
        path.close();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // The highlight runs along the petal's centre line. It is drawn before restore(), so it
        // sways with the petal.
        drawStrokeLine(canvas, 0x99FFFFFF, 1f, 0f, 5f, 1f, -9f);
        canvas.restore();
    }

    /**
     * Builds a five-pointed star from ten vertices, alternating the outer radius and 0.45 of it.
     * The star turns slowly at 0.12 radians per progress unit.
     */
    private static void drawStar(Canvas canvas, float cx, float cy, float outer_radius,
                                 int color, float progress_value) {
        path.reset();
        final float rotate = progress_value * 0.12f;
        for (int i = 0; i < 10; i++) {
            // Example: an outer radius of 6 gives inner points at 2.7 units.
            float radius = i % 2 == 0 ? outer_radius : outer_radius * 0.45f;
            // Subtracting pi/2 puts the first vertex straight up. At progress 0 the first point is
            // (cx, cy - radius), and each step adds 36 degrees.
            double angle = rotate + i * Math.PI / 5.0 - Math.PI / 2.0;
            float px = cx + radius * (float) Math.cos(angle);
            float py = cy + radius * (float) Math.sin(angle);
            // The first vertex starts the contour and the rest extend it; close() then joins the
            // last inner point back to the first tip.
            if (i == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Takes a centre and two radii and turns them into the bounding rectangle that Canvas.drawOval
     * expects.
     */
    private static void drawOval(Canvas canvas, int color, float cx, float cy,
                                 float rx, float ry) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    /**
     * Clears any shader and sets FILL before drawing, so the dot uses a plain colour whatever the
     * shared paint last held.
     */
    private static void drawDot(Canvas canvas, int color, float cx, float cy, float radius) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Leaves the paint in FILL when done, but the round cap and the new stroke width stay set.
     * Later stroke users such as drawBubble and drawGlowRing set their own width.
     */
    private static void drawStrokeLine(Canvas canvas, int color, float width,
                                       float x0, float y0, float x1, float y1) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a stem 28 units long, from y + 12 up to y - 16, with a leaf blade hanging off its top
     * to the right.
     */
    private static void drawLeaf(Canvas canvas, float x, float y, int c, float t) {
        drawStrokeLine(canvas, 0xFFB08F79, 2f, x, y + 12f, x, y - 16f);
        path.reset();
        path.moveTo(x, y - 16f);
        // Only the curve's control point moves, by up to 3 units, at twice the rate of t, so the
        // blade flutters while the stem stays still.
        path.quadTo(x + 13f + 3f * (float) Math.sin(t * 2f), y - 20f, x + 19f, y - 10f);
        // The blade returns to the stem 11 units below the top, and close() seals it into a
        // fillable shape.
        path.lineTo(x, y - 5f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(c);
        canvas.drawPath(path, paint);
    }
}
