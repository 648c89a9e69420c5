package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * Shape data for the chair legs, built from fixed coordinates. Nothing here is computed at run
 * time, so an edit to one path must be copied by hand to its twin and checked against the bounds
 * and anchor.
 */
final class ChairLegPaths {

    // Builds the front right leg shape: its bounds, a closed fill path and an open outline path.
    private static Shapes.ShapeData buildFrontRightLeg() {
        Shapes.ShapeData shape = new Shapes.ShapeData();
        shape.name = "FRONT_RIGHT_LEG";
        shape.slot = -14275;
        // The anchor is the centre of the bounds below: (106.40925 + 201.29247) / 2 = 153.85086
        // and (196.53136 + 294.09677) / 2 = 245.314065, stored as 245.31407. Changing the bounds
        // without recomputing the anchor breaks this relation.
        shape.anchorX = 153.85086f;
        shape.anchorY = 245.31407f;
        // The four values run min x, min y, max x, max y. The bounds array must already hold at
        // least four slots, or these writes throw ArrayIndexOutOfBoundsException. The box is
        // padded past the path: the control points span x 114.28 to 193.45 and y 204.04 to 286.22,
        // leaving a margin of roughly 7.5 to 7.9 units on each side.
        shape.bounds[0] = 106.40925f;
        shape.bounds[1] = 196.53136f;
        shape.bounds[2] = 201.29247f;
        shape.bounds[3] = 294.09677f;
        // The fill starts and ends at (135.36, 208.5). Each cubicTo continues from the previous
        // end point, so reordering, inserting or dropping a segment bends the outline.
        shape.fillPath = new Path();
        shape.fillPath.moveTo(135.36f, 208.5f);
        shape.fillPath.cubicTo(136.17f, 209.01f, 137.41f, 209.82f, 139.04f, 210.83f);
        shape.fillPath.cubicTo(140.66f, 211.85f, 141.12f, 212.1f, 142.75f, 213.11f);
        shape.fillPath.cubicTo(144.37f, 214.13f, 144.82f, 214.39f, 146.42f, 215.44f);
        shape.fillPath.cubicTo(148.02f, 216.5f, 148.45f, 216.79f, 150.02f, 217.9f);
        shape.fillPath.cubicTo(151.59f, 219.0f, 152.0f, 219.32f, 153.54f, 220.45f);
        shape.fillPath.cubicTo(155.09f, 221.58f, 155.49f, 221.92f, 157.04f, 223.04f);
        shape.fillPath.cubicTo(158.59f, 224.16f, 159.01f, 224.48f, 160.6f, 225.54f);
        shape.fillPath.cubicTo(162.2f, 226.6f, 162.65f, 226.87f, 164.28f, 227.87f);
        shape.fillPath.cubicTo(165.92f, 228.86f, 166.39f, 229.09f, 168.05f, 230.05f);
        shape.fillPath.cubicTo(169.7f, 231.02f, 170.18f, 231.24f, 171.8f, 232.25f);
        shape.fillPath.cubicTo(173.43f, 233.26f, 173.89f, 233.52f, 175.45f, 234.63f);
        shape.fillPath.cubicTo(177.0f, 235.75f, 177.43f, 236.06f, 178.87f, 237.32f);
        shape.fillPath.cubicTo(180.3f, 238.58f, 180.68f, 238.96f, 181.98f, 240.36f);
        shape.fillPath.cubicTo(183.27f, 241.77f, 183.61f, 242.18f, 184.75f, 243.71f);
        shape.fillPath.cubicTo(185.9f, 245.24f, 186.19f, 245.68f, 187.19f, 247.32f);
        shape.fillPath.cubicTo(188.19f, 248.95f, 188.44f, 249.41f, 189.3f, 251.12f);
        shape.fillPath.cubicTo(190.15f, 252.84f, 190.38f, 253.32f, 191.06f, 255.1f);
        shape.fillPath.cubicTo(191.75f, 256.89f, 191.93f, 257.39f, 192.4f, 259.24f);
        shape.fillPath.cubicTo(192.87f, 261.09f, 193.0f, 261.62f, 193.2f, 263.51f);
        shape.fillPath.cubicTo(193.39f, 265.41f, 193.45f, 265.96f, 193.29f, 267.86f);
        shape.fillPath.cubicTo(193.14f, 269.75f, 193.06f, 270.32f, 192.5f, 272.13f);
        shape.fillPath.cubicTo(191.93f, 273.94f, 191.69f, 274.46f, 190.7f, 276.08f);
        shape.fillPath.cubicTo(189.72f, 277.7f, 189.36f, 278.14f, 188.01f, 279.48f);
        shape.fillPath.cubicTo(186.67f, 280.82f, 186.2f, 281.15f, 184.59f, 282.16f);
        shape.fillPath.cubicTo(182.99f, 283.18f, 182.47f, 283.39f, 180.7f, 284.1f);
        shape.fillPath.cubicTo(178.93f, 284.81f, 178.41f, 284.95f, 176.55f, 285.38f);
        shape.fillPath.cubicTo(174.69f, 285.81f, 174.15f, 285.88f, 172.25f, 286.04f);
        shape.fillPath.cubicTo(170.35f, 286.2f, 169.81f, 286.22f, 167.9f, 286.1f);
        shape.fillPath.cubicTo(166.0f, 285.98f, 165.46f, 285.92f, 163.6f, 285.5f);
        shape.fillPath.cubicTo(161.74f, 285.08f, 161.21f, 284.92f, 159.45f, 284.19f);
        shape.fillPath.cubicTo(157.69f, 283.45f, 157.22f, 283.18f, 155.6f, 282.18f);
        shape.fillPath.cubicTo(153.98f, 281.17f, 153.56f, 280.82f, 152.09f, 279.61f);
        shape.fillPath.cubicTo(150.61f, 278.4f, 150.25f, 278.01f, 148.88f, 276.67f);
        shape.fillPath.cubicTo(147.51f, 275.33f, 147.17f, 274.93f, 145.85f, 273.54f);
        shape.fillPath.cubicTo(144.54f, 272.15f, 144.19f, 271.76f, 142.9f, 270.35f);
        shape.fillPath.cubicTo(141.6f, 268.94f, 141.25f, 268.55f, 139.96f, 267.14f);
        shape.fillPath.cubicTo(138.67f, 265.72f, 138.32f, 265.33f, 137.04f, 263.91f);
        shape.fillPath.cubicTo(135.76f, 262.48f, 135.41f, 262.09f, 134.14f, 260.66f);
        shape.fillPath.cubicTo(132.87f, 259.23f, 132.52f, 258.84f, 131.25f, 257.41f);
        shape.fillPath.cubicTo(129.98f, 255.97f, 129.63f, 255.59f, 128.36f, 254.15f);
        shape.fillPath.cubicTo(127.1f, 252.71f, 126.74f, 252.32f, 125.52f, 250.85f);
        shape.fillPath.cubicTo(124.29f, 249.38f, 123.94f, 248.99f, 122.79f, 247.47f);
        shape.fillPath.cubicTo(121.63f, 245.94f, 121.3f, 245.53f, 120.25f, 243.93f);
        shape.fillPath.cubicTo(119.21f, 242.33f, 118.91f, 241.89f, 118.03f, 240.19f);
        shape.fillPath.cubicTo(117.15f, 238.49f, 116.91f, 238.01f, 116.25f, 236.22f);
        shape.fillPath.cubicTo(115.59f, 234.43f, 115.43f, 233.91f, 115.02f, 232.05f);
        shape.fillPath.cubicTo(114.62f, 230.18f, 114.54f, 229.65f, 114.41f, 227.74f);
        shape.fillPath.cubicTo(114.28f, 225.84f, 114.3f, 225.3f, 114.43f, 223.39f);
        shape.fillPath.cubicTo(114.56f, 221.49f, 114.64f, 220.96f, 114.99f, 219.08f);
        shape.fillPath.cubicTo(115.35f, 217.2f, 115.47f, 216.68f, 116.04f, 214.86f);
        shape.fillPath.cubicTo(116.61f, 213.03f, 116.75f, 212.5f, 117.6f, 210.79f);
        shape.fillPath.cubicTo(118.44f, 209.09f, 118.61f, 208.47f, 119.88f, 207.11f);
        shape.fillPath.cubicTo(121.15f, 205.75f, 121.66f, 205.18f, 123.37f, 204.61f);
        shape.fillPath.cubicTo(125.08f, 204.04f, 125.84f, 204.18f, 127.67f, 204.53f);
        shape.fillPath.cubicTo(129.49f, 204.88f, 129.97f, 205.34f, 131.66f, 206.21f);
        shape.fillPath.cubicTo(133.36f, 207.08f, 134.55f, 208.0f, 135.36f, 208.5f);
        // The last segment already ends on the moveTo point, so close() adds no extra line. It
        // only joins the last segment to the first.
        shape.fillPath.close();
        // This repeats every fillPath segment in a separate Path object, so the two share no
        // state. A change to one point list must be made in the other too, or the outline drifts
        // away from the fill.
        shape.strokePath = new Path();
        shape.strokePath.moveTo(135.36f, 208.5f);
        shape.strokePath.cubicTo(136.17f, 209.01f, 137.41f, 209.82f, 139.04f, 210.83f);
        shape.strokePath.cubicTo(140.66f, 211.85f, 141.12f, 212.1f, 142.75f, 213.11f);
        shape.strokePath.cubicTo(144.37f, 214.13f, 144.82f, 214.39f, 146.42f, 215.44f);
        shape.strokePath.cubicTo(148.02f, 216.5f, 148.45f, 216.79f, 150.02f, 217.9f);
        shape.strokePath.cubicTo(151.59f, 219.0f, 152.0f, 219.32f, 153.54f, 220.45f);
        shape.strokePath.cubicTo(155.09f, 221.58f, 155.49f, 221.92f, 157.04f, 223.04f);
        shape.strokePath.cubicTo(158.59f, 224.16f, 159.01f, 224.48f, 160.6f, 225.54f);
        shape.strokePath.cubicTo(162.2f, 226.6f, 162.65f, 226.87f, 164.28f, 227.87f);
        shape.strokePath.cubicTo(165.92f, 228.86f, 166.39f, 229.09f, 168.05f, 230.05f);
        shape.strokePath.cubicTo(169.7f, 231.02f, 170.18f, 231.24f, 171.8f, 232.25f);
        shape.strokePath.cubicTo(173.43f, 233.26f, 173.89f, 233.52f, 175.45f, 234.63f);
        shape.strokePath.cubicTo(177.0f, 235.75f, 177.43f, 236.06f, 178.87f, 237.32f);
        shape.strokePath.cubicTo(180.3f, 238.58f, 180.68f, 238.96f, 181.98f, 240.36f);
        shape.strokePath.cubicTo(183.27f, 241.77f, 183.61f, 242.18f, 184.75f, 243.71f);
        shape.strokePath.cubicTo(185.9f, 245.24f, 186.19f, 245.68f, 187.19f, 247.32f);
        shape.strokePath.cubicTo(188.19f, 248.95f, 188.44f, 249.41f, 189.3f, 251.12f);
        shape.strokePath.cubicTo(190.15f, 252.84f, 190.38f, 253.32f, 191.06f, 255.1f);
        shape.strokePath.cubicTo(191.75f, 256.89f, 191.93f, 257.39f, 192.4f, 259.24f);
        shape.strokePath.cubicTo(192.87f, 261.09f, 193.0f, 261.62f, 193.2f, 263.51f);
        shape.strokePath.cubicTo(193.39f, 265.41f, 193.45f, 265.96f, 193.29f, 267.86f);
        shape.strokePath.cubicTo(193.14f, 269.75f, 193.06f, 270.32f, 192.5f, 272.13f);
        shape.strokePath.cubicTo(191.93f, 273.94f, 191.69f, 274.46f, 190.7f, 276.08f);
        shape.strokePath.cubicTo(189.72f, 277.7f, 189.36f, 278.14f, 188.01f, 279.48f);
        shape.strokePath.cubicTo(186.67f, 280.82f, 186.2f, 281.15f, 184.59f, 282.16f);
        shape.strokePath.cubicTo(182.99f, 283.18f, 182.47f, 283.39f, 180.7f, 284.1f);
        shape.strokePath.cubicTo(178.93f, 284.81f, 178.41f, 284.95f, 176.55f, 285.38f);
        shape.strokePath.cubicTo(174.69f, 285.81f, 174.15f, 285.88f, 172.25f, 286.04f);
        shape.strokePath.cubicTo(170.35f, 286.2f, 169.81f, 286.22f, 167.9f, 286.1f);
        shape.strokePath.cubicTo(166.0f, 285.98f, 165.46f, 285.92f, 163.6f, 285.5f);
        shape.strokePath.cubicTo(161.74f, 285.08f, 161.21f, 284.92f, 159.45f, 284.19f);
        shape.strokePath.cubicTo(157.69f, 283.45f, 157.22f, 283.18f, 155.6f, 282.18f);
        shape.strokePath.cubicTo(153.98f, 281.17f, 153.56f, 280.82f, 152.09f, 279.61f);
        shape.strokePath.cubicTo(150.61f, 278.4f, 150.25f, 278.01f, 148.88f, 276.67f);
        shape.strokePath.cubicTo(147.51f, 275.33f, 147.17f, 274.93f, 145.85f, 273.54f);
        shape.strokePath.cubicTo(144.54f, 272.15f, 144.19f, 271.76f, 142.9f, 270.35f);
        shape.strokePath.cubicTo(141.6f, 268.94f, 141.25f, 268.55f, 139.96f, 267.14f);
        shape.strokePath.cubicTo(138.67f, 265.72f, 138.32f, 265.33f, 137.04f, 263.91f);
        shape.strokePath.cubicTo(135.76f, 262.48f, 135.41f, 262.09f, 134.14f, 260.66f);
        shape.strokePath.cubicTo(132.87f, 259.23f, 132.52f, 258.84f, 131.25f, 257.41f);
        shape.strokePath.cubicTo(129.98f, 255.97f, 129.63f, 255.59f, 128.36f, 254.15f);
        shape.strokePath.cubicTo(127.1f, 252.71f, 126.74f, 252.32f, 125.52f, 250.85f);
        shape.strokePath.cubicTo(124.29f, 249.38f, 123.94f, 248.99f, 122.79f, 247.47f);
        shape.strokePath.cubicTo(121.63f, 245.94f, 121.3f, 245.53f, 120.25f, 243.93f);
        shape.strokePath.cubicTo(119.21f, 242.33f, 118.91f, 241.89f, 118.03f, 240.19f);
        shape.strokePath.cubicTo(117.15f, 238.49f, 116.91f, 238.01f, 116.25f, 236.22f);
        shape.strokePath.cubicTo(115.59f, 234.43f, 115.43f, 233.91f, 115.02f, 232.05f);
        shape.strokePath.cubicTo(114.62f, 230.18f, 114.54f, 229.65f, 114.41f, 227.74f);
        shape.strokePath.cubicTo(114.28f, 225.84f, 114.3f, 225.3f, 114.43f, 223.39f);
        shape.strokePath.cubicTo(114.56f, 221.49f, 114.64f, 220.96f, 114.99f, 219.08f);
        shape.strokePath.cubicTo(115.35f, 217.2f, 115.47f, 216.68f, 116.04f, 214.86f);
        shape.strokePath.cubicTo(116.61f, 213.03f, 116.75f, 212.5f, 117.6f, 210.79f);
        shape.strokePath.cubicTo(118.44f, 209.09f, 118.61f, 208.47f, 119.88f, 207.11f);
        shape.strokePath.cubicTo(121.15f, 205.75f, 121.66f, 205.18f, 123.37f, 204.61f);
        shape.strokePath.cubicTo(125.08f, 204.04f, 125.84f, 204.18f, 127.67f, 204.53f);
        shape.strokePath.cubicTo(129.49f, 204.88f, 129.97f, 205.34f, 131.66f, 206.21f);
        shape.strokePath.cubicTo(133.36f, 207.08f, 134.55f, 208.0f, 135.36f, 208.5f);
        // strokePath never gets close(), even though its last segment returns to the start point.
        // Android strokes an open contour with a cap at each end rather than a join, so the corner
        // at (135.36, 208.5) is drawn differently from the fill's closed contour.
        return shape;
    }
}
