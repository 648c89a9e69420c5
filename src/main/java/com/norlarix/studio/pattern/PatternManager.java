/*
 * Holds fixed tables of brush, firework and glow styles, and loads, scales, tints and caches the
 * bitmaps each style draws with. buildPattern turns a brush style's raw image into a copy scaled
 * to a width and recolored to one color, using a shared pixel buffer. It remembers the last id,
 * size and color, so a repeat call costs nothing and a color-only change just retints. Firework,
 * glow, tile and yingguang loaders keep their current bitmaps in public fields and recycle the old
 * ones when they replace them. Every loader reads resources through the Context given at
 * construction, and release drops that Context along with the caches.
 */
package com.norlarix.studio.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;

import java.io.InputStream;
import java.util.ArrayList;

import com.jallalin.studio.pattern.BrushParams;
import com.norlarix.color.BitmapTinter;
import fennelor.kidspaint.common.R;

public class PatternManager {
	/**
	 * Asset folder that loadTileEntries lists; tiles are named like tile_0007.djs.
	 */
	private static String TILE_FOLDER = "tile";
	private static String TILE_PREFIX = "tile_";
	private static String DMO_EXTENSION = ".dmo";
	private static String DJS_EXTENSION = ".djs";


	/**
	 * Brush styles looked up by id. The arguments are id, raw image, demo drawable, size, step,
	 * count and scale. findBrushStyle returns the first match, so ids must be unique; 785 reuses
	 * the colored wax images with a larger scale.
	 */
	BrushStyle[] brushStyles = new BrushStyle[] {
		new BrushStyle(this, 642,  R.raw.brush_yuanxing_yingmao_smooth,  R.drawable.demo_yuanxing_yingmao_smooth,  100, 10, 5, 2),
		new BrushStyle(this, 640,  R.raw.brush_yuanxing_yingmao,  R.drawable.demo_yuanxing_yingmao,  100, 10, 5, 1.2f),
		new BrushStyle(this, 784,  R.raw.brush_labi,  R.drawable.demo_labi,  100, 10, 5, 1.2f),
		new BrushStyle(this, 608,  R.raw.brush_flat_wet_water,  R.drawable.demo_flat_wet_water,  100, 10, 5, 2.5f),
		new BrushStyle(this, 624,  R.raw.brush_star_spray,  R.drawable.demo_star_spray,  100, 10, 5, 1.2f),
		new BrushStyle(this, 656,  R.raw.brush_bianping_yingmao,  R.drawable.demo_bianping_yingmao,  100, 10, 4, 1.2f),
		new BrushStyle(this, 768,  R.raw.brush_tansu_2,  R.drawable.demo_tansu_2,  100, 10, 5, 1.4f),
		new BrushStyle(this, 512,  R.raw.brush_chalk,  R.drawable.demo_chalk,  100, 10, 5, 1.5f),
		new BrushStyle(this, 576,  R.raw.brush_charcoal,  R.drawable.demo_charcoal,  100, 10, 5, 2.5f),
		new BrushStyle(this, 528,  R.raw.brush_dry_oil,  R.drawable.demo_dry_oil,  100, 10, 5, 1.8f),
		new BrushStyle(this, 592,  R.raw.brush_colored_wax,  R.drawable.demo_colored_wax,  100, 10, 5, 1.3f),
		new BrushStyle(this, 560,  R.raw.brush_oil_wax,  R.drawable.demo_oil_wax,  100, 10, 5, 2.5f),
		new BrushStyle(this, 785,  R.raw.brush_colored_wax,  R.drawable.demo_colored_wax,  100, 10, 5, 2.5f),
	};

	/**
	 * Row-major ARGB pixels of the last built pattern; buildPattern and tintPixels only use the
	 * first patternWidth * patternHeight entries.
	 */
	public int[] pixels;
	public Bitmap patternBitmap;
	/**
	 * patternSize, patternColor and patternId form the cache key of patternBitmap; patternWidth
	 * and patternHeight are its dimensions.
	 */
	public int patternSize;
	public int patternWidth;
	public int patternHeight;
	public int patternColor;
	public int patternId;

