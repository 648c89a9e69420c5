package com.galvotra.findthedifference;

/**
 * Parallel arrays with room for 10 entries. Slot i in each array belongs to ids[i], and only the
 * first size slots are searched.
 */
public final class ScoreTable {

	public int size;
	public int[] ids;
	public int[] values;
	public int[] times;

	public int[] hints;
	public int[] found;
	public int[] stars;

	public float[] progress;
	public int[] combo;
	public int[] tries;
	public int[] bonus;

	public ScoreTable() {
		size = 0;
		ids = new int[10];
		values = new int[10];
		times = new int[10];

		hints = new int[10];
		found = new int[10];
		stars = new int[10];

		progress = new float[10];
		combo = new int[10];
		tries = new int[10];
		bonus = new int[10];
	}

	/**
	 * A missing id gives 0.
	 */
	public final int getValue(int id) {
		for (int i = 0; i < size; i++)
			if (ids[i] == id) return values[i];
		return 0;
	}

	public final int getTime(int id) {
		for (int i = 0; i < size; i++)
			if (ids[i] == id) return times[i];
		return 0;
	}

	public final void markFound(int id) {
		// Every matching slot is updated, duplicates included.
		for (int i = 0; i < size; i++)
			if (ids[i] == id) {
				found[i] = 1;
				progress[i] = 1000;
			}
	}

	public final float getProgressRatio(int id) {
		// id is used directly as the array index, so it must be 0–9. A progress of 0 gives 1.0,
		// 250 gives 0.75, and 1000 gives 0.
		return progress[id] == 0 ? 1.0f : 1.0f - progress[id] / 1000.0f;
	}

}
