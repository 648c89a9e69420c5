/*
 * Paints a repeating texture along a fitted quadratic curve. At each curve point it builds a
 * square tile in an off-screen buffer and copies it onto the target canvas. For each tile the
 * buffer is cleared, filled with the texture shader in target coordinates, masked with DST_IN by
 * the tile pattern bitmap, then drawn at the point. applyState, via prepare, sets the shader, the
 * sizes and the tile pattern that drawTiles relies on.
 */
package com.jallalin.studio.brush;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.norlarix.studio.curve.CurveFitter;
import com.jallalin.studio.pattern.PatternManager;
import com.jallalin.studio.stroke.StrokePoint;

public class TileTextureBrush extends BaseBrush {
	protected Bitmap texture, tileBitmap;
	protected PorterDuffXfermode clearMode = new PorterDuffXfermode(
			PorterDuff.Mode.CLEAR);
	PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	Paint tilePaint = new Paint();
	protected PointF pointA = new PointF();
	protected PointF pointB = new PointF();
	protected PointF pointC = new PointF();
	Rect tileRect = new Rect();
	/**
	 * Static, so shared by all instances; an instance with a different fixedSize replaces it for
	 * every instance.
	 */
	private static Bitmap tileBuffer;
	private static Canvas tileCanvas;
	private Path clipPath = new Path();
	private Paint clipPaint = new Paint();
	private RectF clipRect = new RectF();
	private String logTag = "Tile Texture Brush";

	public TileTextureBrush(int brushID, PatternManager patterns) {
		super();
		styleId = brushID;
		this.patterns = patterns;
		initialSize = 20;
		fixedSize = 30;
		fillEnabled = false;
		useSource = false;
		hasTexture = false;

		if (patterns != null) {
			this.patterns = patterns;
			texture = patterns.loadTileBitmap(brushID);
		}
		seed = System.currentTimeMillis();

		minSize = 200;
		maxSize = 120;
	}

	/**
	 * Recreated when it is missing, recycled or not fixedSize wide; the width is compared with
	 * fixedSize, which applyState truncates to a whole number.
	 */
	private void ensureBuffer() {
		if (tileBuffer == null || tileBuffer.isRecycled()
				|| tileBuffer.getWidth() != fixedSize) {
			tileBuffer = Bitmap.createBitmap((int) fixedSize, (int) fixedSize,
					Bitmap.Config.ARGB_8888);
			tileCanvas = new Canvas(tileBuffer);
		}
	}

	@Override
	public void strokeTo(float left, float top) {
	}

	@Override
	public void prepare() {
		applyState();
	}

	@Override
	public void release() {
		texture = null;
	}

	@Override
	public void applyState() {
		// Truncation keeps the buffer, tile and tolerance sizes in whole pixels: fixedSize 30
		// gives tipSize 9 and 30x30 tiles.
		fixedSize = (int) fixedSize;
		tipSize = (int) (fixedSize * 0.3);
		tileWidth = (int) fixedSize;
		tileHeight = (int) fixedSize;
		paint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT));

		sampler.setSeed(seed);
		ensureBuffer();
		// try tiled bitmap
		tileBitmap = patterns.getTilePattern((int) fixedSize);

	}

	@Override
	public void setParams(float[] args) {
	}

	@Override
	public Rect drawTiles(Canvas canvas, StrokePoint p0, StrokePoint p1,
			StrokePoint p2) {
		try {
			pointA.set(p0.x, p0.y);
			pointB.set(p1.x, p1.y);
			pointC.set(p2.x, p2.y);
		
			if (quadTool == null) {
				Log.e(logTag, "no quad tool ");
				quadTool = new CurveFitter();
			}
			// The curve through p0, p1 and p2 is fitted with tipSize, 30% of the tile size, as its
			// tolerance.
			quadTool.setTolerance(tipSize);
			quadTool.fit(pointA, pointB, pointC);
			int pointCount = quadTool.getPointCount();
			PointF[] points = quadTool.getPoints();
	
			dirtyRect.setEmpty();
			ensureBuffer();
			for (int i = 0; i < pointCount; i++) {
				tileRect.set(0, 0, tileWidth, tileHeight);
				PointF tP = points[i];
				// Centers the tile on each curve point: the point (100, 50) with 30-pixel tiles
				// gives left 85 and top 35.
				int left = (int) (tP.x - (tileWidth / 2));
				int top = (int) (tP.y - (tileHeight / 2));
		
				tileCanvas.save();
		
				// Clears the buffer area at (0, 0) to transparent so the previous tile does not
				// show through.
				clipToRect(tileCanvas, tileRect);
		
				// Translating by the tile position makes the shader fill follow target
				// coordinates, so neighbouring tiles join into one continuous texture.
				tileCanvas.translate(-left, -top);
				tileRect.offsetTo(left, top);
				tileCanvas.drawRect(tileRect, paint);
				// DST_IN keeps the texture only where the tile pattern is opaque, scaling its
				// alpha by the pattern's alpha.
				tilePaint.setXfermode(dstInMode);
				tileCanvas.drawBitmap(tileBitmap, left, top, tilePaint);
		
				tileCanvas.restore();
				canvas.save();
				// A null paint copies the buffer with default source-over blending.
				canvas.drawBitmap(tileBuffer, left, top, null);
				canvas.restore();
		
				// tileRect now sits at the tile's target position, so the union covers every
				// copied tile.
				dirtyRect.union(tileRect);
			}
			return dirtyRect;
		}
		catch(Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Erases the region to transparent with CLEAR mode rather than clipping; CLEAR gives zero
	 * whatever the paint color.
	 */
	protected void clipToRect(Canvas canvas, Rect region) {
		try {
			clipPaint.setColor(0x00FFFFFF);
			clipPaint.setStyle(Paint.Style.FILL);
			clipPaint.setXfermode(clearMode);
			clipRect = new RectF();
			clipRect.set(region);
	
			clipPath.reset();
			clipPath.addRect(clipRect, Path.Direction.CW);
			canvas.drawPath(clipPath, clipPaint);
		} catch (NullPointerException e) {

		}
	}

	@Override
	public float[] getParams() {
		return null;
	}

	@Override
	public void setTip(PatternManager patterns) {
		this.patterns = patterns;
		if (patterns != null) {
			// The new texture is loaded by styleId, but the shader is only rebuilt from it on the
			// next applyState.
			texture = patterns.loadTileBitmap(styleId);
		}
	}

}
