/*
 * Draws one tappable word bubble and animates it so it bobs, tilts and pulses gently. Setters
 * store the word text, practice count, selection state and a Chinese handwriting snapshot, refresh
 * the accessibility description and request a redraw. updateGradient picks the body gradient,
 * stroke colour and text colour from the celebration, completed or default state. It needs a
 * laid-out size, so it also runs from onSizeChanged. A looping ValueAnimator feeds a phase angle
 * that onDraw turns into transforms. The animator runs only while the view is attached, shown and
 * floating is enabled.
 */
package com.renriren.draw.study;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * 识字/识词泡泡：带漂浮动画，可切换庆祝配色与形状，并可显示汉字描写快照。
 */
public final class DrawStudyWordBubbleView extends View {
    /**
     * Shape indices. setCelebrationShape folds any int into 0..2, and onDraw uses a non-round
     * shape only while celebrating.
     */
    private static final int SHAPE_ROUND = 0;
    private static final int SHAPE_HEART = 1;
    private static final int SHAPE_CLOUD = 2;

    /**
     * Each row holds, in order, the gradient top colour, gradient bottom colour, stroke colour and
     * text colour, as read by updateGradient. setCelebrationStyle picks a row by index modulo the
     * row count.
     */
    private static final int[][] CELEBRATION_PALETTES = new int[][]{
            {0xFFF2FBFF, 0xFFB9E8FF, 0xFF59AFD8, 0xFF315E78},
            {0xFFFFFAE8, 0xFFFFDEA0, 0xFFE9A33A, 0xFF7B5320},
            {0xFFFFF0F7, 0xFFFFC5DE, 0xFFE77FA9, 0xFF7B3E59},
            {0xFFF2FFF7, 0xFFBDEBCB, 0xFF61B67B, 0xFF356846},
            {0xFFF8F2FF, 0xFFDCC8FF, 0xFF9B78D1, 0xFF594274},
            {0xFFFFF5EC, 0xFFFFCEAB, 0xFFE58A54, 0xFF7B472D}
    };

    /**
     * Translucent black, drawn 2.5dp below the bubble as its drop shadow.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These rects and paths are reused on every frame. innerRect receives the content area of
     * heart and cloud shapes.
     */
    private final RectF bubbleBounds = new RectF();
    private final RectF highlightRect = new RectF();
    private final RectF innerRect = new RectF();
    private final Path bubblePath = new Path();
    /**
     * tracePath merges the snapshot strokes, and traceBounds is their tight bounding box. Both are
     * rebuilt only in setChineseSnapshot.
     */
    private final RectF traceBounds = new RectF();
    private final Path tracePath = new Path();
    /**
     * The seed mixes time with the instance identity, so bubbles created in the same instant still
     * get different motion parameters and start phases.
     */
    private final Random random = new Random(System.nanoTime() + System.identityHashCode(DrawStudyWordBubbleView.this));

    /**
     * Null until a gradient has been built for a real size. setCompleted treats null as a reason
     * to rebuild even when the state is unchanged.
     */
    private Shader gradientShader;
    private ValueAnimator floatAnimator;
    private DrawStudyTraceView.PracticeSnapshot chineseSnapshot;
    private int traceColor = 0xFF53331F;
    private String primaryText = "";
    private String secondaryText = "";
    /**
     * -1 means no count to show. Any negative input is normalised to it.
     */
    private int practiceCount = -1;
    private int shapeIndex = SHAPE_ROUND;
    /**
     * Radians in 0..2π from the animator, reset to 0 when floating stops.
     */
    private float animationPhase;
    private int paletteIndex;
    private final long animDuration;
    private final float floatAmplitude;
    private final float tiltAmplitude;
    private final float pulseAmplitude;
    private final float density;
    private final boolean isLargeScreen;
    private boolean englishMode;
    private boolean celebrating;
    private boolean completed;
    private boolean chineseFillMode;
    private boolean selectedForPractice;
    private boolean floatingEnabled = true;

    public DrawStudyWordBubbleView(Context context) {
        this(context, null);
    }

