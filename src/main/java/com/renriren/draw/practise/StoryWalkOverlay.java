/*
 * Runs a letter-matching exercise: a panel of slots for the letters of a word and, below it, a
 * field of bobbing letter bubbles holding the word's letters shuffled together with two or three
 * random decoys. setWord resets all state and picks a seed; layoutBubbles then places the slots in
 * rows broken at word starts and packs the bubbles with that seed; onDraw paints only from the
 * positions it stored. A tap that hits the bubble carrying the next needed letter flies it into
 * its slot and pulses that slot. A wrong tap shakes the bubble and vibrates, and the second wrong
 * tap for a word ends the round. matchedCount, mistakeCount, busy and finished are shared by the
 * touch handler and the animator callbacks, a generation counter makes callbacks from an older
 * word or a detached view do nothing, and outcomes go out through the Listener.
 */
package com.renriren.draw.practise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Holds one word round at a time; every bubble and slot position is computed in layoutBubbles, and
 * the draw methods only read it.
 */
final class StoryWalkOverlay extends View {
    /**
     * onHit and onMistake fire directly from the tap; onProgress fires when a flight lands, with
     * the new matched count and the letter total; onWordFinished fires after the last slot fills;
     * onRepeatedMistake fires when the shake of the limit-reaching wrong tap ends.
     */
    interface Listener {
        void onHit();
        void onMistake();
        void onRepeatedMistake();
        void onProgress(int matched, int total);
        void onWordFinished();
    }

    /**
     * Colour state of a bubble: idle uses the per-letter pastel, hit is green, and wrong stays red
     * until the next successful landing resets it to idle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_HIT = 1;
    private static final int STATE_WRONG = 2;
    /**
     * mistakeCount is only reset in setWord, so wrong taps are counted across the whole word, not
     * between hits.
     */
    static final int WRONG_LIMIT = 2;

    /**
     * Mutable per-letter state: posX/posY is the packed resting place and phase offsets its
     * bobbing; tapped removes it from hit testing; flying, settled and shaking choose how it is
     * drawn; startX/Y, targetX/Y and progress describe the flight, and offset is the horizontal
     * shake displacement.
     */
    private static final class Bubble {
        char letter;
        float posX;
        float posY;
        float phase;
        int state = STATE_IDLE;
        boolean tapped;
        boolean flying;
        boolean settled;
        boolean shaking;
        /**
         * Index of the slot it flew to, or -1; layoutBubbles uses it to move the target when the
         * slots move.
         */
        int slot = -1;
        float startX;
        float startY;
        float targetX;
        float targetY;
        float progress;
        float offset;
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangles reused by the draw methods; drawTray and drawSlots both overwrite
     * trayBounds, so each sets it before use.
     */
    private final RectF trayBounds = new RectF();
    private final RectF glowBounds = new RectF();
    private final List<Bubble> bubbles = new ArrayList<>();
    /**
     * One generator for decoy letters, the shuffle, bubble phases and the per-word seed.
     */
    private final Random random = new Random();
    /**
     * Set once from smallestScreenWidthDp of at least 600; most size rules below have a separate
     * tablet branch.
     */
    private final boolean isTablet;

    private String word = "";
    private float[] slotX = new float[0];
    private float[] slotY = new float[0];
    /**
     * gaps[i] is true when letter i of the letters-only word starts a new word; layout adds space
     * there and prefers to break rows there.
     */
    private boolean[] gaps = new boolean[0];
    /**
     * Radius that bubbles shrink to when they land, derived from the slot cell size in
     * layoutBubbles.
     */
    private float slotRadius;
    private int matchedCount;
    private int mistakeCount;
    private boolean finished;
    /**
     * Shared radius of every free bubble, set by packBubbles or gridBubbles, and also the hit-test
     * radius.
     */
    private float bubbleRadius;
    /**
     * Vertical extent of the slot panel in pixels; the bubble field begins a little below
     * trayBottom.
     */
    private float trayTop;
    private float trayBottom;

    /**
     * Angle from 0 to 2π driving the vertical bob of free bubbles.
     */
    private float spinPhase;
    private ValueAnimator spinAnimator;
    private ValueAnimator flyAnimator;
    private ValueAnimator shakeAnimator;

    private ValueAnimator pulseAnimator;
    private float pulseProgress;
    /**
     * Slot currently pulsing, or -1 when none.
     */
    private int pulseIndex = -1;

    /**
     * Chosen once per word, so every re-layout of that word, after a size change or
     * setMaxTextSize, draws the same random sequence.
     */
    private long seed;
    /**
     * True while a flight or a shake runs; taps are ignored meanwhile.
     */
    private boolean busy;
    /**
     * Incremented by setWord and onDetachedFromWindow; animator callbacks compare it with the
     * value captured when they started and do nothing on a mismatch.
     */
    private int generation;
    private Listener listener;
    /**
     * Text size in sp units from setMaxTextSize, or -1 when unset.
     */
    private float textSizeOverride = -1f;

