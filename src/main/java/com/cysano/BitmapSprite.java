package com.cysano;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import app.util.MathUtils;

/**
 * This class is an implementation for the rendering pipeline.
 * 
 * This class is responsible for rendering bitmaps with canvas.
 * Other classes can use the methods provided by an instance of this
 * class to render a bitmap on the screen.
 */
public final class BitmapSprite extends Texture {

	/**
	 * These scratch objects are static, so every instance shares them and drawTriangle must only be
	 * called from one thread at a time.
	 */
	private final static Path scratchPath = new Path();
	private final static Paint scratchPaint = new Paint();
	private final static Matrix scratchMatrix = new Matrix();

	protected Bitmap bitmap;

	protected Rect dstRect;
	protected Rect srcRect;

	final Paint paint = new Paint();

	@Override
	protected void finalize() throws Throwable {
		// Runs on the finalizer thread. It releases the bitmap and cache entry if the owner never
		// called release.
		release();
		super.finalize();
	}

	@Override
	public void drawQuad() {
		SoftwareRenderer.canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public void drawVertices(Transform transform) {
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int dx, int dy) {
		Path scratch = scratchPath;
		scratch.reset();
		scratch.moveTo(x1, y1);
		scratch.lineTo(x2, y2);
		scratch.lineTo(x3, y3);
		scratch.close();

		Matrix matrix = scratchMatrix;
		matrix.reset();
		matrix.postTranslate(-dx, -dy);

		// REPEAT tiles the bitmap, so triangle corners outside its bounds still sample pixels
		// instead of clamping to the edge.
		Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		// Shifts the bitmap by (-dx, -dy). With dx=16, canvas x=0 shows bitmap column 16.
		shader.setLocalMatrix(matrix);

		Paint paint = scratchPaint;
		// The paint colour is opaque white so the paint's alpha does not fade the shader output.
		paint.setColor(0xFFFFFFFF);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(shader);

		SoftwareRenderer.canvas.drawPath(scratch, paint);
	}

	@Override
	public void drawAt(int x, int y) {
		SoftwareRenderer.canvas.drawBitmap(bitmap, x, y, null);
	}

	@Override
	public void drawRotated(int x, int y, float angle) {
		Matrix m = SoftwareRenderer.matrix;
		m.reset();
		// On a freshly reset matrix this offsets the bitmap by (-halfWidth, -halfHeight) before rotating,
		// so it rotates about that point. The angle is in radians and is converted to degrees, so
		// pi/2 gives 90.
		m.preTranslate(-halfWidth, -halfHeight);
		m.postRotate(angle * MathUtils.RAD_TO_DEG);
		m.postTranslate(x, y);
		SoftwareRenderer.canvas.drawBitmap(bitmap, m, null);
	}

	@Override
	public void drawScaled(int x, int y, float angle, float scale) {
		Matrix m = SoftwareRenderer.matrix;
		m.reset();
		m.preTranslate(-halfWidth, -halfHeight);
		m.postRotate(angle * MathUtils.RAD_TO_DEG);
		// Scale comes after rotation and before the final translate, so x and y stay in unscaled
		// screen pixels.
		m.postScale(scale, scale);
		m.postTranslate(x, y);
		SoftwareRenderer.canvas.drawBitmap(bitmap, m, null);
	}

	@Override
	public void drawTransformed(int x, int y, float angle, float scale, float alpha) {
		Matrix m = SoftwareRenderer.matrix;
		m.reset();
		m.preTranslate(-halfWidth, -halfHeight);
		m.postRotate(angle * MathUtils.RAD_TO_DEG);
		m.postScale(scale, scale);
		m.postTranslate(x, y);
		// Truncates, so 0.5 gives 127. The value stays on this instance's paint until the next
		// alpha draw.
		paint.setAlpha((int) (alpha * 255));
		SoftwareRenderer.canvas.drawBitmap(bitmap, m, paint);
	}

	@Override
	public void drawMatrix(int x, int y, float angle, float scale, float r, float g, float b, float a) {
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void drawRectangle(int x, int y, int width, int height) {

		if (srcRect == null)
			srcRect = new Rect();
		if (dstRect == null)
			dstRect = new Rect();

		// The source spans width by height from the origin and is stretched into the
		// width-by-height destination.
		srcRect.set(0, 0, this.width, this.height);
		dstRect.set(x, y, x + width, y + height);

		SoftwareRenderer.canvas.drawBitmap(bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawRoundedRectangle(int x, int y, int width, int height, float alpha) {

		if (srcRect == null)
			srcRect = new Rect();
		if (dstRect == null)
			dstRect = new Rect();

		srcRect.set(0, 0, this.width, this.height);
		dstRect.set(x, y, x + width, y + height);

		paint.setAlpha((int) (alpha * 255));
		SoftwareRenderer.canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
	}

	@Override
	public void drawGradient(int x, int y, int width, int height, float r, float g, float b, float a) {
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void release() {
		LayerCache.removeLayer(format);
		recycleBitmap();
		released = true;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	protected void recycleBitmap() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
