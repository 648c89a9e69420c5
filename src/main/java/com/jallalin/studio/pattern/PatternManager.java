/*
 * Loads and caches the bitmaps that brushes paint with: colour-tinted stamps scaled from raw brush
 * resources, alpha masks for pattern configs, a scaled square tile pattern, and tile textures read
 * from the "tile" asset folder. The constructor scans that folder once into tileAssets, and the
 * tile loaders search only that list. Style ids are matched by linear search in the brushStyles
 * and patternConfigs tables. renderPattern keeps the last scaled stamp in the shared pixels
 * buffer, so a colour-only change re-tints it without reloading. release clears fields the other
 * methods read, so it must be the last call.
 */
package com.jallalin.studio.pattern;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import com.jallalin.util.BitmapLoader;

import fennelor.kidspaint.common.R;

public class PatternManager {
    /**
     * Tile assets are named "tile_" plus a four-digit number, with a .djs or .dmo suffix.
     */
    private static String tileDirName = "tile";
    private static String tilePrefix = "tile_";
    private static String dmoSuffix = ".dmo";
    private static String djsSuffix = ".djs";
    /**
     * patternId, patternDensity and colorValue are the key of the bitmap renderPattern last built.
     */
    public int patternId;
    public int patternDensity;
    public int colorValue;
    public Bitmap patternBitmap;
    public int patternWidth;
    public int patternHeight;
    public Bitmap tilePatternBitmap;
    /**
     * Working buffer for renderPattern and tintPixels; it holds the width * height pixels of the
     * last scaled stamp, 10000 entries being e.g. 100 by 100.
     */
    public int[] pixels = new int[10000];
    /**
     * currentStyle, currentConfig and both masks change together, only through setStyle.
     */
    public int currentStyle = 0;
    public BrushParams currentConfig = null;
    public Bitmap brushMask = null;
    public Bitmap glowMask = null;
    public BrushParams[] patternConfigs = {new BrushParams(1030, R.raw.cross_star_2_brush_mask, R.raw.cross_star_2_glow_mask, 0, 110, 30, 0.5f, 0.8f, 0, 1, true, false), new BrushParams(1029, R.raw.cross_star_3_brush_mask, R.raw.cross_star_3_glow_mask, 0, 100, 30, 0.5f, 0.5f, 0, 2, true, false), new BrushParams(1025, R.raw.soap_bubble_2_brush_mask, R.raw.soap_bubble_2_glow_mask, 0, 100, 50, 0.5f, 0.8f, 40, 1, true, false), new BrushParams(1026, R.raw.soap_bubble_circle_brush_mask, R.raw.soap_bubble_circle_glow_mask, 0, 100, 40, 0.4f, 0.8f, 180, 1, true, false), new BrushParams(1027, R.raw.star_1_brush_mask, R.raw.star_1_glow_mask, 0, 100, 40, 0.5f, 0.2f, 360, 1, true, false), new BrushParams(1028, R.raw.scatter_star_2_brush_mask, R.raw.scatter_star_2_glow_mask, 0, 100, 40, 0.5f, 0.8f, 0, 1, true, false)};
    /**
     * Size of the cached tilePatternBitmap, updated only when a rebuild succeeds.
     */
    public int tileSize = 0;
    private Context context;
    /**
     * One BitmapCacheEntry per style id ever loaded; entries are only removed by release.
     */
    private ArrayList bitmapCache = new ArrayList<>();
    private String logTag = "PatternManager";
    private ArrayList tileAssets = new ArrayList<>();
    /**
     * Last tile texture loaded and the style id it was loaded for.
     */
    private Bitmap tileBitmap = null;
    private int tileBitmapKey = 0;
    BrushStyle[] brushStyles = {new BrushStyle(this, 642, R.raw.brush_yuanxing_yingmao_smooth, R.drawable.demo_yuanxing_yingmao_smooth, 100, 10, 5, 2.0f), new BrushStyle(this, 640, R.raw.brush_yuanxing_yingmao, R.drawable.demo_yuanxing_yingmao, 100, 10, 5, 1.2f), new BrushStyle(this, 784, R.raw.brush_labi, R.drawable.demo_labi, 100, 10, 5, 1.2f), new BrushStyle(this, 608, R.raw.brush_flat_wet_water, R.drawable.demo_flat_wet_water, 100, 10, 5, 2.5f), new BrushStyle(this, 624, R.raw.brush_star_spray, R.drawable.demo_star_spray, 100, 10, 5, 1.2f), new BrushStyle(this, 656, R.raw.brush_bianping_yingmao, R.drawable.demo_bianping_yingmao, 100, 10, 4, 1.2f), new BrushStyle(this, 768, R.raw.brush_tansu_2, R.drawable.demo_tansu_2, 100, 10, 5, 1.4f), new BrushStyle(this, 512, R.raw.brush_chalk, R.drawable.demo_chalk, 100, 10, 5, 1.5f), new BrushStyle(this, 576, R.raw.brush_charcoal, R.drawable.demo_charcoal, 100, 10, 5, 2.5f), new BrushStyle(this, 528, R.raw.brush_dry_oil, R.drawable.demo_dry_oil, 100, 10, 5, 1.8f), new BrushStyle(this, 592, R.raw.brush_colored_wax, R.drawable.demo_colored_wax, 100, 10, 5, 1.3f), new BrushStyle(this, 560, R.raw.brush_oil_wax, R.drawable.demo_oil_wax, 100, 10, 5, 2.5f), new BrushStyle(this, 785, R.raw.brush_colored_wax, R.drawable.demo_colored_wax, 100, 10, 5, 2.5f)};

