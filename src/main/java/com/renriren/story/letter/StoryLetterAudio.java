/*
 * Plays all audio for the letter story screen: looping per-letter background music with a fade-in,
 * short effects from a SoundPool, spoken keys from recorded clips with a narrator or TTS fallback,
 * and animal cries through a separately prepared DanceAudioPlayer. Every clip is first copied from
 * the APK assets into a cache directory and read from there. Counters guard asynchronous work:
 * playToken drops stale speech callbacks, eventSerial drops stale cry retries, and animalRequestId
 * drops stale pack loads. A background thread loads the animal catalog and then posts back to the
 * main handler, which creates the player and prepares the current letter's cry.
 */
package com.renriren.story.letter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.DanceAudioPlayer;
import com.renriren.dance.voice.VoiceLoader;
import com.renriren.story.StorySpeaker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Apart from the catalog thread and the SoundPool load listener, state is touched from the main
 * looper through the shared handler.
 */
public final class StoryLetterAudio {
    private static final String TAG = "StoryLetterAudio";
    /**
     * Pause between the end of the English word and the start of the Chinese word in
     * speakLetterName.
     */
    private static final long WARM_GRANDPARENT_WORD_GAP_MS = 220L;
    /**
     * With 9 steps the music reaches peak volume after 9 × 85 = 765 ms, or 9 × 135 = 1215 ms for
     * letter index 1.
     */
    private static final int MUSIC_FADE_STEPS = 9;
    private static final long MUSIC_FADE_STEP_MS = 85L;
    private static final long MUSIC_FADE_LOW_START_STEP_MS = 135L;
    /**
     * Peak music volumes; the lower one and the equalizer apply only when currentLetter is 1.
     */
    private static final float MUSIC_PEAK_VOLUME = 0.21f;
    private static final float MUSIC_PEAK_VOLUME_LOW = 0.17f;
    private static final String PREFS_NAME = "story_letter_settings";
    private static final String PREF_MUSIC = "music";
    private static final String PREF_SFX = "sfx";
    private final Context appContext;
    private final Activity activity;
    private final StorySpeaker narrator;
    private final SoundPool soundPool;
    private TextToSpeech tts;
    private MediaPlayer musicPlayer;
    private MediaPlayer voicePlayer;
    private Equalizer equalizer;
    /**
     * Letter index, clamped to 0..25 wherever it indexes the music list or the per-letter arrays.
     */
    private int currentLetter;
    private boolean musicEnabled = true;
    private boolean sfxEnabled = true;
    private boolean paused;
    /**
     * Holds the last spoken text key, not the resolved text.
     */
    private String lastText = "";
    private final Map<String, Integer> soundIds = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Incremented by each new speech, pause and interrupt; a speech callback runs only if its
     * captured token still matches.
     */
    private int playToken;
    private volatile DanceAudioPlayer danceAudioPlayer;
    private VoiceLoader animalVoice;
    /**
     * Per-letter state for the downloaded animal cry packs, 26 entries indexed like currentLetter.
     */
    private final boolean[] animalCryLoaded = new boolean[26];
    private final boolean[] animalCryPending = new boolean[26];
    private final int[] cryAttempts = new int[26];
    private int animalRequestId;
    /**
     * Letter whose pack load is in flight, or -1 when none is.
     */
    private int pendingCryLetter = -1;
    private volatile boolean catalogReady;
    private volatile boolean animalHelperReady;
    private boolean animalPlayerStale;
    /**
     * Written by the SoundPool load listener and read by play calls, so every access synchronizes
     * on this map.
     */
    private final Map<Integer, Boolean> soundLoaded = new HashMap<>();
    /**
     * Any tap, release, speech, pause or letter change increments it, which stops scheduled cry
     * retries from an earlier event.
     */
    private int eventSerial;
    /**
     * Alternates per letter: the first tap speaks the name, the next tap plays the cry.
     */
    private final boolean[] letterTouched = new boolean[26];
    private boolean released;
    private long lastWalkTime;
    private long lastBeeTime;
    /**
     * Last update time of the package, 0 if the lookup fails; used in cache file names so an app
     * update stops old cached copies from being reused.
     */
    private final long installTime;