    StoryWalkOverlay(Context context) {
        super(context);
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setClickable(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * Converts dp to pixels with the display density; sp below uses scaledDensity, so it also
     * follows the user's font scale.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    void setListener(Listener value) {
        listener = value;
    }

    /**
     * The generation bump comes first, so cancelling the running animators, whose end callbacks
     * fire during cancel, cannot touch the new word's state.
     */
    void setWord(String value) {
        generation += 1;
        if (flyAnimator != null) { flyAnimator.cancel(); flyAnimator = null; }
        if (shakeAnimator != null) { shakeAnimator.cancel(); shakeAnimator = null; }
        cancelPulse();
        // Only ASCII letters are kept, so "ice cream!" becomes "icecream", and gapFlags marks
        // index 3 as a word start.
        word = lettersOnly(value);
        gaps = gapFlags(value, word.length());
        seed = random.nextLong();
        matchedCount = 0;
        mistakeCount = 0;
        finished = false;
        busy = false;
        bubbles.clear();
        slotX = new float[word.length()];
        slotY = new float[word.length()];

        List<Character> letters = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) letters.add(word.charAt(i));

        // length/3 clamped to 2..3: a 4-letter word gets 2 decoys, a 9-letter word 3, and a
        // 30-letter word still 3.
        int extra = Math.min(3, Math.max(2, word.length() / 3));
        for (int i = 0; i < extra; i++) {
            char c = "abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(26));
            // A decoy is uppercased when a randomly picked letter of the word is uppercase. Decoys
            // come from the whole alphabet and can equal a letter of the word; matching compares
            // characters only, so such a decoy also counts as a hit.
            if (!word.isEmpty() && Character.isUpperCase(word.charAt(random.nextInt(word.length())))) {
                c = Character.toUpperCase(c);
            }
            letters.add(c);
        }
        // The shuffled order is also the placement order in packBubbles and the drawing order, and
        // hit testing searches it in reverse.
        Collections.shuffle(letters, random);

        for (Character letter : letters) {
            Bubble bubble = new Bubble();
            bubble.letter = letter;
            // A random phase in [0, 2π) keeps the bubbles bobbing out of step.
            bubble.phase = random.nextFloat() * 6.28318f;
            bubbles.add(bubble);
        }

        // Before the first layout the size is zero; onSizeChanged lays the bubbles out once the
        // size is known.
        if (getWidth() > 0 && getHeight() > 0) layoutBubbles(getWidth(), getHeight());
        invalidate();
        // Restarts the bob animation, which onDetachedFromWindow stops.
        startSpin();
    }

    /**
     * Positive values are stored with a floor of 10, and zero or negative clears the override;
     * resolvedTextSize later multiplies the stored value by scaledDensity. The re-layout reuses
     * the word's seed.
     */
    public void setMaxTextSize(float px) {
        textSizeOverride = px > 0f ? Math.max(10f, px) : -1f;
        if (getWidth() > 0 && getHeight() > 0 && !word.isEmpty()) layoutBubbles(getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change recomputes slots and bubble positions; landed bubbles follow because
        // layoutBubbles refreshes their targets at its end.
        layoutBubbles(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setWord has supplied a word with at least one letter.
        if (bubbles.isEmpty() || word.isEmpty()) return;
        // The order sets stacking: bubble-field background, then the slot panel, then bubbles in
        // list order, so later bubbles paint over earlier ones.
        drawTray(canvas);
        drawSlots(canvas);
        for (Bubble bubble : bubbles) drawBubble(canvas, bubble);

    }


    /**
     * Paints the rounded background of the bubble field, from 4dp below the slot panel down to the
     * view's bottom edge.
     */
    private void drawTray(Canvas canvas) {
        trayBounds.set(dp(3), trayBottom + dp(4), getWidth() - dp(3), getHeight() - dp(1));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x18A7D9F2);
        canvas.drawRoundRect(trayBounds, dp(25), dp(25), fillPaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1));
        strokePaint.setColor(0x3375B9D9);
        canvas.drawRoundRect(trayBounds, dp(25), dp(25), strokePaint);
    }

    private void drawBubble(Canvas canvas, Bubble bubble) {
        float x = bubbleX(bubble);
        float y = bubbleY(bubble);
        float radius = bubbleRadiusFor(bubble);

        // A landed bubble is drawn as a bare letter at its slot centre, with no circle.
        if (bubble.settled) { drawFlyingLetter(canvas, bubble.letter, x, y, radius); return; }

        // A hit shows green while it flies, a wrong tap red; otherwise the fill is a pastel chosen
        // by the letter's code.
        int fill = bubble.state == STATE_HIT ? 0xFFBDF3D2 : bubble.state == STATE_WRONG ? 0xFFFF6477 : paletteColor(bubble.letter);
        int stroke = bubble.state == STATE_HIT ? 0xFF43BA76 : bubble.state == STATE_WRONG ? 0xFFD51F3D : 0x80FFFFFF;

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fill);
        // The shadow is set only for this circle and cleared right after, because fillPaint is
        // shared with the highlight and other shapes.
        if (!bubble.settled) fillPaint.setShadowLayer(dp(4), 0, dp(3), 0x352D5273);
        canvas.drawCircle(x, y, radius, fillPaint);
        fillPaint.clearShadowLayer();

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(bubble.state == STATE_WRONG ? (isTablet ? 4.4f : 3.5f) : (isTablet ? 2.6f : 2f)));
        strokePaint.setColor(stroke);
        canvas.drawCircle(x, y, radius, strokePaint);

        // An extra red ring 5dp outside the circle marks the bubble while its shake runs.
        if (bubble.shaking) {
            strokePaint.setStrokeWidth(dp(2));
            strokePaint.setColor(0x88FF2848);
            canvas.drawCircle(x, y, radius + dp(5), strokePaint);
        }

        // A small translucent circle up and left of centre serves as a highlight.
        fillPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(x - radius * 0.28f, y - radius * 0.30f, radius * 0.20f, fillPaint);

