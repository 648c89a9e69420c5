/*
 * Loads, caches and tints the bitmaps that drawing tools use: texture brush images, colour-tinted
 * pattern bitmaps, firework and brush masks, tile images from assets and a scaled tile pattern.
 * Style tables built in the field initializer and constructor map numeric style ids to resource
 * ids, and loads go through the Context's resources or assets. makePattern, setFirework, setBrush
 * and setYingguang keep their results in public fields next to the id, size or colour they were
 * built for, and skip the work when called again with the same arguments. makePattern shares the
 * pixels buffer with applyTint, and setFireworkPattern needs fireworkBrushBitmap loaded first by
 * setFirework.
 */
package com.galnovex.studio.pattern;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.TypedValue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import com.galnovex.graphics.BitmapTinter;
import fennelor.kidspaint.common.R;

public class PatternManager
{

	/**
	 * Texture cache of CachedBitmap entries, searched linearly by style id in loadTextureBitmap;
	 * entries stay until release clears the list.
	 */
	private ArrayList bitmapCache = new ArrayList();
	private Context context;
	private String LOG_TAG = "PatternManager";
	private static String TILE_FOLDER = "tile";
	private static String TILE_PREFIX = "tile_";
	private static String DMO_EXTENSION = ".dmo";
	private static String TILE_EXTENSION = ".djs";
	/**
	 * TileEntry list filled once by loadTileList from the tile asset folder and scanned by
	 * loadTile.
	 */
	private ArrayList tileEntries;
	/**
	 * Single-entry cache for loadTile: the last decoded tile and its id.
	 */
	private Bitmap cachedTileBitmap;
	private int cachedTileId;
	public Bitmap patternBitmap;
	/**
	 * Scratch ARGB buffer shared by makePattern and applyTint; after makePattern it holds the
	 * tinted pattern row by row, patternWidth pixels per row.
	 */
	public int[] pixels;
	public int patternColor;
	public int patternId;
	public int patternSize;
	/**
	 * Dimensions of the pattern currently held in pixels; makePattern reuses them when only the
	 * colour changes.
	 */
	public int patternWidth;
	public int patternHeight;
	public int fireworkStyleId;
	public int fireworkPatternId;
	public BrushParams currentFirework;
	public Bitmap fireworkPattern;
	public Bitmap fireworkBrushBitmap;
	public BrushParams[] fireworkStyles;
	public com.jallalin.studio.pattern.BrushParams[] brushStyles;
	public com.jallalin.studio.pattern.BrushParams currentBrush;
	public Bitmap brushMask;
	public Bitmap glowMask;
	public int brushStyleId;
	public int tileSize;
	public Bitmap scaledTileBitmap;
	public Bitmap yingguangBitmap;
	public Bitmap yingguangScaled;
	public int yingguangSize;
	public boolean fireworkCustom;
	/**
	 * Field initializers run before the constructor body, so this table exists when the
	 * constructor starts; findTextureStyle returns the first entry with a matching id.
	 */
	BrushStyle textureStyles[] = {
		new BrushStyle(this, 642, R.raw.brush_yuanxing_yingmao_smooth, R.drawable.demo_yuanxing_yingmao_smooth, 100, 10, 5, 2.0F), new BrushStyle(this, 640, R.raw.brush_yuanxing_yingmao, R.drawable.demo_yuanxing_yingmao, 100, 10, 5, 1.2F), new BrushStyle(this, 784, R.raw.brush_labi, R.drawable.demo_labi, 100, 10, 5, 1.2F), new BrushStyle(this, 608, R.raw.brush_flat_wet_water, R.drawable.demo_flat_wet_water, 100, 10, 5, 2.5F), new BrushStyle(this, 624, R.raw.brush_star_spray, R.drawable.demo_star_spray, 100, 10, 5, 1.2F), new BrushStyle(this, 656, R.raw.brush_bianping_yingmao, R.drawable.demo_bianping_yingmao, 100, 10, 4, 1.2F), new BrushStyle(this, 768, R.raw.brush_tansu_2, R.drawable.demo_tansu_2, 100, 10, 5, 1.4F), new BrushStyle(this, 512, R.raw.brush_chalk, R.drawable.demo_chalk, 100, 10, 5, 1.5F), new BrushStyle(this, 576, R.raw.brush_charcoal, R.drawable.demo_charcoal, 100, 10, 5, 2.5F), new BrushStyle(this, 528, R.raw.brush_dry_oil, R.drawable.demo_dry_oil, 100, 10, 5, 1.8F), new BrushStyle(this, 592, R.raw.brush_colored_wax, R.drawable.demo_colored_wax, 100, 10, 5, 1.3F), new BrushStyle(this, 560, R.raw.brush_oil_wax, R.drawable.demo_oil_wax, 100, 10, 5, 2.5F), new BrushStyle(this, 785, R.raw.brush_colored_wax, R.drawable.demo_colored_wax, 100, 10, 5, 2.5F)
	};

