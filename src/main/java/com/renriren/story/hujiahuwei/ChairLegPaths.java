package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * Static holder for the part geometry handed to DanceSource. Each part comes from its own builder
 * method.
 */
final class ChairLegPaths {

    /**
     * Not instantiable. Every member is static.
     */
    private ChairLegPaths() {
    }

    /**
     * Builds the full set of parts and passes them to DanceSource.buildGeometry in one array. A
     * new array is created on every call, and the body part gets new Path objects each time, so a
     * caller that draws repeatedly should keep the returned group rather than call this again.
     */
    static DanceSource.ShapeGroup buildAll() {
        // The parts are listed in a fixed sequence, and this is the sequence
        // DanceSource.buildGeometry receives. Moving an entry changes the position of that part in
        // the array handed over.
        return DanceSource.buildGeometry(new DanceSource.ShapeData[]{
                createBodyPart(),
                createHeadShape(),
                createLeftEar(),
                rightEarShape(),
                buildEye(),
                buildNose(),
                buildSpotPart(),
                buildMouthPart(),
                buildBackLeftLeg(),
                backRightLegShape(),
                buildFrontLeftLeg(),
                buildFrontRightLeg(),
                buildTailShape()
        });
    }

    /**
     * Builds the BODY part as two outlines over the same points: a closed fill and an open stroke.
     * The bounds and anchor set here are derived from those points, so any change to the curve
     * must be matched in the bounds, the anchor and both paths.
     */
    private static DanceSource.ShapeData createBodyPart() {
        DanceSource.ShapeData part = new DanceSource.ShapeData();
        part.name = "BODY";
        part.slot = -14275;
        // The anchor is the centre of the bounds set below. For example, (-237.99329 + 222.02716)
        // / 2 = -7.983064 and (-39.005848 + 270.66077) / 2 = 115.82746. If the bounds change,
        // recompute the anchor the same way.
        part.anchorX = -7.983064F;
        part.anchorY = 115.82746F;
        // Writes into the array the part already holds instead of replacing it. This relies on
        // ShapeData providing a bounds array with at least four slots; without one, the writes
        // below throw.
        float[] bounds = part.bounds;
        // The bounds enclose every point of the curve, with roughly an eight-unit margin on each
        // side. The curve runs from x -230.14 to 214.09 and y -31.13 to 262.98, so -230.14 - 7.85
        // = -237.99 and 262.98 + 7.68 = 270.66. A point moved past these limits lies outside the
        // stored bounds.
        bounds[0] = -237.99329F;
        bounds[1] = -39.005848F;
        bounds[2] = 222.02716F;
        bounds[3] = 270.66077F;
        // Fill outline. It starts at (-225.25, 132.78), and its last segment returns to that same
        // point.
        part.fillPath = new Path();
        part.fillPath.moveTo(-225.25F, 132.78F);
        // Each segment's first control point mirrors, to within rounding, the previous segment's
        // second control point across their shared end point. Here (-226.42, 138.81) and (-227.86,
        // 148.35) sit symmetric about (-227.14, 143.58): 2 × -227.14 + 226.42 = -227.86. This
        // keeps the tangent continuous at every join. Moving an end point without moving both
        // neighbouring control points leaves a visible corner.
        part.fillPath.cubicTo(-225.66F, 135.16F, -226.42F, 138.81F, -227.14F, 143.58F);
        part.fillPath.cubicTo(-227.86F, 148.35F, -228.02F, 149.66F, -228.53F, 154.46F);
        part.fillPath.cubicTo(-229.04F, 159.26F, -229.16F, 160.57F, -229.47F, 165.39F);
        part.fillPath.cubicTo(-229.79F, 170.2F, -229.86F, 171.52F, -229.98F, 176.34F);
        part.fillPath.cubicTo(-230.09F, 181.17F, -230.14F, 182.49F, -229.99F, 187.31F);
        part.fillPath.cubicTo(-229.85F, 192.13F, -229.79F, 193.46F, -229.31F, 198.26F);
        part.fillPath.cubicTo(-228.84F, 203.05F, -228.9F, 204.44F, -227.85F, 209.12F);
        part.fillPath.cubicTo(-226.8F, 213.8F, -226.82F, 215.43F, -224.55F, 219.53F);
        part.fillPath.cubicTo(-222.27F, 223.64F, -221.15F, 224.81F, -217.5F, 227.78F);
        part.fillPath.cubicTo(-213.85F, 230.75F, -212.35F, 231.15F, -207.95F, 233.03F);
        part.fillPath.cubicTo(-203.55F, 234.9F, -202.13F, 234.97F, -197.49F, 236.29F);
        part.fillPath.cubicTo(-192.85F, 237.61F, -191.54F, 237.83F, -186.86F, 239.02F);
        part.fillPath.cubicTo(-182.19F, 240.21F, -180.92F, 240.57F, -176.23F, 241.7F);
        part.fillPath.cubicTo(-171.54F, 242.83F, -170.27F, 243.21F, -165.54F, 244.17F);
        part.fillPath.cubicTo(-160.81F, 245.12F, -159.52F, 245.5F, -154.74F, 246.03F);
        part.fillPath.cubicTo(-149.95F, 246.56F, -148.61F, 246.64F, -143.8F, 246.59F);
        part.fillPath.cubicTo(-138.98F, 246.53F, -137.67F, 246.09F, -132.86F, 245.77F);
        part.fillPath.cubicTo(-128.05F, 245.45F, -126.71F, 245.0F, -121.92F, 245.14F);
        part.fillPath.cubicTo(-117.12F, 245.28F, -115.75F, 245.43F, -111.05F, 246.4F);
        part.fillPath.cubicTo(-106.35F, 247.38F, -105.13F, 248.03F, -100.56F, 249.58F);
        part.fillPath.cubicTo(-96.0F, 251.13F, -94.81F, 251.74F, -90.31F, 253.46F);
        part.fillPath.cubicTo(-85.8F, 255.19F, -84.62F, 255.81F, -80.08F, 257.43F);
        part.fillPath.cubicTo(-75.54F, 259.05F, -74.32F, 259.68F, -69.66F, 260.83F);
        part.fillPath.cubicTo(-64.99F, 261.98F, -63.65F, 262.34F, -58.87F, 262.66F);
        part.fillPath.cubicTo(-54.09F, 262.98F, -52.71F, 262.77F, -47.92F, 262.28F);
        part.fillPath.cubicTo(-43.14F, 261.79F, -41.83F, 261.46F, -37.12F, 260.43F);
        part.fillPath.cubicTo(-32.42F, 259.4F, -31.17F, 258.94F, -26.53F, 257.61F);
        part.fillPath.cubicTo(-21.89F, 256.29F, -20.6F, 255.96F, -16.04F, 254.41F);
        part.fillPath.cubicTo(-11.47F, 252.86F, -10.22F, 252.42F, -5.77F, 250.57F);
        part.fillPath.cubicTo(-1.32F, 248.71F, -0.24F, 247.89F, 4.19F, 245.97F);
        part.fillPath.cubicTo(8.62F, 244.05F, 9.8F, 243.45F, 14.35F, 241.85F);
        part.fillPath.cubicTo(18.9F, 240.26F, 20.19F, 239.93F, 24.85F, 238.71F);
        part.fillPath.cubicTo(29.52F, 237.5F, 30.83F, 237.28F, 35.56F, 236.33F);
        part.fillPath.cubicTo(40.29F, 235.38F, 41.59F, 235.19F, 46.36F, 234.41F);
        part.fillPath.cubicTo(51.12F, 233.63F, 52.43F, 233.49F, 57.21F, 232.8F);
        part.fillPath.cubicTo(61.98F, 232.1F, 63.29F, 231.94F, 68.07F, 231.25F);
        part.fillPath.cubicTo(72.84F, 230.56F, 74.15F, 230.41F, 78.92F, 229.67F);
        part.fillPath.cubicTo(83.69F, 228.93F, 85.0F, 228.75F, 89.74F, 227.89F);
        part.fillPath.cubicTo(94.49F, 227.03F, 95.78F, 226.77F, 100.5F, 225.74F);
        part.fillPath.cubicTo(105.21F, 224.71F, 106.49F, 224.37F, 111.17F, 223.19F);
        part.fillPath.cubicTo(115.84F, 222.01F, 117.12F, 221.69F, 121.77F, 220.38F);
        part.fillPath.cubicTo(126.41F, 219.06F, 127.7F, 218.77F, 132.27F, 217.22F);
        part.fillPath.cubicTo(136.84F, 215.67F, 138.1F, 215.26F, 142.52F, 213.34F);
        part.fillPath.cubicTo(146.94F, 211.43F, 148.13F, 210.82F, 152.37F, 208.52F);
        part.fillPath.cubicTo(156.6F, 206.21F, 157.76F, 205.55F, 161.76F, 202.87F);
        part.fillPath.cubicTo(165.77F, 200.19F, 166.81F, 199.36F, 170.57F, 196.34F);
        part.fillPath.cubicTo(174.33F, 193.32F, 175.37F, 192.49F, 178.85F, 189.15F);
        part.fillPath.cubicTo(182.32F, 185.82F, 183.29F, 184.88F, 186.37F, 181.18F);
        part.fillPath.cubicTo(189.46F, 177.49F, 190.24F, 176.39F, 192.87F, 172.36F);
        part.fillPath.cubicTo(195.51F, 168.33F, 196.22F, 167.18F, 198.36F, 162.87F);
        part.fillPath.cubicTo(200.5F, 158.56F, 200.89F, 157.27F, 202.59F, 152.76F);
        part.fillPath.cubicTo(204.3F, 148.25F, 204.68F, 146.98F, 206.11F, 142.37F);
        part.fillPath.cubicTo(207.55F, 137.77F, 208.02F, 136.52F, 209.12F, 131.83F);
        part.fillPath.cubicTo(210.22F, 127.14F, 210.33F, 125.81F, 211.12F, 121.05F);
        part.fillPath.cubicTo(211.92F, 116.29F, 212.11F, 114.98F, 212.75F, 110.2F);
        part.fillPath.cubicTo(213.39F, 105.42F, 213.96F, 104.11F, 214.03F, 99.32F);
        part.fillPath.cubicTo(214.09F, 94.54F, 214.09F, 93.09F, 213.04F, 88.45F);
        part.fillPath.cubicTo(211.99F, 83.8F, 211.63F, 82.3F, 209.27F, 78.2F);
        part.fillPath.cubicTo(206.9F, 74.1F, 205.74F, 73.11F, 202.29F, 69.8F);
        part.fillPath.cubicTo(198.85F, 66.49F, 197.58F, 65.85F, 193.6F, 63.15F);
        part.fillPath.cubicTo(189.62F, 60.45F, 188.37F, 59.93F, 184.19F, 57.52F);
        part.fillPath.cubicTo(180.01F, 55.12F, 178.82F, 54.54F, 174.6F, 52.2F);
        part.fillPath.cubicTo(170.38F, 49.86F, 169.22F, 49.23F, 165.0F, 46.9F);
        part.fillPath.cubicTo(160.77F, 44.56F, 159.62F, 43.92F, 155.4F, 41.58F);
        part.fillPath.cubicTo(151.18F, 39.24F, 150.03F, 38.6F, 145.82F, 36.25F);
        part.fillPath.cubicTo(141.6F, 33.9F, 140.45F, 33.26F, 136.23F, 30.91F);
        part.fillPath.cubicTo(132.02F, 28.56F, 130.87F, 27.92F, 126.65F, 25.57F);
        part.fillPath.cubicTo(122.44F, 23.22F, 121.29F, 22.58F, 117.07F, 20.23F);
        part.fillPath.cubicTo(112.86F, 17.88F, 111.71F, 17.24F, 107.49F, 14.89F);
        part.fillPath.cubicTo(103.27F, 12.54F, 102.12F, 11.9F, 97.9F, 9.56F);
        part.fillPath.cubicTo(93.68F, 7.22F, 92.53F, 6.58F, 88.31F, 4.24F);
        part.fillPath.cubicTo(84.09F, 1.9F, 82.94F, 1.26F, 78.72F, -1.07F);
        part.fillPath.cubicTo(74.49F, -3.4F, 73.37F, -4.1F, 69.1F, -6.36F);
        part.fillPath.cubicTo(64.84F, -8.61F, 63.77F, -9.51F, 59.33F, -11.33F);
        part.fillPath.cubicTo(54.9F, -13.16F, 53.6F, -13.99F, 48.94F, -14.66F);
        part.fillPath.cubicTo(44.27F, -15.33F, 42.76F, -15.23F, 38.11F, -14.38F);
        // Near (27.8, -10.78) the segments are shorter and bend more sharply than along the rest
        // of the outline. The mirror rule still holds here: 2 × 27.8 - 32.23 = 23.37, against
        // 23.36 in the next segment.
        part.fillPath.cubicTo(33.46F, -13.53F, 32.23F, -11.18F, 27.8F, -10.78F);
        part.fillPath.cubicTo(23.36F, -10.38F, 22.12F, -10.83F, 17.95F, -12.57F);
        part.fillPath.cubicTo(13.78F, -14.31F, 13.05F, -16.36F, 8.85F, -18.69F);
        part.fillPath.cubicTo(4.65F, -21.02F, 3.35F, -21.45F, -1.15F, -23.17F);
        part.fillPath.cubicTo(-5.65F, -24.88F, -6.94F, -25.23F, -11.6F, -26.48F);
        part.fillPath.cubicTo(-16.25F, -27.73F, -17.56F, -27.99F, -22.3F, -28.83F);
        part.fillPath.cubicTo(-27.05F, -29.67F, -28.37F, -29.82F, -33.17F, -30.3F);
        part.fillPath.cubicTo(-37.97F, -30.78F, -39.29F, -30.88F, -44.11F, -31.01F);
        part.fillPath.cubicTo(-48.93F, -31.13F, -50.26F, -31.1F, -55.08F, -30.87F);
        part.fillPath.cubicTo(-59.89F, -30.64F, -61.22F, -30.53F, -66.0F, -29.95F);
        part.fillPath.cubicTo(-70.79F, -29.37F, -72.11F, -29.19F, -76.83F, -28.23F);
        part.fillPath.cubicTo(-81.56F, -27.28F, -82.84F, -26.93F, -87.48F, -25.61F);
        part.fillPath.cubicTo(-92.11F, -24.29F, -93.39F, -23.89F, -97.9F, -22.22F);
        part.fillPath.cubicTo(-102.42F, -20.54F, -103.65F, -20.02F, -108.02F, -17.99F);
        part.fillPath.cubicTo(-112.39F, -15.95F, -113.56F, -15.32F, -117.77F, -12.97F);
        part.fillPath.cubicTo(-121.98F, -10.62F, -123.1F, -9.9F, -127.15F, -7.29F);
        part.fillPath.cubicTo(-131.2F, -4.67F, -132.27F, -3.89F, -136.19F, -1.08F);
        part.fillPath.cubicTo(-140.12F, 1.72F, -141.19F, 2.5F, -144.99F, 5.47F);
        part.fillPath.cubicTo(-148.78F, 8.44F, -149.82F, 9.26F, -153.46F, 12.43F);
        part.fillPath.cubicTo(-157.1F, 15.6F, -158.06F, 16.51F, -161.52F, 19.86F);
        part.fillPath.cubicTo(-164.99F, 23.22F, -165.92F, 24.16F, -169.22F, 27.68F);
        part.fillPath.cubicTo(-172.52F, 31.2F, -173.38F, 32.2F, -176.52F, 35.86F);
        part.fillPath.cubicTo(-179.65F, 39.53F, -180.48F, 40.56F, -183.47F, 44.35F);
        part.fillPath.cubicTo(-186.45F, 48.14F, -187.27F, 49.18F, -190.1F, 53.09F);
        part.fillPath.cubicTo(-192.92F, 57.0F, -193.68F, 58.08F, -196.32F, 62.12F);
        part.fillPath.cubicTo(-198.95F, 66.16F, -199.67F, 67.27F, -202.08F, 71.45F);
        part.fillPath.cubicTo(-204.48F, 75.63F, -205.1F, 76.8F, -207.25F, 81.12F);
        part.fillPath.cubicTo(-209.41F, 85.43F, -209.96F, 86.64F, -211.88F, 91.06F);
        part.fillPath.cubicTo(-213.8F, 95.49F, -214.32F, 96.7F, -216.0F, 101.22F);
        part.fillPath.cubicTo(-217.68F, 105.75F, -218.05F, 107.02F, -219.51F, 111.62F);
        part.fillPath.cubicTo(-220.96F, 116.22F, -221.35F, 117.48F, -222.61F, 122.13F);
        part.fillPath.cubicTo(-223.88F, 126.79F, -224.67F, 130.44F, -225.25F, 132.78F);
        // Closing makes the fill region end exactly where it began, so the last segment and the
        // first meet as one boundary.
        part.fillPath.close();
        // Stroke outline. It uses the same points and segments as the fill, in the same order. An
        // edit to one path has to be copied to the other, or the stroked edge drifts away from the
        // filled area.
        part.strokePath = new Path();
        part.strokePath.moveTo(-225.25F, 132.78F);
        part.strokePath.cubicTo(-225.66F, 135.16F, -226.42F, 138.81F, -227.14F, 143.58F);
        part.strokePath.cubicTo(-227.86F, 148.35F, -228.02F, 149.66F, -228.53F, 154.46F);
        part.strokePath.cubicTo(-229.04F, 159.26F, -229.16F, 160.57F, -229.47F, 165.39F);
        part.strokePath.cubicTo(-229.79F, 170.2F, -229.86F, 171.52F, -229.98F, 176.34F);
        part.strokePath.cubicTo(-230.09F, 181.17F, -230.14F, 182.49F, -229.99F, 187.31F);
        part.strokePath.cubicTo(-229.85F, 192.13F, -229.79F, 193.46F, -229.31F, 198.26F);
        part.strokePath.cubicTo(-228.84F, 203.05F, -228.9F, 204.44F, -227.85F, 209.12F);
        part.strokePath.cubicTo(-226.8F, 213.8F, -226.82F, 215.43F, -224.55F, 219.53F);
        part.strokePath.cubicTo(-222.27F, 223.64F, -221.15F, 224.81F, -217.5F, 227.78F);
        part.strokePath.cubicTo(-213.85F, 230.75F, -212.35F, 231.15F, -207.95F, 233.03F);
        part.strokePath.cubicTo(-203.55F, 234.9F, -202.13F, 234.97F, -197.49F, 236.29F);
        part.strokePath.cubicTo(-192.85F, 237.61F, -191.54F, 237.83F, -186.86F, 239.02F);
        part.strokePath.cubicTo(-182.19F, 240.21F, -180.92F, 240.57F, -176.23F, 241.7F);
        part.strokePath.cubicTo(-171.54F, 242.83F, -170.27F, 243.21F, -165.54F, 244.17F);
        part.strokePath.cubicTo(-160.81F, 245.12F, -159.52F, 245.5F, -154.74F, 246.03F);
        part.strokePath.cubicTo(-149.95F, 246.56F, -148.61F, 246.64F, -143.8F, 246.59F);
        part.strokePath.cubicTo(-138.98F, 246.53F, -137.67F, 246.09F, -132.86F, 245.77F);
        part.strokePath.cubicTo(-128.05F, 245.45F, -126.71F, 245.0F, -121.92F, 245.14F);
        part.strokePath.cubicTo(-117.12F, 245.28F, -115.75F, 245.43F, -111.05F, 246.4F);
        part.strokePath.cubicTo(-106.35F, 247.38F, -105.13F, 248.03F, -100.56F, 249.58F);
        part.strokePath.cubicTo(-96.0F, 251.13F, -94.81F, 251.74F, -90.31F, 253.46F);
        part.strokePath.cubicTo(-85.8F, 255.19F, -84.62F, 255.81F, -80.08F, 257.43F);
        part.strokePath.cubicTo(-75.54F, 259.05F, -74.32F, 259.68F, -69.66F, 260.83F);
        part.strokePath.cubicTo(-64.99F, 261.98F, -63.65F, 262.34F, -58.87F, 262.66F);
        part.strokePath.cubicTo(-54.09F, 262.98F, -52.71F, 262.77F, -47.92F, 262.28F);
        part.strokePath.cubicTo(-43.14F, 261.79F, -41.83F, 261.46F, -37.12F, 260.43F);
        part.strokePath.cubicTo(-32.42F, 259.4F, -31.17F, 258.94F, -26.53F, 257.61F);
        part.strokePath.cubicTo(-21.89F, 256.29F, -20.6F, 255.96F, -16.04F, 254.41F);
        part.strokePath.cubicTo(-11.47F, 252.86F, -10.22F, 252.42F, -5.77F, 250.57F);
        part.strokePath.cubicTo(-1.32F, 248.71F, -0.24F, 247.89F, 4.19F, 245.97F);
        part.strokePath.cubicTo(8.62F, 244.05F, 9.8F, 243.45F, 14.35F, 241.85F);
        part.strokePath.cubicTo(18.9F, 240.26F, 20.19F, 239.93F, 24.85F, 238.71F);
        part.strokePath.cubicTo(29.52F, 237.5F, 30.83F, 237.28F, 35.56F, 236.33F);
        part.strokePath.cubicTo(40.29F, 235.38F, 41.59F, 235.19F, 46.36F, 234.41F);
        part.strokePath.cubicTo(51.12F, 233.63F, 52.43F, 233.49F, 57.21F, 232.8F);
        part.strokePath.cubicTo(61.98F, 232.1F, 63.29F, 231.94F, 68.07F, 231.25F);
        part.strokePath.cubicTo(72.84F, 230.56F, 74.15F, 230.41F, 78.92F, 229.67F);
        part.strokePath.cubicTo(83.69F, 228.93F, 85.0F, 228.75F, 89.74F, 227.89F);
        part.strokePath.cubicTo(94.49F, 227.03F, 95.78F, 226.77F, 100.5F, 225.74F);
        part.strokePath.cubicTo(105.21F, 224.71F, 106.49F, 224.37F, 111.17F, 223.19F);
        part.strokePath.cubicTo(115.84F, 222.01F, 117.12F, 221.69F, 121.77F, 220.38F);
        part.strokePath.cubicTo(126.41F, 219.06F, 127.7F, 218.77F, 132.27F, 217.22F);
        part.strokePath.cubicTo(136.84F, 215.67F, 138.1F, 215.26F, 142.52F, 213.34F);
        part.strokePath.cubicTo(146.94F, 211.43F, 148.13F, 210.82F, 152.37F, 208.52F);
        part.strokePath.cubicTo(156.6F, 206.21F, 157.76F, 205.55F, 161.76F, 202.87F);
        part.strokePath.cubicTo(165.77F, 200.19F, 166.81F, 199.36F, 170.57F, 196.34F);
        part.strokePath.cubicTo(174.33F, 193.32F, 175.37F, 192.49F, 178.85F, 189.15F);
        part.strokePath.cubicTo(182.32F, 185.82F, 183.29F, 184.88F, 186.37F, 181.18F);
        part.strokePath.cubicTo(189.46F, 177.49F, 190.24F, 176.39F, 192.87F, 172.36F);
        part.strokePath.cubicTo(195.51F, 168.33F, 196.22F, 167.18F, 198.36F, 162.87F);
        part.strokePath.cubicTo(200.5F, 158.56F, 200.89F, 157.27F, 202.59F, 152.76F);
        part.strokePath.cubicTo(204.3F, 148.25F, 204.68F, 146.98F, 206.11F, 142.37F);
        part.strokePath.cubicTo(207.55F, 137.77F, 208.02F, 136.52F, 209.12F, 131.83F);
        part.strokePath.cubicTo(210.22F, 127.14F, 210.33F, 125.81F, 211.12F, 121.05F);
        part.strokePath.cubicTo(211.92F, 116.29F, 212.11F, 114.98F, 212.75F, 110.2F);
        part.strokePath.cubicTo(213.39F, 105.42F, 213.96F, 104.11F, 214.03F, 99.32F);
        part.strokePath.cubicTo(214.09F, 94.54F, 214.09F, 93.09F, 213.04F, 88.45F);
        part.strokePath.cubicTo(211.99F, 83.8F, 211.63F, 82.3F, 209.27F, 78.2F);
        part.strokePath.cubicTo(206.9F, 74.1F, 205.74F, 73.11F, 202.29F, 69.8F);
        part.strokePath.cubicTo(198.85F, 66.49F, 197.58F, 65.85F, 193.6F, 63.15F);
        part.strokePath.cubicTo(189.62F, 60.45F, 188.37F, 59.93F, 184.19F, 57.52F);
        part.strokePath.cubicTo(180.01F, 55.12F, 178.82F, 54.54F, 174.6F, 52.2F);
        part.strokePath.cubicTo(170.38F, 49.86F, 169.22F, 49.23F, 165.0F, 46.9F);
        part.strokePath.cubicTo(160.77F, 44.56F, 159.62F, 43.92F, 155.4F, 41.58F);
        part.strokePath.cubicTo(151.18F, 39.24F, 150.03F, 38.6F, 145.82F, 36.25F);
        part.strokePath.cubicTo(141.6F, 33.9F, 140.45F, 33.26F, 136.23F, 30.91F);
        part.strokePath.cubicTo(132.02F, 28.56F, 130.87F, 27.92F, 126.65F, 25.57F);
        part.strokePath.cubicTo(122.44F, 23.22F, 121.29F, 22.58F, 117.07F, 20.23F);
        part.strokePath.cubicTo(112.86F, 17.88F, 111.71F, 17.24F, 107.49F, 14.89F);
        part.strokePath.cubicTo(103.27F, 12.54F, 102.12F, 11.9F, 97.9F, 9.56F);
        part.strokePath.cubicTo(93.68F, 7.22F, 92.53F, 6.58F, 88.31F, 4.24F);
        part.strokePath.cubicTo(84.09F, 1.9F, 82.94F, 1.26F, 78.72F, -1.07F);
        part.strokePath.cubicTo(74.49F, -3.4F, 73.37F, -4.1F, 69.1F, -6.36F);
        part.strokePath.cubicTo(64.84F, -8.61F, 63.77F, -9.51F, 59.33F, -11.33F);
        part.strokePath.cubicTo(54.9F, -13.16F, 53.6F, -13.99F, 48.94F, -14.66F);
        part.strokePath.cubicTo(44.27F, -15.33F, 42.76F, -15.23F, 38.11F, -14.38F);
        part.strokePath.cubicTo(33.46F, -13.53F, 32.23F, -11.18F, 27.8F, -10.78F);
        part.strokePath.cubicTo(23.36F, -10.38F, 22.12F, -10.83F, 17.95F, -12.57F);
        part.strokePath.cubicTo(13.78F, -14.31F, 13.05F, -16.36F, 8.85F, -18.69F);
        part.strokePath.cubicTo(4.65F, -21.02F, 3.35F, -21.45F, -1.15F, -23.17F);
        part.strokePath.cubicTo(-5.65F, -24.88F, -6.94F, -25.23F, -11.6F, -26.48F);
        part.strokePath.cubicTo(-16.25F, -27.73F, -17.56F, -27.99F, -22.3F, -28.83F);
        part.strokePath.cubicTo(-27.05F, -29.67F, -28.37F, -29.82F, -33.17F, -30.3F);
        part.strokePath.cubicTo(-37.97F, -30.78F, -39.29F, -30.88F, -44.11F, -31.01F);
        part.strokePath.cubicTo(-48.93F, -31.13F, -50.26F, -31.1F, -55.08F, -30.87F);
        part.strokePath.cubicTo(-59.89F, -30.64F, -61.22F, -30.53F, -66.0F, -29.95F);
        part.strokePath.cubicTo(-70.79F, -29.37F, -72.11F, -29.19F, -76.83F, -28.23F);
        part.strokePath.cubicTo(-81.56F, -27.28F, -82.84F, -26.93F, -87.48F, -25.61F);
        part.strokePath.cubicTo(-92.11F, -24.29F, -93.39F, -23.89F, -97.9F, -22.22F);
        part.strokePath.cubicTo(-102.42F, -20.54F, -103.65F, -20.02F, -108.02F, -17.99F);
        part.strokePath.cubicTo(-112.39F, -15.95F, -113.56F, -15.32F, -117.77F, -12.97F);
        part.strokePath.cubicTo(-121.98F, -10.62F, -123.1F, -9.9F, -127.15F, -7.29F);
        part.strokePath.cubicTo(-131.2F, -4.67F, -132.27F, -3.89F, -136.19F, -1.08F);
        part.strokePath.cubicTo(-140.12F, 1.72F, -141.19F, 2.5F, -144.99F, 5.47F);
        part.strokePath.cubicTo(-148.78F, 8.44F, -149.82F, 9.26F, -153.46F, 12.43F);
        part.strokePath.cubicTo(-157.1F, 15.6F, -158.06F, 16.51F, -161.52F, 19.86F);
        part.strokePath.cubicTo(-164.99F, 23.22F, -165.92F, 24.16F, -169.22F, 27.68F);
        part.strokePath.cubicTo(-172.52F, 31.2F, -173.38F, 32.2F, -176.52F, 35.86F);
        part.strokePath.cubicTo(-179.65F, 39.53F, -180.48F, 40.56F, -183.47F, 44.35F);
        part.strokePath.cubicTo(-186.45F, 48.14F, -187.27F, 49.18F, -190.1F, 53.09F);
        part.strokePath.cubicTo(-192.92F, 57.0F, -193.68F, 58.08F, -196.32F, 62.12F);
        part.strokePath.cubicTo(-198.95F, 66.16F, -199.67F, 67.27F, -202.08F, 71.45F);
        part.strokePath.cubicTo(-204.48F, 75.63F, -205.1F, 76.8F, -207.25F, 81.12F);
        part.strokePath.cubicTo(-209.41F, 85.43F, -209.96F, 86.64F, -211.88F, 91.06F);
        part.strokePath.cubicTo(-213.8F, 95.49F, -214.32F, 96.7F, -216.0F, 101.22F);
        part.strokePath.cubicTo(-217.68F, 105.75F, -218.05F, 107.02F, -219.51F, 111.62F);
        part.strokePath.cubicTo(-220.96F, 116.22F, -221.35F, 117.48F, -222.61F, 122.13F);
        // This segment ends on the starting point, but the stroke path is never closed. Android
        // therefore draws line caps at both ends at (-225.25, 132.78) instead of a join. Whether
        // the seam shows depends on the paint's cap and join settings.
        part.strokePath.cubicTo(-223.88F, 126.79F, -224.67F, 130.44F, -225.25F, 132.78F);
        // Only name, slot, anchor, bounds and the two paths are set here. Any other ShapeData
        // field keeps whatever value it had when the part was constructed.
        return part;
    }

}
