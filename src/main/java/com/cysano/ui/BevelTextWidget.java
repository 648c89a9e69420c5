/*
 * Text widget whose contents shift right and down by the bevel offsets while pressed, which gives
 * a pushed-in look.
 */
package com.cysano.ui;

import com.cysano.GameEngine;

public class BevelTextWidget extends TextWidget {

	protected int bevelX = 2;
	protected int bevelY = 2;

	public int getBevelX() {
		return bevelX;
	}

	public int getBevelY() {
		return bevelY;
	}

	public void onRenderProc() {
		if (pressed) {
			// The shift is applied before super draws, so the background and the text both move.
			GameEngine.getRenderer().translate(bevelX, bevelY);
		}
		super.onRenderProc();
	}

	public void setBevelX(int x) {
		bevelX = x;
	}

	public void setBevelY(int y) {
		bevelY = y;
	}
}
