package com.renriren.box.utils;

import com.renriren.Kbox;
import com.renriren.engine.Graphics;
import com.renriren.engine.SceneManager;
import com.renriren.engine.SoundClip2;

/**
 * The game's sounds: button clicks, piece moves and clears, the arcade alarm, the result jingles
 * and the menu music.
 */
public final class ControlButtons {
	/** Set by Back; the open pause or result layout leaves the paused state on its next frame. */
	public static boolean pending = false;

	public final SoundClip2 clickSound;
	public final SoundClip2 tapSound;
	public final SoundClip2 clickListener;
	private final SoundClip2 moveSound;
	private final SoundClip2 matchSound;
	private final SoundClip2 alarmSound;

	public ControlButtons() {
		clickSound = Graphics.loadSound(Kbox.SFX_SFX_BTN_MENU_CLASSIC_ON);
		tapSound = clickSound;
		clickListener = clickSound;
		moveSound = Graphics.loadSound(Kbox.SFX_SFX_CHARA_INGAME_MOVE);
		matchSound = Graphics.loadSound(Kbox.SFX_SFX_CHARA_INGAME_DESTROY);
		alarmSound = Graphics.loadSound(Kbox.SFX_SFX_INGAME_HURRYUP);
	}

	private static void play(int index) {
		Graphics.loadSound(index).restart();
	}

	public void playMove() {
		moveSound.restart();
	}

	public void playMatch() {
		matchSound.restart();
	}

	public void playAlarm() {
		DangerSound.playing = true;
		alarmSound.restart();
	}

	public void stopAlarm() {
		DangerSound.playing = false;
		alarmSound.pause();
	}

	/** Challenge level failed. */
	public void playRetry() {
		play(Kbox.SFX_SFX_TRANSITION_RETRY);
	}

	/** Arcade run over with a new best score. */
	public void playNewRecord() {
		play(Kbox.SFX_SFX_TRANSITION_NEWRECORD);
	}

	/** Arcade run over below the best score. */
	public void playTimeUp() {
		play(Kbox.SFX_SFX_TRANSITION_TIMEUP);
	}

	/** Level won. */
	public void playWinning() {
		play(Kbox.SFX_SFX_TRANSITION_WINNING);
	}

	public void onBack() {
		pending = true;
	}

	public void leavePausedState() {
		pending = false;
		stopAlarm();
	}

	public void startMusic() {
		SceneManager.switchTo(Kbox.SFX_BGM_HOME);
	}

	public void stopMusic() {
		SceneManager.pauseCurrent();
	}

	/** Starts the menu music when sound is on. */
	public void resumeOrPlay() {
		if (Graphics.isSoundOn()) {
			startMusic();
		}
	}
}