    public StoryLetterAudio(Context context) {
        appContext = context.getApplicationContext();
        // Must be set before any extractAudioFile call below, because cache names include it.
        installTime = readInstallTime();
        activity = context instanceof Activity ? (Activity) context : null;
        narrator = new StorySpeaker(appContext);
        // Catalog loading runs off the main thread; initCatalog posts its result back through the
        // handler.
        new Thread(this::initCatalog, "abc-animal-sound-catalog").start();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        musicEnabled = prefs.getBoolean(PREF_MUSIC, true);
        sfxEnabled  = prefs.getBoolean(PREF_SFX, true);
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // Registered before any load so no completion is missed; until a sound reports success,
        // playSfx and playAnimalSfx ignore it.
        soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
        String[] sounds = {
                "tap", "step", "walk", "travel", "draw", "magic", "revive", "revival_magic", "growth", "feed", "treasure", "bag",
                "dance", "chime", "ant", "bee", "cat", "dog", "elephant", "frog", "giraffe", "horse", "water",
                "pond", "leaves", "hoof", "iguana", "jellyfish", "kangaroo", "lion", "monkey", "newt", "ostrich",
                "penguin", "quail", "rabbit", "seal", "tiger", "urchin", "vulture", "wolf", "xerus", "yak", "zebra"
        };
        // A missing asset is logged and skipped, so later requests for that name return silently.
        for (String sound : sounds) {
            String asset = "story/letter/audio/letter_sfx_" + sound + ".m4a";
            try {
                int id = soundPool.load(extractAudioFile(asset).getAbsolutePath(), 1);
                soundIds.put(sound, id);
            } catch (Exception e) {
                Log.w(TAG, "Missing " + asset, e);
            }
        }
        // The init callback can arrive before the assignment finishes, hence the null check; on
        // success speech is US English at rate 0.87.
        tts = new TextToSpeech(appContext, status -> {
            if (tts != null && status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.US);
                tts.setSpeechRate(0.87f);
            }
        });
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public boolean isSfxEnabled() {
        return sfxEnabled;
    }

    /**
     * A change of letter bumps eventSerial so queued retries for the old letter stop, and it
     * cancels any in-flight pack load; music restarts even when the letter is unchanged.
     */
    public void setCurrentLetter(int letter) {
        boolean changed = currentLetter != letter;
        if (changed) {
            eventSerial++;
            cancelPendingCry();
        }
        currentLetter = letter;
        if (musicEnabled) {
            startBackgroundMusic();
        }
        prepareAnimalCry();
    }

    /**
     * Bumping both counters makes every pending speech callback and cry retry give up; autoPause
     * pauses only the SoundPool streams, which autoResume later restarts.
     */
    public void pause() {
        paused = true;
        playToken++;
        eventSerial++;
        if (danceAudioPlayer != null) danceAudioPlayer.stopSounds();
        narrator.stop();
        if (tts != null) tts.stop();
        stopVoice();
        stopBackgroundMusic();
        soundPool.autoPause();
    }

    /**
     * Music restarts from the beginning with a new fade, since pause released the player.
     */
    public void resume() {
        paused = false;
        soundPool.autoResume();
        startBackgroundMusic();
        if (animalHelperReady) {
            refreshAnimalPlayer();
        }
        prepareAnimalCry();
    }



    /**
     * Replays through speak, so a follow-up callback of the first playback, such as the Chinese
     * word after the English one, is not repeated.
     */
    public void replayLastText() {
        if (!lastText.isEmpty()) {
            speak(lastText);
        }
    }

    /**
     * The preference is written asynchronously with apply; the in-memory flag takes effect at
     * once.
     */
    public void toggleMusic() {
        musicEnabled = !musicEnabled;
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(PREF_MUSIC, musicEnabled).apply();
        if (musicEnabled) startBackgroundMusic(); else stopBackgroundMusic();
    }

    /**
     * Affects only later playSfx and cry calls; effects already playing continue.
     */
    public void toggleSfx() {
        sfxEnabled = !sfxEnabled;
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(PREF_SFX, sfxEnabled).apply();
    }

    /**
     * Idempotent; pause stops every source before the engines are shut down, and clearing the
     * handler drops pending fade steps, retries and delayed speech.
     */
    public void release() {
        if (released) return;
        released = true;
        cancelPendingCry();
        pause();
        narrator.shutdown();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        if (danceAudioPlayer != null) {
            danceAudioPlayer.releaseAll();
            danceAudioPlayer = null;
        }
        soundPool.release();
        handler.removeCallbacksAndMessages(null);
    }

