package com.renriren.melrevex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.RoundedRectDrawable;
import com.renriren.dance.base.SceneEffect;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.AnimalVoiceConfig;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.widgets.DanceEntryClickEffects;
import com.renriren.dance.widgets.SparkleOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.coloring.AnimalColoring;
import app.coloring.ColoringWork;

public class MelreVexEnterActivity extends DanceImmersiveActivity {

    private FrameLayout rootLayout;
    private VipUnlockTransitionView vipTransitionView;

    private View overlayView;
    private boolean overlayShown;
    private boolean animating = false;
    private final Runnable hideRunnable;

    private DanceEntryClickEffects clickEffects;

    private boolean ready = false;
    private boolean dirty = false;
    private int savedScrollY = 0;
    private FrameLayout finderLayer;
    private FrameLayout contentLayout;

    private int focusedIndex = -1;
    private int selectedIndex = -1;
    private int foundTotal = -1;

    private int activeTab = -1;
    private int lastIndex = -1;
    private final List<EntryCard> cachedViews = new ArrayList<>();
    private volatile int loadGeneration = 0;

    private ScrollView listScroll;
    private TextView statusText;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private View emptyView;

    private GridLayout gridLayout;
    private ScrollView finderScroll;
    private TextView actionButton;
    private ValueAnimator actionButtonAnimator;
    private boolean isVip;

    private TextView promptText;
    private ValueAnimator promptPulseAnimator;

    private TextView titleText;
    private ValueAnimator titleBounceAnimator;
    private View focusView;
    private View focusSubView;
    private ValueAnimator sweepAnimator;
    private FrameLayout activeItemLayer;
    private EntryView activeCard;
    private ValueAnimator breatheAnimator;
    private ValueAnimator loadingAnimator;
    private final List<EntryView> cards = new ArrayList<>();
    private final List<View> cardViews = new ArrayList<>();
    private int lastOpenedAnimal = -1;

