/*
 * Speaks story lines through Android's system text-to-speech in simplified Chinese and runs each
 * line's completion callback on the main thread. Text that arrives before the engine initializes
 * waits until onInit sets the language, and then it is spoken. Engine callbacks are posted to the
 * main thread and honored only for the newest utterance id, so only the latest line's callback
 * fires.
 */
package com.renriren.story;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;

public final class StorySpeaker implements TextToSpeech.OnInitListener {
    private static final String TAG = "StorySpeech";
    private TextToSpeech tts;
    private boolean ttsInitialized;
    private boolean chineseSupported;
    private boolean released;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private String pendingUtterance;
    private Runnable onDoneCallback;
    private int utteranceCounter;
    /**
     * lastText is the line still owed to the engine and is cleared on completion or stop.
     * currentText keeps the last line passed to speak, for replay and re-enabling.
     */
    private String lastText = "";
    private String currentText = "";

    public StorySpeaker(Context context) { tts = new TextToSpeech(context.getApplicationContext(), this); }

    public boolean isEnabled() { return enabled; }

    /** True while the engine is speaking and the speaker has not been released. */
    public boolean isSpeaking() { return !released && tts != null && tts.isSpeaking(); }

    public void stop() {
        pendingUtterance = null;
        onDoneCallback = null;
        lastText = "";
        if (tts != null) tts.stop();
    }

    /** Speaks the most recent text again. */
    public void replay() {
        if (!currentText.isEmpty()) speak(currentText);
    }

    public void speak(String text) { speak(text, null); }

    /**
     * Speaks the Chinese line and reports only the terminal end/error of system TTS. When speech
     * is disabled or unavailable, or the text is empty, the completion is posted right away; while
     * the engine is still initializing, the text waits for onInit.
     */
    public void speak(String text, Runnable onDone) {
        if (released || text == null) return;
        currentText = text;
        lastText = text;
        pendingUtterance = null;
        onDoneCallback = onDone;
        // Before onInit, ttsInitialized and chineseSupported are both false, so neither branch
        // runs and the text waits in lastText. onInit then either speaks it or finishes it.
        if (!enabled || (ttsInitialized && !chineseSupported) || text.isEmpty()) {
            finishPending();
            return;
        }
        if (chineseSupported) speakNow(text);
    }

    public void setEnabled(boolean on) {
        enabled = on;
        if (!on) stop();
        else if (!currentText.isEmpty()) replay();
    }

    @Override public void onInit(int status) {
        if (released || tts == null) return;
        ttsInitialized = true;
        if (status != TextToSpeech.SUCCESS) {
            Log.w(TAG, "System TTS unavailable");
            finishPending();
            return;
        }
        int result = tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
        chineseSupported = result != TextToSpeech.LANG_MISSING_DATA &&
                result != TextToSpeech.LANG_NOT_SUPPORTED;
        if (!chineseSupported) {
            Log.w(TAG, "No compatible Chinese TTS installed");
            finishPending();
            return;
        }
        tts.setSpeechRate(0.9f);
        tts.setPitch(1.08f);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override public void onStart(String id) {}
            @Override public void onDone(String id) { postDone(id); }
            @Override public void onError(String id) { postDone(id); }
            @Override public void onError(String id, int errorCode) { postDone(id); }
        });
        // Speaks the line that arrived during initialization. A stop or a disabled speaker leaves
        // nothing to say.
        if (enabled && !lastText.isEmpty()) speakNow(lastText);
    }

    private void speakNow(String text) {
        if (tts == null || released) return;
        // A new id on each call lets onUtteranceDone ignore late callbacks from a line that
        // QUEUE_FLUSH has replaced.
        String utterance = "story_" + (++utteranceCounter);
        pendingUtterance = utterance;
        try {
            // A non-SUCCESS return or a thrown exception still ends the line through postDone, so
            // the caller's callback is not lost.
            if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utterance) !=
                    TextToSpeech.SUCCESS) postDone(utterance);
        } catch (RuntimeException error) {
            Log.w(TAG, "Unable to start system TTS", error);
            postDone(utterance);
        }
    }

    private void postDone(final String utterance) {
        // Progress callbacks can arrive off the main thread; posting moves the id check and the
        // caller's callback onto it.
        mainHandler.post(() -> onUtteranceDone(utterance));
    }

    private void onUtteranceDone(String utterance) {
        if (released || utterance == null || !utterance.equals(pendingUtterance)) return;
        pendingUtterance = null;
        lastText = "";
        Runnable done = onDoneCallback;
        onDoneCallback = null;
        if (done != null) done.run();
    }

    private void finishPending() {
        pendingUtterance = null;
        lastText = "";
        Runnable done = onDoneCallback;
        onDoneCallback = null;
        // The callback is posted rather than run inline, so one passed to speak never runs before
        // speak returns.
        if (done != null) mainHandler.post(done);
    }

    public void shutdown() {
        // Set first so that callbacks already posted through postDone are dropped by the released
        // check in onUtteranceDone.
        released = true;
        chineseSupported = false;
        stop();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }
}
