/*
 * Draws a rounded tile with a drop shadow, a palette gradient and border, and a small pill and dot
 * near the top-left, then fills it with either practice strokes or a single letter. setSnapshot
 * keeps its own copies of the snapshot's non-empty strokes and merges their bounds; onDraw uses
 * those bounds to build a matrix that fits the strokes into a central box. When there are no
 * usable strokes, the trimmed text from setLetter is drawn instead. The gradient depends on the
 * view height, so it is rebuilt both on a style change and on a size change, and the background
 * has no shader until the view has a height.
 */
package com.renriren.draw.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import com.renriren.draw.study.DrawStudyTraceView;

import java.util.ArrayList;
import java.util.List;

public final class DrawLetterSnapshotView extends View {
    /**
     * Each row holds three gradient stops (top, middle, bottom) and then the border color;
     * setStyleIndex wraps any index into these five rows.
     */
    private static final int[][] PALETTES = {
            {-1284, -8728, -19256, -1470294},
            {-459265, -2296833, -5382662, -8865826},
            {-524295, -2099223, -5249337, -8994153},
            {-522, -3899, -10371, -2184884},
            {-198145, -1252097, -3557135, -6585647}
    };

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsRect = new RectF();
    private final RectF labelRect = new RectF();
    /**
     * Union of the bounds of every stored path, kept in step with paths: setSnapshot clears both
     * together.
     */
    private final RectF snapshotBounds = new RectF();
    private final RectF tempBounds = new RectF();
    private final Matrix matrix = new Matrix();
    private final List<Path> paths = new ArrayList<>();
    private final float density;

    private int styleIndex;
    /**
     * Replaced by each non-empty snapshot's color and left as is when a snapshot is cleared, where
     * it goes unused because no strokes are drawn.
     */
    private int pathColor = 0xFF212121;
    private LinearGradient gradient;
    private String letter = "";

