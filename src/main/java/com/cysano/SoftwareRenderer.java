package com.cysano;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;

import app.util.MathUtils;

/**
 * Rendering engine using software to blit.
 */
public final class SoftwareRenderer extends GraphicsContext {
	/**
	 * Matrix created along with the backbuffer.
	 */
	protected static Matrix matrix;
	
	/**
	 * Canvas that draws into the backbuffer.
	 */
	protected static Canvas canvas;
	
	/**
	 * Backbuffer used for rendering.
	 */
	protected static Bitmap bitmap;
	
	/**
	 * Source rectangle used for blitting the backbuffer.
	 */
	protected static Rect srcRect;
	
	/**
	 * Target rectangle used for blitting the backbuffer.
	 */
	protected static Rect dstRect;
	
	/**
	 * Object used to draw solid colored shapes.
	 */
	protected static Paint solidPaint;
	
	/**
	 * Whether the backbuffer is scaled to the screen when blitted.
	 */
	protected static boolean scaledBlit;
	
	/**
	 * Filter that turns on anti-aliasing, bitmap filtering, dithering and linear text.
	 */
	protected static PaintFlagsDrawFilter drawFilter;
	
	/**
	 * Return the Canvas used to blit.
	 */
	public static Canvas getCanvas(){
		// Null until initialize has created the backbuffer, and null again after reset.
		return SoftwareRenderer.canvas;
	}
	
	@Override
	public void scale(final float x, final float y) {
		SoftwareRenderer.canvas.scale(x,y);
	}
	
	@Override
	public void translate(final float x, final float y) {
		SoftwareRenderer.canvas.translate(x,y);
	}
	
	@Override
	public void releaseScreenBuffer() {
	}
	
	@Override
	public void resetClip() {
		// REPLACE discards any clip left by clipRect, so the whole backbuffer is drawable again.
		canvas.clipRect(0,0,GameEngine.surfaceWidth,GameEngine.surfaceHeight,Region.Op.REPLACE);
	}
	
	@Override
	public void clipRect(final int x, final int y, final int width, final int height) {
		// Width and height are extents, so (10, 20, 30, 40) clips to x 10..40 and y 20..60,
		// replacing the previous clip.
		canvas.clipRect(x,y,x+width,y+height,Region.Op.REPLACE);
	}
	
	@Override
	public Texture createTexture(final int width, final int height){
		final BitmapSprite sprite = new BitmapSprite();
		sprite.bitmap = Bitmap.createBitmap(width, height, GameEngine.getBitmapOptions().inPreferredConfig);
		// width and height hold the bitmap's pixel width and height; halfWidth and halfHeight hold
		// half of each, so 64x32 gives 32 and 16.
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		return sprite;
	}
	
	@Override
	public Texture loadTexture(final String filename){
		throw new RuntimeException();
	}

	@Override
	public Texture createTextureFromBitmap(final Bitmap bitmap){
		final BitmapSprite sprite = new BitmapSprite();
		sprite.bitmap = bitmap;
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		return sprite;
	}
	
	@Override
	public Texture createTextureFromResource(final int id) {
		final BitmapSprite sprite = new BitmapSprite();
		// The resource id is kept in format so reloadTexture can reload the bitmap from the same id
		// later.
		sprite.bitmap = GameEngine.defaultResource.getFrame(id).decodeBitmap();
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		sprite.format = id;
		return sprite;
	}
	
	@Override
	public Texture createTextureFromAndroidResource(final int id) {
		throw new RuntimeException();
	}
	
	@Override
	public TextBase createText() {
		return new CanvasText();
	}

	@Override
	public Texture createTextureRegion(final int id) {
		final BitmapSprite sprite = new BitmapSprite();
		sprite.bitmap = GameEngine.defaultResource.getFrame(id).decodeBitmap();
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		sprite.format = id;
		return sprite;
	}
	
	@Override
	public void drawCircle(int x, int y, int radius, int color) {
		// The single shared Paint keeps the last color set, so every solid draw sets its color
		// first.
		solidPaint.setColor(color);
		canvas.drawCircle(x,y,radius,solidPaint);
	}
	

	@Override
	public void drawColor(int color) {
		// drawColor fills everything inside the current clip, not just one shape.
		canvas.drawColor(color);
	}
	@Override
	public void drawLine(int x,int y,int x2,int y2,int color) {
		solidPaint.setColor(color);
		canvas.drawLine(x, y, x2, y2, solidPaint);
	}