	/**
	 * These getters each read one field of the entry that findTextureStyle returns for the id.
	 */
	public int getTextureSpacing(int styleId)
	{
		return findTextureStyle(styleId).spacing;
	}

	public float getTextureScale(int styleId)
	{
		return findTextureStyle(styleId).scale;
	}

	public int getFireworkDuration(int styleId)
	{
		return findTextureStyle(styleId).size;
	}

	public int getBrushDensity(int styleId, int ignored)
	{
		return findTextureStyle(styleId).density;
	}

	/**
	 * Linear search; returns the first entry whose styleId matches, or logs and returns null when
	 * none does.
	 */
	private BrushStyle findTextureStyle(int styleId)
	{
		for (int index = 0; index < textureStyles.length; index++)
			if (textureStyles[index].styleId == styleId)
			{
				return textureStyles[index];
			}

		Log.e(LOG_TAG, (new StringBuilder("style not found ")).append(styleId).toString());
		return null;
	}

	/**
	 * Returns the cached texture bitmap for a style, decoding the style's brushResId on first use,
	 * or again when the cached bitmap is null or was recycled.
	 */
	private Bitmap loadTextureBitmap(int styleId)
	{
		int count = bitmapCache.size();
		int index = 0;
		do
		{
			if (index >= count)
			{
				break;
			}
			CachedBitmap cachedbitmap = (CachedBitmap)bitmapCache.get(index);
			if (cachedbitmap.styleId == styleId)
			{
				// A null or recycled entry keeps its slot and is reloaded in place, so this method
				// never appends a second entry for an id it already holds.
				if (cachedbitmap.bitmap == null || cachedbitmap.bitmap != null && cachedbitmap.bitmap.isRecycled())
				{
					cachedbitmap.bitmap = BitmapTinter.loadRawBitmap(context.getResources(), findTextureStyle(styleId).brushResId);
				}
				return cachedbitmap.bitmap;
			}
			index++;
		} while (true);
		// No entry matched: decode and append, so the next call with this id hits the cache.
		Bitmap bitmap = BitmapTinter.loadRawBitmap(context.getResources(), findTextureStyle(styleId).brushResId);
		bitmapCache.add(new CachedBitmap(this, bitmap, styleId));
		return bitmap;
	}

	// Tile ids are the number in the asset file name plus 2000.
	private int parseTileId(String fileName)
	{
		// Example: tile_0005.djs loses the prefix to become 0005.djs, then the extension to become
		// 0005, which parses to 5 and gives id 2005; a remainder that is not a number throws
		// NumberFormatException.
		String withoutPrefix = fileName.replace(TILE_PREFIX, "");
		return 2000 + Integer.parseInt(withoutPrefix.replace(TILE_EXTENSION, ""));
	}

	private String formatTileName(int tileId)
	{
		// Accepts ids 2000 to 3000 inclusive and pads the offset to four digits, so 2005 gives
		// tile_0005, the file name without its extension; other ids log and return null.
		if (tileId >= 2000 && tileId <= 3000)
		{
			return (new StringBuilder(TILE_PREFIX)).append(String.format("%04d", new Object[] {
				Integer.valueOf(tileId - 2000)
			})).toString();
		} else
		{
			Log.e(LOG_TAG, (new StringBuilder("invalid tile texture style")).append(tileId).toString());
			return null;
		}
	}

