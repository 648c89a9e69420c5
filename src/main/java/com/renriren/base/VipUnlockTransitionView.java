/*
 * Draws a full-screen animated unlock scene and runs a timed sequence over it. startTransition
 * scales in a card view supplied by the caller, drives a 2850 ms redraw loop for the rings and
 * particles painted in onDraw, and posts three timed beats plus the reveal of a custom-drawn
 * continue button. The listener hears the beats, the button reveal, the continue tap and the close
 * tap. Sounds go to a player supplied by the caller if one is set; otherwise, when enabled, they
 * go to a process-wide SoundPool cache that loads bundled assets and holds back a play until its
 * clip has decoded. The dismissed flag, set by cancelTransition, silences every posted callback,
 * sound and later click, and setCardFrame must be called before startTransition.
 */
package com.renriren.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Pure Android 魔法解锁过渡层。
 */
public class VipUnlockTransitionView extends FrameLayout {
    /**
     * Length of the whole sequence in ms: onDraw's progress runs from 0 to 1 over it, and the CTA
     * is revealed once it has elapsed.
     */
    private static final long DURATION_MS = 2850L;

    /**
     * Callbacks come from posted runnables and click handlers; onBeat receives 1, 2 and 3 at the
     * chime, sparkle and success points.
     */
    public interface VipUnlockListener {
        /**
         * Called once revealCta has made the button visible and started its pop-in animation.
         */
        void onCtaShown();

        /**
         * Called on each tap of the revealed button while not dismissed; repeated taps call it
         * again.
         */
        void onContinue();

        /**
         * Called on each close tap while not dismissed; the view does not cancel itself here, so
         * the receiver decides what to tear down.
         */
        void onClose();

        /**
         * Overriding this turns the built-in sounds off by default, because the constructor checks
         * for an override through reflection.
         */
        default void onBeat(int beat) {
        }
    }

    /**
     * In the default cache each constant maps to a bundled asset named after its lower-cased name.
     */
    public enum SoundEffect {
        TRANSITION,
        CHIME,
        SPARKLE,
        SUCCESS,
        TAP
    }

    /**
     * When set, receives every effect instead of the built-in cache, whatever
     * defaultSoundEffectsEnabled says.
     */
    public interface SoundEffectPlayer {
        void play(SoundEffect effect);
    }

    private final VipUnlockListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed seed, so every instance gets the same particle layout.
     */
    private final Random random = new Random(20261109L);
    /**
     * The three particle arrays are parallel and indexed together; their shared length of 46 is
     * the particle count onDraw loops over.
     */
    private final float[] particleAngles = new float[46];
    private final float[] particleSpeeds = new float[46];
    /**
     * Sizes range from 2.1 to 6.9 dp before dp() converts them to pixels.
     */
    private final float[] particleSizes = new float[46];
    /**
     * Particle i uses entry i % 5, so the colours repeat in a fixed cycle.
     */
    private final int[] particleColors = new int[] {
            0xffffd87a,
            0xfffff0cd,
            0xffcdb4ff,
            0xff9ee8ff,
            0xffffb9d9
    };
    private final LinearLayout contentLayout;
    private final TextView eyebrowView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final CardButton ctaButton;
    private final TextView closeButton;
    /**
     * Card supplied by the caller, shown between the eyebrow and the title; it must be set before
     * startTransition.
     */
    private View cardFrame;
    private ValueAnimator animator;
    private Shader backgroundShader;
    private Shader glowShader;
    /**
     * Uptime in ms when the transition started; zero means not started, which both startTransition
     * and onDraw test.
     */
    private long startTime;
    /**
     * Set only by cancelTransition and never cleared, so a cancelled view cannot be restarted.
     */
    private boolean dismissed;
    /**
     * Gates onCtaClicked until revealCta has run.
     */
    private boolean ctaReady;
    /**
     * Starts from the onBeat override check; setDefaultSoundEffectsEnabled can change it later.
     */
    private boolean defaultSoundEffectsEnabled;
    private SoundEffectPlayer soundEffectPlayer;

