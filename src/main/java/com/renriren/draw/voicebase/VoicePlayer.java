/*
 * Plays a queue of items, each a cache key and/or a text with a locale. The public play methods
 * build item lists and pass them to start, which resets the player and posts playNext. playNext
 * walks the queue from index, trying a cached clip and then speech. The first item that starts
 * ends the loop, and its end calls playNext again: MediaPlayer's listeners, a TTS progress report
 * via postNext, or the length estimate timer. generation acts as a token that stopAndReset bumps,
 * so pending callbacks from an older queue find a mismatch and do nothing.
 */
package com.renriren.draw.voicebase;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.renriren.draw.base.DrawStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plays lesson voices one item after another: a clip from VoiceCache when its key is cached,
 * otherwise the item's text through TextToSpeech. Each play call replaces the running queue; its
 * done callback runs on the main thread once the last item ends (at once when nothing can play).
 */
public final class VoicePlayer {

    public interface SpeechCallback {
        void onResult(boolean success);
    }

    /**
     * Fixed clip key used only by playDrawCapture.
     */
    private static final String CAPTURE_KEY = "study/capture/label/chinese.m4a";
    /**
     * Speech estimate is 260 ms per character, at least 800 ms: 2 characters give 520, raised to
     * 800; 10 characters give 2600.
     */
    private static final long MS_PER_CHAR = 260L;
    private static final long MIN_SPEECH_MS = 800L;

    /**
     * Key and text are trimmed, and null becomes empty; an item may carry either or both.
     */
    private static final class Item {
        final String key;
        final String text;
        final Locale locale;

        Item(String key, String text, Locale locale) {
            this.key = key == null ? "" : key.trim();
            this.text = text == null ? "" : text.trim();
            this.locale = locale;
        }
    }

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Item> queue = new ArrayList<>();
    private TextToSpeech tts;
    private boolean ttsReady;
    private MediaPlayer mediaPlayer;
    private boolean enabled = true;
    /**
     * Callback of the current queue; playNext clears it before running it, so it runs at most
     * once.
     */
    private Runnable done;
    private int generation;
    /**
     * Index of the next item to take. After an item starts it points one past that item, and that
     * value is the second half of the utterance id.
     */
    private int index;

