package com.renriren.story.hujiahuwei;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * The dove's part geometry, in plain ovals, for AnimalRenderer; also the oval part builder the
 * other plain animals (fox, tiger, monkey, deer) use. Coordinates as the rabbit's: feet near
 * y 270, facing right.
 */
final class BodyShapes {
    private BodyShapes() {
    }

    static AnimalRenderer.AnimalGeometry getShapes() {
        return AnimalRenderer.buildGeometry(new AnimalRenderer.GeometryPiece[]{
                oval("BODY", -150f, -20f, 150f, 170f),
                oval("LEFT_WING", -120f, -40f, 60f, 110f),
                oval("RIGHT_WING", -60f, -20f, 120f, 130f),
                oval("HEAD", 90f, -120f, 210f, 0f),
                oval("EYE", 160f, -80f, 180f, -60f),
                oval("NOSE", 200f, -65f, 240f, -45f),
                oval("TAIL", -240f, 20f, -120f, 100f),
                oval("FRONT_LEFT_LEG", 20f, 160f, 40f, 270f),
                oval("BACK_LEFT_LEG", -40f, 160f, -20f, 270f)
        });
    }

    /** A part whose fill and stroke are the same closed oval; the anchor is its centre. */
    static AnimalRenderer.GeometryPiece oval(String name, float left, float top, float right, float bottom) {
        AnimalRenderer.GeometryPiece piece = new AnimalRenderer.GeometryPiece();
        piece.name = name;
        piece.slot = -14275;
        RectF box = new RectF(left, top, right, bottom);
        piece.fillPath = new Path();
        piece.fillPath.addOval(box, Path.Direction.CW);
        piece.strokePath = new Path(piece.fillPath);
        piece.anchorX = box.centerX();
        piece.anchorY = box.centerY();
        piece.bounds[0] = left;
        piece.bounds[1] = top;
        piece.bounds[2] = right;
        piece.bounds[3] = bottom;
        return piece;
    }

    /** Body, head, ears, eye, nose, mouth, four legs and tail of a plain four-legged animal. */
    static AnimalRenderer.GeometryPiece[] quadruped(float earHeight, float tailLength, float legLength) {
        float foot = 270f;
        float hip = foot - legLength;
        return new AnimalRenderer.GeometryPiece[]{
                oval("BODY", -230f, hip - 190f, 210f, hip + 20f),
                oval("HEAD", 120f, hip - 330f, 300f, hip - 150f),
                oval("LEFT_EAR", 140f, hip - 330f - earHeight, 190f, hip - 290f),
                oval("RIGHT_EAR", 225f, hip - 330f - earHeight, 275f, hip - 290f),
                oval("EYE", 225f, hip - 270f, 250f, hip - 245f),
                oval("NOSE", 280f, hip - 230f, 310f, hip - 205f),
                oval("MOUTH", 240f, hip - 200f, 290f, hip - 175f),
                oval("BACK_LEFT_LEG", -200f, hip - 20f, -150f, foot),
                oval("BACK_RIGHT_LEG", -130f, hip - 20f, -80f, foot),
                oval("FRONT_LEFT_LEG", 90f, hip - 20f, 140f, foot),
                oval("FRONT_RIGHT_LEG", 160f, hip - 20f, 210f, foot),
                oval("TAIL", -230f - tailLength, hip - 170f, -200f, hip - 110f)
        };
    }
}
