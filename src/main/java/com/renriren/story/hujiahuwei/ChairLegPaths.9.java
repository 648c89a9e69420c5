package com.renriren.story.hujiahuwei;

import android.graphics.Path;

/** Shape data with bezier paths for the spot and mouth parts. */
final class ChairLegPaths {

    /**
     * Builds the spot with new Path objects on each call, so every returned ShapeData owns its own
     * paths. Coordinates are absolute, and nothing here offsets them by the anchor.
     */
    private static DanceSource.ShapeData buildSpotPart() {
        DanceSource.ShapeData s = new DanceSource.ShapeData();
        s.name = "SPOT";
        // The spot and the mouth carry the same slot value.
        s.slot = -14275;
        // The anchor is the centre of the bounds: (233.07043 + 254.39944) / 2 ≈ 243.73494 and
        // (12.784313 + 49.231777) / 2 ≈ 31.008045. Recompute it whenever the bounds change.
        s.anchorX = 243.73494f;
        s.anchorY = 31.008045f;
        // This fills the array the ShapeData already holds instead of assigning a new one, so that
        // array must have at least four elements. The order is min x, min y, max x, max y.
        float[] bounds = s.bounds;
        // Each bound sits about 8 units outside the path's outermost on-curve point. The left edge
        // is 241.07 − 8 ≈ 233.07, the top is 20.78 − 8 ≈ 12.78, and the bottom is 41.23 + 8 ≈
        // 49.23. Keep that margin if the path is moved or reshaped.
        bounds[0] = 233.07043f;
        bounds[1] = 12.784313f;
        bounds[2] = 254.39944f;
        bounds[3] = 49.231777f;

        s.fillPath = new Path();
        // The contour runs down the right edge from (246.12, 23.15) to the lower tip near (241.16,
        // 41.23). It then climbs the left edge at x ≈ 241.1 to the upper tip near (245.40, 20.78)
        // and returns to the start.
        s.fillPath.moveTo(246.1200f, 23.1500f);
        s.fillPath.cubicTo(246.1600f, 23.4100f, 246.2600f, 23.8200f, 246.3300f, 24.3600f);
        s.fillPath.cubicTo(246.3900f, 24.9000f, 246.3900f, 25.0500f, 246.4000f, 25.6000f);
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
        s.fillPath.cubicTo(242.7100f, 39.1700f, 242.6400f, 39.3000f, 242.3900f, 39.7800f);
        s.fillPath.cubicTo(242.1400f, 40.2700f, 242.0700f, 40.5500f, 241.8000f, 40.8700f);
        s.fillPath.cubicTo(241.5300f, 41.1900f, 241.3100f, 41.4200f, 241.1600f, 41.2300f);
        s.fillPath.cubicTo(241.0100f, 41.0400f, 241.1100f, 40.5400f, 241.1000f, 40.0000f);
        s.fillPath.cubicTo(241.0800f, 39.4600f, 241.0900f, 39.3100f, 241.0800f, 38.7600f);
        s.fillPath.cubicTo(241.0800f, 38.2200f, 241.0700f, 38.0700f, 241.0700f, 37.5300f);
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
        s.fillPath.cubicTo(243.8500f, 22.5500f, 243.9000f, 22.4100f, 244.1300f, 21.9100f);
        s.fillPath.cubicTo(244.3500f, 21.4200f, 244.3800f, 21.0500f, 244.6600f, 20.8000f);
        s.fillPath.cubicTo(244.9400f, 20.5500f, 245.1500f, 20.5300f, 245.4000f, 20.7800f);
        s.fillPath.cubicTo(245.6500f, 21.0400f, 245.6500f, 21.4300f, 245.8100f, 21.9500f);
        s.fillPath.cubicTo(245.9700f, 22.4700f, 246.0500f, 22.8800f, 246.1200f, 23.1500f);
        // The last curve ends exactly on the moveTo point, so close() adds no visible segment to
        // the fill.
        s.fillPath.close();

        // The outline repeats the fill's points one for one but is never closed. It ends back on
        // its start point (246.12, 23.15), so when stroked, that spot is an open end with caps
        // rather than a join. Edit both paths together or the outline drifts off the fill.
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
        s.strokePath.cubicTo(245.9700f, 22.4700f, 246.0500f, 22.8800f, 246.1200f, 23.1500f);
        return s;
    }

