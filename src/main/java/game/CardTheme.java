package game;

import fennelor.kidspaint.R;

/**
 * The memory cards' theme: the menu's image name prefix, image count and theme type (set by
 * PlayFragment from the intent), and the card back for each colour.
 */
public class CardTheme {
    public static String prefix;
    public static int size;
    public static int type;

    public static int blueBack() {
        return R.drawable.mem_card_back_blue;
    }

    public static int greenBack() {
        return R.drawable.mem_card_back_green;
    }

    public static int orangeBack() {
        return R.drawable.mem_card_back_orange;
    }

    public static int yellowBack() {
        return R.drawable.mem_card_back_yellow;
    }
}
