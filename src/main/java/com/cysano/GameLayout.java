package com.cysano;

import android.widget.RelativeLayout;

/**
 * Layout parameters that AdLayoutManager uses to place ad layouts in the game's RelativeLayout.
 */
public final class GameLayout {

	private GameLayout() {
	}

	public static class RuleLayoutParams extends RelativeLayout.LayoutParams {

		public RuleLayoutParams(int width, int height) {
			super(width, height);
		}

		public void setMarginLeft(int left) {
			leftMargin = left;
		}

		public void setMarginTop(int top) {
			topMargin = top;
		}
	}
}
