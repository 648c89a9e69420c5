package com.cysano;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import app.util.BufferUtils;

/**
 * The part of a TextureAtlas that holds one sprite's image, with the texture coordinates of its
 * corners.
 */
public final class Layer {

	public static final class Region {
		public final int offsetX;
		public final int offsetY;
		public final int width;
		public final int height;

		public Region(int offsetX, int offsetY, int width, int height) {
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.width = width;
			this.height = height;
		}
	}

	protected final TextureAtlas atlas;
	protected final Region region;
	protected final IntBuffer texCoords;
	protected final boolean ownsAtlas;
	protected Bitmap image;

	public Layer(TextureAtlas atlas, Region region, boolean ownsAtlas) {
		this.atlas = atlas;
		this.region = region;
		this.ownsAtlas = ownsAtlas;
		texCoords = BufferUtils.createIntBuffer(8);
		final int left = atlas.toU(region.offsetX);
		final int top = atlas.toV(region.offsetY);
		final int right = atlas.toU(region.offsetX + region.width);
		final int bottom = atlas.toV(region.offsetY + region.height);
		texCoords.put(left).put(top).put(right).put(top).put(left).put(bottom).put(right).put(bottom);
		texCoords.position(0);
	}

	/**
	 * Copies the bitmap into this layer's region; the caller may recycle it afterwards. mode tells
	 * who asks: 0 an owned atlas, 1 cached text, 2 a layer of the shared screen buffer.
	 */
	public void upload(Bitmap bitmap, int mode) {
		image = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		atlas.upload(this);
	}

	/**
	 * Called by the atlas while it is bound.
	 */
	protected void send() {
		if (image != null) {
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, region.offsetX, region.offsetY, image);
			image.recycle();
			image = null;
		}
	}

	public void release() {
		if (image != null) {
			image.recycle();
			image = null;
		}
		if (ownsAtlas) {
			atlas.release();
		} else if (GlRenderer.screenBuffer != null) {
			GlRenderer.screenBuffer.removeLayer(this);
		}
	}
}
