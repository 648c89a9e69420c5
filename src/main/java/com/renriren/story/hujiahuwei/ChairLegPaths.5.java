package com.renriren.story.hujiahuwei;

import android.graphics.Path;

final class ChairLegPaths {

    // Builds the tail shape: its closed outline path, its open stroke path, its bounds and its anchor values.
    private static DanceSource.ShapeData buildTailShape() {
        DanceSource.ShapeData data = new DanceSource.ShapeData();
        data.name = "TAIL";
        data.slot = -14275;
        // The anchor is the exact centre of the bounds: (-276.5153 + -209.51907) / 2 = -243.01718
        // and (138.84875 + 228.61612) / 2 = 183.73244. If any bound changes, recompute both anchor
        // values to keep this relation.
        data.anchorX = -243.01718F;
        data.anchorY = 183.73244F;
        // Indices 0 and 2 hold the x extent and 1 and 3 the y extent, as the anchor centre shows.
        // Each edge lies about 7.6 to 7.9 units outside the outermost path coordinate. For
        // example, the leftmost control x is -268.68 against a bound of -276.5153, and the lowest
        // y is 146.58 against 138.84875.
        data.bounds[0] = -276.5153F;
        data.bounds[1] = 138.84875F;
        data.bounds[2] = -209.51907F;
        data.bounds[3] = 228.61612F;
        // The two paths are separate objects built from the same command list, so drawing or
        // transforming one never alters the other.
        data.fillPath = new Path();
        data.strokePath = new Path();

        // This start point is also where the last curve ends, so the outline comes back to its
        // start without a straight closing segment. If this point moves, the final curve's end
        // point must move with it in both paths.
        data.fillPath.moveTo(-223.0F, 177.77F);
        data.fillPath.cubicTo(-223.08F, 176.97F, -222.8F, 175.59F, -223.37F, 174.14F);
        data.fillPath.cubicTo(-223.95F, 172.7F, -224.53F, 172.42F, -225.6F, 171.2F);
        data.fillPath.cubicTo(-226.68F, 169.98F, -227.08F, 169.74F, -228.26F, 168.6F);
        data.fillPath.cubicTo(-229.44F, 167.47F, -229.75F, 167.15F, -230.96F, 166.05F);
        data.fillPath.cubicTo(-232.18F, 164.96F, -232.54F, 164.7F, -233.77F, 163.62F);
        data.fillPath.cubicTo(-234.99F, 162.54F, -235.39F, 162.3F, -236.54F, 161.15F);
        data.fillPath.cubicTo(-237.69F, 159.99F, -237.96F, 159.62F, -239.0F, 158.36F);
        data.fillPath.cubicTo(-240.04F, 157.1F, -240.27F, 156.72F, -241.26F, 155.42F);
        data.fillPath.cubicTo(-242.25F, 154.12F, -242.47F, 153.72F, -243.49F, 152.45F);
        data.fillPath.cubicTo(-244.51F, 151.17F, -244.72F, 150.74F, -245.89F, 149.61F);
        data.fillPath.cubicTo(-247.05F, 148.49F, -247.37F, 147.93F, -248.79F, 147.32F);
        data.fillPath.cubicTo(-250.22F, 146.71F, -250.85F, 146.58F, -252.35F, 146.85F);
        data.fillPath.cubicTo(-253.85F, 147.12F, -254.32F, 147.61F, -255.63F, 148.54F);
        data.fillPath.cubicTo(-256.94F, 149.48F, -257.3F, 149.84F, -258.3F, 151.1F);
        data.fillPath.cubicTo(-259.31F, 152.37F, -259.5F, 152.82F, -260.19F, 154.29F);
        data.fillPath.cubicTo(-260.88F, 155.76F, -260.9F, 156.25F, -261.44F, 157.79F);
        data.fillPath.cubicTo(-261.98F, 159.33F, -262.0F, 159.8F, -262.65F, 161.3F);
        data.fillPath.cubicTo(-263.3F, 162.79F, -263.51F, 163.21F, -264.38F, 164.58F);
        data.fillPath.cubicTo(-265.25F, 165.95F, -265.77F, 166.16F, -266.62F, 167.54F);
        data.fillPath.cubicTo(-267.48F, 168.91F, -267.85F, 169.3F, -268.26F, 170.84F);
        data.fillPath.cubicTo(-268.68F, 172.37F, -268.53F, 172.9F, -268.52F, 174.53F);
        data.fillPath.cubicTo(-268.5F, 176.16F, -268.36F, 176.6F, -268.18F, 178.23F);
        data.fillPath.cubicTo(-267.99F, 179.85F, -267.91F, 180.29F, -267.68F, 181.91F);
        data.fillPath.cubicTo(-267.45F, 183.53F, -267.39F, 183.97F, -267.14F, 185.58F);
        data.fillPath.cubicTo(-266.89F, 187.2F, -266.84F, 187.64F, -266.54F, 189.25F);
        data.fillPath.cubicTo(-266.24F, 190.86F, -266.16F, 191.3F, -265.79F, 192.89F);
        data.fillPath.cubicTo(-265.42F, 194.48F, -265.3F, 194.91F, -264.86F, 196.48F);
        data.fillPath.cubicTo(-264.42F, 198.06F, -264.27F, 198.48F, -263.77F, 200.04F);
        data.fillPath.cubicTo(-263.27F, 201.59F, -263.14F, 202.02F, -262.6F, 203.56F);
        data.fillPath.cubicTo(-262.06F, 205.11F, -262.0F, 205.57F, -261.33F, 207.05F);
        data.fillPath.cubicTo(-260.65F, 208.53F, -260.5F, 209.0F, -259.55F, 210.3F);
        data.fillPath.cubicTo(-258.59F, 211.61F, -258.27F, 212.0F, -256.99F, 212.97F);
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
        data.fillPath.cubicTo(-219.31F, 220.59F, -217.92F, 220.74F, -217.52F, 219.9F);
        data.fillPath.cubicTo(-217.12F, 219.06F, -218.12F, 218.06F, -219.02F, 216.79F);
        data.fillPath.cubicTo(-219.92F, 215.51F, -220.5F, 215.32F, -221.6F, 214.12F);
        data.fillPath.cubicTo(-222.7F, 212.91F, -222.99F, 212.57F, -224.03F, 211.31F);
        data.fillPath.cubicTo(-225.07F, 210.05F, -225.35F, 209.7F, -226.32F, 208.38F);
        data.fillPath.cubicTo(-227.29F, 207.06F, -227.59F, 206.72F, -228.43F, 205.32F);
        data.fillPath.cubicTo(-229.27F, 203.93F, -229.6F, 203.56F, -230.14F, 202.04F);
        data.fillPath.cubicTo(-230.69F, 200.52F, -230.87F, 200.02F, -230.91F, 198.42F);
        data.fillPath.cubicTo(-230.95F, 196.82F, -230.78F, 196.33F, -230.34F, 194.77F);
        data.fillPath.cubicTo(-229.89F, 193.22F, -229.59F, 192.83F, -228.9F, 191.35F);
        data.fillPath.cubicTo(-228.2F, 189.88F, -227.94F, 189.51F, -227.2F, 188.05F);
        data.fillPath.cubicTo(-226.46F, 186.59F, -226.24F, 186.2F, -225.54F, 184.72F);
        data.fillPath.cubicTo(-224.85F, 183.24F, -224.6F, 182.86F, -224.04F, 181.33F);
        data.fillPath.cubicTo(-223.48F, 179.8F, -223.23F, 178.55F, -223.0F, 177.77F);
        // Only the fill path is closed. Android fills treat open contours as closed anyway, so
        // close() changes nothing visible here. On a stroke, close() would decide whether the
        // start point gets a join or two line caps.
        data.fillPath.close();

        // The stroke path repeats the fill path's moveTo and all 56 cubicTo calls value for value,
        // but it has no close(). Any edit to one list must be copied to the other, or the stroke
        // will drift off the filled edge.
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
        // This is the same closing curve as the fill path's last segment. Because it ends exactly
        // on the start point, the stroke looks closed even though the contour stays open. With a
        // round or square cap, the two caps at that point will show.
        data.strokePath.cubicTo(-223.48F, 179.8F, -223.23F, 178.55F, -223.0F, 177.77F);
        // A new ShapeData with new Path objects is built on every call, so callers never share
        // path state between two results.
        return data;
    }

}
