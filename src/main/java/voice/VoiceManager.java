/*
 * Keeps one lazily created TextToSpeech engine and speaks text through it when the user setting
 * allows. The engine starts asynchronously, so speak does nothing until onTtsInit has set
 * Locale.CHINA and marked the engine ready. release tears the engine down and clears the
 * singleton, so the next getInstance builds a new one.
 */
package voice;

import ads.AdBlockChecker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import fennelor.kidspaint.KidsApplication;

/**
 * 语音播报管理类，单例
 */
public class VoiceManager {

	private TextToSpeech tts;
	private boolean ttsReady = false;

	private static VoiceManager instance;

	private boolean voiceEnabled = true;
    
	private VoiceManager(Context context)
	{
		// Using the application context keeps the singleton from holding on to the caller's
		// activity.
		tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				onTtsInit(status);
			}
		});
	}
	
	public synchronized static VoiceManager getInstance(Context context) {
		if (instance == null) {
			instance = new VoiceManager(context);
		}
		return instance;
	}
	
	private void onTtsInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.CHINA);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
					//不支持
					ttsReady = false;
			}
			else {
				ttsReady = true;
				// Reading the saved flag here also picks up any value that setVoiceEnabled wrote
				// before init finished.
				voiceEnabled = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance).getBoolean("voiceStatus", true);
				tts.setPitch(1.2f);
			}
		}
	}

	public boolean isVoiceEnabled() {
		return voiceEnabled;
	}

	public void setVoiceEnabled(boolean enabled) {

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance).edit();
		editor.putBoolean("voiceStatus", enabled);
		editor.apply();
		voiceEnabled = enabled;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			tts = null;
			instance = null;
		}
	}

	public void speak(String text) {
		if (!voiceEnabled) {
			return;
		}

		new AdBlockChecker(KidsApplication.instance).check();

		if (tts != null && ttsReady) {
			// QUEUE_FLUSH drops any utterance still pending, so each new call interrupts the
			// previous one.
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}
}
