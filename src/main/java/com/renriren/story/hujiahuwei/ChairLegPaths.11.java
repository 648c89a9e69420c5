package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * The builder here creates a new ShapeData and new Path objects on every call. A caller can change
 * what it receives without affecting later calls.
 */
final class ChairLegPaths {

    // Builds the back right leg shape: a closed fill outline and an open stroke outline along the same curve.
    private static DanceSource.ShapeData backRightLegShape() {
        DanceSource.ShapeData s = new DanceSource.ShapeData();
        s.name = "BACK_RIGHT_LEG";
        s.slot = -14275;
        // The anchor is the exact centre of bounds: (-63.841595 + 25.204786) / 2 = -19.318403 and
        // (221.76382 + 288.68765) / 2 = 255.22574. Changing either bound means recomputing it.
        s.anchorX = -19.318403f;
        s.anchorY = 255.22574f;
        // Bounds read as min x, min y, max x, max y. They reach about 7.9 units past the outermost
        // control points on every side, for example -63.84 against the path's -55.95 and 288.69
        // against 280.71. A path edit that goes beyond these values leaves the box.
        s.bounds[0] = -63.841595f;
        s.bounds[1] = 221.76382f;
        s.bounds[2] = 25.204786f;
        s.bounds[3] = 288.68765f;
        s.fillPath = new Path();
        s.fillPath.moveTo(3.57f, 242.88f);
        s.fillPath.cubicTo(4.06f, 243.44f, 4.83f, 244.31f, 5.81f, 245.45f);
        // This first control point mirrors the previous segment's last control point through their
        // shared end point (5.81 - 4.83 = 6.79 - 5.81 = 0.98 in x, 245.45 - 244.31 = 246.59 -
        // 245.45 = 1.14 in y). The later segments follow the same rule, so the outline has no
        // visible corners; keep it when moving a point.
        s.fillPath.cubicTo(6.79f, 246.59f, 7.05f, 246.9f, 8.02f, 248.04f);
        s.fillPath.cubicTo(8.98f, 249.19f, 9.25f, 249.5f, 10.19f, 250.67f);
        s.fillPath.cubicTo(11.13f, 251.84f, 11.4f, 252.15f, 12.29f, 253.35f);
        s.fillPath.cubicTo(13.18f, 254.56f, 13.45f, 254.87f, 14.24f, 256.14f);
        s.fillPath.cubicTo(15.03f, 257.41f, 15.29f, 257.76f, 15.88f, 259.13f);
        s.fillPath.cubicTo(16.47f, 260.49f, 16.63f, 260.91f, 16.93f, 262.36f);
        s.fillPath.cubicTo(17.22f, 263.82f, 17.31f, 264.28f, 17.2f, 265.75f);
        s.fillPath.cubicTo(17.09f, 267.21f, 17.01f, 267.7f, 16.42f, 269.04f);
        s.fillPath.cubicTo(15.84f, 270.38f, 15.55f, 270.79f, 14.53f, 271.85f);
        s.fillPath.cubicTo(13.51f, 272.91f, 13.03f, 273.02f, 11.79f, 273.85f);
        s.fillPath.cubicTo(10.55f, 274.68f, 10.19f, 274.9f, 8.89f, 275.63f);
        s.fillPath.cubicTo(7.59f, 276.37f, 7.25f, 276.63f, 5.87f, 277.2f);
        s.fillPath.cubicTo(4.49f, 277.78f, 4.07f, 277.84f, 2.63f, 278.25f);
        s.fillPath.cubicTo(1.19f, 278.66f, 0.79f, 278.74f, -0.67f, 279.08f);
        s.fillPath.cubicTo(-2.13f, 279.42f, -2.53f, 279.5f, -4.01f, 279.79f);
        s.fillPath.cubicTo(-5.48f, 280.07f, -5.88f, 280.17f, -7.36f, 280.37f);
        s.fillPath.cubicTo(-8.85f, 280.57f, -9.26f, 280.66f, -10.75f, 280.69f);
        s.fillPath.cubicTo(-12.25f, 280.71f, -12.67f, 280.67f, -14.15f, 280.49f);
        s.fillPath.cubicTo(-15.64f, 280.32f, -16.04f, 280.21f, -17.5f, 279.89f);
        s.fillPath.cubicTo(-18.96f, 279.56f, -19.36f, 279.44f, -20.8f, 279.01f);
        s.fillPath.cubicTo(-22.23f, 278.59f, -22.62f, 278.45f, -24.03f, 277.95f);
        s.fillPath.cubicTo(-25.44f, 277.45f, -25.82f, 277.29f, -27.22f, 276.74f);
        s.fillPath.cubicTo(-28.61f, 276.19f, -28.98f, 276.02f, -30.36f, 275.42f);
        s.fillPath.cubicTo(-31.74f, 274.83f, -32.11f, 274.66f, -33.47f, 274.03f);
        s.fillPath.cubicTo(-34.83f, 273.4f, -35.2f, 273.22f, -36.55f, 272.58f);
        s.fillPath.cubicTo(-37.9f, 271.93f, -38.27f, 271.75f, -39.62f, 271.09f);
        s.fillPath.cubicTo(-40.96f, 270.43f, -41.33f, 270.25f, -42.68f, 269.59f);
        s.fillPath.cubicTo(-44.02f, 268.93f, -44.39f, 268.74f, -45.73f, 268.08f);
        s.fillPath.cubicTo(-47.08f, 267.42f, -47.44f, 267.23f, -48.79f, 266.58f);
        s.fillPath.cubicTo(-50.14f, 265.92f, -50.53f, 265.78f, -51.86f, 265.1f);
        s.fillPath.cubicTo(-53.19f, 264.41f, -53.97f, 264.45f, -54.84f, 263.47f);
        s.fillPath.cubicTo(-55.72f, 262.48f, -55.95f, 261.92f, -55.84f, 260.62f);
        s.fillPath.cubicTo(-55.74f, 259.32f, -55.03f, 258.89f, -54.37f, 257.55f);
        s.fillPath.cubicTo(-53.7f, 256.2f, -53.53f, 255.83f, -52.83f, 254.51f);
        s.fillPath.cubicTo(-52.13f, 253.18f, -51.94f, 252.82f, -51.19f, 251.52f);
        s.fillPath.cubicTo(-50.44f, 250.23f, -50.23f, 249.87f, -49.42f, 248.61f);
        s.fillPath.cubicTo(-48.61f, 247.35f, -48.38f, 247.01f, -47.5f, 245.8f);
        s.fillPath.cubicTo(-46.62f, 244.59f, -46.37f, 244.25f, -45.41f, 243.11f);
        s.fillPath.cubicTo(-44.44f, 241.96f, -44.17f, 241.65f, -43.12f, 240.58f);
        s.fillPath.cubicTo(-42.07f, 239.51f, -41.78f, 239.22f, -40.63f, 238.26f);
        s.fillPath.cubicTo(-39.49f, 237.29f, -39.16f, 237.03f, -37.93f, 236.18f);
        s.fillPath.cubicTo(-36.7f, 235.33f, -36.35f, 235.11f, -35.04f, 234.39f);
        s.fillPath.cubicTo(-33.72f, 233.67f, -33.35f, 233.49f, -31.97f, 232.91f);
        s.fillPath.cubicTo(-30.59f, 232.33f, -30.2f, 232.19f, -28.77f, 231.75f);
        s.fillPath.cubicTo(-27.34f, 231.3f, -26.94f, 231.2f, -25.47f, 230.88f);
        s.fillPath.cubicTo(-24.01f, 230.56f, -23.6f, 230.5f, -22.12f, 230.29f);
        s.fillPath.cubicTo(-20.64f, 230.08f, -20.23f, 230.04f, -18.73f, 229.93f);
        s.fillPath.cubicTo(-17.24f, 229.81f, -16.83f, 229.75f, -15.33f, 229.76f);
        s.fillPath.cubicTo(-13.83f, 229.77f, -13.37f, 229.64f, -11.93f, 229.97f);
        s.fillPath.cubicTo(-10.5f, 230.29f, -10.1f, 230.54f, -8.79f, 231.25f);
        s.fillPath.cubicTo(-7.49f, 231.96f, -7.18f, 232.27f, -6.01f, 233.2f);
        s.fillPath.cubicTo(-4.83f, 234.13f, -4.55f, 234.43f, -3.45f, 235.46f);
        s.fillPath.cubicTo(-2.36f, 236.48f, -2.08f, 236.79f, -1.04f, 237.86f);
        s.fillPath.cubicTo(0.01f, 238.94f, 0.28f, 239.24f, 1.3f, 240.34f);
        // The last segment ends exactly on the moveTo point, and its control point (3.07, 242.32)
        // mirrors the first segment's (4.06, 243.44) about that point, so the seam is smooth as
        // well.
        s.fillPath.cubicTo(2.31f, 241.45f, 3.07f, 242.32f, 3.57f, 242.88f);
        // close() adds no visible edge because the curve is already back at its start. It marks
        // the contour closed, so if this path were stroked the ends would be joined instead of
        // capped.
        s.fillPath.close();
        // strokePath repeats fillPath point for point. Any change to one curve must be copied to
        // the other, or the outline will drift off the fill.
        s.strokePath = new Path();
        s.strokePath.moveTo(3.57f, 242.88f);
        s.strokePath.cubicTo(4.06f, 243.44f, 4.83f, 244.31f, 5.81f, 245.45f);
        s.strokePath.cubicTo(6.79f, 246.59f, 7.05f, 246.9f, 8.02f, 248.04f);
        s.strokePath.cubicTo(8.98f, 249.19f, 9.25f, 249.5f, 10.19f, 250.67f);
        s.strokePath.cubicTo(11.13f, 251.84f, 11.4f, 252.15f, 12.29f, 253.35f);
        s.strokePath.cubicTo(13.18f, 254.56f, 13.45f, 254.87f, 14.24f, 256.14f);
        s.strokePath.cubicTo(15.03f, 257.41f, 15.29f, 257.76f, 15.88f, 259.13f);
        s.strokePath.cubicTo(16.47f, 260.49f, 16.63f, 260.91f, 16.93f, 262.36f);
        s.strokePath.cubicTo(17.22f, 263.82f, 17.31f, 264.28f, 17.2f, 265.75f);
        s.strokePath.cubicTo(17.09f, 267.21f, 17.01f, 267.7f, 16.42f, 269.04f);
        s.strokePath.cubicTo(15.84f, 270.38f, 15.55f, 270.79f, 14.53f, 271.85f);
        s.strokePath.cubicTo(13.51f, 272.91f, 13.03f, 273.02f, 11.79f, 273.85f);
        s.strokePath.cubicTo(10.55f, 274.68f, 10.19f, 274.9f, 8.89f, 275.63f);
        s.strokePath.cubicTo(7.59f, 276.37f, 7.25f, 276.63f, 5.87f, 277.2f);
        s.strokePath.cubicTo(4.49f, 277.78f, 4.07f, 277.84f, 2.63f, 278.25f);
        s.strokePath.cubicTo(1.19f, 278.66f, 0.79f, 278.74f, -0.67f, 279.08f);
        s.strokePath.cubicTo(-2.13f, 279.42f, -2.53f, 279.5f, -4.01f, 279.79f);
        s.strokePath.cubicTo(-5.48f, 280.07f, -5.88f, 280.17f, -7.36f, 280.37f);
        s.strokePath.cubicTo(-8.85f, 280.57f, -9.26f, 280.66f, -10.75f, 280.69f);
        s.strokePath.cubicTo(-12.25f, 280.71f, -12.67f, 280.67f, -14.15f, 280.49f);
        s.strokePath.cubicTo(-15.64f, 280.32f, -16.04f, 280.21f, -17.5f, 279.89f);
        s.strokePath.cubicTo(-18.96f, 279.56f, -19.36f, 279.44f, -20.8f, 279.01f);
        s.strokePath.cubicTo(-22.23f, 278.59f, -22.62f, 278.45f, -24.03f, 277.95f);
        s.strokePath.cubicTo(-25.44f, 277.45f, -25.82f, 277.29f, -27.22f, 276.74f);
        s.strokePath.cubicTo(-28.61f, 276.19f, -28.98f, 276.02f, -30.36f, 275.42f);
        s.strokePath.cubicTo(-31.74f, 274.83f, -32.11f, 274.66f, -33.47f, 274.03f);
        s.strokePath.cubicTo(-34.83f, 273.4f, -35.2f, 273.22f, -36.55f, 272.58f);
        s.strokePath.cubicTo(-37.9f, 271.93f, -38.27f, 271.75f, -39.62f, 271.09f);
        s.strokePath.cubicTo(-40.96f, 270.43f, -41.33f, 270.25f, -42.68f, 269.59f);
        s.strokePath.cubicTo(-44.02f, 268.93f, -44.39f, 268.74f, -45.73f, 268.08f);
        s.strokePath.cubicTo(-47.08f, 267.42f, -47.44f, 267.23f, -48.79f, 266.58f);
        s.strokePath.cubicTo(-50.14f, 265.92f, -50.53f, 265.78f, -51.86f, 265.1f);
        s.strokePath.cubicTo(-53.19f, 264.41f, -53.97f, 264.45f, -54.84f, 263.47f);
        s.strokePath.cubicTo(-55.72f, 262.48f, -55.95f, 261.92f, -55.84f, 260.62f);
        s.strokePath.cubicTo(-55.74f, 259.32f, -55.03f, 258.89f, -54.37f, 257.55f);
        s.strokePath.cubicTo(-53.7f, 256.2f, -53.53f, 255.83f, -52.83f, 254.51f);
        s.strokePath.cubicTo(-52.13f, 253.18f, -51.94f, 252.82f, -51.19f, 251.52f);
        s.strokePath.cubicTo(-50.44f, 250.23f, -50.23f, 249.87f, -49.42f, 248.61f);
        s.strokePath.cubicTo(-48.61f, 247.35f, -48.38f, 247.01f, -47.5f, 245.8f);
        s.strokePath.cubicTo(-46.62f, 244.59f, -46.37f, 244.25f, -45.41f, 243.11f);
        s.strokePath.cubicTo(-44.44f, 241.96f, -44.17f, 241.65f, -43.12f, 240.58f);
        s.strokePath.cubicTo(-42.07f, 239.51f, -41.78f, 239.22f, -40.63f, 238.26f);
        s.strokePath.cubicTo(-39.49f, 237.29f, -39.16f, 237.03f, -37.93f, 236.18f);
        s.strokePath.cubicTo(-36.7f, 235.33f, -36.35f, 235.11f, -35.04f, 234.39f);
        s.strokePath.cubicTo(-33.72f, 233.67f, -33.35f, 233.49f, -31.97f, 232.91f);
        s.strokePath.cubicTo(-30.59f, 232.33f, -30.2f, 232.19f, -28.77f, 231.75f);
        s.strokePath.cubicTo(-27.34f, 231.3f, -26.94f, 231.2f, -25.47f, 230.88f);
        s.strokePath.cubicTo(-24.01f, 230.56f, -23.6f, 230.5f, -22.12f, 230.29f);
        s.strokePath.cubicTo(-20.64f, 230.08f, -20.23f, 230.04f, -18.73f, 229.93f);
        s.strokePath.cubicTo(-17.24f, 229.81f, -16.83f, 229.75f, -15.33f, 229.76f);
        s.strokePath.cubicTo(-13.83f, 229.77f, -13.37f, 229.64f, -11.93f, 229.97f);
        s.strokePath.cubicTo(-10.5f, 230.29f, -10.1f, 230.54f, -8.79f, 231.25f);
        s.strokePath.cubicTo(-7.49f, 231.96f, -7.18f, 232.27f, -6.01f, 233.2f);
        s.strokePath.cubicTo(-4.83f, 234.13f, -4.55f, 234.43f, -3.45f, 235.46f);
        s.strokePath.cubicTo(-2.36f, 236.48f, -2.08f, 236.79f, -1.04f, 237.86f);
        s.strokePath.cubicTo(0.01f, 238.94f, 0.28f, 239.24f, 1.3f, 240.34f);
        s.strokePath.cubicTo(2.31f, 241.45f, 3.07f, 242.32f, 3.57f, 242.88f);
        // strokePath gets no close(), so when drawn its two ends meet at (3.57, 242.88) with the
        // paint's line caps rather than a join.
        return s;
    }

}
