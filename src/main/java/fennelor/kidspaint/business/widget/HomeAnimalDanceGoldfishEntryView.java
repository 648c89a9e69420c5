/*
 * Shows a home-screen entry made of an animated goldfish drawing above a one-line title whose text
 * is painted with a sliding rainbow gradient. The outer FrameLayout computes fixed dp heights from
 * the smallest screen width, stacks both children at fixed top margins, starts both animations
 * when attached and stops them when detached. The inner goldfish view loads an animal profile on
 * its first draw at a given size, turns the profile's layout parts into coloured strokes, and
 * redraws on each animator tick using a phase taken from system uptime. If any loading step fails
 * or yields nothing drawable, it draws a simple fish built from ovals and paths instead. While
 * loading, it switches a global app mode and restores it afterwards, even when loading throws.
 */
package fennelor.kidspaint.business.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renriren.dance.base.DrawParams;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.PartTransform;
import com.renriren.dance.base.DanceSpec;
import com.renriren.dance.base.BodyPart;
import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.AnimalAssets;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.common.DanceAppMode;
import com.renriren.dance.config.AnimalConfigRepository;
import com.renriren.dance.StageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container that asks for a fixed height computed from dp sizes, with the goldfish on top and the
 * title directly beneath it.
 */
public class HomeAnimalDanceGoldfishEntryView extends FrameLayout {

    private static final String LOG_TAG = "HomeGoldfishPreview";
    private static final int TITLE_COLOR = 0xFF3C7395;

    private GoldfishView goldfishView;
    private RainbowTitleTextView titleView;

    /**
     * Pixel sizes computed once in init from the screen class; totalHeight is the sum of the other
     * four and is the height requested in onMeasure.
     */
    private boolean wide = false;
    private int goldfishHeight = 0;
    private int titleHeight = 0;
    private int titleGap = 0;
    private int goldfishTopMargin = 0;
    private int totalHeight = 0;

    public HomeAnimalDanceGoldfishEntryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomeAnimalDanceGoldfishEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeAnimalDanceGoldfishEntryView(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Adds 0.5 before truncating, so positive values round half up, e.g. 102 dp at density 2.75
     * gives 280.5 + 0.5 = 281 px.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The container draws nothing itself, so drawing is turned off for it, and clipping is
     * disabled so child drawing that strays past a child's own bounds is not cut off.
     */
    private void init(Context context) {
        setWillNotDraw(true);
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
        setClipToPadding(false);
        setClickable(true);
        setFocusable(true);

        wide = isWideScreen(context);
        // Worked sum: wide screens get 10 + 142 + 2 + 26 = 180 dp and narrow ones 6 + 102 + 0 + 22
        // = 130 dp, each part rounded to pixels separately before adding.
        goldfishHeight = dpToPx(wide ? 142f : 102f);
        titleHeight = dpToPx(wide ? 26f : 22f);
        titleGap = dpToPx(wide ? 2f : 0f);
        goldfishTopMargin = dpToPx(wide ? 10f : 6f);
        totalHeight = goldfishTopMargin + goldfishHeight + titleGap + titleHeight;
        // Keeps the view at least this tall even when a parent ignores the measured height.
        setMinimumHeight(totalHeight);

        goldfishView = new GoldfishView(context);
        goldfishView.setClipToOutline(false);
        // The goldfish spans the full width at a fixed height, pushed down by the top margin.
        LayoutParams goldfishParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                goldfishHeight);
        goldfishParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        goldfishParams.topMargin = goldfishTopMargin;
        goldfishParams.leftMargin = 0;
        goldfishParams.rightMargin = 0;
        addView(goldfishView, goldfishParams);

        titleView = new RainbowTitleTextView(context);
        titleView.setText("动物学院");
        titleView.setTextSize(wide ? 20f : 18f);
        titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setIncludeFontPadding(false);
        // A small translucent white shadow offset one dp downward, sized in pixels.
        titleView.setShadowLayer(dpToPx(1.2f), 0f, dpToPx(1f), 0xCCFFFFFF);

        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                titleHeight);
        titleParams.gravity = Gravity.TOP;
        // Places the title directly below the goldfish plus the gap; this sum must stay in step
        // with totalHeight or the title will be cut off or leave empty space.
        titleParams.topMargin = goldfishTopMargin + goldfishHeight + titleGap;
        titleParams.leftMargin = 0;
        titleParams.rightMargin = 0;
        addView(titleView, titleParams);
    }

    /**
     * Uses the smallest screen width, so the result does not change when the device rotates; 600
     * dp and above counts as wide.
     */
    private boolean isWideScreen(@NonNull Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /**
     * Both start methods return early when their animator is already running, so repeated calls,
     * including the title's own start on attach, do not stack animators.
     */
    public void startAnimations() {
        if (goldfishView != null) {
            goldfishView.start();
        }
        if (titleView != null) {
            titleView.startShimmer();
        }
    }

    /**
     * Besides stopping both children, this cancels any property animation running on the container
     * and resets it to full size and full opacity.
     */
    public void stopAnimations() {
        if (goldfishView != null) {
            goldfishView.stop();
        }
        if (titleView != null) {
            titleView.stopShimmer();
        }
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    /**
     * Animations start only after the base class has finished attaching.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimations();
    }

    /**
     * Animations stop before the base class detaches the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopAnimations();
        super.onDetachedFromWindow();
    }

    /**
     * Heights: UNSPECIFIED uses totalHeight, AT_MOST takes the smaller of totalHeight and the
     * offered size, e.g. 300 px offered against 358 px desired gives 300, and EXACTLY passes the
     * parent's size through unchanged; the first two cases re-measure children with an exact
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = totalHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            int measuredHeight = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(heightSize, desiredHeight)
                    : desiredHeight;
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Null or blank titles are ignored; the content description is set only here, so the default
     * title set in init never becomes the description.
     */
    public void setDisplayTitle(String title) {
        if (titleView == null || title == null || title.trim().isEmpty()) {
            return;
        }
        titleView.setText(title);
        setContentDescription(title);
    }

    /**
     * Title whose paint shader is a horizontal gradient shifted by offset on every frame to give a
     * moving shimmer.
     */
    private static final class RainbowTitleTextView extends TextView {
        private final Matrix matrix = new Matrix();
        private LinearGradient gradient;
        private ValueAnimator animator;
        private float offset = 0f;

        RainbowTitleTextView(Context context) {
            super(context);
        }

        /**
         * Runs a 2.2 second linear loop from 0 to 1 forever; offset is progress times 1.2 widths,
         * e.g. width 400 moves it from 0 to 480 px, then it restarts at 0.
         */
        private void startShimmer() {
            if (animator != null && animator.isRunning()) {
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2200L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                float progress = (float) animation.getAnimatedValue();
                int width = getWidth();
                // Width is 0 before layout, so no offset is set and nothing is redrawn until the
                // view has a size.
                if (width > 0) {
                    offset = progress * width * 1.2f;
                    postInvalidateOnAnimation();
                }
            });
            animator.start();
        }

        /**
         * Clearing the shader here only lasts until the next draw: onDraw puts the gradient back
         * whenever one exists, so a stopped title still shows the gradient at offset 0.
         */
        private void stopShimmer() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            offset = 0f;
            getPaint().setShader(null);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startShimmer();
        }

        @Override
        protected void onDetachedFromWindow() {
            stopShimmer();
            super.onDetachedFromWindow();
        }

        /**
         * Rebuilds the gradient for each new width so one full colour run spans exactly the text
         * width; a zero width drops it.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w <= 0) {
                gradient = null;
                return;
            }
            // Seven colours with null positions are spread evenly, and the first and last match;
            // MIRROR tiling fills the area past the width once the matrix shifts it.
            gradient = new LinearGradient(
                    0f,
                    0f,
                    w,
                    0f,
                    new int[] {
                            0xFFFF7043,
                            0xFFFFC83D,
                            0xFF42CFF5,
                            0xFF66BB6A,
                            0xFFAB47BC,
                            0xFFFF6FAE,
                            0xFFFF7043
                    },
                    null,
                    Shader.TileMode.MIRROR);
            getPaint().setShader(gradient);
        }

        /**
         * The shift is reapplied to the gradient's local matrix and the shader is set again just
         * before TextView draws the text, so every frame uses the latest offset.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            if (gradient != null) {
                matrix.reset();
                matrix.setTranslate(offset, 0f);
                gradient.setLocalMatrix(matrix);
                getPaint().setShader(gradient);
            }
            super.onDraw(canvas);
        }
    }

    /**
     * Draws the goldfish: a static bubble backdrop, then either the profile-driven fish with
     * per-part transforms under a whole-body bobbing transform, or the built-in fallback fish.
     */
    private static final class GoldfishView extends View {

        private static final String CONFIG_NAME = "goldfish";

        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Uses CLEAR transfer mode, so anything it draws erases pixels in the current layer
         * instead of painting.
         */
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * drawParams and transformQuery are refilled and reused on every call instead of being
         * allocated per frame, so the evaluator always receives the same query object.
         */
        private final DrawParams drawParams = new DrawParams();
        private final DanceTimer transformQuery = new DanceTimer();
        /**
         * strokes keeps outline order; strokesByKind groups the same strokes by part id;
         * shapesById keeps the first part seen for each part type.
         */
        private final List<Stroke> strokes = new ArrayList<>();
        private final SparseArray<List<Stroke>> strokesByKind = new SparseArray<>();
        private final SparseArray<BodyPart> shapesById = new SparseArray<>();

        private com.renriren.dance.config.AnimalConfig config;
        private AnimalAssets profile;
        private StageLayout outline;
        private BodyRenderer evaluator;
        private ValueAnimator animator;
        /**
         * profileId, frameIndex and config are set during loadProfile; viewWidth and viewHeight
         * start at -1 so the first real size always triggers a load.
         */
        private int profileId = 0;
        private int frameIndex = 0;
        private boolean fallback = false;
        private int viewWidth = -1;
        private int viewHeight = -1;
        private float centerX = 0f;
        private float centerY = 0f;
        private float scale = 1f;
        private boolean running = false;
        /**
         * Fraction of the current motion cycle in [0, 1), set by updatePhase and reset to 0 by
         * stop.
         */
        private float phase = 0f;

        GoldfishView(@NonNull Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(Color.TRANSPARENT);
            // The view is rendered in software, so each frame is rasterised on the CPU.
            setLayerType(LAYER_TYPE_SOFTWARE, null);

            fillPaint.setStyle(Paint.Style.FILL);
            tintPaint.setStyle(Paint.Style.FILL);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);

            clearPaint.setAntiAlias(true);
            clearPaint.setStyle(Paint.Style.FILL);
            clearPaint.setStrokeCap(Paint.Cap.ROUND);
            clearPaint.setStrokeJoin(Paint.Join.ROUND);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /**
         * Moves each channel toward 255 by the clamped ratio and forces full alpha, e.g. channel
         * 167 at 0.76 gives 167 + 88 × 0.76 + 0.5 = 234.38, stored as 234.
         */
        private int lighten(int color, float ratio) {
            float factor = clamp01(ratio);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            red = Math.max(0, Math.min(255, (int) (red + (255 - red) * factor + 0.5f)));
            green = Math.max(0, Math.min(255, (int) (green + (255 - green) * factor + 0.5f)));
            blue = Math.max(0, Math.min(255, (int) (blue + (255 - blue) * factor + 0.5f)));
            return Color.argb(255, red, green, blue);
        }

        /**
         * Builds one stroke per part with a non-null path, copying the path into a new Path
         * object; colorFor reads config, so config must be set before this runs.
         */
        private void buildStrokes() {
            strokes.clear();
            strokesByKind.clear();
            if (outline == null || outline.parts == null) {
                return;
            }
            for (BodyPart shape : outline.parts) {
                if (shape == null || shape.path == null) {
                    continue;
                }
                Stroke stroke = new Stroke();
                stroke.path = new Path(shape.path);
                stroke.order = shape.stepId;
                stroke.partId = shape.partType;
                stroke.color = colorFor(stroke.partId);
                addStroke(stroke);
            }
        }

        /**
         * The first part of each part type wins and later duplicates are skipped; parts without a
         * path are still indexed, since drawGroup and drawOverlay use their pivot and bounds.
         */
        private void indexShapes() {
            shapesById.clear();
            if (outline == null || outline.parts == null) {
                return;
            }
            for (BodyPart shape : outline.parts) {
                if (shape == null || shapesById.get(shape.partType) != null) {
                    continue;
                }
                shapesById.put(shape.partType, shape);
            }
        }

        /**
         * Prefers the spec's first pose id when the spec reports it as present, otherwise the
         * spec's default pose, and 0 when no spec is loaded.
         */
        private int resolveFrameIndex() {
            DanceSpec set = currentSpec();
            if (set == null) {
                return 0;
            }
            int[] keyframes = set.getPoseIds();
            if (keyframes != null && keyframes.length > 0 && set.hasPose(keyframes[0])) {
                return keyframes[0];
            }
            return set.defaultPose();
        }

        /**
         * The phase comes from uptime modulo the cycle length, not from the animator's value, e.g.
         * 10,500 ms with a 1,200 ms cycle gives 900 / 1200 = 0.75; nothing changes while not
         * running.
         */
        private void updatePhase(long nowMs) {
            if (!running) {
                return;
            }
            long duration = totalDuration();
            if (duration <= 0L) {
                duration = 1200L;
            }
            phase = (nowMs % duration) / (float) duration;
            postInvalidateOnAnimation();
        }

        /**
         * Every stroke is added to both the flat list and its part-id group, creating the group on
         * first use.
         */
        private void addStroke(Stroke stroke) {
            if (stroke == null) {
                return;
            }
            strokes.add(stroke);
            List<Stroke> group = strokesByKind.get(stroke.partId);
            if (group == null) {
                group = new ArrayList<>();
                strokesByKind.put(stroke.partId, group);
            }
            group.add(stroke);
        }

        /**
         * Whole-body bob applied about the centre: sway up to 2.8 dp sideways, a lift of up to 2
         * dp that only ever moves up, and ±3° of tilt; at phase 0.25 swing is 1, so the body
         * shifts 2.8 dp right, tilts 3° and takes no lift.
         */
        private void applyMotion(Canvas canvas) {
            AnimalPose keyframe = currentPose();
            StagePulse profileMotion = currentMotion();
            float swing = (float) Math.sin(phase * Math.PI * 2.0);
            float dip = (float) Math.cos(phase * Math.PI * 2.0);
            float accent = (float) Math.sin(phase * Math.PI * 4.0);

            float translateX = swing * dp(2.8f);
            float translateY = -Math.abs(dip) * dp(2.0f);
            float rotateDeg = swing * 3.0f;
            float scaleX = 1f;
            float scaleY = 1f;

            // Profile amounts are added only when a pose exists; currentMotion never returns null,
            // so the pose check is what gates these terms, and the stretch and squash peak at
            // phases 0.25 and 0.75.
            if (keyframe != null && profileMotion != null) {
                translateX += swing * profileMotion.swayAmount * scale * 0.16f;
                translateY += -Math.abs(swing) * profileMotion.liftAmount * scale * 0.16f;
                rotateDeg += accent * profileMotion.tiltAmount * 0.22f;
                scaleX = 1f + Math.abs(swing) * profileMotion.stretchAmount * 0.20f;
                scaleY = 1f - Math.abs(swing) * profileMotion.squashAmount * 0.20f;
            }

            // Moving to the shifted centre, rotating and scaling, then moving back makes rotation
            // and scale happen about the body centre instead of the canvas origin.
            canvas.translate(centerX + translateX, centerY + translateY);
            canvas.rotate(rotateDeg);
            canvas.scale(scaleX, scaleY);
            canvas.translate(-centerX, -centerY);
        }

        private float clamp01(float value) {
            if (value < 0f) {
                return 0f;
            }
            if (value > 1f) {
                return 1f;
            }
            return value;
        }

        /**
         * Draws three passes: a wider translucent dark outline, the main coloured stroke, and a
         * thin lightened highlight shifted up and left; e.g. at density 3 and scale 0.3 the main
         * width is max(6, 2.64) = 6 px and the outline is 6 + max(2, 0.96) = 8 px.
         */
        private void drawStroke(Canvas canvas, Stroke stroke) {
            if (stroke == null || stroke.path == null) {
                return;
            }

            float stroke2 = Math.max(dp(2f), scale * 8.8f);
            // A stored colour of 0 is replaced by the default body colour.
            int color = stroke.color != 0 ? stroke.color : 0xFFFFA726;
            outlinePaint.setShader(null);
            outlinePaint.setPathEffect(null);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(stroke2 + Math.max(dp(0.8f), scale * 3.2f));
            outlinePaint.setColor(0x24000000);
            canvas.drawPath(stroke.path, outlinePaint);

            strokePaint.setShader(null);
            strokePaint.setPathEffect(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(stroke2);
            strokePaint.setColor(color);
            strokePaint.setAlpha(255);
            canvas.drawPath(stroke.path, strokePaint);

            strokePaint.setStrokeWidth(Math.max(dp(0.8f), stroke2 * 0.23f));
            strokePaint.setColor(lighten(color, 0.76f));
            strokePaint.setAlpha(105);
            canvas.save();
            canvas.translate(-dp(0.8f), -dp(0.8f));
            canvas.drawPath(stroke.path, strokePaint);
            canvas.restore();
            // Restores full alpha so the shared paint is not left translucent for the next caller.
            strokePaint.setAlpha(255);
        }

        /**
         * Uses the same one-cycle and double-rate sines as the other drawing steps so every part
         * moves in step.
         */
        private void drawFrame(Canvas canvas) {
            float swing = (float) Math.sin(phase * Math.PI * 2.0);
            float accent = (float) Math.sin(phase * Math.PI * 4.0);
            drawLayers(canvas, swing, accent);
        }

        /**
         * Draws the outline's two shadow ovals, when present, in translucent white, under the
         * parts and inside the body transform.
         */
        private void drawShadows(Canvas canvas) {
            if (outline == null) {
                return;
            }
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0x38FFFFFF);
            if (outline.shadowOval != null) {
                canvas.drawOval(outline.shadowOval, fillPaint);
            }
            if (outline.secondShadowOval != null) {
                canvas.drawOval(outline.secondShadowOval, fillPaint);
            }
        }

        /**
         * Later groups paint over earlier ones, so the order of the calls is the stacking order;
         * part kinds with no strokes are skipped in drawGroup, and part kinds not listed here are
         * never drawn.
         */
        private void drawLayers(Canvas canvas, float swing, float accent) {
            // Parts drawn into this layer are cut out by the overlay's clear paint before it is merged.
            int saveCount = canvas.saveLayer(contentBounds(), null);
            drawGroup(canvas, 8, swing, accent);
            drawGroup(canvas, 33, swing, accent);
            drawGroup(canvas, 34, swing, accent);
            drawGroup(canvas, 35, swing, accent);
            drawGroup(canvas, 36, swing, accent);
            drawGroup(canvas, 37, swing, accent);
            drawOverlay(canvas, swing, accent);
            // Merging the layer here means the erase in drawOverlay affected only the groups drawn
            // above, not the shadows or the bubbles beneath.
            canvas.restoreToCount(saveCount);

            drawGroup(canvas, 1, swing, accent);
            drawGroup(canvas, 42, swing, accent);
            drawGroup(canvas, 43, swing, accent);
            drawGroup(canvas, 20, swing, accent);
            drawGroup(canvas, 48, swing, accent);
            drawGroup(canvas, 2, swing, accent);
            drawGroup(canvas, 44, swing, accent);
            drawGroup(canvas, 13, swing, accent);
            drawGroup(canvas, 3, swing, accent);
        }

        /**
         * Draws every stroke of one part kind under that part's transform; without an indexed
         * shape the strokes are drawn untransformed.
         */
        private void drawGroup(Canvas canvas, int kind, float swing, float accent) {
            List<Stroke> group = strokesFor(kind);
            if (group.isEmpty()) {
                return;
            }
            BodyPart shape = shapeById(kind);
            if (shape == null) {
                for (Stroke stroke : group) {
                    drawStroke(canvas, stroke);
                }
                return;
            }
            // The evaluator may return null, in which case a default-constructed transform is
            // used.
            PartTransform transform = transformFor(kind, swing, accent);
            if (transform == null) {
                transform = new PartTransform();
            }
            float pivotX = shape.pivotX;
            float pivotY = shape.pivotY;
            // For these part kinds the pivot can move to an anchor inside the part's bounds, with
            // anchors clamped to 0..1 so it stays inside, e.g. left 100, width 40 and anchor 0.25
            // give pivotX 110.
            if (transform.bendActive && transform.bendFlag && shape.bounds != null && isMorphKind(kind)) {
                pivotX = shape.bounds.left + shape.bounds.width() * clamp01(transform.bendAnchorX);
                pivotY = shape.bounds.top + shape.bounds.height() * clamp01(transform.bendAnchorY);
            }
            // The offset is applied before rotate and scale, so it is measured in unrotated canvas
            // axes, and rotate and scale both use the same pivot.
            canvas.save();
            canvas.translate(transform.offsetX, transform.offsetY);
            canvas.rotate(transform.rotation, pivotX, pivotY);
            canvas.scale(transform.scaleX, transform.scaleY, pivotX, pivotY);
            for (Stroke stroke : group) {
                drawStroke(canvas, stroke);
            }
            canvas.restore();
        }

        /**
         * Part kinds whose pivot may move to the bend anchor in drawGroup.
         */
        private boolean isMorphKind(int kind) {
            return kind == 8
                    || kind == 33
                    || kind == 34
                    || kind == 35
                    || kind == 36
                    || kind == 37
                    || kind == 4
                    || kind == 24
                    || kind == 25;
        }

        /**
         * Erases the area of part 1 from the offscreen layer, transformed like that part, so the
         * parts drawn into the layer do not show through it.
         */
        private void drawOverlay(Canvas canvas, float swing, float accent) {
            BodyPart shape = shapeById(1);
            if (shape == null) {
                return;
            }
            PartTransform transform = transformFor(1, swing, accent);
            if (transform == null) {
                transform = new PartTransform();
            }
            canvas.save();
            // Unlike drawGroup, the offset here is applied after rotate and scale, so it is
            // measured in the part's rotated and scaled axes.
            canvas.translate(shape.pivotX, shape.pivotY);
            canvas.rotate(transform.rotation);
            canvas.scale(transform.scaleX, transform.scaleY);
            canvas.translate(transform.offsetX, transform.offsetY);
            canvas.translate(-shape.pivotX, -shape.pivotY);
            // A fill pass followed by a stroke pass widens the erased area by half the stroke
            // width beyond the path edge; without a path the bounds oval is erased instead.
            if (shape.path != null) {
                clearPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(shape.path, clearPaint);
                clearPaint.setStyle(Paint.Style.STROKE);
                clearPaint.setStrokeWidth(Math.max(dp(2f), scale * 7f));
                canvas.drawPath(shape.path, clearPaint);
                clearPaint.setStyle(Paint.Style.FILL);
            } else if (shape.bounds != null) {
                canvas.drawOval(shape.bounds, clearPaint);
            }
            canvas.restore();
        }

        /**
         * Lets the profile's face drawer paint on top of the body inside the body transform, with
         * parameters refreshed every frame; the colours and stroke width here are fixed values,
         * not taken from config.
         */
        private void drawDecoration(Canvas canvas) {
            if (profile == null || profile.faceDrawer == null || outline == null) {
                return;
            }
            float swing = (float) Math.sin(phase * Math.PI * 2.0);
            float accent = (float) Math.sin(phase * Math.PI * 4.0);
            drawParams.animalId = profileId;
            drawParams.originX = centerX;
            drawParams.originY = centerY;
            drawParams.scale = scale;
            drawParams.progress = phase;
            drawParams.primaryColor = 0xFFFF7A1A;
            drawParams.secondaryColor = 0xFFFFFFFF;
            drawParams.strokeWidth = 9f;
            tintPaint.setStyle(Paint.Style.FILL);
            profile.faceDrawer.draw(canvas, tintPaint, drawParams, swing, accent);
        }

        /**
         * Drawn before any body transform, so the backdrop stays put: a faint circle whose radius
         * is a third of the smaller side (e.g. 92.4 px for 300 × 280) plus four dots that bob as
         * sway moves between 0.5 and 1.
         */
        private void drawBubbles(Canvas canvas, int width, int height) {
            float sway = 0.75f + 0.25f * (float) Math.sin(phase * Math.PI * 2.0);
            bubblePaint.setStyle(Paint.Style.FILL);
            bubblePaint.setColor(0x33FFFFFF);
            canvas.drawCircle(width * 0.50f, height * 0.52f, Math.min(width, height) * 0.33f, bubblePaint);

            bubblePaint.setColor(0x5542CFF5);
            canvas.drawCircle(width * 0.22f, height * 0.25f - dp(4f) * sway, dp(3.8f), bubblePaint);
            canvas.drawCircle(width * 0.80f, height * 0.31f + dp(3f) * sway, dp(3.2f), bubblePaint);
            canvas.drawCircle(width * 0.74f, height * 0.70f - dp(5f) * sway, dp(4.4f), bubblePaint);
            bubblePaint.setColor(0x44FFFFFF);
            canvas.drawCircle(width * 0.33f, height * 0.76f + dp(3f) * sway, dp(2.5f), bubblePaint);
        }

        /**
         * Builds a simple fish from an oval body, a triangular tail, a top fin, an eye with a
         * highlight and a mouth arc, drifting up to 3 dp sideways and 2 dp vertically while the
         * tail tips move by up to 4 dp.
         */
        private void drawFallback(Canvas canvas, int width, int height) {
            float sway = (float) Math.sin(phase * Math.PI * 2.0);
            float dip = (float) Math.cos(phase * Math.PI * 2.0);
            float x = width * 0.5f + sway * dp(3f);
            float y = height * 0.51f + dip * dp(2f);
            float flutter = (float) Math.sin(phase * Math.PI * 2.0);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0xFFFFB13D);
            RectF body = new RectF(x - dp(32f), y - dp(20f), x + dp(29f), y + dp(20f));
            canvas.drawOval(body, fillPaint);

            Path tail = new Path();
            tail.moveTo(x - dp(28f), y);
            tail.lineTo(x - dp(54f), y - dp(21f) + flutter * dp(4f));
            tail.lineTo(x - dp(48f), y);
            tail.lineTo(x - dp(54f), y + dp(21f) + flutter * dp(4f));
            tail.close();
            fillPaint.setColor(0xFFFF7043);
            canvas.drawPath(tail, fillPaint);

            Path topFin = new Path();
            topFin.moveTo(x - dp(5f), y - dp(17f));
            topFin.lineTo(x + dp(10f), y - dp(34f));
            topFin.lineTo(x + dp(17f), y - dp(12f));
            topFin.close();
            canvas.drawPath(topFin, fillPaint);

            fillPaint.setColor(0xFF5D3200);
            canvas.drawCircle(x + dp(18f), y - dp(7f), dp(3.5f), fillPaint);
            fillPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x + dp(19f), y - dp(8f), dp(1.1f), fillPaint);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(dp(1.8f));
            strokePaint.setColor(0xAA7A3E00);
            RectF bubble = new RectF(x + dp(21f), y + dp(1f), x + dp(34f), y + dp(11f));
            canvas.drawArc(bubble, 190f, 90f, false, strokePaint);
        }

        /**
         * Results are cached per size: at an unchanged size the method returns when it has already
         * fallen back or already has strokes, so a failed load is not retried until the size
         * changes, while any size change clears and rebuilds everything.
         */
        private void loadProfile(int width, int height) {
            if (viewWidth == width && viewHeight == height) {
                if (fallback) {
                    return;
                }
                if (outline != null && !strokes.isEmpty()) {
                    return;
                }
            }
            viewWidth = width;
            viewHeight = height;
            fallback = false;
            outline = null;
            profile = null;
            config = null;
            evaluator = null;
            profileId = 0;
            strokes.clear();
            strokesByKind.clear();
            shapesById.clear();

            // The repository is read under a different global mode, so the current mode is saved
            // here and restored in finally whatever happens.
            DanceAppMode.Mode previousMode = DanceAppMode.getMode();
            try {
                DanceAppMode.useAnimalAcademy();
                AnimalConfigRepository.ensureLoaded();
                config = AnimalConfigRepository.findByName(CONFIG_NAME);
                // A missing config or a non-positive animal id marks fallback, which also stops
                // the next draws at this size from reloading.
                if (config == null || config.animalId <= 0) {
                    fallback = true;
                    Log.w(LOG_TAG, "动物学院金鱼配置不存在，会员权益预览使用备用金鱼");
                    return;
                }

                profileId = config.animalId;
                profile = StageLoader.loadStage(profileId);
                if (profile == null || profile.layoutProvider == null) {
                    fallback = true;
                    Log.w(LOG_TAG, "动物学院金鱼 Profile 不完整，会员权益预览使用备用金鱼");
                    return;
                }

                evaluator = profile.partAnimator;
                // Centre and scale are fixed at load time, so a size change is the only way they
                // are recomputed.
                centerX = width * 0.50f;
                centerY = height * 0.51f;
                // Scale is the smaller side over 720, clamped to 0.22..0.42, e.g. 280 px gives
                // 0.389, 120 px gives 0.167 raised to 0.22, and 400 px gives 0.556 lowered to
                // 0.42.
                scale = Math.max(0.22f, Math.min(0.42f, Math.min(width, height) / 720f));
                outline = profile.layoutProvider.create(
                        centerX,
                        centerY,
                        scale);
                if (outline == null || outline.parts == null) {
                    fallback = true;
                    outline = null;
                    Log.w(LOG_TAG, "动物学院金鱼模板为空，会员权益预览使用备用金鱼");
                    return;
                }

                // Shapes are indexed and the pose picked before strokes are built, so every part,
                // pose and colour lookup is ready before the first frame is drawn.
                indexShapes();
                frameIndex = resolveFrameIndex();

                buildStrokes();
                // An outline whose parts all lack paths yields no strokes and is treated like a
                // failed load.
                if (strokes.isEmpty()) {
                    fallback = true;
                    outline = null;
                    Log.w(LOG_TAG, "动物学院金鱼没有可绘制轨迹，会员权益预览使用备用金鱼");
                }
            } catch (Throwable throwable) {
                fallback = true;
                outline = null;
                profile = null;
                evaluator = null;
                strokes.clear();
                strokesByKind.clear();
                shapesById.clear();
                Log.w(LOG_TAG, "金鱼动态预览初始化失败，切换为备用金鱼，不影响支付", throwable);
            } finally {
                try {
                    DanceAppMode.setMode(previousMode);
                    // Reloads the repository after restoring the mode so it matches the restored
                    // mode; a failure here is only logged.
                    AnimalConfigRepository.ensureLoaded();
                } catch (Throwable throwable) {
                    Log.w(LOG_TAG, "恢复原动物模式/配置失败：" + previousMode, throwable);
                }
            }
        }

        /**
         * Cycle length comes from the pose's duration, then the pulse's duration, then 1,200 ms,
         * so it is always positive.
         */
        private long totalDuration() {
            AnimalPose keyframe = currentPose();
            if (keyframe != null && keyframe.durationMs > 0L) {
                return keyframe.durationMs;
            }
            StagePulse profileMotion = currentMotion();
            if (profileMotion.durationMs > 0L) {
                return profileMotion.durationMs;
            }
            return 1200L;
        }

        private AnimalPose currentPose() {
            DanceSpec set = currentSpec();
            if (set == null) {
                return null;
            }
            return set.poseAt(frameIndex);
        }

        /**
         * Never returns null: without a pose pulse a new empty pulse is made on each call.
         */
        private StagePulse currentMotion() {
            AnimalPose keyframe = currentPose();
            if (keyframe != null && keyframe.pulse != null) {
                return keyframe.pulse;
            }
            return new StagePulse();
        }

        private DanceSpec currentSpec() {
            return profile == null ? null : profile.danceSpec;
        }

        private List<Stroke> strokesFor(int shapeId) {
            List<Stroke> group = strokesByKind.get(shapeId);
            return group == null ? Collections.emptyList() : group;
        }

        private BodyPart shapeById(int shapeId) {
            return shapesById.get(shapeId);
        }

        /**
         * Fills the shared query for one part; lateral receives the one-cycle sine and the query's
         * swing field receives the double-rate sine, and paint mode is set when the pose's motion
         * mode is 2.
         */
        private PartTransform transformFor(int shapeId, float swing, float accent) {
            if (evaluator == null) {
                // Without an evaluator each part gets a default-constructed transform.
                return new PartTransform();
            }

            AnimalPose keyframe = currentPose();
            StagePulse profileMotion = currentMotion();
            transformQuery.partId = shapeId;
            transformQuery.lateral = swing;
            transformQuery.swing = accent;
            transformQuery.requestedPoseId = keyframe == null ? frameIndex : keyframe.poseId;
            transformQuery.styleHint = keyframe == null ? 0 : keyframe.motionMode;
            transformQuery.scale = scale;
            transformQuery.pulse = profileMotion;
            transformQuery.animalId = profileId;
            transformQuery.isPaint = keyframe != null && keyframe.motionMode == 2;
            transformQuery.pose = keyframe;
            transformQuery.progress = phase;
            return evaluator.frameFor(transformQuery);
        }

        /**
         * Bounds for the offscreen layer: the union of the outline path and every non-empty
         * stroke, or a 180 × 144 dp box around the centre when none exist, then grown on every
         * side.
         */
        private RectF contentBounds() {
            RectF bounds = new RectF();
            boolean hasBounds = false;
            if (outline != null && outline.outline != null) {
                outline.outline.computeBounds(bounds, true);
                hasBounds = bounds.width() > 0f && bounds.height() > 0f;
            }

            RectF strokeBounds = new RectF();
            for (Stroke stroke : strokes) {
                if (stroke == null || stroke.path == null) {
                    continue;
                }
                stroke.path.computeBounds(strokeBounds, true);
                if (strokeBounds.width() <= 0f || strokeBounds.height() <= 0f) {
                    continue;
                }
                if (!hasBounds) {
                    bounds.set(strokeBounds);
                    hasBounds = true;
                } else {
                    bounds.union(strokeBounds);
                }
            }

            if (!hasBounds) {
                bounds.set(centerX - dp(90f), centerY - dp(72f), centerX + dp(90f), centerY + dp(72f));
            }
            // A negative inset grows the rectangle by the larger of 32 dp and 34% of its larger
            // side on each side, e.g. 200 × 150 px at density 2 grows by max(64, 68) = 68 px to
            // 336 × 286.
            float outset = -Math.max(dp(32f), Math.max(bounds.width(), bounds.height()) * 0.34f);
            bounds.inset(outset, outset);
            return bounds;
        }

        /**
         * Picks the config colour for each group of part kinds, using the built-in defaults when
         * config is null or the configured colour is 0.
         */
        private int colorFor(int shapeId) {
            int fallbackBody = 0xFFFFA726;
            int fallbackFin = 0xFFFF7043;
            int fallbackNose = 0xFFFF7A1A;
            int fallbackAccent = 0xFFFFD54F;
            int body = config == null ? fallbackBody : config.mainColor;
            int fin = config == null ? fallbackFin : config.finColor;
            int nose = config == null ? fallbackNose : config.noseColor;
            int accent = config == null ? fallbackAccent : config.spotColor;
            if (shapeId == 33 || shapeId == 34
                    || shapeId == 35 || shapeId == 36 || shapeId == 37 || shapeId == 8) {
                return fin != 0 ? fin : fallbackFin;
            }
            if (shapeId == 3 || shapeId == 13) {
                return nose != 0 ? nose : fallbackNose;
            }
            if (shapeId == 20 || shapeId == 48) {
                return accent != 0 ? accent : fallbackAccent;
            }
            return body != 0 ? body : fallbackBody;
        }

        /**
         * Same half-up rounding as the container's dpToPx.
         */
        private int dp(float value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
        }

        /**
         * The animator's own value is ignored; it only serves as a per-frame tick.
         */
        private void onTick(@NonNull ValueAnimator value) {
            updatePhase(SystemClock.uptimeMillis());
        }

        /**
         * running is set before the guard so a call made while the animator is still running still
         * marks the view as running; the one-second animator only pumps frames, and the visible
         * cycle length comes from totalDuration.
         */
        void start() {
            running = true;
            if (animator != null && animator.isRunning()) {
                return;
            }

            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this::onTick);
            animator.start();
        }

        /**
         * Resetting the phase and redrawing leaves a still frame at phase 0 once stopped.
         */
        void stop() {
            running = false;
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            phase = 0f;
            postInvalidateOnAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            stop();
            super.onDetachedFromWindow();
        }

        /**
         * Loading happens inside drawing, so the first draw after a size change does the work; the
         * bubbles are always drawn, and either the fallback fish or the profile fish goes on top
         * of them.
         */
        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }

            loadProfile(width, height);

            drawBubbles(canvas, width, height);
            if (outline == null || strokes.isEmpty()) {
                drawFallback(canvas, width, height);
                return;
            }

            // save and restore keep the body transform from leaking past this frame's shadows,
            // parts and face.
            canvas.save();
            applyMotion(canvas);
            drawShadows(canvas);
            drawFrame(canvas);
            drawDecoration(canvas);
            canvas.restore();
        }

        /**
         * One drawable path with its resolved colour, grouped by partId for drawGroup.
         */
        private static final class Stroke {
            Path path;
            int color;
            int order;
            int partId;
            final List<PointF> points = new ArrayList<>();
        }
    }
}
