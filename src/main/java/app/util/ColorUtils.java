/*
 * Converts between float color channels and packed ints whose bytes run alpha, blue, green, red
 * from high to low, so red is the lowest byte.
 */
package app.util;

public final class ColorUtils {

    public static final int toArgb(Color2 color) {
        // Channels are expected in 0..1; the & 0xff keeps only the low byte, so 1.5 gives 382 &
        // 0xff = 126 rather than 255.
        int red = (int) (color.red * 0xff) & 0xff;
        int green = (int) (color.green * 0xff) & 0xff;
        int blue = (int) (color.blue * 0xff) & 0xff;
        int alpha = (int) (color.alpha * 0xff) & 0xff;

        return (alpha << 24) | (blue << 16) | (green << 8) | red;
    }

    public static final void unpackArgb(Color2 color, int argb) {
        color.red = (float) (argb & 0xff) / 255f;
        color.green = (float) ((argb >> 8) & 0xff) / 255f;
        color.blue = (float) ((argb >> 16) & 0xff) / 255f;
        color.alpha = (float) ((argb >> 24) & 0xff) / 255f;
    }

    public static final int rgb(int red, int green, int blue) {
        return (0xff << 24) | ((blue & 0xff) << 16) | ((green & 0xff) << 8) | (red & 0xff);
    }

    public static final int argb(int red, int green, int blue, int alpha) {
        return ((alpha & 0xff) << 24) | ((blue & 0xff) << 16) | ((green & 0xff) << 8) | (red & 0xff);
    }

    public static final int randomColor() {
        // randomInt(0xff) yields 0..254 for each channel.
        return rgb(MathUtils.randomInt(0xff), MathUtils.randomInt(0xff), MathUtils.randomInt(0xff));
    }

    public static class Color2 {
        public float red;
        public float green;
        public float blue;
        public float alpha;
    }
}
