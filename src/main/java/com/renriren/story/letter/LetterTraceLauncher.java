/*
 * Opens the paint coloring Activity for one animal index from 0 to 25, either as a fresh coloring
 * or as playback of a finished one. downloadVoiceWithProgress checks the index and config,
 * initializes the config singletons, shows a progress dialog and asks VoiceLoader for the animal's
 * voice pack. When the load reports done, successful or not, a main-thread post runs attemptOpen
 * after 450 ms. A DownloadSession, returned to the caller as the DownloadHandle, owns the dialog,
 * the loader and the started/cancelled flags. Cancelling, or the Activity finishing, turns any
 * later callback into a teardown instead of a launch.
 */
package com.renriren.story.letter;

import android.content.Intent;

import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.voice.DanceVoiceDownloadDialog;
import com.renriren.dance.voice.VoiceLoader;
import com.renriren.melrevex.MelreVexMainActivity;

import app.coloring.ColoringWork;
import app.coloring.ColoringWorkStore;

/**
 * Shared workflow for opening the paint coloring screen for one animal.
 */
public final class LetterTraceLauncher {

    /**
     * onSuccess runs just before the launch is attempted, so a failed launch can follow it with
     * onFailure. onFailure alone covers a bad index, a config that will not load and an exception
     * during setup.
     */
    public interface DownloadListener {
        void onSuccess();
        void onFailure();
    }

    private LetterTraceLauncher() {
    }

    public interface DownloadHandle {
        /** Cancels pending callbacks, the voice download and the progress dialog. */
        void cancel();
    }

