/*
 * Builds a home-screen entry tile with an animated animal preview stacked above a gradient title,
 * sized from fixed dp values that grow on screens whose smallest width is at least 600dp.
 * Construction runs a process-wide library initialisation once, picks one of four palettes at
 * random and passes it to both child views. On its first draw, the preview loads an animal's
 * config, stage and coloring template, switching DanceAppMode to MelreVex only for the load. Each
 * frame it then transforms the whole body and draws the parts in four layers, or draws a simple
 * shape if loading failed. Attaching to and detaching from the window start and stop both
 * children's animators, and touches give a press-scale effect without being consumed.
 */
package fennelor.kidspaint.business.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.coloring.AnimalColoring;
import app.coloring.AnimalLoader;

import com.renriren.dance.StageLoader;
import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfig;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.config.AnimalTemplateFactory;
import com.renriren.dance.config.ConfigFaceDrawer;
import com.renriren.dance.config.ConfigPartAnimator;
import com.renriren.dance.config.DanceSpecFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 首页 MelreVex 入口预览：会动的涂色书与渐变标题。
 */
public class HomeMelreVexEntryView extends FrameLayout {

    private static final String TAG = "HomeMelreVexEntry";
    /**
     * Preferred animal keys. pickAnimal only chooses among enabled configs whose normalized key
     * matches one of these, and uses any enabled config only when none match. The order here sets
     * each match's index for the seeded random pick.
     */
    private static final String[] ANIMALS = {
            "cow", "swan", "hen", "dog", "cat", "rabbit", "fox",
            "pig", "duck", "frog", "turtle", "horse", "monkey",
            "lion", "tiger", "elephant", "giraffe", "ladybug"
    };

    /**
     * Static and volatile so the double-checked lock in initLibraries sees a write made on another
     * thread. It stays false if any init call throws, so a later construction retries every init
     * call from the start.
     */
    private static volatile boolean initialized;

    private AnimalPaintView animalView;
    private GradientTitleView titleView;

    /**
     * One PALETTES row, chosen per instance. The same array is shared with AnimalPaintView and
     * feeds the title gradient, and indices 0 to 4 are read directly, so a row needs at least five
     * colors.
     */
    private final int[] palette;
    private final boolean isWideScreen;
    private final int itemSize;
    private final int titleHeight;
    private final int topMargin;
    private final int gap;
    /**
     * Sum of top margin, preview height, gap and title height, used as the minimum height and as
     * the height target in onMeasure. At density 2 on a narrow screen this is 12 + 204 + 0 + 44 =
     * 260 px.
     */
    private final int totalHeight;

    /**
     * Four rows of six opaque ARGB colors. The constructor picks one row at random for each view.
     */
    private final int[][] PALETTES = {
            {0xFFFFC83D, 0xFFFF8AB3, 0xFF42C5F5, 0xFF66BB6A, 0xFFFF7043, 0xFFAB7CFF},
            {0xFF34C759, 0xFFFFD54F, 0xFFFF8A65, 0xFF42A5F5, 0xFFFF8AB3, 0xFF8E7CFF},
            {0xFF42A5F5, 0xFF7E8CFF, 0xFFFF8AB3, 0xFFFFD54F, 0xFF66BB6A, 0xFFFF7043},
            {0xFFFF5FA2, 0xFFFFC83D, 0xFF34C759, 0xFF42C5F5, 0xFFFF8A65, 0xFFB06DFF}
    };

    public HomeMelreVexEntryView(Context context) {
        this(context, null);
    }

    public HomeMelreVexEntryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initLibraries runs first, so the config libraries are ready before any child view exists.
     * All size fields must be assigned before setupViews, because it reads them to lay out both
     * children.
     */
    public HomeMelreVexEntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLibraries(context);

        int smallestWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        // The smallest width does not depend on orientation, so a device keeps the same sizing
        // when rotated. Wide screens get larger dp sizes and a larger title text size.
        isWideScreen = smallestWidthDp >= 600;
        // Seeded from nanoTime, so tiles created at different moments usually get different
        // palettes.
        palette = PALETTES[new Random(System.nanoTime()).nextInt(PALETTES.length)];

        itemSize = dp(isWideScreen ? 142f : 102f);
        titleHeight = dp(isWideScreen ? 26f : 22f);
        topMargin = dp(isWideScreen ? 10f : 6f);
        gap = dp(isWideScreen ? 2f : 0f);
        totalHeight = topMargin + itemSize + gap + titleHeight;

