/*
 * Process-wide map from int keys to bitmaps, reached through getInstance, which creates the single
 * instance on first use.
 */
package com.lorrorex.photo.sketch.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
    private static BitmapCache instance = null;
    private HashMap<Integer,Bitmap> bitmapCache;

    public static BitmapCache getInstance(){
        if(instance == null)
            instance = new BitmapCache();
        return instance;
    }

    public BitmapCache(){
        instance = null;
        if(bitmapCache == null){
            Runtime.getRuntime().maxMemory();
            bitmapCache = new HashMap<>();
        }
    }

    /**
     * The first bitmap stored for a key is kept, and later bitmaps for that key are ignored.
     */
    public void cacheBitmap(int key, Bitmap bm){
        if(getCachedBitmap(key)==null)
            bitmapCache.put(key,bm);
    }

    public Bitmap getCachedBitmap(int key){
        return bitmapCache.get(key);
    }
}
