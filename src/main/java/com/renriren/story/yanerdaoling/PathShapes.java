package com.renriren.story.yanerdaoling;

import android.graphics.Path;

/**
 * Puppy art for YanErPainter.drawClockDetailed, in path units (feet at y 279). Placeholder
 * shapes: one plain shape per layer; morphStart are fills, morphEnd outlines. Layers 8 and 9
 * are the ears; 10..13 are the legs that WaveRibbon animates (they span the y ranges it lists).
 */
final class PathShapes {
    static final Path[] morphStart = {
            ShapePaths.oval(-230f, -40f, 250f, 140f),    // body
            ShapePaths.oval(-270f, -240f, -40f, -50f),   // head
            ShapePaths.oval(-300f, -130f, -220f, -80f),  // nose
            ShapePaths.oval(230f, -60f, 320f, 0f),       // tail
            new Path(), new Path(), new Path(), new Path(),
            ShapePaths.oval(-290f, -250f, -220f, -130f), // ear
            ShapePaths.oval(-80f, -250f, -10f, -130f),   // ear
            ShapePaths.rect(-200f, 95.8f, -150f, 250.2f),
            ShapePaths.rect(-110f, 123.1f, -60f, 271.0f),
            ShapePaths.rect(100f, 90.8f, 150f, 228.2f),
            ShapePaths.rect(180f, 51.4f, 230f, 249.6f)
    };
    static final Path[] morphEnd = morphStart;

    private PathShapes() {
    }
}
