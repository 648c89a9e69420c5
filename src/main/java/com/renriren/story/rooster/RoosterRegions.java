package com.renriren.story.rooster;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * The rooster as eleven plain shapes (placeholder art: no file drew it), feet at y 312, head to the
 * left: 0 body, 1 head, 2 dark tail feathers, 3 beak, 4 wattle, 5 comb, 6 and 7 legs, 8 tail,
 * 9 wing, 10 breast. xs/ys are the pivots the layer turns a part about.
 */
final class RoosterRegions {
    private RoosterRegions() {
    }

    static void fillRegions(Path[] paths, float[] xs, float[] ys) {
        oval(paths, xs, ys, 0, -150f, 110f, 130f, 262f);
        oval(paths, xs, ys, 1, -252f, 88f, -160f, 176f);
        oval(paths, xs, ys, 2, 96f, 120f, 168f, 214f);
        Path beak = new Path();
        beak.moveTo(-248f, 124f);
        beak.lineTo(-292f, 140f);
        beak.lineTo(-248f, 152f);
        beak.close();
        paths[3] = beak;
        xs[3] = -250f;
        ys[3] = 138f;
        oval(paths, xs, ys, 4, -250f, 150f, -224f, 188f);
        oval(paths, xs, ys, 5, -238f, 52f, -178f, 100f);
        rect(paths, xs, ys, 6, -62f, 250f, -44f, 312f);
        rect(paths, xs, ys, 7, 18f, 250f, 36f, 312f);
        oval(paths, xs, ys, 8, 104f, 30f, 232f, 196f);
        xs[8] = 116f;
        ys[8] = 190f;
        oval(paths, xs, ys, 9, -64f, 138f, 92f, 222f);
        xs[9] = -40f;
        oval(paths, xs, ys, 10, -196f, 150f, -60f, 254f);
    }

    private static void oval(Path[] paths, float[] xs, float[] ys, int i, float l, float t, float r, float b) {
        Path path = new Path();
        path.addOval(new RectF(l, t, r, b), Path.Direction.CW);
        paths[i] = path;
        xs[i] = (l + r) * 0.5f;
        ys[i] = (t + b) * 0.5f;
    }

    private static void rect(Path[] paths, float[] xs, float[] ys, int i, float l, float t, float r, float b) {
        Path path = new Path();
        path.addRoundRect(new RectF(l, t, r, b), 6f, 6f, Path.Direction.CW);
        paths[i] = path;
        xs[i] = (l + r) * 0.5f;
        ys[i] = t;
    }
}