    private int dotCount = 0;

    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private long requestToken = 0L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A negative saved offset is clamped to 0.
            savedScrollY = Math.max(0, savedInstanceState.getInt("melreVexFinderScrollY", 0));
        }

        // All inits run before ensureLoaded. onResume repeats the mode switch and ensureLoaded,
        // but not the inits.
        DanceAppMode.useMelreVex();
        AnimalConfigRepository.init(getApplicationContext());
        AnimalTemplateFactory.init(getApplicationContext());
        ConfigPartAnimator.init(getApplicationContext());
        ConfigFaceDrawer.init(getApplicationContext());
        DanceSpecFactory.init(getApplicationContext());
        AnimalVoiceConfig.init(getApplicationContext());
        AnimalConfigRepository.ensureLoaded();

        rootLayout = new FrameLayout(this);
        rootLayout.setBackground(buildBackground());
        setContentView(rootLayout);

        // Must exist before any button is created, because createActionButton binds its click
        // through it.
        clickEffects = new DanceEntryClickEffects(this, rootLayout);

        isVip = AnimalVipGate.isLoggedInVip(this);
        buildHeader();

        AnimalVipGate.syncVipStatusThen(this, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ScrollView scroll = listScroll;
        // Before the list exists, the value restored in onCreate is saved again so it survives
        // repeated recreation.
        outState.putInt("melreVexFinderScrollY", scroll != null ? Math.max(0, scroll.getScrollY()) : savedScrollY);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // While the unlock transition exists, back is always consumed and never finishes the
        // activity. It dismisses the transition only when the overlay is not shown.
        if (vipTransitionView != null) {
            if (!overlayShown) dismissVipUnlock(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DanceAppMode.useMelreVex();
        AnimalConfigRepository.ensureLoaded();
        if (vipTransitionView != null) startBreathing();
        refreshLockStates();

        startBreathAnimation();

        // Captured before the sync so the callback can compare the old and new access.
        boolean prevVip = AnimalVipGate.hasVipAccess(this);
        AnimalVipGate.syncVipStatusThen(this, () -> notifyVipChanged(prevVip));

        // The first resume builds the list; later resumes only update it.
        if (!ready) {
            reloadEntries(true);
            return;
        }
        // The last opened id is consumed once, and only a positive id triggers a targeted load.
        // Otherwise a refresh runs after 100 ms.
        int pending = lastOpenedAnimal;
        if (pending > 0) {
            lastOpenedAnimal = -1;
            scheduleLoad(pending);
            return;
        }
        scheduleRefresh(100L);
    }

    @Override
    protected void onPause() {
        cancelOverlayAnimator();
        if (rootLayout != null) rootLayout.removeCallbacks(hideRunnable);
        if (overlayView != null) overlayView.animate().cancel();

        resetCanvasViews();
        dismissVoiceDialog();
        resetHighlight();
        resetPulse();
        // Bumping the generation means a load tagged with an earlier value no longer matches.
        loadGeneration++;
        lastIndex = -1;
        resetFinder(false);
        stopSwapAnimation();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismissVipUnlock(true);
        if (rootLayout != null) rootLayout.removeCallbacks(hideRunnable);

        resetCanvasViews();
        dismissVoiceDialog();
        resetHighlight();
        resetPulse();

        loadGeneration++;
        lastIndex = -1;
        resetFinder(false);
        stopSwapAnimation();

        if (clickEffects != null) {
            clickEffects.release();
        }

        cachedViews.clear();
        finderLayer = null;
        contentLayout = null;
        listScroll = null;

        // Bumped before the executor stops, so a request issued earlier no longer matches the
        // current token.
        requestToken++;
        ioExecutor.shutdownNow();
        if (finderScroll != null && scrollListener != null) {
            // The observer can be dead once the view is detached; any failure to unregister during
            // teardown is ignored.
            try {
                if (finderScroll.getViewTreeObserver().isAlive()) {
                    finderScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            } catch (Exception ignored) {
            }
            scrollListener = null;
        }

        super.onDestroy();
    }

    private static void ignoreClick(View v) {}

    private void onEntryClick(View v) {
        handleEntryClick();
    }

    private void startLoadingAnimation() {
        ValueAnimator running = loadingAnimator;
        if (running != null && running.isRunning()) {
            return;
        }
        loadingAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Loops linearly from 0 to 1 every second until cancelled; a call while it runs is
        // ignored.
        loadingAnimator.setDuration(1000L);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(this::onLoadingFrame);
        loadingAnimator.start();
    }

    private TextView createActionButton() {
        TextView button = new TextView(this);
        button.setTextSize(isTablet() ? 17f : 16f);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setClickable(true);
        button.setEnabled(true);
        button.setElevation(dp(3f));
        button.setBackground(buildButtonBackground(false));
        button.setOnTouchListener(new PressScaleListener());
        clickEffects.bindClick(button, DanceEntryClickEffects.Sound.TAP, this::onActionButtonClick);
        return button;
    }

    private Drawable buildButtonBackground(boolean highlighted) {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                highlighted ? new int[]{-11309106, -9022536} : new int[]{-13145892, -9285432});
        bg.setCornerRadius(dp(28f));
        bg.setStroke(dp(1.5f), highlighted ? -1427443201 : -2004895489);
        return bg;
    }

    private void restoreFinderScroll(int scrollY) {
        FrameLayout layer = finderLayer;
        // Scrolls only while the finder layer is attached to the root; listScroll is expected to
        // be set then.
        if (layer != null && layer.getParent() == rootLayout) {
            listScroll.scrollTo(0, scrollY);
        }
    }

    private void startBreathing() {
        EntryView card = activeCard;
        // The null check on breatheAnimator keeps this idempotent. It runs only while the unlock
        // transition view exists.
        if (card != null && vipTransitionView != null && breatheAnimator == null) {
            card.start();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            breatheAnimator = animator;
            animator.setDuration(1080L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(update -> onBreatheFrame(animator, update));
            animator.start();
        }
    }

    private void resetCanvasViews() {
        stopBreathing();
        for (EntryView card : cards) {
            if (card != null) {
                card.stop();
            }
        }
        for (View view : cardViews) {
            if (view == null) continue;
            // The listener is dropped before cancel so cancelling does not run old end or cancel
            // callbacks on views that are being reset.
            view.animate().setListener(null);
            view.animate().cancel();
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);
            view.setTag(null);
        }
    }

    private TextView createFamilyButton() {
        TextView button = new TextView(this);
        button.setText("\ud83d\udc6a");
        button.setTextSize(22f);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-788993);
        button.setBackground(new RoundedRectDrawable(-2145375408, dp(23f)));
        button.setIncludeFontPadding(false);
        button.setElevation(dp(3f));
        button.setClickable(true);
        return button;
    }

    private void resetHighlight() {
        if (rootLayout != null) rootLayout.removeCallbacks(dotRunnable);
        ValueAnimator animator = actionButtonAnimator;
        if (animator != null) {
            animator.cancel();
            actionButtonAnimator = null;
        }
        if (actionButton != null) {
            actionButton.animate().cancel();
            actionButton.setScaleX(1f);
            actionButton.setScaleY(1f);
            actionButton.setTranslationY(0f);
            actionButton.setAlpha(1f);
        }
        dotCount = 0;
    }

    private TextView createFinderHint() {
        TextView tv = new TextView(this);
        tv.setText("\u2726 \u627e\u52a8\u7269");
        tv.setTextSize(isTablet() ? 17f : 15f);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                -10583056,
                -7903513,
                -5541674
        });
        gd.setCornerRadius(dp(24f));
        gd.setStroke(dp(1.5f), -3220993);
        tv.setBackground(gd);
        tv.setElevation(dp(5f));
        tv.setContentDescription("\u5feb\u901f\u627e\u5230\u60f3\u6d82\u8272\u7684\u5c0f\u52a8\u7269");
        return tv;
    }

    private void onTitleBounceFrame(ValueAnimator animator, ValueAnimator update) {
        // The identity check drops frames from an animator that has since been replaced or
        // cleared.
        if (titleBounceAnimator == animator && titleText != null) {
            // One animator cycle is one full sine wave. At 0.25 the wave is 1: the title rises 4dp
            // and tilts 5°. At 0.75 it is -1: no lift and a -5° tilt, because only the positive
            // half lifts.
            float wave = (float) Math.sin((Float) update.getAnimatedValue() * Math.PI * 2.0);
            titleText.setTranslationY(-dp(4f) * Math.max(0f, wave));
            titleText.setRotation(wave * 5f);
        }
    }

    private void resetPulse() {
        ValueAnimator animator = promptPulseAnimator;
        if (animator != null) {
            animator.cancel();
            promptPulseAnimator = null;
        }
        if (promptText != null) {
            promptText.setScaleX(1f);
            promptText.setScaleY(1f);
        }
    }

    private void applyFinderEntry(FrameLayout layer, DanceEntry item, View view) {
        // The finder layer comes off the root before the entry opens.
        removeViewSafely(rootLayout, layer);
        openEntry(item);
    }

    private Drawable buildBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                -16710902, -16446691, -16182225,
                -15722437, -16315616, -16711160
        });
    }

    private void stopSwapAnimation() {
        // The fields are cleared before cancel, so any callback fired by the cancel finds no
        // focused views. The views are then reset from the local copies.
        ValueAnimator anim = sweepAnimator;
        sweepAnimator = null;
        View focusedCard = focusView;
        View focusedSubView = focusSubView;
        focusView = null;
        focusSubView = null;
        if (anim != null) anim.cancel();
        resetViewTransforms(focusedCard, focusedSubView);
    }

    private static class DanceEntry {
        int id;
        String label;
        String key;
        String description;
        String description2;
        String coverName;
        boolean coverLoaded;
        ColoringWork challenge;

        /**
         * Ready only with full progress and at least one step color; a null challenge is never
         * ready.
         */
        boolean isReady() {
            return challenge != null
                    && challenge.progress >= 1f
                    && challenge.stepColors != null
                    && !challenge.stepColors.isEmpty();
        }
    }

    private class PressScaleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every branch returns false so the touch still reaches the click handler; this
            // listener only animates scale.
            if (v == null || closing) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.965f).scaleY(0.965f).setDuration(90).start();
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150)
                            .setInterpolator(new DecelerateInterpolator()).start();
                    return false;
                default:
                    return false;
            }
        }
    }

    private class EntryView extends View {
        private final int entryId;
        private final String entryName;
        private final ColoringWork shapeData;
        private final boolean isLarge;
        private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint backdropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final DrawParams renderParams = new DrawParams();
        private final DanceTimer shaderParams = new DanceTimer();
        private final SparseArray<ColoringWork.StepColor> shapeCache = new SparseArray<>();
        private boolean running = false;
        private float phase = 0f;
        private int widthSnap = -1;
        private int heightSnap = -1;
        private float centerX = 0f;
        private float centerY = 0f;
        private float scale = 1f;
        private int poseIndex = 0;
        private AnimalColoring paintTemplate;
        private AnimalConfig themeEntry;
        private BodyRenderer stylePack;
        private SceneEffect sceneEffect;
        private final int[] palette;
        private final SparkleOverlay sparkleOverlay;

        EntryView(Context context, int id, String name, ColoringWork work) {
            this(context, id, name, work, false);
        }

        private AnimalPose currentPose() {
            DanceSpec layout = getLayoutMeta();
            return layout == null ? null : layout.poseAt(poseIndex);
        }

        /**
         * Returns the position among non-null required parts only, matched by identity. Returns -1
         * when there is no template, or the target is absent or optional.
         */
        private int indexOfPart(AnimalColoring.AnimalPart target) {
            if (paintTemplate == null || paintTemplate.parts == null || target == null) return -1;
            int visibleIndex = 0;
            for (AnimalColoring.AnimalPart part : paintTemplate.parts) {
                if (part == null || !part.required) continue;
                if (part == target) return visibleIndex;
                visibleIndex++;
            }
            return -1;
        }

        /**
         * Same test as DanceEntry.isReady: full progress and at least one step color.
         */
        private boolean hasColorRegions() {
            return shapeData != null && shapeData.progress >= 1f
                    && shapeData.stepColors != null && !shapeData.stepColors.isEmpty();
        }

        /**
         * Hue is wrapped into [0, 360) and s and v are clamped to [0, 1]. Example: h=120, s=1, v=1
         * gives c=1, x=0, m=0, which is opaque green 0xFF00FF00. The result is always fully
         * opaque.
         */
        private int hsvToColor(float h, float s, float v) {
            while (h < 0f) h += 360f;
            while (h >= 360f) h -= 360f;
            float sat = clampUnit(s), val = clampUnit(v);
            float c = val * sat;
            float x = c * (1f - Math.abs((h / 60f) % 2f - 1f));
            float m = val - c;
            float r, g, b;
            if (h < 60f) { r = c; g = x; b = 0f; }
            else if (h < 120f) { r = x; g = c; b = 0f; }
            else if (h < 180f) { r = 0f; g = c; b = x; }
            else if (h < 240f) { r = 0f; g = x; b = c; }
            else if (h < 300f) { r = x; g = 0f; b = c; }
            else { r = c; g = 0f; b = x; }
            int rr = Math.max(0, Math.min(255, (int) ((r + m) * 255 + 0.5f)));
            int gg = Math.max(0, Math.min(255, (int) ((g + m) * 255 + 0.5f)));
            int bb = Math.max(0, Math.min(255, (int) ((b + m) * 255 + 0.5f)));
            return 0xFF000000 | rr << 16 | gg << 8 | bb;
        }

        /**
         * Keyed by stepIndex. Null entries are skipped, and a later entry with the same stepIndex
         * replaces an earlier one.
         */
        private void indexRegions() {
            shapeCache.clear();
            if (shapeData == null || shapeData.stepColors == null) return;
            for (ColoringWork.StepColor item : shapeData.stepColors) {
                if (item != null) shapeCache.put(item.stepIndex, item);
            }
        }

        /**
         * Returns the first preferred id when the layout contains it, else the layout default, and
         * 0 without a layout.
         */
        private int pickColor() {
            DanceSpec layout = getLayoutMeta();
            if (layout == null) return 0;
            int[] presets = layout.preferredIds();
            return (presets != null && presets.length > 0 && layout.hasId(presets[0])) ? presets[0] : layout.defaultId();
        }

        /**
         * Without color regions every id can be shaded; with them, ids 1, 2 and 41 cannot.
         */
        private boolean canShade(int id) {
            return !hasColorRegions()
                    || (id != 1
                    && id != 2
                    && id != 41);
        }

        private boolean isHighlightKey(int id) {
            return stylePack != null
                    && stylePack.detailLayer != null
                    && (id == 21
                    || id == 22
                    || id == 23);
        }

        private void applyPartPaint(Paint paint, AnimalColoring.AnimalPart role, float depth) {
            if (paint == null || role == null) return;
            ColoringWork.StepColor cached = findShapeStyle(role);
            int color;
            // Color precedence: a large card without color regions uses the palette. Otherwise a
            // nonzero cached step color wins, then white when there are no regions, then the
            // part's default, then defaultColorFor.
            if (isLarge && !hasColorRegions()) {
                int id = role.partId;
                // The mask clears the sign bit so a negative id still gives a non-negative index.
                // Ids 20 and 48 read slot 3, so the palette must hold at least four colors.
                color = palette[(id == 1 || id == 2 || id == 41)
                        ? 0
                        : (id == 5 || id == 6 || id == 27 || id == 28)
                        ? 1
                        : (id == 20 || id == 48)
                        ? 3
                        : (id & 0x7FFFFFFF) % palette.length];
            } else if (cached != null && cached.color != 0) {
                color = cached.color;
            } else if (!hasColorRegions()) {
                color = 0xFFFFFFFF;
            } else {
                color = role.defaultColor != 0 ? role.defaultColor : defaultColorFor(role.partId);
            }
            float alpha = hasColorRegions()
                    ? (cached == null || cached.alpha <= 0f ? 1f : cached.alpha)
                    : 1f;
            // The 0.25 floor comes before the depth factor, so depth can still fade a part below
            // it. Example: region alpha 0.1 at depth 0.5 is raised to 0.25, then scaled to 0.125.
            alpha = alpha < 0.25f ? 0.25f : alpha;
            alpha = alpha > 1f ? 1f : alpha;
            alpha *= clampUnit(depth);
            boolean wantGradient = isLarge || (hasColorRegions() && cached != null && cached.gradient);
            paint.setStyle(Paint.Style.FILL);
            if (wantGradient && role.bounds != null) {
                LinearGradient shader = new LinearGradient(
                        role.bounds.left, role.bounds.top, role.bounds.right, role.bounds.bottom,
                        makeGradientColors(color, alpha),
                        new float[]{0f, 0.45f, 1f},
                        Shader.TileMode.CLAMP);
                paint.setShader(shader);
                // The alpha is already baked into the gradient colors; a full paint alpha keeps it
                // from being applied twice.
                paint.setAlpha(255);
                return;
            }
            // The paint is reused across parts, so a shader left by an earlier gradient part must
            // be cleared before a flat fill.
            paint.setShader(null);
            paint.setColor(withAlpha(color, alpha));
            paint.setAlpha(255);
        }

        private int withAlpha(int color, float a) {
            // Example: a=0.5 gives round(127.5)=128 in the top byte; the RGB bits are kept.
            int alpha = Math.round(clampUnit(a) * 255f);
            alpha = Math.max(0, Math.min(255, alpha));
            return (color & 0x00FFFFFF) | (alpha << 24);
        }

        // Moves, tilts and squashes the canvas around the figure's center for the current dance phase.
        private void applyBreathTransform(Canvas canvas) {
            AnimalPose layout = currentPose();
            StagePulse pulse = getStyleParams();
            float s = (float) Math.sin(phase * Math.PI * 2f);
            float c = (float) Math.cos(phase * Math.PI * 2f);
            float s2 = (float) Math.sin(phase * Math.PI * 4f);
            float dx = 0f;
            float dy = 0f;
            float rot = 0f;
            float sx = 1f;
            float sy = 1f;
            // Motion 1 bounces only in the first half of the cycle and squashes in the second.
            // Motion 3 uses the doubled frequency for two kicks per cycle. Motion 2 only shifts,
            // with no tilt or scaling. A missing pose takes the default swing.
            if (layout != null && layout.motion == 1) {
                dx = -Math.max(0f, s) * pulse.bounce * scale * 0.72f;
                float raise = Math.max(0f, -s);
                dy = c * pulse.sway * scale * 0.35f;
                rot = s * pulse.tilt * 0.68f;
                sx = 1f + raise * pulse.stretch * 0.70f;
                sy = 1f - raise * pulse.squash * 0.70f + Math.max(0f, s) * pulse.rise * 0.70f;
            } else if (layout != null && layout.motion == 3) {
                float kick = Math.abs(s2);
                dx = -Math.abs(s) * pulse.bounce * scale * 0.36f;
                dy = s2 * pulse.sway * scale * 0.30f;
                rot = s2 * pulse.tilt * 0.68f;
                sx = 1f + kick * pulse.stretch * 0.68f;
                sy = 1f - kick * pulse.squash * 0.68f;
            } else if (layout != null && layout.motion == 2) {
                dx = -Math.abs(s2) * pulse.bounce * scale * 0.22f;
                dy = s * pulse.sway * scale * 0.18f;
            } else {
                // Example: at phase 0.5, c=-1 so lift=1, giving full bounce, stretch and squash.
                // Since s=0 there, there is no sway or tilt.
                float lift = (1f - c) * 0.5f;
                dx = -lift * pulse.bounce * scale * 0.68f;
                dy = s * pulse.sway * scale * 0.32f;
                rot = s * pulse.tilt * 0.68f;
                sx = 1f + lift * pulse.stretch * 0.68f;
                sy = 1f - lift * pulse.squash * 0.68f;
            }
            // dy shifts the canvas horizontally and dx vertically, so a negative dx lifts the
            // figure. Translating to the center and back afterwards makes the rotation and scaling
            // pivot on the figure's center.
            canvas.translate(centerX + dy, centerY + dx);
            canvas.rotate(rot);
            canvas.scale(sx, sy);
            canvas.translate(-centerX, -centerY);
        }
    }
}
