/*
 * Builds the fixed outline geometry of a thirteen-part figure and hands it to
 * AnimalRenderer.buildGeometry as one array. Each part comes from its own private static builder.
 * A builder makes a new AnimalRenderer.GeometryPiece, sets its name, the shared slot value, an
 * anchor and four bounds values, and then traces two android.graphics.Path objects through the
 * same cubic Bézier segments. In every part the anchor is the midpoint of the bounds, and each
 * bounds edge lies about 7.5 to 8 units outside the outermost coordinate used by that part's path
 * calls. Nothing is cached or shared between calls, so every buildAll call rebuilds all thirteen
 * pieces from these literals.
 */
package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/**
 * Static holder for the part geometry handed to AnimalRenderer. Each part comes from its own builder
 * method.
 */
final class ChairLegPaths {

    /**
     * Private and empty, so the class is never instantiated. All of its members are static, and
     * the only entry point outside the class is buildAll.
     */
    private ChairLegPaths() {
    }

    /**
     * Builds the full set of parts and passes them to AnimalRenderer.buildGeometry in one array. A
     * new array is created on every call, and the body part gets new Path objects each time, so a
     * caller that draws repeatedly should keep the returned group rather than call this again.
     */
    static AnimalRenderer.AnimalGeometry buildAll() {
        // The parts are listed in a fixed sequence, and this is the sequence
        // AnimalRenderer.buildGeometry receives. Moving an entry changes the position of that part in
        // the array handed over.
        return AnimalRenderer.buildGeometry(new AnimalRenderer.GeometryPiece[]{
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
     * Builds the BODY piece, the largest of the thirteen. Its bounds are 460.02 units wide and
     * 309.67 tall, and both of its paths use 108 cubic segments that start and end at (-225.25,
     * 132.78). The head, leg and tail bounds all overlap these bounds. In this method "left" means
     * smaller x and "lower" means larger y. The outline starts on the left side, runs along the
     * lower edge to the right side, comes back across the top and ends on the left side again.
     */
    private static AnimalRenderer.GeometryPiece createBodyPart() {
        // A new piece on every call, so two buildAll results never share a piece or its paths.
        AnimalRenderer.GeometryPiece part = new AnimalRenderer.GeometryPiece();
        // Each of the thirteen builders sets a different name, so no two pieces in the array share
        // one.
        part.name = "BODY";
        // Every builder in this class writes this same slot literal. Nothing here derives it or
        // reads it back.
        part.slot = -14275;
        // anchorX is the midpoint of the left and right bounds: (-237.99329 + 222.02716) / 2 =
        // -7.983065, which matches the literal to float precision. If either bound is edited,
        // recompute this value the same way.
        part.anchorX = -7.983064F;
        // anchorY is the midpoint of the top and bottom bounds: (-39.005848 + 270.66077) / 2 =
        // 115.827461.
        part.anchorY = 115.82746F;
        // The alias refers to the piece's own array, so the four writes below land in part.bounds.
        // The writes need GeometryPiece to provide a non-null bounds array of at least four
        // floats; with a null or shorter array they would throw.
        float[] bounds = part.bounds;
        // bounds[0] is the left edge. The smallest x in the outline is -230.14, on a control point
        // of the fifth segment, so this edge lies 7.85 units beyond it.
        bounds[0] = -237.99329F;
        // bounds[1] is the top edge. The smallest y in the outline is the control-point value
        // -31.13, and this edge lies 7.88 units past it.
        bounds[1] = -39.005848F;
        // bounds[2] is the right edge. It is 7.94 units beyond the largest x, 214.09, which two
        // control points reach on the right side.
        bounds[2] = 222.02716F;
        // bounds[3] is the bottom edge. It is 7.68 units past the largest y, the control-point
        // value 262.98 on the lower edge.
        bounds[3] = 270.66077F;
        // A fresh Path. It shares no object with the stroke path built further down, even though
        // both trace the same curve.
        part.fillPath = new Path();
        // Start of the single contour. The last segment returns exactly to this point, so the
        // outline is already closed in shape before close() runs.
        part.fillPath.moveTo(-225.25F, 132.78F);
        // The first handle, (-225.66, 135.16), is only about 2.4 units from the start point. It
        // points nearly opposite to the last segment's second handle, (-224.67, 130.44), so the
        // seam is close to smooth but not exactly so.
        part.fillPath.cubicTo(-225.66F, 135.16F, -226.42F, 138.81F, -227.14F, 143.58F);
        // Interior joints are smooth. The previous segment ends at (-227.14, 143.58), which is the
        // exact midpoint of its second control point (-226.42, 138.81) and this segment's first
        // control point (-227.86, 148.35). Moving an end point without shifting both neighbouring
        // handles by the same amount puts a corner there.
        part.fillPath.cubicTo(-227.86F, 148.35F, -228.02F, 149.66F, -228.53F, 154.46F);
        // The same rule holds at this joint: (-228.53, 154.46) is the midpoint of (-228.02,
        // 149.66) and (-229.04, 159.26).
        part.fillPath.cubicTo(-229.04F, 159.26F, -229.16F, 160.57F, -229.47F, 165.39F);
        part.fillPath.cubicTo(-229.79F, 170.2F, -229.86F, 171.52F, -229.98F, 176.34F);
        // This segment's second control point has x = -230.14, the smallest x in the whole body
        // outline. bounds[0] is set 7.85 units outside it, so moving this handle further left
        // would push the curve toward the bounds edge.
        part.fillPath.cubicTo(-230.09F, 181.17F, -230.14F, 182.49F, -229.99F, 187.31F);
        part.fillPath.cubicTo(-229.85F, 192.13F, -229.79F, 193.46F, -229.31F, 198.26F);
        part.fillPath.cubicTo(-228.84F, 203.05F, -228.9F, 204.44F, -227.85F, 209.12F);
        // The left side ends here. The end points have been stepping about 11 units in y per
        // segment, from 132.78 down to 219.53, while x stays between -224.55 and -230.
        part.fillPath.cubicTo(-226.8F, 213.8F, -226.82F, 215.43F, -224.55F, 219.53F);
        // The outline turns from the left side onto the lower edge. From this segment on, x
        // changes faster than y, going from -224.55 to -217.50 and then to -207.95.
        part.fillPath.cubicTo(-222.27F, 223.64F, -221.15F, 224.81F, -217.5F, 227.78F);
        part.fillPath.cubicTo(-213.85F, 230.75F, -212.35F, 231.15F, -207.95F, 233.03F);
        part.fillPath.cubicTo(-203.55F, 234.9F, -202.13F, 234.97F, -197.49F, 236.29F);
        part.fillPath.cubicTo(-192.85F, 237.61F, -191.54F, 237.83F, -186.86F, 239.02F);
        part.fillPath.cubicTo(-182.19F, 240.21F, -180.92F, 240.57F, -176.23F, 241.7F);
        part.fillPath.cubicTo(-171.54F, 242.83F, -170.27F, 243.21F, -165.54F, 244.17F);
        part.fillPath.cubicTo(-160.81F, 245.12F, -159.52F, 245.5F, -154.74F, 246.03F);
        // Along the lower edge, end-point y climbs to 246.59 at x -143.80. The next two segments
        // then fall back to 245.77 and 245.14 before y rises again, so this edge is not monotonic.
        // An edit here changes that shallow dip.
        part.fillPath.cubicTo(-149.95F, 246.56F, -148.61F, 246.64F, -143.8F, 246.59F);
        part.fillPath.cubicTo(-138.98F, 246.53F, -137.67F, 246.09F, -132.86F, 245.77F);
        part.fillPath.cubicTo(-128.05F, 245.45F, -126.71F, 245.0F, -121.92F, 245.14F);
        // y rises again from 245.14 to 246.40 here and keeps rising for several segments, up to
        // the lowest stretch of the outline near x -59.
        part.fillPath.cubicTo(-117.12F, 245.28F, -115.75F, 245.43F, -111.05F, 246.4F);
        part.fillPath.cubicTo(-106.35F, 247.38F, -105.13F, 248.03F, -100.56F, 249.58F);
        part.fillPath.cubicTo(-96.0F, 251.13F, -94.81F, 251.74F, -90.31F, 253.46F);
        part.fillPath.cubicTo(-85.8F, 255.19F, -84.62F, 255.81F, -80.08F, 257.43F);
        part.fillPath.cubicTo(-75.54F, 259.05F, -74.32F, 259.68F, -69.66F, 260.83F);
        // The end point (-58.87, 262.66) is the lowest end point on this edge. From here the lower
        // edge begins to climb toward the right side.
        part.fillPath.cubicTo(-64.99F, 261.98F, -63.65F, 262.34F, -58.87F, 262.66F);
        // The first control point, y = 262.98, is the largest y anywhere in the body outline, and
        // bounds[3] lies 7.68 units below it.
        part.fillPath.cubicTo(-54.09F, 262.98F, -52.71F, 262.77F, -47.92F, 262.28F);
        part.fillPath.cubicTo(-43.14F, 261.79F, -41.83F, 261.46F, -37.12F, 260.43F);
        part.fillPath.cubicTo(-32.42F, 259.4F, -31.17F, 258.94F, -26.53F, 257.61F);
        part.fillPath.cubicTo(-21.89F, 256.29F, -20.6F, 255.96F, -16.04F, 254.41F);
        part.fillPath.cubicTo(-11.47F, 252.86F, -10.22F, 252.42F, -5.77F, 250.57F);
        // This segment crosses x = 0, going from -5.77 to 4.19, while y falls from 250.57 to
        // 245.97. The lower edge keeps climbing at a few units per segment all the way to the
        // right side.
        part.fillPath.cubicTo(-1.32F, 248.71F, -0.24F, 247.89F, 4.19F, 245.97F);
        part.fillPath.cubicTo(8.62F, 244.05F, 9.8F, 243.45F, 14.35F, 241.85F);
        part.fillPath.cubicTo(18.9F, 240.26F, 20.19F, 239.93F, 24.85F, 238.71F);
        part.fillPath.cubicTo(29.52F, 237.5F, 30.83F, 237.28F, 35.56F, 236.33F);
        part.fillPath.cubicTo(40.29F, 235.38F, 41.59F, 235.19F, 46.36F, 234.41F);
        part.fillPath.cubicTo(51.12F, 233.63F, 52.43F, 233.49F, 57.21F, 232.8F);
        part.fillPath.cubicTo(61.98F, 232.1F, 63.29F, 231.94F, 68.07F, 231.25F);
        part.fillPath.cubicTo(72.84F, 230.56F, 74.15F, 230.41F, 78.92F, 229.67F);
        part.fillPath.cubicTo(83.69F, 228.93F, 85.0F, 228.75F, 89.74F, 227.89F);
        // The end point moves from (89.74, 227.89) to (100.50, 225.74): x still advances about
        // 10.8 per segment, while y drops only about 2. This stretch of the lower edge is close to
        // flat.
        part.fillPath.cubicTo(94.49F, 227.03F, 95.78F, 226.77F, 100.5F, 225.74F);
        part.fillPath.cubicTo(105.21F, 224.71F, 106.49F, 224.37F, 111.17F, 223.19F);
        part.fillPath.cubicTo(115.84F, 222.01F, 117.12F, 221.69F, 121.77F, 220.38F);
        part.fillPath.cubicTo(126.41F, 219.06F, 127.7F, 218.77F, 132.27F, 217.22F);
        part.fillPath.cubicTo(136.84F, 215.67F, 138.1F, 215.26F, 142.52F, 213.34F);
        part.fillPath.cubicTo(146.94F, 211.43F, 148.13F, 210.82F, 152.37F, 208.52F);
        part.fillPath.cubicTo(156.6F, 206.21F, 157.76F, 205.55F, 161.76F, 202.87F);
        part.fillPath.cubicTo(165.77F, 200.19F, 166.81F, 199.36F, 170.57F, 196.34F);
        part.fillPath.cubicTo(174.33F, 193.32F, 175.37F, 192.49F, 178.85F, 189.15F);
        // The right side begins to turn upward here. The end point moves from (178.85, 189.15) to
        // (186.37, 181.18), and the following segments drop y by 8 to 10 units each.
        part.fillPath.cubicTo(182.32F, 185.82F, 183.29F, 184.88F, 186.37F, 181.18F);
        part.fillPath.cubicTo(189.46F, 177.49F, 190.24F, 176.39F, 192.87F, 172.36F);
        part.fillPath.cubicTo(195.51F, 168.33F, 196.22F, 167.18F, 198.36F, 162.87F);
        part.fillPath.cubicTo(200.5F, 158.56F, 200.89F, 157.27F, 202.59F, 152.76F);
        part.fillPath.cubicTo(204.3F, 148.25F, 204.68F, 146.98F, 206.11F, 142.37F);
        part.fillPath.cubicTo(207.55F, 137.77F, 208.02F, 136.52F, 209.12F, 131.83F);
        part.fillPath.cubicTo(210.22F, 127.14F, 210.33F, 125.81F, 211.12F, 121.05F);
        part.fillPath.cubicTo(211.92F, 116.29F, 212.11F, 114.98F, 212.75F, 110.2F);
        // The end point (214.03, 99.32) is nearly the rightmost point of the curve. The next
        // segment's handles reach x = 214.09.
        part.fillPath.cubicTo(213.39F, 105.42F, 213.96F, 104.11F, 214.03F, 99.32F);
        // Both control points here have x = 214.09, the largest x in the outline, and bounds[2] is
        // 7.94 units past them. The end point then falls back to 213.04 as the outline turns
        // toward the top.
        part.fillPath.cubicTo(214.09F, 94.54F, 214.09F, 93.09F, 213.04F, 88.45F);
        part.fillPath.cubicTo(211.99F, 83.8F, 211.63F, 82.3F, 209.27F, 78.2F);
        part.fillPath.cubicTo(206.9F, 74.1F, 205.74F, 73.11F, 202.29F, 69.8F);
        part.fillPath.cubicTo(198.85F, 66.49F, 197.58F, 65.85F, 193.6F, 63.15F);
        // From (184.19, 57.52) down to (78.72, -1.07), each segment moves about 9.6 units left and
        // 5.3 units up. This makes the long upper-right run almost a straight line, built from
        // eleven near-identical segments.
        part.fillPath.cubicTo(189.62F, 60.45F, 188.37F, 59.93F, 184.19F, 57.52F);
        part.fillPath.cubicTo(180.01F, 55.12F, 178.82F, 54.54F, 174.6F, 52.2F);
        part.fillPath.cubicTo(170.38F, 49.86F, 169.22F, 49.23F, 165.0F, 46.9F);
        part.fillPath.cubicTo(160.77F, 44.56F, 159.62F, 43.92F, 155.4F, 41.58F);
        // Worked check on the straight run: (145.82, 36.25) minus (155.40, 41.58) gives (-9.58,
        // -5.33), the same step as the segments on either side.
        part.fillPath.cubicTo(151.18F, 39.24F, 150.03F, 38.6F, 145.82F, 36.25F);
        part.fillPath.cubicTo(141.6F, 33.9F, 140.45F, 33.26F, 136.23F, 30.91F);
        part.fillPath.cubicTo(132.02F, 28.56F, 130.87F, 27.92F, 126.65F, 25.57F);
        part.fillPath.cubicTo(122.44F, 23.22F, 121.29F, 22.58F, 117.07F, 20.23F);
        part.fillPath.cubicTo(112.86F, 17.88F, 111.71F, 17.24F, 107.49F, 14.89F);
        part.fillPath.cubicTo(103.27F, 12.54F, 102.12F, 11.9F, 97.9F, 9.56F);
        part.fillPath.cubicTo(93.68F, 7.22F, 92.53F, 6.58F, 88.31F, 4.24F);
        part.fillPath.cubicTo(84.09F, 1.9F, 82.94F, 1.26F, 78.72F, -1.07F);
        // The straight run ends and the curve bends. The step shrinks to (-9.62, -5.29) here, and
        // after this segment y changes by less than 5 per segment.
        part.fillPath.cubicTo(74.49F, -3.4F, 73.37F, -4.1F, 69.1F, -6.36F);
        part.fillPath.cubicTo(64.84F, -8.61F, 63.77F, -9.51F, 59.33F, -11.33F);
        part.fillPath.cubicTo(54.9F, -13.16F, 53.6F, -13.99F, 48.94F, -14.66F);
        // The top edge is uneven here. End-point y goes -14.38, -10.78, -12.57, -18.69 across this
        // segment and the next three, a small bump of about 3.6 units before the edge resumes
        // climbing.
        part.fillPath.cubicTo(44.27F, -15.33F, 42.76F, -15.23F, 38.11F, -14.38F);
        // The bump's peak is the end point (27.80, -10.78). The handles around it, (32.23, -11.18)
        // and (23.36, -10.38), still have it as their midpoint, so the bump is smooth.
        part.fillPath.cubicTo(33.46F, -13.53F, 32.23F, -11.18F, 27.8F, -10.78F);
        part.fillPath.cubicTo(23.36F, -10.38F, 22.12F, -10.83F, 17.95F, -12.57F);
        part.fillPath.cubicTo(13.78F, -14.31F, 13.05F, -16.36F, 8.85F, -18.69F);
        // The top edge climbs steadily again after the bump. End-point y goes from -18.69 to
        // -23.17 and reaches -31.01 four segments later.
        part.fillPath.cubicTo(4.65F, -21.02F, 3.35F, -21.45F, -1.15F, -23.17F);
        part.fillPath.cubicTo(-5.65F, -24.88F, -6.94F, -25.23F, -11.6F, -26.48F);
        part.fillPath.cubicTo(-16.25F, -27.73F, -17.56F, -27.99F, -22.3F, -28.83F);
        part.fillPath.cubicTo(-27.05F, -29.67F, -28.37F, -29.82F, -33.17F, -30.3F);
        // The end point (-44.11, -31.01) is the smallest end-point y on the top edge.
        part.fillPath.cubicTo(-37.97F, -30.78F, -39.29F, -30.88F, -44.11F, -31.01F);
        // The first control point, y = -31.13, is the smallest y in the whole outline, and
        // bounds[1] lies 7.88 units above it.
        part.fillPath.cubicTo(-48.93F, -31.13F, -50.26F, -31.1F, -55.08F, -30.87F);
        part.fillPath.cubicTo(-59.89F, -30.64F, -61.22F, -30.53F, -66.0F, -29.95F);
        part.fillPath.cubicTo(-70.79F, -29.37F, -72.11F, -29.19F, -76.83F, -28.23F);
        part.fillPath.cubicTo(-81.56F, -27.28F, -82.84F, -26.93F, -87.48F, -25.61F);
        part.fillPath.cubicTo(-92.11F, -24.29F, -93.39F, -23.89F, -97.9F, -22.22F);
        part.fillPath.cubicTo(-102.42F, -20.54F, -103.65F, -20.02F, -108.02F, -17.99F);
        part.fillPath.cubicTo(-112.39F, -15.95F, -113.56F, -15.32F, -117.77F, -12.97F);
        // The upper-left curve begins. End-point y now increases segment after segment, from -7.29
        // to 122.13, while x runs from -127.15 to -222.61.
        part.fillPath.cubicTo(-121.98F, -10.62F, -123.1F, -9.9F, -127.15F, -7.29F);
        part.fillPath.cubicTo(-131.2F, -4.67F, -132.27F, -3.89F, -136.19F, -1.08F);
        part.fillPath.cubicTo(-140.12F, 1.72F, -141.19F, 2.5F, -144.99F, 5.47F);
        part.fillPath.cubicTo(-148.78F, 8.44F, -149.82F, 9.26F, -153.46F, 12.43F);
        part.fillPath.cubicTo(-157.1F, 15.6F, -158.06F, 16.51F, -161.52F, 19.86F);
        part.fillPath.cubicTo(-164.99F, 23.22F, -165.92F, 24.16F, -169.22F, 27.68F);
        part.fillPath.cubicTo(-172.52F, 31.2F, -173.38F, 32.2F, -176.52F, 35.86F);
        // Worked joint on the upper left: (-183.47, 44.35) is the midpoint of (-180.48, 40.56) and
        // (-186.45, 48.14).
        part.fillPath.cubicTo(-179.65F, 39.53F, -180.48F, 40.56F, -183.47F, 44.35F);
        part.fillPath.cubicTo(-186.45F, 48.14F, -187.27F, 49.18F, -190.1F, 53.09F);
        part.fillPath.cubicTo(-192.92F, 57.0F, -193.68F, 58.08F, -196.32F, 62.12F);
        part.fillPath.cubicTo(-198.95F, 66.16F, -199.67F, 67.27F, -202.08F, 71.45F);
        part.fillPath.cubicTo(-204.48F, 75.63F, -205.1F, 76.8F, -207.25F, 81.12F);
        part.fillPath.cubicTo(-209.41F, 85.43F, -209.96F, 86.64F, -211.88F, 91.06F);
        part.fillPath.cubicTo(-213.8F, 95.49F, -214.32F, 96.7F, -216.0F, 101.22F);
        part.fillPath.cubicTo(-217.68F, 105.75F, -218.05F, 107.02F, -219.51F, 111.62F);
        // The segment steps here shrink to about 4.7 in y as the curve comes round onto the left
        // side, toward the start point.
        part.fillPath.cubicTo(-220.96F, 116.22F, -221.35F, 117.48F, -222.61F, 122.13F);
        // The last segment. It ends exactly on (-225.25, 132.78), the start point, with a second
        // handle that lies opposite the first segment's first handle.
        part.fillPath.cubicTo(-223.88F, 126.79F, -224.67F, 130.44F, -225.25F, 132.78F);
        // close() adds only a zero-length edge, because the curve already ends on its start point.
        // Android fills every contour as closed whether or not close() is called, so this call
        // changes the result only if the path is stroked, where it turns the seam into a join.
        part.fillPath.close();
        // A second, independent Path with the same 108 segments in the same order. Nothing checks
        // that the two outlines match, so every coordinate edit above must be repeated below, or
        // the stroked outline and the fill will drift apart.
        part.strokePath = new Path();
        // Same start point as the fill path.
        part.strokePath.moveTo(-225.25F, 132.78F);
        // From here the segments repeat the fill path's segments one for one. Keeping them in the
        // same order also keeps the stroke's start and end on the same point.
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
        // Ends on the start point just like the fill path, but no close() follows. Android strokes
        // an unclosed contour with caps at its two ends instead of a join, so the seam at
        // (-225.25, 132.78) is drawn with the paint's caps.
        part.strokePath.cubicTo(-223.88F, 126.79F, -224.67F, 130.44F, -225.25F, 132.78F);
        // buildAll puts this piece at index 0 of the array.
        return part;
    }


    /**
     * Builds the HEAD piece. Its bounds are 237.89 wide and 212.33 tall, and both paths have 108
     * segments from and back to (52.37, 8.84). The eye, nose, spot and mouth bounds all lie wholly
     * inside these bounds. Both ear bounds overlap their top part between y -135.12 and about -70.
     * The outline runs along the larger-y edge toward x 266, up the right side, across the
     * smallest-y edge and back down the left side.
     */
    private static AnimalRenderer.GeometryPiece createHeadShape() {
        AnimalRenderer.GeometryPiece shape = new AnimalRenderer.GeometryPiece();
        shape.name = "HEAD";
        // Same slot literal as the other twelve builders.
        shape.slot = -14275;
        // (36.119846 + 274.01038) / 2 = 155.065113, the midpoint of the left and right bounds.
        shape.anchorX = 155.06511f;
        // (-135.11798 + 77.21667) / 2 = -28.950655, the midpoint of the top and bottom bounds,
        // which matches the literal exactly.
        shape.anchorY = -28.950655f;
        // bounds[0] lies 7.81 units left of the smallest x in the outline, the control-point value
        // 43.93 on the left side.
        shape.bounds[0] = 36.119846f;
        // bounds[1] lies 7.91 units past the smallest y, -127.21, which a control point near the
        // top reaches.
        shape.bounds[1] = -135.11798f;
        // bounds[2] lies 7.91 units beyond the largest x, 266.10, reached on the right side.
        shape.bounds[2] = 274.01038f;
        // bounds[3] lies 7.92 units past the largest y, 69.30, on the lower edge.
        shape.bounds[3] = 77.21667f;

        // A fresh Path for the fill, separate from the stroke path created further down.
        shape.fillPath = new Path();
        // Start of the contour. The last segment ends exactly here.
        shape.fillPath.moveTo(52.37f, 8.84f);
        // The first handle, (53.12, 9.95), is about 1.3 units from the start, much shorter than
        // the 2.5-to-3-unit handles further along.
        shape.fillPath.cubicTo(53.12f, 9.95f, 54.25f, 11.67f, 55.78f, 13.88f);
        // Joint rule: the previous end point (55.78, 13.88) is the midpoint of the handles around
        // it, (54.25, 11.67) and (57.30, 16.09). Keep that relation when moving a joint, or a
        // corner appears.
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
        // The lower edge flattens here. End-point y grows by only about 2.7 per segment, from
        // 56.94 to 59.64, while x advances about 5.5.
        shape.fillPath.cubicTo(108.51f, 58.17f, 109.12f, 58.59f, 111.60f, 59.64f);
        shape.fillPath.cubicTo(114.07f, 60.68f, 114.74f, 61.05f, 117.39f, 61.70f);
        shape.fillPath.cubicTo(120.04f, 62.34f, 120.95f, 62.04f, 123.65f, 62.56f);
        shape.fillPath.cubicTo(126.35f, 63.08f, 127.03f, 63.41f, 129.68f, 64.05f);
        shape.fillPath.cubicTo(132.34f, 64.69f, 133.07f, 64.80f, 135.71f, 65.48f);
        shape.fillPath.cubicTo(138.34f, 66.16f, 139.03f, 66.53f, 141.67f, 67.14f);
        shape.fillPath.cubicTo(144.32f, 67.76f, 145.05f, 67.91f, 147.72f, 68.27f);
        shape.fillPath.cubicTo(150.38f, 68.64f, 151.12f, 68.58f, 153.80f, 68.78f);
        shape.fillPath.cubicTo(156.47f, 68.99f, 157.21f, 69.14f, 159.88f, 69.22f);
        // The second control point, y = 69.30, is the largest y in the head outline, and bounds[3]
        // is 7.92 units past it. The following segments bring y back down slowly, to 67.33 at x
        // 184.12.
        shape.fillPath.cubicTo(162.56f, 69.29f, 163.30f, 69.30f, 165.96f, 69.14f);
        shape.fillPath.cubicTo(168.63f, 68.98f, 169.35f, 68.79f, 172.00f, 68.49f);
        shape.fillPath.cubicTo(174.66f, 68.18f, 175.38f, 68.01f, 178.04f, 67.76f);
        shape.fillPath.cubicTo(180.71f, 67.50f, 181.45f, 67.39f, 184.12f, 67.33f);
        shape.fillPath.cubicTo(186.80f, 67.27f, 187.54f, 67.31f, 190.20f, 67.47f);
        // The lower edge rises and falls by under 1 unit from x 184 to 208. The end points go
        // 67.33, 67.47, 68.03, 68.29, 67.84, a nearly level stretch.
        shape.fillPath.cubicTo(192.87f, 67.62f, 193.57f, 67.85f, 196.23f, 68.03f);
        shape.fillPath.cubicTo(198.89f, 68.21f, 199.61f, 68.34f, 202.28f, 68.29f);
        shape.fillPath.cubicTo(204.95f, 68.25f, 205.71f, 68.27f, 208.37f, 67.84f);
        shape.fillPath.cubicTo(211.04f, 67.40f, 211.78f, 67.20f, 214.40f, 66.31f);
        // The outline begins climbing toward the right side. End-point y drops from 66.31 to 44.70
        // over the next nine segments.
        shape.fillPath.cubicTo(217.02f, 65.41f, 217.75f, 64.84f, 220.28f, 63.77f);
        shape.fillPath.cubicTo(222.81f, 62.70f, 223.49f, 62.61f, 225.90f, 61.45f);
        shape.fillPath.cubicTo(228.31f, 60.29f, 228.95f, 59.91f, 231.23f, 58.51f);
        shape.fillPath.cubicTo(233.51f, 57.10f, 234.04f, 56.57f, 236.27f, 55.08f);
        shape.fillPath.cubicTo(238.49f, 53.59f, 238.97f, 52.94f, 241.34f, 51.72f);
        shape.fillPath.cubicTo(243.71f, 50.51f, 244.49f, 50.40f, 247.02f, 49.56f);
        shape.fillPath.cubicTo(249.56f, 48.71f, 250.45f, 48.97f, 252.87f, 47.90f);
        shape.fillPath.cubicTo(255.29f, 46.83f, 256.05f, 46.45f, 258.01f, 44.70f);
        // The right side turns here. The end point (261.74, 39.93) starts a run where x stays
        // within 5 units while y falls by more than 60.
        shape.fillPath.cubicTo(259.96f, 42.94f, 260.40f, 42.21f, 261.74f, 39.93f);
        shape.fillPath.cubicTo(263.09f, 37.65f, 263.31f, 36.88f, 264.12f, 34.34f);
        shape.fillPath.cubicTo(264.93f, 31.81f, 265.01f, 31.04f, 265.42f, 28.40f);
        shape.fillPath.cubicTo(265.84f, 25.76f, 265.93f, 25.02f, 266.01f, 22.35f);
        // The first control point, x = 266.10, is the largest x in the outline, and bounds[2] is
        // 7.91 units beyond it.
        shape.fillPath.cubicTo(266.10f, 19.68f, 266.07f, 18.92f, 265.81f, 16.27f);
        shape.fillPath.cubicTo(265.55f, 13.61f, 265.42f, 12.87f, 264.83f, 10.26f);
        shape.fillPath.cubicTo(264.23f, 7.66f, 263.86f, 6.99f, 263.10f, 4.42f);
        shape.fillPath.cubicTo(262.35f, 1.85f, 262.07f, 1.17f, 261.41f, -1.43f);
        shape.fillPath.cubicTo(260.76f, -4.02f, 260.75f, -4.77f, 260.13f, -7.38f);
        shape.fillPath.cubicTo(259.50f, -9.99f, 259.41f, -10.72f, 258.59f, -13.27f);
        // The right side slants back toward smaller x. End points step about 2.5 in x and 5.5 in y
        // per segment from here up to the top corner.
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
        // The upper-right corner. The end point moves from (232.45, -81.37) to (228.33, -85.98),
        // and the segments from here on run more in x than in y.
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
        // The top edge flattens. End-point y changes by only about 1.5 per segment while x
        // decreases by about 6.
        shape.fillPath.cubicTo(170.53f, -123.80f, 169.84f, -124.05f, 167.25f, -124.72f);
        shape.fillPath.cubicTo(164.66f, -125.39f, 163.95f, -125.62f, 161.32f, -126.08f);
        // The end point (155.28, -126.82) sits close to the top of the outline. The next two end
        // points go to -126.67 and then -127.12, a shallow unevenness of 0.45 units.
        shape.fillPath.cubicTo(158.68f, -126.54f, 157.94f, -126.69f, 155.28f, -126.82f);
        shape.fillPath.cubicTo(152.61f, -126.95f, 152.03f, -126.60f, 149.20f, -126.67f);
        // The second control point, y = -127.21, is the smallest y in the head outline, and
        // bounds[1] is 7.91 units above it.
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
        // The upper-left corner. From (75.17, -98.43) the outline turns down the left side, and
        // end points step about 2 in x and 4 to 6 in y.
        shape.fillPath.cubicTo(77.89f, -100.67f, 77.26f, -100.28f, 75.17f, -98.43f);
        shape.fillPath.cubicTo(73.09f, -96.57f, 72.46f, -96.14f, 70.61f, -93.87f);
        shape.fillPath.cubicTo(68.77f, -91.59f, 68.56f, -90.30f, 66.78f, -88.08f);
        shape.fillPath.cubicTo(64.99f, -85.85f, 64.19f, -85.81f, 62.50f, -83.76f);
        shape.fillPath.cubicTo(60.81f, -81.70f, 60.36f, -81.06f, 59.09f, -78.72f);
        shape.fillPath.cubicTo(57.82f, -76.38f, 57.73f, -75.60f, 56.72f, -73.12f);
        shape.fillPath.cubicTo(55.72f, -70.64f, 55.47f, -69.95f, 54.51f, -67.45f);
        // The left side steepens. End-point x changes by less than 1.5 per segment while y rises
        // by about 6.
        shape.fillPath.cubicTo(53.55f, -64.94f, 53.11f, -64.31f, 52.37f, -61.75f);
        shape.fillPath.cubicTo(51.63f, -59.18f, 51.66f, -58.41f, 51.16f, -55.78f);
        shape.fillPath.cubicTo(50.66f, -53.15f, 50.68f, -52.40f, 50.09f, -49.79f);
        shape.fillPath.cubicTo(49.50f, -47.18f, 49.17f, -46.51f, 48.47f, -43.92f);
        shape.fillPath.cubicTo(47.77f, -41.33f, 47.52f, -40.64f, 46.92f, -38.03f);
        shape.fillPath.cubicTo(46.32f, -35.42f, 46.22f, -34.69f, 45.76f, -32.05f);
        shape.fillPath.cubicTo(45.30f, -29.41f, 45.17f, -28.69f, 44.81f, -26.04f);
        shape.fillPath.cubicTo(44.45f, -23.38f, 44.28f, -22.66f, 44.13f, -19.99f);
        // The second control point, x = 43.93, is the smallest x in the outline, and bounds[0]
        // lies 7.81 units left of it.
        shape.fillPath.cubicTo(43.98f, -17.32f, 43.93f, -16.56f, 44.12f, -13.90f);
        shape.fillPath.cubicTo(44.31f, -11.24f, 44.45f, -10.53f, 44.99f, -7.89f);
        shape.fillPath.cubicTo(45.53f, -5.24f, 45.64f, -4.42f, 46.57f, -1.88f);
        // The left side curves back toward larger x: end points go from (46.57, -1.88) to (49.21,
        // 3.63), then to the start.
        shape.fillPath.cubicTo(47.50f, 0.65f, 47.93f, 1.27f, 49.21f, 3.63f);
        // The last segment returns exactly to the start point, (52.37, 8.84).
        shape.fillPath.cubicTo(50.48f, 5.99f, 51.67f, 7.69f, 52.37f, 8.84f);
        // As with the body, close() adds a zero-length edge. It affects only stroking, because
        // Android fills the contour as closed either way.
        shape.fillPath.close();

        // The stroke path repeats all 108 segments. An edit to the fill outline has to be copied
        // here coordinate for coordinate.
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
        // Last stroke segment, ending on the start point with no close(), so a stroke shows end
        // caps at (52.37, 8.84) rather than a join.
        shape.strokePath.cubicTo(50.48f, 5.99f, 51.67f, 7.69f, 52.37f, 8.84f);
        // buildAll puts this piece at index 1, directly after the body.
        return shape;
    }


    /*
     * Front-left leg: bounds {left, top, right, bottom} with their center,
     * a closed path for filling and the same outline left open for stroking.
     */
    private static AnimalRenderer.GeometryPiece buildFrontLeftLeg() {
        // Its bounds are 143.62 wide and 95.25 tall. Both paths use 80 segments from and back to
        // (96.63, 222.83). These bounds overlap the front-right leg's bounds between x 106.41 and
        // 161.95, and the body's bounds below y 270.66.
        AnimalRenderer.GeometryPiece s = new AnimalRenderer.GeometryPiece();
        s.name = "FRONT_LEFT_LEG";
        // Same slot literal as every other part.
        s.slot = -14275;
        // (18.332136 + 161.9518) / 2 = 90.141968, the midpoint of the left and right bounds.
        s.anchorX = 90.14197f;
        // (213.44699 + 308.6964) / 2 = 261.071695, the midpoint of the top and bottom bounds.
        s.anchorY = 261.0717f;
        // The left bound lies 7.96 units left of the smallest x in the outline, the control-point
        // value 26.29.
        s.bounds[0] = 18.332136f;
        // The top bound lies 7.78 units past the smallest y, 221.23, a control point just before
        // the path closes.
        s.bounds[1] = 213.44699f;
        // The right bound lies 7.71 units beyond the largest x, the control-point value 154.24.
        s.bounds[2] = 161.9518f;
        // The bottom bound lies 7.98 units past the largest y, 300.72, which two control points on
        // the lower edge reach.
        s.bounds[3] = 308.6964f;

        // A fresh fill path. The stroke path below is a separate object built from the same
        // numbers.
        s.fillPath = new Path();
        // Start point. The path first runs toward larger y along x of about 96 to 153, then along
        // the large-y edge toward smaller x, up the left side and back along the top.
        s.fillPath.moveTo(96.63f, 222.83f);
        // The first handle, (96.59, 223.74), is under 1 unit from the start, and the last
        // segment's second handle, (95.86, 222.53), lies roughly opposite it.
        s.fillPath.cubicTo(96.59f, 223.74f, 96.35f, 225.14f, 96.45f, 226.94f);
        // Joint rule: the previous end point (96.45, 226.94) is the midpoint of (96.35, 225.14)
        // and (96.54, 228.74), which keeps the curve free of corners there.
        s.fillPath.cubicTo(96.54f, 228.74f, 96.68f, 229.24f, 97.04f, 231.01f);
        s.fillPath.cubicTo(97.41f, 232.78f, 97.58f, 233.26f, 98.11f, 234.99f);
        s.fillPath.cubicTo(98.65f, 236.72f, 98.83f, 237.18f, 99.47f, 238.88f);
        s.fillPath.cubicTo(100.1f, 240.58f, 100.29f, 241.04f, 101.0f, 242.7f);
        s.fillPath.cubicTo(101.71f, 244.37f, 101.88f, 244.84f, 102.71f, 246.45f);
        s.fillPath.cubicTo(103.53f, 248.06f, 103.74f, 248.53f, 104.76f, 250.02f);
        s.fillPath.cubicTo(105.77f, 251.52f, 106.07f, 251.94f, 107.32f, 253.25f);
        s.fillPath.cubicTo(108.56f, 254.55f, 108.94f, 254.91f, 110.41f, 255.96f);
        s.fillPath.cubicTo(111.87f, 257.01f, 112.34f, 257.25f, 113.97f, 258.01f);
        // The end points turn toward larger x. From (113.97, 258.01) on, x grows about 3.9 per
        // segment while y grows only about 1.4.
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
        // The outline comes round its largest-x region. End points go (151.64, 281.55), (153.44,
        // 285.24), (153.95, 289.30), and then x starts to decrease.
        s.fillPath.cubicTo(150.29f, 279.67f, 150.68f, 280.03f, 151.64f, 281.55f);
        s.fillPath.cubicTo(152.59f, 283.08f, 152.94f, 283.54f, 153.44f, 285.24f);
        // The second control point, x = 154.24, is the largest x in the outline, and bounds[2]
        // lies 7.71 units beyond it.
        s.fillPath.cubicTo(153.95f, 286.95f, 154.24f, 287.61f, 153.95f, 289.3f);
        s.fillPath.cubicTo(153.66f, 290.98f, 153.3f, 291.61f, 152.14f, 292.89f);
        s.fillPath.cubicTo(150.99f, 294.16f, 150.31f, 294.28f, 148.7f, 295.09f);
        // The large-y edge begins. End points now move left about 4 units per segment, while y
        // creeps up from 296.57 toward its peak.
        s.fillPath.cubicTo(147.1f, 295.9f, 146.57f, 295.97f, 144.86f, 296.57f);
        s.fillPath.cubicTo(143.15f, 297.16f, 142.67f, 297.3f, 140.93f, 297.79f);
        s.fillPath.cubicTo(139.19f, 298.29f, 138.71f, 298.43f, 136.94f, 298.83f);
        s.fillPath.cubicTo(135.17f, 299.23f, 134.68f, 299.32f, 132.9f, 299.61f);
        s.fillPath.cubicTo(131.11f, 299.9f, 130.61f, 299.96f, 128.81f, 300.16f);
        s.fillPath.cubicTo(127.01f, 300.36f, 126.52f, 300.39f, 124.71f, 300.51f);
        s.fillPath.cubicTo(122.9f, 300.62f, 122.4f, 300.64f, 120.59f, 300.68f);
        // Both control points here have y = 300.72, the largest y in the outline, and bounds[3]
        // lies 7.98 units below them.
        s.fillPath.cubicTo(118.78f, 300.72f, 118.28f, 300.72f, 116.47f, 300.7f);
        s.fillPath.cubicTo(114.66f, 300.67f, 114.16f, 300.66f, 112.35f, 300.57f);
        s.fillPath.cubicTo(110.54f, 300.49f, 110.05f, 300.46f, 108.24f, 300.31f);
        s.fillPath.cubicTo(106.43f, 300.17f, 105.94f, 300.13f, 104.14f, 299.92f);
        s.fillPath.cubicTo(102.34f, 299.71f, 101.85f, 299.65f, 100.06f, 299.37f);
        s.fillPath.cubicTo(98.26f, 299.1f, 97.78f, 299.02f, 96.0f, 298.68f);
        s.fillPath.cubicTo(94.21f, 298.34f, 93.73f, 298.24f, 91.96f, 297.83f);
        s.fillPath.cubicTo(90.2f, 297.43f, 89.72f, 297.3f, 87.97f, 296.83f);
        // Past the peak, y falls again. End points step about 4 units left and 1 to 2 units up per
        // segment.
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
        // The left side begins. End points move about 2.2 left and 3.5 up per segment.
        s.fillPath.cubicTo(41.57f, 262.15f, 41.3f, 261.73f, 40.33f, 260.2f);
        s.fillPath.cubicTo(39.36f, 258.67f, 39.1f, 258.25f, 38.15f, 256.71f);
        s.fillPath.cubicTo(37.19f, 255.17f, 36.93f, 254.75f, 35.99f, 253.2f);
        s.fillPath.cubicTo(35.05f, 251.65f, 34.8f, 251.22f, 33.87f, 249.66f);
        s.fillPath.cubicTo(32.95f, 248.1f, 32.69f, 247.68f, 31.8f, 246.11f);
        s.fillPath.cubicTo(30.9f, 244.53f, 30.64f, 244.11f, 29.79f, 242.51f);
        s.fillPath.cubicTo(28.93f, 240.91f, 28.68f, 240.48f, 27.92f, 238.84f);
        // The second control point, x = 26.29, is the smallest x, and bounds[0] lies 7.96 units
        // left of it. The curve turns sharply here, from moving up the left side to running along
        // the top.
        s.fillPath.cubicTo(27.16f, 237.2f, 26.29f, 236.57f, 26.33f, 235.06f);
        s.fillPath.cubicTo(26.38f, 233.54f, 26.86f, 232.88f, 28.13f, 231.96f);
        // Along the top, end-point y falls slowly, from 230.89 to 221.45 over fifteen segments,
        // while x advances about 4 per segment.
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
        // The second control point, y = 221.23, is the smallest y in the outline, and bounds[1]
        // lies 7.78 units above it.
        s.fillPath.cubicTo(90.85f, 221.66f, 91.48f, 221.23f, 93.15f, 221.45f);
        // Final segment, back to (96.63, 222.83).
        s.fillPath.cubicTo(94.82f, 221.66f, 95.86f, 222.53f, 96.63f, 222.83f);
        // Zero-length close. It matters only if this path is ever stroked.
        s.fillPath.close();

        // The stroke path repeats the 80 segments above, unchanged.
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
        // Last stroke segment, back on the start point, with no close().
        s.strokePath.cubicTo(94.82f, 221.66f, 95.86f, 222.53f, 96.63f, 222.83f);

        // buildAll puts this piece at index 10, after the two back legs.
        return s;
    }


    // Builds the front right leg shape: its bounds, a closed fill path and an open outline path.
    private static AnimalRenderer.GeometryPiece buildFrontRightLeg() {
        // Its bounds are 94.88 wide and 97.57 tall, with 56 segments in each path from and back to
        // (135.36, 208.50). The outline first runs toward larger x and y, down to its lowest point
        // near y 286, and then back up toward smaller x.
        AnimalRenderer.GeometryPiece shape = new AnimalRenderer.GeometryPiece();
        shape.name = "FRONT_RIGHT_LEG";
        // The shared slot literal.
        shape.slot = -14275;
        // (106.40925 + 201.29247) / 2 = 153.85086, exactly the literal.
        shape.anchorX = 153.85086f;
        // (196.53136 + 294.09677) / 2 = 245.314065, the midpoint of the top and bottom bounds.
        shape.anchorY = 245.31407f;
        // The left bound lies 7.87 units left of the smallest x, the control-point value 114.28.
        shape.bounds[0] = 106.40925f;
        // The top bound lies 7.51 units past the smallest y, 204.04, the smallest margin of the
        // four in this piece.
        shape.bounds[1] = 196.53136f;
        // The right bound lies 7.84 units beyond the largest x, 193.45.
        shape.bounds[2] = 201.29247f;
        // The bottom bound lies 7.88 units past the largest y, 286.22.
        shape.bounds[3] = 294.09677f;
        // A fresh fill path. Nothing is shared with the stroke path.
        shape.fillPath = new Path();
        // Start point of the contour. The last segment closes the shape onto it.
        shape.fillPath.moveTo(135.36f, 208.5f);
        // The first handle, (136.17, 209.01), is about 1 unit from the start.
        shape.fillPath.cubicTo(136.17f, 209.01f, 137.41f, 209.82f, 139.04f, 210.83f);
        // Joint rule: the previous end point (139.04, 210.83) is the midpoint of (137.41, 209.82)
        // and (140.66, 211.85).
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
        // The end points bend from a mostly-x direction toward a mostly-y direction. From (178.87,
        // 237.32) on, y grows faster than x.
        shape.fillPath.cubicTo(177.0f, 235.75f, 177.43f, 236.06f, 178.87f, 237.32f);
        shape.fillPath.cubicTo(180.3f, 238.58f, 180.68f, 238.96f, 181.98f, 240.36f);
        shape.fillPath.cubicTo(183.27f, 241.77f, 183.61f, 242.18f, 184.75f, 243.71f);
        shape.fillPath.cubicTo(185.9f, 245.24f, 186.19f, 245.68f, 187.19f, 247.32f);
        shape.fillPath.cubicTo(188.19f, 248.95f, 188.44f, 249.41f, 189.3f, 251.12f);
        shape.fillPath.cubicTo(190.15f, 252.84f, 190.38f, 253.32f, 191.06f, 255.1f);
        shape.fillPath.cubicTo(191.75f, 256.89f, 191.93f, 257.39f, 192.4f, 259.24f);
        shape.fillPath.cubicTo(192.87f, 261.09f, 193.0f, 261.62f, 193.2f, 263.51f);
        // The second control point, x = 193.45, is the largest x in the outline, and bounds[2]
        // lies 7.84 units beyond it. After this segment x falls again.
        shape.fillPath.cubicTo(193.39f, 265.41f, 193.45f, 265.96f, 193.29f, 267.86f);
        shape.fillPath.cubicTo(193.14f, 269.75f, 193.06f, 270.32f, 192.5f, 272.13f);
        shape.fillPath.cubicTo(191.93f, 273.94f, 191.69f, 274.46f, 190.7f, 276.08f);
        shape.fillPath.cubicTo(189.72f, 277.7f, 189.36f, 278.14f, 188.01f, 279.48f);
        // The curve swings round the lower right. End points step about 4 units toward smaller x
        // per segment while y still grows.
        shape.fillPath.cubicTo(186.67f, 280.82f, 186.2f, 281.15f, 184.59f, 282.16f);
        shape.fillPath.cubicTo(182.99f, 283.18f, 182.47f, 283.39f, 180.7f, 284.1f);
        shape.fillPath.cubicTo(178.93f, 284.81f, 178.41f, 284.95f, 176.55f, 285.38f);
        shape.fillPath.cubicTo(174.69f, 285.81f, 174.15f, 285.88f, 172.25f, 286.04f);
        // The second control point, y = 286.22, is the largest y, and bounds[3] lies 7.88 units
        // below it.
        shape.fillPath.cubicTo(170.35f, 286.2f, 169.81f, 286.22f, 167.9f, 286.1f);
        shape.fillPath.cubicTo(166.0f, 285.98f, 165.46f, 285.92f, 163.6f, 285.5f);
        shape.fillPath.cubicTo(161.74f, 285.08f, 161.21f, 284.92f, 159.45f, 284.19f);
        shape.fillPath.cubicTo(157.69f, 283.45f, 157.22f, 283.18f, 155.6f, 282.18f);
        shape.fillPath.cubicTo(153.98f, 281.17f, 153.56f, 280.82f, 152.09f, 279.61f);
        // The outline climbs back toward smaller y along a long diagonal, with end points stepping
        // about 3 units in x and 1.2 to 1.6 in y.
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
        // The left side steepens. End points from (120.25, 243.93) up to (114.41, 227.74) change x
        // by about 2 per segment and y by about 4.
        shape.fillPath.cubicTo(121.63f, 245.94f, 121.3f, 245.53f, 120.25f, 243.93f);
        shape.fillPath.cubicTo(119.21f, 242.33f, 118.91f, 241.89f, 118.03f, 240.19f);
        shape.fillPath.cubicTo(117.15f, 238.49f, 116.91f, 238.01f, 116.25f, 236.22f);
        shape.fillPath.cubicTo(115.59f, 234.43f, 115.43f, 233.91f, 115.02f, 232.05f);
        shape.fillPath.cubicTo(114.62f, 230.18f, 114.54f, 229.65f, 114.41f, 227.74f);
        // The first control point, x = 114.28, is the smallest x, and bounds[0] lies 7.87 units
        // left of it.
        shape.fillPath.cubicTo(114.28f, 225.84f, 114.3f, 225.3f, 114.43f, 223.39f);
        shape.fillPath.cubicTo(114.56f, 221.49f, 114.64f, 220.96f, 114.99f, 219.08f);
        shape.fillPath.cubicTo(115.35f, 217.2f, 115.47f, 216.68f, 116.04f, 214.86f);
        shape.fillPath.cubicTo(116.61f, 213.03f, 116.75f, 212.5f, 117.6f, 210.79f);
        // The outline turns along the top toward the start. End points go (119.88, 207.11),
        // (123.37, 204.61), (127.67, 204.53).
        shape.fillPath.cubicTo(118.44f, 209.09f, 118.61f, 208.47f, 119.88f, 207.11f);
        shape.fillPath.cubicTo(121.15f, 205.75f, 121.66f, 205.18f, 123.37f, 204.61f);
        // The first control point, y = 204.04, is the smallest y, and bounds[1] lies 7.51 units
        // above it.
        shape.fillPath.cubicTo(125.08f, 204.04f, 125.84f, 204.18f, 127.67f, 204.53f);
        shape.fillPath.cubicTo(129.49f, 204.88f, 129.97f, 205.34f, 131.66f, 206.21f);
        // The last segment returns to (135.36, 208.50).
        shape.fillPath.cubicTo(133.36f, 207.08f, 134.55f, 208.0f, 135.36f, 208.5f);
        // The usual zero-length close, which matters only when stroking.
        shape.fillPath.close();
        // The stroke path repeats all 56 fill segments in the same order.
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
        // Last stroke segment. It ends on the start point without close().
        shape.strokePath.cubicTo(133.36f, 207.08f, 134.55f, 208.0f, 135.36f, 208.5f);
        // buildAll puts this piece at index 11, after the front-left leg.
        return shape;
    }


    // Builds the tail shape: its closed outline path, its open stroke path, its bounds and its anchor values.
    private static AnimalRenderer.GeometryPiece buildTailShape() {
        // Its bounds are 67.00 wide and 89.77 tall, and they overlap the body's bounds between x
        // -237.99 and -209.52. Both paths use 56 segments from and back to (-223.00, 177.77).
        AnimalRenderer.GeometryPiece data = new AnimalRenderer.GeometryPiece();
        data.name = "TAIL";
        // The shared slot literal.
        data.slot = -14275;
        // (-276.5153 + -209.51907) / 2 = -243.017185, the midpoint of the left and right bounds.
        data.anchorX = -243.01718F;
        // (138.84875 + 228.61612) / 2 = 183.732435, the midpoint of the top and bottom bounds.
        data.anchorY = 183.73244F;
        // The left bound lies 7.84 units left of the smallest x, the control-point value -268.68.
        data.bounds[0] = -276.5153F;
        // The top bound lies 7.73 units past the smallest y, 146.58.
        data.bounds[1] = 138.84875F;
        // The right bound lies 7.60 units beyond the largest x, -217.12, which a control point at
        // the sharp turn reaches.
        data.bounds[2] = -209.51907F;
        // The bottom bound lies 7.88 units past the largest y, 220.74.
        data.bounds[3] = 228.61612F;
        // Here both paths are allocated before either is traced. This differs from the other
        // builders but gives the same result, because the two paths are traced independently
        // below.
        data.fillPath = new Path();
        data.strokePath = new Path();

        // Start of the contour. The path first moves toward smaller y and smaller x.
        data.fillPath.moveTo(-223.0F, 177.77F);
        // The first handle, (-223.08, 176.97), is about 0.8 units from the start.
        data.fillPath.cubicTo(-223.08F, 176.97F, -222.8F, 175.59F, -223.37F, 174.14F);
        // Joint rule: the previous end point (-223.37, 174.14) is the midpoint of (-222.80,
        // 175.59) and (-223.95, 172.70).
        data.fillPath.cubicTo(-223.95F, 172.7F, -224.53F, 172.42F, -225.6F, 171.2F);
        data.fillPath.cubicTo(-226.68F, 169.98F, -227.08F, 169.74F, -228.26F, 168.6F);
        data.fillPath.cubicTo(-229.44F, 167.47F, -229.75F, 167.15F, -230.96F, 166.05F);
        data.fillPath.cubicTo(-232.18F, 164.96F, -232.54F, 164.7F, -233.77F, 163.62F);
        data.fillPath.cubicTo(-234.99F, 162.54F, -235.39F, 162.3F, -236.54F, 161.15F);
        data.fillPath.cubicTo(-237.69F, 159.99F, -237.96F, 159.62F, -239.0F, 158.36F);
        data.fillPath.cubicTo(-240.04F, 157.1F, -240.27F, 156.72F, -241.26F, 155.42F);
        data.fillPath.cubicTo(-242.25F, 154.12F, -242.47F, 153.72F, -243.49F, 152.45F);
        // The end points swing from moving mainly in y to moving mainly in x: (-245.89, 149.61),
        // (-248.79, 147.32), (-252.35, 146.85).
        data.fillPath.cubicTo(-244.51F, 151.17F, -244.72F, 150.74F, -245.89F, 149.61F);
        data.fillPath.cubicTo(-247.05F, 148.49F, -247.37F, 147.93F, -248.79F, 147.32F);
        // The second control point, y = 146.58, is the smallest y, and bounds[1] lies 7.73 units
        // above it.
        data.fillPath.cubicTo(-250.22F, 146.71F, -250.85F, 146.58F, -252.35F, 146.85F);
        data.fillPath.cubicTo(-253.85F, 147.12F, -254.32F, 147.61F, -255.63F, 148.54F);
        data.fillPath.cubicTo(-256.94F, 149.48F, -257.3F, 149.84F, -258.3F, 151.1F);
        data.fillPath.cubicTo(-259.31F, 152.37F, -259.5F, 152.82F, -260.19F, 154.29F);
        data.fillPath.cubicTo(-260.88F, 155.76F, -260.9F, 156.25F, -261.44F, 157.79F);
        // The outline rounds toward smaller x. End points step about 1.5 in x and 1.5 to 3 in y,
        // down to x -268.26.
        data.fillPath.cubicTo(-261.98F, 159.33F, -262.0F, 159.8F, -262.65F, 161.3F);
        data.fillPath.cubicTo(-263.3F, 162.79F, -263.51F, 163.21F, -264.38F, 164.58F);
        data.fillPath.cubicTo(-265.25F, 165.95F, -265.77F, 166.16F, -266.62F, 167.54F);
        data.fillPath.cubicTo(-267.48F, 168.91F, -267.85F, 169.3F, -268.26F, 170.84F);
        // The first control point, x = -268.68, is the smallest x, and bounds[0] lies 7.84 units
        // left of it. After this segment the curve runs toward larger y.
        data.fillPath.cubicTo(-268.68F, 172.37F, -268.53F, 172.9F, -268.52F, 174.53F);
        data.fillPath.cubicTo(-268.5F, 176.16F, -268.36F, 176.6F, -268.18F, 178.23F);
        data.fillPath.cubicTo(-267.99F, 179.85F, -267.91F, 180.29F, -267.68F, 181.91F);
        data.fillPath.cubicTo(-267.45F, 183.53F, -267.39F, 183.97F, -267.14F, 185.58F);
        data.fillPath.cubicTo(-266.89F, 187.2F, -266.84F, 187.64F, -266.54F, 189.25F);
        data.fillPath.cubicTo(-266.24F, 190.86F, -266.16F, 191.3F, -265.79F, 192.89F);
        // A long run toward larger y. End points change x by less than 1 and y by about 1.6 per
        // segment, from y 174.53 to 210.30.
        data.fillPath.cubicTo(-265.42F, 194.48F, -265.3F, 194.91F, -264.86F, 196.48F);
        data.fillPath.cubicTo(-264.42F, 198.06F, -264.27F, 198.48F, -263.77F, 200.04F);
        data.fillPath.cubicTo(-263.27F, 201.59F, -263.14F, 202.02F, -262.6F, 203.56F);
        data.fillPath.cubicTo(-262.06F, 205.11F, -262.0F, 205.57F, -261.33F, 207.05F);
        data.fillPath.cubicTo(-260.65F, 208.53F, -260.5F, 209.0F, -259.55F, 210.3F);
        data.fillPath.cubicTo(-258.59F, 211.61F, -258.27F, 212.0F, -256.99F, 212.97F);
        // The curve turns toward larger x at the lower end. End points step about 1.6 in x and
        // under 1 in y, toward (-220.85, 220.62).
        data.fillPath.cubicTo(-255.71F, 213.95F, -255.23F, 214.12F, -253.73F, 214.74F);
        data.fillPath.cubicTo(-252.23F, 215.35F, -251.76F, 215.39F, -250.17F, 215.78F);
        data.fillPath.cubicTo(-248.59F, 216.16F, -248.13F, 216.2F, -246.53F, 216.49F);
        data.fillPath.cubicTo(-244.92F, 216.79F, -244.48F, 216.86F, -242.87F, 217.12F);
        data.fillPath.cubicTo(-241.25F, 217.39F, -240.81F, 217.46F, -239.2F, 217.71F);
        data.fillPath.cubicTo(-237.58F, 217.96F, -237.14F, 218.01F, -235.52F, 218.26F);
        data.fillPath.cubicTo(-233.91F, 218.51F, -233.47F, 218.57F, -231.85F, 218.83F);
        data.fillPath.cubicTo(-230.24F, 219.08F, -229.8F, 219.15F, -228.18F, 219.41F);
        data.fillPath.cubicTo(-226.57F, 219.67F, -226.13F, 219.76F, -224.52F, 220.02F);
        data.fillPath.cubicTo(-222.91F, 220.29F, -222.39F, 220.64F, -220.85F, 220.62F);
        // A sharp turn. The second control point, y = 220.74, is the largest y, and the end point
        // (-217.52, 219.90) is followed by a segment whose first handle reaches x -217.12. The
        // outline then heads back toward smaller x and y.
        data.fillPath.cubicTo(-219.31F, 220.59F, -217.92F, 220.74F, -217.52F, 219.9F);
        // The first control point, x = -217.12, is the largest x, and bounds[2] lies 7.60 units
        // beyond it.
        data.fillPath.cubicTo(-217.12F, 219.06F, -218.12F, 218.06F, -219.02F, 216.79F);
        data.fillPath.cubicTo(-219.92F, 215.51F, -220.5F, 215.32F, -221.6F, 214.12F);
        data.fillPath.cubicTo(-222.7F, 212.91F, -222.99F, 212.57F, -224.03F, 211.31F);
        data.fillPath.cubicTo(-225.07F, 210.05F, -225.35F, 209.7F, -226.32F, 208.38F);
        data.fillPath.cubicTo(-227.29F, 207.06F, -227.59F, 206.72F, -228.43F, 205.32F);
        // The curve curls back: end points reach x -230.91 around y 198 and then return toward
        // larger x and the start point.
        data.fillPath.cubicTo(-229.27F, 203.93F, -229.6F, 203.56F, -230.14F, 202.04F);
        data.fillPath.cubicTo(-230.69F, 200.52F, -230.87F, 200.02F, -230.91F, 198.42F);
        data.fillPath.cubicTo(-230.95F, 196.82F, -230.78F, 196.33F, -230.34F, 194.77F);
        data.fillPath.cubicTo(-229.89F, 193.22F, -229.59F, 192.83F, -228.9F, 191.35F);
        data.fillPath.cubicTo(-228.2F, 189.88F, -227.94F, 189.51F, -227.2F, 188.05F);
        data.fillPath.cubicTo(-226.46F, 186.59F, -226.24F, 186.2F, -225.54F, 184.72F);
        data.fillPath.cubicTo(-224.85F, 183.24F, -224.6F, 182.86F, -224.04F, 181.33F);
        // The last segment lands on (-223.00, 177.77), the start.
        data.fillPath.cubicTo(-223.48F, 179.8F, -223.23F, 178.55F, -223.0F, 177.77F);
        // The usual zero-length close, which affects only stroking.
        data.fillPath.close();

        // The stroke path was allocated earlier with the fill path. It now receives the same start
        // point and all 56 segments.
        data.strokePath.moveTo(-223.0F, 177.77F);
        data.strokePath.cubicTo(-223.08F, 176.97F, -222.8F, 175.59F, -223.37F, 174.14F);
        data.strokePath.cubicTo(-223.95F, 172.7F, -224.53F, 172.42F, -225.6F, 171.2F);
        data.strokePath.cubicTo(-226.68F, 169.98F, -227.08F, 169.74F, -228.26F, 168.6F);
        data.strokePath.cubicTo(-229.44F, 167.47F, -229.75F, 167.15F, -230.96F, 166.05F);
        data.strokePath.cubicTo(-232.18F, 164.96F, -232.54F, 164.7F, -233.77F, 163.62F);
        data.strokePath.cubicTo(-234.99F, 162.54F, -235.39F, 162.3F, -236.54F, 161.15F);
        data.strokePath.cubicTo(-237.69F, 159.99F, -237.96F, 159.62F, -239.0F, 158.36F);
        data.strokePath.cubicTo(-240.04F, 157.1F, -240.27F, 156.72F, -241.26F, 155.42F);
        data.strokePath.cubicTo(-242.25F, 154.12F, -242.47F, 153.72F, -243.49F, 152.45F);
        data.strokePath.cubicTo(-244.51F, 151.17F, -244.72F, 150.74F, -245.89F, 149.61F);
        data.strokePath.cubicTo(-247.05F, 148.49F, -247.37F, 147.93F, -248.79F, 147.32F);
        data.strokePath.cubicTo(-250.22F, 146.71F, -250.85F, 146.58F, -252.35F, 146.85F);
        data.strokePath.cubicTo(-253.85F, 147.12F, -254.32F, 147.61F, -255.63F, 148.54F);
        data.strokePath.cubicTo(-256.94F, 149.48F, -257.3F, 149.84F, -258.3F, 151.1F);
        data.strokePath.cubicTo(-259.31F, 152.37F, -259.5F, 152.82F, -260.19F, 154.29F);
        data.strokePath.cubicTo(-260.88F, 155.76F, -260.9F, 156.25F, -261.44F, 157.79F);
        data.strokePath.cubicTo(-261.98F, 159.33F, -262.0F, 159.8F, -262.65F, 161.3F);
        data.strokePath.cubicTo(-263.3F, 162.79F, -263.51F, 163.21F, -264.38F, 164.58F);
        data.strokePath.cubicTo(-265.25F, 165.95F, -265.77F, 166.16F, -266.62F, 167.54F);
        data.strokePath.cubicTo(-267.48F, 168.91F, -267.85F, 169.3F, -268.26F, 170.84F);
        data.strokePath.cubicTo(-268.68F, 172.37F, -268.53F, 172.9F, -268.52F, 174.53F);
        data.strokePath.cubicTo(-268.5F, 176.16F, -268.36F, 176.6F, -268.18F, 178.23F);
        data.strokePath.cubicTo(-267.99F, 179.85F, -267.91F, 180.29F, -267.68F, 181.91F);
        data.strokePath.cubicTo(-267.45F, 183.53F, -267.39F, 183.97F, -267.14F, 185.58F);
        data.strokePath.cubicTo(-266.89F, 187.2F, -266.84F, 187.64F, -266.54F, 189.25F);
        data.strokePath.cubicTo(-266.24F, 190.86F, -266.16F, 191.3F, -265.79F, 192.89F);
        data.strokePath.cubicTo(-265.42F, 194.48F, -265.3F, 194.91F, -264.86F, 196.48F);
        data.strokePath.cubicTo(-264.42F, 198.06F, -264.27F, 198.48F, -263.77F, 200.04F);
        data.strokePath.cubicTo(-263.27F, 201.59F, -263.14F, 202.02F, -262.6F, 203.56F);
        data.strokePath.cubicTo(-262.06F, 205.11F, -262.0F, 205.57F, -261.33F, 207.05F);
        data.strokePath.cubicTo(-260.65F, 208.53F, -260.5F, 209.0F, -259.55F, 210.3F);
        data.strokePath.cubicTo(-258.59F, 211.61F, -258.27F, 212.0F, -256.99F, 212.97F);
        data.strokePath.cubicTo(-255.71F, 213.95F, -255.23F, 214.12F, -253.73F, 214.74F);
        data.strokePath.cubicTo(-252.23F, 215.35F, -251.76F, 215.39F, -250.17F, 215.78F);
        data.strokePath.cubicTo(-248.59F, 216.16F, -248.13F, 216.2F, -246.53F, 216.49F);
        data.strokePath.cubicTo(-244.92F, 216.79F, -244.48F, 216.86F, -242.87F, 217.12F);
        data.strokePath.cubicTo(-241.25F, 217.39F, -240.81F, 217.46F, -239.2F, 217.71F);
        data.strokePath.cubicTo(-237.58F, 217.96F, -237.14F, 218.01F, -235.52F, 218.26F);
        data.strokePath.cubicTo(-233.91F, 218.51F, -233.47F, 218.57F, -231.85F, 218.83F);
        data.strokePath.cubicTo(-230.24F, 219.08F, -229.8F, 219.15F, -228.18F, 219.41F);
        data.strokePath.cubicTo(-226.57F, 219.67F, -226.13F, 219.76F, -224.52F, 220.02F);
        data.strokePath.cubicTo(-222.91F, 220.29F, -222.39F, 220.64F, -220.85F, 220.62F);
        data.strokePath.cubicTo(-219.31F, 220.59F, -217.92F, 220.74F, -217.52F, 219.9F);
        data.strokePath.cubicTo(-217.12F, 219.06F, -218.12F, 218.06F, -219.02F, 216.79F);
        data.strokePath.cubicTo(-219.92F, 215.51F, -220.5F, 215.32F, -221.6F, 214.12F);
        data.strokePath.cubicTo(-222.7F, 212.91F, -222.99F, 212.57F, -224.03F, 211.31F);
        data.strokePath.cubicTo(-225.07F, 210.05F, -225.35F, 209.7F, -226.32F, 208.38F);
        data.strokePath.cubicTo(-227.29F, 207.06F, -227.59F, 206.72F, -228.43F, 205.32F);
        data.strokePath.cubicTo(-229.27F, 203.93F, -229.6F, 203.56F, -230.14F, 202.04F);
        data.strokePath.cubicTo(-230.69F, 200.52F, -230.87F, 200.02F, -230.91F, 198.42F);
        data.strokePath.cubicTo(-230.95F, 196.82F, -230.78F, 196.33F, -230.34F, 194.77F);
        data.strokePath.cubicTo(-229.89F, 193.22F, -229.59F, 192.83F, -228.9F, 191.35F);
        data.strokePath.cubicTo(-228.2F, 189.88F, -227.94F, 189.51F, -227.2F, 188.05F);
        data.strokePath.cubicTo(-226.46F, 186.59F, -226.24F, 186.2F, -225.54F, 184.72F);
        data.strokePath.cubicTo(-224.85F, 183.24F, -224.6F, 182.86F, -224.04F, 181.33F);
        // Last stroke segment, back on the start point with no close().
        data.strokePath.cubicTo(-223.48F, 179.8F, -223.23F, 178.55F, -223.0F, 177.77F);
        // buildAll puts this piece at index 12, the last element of the array.
        return data;
    }


    /**
     * Builds the left ear shape: a closed outline for filling and the same outline, left open, for stroking.
     */
    private static AnimalRenderer.GeometryPiece createLeftEar() {
        // Its bounds are 122.71 wide and 244.16 tall, and every y in them is negative. Both paths
        // use 108 segments from and back to (128.14, -117.55). This ear has more segments than the
        // right ear's 80, so the two outlines are not mirror copies.
        AnimalRenderer.GeometryPiece shape = new AnimalRenderer.GeometryPiece();
        shape.name = "LEFT_EAR";
        // The shared slot literal.
        shape.slot = -14275;
        // (13.581549 + 136.2867) / 2 = 74.9341245, which matches the literal to float precision.
        shape.anchorX = 74.93412f;
        // (-314.33237 + -70.17462) / 2 = -192.253495, the midpoint of the top and bottom bounds.
        shape.anchorY = -192.2535f;
        // The alias writes straight into shape.bounds, so it needs the piece's array to hold at
        // least four floats.
        float[] bounds = shape.bounds;
        // The left bound lies 8.00 units left of the smallest x, 21.58, which one segment uses for
        // all three of its points.
        bounds[0] = 13.581549f;
        // The top bound lies 7.80 units past the smallest y, -306.53, near the tip.
        bounds[1] = -314.33237f;
        // The right bound lies 7.90 units beyond the largest x, 128.39, near the end of the
        // outline.
        bounds[2] = 136.2867f;
        // The bottom bound lies 7.50 units past the largest y, -77.67, the smallest of this
        // piece's four margins.
        bounds[3] = -70.17462f;
        // A fresh fill path, separate from the stroke path.
        shape.fillPath = new Path();
        // The start point, near the lower right of the ear. The outline first climbs toward
        // smaller y along x of about 128 to 110.
        shape.fillPath.moveTo(128.14f, -117.55f);
        // The first handle, (128.07, -118.67), is about 1.1 units from the start.
        shape.fillPath.cubicTo(128.07f, -118.67f, 127.98f, -120.38f, 127.84f, -122.61f);
        // Joint rule: the previous end point (127.84, -122.61) is the midpoint of (127.98,
        // -120.38) and (127.70, -124.83).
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
        // The climb leans toward smaller x. End points now change x by about 1.2 and y by about
        // 4.9 per segment.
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
        // The climb bends further. End points step about 2.5 in x and 4 in y as the outline nears
        // the tip region.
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
        // The tip. End points reach (47.47, -306.33) and (42.45, -306.02) and then turn toward
        // larger y.
        shape.fillPath.cubicTo(55.11f, -304.44f, 54.55f, -304.76f, 52.43f, -305.37f);
        shape.fillPath.cubicTo(50.3f, -305.99f, 49.67f, -306.19f, 47.47f, -306.33f);
        // The second control point, y = -306.53, is the smallest y, and bounds[1] lies 7.80 units
        // above it.
        shape.fillPath.cubicTo(45.28f, -306.48f, 44.57f, -306.53f, 42.45f, -306.02f);
        shape.fillPath.cubicTo(40.33f, -305.52f, 39.62f, -305.28f, 37.84f, -304.05f);
        shape.fillPath.cubicTo(36.06f, -302.81f, 35.73f, -302.14f, 34.35f, -300.41f);
        shape.fillPath.cubicTo(32.98f, -298.67f, 32.69f, -298.1f, 31.59f, -296.17f);
        shape.fillPath.cubicTo(30.49f, -294.24f, 30.26f, -293.67f, 29.35f, -291.64f);
        shape.fillPath.cubicTo(28.44f, -289.6f, 28.24f, -289.03f, 27.47f, -286.94f);
        shape.fillPath.cubicTo(26.71f, -284.84f, 26.51f, -284.27f, 25.87f, -282.13f);
        // The left side runs almost straight toward larger y. End-point x changes by about 1 or
        // less per segment while y changes by about 5.
        shape.fillPath.cubicTo(25.24f, -280.0f, 25.1f, -279.4f, 24.59f, -277.24f);
        shape.fillPath.cubicTo(24.08f, -275.07f, 23.96f, -274.47f, 23.56f, -272.28f);
        shape.fillPath.cubicTo(23.16f, -270.09f, 23.06f, -269.49f, 22.77f, -267.28f);
        shape.fillPath.cubicTo(22.47f, -265.08f, 22.42f, -264.47f, 22.21f, -262.25f);
        shape.fillPath.cubicTo(22.0f, -260.03f, 21.96f, -259.43f, 21.83f, -257.2f);
        shape.fillPath.cubicTo(21.7f, -254.98f, 21.68f, -254.37f, 21.63f, -252.14f);
        // All three points of this segment have x = 21.58, the smallest x, and bounds[0] lies 8.00
        // units left of it.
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
        // The left side leans back toward larger x. End points step about 1.7 in x and 4.8 in y.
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
        // The lower end of the left side. End points go (64.46, -81.84), (68.15, -78.48), (73.13,
        // -78.17) as the outline turns along the bottom.
        shape.fillPath.cubicTo(62.95f, -84.25f, 63.12f, -83.56f, 64.46f, -81.84f);
        shape.fillPath.cubicTo(65.8f, -80.12f, 66.25f, -79.28f, 68.15f, -78.48f);
        // The first control point, y = -77.67, is the largest y, and bounds[3] lies 7.50 units
        // below it.
        shape.fillPath.cubicTo(70.06f, -77.67f, 70.95f, -77.99f, 73.13f, -78.17f);
        shape.fillPath.cubicTo(75.3f, -78.36f, 75.9f, -78.74f, 78.05f, -79.31f);
        // Along the bottom, end points step about 4.8 toward larger x and under 1 toward smaller
        // y, rising slowly back toward the start.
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
        // The outline rounds the lower right corner: end points (127.28, -102.47), (128.16,
        // -107.44), (128.29, -112.49).
        shape.fillPath.cubicTo(126.13f, -99.82f, 126.52f, -100.44f, 127.28f, -102.47f);
        shape.fillPath.cubicTo(128.04f, -104.51f, 127.94f, -105.23f, 128.16f, -107.44f);
        // The first control point, x = 128.39, is the largest x, and bounds[2] lies 7.90 units
        // beyond it.
        shape.fillPath.cubicTo(128.39f, -109.64f, 128.29f, -110.27f, 128.29f, -112.49f);
        // The last segment returns to (128.14, -117.55).
        shape.fillPath.cubicTo(128.28f, -114.72f, 128.17f, -116.44f, 128.14f, -117.55f);
        // The usual zero-length close, which matters only when stroking.
        shape.fillPath.close();
        // The stroke path repeats all 108 segments. Keep it identical to the fill outline above.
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
        // Last stroke segment, ending on the start point with no close().
        shape.strokePath.cubicTo(128.28f, -114.72f, 128.17f, -116.44f, 128.14f, -117.55f);
        // buildAll puts this piece at index 2, directly after the head.
        return shape;
    }

    // Builds the shape data for the right ear.
    private static AnimalRenderer.GeometryPiece rightEarShape() {
        // Its bounds are 112.89 wide and 220.44 tall, and both paths use 80 segments from and back
        // to (156.60, -116.77). The start point is also the smallest x in the outline, so the
        // contour begins on its left edge.
        AnimalRenderer.GeometryPiece shape = new AnimalRenderer.GeometryPiece();
        shape.name = "RIGHT_EAR";
        // The shared slot literal.
        shape.slot = -14275;
        // (148.59999 + 261.48672) / 2 = 205.043355, the midpoint of the left and right bounds.
        shape.anchorX = 205.04337f;
        // (-310.27832 + -89.83601) / 2 = -200.057165, the midpoint of the top and bottom bounds.
        shape.anchorY = -200.05716f;
        // The left bound lies 8.00 units left of the smallest x, 156.60, which is the start point
        // itself.
        shape.bounds[0] = 148.59999f;
        // The top bound lies 7.90 units past the smallest y, -302.38, near the tip.
        shape.bounds[1] = -310.27832f;
        // The right bound lies 7.99 units beyond the largest x, 253.50.
        shape.bounds[2] = 261.48672f;
        // The bottom bound lies 7.64 units past the largest y, -97.48.
        shape.bounds[3] = -89.83601f;
        // A fresh fill path.
        shape.fillPath = new Path();
        // The start point. The outline first climbs toward smaller y with x barely changing.
        shape.fillPath.moveTo(156.6f, -116.77f);
        // The first handle, (156.68, -118.10), is about 1.3 units from the start.
        shape.fillPath.cubicTo(156.68f, -118.1f, 156.77f, -120.17f, 156.97f, -122.84f);
        // Joint rule: the previous end point (156.97, -122.84) is the midpoint of (156.77,
        // -120.17) and (157.17, -125.52).
        shape.fillPath.cubicTo(157.17f, -125.52f, 157.27f, -126.24f, 157.5f, -128.91f);
        shape.fillPath.cubicTo(157.74f, -131.58f, 157.8f, -132.31f, 158.04f, -134.98f);
        shape.fillPath.cubicTo(158.27f, -137.65f, 158.34f, -138.37f, 158.56f, -141.04f);
        shape.fillPath.cubicTo(158.79f, -143.71f, 158.85f, -144.44f, 159.07f, -147.11f);
        shape.fillPath.cubicTo(159.29f, -149.78f, 159.35f, -150.51f, 159.58f, -153.18f);
        shape.fillPath.cubicTo(159.8f, -155.85f, 159.85f, -156.58f, 160.08f, -159.25f);
        shape.fillPath.cubicTo(160.31f, -161.92f, 160.36f, -162.65f, 160.61f, -165.31f);
        shape.fillPath.cubicTo(160.86f, -167.98f, 160.93f, -168.71f, 161.21f, -171.37f);
        // The climb starts to lean toward larger x. End points step about 0.7 to 1.1 in x and 6 in
        // y here, and the x step grows in later segments.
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
        // The left edge bends over toward the tip. End points now move about 3 to 4 in x and 5 in
        // y per segment.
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
        // The tip region. End points go (228.42, -296.17), (233.10, -300.06), (238.62, -302.28),
        // (243.85, -299.60).
        shape.fillPath.cubicTo(225.93f, -293.84f, 226.42f, -294.4f, 228.42f, -296.17f);
        shape.fillPath.cubicTo(230.42f, -297.95f, 230.85f, -298.72f, 233.1f, -300.06f);
        // The second control point, y = -302.38, is the smallest y, and bounds[1] lies 7.90 units
        // above it.
        shape.fillPath.cubicTo(235.34f, -301.4f, 236.26f, -302.38f, 238.62f, -302.28f);
        shape.fillPath.cubicTo(240.99f, -302.18f, 242.11f, -301.39f, 243.85f, -299.6f);
        // Past the tip, the right side runs toward larger y. End-point x grows by under 1.5 per
        // segment.
        shape.fillPath.cubicTo(245.58f, -297.8f, 245.56f, -296.63f, 246.51f, -294.14f);
        shape.fillPath.cubicTo(247.47f, -291.65f, 247.52f, -290.88f, 248.18f, -288.28f);
        shape.fillPath.cubicTo(248.85f, -285.69f, 248.98f, -284.97f, 249.53f, -282.35f);
        shape.fillPath.cubicTo(250.09f, -279.73f, 250.23f, -279.01f, 250.7f, -276.37f);
        shape.fillPath.cubicTo(251.18f, -273.74f, 251.31f, -273.01f, 251.7f, -270.36f);
        shape.fillPath.cubicTo(252.09f, -267.71f, 252.18f, -266.99f, 252.48f, -264.33f);
        shape.fillPath.cubicTo(252.77f, -261.66f, 252.84f, -260.93f, 253.03f, -258.26f);
        shape.fillPath.cubicTo(253.23f, -255.59f, 253.27f, -254.86f, 253.37f, -252.18f);
        shape.fillPath.cubicTo(253.47f, -249.51f, 253.48f, -248.77f, 253.49f, -246.09f);
        // The first control point, x = 253.50, is the largest x, and bounds[2] lies 7.99 units
        // beyond it.
        shape.fillPath.cubicTo(253.5f, -243.42f, 253.49f, -242.68f, 253.41f, -240.01f);
        shape.fillPath.cubicTo(253.34f, -237.33f, 253.31f, -236.6f, 253.15f, -233.92f);
        shape.fillPath.cubicTo(252.98f, -231.25f, 252.93f, -230.52f, 252.68f, -227.85f);
        shape.fillPath.cubicTo(252.43f, -225.19f, 252.34f, -224.46f, 252.01f, -221.8f);
        shape.fillPath.cubicTo(251.68f, -219.14f, 251.58f, -218.42f, 251.17f, -215.77f);
        shape.fillPath.cubicTo(250.76f, -213.12f, 250.64f, -212.4f, 250.15f, -209.77f);
        // The right side slants back toward smaller x. End points step about 1.5 to 2.5 in x and
        // 5.5 to 6 in y.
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
        // The lower right corner: end points (210.83, -107.88), (206.67, -103.51), (201.03,
        // -101.56).
        shape.fillPath.cubicTo(212.69f, -110.74f, 212.45f, -109.98f, 210.83f, -107.88f);
        shape.fillPath.cubicTo(209.22f, -105.78f, 208.83f, -104.9f, 206.67f, -103.51f);
        shape.fillPath.cubicTo(204.52f, -102.12f, 203.61f, -101.95f, 201.03f, -101.56f);
        // The lower edge is uneven. End-point y goes -101.56, -101.71, -100.91, -100.58 between x
        // 201 and 183, a dip of 0.15 units followed by a rise.
        shape.fillPath.cubicTo(198.46f, -101.16f, 197.62f, -101.86f, 194.95f, -101.71f);
        shape.fillPath.cubicTo(192.29f, -101.57f, 191.58f, -101.16f, 188.92f, -100.91f);
        shape.fillPath.cubicTo(186.25f, -100.66f, 185.62f, -101.19f, 182.84f, -100.58f);
        shape.fillPath.cubicTo(180.05f, -99.97f, 179.08f, -98.74f, 176.26f, -98.13f);
        // The second control point, y = -97.48, is the largest y, and bounds[3] lies 7.64 units
        // below it.
        shape.fillPath.cubicTo(173.44f, -97.53f, 172.68f, -97.48f, 170.03f, -97.84f);
        shape.fillPath.cubicTo(167.38f, -98.2f, 166.51f, -98.18f, 164.21f, -99.77f);
        // The outline curves back up toward the start: end points (159.56, -105.08) and (157.41,
        // -110.75).
        shape.fillPath.cubicTo(161.91f, -101.37f, 161.06f, -102.66f, 159.56f, -105.08f);
        shape.fillPath.cubicTo(158.06f, -107.49f, 158.06f, -108.18f, 157.41f, -110.75f);
        // The last segment returns to (156.60, -116.77).
        shape.fillPath.cubicTo(156.75f, -113.32f, 156.78f, -115.44f, 156.6f, -116.77f);
        // The usual zero-length close, which affects only stroking.
        shape.fillPath.close();
        // The stroke path repeats the same 80 segments, in the same order, without closing.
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
        // Last stroke segment, back on the start point.
        shape.strokePath.cubicTo(156.75f, -113.32f, 156.78f, -115.44f, 156.6f, -116.77f);
        // buildAll puts this piece at index 3, after the left ear.
        return shape;
    }

    /**
     * Builds the EYE piece, whose bounds are 64.62 wide and 53.85 tall and lie wholly inside the
     * head's bounds. Both paths use 56 segments from and back to (117.85, -44.98). The statements
     * are packed several to a line, but they run left to right in the same order as in the other
     * builders.
     */
    private static AnimalRenderer.GeometryPiece buildEye() {
        // The shared slot literal, set together with the name.
        AnimalRenderer.GeometryPiece s = new AnimalRenderer.GeometryPiece(); s.name = "EYE"; s.slot = -14275;
        // Anchor: (109.1846 + 173.80237) / 2 = 141.493485 and (-62.804756 + -8.959223) / 2 =
        // -35.8819895. Bounds margins: 7.76 left of x 116.94, 7.99 beyond x 165.81, 7.92 past y
        // -54.88 and 7.98 past y -16.94, the outermost coordinates of the outline.
        s.anchorX = 141.49348f; s.anchorY = -35.88199f; float[] bounds = s.bounds; bounds[0] = 109.1846f; bounds[1] = -62.804756f; bounds[2] = 173.80237f; bounds[3] = -8.959223f;
        // A fresh fill path.
        s.fillPath = new Path();
        // All 56 segments and the close() are on this line. The outline goes from (117.85, -44.98)
        // toward larger y to (124.20, -26.73). The next end point, (125.31, -26.87), has a smaller
        // y, so the curve doubles back slightly there. It then runs along y -17 to (165.80,
        // -32.26), through its smallest y near -54.8 and back. Joint example: (117.18, -42.55) is
        // the midpoint of (116.94, -43.43) and (117.43, -41.66).
        s.fillPath.moveTo(117.85f, -44.98f); s.fillPath.cubicTo(117.7f, -44.45f, 116.94f, -43.43f, 117.18f, -42.55f); s.fillPath.cubicTo(117.43f, -41.66f, 118.0f, -41.31f, 118.96f, -40.96f); s.fillPath.cubicTo(119.92f, -40.61f, 120.41f, -40.92f, 121.55f, -40.96f); s.fillPath.cubicTo(122.7f, -41.0f, 123.02f, -41.2f, 124.15f, -41.13f); s.fillPath.cubicTo(125.28f, -41.06f, 125.75f, -41.16f, 126.69f, -40.66f); s.fillPath.cubicTo(127.63f, -40.15f, 128.06f, -39.8f, 128.41f, -38.83f); s.fillPath.cubicTo(128.77f, -37.87f, 128.57f, -37.36f, 128.31f, -36.28f); s.fillPath.cubicTo(128.06f, -35.19f, 127.75f, -34.93f, 127.24f, -33.91f); s.fillPath.cubicTo(126.74f, -32.88f, 126.5f, -32.65f, 126.02f, -31.61f); s.fillPath.cubicTo(125.55f, -30.57f, 125.48f, -30.26f, 125.08f, -29.18f); s.fillPath.cubicTo(124.68f, -28.11f, 124.15f, -27.24f, 124.2f, -26.73f); s.fillPath.cubicTo(124.25f, -26.22f, 124.58f, -27.13f, 125.31f, -26.87f); s.fillPath.cubicTo(126.05f, -26.61f, 126.6f, -26.18f, 127.55f, -25.55f); s.fillPath.cubicTo(128.5f, -24.91f, 128.7f, -24.65f, 129.63f, -23.98f); s.fillPath.cubicTo(130.56f, -23.31f, 130.81f, -23.12f, 131.78f, -22.51f); s.fillPath.cubicTo(132.75f, -21.9f, 133.01f, -21.73f, 134.03f, -21.2f); s.fillPath.cubicTo(135.04f, -20.66f, 135.32f, -20.53f, 136.38f, -20.08f); s.fillPath.cubicTo(137.43f, -19.63f, 137.73f, -19.53f, 138.81f, -19.17f); s.fillPath.cubicTo(139.9f, -18.8f, 140.2f, -18.72f, 141.31f, -18.44f); s.fillPath.cubicTo(142.42f, -18.15f, 142.73f, -18.08f, 143.85f, -17.85f); s.fillPath.cubicTo(144.97f, -17.63f, 145.28f, -17.57f, 146.41f, -17.4f); s.fillPath.cubicTo(147.55f, -17.22f, 147.86f, -17.17f, 149.0f, -17.07f); s.fillPath.cubicTo(150.14f, -16.98f, 150.45f, -16.94f, 151.6f, -16.96f); s.fillPath.cubicTo(152.74f, -16.98f, 153.07f, -16.97f, 154.19f, -17.16f); s.fillPath.cubicTo(155.32f, -17.34f, 155.64f, -17.41f, 156.71f, -17.8f); s.fillPath.cubicTo(157.78f, -18.19f, 158.08f, -18.33f, 159.05f, -18.93f); s.fillPath.cubicTo(160.02f, -19.52f, 160.28f, -19.73f, 161.11f, -20.51f); s.fillPath.cubicTo(161.95f, -21.29f, 162.16f, -21.54f, 162.83f, -22.46f); s.fillPath.cubicTo(163.5f, -23.38f, 163.67f, -23.67f, 164.16f, -24.69f); s.fillPath.cubicTo(164.66f, -25.72f, 164.78f, -26.03f, 165.1f, -27.12f); s.fillPath.cubicTo(165.42f, -28.21f, 165.48f, -28.53f, 165.64f, -29.66f); s.fillPath.cubicTo(165.79f, -30.8f, 165.81f, -31.12f, 165.8f, -32.26f); s.fillPath.cubicTo(165.8f, -33.4f, 165.78f, -33.72f, 165.62f, -34.86f); s.fillPath.cubicTo(165.46f, -35.99f, 165.4f, -36.3f, 165.09f, -37.4f); s.fillPath.cubicTo(164.79f, -38.51f, 164.69f, -38.81f, 164.23f, -39.86f); s.fillPath.cubicTo(163.78f, -40.91f, 163.63f, -41.2f, 163.02f, -42.16f); s.fillPath.cubicTo(162.42f, -43.13f, 162.22f, -43.39f, 161.48f, -44.26f); s.fillPath.cubicTo(160.74f, -45.13f, 160.51f, -45.35f, 159.66f, -46.12f); s.fillPath.cubicTo(158.81f, -46.88f, 158.55f, -47.07f, 157.62f, -47.74f); s.fillPath.cubicTo(156.69f, -48.4f, 156.42f, -48.56f, 155.44f, -49.15f); s.fillPath.cubicTo(154.45f, -49.73f, 154.17f, -49.88f, 153.15f, -50.4f); s.fillPath.cubicTo(152.13f, -50.92f, 151.85f, -51.05f, 150.8f, -51.51f); s.fillPath.cubicTo(149.75f, -51.97f, 149.46f, -52.09f, 148.39f, -52.49f); s.fillPath.cubicTo(147.31f, -52.89f, 147.02f, -52.99f, 145.92f, -53.33f); s.fillPath.cubicTo(144.83f, -53.66f, 144.52f, -53.75f, 143.41f, -54.01f); s.fillPath.cubicTo(142.29f, -54.27f, 141.99f, -54.34f, 140.85f, -54.51f); s.fillPath.cubicTo(139.72f, -54.68f, 139.41f, -54.73f, 138.27f, -54.8f); s.fillPath.cubicTo(137.13f, -54.86f, 136.8f, -54.88f, 135.66f, -54.8f); s.fillPath.cubicTo(134.52f, -54.73f, 134.2f, -54.7f, 133.08f, -54.48f); s.fillPath.cubicTo(131.96f, -54.25f, 131.65f, -54.16f, 130.58f, -53.79f); s.fillPath.cubicTo(129.5f, -53.41f, 129.21f, -53.27f, 128.18f, -52.77f); s.fillPath.cubicTo(127.15f, -52.27f, 126.88f, -52.1f, 125.9f, -51.51f); s.fillPath.cubicTo(124.92f, -50.92f, 124.66f, -50.74f, 123.72f, -50.09f); s.fillPath.cubicTo(122.78f, -49.43f, 122.53f, -49.25f, 121.62f, -48.54f); s.fillPath.cubicTo(120.72f, -47.84f, 120.44f, -47.67f, 119.61f, -46.89f); s.fillPath.cubicTo(118.78f, -46.11f, 118.24f, -45.4f, 117.85f, -44.98f); s.fillPath.close();
        // A separate stroke path built from the same numbers.
        s.strokePath = new Path();
        // The same 56 segments in the same order, with no close(). Any edit to the fill line above
        // has to be copied into this line as well.
        s.strokePath.moveTo(117.85f, -44.98f); s.strokePath.cubicTo(117.7f, -44.45f, 116.94f, -43.43f, 117.18f, -42.55f); s.strokePath.cubicTo(117.43f, -41.66f, 118.0f, -41.31f, 118.96f, -40.96f); s.strokePath.cubicTo(119.92f, -40.61f, 120.41f, -40.92f, 121.55f, -40.96f); s.strokePath.cubicTo(122.7f, -41.0f, 123.02f, -41.2f, 124.15f, -41.13f); s.strokePath.cubicTo(125.28f, -41.06f, 125.75f, -41.16f, 126.69f, -40.66f); s.strokePath.cubicTo(127.63f, -40.15f, 128.06f, -39.8f, 128.41f, -38.83f); s.strokePath.cubicTo(128.77f, -37.87f, 128.57f, -37.36f, 128.31f, -36.28f); s.strokePath.cubicTo(128.06f, -35.19f, 127.75f, -34.93f, 127.24f, -33.91f); s.strokePath.cubicTo(126.74f, -32.88f, 126.5f, -32.65f, 126.02f, -31.61f); s.strokePath.cubicTo(125.55f, -30.57f, 125.48f, -30.26f, 125.08f, -29.18f); s.strokePath.cubicTo(124.68f, -28.11f, 124.15f, -27.24f, 124.2f, -26.73f); s.strokePath.cubicTo(124.25f, -26.22f, 124.58f, -27.13f, 125.31f, -26.87f); s.strokePath.cubicTo(126.05f, -26.61f, 126.6f, -26.18f, 127.55f, -25.55f); s.strokePath.cubicTo(128.5f, -24.91f, 128.7f, -24.65f, 129.63f, -23.98f); s.strokePath.cubicTo(130.56f, -23.31f, 130.81f, -23.12f, 131.78f, -22.51f); s.strokePath.cubicTo(132.75f, -21.9f, 133.01f, -21.73f, 134.03f, -21.2f); s.strokePath.cubicTo(135.04f, -20.66f, 135.32f, -20.53f, 136.38f, -20.08f); s.strokePath.cubicTo(137.43f, -19.63f, 137.73f, -19.53f, 138.81f, -19.17f); s.strokePath.cubicTo(139.9f, -18.8f, 140.2f, -18.72f, 141.31f, -18.44f); s.strokePath.cubicTo(142.42f, -18.15f, 142.73f, -18.08f, 143.85f, -17.85f); s.strokePath.cubicTo(144.97f, -17.63f, 145.28f, -17.57f, 146.41f, -17.4f); s.strokePath.cubicTo(147.55f, -17.22f, 147.86f, -17.17f, 149.0f, -17.07f); s.strokePath.cubicTo(150.14f, -16.98f, 150.45f, -16.94f, 151.6f, -16.96f); s.strokePath.cubicTo(152.74f, -16.98f, 153.07f, -16.97f, 154.19f, -17.16f); s.strokePath.cubicTo(155.32f, -17.34f, 155.64f, -17.41f, 156.71f, -17.8f); s.strokePath.cubicTo(157.78f, -18.19f, 158.08f, -18.33f, 159.05f, -18.93f); s.strokePath.cubicTo(160.02f, -19.52f, 160.28f, -19.73f, 161.11f, -20.51f); s.strokePath.cubicTo(161.95f, -21.29f, 162.16f, -21.54f, 162.83f, -22.46f); s.strokePath.cubicTo(163.5f, -23.38f, 163.67f, -23.67f, 164.16f, -24.69f); s.strokePath.cubicTo(164.66f, -25.72f, 164.78f, -26.03f, 165.1f, -27.12f); s.strokePath.cubicTo(165.42f, -28.21f, 165.48f, -28.53f, 165.64f, -29.66f); s.strokePath.cubicTo(165.79f, -30.8f, 165.81f, -31.12f, 165.8f, -32.26f); s.strokePath.cubicTo(165.8f, -33.4f, 165.78f, -33.72f, 165.62f, -34.86f); s.strokePath.cubicTo(165.46f, -35.99f, 165.4f, -36.3f, 165.09f, -37.4f); s.strokePath.cubicTo(164.79f, -38.51f, 164.69f, -38.81f, 164.23f, -39.86f); s.strokePath.cubicTo(163.78f, -40.91f, 163.63f, -41.2f, 163.02f, -42.16f); s.strokePath.cubicTo(162.42f, -43.13f, 162.22f, -43.39f, 161.48f, -44.26f); s.strokePath.cubicTo(160.74f, -45.13f, 160.51f, -45.35f, 159.66f, -46.12f); s.strokePath.cubicTo(158.81f, -46.88f, 158.55f, -47.07f, 157.62f, -47.74f); s.strokePath.cubicTo(156.69f, -48.4f, 156.42f, -48.56f, 155.44f, -49.15f); s.strokePath.cubicTo(154.45f, -49.73f, 154.17f, -49.88f, 153.15f, -50.4f); s.strokePath.cubicTo(152.13f, -50.92f, 151.85f, -51.05f, 150.8f, -51.51f); s.strokePath.cubicTo(149.75f, -51.97f, 149.46f, -52.09f, 148.39f, -52.49f); s.strokePath.cubicTo(147.31f, -52.89f, 147.02f, -52.99f, 145.92f, -53.33f); s.strokePath.cubicTo(144.83f, -53.66f, 144.52f, -53.75f, 143.41f, -54.01f); s.strokePath.cubicTo(142.29f, -54.27f, 141.99f, -54.34f, 140.85f, -54.51f); s.strokePath.cubicTo(139.72f, -54.68f, 139.41f, -54.73f, 138.27f, -54.8f); s.strokePath.cubicTo(137.13f, -54.86f, 136.8f, -54.88f, 135.66f, -54.8f); s.strokePath.cubicTo(134.52f, -54.73f, 134.2f, -54.7f, 133.08f, -54.48f); s.strokePath.cubicTo(131.96f, -54.25f, 131.65f, -54.16f, 130.58f, -53.79f); s.strokePath.cubicTo(129.5f, -53.41f, 129.21f, -53.27f, 128.18f, -52.77f); s.strokePath.cubicTo(127.15f, -52.27f, 126.88f, -52.1f, 125.9f, -51.51f); s.strokePath.cubicTo(124.92f, -50.92f, 124.66f, -50.74f, 123.72f, -50.09f); s.strokePath.cubicTo(122.78f, -49.43f, 122.53f, -49.25f, 121.62f, -48.54f); s.strokePath.cubicTo(120.72f, -47.84f, 120.44f, -47.67f, 119.61f, -46.89f); s.strokePath.cubicTo(118.78f, -46.11f, 118.24f, -45.4f, 117.85f, -44.98f);
        // buildAll puts this piece at index 4.
        return s;
    }
    /**
     * Builds the NOSE piece, whose bounds are 49.23 wide and 31.22 tall and lie inside the head's
     * bounds near their right edge. Both paths use 36 segments from and back to (226.66, 4.25).
     */
    private static AnimalRenderer.GeometryPiece buildNose() {
        // The shared slot literal.
        AnimalRenderer.GeometryPiece s = new AnimalRenderer.GeometryPiece(); s.name = "NOSE"; s.slot = -14275;
        // Anchor: (216.43553 + 265.66492) / 2 = 241.050225 and (-3.754337 + 27.464619) / 2 =
        // 11.855141. Bounds margins: 7.60 left of x 224.04, 7.83 beyond x 257.83, 7.99 past y 4.24
        // and 7.97 past y 19.49.
        s.anchorX = 241.05022f; s.anchorY = 11.855141f; float[] bounds = s.bounds; bounds[0] = 216.43553f; bounds[1] = -3.754337f; bounds[2] = 265.66492f; bounds[3] = 27.464619f;
        // A fresh fill path.
        s.fillPath = new Path();
        // One line holds all 36 segments. The outline runs toward larger x with y from 4.65 to
        // 10.08, and reaches the control-point value 257.83, its largest x, near (257.66, 8.29).
        // It then returns toward smaller x with y up to 19.46 and closes at the start. Joint
        // example: (228.88, 4.65) is the midpoint of (227.91, 4.43) and (229.84, 4.87).
        s.fillPath.moveTo(226.66f, 4.25f); s.fillPath.cubicTo(227.15f, 4.33f, 227.91f, 4.43f, 228.88f, 4.65f); s.fillPath.cubicTo(229.84f, 4.87f, 230.1f, 4.96f, 231.05f, 5.25f); s.fillPath.cubicTo(232.0f, 5.53f, 232.26f, 5.62f, 233.2f, 5.93f); s.fillPath.cubicTo(234.14f, 6.23f, 234.4f, 6.33f, 235.33f, 6.65f); s.fillPath.cubicTo(236.27f, 6.97f, 236.52f, 7.07f, 237.46f, 7.4f); s.fillPath.cubicTo(238.39f, 7.73f, 238.65f, 7.82f, 239.59f, 8.15f); s.fillPath.cubicTo(240.52f, 8.47f, 240.78f, 8.56f, 241.72f, 8.87f); s.fillPath.cubicTo(242.66f, 9.18f, 242.92f, 9.28f, 243.87f, 9.54f); s.fillPath.cubicTo(244.83f, 9.81f, 245.09f, 9.95f, 246.06f, 10.07f); s.fillPath.cubicTo(247.04f, 10.19f, 247.35f, 10.25f, 248.3f, 10.08f); s.fillPath.cubicTo(249.26f, 9.9f, 249.51f, 9.7f, 250.4f, 9.27f); s.fillPath.cubicTo(251.29f, 8.84f, 251.49f, 8.63f, 252.34f, 8.13f); s.fillPath.cubicTo(253.2f, 7.64f, 253.4f, 7.38f, 254.31f, 7.02f); s.fillPath.cubicTo(255.21f, 6.67f, 255.71f, 6.25f, 256.45f, 6.53f); s.fillPath.cubicTo(257.19f, 6.81f, 257.5f, 7.43f, 257.66f, 8.29f); s.fillPath.cubicTo(257.83f, 9.15f, 257.59f, 9.56f, 257.2f, 10.44f); s.fillPath.cubicTo(256.81f, 11.31f, 256.5f, 11.48f, 255.89f, 12.27f); s.fillPath.cubicTo(255.28f, 13.05f, 255.1f, 13.25f, 254.43f, 13.99f); s.fillPath.cubicTo(253.77f, 14.72f, 253.59f, 14.93f, 252.86f, 15.6f); s.fillPath.cubicTo(252.13f, 16.27f, 251.93f, 16.47f, 251.12f, 17.03f); s.fillPath.cubicTo(250.31f, 17.6f, 250.06f, 17.71f, 249.18f, 18.16f); s.fillPath.cubicTo(248.3f, 18.61f, 248.05f, 18.8f, 247.12f, 19.09f); s.fillPath.cubicTo(246.19f, 19.37f, 245.91f, 19.49f, 244.95f, 19.46f); s.fillPath.cubicTo(243.98f, 19.44f, 243.71f, 19.22f, 242.74f, 18.99f); s.fillPath.cubicTo(241.78f, 18.76f, 241.51f, 18.7f, 240.56f, 18.42f); s.fillPath.cubicTo(239.61f, 18.14f, 239.35f, 18.06f, 238.42f, 17.72f); s.fillPath.cubicTo(237.49f, 17.38f, 237.24f, 17.28f, 236.34f, 16.87f); s.fillPath.cubicTo(235.43f, 16.46f, 235.19f, 16.34f, 234.32f, 15.87f); s.fillPath.cubicTo(233.44f, 15.4f, 233.21f, 15.26f, 232.38f, 14.73f); s.fillPath.cubicTo(231.54f, 14.19f, 231.32f, 14.03f, 230.53f, 13.44f); s.fillPath.cubicTo(229.74f, 12.84f, 229.53f, 12.67f, 228.78f, 12.01f); s.fillPath.cubicTo(228.04f, 11.36f, 227.84f, 11.17f, 227.15f, 10.46f); s.fillPath.cubicTo(226.45f, 9.75f, 226.24f, 9.57f, 225.64f, 8.79f); s.fillPath.cubicTo(225.04f, 8.0f, 224.68f, 7.77f, 224.44f, 6.89f); s.fillPath.cubicTo(224.19f, 6.02f, 224.04f, 5.41f, 224.53f, 4.82f); s.fillPath.cubicTo(225.02f, 4.24f, 226.19f, 4.37f, 226.66f, 4.25f); s.fillPath.close();
        // A separate stroke path.
        s.strokePath = new Path();
        // The same 36 segments without close(). Keep this line in step with the fill line above.
        s.strokePath.moveTo(226.66f, 4.25f); s.strokePath.cubicTo(227.15f, 4.33f, 227.91f, 4.43f, 228.88f, 4.65f); s.strokePath.cubicTo(229.84f, 4.87f, 230.1f, 4.96f, 231.05f, 5.25f); s.strokePath.cubicTo(232.0f, 5.53f, 232.26f, 5.62f, 233.2f, 5.93f); s.strokePath.cubicTo(234.14f, 6.23f, 234.4f, 6.33f, 235.33f, 6.65f); s.strokePath.cubicTo(236.27f, 6.97f, 236.52f, 7.07f, 237.46f, 7.4f); s.strokePath.cubicTo(238.39f, 7.73f, 238.65f, 7.82f, 239.59f, 8.15f); s.strokePath.cubicTo(240.52f, 8.47f, 240.78f, 8.56f, 241.72f, 8.87f); s.strokePath.cubicTo(242.66f, 9.18f, 242.92f, 9.28f, 243.87f, 9.54f); s.strokePath.cubicTo(244.83f, 9.81f, 245.09f, 9.95f, 246.06f, 10.07f); s.strokePath.cubicTo(247.04f, 10.19f, 247.35f, 10.25f, 248.3f, 10.08f); s.strokePath.cubicTo(249.26f, 9.9f, 249.51f, 9.7f, 250.4f, 9.27f); s.strokePath.cubicTo(251.29f, 8.84f, 251.49f, 8.63f, 252.34f, 8.13f); s.strokePath.cubicTo(253.2f, 7.64f, 253.4f, 7.38f, 254.31f, 7.02f); s.strokePath.cubicTo(255.21f, 6.67f, 255.71f, 6.25f, 256.45f, 6.53f); s.strokePath.cubicTo(257.19f, 6.81f, 257.5f, 7.43f, 257.66f, 8.29f); s.strokePath.cubicTo(257.83f, 9.15f, 257.59f, 9.56f, 257.2f, 10.44f); s.strokePath.cubicTo(256.81f, 11.31f, 256.5f, 11.48f, 255.89f, 12.27f); s.strokePath.cubicTo(255.28f, 13.05f, 255.1f, 13.25f, 254.43f, 13.99f); s.strokePath.cubicTo(253.77f, 14.72f, 253.59f, 14.93f, 252.86f, 15.6f); s.strokePath.cubicTo(252.13f, 16.27f, 251.93f, 16.47f, 251.12f, 17.03f); s.strokePath.cubicTo(250.31f, 17.6f, 250.06f, 17.71f, 249.18f, 18.16f); s.strokePath.cubicTo(248.3f, 18.61f, 248.05f, 18.8f, 247.12f, 19.09f); s.strokePath.cubicTo(246.19f, 19.37f, 245.91f, 19.49f, 244.95f, 19.46f); s.strokePath.cubicTo(243.98f, 19.44f, 243.71f, 19.22f, 242.74f, 18.99f); s.strokePath.cubicTo(241.78f, 18.76f, 241.51f, 18.7f, 240.56f, 18.42f); s.strokePath.cubicTo(239.61f, 18.14f, 239.35f, 18.06f, 238.42f, 17.72f); s.strokePath.cubicTo(237.49f, 17.38f, 237.24f, 17.28f, 236.34f, 16.87f); s.strokePath.cubicTo(235.43f, 16.46f, 235.19f, 16.34f, 234.32f, 15.87f); s.strokePath.cubicTo(233.44f, 15.4f, 233.21f, 15.26f, 232.38f, 14.73f); s.strokePath.cubicTo(231.54f, 14.19f, 231.32f, 14.03f, 230.53f, 13.44f); s.strokePath.cubicTo(229.74f, 12.84f, 229.53f, 12.67f, 228.78f, 12.01f); s.strokePath.cubicTo(228.04f, 11.36f, 227.84f, 11.17f, 227.15f, 10.46f); s.strokePath.cubicTo(226.45f, 9.75f, 226.24f, 9.57f, 225.64f, 8.79f); s.strokePath.cubicTo(225.04f, 8.0f, 224.68f, 7.77f, 224.44f, 6.89f); s.strokePath.cubicTo(224.19f, 6.02f, 224.04f, 5.41f, 224.53f, 4.82f); s.strokePath.cubicTo(225.02f, 4.24f, 226.19f, 4.37f, 226.66f, 4.25f);
        // buildAll puts this piece at index 5.
        return s;
    }


    /**
     * Builds the SPOT piece, whose bounds are the smallest of the thirteen at 21.33 wide and 36.45
     * tall. They lie inside the head's bounds and overlap both the nose and mouth bounds, though
     * the outline itself, from x 241.01 to 246.40 and y 20.53 to 41.42, stays clear of the nose
     * outline. Both paths use 36 segments from and back to (246.12, 23.15).
     */
    private static AnimalRenderer.GeometryPiece buildSpotPart() {
        AnimalRenderer.GeometryPiece s = new AnimalRenderer.GeometryPiece();
        // A name distinct from the other twelve.
        s.name = "SPOT";
        // The shared slot literal.
        s.slot = -14275;
        // (233.07043 + 254.39944) / 2 = 243.734935, the midpoint of the left and right bounds.
        s.anchorX = 243.73494f;
        // (12.784313 + 49.231777) / 2 = 31.008045, the midpoint of the top and bottom bounds.
        s.anchorY = 31.008045f;
        // The alias writes into s.bounds, so the piece must supply an array of at least four
        // floats.
        float[] bounds = s.bounds;
        // The left bound lies 7.94 units left of the smallest x, the control-point value 241.01.
        bounds[0] = 233.07043f;
        // The top bound lies 7.75 units past the smallest y, 20.53.
        bounds[1] = 12.784313f;
        // The right bound lies 8.00 units beyond the largest x, 246.40.
        bounds[2] = 254.39944f;
        // The bottom bound lies 7.81 units past the largest y, 41.42.
        bounds[3] = 49.231777f;

        // A fresh fill path.
        s.fillPath = new Path();
        // The literals here carry four decimals, but 246.1200f is the same float as 246.12f, so
        // the trailing zeros change nothing.
        s.fillPath.moveTo(246.1200f, 23.1500f);
        // The first handle, (246.16, 23.41), is about 0.26 units from the start, matching the
        // short steps used throughout this small outline.
        s.fillPath.cubicTo(246.1600f, 23.4100f, 246.2600f, 23.8200f, 246.3300f, 24.3600f);
        // Joint rule: the previous end point (246.33, 24.36) is the midpoint of (246.26, 23.82)
        // and (246.39, 24.90). The end point of this segment, x = 246.40, is also the largest x.
        s.fillPath.cubicTo(246.3900f, 24.9000f, 246.3900f, 25.0500f, 246.4000f, 25.6000f);
        // Both control points stay at x 246.40 before x starts to fall, so the curve's rightmost
        // stretch runs nearly straight along that x.
        s.fillPath.cubicTo(246.4000f, 26.1400f, 246.4000f, 26.2900f, 246.3500f, 26.8300f);
        s.fillPath.cubicTo(246.3000f, 27.3700f, 246.2700f, 27.5200f, 246.1800f, 28.0500f);
        s.fillPath.cubicTo(246.0800f, 28.5900f, 246.0400f, 28.7300f, 245.9100f, 29.2600f);
        s.fillPath.cubicTo(245.7900f, 29.7900f, 245.7500f, 29.9300f, 245.6200f, 30.4600f);
        s.fillPath.cubicTo(245.4800f, 30.9800f, 245.4400f, 31.1300f, 245.2900f, 31.6500f);
        s.fillPath.cubicTo(245.1500f, 32.1700f, 245.1000f, 32.3200f, 244.9500f, 32.8400f);
        s.fillPath.cubicTo(244.7900f, 33.3600f, 244.7400f, 33.5000f, 244.5800f, 34.0200f);
        s.fillPath.cubicTo(244.4100f, 34.5300f, 244.3700f, 34.6700f, 244.2000f, 35.1900f);
        s.fillPath.cubicTo(244.0300f, 35.7100f, 243.9800f, 35.8500f, 243.8000f, 36.3600f);
        s.fillPath.cubicTo(243.6300f, 36.8800f, 243.5900f, 37.0200f, 243.4000f, 37.5300f);
        s.fillPath.cubicTo(243.2000f, 38.0400f, 243.1500f, 38.1700f, 242.9300f, 38.6700f);
        // The outline nears its largest-y end: end points (242.39, 39.78) and (241.80, 40.87),
        // with a sharp turn just after.
        s.fillPath.cubicTo(242.7100f, 39.1700f, 242.6400f, 39.3000f, 242.3900f, 39.7800f);
        s.fillPath.cubicTo(242.1400f, 40.2700f, 242.0700f, 40.5500f, 241.8000f, 40.8700f);
        // The second control point, y = 41.42, is the largest y, and the end point (241.16, 41.23)
        // turns the curve back toward smaller y.
        s.fillPath.cubicTo(241.5300f, 41.1900f, 241.3100f, 41.4200f, 241.1600f, 41.2300f);
        // The first control point, x = 241.01, is the smallest x, and bounds[0] lies 7.94 units
        // left of it.
        s.fillPath.cubicTo(241.0100f, 41.0400f, 241.1100f, 40.5400f, 241.1000f, 40.0000f);
        s.fillPath.cubicTo(241.0800f, 39.4600f, 241.0900f, 39.3100f, 241.0800f, 38.7600f);
        s.fillPath.cubicTo(241.0800f, 38.2200f, 241.0700f, 38.0700f, 241.0700f, 37.5300f);
        // For several segments x stays within 0.02 of 241.07 while y falls about 1.2 per segment,
        // a nearly vertical run.
        s.fillPath.cubicTo(241.0700f, 36.9800f, 241.0700f, 36.8400f, 241.0700f, 36.2900f);
        s.fillPath.cubicTo(241.0800f, 35.7500f, 241.0800f, 35.6000f, 241.0900f, 35.0600f);
        s.fillPath.cubicTo(241.1100f, 34.5100f, 241.1100f, 34.3700f, 241.1400f, 33.8200f);
        s.fillPath.cubicTo(241.1700f, 33.2800f, 241.1800f, 33.1300f, 241.2300f, 32.5900f);
        s.fillPath.cubicTo(241.2800f, 32.0500f, 241.2900f, 31.9000f, 241.3600f, 31.3600f);
        s.fillPath.cubicTo(241.4300f, 30.8200f, 241.4500f, 30.6800f, 241.5400f, 30.1400f);
        s.fillPath.cubicTo(241.6300f, 29.6000f, 241.6600f, 29.4600f, 241.7700f, 28.9300f);
        s.fillPath.cubicTo(241.8800f, 28.4000f, 241.9200f, 28.2500f, 242.0500f, 27.7200f);
        s.fillPath.cubicTo(242.1900f, 27.2000f, 242.2300f, 27.0600f, 242.3900f, 26.5300f);
        s.fillPath.cubicTo(242.5500f, 26.0100f, 242.5900f, 25.8700f, 242.7700f, 25.3600f);
        s.fillPath.cubicTo(242.9500f, 24.8500f, 243.0000f, 24.7100f, 243.1900f, 24.2000f);
        s.fillPath.cubicTo(243.3800f, 23.6900f, 243.4400f, 23.5500f, 243.6500f, 23.0500f);
        // The end points move toward larger x again, (244.13, 21.91) and (244.66, 20.80), as the
        // outline rounds its smallest-y end.
        s.fillPath.cubicTo(243.8500f, 22.5500f, 243.9000f, 22.4100f, 244.1300f, 21.9100f);
        s.fillPath.cubicTo(244.3500f, 21.4200f, 244.3800f, 21.0500f, 244.6600f, 20.8000f);
        // The second control point, y = 20.53, is the smallest y, and bounds[1] lies 7.75 units
        // above it.
        s.fillPath.cubicTo(244.9400f, 20.5500f, 245.1500f, 20.5300f, 245.4000f, 20.7800f);
        s.fillPath.cubicTo(245.6500f, 21.0400f, 245.6500f, 21.4300f, 245.8100f, 21.9500f);
        // The last segment returns to (246.12, 23.15).
        s.fillPath.cubicTo(245.9700f, 22.4700f, 246.0500f, 22.8800f, 246.1200f, 23.1500f);
        // The usual zero-length close, which affects only stroking.
        s.fillPath.close();

        // The stroke path repeats the 36 segments above.
        s.strokePath = new Path();
        s.strokePath.moveTo(246.1200f, 23.1500f);
        s.strokePath.cubicTo(246.1600f, 23.4100f, 246.2600f, 23.8200f, 246.3300f, 24.3600f);
        s.strokePath.cubicTo(246.3900f, 24.9000f, 246.3900f, 25.0500f, 246.4000f, 25.6000f);
        s.strokePath.cubicTo(246.4000f, 26.1400f, 246.4000f, 26.2900f, 246.3500f, 26.8300f);
        s.strokePath.cubicTo(246.3000f, 27.3700f, 246.2700f, 27.5200f, 246.1800f, 28.0500f);
        s.strokePath.cubicTo(246.0800f, 28.5900f, 246.0400f, 28.7300f, 245.9100f, 29.2600f);
        s.strokePath.cubicTo(245.7900f, 29.7900f, 245.7500f, 29.9300f, 245.6200f, 30.4600f);
        s.strokePath.cubicTo(245.4800f, 30.9800f, 245.4400f, 31.1300f, 245.2900f, 31.6500f);
        s.strokePath.cubicTo(245.1500f, 32.1700f, 245.1000f, 32.3200f, 244.9500f, 32.8400f);
        s.strokePath.cubicTo(244.7900f, 33.3600f, 244.7400f, 33.5000f, 244.5800f, 34.0200f);
        s.strokePath.cubicTo(244.4100f, 34.5300f, 244.3700f, 34.6700f, 244.2000f, 35.1900f);
        s.strokePath.cubicTo(244.0300f, 35.7100f, 243.9800f, 35.8500f, 243.8000f, 36.3600f);
        s.strokePath.cubicTo(243.6300f, 36.8800f, 243.5900f, 37.0200f, 243.4000f, 37.5300f);
        s.strokePath.cubicTo(243.2000f, 38.0400f, 243.1500f, 38.1700f, 242.9300f, 38.6700f);
        s.strokePath.cubicTo(242.7100f, 39.1700f, 242.6400f, 39.3000f, 242.3900f, 39.7800f);
        s.strokePath.cubicTo(242.1400f, 40.2700f, 242.0700f, 40.5500f, 241.8000f, 40.8700f);
        s.strokePath.cubicTo(241.5300f, 41.1900f, 241.3100f, 41.4200f, 241.1600f, 41.2300f);
        s.strokePath.cubicTo(241.0100f, 41.0400f, 241.1100f, 40.5400f, 241.1000f, 40.0000f);
        s.strokePath.cubicTo(241.0800f, 39.4600f, 241.0900f, 39.3100f, 241.0800f, 38.7600f);
        s.strokePath.cubicTo(241.0800f, 38.2200f, 241.0700f, 38.0700f, 241.0700f, 37.5300f);
        s.strokePath.cubicTo(241.0700f, 36.9800f, 241.0700f, 36.8400f, 241.0700f, 36.2900f);
        s.strokePath.cubicTo(241.0800f, 35.7500f, 241.0800f, 35.6000f, 241.0900f, 35.0600f);
        s.strokePath.cubicTo(241.1100f, 34.5100f, 241.1100f, 34.3700f, 241.1400f, 33.8200f);
        s.strokePath.cubicTo(241.1700f, 33.2800f, 241.1800f, 33.1300f, 241.2300f, 32.5900f);
        s.strokePath.cubicTo(241.2800f, 32.0500f, 241.2900f, 31.9000f, 241.3600f, 31.3600f);
        s.strokePath.cubicTo(241.4300f, 30.8200f, 241.4500f, 30.6800f, 241.5400f, 30.1400f);
        s.strokePath.cubicTo(241.6300f, 29.6000f, 241.6600f, 29.4600f, 241.7700f, 28.9300f);
        s.strokePath.cubicTo(241.8800f, 28.4000f, 241.9200f, 28.2500f, 242.0500f, 27.7200f);
        s.strokePath.cubicTo(242.1900f, 27.2000f, 242.2300f, 27.0600f, 242.3900f, 26.5300f);
        s.strokePath.cubicTo(242.5500f, 26.0100f, 242.5900f, 25.8700f, 242.7700f, 25.3600f);
        s.strokePath.cubicTo(242.9500f, 24.8500f, 243.0000f, 24.7100f, 243.1900f, 24.2000f);
        s.strokePath.cubicTo(243.3800f, 23.6900f, 243.4400f, 23.5500f, 243.6500f, 23.0500f);
        s.strokePath.cubicTo(243.8500f, 22.5500f, 243.9000f, 22.4100f, 244.1300f, 21.9100f);
        s.strokePath.cubicTo(244.3500f, 21.4200f, 244.3800f, 21.0500f, 244.6600f, 20.8000f);
        s.strokePath.cubicTo(244.9400f, 20.5500f, 245.1500f, 20.5300f, 245.4000f, 20.7800f);
        s.strokePath.cubicTo(245.6500f, 21.0400f, 245.6500f, 21.4300f, 245.8100f, 21.9500f);
        // Last stroke segment, ending on the start point with no close().
        s.strokePath.cubicTo(245.9700f, 22.4700f, 246.0500f, 22.8800f, 246.1200f, 23.1500f);
        // buildAll puts this piece at index 6.
        return s;
    }

    /**
     * Builds the MOUTH piece, whose bounds are 53.03 wide and 24.30 tall and lie inside the head's
     * bounds. Both paths use 36 segments from and back to (241.16, 43.69). The outline runs toward
     * smaller x along y of about 44 to 51, turns near x 204 and comes back along y of about 43.
     */
    private static AnimalRenderer.GeometryPiece buildMouthPart() {
        AnimalRenderer.GeometryPiece s = new AnimalRenderer.GeometryPiece();
        s.name = "MOUTH";
        // The shared slot literal.
        s.slot = -14275;
        // (196.12718 + 249.15512) / 2 = 222.64115. The literal 222.64114 differs only in the last
        // float digit.
        s.anchorX = 222.64114f;
        // (34.681152 + 58.978867) / 2 = 46.8300095, the midpoint of the top and bottom bounds.
        s.anchorY = 46.83001f;
        // Alias into s.bounds, with the same four-slot requirement as the other builders.
        float[] bounds = s.bounds;
        // The left bound lies 7.94 units left of the smallest x, the control-point value 204.07.
        bounds[0] = 196.12718f;
        // The top bound lies 8.00 units past the smallest y, 42.68.
        bounds[1] = 34.681152f;
        // The right bound lies 7.98 units beyond the largest x, 241.18.
        bounds[2] = 249.15512f;
        // The bottom bound lies 7.98 units past the largest y, 51.00.
        bounds[3] = 58.978867f;

        // A fresh fill path.
        s.fillPath = new Path();
        // Start point at the right end of the outline.
        s.fillPath.moveTo(241.1600f, 43.6900f);
        // The first handle, (240.68, 43.78), points toward smaller x, the same side as the last
        // segment's second handle, (241.03, 43.68). The outline therefore has a sharp point at the
        // start rather than a smooth seam.
        s.fillPath.cubicTo(240.6800f, 43.7800f, 239.9300f, 43.8700f, 239.0000f, 44.1200f);
        // Joint rule: the previous end point (239.00, 44.12) is the midpoint of (239.93, 43.87)
        // and (238.07, 44.36).
        s.fillPath.cubicTo(238.0700f, 44.3600f, 237.8300f, 44.4800f, 236.9200f, 44.8100f);
        s.fillPath.cubicTo(236.0100f, 45.1400f, 235.7700f, 45.2500f, 234.8700f, 45.6200f);
        s.fillPath.cubicTo(233.9800f, 45.9900f, 233.7400f, 46.1100f, 232.8600f, 46.5000f);
        s.fillPath.cubicTo(231.9700f, 46.8800f, 231.7300f, 47.0000f, 230.8400f, 47.3800f);
        s.fillPath.cubicTo(229.9500f, 47.7500f, 229.7100f, 47.8600f, 228.8100f, 48.2000f);
        s.fillPath.cubicTo(227.9000f, 48.5500f, 227.6500f, 48.6400f, 226.7300f, 48.9400f);
        s.fillPath.cubicTo(225.8200f, 49.2400f, 225.5600f, 49.3200f, 224.6300f, 49.5800f);
        s.fillPath.cubicTo(223.7000f, 49.8400f, 223.4500f, 49.9100f, 222.5000f, 50.1200f);
        s.fillPath.cubicTo(221.5600f, 50.3400f, 221.3000f, 50.3900f, 220.3500f, 50.5500f);
        s.fillPath.cubicTo(219.3900f, 50.7100f, 219.1300f, 50.7500f, 218.1700f, 50.8400f);
        // The larger-y edge levels off. End points go (215.97, 50.98), (213.78, 50.95), with y
        // near its maximum.
        s.fillPath.cubicTo(217.2100f, 50.9400f, 216.9400f, 50.9500f, 215.9700f, 50.9800f);
        // The control points reach y 51.00, the largest y, and bounds[3] lies 7.98 units below
        // them.
        s.fillPath.cubicTo(215.0100f, 51.0000f, 214.7400f, 51.0000f, 213.7800f, 50.9500f);
        s.fillPath.cubicTo(212.8100f, 50.9100f, 212.5400f, 50.9000f, 211.5900f, 50.7800f);
        s.fillPath.cubicTo(210.6300f, 50.6600f, 210.3600f, 50.6300f, 209.4200f, 50.3900f);
        s.fillPath.cubicTo(208.4900f, 50.1500f, 208.2200f, 50.0800f, 207.3400f, 49.7100f);
        // The outline turns around its left end: end points (205.41, 48.67), (204.13, 46.94),
        // (205.68, 45.59).
        s.fillPath.cubicTo(206.4500f, 49.3300f, 206.1100f, 49.2800f, 205.4100f, 48.6700f);
        // The second control point, x = 204.07, is the smallest x, and bounds[0] lies 7.94 units
        // left of it.
        s.fillPath.cubicTo(204.7000f, 48.0600f, 204.0700f, 47.6200f, 204.1300f, 46.9400f);
        s.fillPath.cubicTo(204.1900f, 46.2600f, 204.8700f, 45.9900f, 205.6800f, 45.5900f);
        s.fillPath.cubicTo(206.4900f, 45.1900f, 206.8700f, 45.2800f, 207.8200f, 45.1100f);
        // The return edge runs toward larger x, with end-point y falling slowly from about 44.8 to
        // 42.7 over ten segments.
        s.fillPath.cubicTo(208.7700f, 44.9300f, 209.0400f, 44.9200f, 209.9900f, 44.7900f);
        s.fillPath.cubicTo(210.9500f, 44.6600f, 211.2200f, 44.6300f, 212.1800f, 44.5100f);
        s.fillPath.cubicTo(213.1300f, 44.3900f, 213.4000f, 44.3600f, 214.3600f, 44.2500f);
        s.fillPath.cubicTo(215.3200f, 44.1300f, 215.5800f, 44.1000f, 216.5400f, 43.9900f);
        s.fillPath.cubicTo(217.5000f, 43.8700f, 217.7600f, 43.8400f, 218.7200f, 43.7300f);
        s.fillPath.cubicTo(219.6800f, 43.6200f, 219.9500f, 43.5900f, 220.9100f, 43.4900f);
        s.fillPath.cubicTo(221.8700f, 43.3800f, 222.1300f, 43.3500f, 223.0900f, 43.2500f);
        s.fillPath.cubicTo(224.0600f, 43.1600f, 224.3200f, 43.1300f, 225.2800f, 43.0400f);
        s.fillPath.cubicTo(226.2400f, 42.9500f, 226.5100f, 42.9300f, 227.4700f, 42.8600f);
        s.fillPath.cubicTo(228.4400f, 42.7900f, 228.7000f, 42.7700f, 229.6700f, 42.7300f);
        // Control points here reach y 42.68, the smallest y, and bounds[1] lies 8.00 units above
        // them.
        s.fillPath.cubicTo(230.6300f, 42.6900f, 230.9000f, 42.6800f, 231.8600f, 42.6800f);
        s.fillPath.cubicTo(232.8300f, 42.6800f, 233.1000f, 42.6800f, 234.0600f, 42.7300f);
        s.fillPath.cubicTo(235.0300f, 42.7700f, 235.2900f, 42.7900f, 236.2500f, 42.8900f);
        s.fillPath.cubicTo(237.2100f, 43.0000f, 237.4800f, 43.0300f, 238.4300f, 43.2000f);
        // The joint at (240.58, 43.63) still follows the midpoint rule, between (239.98, 43.52)
        // and (241.18, 43.74).
        s.fillPath.cubicTo(239.3800f, 43.3600f, 239.9800f, 43.5200f, 240.5800f, 43.6300f);
        // The first control point, x = 241.18, is the largest x. The second handle then sits back
        // at 241.03 before the segment ends on the start point.
        s.fillPath.cubicTo(241.1800f, 43.7400f, 241.0300f, 43.6800f, 241.1600f, 43.6900f);
        // The usual zero-length close, which affects only stroking.
        s.fillPath.close();

        // The stroke path repeats the 36 segments.
        s.strokePath = new Path();
        s.strokePath.moveTo(241.1600f, 43.6900f);
        s.strokePath.cubicTo(240.6800f, 43.7800f, 239.9300f, 43.8700f, 239.0000f, 44.1200f);
        s.strokePath.cubicTo(238.0700f, 44.3600f, 237.8300f, 44.4800f, 236.9200f, 44.8100f);
        s.strokePath.cubicTo(236.0100f, 45.1400f, 235.7700f, 45.2500f, 234.8700f, 45.6200f);
        s.strokePath.cubicTo(233.9800f, 45.9900f, 233.7400f, 46.1100f, 232.8600f, 46.5000f);
        s.strokePath.cubicTo(231.9700f, 46.8800f, 231.7300f, 47.0000f, 230.8400f, 47.3800f);
        s.strokePath.cubicTo(229.9500f, 47.7500f, 229.7100f, 47.8600f, 228.8100f, 48.2000f);
        s.strokePath.cubicTo(227.9000f, 48.5500f, 227.6500f, 48.6400f, 226.7300f, 48.9400f);
        s.strokePath.cubicTo(225.8200f, 49.2400f, 225.5600f, 49.3200f, 224.6300f, 49.5800f);
        s.strokePath.cubicTo(223.7000f, 49.8400f, 223.4500f, 49.9100f, 222.5000f, 50.1200f);
        s.strokePath.cubicTo(221.5600f, 50.3400f, 221.3000f, 50.3900f, 220.3500f, 50.5500f);
        s.strokePath.cubicTo(219.3900f, 50.7100f, 219.1300f, 50.7500f, 218.1700f, 50.8400f);
        s.strokePath.cubicTo(217.2100f, 50.9400f, 216.9400f, 50.9500f, 215.9700f, 50.9800f);
        s.strokePath.cubicTo(215.0100f, 51.0000f, 214.7400f, 51.0000f, 213.7800f, 50.9500f);
        s.strokePath.cubicTo(212.8100f, 50.9100f, 212.5400f, 50.9000f, 211.5900f, 50.7800f);
        s.strokePath.cubicTo(210.6300f, 50.6600f, 210.3600f, 50.6300f, 209.4200f, 50.3900f);
        s.strokePath.cubicTo(208.4900f, 50.1500f, 208.2200f, 50.0800f, 207.3400f, 49.7100f);
        s.strokePath.cubicTo(206.4500f, 49.3300f, 206.1100f, 49.2800f, 205.4100f, 48.6700f);
        s.strokePath.cubicTo(204.7000f, 48.0600f, 204.0700f, 47.6200f, 204.1300f, 46.9400f);
        s.strokePath.cubicTo(204.1900f, 46.2600f, 204.8700f, 45.9900f, 205.6800f, 45.5900f);
        s.strokePath.cubicTo(206.4900f, 45.1900f, 206.8700f, 45.2800f, 207.8200f, 45.1100f);
        s.strokePath.cubicTo(208.7700f, 44.9300f, 209.0400f, 44.9200f, 209.9900f, 44.7900f);
        s.strokePath.cubicTo(210.9500f, 44.6600f, 211.2200f, 44.6300f, 212.1800f, 44.5100f);
        s.strokePath.cubicTo(213.1300f, 44.3900f, 213.4000f, 44.3600f, 214.3600f, 44.2500f);
        s.strokePath.cubicTo(215.3200f, 44.1300f, 215.5800f, 44.1000f, 216.5400f, 43.9900f);
        s.strokePath.cubicTo(217.5000f, 43.8700f, 217.7600f, 43.8400f, 218.7200f, 43.7300f);
        s.strokePath.cubicTo(219.6800f, 43.6200f, 219.9500f, 43.5900f, 220.9100f, 43.4900f);
        s.strokePath.cubicTo(221.8700f, 43.3800f, 222.1300f, 43.3500f, 223.0900f, 43.2500f);
        s.strokePath.cubicTo(224.0600f, 43.1600f, 224.3200f, 43.1300f, 225.2800f, 43.0400f);
        s.strokePath.cubicTo(226.2400f, 42.9500f, 226.5100f, 42.9300f, 227.4700f, 42.8600f);
        s.strokePath.cubicTo(228.4400f, 42.7900f, 228.7000f, 42.7700f, 229.6700f, 42.7300f);
        s.strokePath.cubicTo(230.6300f, 42.6900f, 230.9000f, 42.6800f, 231.8600f, 42.6800f);
        s.strokePath.cubicTo(232.8300f, 42.6800f, 233.1000f, 42.6800f, 234.0600f, 42.7300f);
        s.strokePath.cubicTo(235.0300f, 42.7700f, 235.2900f, 42.7900f, 236.2500f, 42.8900f);
        s.strokePath.cubicTo(237.2100f, 43.0000f, 237.4800f, 43.0300f, 238.4300f, 43.2000f);
        s.strokePath.cubicTo(239.3800f, 43.3600f, 239.9800f, 43.5200f, 240.5800f, 43.6300f);
        // Last stroke segment, back on the start point. With no close() the sharp start point is
        // drawn with end caps.
        s.strokePath.cubicTo(241.1800f, 43.7400f, 241.0300f, 43.6800f, 241.1600f, 43.6900f);
        // buildAll puts this piece at index 7, the last of the face parts.
        return s;
    }


    // Back-left leg: the fill outline is closed, the stroke outline is left open.
    private static AnimalRenderer.GeometryPiece buildBackLeftLeg() {
        // Its bounds are 170.32 wide and 89.81 tall, the widest of the four legs, and both paths
        // use 80 segments from and back to (-206.89, 240.49). The outline runs along a diagonal
        // toward larger x and y, rounds near x -54, comes back along y of about 230 to 250 and
        // closes at the start.
        AnimalRenderer.GeometryPiece sd = new AnimalRenderer.GeometryPiece();
        sd.name     = "BACK_LEFT_LEG";
        // The shared slot literal.
        sd.slot     = -14275;
        // (-216.3943 + -46.077724) / 2 = -131.236012, the midpoint of the left and right bounds.
        sd.anchorX  = -131.23601f;
        // (222.67886 + 312.48447) / 2 = 267.581665, the midpoint of the top and bottom bounds.
        sd.anchorY  = 267.58167f;
        // Alias into sd.bounds. The piece must already hold a four-slot array.
        float[] bounds = sd.bounds;
        // The left bound lies 7.97 units left of the smallest x, the control-point value -208.42.
        bounds[0] = -216.3943f;
        // The top bound lies 7.76 units past the smallest y, 230.44.
        bounds[1] = 222.67886f;
        // The right bound lies 7.70 units beyond the largest x, -53.78.
        bounds[2] = -46.077724f;
        // The bottom bound lies 7.99 units past the largest y, 304.49.
        bounds[3] = 312.48447f;

        // A fresh fill path.
        sd.fillPath = new Path();
        // Start point at the left end of the leg.
        sd.fillPath.moveTo(-206.89f, 240.49f);
        // The first handle, (-206.38, 241.36), is about 1 unit from the start.
        sd.fillPath.cubicTo(-206.38f, 241.36f, -205.69f, 242.77f, -204.58f, 244.44f);
        // Joint rule: the previous end point (-204.58, 244.44) is the midpoint of (-205.69,
        // 242.77) and (-203.47, 246.12).
        sd.fillPath.cubicTo(-203.47f, 246.12f, -203.15f, 246.58f, -201.85f, 248.11f);
        sd.fillPath.cubicTo(-200.55f, 249.64f, -200.14f, 250.03f, -198.67f, 251.39f);
        sd.fillPath.cubicTo(-197.19f, 252.76f, -196.74f, 253.08f, -195.14f, 254.3f);
        sd.fillPath.cubicTo(-193.54f, 255.53f, -193.07f, 255.82f, -191.41f, 256.96f);
        sd.fillPath.cubicTo(-189.75f, 258.1f, -189.29f, 258.39f, -187.6f, 259.48f);
        sd.fillPath.cubicTo(-185.91f, 260.58f, -185.44f, 260.86f, -183.73f, 261.93f);
        sd.fillPath.cubicTo(-182.03f, 263.0f, -181.56f, 263.28f, -179.84f, 264.33f);
        sd.fillPath.cubicTo(-178.12f, 265.38f, -177.65f, 265.66f, -175.92f, 266.7f);
        // The long diagonal. End points step about 3.9 in x and 2.3 in y per segment, from about x
        // -175 to -140.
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
        // The diagonal bends toward a flatter run. End points step about 4.4 in x and 1 or less in
        // y as the outline nears its largest y.
        sd.fillPath.cubicTo(-117.48f, 297.38f, -116.97f, 297.58f, -115.08f, 298.28f);
        sd.fillPath.cubicTo(-113.19f, 298.97f, -112.67f, 299.16f, -110.76f, 299.8f);
        sd.fillPath.cubicTo(-108.85f, 300.44f, -108.33f, 300.61f, -106.4f, 301.18f);
        sd.fillPath.cubicTo(-104.47f, 301.75f, -103.94f, 301.9f, -101.98f, 302.38f);
        sd.fillPath.cubicTo(-100.03f, 302.85f, -99.49f, 302.97f, -97.51f, 303.33f);
        sd.fillPath.cubicTo(-95.53f, 303.69f, -94.98f, 303.77f, -92.98f, 303.99f);
        sd.fillPath.cubicTo(-90.98f, 304.22f, -90.43f, 304.25f, -88.42f, 304.35f);
        sd.fillPath.cubicTo(-86.41f, 304.46f, -85.86f, 304.48f, -83.85f, 304.48f);
        // Both control points here have y = 304.49, the largest y, and bounds[3] lies 7.99 units
        // below them.
        sd.fillPath.cubicTo(-81.84f, 304.49f, -81.29f, 304.49f, -79.28f, 304.39f);
        sd.fillPath.cubicTo(-77.27f, 304.28f, -76.71f, 304.25f, -74.72f, 304.01f);
        sd.fillPath.cubicTo(-72.72f, 303.78f, -72.16f, 303.73f, -70.19f, 303.33f);
        sd.fillPath.cubicTo(-68.23f, 302.92f, -67.65f, 302.86f, -65.77f, 302.18f);
        // The outline rounds its right end: end points (-61.63, 300.25), (-58.13, 297.32),
        // (-55.48, 293.61).
        sd.fillPath.cubicTo(-63.89f, 301.51f, -63.31f, 301.32f, -61.63f, 300.25f);
        sd.fillPath.cubicTo(-59.95f, 299.18f, -59.49f, 298.78f, -58.13f, 297.32f);
        sd.fillPath.cubicTo(-56.78f, 295.86f, -56.37f, 295.38f, -55.48f, 293.61f);
        sd.fillPath.cubicTo(-54.58f, 291.85f, -54.38f, 291.25f, -54.08f, 289.3f);
        // The first control point, x = -53.78, is the largest x, and bounds[2] lies 7.70 units
        // beyond it.
        sd.fillPath.cubicTo(-53.78f, 287.34f, -53.88f, 286.72f, -54.12f, 284.74f);
        sd.fillPath.cubicTo(-54.35f, 282.76f, -54.55f, 282.21f, -55.15f, 280.29f);
        sd.fillPath.cubicTo(-55.75f, 278.38f, -55.99f, 277.87f, -56.83f, 276.04f);
        sd.fillPath.cubicTo(-57.68f, 274.22f, -57.96f, 273.74f, -58.97f, 272.0f);
        sd.fillPath.cubicTo(-59.98f, 270.26f, -60.31f, 269.81f, -61.43f, 268.14f);
        sd.fillPath.cubicTo(-62.54f, 266.47f, -62.88f, 266.03f, -64.05f, 264.39f);
        // Heading back, end points step about 2.5 in x and 3.5 in y toward the inner edge.
        sd.fillPath.cubicTo(-65.23f, 262.76f, -65.53f, 262.3f, -66.76f, 260.7f);
        sd.fillPath.cubicTo(-67.98f, 259.11f, -68.25f, 258.6f, -69.63f, 257.14f);
        sd.fillPath.cubicTo(-71.01f, 255.69f, -71.41f, 255.27f, -73.03f, 254.1f);
        sd.fillPath.cubicTo(-74.65f, 252.93f, -75.18f, 252.7f, -76.99f, 251.83f);
        sd.fillPath.cubicTo(-78.8f, 250.96f, -79.35f, 250.83f, -81.24f, 250.14f);
        sd.fillPath.cubicTo(-83.13f, 249.45f, -83.66f, 249.31f, -85.58f, 248.7f);
        // The inner edge runs toward smaller x with y falling slowly, about 4.4 in x and 0.5 to 1
        // in y per segment.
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
        // The second control point, y = 230.44, is the smallest y, and bounds[1] lies 7.76 units
        // above it.
        sd.fillPath.cubicTo(-200.22f, 230.78f, -200.85f, 230.44f, -202.78f, 230.68f);
        sd.fillPath.cubicTo(-204.71f, 230.92f, -205.75f, 230.84f, -206.98f, 232.05f);
        // The second control point, x = -208.42, is the smallest x, and bounds[0] lies 7.97 units
        // left of it. The curve then bends back to the start.
        sd.fillPath.cubicTo(-208.22f, 233.26f, -208.42f, 234.33f, -208.39f, 236.18f);
        // The last segment returns to (-206.89, 240.49).
        sd.fillPath.cubicTo(-208.37f, 238.04f, -207.22f, 239.55f, -206.89f, 240.49f);
        // The usual zero-length close, which affects only stroking.
        sd.fillPath.close();

        // The stroke path repeats the 80 segments.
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
        // Last stroke segment, ending on the start point with no close().
        sd.strokePath.cubicTo(-208.37f, 238.04f, -207.22f, 239.55f, -206.89f, 240.49f);

        // buildAll puts this piece at index 8, ahead of the back-right leg.
        return sd;
    }


    // Builds the back right leg shape: a closed fill outline and an open stroke outline along the same curve.
    private static AnimalRenderer.GeometryPiece backRightLegShape() {
        // Its bounds are 89.05 wide and 66.92 tall, the smallest of the four legs, and they
        // overlap the back-left leg's bounds between x -63.84 and -46.08. Both paths use 56
        // segments from and back to (3.57, 242.88).
        AnimalRenderer.GeometryPiece s = new AnimalRenderer.GeometryPiece();
        s.name = "BACK_RIGHT_LEG";
        // The shared slot literal.
        s.slot = -14275;
        // (-63.841595 + 25.204786) / 2 = -19.3184045, the midpoint of the left and right bounds.
        s.anchorX = -19.318403f;
        // (221.76382 + 288.68765) / 2 = 255.225735, the midpoint of the top and bottom bounds.
        s.anchorY = 255.22574f;
        // The left bound lies 7.89 units left of the smallest x, the control-point value -55.95.
        s.bounds[0] = -63.841595f;
        // The top bound lies 7.88 units past the smallest y, 229.64.
        s.bounds[1] = 221.76382f;
        // The right bound lies 7.89 units beyond the largest x, 17.31.
        s.bounds[2] = 25.204786f;
        // The bottom bound lies 7.98 units past the largest y, 280.71.
        s.bounds[3] = 288.68765f;
        // A fresh fill path.
        s.fillPath = new Path();
        // Start point near the right end of the leg. The outline first moves toward larger x and
        // y.
        s.fillPath.moveTo(3.57f, 242.88f);
        // The first handle, (4.06, 243.44), is about 0.75 units from the start.
        s.fillPath.cubicTo(4.06f, 243.44f, 4.83f, 244.31f, 5.81f, 245.45f);
        // Joint rule: the previous end point (5.81, 245.45) is the midpoint of (4.83, 244.31) and
        // (6.79, 246.59).
        s.fillPath.cubicTo(6.79f, 246.59f, 7.05f, 246.9f, 8.02f, 248.04f);
        s.fillPath.cubicTo(8.98f, 249.19f, 9.25f, 249.5f, 10.19f, 250.67f);
        s.fillPath.cubicTo(11.13f, 251.84f, 11.4f, 252.15f, 12.29f, 253.35f);
        s.fillPath.cubicTo(13.18f, 254.56f, 13.45f, 254.87f, 14.24f, 256.14f);
        s.fillPath.cubicTo(15.03f, 257.41f, 15.29f, 257.76f, 15.88f, 259.13f);
        s.fillPath.cubicTo(16.47f, 260.49f, 16.63f, 260.91f, 16.93f, 262.36f);
        // The second control point, x = 17.31, is the largest x, and bounds[2] lies 7.89 units
        // beyond it. The outline turns back toward smaller x after this.
        s.fillPath.cubicTo(17.22f, 263.82f, 17.31f, 264.28f, 17.2f, 265.75f);
        s.fillPath.cubicTo(17.09f, 267.21f, 17.01f, 267.7f, 16.42f, 269.04f);
        s.fillPath.cubicTo(15.84f, 270.38f, 15.55f, 270.79f, 14.53f, 271.85f);
        s.fillPath.cubicTo(13.51f, 272.91f, 13.03f, 273.02f, 11.79f, 273.85f);
        s.fillPath.cubicTo(10.55f, 274.68f, 10.19f, 274.9f, 8.89f, 275.63f);
        s.fillPath.cubicTo(7.59f, 276.37f, 7.25f, 276.63f, 5.87f, 277.2f);
        s.fillPath.cubicTo(4.49f, 277.78f, 4.07f, 277.84f, 2.63f, 278.25f);
        // The outline crosses x = 0 here, going from 2.63 to -0.67, while y still grows slowly.
        s.fillPath.cubicTo(1.19f, 278.66f, 0.79f, 278.74f, -0.67f, 279.08f);
        s.fillPath.cubicTo(-2.13f, 279.42f, -2.53f, 279.5f, -4.01f, 279.79f);
        s.fillPath.cubicTo(-5.48f, 280.07f, -5.88f, 280.17f, -7.36f, 280.37f);
        s.fillPath.cubicTo(-8.85f, 280.57f, -9.26f, 280.66f, -10.75f, 280.69f);
        // The first control point, y = 280.71, is the largest y, and bounds[3] lies 7.98 units
        // below it.
        s.fillPath.cubicTo(-12.25f, 280.71f, -12.67f, 280.67f, -14.15f, 280.49f);
        s.fillPath.cubicTo(-15.64f, 280.32f, -16.04f, 280.21f, -17.5f, 279.89f);
        s.fillPath.cubicTo(-18.96f, 279.56f, -19.36f, 279.44f, -20.8f, 279.01f);
        s.fillPath.cubicTo(-22.23f, 278.59f, -22.62f, 278.45f, -24.03f, 277.95f);
        s.fillPath.cubicTo(-25.44f, 277.45f, -25.82f, 277.29f, -27.22f, 276.74f);
        // The lower edge climbs toward smaller y. End points step about 3.1 in x and 0.6 in y,
        // toward the leg's left end.
        s.fillPath.cubicTo(-28.61f, 276.19f, -28.98f, 276.02f, -30.36f, 275.42f);
        s.fillPath.cubicTo(-31.74f, 274.83f, -32.11f, 274.66f, -33.47f, 274.03f);
        s.fillPath.cubicTo(-34.83f, 273.4f, -35.2f, 273.22f, -36.55f, 272.58f);
        s.fillPath.cubicTo(-37.9f, 271.93f, -38.27f, 271.75f, -39.62f, 271.09f);
        s.fillPath.cubicTo(-40.96f, 270.43f, -41.33f, 270.25f, -42.68f, 269.59f);
        s.fillPath.cubicTo(-44.02f, 268.93f, -44.39f, 268.74f, -45.73f, 268.08f);
        s.fillPath.cubicTo(-47.08f, 267.42f, -47.44f, 267.23f, -48.79f, 266.58f);
        s.fillPath.cubicTo(-50.14f, 265.92f, -50.53f, 265.78f, -51.86f, 265.1f);
        // The left end: end points (-54.84, 263.47), (-55.84, 260.62), (-54.37, 257.55).
        s.fillPath.cubicTo(-53.19f, 264.41f, -53.97f, 264.45f, -54.84f, 263.47f);
        // The second control point, x = -55.95, is the smallest x, and bounds[0] lies 7.89 units
        // left of it.
        s.fillPath.cubicTo(-55.72f, 262.48f, -55.95f, 261.92f, -55.84f, 260.62f);
        s.fillPath.cubicTo(-55.74f, 259.32f, -55.03f, 258.89f, -54.37f, 257.55f);
        s.fillPath.cubicTo(-53.7f, 256.2f, -53.53f, 255.83f, -52.83f, 254.51f);
        s.fillPath.cubicTo(-52.13f, 253.18f, -51.94f, 252.82f, -51.19f, 251.52f);
        s.fillPath.cubicTo(-50.44f, 250.23f, -50.23f, 249.87f, -49.42f, 248.61f);
        s.fillPath.cubicTo(-48.61f, 247.35f, -48.38f, 247.01f, -47.5f, 245.8f);
        s.fillPath.cubicTo(-46.62f, 244.59f, -46.37f, 244.25f, -45.41f, 243.11f);
        // The upper edge runs toward larger x, with end-point y falling about 1.5 to 2.5 per
        // segment toward about 230.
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
        // The second control point, y = 229.64, is the smallest y, and bounds[1] lies 7.88 units
        // above it.
        s.fillPath.cubicTo(-13.83f, 229.77f, -13.37f, 229.64f, -11.93f, 229.97f);
        s.fillPath.cubicTo(-10.5f, 230.29f, -10.1f, 230.54f, -8.79f, 231.25f);
        // The outline turns back toward larger y on its way to the start: end points (-6.01,
        // 233.20), (-3.45, 235.46), (-1.04, 237.86).
        s.fillPath.cubicTo(-7.49f, 231.96f, -7.18f, 232.27f, -6.01f, 233.2f);
        s.fillPath.cubicTo(-4.83f, 234.13f, -4.55f, 234.43f, -3.45f, 235.46f);
        s.fillPath.cubicTo(-2.36f, 236.48f, -2.08f, 236.79f, -1.04f, 237.86f);
        s.fillPath.cubicTo(0.01f, 238.94f, 0.28f, 239.24f, 1.3f, 240.34f);
        // The last segment returns to (3.57, 242.88).
        s.fillPath.cubicTo(2.31f, 241.45f, 3.07f, 242.32f, 3.57f, 242.88f);
        // The usual zero-length close, which matters only when stroking.
        s.fillPath.close();
        // The stroke path repeats the 56 segments.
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
        // Last stroke segment, ending on the start point with no close().
        s.strokePath.cubicTo(2.31f, 241.45f, 3.07f, 242.32f, 3.57f, 242.88f);
        // buildAll puts this piece at index 9, before the two front legs.
        return s;
    }
}