	@Override
	public void fillRect(int x, int y, int width, int height, int color) {
		solidPaint.setColor(color);
		// drawRect takes right and bottom edges, so the size is added to the origin.
		canvas.drawRect(x,y,width+x,height+y,solidPaint);
	}

	@Override
	public void drawPolygon(final Texture texture, final PolygonTriangulator poly) {
		if(texture==null)return ;
		// Fewer than three points cannot enclose an area, so nothing is drawn.
		if (poly.points == null || poly.points.size() < 3) {
			return;
		}
		final Path path = new Path();
		PolygonTriangulator.Point2 point = poly.points.get(0);
		path.moveTo(point.x, point.y);
		for (int i = 1, n = poly.points.size(); i < n; i++) {
			point = poly.points.get(i);
			path.lineTo(point.x, point.y);
		}
		path.close();
		// REPEAT tiles the bitmap, so a polygon larger than the texture is still covered.
		final BitmapShader shader = new BitmapShader(((BitmapSprite) texture).getBitmap(),
				Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		final Paint paint = new Paint();
		// An opaque paint color keeps the shader output at full alpha.
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(shader);
		canvas.drawPath(path, paint);
	}
	
	@Override
	public void present() {
		// lockCanvas can return null while the surface is unavailable; the frame is then skipped.
		final android.graphics.Canvas canvas = GameEngine.surfaceHolder.lockCanvas();
        if (canvas != null) {
    		// The scaled blit stretches the surface-sized source rectangle onto the screen-sized
    		// target, so surfaceCreated or surfaceChanged must have built both rectangles first.
    		if(scaledBlit){
            	canvas.drawBitmap(SoftwareRenderer.bitmap, srcRect, SoftwareRenderer.dstRect, null);
    		}else{
    			canvas.drawBitmap(SoftwareRenderer.bitmap, 0.0f, 0.0f, null);
    		}
            GameEngine.surfaceHolder.unlockCanvasAndPost(canvas);
        }
	}
	
	@Override
	public void resetTransform() {
	}
	
	@Override
	public void initialize() {
		solidPaint = new Paint();
		bitmap = Bitmap.createBitmap(GameEngine.surfaceWidth, GameEngine.surfaceHeight,
				GameEngine.getBitmapOptions().inPreferredConfig);
		// The choice between scaled and unscaled blits is fixed here, when the backbuffer is
		// built.
		scaledBlit = !GameEngine.parameters.isUnscaledBlit();
		canvas = new Canvas(bitmap);
		matrix = new Matrix();
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | 
				Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
		// The filter belongs to this canvas, so it is applied again to each canvas that initialize
		// creates.
		canvas.setDrawFilter(drawFilter);
	}
	
	@Override
	public void surfaceChanged() {
		srcRect = new Rect(0,0,GameEngine.surfaceWidth,GameEngine.surfaceHeight);
		SoftwareRenderer.dstRect = new Rect(0, 0, GameEngine.screenWidth, GameEngine.screenHeight);
	}
	
	@Override
	public void surfaceCreated() {
		srcRect = new Rect(0,0,GameEngine.surfaceWidth,GameEngine.surfaceHeight);
		SoftwareRenderer.dstRect = new Rect(0, 0, GameEngine.screenWidth, GameEngine.screenHeight);
	}
	
	@Override
	public void surfaceDestroyed() {
	}
	
	@Override
	public void reset() {
		// Drawing after reset needs another initialize, because the canvas is gone.
		bitmap = null;
		canvas = null;
	}
	
	@Override
	public void reloadTexture(final Texture texture) {
		if(texture==null)return ;
		final int id = texture.format;
		// A negative format marks a texture with no resource id; it is left unchanged.
		if (id < 0) {
			return;
		}
		final BitmapSprite sprite = (BitmapSprite) texture;
		sprite.bitmap = GameEngine.defaultResource.getFrame(id).decodeBitmap();
		sprite.width = sprite.bitmap.getWidth();
		sprite.height = sprite.bitmap.getHeight();
		sprite.halfWidth = sprite.width >> 1;
		sprite.halfHeight = sprite.height >> 1;
		sprite.released = false;
		sprite.format = id;
	}
	
	@Override
	public void popState() {
		// Pops the state saved by pushState; Canvas throws if this runs more times than save.
		canvas.restore();
	}
	
	@Override
	public void rotate(final float angle) {
		// MathUtils.RAD_TO_DEG (57.29578) is degrees per radian, so an argument of pi/2 rotates by 90 degrees.
		canvas.rotate((angle * MathUtils.RAD_TO_DEG));
	}
	
	@Override
	public void pushState() {
		canvas.save();
	}
}