    /**
     * Builds the whole view tree in code: a full-size overlay holding the close button in the
     * top-end corner and a centred vertical column of eyebrow, title, subtitle and the hidden CTA
     * button, with the card frame inserted later. Particle parameters are drawn from the seeded
     * Random here, once.
     */
    public VipUnlockTransitionView(Context context, VipUnlockListener listener) {
        super(context);
        if (listener == null) throw new IllegalArgumentException("VipUnlockListener must not be null");
        this.listener = listener;
        // A listener that overrides onBeat is taken to handle its own audio, so the built-in
        // sounds start off.
        defaultSoundEffectsEnabled = !listenerHandlesBeat(listener);
        setClickable(true);
        setFocusable(true);
        // Needed because a FrameLayout skips onDraw by default, and the background, rings and
        // particles are all painted there.
        setWillNotDraw(false);
        // Clipping is turned off here and on the inner layouts so the overshoot scaling of the
        // card and button can draw past their parents' bounds.
        setClipChildren(false);
        setClipToPadding(false);
        for (int i = 0; i < particleAngles.length; i++) {
            particleAngles[i] = (float) (random.nextFloat() * Math.PI * 2.0);
            particleSpeeds[i] = random.nextFloat();
            particleSizes[i] = 2.1f + random.nextFloat() * 4.8f;
        }
        // A width of 600 dp or more counts as a tablet; setTitleText repeats the same test.
        boolean tablet = getResources().getConfiguration().screenWidthDp >= 600;
        FrameLayout overlay = new FrameLayout(context);
        overlay.setClipChildren(false);
        overlay.setClipToPadding(false);
        addView(overlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setTextSize(29f);
        closeButton.setTextColor(0xfffff4d8);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setContentDescription("返回故事世界");
        closeButton.setBackground(createButtonBackground(0x78334467, 0x885b658a, 23));
        FrameLayout.LayoutParams closeLayout = new FrameLayout.LayoutParams(dp(46), dp(46), Gravity.TOP | Gravity.END);
        closeLayout.setMargins(dp(18), dp(30), dp(19), 0);
        overlay.addView(closeButton, closeLayout);
        closeButton.setElevation(dp(15));
        closeButton.setOnClickListener(this::onCloseClicked);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setClipChildren(false);
        contentLayout.setClipToPadding(false);
        // Phones get the screen width less 36 dp, capped at 370 dp: on a 360 dp wide screen at
        // density 2 that is min(720 - 72, 740) = 648 px.
        int contentWidth = tablet ? dp(480) : Math.min(getResources().getDisplayMetrics().widthPixels - dp(36), dp(370));
        FrameLayout.LayoutParams contentLayoutParams =
                new FrameLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        overlay.addView(contentLayout, contentLayoutParams);

        eyebrowView = new TextView(context);
        eyebrowView.setText("");
        eyebrowView.setTextColor(0xffffdf98);
        eyebrowView.setTextSize(tablet ? 17f : 13.5f);
        eyebrowView.setGravity(Gravity.CENTER);
        eyebrowView.setTypeface(null, Typeface.BOLD);
        // Child order in contentLayout is eyebrow, title, subtitle, button; setCardFrame inserts
        // at index 1, right after the eyebrow.
        contentLayout.addView(eyebrowView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(30)));

        titleView = new TextView(context);
        titleView.setText("");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(tablet ? 31f : 26f);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setShadowLayer(dp(10), 0, dp(3), 0xff8e53ff);
        contentLayout.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        subtitleView = new TextView(context);
        subtitleView.setText("魔法大门即将开启…");
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextSize(tablet ? 17f : 14f);
        subtitleView.setTextColor(0xffe7e5ff);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(42));
        subtitleParams.topMargin = dp(4);
        contentLayout.addView(subtitleView, subtitleParams);

