/*
 * Holds one set of saved part colours and draws a fixed scene around them at any canvas size. The
 * constructor loads the colours from private preferences; draw then fits the 420 by 265 design
 * space to the view and passes the colours to SceneDrawer.drawShaded.
 */
package com.renriren.story.nangyingyedu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class StoryScene {

    private final SharedPreferences prefs;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Cloned so that loading never changes the shared default palette.
     */
    private final int[] parts = NangYingStoryEngine.DEFAULT_PALETTE.clone();

    public StoryScene(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(
                "story_nangyingyedu_v1", Context.MODE_PRIVATE);
        loadParts();
    }

    /**
     * Each stored key part_<index> overrides the current value and a missing key keeps it, so
     * reloading only resets parts that were saved.
     */
    public void loadParts() {
        for (int index = 0; index < parts.length; index++) {
            parts[index] = prefs.getInt("part_" + index, parts[index]);
        }
        // Older saves had no separate leg colours; derive them from the ears.
        if (prefs.getInt("schema", 1) < 2) {
            if (!prefs.contains("part_8")) {
                parts[CharacterDrawer.PART_LEFT_LEG] = parts[CharacterDrawer.PART_LEFT_EAR];
            }
            if (!prefs.contains("part_9")) {
                parts[CharacterDrawer.PART_RIGHT_LEG] = parts[CharacterDrawer.PART_RIGHT_EAR];
            }
        }
    }

    public void draw(Canvas canvas, float width, float height, float animationTime) {
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        float petiteDesignUnitX = width / 420f;
        float petiteDesignUnitY = height / 265f;
        // Taking the larger unit fills the view and crops the overflow. For 840 by 265 the unit is
        // 2, the design becomes 840 by 530 and is shifted up by 132.5, cutting equal strips from
        // top and bottom.
        float unit = Math.max(petiteDesignUnitX, petiteDesignUnitY);
        float objectWidth = 420f * unit;
        float objectHeight = 265f * unit;
        canvas.translate((width - objectWidth) * 0.5f, (height - objectHeight) * 0.5f);
        canvas.scale(
                unit,
                unit);
        SceneDrawer.drawScene(canvas, paint, 420f, 265f,
                animationTime, 1f);
        SceneDrawer.drawRobotHead(canvas, paint, 92.4f, 288.85f, 0.62f, animationTime, true, false);
        SceneDrawer.drawBench(canvas, paint, 281.4f, 243.8f, 0.65f);
        SceneDrawer.drawCabinet(canvas, paint, 281.4f, 233.2f, 0.40f, 0.65f, 7);
        SceneDrawer.drawShaded(canvas, paint, 225f, 107f, 0.75f, parts, animationTime, 0.92f, true);
        // Three dots 16 units apart, each bobbing up to 17 units, with phases one radian apart.
        for (int index = 0; index < 3; index++) {
            SceneDrawer.drawDot(canvas, paint, 315f + index * 16f,
                    91f + (float) Math.sin(index + animationTime) * 17f, 3f,
                0xccffefa8);
        }
        canvas.restore();
    }
}
