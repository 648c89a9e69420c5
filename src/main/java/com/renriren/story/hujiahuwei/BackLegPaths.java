package com.renriren.story.hujiahuwei;

/** The monkey's part geometry, in plain ovals (round ears, long curled tail). */
final class BackLegPaths {
    private BackLegPaths() {
    }

    static AnimalRenderer.AnimalGeometry createGlyphSet() {
        return AnimalRenderer.buildGeometry(BodyShapes.quadruped(20f, 200f, 130f));
    }
}
