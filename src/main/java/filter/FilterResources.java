package filter;

import fennelor.kidspaint.R;

/**
 * Thumbnail and highlight colour of each sketch filter, by filter index (the order of
 * SketchEditor's filter list). Thumbnails are the sketch pattern drawables.
 */
public class FilterResources {

    private static final int[] ICONS = {
            R.drawable.sketch_1, R.drawable.drawingtool1, R.drawable.sketch_3, R.drawable.sketch_5,
            R.drawable.sketch_6, R.drawable.sketch_7, R.drawable.sketch_8, R.drawable.drawingtool2,
            R.drawable.blackstroes, R.drawable.sketch_9, R.drawable.blakchawkboard, R.drawable.darklines,
            R.drawable.carbontexture, R.drawable.dollertexture, R.drawable.lookup_thermal,
            R.drawable.sketch_1, R.drawable.drawingtool1, R.drawable.sketch_3, R.drawable.sketch_5,
            R.drawable.sketch_6, R.drawable.sketch_7, R.drawable.sketch_8};

    private static final int[] COLORS = {
            R.color.red, R.color.orange, R.color.yellow, R.color.green, R.color.cyan,
            R.color.blue, R.color.purple, R.color.pink, R.color.brown, R.color.grey};

    /** The number of filters. */
    public static int getCount() {
        return ICONS.length;
    }

    public static int getIconRes(int index) {
        return ICONS[index];
    }

    public static int getColorRes(int index) {
        return COLORS[index % COLORS.length];
    }
}