	/**
	 * Returns the texture for styleId scaled to size pixels wide and tinted with color. Identical
	 * arguments return the kept bitmap, a colour change alone retints the pixels buffer, and
	 * anything else rescales from the texture. The previously returned bitmap is recycled whenever
	 * the arguments change, so callers must not keep using it.
	 */
	public Bitmap makePattern(int styleId, int size, int color)
	{
		if (styleId == patternId && size == patternSize && color == patternColor)
		{
			return patternBitmap;
		}
		if (patternBitmap != null && !patternBitmap.isRecycled())
		{
			patternBitmap.recycle();
			patternBitmap = null;
		}
		// Same texture and size: pixels still holds the scaled texture with its alpha, and
		// applyTint rewrites only RGB, so retinting the old tinted pixels gives the same result as
		// tinting the source.
		if (styleId == patternId && size == patternSize)
		{
			applyTint(color, patternWidth, patternHeight);
			Bitmap tinted = Bitmap.createBitmap(pixels, patternWidth, patternHeight, android.graphics.Bitmap.Config.ARGB_8888);
			patternColor = color;
			patternBitmap = tinted;
			return tinted;
		}
		if (styleId == patternId && size == patternSize)
		{
			Log.e(LOG_TAG, "unknow pattern");
			return null;
		}
		Bitmap source = loadTextureBitmap(styleId);
		patternWidth = size;
		// Height keeps the source aspect ratio with integer division; size 100 on a 200 x 300
		// texture gives 100 x 150, 15000 pixels, which exceeds the initial 10000 and grows the
		// buffer below.
		patternHeight = (size * source.getHeight()) / source.getWidth();
		Bitmap scaled = Bitmap.createScaledBitmap(source, patternWidth, patternHeight, true);
		// pixels is grown when patternWidth * patternHeight does not fit in it.
		if (pixels.length < patternWidth * patternHeight)
		{
			pixels = new int[patternWidth * patternHeight];
		}
		// Copies the scaled image into pixels with stride patternWidth, so row r starts at index r
		// * patternWidth.
		scaled.getPixels(pixels, 0, patternWidth, 0, 0, patternWidth, patternHeight);
		applyTint(color, patternWidth, patternHeight);
		Bitmap result = Bitmap.createBitmap(pixels, patternWidth, patternHeight, android.graphics.Bitmap.Config.ARGB_8888);
		patternColor = color;
		patternBitmap = result;
		// patternId and patternSize are set only after a full rebuild, which is what lets a later
		// colour-only call take the retint path.
		patternId = styleId;
		patternSize = size;
		// createScaledBitmap can return the source itself when no scaling is needed; recycling it
		// then would destroy the cached texture.
		if (scaled != source)
		{
			scaled.recycle();
		}
		// Only logs; a size wider than the texture still yields an upscaled pattern.
		if (size > source.getWidth())
		{
			Log.e(LOG_TAG, "too big size");
		}
		return patternBitmap;
	}

	// Replaces the colour of every non-transparent pixel, keeping its alpha.
	private void applyTint(int color, int width, int height)
	{
		// Example: color 0xFF3366CC gives red 0x33, green 0x66, blue 0xCC; a pixel 0x80FFFFFF
		// becomes 0x803366CC, a fully transparent pixel stays as it is, and the alpha of color is
		// never used.
		int red = (color >> 16) & 0xff;
		int green = (color >> 8) & 0xff;
		int blue = (color >> 0) & 0xff;
		// Walks width * height entries from index 0, so pixels must hold at least that many.
		int index = 0;
		int row = 0;
		do
		{
			if (row >= height)
			{
				break;
			}
			for (int col = 0; col < width; col++)
			{
				int alpha = pixels[index] >>> 24;
				if (alpha != 0)
				{
					pixels[index] = (red << 16) & 0xff0000 | (green << 8 & 0xff00 | (blue << 0 & 0xff | alpha << 24));
				}
				index++;
			}

			row++;
		} while (true);
	}

	/**
	 * Recycles every cached texture bitmap and drops all references; context, pixels, bitmapCache
	 * and textureStyles end up null, so the instance must not be used to load anything afterwards.
	 * Other bitmaps such as patternBitmap are only dereferenced here, not recycled.
	 */
	public void release()
	{
		context = null;
		pixels = null;
		int index = 0;
		do
		{
			if (index >= bitmapCache.size())
			{
				break;
			}
			CachedBitmap cachedbitmap = (CachedBitmap)bitmapCache.get(index);
			if (cachedbitmap.bitmap != null && !cachedbitmap.bitmap.isRecycled())
			{
				cachedbitmap.bitmap.recycle();
				cachedbitmap.bitmap = null;
			}
			index++;
		} while (true);
		bitmapCache.clear();
		bitmapCache = null;
		textureStyles = null;
		patternBitmap = null;
		currentBrush = null;
		brushMask = null;
		glowMask = null;
		fireworkPattern = null;
		currentFirework = null;
		yingguangBitmap = null;
		yingguangScaled = null;
		context = null;
		tileEntries = null;
		cachedTileBitmap = null;
		scaledTileBitmap = null;
	}