        textPaint.setTextSize(bubbleTextSize(radius));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(bubble.state == STATE_WRONG ? Color.WHITE : 0xFF4E405F);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so shifting the baseline by half of (ascent + descent) centres the
        // glyph vertically on y.
        canvas.drawText(String.valueOf(bubble.letter), x, y - (metrics.ascent + metrics.descent) * 0.5f, textPaint);

    }

    /**
     * Radius times a factor, clamped to an sp range; for example a phone with scaledDensity 2 and
     * a 40px radius gives 41.2px, which lies inside [40, 68] and is kept.
     */
    private float bubbleTextSize(float radius) {
        int length = word == null ? 0 : word.length();
        float factor = isTablet
                ? (length <= 3 ? 1.30f : length <= 6 ? 1.20f : 1.12f)
                : 1.03f;
        float min = sp(isTablet ? (length <= 3 ? 38f : 30f) : 20f);
        float max = sp(isTablet ? (length <= 3 ? 66f : 54f) : 34f);
        return clamp(radius * factor, min, max);
    }


    /**
     * Per-length values that layoutBubbles uses, on tablets only, as a dp cap on slotRadius;
     * shorter words allow larger slots.
     */
    private float bubbleTextSizeBase() {
        int length = word == null ? 0 : word.length();
        if (length <= 2) return 60f;
        if (length == 3) return 56f;
        if (length == 4) return 52f;
        if (length <= 6) return 47f;
        if (length <= 8) return 43f;
        if (length <= 12) return 38f;
        return 34f;
    }

    /**
     * Tablet-only dp cap on a slot cell's width, larger for shorter words.
     */
    private float slotWidth() {
        int length = word == null ? 0 : word.length();
        if (length <= 2) return 170f;
        if (length == 3) return 150f;
        if (length == 4) return 132f;
        if (length <= 6) return 112f;
        if (length <= 8) return 98f;
        if (length <= 10) return 88f;
        if (length <= 12) return 80f;
        return 72f;
    }
    /**
     * Tablet-only dp row height for slots; layoutBubbles uses it both as the preferred and as the
     * largest cell height.
     */
    private float slotSpacing() {
        int length = word == null ? 0 : word.length();
        if (length <= 2) return 132f;
        if (length == 3) return 124f;
        if (length == 4) return 114f;
        if (length <= 6) return 104f;
        if (length <= 8) return 94f;
        if (length <= 12) return 84f;
        return 76f;
    }
    /**
     * scaled caps the result and min only raises it below that cap: the result is resolvedTextSize
     * clamped to [min, scaled], or scaled when min exceeds it. A phone with scaledDensity 2 and
     * radius 20px gives scaled 36.4 and min 32, so a resolved size of 48 yields 36.4 and one of 28
     * yields 32.
     */
    private float letterSize(float radius) {
        float available = resolvedTextSize();
        float scaled = radius * (isTablet ? 1.88f : 1.82f);
        int length = word == null ? 0 : word.length();
        float min = isTablet
                ? (length <= 2 ? sp(58f) : length == 3 ? sp(54f) : length <= 4 ? sp(48f) : sp(26f))
                : sp(16f);
        return Math.min(scaled, Math.max(min, Math.min(available, scaled)));
    }

    /**
     * On tablets the override can only enlarge the length-based base size; on phones it replaces
     * it. The result is in pixels.
     */
    private float resolvedTextSize() {
        float value = baseTextSize();
        if (textSizeOverride > 0f) value = isTablet ? Math.max(textSizeOverride, value) : textSizeOverride;
        return sp(value);
    }

    /**
     * Slots per row: how many 30dp cells fit after a 12dp margin, clamped to 4..10 and then to the
     * word length. For 1080px at density 3, (1080 - 36) / 90 = 11, clamped to 10, then to 7 for a
     * seven-letter word; a non-positive density counts as 1.
     */
    static int columnCount(int wordLength, int viewWidth, float density) {
        if (wordLength <= 0) return 1;
        float safeDensity = density <= 0 ? 1f : density;
        int byWidth = (int) ((viewWidth - 12f * safeDensity) / (30f * safeDensity));
        return Math.max(1, Math.min(wordLength, Math.min(10, Math.max(4, byWidth))));
    }

    /**
     * Like dp, but with scaledDensity, so text sizes follow the font scale.
     */
    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Draws a landed letter in green with a faint light shadow, sized by letterSize from the slot
     * radius; the shadow is cleared so later text draws are unaffected.
     */
    private void drawFlyingLetter(Canvas canvas, char letter, float centerX, float centerY, float radius) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(letterSize(radius));
        textPaint.setColor(0xFF367757);
        textPaint.setShadowLayer(dp(0.45f), 0, dp(0.7f), 0x4AFFFFFF);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(letter), centerX, centerY - (metrics.ascent + metrics.descent) * 0.5f, textPaint);
        textPaint.clearShadowLayer();
    }

    /**
     * Paints the slot panel, then a rounded box per letter centred on its slot; matched slots get
     * a green outline, unmatched ones a faint centre dot.
     */
    private void drawSlots(Canvas canvas) {
        trayBounds.set(dp(3), trayTop, getWidth() - dp(3), trayBottom);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x99E8F7FF);
        canvas.drawRoundRect(trayBounds, dp(18), dp(18), fillPaint);
        for (int i = 0; i < word.length(); i++) {
            // Half-width and half-height of a box: slotRadius plus 2dp, but at least 10dp wide and
            // 13dp tall.
            float targetBubbleWidth = Math.max(dp(10), slotRadius + dp(2));
            float targetBubbleHeight = Math.max(dp(13), slotRadius + dp(2));
            trayBounds.set(slotX[i] - targetBubbleWidth, slotY[i] - targetBubbleHeight, slotX[i] + targetBubbleWidth, slotY[i] + targetBubbleHeight);
            // The glow is drawn before the box, so only the part extending past the box stays
            // visible.
            drawPulse(canvas, i, trayBounds);
            fillPaint.setColor(0xBFFFFFFF);
            canvas.drawRoundRect(trayBounds, dp(10), dp(10), fillPaint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(dp(isTablet ? 2 : 1.5f));
            strokePaint.setColor(i < matchedCount ? 0xFF5BC286 : 0x6674A9C9);
            canvas.drawRoundRect(trayBounds, dp(10), dp(10), strokePaint);
            if (i >= matchedCount) {
                fillPaint.setColor(0x55769CB4);
                canvas.drawCircle(slotX[i], slotY[i], dp(2), fillPaint);
            }
        }
    }

    /** Draws the short highlight around a newly filled slot. */
    private void drawPulse(Canvas canvas, int index, RectF slot) {
        // Draws only for the pulsing slot and only strictly inside the run.
        if (index != pulseIndex || pulseProgress <= 0f || pulseProgress >= 1f) return;
        // The envelope rises 0 to 1 to 0: at progress 0.5 it is 1, giving fill alpha 92 and stroke
        // alpha 210, while the glow grows steadily from 3dp to 12dp beyond the box.
        float envelope = (float) Math.sin(pulseProgress * Math.PI);
        float expansion = dp(3) + dp(9) * pulseProgress;
        glowBounds.set(slot);
        glowBounds.inset(-expansion, -expansion);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(withAlpha(0xFFFFDF70, Math.round(92 * envelope)));
        canvas.drawRoundRect(glowBounds, dp(14), dp(14), fillPaint);

        // The ring sits 3dp inside the glow's outer edge.
        glowBounds.inset(dp(3), dp(3));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(2.4f));
        strokePaint.setColor(withAlpha(0xFF72D99A, Math.round(210 * envelope)));
        canvas.drawRoundRect(glowBounds, dp(12), dp(12), strokePaint);

    }

    /**
     * Loops spinPhase through a full turn every 3.2s at constant speed; redraws are requested only
     * while the view is shown.
     */
    private void startSpin() {
        if (spinAnimator != null) spinAnimator.cancel();
        spinAnimator = ValueAnimator.ofFloat(0f, 6.28318f);
        spinAnimator.setDuration(3200);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(animation -> { spinPhase = (float) animation.getAnimatedValue(); if (isShown()) invalidate(); });
        spinAnimator.start();
    }

    /**
     * Called for each accepted tap so accessibility click handling runs; always reports the click
     * as handled.
     */
    @Override
    public boolean performClick() { super.performClick(); return true; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, but true is returned for every event so the view keeps receiving
        // the gesture up to its up event. Taps are ignored after the round ends, during a flight
        // or shake, and without a word.
        if (event.getAction() != MotionEvent.ACTION_UP || finished || busy || word.isEmpty()) return true;
        Bubble tapped = bubbleAt(event.getX(), event.getY());
        // A miss, or a tap on a bubble already used, does nothing.
        if (tapped == null || tapped.tapped) return true;
        performClick();

        tapped.tapped = true;
        // matchedCount indexes the next empty slot; it is below the word length here, because
        // reaching the length sets finished.
        if (tapped.letter == word.charAt(matchedCount)) {
            tapped.state = STATE_HIT;
            if (listener != null) listener.onHit();
            onBubbleMatched(tapped, matchedCount);
        } else {
            tapped.state = STATE_WRONG;
            if (listener != null) listener.onMistake();
            mistakeCount += 1;
            // The wrong bubble stays tapped and cannot be hit again until the next landing resets
            // it. With WRONG_LIMIT 2, the first wrong tap of a word only shakes, and the second
            // shakes harder and ends the round.
            startMismatch(tapped, mistakeCount >= WRONG_LIMIT);
        }
        return true;
    }

    /**
     * Searches from the end of the list, the reverse of drawing order, so the bubble painted on
     * top wins. The distance uses bobY, the drawn height, and the shared bubbleRadius.
     */
    private Bubble bubbleAt(float x, float y) {
        for (int i = bubbles.size() - 1; i >= 0; i--) {
            Bubble bubble = bubbles.get(i);
            if (bubble.tapped) continue;
            float dx = x - bubble.posX;
            float dy = y - bobY(bubble);
            if (dx * dx + dy * dy <= bubbleRadius * bubbleRadius) return bubble;
        }
        return null;
    }

    /**
     * Starts the 390ms flight to the given slot from the bubble's current bobbed position, so it
     * leaves from where it is drawn. matchedCount only advances when the flight ends, and busy
     * keeps other taps out until then.
     */
    private void onBubbleMatched(Bubble bubble, int slot) {
        if (slot < 0 || slot >= slotX.length) return;
        busy = true;
        bubble.flying = true;
        bubble.slot = slot;
        bubble.startX = bubble.posX;
        bubble.startY = bobY(bubble);
        bubble.targetX = slotX[slot];
        bubble.targetY = slotY[slot];
        bubble.progress = 0f;

        final int expectedGeneration = generation;
        flyAnimator = ValueAnimator.ofFloat(0f, 1f);
        flyAnimator.setDuration(390);
        flyAnimator.setInterpolator(new DecelerateInterpolator(1.45f));
        flyAnimator.addUpdateListener(animation -> { bubble.progress = (float) animation.getAnimatedValue(); invalidate(); });
        flyAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so this flag
            // keeps a cancelled flight from completing.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The generation check also skips completion when the word changed or the view was
                // detached after the flight began.
                if (cancelled || expectedGeneration != generation) return;
                bubble.progress = 1f;
                bubble.flying = false;
                bubble.settled = true;
                busy = false;
                // The pulse uses slot, captured at tap time, before matchedCount moves past it.
                startPulse(slot, expectedGeneration);
                matchedCount += 1;
                // A landing clears every red bubble so it becomes tappable again.
                resetWrongBubbles();
                invalidate();
                // Listeners see the updated count: the third landing of a five-letter word reports
                // (3, 5).
                if (listener != null) listener.onProgress(matchedCount, word.length());
                if (matchedCount >= word.length()) {
                    finished = true;
                    if (listener != null) listener.onWordFinished();
                }
            }
        });
        flyAnimator.start();
    }

    /**
     * Runs a 620ms highlight on one slot. The update and end callbacks compare pulseAnimator with
     * their own animator, so once cancelPulse or a newer pulse replaces it, the old one stops
     * writing progress and cannot clear the newer pulse's index.
     */
    private void startPulse(int slot, int expectedGeneration) {
        cancelPulse();
        if (slot < 0 || slot >= slotX.length || expectedGeneration != generation) return;
        pulseIndex = slot;
        pulseProgress = 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator = animator;
        animator.setDuration(620);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(value -> {
            if (pulseAnimator == animator && expectedGeneration == generation) {
                pulseProgress = (float) value.getAnimatedValue();
                // Schedules the redraw for the next display frame.
                postInvalidateOnAnimation();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pulseAnimator != animator) return;
                pulseAnimator = null;
                pulseIndex = -1;
                pulseProgress = 0f;
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Shakes a wrong bubble with decaying keyframes scaled by 10dp, or by 13dp over a longer run
     * when repeated, and vibrates. When the shake ends it releases busy, and for the
     * limit-reaching tap it also marks the round finished and reports it.
     */
    private void startMismatch(Bubble bubble, boolean repeated) {
        busy = true;
        bubble.shaking = true;
        vibrate(repeated);
        if (shakeAnimator != null) shakeAnimator.cancel();
        final int expectedGeneration = generation;
        // The keyframes are spaced evenly over the duration: with the 10dp scale the bubble swings
        // 10dp left, 10dp right, then 8.2dp and 5dp each way before returning to 0.
        shakeAnimator = ValueAnimator.ofFloat(0f, -1f, 1f, -0.82f, 0.82f, -0.5f, 0.5f, 0f);
        shakeAnimator.setDuration(repeated ? 520 : 440);
        shakeAnimator.addUpdateListener(animation -> {
            bubble.offset = (float) animation.getAnimatedValue() * dp(repeated ? 13 : 10);
            invalidate();
        });
        shakeAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || expectedGeneration != generation) return;
                bubble.offset = 0f;
                bubble.shaking = false;
                busy = false;
                invalidate();
                if (repeated) {
                    finished = true;
                    if (listener != null) listener.onRepeatedMistake();
                }
            }
        });
        shakeAnimator.start();
    }

    /**
     * A 75ms buzz for a first wrong tap, or 120ms and stronger for the repeated one. From API 26 a
     * one-shot effect sets amplitude 150 or 210 of 255; older versions take only a duration. Any
     * exception, such as a missing vibrate permission, is swallowed.
     */
    private void vibrate(boolean repeated) {
        try {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) return;
            long duration = repeated ? 120 : 75;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, repeated ? 210 : 150));
            } else {
                vibrator.vibrate(duration);
            }
        } catch (Throwable ignored) {
            // Vibration failures are ignored.
        }
    }

    /**
     * Clears the fields before cancelling, so the animator's end callback sees it is no longer
     * current and returns early.
     */
    private void cancelPulse() {
        ValueAnimator animator = pulseAnimator;
        pulseAnimator = null;
        pulseIndex = -1;
        pulseProgress = 0f;
        if (animator != null) animator.cancel();
    }

    /**
     * Stops every animator and bumps generation, so no pending callback changes state; the bob
     * animation is restarted only by setWord.
     */
    @Override
    protected void onDetachedFromWindow() {
        generation += 1;
        if (spinAnimator != null) { spinAnimator.cancel(); spinAnimator = null; }
        if (flyAnimator != null) { flyAnimator.cancel(); flyAnimator = null; }
        if (shakeAnimator != null) { shakeAnimator.cancel(); shakeAnimator = null; }
        cancelPulse();
        super.onDetachedFromWindow();
    }

    /**
     * Returns every red bubble to idle and tappable; runs after each landing.
     */
    private void resetWrongBubbles() {
        for (Bubble bubble : bubbles) {
            if (bubble.state != STATE_WRONG) continue;
            bubble.state = STATE_IDLE;
            bubble.tapped = false;
            bubble.shaking = false;
            bubble.offset = 0f;
        }
    }

    /**
     * Computes slot rows and positions, the slot panel height and slotRadius, then the bubble
     * field below the panel. Rows come from splitSegments, with columnCount as the limit, capped
     * at 8 on tablets.
     */
    private void layoutBubbles(int width, int height) {
        if (bubbles.isEmpty() || word.isEmpty() || width <= 0 || height <= 0) return;

        int wrapColumns = columnCount(word.length(), width, getResources().getDisplayMetrics().density);

        int columns = isTablet ? Math.min(wrapColumns, 8) : wrapColumns;
        List<int[]> segments = splitSegments(word.length(), columns, gaps);
        // On a phone the slot region is the larger of 49dp and 46% of the height; after 10dp
        // padding it is split among rows, each clamped to 27..39dp. A 200dp tall view with two
        // rows: region 92dp, (92 - 10) / 2 = 41dp, clamped to 39dp.
        float cellHeight;
        if (isTablet) {
            // On tablets the row height is slotSpacing when that fits and shrinks when rows share
            // 52% of the height, but never below 70dp unless slotSpacing itself is smaller.
            float wordSpread = dp(slotSpacing());
            float wordSlotHeight = dp(22f);
            float slotRegionHeight = Math.max(wordSpread + wordSlotHeight, height * 0.52f);
            float constrainedCellWidth = (slotRegionHeight - wordSlotHeight) / Math.max(1, segments.size());
            cellHeight = Math.min(wordSpread, Math.max(dp(70f), constrainedCellWidth));
        } else {
            float slotRegionHeight = Math.max(dp(49f), height * 0.46f);
            float padding = dp(10f);
            cellHeight = Math.max(dp(27f), Math.min(dp(39f), (slotRegionHeight - padding) / Math.max(1, segments.size())));
        }
        // Panel height is rows times row height plus 22dp or 10dp of padding.
        float slotContentHeight = segments.size() * cellHeight + (isTablet ? dp(22f) : dp(10f));
        trayTop = dp(isTablet ? 3f : 1f);
        trayBottom = trayTop + slotContentHeight;

        float usableWidth = width - dp(isTablet ? 30f : 12f);
        float wordGap = isTablet ? dp(24f) : dp(14f);
        int maximumColumns = 1;
        int maximumGaps = 0;
        // The widest row and the row with the most word starts set one cell width for all rows.
        for (int[] segment : segments) {
            maximumColumns = Math.max(maximumColumns, segment[1] - segment[0]);
            maximumGaps = Math.max(maximumGaps, gapsBetween(segment[0], segment[1]));
        }
        // Phone example: a 360dp view gives 348dp usable; with 7 letters and one word start, (348
        // - 14) / 7 ≈ 47.7dp, under the 48dp cap and above the 23dp floor.
        float uniformCellWidth = (usableWidth - maximumGaps * wordGap) / Math.max(1, maximumColumns);
        float balancedCellWidth = Math.min(
                dp(isTablet ? slotWidth() : 48f),
                uniformCellWidth);
        float computedCellWidth = Math.max(dp(isTablet ? 44f : 23f), balancedCellWidth);

        float maxByText = resolvedTextSize() / (isTablet ? 1.78f : 1.72f);
        float maxByCell = Math.min(computedCellWidth * (isTablet ? 0.43f : 0.37f), cellHeight * (isTablet ? 0.42f : 0.38f));
        float maxVisual = dp(isTablet ? bubbleTextSizeBase() : 20f);
        float slotScale = isTablet ? 0.46f : 0.45f;
        float gridHeightScale = isTablet ? 0.45f : 0.44f;
        float minimumSlotRadius = dp(isTablet ? (word.length() <= 3 ? 42f : 24f) : 10f);
        // Starts as the smallest of a visual cap, a share of the cell width and a share of the row
        // height, then is capped again by the larger of a text-based size and a smaller cell
        // share, a cap that never drops below minimumSlotRadius.
        slotRadius = Math.min(maxVisual, Math.min(computedCellWidth * slotScale, cellHeight * gridHeightScale));
        slotRadius = Math.min(slotRadius, Math.max(minimumSlotRadius, Math.max(maxByCell, maxByText)));
        float topOffset = trayTop + (isTablet ? dp(11f) : dp(5f));
        // Each row is centred: its width counts cells plus wordGap per word start inside it, and x
        // advances one cell per letter plus wordGap before a letter that starts a word, except at
        // the row start.
        for (int row = 0; row < segments.size(); row++) {
            int start = segments.get(row)[0];
            int end = segments.get(row)[1];
            int wordGaps = gapsBetween(start, end);
            float rowWidth = (end - start) * computedCellWidth + wordGaps * wordGap;
            float x = (width - rowWidth) * 0.5f;
            for (int column = start; column < end; column++) {
                if (column > start && isGap(column)) x += wordGap;
                slotX[column] = x + computedCellWidth * 0.5f;
                slotY[column] = topOffset + cellHeight * (row + 0.5f);
                x += computedCellWidth;
            }
        }

        // Bubbles get the band from just below the panel to near the bottom edge.
        float floorY = trayBottom + dp(isTablet ? 16f : 7f);
        float ceilY = height - (isTablet ? dp(8f) : dp(4f));
        packBubbles(width, floorY, ceilY);

        // Move the targets of matched bubbles to the new slot positions.
        for (Bubble bubble : bubbles) {
            // Landed and flying bubbles are drawn toward targetX/targetY, so refreshing them keeps
            // landed letters on their slots after a resize; a flight already in progress keeps its
            // old start point.
            if (bubble.slot >= 0 && bubble.slot < slotX.length) {
                bubble.targetX = slotX[bubble.slot];
                bubble.targetY = slotY[bubble.slot];
            }
        }
    }

    /**
     * Places bubbles by random trial with one shared radius, largest first, shrinking 9% per round
     * down to the minimum; each round reseeds from seed, so a word's results repeat. A candidate
     * is kept when its centre is at least 1.82 radii from every placed one, so neighbours may
     * overlap by up to 0.18 radius. If a bubble fails 700 tries at every radius, gridBubbles is
     * used.
     */
    private void packBubbles(int width, float top, float bottom) {
        float margin = dp(isTablet ? 12f : 7f);
        float floorY = top;
        float ceilY = bottom;
        float leftX = margin;
        float rightX = width - margin;

        // Start radius gives each circle about 3.15 r² of the free area, capped by the preset for
        // the count and floored at 39dp or 20dp. A 300×150dp phone field with 8 bubbles:
        // sqrt(45000 / 25.2) ≈ 42.3dp, under the 43dp preset; later rounds try 38.5, 35.0 and so
        // on down to 17dp.
        float freeArea = Math.max(dp(60f), rightX - leftX) * Math.max(dp(60f), ceilY - floorY);
        float equalAreaRadius = (float) Math.sqrt(freeArea / Math.max(1f, bubbles.size() * 3.15f));
        float startRadius = Math.min(dp(bubbleSizeFor(bubbles.size())), equalAreaRadius);
        startRadius = Math.max(dp(isTablet ? 39f : 20f), startRadius);
        float minRadius = dp(isTablet ? 31.5f : 17f);
        for (float radius = startRadius; radius >= minRadius; radius *= 0.91f) {
            Random attempt = new Random(seed);
            float clearance = radius * 1.82f;
            boolean placed = true;
            for (int i = 0; i < bubbles.size(); i++) {
                Bubble bubble = bubbles.get(i);
                boolean found = false;
                for (int tries = 0; tries < 700; tries++) {
                    float minX = leftX + radius;
                    float maxX = Math.max(minX, rightX - radius);
                    float minY = floorY + radius;
                    float maxY = Math.max(minY, ceilY - radius);
                    float candidateX = minX + attempt.nextFloat() * Math.max(1f, maxX - minX);
                    float candidateY = minY + attempt.nextFloat() * Math.max(1f, maxY - minY);
                    boolean overlaps = false;
                    for (int j = 0; j < i; j++) {
                        Bubble other = bubbles.get(j);
                        float dx = candidateX - other.posX;
                        float dy = candidateY - other.posY;
                        if (dx * dx + dy * dy < clearance * clearance) { overlaps = true; break; }
                    }
                    if (!overlaps) {
                        bubble.posX = candidateX;
                        bubble.posY = candidateY;
                        found = true;
                        break;
                    }
                }
                if (!found) { placed = false; break; }
            }
            if (placed) {
                bubbleRadius = radius;
                return;
            }
        }
        gridBubbles(leftX, rightX, floorY, ceilY);
    }
    /**
     * Fallback grid whose column count follows the field's aspect ratio, at least 2, with each
     * centre jittered by up to ±11% of a cell. 8 bubbles in 300×150dp: ceil(sqrt(16)) = 4 columns
     * and 2 rows of 75×75dp cells.
     */
    private void gridBubbles(float left, float right, float top, float bottom) {
        float spanX = Math.max(dp(60f), right - left);
        float spanY = Math.max(dp(60f), bottom - top);
        int geometricColumns = (int) Math.ceil(Math.sqrt(bubbles.size() * spanX / spanY));
        int columns = Math.max(2, geometricColumns);
        int rows = Math.max(1, (bubbles.size() + columns - 1) / columns);
        float widthFit = spanX / columns;
        float heightFit = spanY / rows;
        float radius = dp(bubbleSizeFor(bubbles.size()) * 0.82f);
        float squeeze = isTablet ? 0.46f : 0.43f;
        // The larger of a small floor, itself capped at 38% of the cell, and 82% of the preset
        // size, capped at 43% or 46% of the cell.
        bubbleRadius = Math.max(
                Math.min(dp(isTablet ? 31.5f : 16f), Math.min(widthFit, heightFit) * 0.38f),
                Math.min(radius, Math.min(widthFit, heightFit) * squeeze));
        // Seeded like packBubbles, so the jitter is the same on every layout of the word.
        Random attempt = new Random(seed);
        for (int i = 0; i < bubbles.size(); i++) {
            int row = i / columns;
            int column = i % columns;
            bubbles.get(i).posX = left + (column + 0.5f) * widthFit + (attempt.nextFloat() - 0.5f) * widthFit * 0.22f;
            bubbles.get(i).posY = top + (row + 0.5f) * heightFit + (attempt.nextFloat() - 0.5f) * heightFit * 0.22f;
        }
    }

    /**
     * Counts word starts strictly inside [start, end); a start at the row's first letter adds no
     * space.
     */
    private int gapsBetween(int start, int end) {
        int count = 0;
        for (int i = Math.max(0, start + 1); i < end; i++) if (isGap(i)) count += 1;
        return count;
    }

    private boolean isGap(int boundary) {
        return boundary >= 0 && boundary < gaps.length && gaps[boundary];
    }

    /**
     * Cuts the letters into rows of at most maximum; when a row would not reach the end, it ends
     * at the last word start within reach. "hello world" (10 letters, start at 5) with maximum 8:
     * the cut at 8 moves back to 5, giving [0,5) and [5,10). A word longer than the limit is cut
     * mid-word, and zero length gives one empty row.
     */
    private static List<int[]> splitSegments(int length, int maximum, boolean[] gap) {
        List<int[]> segments = new ArrayList<>();
        int cursor = Math.max(0, length);
        int limit = Math.max(1, maximum);
        int start = 0;
        while (start < cursor) {
            int end = Math.min(cursor, start + limit);
            if (end < cursor) {
                int bestGap = -1;
                for (int boundary = start + 1; boundary <= end; boundary++) {
                    if (boundary < gap.length && gap[boundary]) bestGap = boundary;
                }
                if (bestGap > start) end = bestGap;
            }
            if (end <= start) end = Math.min(cursor, start + limit);
            segments.add(new int[]{start, end});
            start = end;
        }
        if (segments.isEmpty()) segments.add(new int[]{0, 0});
        return segments;
    }
    /**
     * Bobs ±4dp around posY using the shared spin angle plus the bubble's own phase.
     */
    private float bobY(Bubble bubble) {
        return bubble.posY + (float) Math.sin(spinPhase + bubble.phase) * dp(4);
    }

    private float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    private float clamp(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * Preset bubble radius in dp by bubble count; packBubbles caps its start radius with it and
     * gridBubbles uses 82% of it.
     */
    private float bubbleSizeFor(int letterCount) {
        int count = Math.max(1, letterCount);
        if (isTablet) {
            if (count <= 6) return 99f;
            if (count <= 9) return 90f;
            if (count <= 12) return 81f;
            if (count <= 16) return 72f;
            return 64.5f;
        }
        if (count <= 6) return 45f;
        if (count <= 10) return 43f;
        if (count <= 14) return 38f;
        return 34f;
    }

    /**
     * Length-based text size in sp units, larger on tablets; resolvedTextSize combines it with the
     * override.
     */
    private float baseTextSize() {
        int length = word == null ? 0 : word.length();
        if (isTablet) {
            if (length <= 2) return 72f;
            if (length == 3) return 66f;
            if (length == 4) return 60f;
            if (length <= 6) return 54f;
            if (length <= 8) return 48f;
            if (length <= 10) return 43f;
            if (length <= 12) return 39f;
            if (length <= 15) return 35f;
            if (length <= 18) return 32f;
            return 29f;
        }
        if (length <= 2) return 30f;
        if (length == 3) return 28f;
        if (length <= 5) return 26f;
        if (length <= 7) return 24f;
        if (length <= 10) return 22f;
        if (length <= 13) return 20f;
        if (length <= 16) return 18f;
        return 16f;
    }

    /**
     * One of five pastels by character code mod 5, so 'a' (97) gives index 2, and the same letter
     * always gets the same colour.
     */
    private int paletteColor(char value) {
        int[] colors = {0xFFFFD8E8, 0xFFFFE7A8, 0xFFBFEAFF, 0xFFD8D0FF, 0xFFC8F2DF};
        return colors[Math.abs(value) % colors.length];
    }

    /** Replaces the alpha channel without changing the base RGB value. */
    private int withAlpha(int color, int alpha) {
        // The alpha is clamped to 0..255 first; 0xFFFFDF70 with alpha 92 becomes 0x5CFFDF70.
        return (color & 0x00FFFFFF) | ((Math.max(0, Math.min(255, alpha)) & 0xFF) << 24);
    }

    /**
     * During a flight the radius shrinks linearly with progress from the field radius to
     * slotRadius.
     */
    private float bubbleRadiusFor(Bubble bubble) {
        if (bubble.settled) return slotRadius;
        return bubble.flying ? lerp(bubbleRadius, slotRadius, bubble.progress) : bubbleRadius;
    }

    /**
     * The shake offset applies to both resting and flying positions; landed letters ignore it.
     */
    private float bubbleX(Bubble bubble) {
        if (bubble.settled) return bubble.targetX;
        float base = bubble.flying ? lerp(bubble.startX, bubble.targetX, bubble.progress) : bubble.posX;
        return base + bubble.offset;
    }

    private float bubbleY(Bubble bubble) {
        if (bubble.settled) return bubble.targetY;
        if (!bubble.flying) return bobY(bubble);
        // Flights arc upward: the lift peaks at 24dp halfway and is zero at both ends.
        float lift = (float) Math.sin(bubble.progress * Math.PI) * dp(24f);
        return lerp(bubble.startY, bubble.targetY, bubble.progress) - lift;
    }

    /**
     * Keeps only ASCII letters; digits, punctuation, spaces and accented letters are dropped, and
     * null gives an empty string.
     */
    static String lettersOnly(String value) {
        String source = value == null ? "" : value;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) result.append(c);
        }
        return result.toString();
    }

    /**
     * Each entry is the running letter count at a letter that follows whitespace, which is the
     * letters-only index where that word begins: "hi there you" gives [2, 7]. Punctuation without
     * whitespace, as in "it's", does not split, and leading or trailing whitespace adds nothing.
     */
    static List<Integer> wordLengths(String value) {
        String source = value == null ? "" : value;
        List<Integer> lengths = new ArrayList<>();
        int current = 0;
        boolean pendingWhitespace = false;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (letter) {
                if (pendingWhitespace && current > 0) lengths.add(current);
                current += 1;
                pendingWhitespace = false;
            } else if (Character.isWhitespace(c) && current > 0) {
                pendingWhitespace = true;
            }
        }
        return lengths;
    }

    /**
     * Turns those indices into per-letter flags; zero and out-of-range values are ignored, so
     * flags[0] is never set.
     */
    private static boolean[] gapFlags(String value, int length) {
        boolean[] flags = new boolean[Math.max(0, length)];
        for (Integer boundary : wordLengths(value)) {
            if (boundary != null && boundary > 0 && boundary < flags.length) flags[boundary] = true;
        }
        return flags;
    }
}