    public void playSfx(String sound) {
        if (paused || released || !sfxEnabled) return;
        // Alias names are mapped to the names the SoundPool was loaded with.
        if ("penquin".equals(sound)) sound = "penguin";
        else if ("sealion".equals(sound)) sound = "seal";
        Integer id = soundIds.get(sound);
        if (id == null) return;
        // Sounds whose load has not completed successfully are skipped, not queued.
        synchronized (soundLoaded) {
            if (!Boolean.TRUE.equals(soundLoaded.get(id))) return;
        }
        long now = SystemClock.uptimeMillis();
        // Walk is limited to one play per 265 ms, and bee on letter 1 to one per 550 ms, measured
        // with uptimeMillis.
        if (sound.equals("walk")) {
            if (now - lastWalkTime < 265L) return;
            lastWalkTime = now;
        }
        if (currentLetter == 1 && sound.equals("bee")) {
            if (now - lastBeeTime < 550L) return;
            lastBeeTime = now;
        }
        // Base volume per sound; on letter 1 it is scaled down further, e.g. tap gives 0.32 × 0.85
        // = 0.272 and bee gives 0.55 × 0.42 = 0.231.
        float volume = sound.equals("revival_magic") ? 0.68f
                : sound.equals("step") ? 0.17f
                : sound.equals("feed") ? 0.44f
                : sound.equals("walk") ? 0.25f
                : sound.equals("travel") ? 0.62f
                : sound.equals("tap") ? 0.32f
                : 0.55f;
        if (currentLetter == 1) {
            volume *= sound.equals("bee") ? 0.42f
                    : sound.equals("walk") || sound.equals("step") || sound.equals("tap") ? 0.85f
                    : 0.67f;
        }
        // Walk plays at rate 0.94, slightly slower and lower than recorded.
        soundPool.play(id, volume, volume, 1, 0, sound.equals("walk") ? 0.94f : 1f);
    }

