/*
 * Plays story lines, short effects and looping background music, and tracks whether the current
 * line has finished. A line is played from an audio asset when one opens and starts; otherwise its
 * text is spoken by StorySpeaker. A generation counter is captured by every completion, error and
 * speech callback, and pause and playLine both advance it, so callbacks from earlier lines or from
 * before a pause are ignored. Pause releases both players, and resume restarts the remembered
 * music and replays the current line if it had not finished. After destroy, new lines and effects
 * are refused and the sound bank and speaker are released.
 */
package com.renriren.story.kezhouqiujian;

import android.content.Context;
import android.media.MediaPlayer;

import com.renriren.story.PlaybackPreferences;
import com.renriren.story.StorySpeaker;

import java.util.Locale;

/**
 * 角色台词、音效和循环主题音乐的播放队列。
 */
final class StoryAudioPlayer {
  private final Context appContext;
  private final com.renriren.story.StoryAudioPlayer soundBank;
  private final StorySpeaker speech;
  private MediaPlayer linePlayer;
  private MediaPlayer musicPlayer;
  private KeZhouCopy.Line currentLine;
  private KeZhouStoryEngine.Music currentMusic;
  private boolean soundEnabled = true;
  private boolean musicOn;
  private boolean lineFinished;
  private boolean paused;
  private boolean destroyed;
  /**
   * Callbacks only act while their captured token still equals this value.
   */
  private int generation;

  StoryAudioPlayer(Context context) {
    appContext = context.getApplicationContext();
    musicOn = PlaybackPreferences.isBackgroundMusicEnabled(appContext);
    soundBank = new com.renriren.story.StoryAudioPlayer(appContext, "");
    speech = new StorySpeaker(appContext);
    KeZhouStoryEngine.Fx[] sounds = KeZhouStoryEngine.Fx.values();
    // Every effect is preloaded by its lower-cased enum name, the same key that playEffect uses.
    for (KeZhouStoryEngine.Fx sound : sounds) soundBank.preloadSfx("" + sound.name().toLowerCase(Locale.US));
  }

  boolean isLineFinished(KeZhouCopy.Line line) {
    return currentLine == line && lineFinished;
  }

  boolean isMusicOn() {
    return musicOn;
  }

  void playLine(KeZhouCopy.Line line) {
    if (destroyed) return;
    // Taking a new token makes callbacks from any earlier line stale before the old player is
    // released.
    int token = ++generation;
    currentLine = line;
    lineFinished = false;
    speech.stop();
    releaseLinePlayer();
    // With sound off, the line counts as finished at once, so isLineFinished reports true without
    // playback.
    if (!soundEnabled) {
      lineFinished = true;
      return;
    }
    String asset =
        KeZhouCopy.isColorLine(line)
            ? "" + line.name().toLowerCase(Locale.US)
            : "" + line.name().toLowerCase(Locale.US);
    MediaPlayer player =
        soundBank.openMusicPlayer(
            KeZhouCopy.isColorLine(line) ? "audio" : "copy", asset);
    if (player != null) {
      linePlayer = player;
      try {
        player.setOnCompletionListener(done -> onLineCompleted(token, line, done));
        player.setOnErrorListener((failed, what, extra) -> onLineError(token, line, failed, what, extra));
        player.start();
        return;
      } catch (RuntimeException ignored) {
        releaseLinePlayer();
      }
    }
    // Reached when no player opened or starting it failed, so the line's description is spoken
    // instead.
    scheduleLine(line, token);
  }

  void playEffect(KeZhouStoryEngine.Fx effect) {
    if (!paused && !destroyed && soundEnabled) soundBank.playSound("" + effect.name().toLowerCase(Locale.US), 0.68f);
  }

  void playMusic(KeZhouStoryEngine.Music music) {
    // The same track is not restarted while its player exists; after a pause the player is null,
    // so it is reopened.
    if (destroyed || (music == currentMusic && musicPlayer != null)) return;
    // Stored even when nothing starts, so toggleMusic and resume can start it later.
    currentMusic = music;
    releaseMusicPlayer();
    if (soundEnabled && musicOn && !paused && music != null) {
      MediaPlayer player = soundBank.openMusicPlayer("audio", "" + music.name().toLowerCase(Locale.US));
      if (player != null) {
        try {
          musicPlayer = player;
          player.setLooping(true);
          player.setVolume(0.13f, 0.13f);
          player.start();
        } catch (RuntimeException ignored) {
          releaseMusicPlayer();
        }
      }
    }
  }

  void toggleMusic() {
    musicOn = !musicOn;
    PlaybackPreferences.setBackgroundMusicEnabled(appContext, musicOn);
    // Turning music back on restarts the remembered track.
    if (!musicOn) releaseMusicPlayer(); else playMusic(currentMusic);
  }

  void replayLine() {
    if (currentLine != null) playLine(currentLine);
  }

  void pause() {
    paused = true;
    // Advancing the token stops pending callbacks from marking the line finished, so resume
    // replays it from the start.
    generation++;
    speech.stop();
    releaseLinePlayer();
    releaseMusicPlayer();
  }

  void resume() {
    if (!paused) return;
    paused = false;
    if (soundEnabled && musicOn) playMusic(currentMusic);
    if (currentLine != null && !lineFinished) playLine(currentLine);
  }

  void destroy() {
    destroyed = true;
    // Setting destroyed first makes playLine, playMusic and playEffect return early from now on.
    pause();
    speech.shutdown();
    soundBank.release();
  }

  private void onLineCompleted(int token, KeZhouCopy.Line line, MediaPlayer player) {
    // Completion from a player that has already been replaced or released is ignored.
    if (player != linePlayer) return;
    if (!destroyed && !paused && token == generation && currentLine == line) lineFinished = true;
    releaseLinePlayer();
  }

  private boolean onLineError(int token, KeZhouCopy.Line line, MediaPlayer player, int what, int extra) {
    if (player == linePlayer && !destroyed && !paused && token == generation) {
      releaseLinePlayer();
      // A playback error falls back to speech only if this is still the current line and the
      // player is not paused.
      scheduleLine(line, token);
    }
    // Returning true marks the error as handled, so MediaPlayer does not also call the completion
    // listener.
    return true;
  }

  private void scheduleLine(KeZhouCopy.Line line, int token) {
    speech.speak(KeZhouCopy.describeLine(line), () -> onLineDone(token, line));
  }

  private void onLineDone(int token, KeZhouCopy.Line done) {
    if (!destroyed && !paused && token == generation && currentLine == done) lineFinished = true;
  }

  private void releaseLinePlayer() {
    MediaPlayer player = linePlayer;
    linePlayer = null;
    if (player != null) {
      try {
        // Listeners are cleared before release so the released player cannot call back into this
        // object.
        player.setOnCompletionListener(null);
        player.setOnErrorListener(null);
        player.release();
      } catch (RuntimeException ignored) {
      }
    }
  }

  private void releaseMusicPlayer() {
    MediaPlayer player = musicPlayer;
    musicPlayer = null;
    if (player != null) {
      try {
        player.release();
      } catch (RuntimeException ignored) {
      }
    }
  }
}
