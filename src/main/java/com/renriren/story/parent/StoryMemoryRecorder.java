/*
 * Captures snapshots of a drawing canvas at story moments picked by the timeline, then writes them
 * through a memory store on one shared low-priority IO thread. capture draws on the caller's
 * thread into a 720-pixel-wide bitmap and hands that bitmap to the IO thread, which writes and
 * recycles it. A generation counter, bumped by reset, makes any write or rollback queued before a
 * reset do nothing. Two key sets ensure each moment gets at most an early shot plus one complete
 * replacement.
 */
package com.renriren.story.parent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renriren.story.StoryEndingCelebration;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StoryMemoryRecorder {
    private static final String logTag = "StoryMemoryRecorder";
    private static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor(StoryMemoryRecorder::newThread);
    private final StoryScript timeline;
    /**
     * Blocks re-entry while a capture is drawing.
     */
    private boolean busy;

    private final MemoryStore store;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Moments with a shot in progress or already taken since the last reset.
     */
    private final Set<String> capturingKeys = new HashSet<>();
    /**
     * Moments whose complete shot has been taken. Each moment is replaced at most once.
     */
    private final Set<String> completedKeys = new HashSet<>();
    /**
     * Volatile because the IO thread compares it with the value captured when the bitmap was
     * queued.
     */
    private volatile int generation;

    public StoryMemoryRecorder(Context context, StoryScript timeline) {
        this.timeline = timeline;
        store = new MemoryStore(context, timeline);
        // Queued at construction, so on the single IO thread it runs ahead of every write this
        // recorder queues later.
        ioExecutor.execute(store::recoverInterrupted);
    }

    public void reset() {
        // Bumping the generation makes every shot already queued skip its write and its rollback.
        generation++;
        capturingKeys.clear();
        completedKeys.clear();
        // Runs behind any queued writes, which by then skip themselves.
        ioExecutor.execute(store::resetPending);
    }

    private void clearInFlight(int capturedGeneration, boolean replacing, StoryScript.StoryMoment moment) {
        // A reset has already cleared the sets, so a late rollback must not touch the new round.
        if (generation != capturedGeneration) return;
        // Removes the same marker capture used for this attempt, so the moment can be shot again.
        if (replacing) completedKeys.remove(moment.momentId); else capturingKeys.remove(moment.momentId);
    }

    private void saveBitmap(int capturedGeneration, StoryScript.StoryMoment moment, Bitmap bitmap, boolean replacing) {
        try {
            // When the write reports false, the marker is rolled back on the main thread through
            // clearInFlight.
            if (capturedGeneration == generation && !store.writeShot(moment.momentId, bitmap, replacing)) {
                mainHandler.post(() -> clearInFlight(capturedGeneration, replacing, moment));
            }
        } finally {
            // The bitmap is recycled whether the write ran, was skipped or threw.
            bitmap.recycle();
        }
    }

    private static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "StoryMemoryIO");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    public void capture(String caption, float timeProgress, int actionCount, boolean celebrating, float canvasWidth, float canvasHeight, CanvasPainter painter) {
        StoryScript.StoryMoment moment = timeline.findMatchingMoment(caption, timeProgress, actionCount, celebrating);
        if (moment == null || busy || canvasWidth < 1 || canvasHeight < 1) return;
        boolean isEnding = "ending".equals(moment.momentId);
        StoryEndingCelebration ending = null;
        // The ending is shot only while its celebration instance exists and its figure is visible.
        if (isEnding) {
            ending = StoryEndingCelebration.findInstance(timeline.storyId);
            if (ending == null || !ending.isFigureVisible()) return;
        }
        // A shot counts as complete once progress reaches both the moment's minimum and 2.3. The
        // ending never counts as complete.
        boolean isComplete = !isEnding && timeProgress >= Math.max(2.3f, moment.minProgress);
        boolean hasExisting = capturingKeys.contains(moment.momentId) || store.hasShot(moment.momentId);
        // A moment first seen complete is shot once. One first seen early is shot once early and
        // replaced once when complete. The ending is shot once.
        if (hasExisting && (isEnding || !isComplete || completedKeys.contains(moment.momentId))) return;
        boolean replacing = hasExisting && isComplete;
        if (isComplete) completedKeys.add(moment.momentId);
        busy = true;
        capturingKeys.add(moment.momentId);
        Bitmap bitmap = null;
        try {
            int width = 720;
            // Example: a 1080 by 1920 canvas gives 720 by 1280. The height is clamped to the range
            // 1 to 2200.
            int height = Math.max(1, Math.min(2200, Math.round(width * canvasHeight / canvasWidth)));
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            // A uniform scale of 720 divided by canvasWidth maps canvas coordinates onto the
            // bitmap, 0.667 in the example.
            canvas.scale(width / canvasWidth, width / canvasWidth);
            painter.draw(canvas);
            if (ending != null) ending.drawIfVisible(canvas, canvasWidth, canvasHeight);
            int capturedGeneration = generation;
            Bitmap captured = bitmap;
            ioExecutor.execute(() -> saveBitmap(capturedGeneration, moment, captured, replacing));
            // The IO thread now owns the bitmap and recycles it.
            bitmap = null;
        } catch (Exception | OutOfMemoryError error) {
            Log.w(logTag, "Could not capture " + moment.momentId, error);
            // Rolls back the marker for this attempt so a later frame can retry.
            if (replacing) completedKeys.remove(moment.momentId); else capturingKeys.remove(moment.momentId);
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            // Cleared in finally so a failed capture cannot block later ones.
            busy = false;
        }
    }

    /**
     * Draws the current scene onto the snapshot canvas, which is already scaled to the bitmap
     * width.
     */
    public interface CanvasPainter {
        void draw(Canvas canvas);
    }
}