    public VoicePlayer(Context context) {
        appContext = context.getApplicationContext();
        try {
            // ttsReady is set later by the init callback; until then speak returns false, so text
            // items without a cached clip are skipped.
            tts = new TextToSpeech(appContext, status -> ttsReady = status == TextToSpeech.SUCCESS);
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    // postNext hands the report to the main handler, where it is checked against
                    // the current generation and index.
                    postNext(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    postNext(utteranceId);
                }
            });
        } catch (Throwable e) {
            // If TextToSpeech cannot be created, tts stays null and only cached clips can play.
            tts = null;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling drops the running queue; later play calls queue nothing, but their callbacks
        // still run.
        if (!enabled) {
            stopAndReset();
        }
    }

    /** Stops the current item and drops the queue; the dropped done callback never runs. */
    public void stopAndReset() {
        // Bumping the generation makes pending playNext posts, player callbacks and utterance ids
        // stale.
        generation++;
        queue.clear();
        done = null;
        // Removes posted playNext runs and pending speech estimate timers.
        handler.removeCallbacksAndMessages(null);
        stopMedia();
        if (tts != null) {
            try {
                tts.stop();
            } catch (Throwable ignored) {
            }
        }
    }

    public void release() {
        stopAndReset();
        if (tts != null) {
            try {
                tts.shutdown();
            } catch (Throwable ignored) {
            }
            // After shutdown tts is null, so later text items are skipped and only clips can play.
            tts = null;
        }
    }

    /** Number of showcase clips the voice tables hold for this drawing. */
    public int countKeys(DrawVoiceKeySet spec) {
        if (spec == null || spec.getPath().isEmpty()) {
            return 0;
        }
        int count = 0;
        // Counts consecutive showcase keys from 0 and stops at the first one missing: if keys 0, 1
        // and 3 exist, the result is 2.
        while (DrawVoiceResolver.hasVoice(DrawSketchVoiceKeys.showcaseKey(spec.getPath(), count))) {
            count++;
        }
        return count;
    }

    public void playIntroVoiceThen(DrawVoiceKeySet spec, Runnable then) {
        if (spec == null) {
            // A null spec queues nothing, so then runs on the next main-loop turn.
            start(new ArrayList<>(), then);
            return;
        }
        start(one(clipKey(spec, DrawSketchVoiceKeys.introKey(spec.getPath())), spec.getName(), Locale.CHINESE), then);
    }

    public void playFinishVoiceThen(DrawVoiceKeySet spec, Runnable then) {
        if (spec == null) {
            start(new ArrayList<>(), then);
            return;
        }
        start(one(clipKey(spec, DrawSketchVoiceKeys.finishKey(spec.getPath())), spec.getLabel(), Locale.CHINESE), then);
    }

    public void playSketchStep(DrawVoiceKeySet spec, DrawStep step) {
        if (spec == null || step == null) {
            return;
        }
        start(one(clipKey(spec, DrawSketchVoiceKeys.stepKey(spec.getPath(), step.getStepId())),
                spec.resolveWord(step), Locale.CHINESE), null);
    }

    /** Showcase item {@code index}: clips first, then the showcase texts after them. */
    public void playItemAt(DrawVoiceKeySet spec, int index, Runnable then) {
        if (spec == null || index < 0) {
            start(new ArrayList<>(), then);
            return;
        }
        int clips = countKeys(spec);
        // An index below the clip count plays that clip; if clipKey blanks the key, the item is
        // empty and is dropped, so then runs at once. Otherwise the spec's keys are spoken as one
        // joined text: with 3 clips, index 5 speaks the joined text.
        List<Item> items = index < clips
                ? one(clipKey(spec, DrawSketchVoiceKeys.showcaseKey(spec.getPath(), index)), "", Locale.CHINESE)
                : one("", String.join("，", spec.getKeys()), Locale.CHINESE);
        start(items, then);
    }

    public void playStudyTexts(String label, String chinese, String english, Runnable then) {
        List<Item> items = new ArrayList<>();
        add(items, "", chinese, Locale.CHINESE);
        add(items, "", english, Locale.ENGLISH);
        // The label is spoken only when both the Chinese and English texts are blank.
        if (items.isEmpty()) {
            add(items, "", label, Locale.CHINESE);
        }
        start(items, then);
    }

    public void playStudyMixed(String wordId, String chinese, String english, Runnable then) {
        List<Item> items = new ArrayList<>();
        // Each language first tries its cached clip by key and falls back to its own text.
        add(items, DrawStudyVoiceKeys.chineseTextKey(wordId), chinese, Locale.CHINESE);
        add(items, DrawStudyVoiceKeys.englishTextKey(wordId), english, Locale.ENGLISH);
        start(items, then);
    }

    public void playWordSegments(String text, Runnable then) {
        start(one("", text, Locale.CHINESE), then);
    }

    public void playLines(String first, String second, String third, Runnable then) {
        List<Item> items = new ArrayList<>();
        add(items, "", first, Locale.CHINESE);
        add(items, "", second, Locale.CHINESE);
        add(items, "", third, Locale.CHINESE);
        start(items, then);
    }

    public void playEnglishText(String wordId, String text, Runnable then) {
        start(one(DrawStudyVoiceKeys.englishTextKey(wordId), text, Locale.ENGLISH), then);
    }

    public void playColorName(String key) {
        // Clip only, with no text: if the clip is not cached, nothing is heard.
        start(one(DrawStudyVoiceKeys.chineseTextKey(key), "", Locale.CHINESE), null);
    }

    public void playDrawCapture() {
        start(one(CAPTURE_KEY, "", Locale.CHINESE), null);
    }

    private static String clipKey(DrawVoiceKeySet spec, String key) {
        // Clips exist only for drawings whose remote voices are on; the others speak their texts.
        return spec.isOffline() ? key : "";
    }

    private static List<Item> one(String key, String text, Locale locale) {
        List<Item> items = new ArrayList<>();
        add(items, key, text, locale);
        return items;
    }

    /**
     * Items whose key and text are both blank are never queued.
     */
    private static void add(List<Item> items, String key, String text, Locale locale) {
        Item item = new Item(key, text, locale);
        if (!item.key.isEmpty() || !item.text.isEmpty()) {
            items.add(item);
        }
    }

    private void start(List<Item> items, Runnable then) {
        // stopAndReset also clears done, so the previous queue's callback is dropped, not run.
        stopAndReset();
        // While disabled the queue stays empty, so then still runs on the posted playNext.
        if (enabled) {
            queue.addAll(items);
        }
        done = then;
        index = 0;
        // The token ties the posted playNext to this queue; any later start makes it stale.
        final int token = generation;
        handler.post(() -> playNext(token));
    }

    private void postNext(String utteranceId) {
        handler.post(() -> {
            // Only the item now playing may advance the queue; late reports of older items are dropped.
            if ((generation + ":" + index).equals(utteranceId)) {
                playNext(generation);
            }
        });
    }

    private void playNext(int token) {
        if (token != generation) {
            return;
        }
        // Removes the previous item's estimate timer, so an item that ended by callback cannot
        // advance the queue a second time.
        handler.removeCallbacksAndMessages(null);
        stopMedia();
        // Items that can play neither way are skipped: if the first item has no cached clip and
        // TTS is not ready, the next item is tried at once.
        while (index < queue.size()) {
            Item item = queue.get(index++);
            if (playClip(item, token) || speak(item, token)) {
                return;
            }
        }
        // done is cleared and the queue emptied before the callback runs, so a callback that
        // starts new playback keeps its new queue and callback.
        Runnable callback = done;
        done = null;
        queue.clear();
        if (callback != null) {
            callback.run();
        }
    }

    private boolean playClip(Item item, int token) {
        if (item.key.isEmpty()) {
            return false;
        }
        // The item key is turned into a cache key through DrawVoiceResolver; an empty path means
        // the clip is not cached, and speech is tried next.
        String path = VoiceCache.getCachedPath(appContext, DrawVoiceResolver.getCacheKey(item.key));
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(path);
            // Completion and error both advance the queue; the token makes callbacks from a
            // superseded player do nothing.
            player.setOnCompletionListener(mp -> playNext(token));
            player.setOnErrorListener((mp, what, extra) -> {
                playNext(token);
                return true;
            });
            // prepare runs synchronously, and any failure returns false so the item's text can be
            // spoken instead.
            player.prepare();
            player.start();
            mediaPlayer = player;
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private boolean speak(Item item, int token) {
        if (item.text.isEmpty() || tts == null || !ttsReady) {
            return false;
        }
        try {
            tts.setLanguage(item.locale);
            String id = token + ":" + index;
            // QUEUE_FLUSH drops anything the engine still holds from earlier items.
            if (tts.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, id) != TextToSpeech.SUCCESS) {
                return false;
            }
            // The engine may never report back; the item then ends after its estimated length.
            long estimate = Math.max(MIN_SPEECH_MS, item.text.length() * MS_PER_CHAR);
            // Whichever comes first advances the queue. If onDone comes first, playNext removes
            // this timer; if the timer fires first, index has moved on, so the late onDone id no
            // longer matches and is dropped.
            handler.postDelayed(() -> playNext(token), estimate);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private void stopMedia() {
        MediaPlayer player = mediaPlayer;
        // The field is cleared before stopping, so nothing later sees a player that is being
        // released.
        mediaPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable ignored) {
            }
            player.release();
        }
    }
}
