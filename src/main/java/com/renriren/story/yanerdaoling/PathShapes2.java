package com.renriren.story.yanerdaoling;

import android.graphics.Path;

/**
 * Dove art for YanErPainter.drawMirroredClockDetailed, in path units (feet at y 294).
 * Placeholder shapes: one plain shape per layer; outlinePaths are fills, morphPaths outlines.
 * Layer 5 is replaced by the eye badge; layer 8 is the wing that flaps about (-5, 15).
 */
final class PathShapes2 {
    static final Path[] outlinePaths = {
            ShapePaths.oval(-170f, -120f, 210f, 200f),  // body
            ShapePaths.oval(120f, -270f, 260f, -130f),  // head
            ShapePaths.oval(250f, -215f, 300f, -185f),  // beak
            ShapePaths.oval(-290f, -40f, -140f, 60f),   // tail
            ShapePaths.rect(20f, 200f, 40f, 294f),      // leg
            new Path(),
            ShapePaths.rect(80f, 200f, 100f, 294f),     // leg
            new Path(),
            ShapePaths.oval(-130f, -50f, 70f, 90f)      // wing
    };
    static final Path[] morphPaths = outlinePaths;

    private PathShapes2() {
    }
}