	/**
	 * Selects a firework style: with custom true the brush image is loaded in colour and tinted
	 * with pattern, with custom false only its alpha mask is loaded and pattern is not used.
	 */
	public void setFirework(int styleId, int pattern, boolean custom)
	{
		// When custom is true, work is redone if the style, the custom flag or the pattern
		// changed; when custom is false, only a change of style or custom flag triggers it.
		if ((!custom || fireworkStyleId != styleId || custom != fireworkCustom || fireworkPatternId != pattern) && (custom || fireworkStyleId != styleId || custom != fireworkCustom))
		{
			// Both old bitmaps are recycled before the style lookup, so an unknown styleId leaves
			// them null while fireworkStyleId and currentFirework keep their previous values.
			if (fireworkPattern != null && !fireworkPattern.isRecycled())
			{
				fireworkPattern.recycle();
				fireworkPattern = null;
			}
			if (fireworkBrushBitmap != null && !fireworkBrushBitmap.isRecycled())
			{
				fireworkBrushBitmap.recycle();
				fireworkBrushBitmap = null;
			}
			BrushParams brushparams = findFireworkStyle(styleId);
			if (brushparams != null)
			{
				fireworkStyleId = styleId;
				currentFirework = brushparams;
				fireworkCustom = custom;
				if (custom)
				{
					fireworkBrushBitmap = loadRawBitmap(brushparams.resId);
					setFireworkPattern(pattern);
				} else
				{
					fireworkBrushBitmap = loadMaskBitmap(brushparams.resId);
				}
			} else
			{
				Log.e(LOG_TAG, "invalid firework brush style");
				return;
			}
		}
	}

