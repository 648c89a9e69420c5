/*
 * Shared string keys and mode values for data passed between screens, plus helpers that compare a
 * mode with the coloring value.
 */
package com.renriren.melrevex;

public final class MelreVexExtras {

    public static final String EXTRA_ANIMAL_TYPE = "extra_animal_type";

    public static final String EXTRA_FORCE_NEW_COLORING = "extra_force_new_coloring";

    public static final String EXTRA_MODE = "extra_mode";

    public static final String EXTRA_PLAY_MODE = "extra_play_mode";

    public static final String EXTRA_WORK_ID = "extra_work_id";

    public static final String MODE_COLORING = "coloring";

    public static final String MODE_CREATE = "create";

    public static final String MODE_DRAW = "draw";

    public static final String MODE_WATCH = "watch";

    private MelreVexExtras() {}

    /**
     * Calls equals on the constant, so a null mode gives false here and true in isNotColoring.
     */
    public static boolean isColoring(String mode) {
        return MODE_COLORING.equals(mode);
    }

    public static boolean isNotColoring(String mode) {
        return !MODE_COLORING.equals(mode);
    }
}