        ctaButton = new CardButton(context);
        ctaButton.setContentDescription("请爸爸妈妈开启新世界");
        ctaButton.setElevation(dp(10));
        // Starts invisible, transparent and at 86 percent scale; revealCta animates it to full
        // alpha and scale.
        ctaButton.setVisibility(View.INVISIBLE);
        ctaButton.setAlpha(0f);
        ctaButton.setScaleX(0.86f);
        ctaButton.setScaleY(0.86f);
        LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(
                dp(tablet ? 320 : 264), dp(tablet ? 72 : 64));
        ctaParams.gravity = Gravity.CENTER_HORIZONTAL;
        ctaParams.topMargin = dp(8);
        contentLayout.addView(ctaButton, ctaParams);
        // The touch listener only animates a press scale and returns false, so the click listener
        // still receives the tap.
        ctaButton.setOnTouchListener(VipUnlockTransitionView::onCtaTouch);
        ctaButton.setOnClickListener(this::onCtaClicked);
        // Shifts the whole column 8 dp below centre.
        contentLayout.setTranslationY(dp(8));
    }

    // True when the listener overrides onBeat, or when that cannot be determined.
    private static boolean listenerHandlesBeat(VipUnlockListener listener) {
        // getMethod returns the public onBeat as seen from the concrete class. If only the
        // interface default exists, the declaring class is VipUnlockListener itself. A lookup failure
        // counts as an override, which turns the built-in sounds off.
        try {
            Class<?> declaringClass = listener.getClass()
                    .getMethod("onBeat", int.class)
                    .getDeclaringClass();
            return declaringClass != VipUnlockListener.class;
        } catch (NoSuchMethodException | SecurityException e) {
            return true;
        }
    }

    /**
     * Replaces any earlier card: its running animation is cancelled and it is removed before the
     * new one goes in at index 1, so the card always sits directly after the eyebrow. Throws if
     * called after start or cancel, or if the view already has a parent.
     */
    public void setCardFrame(View cardFrame) {
        if (cardFrame == null) throw new IllegalArgumentException("cardFrame must not be null");
        if (startTime != 0L || dismissed) {
            throw new IllegalStateException("cardFrame must be set before start()");
        }
        if (cardFrame.getParent() != null) {
            throw new IllegalArgumentException("cardFrame must not already have a parent");
        }
        if (this.cardFrame != null) {
            this.cardFrame.animate().cancel();
            contentLayout.removeView(this.cardFrame);
        }
        this.cardFrame = cardFrame;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(18);
        params.bottomMargin = dp(25);
        contentLayout.addView(this.cardFrame, 1, params);
    }

    /**
     * Null is shown as empty text.
     */
    public void setEyebrowText(CharSequence text) {
        eyebrowView.setText(text == null ? "" : text);
    }

    /**
     * A newline in the text switches the title to two lines with a smaller size and a taller row:
     * on a phone, 21 sp at 69 dp instead of 26 sp at 44 dp.
     */
    public void setTitleText(CharSequence text) {
        if (text == null) text = "";
        titleView.setText(text);
        boolean twoLine = text.toString().contains("\n");
        boolean tablet = getResources().getConfiguration().screenWidthDp >= 600;
        titleView.setMaxLines(twoLine ? 2 : 1);
        titleView.setTextSize(twoLine ? (tablet ? 25f : 21f) : (tablet ? 31f : 26f));
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        if (params != null) {
            params.height = dp(twoLine ? 69 : 44);
            titleView.setLayoutParams(params);
        }
    }

    public void setCloseContentDescription(CharSequence description) {
        closeButton.setContentDescription(description);
    }

    public void setSoundEffectPlayer(SoundEffectPlayer player) {
        soundEffectPlayer = player;
    }

    public void setDefaultSoundEffectsEnabled(boolean enabled) {
        defaultSoundEffectsEnabled = enabled;
    }

    /**
     * True only when no custom player is set and the built-in cache is enabled, matching the
     * branch order in playSoundEffect.
     */
    public boolean usesDefaultSoundEffects() {
        return soundEffectPlayer == null && defaultSoundEffectsEnabled;
    }

    /**
     * Does nothing when already started or cancelled. Starts three independent timelines: the
     * card's own 970 ms overshoot scale-in, a ValueAnimator that only drives redraws, and delayed
     * runnables for the beats and the CTA reveal.
     */
    public void startTransition() {
        if (dismissed || startTime != 0L) return;
        if (cardFrame == null) {
            throw new IllegalStateException("Call setCardFrame() before start()");
        }
        // Recorded before anything else, so a second call returns early and onDraw can compute
        // progress from it.
        startTime = SystemClock.uptimeMillis();
        playSoundEffect(SoundEffect.TRANSITION);
        // The card begins transparent at 64 percent scale; the overshoot interpolator makes it
        // swell past full size before settling.
        cardFrame.setScaleX(0.64f);
        cardFrame.setScaleY(0.64f);
        cardFrame.setAlpha(0f);
        cardFrame.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(970L)
                .setInterpolator(new OvershootInterpolator(0.63f))
                .start();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        // The animated value is ignored: onDraw computes linear progress from startTime, so the
        // decelerate interpolator does not shape the drawing.
        animator.addUpdateListener(this::onAnimationFrame);
        animator.start();

        // Beats fire at 380, 1160 and 2080 ms and the button appears at 2850 ms; cancelling does
        // not remove these runnables, they return early once dismissed is set.
        postDelayed(this::playChime, 380L);
        postDelayed(this::playSparkle, 1160L);
        postDelayed(this::playSuccess, 2080L);
        postDelayed(this::revealCta, DURATION_MS);
    }

    /**
     * Stops the redraw animator and the card and button animations, and sets dismissed so pending
     * beats, the reveal, sounds and clicks all do nothing. It cannot be undone.
     */
    public void cancelTransition() {
        dismissed = true;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (cardFrame != null) cardFrame.animate().cancel();
        ctaButton.animate().cancel();
    }

    private void onAnimationFrame(ValueAnimator animation) {
        invalidate();
    }

    private void playChime() {
        playEffectAndNotify(1, SoundEffect.CHIME);
    }

    private void playSparkle() {
        playEffectAndNotify(2, SoundEffect.SPARKLE);
    }

    private void playSuccess() {
        playEffectAndNotify(3, SoundEffect.SUCCESS);
    }

    /**
     * The sound plays before the listener is told, and both are skipped once dismissed.
     */
    private void playEffectAndNotify(int beat, SoundEffect effect) {
        if (dismissed) return;
        playSoundEffect(effect);
        listener.onBeat(beat);
    }

    /**
     * Sets ctaReady first so a click that arrives during the pop-in animation already counts,
     * swaps the subtitle text, then notifies the listener.
     */
    private void revealCta() {
        if (dismissed) return;
        ctaReady = true;
        subtitleView.setText("请爸爸妈妈开启新世界");
        ctaButton.setVisibility(View.VISIBLE);
        ctaButton.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(550L)
                .setInterpolator(new OvershootInterpolator(0.8f))
                .start();
        listener.onCtaShown();
    }

    /**
     * Ignored until the button has been revealed, and ignored after cancel.
     */
    private void onCtaClicked(View view) {
        if (dismissed || !ctaReady) return;
        playSoundEffect(SoundEffect.TAP);
        listener.onContinue();
    }

    /**
     * Press feedback only: on down it scales to 96 percent in 75 ms with a haptic tick, and on up
     * or cancel it returns to full size in 150 ms. Each step first cancels the running scale
     * animation so two animations never run at once. Being static, it holds no reference to the
     * outer view.
     */
    private static boolean onCtaTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            view.animate().cancel();
            view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(75L).start();
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            view.animate().cancel();
            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(150L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }
        return false;
    }

    private void onCloseClicked(View view) {
        if (dismissed) return;
        playSoundEffect(SoundEffect.TAP);
        listener.onClose();
    }

    /**
     * Paints, back to front, the dark diagonal gradient, the radial glow, three expanding rings
     * and 46 orbiting particles, all placed from one linear progress value; child views draw on
     * top afterwards.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f) return;

        // One Paint serves the whole pass, so shader, style and colour are reset before each layer
        // to keep state from leaking in from the previous frame's particles.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        paint.setShader(backgroundShader);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);

        // Progress is zero before start and clamps at 1 after DURATION_MS; for example, 1425 ms
        // after start it is 0.5.
        float progress = startTime == 0L ? 0f : Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION_MS);
        float centerX = width * 0.5f;
        // Glow, rings and particles share a centre at 45 percent of the height, the same centre
        // the glow shader is built around in onSizeChanged.
        float centerY = height * 0.45f;
        paint.setShader(glowShader);
        canvas.drawCircle(centerX, centerY, width * 0.64f, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++) {
            // Ring i starts at 124 + 41i dp and grows by up to 55 dp, so the outer ring goes from
            // 206 dp to 261 dp.
            float radius = dp(124 + i * 41) + dp(55) * progress;
            // Ring alpha falls linearly from 0.54 × 160 ≈ 86 at the start to 0.28 × 160 ≈ 44 at
            // the end.
            float alpha = Math.max(0f, 0.54f - progress * 0.26f) * 160f;
            paint.setStrokeWidth(dp(i == 0 ? 3 : 2));
            // The alpha is shifted into the top byte and ORed with an RGB value whose alpha is
            // zero; the first ring uses one colour and the other two share another.
            paint.setColor(((int) alpha << 24) | (i == 0 ? 0x00ffe6b5 : 0x00c9b6ff));
            canvas.drawCircle(centerX, centerY, radius, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < particleAngles.length; i++) {
            // Each particle cycles outward on its own phase. The rate multiplier is 0.58, 0.71,
            // 0.84, 0.97 or 1.10 according to i % 5, and particleSpeeds offsets the start. For i =
            // 4, speed 0.5 and progress 0.6: 0.6 × 1.10 + 0.5 = 1.16, which wraps to 0.16.
            float localProgress = (progress * (0.58f + (i % 5) * 0.13f) + particleSpeeds[i]) % 1f;
            // Distance runs from 65 dp out to 65 dp plus 70 percent of the shorter side, then
            // wraps back to 65 dp.
            float distance = dp(65) + Math.min(width, height) * localProgress * 0.70f;
            // All particles rotate together by up to 0.8 radians over the sequence.
            float angle = particleAngles[i] + progress * 0.8f;
            float px = centerX + (float) Math.cos(angle) * distance;
            float py = centerY + (float) Math.sin(particleAngles[i] + progress * 0.8f) * distance;
            int color = particleColors[i % particleColors.length];
            // Alpha fades from 210 at the inner edge to near zero as the particle nears its outer
            // limit; the mask drops the palette's own alpha first.
            paint.setColor(((int) ((1f - localProgress) * 210f) << 24) | (color & 0x00ffffff));
            canvas.drawCircle(px, py, dp(particleSizes[i]), paint);
            // Every fourth particle, 12 of the 46, also gets a 14 dp cross in the same colour.
            if (i % 4 == 0) {
                paint.setStrokeWidth(dp(1.4f));
                canvas.drawLine(px - dp(7), py, px + dp(7), py, paint);
                canvas.drawLine(px, py - dp(7), px, py + dp(7), paint);
            }
        }
        // Redraws are rescheduled every 16 ms, about 60 fps, until progress reaches 1 or the view
        // is cancelled, alongside the animator's own invalidations.
        if (!dismissed && startTime != 0L && progress < 1f) {
            postInvalidateDelayed(16L);
        }
    }

    /**
     * Both shaders depend on the view size, so they are rebuilt here rather than on every frame; a
     * zero size keeps the previous ones.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        // Diagonal gradient from the top-left to the bottom-right corner with three evenly spaced
        // stops, since the positions array is null.
        backgroundShader = new LinearGradient(0, 0, w, h,
                new int[] {0xed070a14, 0xe6110a22, 0xf0060a13},
                null,
                Shader.TileMode.CLAMP);
        // Radial glow centred where onDraw draws it, with a radius of 64 percent of the width,
        // fading to fully transparent at the edge.
        glowShader = new RadialGradient(w * 0.5f, h * 0.45f, w * 0.64f,
                new int[] {0x4d5b82ff, 0x243e2a8b, 0x00261948},
                null,
                Shader.TileMode.CLAMP);
    }

    /**
     * Converts dp to pixels and rounds to whole pixels, so fractional inputs such as the particle
     * sizes snap: 2.1 dp at density 2.625 gives 6 px.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The custom player takes precedence over the built-in cache; with neither, the effect is
     * dropped. A dismissed view plays nothing.
     */
    private void playSoundEffect(SoundEffect effect) {
        if (dismissed) return;
        if (soundEffectPlayer != null) {
            soundEffectPlayer.play(effect);
        } else if (defaultSoundEffectsEnabled) {
            SoundEffectCache.getInstance(getContext()).playWhenReady(effect, this);
        }
    }

    /**
     * Process-wide SoundPool holding one clip per effect, loaded once from assets. A play request
     * for a clip still decoding is held and replayed from the load callback, but only if the
     * requesting view is still alive, not dismissed, and the request is at most 900 ms old, so
     * late sounds do not play out of step. Access is synchronized on the instance.
     */
    private static final class SoundEffectCache {
        private static final String TAG = "VipUnlockTransition";
        private static final long STALE_MS = 900L;
        /**
         * Created lazily with the application context, so it does not hold on to an Activity.
         */
        private static SoundEffectCache instance;

        private final SoundPool soundPool;
        /**
         * Holds only effects whose load call returned a positive id; a missing asset leaves no
         * entry, and requests for it are ignored.
         */
        private final Map<SoundEffect, Integer> loadedIds = new EnumMap<SoundEffect, Integer>(SoundEffect.class);
        /**
         * An entry becomes TRUE once onLoadComplete reports that the clip decoded; only then does
         * playWhenReady play it immediately.
         */
        private final Map<SoundEffect, Boolean> playedFlags = new EnumMap<SoundEffect, Boolean>(SoundEffect.class);
        /**
         * At most one waiting request per effect; a newer request replaces an older one.
         */
        private final Map<SoundEffect, PendingPlay> pendingPlays =
                new EnumMap<SoundEffect, PendingPlay>(SoundEffect.class);

        /**
         * Up to four streams can sound at once. Each asset is loaded in enum order, and failures
         * are logged and skipped so the other effects still work.
         */
        private SoundEffectCache(Context context) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            soundPool.setOnLoadCompleteListener(this::onLoadComplete);
            for (SoundEffect effect : SoundEffect.values()) {
                // TRANSITION, for example, becomes story/plus/audio/plus_sfx_transition.m4a;
                // Locale.US keeps the lower-casing stable under any device locale.
                String assetPath = "story/plus/audio/plus_sfx_" + effect.name().toLowerCase(Locale.US) + ".m4a";
                try {
                    int id = loadSound(context, assetPath);
                    if (id > 0) loadedIds.put(effect, id);
                } catch (Exception e) {
                    Log.w(TAG, "Default SFX missing: " + assetPath, e);
                }
            }
        }

        /**
         * Synchronized on the class so two first calls cannot create two pools.
         */
        static synchronized SoundEffectCache getInstance(Context context) {
            if (instance == null) instance = new SoundEffectCache(context.getApplicationContext());
            return instance;
        }

        /**
         * Locks the same monitor as playWhenReady, so a request and the completion of its load
         * cannot interleave.
         */
        private void onLoadComplete(SoundPool pool, int id, int status) {
            synchronized (SoundEffectCache.this) {
            for (Map.Entry<SoundEffect, Integer> entry : loadedIds.entrySet()) {
                // Looks for the effect whose stored id matches the finished load and stops at the
                // first match.
                if (entry.getValue() != id) continue;
                SoundEffect effect = entry.getKey();
                // Status 0 means the decode succeeded.
                if (status == 0) {
                    playedFlags.put(effect, Boolean.TRUE);
                    PendingPlay pending = pendingPlays.remove(effect);
                    VipUnlockTransitionView view = pending == null ? null : pending.viewRef.get();
                    if (view != null && !view.dismissed
                            && SystemClock.uptimeMillis() - pending.postedAtMs <= STALE_MS) {
                        playNow(effect);
                    }
                } else {
                    Log.w(TAG, "Unable to decode default effect " + effect);
                    // A failed decode discards the waiting request and leaves the played flag
                    // unset.
                    pendingPlays.remove(effect);
                }
                break;
            }
            }
        }

        /**
         * First tries the asset through a file descriptor; if that throws, it copies the asset to
         * the cache directory and loads it by path. Returns the SoundPool id, and exceptions from
         * the fallback reach the constructor, which logs them.
         */
        private int loadSound(Context context, String assetPath) throws Exception {
            try (AssetFileDescriptor descriptor = context.getAssets().openFd(assetPath)) {
                return soundPool.load(descriptor, 1);
            } catch (Exception ignored) {
                // Compressed audio assets cannot be opened as an FD. Decode a cached file instead.
                File file = cacheAsset(context, assetPath);
                return soundPool.load(file.getAbsolutePath(), 1);
            }
        }

        /**
         * The copy is keyed by the package's last update time, so an app update writes into a
         * fresh directory; if the lookup fails, the directory suffix is 0.
         */
        private File cacheAsset(Context context, String assetPath) throws Exception {
            long version = 0L;
            try {
                version = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0)
                        .lastUpdateTime;
            } catch (Exception ignored) {
            }
            File directory = new File(context.getCacheDir(), "vip_unlock_sfx_" + version);
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create VIP SFX cache");
            }
            File target = new File(directory, assetPath.replace('/', '_'));
            // An existing non-empty copy is reused without reading the asset again.
            if (target.isFile() && target.length() > 0L) return target;
            // Data is written to a .part file and renamed into place only once complete, so the
            // check above never mistakes an interrupted copy for a finished one.
            File part = new File(directory, target.getName() + ".part");
            try (InputStream input = context.getAssets().open(assetPath); FileOutputStream output = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
            }
            if (!part.renameTo(target)) throw new IOException("Cannot finalize VIP SFX cache: " + assetPath);
            return target;
        }

        /**
         * Plays once at 60 percent volume on both channels, with priority 1, no loop and normal
         * rate; callers hold the instance lock.
         */
        private void playNow(SoundEffect effect) {
            Integer id = loadedIds.get(effect);
            if (id != null) soundPool.play(id, 0.60f, 0.60f, 1, 0, 1f);
        }

        /**
         * Plays at once if the clip has decoded, and otherwise records the request for
         * onLoadComplete.
         */
        synchronized void playWhenReady(SoundEffect effect, VipUnlockTransitionView view) {
            if (!loadedIds.containsKey(effect)) return;
            if (Boolean.TRUE.equals(playedFlags.get(effect))) {
                playNow(effect);
            } else {
                pendingPlays.put(effect, new PendingPlay(view));
            }
        }

        /**
         * The weak reference keeps a waiting sound request from holding a discarded view in
         * memory.
         */
        private static final class PendingPlay {
            final WeakReference<VipUnlockTransitionView> viewRef;
            final long postedAtMs;
            PendingPlay(VipUnlockTransitionView view) {
                viewRef = new WeakReference<>(view);
                postedAtMs = SystemClock.uptimeMillis();
            }
        }
    }

    /**
     * Ripple over a rounded fill; the mask shares the corner radius so the ripple stays inside the
     * rounded shape.
     */
    private Drawable createButtonBackground(int fillColor, int pressedOverlay, int radiusDp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setCornerRadius(dp(radiusDp));
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(Color.WHITE);
        mask.setCornerRadius(dp(radiusDp));
        return new RippleDrawable(ColorStateList.valueOf(pressedOverlay), background, mask);
    }

    /**
     * Draws the continue button in a fixed 312 × 68 design space scaled to the view's real size,
     * using the outer shapePaint field.
     */
    private final class CardButton extends View {
        private final Path path = new Path();

        CardButton(Context context) {
            super(context);
            setClickable(true);
            setFocusable(true);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        /**
         * Press-state changes must trigger a redraw because onDraw reads isPressed to offset the
         * face.
         */
        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            if (viewWidth <= 0 || viewHeight <= 0) return;

            canvas.save();
            // Scales design units to pixels on each axis separately: a 264 × 64 dp button at
            // density 2 gets factors 528/312 ≈ 1.69 and 128/68 ≈ 1.88.
            canvas.scale(viewWidth / 312f, viewHeight / 68f);
            // While pressed, the layers after the shadow move or shrink by 3 design units so the
            // face looks pushed in; the shadow stays put.
            float pressOffset = isPressed() ? 3f : 0f;
            drawRoundedRect(canvas, 0x2854475b, 5f, 9f, 307f, 67f, 34f);
            drawRoundedRect(canvas, 0xefffffff, pressOffset, pressOffset, 312f - pressOffset, 68f - pressOffset, 36f);
            shapePaint.reset();
            shapePaint.setAntiAlias(true);
            // The gradient runs corner to corner across the design space and is set on the shared
            // paint only for this pill, then cleared.
            shapePaint.setShader(new LinearGradient(6f, 0f, 306f, 68f,
                    0xffff966c, 0xffffc665, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(5f + pressOffset, 5f + pressOffset, 307f - pressOffset, 64f - pressOffset,
                    33f, 33f, shapePaint);
            shapePaint.setShader(null);
            drawRoundedRect(canvas, 0x6dffffff, 15f + pressOffset, 10f + pressOffset, 297f - pressOffset, 18f + pressOffset, 7f);

            // Two four-pointed stars on the left, whose centres move with the press offset.
            drawStar(canvas, 38f + pressOffset, 34f + pressOffset, 11f, 0xfffff9d1);
            drawStar(canvas, 58f + pressOffset, 21f + pressOffset, 3.5f, 0xbfffffff);

            shapePaint.reset();
            shapePaint.setAntiAlias(true);
            shapePaint.setColor(0x53ffffff);
            // Right-hand arrow made of a translucent disc and a chevron; it moves left rather than
            // right when pressed, because its x subtracts the offset.
            canvas.drawCircle(272f - pressOffset, 34f + pressOffset, 20f, shapePaint);
            shapePaint.setColor(0xffb58e8b);
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(4f);
            shapePaint.setStrokeCap(Paint.Cap.ROUND);
            shapePaint.setStrokeJoin(Paint.Join.ROUND);
            Path chevron = new Path();
            chevron.moveTo(264f - pressOffset, 34f + pressOffset);
            chevron.lineTo(280f - pressOffset, 34f + pressOffset);
            chevron.moveTo(273f - pressOffset, 27f + pressOffset);
            chevron.lineTo(280f - pressOffset, 34f + pressOffset);
            chevron.lineTo(273f - pressOffset, 41f + pressOffset);
            canvas.drawPath(chevron, shapePaint);

            shapePaint.reset();
            shapePaint.setAntiAlias(true);
            shapePaint.setColor(0xff744c55);
            shapePaint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
            shapePaint.setTextSize(25f);
            shapePaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = shapePaint.getFontMetrics();
            // Baseline that centres the text vertically on y = 34: ascent is negative and descent
            // positive, so subtracting their mean puts the middle of the glyph box on the row
            // centre.
            float textY = 34f - (metrics.ascent + metrics.descent) / 2f + pressOffset;
            canvas.drawText("开启", 150f + pressOffset, textY, shapePaint);
            canvas.restore();
        }

        private void drawRoundedRect(Canvas canvas, int color, float left, float top,
                                     float right, float bottom, float radius) {
            shapePaint.reset();
            shapePaint.setAntiAlias(true);
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setColor(color);
            canvas.drawRoundRect(left, top, right, bottom, radius, radius, shapePaint);
        }

        /**
         * Four quadratic curves with control points close to the centre, 0.17 and 0.16 of the
         * radius out, pull each edge inward to form a concave four-point star that reaches the
         * full radius on each axis.
         */
        private void drawStar(Canvas canvas, float cx, float cy, float radius, int color) {
            path.reset();
            path.moveTo(cx, cy - radius);
            path.quadTo(cx + radius * 0.17f, cy - radius * 0.16f, cx + radius, cy);
            path.quadTo(cx + radius * 0.17f, cy + radius * 0.16f, cx, cy + radius);
            path.quadTo(cx - radius * 0.17f, cy + radius * 0.16f, cx - radius, cy);
            path.quadTo(cx - radius * 0.17f, cy - radius * 0.16f, cx, cy - radius);
            path.close();
            shapePaint.reset();
            shapePaint.setAntiAlias(true);
            shapePaint.setColor(color);
            shapePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, shapePaint);
        }
    }

    /**
     * Shared by every CardButton drawing step; each step resets it before use, so no style carries
     * from one layer to the next.
     */
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
