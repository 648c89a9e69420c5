/*
 * Copies the given display cutout mode straight into the passed window layout attributes.
 */
package com.renriren.dance;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