        setupViews();
    }

    /**
     * Converts dp to whole pixels with rounding to the nearest pixel. For example, 102dp at
     * density 2.75 gives 280.5 + 0.5, which truncates to 281. The nested view's dp returns an
     * unrounded float instead.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses double-checked locking so only one thread runs the five init calls. Each call receives
     * the application context rather than the caller's context. Any Throwable is logged and
     * swallowed, so construction of the view itself never fails here.
     */
    private static void initLibraries(Context context) {
        if (initialized) return;
        synchronized (HomeMelreVexEntryView.class) {
            if (initialized) return;
            try {
                Context appContext = context.getApplicationContext();
                AnimalConfigRepository.init(appContext);
                AnimalTemplateFactory.init(appContext);
                ConfigPartAnimator.init(appContext);
                ConfigFaceDrawer.init(appContext);
                DanceSpecFactory.init(appContext);
                initialized = true;
            } catch (Throwable e) {
                Log.e(TAG, "MelreVex 首页预览底层初始化失败", e);
            }
        }
    }

    private void setupViews() {
        // The container draws nothing itself, because its children do all the drawing. Child
        // clipping is turned off so children may draw past their own bounds.
        setWillNotDraw(true);
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
        setClipToPadding(false);
        // Clickable and focusable, so the tile receives the full touch sequence and can take an
        // external click listener.
        setClickable(true);
        setFocusable(true);
        setContentDescription("会动的涂色书");

        setMinimumHeight(totalHeight);

        // The preview spans the full width, is itemSize tall and sits topMargin below the top
        // edge.
        animalView = new AnimalPaintView(getContext(), palette);
        LayoutParams animalParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemSize);
        animalParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        animalParams.topMargin = topMargin;
        addView(animalView, animalParams);

        titleView = new GradientTitleView(getContext());
        titleView.setText("会动的涂色书");
        titleView.setTextSize(isWideScreen ? 20f : 18f);
        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setIncludeFontPadding(false);
        // Uses palette entries 4, 0, 1, 2 and 3, then repeats entry 4, so the first and last stops
        // of the title gradient are the same color.
        titleView.setColors(new int[]{
                palette[4], palette[0], palette[1], palette[2], palette[3], palette[4]
        });
        // A mostly opaque white shadow, offset 1dp downward with a 1.2dp blur.
        titleView.setShadowLayer(dp(1.2f), 0, dp(1.0f), 0xCCFFFFFF);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight);
        titleParams.gravity = Gravity.TOP;
        // Places the title directly under the preview: its offset is the top margin plus the
        // preview height plus the gap.
        titleParams.topMargin = topMargin + itemSize + gap;
        addView(titleView, titleParams);

        // DOWN shrinks the tile to 95% and dims it to 0.88 alpha over 80ms. UP or CANCEL restores
        // it over 180ms, and other actions such as MOVE leave it unchanged. Returning false lets
        // the view's own touch and click handling still run.
        setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animate().scaleX(0.95f).scaleY(0.95f).alpha(0.88f)
                            .setDuration(80).setInterpolator(null).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animate().scaleX(1f).scaleY(1f).alpha(1f)
                            .setDuration(180).setInterpolator(new DecelerateInterpolator()).start();
                    break;
            }
            return false;
        });
    }

    /**
     * Only clears the preview's loaded state, and the animators keep running. The next draw loads
     * again, and because the animal pick is seeded from the view's fixed seedTime, the same animal
     * returns unless the enabled list has changed.
     */
    public void restartAnimation() {
        if (animalView != null) animalView.reset();
    }

    /**
     * Each start method returns early if its animator is already running, so repeated calls never
     * stack animators.
     */
    public void startAnimations() {
        if (animalView != null) animalView.startAnimation();
        if (titleView != null) titleView.startShimmer();
    }

    /**
     * Also cancels any running press animation and restores scale and alpha. Without this,
     * stopping mid-press would leave the tile shrunk and dimmed.
     */
    public void stopAnimations() {
        if (animalView != null) animalView.stopAnimation();
        if (titleView != null) titleView.stopShimmer();
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimations();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    /**
     * UNSPECIFIED becomes exactly totalHeight, and AT_MOST becomes exactly the smaller of the
     * offered size and totalHeight. EXACTLY specs pass through unchanged. For example, AT_MOST 200
     * with a totalHeight of 260 measures at exactly 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            int targetHeight = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(heightSize, totalHeight)
                    : totalHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Animates one animal built from the config libraries. Assets load lazily in onDraw and are
     * cached until the size changes or reset is called. Two timers drive the motion: phase, which
     * follows the 8.2s animator and moves the bubbles, and progress, which follows a shorter loop
     * and moves the body and parts.
     */
    private static final class AnimalPaintView extends View {
        private final int[] colors;
        /**
         * A random starting index into colors, seeded from seedTime, so part colors rotate
         * differently per view. Math.max keeps the nextInt bound positive even for an empty array.
         */
        private final int colorOffset;
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF ovalBounds = new RectF();
        private final Path bodyPath = new Path();
        private final DrawParams drawParams = new DrawParams();
        /**
         * A single parameter object reused for every part on every frame. computeTransform
         * overwrites all of its fields before each frameFor call.
         */
        private final DanceTimer partParams = new DanceTimer();
        /**
         * Fixed at construction. Both colorOffset and the animal pick derive from it, so a view
         * keeps the same colors and animal across reset.
         */
        private final long seedTime = System.nanoTime();

        private ValueAnimator animator;
        private AnimalAssets profile;
        private AnimalColoring template;
        private BodyRenderer renderer;
        private String key = "";
        private int animalType;
        private int sceneColor;
        /**
         * The view size the current template was built for. A value of -1 forces a reload on the
         * next draw.
         */
        private int width = -1;
        private int height = -1;
        private float phase;
        private float progress;
        private long startTime;
        private float centerX;
        private float centerY;
        private float scale = 1f;
        /**
         * After a failed load, started and failed are both true, and loadAnimal returns at once
         * until reset clears them.
         */
        private boolean started;
        private boolean failed;

        AnimalPaintView(Context context, int[] colors) {
            super(context);
            this.colors = colors;
            this.colorOffset = new Random(seedTime + 37L).nextInt(Math.max(1, colors.length));
            setWillNotDraw(false);
            setBackgroundColor(Color.TRANSPARENT);
            bodyPaint.setStyle(Paint.Style.FILL);
            accentPaint.setStyle(Paint.Style.FILL);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
        }

        /**
         * Drops the loaded assets and the size cache so the next onDraw reloads from scratch. It
         * also rebases startTime so progress restarts from 0. The animator is left untouched.
         */
        void reset() {
            started = false;
            failed = false;
            clearState();
            width = -1;
            height = -1;
            startTime = SystemClock.uptimeMillis();
            progress = 0f;
            phase = 0f;
            invalidate();
        }

        /**
         * The animator runs linearly from 0 to 1 over 8200ms and repeats forever. Its value
         * becomes phase, while progress is recomputed from the clock on each update.
         */
        void startAnimation() {
            if (animator != null && animator.isRunning()) return;
            startTime = SystemClock.uptimeMillis();
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(8200L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(anim -> {
                phase = (float) anim.getAnimatedValue();
                long raw = cycleDuration();
                // Loop length is cycleDuration divided by 1.25, clamped to the range 680 to
                // 1120ms. The default of 1080 gives 864ms, 2000 gives 1600 and is clamped to 1120,
                // and 600 gives 480 and is raised to 680.
                long loopDuration = Math.max(680L, Math.min(1120L, (long) (raw / 1.25f)));
                // Taken from uptime so the body keeps its own loop length, independent of the 8.2s
                // animator cycle. For example, 2000ms elapsed with an 864ms loop leaves 272ms, so
                // progress is about 0.315.
                progress = (float) ((SystemClock.uptimeMillis() - startTime) % loopDuration) / loopDuration;
                postInvalidateOnAnimation();
            });
            animator.start();
        }

        /**
         * Drops the animator so the next start builds a fresh one. phase and progress are zeroed
         * so the redraw shows the rest pose.
         */
        void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            phase = 0f;
            progress = 0f;
            invalidate();
        }

        /**
         * Draws in order: the glow, then the body (or the fallback shape), then the bubbles on
         * top. The bubbles are drawn outside the body transform, so they do not sway with the
         * body. loadAnimal is cheap on frames where the cached template still matches the size.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            if (w <= 0 || h <= 0) return;

            drawBackgroundGlow(canvas, w, h);
            loadAnimal(w, h);

            if (template == null || template.parts == null || template.parts.isEmpty()) {
                drawFallbackAnimal(canvas, w, h);
                drawBubbles(canvas, w, h);
                return;
            }

            // The body transform is bracketed by save and restore, so the face layer shares it but
            // the bubbles do not.
            canvas.save();
            applyBodyTransform(canvas);
            drawBodyLayers(canvas);
            drawProfileLayer(canvas);
            canvas.restore();

            drawBubbles(canvas, w, h);
        }

        private void loadAnimal(int w, int h) {
            // 已经加载成功的预览不需要每一帧重复解析 manifest 和重建模板，
            // 只有 View 尺寸变化或 reset() 后才重新取一次配置；加载失败后直到 reset() 才重试。
            if (started && failed) return;
            if (template != null
                    && template.parts != null
                    && !template.parts.isEmpty()
                    && width == w
                    && height == h) return;

            width = w;
            height = h;
            // Marked as started before any step can fail, so a failure leaves both flags set and
            // later frames skip straight out.
            started = true;
            failed = false;

            // The app-wide DanceAppMode is switched to MelreVex only while the preview loads its
            // configuration. The previous mode is captured here so the finally block can put it
            // back, even on the early returns inside the try.
            DanceAppMode.Mode previousMode = DanceAppMode.getMode();
            try {
                DanceAppMode.useMelreVex();
                // Loaded while MelreVex mode is active, so pickAnimal reads from the repository in
                // that mode.
                AnimalConfigRepository.ensureLoaded();
                AnimalConfig config = pickAnimal();
                if (config == null) {
                    reportError("MelreVex 首页预览：paint manifest 没有可用动物", null);
                    return;
                }

                // A load is valid only with a positive type and a non-empty normalized key.
                // Anything else goes to reportError, which clears state and sets failed.
                animalType = config.animalId;
                key = normalizeKey(config.animalKey);
                if (animalType <= 0 || key.isEmpty()) {
                    reportError("MelreVex 首页预览动物配置无效：type=" + animalType + ", key=" + key, null);
                    return;
                }

                try {
                    // Each loading stage has its own try block so its log names the exact step
                    // that failed.
                    profile = StageLoader.loadStage(animalType);
                } catch (Throwable e) {
                    reportError("MelreVex 首页预览创建 AnimalProfile 失败：" + key
                            + ", type=" + animalType, e);
                    return;
                }
                if (profile == null) {
                    reportError("MelreVex 首页预览 AnimalProfile 为空：" + key
                            + ", type=" + animalType, null);
                    return;
                }
                renderer = profile.partAnimator;

                // Centers the animal slightly below the middle. Scale is the smaller side divided
                // by 650, clamped to the range 0.20 to 0.43. A 1080x281 view gives 0.432, which is
                // clamped to 0.43, and a 200px side gives about 0.308.
                centerX = width * 0.5f;
                centerY = height * 0.53f;
                scale = Math.min(width, height) / 650f;
                scale = Math.max(0.20f, Math.min(0.43f, scale));

                // The template is built in view pixel coordinates from the current center and
                // scale. That is why a size change forces a rebuild instead of reusing the old
                // paths.
                try {
                    template = AnimalLoader.loadTemplate(
                            getContext().getApplicationContext(),
                            key,
                            animalType,
                            centerX,
                            centerY,
                            scale);
                } catch (Throwable e) {
                    reportError("MelreVex 首页预览加载 ColoringTemplate 失败：" + key
                            + ", type=" + animalType, e);
                    return;
                }

                if (template == null || template.parts == null || template.parts.isEmpty()) {
                    reportError("MelreVex 首页预览模板为空：" + key + ", type=" + animalType, null);
                    return;
                }
                // sceneColor holds a pose id, and it can only be chosen after profile is set,
                // since it comes from profile's DanceSpec.
                sceneColor = defaultColor();
                failed = false;
            } finally {
                DanceAppMode.setMode(previousMode);
                // Reloads the config under the restored mode, and runs on every early return as
                // well. A failure here is only logged as a warning and never marks the preview
                // failed.
                try {
                    AnimalConfigRepository.ensureLoaded();
                } catch (Throwable e) {
                    Log.w(TAG, "恢复首页原 DanceAppMode 配置失败：" + previousMode, e);
                }
            }
        }

        /**
         * Indexes the enabled configs by normalized key, so for duplicate keys the last one wins,
         * and null items or blank keys are skipped. The pick is seeded from seedTime, so the same
         * view picks the same animal every time while the list is unchanged.
         */
        private AnimalConfig pickAnimal() {
            List<AnimalConfig> all = AnimalConfigRepository.getEnabledItems();
            if (all == null || all.isEmpty()) return null;
            Map<String, AnimalConfig> byKey = new HashMap<>();
            for (AnimalConfig item : all) {
                if (item == null) continue;
                String itemKey = normalizeKey(item.animalKey);
                if (!itemKey.isEmpty()) byKey.put(itemKey, item);
            }
            List<AnimalConfig> completeItems = new ArrayList<>();
            for (String animal : ANIMALS) {
                AnimalConfig item = byKey.get(normalizeKey(animal));
                if (item != null) completeItems.add(item);
            }
            Random random = new Random(seedTime + 101L);
            if (!completeItems.isEmpty()) {
                return completeItems.get(random.nextInt(completeItems.size()));
            }
            // A null item picked from here makes loadAnimal report that no animal is usable.
            return all.get(random.nextInt(all.size()));
        }

        /**
         * A null key becomes empty. Trimming and lowercasing with Locale.US makes " Cow " become
         * "cow" whatever the device locale.
         */
        private static String normalizeKey(String raw) {
            return raw == null ? "" : raw.trim().toLowerCase(Locale.US);
        }

        /**
         * Does not touch the size cache or the started and failed flags; reset and loadAnimal
         * manage those.
         */
        private void clearState() {
            profile = null;
            template = null;
            renderer = null;
            key = "";
            animalType = 0;
            sceneColor = 0;
        }

        /**
         * Logs only the first failure since failed was last cleared: as an error when a Throwable
         * is given, otherwise as a warning. loadAnimal clears failed before each attempt, so each
         * attempt logs at most once.
         */
        private void reportError(String message, @Nullable Throwable throwable) {
            if (!failed) {
                if (throwable != null) Log.e(TAG, message, throwable);
                else Log.w(TAG, message);
            }
            failed = true;
            clearState();
        }

        private DanceSpec currentAnimalSpec() {
            return profile == null ? null : profile.danceSpec;
        }

        /**
         * Returns a pose id: the first id from getPoseIds if the spec has that pose, otherwise the
         * spec's default pose. It returns 0 when there is no spec.
         */
        private int defaultColor() {
            DanceSpec spec = currentAnimalSpec();
            if (spec == null) return 0;
            int[] slots = spec.getPoseIds();
            if (slots != null && slots.length > 0 && spec.hasPose(slots[0])) return slots[0];
            return spec.defaultPose();
        }

        // 部件所在的绘制层，按 0 到 3 的顺序依次绘制。
        private int typeGroup(int partType) {
            // Types 1 and 2 go to layer 1, type 33 alone goes to the top layer 3, the listed types
            // go to layer 0, and any other type goes to layer 2.
            switch (partType) {
                case 1:
                case 2:
                    return 1;
                case 33:
                    return 3;
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 16:
                case 17:
                case 18:
                case 19:
                case 27:
                case 28:
                case 31:
                case 32:
                case 34:
                case 35:
                case 36:
                case 37:
                case 46:
                case 47:
                    return 0;
                default:
                    return 2;
            }
        }

        /**
         * The radial gradient's radius is half the smaller side, but the circle is drawn at 0.48
         * of that side, so the outermost 4% of the gradient is never shown. A translucent oval is
         * painted over it afterwards. A new shader is built on every frame.
         */
        private void drawBackgroundGlow(Canvas canvas, int w, int h) {
            float cx = w * 0.5f;
            float cy = h * 0.54f;
            float size = Math.min(w, h);
            RadialGradient glow = new RadialGradient(
                    cx, cy, size * 0.5f,
                    new int[]{
                            0x48FFFFFF,
                            withAlphaFactor(colors[2], 0.17f),
                            withAlphaFactor(colors[1], 0.09f),
                            Color.TRANSPARENT
                    },
                    new float[]{0f, 0.43f, 0.74f, 1f},
                    Shader.TileMode.CLAMP);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(glow);
            canvas.drawCircle(cx, cy, size * 0.48f, fillPaint);
            fillPaint.setShader(null);
            fillPaint.setColor(0x22EAF4FF);
            float halfWidth = size * 0.38f;
            ovalBounds.set(cx - halfWidth, cy - size * 0.30f, cx + halfWidth, cy + size * 0.36f);
            canvas.drawOval(ovalBounds, fillPaint);
        }

        /**
         * Chooses a motion by pose.motionMode. Mode 1 rises during the first half of the cycle and
         * squashes during the second half. Mode 3 shakes at double frequency. Every other mode
         * runs a smooth rise and fall. The translate, rotate and scale run around the center, so
         * the body turns and scales about that point.
         */
        private void applyBodyTransform(Canvas canvas) {
            AnimalPose pose = currentState();
            StagePulse metrics = currentMetrics();
            float wave = sinOf(progress * Math.PI * 2.0);
            float wave2 = cosOf(progress * Math.PI * 2.0);
            float microWave = sinOf(progress * Math.PI * 4.0);
            float offsetX;
            float offsetY;
            float rotation;
            float scaleX;
            float scaleY;
            if (pose != null && pose.motionMode == 1) {
                // lift is the positive part of minus sine, which is non-zero only in the second
                // half of the cycle, while the rise uses the first half.
                float lift = Math.max(0f, -wave);
                offsetX = wave2 * metrics.swayAmount * scale * 0.30f;
                offsetY = -Math.max(0f, wave) * metrics.liftAmount * scale * 0.58f;
                rotation = wave * metrics.tiltAmount * 0.55f;
                scaleX = 1f + lift * metrics.bulgeAmount * 0.58f;
                scaleY = 1f - lift * metrics.squashAmount * 0.58f;
            } else if (pose != null && pose.motionMode == 3) {
                float shake = Math.abs(microWave);
                offsetX = microWave * metrics.swayAmount * scale * 0.25f;
                offsetY = -Math.abs(wave) * metrics.liftAmount * scale * 0.28f;
                rotation = microWave * metrics.tiltAmount * 0.55f;
                scaleX = 1f + shake * metrics.bulgeAmount * 0.55f;
                scaleY = 1f - shake * metrics.squashAmount * 0.55f;
            } else {
                // (1 - cos) / 2 goes from 0 up to 1 and back to 0 over one cycle. At progress 0.5
                // it reaches 1, giving the most lift and the strongest squash.
                float loop = (1f - wave2) * 0.5f;
                offsetX = wave * metrics.swayAmount * scale * 0.26f;
                offsetY = -loop * metrics.liftAmount * scale * 0.52f;
                rotation = wave * metrics.tiltAmount * 0.52f;
                scaleX = 1f + loop * metrics.bulgeAmount * 0.52f;
                scaleY = 1f - loop * metrics.squashAmount * 0.52f;
            }
            canvas.translate(centerX + offsetX, centerY + offsetY);
            canvas.rotate(rotation);
            canvas.scale(scaleX, scaleY);
            canvas.translate(-centerX, -centerY);
        }

        /**
         * Draws layers 0 to 3 in order, so each later layer paints over the earlier ones.
         */
        private void drawBodyLayers(Canvas canvas) {
            float wave = sinOf(progress * Math.PI * 2.0);
            float microWave = sinOf(progress * Math.PI * 4.0);
            drawPartGroup(canvas, wave, microWave, 0);
            drawPartGroup(canvas, wave, microWave, 1);
            drawPartGroup(canvas, wave, microWave, 2);
            drawPartGroup(canvas, wave, microWave, 3);
        }

        /**
         * The first pass finds the smallest and largest danceOrder in this layer. Each order in
         * that range then scans every part. Parts with equal order draw in list order, and a layer
         * with no parts returns at once.
         */
        private void drawPartGroup(Canvas canvas, float wave, float microWave, int group) {
            if (template == null || template.parts == null) return;
            int minOrder = Integer.MAX_VALUE;
            int maxOrder = Integer.MIN_VALUE;
            for (AnimalColoring.AnimalPart part : template.parts) {
                if (part == null || typeGroup(part.partType) != group) continue;
                minOrder = Math.min(minOrder, part.danceOrder);
                maxOrder = Math.max(maxOrder, part.danceOrder);
            }
            if (minOrder == Integer.MAX_VALUE) return;

            for (int order = minOrder; order <= maxOrder; order++) {
                for (AnimalColoring.AnimalPart part : template.parts) {
                    if (part == null || part.danceOrder != order || typeGroup(part.partType) != group) continue;
                    drawPart(canvas, part, wave, microWave);
                }
            }
        }

        /**
         * Drawn after all body layers but still inside the body transform, with fixed colors and a
         * fixed stroke width. drawPart skips part types 21, 22 and 23 whenever this drawer exists.
         */
        private void drawProfileLayer(Canvas canvas) {
            if (profile == null
                    || profile.faceDrawer == null
                    || template == null) {
                return;
            }
            float wave = sinOf(progress * Math.PI * 2.0);
            float microWave = sinOf(progress * Math.PI * 4.0);
            drawParams.animalId = animalType;
            drawParams.originX = centerX;
            drawParams.originY = centerY;
            drawParams.scale = scale;
            drawParams.progress = progress;
            drawParams.primaryColor = 0xFFFF7A1A;
            drawParams.secondaryColor = 0xFFFFFFFF;
            drawParams.strokeWidth = 9f;
            accentPaint.setStyle(Paint.Style.FILL);
            profile.faceDrawer.draw(canvas, accentPaint, drawParams, wave, microWave);
        }

        private boolean hasProfileAnimation(int partType) {
            return profile != null
                    && profile.faceDrawer != null
                    && (partType == 21 || partType == 22 || partType == 23);
        }

        /**
         * Parts without a fill path are skipped, as are parts whose alpha is 0.01 or less. Offsets
         * apply before rotation and scale, which both pivot on the part's pivot point.
         */
        private void drawPart(Canvas canvas, AnimalColoring.AnimalPart part, float wave, float microWave) {
            if (part.screenFillPath == null) return;
            if (hasProfileAnimation(part.partType)) return;

            PartTransform transform = computeTransform(part.partType, wave, microWave);
            if (transform == null) transform = new PartTransform();
            float alpha = clamp01(transform.alpha);
            if (alpha <= 0.01f) return;

            float pivotX = part.screenPivotX;
            float pivotY = part.screenPivotY;
            if (transform.bendActive && transform.bendFlag && part.screenBounds != null) {
                // When a bend is active, the bend anchor fractions, clamped to the range 0 to 1,
                // move the pivot inside the part's bounds. Bounds with left 100 and width 40 and
                // an anchor of 0.5 give a pivotX of 120.
                pivotX = part.screenBounds.left + part.screenBounds.width() * clamp01(transform.bendAnchorX);
                pivotY = part.screenBounds.top + part.screenBounds.height() * clamp01(transform.bendAnchorY);
            }

            canvas.save();
            canvas.translate(transform.offsetX, transform.offsetY);
            canvas.rotate(transform.rotation, pivotX, pivotY);
            canvas.scale(transform.scaleX, transform.scaleY, pivotX, pivotY);

            fillPart(part, alpha);
            canvas.drawPath(part.screenFillPath, bodyPaint);
            // Clears the shader and restores full alpha, so the next part or the fallback shape
            // starts with a plain paint.
            bodyPaint.setShader(null);
            bodyPaint.setAlpha(255);

            if (part.screenLinePath != null && hasStroke(part.partType)) {
                strokePaint.setShader(null);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(strokeWidth(part.partType));
                strokePaint.setColor(strokeColor(part, alpha));
                strokePaint.setAlpha(255);
                canvas.drawPath(part.screenLinePath, strokePaint);
            }
            canvas.restore();
        }

        /**
         * Without bounds, the part gets a flat color carrying the alpha. With bounds, it gets a
         * diagonal gradient from top-left to bottom-right: hue shifted by -8 and made less
         * saturated but brighter, then the base color at 48%, then hue shifted by +18 and made
         * slightly less saturated and darker. All three stops carry the part alpha.
         */
        private void fillPart(AnimalColoring.AnimalPart part, float alpha) {
            int base = partColor(part);
            bodyPaint.setStyle(Paint.Style.FILL);
            bodyPaint.setAlpha(255);
            if (part.screenBounds == null) {
                bodyPaint.setShader(null);
                bodyPaint.setColor(withAlphaFactor(base, alpha));
                return;
            }
            bodyPaint.setShader(new LinearGradient(
                    part.screenBounds.left,
                    part.screenBounds.top,
                    part.screenBounds.right,
                    part.screenBounds.bottom,
                    new int[]{
                            shiftColor(base, -8f, 0.86f, 1.16f, alpha),
                            withAlphaFactor(base, alpha),
                            shiftColor(base, 18f, 0.96f, 0.92f, alpha)
                    },
                    new float[]{0f, 0.48f, 1f},
                    Shader.TileMode.CLAMP));
        }

        /**
         * Dark bases, with luminance of 0.20 or less, get a white outline at no less than 30%
         * alpha. Any other base is darkened to 70% and drawn at 30% of the part alpha.
         */
        private int strokeColor(AnimalColoring.AnimalPart part, float alpha) {
            int base = partColor(part);
            float lum = luminance(base);
            if (lum <= 0.20f) return withAlphaFactor(Color.WHITE, Math.max(0.30f, alpha * 0.35f));
            return withAlphaFactor(darken(base, 0.70f), alpha * 0.30f);
        }

        /**
         * Width is a relative value times scale, never less than a minimum in pixels. At scale
         * 0.43 a thick stroke is 3.4 × 0.43 ≈ 1.46, but at density 2.75 the 0.72dp minimum is
         * 1.98, so 1.98 wins.
         */
        private float strokeWidth(int partType) {
            boolean thin = partType == 21
                    || partType == 22
                    || partType == 23
                    || partType == 3
                    || partType == 13
                    || partType == 44
                    || partType == 20
                    || partType == 48;
            float relative = thin ? 3.0f : 3.4f;
            float minPx = thin ? 0.65f : 0.72f;
            return Math.max(dp(minPx), relative * scale);
        }

        /**
         * Part types 1, 2 and 41 are drawn without an outline.
         */
        private boolean hasStroke(int partType) {
            return partType != 1
                    && partType != 2
                    && partType != 41;
        }

        /**
         * Most part types take a fixed offset from colorOffset, and types 3 and 13 use one fixed
         * color. Any other type uses the part's position among the required parts. floorMod wraps
         * the index, so with 6 colors and offset 5, type 2 reads index (5 + 1) mod 6 = 0.
         */
        private int partColor(AnimalColoring.AnimalPart part) {
            int safe = Math.max(1, colors.length);
            int slot = partIndex(part);
            switch (part.partType) {
                case 1:
                    return colors[Math.floorMod(colorOffset, safe)];
                case 2:
                    return colors[Math.floorMod(colorOffset + 1, safe)];
                case 3:
                case 13:
                    return 0xFFFF7A5A;
                case 4:
                case 8:
                case 24:
                case 25:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                    return colors[Math.floorMod(colorOffset + 2, safe)];
                case 5:
                case 6:
                case 16:
                case 17:
                case 18:
                case 19:
                case 27:
                case 28:
                case 46:
                case 47:
                    return colors[Math.floorMod(colorOffset + 3, safe)];
                case 20:
                case 44:
                case 48:
                    return colors[Math.floorMod(colorOffset + 4, safe)];
                default:
                    return colors[Math.floorMod(colorOffset + slot, safe)];
            }
        }

        /**
         * The position counts only required, non-null parts. A part that is not required, or is
         * not found, gets 0. Each call scans the list from the start.
         */
        private int partIndex(AnimalColoring.AnimalPart target) {
            int index = 0;
            if (template == null || template.parts == null) return 0;
            for (AnimalColoring.AnimalPart part : template.parts) {
                if (part == null || !part.required) continue;
                if (part == target) return index;
                index++;
            }
            return 0;
        }

        /**
         * Returns a fresh default StagePulse when there is no pose or pulse, so callers read its
         * fields without null checks.
         */
        private StagePulse currentMetrics() {
            AnimalPose state = currentState();
            return state == null || state.pulse == null ? new StagePulse() : state.pulse;
        }

        /**
         * Uses the pose's duration first, then the pulse's duration, then 1080ms when neither is
         * positive.
         */
        private long cycleDuration() {
            AnimalPose state = currentState();
            if (state != null && state.durationMs > 0L) return state.durationMs;
            StagePulse pulse = currentMetrics();
            return pulse.durationMs > 0L ? pulse.durationMs : 1080L;
        }

        /**
         * Without a renderer, every part gets a default PartTransform. isPaint is set only for
         * motionMode 2, and the requested pose comes from the pose's color or, when there is no
         * pose, from sceneColor.
         */
        private PartTransform computeTransform(int partType, float wave, float microWave) {
            if (renderer == null) return new PartTransform();
            AnimalPose state = currentState();
            StagePulse metrics = currentMetrics();
            partParams.partId = partType;
            partParams.lateral = wave;
            partParams.swing = microWave;
            partParams.requestedPoseId = state == null ? sceneColor : state.color;
            partParams.styleHint = state == null ? 0 : state.motionMode;
            partParams.scale = scale;
            partParams.pulse = metrics;
            partParams.animalId = animalType;
            partParams.isPaint = state != null && state.motionMode == 2;
            partParams.pose = state;
            partParams.progress = progress;
            return renderer.frameFor(partParams);
        }

        /**
         * Looks up the pose whose id is sceneColor in the current spec. It returns null when no
         * profile is loaded.
         */
        private AnimalPose currentState() {
            DanceSpec spec = currentAnimalSpec();
            return spec == null ? null : spec.poseAt(sceneColor);
        }

        private static float sinOf(double angle) {
            return (float) Math.sin(angle);
        }

        private static float cosOf(double angle) {
            return (float) Math.cos(angle);
        }

        private int shiftColor(int color, float hueShift, float saturationScale, float valueScale, float alpha) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // Adding 360 before the modulo keeps negative shifts in range: a hue of 3 shifted by
            // -8 gives 355.
            hsv[0] = (hsv[0] + hueShift + 360f) % 360f;
            hsv[1] = clamp01(hsv[1] * saturationScale);
            hsv[2] = clamp01(hsv[2] * valueScale);
            int rgb = Color.HSVToColor(hsv);
            return withAlphaFactor(rgb, alpha);
        }

        /**
         * Scales each channel and clamps it to the range 0 to 255. Color.rgb returns an opaque
         * color, so any original alpha is dropped.
         */
        private int darken(int color, float factor) {
            int red = Math.max(0, Math.min(255, Math.round(Color.red(color) * factor)));
            int green = Math.max(0, Math.min(255, Math.round(Color.green(color) * factor)));
            int blue = Math.max(0, Math.min(255, Math.round(Color.blue(color) * factor)));
            return Color.rgb(red, green, blue);
        }

        /**
         * A weighted sum of the red, green and blue channels, scaled into the range 0 to 1.
         */
        private float luminance(int color) {
            return (Color.red(color) * 0.299f + Color.green(color) * 0.587f + Color.blue(color) * 0.114f) / 255f;
        }

        /**
         * Replaces the color's alpha with factor × 255, rounded, after clamping the factor to the
         * range 0 to 1. For example, 0.17 gives an alpha of 43.
         */
        private int withAlphaFactor(int color, float factor) {
            int alpha = Math.max(0, Math.min(255, Math.round(255f * clamp01(factor))));
            return (alpha << 24) | (color & 0x00FFFFFF);
        }

        private static float clamp01(float value) {
            return Math.max(0f, Math.min(1f, value));
        }

        /**
         * Drawn when no template is available: an oval body, a tail whose tips move up and down by
         * 5 units with the wave, and an eye with a white highlight. Units are the smaller side
         * divided by 150. colors[0] and colors[4] are read directly.
         */
        private void drawFallbackAnimal(Canvas canvas, int w, int h) {
            float cx = w * 0.5f;
            float cy = h * 0.51f;
            float unit = Math.min(w, h) / 150f;
            float wave = sinOf(progress * Math.PI * 2.0);
            bodyPaint.setShader(null);
            bodyPaint.setStyle(Paint.Style.FILL);
            bodyPaint.setColor(colors[0]);
            canvas.drawOval(cx - 33f * unit, cy - 20f * unit, cx + 30f * unit, cy + 20f * unit, bodyPaint);

            bodyPath.reset();
            bodyPath.moveTo(cx - 29f * unit, cy);
            bodyPath.lineTo(cx - 52f * unit, cy - 22f * unit + wave * 5f * unit);
            bodyPath.lineTo(cx - 46f * unit, cy);
            bodyPath.lineTo(cx - 52f * unit, cy + 22f * unit + wave * 5f * unit);
            bodyPath.close();
            bodyPaint.setColor(colors[4]);
            canvas.drawPath(bodyPath, bodyPaint);

            bodyPaint.setColor(0xFF4A321E);
            canvas.drawCircle(cx + 18f * unit, cy - 6f * unit, 3.3f * unit, bodyPaint);
            bodyPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx + 19f * unit, cy - 7f * unit, 1.0f * unit, bodyPaint);
        }

        /**
         * Eight dots travel around an ellipse centered on the view and complete one lap per 8.2s
         * phase cycle. Each dot is offset by 0.13 in phase and 0.7 rad in angle, so they never
         * overlap at the start.
         */
        private void drawBubbles(Canvas canvas, int w, int h) {
            fillPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < 8; i++) {
                float localPhase = (phase + i * 0.13f) % 1f;
                double angle = (localPhase * Math.PI) * 2.0 + i * 0.7f;
                float radiusX = dp(42f + i % 3 * 5f);
                float radiusY = dp(27f + i % 2 * 4f);
                float x = w * 0.5f + (float) Math.cos(angle) * radiusX;
                float y = h * 0.51f + (float) Math.sin(angle) * radiusY;
                // Brightest mid-lap. With phase 0.5, dot 2 has a local phase of 0.76, so alpha is
                // 42 + 90 × sin(0.76π) ≈ 103.
                int alpha = (int) (42 + 90 * Math.sin(localPhase * Math.PI));
                alpha = Math.max(28, Math.min(132, alpha));
                fillPaint.setColor((alpha << 24) | (colors[i % colors.length] & 0x00FFFFFF));
                canvas.drawCircle(x, y, dp(1.8f + i % 3 * 0.7f), fillPaint);
            }
        }

        /**
         * Returns unrounded pixels, so bubble radii and sizes stay fractional.
         */
        private float dp(float value) {
            return value * getResources().getDisplayMetrics().density;
        }
    }

    /**
     * Paints the text with a horizontal gradient spanning the view's width, tiled with MIRROR. The
     * shimmer moves the gradient sideways through the shader's local matrix, while the shader
     * itself is rebuilt only when the size or the colors change.
     */
    private static final class GradientTitleView extends TextView {
        private final Matrix matrix = new Matrix();
        private int[] colors = {0xFFFF7043, 0xFFFFC83D, 0xFFFF5FA2, 0xFF42A5F5, 0xFF66BB6A, 0xFFFF7043};
        private LinearGradient shader;
        private ValueAnimator shimmerAnimator;
        private float shimmerOffset;

        GradientTitleView(Context context) {
            super(context);
        }

        /**
         * Needs at least two colors to build a gradient, and ignores anything shorter. Before
         * layout the width is 0, so the shader stays null until onSizeChanged builds it.
         */
        void setColors(int[] colors) {
            if (colors != null && colors.length > 1) {
                this.colors = colors;
                rebuildShader(getWidth());
                invalidate();
            }
        }

        /**
         * Moves the offset from 0 to 1.2 times the width over 2.4s, repeating. Updates are skipped
         * while the width is 0.
         */
        void startShimmer() {
            if (shimmerAnimator != null && shimmerAnimator.isRunning()) return;
            shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
            shimmerAnimator.setDuration(2400);
            shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
            shimmerAnimator.setInterpolator(new LinearInterpolator());
            shimmerAnimator.addUpdateListener(anim -> {
                int w = getWidth();
                if (w > 0) {
                    // Because of MIRROR tiling, an offset past the width shows the reflected
                    // gradient, so no gap appears.
                    shimmerOffset = w * ((float) anim.getAnimatedValue()) * 1.2f;
                    postInvalidateOnAnimation();
                }
            });
            shimmerAnimator.start();
        }

        void stopShimmer() {
            if (shimmerAnimator != null) {
                shimmerAnimator.cancel();
                shimmerAnimator = null;
            }
            shimmerOffset = 0f;
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            rebuildShader(w);
        }

        /**
         * With no width there is no shader, and the text draws in its plain color.
         */
        private void rebuildShader(int width) {
            if (width <= 0) {
                shader = null;
                return;
            }
            shader = new LinearGradient(
                    0f, 0f, width, 0f,
                    colors, null, Shader.TileMode.MIRROR);
        }

        /**
         * Sets the shader on the TextView's own paint only for this draw, then clears it, so the
         * paint carries no shader outside onDraw.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            if (shader != null) {
                matrix.reset();
                matrix.setTranslate(shimmerOffset, 0f);
                shader.setLocalMatrix(matrix);
                getPaint().setShader(shader);
            }
            super.onDraw(canvas);
            getPaint().setShader(null);
        }
    }
}
