/*
 * Shows one of two tutorial textures at the screen centre (n == 0 picks the first) and takes every
 * touch while shown. A touch down starts a 3-second fade; once alpha drops below zero, it clears
 * gameNode.tuto and resets gameNode.chrono.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.node.Node;
import com.renriren.games.slice.Layers;

import scene.TouchListener;

public class Tuto extends Node implements TouchListener {
	Texture texture;
	GameNode gameNode;
	int x, y;
	long time;
	boolean disparait;

	public Tuto(GameNode tuto, int n) {
		final int w = GameEngine.getSurfaceWidth(), h = GameEngine.getSurfaceHeight();

		texture = n == 0 ? Layers.getTuto1() : Layers.getTuto2();

		x = w / 2;
		y = h / 2;

		this.gameNode = tuto;
	}

	@Override
	public void onRenderProc() {
		float al = 1;
		if (disparait) {
			// Example: 1500 ms after the touch, al is 1 - 1500/3000 = 0.5.
			al = 1 - ((float) (SystemClock.elapsedRealtime() - time)) / 3000;
			if (al > 1) {
				al = 1;
			}
			if (al < 0) {
				gameNode.tuto = null;
				gameNode.chrono.reset();
				al = 0;
			}
		}
		texture.drawTransformed(x, y, 0, 1, al);
	}

	@Override
	public void onActionProc() {
		if (!disparait) {
			// Registers with the engine on every action step until the fade starts.
			GameEngine.addTouchListener(this);
		}
	}

	@Override
	public boolean onProcessTouchDown(int x, int y) {
		time = SystemClock.elapsedRealtime();
		disparait = true;
		return true;
	}

	@Override
	public boolean onProcessTouchMove(int x, int y) {
		return true;
	}

	@Override
	public boolean onProcessTouchUp(int x, int y) {
		return true;
	}

}
