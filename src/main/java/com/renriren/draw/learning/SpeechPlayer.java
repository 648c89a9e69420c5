/*
 * Speaks a region's speech cues one after another through Android TextToSpeech. speak expands each
 * cue into one queue item per repeat, and speakNext speaks the item at index. When an utterance
 * ends, onDone waits for that item's pause and then calls speakNext again. cancel bumps
 * generation, clears the queue and removes pending callbacks; the generation token and the current
 * utterance id make late callbacks from an earlier playback do nothing. If the engine is not ready
 * yet, onInit starts the queue that speak has filled.
 */
package com.renriren.draw.learning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按区域配置顺序播放语音。
 */
public final class SpeechPlayer {

    /**
     * One queued utterance. Repeats are already expanded by speak, so it has no repeat count.
     */
    private static final class SpeechItem {
        final String text;
        final String lang;
        final long pauseMs;
        final float rate;
        final float pitch;

        SpeechItem(String text, String lang, long pauseMs, float rate, float pitch) {
            this.text = text;
            this.lang = lang;
            this.pauseMs = pauseMs;
            this.rate = rate;
            this.pitch = pitch;
        }
    }

    private final TextToSpeech tts;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SpeechItem> queue = new ArrayList<>();
    private boolean ready;
    private boolean enabled = true;
    private int index;
    /**
     * Raised by each cancel. Delayed speakNext calls carry the value they saw, and a stale value
     * stops them.
     */
    private long generation;
    private String currentUtteranceId = "";

    public SpeechPlayer(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), this::onInit);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Moves onto the main looper so queue, index and currentUtteranceId are read on
                // the same thread that runs speak and cancel. A finished id other than the current
                // one belongs to an utterance that has been cancelled or replaced and is ignored.
                mainHandler.post(() -> {
                    if (!utteranceId.equals(currentUtteranceId)) {
                        return;
                    }
                    final long token = generation;
                    long pause = 0L;
                    // index was already advanced in speakNext, so index - 1 is the item that just
                    // ended. Its own pause is the gap before the next item.
                    if (index > 0) {
                        pause = queue.get(index - 1).pauseMs;
                    }
                    mainHandler.postDelayed(() -> speakNext(token), pause);
                });
            }

            @Override
            public void onError(String utteranceId) {
                // An error is handled like a finished utterance, so one failed phrase does not
                // stall the rest of the queue.
                onDone(utteranceId);
            }
        });
    }

    /**
     * speak may fill the queue before the engine is ready; in that case playback starts here once
     * initialisation succeeds.
     */
    private void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && !queue.isEmpty()) {
            speakNext(generation);
        }
    }

    private void speakNext(long token) {
        // Stops on a stale token, when disabled, before the engine is ready, or when the queue is
        // used up.
        if (token != generation || !enabled || !ready || index >= queue.size()) {
            return;
        }
        SpeechItem item = queue.get(index++);
        // An unusable language tag falls back to US English rather than skipping the item.
        Locale locale = Locale.forLanguageTag(item.lang);
        int ok = tts.setLanguage(locale);
        if (ok == TextToSpeech.LANG_MISSING_DATA || ok == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.setLanguage(Locale.US);
        }
        tts.setSpeechRate(item.rate);
        tts.setPitch(item.pitch);
        // index is already 1-based here, so the first item of generation 3 gets the id
        // "draw_learning_3_1".
        currentUtteranceId = "draw_learning_" + token + "_" + index;
        tts.speak(item.text, TextToSpeech.QUEUE_FLUSH, null, currentUtteranceId);
    }

    public void shutdown() {
        cancel();
        tts.shutdown();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            cancel();
        }
    }

    /**
     * Any earlier playback is cancelled first, so a new region always replaces the old speech
     * instead of being added after it.
     */
    public void speak(LearningRegion region) {
        cancel();
        if (!enabled || region == null) {
            return;
        }
        for (LearningRegion.SpeechCue cue : region.getCues()) {
            if (cue == null || cue.getText().isEmpty()) {
                continue;
            }
            for (int i = 0; i < cue.getRepeat(); i++) {
                queue.add(new SpeechItem(
                        cue.getText(),
                        cue.getLang(),
                        cue.getPauseMs(),
                        cue.getRate(),
                        cue.getPitch()
                ));
            }
        }
        if (!queue.isEmpty() && ready) {
            speakNext(generation);
        }
    }

    /**
     * Removes every pending message on mainHandler, including delayed speakNext calls and queued
     * onDone work. tts.stop is called only after a successful init.
     */
    public void cancel() {
        generation++;
        index = 0;
        currentUtteranceId = "";
        queue.clear();
        mainHandler.removeCallbacksAndMessages(null);
        if (ready) {
            tts.stop();
        }
    }
}
