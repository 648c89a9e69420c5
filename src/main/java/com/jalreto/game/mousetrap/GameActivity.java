/*
 * Mouse game activity that, on creation, applies the language saved under the "lang" preference,
 * installs UnlockView and speaks a fixed line through VoiceManager. The language dialog lists
 * "Default" followed by each engine language. A choice goes to applyLanguage, which sets and
 * stores the language and then calls SceneManager.enter().
 */
package com.jalreto.game.mousetrap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.SceneManager;
import voice.VoiceManager;

public final class GameActivity extends com.jalreto.game.engine.GameActivity {

	@Override
	public void onSettingChanged(String value, boolean b) {
	}

	@Override
	public void onEngineReady() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When no language has been saved, this yields null, which is passed to setLanguage as is.
		String languageId = GameEngine.getPrefString("lang", null);
		GameEngine.setLanguage(languageId);

		UnlockView.install(this);

	String initialSpeechContent = "欢迎来到老鼠迷宫";
		VoiceManager voiceManager  = VoiceManager.getInstance(GameEngine.getContext());
		voiceManager.speak(initialSpeechContent);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	static class LanguagePicker implements Runnable {

		class LanguageClickListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Tags the dialog index with 0x100. applyLanguage maps 0x100 to the default and
				// strips the tag, so index 3 becomes (0x103 - 1) & 0xff = 2, which matches
				// items[3], built from language 2.
				applyLanguage(0x100 | which);
			}
		}

		@Override
		public void run() {
			String languages[] = GameEngine.getLanguages();
			String items[] = new String[languages.length + 1];
			for (int i = 0; i < languages.length; i++) {
				items[i + 1] = GameEngine.getLanguageName(i);
			}
			items[0] = "Default";
			AlertDialog.Builder builder = new AlertDialog.Builder(GameEngine.getContext());
			builder.setItems(items, new LanguageClickListener());
			builder.show();
		}
	}

	public static final void showLanguageDialog() {
		// The picker builds an AlertDialog, so it is posted to the UI thread.
		GameEngine.runOnUiThread(new LanguagePicker());
	}

	public static final void applyLanguage(int which) {
		// Item 0 is "Default"; the others map to the engine's language list
		GameEngine.setLanguage(which == 0x100 ? null : GameEngine.getLanguages()[(which - 1) & 0xff]);
		GameEngine.setPrefString("lang", GameEngine.getLanguage());
		SceneManager.enter();
	}

}