	/**
	 * Records one TileEntry per asset name containing the tile extension, with a path that has no
	 * extension; tile_0005.djs gives id 2005 and path tile/tile_0005. Any exception, such as a
	 * name that does not parse, ends the scan, so the names after it are skipped.
	 */
	protected void loadTileList()
	{
		try
		{
			AssetManager assetmanager = context.getAssets();
			String names[] = assetmanager.list(TILE_FOLDER);
			if (names.length != 0)
			{
				for (String name : names)
				{
					if (name.contains(TILE_EXTENSION))
					{
						int tileId = parseTileId(name);
						tileEntries.add(new TileEntry(this, tileId, (new StringBuilder(String.valueOf(TILE_FOLDER))).append("/").append(formatTileName(tileId)).toString()));
					}
				}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Rebuilds fireworkPattern by tinting fireworkBrushBitmap with pattern, so setFirework must
	 * have loaded fireworkBrushBitmap first; fireworkPatternId is set even when tinting returns
	 * null.
	 */
	public void setFireworkPattern(int pattern)
	{
		if (fireworkPattern != null && !fireworkPattern.isRecycled())
		{
			fireworkPattern.recycle();
			fireworkPattern = null;
			fireworkPatternId = 0;
		}
		fireworkPattern = BitmapTinter.tintBitmap(fireworkBrushBitmap, pattern);
		fireworkPatternId = pattern;
		if (fireworkPattern == null)
		{
			Log.e(LOG_TAG, "null firework patter");
		}
	}

	/**
	 * Linear search of fireworkStyles by styleId; returns null when no entry matches.
	 */
	public BrushParams findFireworkStyle(int styleId)
	{
		for (int index = 0; index < fireworkStyles.length; index++)
			if (fireworkStyles[index].styleId == styleId)
			{
				return fireworkStyles[index];
			}

		return null;
	}

	/**
	 * Decodes a raw resource at full colour; both exceptions and errors, such as running out of
	 * memory while decoding, are caught and give null.
	 */
	public Bitmap loadRawBitmap(int resId)
	{
		try
		{
			Resources resources = context.getResources();
			InputStream inputstream = resources.openRawResource(resId, new TypedValue());
			if (inputstream == null)
			{
				return null;
			}
			Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
			(new StringBuilder("fw pattern:")).append(bitmap.getWidth()).append(" x ").append(bitmap.getHeight());
			return bitmap;
		}
		catch (Exception exception)
		{
			System.gc();
			exception.printStackTrace();
			return null;
		}
		catch (Error error)
		{
			error.printStackTrace();
			return null;
		}
	}

	/**
	 * Same as loadRawBitmap, but extractAlpha keeps only the alpha channel, giving a mask bitmap.
	 */
	public Bitmap loadMaskBitmap(int resId)
	{
		try
		{
			Resources resources = context.getResources();
			InputStream inputstream = resources.openRawResource(resId, new TypedValue());
			if (inputstream == null)
			{
				return null;
			}
			Bitmap bitmap = BitmapFactory.decodeStream(inputstream).extractAlpha();
			return bitmap;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
		catch (Error error)
		{
			error.printStackTrace();
			return null;
		}
	}

	/**
	 * Loads the brush and glow masks of a brush style only when styleId differs from the current
	 * one; an unknown id leaves the current brush and masks in place. Because brushStyleId starts
	 * at 0, setBrush(0) does nothing.
	 */
	public void setBrush(int styleId)
	{
		if (brushStyleId != styleId)
		{
			com.jallalin.studio.pattern.BrushParams brushparams2 = findBrushStyle(styleId);
			if (brushparams2 != null)
			{
				brushStyleId = styleId;
				currentBrush = brushparams2;
				brushMask = loadMaskBitmap(brushparams2.brushMaskRes);
				glowMask = loadMaskBitmap(brushparams2.glowMaskRes);
				return;
			}
		}
	}

	public com.jallalin.studio.pattern.BrushParams findBrushStyle(int styleId)
	{
		for (int index = 0; index < brushStyles.length; index++)
			if (brushStyles[index].id == styleId)
			{
				return brushStyles[index];
			}

		return null;
	}

	/**
	 * Returns tile_pattern scaled to a size x size square, decoding the resource again when size
	 * changes or the kept bitmap was recycled.
	 */
	public Bitmap getScaledTile(int size)
	{
		if (scaledTileBitmap == null || scaledTileBitmap.isRecycled() || size != tileSize)
		{
			try
			{
				Resources resources = context.getResources();
				InputStream inputstream = resources.openRawResource(R.raw.tile_pattern, new TypedValue());
				if (inputstream == null)
				{
					return null;
				}
				Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
				scaledTileBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
				tileSize = size;
				return scaledTileBitmap;
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
				return null;
			}
			catch (Error error)
			{
				error.printStackTrace();
				return null;
			}
		}
		return scaledTileBitmap;
	}

	/**
	 * Returns the tile for tileId, caching only the most recent one. The entry is found by its
	 * formatted name inside the path, and the asset opened is that path plus the tile extension,
	 * e.g. tile/tile_0005.djs for 2005; an id with no entry or a failed open returns null.
	 */
	public Bitmap loadTile(int tileId)
	{
		if (tileId == cachedTileId && cachedTileBitmap != null && !cachedTileBitmap.isRecycled())
		{
			return cachedTileBitmap;
		}
		Iterator iterator = tileEntries.iterator();
		do
		{
			if (!iterator.hasNext())
			{
				break;
			}
			TileEntry tileentry = (TileEntry)iterator.next();
			if (tileentry.path.contains(formatTileName(tileId)))
			{
				Bitmap bitmap;
				try
				{
					InputStream inputstream = context.getAssets().open((new StringBuilder(String.valueOf(tileentry.path))).append(TILE_EXTENSION).toString());
					bitmap = BitmapFactory.decodeStream(inputstream);
					inputstream.close();
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
					return null;
				}
				cachedTileBitmap = bitmap;
				cachedTileId = tileId;
				return bitmap;
			}
		} while (true);
		return null;
	}

	/**
	 * Loads yingguangbi_7 once, then rebuilds yingguangScaled through BitmapTinter.tintByRed
	 * whenever size changes, recycling the old one first; yingguangSize is updated even when the
	 * result is null.
	 */
	public void setYingguang(int size)
	{
		if (yingguangBitmap == null)
		{
			yingguangBitmap = loadRawBitmap(R.raw.yingguangbi_7);
		}
		if (yingguangSize != size)
		{
			if (yingguangScaled != null && !yingguangScaled.isRecycled())
			{
				yingguangScaled.recycle();
				yingguangScaled = null;
			}
			yingguangScaled = BitmapTinter.tintByRed(yingguangBitmap, size);
			yingguangSize = size;
			if (yingguangScaled == null)
			{
				Log.e(LOG_TAG, "null yingguang pattern");
				return;
			}
		}
	}

	/**
	 * Resets every field and builds the firework and brush style tables; context must be assigned
	 * before loadTileList, which reads the tile asset folder through it.
	 */
	public PatternManager(Context context)
	{
		bitmapCache = new ArrayList();
		LOG_TAG = "PatternManager";
		tileEntries = new ArrayList();
		cachedTileBitmap = null;
		cachedTileId = 0;
		// makePattern grows this buffer when a pattern needs more than 10000 pixels.
		pixels = new int[10000];
		fireworkStyleId = 0;
		fireworkPatternId = 0;
		currentFirework = null;
		fireworkPattern = null;
		fireworkBrushBitmap = null;
		fireworkCustom = false;
		// Firework style table; findFireworkStyle matches on each entry's styleId, and setFirework
		// loads its resId.
		fireworkStyles = (new BrushParams[] {
			new BrushParams(1109, R.raw.firework_1, 0, 180, 100, 0.5F, 0.8F, 90, 1, true, false), new BrushParams(1110, R.raw.firework_2, 0, 150, 100, 0.5F, 0.8F, 90, 1, true, false), new BrushParams(1111, R.raw.firework_3, 0, 200, 100, 0.5F, 0.8F, 20, 1, true, false), new BrushParams(1112, R.raw.firework_4, 0, 150, 100, 0.8F, 0.8F, 90, 1, true, false), new BrushParams(1113, R.raw.firework_5, 0, 150, 100, 0.5F, 0.8F, 40, 1, true, false), new BrushParams(1114, R.raw.firework_6, 0, 200, 100, 0.5F, 0.8F, 40, 1, true, false), new BrushParams(1115, R.raw.firework_7, 0, 200, 130, 0.8F, 0.3F, 30, 1, true, false), new BrushParams(1116, R.raw.firework_8, 0, 150, 100, 0.5F, 0.8F, 90, 1, true, false), new BrushParams(1117, R.raw.firework_9, 0, 200, 100, 0.5F, 0.5F, 20, 1, true, false), new BrushParams(1118, R.raw.firework_10, 0, 200, 100, 0.5F, 0.8F, 40, 1, true, false), new BrushParams(1119, R.raw.firework_11, 0, 200, 100, 0.8F, 0.8F, 30, 1, true, false), new BrushParams(1120, R.raw.firework_12, 0, 200, 130, 0.6F, 0.3F, 30, 1, true, false), new BrushParams(1121, R.raw.firework_13, 0, 180, 130, 1.0F, 0.3F, 20, 1, true, false), 
			new BrushParams(1122, R.raw.firework_14, 0, 180, 130, 0.8F, 0.3F, 30, 1, true, false)
		});
		brushStyleId = 0;
		currentBrush = null;
		brushMask = null;
		glowMask = null;
		// Brush table searched by id in findBrushStyle; setBrush loads each entry's brushMaskRes
		// and glowMaskRes as masks.
		brushStyles = (new com.jallalin.studio.pattern.BrushParams[] {
			new com.jallalin.studio.pattern.BrushParams(1030, R.raw.cross_star_2_brush_mask, R.raw.cross_star_2_glow_mask, 0, 110, 30, 0.5F, 0.8F, 0, 1, true, false), new com.jallalin.studio.pattern.BrushParams(1029, R.raw.cross_star_3_brush_mask, R.raw.cross_star_3_glow_mask, 0, 100, 30, 0.5F, 0.5F, 0, 2, true, false), new com.jallalin.studio.pattern.BrushParams(1025, R.raw.soap_bubble_2_brush_mask, R.raw.soap_bubble_2_glow_mask, 0, 100, 50, 0.5F, 0.8F, 40, 1, true, false), new com.jallalin.studio.pattern.BrushParams(1026, R.raw.soap_bubble_circle_brush_mask, R.raw.soap_bubble_circle_glow_mask, 0, 100, 40, 0.4F, 0.8F, 180, 1, true, false), new com.jallalin.studio.pattern.BrushParams(1027, R.raw.star_1_brush_mask, R.raw.star_1_glow_mask, 0, 100, 40, 0.5F, 0.2F, 360, 1, true, false), new com.jallalin.studio.pattern.BrushParams(1028, R.raw.scatter_star_2_brush_mask, R.raw.scatter_star_2_glow_mask, 0, 120, 60, 0.5F, 0.8F, 0, 1, true, false)
		});
		tileSize = 0;
		yingguangBitmap = null;
		yingguangScaled = null;
		yingguangSize = 0;
		this.context = context;
		loadTileList();
	}
}