	/**
	 * Firework styles, matched on styleId by findFireworkStyle; each resId is the raw image that
	 * setFirework loads.
	 */
	public com.galnovex.studio.pattern.BrushParams [] fireworkStyles = new com.galnovex.studio.pattern.BrushParams []{
		new com.galnovex.studio.pattern.BrushParams(1109, R.raw.firework_1, 0, 180, 100, 0.5f, 0.8f, 90, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1110, R.raw.firework_2, 0, 150, 100, 0.5f, 0.8f, 90, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1111, R.raw.firework_3, 0, 200, 100, 0.5f, 0.8f, 20, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1112, R.raw.firework_4, 0, 150, 100, 0.8f, 0.8f, 90, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1113, R.raw.firework_5, 0, 150, 100, 0.5f, 0.8f, 40, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1114, R.raw.firework_6, 0, 200, 100, 0.5f, 0.8f, 40, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1115, R.raw.firework_7, 0, 200, 130, 0.8f, 0.3f, 30, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1116, R.raw.firework_8, 0, 150, 100, 0.5f, 0.8f, 90, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1117, R.raw.firework_9, 0, 200, 100, 0.5f, 0.5f, 20, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1118, R.raw.firework_10, 0, 200, 100, 0.5f, 0.8f, 40, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1119, R.raw.firework_11, 0, 200, 100, 0.8f, 0.8f, 30, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1120, R.raw.firework_12, 0, 200, 130, 0.6f, 0.3f, 30, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1121, R.raw.firework_13, 0, 180, 130, 1.0f, 0.3f, 20, 1,true, false),
		new com.galnovex.studio.pattern.BrushParams(1122, R.raw.firework_14, 0, 180, 130, 0.8f, 0.3f, 30, 1,true, false)


	};


	/**
	 * Glow styles matched by id; each names a brush mask and a glow mask resource, which
	 * setGlowStyle loads as alpha-only bitmaps.
	 */
	public BrushParams [] glowBrushStyles = new BrushParams []{
		new BrushParams(1030, R.raw.cross_star_2_brush_mask, R.raw.cross_star_2_glow_mask, 0, 110, 30,0.5f, 0.8f, 0, 1,true, false),
		new BrushParams(1029, R.raw.cross_star_3_brush_mask, R.raw.cross_star_3_glow_mask, 0, 100, 30,0.5f, 0.5f, 0, 2, true, false),
		new BrushParams(1025, R.raw.soap_bubble_2_brush_mask, R.raw.soap_bubble_2_glow_mask, 0, 100, 50,0.5f, 0.8f, 40, 1, true, false),
		new BrushParams(1026, R.raw.soap_bubble_circle_brush_mask, R.raw.soap_bubble_circle_glow_mask, 0, 100, 40,0.4f, 0.8f, 180, 1, true, false),
		new BrushParams(1027, R.raw.star_1_brush_mask, R.raw.star_1_glow_mask, 0, 100, 40,0.5f, 0.2f, 360, 1,   true, false),
		new BrushParams(1028, R.raw.scatter_star_2_brush_mask, R.raw.scatter_star_2_glow_mask, 0, 120, 60,0.5f, 0.8f, 0, 1,   true, false),
	};


	/**
	 * One CachedBitmap per brush style id, appended on first use by getCachedBitmap and searched
	 * linearly.
	 */
	private ArrayList bitmapCache =  new ArrayList();
	private Context context;
	private String logTag = "PatternManager";
    private ArrayList<TileEntry>tileEntries = new ArrayList<TileEntry>();
    /**
     * Single-entry cache for loadTileAsset: the last decoded tile and its id.
     */
    private Bitmap cachedTile =  null;
    private int cachedTileId = 0;

	public PatternManager(Context ctx){
		// Shared pixel buffer for buildPattern, grown there when a pattern needs more than 10000
		// ints.
		pixels = new int[100*100];
		patternBitmap = null;
		this.context = ctx;
		// Must run after context is assigned, because it lists the assets through it.
		loadTileEntries();
	}


