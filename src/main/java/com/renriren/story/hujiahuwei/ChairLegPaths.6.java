package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * Holds fixed outline data only. Nothing here scales or offsets the coordinates, so every value is
 * in the shape's own units, and the same units are used for the anchor, the bounds and both paths.
 */
final class ChairLegPaths {

    /**
     * Builds the left ear shape: a closed outline for filling and the same outline, left open, for stroking.
     */
    private static PathShapes.Shape operPaths() {
        // Each call builds a new Shape with its own Path objects, so a caller can transform or
        // reset the result without affecting shapes returned by other calls.
        PathShapes.Shape shape = new PathShapes.Shape();
        shape.name = "LEFT_EAR";
        shape.slot = -14275;
        // The anchor is the centre of the bounds set below: (13.581549 + 136.2867) / 2 = 74.93412
        // and (-314.33237 + -70.17462) / 2 = -192.2535. If any bound changes, recompute both
        // anchor values, or the anchor will no longer sit at the centre.
        shape.anchorX = 74.93412f;
        shape.anchorY = -192.2535f;
        // This writes into the array that Shape already holds rather than assigning a new one, so
        // Shape must supply a non-null bounds array of at least four elements before this point.
        float[] bounds = shape.bounds;
        // The four values are min x, min y, max x, max y, in the same space as the path points.
        // They are not derived from the path. They sit about 8 units outside its extremes, e.g.
        // left 13.58 against the outline's 21.58, and top -314.33 against about -306.5. If the
        // outline is edited, these numbers must be updated by hand.
        bounds[0] = 13.581549f;
        bounds[1] = -314.33237f;
        bounds[2] = 136.2867f;
        bounds[3] = -70.17462f;
        // The fill outline starts on the right edge. It runs up that edge with y decreasing,
        // reaches the top near y -306, comes down the left edge near x 21.6, crosses the bottom
        // near y -78, and climbs back to the start. All y values are negative, so with y
        // increasing downward the whole shape lies above the origin.
        shape.fillPath = new Path();
        // The long sides are cut into short cubics that advance about 5 units each. Every cubicTo
        // continues from the previous end point, so moving one end point also moves the start of
        // the next segment.
        shape.fillPath.moveTo(128.14f, -117.55f);
        shape.fillPath.cubicTo(128.07f, -118.67f, 127.98f, -120.38f, 127.84f, -122.61f);
        shape.fillPath.cubicTo(127.7f, -124.83f, 127.66f, -125.44f, 127.5f, -127.66f);
        shape.fillPath.cubicTo(127.34f, -129.88f, 127.29f, -130.49f, 127.11f, -132.71f);
        shape.fillPath.cubicTo(126.93f, -134.93f, 126.88f, -135.53f, 126.68f, -137.75f);
        shape.fillPath.cubicTo(126.48f, -139.97f, 126.42f, -140.57f, 126.21f, -142.79f);
        shape.fillPath.cubicTo(125.99f, -145.01f, 125.92f, -145.61f, 125.69f, -147.83f);
        shape.fillPath.cubicTo(125.45f, -150.04f, 125.38f, -150.65f, 125.13f, -152.86f);
        shape.fillPath.cubicTo(124.87f, -155.07f, 124.8f, -155.68f, 124.53f, -157.89f);
        shape.fillPath.cubicTo(124.26f, -160.1f, 124.18f, -160.7f, 123.89f, -162.91f);
        shape.fillPath.cubicTo(123.6f, -165.12f, 123.52f, -165.72f, 123.22f, -167.93f);
        shape.fillPath.cubicTo(122.92f, -170.13f, 122.83f, -170.73f, 122.52f, -172.94f);
        shape.fillPath.cubicTo(122.21f, -175.14f, 122.12f, -175.75f, 121.79f, -177.95f);
        shape.fillPath.cubicTo(121.47f, -180.15f, 121.38f, -180.75f, 121.05f, -182.96f);
        shape.fillPath.cubicTo(120.72f, -185.16f, 120.63f, -185.76f, 120.28f, -187.96f);
        shape.fillPath.cubicTo(119.94f, -190.16f, 119.84f, -190.76f, 119.48f, -192.96f);
        shape.fillPath.cubicTo(119.12f, -195.16f, 119.03f, -195.76f, 118.64f, -197.95f);
        shape.fillPath.cubicTo(118.25f, -200.14f, 118.13f, -200.74f, 117.71f, -202.93f);
        shape.fillPath.cubicTo(117.29f, -205.12f, 117.17f, -205.71f, 116.71f, -207.89f);
        shape.fillPath.cubicTo(116.25f, -210.07f, 116.11f, -210.66f, 115.61f, -212.83f);
        shape.fillPath.cubicTo(115.1f, -215.0f, 114.96f, -215.59f, 114.42f, -217.75f);
        shape.fillPath.cubicTo(113.87f, -219.91f, 113.73f, -220.5f, 113.13f, -222.65f);
        shape.fillPath.cubicTo(112.52f, -224.79f, 112.35f, -225.37f, 111.68f, -227.5f);
        shape.fillPath.cubicTo(111.01f, -229.62f, 110.81f, -230.2f, 110.07f, -232.3f);
        shape.fillPath.cubicTo(109.34f, -234.4f, 109.13f, -234.97f, 108.33f, -237.05f);
        shape.fillPath.cubicTo(107.54f, -239.13f, 107.31f, -239.7f, 106.47f, -241.76f);
        shape.fillPath.cubicTo(105.63f, -243.82f, 105.39f, -244.38f, 104.52f, -246.43f);
        shape.fillPath.cubicTo(103.64f, -248.48f, 103.4f, -249.04f, 102.48f, -251.07f);
        shape.fillPath.cubicTo(101.56f, -253.1f, 101.31f, -253.65f, 100.35f, -255.66f);
        shape.fillPath.cubicTo(99.39f, -257.67f, 99.14f, -258.22f, 98.12f, -260.2f);
        shape.fillPath.cubicTo(97.11f, -262.19f, 96.82f, -262.72f, 95.73f, -264.67f);
        shape.fillPath.cubicTo(94.65f, -266.61f, 94.35f, -267.14f, 93.19f, -269.05f);
        shape.fillPath.cubicTo(92.04f, -270.95f, 91.72f, -271.47f, 90.48f, -273.32f);
        shape.fillPath.cubicTo(89.24f, -275.17f, 88.88f, -275.66f, 87.56f, -277.45f);
        shape.fillPath.cubicTo(86.23f, -279.24f, 85.87f, -279.73f, 84.46f, -281.46f);
        shape.fillPath.cubicTo(83.06f, -283.18f, 82.66f, -283.65f, 81.17f, -285.3f);
        shape.fillPath.cubicTo(79.67f, -286.95f, 79.25f, -287.39f, 77.67f, -288.96f);
        shape.fillPath.cubicTo(76.09f, -290.52f, 75.65f, -290.96f, 73.98f, -292.42f);
        shape.fillPath.cubicTo(72.3f, -293.89f, 71.82f, -294.26f, 70.05f, -295.62f);
        shape.fillPath.cubicTo(68.29f, -296.97f, 67.8f, -297.34f, 65.95f, -298.58f);
        shape.fillPath.cubicTo(64.1f, -299.82f, 63.59f, -300.17f, 61.66f, -301.26f);
        shape.fillPath.cubicTo(59.72f, -302.35f, 59.17f, -302.63f, 57.14f, -303.54f);
        shape.fillPath.cubicTo(55.11f, -304.44f, 54.55f, -304.76f, 52.43f, -305.37f);
        shape.fillPath.cubicTo(50.3f, -305.99f, 49.67f, -306.19f, 47.47f, -306.33f);
        // Highest part of the outline: the end points reach about y -306.3 here, and the control
        // point at -306.53 is the smallest y in the path.
        shape.fillPath.cubicTo(45.28f, -306.48f, 44.57f, -306.53f, 42.45f, -306.02f);
        shape.fillPath.cubicTo(40.33f, -305.52f, 39.62f, -305.28f, 37.84f, -304.05f);
        shape.fillPath.cubicTo(36.06f, -302.81f, 35.73f, -302.14f, 34.35f, -300.41f);
        shape.fillPath.cubicTo(32.98f, -298.67f, 32.69f, -298.1f, 31.59f, -296.17f);
        shape.fillPath.cubicTo(30.49f, -294.24f, 30.26f, -293.67f, 29.35f, -291.64f);
        shape.fillPath.cubicTo(28.44f, -289.6f, 28.24f, -289.03f, 27.47f, -286.94f);
        shape.fillPath.cubicTo(26.71f, -284.84f, 26.51f, -284.27f, 25.87f, -282.13f);
        shape.fillPath.cubicTo(25.24f, -280.0f, 25.1f, -279.4f, 24.59f, -277.24f);
        shape.fillPath.cubicTo(24.08f, -275.07f, 23.96f, -274.47f, 23.56f, -272.28f);
        shape.fillPath.cubicTo(23.16f, -270.09f, 23.06f, -269.49f, 22.77f, -267.28f);
        shape.fillPath.cubicTo(22.47f, -265.08f, 22.42f, -264.47f, 22.21f, -262.25f);
        shape.fillPath.cubicTo(22.0f, -260.03f, 21.96f, -259.43f, 21.83f, -257.2f);
        shape.fillPath.cubicTo(21.7f, -254.98f, 21.68f, -254.37f, 21.63f, -252.14f);
        // Leftmost part of the outline, with x at 21.58, which is exactly 8.0 inside bounds[0].
        shape.fillPath.cubicTo(21.58f, -249.92f, 21.58f, -249.31f, 21.58f, -247.08f);
        shape.fillPath.cubicTo(21.59f, -244.86f, 21.59f, -244.25f, 21.65f, -242.02f);
        shape.fillPath.cubicTo(21.72f, -239.79f, 21.75f, -239.19f, 21.87f, -236.96f);
        shape.fillPath.cubicTo(21.99f, -234.74f, 22.02f, -234.13f, 22.18f, -231.91f);
        shape.fillPath.cubicTo(22.34f, -229.69f, 22.39f, -229.08f, 22.59f, -226.86f);
        shape.fillPath.cubicTo(22.79f, -224.65f, 22.85f, -224.04f, 23.08f, -221.83f);
        shape.fillPath.cubicTo(23.31f, -219.61f, 23.37f, -219.0f, 23.62f, -216.79f);
        shape.fillPath.cubicTo(23.88f, -214.58f, 23.95f, -213.98f, 24.25f, -211.77f);
        shape.fillPath.cubicTo(24.54f, -209.56f, 24.62f, -208.96f, 24.96f, -206.76f);
        shape.fillPath.cubicTo(25.31f, -204.56f, 25.39f, -203.95f, 25.82f, -201.77f);
        shape.fillPath.cubicTo(26.25f, -199.58f, 26.39f, -198.99f, 26.9f, -196.82f);
        shape.fillPath.cubicTo(27.41f, -194.66f, 27.57f, -194.07f, 28.16f, -191.92f);
        shape.fillPath.cubicTo(28.75f, -189.77f, 28.92f, -189.19f, 29.57f, -187.06f);
        shape.fillPath.cubicTo(30.22f, -184.93f, 30.41f, -184.35f, 31.1f, -182.23f);
        shape.fillPath.cubicTo(31.79f, -180.11f, 31.98f, -179.54f, 32.7f, -177.43f);
        shape.fillPath.cubicTo(33.42f, -175.32f, 33.62f, -174.75f, 34.38f, -172.65f);
        shape.fillPath.cubicTo(35.13f, -170.56f, 35.33f, -169.98f, 36.12f, -167.9f);
        shape.fillPath.cubicTo(36.9f, -165.81f, 37.12f, -165.25f, 37.94f, -163.18f);
        shape.fillPath.cubicTo(38.77f, -161.11f, 39.01f, -160.55f, 39.88f, -158.5f);
        shape.fillPath.cubicTo(40.74f, -156.45f, 40.99f, -155.89f, 41.89f, -153.85f);
        shape.fillPath.cubicTo(42.78f, -151.81f, 43.03f, -151.26f, 43.94f, -149.22f);
        shape.fillPath.cubicTo(44.85f, -147.19f, 45.1f, -146.64f, 46.01f, -144.6f);
        shape.fillPath.cubicTo(46.92f, -142.57f, 47.18f, -142.02f, 48.07f, -139.98f);
        shape.fillPath.cubicTo(48.95f, -137.94f, 49.21f, -137.38f, 50.03f, -135.31f);
        shape.fillPath.cubicTo(50.85f, -133.24f, 51.08f, -132.68f, 51.8f, -130.57f);
        shape.fillPath.cubicTo(52.52f, -128.46f, 52.69f, -127.88f, 53.3f, -125.74f);
        shape.fillPath.cubicTo(53.91f, -123.6f, 54.04f, -123.0f, 54.58f, -120.84f);
        shape.fillPath.cubicTo(55.13f, -118.68f, 55.28f, -118.09f, 55.77f, -115.92f);
        shape.fillPath.cubicTo(56.27f, -113.75f, 56.4f, -113.15f, 56.81f, -110.96f);
        shape.fillPath.cubicTo(57.22f, -108.78f, 57.31f, -108.17f, 57.66f, -105.97f);
        shape.fillPath.cubicTo(58.01f, -103.77f, 58.06f, -103.17f, 58.4f, -100.97f);
        shape.fillPath.cubicTo(58.74f, -98.76f, 58.78f, -98.15f, 59.22f, -95.97f);
        shape.fillPath.cubicTo(59.65f, -93.79f, 59.76f, -93.18f, 60.39f, -91.05f);
        shape.fillPath.cubicTo(61.01f, -88.92f, 61.16f, -88.3f, 62.06f, -86.27f);
        shape.fillPath.cubicTo(62.95f, -84.25f, 63.12f, -83.56f, 64.46f, -81.84f);
        shape.fillPath.cubicTo(65.8f, -80.12f, 66.25f, -79.28f, 68.15f, -78.48f);
        // Lowest part of the outline: the control points reach y -77.67 here, about 7.5 inside
        // bounds[3].
        shape.fillPath.cubicTo(70.06f, -77.67f, 70.95f, -77.99f, 73.13f, -78.17f);
        shape.fillPath.cubicTo(75.3f, -78.36f, 75.9f, -78.74f, 78.05f, -79.31f);
        shape.fillPath.cubicTo(80.2f, -79.88f, 80.77f, -80.11f, 82.9f, -80.77f);
        shape.fillPath.cubicTo(85.03f, -81.43f, 85.6f, -81.62f, 87.72f, -82.31f);
        shape.fillPath.cubicTo(89.84f, -83.0f, 90.42f, -83.19f, 92.53f, -83.91f);
        shape.fillPath.cubicTo(94.64f, -84.62f, 95.21f, -84.82f, 97.31f, -85.56f);
        shape.fillPath.cubicTo(99.41f, -86.3f, 99.98f, -86.51f, 102.07f, -87.29f);
        shape.fillPath.cubicTo(104.16f, -88.06f, 104.73f, -88.27f, 106.81f, -89.07f);
        shape.fillPath.cubicTo(108.89f, -89.87f, 109.45f, -90.09f, 111.52f, -90.93f);
        shape.fillPath.cubicTo(113.58f, -91.77f, 114.16f, -91.96f, 116.19f, -92.87f);
        shape.fillPath.cubicTo(118.22f, -93.79f, 118.87f, -93.91f, 120.74f, -95.08f);
        shape.fillPath.cubicTo(122.61f, -96.25f, 123.26f, -96.57f, 124.69f, -98.19f);
        shape.fillPath.cubicTo(126.13f, -99.82f, 126.52f, -100.44f, 127.28f, -102.47f);
        shape.fillPath.cubicTo(128.04f, -104.51f, 127.94f, -105.23f, 128.16f, -107.44f);
        // The control point x of 128.39 is the largest x in the path, about 7.9 inside bounds[2].
        shape.fillPath.cubicTo(128.39f, -109.64f, 128.29f, -110.27f, 128.29f, -112.49f);
        // This last segment ends exactly on the moveTo point, so the contour returns to its start
        // before close() is called.
        shape.fillPath.cubicTo(128.28f, -114.72f, 128.17f, -116.44f, 128.14f, -117.55f);
        // Because the last cubic already ends at the start point, close() adds no visible edge. A
        // fill would enclose the same area even without it. What close() changes is stroking: the
        // meeting point gets a line join instead of two end caps.
        shape.fillPath.close();
        // This is a separate Path object, not a reference to fillPath, so closing fillPath has no
        // effect on it. Its segments repeat the fill outline one for one. An edit to either list
        // must be copied to the other, or the stroke will drift off the filled area.
        shape.strokePath = new Path();
        shape.strokePath.moveTo(128.14f, -117.55f);
        shape.strokePath.cubicTo(128.07f, -118.67f, 127.98f, -120.38f, 127.84f, -122.61f);
        shape.strokePath.cubicTo(127.7f, -124.83f, 127.66f, -125.44f, 127.5f, -127.66f);
        shape.strokePath.cubicTo(127.34f, -129.88f, 127.29f, -130.49f, 127.11f, -132.71f);
        shape.strokePath.cubicTo(126.93f, -134.93f, 126.88f, -135.53f, 126.68f, -137.75f);
        shape.strokePath.cubicTo(126.48f, -139.97f, 126.42f, -140.57f, 126.21f, -142.79f);
        shape.strokePath.cubicTo(125.99f, -145.01f, 125.92f, -145.61f, 125.69f, -147.83f);
        shape.strokePath.cubicTo(125.45f, -150.04f, 125.38f, -150.65f, 125.13f, -152.86f);
        shape.strokePath.cubicTo(124.87f, -155.07f, 124.8f, -155.68f, 124.53f, -157.89f);
        shape.strokePath.cubicTo(124.26f, -160.1f, 124.18f, -160.7f, 123.89f, -162.91f);
        shape.strokePath.cubicTo(123.6f, -165.12f, 123.52f, -165.72f, 123.22f, -167.93f);
        shape.strokePath.cubicTo(122.92f, -170.13f, 122.83f, -170.73f, 122.52f, -172.94f);
        shape.strokePath.cubicTo(122.21f, -175.14f, 122.12f, -175.75f, 121.79f, -177.95f);
        shape.strokePath.cubicTo(121.47f, -180.15f, 121.38f, -180.75f, 121.05f, -182.96f);
        shape.strokePath.cubicTo(120.72f, -185.16f, 120.63f, -185.76f, 120.28f, -187.96f);
        shape.strokePath.cubicTo(119.94f, -190.16f, 119.84f, -190.76f, 119.48f, -192.96f);
        shape.strokePath.cubicTo(119.12f, -195.16f, 119.03f, -195.76f, 118.64f, -197.95f);
        shape.strokePath.cubicTo(118.25f, -200.14f, 118.13f, -200.74f, 117.71f, -202.93f);
        shape.strokePath.cubicTo(117.29f, -205.12f, 117.17f, -205.71f, 116.71f, -207.89f);
        shape.strokePath.cubicTo(116.25f, -210.07f, 116.11f, -210.66f, 115.61f, -212.83f);
        shape.strokePath.cubicTo(115.1f, -215.0f, 114.96f, -215.59f, 114.42f, -217.75f);
        shape.strokePath.cubicTo(113.87f, -219.91f, 113.73f, -220.5f, 113.13f, -222.65f);
        shape.strokePath.cubicTo(112.52f, -224.79f, 112.35f, -225.37f, 111.68f, -227.5f);
        shape.strokePath.cubicTo(111.01f, -229.62f, 110.81f, -230.2f, 110.07f, -232.3f);
        shape.strokePath.cubicTo(109.34f, -234.4f, 109.13f, -234.97f, 108.33f, -237.05f);
        shape.strokePath.cubicTo(107.54f, -239.13f, 107.31f, -239.7f, 106.47f, -241.76f);
        shape.strokePath.cubicTo(105.63f, -243.82f, 105.39f, -244.38f, 104.52f, -246.43f);
        shape.strokePath.cubicTo(103.64f, -248.48f, 103.4f, -249.04f, 102.48f, -251.07f);
        shape.strokePath.cubicTo(101.56f, -253.1f, 101.31f, -253.65f, 100.35f, -255.66f);
        shape.strokePath.cubicTo(99.39f, -257.67f, 99.14f, -258.22f, 98.12f, -260.2f);
        shape.strokePath.cubicTo(97.11f, -262.19f, 96.82f, -262.72f, 95.73f, -264.67f);
        shape.strokePath.cubicTo(94.65f, -266.61f, 94.35f, -267.14f, 93.19f, -269.05f);
        shape.strokePath.cubicTo(92.04f, -270.95f, 91.72f, -271.47f, 90.48f, -273.32f);
        shape.strokePath.cubicTo(89.24f, -275.17f, 88.88f, -275.66f, 87.56f, -277.45f);
        shape.strokePath.cubicTo(86.23f, -279.24f, 85.87f, -279.73f, 84.46f, -281.46f);
        shape.strokePath.cubicTo(83.06f, -283.18f, 82.66f, -283.65f, 81.17f, -285.3f);
        shape.strokePath.cubicTo(79.67f, -286.95f, 79.25f, -287.39f, 77.67f, -288.96f);
        shape.strokePath.cubicTo(76.09f, -290.52f, 75.65f, -290.96f, 73.98f, -292.42f);
        shape.strokePath.cubicTo(72.3f, -293.89f, 71.82f, -294.26f, 70.05f, -295.62f);
        shape.strokePath.cubicTo(68.29f, -296.97f, 67.8f, -297.34f, 65.95f, -298.58f);
        shape.strokePath.cubicTo(64.1f, -299.82f, 63.59f, -300.17f, 61.66f, -301.26f);
        shape.strokePath.cubicTo(59.72f, -302.35f, 59.17f, -302.63f, 57.14f, -303.54f);
        shape.strokePath.cubicTo(55.11f, -304.44f, 54.55f, -304.76f, 52.43f, -305.37f);
        shape.strokePath.cubicTo(50.3f, -305.99f, 49.67f, -306.19f, 47.47f, -306.33f);
        shape.strokePath.cubicTo(45.28f, -306.48f, 44.57f, -306.53f, 42.45f, -306.02f);
        shape.strokePath.cubicTo(40.33f, -305.52f, 39.62f, -305.28f, 37.84f, -304.05f);
        shape.strokePath.cubicTo(36.06f, -302.81f, 35.73f, -302.14f, 34.35f, -300.41f);
        shape.strokePath.cubicTo(32.98f, -298.67f, 32.69f, -298.1f, 31.59f, -296.17f);
        shape.strokePath.cubicTo(30.49f, -294.24f, 30.26f, -293.67f, 29.35f, -291.64f);
        shape.strokePath.cubicTo(28.44f, -289.6f, 28.24f, -289.03f, 27.47f, -286.94f);
        shape.strokePath.cubicTo(26.71f, -284.84f, 26.51f, -284.27f, 25.87f, -282.13f);
        shape.strokePath.cubicTo(25.24f, -280.0f, 25.1f, -279.4f, 24.59f, -277.24f);
        shape.strokePath.cubicTo(24.08f, -275.07f, 23.96f, -274.47f, 23.56f, -272.28f);
        shape.strokePath.cubicTo(23.16f, -270.09f, 23.06f, -269.49f, 22.77f, -267.28f);
        shape.strokePath.cubicTo(22.47f, -265.08f, 22.42f, -264.47f, 22.21f, -262.25f);
        shape.strokePath.cubicTo(22.0f, -260.03f, 21.96f, -259.43f, 21.83f, -257.2f);
        shape.strokePath.cubicTo(21.7f, -254.98f, 21.68f, -254.37f, 21.63f, -252.14f);
        shape.strokePath.cubicTo(21.58f, -249.92f, 21.58f, -249.31f, 21.58f, -247.08f);
        shape.strokePath.cubicTo(21.59f, -244.86f, 21.59f, -244.25f, 21.65f, -242.02f);
        shape.strokePath.cubicTo(21.72f, -239.79f, 21.75f, -239.19f, 21.87f, -236.96f);
        shape.strokePath.cubicTo(21.99f, -234.74f, 22.02f, -234.13f, 22.18f, -231.91f);
        shape.strokePath.cubicTo(22.34f, -229.69f, 22.39f, -229.08f, 22.59f, -226.86f);
        shape.strokePath.cubicTo(22.79f, -224.65f, 22.85f, -224.04f, 23.08f, -221.83f);
        shape.strokePath.cubicTo(23.31f, -219.61f, 23.37f, -219.0f, 23.62f, -216.79f);
        shape.strokePath.cubicTo(23.88f, -214.58f, 23.95f, -213.98f, 24.25f, -211.77f);
        shape.strokePath.cubicTo(24.54f, -209.56f, 24.62f, -208.96f, 24.96f, -206.76f);
        shape.strokePath.cubicTo(25.31f, -204.56f, 25.39f, -203.95f, 25.82f, -201.77f);
        shape.strokePath.cubicTo(26.25f, -199.58f, 26.39f, -198.99f, 26.9f, -196.82f);
        shape.strokePath.cubicTo(27.41f, -194.66f, 27.57f, -194.07f, 28.16f, -191.92f);
        shape.strokePath.cubicTo(28.75f, -189.77f, 28.92f, -189.19f, 29.57f, -187.06f);
        shape.strokePath.cubicTo(30.22f, -184.93f, 30.41f, -184.35f, 31.1f, -182.23f);
        shape.strokePath.cubicTo(31.79f, -180.11f, 31.98f, -179.54f, 32.7f, -177.43f);
        shape.strokePath.cubicTo(33.42f, -175.32f, 33.62f, -174.75f, 34.38f, -172.65f);
        shape.strokePath.cubicTo(35.13f, -170.56f, 35.33f, -169.98f, 36.12f, -167.9f);
        shape.strokePath.cubicTo(36.9f, -165.81f, 37.12f, -165.25f, 37.94f, -163.18f);
        shape.strokePath.cubicTo(38.77f, -161.11f, 39.01f, -160.55f, 39.88f, -158.5f);
        shape.strokePath.cubicTo(40.74f, -156.45f, 40.99f, -155.89f, 41.89f, -153.85f);
        shape.strokePath.cubicTo(42.78f, -151.81f, 43.03f, -151.26f, 43.94f, -149.22f);
        shape.strokePath.cubicTo(44.85f, -147.19f, 45.1f, -146.64f, 46.01f, -144.6f);
        shape.strokePath.cubicTo(46.92f, -142.57f, 47.18f, -142.02f, 48.07f, -139.98f);
        shape.strokePath.cubicTo(48.95f, -137.94f, 49.21f, -137.38f, 50.03f, -135.31f);
        shape.strokePath.cubicTo(50.85f, -133.24f, 51.08f, -132.68f, 51.8f, -130.57f);
        shape.strokePath.cubicTo(52.52f, -128.46f, 52.69f, -127.88f, 53.3f, -125.74f);
        shape.strokePath.cubicTo(53.91f, -123.6f, 54.04f, -123.0f, 54.58f, -120.84f);
        shape.strokePath.cubicTo(55.13f, -118.68f, 55.28f, -118.09f, 55.77f, -115.92f);
        shape.strokePath.cubicTo(56.27f, -113.75f, 56.4f, -113.15f, 56.81f, -110.96f);
        shape.strokePath.cubicTo(57.22f, -108.78f, 57.31f, -108.17f, 57.66f, -105.97f);
        shape.strokePath.cubicTo(58.01f, -103.77f, 58.06f, -103.17f, 58.4f, -100.97f);
        shape.strokePath.cubicTo(58.74f, -98.76f, 58.78f, -98.15f, 59.22f, -95.97f);
        shape.strokePath.cubicTo(59.65f, -93.79f, 59.76f, -93.18f, 60.39f, -91.05f);
        shape.strokePath.cubicTo(61.01f, -88.92f, 61.16f, -88.3f, 62.06f, -86.27f);
        shape.strokePath.cubicTo(62.95f, -84.25f, 63.12f, -83.56f, 64.46f, -81.84f);
        shape.strokePath.cubicTo(65.8f, -80.12f, 66.25f, -79.28f, 68.15f, -78.48f);
        shape.strokePath.cubicTo(70.06f, -77.67f, 70.95f, -77.99f, 73.13f, -78.17f);
        shape.strokePath.cubicTo(75.3f, -78.36f, 75.9f, -78.74f, 78.05f, -79.31f);
        shape.strokePath.cubicTo(80.2f, -79.88f, 80.77f, -80.11f, 82.9f, -80.77f);
        shape.strokePath.cubicTo(85.03f, -81.43f, 85.6f, -81.62f, 87.72f, -82.31f);
        shape.strokePath.cubicTo(89.84f, -83.0f, 90.42f, -83.19f, 92.53f, -83.91f);
        shape.strokePath.cubicTo(94.64f, -84.62f, 95.21f, -84.82f, 97.31f, -85.56f);
        shape.strokePath.cubicTo(99.41f, -86.3f, 99.98f, -86.51f, 102.07f, -87.29f);
        shape.strokePath.cubicTo(104.16f, -88.06f, 104.73f, -88.27f, 106.81f, -89.07f);
        shape.strokePath.cubicTo(108.89f, -89.87f, 109.45f, -90.09f, 111.52f, -90.93f);
        shape.strokePath.cubicTo(113.58f, -91.77f, 114.16f, -91.96f, 116.19f, -92.87f);
        shape.strokePath.cubicTo(118.22f, -93.79f, 118.87f, -93.91f, 120.74f, -95.08f);
        shape.strokePath.cubicTo(122.61f, -96.25f, 123.26f, -96.57f, 124.69f, -98.19f);
        shape.strokePath.cubicTo(126.13f, -99.82f, 126.52f, -100.44f, 127.28f, -102.47f);
        shape.strokePath.cubicTo(128.04f, -104.51f, 127.94f, -105.23f, 128.16f, -107.44f);
        shape.strokePath.cubicTo(128.39f, -109.64f, 128.29f, -110.27f, 128.29f, -112.49f);
        // The path is deliberately left without close(). It still traces a full loop, because this
        // segment ends on the start point, but a stroke draws end caps at that shared point rather
        // than a join.
        shape.strokePath.cubicTo(128.28f, -114.72f, 128.17f, -116.44f, 128.14f, -117.55f);
        // Both paths are populated before returning. Shape fields not assigned above keep whatever
        // defaults Shape gives them.
        return shape;
    }
}
