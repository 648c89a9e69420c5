/*
 * Draws an animated open book with a bobbing figure and a pulsing sparkle in a fixed 140x142
 * design space scaled to fit the view. Animation time persists across start and stop:
 * startAnimation records a start time, stopAnimation folds the elapsed time into accumulatedMs,
 * and onDraw adds live elapsed time while running. One self-rescheduling runnable invalidates
 * every 50 ms while canAnimate holds, and frameScheduled keeps at most one post pending. Attach,
 * detach, visibility and viewport changes cancel or restart that loop.
 */
package com.renriren.story.parent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** Animated open-book icon; frames are posted only while running and visible. */
public final class HomeStoryGrowthIconView extends ImageView {
    private static final long FRAME_DELAY_MS = 50L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final SceneIllustrator sprite = new SceneIllustrator();
    private long startedAtMs;
    /**
     * Milliseconds from earlier runs, so a restarted animation resumes where it stopped instead of
     * jumping back to zero.
     */
    private long accumulatedMs;
    private boolean running;
    private boolean frameScheduled;
    /**
     * Starts true so frames can run before any caller reports viewport visibility.
     */
    private boolean viewportVisible = true;

    public HomeStoryGrowthIconView(Context context) { this(context, null); }
    public HomeStoryGrowthIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps accessibility services from focusing or announcing this view.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private final Runnable frameTicker = new Runnable() {
        @Override public void run() {
            // Cleared first so the scheduleFrame call below is allowed to post again.
            frameScheduled = false;
            if (canAnimate()) {
                invalidate();
                scheduleFrame();
            }
        }
    };

    private void cancelFrame() {
        removeCallbacks(frameTicker);
        frameScheduled = false;
    }

    private void scheduleFrame() {
        // Returns early if a frame is already pending or animation is blocked, so repeated calls
        // never stack duplicate callbacks.
        if (frameScheduled || !canAnimate()) return;
        frameScheduled = true;
        postDelayed(frameTicker, FRAME_DELAY_MS);
    }

    private boolean canAnimate() {
        return running && viewportVisible && isAttachedToWindow()
                && getWindowVisibility() == VISIBLE
                && getVisibility() == VISIBLE;
    }

    public void startAnimation() {
        // The start time is set only on the transition into running, so repeated calls do not
        // reset elapsed time.
        if (!running) { running = true; startedAtMs = SystemClock.uptimeMillis(); }
        invalidate();
        scheduleFrame();
    }
    public void stopAnimation() {
        if (running) {
            // max guards against a negative interval being added to the accumulated total.
            accumulatedMs += Math.max(0L, SystemClock.uptimeMillis() - startedAtMs);
            running = false;
        }
        cancelFrame();
    }
    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); scheduleFrame(); }
    /**
     * The pending frame is removed before detaching so no callback remains queued on a detached
     * view.
     */
    @Override protected void onDetachedFromWindow() { cancelFrame(); super.onDetachedFromWindow(); }

    @Override protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // Time in seconds, e.g. 2000 ms accumulated plus 500 ms of the current run gives t = 2.5.
        final float t = (accumulatedMs
                + (running ? Math.max(0L, SystemClock.uptimeMillis() - startedAtMs) : 0L)) / 1000f;
        c.save();
        // Uniform scale that fits 140x142 inside the view, with the translate centering it; e.g. a
        // 280x142 view gets size 1 and a 70 px left offset.
        final float size = Math.min(getWidth() / 140f, getHeight() / 142f);
        c.translate((getWidth() - 140f * size) * 0.5f, (getHeight() - 142f * size) * 0.5f);
        c.scale(size, size);
        // read swings between 0 and 1, and flip maps it to -9.5..9.5 design units of sideways
        // sway.
        final float read = 0.5f + 0.5f * (float) Math.sin(t * 0.83f);
        final float flip = (read - 0.5f) * 19f;
        paint.setShader(null); paint.setStyle(Paint.Style.FILL);
        // Soft translucent backdrop circle.
        paint.setColor(0x31ffffff);
        c.drawCircle(74f, 75f, 61f, paint);
        // Ground shadow under the book.
        paint.setColor(0x44f0bd7b);
        c.drawOval(14f, 121f, 132f, 137f, paint);
        // Two open warm pages with a soft spine.
        path.reset();
        path.moveTo(14f, 83f); path.quadTo(43f, 75f, 71f, 91f); path.quadTo(102f, 74f, 128f, 83f);
        path.lineTo(126f, 126f); path.quadTo(98f, 116f, 71f, 131f); path.quadTo(44f, 117f, 14f, 126f); path.close();
        paint.setColor(0xffd39e70); c.drawPath(path, paint);
        path.reset(); path.moveTo(17f, 81f); path.quadTo(46f, 74f, 71f, 90f); path.lineTo(71f, 124f);
        path.quadTo(45f, 110f, 17f, 121f); path.close(); paint.setColor(0xfffffef0); c.drawPath(path, paint);
        path.reset(); path.moveTo(71f, 90f); path.quadTo(98f, 74f, 125f, 81f); path.lineTo(125f, 121f);
        path.quadTo(100f, 111f, 71f, 124f); path.close(); paint.setColor(0xfffff1d5); c.drawPath(path, paint);
        paint.setColor(0xffcca36e); paint.setStrokeWidth(1.3f); c.drawLine(71f, 90f, 71f, 126f, paint);
        paint.setColor(0xffadd8b9); c.drawRoundRect(22f, 98f, 56f, 101f, 2f, 2f, paint); c.drawRoundRect(83f, 98f, 117f, 101f, 2f, 2f, paint);
        // Bobbing figure above the book, swaying side to side.
        final float sprY = 69f + (float) Math.sin(t * 5.1f) * 1.5f;
        // The figure's x follows flip, and the boolean is true during the half of each cycle where
        // read is below 0.5.
        sprite.drawScene(c, 69f + flip, sprY, 0.205f, read < 0.5f, t);
        // Pulsing sparkle.
        final float halo = 0.6f + 0.4f * (float) Math.sin(t * 2.2f);
        paint.setColor(0xffffd17a); c.save(); c.translate(124f, 28f); c.scale(0.87f + 0.12f * halo, 0.87f + 0.12f * halo);
        c.drawCircle(0f, 0f, 4f, paint); paint.setStrokeWidth(1.6f); paint.setStyle(Paint.Style.STROKE);
        c.drawLine(-8f, 0f, 8f, 0f, paint); c.drawLine(0f, -8f, 0f, 8f, paint); c.restore();
        paint.setStyle(Paint.Style.FILL); paint.setColor(0xffd09ab9); c.drawCircle(16f, 42f, 2.3f + halo, paint);
        // Matches the save before the fit transform, leaving the canvas as it was given.
        c.restore();
    }

    @Override protected void onVisibilityChanged(android.view.View changed, int visibility) {
        super.onVisibilityChanged(changed, visibility);
        // Becoming visible restarts the frame loop; any other visibility cancels the pending
        // frame.
        if (visibility == VISIBLE) scheduleFrame(); else cancelFrame();
    }

    public void setViewportVisible(boolean visible) {
        // Returns early on no change, avoiding a redundant invalidate and reschedule.
        if (viewportVisible == visible) return;
        viewportVisible = visible;
        if (visible) { invalidate(); scheduleFrame(); } else cancelFrame();
    }
}
