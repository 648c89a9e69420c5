package com.cysano;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import app.util.ColorUtils;

/**
 * The shared atlases for sprites that do not own one: pages of maxWidth x maxHeight filled
 * shelf by shelf, left to right. A new page starts when a sprite fits on no page.
 */
public final class ScreenBuffer {

	private static final class Page {
		final TextureAtlas atlas;
		int shelfY;
		int shelfHeight;
		int cursorX;
		int layerCount;

		Page(int width, int height) {
			atlas = new TextureAtlas(width, height, true);
		}
	}

	protected final int pageWidth;
	protected final int pageHeight;
	protected final ArrayList<Page> pages = new ArrayList<Page>();
	private final ColorUtils.Color2 clear = new ColorUtils.Color2();

	public ScreenBuffer(int screenWidth, int screenHeight) {
		pageWidth = GlRenderer.maxWidth;
		pageHeight = GlRenderer.maxHeight;
	}

	/**
	 * Null when the sprite is larger than a page.
	 */
	public Layer insertLayer(GlSprite sprite) {
		final int w = sprite.getWidth();
		final int h = sprite.getHeight();
		if (w > pageWidth || h > pageHeight) {
			return null;
		}
		for (int i = 0, n = pages.size(); i < n; ++i) {
			final Layer layer = place(pages.get(i), w, h);
			if (layer != null) {
				return layer;
			}
		}
		final Page page = new Page(pageWidth, pageHeight);
		pages.add(page);
		return place(page, w, h);
	}

	private Layer place(Page page, int w, int h) {
		if (page.cursorX + w > pageWidth) {
			page.shelfY += page.shelfHeight;
			page.shelfHeight = 0;
			page.cursorX = 0;
		}
		if (page.shelfY + h > pageHeight) {
			return null;
		}
		final Layer layer = new Layer(page.atlas, new Layer.Region(page.cursorX, page.shelfY, w, h), false);
		page.cursorX += w;
		page.shelfHeight = Math.max(page.shelfHeight, h);
		page.layerCount++;
		return layer;
	}

	/**
	 * A page whose last layer is gone is emptied and can be filled again.
	 */
	protected void removeLayer(Layer layer) {
		for (int i = 0, n = pages.size(); i < n; ++i) {
			final Page page = pages.get(i);
			if (page.atlas == layer.atlas && --page.layerCount <= 0) {
				page.layerCount = 0;
				page.cursorX = 0;
				page.shelfY = 0;
				page.shelfHeight = 0;
				return;
			}
		}
	}

	/**
	 * Clears the frame to the colour.
	 */
	public void draw(GL10 gl, int color) {
		ColorUtils.unpackArgb(clear, color);
		gl.glClearColor(clear.red, clear.green, clear.blue, clear.alpha);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public void release() {
		for (int i = 0, n = pages.size(); i < n; ++i) {
			pages.get(i).atlas.release();
		}
		pages.clear();
	}
}
