/*
 * Node that draws a single texture with drawQuad and does nothing on action. The static factories
 * build one with no texture or with a texture taken from an asset path, the layer cache, an
 * Android resource or an existing Texture.
 */
package com.cysano.node;

import com.cysano.LayerCache;
import com.cysano.Texture;

public class Background extends Node {
	public static final Background create() {
		return new Background();
	}
	public static final Background createFromAssets(String path) {
		final Background background = new Background();
		background.setLayer(Texture.createFromPath(path));
		return background;
	}
	public static final Background createFromCache(int key) {
		final Background background = new Background();
		background.setLayer(LayerCache.getLayer(key));
		return background;
	}
	public static final Background createFromLayer(Texture layer) {
		final Background background = new Background();
		background.setLayer(layer);
		return background;
	}
	public static final Background createFromRes(int resId) {
		final Background background = new Background();
		background.setLayer(Texture.createFromAndroidResource(resId));
		return background;
	}
	protected Texture layer;
	protected Background() {
		super();
	}
	public Texture getLayer() {
		return layer;
	}
	@Override
	public void onAction() {
		
	}
	@Override
	public void onRender() {
		// This overrides onRender itself, so it repeats the visible check. Drawing is skipped when
		// no texture has been set, so create() alone draws nothing.
		if(visible && layer != null)
			layer.drawQuad();
	}
	public void setLayer(Texture texture) {
		layer = texture;
	}
}
