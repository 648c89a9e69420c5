/*
 * One frame: a bitmap and a duration added to Graphics.currentTime when shown.
 */
package com.renriren.engine.tmp;

import android.graphics.Bitmap;

public final class AnimFrame { 
    public Bitmap bitmap;
    public int duration;
}
