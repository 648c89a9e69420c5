/*
 * Shared colour tables for the painting screens. `defaultColor` and `currentColor` are mutable
 * statics that any caller can read or overwrite. `colorResIds` and `colorNames` are matched by
 * index. The remaining arrays are palettes of "#RRGGBB" strings, which `Color.parseColor` accepts
 * when a caller turns one into an int.
 */
package fennelor.kidspaint.business.colorpaint;

import android.graphics.Color;

import fennelor.kidspaint.R;

public class PaintColors {
    /**
     * Parsed once when the class loads. It starts equal to `currentColor`, but the two fields are
     * separate, so changing `currentColor` leaves this one unchanged.
     */
    public static int defaultColor = Color.parseColor("#ff0000");

    /**
     * Public and non-final, so the active colour is shared by every caller in the process until
     * something overwrites it.
     */
    public static int currentColor = Color.parseColor( "#ff0000" );

    /**
     * Each entry is the colour for the name at the same index in `colorNames`. The two arrays both
     * hold 12 entries and must stay that way. Index 0 ("All") and index 5 ("White") both point at
     * `R.color.white`. Black comes from the platform's `android.R.color.black`.
     */
    public static int[] colorResIds = new int[]{
            R.color.white,
            R.color.red, R.color.green,
            R.color.blue,
            R.color.orange,
            R.color.white,
            android.R.color.black, R.color.brown,
            R.color.pink,
            R.color.yellow,
            R.color.cyan, R.color.grey,
    };

    /**
     * These are display labels for the entries in `colorResIds` with the same index. Reordering
     * one array without the other mismatches names and colours.
     */
    public static String[] colorNames = new String[]{
            "All", "Red", "Green", "Blue", "Orange", "White", "Black",
            "Brown", "Pink", "Yellow", "Cyan", "Grey",
    };

    /**
     * Holds 20 hex strings. The array reference is final, but its elements can still be
     * reassigned.
     */
    public final static String[] colorHexes = {"#764B23", "#43EEDA", "#EDC09C",
            "#444444", "#0070BC",
            "#6BFA05", "#B87131",
            "#5F002C", "#FBC200",
            "#3AB449", "#999996", "#2AB7E1", "#9E005D",
            "#F05A24", "#FF7AAC", "#5C2D91",
            "#BD292C", "#95258B", "#FFFFFF", "#F7EC11"
    };

    public static String[] redShades = {"#FF0000", "#C04000", "#EF5350",
            "#E57373", "#FF1744", "#C11B17",
            "#C34A2C"
    };

    public static String[] violetShades = {"#382F74", "#4A3FA7", "#6536B4",
            "#5244C2", "#803BE3", "#6959E2",
            "#9270F7", "#9789F7", "#C6AFFA",
            "#C4BBFA"
    };

    public static String[] blueShades = {"#151B54", "#737CA1", "#2B547E",
            "#000080", "#0041C2", "#736AFF",
            "#3090C7"
    };

    public static String[] brownShades = {"#3E2723", "#8d6645", "#8D6E63",
            "#742000", "#795548", "#8B4513",
            "#6f4827"};

    /**
     * Holds 21 entries. It starts with six basic colours, then repeats most of the `colorHexes`
     * palette.
     */
    public static String[] mixedColors = {"#FF0000", "#3AB449", "#0D47A1",
            "#95258B", "#F7EC11", "#ffffff",
            "#764B23", "#43EEDA", "#EDC09C",
            "#444444",
            "#0070BC", "#6BFA05", "#B87131",
            "#5F002C", "#FBC200",
            "#999996", "#2AB7E1", "#9E005D", "#F05A24", "#FF7AAC", "#5C2D91"
    };

    public static String[] cyanShades = {"#00FFFF", "#7FFFD4", "#81D8D0",
            "#43C6DB", "#3B9C9C", "#8EEBEC",
            "#7DFDFE"};

    public static String[] greenShades = {"#81C784", "#8BC34A", "#4CAF50",
            "#00E676", "#1B5E20", "#76FF03",
            "#00C853"};


    public static String[] greyShades = {"#757575", "#BDBDBD", "#607D8B",
            "#37474F", "#9E9E9E", "#212121", "#263238"};

    public static String[] orangeShades = {"#FF9800", "#EF6C00", "#FB8C00",
            "#FFA726", "#BF360C", "#FFCC80",
            "#FFC107"};

    public static String[] pinkShades = {"#F52887", "#F660AB", "#FF00FF",
            "#C12869", "#E7A1B0", "#FC6C85",
            "#FDD7E4"};

    /**
     * Identical to `greyShades` except for the first entry, which is white instead of "#757575".
     */
    public static String[] whiteGreyShades = {"#ffffff", "#BDBDBD", "#607D8B",
            "#37474F", "#9E9E9E", "#212121", "#263238"};

    public static String[] yellowShades = {"#FFAB00", "#FFD600", "#FFFF00",
            "#E9AB17", "#FFD740", "#FFEE58", "#FFD54F"};
}
