package com.cysano;

import android.graphics.Bitmap;

import app.util.BufferUtils;
import app.util.MathUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class is an implementation for the rendering pipeline.
 * 
 * This class is responsible for rendering bitmaps via openGL.
 * Other classes can use the methods provided by an instance of 
 * this class to render a bitmap on the screen.
 */
public final class GlSprite extends Texture {

	/** Reusable vertex buffer */
	private final static IntBuffer vertexBuffer = BufferUtils.createIntBuffer(6);

	/** Reusable texcoord buffer */
	private final static IntBuffer texCoordBuffer = BufferUtils.createIntBuffer(6);

	/** Bitmap waiting to be uploaded */
	protected Bitmap bitmap;

	/** Quad vertices starting at the origin */
	protected IntBuffer quadVertices;

	/** Quad vertices around the pivot */
	protected IntBuffer pivotVertices;

	/** Layer engine reference */
	protected Layer layer;

	/** Owns layer object */
	protected boolean ownsLayer;

	/** Needs uploading to texture engine */
	protected boolean dirty;

	protected void recycleBitmap() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	/**
	 * Safe to call repeatedly because the field is cleared after release.
	 */
	public void releaseLayer() {
		if (layer != null) {
			layer.release();
			layer = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Runs on the finalizer thread and frees the layer and bitmap if release was never
		// called.
		release();
		super.finalize();
	}

	@Override
	public void drawQuad() {
		// Every draw is skipped until GL is ready and becomes a no-op once release has set
		// released.
		if (GlRenderer.active && !released) {

			// Uploads any pending bitmap before the atlas is bound. Without this, the first draw
			// would sample an empty region.
			dispose();
			GL10 gl = GlRenderer.getGL10();
			layer.atlas.bind();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, quadVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}

	@Override
	public void drawVertices(Transform transform) {
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int dx, int dy) {
		if (GlRenderer.active && !released) {

			dispose();

			// Vertex buffer
			final IntBuffer vb = vertexBuffer;
			// The shared six-int buffer holds exactly three 2D points, and position(0) before and
			// after lets it be filled and then read from the start.
			vb.position(0);
			vb.put(x1 * BufferUtils.SCALE);
			vb.put(y1 * BufferUtils.SCALE);
			vb.put(x2 * BufferUtils.SCALE);
			vb.put(y2 * BufferUtils.SCALE);
			vb.put(x3 * BufferUtils.SCALE);
			vb.put(y3 * BufferUtils.SCALE);
			vb.position(0);

			// TexCoord buffer
			final int ox = -dx;
			final int oy = -dy;
			final TextureAtlas atlas = layer.atlas;
			final IntBuffer tb = texCoordBuffer;
			tb.position(0);
			// Texture coordinates follow the vertex plus (dx, dy) inside the region. With
			// offsetX=100, x1=10 and dx=5, atlas x is 115.
			tb.put(atlas.toU(layer.region.offsetX + (x1 - ox)));
			tb.put(atlas.toV(layer.region.offsetY + (y1 - oy)));
			tb.put(atlas.toU(layer.region.offsetX + (x2 - ox)));
			tb.put(atlas.toV(layer.region.offsetY + (y2 - oy)));
			tb.put(atlas.toU(layer.region.offsetX + (x3 - ox)));
			tb.put(atlas.toV(layer.region.offsetY + (y3 - oy)));
			tb.position(0);

			// Draw
			layer.atlas.bind();
			GL10 gl = GlRenderer.getGL10();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, vb);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, tb);
			// Three vertices form a single triangle.
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 3);
		}
	}

	@Override
	public void drawAt(int x, int y) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			IntBuffer quadBuffer = GlRenderer.quadScratch;
			// The quad is width by height at (x, y). GlRenderer.quadScratch is shared, so it
			// is refilled on every call.
			BufferUtils.fillQuad(quadBuffer, x, y, width, height);

			// Draw
			layer.atlas.bind();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, quadBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}

	@Override
	public void drawRotated(int x, int y, float angle) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			layer.atlas.bind();

			// Draw
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(angle * MathUtils.RAD_TO_DEG, 0, 0, 1.0f);
			// pivotVertices start at (-halfWidth, -halfHeight), so rotation and scale act about that
			// offset from (x, y).
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, pivotVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawScaled(int x, int y, float angle, float scale) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			layer.atlas.bind();

			// Draw
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(angle * MathUtils.RAD_TO_DEG, 0, 0, 1.0f);
			gl.glScalef(scale, scale, scale);
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, pivotVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawTransformed(int x, int y, float angle, float scale, float alpha) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			layer.atlas.bind();

			// Draw
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(angle * MathUtils.RAD_TO_DEG, 0, 0, 1.0f);
			gl.glScalef(scale, scale, scale);
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, pivotVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			// MODULATE multiplies texels by the current colour, which is how alpha takes effect.
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glColor4f(1.0f, 1.0f, 1.0f, alpha);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			// Resets to opaque white so the next draw is not faded or tinted.
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawMatrix(int x, int y, float angle, float scale, float r, float g, float b, float a) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			layer.atlas.bind();

			// Draw
			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glRotatef(angle * MathUtils.RAD_TO_DEG, 0, 0, 1.0f);
			gl.glScalef(scale, scale, scale);
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, pivotVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glColor4f(r, g, b, a);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void drawRectangle(int x, int y, int width, int height) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			IntBuffer quadBuffer = GlRenderer.quadScratch;
			BufferUtils.fillQuad(quadBuffer, x, y, width, height);

			// Draw
			layer.atlas.bind();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, quadBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}

	@Override
	public void drawRoundedRectangle(int x, int y, int width, int height, float alpha) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			IntBuffer quadBuffer = GlRenderer.quadScratch;
			BufferUtils.fillQuad(quadBuffer, x, y, width, height);

			// Effects
			layer.atlas.bind();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, quadBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glColor4f(1.0f, 1.0f, 1.0f, alpha);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

			// Draw
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			// Restores opaque white after the draw.
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void drawGradient(int x, int y, int width, int height, float r, float g, float b, float a) {

		if (GlRenderer.active && !released) {

			dispose();

			// Arguments
			GL10 gl = GlRenderer.getGL10();
			IntBuffer quadBuffer = GlRenderer.quadScratch;
			BufferUtils.fillQuad(quadBuffer, x, y, width, height);

			// Effects
			layer.atlas.bind();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, quadBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.texCoords);
			gl.glColor4f(r, g, b, a);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

			// Draw
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void release() {
		// Order matters: the cache entry goes first, then GPU and bitmap memory. Setting released
		// last turns every later draw into a no-op.
		LayerCache.removeLayer(format);
		releaseLayer();
		recycleBitmap();
		released = true;
	}

	@Override
	public void dispose() {
		unload();
		uploadBitmap();
	}

	public void uploadBitmap() {
		// Uploads once. The bitmap is recycled afterwards, so later calls do nothing until a new
		// bitmap is set and dirty is raised again.
		if (dirty && bitmap != null && layer != null) {
			// Passes 0 for an atlas this sprite owns and 2 for a layer inside the shared screen
			// buffer.
			layer.upload(bitmap,
				ownsLayer ?
				0 :
				2);
			recycleBitmap();
			dirty = false;
		}
	}

	public void createLayer() {

		// An owned layer gets its own width-by-height atlas. Otherwise space is taken from
		// GlRenderer.screenBuffer.
		if (ownsLayer)
			layer = new TextureAtlas(width, height, false).attach(this);
		else
			layer = GlRenderer.screenBuffer.insertLayer(this);
		
		// Fails hard when no layer could be obtained, since every draw dereferences layer.
		if (layer == null)
			throw new RuntimeException("Can't insert layer : " + width + "x" + height);

		quadVertices = BufferUtils.createQuadVertices(0, 0,
			getWidth(),
			getHeight());

		pivotVertices = BufferUtils.createQuadVertices(
			-halfWidth,
			-halfHeight,
			halfWidth,
			halfHeight);

		// Any other orientation mode defers the upload until the first draw calls dispose().
		dirty = true;

		// Upload right away when the engine runs in mode 1
		if (GameEngine.getOrientationMode() == 1) {
			dispose();
		}
	}
}
