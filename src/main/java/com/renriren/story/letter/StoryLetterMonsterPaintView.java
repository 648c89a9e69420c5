/*
 * Full-screen editor in which the player draws a monster body in one stroke, picks one of ten
 * palette colours, toggles a glowing "star pen" outline and wears unlocked outfit items, then
 * submits or cancels through a ToolListener. All drawing and hit-testing happen in a logical space
 * 420 units wide, whose height is the view height divided by the scale from LetterViewUtils, and
 * most layout positions are derived from that height. Touch input builds the stroke both as a Path
 * in logical units and as points normalized to 0..1; in remake mode rebuildPath turns those points
 * back into a Path whenever the height changes. Outfit unlock and active flags live in
 * StoryLetterStore, while the last chosen colour index is kept in SharedPreferences. onDraw
 * re-posts itself every 45 ms while a stroke, the save button or an unlock banner is showing.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class StoryLetterMonsterPaintView extends View {
    private static final String PREFS_NAME = "story_letter_monster_tools";
    private static final String PREF_LAST_COLOR_INDEX = "last_color_index";
    /**
     * Colours are addressed only by index: the selected index is what gets saved to preferences,
     * and the colour at that index is what gets submitted.
     */
    private static final int[] PALETTE = new int[]{
            -11144,
            -26697,
            -7481094,
            -6562128,
            -4087320,
            -21628,
            -727928,
            -9318456,
            -1460497,
            -8016401
    };
    /**
     * Indexed by outfit slot 0..4, in the same order as ITEM_UNLOCK_NAMES and
     * StoryLetterStore.OUTFIT_THRESHOLDS.
     */
    private static final String[] ITEM_NAMES = new String[]{"眼镜", "鞋子", "左魔杖", "右魔杖", "皇冠"};
    /**
     * Longer item names used only in the unlock banner text. They share slot indices with
     * ITEM_NAMES.
     */
    private static final String[] ITEM_UNLOCK_NAMES = new String[]{"眼镜", "鞋子", "左手魔法棒", "右手魔法棒", "金色皇冠"};

    /**
     * Callbacks for the host screen. Only onItemToggled has a default body, so implementers must
     * handle colour picks, submit and cancel.
     */
    public interface ToolListener {
        void onColorSelected(int index);

        /**
         * brushCode is 1 when the star-pen outline is on and 0 when it is off. Points are in
         * normalized 0..1 coordinates.
         */
        void onDrawingSubmitted(List<float[]> normalizedPoints, int color, int brushCode);

        void onCancel();

        default void onItemToggled(int index, boolean unlocked, boolean active) {
        }
    }

    private final boolean isRemake;
    private final StoryLetterStore data;
    private final PreviewRenderer previewRenderer;
    /**
     * One Paint is shared by every helper. Each helper resets colour, shader, style and width
     * through setPaintColor before drawing, but stroke cap and join persist between helpers.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path strokePath = new Path();
    private final Path previewPath = new Path();
    private final RectF pathBounds = new RectF();
    /**
     * Time base for every animation; elapsed seconds since construction drive blinking, swaying
     * and icon motion.
     */
    private final long startTime = SystemClock.uptimeMillis();
    /**
     * In remake mode canSave compares against savedColor and savedStyle to decide whether anything
     * changed.
     */
    private final int savedColor;
    private final int savedStyle;
    /**
     * Each entry is {x / 420, y / logicalHeight}, so the stroke can be replayed at any view
     * height.
     */
    private final List<float[]> points = new ArrayList<>();

    private ToolListener listener;
    /**
     * Cached logical height. It starts at 840 until the first onDraw measures the real value.
     */
    private float logicalHeight = 840f;
    /**
     * Height at which strokePath was last rebuilt. The value -1 forces a rebuild on the first
     * remake draw.
     */
    private float builtHeight = -1f;
    /**
     * Slot index whose locked banner is showing, or -1 for none. onDraw clears it once
     * bannerUntilTime has passed.
     */
    private int celebrateIndex = -1;
    private long bannerUntilTime;
    private int selectedColorIndex;
    private boolean outlineOn;
    private boolean isDrawing;
    /**
     * Becomes true once the user starts a new stroke. It is never reset, so in remake mode any
     * stroke counts as a change.
     */
    private boolean drawStarted;
    private boolean colorChanged;
    private float strokeLength;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * saveVisible tracks whether the save button was shown on the previous frame, so the pop-in
     * animation restarts from saveStartTime each time the button reappears.
     */
    private boolean saveVisible;
    private long saveStartTime;

    public StoryLetterMonsterPaintView(Context context, boolean isRemake, int savedColor, boolean savedStyle) {
        this(context, isRemake, savedColor, savedStyle, new StoryLetterStore(context));
    }

    public StoryLetterMonsterPaintView(
            Context context,
            boolean isRemake,
            int savedColor,
            boolean savedStyle,
            StoryLetterStore data
    ) {
        super(context);
        this.isRemake = isRemake;
        this.data = data;
        // The outline toggle starts from the savedStyle argument, while the savedStyle field below
        // is read from the store.
        this.outlineOn = savedStyle;
        // Only remake mode has a stored character to preview, so previewRenderer is null otherwise
        // and every use checks for that.
        this.previewRenderer = isRemake ? new PreviewRenderer(data) : null;
        // Both baselines come from the store, not from the savedColor argument.
        this.savedColor = data.getMonsterColor();
        this.savedStyle = data.getMonsterBrush();
        if (isRemake) {
            // Preloads the stored normalized stroke so the existing monster is drawn, and rebuilt
            // for the current height, before the user touches anything.
            points.addAll(data.getMonsterPoints());
        }
        // Finds the palette slot of the stored colour. The index stays 0 when that colour is not
        // in PALETTE.
        int defaultPaletteIndex = 0;
        for (int i = 0; i < PALETTE.length; i++) {
            if (PALETTE[i] == this.savedColor) {
                defaultPaletteIndex = i;
                break;
            }
        }
        int lastIndex = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(PREF_LAST_COLOR_INDEX, defaultPaletteIndex);
        // Remake mode always starts on the stored colour; a new monster starts on the last picked
        // index. The clamp to 0..9 protects against an out-of-range value in preferences.
        selectedColorIndex = Math.max(0, Math.min(PALETTE.length - 1, isRemake ? defaultPaletteIndex : lastIndex));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setContentDescription("给小怪兽换个造型。顶部五件装扮可解锁并自由穿戴，星光笔始终可以使用，右下角实时预览，右上角关闭。");
    }

    public void setListener(ToolListener listener) {
        this.listener = listener;
    }

    /**
     * Once laid out, this returns height / scale from the current size. Before layout it falls
     * back to the value cached by the last onDraw, or 840 initially.
     */
    public float getLogicalHeight() {
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = LetterViewUtils.computeScale(getWidth(), getHeight());
            if (scale > 0f) {
                return getHeight() / scale;
            }
        }
        return logicalHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0) {
            return;
        }
        float elapsed = (SystemClock.uptimeMillis() - startTime) / 1000f;
        float scale = LetterViewUtils.computeScale(getWidth(), getHeight());
        float offsetX = LetterViewUtils.computeOffset(getWidth(), scale);
        float drawingHeight = getHeight() / scale;
        logicalHeight = drawingHeight;
        // Only remake strokes are rebuilt from normalized points. The check skips a rebuild
        // mid-stroke, because strokePath is then being extended live in logical units.
        if (isRemake && builtHeight != drawingHeight && !isDrawing) rebuildPath(drawingHeight);
        canvas.save();
        // After this scale and translate, every coordinate below is in logical units. x runs from
        // 0 to 420 across the design width, shifted by offsetX.
        canvas.scale(scale, scale);
        canvas.translate(offsetX, 0f);

        setPaintColor(-919042);
        paint.setShader(new LinearGradient(0, 0, 0, drawingHeight, -2297090, -4130, Shader.TileMode.CLAMP));
        // The background rectangle is widened by offsetX on both sides so it reaches the view
        // edges outside the 420-unit design width. The shader is cleared right after because the
        // paint is shared.
        canvas.drawRect(-offsetX, 0, 420f + offsetX, drawingHeight, paint);
        paint.setShader(null);
        // Scatters 16 decorative dots with modular arithmetic. For example, at height 840 dot 5
        // lands at x = 21 + 455 % 405 = 71 and y = 97 + 365 % 546 = 462.
        for (int i = 0; i < 16; i++) {
            drawDot(
                    canvas,
                    i % 2 == 0 ? 1879048191 : 1275058610,
                    21f + (i * 91) % 405,
                    97f + (i * 73) % (int) Math.max(150f, drawingHeight * 0.65f),
                    3f + (i % 3) * 3f
            );
        }

        // Drawing panel with a dashed inner border.
        fillRoundRect(canvas, 1103207808, 17, drawAreaTop() + 5, 403, drawAreaBottom() + 8, 34);
        // Panel spans drawAreaTop to drawAreaBottom. At height 840 that is 174 to 546, since
        // max(174, 172.2) = 174 and min(546, 546) = 546.
        fillRoundRect(canvas, -1296, 17, drawAreaTop(), 403, drawAreaBottom(), 34);
        setPaintColor(-2015636014);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setPathEffect(new DashPathEffect(new float[]{6f, 9f}, 0f));
        // The dashed border sits 11–12 units inside the panel, about where touches start to count
        // as drawing.
        canvas.drawRoundRect(28, drawAreaTop() + 12, 392, drawAreaBottom() - 12, 25, 25, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        drawLabel(canvas, isRemake ? "换个造型" : "创造小怪兽", 210, 51, 26, -9348481);
        drawLabel(canvas, "闯过字母关，收集可爱装扮", 210, 81, 14, -6783337);

        drawItemSlots(canvas, elapsed);
        // The banner is drawn while its deadline is in the future and cleared on the first frame
        // after it, which also stops the redraw loop.
        if (celebrateIndex >= 0) {
            long now = SystemClock.uptimeMillis();
            if (now < bannerUntilTime) {
                int level = StoryLetterStore.OUTFIT_THRESHOLDS[celebrateIndex];
                float bannerY = drawAreaTop() + 17f;
                fillRoundRect(canvas, -536873763, 58, bannerY, 362, bannerY + 43, 20);
                drawLabel(canvas, "完成第" + level + "关，解锁" + ITEM_UNLOCK_NAMES[celebrateIndex], 210, bannerY + 27, 17, -7970444);
            } else {
                celebrateIndex = -1;
            }
        }

        // Close button.
        drawDot(canvas, 1149919344, 380, 53, 29);
        drawDot(canvas, 0xFFFFFFFF, 380, 48, 28);
        drawDot(canvas, -6692, 380, 48, 23);
        setPaintColor(-3573899);
        paint.setStrokeWidth(4.8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(372, 40, 388, 56, paint);
        canvas.drawLine(388, 40, 372, 56, paint);

        // Two or more points form a visible stroke. Otherwise a sample hint outline with a face is
        // shown.
        if (points.size() > 1) {
            if (outlineOn) {
                setPaintColor(-1996513835);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(21f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                canvas.drawPath(strokePath, paint);
            }
            setPaintColor(PALETTE[selectedColorIndex]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(13f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(strokePath, paint);
            paint.setStyle(Paint.Style.FILL);
            // A finished stroke with enough length and points gets a closing line from its first
            // to its last point and a face centred on its bounds. This matches the first two
            // conditions of canSave.
            if (strokeLength > 33f && points.size() > 5 && !isDrawing) {
                strokePath.computeBounds(pathBounds, true);
                // Keeps the palette colour's RGB but replaces its alpha with 0xAA, so the closing
                // line is slightly see-through.
                int ink = (PALETTE[selectedColorIndex] & 0x00FFFFFF) | 0xAA000000;
                drawStroke(
                        canvas,
                        ink,
                        6f,
                        points.get(0)[0] * 420f,
                        points.get(0)[1] * drawingHeight,
                        points.get(points.size() - 1)[0] * 420f,
                        points.get(points.size() - 1)[1] * drawingHeight
                );
                // The face is sized from the stroke bounds but never below 55 units, so a thin
                // scribble still gets readable eyes.
                float featureWidth = Math.max(55f, pathBounds.width());
                float featureHeight = Math.max(55f, pathBounds.height());
                drawFace(canvas, pathBounds.centerX(), pathBounds.centerY(), featureWidth, featureHeight, elapsed);
            }
        } else {
            setPaintColor(-1999125028);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(7f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            previewPath.reset();
            // The hint is a closed loop of two cubic curves starting and ending at 52% of the
            // panel height, at x = 100.
            previewPath.moveTo(100, drawAreaTop() + (drawAreaBottom() - drawAreaTop()) * 0.52f);
            previewPath.cubicTo(96, drawAreaTop() + 56, 298, drawAreaTop() + 52, 309, drawAreaTop() + (drawAreaBottom() - drawAreaTop()) * 0.54f);
            previewPath.cubicTo(306, drawAreaBottom() - 55, 153, drawAreaBottom() - 47, 100, drawAreaTop() + (drawAreaBottom() - drawAreaTop()) * 0.52f);
            canvas.drawPath(previewPath, paint);
            paint.setStyle(Paint.Style.FILL);
            // Hint outline gets a face before anything is drawn.
            drawFace(canvas, 211, (drawAreaTop() + drawAreaBottom()) * 0.5f, 156, 100, elapsed);
        }

        // The preview bubble appears in remake mode or once five points exist. A drawn stroke of
        // at least 6 points and 24 units replaces the stored character, and in new mode with fewer
        // points only the empty bubble shows.
        if (isRemake || points.size() >= 5) {
            float previewBase = drawAreaBottom() - 8;
            float previewY = previewBase - 32;
            drawDot(canvas, -536872984, 349, previewY, 48);
            drawDot(canvas, -2130713676, 349, previewY, 43);
            if (points.size() >= 6 && strokeLength >= 24f) {
                drawDrawnMonster(canvas, 349, previewBase + 5, 88, elapsed);
            } else if (previewRenderer != null) {
                previewRenderer.drawCharacter(canvas, 349, previewBase + 5, 88, elapsed, false, true, false);
            }
        }
        // Ten swatches in two rows of five. For example, index 7 sits at x = 49 + 2 × 80.5 = 210
        // in row 1, at y = logicalHeight − 138.
        for (int i = 0; i < PALETTE.length; i++) {
            float x = 49 + (i % 5) * 80.5f;
            float y = rowY(i / 5);
            drawDot(canvas, 1300330124, x, y + 5, 33);
            drawDot(canvas, 0xFAFFFFFF, x, y, selectedColorIndex == i ? 34 : 31);
            drawDot(canvas, PALETTE[i], x, y, selectedColorIndex == i ? 28 : 26);
            drawDot(canvas, 0x6AFFFFFF, x - 8, y - 8, 6);
            if (i == selectedColorIndex) {
                setPaintColor(0xFFFFFCF0);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3.1f);
                canvas.drawCircle(x, y, 33, paint);
                paint.setStyle(Paint.Style.FILL);
                drawLabel(canvas, "✓", x, y + 8, 23, -10070204);
            }
        }

        // The pen button sits 81 units above the first palette row. At height 840 that is 629 − 81
        // = 548.
        float pyNoScroll = penButtonY();
        fillRoundRect(canvas, 949975184, 286, pyNoScroll + 5, 410, pyNoScroll + 41, 18);
        fillRoundRect(canvas, outlineOn ? -10626 : -1294, 286, pyNoScroll, 410, pyNoScroll + 36, 18);
        setPaintColor(outlineOn ? -2448564 : -1458271);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.2f);
        canvas.drawRoundRect(286, pyNoScroll, 410, pyNoScroll + 36, 18, 18, paint);
        paint.setStyle(Paint.Style.FILL);
        drawDot(canvas, outlineOn ? -1310 : -6457, 306, pyNoScroll + 18, 13);
        drawLabel(canvas, "★", 306, pyNoScroll + 24, 17, outlineOn ? -2385104 : -2906779);
        drawLabel(canvas, "星光笔", 362, pyNoScroll + 24, 16, outlineOn ? -7513050 : -7308433);

        // The save button is hidden while a stroke is in progress, and hiding it resets
        // saveVisible so the next appearance animates again.
        boolean showSave = canSave() && !isDrawing;
        if (showSave && !saveVisible) {
            saveVisible = true;
            saveStartTime = SystemClock.uptimeMillis();
        }
        if (!showSave) saveVisible = false;
        if (showSave) {
            float buttonHeight = 69;
            // The button is anchored to the bottom edge. At height 840 it spans y 753 to 822.
            float saveBottom = logicalHeight - 18;
            float saveY = saveBottom - buttonHeight;
            float progress = Math.min(
                    1f,
                    (SystemClock.uptimeMillis() - saveStartTime) / 460f
            );
            // Cubic ease-out plus a damped sine wobble over 460 ms. At progress 0.25, easeOut is
            // 0.578 and the pulse is 0.041, so popScale is 0.77 + 0.23 × 0.619 ≈ 0.912. At
            // progress 1 it settles at exactly 1.0.
            float easeOut = 1f - (float) Math.pow(1f - progress, 3.0);
            float pulse = (float) Math.sin(progress * Math.PI * 2.0) * 0.055f * (1f - progress);
            float popScale = 0.77f + 0.23f * (easeOut + pulse);
            canvas.save();
            // Scales about the button centre (210 is the midpoint of 51..369), so the button grows
            // in place.
            canvas.scale(popScale, popScale, 210, (saveBottom + saveY) * 0.5f);
            boolean animatingButton = progress < 0.999f;
            if (animatingButton) {
                // During the pop the button is drawn into a layer whose alpha follows easeOut. The
                // matching restore below is guarded by the same flag so save/restore calls stay
                // balanced.
                canvas.saveLayerAlpha(
                        44,
                        saveY - 17,
                        376,
                        saveBottom + 14,
                        (int) (easeOut * 255f)
                );
            }
            fillRoundRect(canvas, 1081760354, 51, saveY + 8, 369, saveBottom + 8, 35);
            fillRoundRect(canvas, -18845, 51, saveY + 3, 369, saveBottom + 3, 35);
            fillRoundRect(canvas, -9347, 51, saveY, 369, saveBottom, 35);
            float centerY = (saveBottom + saveY) * 0.5f;
            fillRoundRect(canvas, -1291848515, 67, saveY + 5, 353, saveY + 16, 7);
            drawDot(canvas, -939524097, 86, centerY, 13);
            drawLabel(canvas, "★", 86, centerY + 7, 17, -1400238);
            drawLabel(canvas, isRemake ? "保存" : "开始", 210, centerY + 9, 27, -7842506);
            drawDot(canvas, -1459617793, 334, centerY, 14);
            drawLabel(canvas, "›", 334, centerY + 8, 26, -4490672);
            if (animatingButton) {
                canvas.restore();
            }
            canvas.restore();
        }

        canvas.restore();
        // Self-sustaining redraw for animations. When none of these states is active, onDraw
        // schedules nothing and the face stops animating until something else invalidates.
        if ((showSave || isDrawing || celebrateIndex >= 0) && getVisibility() == VISIBLE) {
            postInvalidateDelayed(45);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout there is no scale to map touches, so events are consumed and ignored.
        if (getWidth() == 0) return true;
        float scale = LetterViewUtils.computeScale(getWidth(), getHeight());
        float offsetX = LetterViewUtils.computeOffset(getWidth(), scale);
        // Reverses the draw transform so touch positions are compared in the same logical units as
        // the layout.
        float x = event.getX() / scale - offsetX;
        float y = event.getY() / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x; downY = y;
                // Only a press inside the inner panel starts a stroke, and it discards the
                // previous stroke entirely. Presses elsewhere are still recorded in downX/downY
                // for tap checks on release.
                if (x > 31 && x < 389 && y > drawAreaTop() + 16 && y < drawAreaBottom() - 16) {
                    points.clear(); strokePath.reset(); isDrawing = true; drawStarted = true;
                    strokeLength = 0;
                    float clampedX = LetterViewUtils.clamp(x, 31f, 389f);
                    float clampedY = LetterViewUtils.clamp(
                            y,
                            drawAreaTop() + 17f,
                            drawAreaBottom() - 17f
                    );
                    lastX = clampedX; lastY = clampedY;
                    // Stored normalized by 420 and logicalHeight, which rebuildPath and
                    // drawDrawnMonster later multiply back out.
                    points.add(new float[]{clampedX / 420f, clampedY / logicalHeight});
                    strokePath.moveTo(clampedX, clampedY);
                    // Keeps a scrolling parent from stealing the gesture while the finger draws.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    float clampedX = LetterViewUtils.clamp(x, 31f, 389f);
                    float clampedY = LetterViewUtils.clamp(
                            y,
                            drawAreaTop() + 17f,
                            drawAreaBottom() - 17f
                    );
                    float dist = (float) Math.hypot(clampedX - lastX, clampedY - lastY);
                    // Moves of 2 units or less are ignored, so jitter neither adds points nor
                    // length.
                    if (dist > 2f) {
                        strokeLength += dist;
                        lastX = clampedX; lastY = clampedY;
                        // After 460 points the stroke stops growing visually, but strokeLength and
                        // lastX/lastY keep updating.
                        if (points.size() < 460) {
                            points.add(new float[]{clampedX / 420f, clampedY / logicalHeight});
                            strokePath.lineTo(clampedX, clampedY);
                        }
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Ending a stroke consumes the release, so lifting a finger over a button after
                // drawing never triggers that button.
                if (isDrawing) {
                    isDrawing = false;
                    invalidate();
                    return true;
                }
                // Buttons fire only when both press and release fall inside them, so a drag that
                // starts elsewhere does not count. Checks run in order: close, outfit slots, pen,
                // palette, confirm.
                if (isCloseButtonHit(x, y) && isCloseButtonHit(downX, downY)) {
                    if (listener != null) { performClick(); listener.onCancel(); }
                    return true;
                }
                for (int item = 0; item < 5; item++) {
                    float cx = slotX(item);
                    float cy = slotY();
                    // Slots use a 34-unit radius around centres 46, 128, 210, 292 and 374 at y =
                    // 119.
                    if (Math.hypot(x - cx, y - cy) < 34
                            && Math.hypot(downX - cx, downY - cy) < 34) {
                        // An unlocked item toggles its active flag and refreshes the preview. A
                        // locked one instead shows the unlock banner for 1600 ms.
                        boolean unlocked = data.isOutfitUnlocked(item);
                        if (unlocked) {
                            data.setOutfit(item, !data.isOutfitActive(item));
                            if (previewRenderer != null) previewRenderer.updateShape();
                            celebrateIndex = -1;
                        } else {
                            celebrateIndex = item;
                            bannerUntilTime = SystemClock.uptimeMillis() + 1600;
                        }
                        if (listener != null) {
                            // Reports the active flag as read after the toggle. For a locked item
                            // that flag was not changed.
                            listener.onItemToggled(
                                    item,
                                    unlocked,
                                    data.isOutfitActive(item)
                            );
                        }
                        performClick();
                        invalidate();
                        return true;
                    }
                }
                if (isPenButtonHit(x, y) && isPenButtonHit(downX, downY)) {
                    outlineOn = !outlineOn;
                    invalidate();
                    return true;
                }
                for (int i = 0; i < PALETTE.length; i++) {
                    float cx = 49 + (i % 5) * 80.5f, cy = rowY(i / 5);
                    // Unlike the buttons, a swatch is chosen from the release position alone,
                    // within 35 by 34 units of its centre.
                    if (Math.abs(x - cx) < 35 && Math.abs(y - cy) < 34) {
                        selectedColorIndex = i; colorChanged = true;
                        // apply() writes the index asynchronously. The constructor reads it back
                        // as the default for the next new monster.
                        getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                                .edit()
                                .putInt(PREF_LAST_COLOR_INDEX, i)
                                .apply();
                        invalidate();
                        if (listener != null) listener.onColorSelected(i);
                        return true;
                    }
                }
                // Submits a new list, so clearing points for a later stroke does not empty what
                // the listener received. The float arrays inside are still shared.
                if (isConfirmButtonHit(x, y) && isConfirmButtonHit(downX, downY) && canSave() && listener != null) {
                    performClick();
                    listener.onDrawingSubmitted(
                            new ArrayList<>(points),
                            PALETTE[selectedColorIndex],
                            outlineOn ? 1 : 0
                    );
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDrawing = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * The hit box (337..418, 12..88) is larger than the drawn circle of radius 28 at (380, 48), to
     * make it easier to tap.
     */
    private static boolean isCloseButtonHit(float x, float y) {
        return x >= 337f && x <= 418f && y >= 12f && y <= 88f;
    }

    private boolean isConfirmButtonHit(float x, float y) {
        // Covers the save button area and 6 units above it. At height 840 that is y 747 to 840.
        return x >= 50f && x <= 371f && y >= logicalHeight - 93f && y <= logicalHeight;
    }

    private boolean isPenButtonHit(float x, float y) {
        return x >= 284f && x <= 411f && y >= penButtonY() - 5f && y <= penButtonY() + 42f;
    }

    /**
     * A stroke must exceed 33 units of length and 5 points. In remake mode it must also differ
     * from the stored monster through a new stroke, a colour change, or a different outline
     * setting.
     */
    private boolean canSave() {
        if (strokeLength <= 33 || points.size() <= 5) return false;
        // The colour only counts as changed if the user tapped a swatch and it differs from
        // savedColor. Reselecting the stored colour does not enable save.
        if (isRemake && !drawStarted
                && !(colorChanged && PALETTE[selectedColorIndex] != savedColor)
                && (outlineOn ? 1 : 0) == savedStyle) return false;
        return true;
    }

    /**
     * Replays the normalized points at height h and recomputes strokeLength segment by segment.
     * For example, points (0.1, 0.5) and (0.2, 0.5) at h = 840 become (42, 420) to (84, 420),
     * giving length 42.
     */
    private void rebuildPath(float h) {
        strokePath.reset(); strokeLength = 0;
        if (!points.isEmpty()) {
            float sx = points.get(0)[0] * 420f, sy = points.get(0)[1] * h;
            strokePath.moveTo(sx, sy);
            for (int i = 1; i < points.size(); i++) {
                float px = points.get(i)[0] * 420f, py = points.get(i)[1] * h;
                strokePath.lineTo(px, py); strokeLength += (float) Math.hypot(px - sx, py - sy); sx = px; sy = py;
            }
        }
        builtHeight = h;
    }

    /**
     * Draws the current stroke as a small character centred on (cx, cy): the shape is closed,
     * fitted so its longer side is 78% of size, and given arms, legs, face and active accessories.
     */
    private void drawDrawnMonster(Canvas canvas, float cx, float cy, float size, float time) {
        if (points.size() < 3) return;
        Path source = new Path();
        source.moveTo(points.get(0)[0] * 420f, points.get(0)[1] * logicalHeight);
        for (int i = 1; i < points.size(); i++) {
            source.lineTo(points.get(i)[0] * 420f, points.get(i)[1] * logicalHeight);
        }
        source.close();
        RectF bounds = new RectF();
        source.computeBounds(bounds, true);
        float minDimension = Math.min(bounds.width(), bounds.height());
        float maxDimension = Math.max(bounds.width(), bounds.height());
        // Tiny, thin or very elongated shapes are swapped for a 130 by 146 oval. For example, a
        // 200 by 40 scribble has ratio 0.2 < 0.25, so it becomes an oval.
        boolean shouldEvolve = maxDimension < 64
                || minDimension < 24
                || minDimension / Math.max(1, maxDimension) < 0.25f;
        Path rendered = source;
        if (shouldEvolve) {
            float rw = 130;
            float rh = 146;
            rendered = new Path();
            rendered.addOval(
                    new RectF(
                            bounds.centerX() - rw / 2f,
                            bounds.centerY() - rh / 2f,
                            bounds.centerX() + rw / 2f,
                            bounds.centerY() + rh / 2f
                    ),
                    Path.Direction.CW
            );
            bounds = new RectF();
            rendered.computeBounds(bounds, true);
        }
        float width = Math.max(1, bounds.width());
        float height = Math.max(1, bounds.height());
        // Fits the longer side to 78% of size. With size 88 and the 146-tall oval, s = 68.64 / 146
        // ≈ 0.47.
        float s = size * 0.78f / Math.max(width, height);
        canvas.save();
        // Translates to the target centre (lifted by 0.53 × size), scales, then moves the shape's
        // own centre to the origin. Everything below is therefore in the stroke's logical units.
        canvas.translate(cx, cy - size * 0.53f);
        canvas.scale(s, s);
        canvas.translate(-bounds.centerX(), -bounds.centerY());

        float baseX = bounds.centerX();
        float baseY = bounds.centerY();
        float armWidth = Math.max(5f, Math.min(width, height) * 0.085f);
        float handRadius = Math.max(5f, Math.min(width, height) * 0.065f);

        // 1. Arms are drawn first, so they sit behind the body.
        for (int side = -1; side <= 1; side += 2) {
            // Each arm sways by up to 1.8% of the body height, with a phase offset per side so the
            // two arms do not move in step.
            float sway = (float) Math.sin(time * 2.1f + side * 0.6f) * height * 0.018f;
            float reach = side * width;
            float elbowX = baseX + reach * 0.54f;
            float elbowY = baseY + height * 0.12f + sway;
            // Arm joints lie at 40%, 54% and 61% of the body width out from the centre, on the
            // side given by side (−1 left, +1 right).
            float handX = reach * 0.61f + baseX;
            float handY = baseY + height * 0.08f + sway;
            int handColor = PALETTE[selectedColorIndex];
            drawStroke(canvas, handColor, armWidth, reach * 0.40f + baseX, baseY + height * 0.02f, elbowX, elbowY);
            drawStroke(canvas, handColor, armWidth, elbowX, elbowY, handX, handY);
            drawDot(canvas, handColor, handX, handY, handRadius);
            drawDot(canvas, 1442840575, handX - side * handRadius * 0.26f, handY - handRadius * 0.26f, handRadius * 0.36f);
        }

        // 2. Legs are also drawn before the body.
        int boot = PALETTE[selectedColorIndex];
        float bootWidth = Math.max(4f, width * 0.075f);
        // Legs start 4 units inside the bottom edge so they join the body, then extend 17% of the
        // body height below it.
        drawStroke(canvas, boot, bootWidth, baseX - width * 0.19f, bounds.bottom - 4, baseX - width * 0.20f, bounds.bottom + height * 0.17f);
        drawStroke(canvas, boot, bootWidth, baseX + width * 0.19f, bounds.bottom - 4, baseX + width * 0.20f, bounds.bottom + height * 0.17f);

        // 3. Draw the body, with a glow outline when the star pen is on.
        if (outlineOn) {
            setPaintColor(-1996971302);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(5f, width * 0.11f));
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(rendered, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        setPaintColor(PALETTE[selectedColorIndex]);
        canvas.drawPath(rendered, paint);

        // 4. When the shape was replaced by an oval, draw the original scribble small on the belly.
        if (shouldEvolve) {
            RectF raw = new RectF();
            source.computeBounds(raw, true);
            // The original scribble is shrunk so its longer side is at most 32 units. For a
            // 200-wide scribble patchScale is 0.16, and the stroke width 4.5 / 0.16 ≈ 28 keeps the
            // line about 4.5 units thick after scaling.
            float patchScale = Math.min(1f, 32f / Math.max(1f, Math.max(raw.width(), raw.height())));
            canvas.save();
            canvas.translate(baseX, baseY + height * 0.32f);
            canvas.scale(patchScale, patchScale);
            canvas.translate(-raw.centerX(), -raw.centerY());
            setPaintColor(0xBFFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(Math.max(5f, 4.5f / patchScale));
            canvas.drawPath(source, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.restore();
        }
        strokePath.setFillType(Path.FillType.WINDING);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(PALETTE[selectedColorIndex]);
        paint.setStrokeWidth(Math.max(2f, width * 0.025f));
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(rendered, paint);
        paint.setStyle(Paint.Style.FILL);
        // The face is sized at least 48 by 52, so small bodies still get full-size features.
        drawFace(canvas, baseX, baseY, Math.max(width, 48), Math.max(height, 52), time);

        // Accessories are drawn last, on top of the whole character.
        LetterIconDrawer.drawIconParts(canvas, bounds, time, data.getOutfitMask());
        canvas.restore();
    }

    private void drawFace(Canvas canvas, float cx, float cy, float w, float h, float time) {
        // Eye size is 18% of the smaller dimension, clamped to 9..19. For the 156 by 100 hint face
        // that gives min(28.1, 18) = 18.
        float eyeSize = Math.max(9, Math.min(19, Math.min(w * 0.18f, h * 0.18f)));
        float eyeGap = Math.max(17, w * 0.175f);
        float eyeY = cy - h * 0.10f;
        float lookX = (float) Math.sin(time * 0.9f) * eyeSize * 0.17f;
        float phase = time % 4.5f;
        // Blinks during the last 0.21 s of every 4.5 s cycle, with height following |sin| and
        // floored at 0.08. For example, phase 4.35 gives |sin(0.9)| ≈ 0.78, so pupils still show;
        // phase 4.30 gives about 0.15, below 0.27, so they are hidden.
        float blink = phase > 4.29f ? Math.max(0.08f, (float) Math.abs(Math.sin((phase - 4.29f) * 15f))) : 1f;
        for (int side = -1; side <= 1; side += 2) {
            float x = cx + side * eyeGap;
            float vertical = eyeSize * blink;
            drawEllipse(canvas, -7444362, x, eyeY + 1, eyeSize + 2, vertical + 2);
            drawEllipse(canvas, 0xFFFFFFFF, x, eyeY, eyeSize, vertical);
            if (blink > 0.27f) {
                drawEllipse(canvas, -9928541, x + lookX, eyeY + eyeSize * 0.04f, eyeSize * 0.63f, eyeSize * 0.71f);
                drawEllipse(canvas, -14340530, x + lookX, eyeY + eyeSize * 0.05f, eyeSize * 0.42f, eyeSize * 0.56f);
                drawDot(canvas, 0xFFFFFFFF, x - eyeSize * 0.23f + lookX, eyeY - eyeSize * 0.28f, eyeSize * 0.25f);
                drawDot(canvas, 0xFFFFFFFF, x + eyeSize * 0.24f + lookX, eyeY + eyeSize * 0.23f, eyeSize * 0.10f);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-9021848);
            paint.setStrokeWidth(2.3f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // previewPath is reused for the eyebrow arcs, which is safe here because the hint
            // outline has already been drawn by this point.
            previewPath.reset();
            previewPath.moveTo(x - eyeSize * 0.85f, eyeY - eyeSize * 1.48f);
            previewPath.quadTo(x, eyeY - eyeSize * (1.7f + (float) Math.sin(time * 0.9 + side) * 0.08f), x + eyeSize * 0.88f, eyeY - eyeSize * 1.40f);
            canvas.drawPath(previewPath, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // squash oscillates from 0 to 1 and makes the nose grow and sink slightly over time.
        float squash = 0.5f + 0.5f * (float) Math.sin(time * 2.6f);
        float noseY = cy + h * 0.19f;
        drawEllipse(canvas, -6796189, cx, noseY + 3, Math.max(5, w * 0.095f), 5 + squash * 4);
        drawEllipse(canvas, -23626, cx, noseY + 5 + squash * 2, Math.max(3, w * 0.06f), 2.3f);
        float cheekX = w * 0.30f, cheekY = cy + h * 0.11f;
        drawDot(canvas, 1660915609, cx - cheekX, cheekY, 8);
        drawDot(canvas, 1660915609, cx + cheekX, cheekY, 8);
    }

    /**
     * Draws the five outfit slots from the store's unlocked and active flags, with a ring for worn
     * items, a check badge for active ones, and a lock badge showing the unlock level for locked
     * ones.
     */
    private void drawItemSlots(Canvas canvas, float elapsed) {
        for (int i = 0; i < 5; i++) {
            float x = slotX(i);
            float y = slotY();
            boolean unlocked = data.isOutfitUnlocked(i);
            boolean active = data.isOutfitActive(i);
            drawDot(canvas, 544300160, x, y + 3, 30);
            drawDot(canvas, unlocked ? (active ? -10623 : -1556) : -1973531, x, y, 29);

            float iconY = y - 1f;
            drawDot(canvas, unlocked ? -778 : -1184016, x, iconY, 25);
            if (unlocked && active) {
                setPaintColor(-17067);
                paint.setStrokeWidth(2.6f);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(x, iconY, 27f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            // The last argument tells the icon drawer whether the item is still locked.
            LetterIconDrawer.drawIconByType(
                    canvas,
                    i,
                    x,
                    iconY,
                    32f,
                    elapsed,
                    !unlocked
            );

            if (active) {
                float checkX = x + 22f;
                drawDot(canvas, -10695784, checkX, y + 20f, 9f);
                drawLabel(canvas, "✓", checkX, y + 24f, 12f, 0xFFFFFFFF);
            } else if (!unlocked) {
                float lockX = x + 21f;
                drawDot(canvas, -4275769, lockX, y + 19f, 10f);
                drawLabel(
                        canvas,
                        String.valueOf(StoryLetterStore.OUTFIT_THRESHOLDS[i]),
                        lockX,
                        y + 23f,
                        10f,
                        0xFFFFFFFF
                );
            }
            drawLabel(canvas, ITEM_NAMES[i], x, y + 46f, 14f, unlocked ? -8363904 : -5591628);
        }
    }

    private float slotX(int i) {
        return 46f + i * 82f;
    }

    private float slotY() {
        return 119f;
    }

    private float drawAreaTop() {
        // The top never goes above 174 but moves down on tall screens. For example, height 1000
        // gives 205.
        return Math.max(174f, logicalHeight * 0.205f);
    }

    private float drawAreaBottom() {
        // Keeps at least 294 units below the panel for the palette and buttons. For example,
        // height 1000 gives min(706, 650) = 650.
        return Math.min(logicalHeight - 294f, logicalHeight * 0.65f);
    }

    private float rowY(int row) {
        // Palette rows are 73 units apart, with the first row 211 units above the bottom. At
        // height 840 that is 629 and 702.
        return logicalHeight - 211f + row * 73f;
    }

    private float penButtonY() {
        return rowY(0) - 81f;
    }

    private void fillRoundRect(Canvas canvas, int colour, float left, float top, float right, float bottom, float radius) {
        setPaintColor(colour);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    private void drawEllipse(Canvas canvas, int colour, float cx, float cy, float rx, float ry) {
        setPaintColor(colour);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    private void drawLabel(Canvas canvas, String label, float cx, float baseline, float size, int colour) {
        setPaintColor(colour);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, cx, baseline, paint);
    }

    private void drawStroke(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) {
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawDot(Canvas canvas, int color, float cx, float cy, float radius) {
        setPaintColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Resets the shader, style and stroke width so every helper starts from a plain fill. Callers
     * that need a stroke must set STROKE and a width after calling this.
     */
    private void setPaintColor(int colour) {
        paint.setShader(null);
        paint.setColor(colour);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
    }
}
