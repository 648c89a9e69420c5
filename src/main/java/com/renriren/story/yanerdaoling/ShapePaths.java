package com.renriren.story.yanerdaoling;

import android.graphics.Path;

/**
 * Frog art for YanErPainter.drawPanelDetailed, in path units (origin at the body's centre, feet
 * at y 186). Placeholder shapes: one plain shape per layer; paths are fills, paths2 outlines.
 * Layers 7 and 8 are the back leg and the front arm (they tilt when the frog hops).
 */
final class ShapePaths {
    static final Path[] paths = {
            oval(-185f, -40f, 185f, 186f),    // body
            oval(-175f, -150f, -45f, -40f),   // head
            oval(-150f, 60f, 60f, 170f),      // belly
            new Path(), new Path(), new Path(), new Path(),
            oval(20f, 80f, 130f, 186f),       // back leg
            oval(140f, -30f, 230f, 60f)       // front arm
    };
    static final Path[] paths2 = paths;

    private ShapePaths() {
    }

    static Path oval(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addOval(left, top, right, bottom, Path.Direction.CW);
        return path;
    }

    static Path rect(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        return path;
    }
}
