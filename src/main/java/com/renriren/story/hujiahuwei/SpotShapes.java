package com.renriren.story.hujiahuwei;

/** The deer's part geometry, in plain ovals (long legs, short tail), with light back spots. */
final class SpotShapes {
    private SpotShapes() {
    }

    static AnimalRenderer.AnimalGeometry createShapes() {
        AnimalRenderer.GeometryPiece[] body = BodyShapes.quadruped(70f, 50f, 160f);
        AnimalRenderer.GeometryPiece[] parts = new AnimalRenderer.GeometryPiece[body.length + 3];
        System.arraycopy(body, 0, parts, 0, body.length);
        for (int i = 0; i < 3; i++) {
            float x = -140f + i * 90f;
            parts[body.length + i] = BodyShapes.oval("SPOT", x, -40f, x + 30f, -10f);
        }
        return AnimalRenderer.buildGeometry(parts);
    }
}
