/*
 * Plays dance-level voice prompts and short paint-tool sounds through one shared, lazily created
 * instance. Narration goes through playVoice, which tries a cached local file, then a remote
 * stream via MediaPlayer, and ends in Chinese text-to-speech if neither starts or either later
 * reports an error. Tool sounds come from raw resources preloaded into a SoundPool, are throttled
 * by two time windows, and fall back to speaking a label. The player field, the active stream id
 * and the TTS engine are shared, so file playback first stops all three, and speaking releases the
 * player.
 */
package com.renriren.dance.voice;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfigRepository;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import fennelor.kidspaint.R;

/**
 * 舞蹈关卡语音播放器。
 *
 * 说明：
 * 动物舞蹈播报优先本地完整语音文件，其次远程完整语音文件，最后才 TTS fallback。
 */
public final class VoicePlayer {

    private static final String tag = "DanceVoicePlayer";
    /**
     * Window in which a repeat of the same narration key is ignored. A key played at 1000 ms is
     * dropped at 1800 ms (800 < 900) but plays again at 1950 ms.
     */
    private static final long duplicateWindowMs = 900L;
    /**
     * Window in which the same normalized tool key is ignored.
     */
    private static final long toolWindowMs = 520L;
    /**
     * Minimum gap between any two tool-sound attempts, whatever their keys.
     */
    private static final long playGapMs = 140L;

    private static VoicePlayer instance;

    private final Context appContext;
    private TextToSpeech tts;
    private boolean ttsReady = false;

    private MediaPlayer mediaPlayer;
    private SoundPool soundPool;

    /**
     * Raw, un-normalized key and time of the last narration request that passed the duplicate
     * check. Both are updated before the muted check, so a muted call still counts as a repeat.
     */
    private String lastKey = "";
    private long lastKeyTime = 0L;
    private boolean muted = false;

    /**
     * Tool key to raw resource id. Filled once by registerSoundResources before the pool loads it.
     */
    private final Map<String, Integer> soundResources = new HashMap<>();
    /**
     * Tool key to SoundPool sample id. Only ids returned as positive by load are stored.
     */
    private final Map<String, Integer> soundIds = new HashMap<>();
    /**
     * Sample ids whose load finished with status 0. The load-complete callback writes this set, so
     * every access takes the set's own lock.
     */
    private final Set<Integer> loadedSoundIds = new HashSet<>();
    /**
     * Stream id of the tool sound now playing, or 0 for none. It lets a new tool sound cut off the
     * previous one.
     */
    private int activeStreamId = 0;
    private String lastToolKey = "";
    private long lastToolTime = 0L;
    /**
     * Time of the last tool attempt of any key. It feeds the playGapMs check.
     */
    private long lastAttemptTime = 0L;