    /**
     * Builds the mouth the same way as the spot, with fresh Path objects on each call.
     */
    private static DanceSource.ShapeData buildMouthPart() {
        DanceSource.ShapeData s = new DanceSource.ShapeData();
        s.name = "MOUTH";
        s.slot = -14275;
        // Again the centre of the bounds: (196.12718 + 249.15512) / 2 ≈ 222.64114 and (34.681152 +
        // 58.978867) / 2 ≈ 46.83001.
        s.anchorX = 222.64114f;
        s.anchorY = 46.83001f;
        float[] bounds = s.bounds;
        // The mouth uses the same margin of about 8 units. The path spans x 204.13 to 241.16 and y
        // 42.68 to 50.98, which gives 196.13, 34.68, 249.16 and 58.98.
        bounds[0] = 196.12718f;
        bounds[1] = 34.681152f;
        bounds[2] = 249.15512f;
        bounds[3] = 58.978867f;

        s.fillPath = new Path();
        // The contour starts at the right end and runs left along the lower edge, with y near 51,
        // to the left tip near (204.13, 46.94). It returns right along the upper edge, with y down
        // to 42.68. The right end shares x = 241.16 with the spot's lower tip, 2.46 units below
        // it.
        s.fillPath.moveTo(241.1600f, 43.6900f);
        s.fillPath.cubicTo(240.6800f, 43.7800f, 239.9300f, 43.8700f, 239.0000f, 44.1200f);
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
        s.fillPath.cubicTo(217.2100f, 50.9400f, 216.9400f, 50.9500f, 215.9700f, 50.9800f);
        s.fillPath.cubicTo(215.0100f, 51.0000f, 214.7400f, 51.0000f, 213.7800f, 50.9500f);
        s.fillPath.cubicTo(212.8100f, 50.9100f, 212.5400f, 50.9000f, 211.5900f, 50.7800f);
        s.fillPath.cubicTo(210.6300f, 50.6600f, 210.3600f, 50.6300f, 209.4200f, 50.3900f);
        s.fillPath.cubicTo(208.4900f, 50.1500f, 208.2200f, 50.0800f, 207.3400f, 49.7100f);
        s.fillPath.cubicTo(206.4500f, 49.3300f, 206.1100f, 49.2800f, 205.4100f, 48.6700f);
        s.fillPath.cubicTo(204.7000f, 48.0600f, 204.0700f, 47.6200f, 204.1300f, 46.9400f);
        s.fillPath.cubicTo(204.1900f, 46.2600f, 204.8700f, 45.9900f, 205.6800f, 45.5900f);
        s.fillPath.cubicTo(206.4900f, 45.1900f, 206.8700f, 45.2800f, 207.8200f, 45.1100f);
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
        s.fillPath.cubicTo(230.6300f, 42.6900f, 230.9000f, 42.6800f, 231.8600f, 42.6800f);
        s.fillPath.cubicTo(232.8300f, 42.6800f, 233.1000f, 42.6800f, 234.0600f, 42.7300f);
        s.fillPath.cubicTo(235.0300f, 42.7700f, 235.2900f, 42.7900f, 236.2500f, 42.8900f);
        s.fillPath.cubicTo(237.2100f, 43.0000f, 237.4800f, 43.0300f, 238.4300f, 43.2000f);
        s.fillPath.cubicTo(239.3800f, 43.3600f, 239.9800f, 43.5200f, 240.5800f, 43.6300f);
        s.fillPath.cubicTo(241.1800f, 43.7400f, 241.0300f, 43.6800f, 241.1600f, 43.6900f);
        s.fillPath.close();

        // As with the spot, the outline has the same points as the fill and is left open, ending
        // where it starts at (241.16, 43.69). A change to one path has to be copied to the other.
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
        s.strokePath.cubicTo(241.1800f, 43.7400f, 241.0300f, 43.6800f, 241.1600f, 43.6900f);
        return s;
    }

}
