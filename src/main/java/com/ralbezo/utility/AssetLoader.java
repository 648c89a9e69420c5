/*
 * Loads bitmaps from the app's assets through static state, so init must run before any load. Both
 * read paths copy an asset into memory and decode it as RGB_565: one drops a 12-byte leading
 * header and the other reads the asset whole. The scaled variants then resize the result to an
 * exact width and height. Any exception while loading yields a blank 15x15 bitmap instead.
 */
package com.ralbezo.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class AssetLoader {
    private static final String TAG = "AssetLoader";
    private static Context context;
    private static BitmapFactory.Options options;
    private static AssetManager assets;
    
    /**
     * Uses available() as the asset's total length. The returned stream wraps b, so filling b
     * afterward is what gives the stream its bytes. Returns null on any failure.
     */
    private static ByteArrayInputStream openSkippingHeader(String path) {
        try {
            InputStream is;
            is = assets.open(path);
            int len = is.available() - 12; /* skip a 12 byte header */
            byte[] b = new byte[len];
            ByteArrayInputStream bais = new ByteArrayInputStream(b);
            // Reads and discards the header.
            is.read(new byte[12]);
            is.read(b);
            is.close();
            return bais;
        } catch(Exception e) {
            return null;
        }
    }

    public static void init(Context context) {
        AssetLoader.context = context;
        options = new BitmapFactory.Options();
        // RGB_565 has no alpha channel and uses half the memory per pixel of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        assets = context.getAssets();
    }

    public static Bitmap loadBitmap(String path) {
        try {
            ByteArrayInputStream bais = openSkippingHeader(path);
            Bitmap bitmap = BitmapFactory.decodeStream(bais, null, options);
            bais.close();
            return bitmap;
        } catch(Exception e) {
            /* Supply the system with a small bitmap if
             * loading of the correct bitmap fails for
             * whatever reason. */
            return Bitmap.createBitmap(15, 15, Bitmap.Config.RGB_565);
        }
    }

    public static Bitmap loadScaledBitmap(String path, int width, int height) {
        Bitmap toScale = loadBitmap(path);
        // Returns the loaded bitmap itself when the size already matches; otherwise the source is
        // recycled after scaling, so the caller holds only the returned bitmap.
        if(toScale.getWidth() == width && toScale.getHeight() == height) return toScale;
        Bitmap bitmap = Bitmap.createScaledBitmap(toScale, width, height, true);
        toScale.recycle();
        return bitmap;
    }
    
    private static ByteArrayInputStream openAsset(String path) {
        try {
            InputStream is;
            is = assets.open(path);
            // Same as openSkippingHeader, but keeps every byte.
            int len = is.available();
            byte[] b = new byte[len];
            ByteArrayInputStream bais = new ByteArrayInputStream(b);
            is.read(b);
            is.close();
            return bais;
        } catch(Exception e) {
            return null;
        }
    }

    public static Bitmap loadRawBitmap(String path) {
        try {
            ByteArrayInputStream bais = openAsset(path);
            Bitmap bitmap = BitmapFactory.decodeStream(bais, null, options);
            bais.close();
            return bitmap;
        } catch(Exception e) {
            /* Supply the system with a small bitmap if
             * loading of the correct bitmap fails for
             * whatever reason. */
            return Bitmap.createBitmap(15, 15, Bitmap.Config.RGB_565);
        }
    }

    public static Bitmap loadScaledRawBitmap(String path, int width, int height) {
        Bitmap toScale = loadRawBitmap(path);
        if(toScale.getWidth() == width && toScale.getHeight() == height) return toScale;
        Bitmap bitmap = Bitmap.createScaledBitmap(toScale, width, height, true);
        toScale.recycle();
        return bitmap;
    }
}
