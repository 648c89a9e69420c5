/*
 * Keeps Textures in a static SparseArray keyed by id, building missing ones with
 * Texture.createFromResource. Call init first; before it, and after clearAll or release, lookups
 * return null and removals do nothing.
 */
package com.cysano;

import android.util.SparseArray;

public final class LayerCache {

	private static SparseArray<Texture> layers;

	public final static void clearAll() {
		if (layers != null) {
			layers.clear();
			layers = null;
		}
	}

	public final static void removeLayer(int id) {
		if (layers != null && layers.get(id) != null) {
			layers.remove(id);
			System.gc();
		}
	}

	public final static Texture getLayer(int id) {
		if (layers == null) return null;
		Texture entry = layers.get(id);
		if (entry == null) {
			entry = Texture.createFromResource(id);
			layers.put(id, entry);
		}
		return entry;
	}

	/**
	 * Takes a storage index from 0 to layerCount() minus one, not a key.
	 */
	public final static Texture layerAt(int id) {
		return layers != null ? layers.valueAt(id) : null;
	}

	public final static int layerCount() {
		return layers != null ? layers.size() : 0;
	}

	public final static void init() {
		layers = new SparseArray<Texture>();
	}

	public final static void release() {
		if (layers != null) {
			layers.clear();
			layers = null;
			System.gc();
		}
	}
}
