package com.cysano;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

import app.util.BufferUtils;

/**
 * One GL texture of width x height (powers of two) that holds the images of one or more Layers.
 * The GL name is made on the first bind with a GL context; images uploaded before that are kept
 * and sent then.
 */
public final class TextureAtlas {
	protected final int width;
	protected final int height;
	protected final boolean shared;
	protected int name;
	protected boolean allocated;
	protected final java.util.ArrayList<Layer> pending = new java.util.ArrayList<Layer>();

	public TextureAtlas(int width, int height, boolean shared) {
		this.width = width;
		this.height = height;
		this.shared = shared;
	}

	/**
	 * A layer covering the whole atlas, for the sprite that owns it.
	 */
	public Layer attach(GlSprite sprite) {
		return new Layer(this, new Layer.Region(0, 0, sprite.getWidth(), sprite.getHeight()), true);
	}

	/**
	 * Fixed-point texture coordinates of an atlas pixel position.
	 */
	public int toU(int x) {
		return (int) ((long) x * BufferUtils.SCALE / width);
	}

	public int toV(int y) {
		return (int) ((long) y * BufferUtils.SCALE / height);
	}

	public void bind() {
		final GL10 gl = GlRenderer.getGL10();
		if (gl != null && name == 0) {
			name = GlRenderer.createTexture();
		}
		GlRenderer.bindTexture(name);
		if (gl != null && name != 0) {
			if (!allocated) {
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				final Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, blank, 0);
				blank.recycle();
				allocated = true;
			}
			for (int i = 0, n = pending.size(); i < n; ++i) {
				pending.get(i).send();
			}
			pending.clear();
		}
	}

	/**
	 * Sends the layer's image now when a GL context exists, else on the next bind.
	 */
	protected void upload(Layer layer) {
		if (GlRenderer.getGL10() != null) {
			pending.add(layer);
			bind();
		} else if (!pending.contains(layer)) {
			pending.add(layer);
		}
	}

	public void release() {
		pending.clear();
		if (name != 0) {
			GlRenderer.deleteTexture(name);
			name = 0;
		}
		allocated = false;
	}
}