    private VoicePlayer(Context context) {
        // The application context is kept so the long-lived singleton does not hold an activity.
        appContext = context.getApplicationContext();

        // Animal configuration is initialized and loaded before any engine, so the voice providers
        // can find it.
        AnimalConfigRepository.init(appContext);
        AnimalConfigRepository.ensureLoaded();

        initTts();
        initSoundPool();
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Later calls ignore their
     * context argument.
     */
    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer(context);
        }
        return instance;
    }

    /**
     * Trims and lower-cases with the US locale, so locale-specific case rules do not alter keys.
     * Null becomes the empty string.
     */
    public static String normalizeKey(String key) {
        if (key == null) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US);
    }

    /**
     * Muting stops and frees only the file player. TTS keeps working, and playVoice still speaks
     * its fallback text while muted.
     */
    public void setMuted(boolean mute) {
        muted = mute;
        if (mute) {
            releaseMediaPlayer();
        }
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Entry point for narration. Returns with nothing played only when both key and text are
     * empty. A null key is stored as null, and TextUtils.equals(null, null) is true, so two
     * key-less calls within the window are also merged.
     */
    public void playVoice(String key, String fallbackText) {
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(fallbackText)) {
            return;
        }

        long nowMs = System.currentTimeMillis();
        // The key is compared as given, not normalized, so "Intro" and "intro" are treated as
        // different keys.
        if (TextUtils.equals(lastKey, key) && nowMs - lastKeyTime < duplicateWindowMs) {
            return;
        }
        lastKey = key;
        lastKeyTime = nowMs;

        if (muted) {
            speakTts(fallbackText);
            return;
        }

        if (!TextUtils.isEmpty(key)) {
            String localPath = VoiceCache2.cachePath(appContext, key);
            if (!TextUtils.isEmpty(localPath)) {
                // A true result means the local file was prepared and started. A later playback
                // error is handled by onLocalError, not here.
                if (playLocalFile(localPath, fallbackText)) {
                    return;
                }
                Log.w(tag, "play local failed, key=" + key + ", path=" + localPath);
            } else {
                Log.w(tag, "local cache missing, key=" + key);
            }
        }

        if (!TextUtils.isEmpty(key)) {
            // The remote address comes from the app mode for this key. An empty result skips
            // straight to speech.
            String remoteUrl = DanceAppMode.getAssetPath(key);
            if (!TextUtils.isEmpty(remoteUrl)) {
                // True means only that asynchronous preparation began. Failures after that reach
                // onRemoteError or onRemotePrepared, which speak the fallback themselves.
                if (playRemoteUrl(remoteUrl, fallbackText)) {
                    return;
                }
                Log.w(tag, "play remote start failed, key=" + key + ", url=" + remoteUrl);
            } else {
                Log.w(tag, "remote url missing, mode=" + DanceAppMode.getMode() + ", key=" + key);
            }
        }

        speakTts(fallbackText);
    }

    public void playIntro(String animalKey) {
        // The provider's own animal key, not the argument, builds the voice key, so the cache key
        // matches the registered config. An unknown animal plays nothing at all, not even speech.
        AnimalVoiceTextProvider config = AnimalVoiceRegistry.findConfig(animalKey);
        if (config == null) {
            Log.w(tag, "playIntro provider null, animalKey=" + animalKey);
            return;
        }
        playVoice(DanceVoiceKeys.introKey(config.getAnimalKey()), config.getIntroText());
    }

    public void playStep(String animalKey, int stepIndexZeroBased) {
        AnimalVoiceTextProvider config = AnimalVoiceRegistry.findConfig(animalKey);
        if (config == null) {
            Log.w(tag, "playStep provider null, animalKey=" + animalKey
                    + ", stepId=" + stepIndexZeroBased);
            return;
        }
        // The zero-based step index goes into both the voice key and the step text lookup.
        playVoice(DanceVoiceKeys.stepKey(config.getAnimalKey(), stepIndexZeroBased),
                config.getStepText(stepIndexZeroBased));
    }

    public void playFinish(String animalKey) {
        AnimalVoiceTextProvider config = AnimalVoiceRegistry.findConfig(animalKey);
        if (config == null) {
            Log.w(tag, "playFinish provider null, animalKey=" + animalKey);
            return;
        }
        playVoice(DanceVoiceKeys.finishKey(config.getAnimalKey()), config.getFinishText());
    }

    /**
     * The fallback is the spoken label from toolLabel. Keys with no label get an empty string, so
     * an unloaded or unknown tool is silent.
     */
    public void playTool(String toolKey) {
        playToolSound(toolKey, toolLabel(toolKey));
    }

    public void playToolSound(String key, String fallbackText) {
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(fallbackText)) {
            return;
        }

        // Tool keys are normalized, unlike narration keys, so "Color_Red " and "color_red" share a
        // sound and a throttle slot.
        String normalizedKey = trimLowerCase(key);
        long nowMs = System.currentTimeMillis();
        if (TextUtils.equals(lastToolKey, normalizedKey) && nowMs - lastToolTime < toolWindowMs) {
            return;
        }
        // Example: key A at 0 ms and key B at 100 ms: B is dropped because 100 < 140. B at 200 ms
        // plays, and A at 400 ms then plays too.
        if (nowMs - lastAttemptTime < playGapMs) {
            return;
        }

        // Timestamps are recorded before playback is tried, so an attempt that ends in failed or
        // silent speech still blocks the next ones.
        lastToolKey = normalizedKey;
        lastToolTime = nowMs;
        lastAttemptTime = nowMs;

        if (!TextUtils.isEmpty(normalizedKey) && soundPool != null && soundIds.containsKey(normalizedKey)) {
            Integer soundId = soundIds.get(normalizedKey);
            boolean loaded;
            synchronized (loadedSoundIds) {
                loaded = loadedSoundIds.contains(soundId);
            }
            // A sample still loading is skipped, and the label is spoken instead.
            if (loaded) {
                try {
                    // Any earlier tool stream is stopped first, so at most one tool clip plays.
                    // SoundPool.play returns 0 on failure, which leaves activeStreamId at its
                    // "none" value.
                    if (activeStreamId != 0) {
                        soundPool.stop(activeStreamId);
                        activeStreamId = 0;
                    }
                    int streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
                    activeStreamId = streamId;
                    return;
                } catch (Throwable err) {
                    Log.w(tag, "play tool SoundPool failed, key=" + normalizedKey + ", err=" + err.getMessage());
                }
            }
        }

        speakTts(fallbackText);
    }

    /**
     * Stops file playback, the tool stream and any speech in progress, but keeps all engines
     * usable.
     */
    public void stopAll() {
        releaseMediaPlayer();
        stopToolSound();
        if (tts != null) {
            try {
                tts.stop();
            } catch (Exception ignored) {
            }
        }
    }

    public void stopToolSound() {
        if (soundPool == null) {
            return;
        }
        if (activeStreamId != 0) {
            try {
                soundPool.stop(activeStreamId);
            } catch (Throwable ignored) {
            }
            activeStreamId = 0;
        }
    }

    /**
     * After this the pool and TTS engine are null and ttsReady is false. Later tool calls go to
     * speakTts, which only logs.
     */
    public void release() {
        stopAll();
        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Throwable ignored) {
            }
            soundPool = null;
        }
        soundResources.clear();
        soundIds.clear();
        synchronized (loadedSoundIds) {
            loadedSoundIds.clear();
        }
        if (tts != null) {
            try {
                tts.shutdown();
            } catch (Exception ignored) {
            }
            tts = null;
        }
        ttsReady = false;
    }

    private boolean playLocalFile(String localPath, String fallbackText) {
        try {
            // Everything is stopped before the file check, so a missing file still silences
            // whatever was playing.
            stopAll();
            File file = new File(localPath);
            // A missing or zero-length cache file counts as a failure, and playVoice moves on to
            // the remote source.
            if (!file.exists() || file.length() <= 0L) {
                return false;
            }

            mediaPlayer = createMediaPlayer();
            mediaPlayer.setDataSource(localPath);
            mediaPlayer.setOnCompletionListener(this::onLocalCompletion);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onLocalError(fallbackText, mp, what, extra));
            // Synchronous prepare, so decoding errors for a local file throw here and are reported
            // as a false return.
            mediaPlayer.prepare();
            mediaPlayer.start();
            return true;
        } catch (Exception e) {
            Log.e(tag, "playLocalFile exception: " + e.getMessage());
            // A half-built player is released so the field never keeps one that failed setup.
            releaseMediaPlayer();
            return false;
        }
    }

    private boolean playRemoteUrl(String url, String fallbackText) {
        try {
            stopAll();
            mediaPlayer = createMediaPlayer();
            // The data source is the string that BaseUrl.of builds from the mode's address.
            mediaPlayer.setDataSource(fennelor.kidspaint.foundation.BaseUrl.of(url));
            mediaPlayer.setOnPreparedListener(mp -> onRemotePrepared(fallbackText, mp));
            mediaPlayer.setOnCompletionListener(this::onRemoteCompletion);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onRemoteError(fallbackText, mp, what, extra));
            // Asynchronous preparation keeps network buffering off the caller's thread. Playback
            // starts in onRemotePrepared.
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            Log.e(tag, "playRemoteUrl exception: " + e.getMessage());
            releaseMediaPlayer();
            return false;
        }
    }

    private MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        // Usage is set to accessibility speech for file playback, while tool sounds use
        // sonification.
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        return player;
    }

    private void speakTts(String text) {
        if (TextUtils.isEmpty(text)) {
            Log.w(tag, "TTS text empty");
            return;
        }

        // Any file playback is released before the readiness check, so an unready engine leaves
        // silence rather than overlapping audio.
        releaseMediaPlayer();
        if (!ttsReady || tts == null) {
            Log.w(tag, "TTS not ready, text=" + text);
            return;
        }

        // QUEUE_FLUSH drops any speech still queued or playing. The utterance id is made unique by
        // the current time.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "dance_voice_" + System.currentTimeMillis());
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // isPlaying can throw in some player states. Each step has its own try, so release
                // still runs.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception ignored) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
    }

    private static String trimLowerCase(String key) {
        if (key == null) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US);
    }

    /**
     * Gives the spoken label for each key that registerSoundResources also lists. Any other key
     * returns "", which makes the speech fallback silent.
     */
    private static String toolLabel(String key) {
        String normalized = trimLowerCase(key);
        if ("brush_round".equals(normalized)) return "彩笔";
        if ("brush_crayon".equals(normalized)) return "蜡笔";
        if ("brush_rainbow".equals(normalized)) return "彩虹笔";
        if ("color_random".equals(normalized)) return "随机颜色";
        if ("color_red".equals(normalized)) return "红色";
        if ("color_orange".equals(normalized)) return "橙色";
        if ("color_yellow".equals(normalized)) return "黄色";
        if ("color_green".equals(normalized)) return "绿色";
        if ("color_blue".equals(normalized)) return "蓝色";
        if ("color_purple".equals(normalized)) return "紫色";
        if ("color_pink".equals(normalized)) return "粉色";
        if ("color_brown".equals(normalized)) return "棕色";
        if ("color_black".equals(normalized)) return "黑色";
        if ("color_white".equals(normalized)) return "白色";
        if ("color_gray".equals(normalized)) return "灰色";
        if ("color_cyan".equals(normalized)) return "青色";
        if ("tool_undo".equals(normalized)) return "撤销";
        return "";
    }

    /**
     * Keys here must match toolLabel and the normalized form used in playToolSound, or a sound is
     * never found.
     */
    private void registerSoundResources() {
        soundResources.clear();
        soundResources.put("brush_round", R.raw.brush_round);
        soundResources.put("brush_crayon", R.raw.brush_crayon);
        soundResources.put("brush_rainbow", R.raw.brush_rainbow);
        soundResources.put("color_random", R.raw.color_random);
        soundResources.put("color_red", R.raw.color_red);
        soundResources.put("color_orange", R.raw.color_orange);
        soundResources.put("color_yellow", R.raw.color_yellow);
        soundResources.put("color_green", R.raw.color_green);
        soundResources.put("color_blue", R.raw.color_blue);
        soundResources.put("color_purple", R.raw.color_purple);
        soundResources.put("color_pink", R.raw.color_pink);
        soundResources.put("color_brown", R.raw.color_brown);
        soundResources.put("color_black", R.raw.color_black);
        soundResources.put("color_white", R.raw.color_white);
        soundResources.put("color_gray", R.raw.color_gray);
        soundResources.put("color_cyan", R.raw.color_cyan);
        soundResources.put("tool_undo", R.raw.tool_undo);
    }

    private void initSoundPool() {
        registerSoundResources();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        // Two streams are allowed, but playToolSound stops the previous stream before each play.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attributes)
                .build();
        // The listener is set before loading so no completion event is missed.
        soundPool.setOnLoadCompleteListener(this::onSoundLoaded);

        for (Map.Entry<String, Integer> entry : soundResources.entrySet()) {
            try {
                // Loading is asynchronous: the id is known now, but the sound is playable only
                // after onSoundLoaded marks it.
                int soundId = soundPool.load(appContext, entry.getValue(), 1);
                if (soundId > 0) {
                    soundIds.put(entry.getKey(), soundId);
                }
            } catch (Throwable err) {
                Log.w(tag, "load tool voice failed, key=" + entry.getKey() + ", err=" + err.getMessage());
            }
        }
    }

    private void initTts() {
        // Engine start is asynchronous. Until onTtsInit sets ttsReady, speakTts logs and skips.
        tts = new TextToSpeech(appContext, this::onTtsInit);
    }

    private void onSoundLoaded(SoundPool pool, int sampleId, int status) {
        // Status 0 means the sample loaded. Failed samples never enter the set, so their keys
        // always fall back to speech.
        if (status == 0) {
            synchronized (loadedSoundIds) {
                loadedSoundIds.add(sampleId);
            }
        }
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINESE);
            // The engine counts as ready only if the Chinese locale has voice data and is
            // supported. A successful init with a missing language leaves speech disabled.
            ttsReady = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
            if (ttsReady && tts != null) {
                tts.setSpeechRate(0.86f);
                tts.setPitch(1.18f);
            }
        } else {
            ttsReady = false;
            Log.w(tag, "TTS init failed, status=" + status);
        }
    }

    private void onLocalCompletion(MediaPlayer player) {
        releaseMediaPlayer();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private boolean onLocalError(String fallbackText, MediaPlayer player, int what, int extra) {
        Log.w(tag, "local MediaPlayer error what=" + what + ", extra=" + extra);
        releaseMediaPlayer();
        speakTts(fallbackText);
        return true;
    }

    /**
     * If start throws, the player is released and the text is spoken, because playVoice has
     * already returned.
     */
    private void onRemotePrepared(String fallbackText, MediaPlayer player) {
        try {
            player.start();
        } catch (Exception e) {
            Log.e(tag, "remote start exception: " + e.getMessage());
            releaseMediaPlayer();
            speakTts(fallbackText);
        }
    }

    private void onRemoteCompletion(MediaPlayer player) {
        releaseMediaPlayer();
    }

    /**
     * It mirrors onLocalError and covers network and stream errors reported after preparation
     * began.
     */
    private boolean onRemoteError(String fallbackText, MediaPlayer player, int what, int extra) {
        Log.w(tag, "remote MediaPlayer error what=" + what + ", extra=" + extra);
        releaseMediaPlayer();
        speakTts(fallbackText);
        return true;
    }
}