    public DrawLetterSnapshotView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        initPaints();
    }

    private float dp(float value) {
        return value * density;
    }

    private void initPaints() {
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x18000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1.2f));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xA8FFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setColor(0x66FFFFFF);

        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setLetter(String value) {
        // Null becomes empty so that drawLetter's isEmpty check is enough to skip drawing.
        letter = value == null ? "" : value.trim();
        invalidate();
    }

    public void setStyleIndex(int index) {
        // floorMod keeps the result in 0..4 even for negative input: -1 gives 4 and 7 gives 2.
        styleIndex = Math.floorMod(index, PALETTES.length);
        updateGradient();
        invalidate();
    }

    public void setSnapshot(DrawStudyTraceView.PracticeSnapshot snapshot) {
        paths.clear();
        snapshotBounds.setEmpty();
        // A null or empty snapshot leaves no paths, so onDraw falls back to the letter.
        if (snapshot == null || snapshot.isEmpty2()) {
            invalidate();
            return;
        }

        pathColor = snapshot.getColor();
        boolean first = true;
        for (Path path : snapshot.copyStrokes()) {
            if (path == null || path.isEmpty()) {
                continue;
            }
            // Stores a separate Path built from the snapshot's stroke, then measures that copy's
            // exact bounds into tempBounds.
            Path copy = new Path(path);
            paths.add(copy);
            copy.computeBounds(tempBounds, true);
            // The first stroke seeds the bounds and each later stroke widens them.
            if (first) {
                snapshotBounds.set(tempBounds);
                first = false;
            } else {
                snapshotBounds.union(tempBounds);
            }
        }
        invalidate();
    }

    public boolean hasPaths() {
        return !paths.isEmpty();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        float inset = dp(3f);
        // Corner radius is 28% of the shorter side, e.g. 28 px for a 100×120 view.
        float radius = Math.min(width, height) * 0.28f;
        // The shadow is shifted down 3dp and the body is shortened 3dp at the bottom, so a 3dp
        // sliver of shadow shows under the body's lower edge.
        boundsRect.set(inset, inset + dp(3f), width - inset, height - inset);
        canvas.drawRoundRect(boundsRect, radius, radius, shadowPaint);

        boundsRect.set(inset, inset, width - inset, height - inset - dp(3f));
        canvas.drawRoundRect(boundsRect, radius, radius, backgroundPaint);
        canvas.drawRoundRect(boundsRect, radius, radius, borderPaint);

        // The pill is 12% of the height tall with a 6% corner radius, so its ends are fully
        // rounded.
        labelRect.set(width * 0.13f, height * 0.11f, width * 0.52f, height * 0.23f);
        canvas.drawRoundRect(labelRect, height * 0.06f, height * 0.06f, dotPaint);
        canvas.drawCircle(width * 0.17f, height * 0.31f, dp(2.3f), dotPaint);

        // RectF.isEmpty is true when width or height is zero, so strokes forming one perfectly
        // horizontal or vertical line also fall back to the letter.
        if (!paths.isEmpty() && !snapshotBounds.isEmpty()) {
            drawStrokes(canvas);
        } else {
            drawLetter(canvas);
        }
    }

    private void drawLetter(Canvas canvas) {
        if (letter.isEmpty()) {
            return;
        }
        textPaint.setTextSize(Math.min(getWidth(), getHeight()) * 0.53f);
        textPaint.setColor(0xFF654D44);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs on 52% of the height; with ascent -40 and descent 10 the baseline sits 15 px
        // below that line.
        float y = getHeight() * 0.52f - (fm.ascent + fm.descent) * 0.5f;
        canvas.drawText(letter, getWidth() * 0.5f, y, textPaint);
    }

    private void drawStrokes(Canvas canvas) {
        float targetLeft = getWidth() * 0.18f;
        float targetTop = getHeight() * 0.20f;
        float targetRight = getWidth() * 0.82f;
        float targetBottom = getHeight() * 0.83f;
        // Uniform scale that fits the strokes inside the target box (64% of the width by 63% of
        // the height) without distortion. A 200×100 bound in a 100×100 view gives min(64/200,
        // 63/100) = 0.32. The 0.001 floor prevents division by zero.
        float scale = Math.min((targetRight - targetLeft) / Math.max(0.001f, snapshotBounds.width()),
                (targetBottom - targetTop) / Math.max(0.001f, snapshotBounds.height()));
        matrix.reset();
        // Post operations apply in call order: move the bounds centre to the origin, scale, then
        // move it to the target box's centre.
        matrix.postTranslate(-snapshotBounds.centerX(), -snapshotBounds.centerY());
        matrix.postScale(scale, scale);
        matrix.postTranslate((targetLeft + targetRight) * 0.5f, (targetTop + targetBottom) * 0.5f);

        // Stroke width is 5.5% of the shorter side with a 3.4dp minimum; at 100 px and density 2
        // that is max(6.8, 5.5) = 6.8 px, with an outline of 9.86 px.
        float source = Math.max(dp(3.4f), Math.min(getWidth(), getHeight()) * 0.055f);
        outlinePaint.setStrokeWidth(source * 1.45f);
        pathPaint.setStrokeWidth(source);
        pathPaint.setColor(pathColor);
        for (Path path : paths) {
            // The stored paths keep their source coordinates; each frame draws a transformed copy,
            // with the wider outline drawn first so that a rim shows around the colored stroke.
            Path transformed = new Path();
            path.transform(matrix, transformed);
            canvas.drawPath(transformed, outlinePaint);
            canvas.drawPath(transformed, pathPaint);
        }
    }

    private void updateGradient() {
        // Before layout the height is 0; onSizeChanged calls this method again once the view has a
        // size.
        if (getHeight() <= 0) {
            return;
        }
        int[] palette = PALETTES[Math.floorMod(styleIndex, PALETTES.length)];
        gradient = new LinearGradient(0, 0, 0, getHeight(),
                new int[]{palette[0], palette[1], palette[2]},
                new float[]{0f, 0.52f, 1f}, Shader.TileMode.CLAMP);
        backgroundPaint.setShader(gradient);
        borderPaint.setColor(palette[3]);
    }
}
