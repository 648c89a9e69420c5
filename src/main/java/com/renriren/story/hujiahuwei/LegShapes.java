package com.renriren.story.hujiahuwei;

/** The fox's part geometry, in plain ovals (long bushy tail, pointed ears). */
final class LegShapes {
    private LegShapes() {
    }

    static AnimalRenderer.AnimalGeometry createShapes() {
        return AnimalRenderer.buildGeometry(BodyShapes.quadruped(90f, 170f, 110f));
    }
}
