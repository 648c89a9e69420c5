package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * Holds fixed vector data for one figure part. Every coordinate is a literal and none is computed
 * at run time. Any edit to the outline must therefore be carried by hand into the bounds and
 * anchor, and into the second path list.
 */
final class ChairLegPaths {
    // Builds the shape data for the right ear.
    private static DanceSource.ShapeData rightEarShape() {
        // Each call builds a new ShapeData and two new Path objects, and nothing is cached or
        // shared between calls. A caller may change what it gets back without affecting later
        // calls, but every call pays to rebuild about ninety segments per path.
        DanceSource.ShapeData shape = new DanceSource.ShapeData();
        shape.name = "RIGHT_EAR";
        shape.slot = -14275;
        // The anchor is the centre of bounds: (148.59999 + 261.48672) / 2 = 205.043355 and
        // (-310.27832 + -89.83601) / 2 = -200.057165. If bounds change, recompute both values so
        // the anchor stays centred.
        shape.anchorX = 205.04337f;
        shape.anchorY = -200.05716f;
        // The bounds run left, top, right, bottom, since [0] < [2] and [1] < [3]. They lie about
        // 7.6 to 8 units outside the outline's points on every side. For example, the leftmost
        // point 156.6 minus 148.59999 gives 8.0, and the lowest point -97.48 against -89.83601
        // gives 7.64. An outline edited past these limits would stick out of the box.
        shape.bounds[0] = 148.59999f;
        shape.bounds[1] = -310.27832f;
        shape.bounds[2] = 261.48672f;
        shape.bounds[3] = -89.83601f;
        shape.fillPath = new Path();
        // On Android the y axis points down, so every y here being negative puts the whole ear
        // above the shape's origin. The outline starts on its lower left edge.
        shape.fillPath.moveTo(156.6f, -116.77f);
        // Each cubicTo continues from the point where the previous segment ended. Reordering or
        // dropping a single segment tears the outline, and the next segment then starts from the
        // wrong place.
        shape.fillPath.cubicTo(156.68f, -118.1f, 156.77f, -120.17f, 156.97f, -122.84f);
        shape.fillPath.cubicTo(157.17f, -125.52f, 157.27f, -126.24f, 157.5f, -128.91f);
        shape.fillPath.cubicTo(157.74f, -131.58f, 157.8f, -132.31f, 158.04f, -134.98f);
        shape.fillPath.cubicTo(158.27f, -137.65f, 158.34f, -138.37f, 158.56f, -141.04f);
        shape.fillPath.cubicTo(158.79f, -143.71f, 158.85f, -144.44f, 159.07f, -147.11f);
        shape.fillPath.cubicTo(159.29f, -149.78f, 159.35f, -150.51f, 159.58f, -153.18f);
        shape.fillPath.cubicTo(159.8f, -155.85f, 159.85f, -156.58f, 160.08f, -159.25f);
        shape.fillPath.cubicTo(160.31f, -161.92f, 160.36f, -162.65f, 160.61f, -165.31f);
        shape.fillPath.cubicTo(160.86f, -167.98f, 160.93f, -168.71f, 161.21f, -171.37f);
        shape.fillPath.cubicTo(161.49f, -174.04f, 161.57f, -174.76f, 161.9f, -177.42f);
        shape.fillPath.cubicTo(162.22f, -180.08f, 162.31f, -180.81f, 162.69f, -183.46f);
        shape.fillPath.cubicTo(163.07f, -186.11f, 163.18f, -186.84f, 163.63f, -189.48f);
        shape.fillPath.cubicTo(164.07f, -192.12f, 164.2f, -192.84f, 164.72f, -195.47f);
        shape.fillPath.cubicTo(165.23f, -198.1f, 165.38f, -198.81f, 165.97f, -201.43f);
        shape.fillPath.cubicTo(166.56f, -204.04f, 166.73f, -204.75f, 167.42f, -207.34f);
        shape.fillPath.cubicTo(168.1f, -209.93f, 168.3f, -210.64f, 169.09f, -213.2f);
        shape.fillPath.cubicTo(169.87f, -215.76f, 170.1f, -216.45f, 171.0f, -218.98f);
        shape.fillPath.cubicTo(171.89f, -221.5f, 172.15f, -222.19f, 173.14f, -224.68f);
        shape.fillPath.cubicTo(174.13f, -227.17f, 174.41f, -227.84f, 175.49f, -230.29f);
        shape.fillPath.cubicTo(176.57f, -232.74f, 176.88f, -233.41f, 178.04f, -235.82f);
        shape.fillPath.cubicTo(179.21f, -238.23f, 179.53f, -238.89f, 180.79f, -241.26f);
        shape.fillPath.cubicTo(182.04f, -243.62f, 182.39f, -244.27f, 183.75f, -246.58f);
        shape.fillPath.cubicTo(185.1f, -248.89f, 185.48f, -249.52f, 186.95f, -251.76f);
        shape.fillPath.cubicTo(188.42f, -254.0f, 188.83f, -254.61f, 190.42f, -256.76f);
        shape.fillPath.cubicTo(192.01f, -258.91f, 192.47f, -259.48f, 194.19f, -261.54f);
        shape.fillPath.cubicTo(195.9f, -263.6f, 196.41f, -264.13f, 198.21f, -266.11f);
        shape.fillPath.cubicTo(200.02f, -268.09f, 200.54f, -268.6f, 202.4f, -270.53f);
        shape.fillPath.cubicTo(204.26f, -272.46f, 204.77f, -272.98f, 206.66f, -274.88f);
        shape.fillPath.cubicTo(208.54f, -276.79f, 209.06f, -277.31f, 210.95f, -279.2f);
        shape.fillPath.cubicTo(212.85f, -281.09f, 213.37f, -281.61f, 215.27f, -283.49f);
        shape.fillPath.cubicTo(217.18f, -285.37f, 217.7f, -285.89f, 219.62f, -287.76f);
        shape.fillPath.cubicTo(221.54f, -289.63f, 222.06f, -290.14f, 223.99f, -291.99f);
        shape.fillPath.cubicTo(225.93f, -293.84f, 226.42f, -294.4f, 228.42f, -296.17f);
        shape.fillPath.cubicTo(230.42f, -297.95f, 230.85f, -298.72f, 233.1f, -300.06f);
        shape.fillPath.cubicTo(235.34f, -301.4f, 236.26f, -302.38f, 238.62f, -302.28f);
        shape.fillPath.cubicTo(240.99f, -302.18f, 242.11f, -301.39f, 243.85f, -299.6f);
        shape.fillPath.cubicTo(245.58f, -297.8f, 245.56f, -296.63f, 246.51f, -294.14f);
        shape.fillPath.cubicTo(247.47f, -291.65f, 247.52f, -290.88f, 248.18f, -288.28f);
        shape.fillPath.cubicTo(248.85f, -285.69f, 248.98f, -284.97f, 249.53f, -282.35f);
        shape.fillPath.cubicTo(250.09f, -279.73f, 250.23f, -279.01f, 250.7f, -276.37f);
        shape.fillPath.cubicTo(251.18f, -273.74f, 251.31f, -273.01f, 251.7f, -270.36f);
        shape.fillPath.cubicTo(252.09f, -267.71f, 252.18f, -266.99f, 252.48f, -264.33f);
        shape.fillPath.cubicTo(252.77f, -261.66f, 252.84f, -260.93f, 253.03f, -258.26f);
        shape.fillPath.cubicTo(253.23f, -255.59f, 253.27f, -254.86f, 253.37f, -252.18f);
        shape.fillPath.cubicTo(253.47f, -249.51f, 253.48f, -248.77f, 253.49f, -246.09f);
        shape.fillPath.cubicTo(253.5f, -243.42f, 253.49f, -242.68f, 253.41f, -240.01f);
        shape.fillPath.cubicTo(253.34f, -237.33f, 253.31f, -236.6f, 253.15f, -233.92f);
        shape.fillPath.cubicTo(252.98f, -231.25f, 252.93f, -230.52f, 252.68f, -227.85f);
        shape.fillPath.cubicTo(252.43f, -225.19f, 252.34f, -224.46f, 252.01f, -221.8f);
        shape.fillPath.cubicTo(251.68f, -219.14f, 251.58f, -218.42f, 251.17f, -215.77f);
        shape.fillPath.cubicTo(250.76f, -213.12f, 250.64f, -212.4f, 250.15f, -209.77f);
        shape.fillPath.cubicTo(249.66f, -207.13f, 249.51f, -206.42f, 248.93f, -203.8f);
        shape.fillPath.cubicTo(248.35f, -201.18f, 248.18f, -200.47f, 247.52f, -197.88f);
        shape.fillPath.cubicTo(246.85f, -195.28f, 246.66f, -194.58f, 245.91f, -192.01f);
        shape.fillPath.cubicTo(245.16f, -189.43f, 244.94f, -188.74f, 244.13f, -186.18f);
        shape.fillPath.cubicTo(243.31f, -183.63f, 243.07f, -182.94f, 242.21f, -180.4f);
        shape.fillPath.cubicTo(241.35f, -177.86f, 241.11f, -177.17f, 240.22f, -174.65f);
        shape.fillPath.cubicTo(239.33f, -172.12f, 239.08f, -171.43f, 238.16f, -168.92f);
        shape.fillPath.cubicTo(237.23f, -166.4f, 236.97f, -165.72f, 236.02f, -163.22f);
        shape.fillPath.cubicTo(235.07f, -160.71f, 234.81f, -160.03f, 233.84f, -157.53f);
        shape.fillPath.cubicTo(232.87f, -155.04f, 232.6f, -154.36f, 231.61f, -151.87f);
        shape.fillPath.cubicTo(230.62f, -149.38f, 230.35f, -148.7f, 229.33f, -146.22f);
        shape.fillPath.cubicTo(228.32f, -143.74f, 228.04f, -143.06f, 227.0f, -140.6f);
        shape.fillPath.cubicTo(225.95f, -138.13f, 225.67f, -137.45f, 224.6f, -135.0f);
        shape.fillPath.cubicTo(223.52f, -132.54f, 223.23f, -131.88f, 222.12f, -129.44f);
        shape.fillPath.cubicTo(221.0f, -127.0f, 220.7f, -126.34f, 219.54f, -123.92f);
        shape.fillPath.cubicTo(218.38f, -121.5f, 218.07f, -120.84f, 216.85f, -118.46f);
        shape.fillPath.cubicTo(215.64f, -116.07f, 215.34f, -115.4f, 214.02f, -113.07f);
        shape.fillPath.cubicTo(212.69f, -110.74f, 212.45f, -109.98f, 210.83f, -107.88f);
        shape.fillPath.cubicTo(209.22f, -105.78f, 208.83f, -104.9f, 206.67f, -103.51f);
        shape.fillPath.cubicTo(204.52f, -102.12f, 203.61f, -101.95f, 201.03f, -101.56f);
        shape.fillPath.cubicTo(198.46f, -101.16f, 197.62f, -101.86f, 194.95f, -101.71f);
        shape.fillPath.cubicTo(192.29f, -101.57f, 191.58f, -101.16f, 188.92f, -100.91f);
        shape.fillPath.cubicTo(186.25f, -100.66f, 185.62f, -101.19f, 182.84f, -100.58f);
        shape.fillPath.cubicTo(180.05f, -99.97f, 179.08f, -98.74f, 176.26f, -98.13f);
        shape.fillPath.cubicTo(173.44f, -97.53f, 172.68f, -97.48f, 170.03f, -97.84f);
        shape.fillPath.cubicTo(167.38f, -98.2f, 166.51f, -98.18f, 164.21f, -99.77f);
        shape.fillPath.cubicTo(161.91f, -101.37f, 161.06f, -102.66f, 159.56f, -105.08f);
        shape.fillPath.cubicTo(158.06f, -107.49f, 158.06f, -108.18f, 157.41f, -110.75f);
        // This segment ends exactly on the moveTo point (156.6, -116.77), so the outline is shut
        // before close() is called.
        shape.fillPath.cubicTo(156.75f, -113.32f, 156.78f, -115.44f, 156.6f, -116.77f);
        // The last segment already lands on the start point, so close() adds only a zero-length
        // edge. Filling treats an open contour as closed anyway, so this only changes how fillPath
        // looks if it is ever stroked.
        shape.fillPath.close();
        // strokePath repeats every segment of fillPath, but it is a separate Path object. Any
        // change to the outline must be made in both lists, or the stroke and the fill drift
        // apart.
        shape.strokePath = new Path();
        shape.strokePath.moveTo(156.6f, -116.77f);
        shape.strokePath.cubicTo(156.68f, -118.1f, 156.77f, -120.17f, 156.97f, -122.84f);
        shape.strokePath.cubicTo(157.17f, -125.52f, 157.27f, -126.24f, 157.5f, -128.91f);
        shape.strokePath.cubicTo(157.74f, -131.58f, 157.8f, -132.31f, 158.04f, -134.98f);
        shape.strokePath.cubicTo(158.27f, -137.65f, 158.34f, -138.37f, 158.56f, -141.04f);
        shape.strokePath.cubicTo(158.79f, -143.71f, 158.85f, -144.44f, 159.07f, -147.11f);
        shape.strokePath.cubicTo(159.29f, -149.78f, 159.35f, -150.51f, 159.58f, -153.18f);
        shape.strokePath.cubicTo(159.8f, -155.85f, 159.85f, -156.58f, 160.08f, -159.25f);
        shape.strokePath.cubicTo(160.31f, -161.92f, 160.36f, -162.65f, 160.61f, -165.31f);
        shape.strokePath.cubicTo(160.86f, -167.98f, 160.93f, -168.71f, 161.21f, -171.37f);
        shape.strokePath.cubicTo(161.49f, -174.04f, 161.57f, -174.76f, 161.9f, -177.42f);
        shape.strokePath.cubicTo(162.22f, -180.08f, 162.31f, -180.81f, 162.69f, -183.46f);
        shape.strokePath.cubicTo(163.07f, -186.11f, 163.18f, -186.84f, 163.63f, -189.48f);
        shape.strokePath.cubicTo(164.07f, -192.12f, 164.2f, -192.84f, 164.72f, -195.47f);
        shape.strokePath.cubicTo(165.23f, -198.1f, 165.38f, -198.81f, 165.97f, -201.43f);
        shape.strokePath.cubicTo(166.56f, -204.04f, 166.73f, -204.75f, 167.42f, -207.34f);
        shape.strokePath.cubicTo(168.1f, -209.93f, 168.3f, -210.64f, 169.09f, -213.2f);
        shape.strokePath.cubicTo(169.87f, -215.76f, 170.1f, -216.45f, 171.0f, -218.98f);
        shape.strokePath.cubicTo(171.89f, -221.5f, 172.15f, -222.19f, 173.14f, -224.68f);
        shape.strokePath.cubicTo(174.13f, -227.17f, 174.41f, -227.84f, 175.49f, -230.29f);
        shape.strokePath.cubicTo(176.57f, -232.74f, 176.88f, -233.41f, 178.04f, -235.82f);
        shape.strokePath.cubicTo(179.21f, -238.23f, 179.53f, -238.89f, 180.79f, -241.26f);
        shape.strokePath.cubicTo(182.04f, -243.62f, 182.39f, -244.27f, 183.75f, -246.58f);
        shape.strokePath.cubicTo(185.1f, -248.89f, 185.48f, -249.52f, 186.95f, -251.76f);
        shape.strokePath.cubicTo(188.42f, -254.0f, 188.83f, -254.61f, 190.42f, -256.76f);
        shape.strokePath.cubicTo(192.01f, -258.91f, 192.47f, -259.48f, 194.19f, -261.54f);
        shape.strokePath.cubicTo(195.9f, -263.6f, 196.41f, -264.13f, 198.21f, -266.11f);
        shape.strokePath.cubicTo(200.02f, -268.09f, 200.54f, -268.6f, 202.4f, -270.53f);
        shape.strokePath.cubicTo(204.26f, -272.46f, 204.77f, -272.98f, 206.66f, -274.88f);
        shape.strokePath.cubicTo(208.54f, -276.79f, 209.06f, -277.31f, 210.95f, -279.2f);
        shape.strokePath.cubicTo(212.85f, -281.09f, 213.37f, -281.61f, 215.27f, -283.49f);
        shape.strokePath.cubicTo(217.18f, -285.37f, 217.7f, -285.89f, 219.62f, -287.76f);
        shape.strokePath.cubicTo(221.54f, -289.63f, 222.06f, -290.14f, 223.99f, -291.99f);
        shape.strokePath.cubicTo(225.93f, -293.84f, 226.42f, -294.4f, 228.42f, -296.17f);
        shape.strokePath.cubicTo(230.42f, -297.95f, 230.85f, -298.72f, 233.1f, -300.06f);
        shape.strokePath.cubicTo(235.34f, -301.4f, 236.26f, -302.38f, 238.62f, -302.28f);
        shape.strokePath.cubicTo(240.99f, -302.18f, 242.11f, -301.39f, 243.85f, -299.6f);
        shape.strokePath.cubicTo(245.58f, -297.8f, 245.56f, -296.63f, 246.51f, -294.14f);
        shape.strokePath.cubicTo(247.47f, -291.65f, 247.52f, -290.88f, 248.18f, -288.28f);
        shape.strokePath.cubicTo(248.85f, -285.69f, 248.98f, -284.97f, 249.53f, -282.35f);
        shape.strokePath.cubicTo(250.09f, -279.73f, 250.23f, -279.01f, 250.7f, -276.37f);
        shape.strokePath.cubicTo(251.18f, -273.74f, 251.31f, -273.01f, 251.7f, -270.36f);
        shape.strokePath.cubicTo(252.09f, -267.71f, 252.18f, -266.99f, 252.48f, -264.33f);
        shape.strokePath.cubicTo(252.77f, -261.66f, 252.84f, -260.93f, 253.03f, -258.26f);
        shape.strokePath.cubicTo(253.23f, -255.59f, 253.27f, -254.86f, 253.37f, -252.18f);
        shape.strokePath.cubicTo(253.47f, -249.51f, 253.48f, -248.77f, 253.49f, -246.09f);
        shape.strokePath.cubicTo(253.5f, -243.42f, 253.49f, -242.68f, 253.41f, -240.01f);
        shape.strokePath.cubicTo(253.34f, -237.33f, 253.31f, -236.6f, 253.15f, -233.92f);
        shape.strokePath.cubicTo(252.98f, -231.25f, 252.93f, -230.52f, 252.68f, -227.85f);
        shape.strokePath.cubicTo(252.43f, -225.19f, 252.34f, -224.46f, 252.01f, -221.8f);
        shape.strokePath.cubicTo(251.68f, -219.14f, 251.58f, -218.42f, 251.17f, -215.77f);
        shape.strokePath.cubicTo(250.76f, -213.12f, 250.64f, -212.4f, 250.15f, -209.77f);
        shape.strokePath.cubicTo(249.66f, -207.13f, 249.51f, -206.42f, 248.93f, -203.8f);
        shape.strokePath.cubicTo(248.35f, -201.18f, 248.18f, -200.47f, 247.52f, -197.88f);
        shape.strokePath.cubicTo(246.85f, -195.28f, 246.66f, -194.58f, 245.91f, -192.01f);
        shape.strokePath.cubicTo(245.16f, -189.43f, 244.94f, -188.74f, 244.13f, -186.18f);
        shape.strokePath.cubicTo(243.31f, -183.63f, 243.07f, -182.94f, 242.21f, -180.4f);
        shape.strokePath.cubicTo(241.35f, -177.86f, 241.11f, -177.17f, 240.22f, -174.65f);
        shape.strokePath.cubicTo(239.33f, -172.12f, 239.08f, -171.43f, 238.16f, -168.92f);
        shape.strokePath.cubicTo(237.23f, -166.4f, 236.97f, -165.72f, 236.02f, -163.22f);
        shape.strokePath.cubicTo(235.07f, -160.71f, 234.81f, -160.03f, 233.84f, -157.53f);
        shape.strokePath.cubicTo(232.87f, -155.04f, 232.6f, -154.36f, 231.61f, -151.87f);
        shape.strokePath.cubicTo(230.62f, -149.38f, 230.35f, -148.7f, 229.33f, -146.22f);
        shape.strokePath.cubicTo(228.32f, -143.74f, 228.04f, -143.06f, 227.0f, -140.6f);
        shape.strokePath.cubicTo(225.95f, -138.13f, 225.67f, -137.45f, 224.6f, -135.0f);
        shape.strokePath.cubicTo(223.52f, -132.54f, 223.23f, -131.88f, 222.12f, -129.44f);
        shape.strokePath.cubicTo(221.0f, -127.0f, 220.7f, -126.34f, 219.54f, -123.92f);
        shape.strokePath.cubicTo(218.38f, -121.5f, 218.07f, -120.84f, 216.85f, -118.46f);
        shape.strokePath.cubicTo(215.64f, -116.07f, 215.34f, -115.4f, 214.02f, -113.07f);
        shape.strokePath.cubicTo(212.69f, -110.74f, 212.45f, -109.98f, 210.83f, -107.88f);
        shape.strokePath.cubicTo(209.22f, -105.78f, 208.83f, -104.9f, 206.67f, -103.51f);
        shape.strokePath.cubicTo(204.52f, -102.12f, 203.61f, -101.95f, 201.03f, -101.56f);
        shape.strokePath.cubicTo(198.46f, -101.16f, 197.62f, -101.86f, 194.95f, -101.71f);
        shape.strokePath.cubicTo(192.29f, -101.57f, 191.58f, -101.16f, 188.92f, -100.91f);
        shape.strokePath.cubicTo(186.25f, -100.66f, 185.62f, -101.19f, 182.84f, -100.58f);
        shape.strokePath.cubicTo(180.05f, -99.97f, 179.08f, -98.74f, 176.26f, -98.13f);
        shape.strokePath.cubicTo(173.44f, -97.53f, 172.68f, -97.48f, 170.03f, -97.84f);
        shape.strokePath.cubicTo(167.38f, -98.2f, 166.51f, -98.18f, 164.21f, -99.77f);
        shape.strokePath.cubicTo(161.91f, -101.37f, 161.06f, -102.66f, 159.56f, -105.08f);
        shape.strokePath.cubicTo(158.06f, -107.49f, 158.06f, -108.18f, 157.41f, -110.75f);
        // strokePath is never closed. When it is stroked, the two ends meet here with the paint's
        // end caps rather than a join, so this seam can look different from the other bends
        // depending on the cap style.
        shape.strokePath.cubicTo(156.75f, -113.32f, 156.78f, -115.44f, 156.6f, -116.77f);
        return shape;
    }

}
