package com.jalreto.mmusia;

import android.content.Context;

/**
 * Stand-in for the game's cross-promotion module (not part of this tree): it fetches no
 * promotion, so data stays null and there is nothing to open.
 */
public final class NullHelper {

	/** The current promotion: its content and version. */
	public static final class Data {
		public String content;
		public int version;
	}

	/** null while no promotion has arrived (always, here). */
	public static volatile Data data;

	private NullHelper() {
	}

	/** Opens the current promotion; with none there is nothing to open. */
	public static void onClick(Context context) {
	}
}
