/*
 * Game activity that supplies the resource lookup and freezes the game timer while the activity is
 * in the background. On pause and on resume it checks whether the current scene is a GameScene. If
 * so, it pauses or continues that scene's chrono; any other scene is left untouched.
 */
package com.renriren.games.slice;

import android.os.Bundle;

import com.cysano.GameEngine;
import com.cysano.node.Scene;
import com.renriren.games.lib.GameActivity;
import com.renriren.games.lib.ResourceLookup;
import com.renriren.games.slice.inGame.GameScene;
import com.renriren.slice.R;

public class CutActivity extends GameActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public ResourceLookup getRResources() {
		return new ResourceLookup(R.class);
	}

	@Override
	public boolean aboutTitle() {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();

		Scene current = GameEngine.getCurrentScene();
		
		if (current != null && current instanceof GameScene) {
			GameScene render = (GameScene) current;
			render.chrono.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		Scene current = GameEngine.getCurrentScene();
		
		if (current != null && current instanceof GameScene) {
			GameScene render = (GameScene) current;
			render.chrono.continue_();
		}
	}
}
