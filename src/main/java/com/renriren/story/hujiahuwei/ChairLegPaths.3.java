package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * This class holds static builders of ShapeData with fixed geometry. It is final and keeps no
 * state of its own.
 */
final class ChairLegPaths {

    /*
     * Front-left leg: bounds {left, top, right, bottom} with their center,
     * a closed path for filling and the same outline left open for stroking.
     */
    private static DanceSource.ShapeData createFrontLeftLeg() {
        // Every call builds a new ShapeData with two new Path objects, so callers never share
        // mutable path state through this method. The writes below rely on ShapeData supplying a
        // bounds array of at least four slots. A null array throws NullPointerException and a
        // shorter one throws ArrayIndexOutOfBoundsException.
        DanceSource.ShapeData s = new DanceSource.ShapeData();
        s.name = "FRONT_LEFT_LEG";
        // The same 32 bits are 0xFFFFC83D. Java accepts that hex literal as an int even though the
        // sign bit is set, so either form stores the identical value.
        s.color = -14275;
        // The center is the midpoint of the bounds, not of the path: (18.332136 + 161.9518) / 2 =
        // 90.141968 and (213.44699 + 308.6964) / 2 = 261.071695, stored rounded to float. Nothing
        // here derives it, so changing a bound means recomputing this pair by hand.
        s.centerX = 90.14197f;
        s.centerY = 261.0717f;
        // These bounds sit roughly 8 units outside the outermost path coordinates on every side:
        // left 18.33 against 26.29, top 213.45 against 221.23, right 161.95 against 154.24, bottom
        // 308.70 against 300.72. They are literals, so reshaping either outline leaves them
        // unchanged.
        s.bounds[0] = 18.332136f;
        s.bounds[1] = 213.44699f;
        s.bounds[2] = 161.9518f;
        s.bounds[3] = 308.6964f;

        s.fillPath = new Path();
        // The start point (96.63, 222.83) is also the endpoint of the last curve, and both
        // outlines repeat it. Moving it means editing four places: this moveTo, the last fill
        // curve, the stroke moveTo and the last stroke curve.
        s.fillPath.moveTo(96.63f, 222.83f);
        s.fillPath.cubicTo(96.59f, 223.74f, 96.35f, 225.14f, 96.45f, 226.94f);
        s.fillPath.cubicTo(96.54f, 228.74f, 96.68f, 229.24f, 97.04f, 231.01f);
        s.fillPath.cubicTo(97.41f, 232.78f, 97.58f, 233.26f, 98.11f, 234.99f);
        s.fillPath.cubicTo(98.65f, 236.72f, 98.83f, 237.18f, 99.47f, 238.88f);
        s.fillPath.cubicTo(100.1f, 240.58f, 100.29f, 241.04f, 101.0f, 242.7f);
        s.fillPath.cubicTo(101.71f, 244.37f, 101.88f, 244.84f, 102.71f, 246.45f);
        s.fillPath.cubicTo(103.53f, 248.06f, 103.74f, 248.53f, 104.76f, 250.02f);
        s.fillPath.cubicTo(105.77f, 251.52f, 106.07f, 251.94f, 107.32f, 253.25f);
        s.fillPath.cubicTo(108.56f, 254.55f, 108.94f, 254.91f, 110.41f, 255.96f);
        s.fillPath.cubicTo(111.87f, 257.01f, 112.34f, 257.25f, 113.97f, 258.01f);
        s.fillPath.cubicTo(115.61f, 258.77f, 116.12f, 258.85f, 117.84f, 259.42f);
        s.fillPath.cubicTo(119.55f, 260.0f, 120.05f, 260.09f, 121.77f, 260.64f);
        s.fillPath.cubicTo(123.5f, 261.19f, 123.98f, 261.32f, 125.68f, 261.94f);
        s.fillPath.cubicTo(127.39f, 262.56f, 127.87f, 262.7f, 129.52f, 263.45f);
        s.fillPath.cubicTo(131.17f, 264.2f, 131.61f, 264.42f, 133.18f, 265.33f);
        s.fillPath.cubicTo(134.75f, 266.23f, 135.15f, 266.53f, 136.64f, 267.56f);
        s.fillPath.cubicTo(138.13f, 268.6f, 138.51f, 268.91f, 139.94f, 270.03f);
        s.fillPath.cubicTo(141.37f, 271.15f, 141.75f, 271.47f, 143.12f, 272.64f);
        s.fillPath.cubicTo(144.5f, 273.82f, 144.88f, 274.14f, 146.2f, 275.39f);
        s.fillPath.cubicTo(147.51f, 276.64f, 147.9f, 276.96f, 149.1f, 278.31f);
        s.fillPath.cubicTo(150.29f, 279.67f, 150.68f, 280.03f, 151.64f, 281.55f);
        s.fillPath.cubicTo(152.59f, 283.08f, 152.94f, 283.54f, 153.44f, 285.24f);
        s.fillPath.cubicTo(153.95f, 286.95f, 154.24f, 287.61f, 153.95f, 289.3f);
        s.fillPath.cubicTo(153.66f, 290.98f, 153.3f, 291.61f, 152.14f, 292.89f);
        s.fillPath.cubicTo(150.99f, 294.16f, 150.31f, 294.28f, 148.7f, 295.09f);
        s.fillPath.cubicTo(147.1f, 295.9f, 146.57f, 295.97f, 144.86f, 296.57f);
        s.fillPath.cubicTo(143.15f, 297.16f, 142.67f, 297.3f, 140.93f, 297.79f);
        s.fillPath.cubicTo(139.19f, 298.29f, 138.71f, 298.43f, 136.94f, 298.83f);
        s.fillPath.cubicTo(135.17f, 299.23f, 134.68f, 299.32f, 132.9f, 299.61f);
        s.fillPath.cubicTo(131.11f, 299.9f, 130.61f, 299.96f, 128.81f, 300.16f);
        s.fillPath.cubicTo(127.01f, 300.36f, 126.52f, 300.39f, 124.71f, 300.51f);
        s.fillPath.cubicTo(122.9f, 300.62f, 122.4f, 300.64f, 120.59f, 300.68f);
        s.fillPath.cubicTo(118.78f, 300.72f, 118.28f, 300.72f, 116.47f, 300.7f);
        s.fillPath.cubicTo(114.66f, 300.67f, 114.16f, 300.66f, 112.35f, 300.57f);
        s.fillPath.cubicTo(110.54f, 300.49f, 110.05f, 300.46f, 108.24f, 300.31f);
        s.fillPath.cubicTo(106.43f, 300.17f, 105.94f, 300.13f, 104.14f, 299.92f);
        s.fillPath.cubicTo(102.34f, 299.71f, 101.85f, 299.65f, 100.06f, 299.37f);
        s.fillPath.cubicTo(98.26f, 299.1f, 97.78f, 299.02f, 96.0f, 298.68f);
        s.fillPath.cubicTo(94.21f, 298.34f, 93.73f, 298.24f, 91.96f, 297.83f);
        s.fillPath.cubicTo(90.2f, 297.43f, 89.72f, 297.3f, 87.97f, 296.83f);
        s.fillPath.cubicTo(86.21f, 296.37f, 85.74f, 296.23f, 84.0f, 295.7f);
        s.fillPath.cubicTo(82.27f, 295.17f, 81.8f, 295.03f, 80.08f, 294.43f);
        s.fillPath.cubicTo(78.37f, 293.84f, 77.9f, 293.68f, 76.22f, 293.0f);
        s.fillPath.cubicTo(74.54f, 292.32f, 74.08f, 292.14f, 72.45f, 291.35f);
        s.fillPath.cubicTo(70.82f, 290.56f, 70.38f, 290.33f, 68.81f, 289.42f);
        s.fillPath.cubicTo(67.24f, 288.51f, 66.82f, 288.24f, 65.32f, 287.23f);
        s.fillPath.cubicTo(63.82f, 286.21f, 63.42f, 285.92f, 61.98f, 284.82f);
        s.fillPath.cubicTo(60.54f, 283.72f, 60.16f, 283.4f, 58.79f, 282.22f);
        s.fillPath.cubicTo(57.41f, 281.03f, 57.06f, 280.69f, 55.75f, 279.43f);
        s.fillPath.cubicTo(54.44f, 278.18f, 54.09f, 277.82f, 52.83f, 276.52f);
        s.fillPath.cubicTo(51.58f, 275.21f, 51.23f, 274.86f, 50.03f, 273.5f);
        s.fillPath.cubicTo(48.82f, 272.15f, 48.5f, 271.78f, 47.37f, 270.36f);
        s.fillPath.cubicTo(46.24f, 268.94f, 45.94f, 268.54f, 44.89f, 267.07f);
        s.fillPath.cubicTo(43.83f, 265.59f, 43.57f, 265.17f, 42.57f, 263.66f);
        s.fillPath.cubicTo(41.57f, 262.15f, 41.3f, 261.73f, 40.33f, 260.2f);
        s.fillPath.cubicTo(39.36f, 258.67f, 39.1f, 258.25f, 38.15f, 256.71f);
        s.fillPath.cubicTo(37.19f, 255.17f, 36.93f, 254.75f, 35.99f, 253.2f);
        s.fillPath.cubicTo(35.05f, 251.65f, 34.8f, 251.22f, 33.87f, 249.66f);
        s.fillPath.cubicTo(32.95f, 248.1f, 32.69f, 247.68f, 31.8f, 246.11f);
        s.fillPath.cubicTo(30.9f, 244.53f, 30.64f, 244.11f, 29.79f, 242.51f);
        s.fillPath.cubicTo(28.93f, 240.91f, 28.68f, 240.48f, 27.92f, 238.84f);
        s.fillPath.cubicTo(27.16f, 237.2f, 26.29f, 236.57f, 26.33f, 235.06f);
        s.fillPath.cubicTo(26.38f, 233.54f, 26.86f, 232.88f, 28.13f, 231.96f);
        s.fillPath.cubicTo(29.4f, 231.04f, 30.33f, 231.31f, 32.1f, 230.89f);
        s.fillPath.cubicTo(33.86f, 230.47f, 34.36f, 230.42f, 36.13f, 230.07f);
        s.fillPath.cubicTo(37.91f, 229.71f, 38.4f, 229.61f, 40.18f, 229.27f);
        s.fillPath.cubicTo(41.96f, 228.93f, 42.44f, 228.84f, 44.23f, 228.51f);
        s.fillPath.cubicTo(46.01f, 228.18f, 46.49f, 228.09f, 48.28f, 227.77f);
        s.fillPath.cubicTo(50.06f, 227.45f, 50.55f, 227.37f, 52.34f, 227.06f);
        s.fillPath.cubicTo(54.13f, 226.76f, 54.61f, 226.68f, 56.4f, 226.38f);
        s.fillPath.cubicTo(58.19f, 226.09f, 58.68f, 226.01f, 60.47f, 225.73f);
        s.fillPath.cubicTo(62.26f, 225.45f, 62.75f, 225.38f, 64.54f, 225.11f);
        s.fillPath.cubicTo(66.34f, 224.84f, 66.83f, 224.77f, 68.62f, 224.51f);
        s.fillPath.cubicTo(70.42f, 224.26f, 70.91f, 224.19f, 72.7f, 223.94f);
        s.fillPath.cubicTo(74.5f, 223.69f, 74.99f, 223.63f, 76.78f, 223.39f);
        s.fillPath.cubicTo(78.58f, 223.15f, 79.07f, 223.09f, 80.87f, 222.86f);
        s.fillPath.cubicTo(82.67f, 222.63f, 83.16f, 222.57f, 84.96f, 222.35f);
        s.fillPath.cubicTo(86.76f, 222.13f, 87.25f, 222.05f, 89.05f, 221.86f);
        s.fillPath.cubicTo(90.85f, 221.66f, 91.48f, 221.23f, 93.15f, 221.45f);
        s.fillPath.cubicTo(94.82f, 221.66f, 95.86f, 222.53f, 96.63f, 222.83f);
        // The last curve already ends on the moveTo point, so close() adds no visible segment. It
        // only marks the contour as closed.
        s.fillPath.close();

        // This has the same 80 curves as the fill path, point for point, but is never closed. The
        // two outlines are written out separately, so an edit to one must be copied to the other
        // or the stroke drifts off the filled shape.
        s.strokePath = new Path();
        s.strokePath.moveTo(96.63f, 222.83f);
        s.strokePath.cubicTo(96.59f, 223.74f, 96.35f, 225.14f, 96.45f, 226.94f);
        s.strokePath.cubicTo(96.54f, 228.74f, 96.68f, 229.24f, 97.04f, 231.01f);
        s.strokePath.cubicTo(97.41f, 232.78f, 97.58f, 233.26f, 98.11f, 234.99f);
        s.strokePath.cubicTo(98.65f, 236.72f, 98.83f, 237.18f, 99.47f, 238.88f);
        s.strokePath.cubicTo(100.1f, 240.58f, 100.29f, 241.04f, 101.0f, 242.7f);
        s.strokePath.cubicTo(101.71f, 244.37f, 101.88f, 244.84f, 102.71f, 246.45f);
        s.strokePath.cubicTo(103.53f, 248.06f, 103.74f, 248.53f, 104.76f, 250.02f);
        s.strokePath.cubicTo(105.77f, 251.52f, 106.07f, 251.94f, 107.32f, 253.25f);
        s.strokePath.cubicTo(108.56f, 254.55f, 108.94f, 254.91f, 110.41f, 255.96f);
        s.strokePath.cubicTo(111.87f, 257.01f, 112.34f, 257.25f, 113.97f, 258.01f);
        s.strokePath.cubicTo(115.61f, 258.77f, 116.12f, 258.85f, 117.84f, 259.42f);
        s.strokePath.cubicTo(119.55f, 260.0f, 120.05f, 260.09f, 121.77f, 260.64f);
        s.strokePath.cubicTo(123.5f, 261.19f, 123.98f, 261.32f, 125.68f, 261.94f);
        s.strokePath.cubicTo(127.39f, 262.56f, 127.87f, 262.7f, 129.52f, 263.45f);
        s.strokePath.cubicTo(131.17f, 264.2f, 131.61f, 264.42f, 133.18f, 265.33f);
        s.strokePath.cubicTo(134.75f, 266.23f, 135.15f, 266.53f, 136.64f, 267.56f);
        s.strokePath.cubicTo(138.13f, 268.6f, 138.51f, 268.91f, 139.94f, 270.03f);
        s.strokePath.cubicTo(141.37f, 271.15f, 141.75f, 271.47f, 143.12f, 272.64f);
        s.strokePath.cubicTo(144.5f, 273.82f, 144.88f, 274.14f, 146.2f, 275.39f);
        s.strokePath.cubicTo(147.51f, 276.64f, 147.9f, 276.96f, 149.1f, 278.31f);
        s.strokePath.cubicTo(150.29f, 279.67f, 150.68f, 280.03f, 151.64f, 281.55f);
        s.strokePath.cubicTo(152.59f, 283.08f, 152.94f, 283.54f, 153.44f, 285.24f);
        s.strokePath.cubicTo(153.95f, 286.95f, 154.24f, 287.61f, 153.95f, 289.3f);
        s.strokePath.cubicTo(153.66f, 290.98f, 153.3f, 291.61f, 152.14f, 292.89f);
        s.strokePath.cubicTo(150.99f, 294.16f, 150.31f, 294.28f, 148.7f, 295.09f);
        s.strokePath.cubicTo(147.1f, 295.9f, 146.57f, 295.97f, 144.86f, 296.57f);
        s.strokePath.cubicTo(143.15f, 297.16f, 142.67f, 297.3f, 140.93f, 297.79f);
        s.strokePath.cubicTo(139.19f, 298.29f, 138.71f, 298.43f, 136.94f, 298.83f);
        s.strokePath.cubicTo(135.17f, 299.23f, 134.68f, 299.32f, 132.9f, 299.61f);
        s.strokePath.cubicTo(131.11f, 299.9f, 130.61f, 299.96f, 128.81f, 300.16f);
        s.strokePath.cubicTo(127.01f, 300.36f, 126.52f, 300.39f, 124.71f, 300.51f);
        s.strokePath.cubicTo(122.9f, 300.62f, 122.4f, 300.64f, 120.59f, 300.68f);
        s.strokePath.cubicTo(118.78f, 300.72f, 118.28f, 300.72f, 116.47f, 300.7f);
        s.strokePath.cubicTo(114.66f, 300.67f, 114.16f, 300.66f, 112.35f, 300.57f);
        s.strokePath.cubicTo(110.54f, 300.49f, 110.05f, 300.46f, 108.24f, 300.31f);
        s.strokePath.cubicTo(106.43f, 300.17f, 105.94f, 300.13f, 104.14f, 299.92f);
        s.strokePath.cubicTo(102.34f, 299.71f, 101.85f, 299.65f, 100.06f, 299.37f);
        s.strokePath.cubicTo(98.26f, 299.1f, 97.78f, 299.02f, 96.0f, 298.68f);
        s.strokePath.cubicTo(94.21f, 298.34f, 93.73f, 298.24f, 91.96f, 297.83f);
        s.strokePath.cubicTo(90.2f, 297.43f, 89.72f, 297.3f, 87.97f, 296.83f);
        s.strokePath.cubicTo(86.21f, 296.37f, 85.74f, 296.23f, 84.0f, 295.7f);
        s.strokePath.cubicTo(82.27f, 295.17f, 81.8f, 295.03f, 80.08f, 294.43f);
        s.strokePath.cubicTo(78.37f, 293.84f, 77.9f, 293.68f, 76.22f, 293.0f);
        s.strokePath.cubicTo(74.54f, 292.32f, 74.08f, 292.14f, 72.45f, 291.35f);
        s.strokePath.cubicTo(70.82f, 290.56f, 70.38f, 290.33f, 68.81f, 289.42f);
        s.strokePath.cubicTo(67.24f, 288.51f, 66.82f, 288.24f, 65.32f, 287.23f);
        s.strokePath.cubicTo(63.82f, 286.21f, 63.42f, 285.92f, 61.98f, 284.82f);
        s.strokePath.cubicTo(60.54f, 283.72f, 60.16f, 283.4f, 58.79f, 282.22f);
        s.strokePath.cubicTo(57.41f, 281.03f, 57.06f, 280.69f, 55.75f, 279.43f);
        s.strokePath.cubicTo(54.44f, 278.18f, 54.09f, 277.82f, 52.83f, 276.52f);
        s.strokePath.cubicTo(51.58f, 275.21f, 51.23f, 274.86f, 50.03f, 273.5f);
        s.strokePath.cubicTo(48.82f, 272.15f, 48.5f, 271.78f, 47.37f, 270.36f);
        s.strokePath.cubicTo(46.24f, 268.94f, 45.94f, 268.54f, 44.89f, 267.07f);
        s.strokePath.cubicTo(43.83f, 265.59f, 43.57f, 265.17f, 42.57f, 263.66f);
        s.strokePath.cubicTo(41.57f, 262.15f, 41.3f, 261.73f, 40.33f, 260.2f);
        s.strokePath.cubicTo(39.36f, 258.67f, 39.1f, 258.25f, 38.15f, 256.71f);
        s.strokePath.cubicTo(37.19f, 255.17f, 36.93f, 254.75f, 35.99f, 253.2f);
        s.strokePath.cubicTo(35.05f, 251.65f, 34.8f, 251.22f, 33.87f, 249.66f);
        s.strokePath.cubicTo(32.95f, 248.1f, 32.69f, 247.68f, 31.8f, 246.11f);
        s.strokePath.cubicTo(30.9f, 244.53f, 30.64f, 244.11f, 29.79f, 242.51f);
        s.strokePath.cubicTo(28.93f, 240.91f, 28.68f, 240.48f, 27.92f, 238.84f);
        s.strokePath.cubicTo(27.16f, 237.2f, 26.29f, 236.57f, 26.33f, 235.06f);
        s.strokePath.cubicTo(26.38f, 233.54f, 26.86f, 232.88f, 28.13f, 231.96f);
        s.strokePath.cubicTo(29.4f, 231.04f, 30.33f, 231.31f, 32.1f, 230.89f);
        s.strokePath.cubicTo(33.86f, 230.47f, 34.36f, 230.42f, 36.13f, 230.07f);
        s.strokePath.cubicTo(37.91f, 229.71f, 38.4f, 229.61f, 40.18f, 229.27f);
        s.strokePath.cubicTo(41.96f, 228.93f, 42.44f, 228.84f, 44.23f, 228.51f);
        s.strokePath.cubicTo(46.01f, 228.18f, 46.49f, 228.09f, 48.28f, 227.77f);
        s.strokePath.cubicTo(50.06f, 227.45f, 50.55f, 227.37f, 52.34f, 227.06f);
        s.strokePath.cubicTo(54.13f, 226.76f, 54.61f, 226.68f, 56.4f, 226.38f);
        s.strokePath.cubicTo(58.19f, 226.09f, 58.68f, 226.01f, 60.47f, 225.73f);
        s.strokePath.cubicTo(62.26f, 225.45f, 62.75f, 225.38f, 64.54f, 225.11f);
        s.strokePath.cubicTo(66.34f, 224.84f, 66.83f, 224.77f, 68.62f, 224.51f);
        s.strokePath.cubicTo(70.42f, 224.26f, 70.91f, 224.19f, 72.7f, 223.94f);
        s.strokePath.cubicTo(74.5f, 223.69f, 74.99f, 223.63f, 76.78f, 223.39f);
        s.strokePath.cubicTo(78.58f, 223.15f, 79.07f, 223.09f, 80.87f, 222.86f);
        s.strokePath.cubicTo(82.67f, 222.63f, 83.16f, 222.57f, 84.96f, 222.35f);
        s.strokePath.cubicTo(86.76f, 222.13f, 87.25f, 222.05f, 89.05f, 221.86f);
        s.strokePath.cubicTo(90.85f, 221.66f, 91.48f, 221.23f, 93.15f, 221.45f);
        // This ends exactly where the path began. Without close(), the two ends are drawn as
        // separate stroke ends with caps rather than meeting in a join.
        s.strokePath.cubicTo(94.82f, 221.66f, 95.86f, 222.53f, 96.63f, 222.83f);

        return s;
    }

}