    public DrawStudyWordBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawStudyWordBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // A smallest width of 600dp or more selects the larger text, stroke and badge sizes used
        // throughout drawing.
        isLargeScreen = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        // Ranges: float 1.6–3.8dp, tilt 0.35–1.1 degrees, pulse 0.8%–2.2% of size, and loop
        // 2400–3899 ms, because nextInt(1500) yields 0..1499.
        floatAmplitude = 1.6f + random.nextFloat() * 2.2f;
        tiltAmplitude = 0.35f + random.nextFloat() * 0.75f;
        pulseAmplitude = 0.008f + random.nextFloat() * 0.014f;
        animDuration = 2400L + random.nextInt(1500);
        initPaints();
        setClickable(true);
        setFocusable(true);
        setClipToOutline(false);
    }

    /**
     * In word mode, primary is drawn above secondary. A null argument becomes an empty string.
     */
    public void setWord(String primary, String secondary) {
        englishMode = false;
        primaryText = trimToEmpty(primary);
        secondaryText = trimToEmpty(secondary);
        updateContentDescription();
        invalidate();
    }

    /**
     * The phonetic goes into secondaryText and the meaning into primaryText. With both present,
     * drawLabels shows the phonetic larger on top. Because isPracticeReady needs an empty
     * secondary, a bubble with a phonetic never shows a practice count.
     */
    public void setEnglishWord(String phonetic, String meaning) {
        englishMode = true;
        secondaryText = trimToEmpty(phonetic);
        primaryText = trimToEmpty(meaning);
        updateContentDescription();
        invalidate();
    }

    public void setSelectedForPractice(boolean selected) {
        if (selectedForPractice == selected) return;
        selectedForPractice = selected;
        updateContentDescription();
        invalidate();
    }

    public void setCompleted(boolean completed) {
        // Returns early only when the flag is unchanged and a gradient already exists. Before
        // layout, updateGradient still leaves the shader null.
        if (this.completed == completed && gradientShader != null) return;
        this.completed = completed;
        updateGradient();
        updateContentDescription();
        invalidate();
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCelebrationStyle(int style) {
        // Math.abs(Integer.MIN_VALUE) is still negative, so that value is mapped to 0 first. For
        // example, style -8 gives 8 % 6 = 2. Only this method sets celebrating, so the celebration
        // colours then stay in effect.
        int index = style == Integer.MIN_VALUE ? 0 : Math.abs(style);
        celebrating = true;
        paletteIndex = index % CELEBRATION_PALETTES.length;
        updateGradient();
        invalidate();
    }

    public void setCelebrationShape(int style) {
        // Java's % keeps the dividend's sign, so -1 % 3 is -1, which is shifted to 2 (cloud).
        int next = style % 3;
        if (next < 0) next += 3;
        if (shapeIndex == next) return;
        shapeIndex = next;
        invalidate();
    }

    public void setChineseSnapshot(DrawStudyTraceView.PracticeSnapshot snapshot) {
        // Compared by reference, so passing the same snapshot object again does not rebuild the
        // path.
        if (chineseSnapshot == snapshot) return;
        chineseSnapshot = snapshot;
        tracePath.reset();
        traceBounds.setEmpty();
        traceColor = snapshot == null ? 0xFF53331F : snapshot.getColor();
        // Strokes are merged only for a non-empty Chinese snapshot. Otherwise tracePath stays
        // empty and drawLabels falls back to text.
        if (snapshot != null && snapshot.getLanguage() == DrawStudyLanguage.CHINESE && !snapshot.isEmpty()) {
            for (Path stroke : snapshot.copyStrokes()) {
                if (stroke != null && !stroke.isEmpty()) tracePath.addPath(stroke);
            }
            // exact=true measures the curves themselves rather than their control points, giving
            // the tight box used to scale the glyph.
            if (!tracePath.isEmpty()) tracePath.computeBounds(traceBounds, true);
        }
        invalidate();
    }

    public void setChineseSnapshotFillMode(boolean fillMode) {
        if (chineseFillMode == fillMode) return;
        chineseFillMode = fillMode;
        invalidate();
    }

    public void setChinesePracticeCount(int count) {
        int next = count < 0 ? -1 : count;
        if (practiceCount == next) return;
        practiceCount = next;
        updateContentDescription();
        invalidate();
    }

    public void setFloatingAnimationEnabled(boolean enabled) {
        if (floatingEnabled == enabled) return;
        floatingEnabled = enabled;
        // When floating is enabled but the view is not shown, stopFloating runs instead.
        // onVisibilityAggregated starts the animator once the view becomes visible.
        if (enabled && isShown()) startFloating();
        else stopFloating();
    }

    /**
     * The pressed state shrinks the bubble in onDraw, so any state change needs a redraw.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    private void initPaints() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x17000000);
        bodyPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(isLargeScreen ? 2.0f : 1.6f));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(0x55FFFFFF);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        badgePaint.setStyle(Paint.Style.FILL);
        checkPaint.setStyle(Paint.Style.FILL);
        checkPaint.setTextAlign(Paint.Align.CENTER);
        checkPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setTextAlign(Paint.Align.RIGHT);
        countPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setStrokeCap(Paint.Cap.ROUND);
        tracePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The gradient spans the view height, so it has to be rebuilt whenever the size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    private void updateGradient() {
        // Without a size there is no height to span. A null shader marks the gradient as pending.
        if (getWidth() <= 0 || getHeight() <= 0) {
            gradientShader = null;
            return;
        }
        int top;
        int bottom;
        if (celebrating) {
            int[] palette = CELEBRATION_PALETTES[paletteIndex];
            top = palette[0];
            bottom = palette[1];
            strokePaint.setColor(palette[2]);
            textPaint.setColor(palette[3]);
        } else if (completed) {
            top = 0xFFF1FFF5;
            bottom = 0xFFA9E8B9;
            strokePaint.setColor(0xFF5DB77A);
            textPaint.setColor(0xFF28613B);
        } else {
            top = 0xFFFFF4F2;
            bottom = 0xFFFFC4BC;
            strokePaint.setColor(0xFFE88072);
            textPaint.setColor(0xFF8B4037);
        }
        // A vertical gradient from y=0 to the full view height, clamped at both ends.
        gradientShader = new LinearGradient(0f, 0f, 0f, getHeight(), top, bottom, Shader.TileMode.CLAMP);
        bodyPaint.setShader(gradientShader);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isShown is true only when this view and every ancestor are visible and attached.
        if (isShown()) startFloating();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFloating();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) startFloating();
        else stopFloating();
    }

    private void startFloating() {
        if (!floatingEnabled || floatAnimator != null) return;
        // One loop is a full sine period, so the sine-based offsets wrap around without a jump.
        floatAnimator = ValueAnimator.ofFloat(0f, (float) (Math.PI * 2));
        floatAnimator.setDuration(animDuration);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.addUpdateListener(this::onPhaseUpdate);
        floatAnimator.start();
        // Seeking after start desynchronises bubbles. For example, a 3000 ms loop and nextFloat
        // 0.5 start at 1500 ms, which is phase π.
        floatAnimator.setCurrentPlayTime((long) (random.nextFloat() * animDuration));
    }

    private void onPhaseUpdate(ValueAnimator animation) {
        animationPhase = (float) animation.getAnimatedValue();
        // Schedules the redraw for the next display frame, not immediately.
        postInvalidateOnAnimation();
    }

    private void stopFloating() {
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
        }
        // At phase 0 the bob and pulse are zero. Only the fixed tilt sin(1.4)×tiltAmplitude
        // remains.
        animationPhase = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) return;
        // The tilt uses a 0.73 frequency factor and a 1.4 offset, so it does not move in step with
        // the bob. For example, at phase π/2 with a 2dp amplitude and density 3, floatY is 6px and
        // scale is 1 + pulseAmplitude. Pressing multiplies the scale by 0.95.
        float floatY = (float) Math.sin(animationPhase) * dpToPx(floatAmplitude);
        float rotation = (float) Math.sin(animationPhase * 0.73f + 1.4f) * tiltAmplitude;
        float scale = 1f + (float) Math.sin(animationPhase) * pulseAmplitude;
        if (isPressed()) scale *= 0.95f;

        float cx = w * 0.5f;
        float cy = h * 0.5f;
        // Rotation and scale pivot on the view centre. The saved count undoes all three transforms
        // at the end.
        int restore = canvas.save();
        canvas.translate(0f, floatY);
        canvas.rotate(rotation, cx, cy);
        canvas.scale(scale, scale, cx, cy);

        float inset = dpToPx(4.5f);
        // Sides are inset 4.5dp and the top 5.5dp, while the bottom is inset 7.5dp. The shadow is
        // drawn 2.5dp below the body.
        bubbleBounds.set(inset, dpToPx(5.5f), w - inset, h - dpToPx(5.5f) - dpToPx(2f));
        RectF contentBounds = bubbleBounds;
        // Heart and cloud paths apply only in celebration. Every other case draws a rounded pill.
        boolean shapedCelebration = celebrating && shapeIndex != SHAPE_ROUND;
        if (shapedCelebration) {
            buildBubblePath(bubbleBounds, bubblePath);
            int shadowRestore = canvas.save();
            canvas.translate(0f, dpToPx(2.5f));
            canvas.drawPath(bubblePath, fillPaint);
            canvas.restoreToCount(shadowRestore);
            canvas.drawPath(bubblePath, bodyPaint);
            canvas.drawPath(bubblePath, strokePaint);
            // Labels, count and sparkle are laid out in the smaller inner rect, because the shaped
            // outline is narrower than its bounds.
            computeInnerRect(bubbleBounds, innerRect);
            contentBounds = innerRect;
        } else {
            RectF shadow = new RectF(bubbleBounds);
            shadow.offset(0f, dpToPx(2.5f));
            // A corner radius of 0.46 of the height makes the ends almost fully round (0.5 would
            // be exact semicircles).
            canvas.drawRoundRect(shadow, bubbleBounds.height() * 0.46f, bubbleBounds.height() * 0.46f, fillPaint);
            canvas.drawRoundRect(bubbleBounds, bubbleBounds.height() * 0.46f, bubbleBounds.height() * 0.46f, bodyPaint);
            canvas.drawRoundRect(bubbleBounds, bubbleBounds.height() * 0.46f, bubbleBounds.height() * 0.46f, strokePaint);
            highlightRect.set(
                    bubbleBounds.left + bubbleBounds.width() * 0.12f,
                    bubbleBounds.top + bubbleBounds.height() * 0.10f,
                    bubbleBounds.left + bubbleBounds.width() * 0.45f,
                    bubbleBounds.top + bubbleBounds.height() * 0.28f
            );
            canvas.drawOval(highlightRect, highlightPaint);
        }
        int contentRestore = canvas.save();
        if (shapedCelebration) {
            // The clip keeps the highlight and content inside the shape. It is saved under
            // contentRestore, so it is dropped before the outer transforms are restored.
            canvas.clipPath(bubblePath);
            drawHighlight(canvas, bubbleBounds);
        }
        // A small sparkle dot near the content's bottom-right, with a radius of 5.5% of the bubble
        // height.
        if (celebrating) {
            canvas.drawCircle(contentBounds.right - contentBounds.width() * 0.10f,
                    contentBounds.bottom - contentBounds.height() * 0.12f,
                    bubbleBounds.height() * 0.055f,
                    highlightPaint);
        }
        if (selectedForPractice) {
            // Positioned from bubbleBounds rather than contentBounds, so the badge sits 13dp in
            // from the top-right corner for every shape.
            drawCheckBadge(canvas, bubbleBounds.right - dpToPx(13f), bubbleBounds.top + dpToPx(13f));
        }
        drawLabels(canvas, contentBounds);
        drawCountLabel(canvas, contentBounds);
        canvas.restoreToCount(contentRestore);
        canvas.restoreToCount(restore);
    }

    /**
     * Any index other than heart builds the second outline. onDraw calls this only for non-round
     * shapes, so that outline is the cloud. The heart starts at its bottom tip, rises through the
     * left lobe to a dip at 20% of height on the centre line, then mirrors down the right lobe.
     * The cloud starts at a point at top centre, widens to the 3% side insets at 62% of height and
     * closes with a rounded bottom.
     */
    private void buildBubblePath(RectF bounds, Path output) {
        output.reset();
        float width = bounds.width();
        float height = bounds.height();
        float cx = bounds.centerX();
        if (shapeIndex == SHAPE_HEART) {
            float left = bounds.left + width * 0.01f;
            float right = bounds.right - width * 0.01f;
            float top = bounds.top + height * 0.01f;
            float bottom = bounds.bottom - height * 0.01f;
            output.moveTo(cx, bottom);
            output.cubicTo(cx - width * 0.13f, bottom - height * 0.07f, left, top + height * 0.56f, left, top + height * 0.31f);
            output.cubicTo(left, top + height * 0.08f, cx - width * 0.13f, top, cx, top + height * 0.20f);
            output.cubicTo(cx + width * 0.13f, top, right, top + height * 0.08f, right, top + height * 0.31f);
            output.cubicTo(right, top + height * 0.56f, cx + width * 0.13f, bottom - height * 0.07f, cx, bottom);
            output.close();
            return;
        }

        float left = bounds.left + width * 0.03f;
        float right = bounds.right - width * 0.03f;
        float top = bounds.top;
        float bottom = bounds.bottom;
        output.moveTo(cx, top);
        output.cubicTo(cx + width * 0.08f, top + height * 0.17f, right, top + height * 0.42f, right, top + height * 0.62f);
        output.cubicTo(right, bottom - height * 0.13f, cx + width * 0.18f, bottom, cx, bottom);
        output.cubicTo(cx - width * 0.18f, bottom, left, bottom - height * 0.13f, left, top + height * 0.62f);
        output.cubicTo(left, top + height * 0.42f, cx - width * 0.08f, top + height * 0.17f, cx, top);
        output.close();
    }

    /**
     * The fractions keep text clear of the heart's top dip and tapering tip, and of the cloud's
     * narrow pointed top.
     */
    private void computeInnerRect(RectF source, RectF output) {
        float width = source.width();
        float height = source.height();
        if (shapeIndex == SHAPE_HEART) {
            output.set(source.left + width * 0.17f,
                    source.top + height * 0.20f,
                    source.right - width * 0.17f,
                    source.bottom - height * 0.14f);
            return;
        }
        output.set(source.left + width * 0.18f,
                source.top + height * 0.25f,
                source.right - width * 0.18f,
                source.bottom - height * 0.12f);
    }

    private void drawHighlight(Canvas canvas, RectF bounds) {
        float width = bounds.width();
        float height = bounds.height();
        // The cloud's highlight sits lower (30–49% of height) because its top is a narrow point.
        if (shapeIndex == SHAPE_CLOUD) {
            highlightRect.set(bounds.left + width * 0.29f,
                    bounds.top + height * 0.30f,
                    bounds.left + width * 0.43f,
                    bounds.top + height * 0.49f);
        } else {
            highlightRect.set(bounds.left + width * 0.20f,
                    bounds.top + height * 0.18f,
                    bounds.left + width * 0.39f,
                    bounds.top + height * 0.31f);
        }
        canvas.drawOval(highlightRect, highlightPaint);
    }

    private void drawLabels(Canvas canvas, RectF bounds) {
        // A handwriting glyph, when present, replaces all text labels.
        if (!tracePath.isEmpty()) {
            drawTraceGlyph(canvas, bounds);
            return;
        }
        boolean hasPrimary = !primaryText.isEmpty();
        boolean hasSecondary = !secondaryText.isEmpty();
        // Leaves 9dp of margin on each side for the text.
        float maxTextWidth = bounds.width() - dpToPx(18f);
        if (hasPrimary && hasSecondary) {
            // The phonetic is drawn larger above centre and the meaning smaller below at alpha
            // 190. Alpha is reset afterwards because textPaint is shared.
            if (englishMode) {
                textPaint.setAlpha(255);
                drawFittedText(canvas, secondaryText, bounds.centerX(), bounds.centerY() - dpToPx(isLargeScreen ? 11f : 9f),
                        maxTextWidth, dpToPx(isLargeScreen ? 24f : 20.5f), dpToPx(isLargeScreen ? 13f : 11f));
                textPaint.setAlpha(190);
                drawFittedText(canvas, primaryText, bounds.centerX(), bounds.centerY() + dpToPx(isLargeScreen ? 17f : 14f),
                        maxTextWidth, dpToPx(isLargeScreen ? 16f : 13.5f), dpToPx(isLargeScreen ? 11f : 9.5f));
                textPaint.setAlpha(255);
                return;
            }
            textPaint.setAlpha(255);
            drawFittedText(canvas, primaryText, bounds.centerX(), bounds.centerY() - dpToPx(isLargeScreen ? 7f : 5.5f),
                    maxTextWidth, dpToPx(isLargeScreen ? 20.5f : 17f), dpToPx(isLargeScreen ? 12.5f : 11f));
            drawFittedText(canvas, secondaryText, bounds.centerX(), bounds.centerY() + dpToPx(isLargeScreen ? 16f : 13.5f),
                    maxTextWidth, dpToPx(isLargeScreen ? 15f : 12.5f), dpToPx(isLargeScreen ? 9.5f : 8f));
            return;
        }
        // With only a secondary text, that text is shown alone. Code points are counted, so a
        // character outside the BMP still counts as a single symbol, which gets the large 29–36dp
        // size.
        String text = hasPrimary ? primaryText : secondaryText;
        boolean singleSymbol = hasPrimary && !hasSecondary && primaryText.codePointCount(0, primaryText.length()) == 1;
        float maxSize;
        float minSize;
        if (celebrating || !singleSymbol) {
            if (celebrating && isLargeScreen) {
                // Large-screen celebration text follows the bubble height within clamps. For
                // example, at density 2 and height 300px, 0.36×300 = 108px, which lies between
                // 68px and 152px, so maxSize is 108px.
                maxSize = Math.min(dpToPx(76f), Math.max(dpToPx(34f), bounds.height() * 0.36f));
                minSize = Math.min(dpToPx(48f), Math.max(dpToPx(21f), bounds.height() * 0.23f));
            } else {
                maxSize = celebrating ? dpToPx(28f) : dpToPx(isLargeScreen ? 19.5f : 16f);
                minSize = celebrating ? dpToPx(18f) : dpToPx(isLargeScreen ? 10.5f : 9f);
            }
        } else {
            maxSize = dpToPx(isLargeScreen ? 43f : 36f);
            minSize = dpToPx(isLargeScreen ? 34f : 29f);
        }
        textPaint.setAlpha(255);
        drawFittedText(canvas, text, bounds.centerX(), bounds.centerY(), maxTextWidth, maxSize, minSize);
    }

    /**
     * Shrinks in 0.5dp steps from maxSize until the text fits or the size reaches minSize. Text
     * still too wide at the minimum size is drawn anyway. From 16dp to 9dp takes at most 14 steps.
     */
    private void drawFittedText(Canvas canvas, String text, float centerX, float centerY, float maxWidth, float maxSize, float minSize) {
        if (text == null || text.isEmpty()) return;
        float size = maxSize;
        textPaint.setTextSize(size);
        while (size > minSize && textPaint.measureText(text) > maxWidth) {
            size -= dpToPx(0.5f);
            textPaint.setTextSize(size);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent centres the glyph box
        // on centerY.
        canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) * 0.5f, textPaint);
    }

    private void drawTraceGlyph(Canvas canvas, RectF bounds) {
        if (tracePath.isEmpty() || traceBounds.isEmpty()) return;
        // Padding is the larger of a fixed dp value and a fraction of the shorter side. Fill mode
        // uses less padding and then shrinks the scale by 0.92.
        float padding = Math.max(chineseFillMode ? dpToPx(6f) : dpToPx(8f),
                Math.min(bounds.width(), bounds.height()) * (chineseFillMode ? 0.10f : 0.14f));
        float targetW = Math.max(1f, bounds.width() - padding * 2f);
        float targetH = Math.max(1f, bounds.height() - padding * 2f);
        // A uniform fit into the padded box. Path sizes under 1 unit are treated as 1 to avoid
        // dividing by zero. For example, a 168×68 target and a 300×300 trace give min(0.56, 0.227)
        // = 0.227.
        float bubbleScale = Math.min(targetW / Math.max(1f, traceBounds.width()),
                targetH / Math.max(1f, traceBounds.height()));
        if (bubbleScale <= 0f) return;
        if (chineseFillMode) bubbleScale *= 0.92f;
        float tx = bounds.centerX() - traceBounds.centerX() * bubbleScale;
        float ty = bounds.centerY() - traceBounds.centerY() * bubbleScale;
        // The stroke width is set in path units, so it is divided by the scale to give about
        // 2.15dp on screen, but never less than 8.6 units.
        float worldWidth = Math.max(8.6f, dpToPx(2.15f) / bubbleScale);
        int save = canvas.save();
        canvas.translate(tx, ty);
        canvas.scale(bubbleScale, bubbleScale);
        // A darker pass 1.22× wider is drawn first, then the real colour on top, which leaves a
        // thin dark outline around each stroke.
        tracePaint.setColor(DrawStudyTraceView.blendColor(traceColor, Color.BLACK, 0.18f));
        tracePaint.setStrokeWidth(worldWidth * 1.22f);
        canvas.drawPath(tracePath, tracePaint);
        tracePaint.setColor(traceColor);
        tracePaint.setStrokeWidth(worldWidth);
        canvas.drawPath(tracePath, tracePaint);
        canvas.restoreToCount(save);
    }

    /**
     * A green disc with a small translucent white gloss spot and a centred white check mark.
     */
    private void drawCheckBadge(Canvas canvas, float cx, float cy) {
        float radius = dpToPx(isLargeScreen ? 10f : 8.5f);
        badgePaint.setColor(0xFF46B96B);
        canvas.drawCircle(cx, cy, radius, badgePaint);
        badgePaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx - radius * 0.27f, cy - radius * 0.28f, radius * 0.24f, badgePaint);
        checkPaint.setColor(Color.WHITE);
        checkPaint.setTextSize(dpToPx(isLargeScreen ? 12f : 10f));
        Paint.FontMetrics metrics = checkPaint.getFontMetrics();
        canvas.drawText("✓", cx, cy - (metrics.ascent + metrics.descent) * 0.5f, checkPaint);
    }

    private void drawCountLabel(Canvas canvas, RectF bounds) {
        // The count appears only for a single-text bubble with a non-negative count, at its
        // bottom-right in a faint colour that depends on completion.
        if (!isPracticeReady(primaryText, secondaryText, practiceCount)) return;
        countPaint.setColor(completed ? 0x66356543 : 0x66784B43);
        countPaint.setTextSize(dpToPx(isLargeScreen ? 11f : 9f));
        Paint.FontMetrics metrics = countPaint.getFontMetrics();
        float baseline = bounds.bottom - dpToPx(7f) - metrics.descent;
        canvas.drawText(formatCount(practiceCount), bounds.right - dpToPx(12f), baseline, countPaint);
    }

    /**
     * Negative counts print as 0, followed by the 次 unit.
     */
    static String formatCount(int count) {
        return Math.max(0, count) + "次";
    }

    /**
     * The description is the texts joined by a space, then one phrase: the practice count if
     * ready, else finished, else tap to start. A phrase for being selected into the practice sheet
     * is added last.
     */
    private void updateContentDescription() {
        StringBuilder description = new StringBuilder();
        if (!primaryText.isEmpty()) description.append(primaryText);
        if (!secondaryText.isEmpty()) {
            if (description.length() > 0) description.append(" ");
            description.append(secondaryText);
        }
        if (isPracticeReady(primaryText, secondaryText, practiceCount)) {
            description.append("，汉字贴练习").append(practiceCount).append("次");
        } else if (completed) {
            description.append("，已经完成学习");
        } else {
            description.append("，点击开始学习");
        }
        if (selectedForPractice) description.append("，已选入汉字贴");
        setContentDescription(description.toString());
    }

    private String trimToEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * True only for a non-negative count, a non-blank primary and a blank or null secondary. For
     * example, ("猫", "", 3) is true, while ("cat", "kæt", 3) is false.
     */
    static boolean isPracticeReady(String primary, String secondary, int practiceCount) {
        return practiceCount >= 0
                && primary != null
                && !primary.trim().isEmpty()
                && (secondary == null || secondary.trim().isEmpty());
    }

    private float dpToPx(float dp) {
        return dp * density;
    }
}
