package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * Builds the back-left chair leg shape; the class keeps no state between calls.
 */
final class ChairLegPaths {

    // Back-left leg: the fill outline is closed, the stroke outline is left open.
    private static DanceSource.ShapeData buildBackLeftLeg() {
        // Each call builds a new ShapeData and new Path objects, so a caller may change the result
        // without affecting later calls.
        DanceSource.ShapeData sd = new DanceSource.ShapeData();
        sd.name     = "BACK_LEFT_LEG";
        sd.slot     = -14275;
        // The anchor is the centre of the bounds: (-216.3943 + -46.077724) / 2 = -131.23601 and
        // (222.67886 + 312.48447) / 2 = 267.58167. If either bound changes, recompute the anchor
        // as well.
        sd.anchorX  = -131.23601f;
        sd.anchorY  = 267.58167f;
        // The values are written into the array the ShapeData already holds. It must be allocated
        // with at least four entries before this runs.
        float[] bounds = sd.bounds;
        // The entries are min x, min y, max x, max y. Each lies about 8 units beyond the path's
        // extreme points, which span x -208.42 to -53.78 and y 230.44 to 304.49. Any edit to the
        // curves needs these values moved to match.
        bounds[0] = -216.3943f;
        bounds[1] = 222.67886f;
        bounds[2] = -46.077724f;
        bounds[3] = 312.48447f;

        sd.fillPath = new Path();
        // Every junction between segments is smooth. The previous second control point, the shared
        // end point and the next first control point lie on one line, e.g. (-205.69, 242.77),
        // (-204.58, 244.44), (-203.47, 246.12). Moving an end point means moving both neighbouring
        // control points with it, or a kink appears.
        sd.fillPath.moveTo(-206.89f, 240.49f);
        // The contour first runs along the lower edge toward larger y, which Android draws lower.
        // It rounds the tip near x -54, returns along the upper edge and curls back to the start
        // point.
        sd.fillPath.cubicTo(-206.38f, 241.36f, -205.69f, 242.77f, -204.58f, 244.44f);
        sd.fillPath.cubicTo(-203.47f, 246.12f, -203.15f, 246.58f, -201.85f, 248.11f);
        sd.fillPath.cubicTo(-200.55f, 249.64f, -200.14f, 250.03f, -198.67f, 251.39f);
        sd.fillPath.cubicTo(-197.19f, 252.76f, -196.74f, 253.08f, -195.14f, 254.3f);
        sd.fillPath.cubicTo(-193.54f, 255.53f, -193.07f, 255.82f, -191.41f, 256.96f);
        sd.fillPath.cubicTo(-189.75f, 258.1f, -189.29f, 258.39f, -187.6f, 259.48f);
        sd.fillPath.cubicTo(-185.91f, 260.58f, -185.44f, 260.86f, -183.73f, 261.93f);
        sd.fillPath.cubicTo(-182.03f, 263.0f, -181.56f, 263.28f, -179.84f, 264.33f);
        sd.fillPath.cubicTo(-178.12f, 265.38f, -177.65f, 265.66f, -175.92f, 266.7f);
        sd.fillPath.cubicTo(-174.19f, 267.73f, -173.72f, 268.01f, -171.99f, 269.04f);
        sd.fillPath.cubicTo(-170.25f, 270.06f, -169.78f, 270.34f, -168.04f, 271.35f);
        sd.fillPath.cubicTo(-166.3f, 272.36f, -165.82f, 272.64f, -164.08f, 273.64f);
        sd.fillPath.cubicTo(-162.33f, 274.64f, -161.86f, 274.92f, -160.11f, 275.91f);
        sd.fillPath.cubicTo(-158.36f, 276.91f, -157.88f, 277.18f, -156.12f, 278.17f);
        sd.fillPath.cubicTo(-154.37f, 279.15f, -153.89f, 279.42f, -152.13f, 280.4f);
        sd.fillPath.cubicTo(-150.37f, 281.38f, -149.89f, 281.64f, -148.12f, 282.6f);
        sd.fillPath.cubicTo(-146.35f, 283.57f, -145.87f, 283.83f, -144.1f, 284.78f);
        sd.fillPath.cubicTo(-142.32f, 285.73f, -141.84f, 285.99f, -140.05f, 286.92f);
        sd.fillPath.cubicTo(-138.27f, 287.85f, -137.78f, 288.11f, -135.98f, 289.01f);
        sd.fillPath.cubicTo(-134.19f, 289.92f, -133.7f, 290.17f, -131.89f, 291.05f);
        sd.fillPath.cubicTo(-130.08f, 291.93f, -129.58f, 292.18f, -127.75f, 293.02f);
        sd.fillPath.cubicTo(-125.93f, 293.86f, -125.43f, 294.09f, -123.58f, 294.89f);
        sd.fillPath.cubicTo(-121.73f, 295.68f, -121.22f, 295.89f, -119.35f, 296.64f);
        sd.fillPath.cubicTo(-117.48f, 297.38f, -116.97f, 297.58f, -115.08f, 298.28f);
        sd.fillPath.cubicTo(-113.19f, 298.97f, -112.67f, 299.16f, -110.76f, 299.8f);
        sd.fillPath.cubicTo(-108.85f, 300.44f, -108.33f, 300.61f, -106.4f, 301.18f);
        sd.fillPath.cubicTo(-104.47f, 301.75f, -103.94f, 301.9f, -101.98f, 302.38f);
        sd.fillPath.cubicTo(-100.03f, 302.85f, -99.49f, 302.97f, -97.51f, 303.33f);
        sd.fillPath.cubicTo(-95.53f, 303.69f, -94.98f, 303.77f, -92.98f, 303.99f);
        sd.fillPath.cubicTo(-90.98f, 304.22f, -90.43f, 304.25f, -88.42f, 304.35f);
        sd.fillPath.cubicTo(-86.41f, 304.46f, -85.86f, 304.48f, -83.85f, 304.48f);
        sd.fillPath.cubicTo(-81.84f, 304.49f, -81.29f, 304.49f, -79.28f, 304.39f);
        sd.fillPath.cubicTo(-77.27f, 304.28f, -76.71f, 304.25f, -74.72f, 304.01f);
        sd.fillPath.cubicTo(-72.72f, 303.78f, -72.16f, 303.73f, -70.19f, 303.33f);
        sd.fillPath.cubicTo(-68.23f, 302.92f, -67.65f, 302.86f, -65.77f, 302.18f);
        sd.fillPath.cubicTo(-63.89f, 301.51f, -63.31f, 301.32f, -61.63f, 300.25f);
        sd.fillPath.cubicTo(-59.95f, 299.18f, -59.49f, 298.78f, -58.13f, 297.32f);
        sd.fillPath.cubicTo(-56.78f, 295.86f, -56.37f, 295.38f, -55.48f, 293.61f);
        sd.fillPath.cubicTo(-54.58f, 291.85f, -54.38f, 291.25f, -54.08f, 289.3f);
        sd.fillPath.cubicTo(-53.78f, 287.34f, -53.88f, 286.72f, -54.12f, 284.74f);
        sd.fillPath.cubicTo(-54.35f, 282.76f, -54.55f, 282.21f, -55.15f, 280.29f);
        sd.fillPath.cubicTo(-55.75f, 278.38f, -55.99f, 277.87f, -56.83f, 276.04f);
        sd.fillPath.cubicTo(-57.68f, 274.22f, -57.96f, 273.74f, -58.97f, 272.0f);
        sd.fillPath.cubicTo(-59.98f, 270.26f, -60.31f, 269.81f, -61.43f, 268.14f);
        sd.fillPath.cubicTo(-62.54f, 266.47f, -62.88f, 266.03f, -64.05f, 264.39f);
        sd.fillPath.cubicTo(-65.23f, 262.76f, -65.53f, 262.3f, -66.76f, 260.7f);
        sd.fillPath.cubicTo(-67.98f, 259.11f, -68.25f, 258.6f, -69.63f, 257.14f);
        sd.fillPath.cubicTo(-71.01f, 255.69f, -71.41f, 255.27f, -73.03f, 254.1f);
        sd.fillPath.cubicTo(-74.65f, 252.93f, -75.18f, 252.7f, -76.99f, 251.83f);
        sd.fillPath.cubicTo(-78.8f, 250.96f, -79.35f, 250.83f, -81.24f, 250.14f);
        sd.fillPath.cubicTo(-83.13f, 249.45f, -83.66f, 249.31f, -85.58f, 248.7f);
        sd.fillPath.cubicTo(-87.5f, 248.08f, -88.03f, 247.93f, -89.95f, 247.34f);
        sd.fillPath.cubicTo(-91.88f, 246.75f, -92.4f, 246.6f, -94.33f, 246.03f);
        sd.fillPath.cubicTo(-96.27f, 245.46f, -96.79f, 245.31f, -98.73f, 244.77f);
        sd.fillPath.cubicTo(-100.67f, 244.22f, -101.2f, 244.08f, -103.15f, 243.56f);
        sd.fillPath.cubicTo(-105.09f, 243.04f, -105.62f, 242.9f, -107.57f, 242.4f);
        sd.fillPath.cubicTo(-109.53f, 241.91f, -110.06f, 241.78f, -112.02f, 241.31f);
        sd.fillPath.cubicTo(-113.98f, 240.84f, -114.51f, 240.72f, -116.48f, 240.28f);
        sd.fillPath.cubicTo(-118.44f, 239.84f, -118.98f, 239.73f, -120.95f, 239.32f);
        sd.fillPath.cubicTo(-122.92f, 238.91f, -123.46f, 238.8f, -125.44f, 238.43f);
        sd.fillPath.cubicTo(-127.41f, 238.05f, -127.95f, 237.95f, -129.94f, 237.61f);
        sd.fillPath.cubicTo(-131.92f, 237.26f, -132.46f, 237.17f, -134.45f, 236.86f);
        sd.fillPath.cubicTo(-136.44f, 236.55f, -136.99f, 236.47f, -138.98f, 236.19f);
        sd.fillPath.cubicTo(-140.97f, 235.91f, -141.52f, 235.84f, -143.52f, 235.59f);
        sd.fillPath.cubicTo(-145.51f, 235.34f, -146.06f, 235.28f, -148.06f, 235.06f);
        sd.fillPath.cubicTo(-150.06f, 234.84f, -150.61f, 234.79f, -152.61f, 234.6f);
        sd.fillPath.cubicTo(-154.62f, 234.41f, -155.16f, 234.36f, -157.17f, 234.19f);
        sd.fillPath.cubicTo(-159.18f, 234.02f, -159.72f, 233.98f, -161.73f, 233.83f);
        sd.fillPath.cubicTo(-163.74f, 233.68f, -164.29f, 233.64f, -166.3f, 233.5f);
        sd.fillPath.cubicTo(-168.3f, 233.36f, -168.85f, 233.33f, -170.86f, 233.19f);
        sd.fillPath.cubicTo(-172.87f, 233.06f, -173.42f, 233.03f, -175.43f, 232.89f);
        sd.fillPath.cubicTo(-177.44f, 232.76f, -177.98f, 232.72f, -179.99f, 232.58f);
        sd.fillPath.cubicTo(-182.0f, 232.44f, -182.55f, 232.4f, -184.56f, 232.25f);
        sd.fillPath.cubicTo(-186.56f, 232.09f, -187.11f, 232.04f, -189.12f, 231.87f);
        sd.fillPath.cubicTo(-191.12f, 231.69f, -191.67f, 231.63f, -193.67f, 231.43f);
        sd.fillPath.cubicTo(-195.67f, 231.23f, -196.22f, 231.11f, -198.22f, 230.94f);
        sd.fillPath.cubicTo(-200.22f, 230.78f, -200.85f, 230.44f, -202.78f, 230.68f);
        sd.fillPath.cubicTo(-204.71f, 230.92f, -205.75f, 230.84f, -206.98f, 232.05f);
        sd.fillPath.cubicTo(-208.22f, 233.26f, -208.42f, 234.33f, -208.39f, 236.18f);
        sd.fillPath.cubicTo(-208.37f, 238.04f, -207.22f, 239.55f, -206.89f, 240.49f);
        // Filling treats an open contour as closed anyway, so this close() only matters if the
        // fill path is also stroked.
        sd.fillPath.close();

        // This contour must stay point-for-point identical to the fill contour above, or the
        // outline drifts off the fill. It already ends exactly on its start point, so leaving out
        // close() changes only how the two ends meet: they get line caps instead of a join.
        sd.strokePath = new Path();
        sd.strokePath.moveTo(-206.89f, 240.49f);
        sd.strokePath.cubicTo(-206.38f, 241.36f, -205.69f, 242.77f, -204.58f, 244.44f);
        sd.strokePath.cubicTo(-203.47f, 246.12f, -203.15f, 246.58f, -201.85f, 248.11f);
        sd.strokePath.cubicTo(-200.55f, 249.64f, -200.14f, 250.03f, -198.67f, 251.39f);
        sd.strokePath.cubicTo(-197.19f, 252.76f, -196.74f, 253.08f, -195.14f, 254.3f);
        sd.strokePath.cubicTo(-193.54f, 255.53f, -193.07f, 255.82f, -191.41f, 256.96f);
        sd.strokePath.cubicTo(-189.75f, 258.1f, -189.29f, 258.39f, -187.6f, 259.48f);
        sd.strokePath.cubicTo(-185.91f, 260.58f, -185.44f, 260.86f, -183.73f, 261.93f);
        sd.strokePath.cubicTo(-182.03f, 263.0f, -181.56f, 263.28f, -179.84f, 264.33f);
        sd.strokePath.cubicTo(-178.12f, 265.38f, -177.65f, 265.66f, -175.92f, 266.7f);
        sd.strokePath.cubicTo(-174.19f, 267.73f, -173.72f, 268.01f, -171.99f, 269.04f);
        sd.strokePath.cubicTo(-170.25f, 270.06f, -169.78f, 270.34f, -168.04f, 271.35f);
        sd.strokePath.cubicTo(-166.3f, 272.36f, -165.82f, 272.64f, -164.08f, 273.64f);
        sd.strokePath.cubicTo(-162.33f, 274.64f, -161.86f, 274.92f, -160.11f, 275.91f);
        sd.strokePath.cubicTo(-158.36f, 276.91f, -157.88f, 277.18f, -156.12f, 278.17f);
        sd.strokePath.cubicTo(-154.37f, 279.15f, -153.89f, 279.42f, -152.13f, 280.4f);
        sd.strokePath.cubicTo(-150.37f, 281.38f, -149.89f, 281.64f, -148.12f, 282.6f);
        sd.strokePath.cubicTo(-146.35f, 283.57f, -145.87f, 283.83f, -144.1f, 284.78f);
        sd.strokePath.cubicTo(-142.32f, 285.73f, -141.84f, 285.99f, -140.05f, 286.92f);
        sd.strokePath.cubicTo(-138.27f, 287.85f, -137.78f, 288.11f, -135.98f, 289.01f);
        sd.strokePath.cubicTo(-134.19f, 289.92f, -133.7f, 290.17f, -131.89f, 291.05f);
        sd.strokePath.cubicTo(-130.08f, 291.93f, -129.58f, 292.18f, -127.75f, 293.02f);
        sd.strokePath.cubicTo(-125.93f, 293.86f, -125.43f, 294.09f, -123.58f, 294.89f);
        sd.strokePath.cubicTo(-121.73f, 295.68f, -121.22f, 295.89f, -119.35f, 296.64f);
        sd.strokePath.cubicTo(-117.48f, 297.38f, -116.97f, 297.58f, -115.08f, 298.28f);
        sd.strokePath.cubicTo(-113.19f, 298.97f, -112.67f, 299.16f, -110.76f, 299.8f);
        sd.strokePath.cubicTo(-108.85f, 300.44f, -108.33f, 300.61f, -106.4f, 301.18f);
        sd.strokePath.cubicTo(-104.47f, 301.75f, -103.94f, 301.9f, -101.98f, 302.38f);
        sd.strokePath.cubicTo(-100.03f, 302.85f, -99.49f, 302.97f, -97.51f, 303.33f);
        sd.strokePath.cubicTo(-95.53f, 303.69f, -94.98f, 303.77f, -92.98f, 303.99f);
        sd.strokePath.cubicTo(-90.98f, 304.22f, -90.43f, 304.25f, -88.42f, 304.35f);
        sd.strokePath.cubicTo(-86.41f, 304.46f, -85.86f, 304.48f, -83.85f, 304.48f);
        sd.strokePath.cubicTo(-81.84f, 304.49f, -81.29f, 304.49f, -79.28f, 304.39f);
        sd.strokePath.cubicTo(-77.27f, 304.28f, -76.71f, 304.25f, -74.72f, 304.01f);
        sd.strokePath.cubicTo(-72.72f, 303.78f, -72.16f, 303.73f, -70.19f, 303.33f);
        sd.strokePath.cubicTo(-68.23f, 302.92f, -67.65f, 302.86f, -65.77f, 302.18f);
        sd.strokePath.cubicTo(-63.89f, 301.51f, -63.31f, 301.32f, -61.63f, 300.25f);
        sd.strokePath.cubicTo(-59.95f, 299.18f, -59.49f, 298.78f, -58.13f, 297.32f);
        sd.strokePath.cubicTo(-56.78f, 295.86f, -56.37f, 295.38f, -55.48f, 293.61f);
        sd.strokePath.cubicTo(-54.58f, 291.85f, -54.38f, 291.25f, -54.08f, 289.3f);
        sd.strokePath.cubicTo(-53.78f, 287.34f, -53.88f, 286.72f, -54.12f, 284.74f);
        sd.strokePath.cubicTo(-54.35f, 282.76f, -54.55f, 282.21f, -55.15f, 280.29f);
        sd.strokePath.cubicTo(-55.75f, 278.38f, -55.99f, 277.87f, -56.83f, 276.04f);
        sd.strokePath.cubicTo(-57.68f, 274.22f, -57.96f, 273.74f, -58.97f, 272.0f);
        sd.strokePath.cubicTo(-59.98f, 270.26f, -60.31f, 269.81f, -61.43f, 268.14f);
        sd.strokePath.cubicTo(-62.54f, 266.47f, -62.88f, 266.03f, -64.05f, 264.39f);
        sd.strokePath.cubicTo(-65.23f, 262.76f, -65.53f, 262.3f, -66.76f, 260.7f);
        sd.strokePath.cubicTo(-67.98f, 259.11f, -68.25f, 258.6f, -69.63f, 257.14f);
        sd.strokePath.cubicTo(-71.01f, 255.69f, -71.41f, 255.27f, -73.03f, 254.1f);
        sd.strokePath.cubicTo(-74.65f, 252.93f, -75.18f, 252.7f, -76.99f, 251.83f);
        sd.strokePath.cubicTo(-78.8f, 250.96f, -79.35f, 250.83f, -81.24f, 250.14f);
        sd.strokePath.cubicTo(-83.13f, 249.45f, -83.66f, 249.31f, -85.58f, 248.7f);
        sd.strokePath.cubicTo(-87.5f, 248.08f, -88.03f, 247.93f, -89.95f, 247.34f);
        sd.strokePath.cubicTo(-91.88f, 246.75f, -92.4f, 246.6f, -94.33f, 246.03f);
        sd.strokePath.cubicTo(-96.27f, 245.46f, -96.79f, 245.31f, -98.73f, 244.77f);
        sd.strokePath.cubicTo(-100.67f, 244.22f, -101.2f, 244.08f, -103.15f, 243.56f);
        sd.strokePath.cubicTo(-105.09f, 243.04f, -105.62f, 242.9f, -107.57f, 242.4f);
        sd.strokePath.cubicTo(-109.53f, 241.91f, -110.06f, 241.78f, -112.02f, 241.31f);
        sd.strokePath.cubicTo(-113.98f, 240.84f, -114.51f, 240.72f, -116.48f, 240.28f);
        sd.strokePath.cubicTo(-118.44f, 239.84f, -118.98f, 239.73f, -120.95f, 239.32f);
        sd.strokePath.cubicTo(-122.92f, 238.91f, -123.46f, 238.8f, -125.44f, 238.43f);
        sd.strokePath.cubicTo(-127.41f, 238.05f, -127.95f, 237.95f, -129.94f, 237.61f);
        sd.strokePath.cubicTo(-131.92f, 237.26f, -132.46f, 237.17f, -134.45f, 236.86f);
        sd.strokePath.cubicTo(-136.44f, 236.55f, -136.99f, 236.47f, -138.98f, 236.19f);
        sd.strokePath.cubicTo(-140.97f, 235.91f, -141.52f, 235.84f, -143.52f, 235.59f);
        sd.strokePath.cubicTo(-145.51f, 235.34f, -146.06f, 235.28f, -148.06f, 235.06f);
        sd.strokePath.cubicTo(-150.06f, 234.84f, -150.61f, 234.79f, -152.61f, 234.6f);
        sd.strokePath.cubicTo(-154.62f, 234.41f, -155.16f, 234.36f, -157.17f, 234.19f);
        sd.strokePath.cubicTo(-159.18f, 234.02f, -159.72f, 233.98f, -161.73f, 233.83f);
        sd.strokePath.cubicTo(-163.74f, 233.68f, -164.29f, 233.64f, -166.3f, 233.5f);
        sd.strokePath.cubicTo(-168.3f, 233.36f, -168.85f, 233.33f, -170.86f, 233.19f);
        sd.strokePath.cubicTo(-172.87f, 233.06f, -173.42f, 233.03f, -175.43f, 232.89f);
        sd.strokePath.cubicTo(-177.44f, 232.76f, -177.98f, 232.72f, -179.99f, 232.58f);
        sd.strokePath.cubicTo(-182.0f, 232.44f, -182.55f, 232.4f, -184.56f, 232.25f);
        sd.strokePath.cubicTo(-186.56f, 232.09f, -187.11f, 232.04f, -189.12f, 231.87f);
        sd.strokePath.cubicTo(-191.12f, 231.69f, -191.67f, 231.63f, -193.67f, 231.43f);
        sd.strokePath.cubicTo(-195.67f, 231.23f, -196.22f, 231.11f, -198.22f, 230.94f);
        sd.strokePath.cubicTo(-200.22f, 230.78f, -200.85f, 230.44f, -202.78f, 230.68f);
        sd.strokePath.cubicTo(-204.71f, 230.92f, -205.75f, 230.84f, -206.98f, 232.05f);
        sd.strokePath.cubicTo(-208.22f, 233.26f, -208.42f, 234.33f, -208.39f, 236.18f);
        sd.strokePath.cubicTo(-208.37f, 238.04f, -207.22f, 239.55f, -206.89f, 240.49f);

        return sd;
    }

}