	private int parseTileId(String tileName){
		// Strips the prefix and extension and adds 2000, so tile_0007.djs gives 7 + 2000 = 2007; a
		// name whose remainder is not an integer throws NumberFormatException.
		int tileId =  Integer.parseInt(tileName.replace(TILE_PREFIX, "").replace(DJS_EXTENSION, ""));
		return tileId + 2000;
	}

	/**
	 * Recolors the first width * height pixels to the RGB of color and keeps each pixel's own
	 * alpha; color's own alpha is ignored. For example, argb(128,10,20,30) tinted red becomes
	 * argb(128,255,0,0). Since alpha survives, retinting already tinted pixels gives the same
	 * result as tinting the originals.
	 */
	private void tintPixels(int color, int width, int height){
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		int index = 0;
		for (int i = 0 ;i < height; i++) {
			for ( int j = 0 ; j < width; j++) {
				int c = pixels[index];
				int alpha = Color.alpha(c);
				// Fully transparent pixels stay unchanged, but index still advances to keep rows
				// aligned.
				if (alpha==0) {
					index++;
					continue;
				}
				c = Color.argb(alpha, r, g, b);
				pixels[index++]=c;
			}
		}
	}

	/**
	 * Linear scan that returns the matching style, or logs and returns null. The getters below
	 * dereference the result, so they need an id present in brushStyles.
	 */
	private BrushStyle findBrushStyle(int id){
		for (int i = 0 ; i < brushStyles.length; i++){
			BrushStyle s = brushStyles[i];
			if (s.id == id){
				return s;
			}
		}
		Log.e(logTag, "style not found " + id );
		return null;
	}

	/**
	 * Returns the shared raw image for a brush style. It decodes the image on first request and
	 * adds a cache entry, and it decodes again in place if that entry's bitmap was cleared or
	 * recycled.
	 */
	private Bitmap getCachedBitmap(int styleId){
		int len = bitmapCache.size();
		for (int i = 0 ; i < len; i++){
			CachedBitmap cb = (CachedBitmap) bitmapCache.get(i);
			if (cb.styleId == styleId){
				if (cb.bitmap == null || (cb.bitmap != null &&  cb.bitmap.isRecycled())){
					cb.bitmap = BitmapTinter.loadRawBitmap(context.getResources(), findBrushStyle(styleId).rawResId);
				}
				return cb.bitmap;
			}
		}
		// not found in cache
		BrushStyle bs = findBrushStyle(styleId);
		Bitmap b = BitmapTinter.loadRawBitmap(context.getResources(),bs.rawResId);
		CachedBitmap cb = new CachedBitmap(this, b, styleId);
		bitmapCache.add(cb);
		return b;
	}

	private String tileFileName(int tileTextureId){
		// Maps ids 2000 to 3000 back to a name without extension, padded to four digits, so 2007
		// gives tile_0007; other ids log and return null.
		if (tileTextureId >=2000 && tileTextureId <=3000){
			return TILE_PREFIX + String.format("%04d", tileTextureId-2000);
		}else{
			Log.e(logTag, "invalid tile texture style" + tileTextureId);
			return null;
		}
	}

	public int getBrushSize(int styleId){
		BrushStyle s = findBrushStyle(styleId);
		return s.size;
	}

	public int getBrushCount(int styleId, int size){
		BrushStyle s = findBrushStyle(styleId);
		return s.count;
	}

