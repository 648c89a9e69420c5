package com.renriren.story.hujiahuwei;

/** The tiger's part geometry, in plain ovals, with stripes as SPOT parts on the body. */
final class SpotShapeFactory {
    private SpotShapeFactory() {
    }

    static AnimalRenderer.AnimalGeometry allShapes() {
        AnimalRenderer.GeometryPiece[] body = BodyShapes.quadruped(40f, 140f, 120f);
        AnimalRenderer.GeometryPiece[] parts = new AnimalRenderer.GeometryPiece[body.length + 4];
        System.arraycopy(body, 0, parts, 0, body.length);
        for (int i = 0; i < 4; i++) {
            float x = -160f + i * 80f;
            parts[body.length + i] = BodyShapes.oval("SPOT", x, -30f, x + 22f, 60f);
        }
        return AnimalRenderer.buildGeometry(parts);
    }
}