    /**
     * Returns a valid completed artwork for the requested animal, or null when
     * none exists.
     */
    public static ColoringWork findExistingWork(android.app.Activity activity, int animalIndex) {
        // Indexes outside 0 to 25 are rejected before any config is loaded.
        if (animalIndex < 0 || animalIndex >= 26) return null;
        if (!AnimalConfig.loadConfig(activity, animalIndex)) return null;
        AnimalConfig.AnimalInfo animal = AnimalConfig.getAnimal(animalIndex);
        // Any Throwable from the mode switch or the store lookup is swallowed and yields null, so
        // callers fall back to create mode.
        try {
            DanceAppMode.useMelreVex();
            ColoringWork work = ColoringWorkStore.findCompletedWork(
                    activity, animal.animalType, animal.animalKey);
            // Only a finished work with at least one step color counts. For example, a work at
            // progress 0.9 or with an empty stepColors list returns null.
            if (work != null
                    && work.progress >= 1.0f
                    && work.stepColors != null
                    && !work.stepColors.isEmpty()) {
                return work;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Every singleton receives the application context rather than the Activity. ensureLoaded runs
     * after all the init calls. Exceptions propagate to the try block in
     * downloadVoiceWithProgress.
     */
    private static void preloadConfigs(android.app.Activity activity) {
        DanceAppMode.useMelreVex();
        AnimalConfigRepository.init(activity.getApplicationContext());
        AnimalTemplateFactory.init(activity.getApplicationContext());
        ConfigPartAnimator.init(activity.getApplicationContext());
        ConfigFaceDrawer.init(activity.getApplicationContext());
        DanceSpecFactory.init(activity.getApplicationContext());
        AnimalVoiceConfig.init(activity.getApplicationContext());
        AnimalConfigRepository.ensureLoaded();
    }

    /**
     * Returns false only when the config fails to load. A missing work is not an error here; it
     * just selects create mode.
     */
    private static boolean openPaintActivity(android.app.Activity activity, int animalIndex, int entryMode) {
        if (!AnimalConfig.loadConfig(activity, animalIndex)) return false;
        AnimalConfig.AnimalInfo animal = AnimalConfig.getAnimal(animalIndex);
        ColoringWork existingWork = findExistingWork(activity, animalIndex);

        Intent intent = new Intent(activity, MelreVexMainActivity.class);
        intent.putExtra("extra_animal_type", animal.animalType);
        intent.putExtra("extra_play_mode", "coloring");
        // MODE_CREATE always starts a forced new coloring. MODE_AUTO and MODE_RESUME both watch
        // the finished work when one exists and fall back to create when it does not. For example,
        // MODE_RESUME with no completed work still opens in create mode.
        if (entryMode == MODE_CREATE || existingWork == null) {
            intent.putExtra("extra_mode", "create");
            intent.putExtra("extra_force_new_coloring", true);
        } else {
            intent.putExtra("extra_mode", "watch");
            intent.putExtra("extra_work_id", existingWork.id);
        }
        // The result reaches the calling Activity's onActivityResult under REQUEST_PAINT.
        activity.startActivityForResult(intent, REQUEST_PAINT);
        return true;
    }

    /**
     * openPaintActivity only tests for MODE_CREATE, so MODE_AUTO and MODE_RESUME currently lead to
     * the same screen choice.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_CREATE = 1;
    public static final int MODE_RESUME = 2;
    public static final int REQUEST_PAINT = 4102;

    /**
     * Shows a progress dialog while the animal's voice pack downloads, then
     * opens the paint Activity. The listener's onSuccess runs right before the
     * Activity is launched, also when the download failed.
     */
    public static DownloadHandle downloadVoiceWithProgress(
            android.app.Activity activity, int animalIndex, int entryMode, DownloadListener listener) {
        // A new Handler is made per call, so the session's removeCallbacksAndMessages(null) can
        // only drop this session's delayed open.
        final android.os.Handler mainHandler =
                new android.os.Handler(android.os.Looper.getMainLooper());
        final DownloadSession session = new DownloadSession(
                activity, animalIndex, entryMode, mainHandler, listener);
        // This failure is reported synchronously, on the caller's thread, before any dialog
        // exists.
        if (animalIndex < 0 || animalIndex >= 26
                || !AnimalConfig.loadConfig(activity, animalIndex)) {
            session.failOnce();
            return session;
        }
        AnimalConfig.AnimalInfo animal = AnimalConfig.getAnimal(animalIndex);

        try {
            // An exception from preloading, dialog creation, show or starting loadPack lands in
            // failOnce. failOnce also dismisses a dialog that was already shown.
            preloadConfigs(activity);
            session.progressDialog = new DanceVoiceDownloadDialog(activity);
            session.voiceDownloader = new VoiceLoader(activity);
            session.progressDialog.show();
            session.voiceDownloader.loadPack(animal.animalKey, new VoiceLoader.VoiceLoadCallback() {
                @Override public void onProgress(int downloaded, int total) {
                    // Progress that arrives after cancel, or while the Activity is finishing or
                    // destroyed, is dropped.
                    if (!session.isActive()) return;
                    if (session.progressDialog != null) {
                        session.progressDialog.updateProgress(downloaded, total);
                    }
                }

                @Override public void onDone(boolean ok) {
                    // A completion that arrives after the session became inactive just releases
                    // the dialog and loader. cancel is harmless to repeat because it nulls what it
                    // released.
                    if (!session.isActive()) {
                        session.cancel();
                        return;
                    }
                    if (session.progressDialog != null) {
                        // A failed download still proceeds to the paint screen; only the dialog's
                        // final state differs.
                        if (ok) {
                            session.progressDialog.markSuccess();
                        } else {
                            session.progressDialog.markFailedButContinue();
                        }
                    }
                    // Opening after a 450 ms pause; because the post goes through mainHandler, a
                    // cancel within that window removes it.
                    mainHandler.postDelayed(session::attemptOpen, 450);
                }
            });
        } catch (Exception e) {
            session.failOnce();
        }
        return session;
    }

    /**
     * Tracks one voice download through to launch. started blocks failOnce once an open or a
     * failure is under way. cancelled is set by cancel and never cleared.
     */
    private static final class DownloadSession implements DownloadHandle {
        private final android.app.Activity activity;
        private final int animalIndex;
        private final int entryMode;
        private final android.os.Handler mainHandler;
        private final DownloadListener listener;
        private DanceVoiceDownloadDialog progressDialog;
        private VoiceLoader voiceDownloader;
        private boolean started;
        private boolean cancelled;

        DownloadSession(android.app.Activity activity,
                        int animalIndex,
                        int entryMode,
                        android.os.Handler mainHandler,
                        DownloadListener listener) {
            this.activity = activity;
            this.animalIndex = animalIndex;
            this.entryMode = entryMode;
            this.mainHandler = mainHandler;
            this.listener = listener;
        }

        /**
         * Idempotent teardown: it sets the flag, drops pending posts, stops the loader and closes
         * the dialog. The fields are nulled so a second call does no work.
         */
        @Override
        public void cancel() {
            cancelled = true;
            mainHandler.removeCallbacksAndMessages(null);
            if (voiceDownloader != null) {
                voiceDownloader.cancel();
                voiceDownloader = null;
            }
            if (progressDialog != null) {
                try {
                    // Errors from isShowing or dismiss are swallowed so the reference is still
                    // cleared.
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                progressDialog = null;
            }
        }

        boolean isActive() {
            return !cancelled && !activity.isFinishing() && !activity.isDestroyed();
        }

        /**
         * started is set before the listener runs, so a failOnce reached during onSuccess does
         * nothing. It is reset afterwards only when the launch fails, so failOnce can then report.
         */
        void attemptOpen() {
            if (!isActive()) {
                cancel();
                return;
            }
            try {
                started = true;
                if (listener != null) listener.onSuccess();
                // openPaintActivity reloads the config; a false result resets started so failOnce
                // can still report the failure.
                if (!openPaintActivity(activity, animalIndex, entryMode)) {
                    started = false;
                    failOnce();
                    return;
                }
                // After a successful launch, cancel dismisses the dialog and releases the loader.
                cancel();
            } catch (Exception layoutError) {
                started = false;
                if (!cancelled && listener != null) listener.onFailure();
                cancel();
            }
        }

        /**
         * It reports at most once and not after cancel. It tears down before notifying, so the
         * dialog is gone when onFailure runs.
         */
        void failOnce() {
            if (!started && !cancelled) {
                started = true;
                cancel();
                if (listener != null) listener.onFailure();
            }
        }
    }

    /**
     * Same flow in MODE_AUTO, which watches a finished work when one exists.
     */
    public static DownloadHandle downloadVoice(android.app.Activity activity,
                                               int animalIndex,
                                               DownloadListener listener) {
        return downloadVoiceWithProgress(activity, animalIndex, MODE_AUTO, listener);
    }
}