	/**
	 * Returns the style's image scaled to width size and recolored to color. An exact repeat
	 * returns the existing bitmap, a color-only change retints pixels, and anything else rescales
	 * from the cached source.
	 */
	public Bitmap buildPattern(int styleId, int size, int color){
		if (styleId == patternId && size == patternSize && color == patternColor){
			return patternBitmap;
		}

		// The previous result is recycled here, so a bitmap returned by an earlier call cannot be
		// used once the arguments change.
		if (patternBitmap != null && !patternBitmap.isRecycled()){
			patternBitmap.recycle();
			patternBitmap = null;
		}

		// if same style but different color
		// just tint the color keeping the alpha
		if (styleId == patternId && size ==  patternSize){
			// pixels still hold the previous tint at patternWidth x patternHeight, and tintPixels
			// keeps alpha, so retinting them matches tinting the source.
			tintPixels(color, patternWidth, patternHeight);
			Bitmap b = Bitmap.createBitmap(pixels, patternWidth, patternHeight, Bitmap.Config.ARGB_8888);
			patternColor = color;
			patternBitmap = b;
			return patternBitmap;
		}

		if (styleId == patternId && size ==  patternSize){
			Log.e(logTag, "unknow pattern");
			return null;
		}

		Bitmap b  = null;
		Bitmap origin = getCachedBitmap(styleId);
		patternWidth = size;
		// Height keeps the source aspect ratio using integer division: a 200x150 source at size 60
		// gives 60*150/200 = 45.
		patternHeight = patternWidth * origin.getHeight() / origin.getWidth();
		b = Bitmap.createScaledBitmap(origin, patternWidth, patternHeight, true);
		// The buffer only grows, so it may be longer than the current pattern.
		if (pixels.length < patternWidth * patternHeight){
			pixels = new int[patternWidth * patternHeight];
		}
		// Stride equals patternWidth, so rows are packed back to back as tintPixels expects.
		b.getPixels(pixels, 0, patternWidth, 0, 0, patternWidth, patternHeight);
		tintPixels(color, patternWidth, patternHeight);
		Bitmap tinted = Bitmap.createBitmap(pixels, patternWidth, patternHeight, Bitmap.Config.ARGB_8888);
		patternId = styleId;
		patternSize = size;
		patternColor = color;
		patternBitmap = tinted;
		// createScaledBitmap can return the source itself when the size already matches, and the
		// source belongs to bitmapCache, so it must stay alive.
		if (b != origin){
			b.recycle();
		}
		// Upscaling past the source width is only logged; the scaled bitmap is still returned.
		if (size > origin.getWidth()){
			Log.e(logTag, "too big size");
		}
		return patternBitmap;
	}

	/**
	 * Recycles every cached brush image and drops references to the other bitmaps, the tables and
	 * context; loaders that read context or bitmapCache cannot work afterwards.
	 */
	public void release(){
		pixels = null;
		this.context = null;
		int len = bitmapCache.size();
		for (int i = 0 ; i < len; i++){
			CachedBitmap cb = (CachedBitmap) bitmapCache.get(i);
			if (cb.bitmap != null && !cb.bitmap.isRecycled()){
				cb.bitmap.recycle();
				cb.bitmap = null;
			}
		}
		bitmapCache.clear();
		bitmapCache = null;
		brushStyles = null;
		patternBitmap = null;
		currentGlowStyle = null;
		brushMask = null;
		glowMask = null;
		fireworkBrush = null;
		currentFirework = null;
		this.yingguangPattern = null;
		this.yingguangScaled = null;
		context = null;
		this.tileEntries = null;
		this.cachedTile = null;
		this.tileTexture =  null;
	}

