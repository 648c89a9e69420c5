package com.norlarix.studio.brush;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.norlarix.studio.pattern.PatternManager;

/**
 * Stamp brush that draws with the SRC_OVER transfer mode.
 */
public class XfermodeBrush extends StampBrush2 {

    public XfermodeBrush(int type, PatternManager patternManager) {
        super(type, patternManager);
        // This is assigned after super(), so SRC_OVER is the mode the brush holds.
        screenMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    }
}
