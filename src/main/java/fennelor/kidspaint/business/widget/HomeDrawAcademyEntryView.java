/*
 * Home-screen tile that stacks a drawing preview, a placeholder drawn over the same area, and a
 * rainbow title beneath them. load() reads the latest saved drawing name on a shared background
 * thread, builds that work's data there, and posts the result back to the UI thread. A token
 * ensures that only the newest request's result is applied. Until a drawing arrives, the
 * placeholder shows a ring of moving dots with a loading label, or a still prompt if loading
 * fails. Animations start on attach and stop on detach, and a press shrinks and dims the whole
 * tile.
 */
package fennelor.kidspaint.business.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.config.DrawBundleLoader;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.widgets.DrawEntryPreviewView;
import com.renriren.draw.work.DrawingStore;
import com.renriren.draw.work.StrokeSampler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HomeDrawAcademyEntryView extends FrameLayout {
    /**
     * A single thread shared by every instance, so loads run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Work loaded when no latest drawing key is found, or when building that key's work throws.
     */
    private static final String DEFAULT_WORK = "sun";
    /**
     * Minimum gap between preview time advances and between placeholder or title redraws, giving
     * about 30 per second.
     */
    private static final long FRAME_INTERVAL_MS = 33L;
    private final DrawEntryPreviewView preview;
    private final PreviewPlaceholderView placeholder;
    private final RainbowTitleTextView titleView;
    /**
     * True when the smallest screen width is at least 600 dp. It selects the larger dp sizes below
     * and the larger title text size.
     */
    private final boolean isTablet;
    private final int previewHeight;
    private final int titleHeight;
    private final int previewTopMargin;
    private final int titleGap;
    /**
     * Tile height outside compact mode. On a phone at density 2.0 this is 12 + 204 + 0 + 44 = 260
     * px.
     */
    private final int totalHeight;
    /**
     * Remembered so that data applied later is given the current active state.
     */
    private boolean previewActive;
    /**
     * Set once a drawing has been applied. While it is set, later loads keep the current drawing
     * on screen instead of showing the loading placeholder.
     */
    private boolean hasPreview;
    /**
     * Incremented by each load(). A posted result is applied only if its token still matches this
     * value.
     */
    private long loadToken;
    /**
     * Serves only as a per-frame tick; onFrame ignores its animated value.
     */
    private ValueAnimator frameAnimator;
    private long lastFrameTime;
    /**
     * Starts empty so the first loaded work always differs from it and is applied.
     */
    private String currentWorkName = "";

    public HomeDrawAcademyEntryView(Context context) {
        this(context, null);
    }

    public HomeDrawAcademyEntryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDrawAcademyEntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        previewHeight = dpToPx(isTablet ? 142f : 102f);
        titleHeight = dpToPx(isTablet ? 26f : 22f);
        previewTopMargin = dpToPx(isTablet ? 10f : 6f);
        titleGap = dpToPx(isTablet ? 2f : 0f);
        totalHeight = previewTopMargin + previewHeight + titleGap + titleHeight;
        // The container itself paints nothing; only its children draw.
        setWillNotDraw(true);
        setClipChildren(false);
        setClipToPadding(false);
        setClickable(true);
        setFocusable(true);
        setContentDescription("绘画学院");
        // onMeasure reads this minimum to size the tile whenever the parent does not fix an exact
        // height.
        setMinimumHeight(totalHeight);
        preview = new DrawEntryPreviewView(context);
        preview.setStrokeWidthScale(1.08f);
        preview.setPaperBackgroundEnabled(false);
        preview.setSoftBackgroundAlpha(34);
        LayoutParams previewParams = new LayoutParams(LayoutParams.MATCH_PARENT, previewHeight);
        previewParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        previewParams.topMargin = previewTopMargin;
        addView(preview, previewParams);
        // Added after the preview so it sits on top of it in the same slot and covers it until
        // hidden.
        placeholder = new PreviewPlaceholderView(context);
        LayoutParams placeholderParams = new LayoutParams(LayoutParams.MATCH_PARENT, previewHeight);
        placeholderParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        placeholderParams.topMargin = previewTopMargin;
        addView(placeholder, placeholderParams);
        titleView = new RainbowTitleTextView(context);
        titleView.setText("绘画学院");
        titleView.setTextSize(isTablet ? 20f : 18f);
        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setIncludeFontPadding(false);
        titleView.setShadowLayer(dpToPx(1.2f), 0f, dpToPx(1f), 0xccffffff);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight);
        titleParams.gravity = Gravity.TOP;
        // Places the title directly below the preview slot: top margin plus preview height plus
        // gap.
        titleParams.topMargin = previewTopMargin + previewHeight + titleGap;
        addView(titleView, titleParams);
        // A touch listener rather than a click listener, so press feedback runs alongside normal
        // click handling.
        setOnTouchListener(this::animatePress);
    }

    public void load() {
        // Newest token; an older load still in flight will have its result dropped. Two calls give
        // tokens 1 and 2, so when the result for 1 arrives, loadToken is already 2 and it is
        // ignored.
        long token = ++loadToken;
        Context appContext = getContext().getApplicationContext();
        // A refresh after a drawing is shown keeps that drawing visible; the loading look appears
        // only before the first drawing.
        if (!hasPreview) {
            placeholder.showLoading();
        }
        EXECUTOR.execute(() -> loadWork(appContext, token));
    }

    /**
     * Can be called repeatedly: flags and shimmers are refreshed each time, but no second frame
     * animator is created while one is running.
     */
    public void startAnimations() {
        previewActive = true;
        preview.setPreviewActive(true);
        // A hidden title, as in compact mode, gets no shimmer.
        if (titleView.getVisibility() == VISIBLE) {
            titleView.startShimmer();
        }
        // The placeholder decides for itself whether its loop may run.
        placeholder.startShimmer();
        if (frameAnimator != null && frameAnimator.isRunning()) {
            return;
        }
        // One-second infinite linear loop; only its ticks matter, since onFrame reads the uptime
        // clock instead.
        frameAnimator = ValueAnimator.ofFloat(0f, 1f);
        frameAnimator.setDuration(1000L);
        frameAnimator.setRepeatCount(ValueAnimator.INFINITE);
        frameAnimator.setRepeatMode(ValueAnimator.RESTART);
        frameAnimator.setInterpolator(new LinearInterpolator());
        frameAnimator.addUpdateListener(this::onFrame);
        frameAnimator.start();
    }

    /**
     * Cancels every loop and the press animation and restores full scale and alpha, so a tile
     * detached mid-press is not left shrunk or dimmed.
     */
    public void stopAnimations() {
        previewActive = false;
        preview.setPreviewActive(false);
        titleView.stopShimmer();
        placeholder.stopShimmer();
        if (frameAnimator != null) {
            frameAnimator.cancel();
            frameAnimator = null;
        }
        // Reset so the first tick after a restart advances preview time immediately.
        lastFrameTime = 0L;
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        // Animations follow window attachment, so a detached tile runs no animators.
        super.onAttachedToWindow();
        startAnimations();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // UNSPECIFIED gives the minimum height (totalHeight, or the compact height in compact
        // mode). AT_MOST gives the smaller of the two, for example min(100, 130) = 100 px.
        // EXACTLY passes through unchanged.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            height = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(heightSize, getMinimumHeight())
                    : getMinimumHeight();
            // Converted to EXACTLY so the children measure against the chosen height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Compact mode hides the title and shrinks the preview and placeholder to 54 dp (68 dp on
     * tablets) with no top margin, and makes that the minimum height. Leaving compact mode
     * restores the stored sizes; the title's shimmer resumes only on the next startAnimations().
     */
    public void setCompactPreviewMode(boolean compact) {
        titleView.setVisibility(compact ? GONE : VISIBLE);
        if (compact) {
            titleView.stopShimmer();
        }
        // At density 2.0 a phone gets 54 * 2 + 0.5 = 108.5, truncated to 108 px.
        int compactHeight = dpToPx(isTablet ? 68f : 54f);
        LayoutParams previewParams = (LayoutParams) preview.getLayoutParams();
        previewParams.height = compact ? compactHeight : previewHeight;
        previewParams.topMargin = compact ? 0 : previewTopMargin;
        // Setting the params again requests a new layout with the changed size.
        preview.setLayoutParams(previewParams);
        LayoutParams placeholderParams = (LayoutParams) placeholder.getLayoutParams();
        placeholderParams.height = compact ? compactHeight : previewHeight;
        placeholderParams.topMargin = compact ? 0 : previewTopMargin;
        placeholder.setLayoutParams(placeholderParams);
        setMinimumHeight(compact ? compactHeight : totalHeight);
    }

    /**
     * Runs on the background thread. Reads the latest drawing key and trims it, falling back to
     * the default work when the key is null or blank, then builds that work through the config
     * repository. One result is posted back whether or not anything threw.
     */
    private void loadWork(Context context, long token) {
        DrawInstance instance = null;
        String workName = DEFAULT_WORK;
        try {
            String latest = new DrawingStore(context).latestDrawingKey();
            if (latest != null && !latest.trim().isEmpty()) workName = latest.trim();
            DrawConfigRepository repository = DrawConfigRepository.getInstance(context);
            DrawBundleLoader loader = new DrawBundleLoader(repository);
            // If the chosen work fails to build, the default work is tried once; a second failure
            // drops to the outer catch.
            try {
                instance = loader.load(workName);
            } catch (Throwable ignored) {
                workName = DEFAULT_WORK;
                instance = loader.load(workName);
            }
        } catch (Throwable ignored) {
        }
        // After a failure, instance stays null and the name may still be the latest key; the UI
        // side handles a null instance.
        final String finalWorkName = workName;
        final DrawInstance finalInstance = instance;
        // post() hands the result to the view's UI thread, where the tile's fields are read and
        // written.
        post(() -> deliverResult(token, finalWorkName, finalInstance));
    }

    private void deliverResult(long token, String workName, @Nullable DrawInstance instance) {
        applyLoadedWork(token, workName, instance);
    }

    private void applyLoadedWork(long token, String workName, @Nullable DrawInstance instance) {
        // Result of a load that a newer load() has superseded.
        if (token != loadToken) return;
        // On failure, the prompt is shown only when no drawing is on screen; an existing drawing
        // stays.
        if (instance == null) {
            if (!hasPreview) placeholder.showPrompt();
            return;
        }
        // Same work as the one already shown: the data is not rebuilt, and the placeholder is only
        // made sure to be gone.
        if (workName.equals(currentWorkName)) {
            hasPreview = true;
            placeholder.hide();
            return;
        }
        try {
            // Cancels any running fade first. The first drawing starts at alpha 0 and fades in
            // over 260 ms; a later swap starts at 1, so the new data appears without a visible
            // fade.
            preview.animate().cancel();
            preview.setAlpha(hasPreview ? 1f : 0f);
            preview.setData(instance, StrokeSampler.buildWithAltWidth(instance));
            // Carries the current active state over to the new data.
            preview.setPreviewActive(previewActive);
            currentWorkName = workName;
            hasPreview = true;
            preview.animate()
                    .alpha(1f)
                    .setDuration(260L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            placeholder.hide();
        } catch (Throwable ignored) {
            // If applying throws, the preview is cleared and the placeholder switches to the
            // prompt over the empty area.
            preview.resetPreview();
            hasPreview = false;
            placeholder.showPrompt();
        }
    }

    /**
     * Throttles preview time to FRAME_INTERVAL_MS. With ticks every 16 ms, ticks at 0 and 33
     * advance time while the tick at 16 is skipped (16 < 33). Nothing advances until a drawing has
     * been applied.
     */
    private void onFrame(ValueAnimator animator) {
        long now = SystemClock.uptimeMillis();
        if (hasPreview && now - lastFrameTime >= FRAME_INTERVAL_MS) {
            lastFrameTime = now;
            preview.advanceTime(now);
        }
    }

    /**
     * On down, scales the whole tile to 95% with alpha 0.88 over 80 ms; on up or cancel, returns
     * it to full over 180 ms. Returns false so the event still reaches the tile's own touch
     * handling and clicks still fire.
     */
    private boolean animatePress(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate()
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .alpha(0.88f)
                        .setDuration(80L)
                        .setInterpolator(null)
                        .start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(180L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Rounds to the nearest pixel: 22 dp at density 2.75 is 60.5, and adding 0.5 gives 61 px.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Drawn over the preview area while no drawing is shown: a dark rounded card, a faint circle
     * with six coloured dots orbiting it, two twinkling sparkles, a pencil and a label. The
     * loading flag switches between the moving loading look and a still prompt.
     */
    private static final class PreviewPlaceholderView extends View {
        /**
         * One dot per colour; the number of entries sets how far apart the dots are spaced in
         * onDraw.
         */
        private static final int[] COLORS = {
                0xffff6b7a,
                0xffffc83d,
                0xff55d6ff,
                0xff69e39d,
                0xffc889ff,
                0xffff79b8
        };
        /**
         * A single paint reused for every shape; each drawing step sets the style, colour and
         * alpha it needs.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private final RectF ovalRect = new RectF();
        private final RectF pencilRect = new RectF();
        private final Path path = new Path();
        private LinearGradient gradient;
        private ValueAnimator shimmerAnimator;
        /**
         * Loop position from 0 to 1, taken from the shimmer animator. It drives the dot positions,
         * their pulse, the sparkle twinkle and the pencil wobble.
         */
        private float phase;
        /**
         * Starts true, so a new placeholder shows the loading look.
         */
        private boolean loading = true;
        private String label = "准备中…";
        private long lastDrawTime;

        PreviewPlaceholderView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(false);
            setFocusable(false);
            setContentDescription("正在加载绘画学院彩色预览");
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            gradient = w <= 0 ? null : new LinearGradient(
                    0f,
                    0f,
                    w,
                    h,
                    new int[]{0xaaff6b7a, 0xaa55d6ff, 0xaac889ff},
                    null,
                    Shader.TileMode.CLAMP);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float w = getWidth();
            float h = getHeight();
            // Nothing to draw before the first layout gives the view a size.
            if (w <= 0f || h <= 0f) return;

            // Calls to dpToPx in this class use its own unrounded version.
            float inset = dpToPx(3f);
            bounds.set(inset, inset, w - inset, h - inset);
            paint.setStyle(Paint.Style.FILL);
            // Clears any shader so the card is drawn as a flat fill.
            paint.setShader(null);
            paint.setColor(0xd60a0d18);
            canvas.drawRoundRect(bounds, dpToPx(22f), dpToPx(22f), paint);

            // The ring's centre sits slightly above the middle to leave room for the label. Its
            // radius is 20% of the shorter side, for example 20 px for a 300 x 100 px view.
            float cx = w * 0.5f;
            float cy = h * 0.42f;
            float radius = Math.min(w, h) * 0.20f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dpToPx(1f));
            paint.setColor(0x30ffffff);
            ovalRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawOval(ovalRect, paint);

            // Dots are spaced a sixth of a turn apart and all advance together with phase. At
            // phase 0, dot 0 sits at angle 0, to the right of the centre, and dot 3 is half a turn
            // away, to the left.
            for (int i = 0; i < COLORS.length; i++) {
                double angle = (phase + i / (double) COLORS.length) * Math.PI * 2d;
                float x = cx + (float) Math.cos(angle) * radius;
                float y = cy + (float) Math.sin(angle) * radius;
                // The pulse ranges from 0.44 to 1.0, giving an alpha of 196 to 255 and a dot
                // radius of about 3.1 to 3.8 dp.
                float pulse = 0.72f + (float) Math.sin((phase + i * 0.14f) * Math.PI * 2d) * 0.28f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(COLORS[i]);
                paint.setAlpha(150 + (int) (105f * pulse));
                canvas.drawCircle(x, y, dpToPx(2.5f + pulse * 1.3f), paint);
            }
            paint.setAlpha(255);

            // The last argument only shifts each sparkle's twinkle timing, so the two sparkles do
            // not twinkle in step.
            drawSparkle(canvas, cx - radius * 1.55f, cy - radius * 0.70f, 0.7f);
            drawSparkle(canvas, cx + radius * 1.50f, cy + radius * 0.55f, 0.45f);
            drawPencil(canvas, cx, cy);

            paint.setStyle(Paint.Style.FILL);
            paint.setShader(null);
            // The label colour marks the mode: near-white while loading, lilac for the prompt.
            paint.setColor(loading ? 0xfff2f5ff : 0xffe8d8ff);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(dpToPx(getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 12f : 10.5f));
            // The label's baseline sits 10 dp above the bottom edge.
            canvas.drawText(label, cx, h - dpToPx(10f), paint);
        }

        /**
         * The twinkle ranges from 0.10 to 1.0, giving a half-length of 2.7 to 4.5 dp per arm and
         * an alpha of 142 to 255.
         */
        private void drawSparkle(Canvas canvas, float cx, float cy, float scale) {
            float twinkle = 0.55f + (float) Math.sin((phase + scale) * Math.PI * 2d) * 0.45f;
            float size = dpToPx(2.5f + twinkle * 2.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(dpToPx(1.4f));
            paint.setColor(0xffffe78b);
            paint.setAlpha(130 + (int) (125f * twinkle));
            canvas.drawLine(cx - size, cy, cx + size, cy, paint);
            canvas.drawLine(cx, cy - size, cx, cy + size, paint);
            // Restores the cap and alpha so later strokes and fills are unaffected.
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setAlpha(255);
        }

        /**
         * The pencil is drawn horizontally around the centre and then rotated: -17 degrees,
         * rocking by up to 5 degrees with phase while loading, and fixed in prompt mode. save and
         * restore keep the rotation off later drawing.
         */
        private void drawPencil(Canvas canvas, float cx, float cy) {
            float tilt = -17f + (loading ? (float) Math.sin(phase * Math.PI * 2d) * 5f : 0f);
            canvas.save();
            canvas.rotate(tilt, cx, cy);

            float thickness = dpToPx(5.5f);
            float left = cx - dpToPx(18f);
            float right = cx + dpToPx(12f);
            // The body runs from 18 dp left of the centre to 12 dp right of it and is 11 dp tall.
            pencilRect.set(left, cy - thickness, right, cy + thickness);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffffc83d);
            canvas.drawRoundRect(pencilRect, thickness, thickness, paint);

            paint.setColor(0xffff6b7a);
            canvas.drawRect(left + dpToPx(5f), cy - thickness,
                    left + dpToPx(9f), cy + thickness, paint);
            canvas.drawRect(right - dpToPx(6f), cy - thickness,
                    right - dpToPx(3f), cy + thickness, paint);

            // The tip is a triangle from the body's right end to a point 12 dp further on; the
            // smaller triangle drawn next shares that point.
            path.reset();
            path.moveTo(right - dpToPx(1f), cy - thickness);
            path.lineTo(right + dpToPx(12f), cy);
            path.lineTo(right - dpToPx(1f), cy + thickness);
            path.close();
            paint.setColor(0xffffe2a6);
            canvas.drawPath(path, paint);

            paint.setColor(0xff8f5ce6);
            path.reset();
            path.moveTo(right + dpToPx(8f), cy - dpToPx(1.8f));
            path.lineTo(right + dpToPx(12f), cy);
            path.lineTo(right + dpToPx(8f), cy + dpToPx(1.8f));
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();
        }

        /**
         * Stores phase on every tick but redraws at most once per FRAME_INTERVAL_MS.
         */
        private void onAnimationTick(ValueAnimator animation) {
            phase = (float) animation.getAnimatedValue();
            long now = SystemClock.uptimeMillis();
            if (now - lastDrawTime >= FRAME_INTERVAL_MS) {
                lastDrawTime = now;
                postInvalidateOnAnimation();
            }
        }

        void startShimmer() {
            // Only runs while loading, visible and the tile is attached. The tile's attach comes
            // before this child's, so that is the one checked. In prompt mode, or before attach,
            // the parent's startAnimations() does nothing here.
            if (!loading || getVisibility() != VISIBLE || !((View) getParent()).isAttachedToWindow()) return;
            if (shimmerAnimator != null && shimmerAnimator.isRunning()) return;
            // One loop lasts 1.5 s, so the dots complete one orbit every 1.5 s.
            shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
            shimmerAnimator.setDuration(1500L);
            shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
            shimmerAnimator.setInterpolator(new LinearInterpolator());
            shimmerAnimator.addUpdateListener(this::onAnimationTick);
            shimmerAnimator.start();
        }

        void stopShimmer() {
            if (shimmerAnimator != null) {
                shimmerAnimator.cancel();
                shimmerAnimator = null;
            }
            // Cleared so the first tick after a restart redraws immediately.
            lastDrawTime = 0L;
        }

        /**
         * If already hidden, this only stops the loop. Otherwise it fades to 0 over 240 ms, then
         * goes GONE with alpha restored to 1, so the next showLoading or showPrompt starts fully
         * opaque.
         */
        void hide() {
            if (getVisibility() != VISIBLE) {
                stopShimmer();
                return;
            }
            animate().cancel();
            animate()
                    .alpha(0f)
                    .setDuration(240L)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setVisibility(GONE);
                            setAlpha(1f);
                            // The view's ViewPropertyAnimator keeps its listener for later
                            // animations on this view, so the listener is removed here.
                            animate().setListener(null);
                            stopShimmer();
                        }
                    })
                    .start();
        }

        /**
         * Cancels a running hide fade before showing the placeholder again.
         */
        void showLoading() {
            animate().cancel();
            loading = true;
            label = "准备中…";
            setContentDescription("正在加载绘画学院彩色预览");
            setAlpha(1f);
            setVisibility(VISIBLE);
            // Called after loading and visibility are set, because startShimmer checks both.
            startShimmer();
            invalidate();
        }

        /**
         * Switches to the still prompt look. The loop stops, so phase, and with it the dots,
         * sparkles and pencil, freeze at their last values.
         */
        void showPrompt() {
            animate().cancel();
            loading = false;
            label = "点我开启彩色创作";
            setContentDescription("进入绘画学院");
            setAlpha(1f);
            setVisibility(VISIBLE);
            stopShimmer();
            invalidate();
        }

        /**
         * Unrounded, unlike the outer dpToPx. It shares that method's name, so calls inside this
         * class resolve here.
         */
        private float dpToPx(float dp) {
            return dp * getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Title text filled with a horizontal rainbow gradient that slides sideways while the shimmer
     * runs.
     */
    private static final class RainbowTitleTextView extends TextView {
        private LinearGradient gradient;
        private ValueAnimator shimmerAnimator;
        private final Matrix matrix = new Matrix();
        private float offset;
        private long lastDrawTime;

        RainbowTitleTextView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w <= 0) {
                gradient = null;
                return;
            }
            // The gradient spans the width and starts and ends on the same colour. MIRROR tiling
            // reflects it beyond the edges, so a shifted gradient still covers the text.
            gradient = new LinearGradient(
                    0f,
                    0f,
                    w,
                    0f,
                    new int[]{0xffff7043, 0xffffc83d, 0xff42cff5, 0xff66bb6a, 0xffab47bc, 0xffff6fae, 0xffff7043},
                    null,
                    Shader.TileMode.MIRROR);
            // The shader sits on the text paint, so the glyphs themselves are filled with the
            // gradient.
            getPaint().setShader(gradient);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Shifts the gradient by offset before the text is drawn.
            if (gradient != null) {
                matrix.reset();
                matrix.setTranslate(offset, 0f);
                gradient.setLocalMatrix(matrix);
                getPaint().setShader(gradient);
            }
            super.onDraw(canvas);
        }

        private void onAnimationTick(ValueAnimator animation) {
            int w = getWidth();
            if (w <= 0) return;
            // offset runs from 0 to 1.2 times the width over each 2.2 s loop. For a 200 px width
            // at value 0.5, that is 120 px.
            offset = ((float) animation.getAnimatedValue()) * w * 1.2f;
            long now = SystemClock.uptimeMillis();
            if (now - lastDrawTime >= FRAME_INTERVAL_MS) {
                lastDrawTime = now;
                postInvalidateOnAnimation();
            }
        }

        void startShimmer() {
            // Unlike the placeholder, this has no visibility or attach check; the caller decides
            // when to call it.
            if (shimmerAnimator != null && shimmerAnimator.isRunning()) return;
            shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
            shimmerAnimator.setDuration(2200L);
            shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
            shimmerAnimator.setInterpolator(new LinearInterpolator());
            shimmerAnimator.addUpdateListener(this::onAnimationTick);
            shimmerAnimator.start();
        }

        void stopShimmer() {
            if (shimmerAnimator != null) {
                shimmerAnimator.cancel();
                shimmerAnimator = null;
            }
            offset = 0f;
            lastDrawTime = 0L;
            // Redraws so the gradient snaps back to its resting position.
            invalidate();
        }
    }
}