	/**
	 * State of the current firework: its id, the size of the tinted brush, the style, the tinted
	 * brush, the decoded mask, and which mode loaded them.
	 */
	public int fireworkId = 0;
	public int fireworkPatternSize = 0;
	public com.galnovex.studio.pattern.BrushParams currentFirework = null;
	public Bitmap fireworkBrush = null;
	public Bitmap fireworkMask = null;
	public boolean fireworkFromImage = false;
	/**
	 * Loads a firework style's image in one of two modes. With fromImage, the full raw image is
	 * kept as fireworkMask and tinted to size into fireworkBrush, so a new size reloads. Without
	 * it, only an alpha mask is kept and size is ignored, so only a new id or mode reloads.
	 */
	public void setFirework(int id, int size, boolean fromImage){
		com.galnovex.studio.pattern.BrushParams bts = null;
		long start = System.currentTimeMillis();
		if (fromImage && fireworkId == id && fromImage ==  fireworkFromImage && fireworkPatternSize == size){
			return;
		}
		if (!fromImage && fireworkId == id && fromImage ==  fireworkFromImage ){
			return;
		}
		// The old bitmaps are recycled before the lookup, so an unknown id leaves both null.
		if (fireworkBrush != null  && !fireworkBrush.isRecycled()){
			fireworkBrush.recycle();
			fireworkBrush = null;
		}
		if (fireworkMask != null  && !fireworkMask.isRecycled()){
			fireworkMask.recycle();
			fireworkMask = null;
		}

		bts = findFireworkStyle(id);
		if (bts != null){
			fireworkId = id;
			currentFirework = bts;
			fireworkFromImage = fromImage;
			if(fromImage){
				fireworkMask = loadRawBitmap(bts.resId);
				loadFireworkBrush(size);
			}else {
				// Alpha-only mode leaves fireworkBrush null and fireworkPatternSize unchanged.
				fireworkMask = loadAlphaBitmap(bts.resId);
			}
		} else {
			Log.e(logTag, "invalid firework brush style");
		}
		long end = System.currentTimeMillis();
	}

	public int getBrushStep(int id) {
		BrushStyle brush =findBrushStyle(id);
		return brush.step;
	}


