/*
 * Pairs a brush style id with its decoded raw image so PatternManager can reuse it or reload it.
 */
package com.norlarix.studio.pattern;

import android.graphics.Bitmap;

class CachedBitmap  {
    final PatternManager manager;

    public Bitmap bitmap;
    public int styleId;
    public CachedBitmap(PatternManager manager, Bitmap b, int id){
        this.manager = manager;
        this.bitmap = b;
        this.styleId = id;
    }
}