    public PatternManager(Context context) {
        this.context = context;
        loadTileAssets();
    }

    /**
     * Strips the prefix and .djs suffix and adds 2000: "tile_0007.djs" gives 7, then 2007; a name
     * with other non-digit text throws NumberFormatException.
     */
    private int parseTileId(String fileName) {
        return Integer.parseInt(fileName.replace(tilePrefix, "").replace(djsSuffix, "")) + 2000;
    }

    /**
     * Keeps each pixel's alpha and replaces its RGB with the colour's, ignoring the colour's own
     * alpha; fully transparent pixels stay untouched. A pixel of alpha 128 tinted red becomes
     * argb(128, 255, 0, 0).
     */
    private void tintPixels(int color, int width, int height) {
        int iRed = Color.red(color);
        int iGreen = Color.green(color);
        int iBlue = Color.blue(color);
        int idx = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int iAlpha = Color.alpha(pixels[idx]);
                if (iAlpha != 0) {
                    pixels[idx] = Color.argb(iAlpha, iRed, iGreen, iBlue);
                }
                idx++;
            }
        }
    }

    /**
     * Returns the first style with that id, or logs and returns null; the getters below use the
     * result directly, so an unknown id ends in a NullPointerException.
     */
    private BrushStyle findBrushStyle(int styleId) {
        for (int index = 0; index < brushStyles.length; index++) {
            BrushStyle brushStyle = brushStyles[index];
            if (brushStyle.id == styleId) {
                return brushStyle;
            }
        }
        Log.e(logTag, "style not found " + styleId);
        return null;
    }

    /**
     * Looks up the cache by style id and re-decodes an entry whose bitmap is null or recycled,
     * keeping that entry in place; on a miss it decodes the resource and appends a new entry.
     */
    private Bitmap loadBrushBitmap(int styleId) {
        int cacheSize = bitmapCache.size();
        for (int i = 0; i < cacheSize; i++) {
            BitmapCacheEntry cacheEntry = (BitmapCacheEntry) bitmapCache.get(i);
            if (cacheEntry.styleId == styleId) {
                Bitmap cached = cacheEntry.bitmap;
                if (cached == null || cached != null && cached.isRecycled()) {
                    cacheEntry.bitmap = BitmapLoader.decodeResource(this.context.getResources(), findBrushStyle(styleId).resId);
                }
                return cacheEntry.bitmap;
            }
        }
        Bitmap bitmap = BitmapLoader.decodeResource(this.context.getResources(), findBrushStyle(styleId).resId);
        bitmapCache.add(new BitmapCacheEntry(this, bitmap, styleId));
        return bitmap;
    }

    /**
     * Accepts 2000 to 3000 inclusive and zero-pads the offset: 2007 gives "tile_0007"; anything
     * outside logs and returns null.
     */
    private String buildTileName(int tileStyle) {
        String format;
        if (tileStyle < 2000 || tileStyle > 3000) {
            Log.e(logTag, "invalid tile texture style" + tileStyle);
            return null;
        }
        format = tilePrefix + String.format("%04d", tileStyle - 2000);
        return format;
    }

    public int getBrushSize(int styleId) {
        return findBrushStyle(styleId).size;
    }

    public int getBrushSpacing(int styleId) {
        return findBrushStyle(styleId).spacing;
    }

    public float getBrushScale(int styleId) {
        return findBrushStyle(styleId).scale;
    }

    /**
     * Does nothing for the current style or an id with no config, so state never points at a
     * missing config; since currentStyle starts at 0, setStyle(0) is a no-op.
     */
    public void setStyle(int style) {
        if (this.currentStyle != style) {
            BrushParams brushParamsFindPatternConfig = findPatternConfig(style);
            if (brushParamsFindPatternConfig != null) {
                this.currentStyle = style;
                this.currentConfig = brushParamsFindPatternConfig;
                this.brushMask = loadMaskBitmap(this.currentConfig.brushMaskRes);
                this.glowMask = loadMaskBitmap(this.currentConfig.glowMaskRes);
            }
        }
    }

    public BrushParams findPatternConfig(int style) {
        for (int index = 0; index < this.patternConfigs.length; index++) {
            BrushParams config = this.patternConfigs[index];
            if (config.id != style) {
                continue;
            } else {
                return config;
            }
        }
        return null;
    }

    /**
     * extractAlpha yields an alpha-only copy of the decoded image; an undecodable stream, missing
     * resource or Error such as OutOfMemoryError all end in null.
     */
    public Bitmap loadMaskBitmap(int resId) {
        Bitmap bitmap = null;
        try {
            InputStream inputStreamOpenRawResource = this.context.getResources().openRawResource(resId, new TypedValue());
            if (inputStreamOpenRawResource != null) {
                return BitmapFactory.decodeStream(inputStreamOpenRawResource).extractAlpha();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Error e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds when the cached bitmap is missing, recycled or a different size, scaling the raw
     * tile image to size by size.
     */
    public Bitmap getTilePattern(int size) {
        if (this.tilePatternBitmap == null || this.tilePatternBitmap.isRecycled() || size != this.tileSize) {
            try {
                InputStream inputStreamOpenRawResource = this.context.getResources().openRawResource(R.raw.tile_pattern, new TypedValue());
                if (inputStreamOpenRawResource != null) {
                    this.tilePatternBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(inputStreamOpenRawResource), size, size, true);
                    this.tileSize = size;
                    return this.tilePatternBitmap;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } catch (Error e2) {
                e2.printStackTrace();
                return null;
            }
        }
        return this.tilePatternBitmap;
    }

    /**
     * Reuses the cached texture when the id matches and it is still alive; otherwise it opens path
     * + ".djs" for the first entry whose path contains the built name, returning null on no match
     * or any exception without touching the cache.
     */
    public Bitmap loadTileBitmap(int styleId) {
        if (styleId != this.tileBitmapKey || this.tileBitmap == null || this.tileBitmap.isRecycled()) {
            Iterator it = tileAssets.iterator();
            while (it.hasNext()) {
                TileEntry tileEntry = (TileEntry) it.next();
                if (tileEntry.path.contains(buildTileName(styleId))) {
                    try {
                        InputStream inputStreamOpen = this.context.getAssets().open(tileEntry.path + djsSuffix);
                        Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpen);
                        inputStreamOpen.close();
                        this.tileBitmap = bitmapDecodeStream;
                        this.tileBitmapKey = styleId;
                        return bitmapDecodeStream;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            return null;
        }
        return this.tileBitmap;
    }

    /**
     * Always reloads, bypassing the cache check, then stores the result as the cached texture; an
     * IOException from close is passed to the caller.
     */
    public Bitmap loadTileBitmapFallback(int styleId) throws IOException {
        Iterator it = tileAssets.iterator();
        while (it.hasNext()) {
            TileEntry tileEntry = (TileEntry) it.next();
            if (tileEntry.path.contains(buildTileName(styleId))) {
                // Prefer the .dmo asset and fall back to the .djs one
                String dmoPath = tileEntry.path + dmoSuffix;
                AssetManager assets = this.context.getAssets();
                InputStream inputStream = null;
                try {
                    inputStream = assets.open(dmoPath);
                } catch (IOException unused) {
                }
                // dmoPath is reused to hold the .djs path once the .dmo open has failed.
                if (inputStream == null) {
                    dmoPath = tileEntry.path + djsSuffix;
                }
                if (inputStream == null) {
                    try {
                        inputStream = assets.open(dmoPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                this.tileBitmap = bitmapDecodeStream;
                this.tileBitmapKey = styleId;
                return bitmapDecodeStream;
            }
        }
        return null;
    }

    /**
     * Upper bound for the index-based getters getBrushMode and getBrushId.
     */
    public int getBrushCount() {
        return brushStyles.length;
    }

    /**
     * Each listed name containing ".djs" becomes an entry whose path is rebuilt from its id
     * without suffix: "tile_0012.djs" gives id 2012 and path "tile/tile_0012". Any exception ends
     * the scan, keeping the entries added so far.
     */
    protected void loadTileAssets() {
        try {
            String[] strArrList = this.context.getAssets().list(tileDirName);
            if (strArrList.length != 0) {
                for (String str : strArrList) {
                    if (str.contains(djsSuffix)) {
                        int styleId = parseTileId(str);
                        tileAssets.add(new TileEntry(this, styleId, tileDirName + "/" + buildTileName(styleId)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes brushStyles by position, not by style id.
     */
    public int getBrushMode(int index) {
        return brushStyles[index].mode;
    }

    /**
     * The second argument is not used.
     */
    public int getBrushFlag(int styleId, int ignored) {
        return findBrushStyle(styleId).flag;
    }

    /**
     * A full key match returns the cached bitmap as is. Otherwise the previous bitmap is recycled
     * first, so callers must not keep using an earlier result.
     */
    public Bitmap renderPattern(int styleId, int width, int color) {
        if (styleId == this.patternId && width == this.patternDensity && color == this.colorValue) {
            return this.patternBitmap;
        }
        if (this.patternBitmap != null && (!this.patternBitmap.isRecycled())) {
            this.patternBitmap.recycle();
            this.patternBitmap = null;
        }
        // Same style and width but a new colour: the buffer still holds the scaled stamp, and
        // re-tinting only changes RGB, so it is reused directly.
        if (styleId == this.patternId && width == this.patternDensity) {
            tintPixels(color, this.patternWidth, this.patternHeight);
            this.patternBitmap = Bitmap.createBitmap(this.pixels, this.patternWidth, this.patternHeight, Bitmap.Config.ARGB_8888);
            this.colorValue = color;
            return this.patternBitmap;
        }
        if (styleId == this.patternId && width == this.patternDensity) {
            Log.e(this.logTag, "unknow pattern");
            return null;
        }
        Bitmap bitmapLoadBrushBitmap = loadBrushBitmap(styleId);
        this.patternWidth = width;
        // Keeps the source aspect ratio: a 200 by 100 brush at width 50 becomes 50 by 25.
        this.patternHeight = (bitmapLoadBrushBitmap.getHeight() * width) / bitmapLoadBrushBitmap.getWidth();
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapLoadBrushBitmap, this.patternWidth, this.patternHeight, true);
        bitmapCreateScaledBitmap.getPixels(this.pixels, 0, this.patternWidth, 0, 0, this.patternWidth, this.patternHeight);
        tintPixels(color, this.patternWidth, this.patternHeight);
        this.patternBitmap = Bitmap.createBitmap(this.pixels, this.patternWidth, this.patternHeight, Bitmap.Config.ARGB_8888);
        this.colorValue = color;
        this.patternId = styleId;
        this.patternDensity = width;
        // createScaledBitmap can return the source itself when no scaling is needed; that source
        // belongs to bitmapCache, so only a distinct copy is recycled.
        if (bitmapCreateScaledBitmap != bitmapLoadBrushBitmap) {
            bitmapCreateScaledBitmap.recycle();
        }
        bitmapLoadBrushBitmap.getWidth();
        return this.patternBitmap;
    }

    /**
     * Indexes brushStyles by position, matching getBrushMode.
     */
    public int getBrushId(int index) {
        return brushStyles[index].id;
    }

    /**
     * Recycles every cached brush bitmap, but the pattern, mask and tile bitmaps are only
     * dereferenced; afterwards lookups through brushStyles or pixels would fail.
     */
    public void release() {
        this.context = null;
        this.pixels = null;
        Iterator it = bitmapCache.iterator();
        while (it.hasNext()) {
            BitmapCacheEntry bitmapCacheEntry = (BitmapCacheEntry) it.next();
            if (bitmapCacheEntry.bitmap != null && !bitmapCacheEntry.bitmap.isRecycled()) {
                bitmapCacheEntry.bitmap.recycle();
                bitmapCacheEntry.bitmap = null;
            }
        }
        bitmapCache.clear();
        bitmapCache = null;
        brushStyles = null;
        this.patternBitmap = null;
        this.currentConfig = null;
        this.brushMask = null;
        this.glowMask = null;
        this.context = null;
        this.tileAssets = null;
        this.tileBitmap = null;
        this.tilePatternBitmap = null;
    }
}
