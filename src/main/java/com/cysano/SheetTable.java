/*
 * Maps a key to a table of frames. The constructor loads class K plus the key by reflection and
 * reads its static OFFSETS and SIZES arrays. It names the slice sliceK plus the key plus the
 * configured sound extension. getFrame builds an AssetImage for an index on first use, pointing at
 * that offset and size within this table, and caches it.
 */
package com.cysano;

public final class SheetTable {

	protected Class<?> klass;
	protected int[] offsets;
	protected int[] sizes;
	protected int count;
	protected AssetImage[] frames;
	protected String key;
	protected String sliceName;
	protected boolean emptyKey;

	// -----------------------------------------------------------------------------------------------

	public SheetTable(String k) {

		try {
			key = k;
			sliceName = "sliceK" + k + GameEngine.getParameters().getSoundExtension();

			emptyKey = k.length() == 0;

			klass = Class.forName("com.renriren.games.K" + k);
			offsets = (int[]) klass.getField("OFFSETS").get(klass);
			sizes = (int[]) klass.getField("SIZES").get(klass);

			frames = new AssetImage[offsets.length];
			count = offsets.length;

		} catch (Exception ex) {
			ex.printStackTrace();
			// Any lookup or cast failure, including a missing class or field, is printed and
			// rethrown unchecked, so a bad key fails at construction.
			throw new RuntimeException(ex);
		}
	}

	// -----------------------------------------------------------------------------------------------

	public static final SheetTable create(String key) {
		return new SheetTable(key);
	}

	// -----------------------------------------------------------------------------------------------

	public boolean hasFrame(int index) {
		if (index < 0 || index >= count)
			throw new RuntimeException("invalid K index");
		return sizes[index] > 0;
	}

	public AssetImage getFrame(int index) {

		if (index < 0 || index >= count)
			throw new RuntimeException("invalid K index");

		AssetImage image = frames[index];

		if (image == null) {

			// A zero-size entry is served from GameEngine.getEmptyResource() and is not cached,
			// unless this table's key is empty; in that case a zero-length AssetImage is built.
			if (emptyKey || sizes[index] != 0) {
				image = new AssetImage();
				image.assetSource = this;
				image.assetName = String.valueOf(index);
				image.length = sizes[index];
				image.offset = offsets[index];
				frames[index] = image;
			} else {
				return GameEngine.getEmptyResource().getFrame(index);
			}
		}

		return image;
	}

	// -----------------------------------------------------------------------------------------------

	public String getSliceName() {
		return sliceName;
	}

	public String getKey() {
		return key;
	}

	public int getCount() {
		return count;
	}
}
