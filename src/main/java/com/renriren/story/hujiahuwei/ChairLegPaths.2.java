package com.renriren.story.hujiahuwei;

import android.graphics.Path;

// Builds the head shape: a name, slot, anchor point, bounds, a closed fill path and an open stroke path.
final class ChairLegPaths {

    /**
     * Every call builds a new ShapeData with new Path objects, so one caller's changes to its
     * paths do not reach the result of a later call. The contour runs right along the lower edge
     * near y 69, then up the right side, left across the top near y -127 and back down the left
     * side. Android's y axis points down, so larger y values are lower on screen.
     */
    private static DanceSource.ShapeData createHeadShape() {
        DanceSource.ShapeData shape = new DanceSource.ShapeData();
        shape.name = "HEAD";
        shape.slot = -14275;
        // The anchor is the centre of the bounds below. (36.119846 + 274.01038) / 2 = 155.06511
        // and (-135.11798 + 77.21667) / 2 = -28.950655, so changing any bound means recomputing
        // both anchor values.
        shape.anchorX = 155.06511f;
        shape.anchorY = -28.950655f;
        // The bounds hold min x, min y, max x, max y. They leave about 7.9 units around the path
        // points on every side. The points span x 43.93 to 266.10 and y -127.21 to 69.30, giving
        // margins such as 43.93 - 36.12 = 7.81 and 274.01 - 266.10 = 7.91. A point moved past
        // those limits ends up outside the bounds.
        shape.bounds[0] = 36.119846f;
        shape.bounds[1] = -135.11798f;
        shape.bounds[2] = 274.01038f;
        shape.bounds[3] = 77.21667f;

        shape.fillPath = new Path();
        shape.fillPath.moveTo(52.37f, 8.84f);
        // Each cubicTo starts where the previous one ended, so moving an end point also moves the
        // start of the next segment. Joints stay smooth because the two control points around a
        // shared end point lie on a line through it. At (55.78, 13.88), the incoming control
        // (54.25, 11.67) and the outgoing control (57.30, 16.09) each sit about (1.5, 2.2) away,
        // in opposite directions. Moving an end point without its two neighbouring control points
        // breaks that line and leaves a corner.
        shape.fillPath.cubicTo(53.12f, 9.95f, 54.25f, 11.67f, 55.78f, 13.88f);
        shape.fillPath.cubicTo(57.30f, 16.09f, 57.73f, 16.67f, 59.28f, 18.86f);
        shape.fillPath.cubicTo(60.83f, 21.05f, 61.24f, 21.66f, 62.82f, 23.83f);
        shape.fillPath.cubicTo(64.41f, 25.99f, 64.75f, 26.65f, 66.50f, 28.70f);
        shape.fillPath.cubicTo(68.25f, 30.75f, 68.90f, 31.15f, 70.78f, 33.15f);
        shape.fillPath.cubicTo(72.65f, 35.14f, 73.04f, 35.89f, 75.03f, 37.77f);
        shape.fillPath.cubicTo(77.01f, 39.65f, 77.62f, 40.08f, 79.78f, 41.69f);
        shape.fillPath.cubicTo(81.95f, 43.29f, 82.58f, 43.68f, 84.87f, 45.07f);
        shape.fillPath.cubicTo(87.16f, 46.46f, 87.85f, 46.71f, 90.19f, 48.02f);
        shape.fillPath.cubicTo(92.53f, 49.32f, 93.17f, 49.69f, 95.50f, 51.01f);
        shape.fillPath.cubicTo(97.83f, 52.33f, 98.44f, 52.72f, 100.78f, 54.03f);
        shape.fillPath.cubicTo(103.12f, 55.33f, 103.75f, 55.71f, 106.13f, 56.94f);
        shape.fillPath.cubicTo(108.51f, 58.17f, 109.12f, 58.59f, 111.60f, 59.64f);
        shape.fillPath.cubicTo(114.07f, 60.68f, 114.74f, 61.05f, 117.39f, 61.70f);
        shape.fillPath.cubicTo(120.04f, 62.34f, 120.95f, 62.04f, 123.65f, 62.56f);
        shape.fillPath.cubicTo(126.35f, 63.08f, 127.03f, 63.41f, 129.68f, 64.05f);
        shape.fillPath.cubicTo(132.34f, 64.69f, 133.07f, 64.80f, 135.71f, 65.48f);
        shape.fillPath.cubicTo(138.34f, 66.16f, 139.03f, 66.53f, 141.67f, 67.14f);
        shape.fillPath.cubicTo(144.32f, 67.76f, 145.05f, 67.91f, 147.72f, 68.27f);
        shape.fillPath.cubicTo(150.38f, 68.64f, 151.12f, 68.58f, 153.80f, 68.78f);
        shape.fillPath.cubicTo(156.47f, 68.99f, 157.21f, 69.14f, 159.88f, 69.22f);
        shape.fillPath.cubicTo(162.56f, 69.29f, 163.30f, 69.30f, 165.96f, 69.14f);
        shape.fillPath.cubicTo(168.63f, 68.98f, 169.35f, 68.79f, 172.00f, 68.49f);
        shape.fillPath.cubicTo(174.66f, 68.18f, 175.38f, 68.01f, 178.04f, 67.76f);
        shape.fillPath.cubicTo(180.71f, 67.50f, 181.45f, 67.39f, 184.12f, 67.33f);
        shape.fillPath.cubicTo(186.80f, 67.27f, 187.54f, 67.31f, 190.20f, 67.47f);
        shape.fillPath.cubicTo(192.87f, 67.62f, 193.57f, 67.85f, 196.23f, 68.03f);
        shape.fillPath.cubicTo(198.89f, 68.21f, 199.61f, 68.34f, 202.28f, 68.29f);
        shape.fillPath.cubicTo(204.95f, 68.25f, 205.71f, 68.27f, 208.37f, 67.84f);
        shape.fillPath.cubicTo(211.04f, 67.40f, 211.78f, 67.20f, 214.40f, 66.31f);
        shape.fillPath.cubicTo(217.02f, 65.41f, 217.75f, 64.84f, 220.28f, 63.77f);
        shape.fillPath.cubicTo(222.81f, 62.70f, 223.49f, 62.61f, 225.90f, 61.45f);
        shape.fillPath.cubicTo(228.31f, 60.29f, 228.95f, 59.91f, 231.23f, 58.51f);
        shape.fillPath.cubicTo(233.51f, 57.10f, 234.04f, 56.57f, 236.27f, 55.08f);
        shape.fillPath.cubicTo(238.49f, 53.59f, 238.97f, 52.94f, 241.34f, 51.72f);
        shape.fillPath.cubicTo(243.71f, 50.51f, 244.49f, 50.40f, 247.02f, 49.56f);
        shape.fillPath.cubicTo(249.56f, 48.71f, 250.45f, 48.97f, 252.87f, 47.90f);
        shape.fillPath.cubicTo(255.29f, 46.83f, 256.05f, 46.45f, 258.01f, 44.70f);
        shape.fillPath.cubicTo(259.96f, 42.94f, 260.40f, 42.21f, 261.74f, 39.93f);
        shape.fillPath.cubicTo(263.09f, 37.65f, 263.31f, 36.88f, 264.12f, 34.34f);
        shape.fillPath.cubicTo(264.93f, 31.81f, 265.01f, 31.04f, 265.42f, 28.40f);
        shape.fillPath.cubicTo(265.84f, 25.76f, 265.93f, 25.02f, 266.01f, 22.35f);
        shape.fillPath.cubicTo(266.10f, 19.68f, 266.07f, 18.92f, 265.81f, 16.27f);
        shape.fillPath.cubicTo(265.55f, 13.61f, 265.42f, 12.87f, 264.83f, 10.26f);
        shape.fillPath.cubicTo(264.23f, 7.66f, 263.86f, 6.99f, 263.10f, 4.42f);
        shape.fillPath.cubicTo(262.35f, 1.85f, 262.07f, 1.17f, 261.41f, -1.43f);
        shape.fillPath.cubicTo(260.76f, -4.02f, 260.75f, -4.77f, 260.13f, -7.38f);
        shape.fillPath.cubicTo(259.50f, -9.99f, 259.41f, -10.72f, 258.59f, -13.27f);
        shape.fillPath.cubicTo(257.78f, -15.82f, 257.46f, -16.50f, 256.42f, -18.96f);
        shape.fillPath.cubicTo(255.38f, -21.42f, 255.05f, -22.07f, 253.85f, -24.46f);
        shape.fillPath.cubicTo(252.66f, -26.85f, 252.14f, -27.41f, 251.00f, -29.82f);
        shape.fillPath.cubicTo(249.85f, -32.23f, 249.50f, -32.90f, 248.64f, -35.43f);
        shape.fillPath.cubicTo(247.78f, -37.96f, 247.72f, -38.71f, 247.09f, -41.31f);
        shape.fillPath.cubicTo(246.45f, -43.92f, 246.44f, -44.66f, 245.77f, -47.25f);
        shape.fillPath.cubicTo(245.10f, -49.84f, 244.92f, -50.56f, 244.05f, -53.09f);
        shape.fillPath.cubicTo(243.18f, -55.62f, 242.63f, -56.16f, 241.83f, -58.76f);
        shape.fillPath.cubicTo(241.03f, -61.36f, 241.17f, -62.28f, 240.42f, -64.92f);
        shape.fillPath.cubicTo(239.66f, -67.56f, 239.42f, -68.26f, 238.40f, -70.76f);
        shape.fillPath.cubicTo(237.38f, -73.25f, 237.08f, -73.93f, 235.77f, -76.26f);
        shape.fillPath.cubicTo(234.46f, -78.60f, 234.08f, -79.24f, 232.45f, -81.37f);
        shape.fillPath.cubicTo(230.81f, -83.51f, 230.31f, -84.07f, 228.33f, -85.98f);
        shape.fillPath.cubicTo(226.35f, -87.89f, 225.45f, -88.19f, 223.45f, -90.05f);
        shape.fillPath.cubicTo(221.44f, -91.90f, 221.12f, -92.55f, 219.21f, -94.42f);
        shape.fillPath.cubicTo(217.30f, -96.29f, 216.74f, -96.78f, 214.75f, -98.56f);
        shape.fillPath.cubicTo(212.75f, -100.35f, 212.18f, -100.81f, 210.13f, -102.53f);
        shape.fillPath.cubicTo(208.07f, -104.25f, 207.53f, -104.75f, 205.40f, -106.37f);
        shape.fillPath.cubicTo(203.27f, -107.99f, 202.68f, -108.44f, 200.44f, -109.91f);
        shape.fillPath.cubicTo(198.20f, -111.37f, 197.53f, -111.69f, 195.21f, -113.02f);
        shape.fillPath.cubicTo(192.88f, -114.35f, 192.23f, -114.67f, 189.87f, -115.96f);
        shape.fillPath.cubicTo(187.52f, -117.24f, 186.93f, -117.70f, 184.52f, -118.86f);
        shape.fillPath.cubicTo(182.11f, -120.03f, 181.43f, -120.33f, 178.92f, -121.24f);
        shape.fillPath.cubicTo(176.41f, -122.16f, 175.67f, -122.27f, 173.10f, -123.03f);
        shape.fillPath.cubicTo(170.53f, -123.80f, 169.84f, -124.05f, 167.25f, -124.72f);
        shape.fillPath.cubicTo(164.66f, -125.39f, 163.95f, -125.62f, 161.32f, -126.08f);
        shape.fillPath.cubicTo(158.68f, -126.54f, 157.94f, -126.69f, 155.28f, -126.82f);
        shape.fillPath.cubicTo(152.61f, -126.95f, 152.03f, -126.60f, 149.20f, -126.67f);
        shape.fillPath.cubicTo(146.37f, -126.73f, 145.30f, -127.21f, 142.42f, -127.12f);
        shape.fillPath.cubicTo(139.54f, -127.03f, 138.84f, -126.74f, 136.11f, -126.26f);
        shape.fillPath.cubicTo(133.38f, -125.78f, 132.67f, -125.58f, 130.01f, -124.93f);
        shape.fillPath.cubicTo(127.36f, -124.29f, 126.65f, -124.08f, 124.04f, -123.34f);
        shape.fillPath.cubicTo(121.43f, -122.59f, 120.72f, -122.38f, 118.15f, -121.55f);
        shape.fillPath.cubicTo(115.58f, -120.71f, 114.89f, -120.47f, 112.36f, -119.54f);
        shape.fillPath.cubicTo(109.84f, -118.61f, 109.15f, -118.35f, 106.68f, -117.32f);
        shape.fillPath.cubicTo(104.20f, -116.29f, 103.52f, -116.01f, 101.10f, -114.88f);
        shape.fillPath.cubicTo(98.67f, -113.74f, 98.01f, -113.42f, 95.64f, -112.16f);
        shape.fillPath.cubicTo(93.27f, -110.90f, 92.64f, -110.54f, 90.32f, -109.16f);
        shape.fillPath.cubicTo(88.01f, -107.77f, 87.39f, -107.38f, 85.14f, -105.87f);
        shape.fillPath.cubicTo(82.88f, -104.36f, 82.27f, -103.95f, 80.08f, -102.31f);
        shape.fillPath.cubicTo(77.89f, -100.67f, 77.26f, -100.28f, 75.17f, -98.43f);
        shape.fillPath.cubicTo(73.09f, -96.57f, 72.46f, -96.14f, 70.61f, -93.87f);
        shape.fillPath.cubicTo(68.77f, -91.59f, 68.56f, -90.30f, 66.78f, -88.08f);
        shape.fillPath.cubicTo(64.99f, -85.85f, 64.19f, -85.81f, 62.50f, -83.76f);
        shape.fillPath.cubicTo(60.81f, -81.70f, 60.36f, -81.06f, 59.09f, -78.72f);
        shape.fillPath.cubicTo(57.82f, -76.38f, 57.73f, -75.60f, 56.72f, -73.12f);
        shape.fillPath.cubicTo(55.72f, -70.64f, 55.47f, -69.95f, 54.51f, -67.45f);
        shape.fillPath.cubicTo(53.55f, -64.94f, 53.11f, -64.31f, 52.37f, -61.75f);
        shape.fillPath.cubicTo(51.63f, -59.18f, 51.66f, -58.41f, 51.16f, -55.78f);
        shape.fillPath.cubicTo(50.66f, -53.15f, 50.68f, -52.40f, 50.09f, -49.79f);
        shape.fillPath.cubicTo(49.50f, -47.18f, 49.17f, -46.51f, 48.47f, -43.92f);
        shape.fillPath.cubicTo(47.77f, -41.33f, 47.52f, -40.64f, 46.92f, -38.03f);
        shape.fillPath.cubicTo(46.32f, -35.42f, 46.22f, -34.69f, 45.76f, -32.05f);
        shape.fillPath.cubicTo(45.30f, -29.41f, 45.17f, -28.69f, 44.81f, -26.04f);
        shape.fillPath.cubicTo(44.45f, -23.38f, 44.28f, -22.66f, 44.13f, -19.99f);
        shape.fillPath.cubicTo(43.98f, -17.32f, 43.93f, -16.56f, 44.12f, -13.90f);
        shape.fillPath.cubicTo(44.31f, -11.24f, 44.45f, -10.53f, 44.99f, -7.89f);
        shape.fillPath.cubicTo(45.53f, -5.24f, 45.64f, -4.42f, 46.57f, -1.88f);
        shape.fillPath.cubicTo(47.50f, 0.65f, 47.93f, 1.27f, 49.21f, 3.63f);
        // This last segment returns to the moveTo point, so the close() that follows adds only a
        // zero-length edge. The fill boundary is made of the curves alone.
        shape.fillPath.cubicTo(50.48f, 5.99f, 51.67f, 7.69f, 52.37f, 8.84f);
        shape.fillPath.close();

        // The stroke path repeats every fill point exactly and differs only in leaving out
        // close(). Any edit to one contour has to be copied to the other, or the outline no longer
        // traces the edge of the fill.
        shape.strokePath = new Path();
        shape.strokePath.moveTo(52.37f, 8.84f);
        shape.strokePath.cubicTo(53.12f, 9.95f, 54.25f, 11.67f, 55.78f, 13.88f);
        shape.strokePath.cubicTo(57.30f, 16.09f, 57.73f, 16.67f, 59.28f, 18.86f);
        shape.strokePath.cubicTo(60.83f, 21.05f, 61.24f, 21.66f, 62.82f, 23.83f);
        shape.strokePath.cubicTo(64.41f, 25.99f, 64.75f, 26.65f, 66.50f, 28.70f);
        shape.strokePath.cubicTo(68.25f, 30.75f, 68.90f, 31.15f, 70.78f, 33.15f);
        shape.strokePath.cubicTo(72.65f, 35.14f, 73.04f, 35.89f, 75.03f, 37.77f);
        shape.strokePath.cubicTo(77.01f, 39.65f, 77.62f, 40.08f, 79.78f, 41.69f);
        shape.strokePath.cubicTo(81.95f, 43.29f, 82.58f, 43.68f, 84.87f, 45.07f);
        shape.strokePath.cubicTo(87.16f, 46.46f, 87.85f, 46.71f, 90.19f, 48.02f);
        shape.strokePath.cubicTo(92.53f, 49.32f, 93.17f, 49.69f, 95.50f, 51.01f);
        shape.strokePath.cubicTo(97.83f, 52.33f, 98.44f, 52.72f, 100.78f, 54.03f);
        shape.strokePath.cubicTo(103.12f, 55.33f, 103.75f, 55.71f, 106.13f, 56.94f);
        shape.strokePath.cubicTo(108.51f, 58.17f, 109.12f, 58.59f, 111.60f, 59.64f);
        shape.strokePath.cubicTo(114.07f, 60.68f, 114.74f, 61.05f, 117.39f, 61.70f);
        shape.strokePath.cubicTo(120.04f, 62.34f, 120.95f, 62.04f, 123.65f, 62.56f);
        shape.strokePath.cubicTo(126.35f, 63.08f, 127.03f, 63.41f, 129.68f, 64.05f);
        shape.strokePath.cubicTo(132.34f, 64.69f, 133.07f, 64.80f, 135.71f, 65.48f);
        shape.strokePath.cubicTo(138.34f, 66.16f, 139.03f, 66.53f, 141.67f, 67.14f);
        shape.strokePath.cubicTo(144.32f, 67.76f, 145.05f, 67.91f, 147.72f, 68.27f);
        shape.strokePath.cubicTo(150.38f, 68.64f, 151.12f, 68.58f, 153.80f, 68.78f);
        shape.strokePath.cubicTo(156.47f, 68.99f, 157.21f, 69.14f, 159.88f, 69.22f);
        shape.strokePath.cubicTo(162.56f, 69.29f, 163.30f, 69.30f, 165.96f, 69.14f);
        shape.strokePath.cubicTo(168.63f, 68.98f, 169.35f, 68.79f, 172.00f, 68.49f);
        shape.strokePath.cubicTo(174.66f, 68.18f, 175.38f, 68.01f, 178.04f, 67.76f);
        shape.strokePath.cubicTo(180.71f, 67.50f, 181.45f, 67.39f, 184.12f, 67.33f);
        shape.strokePath.cubicTo(186.80f, 67.27f, 187.54f, 67.31f, 190.20f, 67.47f);
        shape.strokePath.cubicTo(192.87f, 67.62f, 193.57f, 67.85f, 196.23f, 68.03f);
        shape.strokePath.cubicTo(198.89f, 68.21f, 199.61f, 68.34f, 202.28f, 68.29f);
        shape.strokePath.cubicTo(204.95f, 68.25f, 205.71f, 68.27f, 208.37f, 67.84f);
        shape.strokePath.cubicTo(211.04f, 67.40f, 211.78f, 67.20f, 214.40f, 66.31f);
        shape.strokePath.cubicTo(217.02f, 65.41f, 217.75f, 64.84f, 220.28f, 63.77f);
        shape.strokePath.cubicTo(222.81f, 62.70f, 223.49f, 62.61f, 225.90f, 61.45f);
        shape.strokePath.cubicTo(228.31f, 60.29f, 228.95f, 59.91f, 231.23f, 58.51f);
        shape.strokePath.cubicTo(233.51f, 57.10f, 234.04f, 56.57f, 236.27f, 55.08f);
        shape.strokePath.cubicTo(238.49f, 53.59f, 238.97f, 52.94f, 241.34f, 51.72f);
        shape.strokePath.cubicTo(243.71f, 50.51f, 244.49f, 50.40f, 247.02f, 49.56f);
        shape.strokePath.cubicTo(249.56f, 48.71f, 250.45f, 48.97f, 252.87f, 47.90f);
        shape.strokePath.cubicTo(255.29f, 46.83f, 256.05f, 46.45f, 258.01f, 44.70f);
        shape.strokePath.cubicTo(259.96f, 42.94f, 260.40f, 42.21f, 261.74f, 39.93f);
        shape.strokePath.cubicTo(263.09f, 37.65f, 263.31f, 36.88f, 264.12f, 34.34f);
        shape.strokePath.cubicTo(264.93f, 31.81f, 265.01f, 31.04f, 265.42f, 28.40f);
        shape.strokePath.cubicTo(265.84f, 25.76f, 265.93f, 25.02f, 266.01f, 22.35f);
        shape.strokePath.cubicTo(266.10f, 19.68f, 266.07f, 18.92f, 265.81f, 16.27f);
        shape.strokePath.cubicTo(265.55f, 13.61f, 265.42f, 12.87f, 264.83f, 10.26f);
        shape.strokePath.cubicTo(264.23f, 7.66f, 263.86f, 6.99f, 263.10f, 4.42f);
        shape.strokePath.cubicTo(262.35f, 1.85f, 262.07f, 1.17f, 261.41f, -1.43f);
        shape.strokePath.cubicTo(260.76f, -4.02f, 260.75f, -4.77f, 260.13f, -7.38f);
        shape.strokePath.cubicTo(259.50f, -9.99f, 259.41f, -10.72f, 258.59f, -13.27f);
        shape.strokePath.cubicTo(257.78f, -15.82f, 257.46f, -16.50f, 256.42f, -18.96f);
        shape.strokePath.cubicTo(255.38f, -21.42f, 255.05f, -22.07f, 253.85f, -24.46f);
        shape.strokePath.cubicTo(252.66f, -26.85f, 252.14f, -27.41f, 251.00f, -29.82f);
        shape.strokePath.cubicTo(249.85f, -32.23f, 249.50f, -32.90f, 248.64f, -35.43f);
        shape.strokePath.cubicTo(247.78f, -37.96f, 247.72f, -38.71f, 247.09f, -41.31f);
        shape.strokePath.cubicTo(246.45f, -43.92f, 246.44f, -44.66f, 245.77f, -47.25f);
        shape.strokePath.cubicTo(245.10f, -49.84f, 244.92f, -50.56f, 244.05f, -53.09f);
        shape.strokePath.cubicTo(243.18f, -55.62f, 242.63f, -56.16f, 241.83f, -58.76f);
        shape.strokePath.cubicTo(241.03f, -61.36f, 241.17f, -62.28f, 240.42f, -64.92f);
        shape.strokePath.cubicTo(239.66f, -67.56f, 239.42f, -68.26f, 238.40f, -70.76f);
        shape.strokePath.cubicTo(237.38f, -73.25f, 237.08f, -73.93f, 235.77f, -76.26f);
        shape.strokePath.cubicTo(234.46f, -78.60f, 234.08f, -79.24f, 232.45f, -81.37f);
        shape.strokePath.cubicTo(230.81f, -83.51f, 230.31f, -84.07f, 228.33f, -85.98f);
        shape.strokePath.cubicTo(226.35f, -87.89f, 225.45f, -88.19f, 223.45f, -90.05f);
        shape.strokePath.cubicTo(221.44f, -91.90f, 221.12f, -92.55f, 219.21f, -94.42f);
        shape.strokePath.cubicTo(217.30f, -96.29f, 216.74f, -96.78f, 214.75f, -98.56f);
        shape.strokePath.cubicTo(212.75f, -100.35f, 212.18f, -100.81f, 210.13f, -102.53f);
        shape.strokePath.cubicTo(208.07f, -104.25f, 207.53f, -104.75f, 205.40f, -106.37f);
        shape.strokePath.cubicTo(203.27f, -107.99f, 202.68f, -108.44f, 200.44f, -109.91f);
        shape.strokePath.cubicTo(198.20f, -111.37f, 197.53f, -111.69f, 195.21f, -113.02f);
        shape.strokePath.cubicTo(192.88f, -114.35f, 192.23f, -114.67f, 189.87f, -115.96f);
        shape.strokePath.cubicTo(187.52f, -117.24f, 186.93f, -117.70f, 184.52f, -118.86f);
        shape.strokePath.cubicTo(182.11f, -120.03f, 181.43f, -120.33f, 178.92f, -121.24f);
        shape.strokePath.cubicTo(176.41f, -122.16f, 175.67f, -122.27f, 173.10f, -123.03f);
        shape.strokePath.cubicTo(170.53f, -123.80f, 169.84f, -124.05f, 167.25f, -124.72f);
        shape.strokePath.cubicTo(164.66f, -125.39f, 163.95f, -125.62f, 161.32f, -126.08f);
        shape.strokePath.cubicTo(158.68f, -126.54f, 157.94f, -126.69f, 155.28f, -126.82f);
        shape.strokePath.cubicTo(152.61f, -126.95f, 152.03f, -126.60f, 149.20f, -126.67f);
        shape.strokePath.cubicTo(146.37f, -126.73f, 145.30f, -127.21f, 142.42f, -127.12f);
        shape.strokePath.cubicTo(139.54f, -127.03f, 138.84f, -126.74f, 136.11f, -126.26f);
        shape.strokePath.cubicTo(133.38f, -125.78f, 132.67f, -125.58f, 130.01f, -124.93f);
        shape.strokePath.cubicTo(127.36f, -124.29f, 126.65f, -124.08f, 124.04f, -123.34f);
        shape.strokePath.cubicTo(121.43f, -122.59f, 120.72f, -122.38f, 118.15f, -121.55f);
        shape.strokePath.cubicTo(115.58f, -120.71f, 114.89f, -120.47f, 112.36f, -119.54f);
        shape.strokePath.cubicTo(109.84f, -118.61f, 109.15f, -118.35f, 106.68f, -117.32f);
        shape.strokePath.cubicTo(104.20f, -116.29f, 103.52f, -116.01f, 101.10f, -114.88f);
        shape.strokePath.cubicTo(98.67f, -113.74f, 98.01f, -113.42f, 95.64f, -112.16f);
        shape.strokePath.cubicTo(93.27f, -110.90f, 92.64f, -110.54f, 90.32f, -109.16f);
        shape.strokePath.cubicTo(88.01f, -107.77f, 87.39f, -107.38f, 85.14f, -105.87f);
        shape.strokePath.cubicTo(82.88f, -104.36f, 82.27f, -103.95f, 80.08f, -102.31f);
        shape.strokePath.cubicTo(77.89f, -100.67f, 77.26f, -100.28f, 75.17f, -98.43f);
        shape.strokePath.cubicTo(73.09f, -96.57f, 72.46f, -96.14f, 70.61f, -93.87f);
        shape.strokePath.cubicTo(68.77f, -91.59f, 68.56f, -90.30f, 66.78f, -88.08f);
        shape.strokePath.cubicTo(64.99f, -85.85f, 64.19f, -85.81f, 62.50f, -83.76f);
        shape.strokePath.cubicTo(60.81f, -81.70f, 60.36f, -81.06f, 59.09f, -78.72f);
        shape.strokePath.cubicTo(57.82f, -76.38f, 57.73f, -75.60f, 56.72f, -73.12f);
        shape.strokePath.cubicTo(55.72f, -70.64f, 55.47f, -69.95f, 54.51f, -67.45f);
        shape.strokePath.cubicTo(53.55f, -64.94f, 53.11f, -64.31f, 52.37f, -61.75f);
        shape.strokePath.cubicTo(51.63f, -59.18f, 51.66f, -58.41f, 51.16f, -55.78f);
        shape.strokePath.cubicTo(50.66f, -53.15f, 50.68f, -52.40f, 50.09f, -49.79f);
        shape.strokePath.cubicTo(49.50f, -47.18f, 49.17f, -46.51f, 48.47f, -43.92f);
        shape.strokePath.cubicTo(47.77f, -41.33f, 47.52f, -40.64f, 46.92f, -38.03f);
        shape.strokePath.cubicTo(46.32f, -35.42f, 46.22f, -34.69f, 45.76f, -32.05f);
        shape.strokePath.cubicTo(45.30f, -29.41f, 45.17f, -28.69f, 44.81f, -26.04f);
        shape.strokePath.cubicTo(44.45f, -23.38f, 44.28f, -22.66f, 44.13f, -19.99f);
        shape.strokePath.cubicTo(43.98f, -17.32f, 43.93f, -16.56f, 44.12f, -13.90f);
        shape.strokePath.cubicTo(44.31f, -11.24f, 44.45f, -10.53f, 44.99f, -7.89f);
        shape.strokePath.cubicTo(45.53f, -5.24f, 45.64f, -4.42f, 46.57f, -1.88f);
        shape.strokePath.cubicTo(47.50f, 0.65f, 47.93f, 1.27f, 49.21f, 3.63f);
        // This last segment lands on the starting point (52.37, 8.84), but the stroke is left
        // open. Android therefore draws the paint's cap at both ends of the seam instead of a
        // join, unlike the closed fill.
        shape.strokePath.cubicTo(50.48f, 5.99f, 51.67f, 7.69f, 52.37f, 8.84f);
        return shape;
    }

}
