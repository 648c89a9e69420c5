/*
 * Builds every donkey part Path once, when the class loads, into a 17-slot array indexed as the
 * class comment lists. controlPoints holds one point per part in that same order. Most parts are
 * ovals or bars with 12-unit corner radii; the tail is a curved shape of its own.
 */
package com.renriren.story.xuezhongsongtan;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * The little donkey's 17 parts in the painter's local space (ground at y 308, head towards -x):
 * 0 body, 1 head, 2 muzzle, 3/4 nostrils, 5 mane, 6/7 eyes, 8/9 ears, 10 blanket, 11 strap,
 * 12-15 legs, 16 tail. Plain ovals and rounded bars; the outline is the fill's own path.
 */
final class ShapePaths {
    static final float[][] controlPoints = {
            {20f, 75f}, {-150f, -20f}, {-270f, -15f}, {-295f, -15f}, {-250f, -15f}, {-170f, -40f},
            {-235f, -95f}, {-175f, -95f}, {-232f, -220f}, {-178f, -220f}, {15f, 15f}, {12f, 60f},
            {-102f, 210f}, {-52f, 210f}, {107f, 210f}, {157f, 210f}, {180f, 70f}
    };
    static final Path[] primaryPaths = new Path[17];
    /**
     * Refers to the same array as primaryPaths, not a copy, so a change made through either name
     * shows through both.
     */
    static final Path[] secondaryPaths = primaryPaths;

    static {
        primaryPaths[0] = oval(-150f, -20f, 190f, 170f);
        primaryPaths[1] = oval(-290f, -170f, -110f, 20f);
        primaryPaths[2] = oval(-325f, -60f, -215f, 30f);
        primaryPaths[3] = new Path();
        primaryPaths[4] = new Path();
        primaryPaths[5] = bar(-185f, -190f, -125f, 10f);
        primaryPaths[6] = oval(-250f, -110f, -220f, -80f);
        primaryPaths[7] = oval(-190f, -110f, -160f, -80f);
        primaryPaths[8] = oval(-252f, -299f, -212f, -140f);
        primaryPaths[9] = oval(-198f, -299f, -158f, -140f);
        primaryPaths[10] = bar(-60f, -30f, 90f, 60f);
        primaryPaths[11] = bar(0f, -30f, 25f, 150f);
        primaryPaths[12] = bar(-120f, 120f, -85f, 300f);
        primaryPaths[13] = bar(-70f, 140f, -35f, 300f);
        primaryPaths[14] = bar(90f, 140f, 125f, 300f);
        primaryPaths[15] = bar(140f, 120f, 175f, 300f);
        // Two quadratic curves run from (175, 60) out to the tip at (300, 175) and back to (185,
        // 85). close joins that point to the start, giving a tapering wedge.
        Path tail = new Path();
        tail.moveTo(175f, 60f);
        tail.quadTo(270f, 80f, 300f, 175f);
        tail.quadTo(250f, 110f, 185f, 85f);
        tail.close();
        primaryPaths[16] = tail;
    }

    private static Path oval(float left, float top, float right, float bottom) {
        Path path = new Path();
        // Each helper makes a fresh Path, so no two parts share one.
        path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
        return path;
    }

    private static Path bar(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom), 12f, 12f, Path.Direction.CW);
        return path;
    }
}