	/**
	 * Adds a TileEntry for every asset in the tile folder whose name contains .djs. Any exception,
	 * such as an unparsable name, ends the scan but keeps the entries already added.
	 */
	protected void loadTileEntries() {
		try{
			String[] contents =context.getAssets().list(TILE_FOLDER );
			if (contents.length == 0)return;

			for (String asset: contents) {
				 if (asset.contains(DJS_EXTENSION)) {
					 int id = parseTileId(asset);
	                 // The path is rebuilt from the id without the extension, such as
	                 // tile/tile_0007; loadTileAsset appends .djs when it opens the file.
	                 TileEntry entry = new TileEntry(this, id, TILE_FOLDER + "/" + tileFileName(id));
					 tileEntries.add(entry);
				 }
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
    }


	public float getBrushScale(int id) {
		BrushStyle brush = findBrushStyle(id);
		return brush.scale;
	}

	/**
	 * Needs fireworkMask to be decoded first; setFirework calls this right after loading the mask.
	 * fireworkPatternSize records size so that setFirework can skip a repeat request.
	 */
	public void loadFireworkBrush(int size){
		if (this.fireworkBrush != null && !fireworkBrush.isRecycled()){
			fireworkBrush.recycle();
			fireworkBrush = null;
			fireworkPatternSize = 0;
		}
		fireworkBrush = BitmapTinter.tintByRedback(fireworkMask, size);
		fireworkPatternSize = size;
		if (this.fireworkBrush == null){
			Log.e(logTag, "null firework patter");
		}
	}

	public com.galnovex.studio.pattern.BrushParams findFireworkStyle(int id) {
		for (int i = 0; i < fireworkStyles.length; i++) {
			com.galnovex.studio.pattern.BrushParams s = fireworkStyles[i];
			if (s.styleId == id) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Decodes a raw resource as a full-color bitmap. It returns null on any Exception or Error,
	 * such as running out of memory, and an exception also requests a garbage collection.
	 */
	public Bitmap loadRawBitmap(int resId) {
		InputStream is = null;
		Bitmap bitmap;
		try {
			TypedValue value = new TypedValue();
			is = context.getResources().openRawResource(resId, value);
			if (is == null)
				return null;
			bitmap = BitmapFactory.decodeStream(is);
			return bitmap;
		}catch (Exception ex){
			System.gc();
			ex.printStackTrace();
		}catch (Error av){
			av.printStackTrace();
		}
		return null;
	}


	public int glowStyleId = 0;
	public BrushParams currentGlowStyle =  null;
	public Bitmap brushMask = null;
	public Bitmap glowMask = null;
	/**
	 * Reloads both masks only when the id changes; an unknown id keeps the previous style and
	 * masks and logs nothing.
	 */
	public void setGlowStyle(int id){
		if (this.glowStyleId != id){
			BrushParams bs = findGlowStyle(id);
			if (bs != null) {
				glowStyleId = id;
				currentGlowStyle = bs;
			    brushMask = loadAlphaBitmap(bs.brushMaskRes);
			    glowMask = loadAlphaBitmap(bs.glowMaskRes);
			}
		}
	}

	public BrushParams findGlowStyle(int id) {
		for (int i = 0 ; i < glowBrushStyles.length; i++){
			BrushParams gs =glowBrushStyles[i];
			if (gs.id == id){
				return gs;
			}
		}
		return null;
	}

	/**
	 * Like loadRawBitmap, but returns only the alpha channel of the decoded image; it returns null
	 * on failure without requesting garbage collection.
	 */
	public Bitmap loadAlphaBitmap(int resId) {
		InputStream is = null;
		Bitmap bitmap;
		try {
			TypedValue value = new TypedValue();
			is = context.getResources().openRawResource(resId, value);
			if (is == null)
				return null;
			bitmap = BitmapFactory.decodeStream(is);
			return  bitmap.extractAlpha();
		}catch (Exception ex){
			ex.printStackTrace();
		}catch (Error av){
			av.printStackTrace();
		}
		return null;
	}

	public int tileSize = 0;
	public Bitmap tileTexture = null;
	/**
	 * Returns the tile pattern scaled to a size x size square, reusing the last result while size
	 * matches and the bitmap is not recycled.
	 */
	public Bitmap loadTileTexture(int size) {
		 if (tileTexture != null && !tileTexture.isRecycled() && size == tileSize){
			 return tileTexture;
		 }

		 try {
			TypedValue value = new TypedValue();
			InputStream is = context.getResources().openRawResource(R.raw.tile_pattern, value);
			if (is == null)
				return null;
			Bitmap origin = BitmapFactory.decodeStream(is);
			tileTexture = Bitmap.createScaledBitmap(origin, size, size, true);
			tileSize = size;
			return tileTexture;
		} catch (Exception e) {
			e.printStackTrace();
		}catch (Error av){
			av.printStackTrace();
		}
		return null;
	}


	/**
	 * Opens the tile whose entry path contains the id's file name and keeps it as the single
	 * cachedTile. It returns null when no entry matches or decoding throws.
	 */
	public Bitmap loadTileAsset(int tileId) {
		if (tileId == cachedTileId && cachedTile != null && !cachedTile.isRecycled())
			return cachedTile;


		for (TileEntry entry: tileEntries) {
			if (entry.path.contains(tileFileName(tileId))){
				try {
					InputStream stream = context.getAssets().open(entry.path + DJS_EXTENSION);
					Bitmap bitmap = BitmapFactory.decodeStream(stream);
					stream.close();
					this.cachedTile = bitmap;
					this.cachedTileId = tileId;
					return bitmap;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}

	public Bitmap yingguangPattern = null;
	public Bitmap yingguangScaled = null;
	public int yingguangSize = 0;
	/**
	 * Decodes the yingguangbi_7 pattern once, then rebuilds yingguangScaled through
	 * BitmapTinter.tintByRed whenever size differs from the last one, recycling the previous
	 * scaled bitmap.
	 */
	public void applyYingguang(int size) {
		if (yingguangPattern == null){
			yingguangPattern = loadRawBitmap(R.raw.yingguangbi_7);
		}
		if (yingguangSize != size){
			if (yingguangScaled != null && !yingguangScaled.isRecycled()){
				yingguangScaled.recycle();
				yingguangScaled = null;
			}
			yingguangScaled =BitmapTinter.tintByRed(yingguangPattern, size);
			yingguangSize = size;
			if(yingguangScaled == null){
				Log.e(logTag, "null yingguang pattern");
			}
		}
	}


}
