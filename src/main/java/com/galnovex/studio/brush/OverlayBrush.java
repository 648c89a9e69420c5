/*
 * Stamp brush that sets screenMode to SRC_OVER, so stamps are drawn normally over existing pixels.
 */
package com.galnovex.studio.brush;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.galnovex.studio.pattern.PatternManager;

public class OverlayBrush extends StampBrush {

    public OverlayBrush(int res, PatternManager pm) {
        super(res,pm);

        screenMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

    }
}