    public void speakLetterName(int index) {
        AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(index);
        // Key is the lowercased letter plus _word_en, for example b_word_en; when it finishes, the
        // _word_zh key follows after the word gap.
        speakWithCallback(Character.toLowerCase(info.letter) + "_word_en", () -> speakLetterWordDelayed(index));
    }
    public void speak(String key) {
        speakWithCallback(key, null);
    }
    /**
     * Speaks a text key from a recorded clip, falling back to TTS or the narrator, and runs onDone
     * once only if no newer speech, pause or interrupt came first.
     */
    public void speakWithCallback(String key, Runnable onDone) {
        if (released) return;
        eventSerial++;
        lastText = key;
        final int token = ++playToken;
        // All three speech sources are stopped so only one voice plays at a time.
        stopVoice(); narrator.stop(); if (tts != null) tts.stop();
        String text = StoryTexts.getText(key);
        // A key with no text runs onDone at once, on the caller's thread.
        if (text.isEmpty()) {
            if (onDone != null) onDone.run();
            return;
        }
        boolean englishLetterWord = key.endsWith("_word_en") || key.endsWith("_letter_en");
        // Color keys load from the audio folder; all other keys load from the recorded voice
        // folder.
        String asset = key.startsWith("color_")
                ? "story/letter/audio/letter_" + key + ".m4a"
                : "story/letter/copy/letter_voice_" + key + ".m4a";
        MediaPlayer player = loadPlayer(asset);
        if (player != null && !paused) {
            voicePlayer = player;
            player.setOnCompletionListener(p -> onVoiceCompleted(onDone, token, p));
            try {
                // Returns on a successful start; if start throws, the player is released and the
                // TTS or narrator fallback below runs.
                player.setVolume(0.9f, 0.9f); player.start(); return;
            } catch (Exception ignored) {
                stopVoice();
            }
        }
        if (paused) return;
        // No recorded clip: English words fall back to system TTS, everything else to the narrator.
        if (englishLetterWord) {
            if (tts != null) {
                tts.setLanguage(Locale.US);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "letter_en_" + token);
            }
            // TTS completion is not tracked: onDone is posted a fixed 850 ms after the call and
            // runs only if playToken is unchanged.
            if (onDone != null) handler.postDelayed(() -> runIfCurrent(token, onDone), 850L);
        } else {
            narrator.speak(text, () -> runIfNotPaused(onDone, token));
        }
    }

    /**
     * Ignores completions from a player that has already been replaced or released.
     */
    private void onVoiceCompleted(Runnable onDone, int token, MediaPlayer player) {
        if (voicePlayer != player) return;
        stopVoice();
        if (onDone != null && token == playToken) onDone.run();
    }

    private void runIfCurrent(int token, Runnable runnable) {
        if (token == playToken) runnable.run();
    }

    /**
     * Unlike runIfCurrent, it also tolerates a null runnable and skips while paused.
     */
    private void runIfNotPaused(Runnable runnable, int token) {
        if (runnable == null || token != playToken || paused) return;
        runnable.run();
    }

    private void speakChineseLetterWord(int index) {
        AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(index);
        speak(Character.toLowerCase(info.letter) + "_word_zh");
    }

    private void speakLetterWordDelayed(int index) {
        handler.postDelayed(() -> speakChineseLetterWord(index), WARM_GRANDPARENT_WORD_GAP_MS);
    }

    /**
     * Always releases the current player first, so calling it repeatedly never stacks tracks.
     */
    private void startBackgroundMusic() {
        stopBackgroundMusic();
        if (paused || released || !musicEnabled) return;
        String[] music = {
                "meadow", "flower", "house", "farm", "forest", "pond", "savanna", "steppe", "rainforest", "jellybay", "jumpvalley", "goldenplain", "bananawood", "crystalcreek",
                "ostrichplain", "snowpark", "seedfield", "mooncarrot", "sealshore", "moonforest", "pearlsea", "cloudcliff", "wolfnight", "xerusgrove", "yaksnow", "zebrarainbow"
        };
        // Clamps the index into the 26 track names, e.g. -1 maps to meadow and 30 to zebrarainbow.
        int music_letter_index = Math.max(0, Math.min(25, currentLetter));
        MediaPlayer player = loadPlayer("story/letter/audio/letter_bgm_" + music[music_letter_index] + ".m4a");
        if (player == null) return;
        musicPlayer = player;
        try {
            player.setLooping(true);
            boolean low = currentLetter == 1;
            if (low) attachEqualizer(player);
            // Starts silent; the posted steps below raise the volume.
            player.setVolume(0f, 0f);
            player.start();
            final float peakVolume = low ? MUSIC_PEAK_VOLUME_LOW : MUSIC_PEAK_VOLUME;
            long fadeStepMs = low ? MUSIC_FADE_LOW_START_STEP_MS : MUSIC_FADE_STEP_MS;
            // Step n runs at n × step ms; each step is checked against the current player, so
            // steps left from a replaced player do nothing.
            for (int fadeStep = 1; fadeStep <= MUSIC_FADE_STEPS; fadeStep++) {
                final int currentFadeStep = fadeStep;
                handler.postDelayed(() -> fadeMusicVolume(player, currentFadeStep, peakVolume),
                        fadeStep * fadeStepMs);
            }
        } catch (Exception e) {
            stopBackgroundMusic();
        }
    }

    /**
     * Sets the volume for one fade step, e.g. step 3 of 9 gives t = 1/3, eased = (1/9)(7/3) ≈
     * 0.259, so about 0.054 at the 0.21 peak; step 9 reaches the full peak.
     */
    private void fadeMusicVolume(MediaPlayer player, int fadeStep, float peakVolume) {
        if (musicPlayer != player || paused || released || !musicEnabled) return;
        // Smoothstep easing for the fade-in.
        float t = (float) fadeStep / MUSIC_FADE_STEPS;
        float eased = t * t * (3f - 2f * t);
        float v = peakVolume * eased;
        try {
            player.setVolume(v, v);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * The equalizer is bound to the music player's audio session, so it is released before the
     * player.
     */
    private void stopBackgroundMusic() {
        if (equalizer != null) {
            try {
                equalizer.release();
            } catch (RuntimeException ignored) {
            }
            equalizer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private void stopVoice() {
        if (voicePlayer != null) {
            // The listener is cleared first so releasing the player cannot trigger a completion
            // callback.
            voicePlayer.setOnCompletionListener(null);
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    /**
     * Stops speech and invalidates pending speech callbacks but leaves eventSerial, music and
     * effects as they are.
     */
    public void interruptPlaybackForHighHoldReplay() {
        playToken++;
        stopVoice();
        narrator.stop();
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * On a second tap, a failed real cry falls back to speaking the name, and the touched flag is
     * cleared either way, so the next tap speaks the name again.
     */
    public void onLetterTap(int index) {
        if (released || paused || index < 0 || index >= 26) return;
        eventSerial++;
        if (!letterTouched[index]) {
            letterTouched[index] = true;
            speakLetterName(index);
            return;
        }
        interruptPlaybackForHighHoldReplay();
        boolean realCry = playRealAnimalCry(index);
        letterTouched[index] = false;
        if (!realCry) {
            speakLetterName(index);
        }
    }

    /**
     * Only the current letter triggers a cry; a fresh serial starts a retry chain that any later
     * event cancels.
     */
    public void onLetterReleased(int index) {
        if (released || paused || !sfxEnabled || index < 0 || index >= 26) return;
        if (currentLetter != index) return;
        int serial = ++eventSerial;
        letterTouched[index] = false;
        tryPlayAnimalCry(index, serial, 0);
    }

    /**
     * Tries candidate names in order and stops at the first one the player accepts; the volatile
     * field is read once so a concurrent refresh cannot change the player mid-loop.
     */
    private boolean playRealAnimalCry(int index) {
        DanceAudioPlayer player = danceAudioPlayer;
        if (player == null) return false;
        AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(index);
        String configSound = null;
        if (catalogReady && info.animalType > 0) {
            try {
                configSound = AnimalConfigRepository.getNameById(info.animalType);
            } catch (Exception ignored) {
            }
        }
        String[] candidates = {
                configSound,
                info.animalKey,
                info.assetKey,
                AnimalConfig.getAssetKey(index),
                "bees".equals(info.assetKey) ? "bee" : null,
                "penquin".equals(info.assetKey) ? "penguin" : null,
                "sealion".equals(info.assetKey) ? "seal" : null
        };
        String last = "";
        for (String candidate : candidates) {
            // Null or blank candidates are skipped, and a name equal to the one tried just before
            // is not retried, e.g. when animalKey and assetKey match.
            if (candidate == null || candidate.trim().isEmpty()) continue;
            String sound = candidate.trim().toLowerCase(Locale.US);
            if (sound.equals(last)) continue;
            last = sound;
            try {
                if (player.playAnimal(sound)) return true;
            } catch (Exception e) {
                Log.w(TAG, "Could not play real animal sound: " + sound, e);
            }
        }
        return false;
    }

    /**
     * With an unchanged serial, retries every 400 ms while the helper is not ready, this letter's
     * pack is loading or not loaded, for at most 9 retries (about 3.6 s), then falls back to the
     * bundled SoundPool cry.
     */
    private void tryPlayAnimalCry(int index, int serial, int attempts) {
        if (released || paused || !sfxEnabled || serial != eventSerial) return;
        if (currentLetter != index) return;
        if (playRealAnimalCry(index)) return;
        // Keep retrying while the sound pack is still being prepared, then fall back to the bundled sfx.
        boolean needPrepare = !animalHelperReady || pendingCryLetter == index;
        // A letter whose pack is not loaded gets another preparation request, up to two attempts
        // in total.
        if (animalHelperReady && !animalCryLoaded[index] && cryAttempts[index] < 2) {
            prepareAnimalCry();
            needPrepare = true;
        }
        if (attempts < 9 && (needPrepare || !animalCryLoaded[index])) {
            handler.postDelayed(() -> retryAnimalCry(index, serial, attempts), 400L);
            return;
        }
        if (!playAnimalSfx(index)) {
            Log.w(TAG, "No revival animal cry asset for " + AnimalConfig.getAnimal(index).animalKey
                    + "; check MelreVex audio resources");
        }
    }

    private void retryAnimalCry(int index, int serial, int attempts) {
        tryPlayAnimalCry(index, serial, attempts + 1);
    }

    /**
     * Starts loading the current letter's voice pack, at most two attempts per letter, and only
     * after the helper is ready with a live, unpaused activity.
     */
    private void prepareAnimalCry() {
        if (released) return;
        if (!animalHelperReady || activity == null || paused) return;
        int index = Math.max(0, Math.min(25, currentLetter));
        if (animalCryLoaded[index] || animalCryPending[index] || cryAttempts[index] >= 2) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Cancels any other letter's load first, which also increments animalRequestId.
        cancelPendingCry();
        animalCryPending[index] = true;
        cryAttempts[index]++;
        pendingCryLetter = index;
        // Captured after the cancel increments it, so only this load's completion can match in
        // applyPrepared.
        int requestId = animalRequestId;
        AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(index);
        // Uses the trimmed, lowercased animalKey, or assetKey when animalKey is null or blank.
        String key = info.animalKey == null || info.animalKey.trim().isEmpty()
                ? info.assetKey
                : info.animalKey.trim().toLowerCase(Locale.US);
        try {
            DanceAppMode.useMelreVex();
            animalVoice = new VoiceLoader(activity);
            animalVoice.loadPack(key, new VoiceLoader.VoiceLoadCallback() {
                @Override
                public void onProgress(int current, int total) {
                }

                @Override
                public void onDone(boolean complete) {
                    // The loader callback is moved onto the main handler because applyPrepared
                    // changes state that the main thread uses.
                    handler.post(() -> applyPrepared(requestId, index, complete));
                }
            });
        } catch (Exception e) {
            // A failed start still counts as an attempt, so a letter is not requested more than
            // twice.
            Log.w(TAG, "Animal audio prepare for " + key, e);
            animalCryPending[index] = false;
            pendingCryLetter = -1;
            releaseAnimalPrep();
        }
    }

    /**
     * Ignores completions after a cancel or release, and builds a fresh DanceAudioPlayer after the
     * load so cries are played by a player created after it finished.
     */
    private void applyPrepared(int requestId, int index, boolean complete) {
        if (released || requestId != animalRequestId) return;
        animalCryLoaded[index] = complete;
        animalCryPending[index] = complete;
        pendingCryLetter = -1;
        refreshAnimalPlayer();
        releaseAnimalPrep();
    }

    private void releaseAnimalPrep() {
        if (animalVoice != null) {
            try {
                animalVoice.cancel();
            } catch (Exception ignored) {
            }
            animalVoice = null;
        }
    }

    /**
     * Incrementing animalRequestId invalidates the in-flight load even before the loader is
     * cancelled.
     */
    private void cancelPendingCry() {
        animalRequestId++;
        if (pendingCryLetter >= 0) {
            animalCryPending[pendingCryLetter] = false;
            pendingCryLetter = -1;
        }
        releaseAnimalPrep();
    }

    /**
     * Runs on the background thread; any failure leaves catalogOk false, but the helper is still
     * created so cries can be looked up without the catalog name.
     */
    private void initCatalog() {
        boolean ready = false;
        try {
            DanceAppMode.useMelreVex();
            AnimalConfigRepository.init(appContext);
            AnimalTemplateFactory.init(appContext);
            ConfigPartAnimator.init(appContext);
            ConfigFaceDrawer.init(appContext);
            DanceSpecFactory.init(appContext);
            AnimalVoiceConfig.init(appContext);
            AnimalConfigRepository.ensureLoaded();
            ready = true;
        } catch (Exception e) {
            Log.w(TAG, "Animal sound catalog initialization", e);
        }
        final boolean catalogOk = ready;
        handler.post(() -> initAnimalHelper(catalogOk));
    }

    /**
     * Runs on the main looper; catalogReady decides whether playRealAnimalCry asks the catalog for
     * a name.
     */
    private void initAnimalHelper(boolean catalogOk) {
        if (released) return;
        try {
            danceAudioPlayer = new DanceAudioPlayer(appContext);
            catalogReady = catalogOk;
            animalHelperReady = true;
            prepareAnimalCry();
        } catch (Exception e) {
            Log.w(TAG, "Animal sound helper initialization", e);
        }
    }

    /**
     * While paused only the stale flag is set; the new player is built before the old one is
     * released, and on failure the old one is kept.
     */
    private void refreshAnimalPlayer() {
        if (paused) {
            animalPlayerStale = true;
            return;
        }
        DanceAudioPlayer old = danceAudioPlayer;
        try {
            danceAudioPlayer = new DanceAudioPlayer(appContext);
            animalPlayerStale = false;
            if (old != null) old.releaseAll();
        } catch (Exception e) {
            danceAudioPlayer = old;
            Log.w(TAG, "Refreshing animal-cry player", e);
        }
    }

    /**
     * Fallback cry from the bundled effects, keyed by the letter's asset key; letter 1 is quieter,
     * and SoundPool returns stream id 0 when playback fails.
     */
    private boolean playAnimalSfx(int index) {
        String sound = AnimalConfig.getAssetKey(index);
        Integer id = soundIds.get(sound);
        if (id == null) return false;
        float volume;
        synchronized (soundLoaded) {
            if (!Boolean.TRUE.equals(soundLoaded.get(id))) return false;
            volume = index == 1 ? 0.25f : 0.52f;
        }
        return soundPool.play(id, volume, volume, 1, 0, 1f) != 0;
    }

    private void onSoundLoaded(SoundPool pool, int soundId, int status) {
        synchronized (soundLoaded) {
            // SoundPool reports status 0 for a successful load.
            soundLoaded.put(soundId, status == 0);
        }
    }

    private long readInstallTime() {
        try {
            return appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0).lastUpdateTime;
        } catch (Exception ignored) {
            return 0L;
        }
    }

    /**
     * Prepares synchronously on the calling thread; on any failure the player is released and null
     * is returned.
     */
    private MediaPlayer loadPlayer(String asset) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(extractAudioFile(asset).getAbsolutePath());
            player.prepare();
            return player;
        } catch (Exception e) {
            player.release();
            return null;
        }
    }

    /**
     * Cuts the upper bands: a center of 6000 Hz or more gets -900 millibels, 3000 Hz or more -650,
     * 1600 Hz or more -350, lower bands 0, each clamped to the device range; getCenterFreq returns
     * milliHertz, hence the division by 1000.
     */
    private void attachEqualizer(MediaPlayer player) {
        Equalizer eq = null;
        try {
            eq = new Equalizer(0, player.getAudioSessionId());
            short[] range = eq.getBandLevelRange();
            for (short band = 0; band < eq.getNumberOfBands(); band++) {
                int centerHz = eq.getCenterFreq(band) / 1000;
                int targetMb = centerHz >= 6000 ? -900 : centerHz >= 3000 ? -650 : centerHz >= 1600 ? -350 : 0;
                short level = (short) Math.max(range[0], Math.min(range[1], targetMb));
                eq.setBandLevel(band, level);
            }
            eq.setEnabled(true);
            equalizer = eq;
        } catch (RuntimeException | LinkageError unsupported) {
            if (eq != null) {
                try {
                    eq.release();
                } catch (RuntimeException ignored) {
                }
            }
            equalizer = null;
        }
    }

    /**
     * Copies an asset into the cache directory once and returns the cached file for MediaPlayer or
     * SoundPool to read.
     */
    private File extractAudioFile(String asset) throws Exception {
        File dir = new File(appContext.getCacheDir(), "story_letter_audio");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("audio dir");
        boolean warmVoice = asset.startsWith("story/letter/copy/letter_voice_")
                || asset.startsWith("story/letter/audio/letter_color_");
        // Versioned prefix so updated assets are not served from an older cached copy.
        String namespace = warmVoice
                ? "letter_record_" + installTime + "_"
                : asset.endsWith("letter_bgm_flower.m4a")
                ? "flower_garden_v6_" + installTime + "_"
                : asset.endsWith("letter_sfx_bee.m4a")
                ? "bee_gentle_v2_20261028_"
                : asset.contains("letter_sfx_revival_magic")
                ? "revival_20261026_"
                : asset.contains("letter_bgm_")
                ? "gentle_mix_v4_20261026_"
                : asset.contains("letter_sfx_walk.m4a")
                ? "soft_step_v2_"
                : "";
        // Slashes are flattened so the whole asset path becomes one file name behind the prefix.
        File result = new File(dir, namespace + asset.replace('/', '_'));
        // A non-empty cached file is reused without reading the asset again.
        if (result.exists() && result.length() > 0) return result;
        // Writing to a .part file and renaming means an interrupted copy never leaves a partial
        // file that passes the exists-and-non-empty check.
        File temp = new File(dir, result.getName() + ".part");
        try (InputStream in = appContext.getAssets().open(asset);
             FileOutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
        // Any existing target is deleted before the rename, since renameTo can fail when the
        // target exists.
        if (result.exists()) result.delete();
        if (!temp.renameTo(result)) throw new IOException("audio rename");
        return result;
    }
}
