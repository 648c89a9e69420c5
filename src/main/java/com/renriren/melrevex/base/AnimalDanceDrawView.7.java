package com.renriren.melrevex.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import e9.AnimalModelFactory;
import e9.DrawWork;
import e9.DrawWorkLoader;
import e9.SoundController;

import g9.AnimalFrame;
import g9.AnimalLayout;
import g9.AnimalTransform;
import g9.BackgroundRenderer;
import g9.BodyRenderer;
import g9.EffectSystem;
import g9.MathUtil;
import g9.OverlayRenderer;
import g9.StageOverlay;

import i9.AnimalCatalog;

import j9.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnimalDanceDrawView extends View {

    public static final int MODE_PAIR = 2;

    public static final int STATE_IDLE = 0;
    public static final int STATE_REST = 3;

    public AnimalFrame animalModel;
    public OverlayRenderer accessoryLayer;
    public BodyRenderer bodyLayer;
    public BackgroundRenderer backgroundRenderer;
    public StageOverlay overlayLayer;
    public AnimalLayout animalParams;
    public FlowParams animalParams2;
    public SoundController danceAudio;
    public int animalTypeId = 0;

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath2 = new Path();
    public final Paint toolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean enabled = true;

    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint diamondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint legPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint faceFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mouthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tailFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final List<Choreography.AnimalState> trails =
            new ArrayList<Choreography.AnimalState>();
    public final Random random = new Random();

    public boolean danceStarted = false;
    public boolean danceActive = false;

    public final Matrix scratchMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();

    public final EffectSystem effectSystem = new EffectSystem();

    public float bobOffset = 0f;
    public float bounceY = 0f;
    public ValueAnimator bounceAnimator;
    public ValueAnimator moveAnimator;

    public boolean autoDancing = false;
    public boolean started = false;
    public boolean danceStopping = false;
    public boolean downHeld = false;
    public boolean autoDanceRequested = false;
    public boolean danceReset = false;

    public float phase = 0f;
    public float sizeScale = 1f;
    public float centerX;
    public float centerY;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float extraOffsetX = 0f;
    public float faceScale = 1f;
    public float moveDirection = 1f;

    public long danceTime = 0L;
    public int danceId = 0;
    public int danceStyle = 0;

    public int brushColor = 0xFFFF9D20;
    public int accentColor = 0xFFFF7A1A;
    public int colorWhite = 0xFFFFFFFF;
    public int accentColor2 = 0xFFFFB13D;
    public float strokeWidth = 10f;

    public int backgroundColor = 0xFF42A5F5;
    public int glowColor = 0xFFFFD54F;

    public float animalDownX = 0f;
    public float animalDownY = 0f;
    public long elapsedMs = 0L;

    public float animProgress = 1f;

    public final void drawSwoosh(Canvas canvas, RectF rect, boolean finished) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                getSegmentColors(brushColor), null, Shader.TileMode.CLAMP);
        // outlinePaint2 is shared with drawTick, so style, width and shader are set again on every
        // call.
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setStrokeWidth(dpToPx(4.6f));
        outlinePaint2.setShader(shader);
        clipPath2.reset();
        clipPath2.moveTo(cx - dpToPx(16f), cy + dpToPx(7f));
        clipPath2.cubicTo(cx - dpToPx(9f), cy - dpToPx(12f), cx + dpToPx(5f), cy + dpToPx(12f),
                cx + dpToPx(16f), cy - dpToPx(5f));
        canvas.drawPath(clipPath2, outlinePaint2);
        // The shader is cleared so the end dot uses the solid blended colour.
        outlinePaint2.setShader(null);
        if (finished) {
            outlinePaint2.setStyle(Paint.Style.FILL);
            outlinePaint2.setColor(blendWithWhite(brushColor, 0.45f));
            canvas.drawCircle(cx + dpToPx(17f), cy - dpToPx(6f), dpToPx(3.2f), outlinePaint2);
        }
    }

    // Converts hue (degrees), saturation and value to an opaque ARGB color.
    public final int hsvToColor(float h, float s, float v) {
        // This wraps the hue into [0, 360), so -30 becomes 330 and 390 becomes 30.
        float hh = h;
        while (hh < 0f) hh += 360f;
        while (hh >= 360f) hh -= 360f;
        float ss = MathUtil.clamp01(s);
        float vv = MathUtil.clamp01(v);
        float c = vv * ss;
        float x = c * (1f - Math.abs(hh / 60f % 2f - 1f));
        float m = vv - c;
        float r = 0f, g = 0f, b = 0f;
        if (hh < 60f) { r = c; g = x; b = 0f; }
        else if (hh < 120f) { r = x; g = c; b = 0f; }
        else if (hh < 180f) { r = 0f; g = c; b = x; }
        else if (hh < 240f) { r = 0f; g = x; b = c; }
        else if (hh < 300f) { r = x; g = 0f; b = c; }
        else { r = c; g = 0f; b = x; }
        // Adding 0.5 before the int cast rounds to nearest. For h=330, s=1, v=1: c=1, x=0.5, m=0,
        // so blue is 127.5 and rounds to 128, giving 0xFFFF0080.
        int ir = (int) ((r + m) * 255f + 0.5f);
        int ig = (int) ((g + m) * 255f + 0.5f);
        int ib = (int) ((b + m) * 255f + 0.5f);
        // The channels are clamped so float drift past 1.0 cannot spill into the neighbouring
        // byte.
        ir = Math.max(0, Math.min(255, ir));
        ig = Math.max(0, Math.min(255, ig));
        ib = Math.max(0, Math.min(255, ib));
        return 0xFF000000 | (ir << 16) | (ig << 8) | ib;
    }

    // Samples every contour of the path into a stroke and returns how many strokes were added.
    public final int scoreStroke(Path strokePath, AnimalPoseLayer answer, int colorIndex, List<Choreography.AnimalState> out) {
        // Any null argument adds nothing and returns 0.
        if (strokePath == null || answer == null || out == null) return 0;
        PathMeasure measure = new PathMeasure(strokePath, false);
        float[] point = new float[2];
        int added = 0;
        do {
            float length = measure.getLength();
            // In a do/while, continue jumps to the nextContour() test, so a zero-length contour is
            // skipped without ending the loop.
            if (length <= 0f) continue;
            Choreography.AnimalState seg = new Choreography.AnimalState();
            seg.colorIndex = colorIndex;
            seg.partX = answer.x;
            seg.partY = answer.y;
            seg.animalTypeId = animalTypeId;
            // Samples are spaced by the larger of 3dp and sizeScale*3px, with at least 2 steps. A
            // 100px contour at 3px spacing gives ceil(33.3)=34 steps and 35 samples, because i
            // runs through steps inclusive.
            int steps = Math.max(2, (int) Math.ceil(length / Math.max(dpToPx(3f), sizeScale * 3f)));
            for (int i = 0; i <= steps; i++) {
                float distance = length * i / steps;
                if (measure.getPosTan(distance, point, null)) {
                    PointF pt = new PointF(point[0], point[1]);
                    // Points close to the last kept one are dropped, so the stored list can be
                    // shorter than steps+1.
                    if (!isNearLastPoint(seg.points, pt)) {
                        seg.points.add(toLocalPoint(pt));
                    }
                }
            }
            // A contour that collapses to fewer than 2 points adds nothing and is not counted in
            // the return value.
            if (seg.points.size() >= 2) {
                seg.path = buildPolyPath(seg.points);
                out.add(seg);
                added++;
            }
        } while (measure.nextContour());
        return added;
    }

    /**
     * This is false until started is set, even when trails already holds strokes.
     */
    public boolean hasStrokes() {
        return started && !trails.isEmpty();
    }

    public final void clampOffsets() {
        // Before layout the size is 0 and there is nothing to clamp against.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // The offset is turned into an absolute point, clamped, and then turned back into an
        // offset from the centre.
        float[] clamped = clampToBounds(centerX + offsetX, centerY + offsetY);
        offsetX = clamped[0] - centerX;
        offsetY = clamped[1] - centerY;
    }

    public final void drawGlowStroke(Canvas canvas, Path path, int color, float extraWidth, boolean highlighted) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // A purely horizontal or vertical path has zero width or height. Falling back to the view
        // bounds keeps the gradient from having zero length.
        if (bounds.width() <= 0f || bounds.height() <= 0f) {
            bounds.set(0f, 0f, Math.max(1f, getWidth()), Math.max(1f, getHeight()));
        }
        // A negative inset grows the bounds by 36dp on every side, which spreads the gradient
        // beyond the path ends.
        float inset = -dpToPx(36f);
        bounds.inset(inset, inset);
        Shader shader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                getSegmentColors(color), null, Shader.TileMode.CLAMP);
        accentPaint.setPathEffect(null);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setShader(null);
        // Soft outer glow
        accentPaint.setStrokeWidth(dpToPx(5.2f) + extraWidth);
        accentPaint.setColor(blendWithWhite(color, 0.72f));
        // setColor also replaces alpha, so setAlpha must come after it.
        accentPaint.setAlpha(highlighted ? 135 : 105);
        canvas.drawPath(path, accentPaint);
        // Gradient core
        accentPaint.setShader(shader);
        accentPaint.setStrokeWidth(dpToPx(2.4f) + extraWidth);
        accentPaint.setAlpha(255);
        canvas.drawPath(path, accentPaint);
        // Light highlight shifted up and left
        accentPaint.setShader(null);
        accentPaint.setStrokeWidth(Math.max(dpToPx(1.3f), extraWidth * 0.24f));
        accentPaint.setColor(blendWithWhite(color, 0.86f));
        accentPaint.setAlpha(highlighted ? 135 : 100);
        canvas.save();
        canvas.translate(-dpToPx(1.2f), -dpToPx(1.2f));
        canvas.drawPath(path, accentPaint);
        canvas.restore();
        // accentPaint is shared, so shader, path effect and alpha are restored for later users.
        accentPaint.setShader(null);
        accentPaint.setPathEffect(null);
        accentPaint.setAlpha(255);
    }

    public boolean isSoundReady() {
        return danceAudio != null && danceAudio.isReady();
    }

    public boolean isAnimalAvailable() {
        if (danceAudio == null) return false;
        String key = getCurrentAnimalKey();
        // A blank or whitespace-only key counts as unavailable without asking the sound
        // controller.
        if (key == null || key.trim().length() <= 0) return false;
        return danceAudio.hasSound(key);
    }

    public final boolean isGorilla() {
        return isCurrentAnimal("gorilla");
    }

    public final void initView(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The catalog is initialised with the context before load, and load runs before the
        // default id is read.
        AnimalCatalog.init(context);
        AnimalCatalog.load();
        // danceId falls back to the catalog default only when it is not positive, so an id set
        // beforehand is kept.
        if (danceId <= 0) {
            danceId = AnimalCatalog.getDefaultAnimalId();
        }
        animalModel = AnimalModelFactory.create(danceId);
        updateBrushLabel();
        rebuildAnimalSprite();
        danceAudio = new SoundController(context);
        animalParams2 = FlowParams.getInstance(context);
        bubblePaint.setColor(0xAA4A4A4A);
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(dpToPx(7f));
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);
        // The bubble outline is dashed as 16dp drawn, then 11dp gap.
        bubblePaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(16f), dpToPx(11f)}, 0f));
        headPaint.setColor(0x304A4A4A);
        headPaint.setStyle(Paint.Style.STROKE);
        headPaint.setStrokeWidth(dpToPx(3.2f));
        headPaint.setStrokeCap(Paint.Cap.ROUND);
        headPaint.setStrokeJoin(Paint.Join.ROUND);
        headPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(10f), dpToPx(10f)}, 0f));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(dpToPx(5f));
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        legPaint.setStyle(Paint.Style.STROKE);
        legPaint.setStrokeWidth(dpToPx(6.2f));
        legPaint.setStrokeCap(Paint.Cap.ROUND);
        legPaint.setStrokeJoin(Paint.Join.ROUND);
        tailPaint.setColor(0x00000000);
        tailPaint.setStyle(Paint.Style.STROKE);
        tailPaint.setStrokeWidth(dpToPx(0f));
        tailPaint.setStrokeCap(Paint.Cap.ROUND);
        tailPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint2.setStyle(Paint.Style.FILL);
        faceFillPaint.setColor(0xFF8A5A1A);
        faceFillPaint.setTextSize(dpToPx(16f));
        faceFillPaint.setTextAlign(Paint.Align.CENTER);
        diamondPaint.setAntiAlias(true);
        diamondPaint.setStyle(Paint.Style.FILL);
        fillPaint3.setAntiAlias(true);
        fillPaint3.setColor(0xFF8A5A1A);
        fillPaint3.setTextSize(dpToPx(18f));
        fillPaint3.setTypeface(Typeface.DEFAULT_BOLD);
        fillPaint3.setTextAlign(Paint.Align.CENTER);
        eyePaint.setColor(0xDDFFFFFF);
        eyePaint.setStyle(Paint.Style.FILL);
        mouthPaint.setColor(0x22FFB300);
        mouthPaint.setStyle(Paint.Style.FILL);
        tailFillPaint.setColor(0x16FFB300);
        tailFillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        // The CLEAR mode makes outlinePaint erase pixels in whatever it draws instead of painting
        // them.
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        barPaint.setColor(0xEFFFFFFF);
        barPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setAntiAlias(true);
        buttonPaint.setStyle(Paint.Style.FILL);
        fillPaint2.setAntiAlias(true);
        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setTextAlign(Paint.Align.CENTER);
        fillPaint2.setFakeBoldText(true);
        fillPaint2.setColor(0xFF7A4A12);
        outlinePaint2.setAntiAlias(true);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setTextAlign(Paint.Align.CENTER);
        outlinePaint2.setColor(0xFF7A4A12);
        enabled = true;
        // applyDefaultColors runs before applyPaintColor.
        applyDefaultColors();
        applyPaintColor();
        initBubbles();
    }

    public void submitIfReady() {
        if (danceStarted) return;
        if (danceActive) return;
        if (!hasStrokes()) return;
        submitDrawWork();
    }

    public final float clampAutoForwardX(float x) {
        float left = getAutoForwardLeftTurnCenterX();
        float right = getAutoForwardRightTurnCenterX();
        // If left is greater than right, this always returns left.
        return Math.max(left, Math.min(right, x));
    }

    public final void drawColorWheel(Canvas canvas, RectF rect) {
        boolean active = enabled;
        toolPaint.setStyle(Paint.Style.FILL);
        toolPaint.setColor(active ? 0xFFFFE7A3 : 0xEEFFFFFF);
        canvas.drawRoundRect(rect, dpToPx(16f), dpToPx(16f), toolPaint);
        float cx = rect.centerX();
        float cy = rect.centerY();
        int[] colors = new int[]{0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF34C759, 0xFF32ADE6,
                0xFFAF52DE, 0xFFFF5FA2, 0xFF26C6DA};
        // Eight dots sit 45 degrees apart on a ring at 25% of the shorter side, each with a radius
        // of 10.5% of it.
        float dotRadius = Math.min(rect.width(), rect.height()) * 0.105f;
        float distance = Math.min(rect.width(), rect.height()) * 0.25f;
        for (int i = 0; i < 8; i++) {
            double angle = (float) ((Math.PI * 2.0 * i) / 8.0);
            float x = cx + distance * (float) Math.cos(angle);
            float y = cy + distance * (float) Math.sin(angle);
            toolPaint.setColor(colors[i]);
            canvas.drawCircle(x, y, dotRadius, toolPaint);
        }
        if (active) {
            toolPaint.setStyle(Paint.Style.STROKE);
            toolPaint.setStrokeWidth(dpToPx(2.4f));
            toolPaint.setColor(0xFF7A4A12);
            canvas.drawRoundRect(rect, dpToPx(16f), dpToPx(16f), toolPaint);
            // The fill style is restored because toolPaint is reused for the next fill.
            toolPaint.setStyle(Paint.Style.FILL);
        }
    }

    // Saves the current strokes as a drawing together with a thumbnail.
    public final void submitDrawWork() {
        // danceActive is set only after a successful save below, so a drawing is saved once until
        // that flag is cleared.
        if (danceActive) return;
        if (trails.isEmpty()) return;
        DrawWork work = new DrawWork();
        int id = work.animalId = danceId;
        AnimalLayout params = animalParams;
        // When no layout is set, the name falls back to the default name for the id.
        work.animalName = params == null ? DrawWorkLoader.defaultAnimalName(id) : params.name;
        work.primaryColor = accentColor;
        work.secondaryColor = colorWhite;
        work.tertiaryColor = accentColor2;
        work.strokeWidth = strokeWidth;
        for (Choreography.AnimalState state : trails) {
            if (state != null && !state.points.isEmpty()) {
                DrawWork.Stroke stroke = new DrawWork.Stroke();
                stroke.colorIndex = state.colorIndex;
                stroke.partX = state.partX;
                stroke.partY = state.partY;
                stroke.animalTypeId = state.animalTypeId;
                stroke.points.addAll(state.points);
                work.strokes.add(stroke);
            }
        }
        // If every trail was null or empty, the method returns before saving and danceActive stays
        // false.
        if (work.strokes.isEmpty()) return;
        Bitmap thumbnail = createThumbnail(dpToPxRounded(180f), dpToPxRounded(180f));
        DrawWorkLoader.save(getContext(), work, thumbnail);
        danceActive = true;
        // The thumbnail is recycled as soon as save returns, so it must not be used after this
        // point.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
        }
    }

    // Keeps the placement inside the view, allowing it to stick out sideways a little.
    public final void clampPlacement(Choreography.AnimalPlacement placement) {
        if (placement == null || getWidth() <= 0 || getHeight() <= 0) return;
        float width = getWidthSpread(placement);
        float height = getHeightSpread(placement);
        // Horizontally the placement may stick out by 35% of its spread on either side. With a
        // width of 1080 and a spread of 200, x stays in [-70, 1150].
        float minX = -width * 0.35f;
        float maxX = getWidth() + width * 0.35f;
        float halfHeight = height * 0.45f;
        // Vertically, 45% of the spread plus an 8dp margin stays inside. With a height of 1920, a
        // spread of 400 and 8dp=24px, y stays in [204, 1716].
        float minY = dpToPx(8f) + halfHeight;
        float maxY = getHeight() - halfHeight - dpToPx(8f);
        // If the view is too small for the range, that axis is left unclamped rather than forced
        // to a bound.
        if (maxX > minX) {
            placement.x = Math.max(minX, Math.min(maxX, placement.x));
        }
        if (maxY > minY) {
            placement.y = Math.max(minY, Math.min(maxY, placement.y));
        }
    }

    public final void drawTick(Canvas canvas, RectF rect, boolean fresh) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        // A brushColor of 0 falls back to the default orange.
        int base = brushColor == 0 ? 0xFFFF9D20 : brushColor;
        outlinePaint2.setShader(null);
        outlinePaint2.setPathEffect(null);
        outlinePaint2.setStyle(Paint.Style.STROKE);
        outlinePaint2.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint2.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint2.setStrokeWidth(dpToPx(fresh ? 5f : 4.4f));
        outlinePaint2.setColor(base);
        // setColor replaced alpha, and alpha is forced back to opaque.
        outlinePaint2.setAlpha(0xFF);
        clipPath2.reset();
        clipPath2.moveTo(cx - dpToPx(14f), cy + dpToPx(5f));
        clipPath2.quadTo(cx - dpToPx(4f), cy - dpToPx(10f), cx + dpToPx(14f), cy - dpToPx(2f));
        canvas.drawPath(clipPath2, outlinePaint2);
        outlinePaint2.setStyle(Paint.Style.FILL);
        outlinePaint2.setColor(blendWithWhite(base, 0.55f));
        canvas.drawCircle(cx + dpToPx(14f), cy - dpToPx(2f), dpToPx(3.7f), outlinePaint2);
        outlinePaint2.setAlpha(0xFF);
    }

    public final boolean shouldUseLimbPose(int colorIndex, AnimalTransform transform, Choreography.AnimalState stroke) {
        // A limb pose applies only with an active transform and a stroke of at least 2 points.
        if (transform != null && transform.active && stroke != null) {
            List<PointF> points = stroke.points;
            if (points != null && points.size() >= 2) {
                return isLimbPose(colorIndex);
            }
        }
        return false;
    }

    // Draws a cap centred on the origin, scaled to the given width and height.
    public final void drawCap(Canvas canvas, float width, float height) {
        // Coordinates are relative to the origin, so the caller translates the canvas to the cap
        // position first.
        RectF crown = new RectF(-width * 0.45f, -height * 0.7f, width * 0.45f, height * 0.08f);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0x33000000);
        // The shadow is offset 2dp down and drawn first so the crown fill covers all but its lower
        // edge.
        canvas.drawOval(new RectF(crown.left, crown.top + dpToPx(2f), crown.right, crown.bottom + dpToPx(2f)), dotPaint);
        dotPaint.setColor(backgroundColor);
        canvas.drawOval(crown, dotPaint);
        dotPaint.setColor(glowColor);
        canvas.drawRect(-width * 0.38f, -height * 0.15f, width * 0.38f, -height * 0.02f, dotPaint);
        dotPaint.setColor(backgroundColor);
        canvas.drawOval(new RectF(width * 0.1f, -height * 0.1f, width * 0.62f, height * 0.18f), dotPaint);
    }

    // ========== 生命周期 ==========

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h * 0.53f;
        // sizeScale is the shorter side over 720, kept in [0.72, 1.18]. A 1080x1920 view gives
        // 1.5, which becomes 1.18; 480x800 gives 0.667, which becomes 0.72.
        float density = Math.min(w, h);
        sizeScale = density / 720f;
        if (sizeScale < 0.72f) sizeScale = 0.72f;
        if (sizeScale > 1.18f) sizeScale = 1.18f;
        refreshFigure();
        if (overlayLayer != null) {
            overlayLayer.resize(w, h, getResources().getDisplayMetrics().density);
        }
        // When idle, the view is either refitted to the selection or reset and given a new animal.
        // During a dance or its stop, only the transform is reset.
        if (!started && !autoDancing && !danceStopping) {
            if (danceReset) {
                fitViewToSelection(false);
            } else {
                resetTransform();
                if (!autoDanceRequested) {
                    scheduleAnimalChange();
                }
            }
        } else {
            resetTransform();
        }
        // This runs last so the offsets respect the new size and the transform chosen above.
        clampOffsets();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending callbacks and animators are stopped before the audio and flow resources are
        // released. super is called last.
        removeCallbacks(autoRefreshTask);
        cancelMoveAnimator();
        cancelBounceAnimator();
        cancelSpinAnimator();
        cancelFadeAnimator();
        cancelTouchAnimator();
        prepareAutoDance();
        if (animalParams2 != null) animalParams2.release();
        if (danceAudio != null) danceAudio.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When nothing is running, only the background and overlay are drawn.
        if (!autoDancing && !started && !danceStopping) {
            drawBackground(canvas);
            drawOverlay(canvas);
            return;
        }
        // While stopping, drawScene2 replaces the whole normal pipeline.
        if (danceStopping) {
            drawScene2(canvas);
            return;
        }
        // Each layer falls back to a built-in drawing when no renderer is set.
        if (backgroundRenderer != null) {
            backgroundRenderer.drawBackground(canvas, getWidth(), getHeight(), centerX, centerY, sizeScale, phase);
        } else {
            drawBackgroundGradient(canvas);
        }
        if (overlayLayer != null) {
            overlayLayer.draw(canvas, phase);
        } else {
            drawParticles(canvas);
        }
        // autoDancing takes precedence over started when both are true.
        if (autoDancing) {
            drawOverlays(canvas);
        } else if (started) {
            drawScene(canvas);
        }
    }
}
