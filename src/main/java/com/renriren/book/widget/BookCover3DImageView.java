/*
 * Draws a book cover image scaled to fit the view, centred horizontally and resting on the bottom
 * edge. It can add a rounded drop shadow behind the image, and it lays light and dark gradient
 * strips over the left and right edges. A size change rebuilds the shadow rectangle and the edge
 * gradients. Both a size change and every image setter mark the image matrix dirty, and onDraw
 * recomputes that matrix before the image is drawn. onMeasure caps the height at a maximum unless
 * the parent fixes the height exactly.
 */
package com.renriren.book.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 轻量绘本封面 3D 视图。
 *
 * 用圆角、阴影和左右书脊渐变营造立体感。
 */
public class BookCover3DImageView extends AppCompatImageView {

    /**
     * Filled rounded rectangle whose shadow layer is set once in initShadowPaint from the default
     * radius and offsets.
     */
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shadow rectangle, inset by shadowRadius on every side so the blur stays inside the view
     * bounds; it stays empty until the view first gets a non-zero size.
     */
    private final RectF coverRect = new RectF();
    private final Paint leftSpinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightSpinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();

    private float cornerRadius;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private float spineWidth;
    private boolean shadowEnabled;
    /**
     * Set whenever the drawable or the view size changes. It is cleared only after a matrix is
     * actually applied, so a draw that finds no drawable or no size tries again on the next draw.
     */
    private boolean matrixDirty = true;
    /**
     * Height cap in pixels used by onMeasure; zero or less disables the cap.
     */
    private int maxCoverHeightPx;

    public BookCover3DImageView(Context context) {
        this(context, null);
    }

    public BookCover3DImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookCover3DImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults(context);
        initShadowPaint();
    }

    private void initDefaults(Context context) {
        float density = context.getResources().getDisplayMetrics().density;

        cornerRadius = 6f * density;
        shadowRadius = 8f * density;
        shadowDx = 0f;
        shadowDy = 3f * density;
        spineWidth = 6f * density;

        // 默认关闭阴影。
        shadowEnabled = false;
        // Rounds 200 dp to whole pixels, e.g. density 2.625 gives 525 + 0.5, which becomes 525.
        maxCoverHeightPx = (int) (200f * density + 0.5f);
        // No layer while the shadow is off; setShadowEnabled switches to a software layer when the
        // shadow is turned on.
        setLayerType(LAYER_TYPE_NONE, null);

        // 使用 MATRIX 缩放类型，由 updateImageMatrix 自行维护贴底的变换矩阵。
        setAdjustViewBounds(false);
        // Because adjustViewBounds is off, the drawable's aspect ratio does not change the
        // measured size of the view.
        setScaleType(ScaleType.MATRIX);
    }

    private void initShadowPaint() {
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x55000000);
        // The fill and its shadow use the same translucent black, and the image is drawn on top of
        // the fill afterwards.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, 0x55000000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size skips setup and leaves the previous rectangle and gradients in place.
        if (w <= 0 || h <= 0) {
            return;
        }

        float margin = shadowRadius;
        // For a 300×400 view at density 2 the margin is 16 px, giving a shadow rectangle from
        // (16,16) to (284,384).
        coverRect.set(margin, margin, w - margin, h - margin);

        // The left strip fades from translucent white at x = 0 to transparent at spineWidth; CLAMP
        // keeps the end colours beyond that range.
        leftSpinePaint.setShader(new LinearGradient(
                0,
                0,
                spineWidth,
                0,
                new int[]{0x33FFFFFF, 0x00000000},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP
        ));
        // This gradient is placed in view coordinates and depends on the width, so it must be
        // rebuilt whenever the size changes.
        rightSpinePaint.setShader(new LinearGradient(
                w - spineWidth,
                0,
                w,
                0,
                new int[]{0x00000000, 0x33000000},
                new float[]{0f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The fit scale and the bottom offset both depend on the view size.
        matrixDirty = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The cap applies only when the parent did not fix the height exactly; the width keeps its
        // measured value, so the view's aspect ratio can change.
        if (maxCoverHeightPx > 0
                && measuredHeight > maxCoverHeightPx
                && heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, maxCoverHeightPx);
        }
    }

    public void setMaxCoverHeightDp(float dp) {
        // Uses the same rounding as the default; a result of zero or less turns the cap off in
        // onMeasure.
        maxCoverHeightPx = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        requestLayout();
    }

    public void setMaxCoverHeightPx(int px) {
        // Negative values become zero, which disables the cap.
        maxCoverHeightPx = Math.max(0, px);
        requestLayout();
    }

    public void setCornerRadius(float radiusDp) {
        // Takes dp and stores pixels. Only the shadow rectangle uses this value, so a redraw is
        // enough and no new layout is needed.
        cornerRadius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setShadowEnabled(boolean enabled) {
        if (shadowEnabled == enabled) {
            return;
        }
        shadowEnabled = enabled;
        // A software layer is used while the shadow is on so the paint's shadow layer on a shape
        // is rendered; the layer is dropped again when the shadow is turned off.
        setLayerType(enabled ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_NONE, null);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each image setter marks the matrix dirty so the next draw uses the new drawable's
        // intrinsic size.
        matrixDirty = true;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        matrixDirty = true;
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        matrixDirty = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow is drawn first so the image and the edge strips paint over it.
        if (shadowEnabled && !coverRect.isEmpty()) {
            canvas.drawRoundRect(coverRect, cornerRadius, cornerRadius, shadowPaint);
        }

        // The matrix must be current before super.onDraw draws the drawable with it.
        updateImageMatrix();
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }

        // The strips are drawn after the image so they shade its edges, and they span the full
        // view height, not only the image.
        canvas.drawRect(0, 0, spineWidth, h, leftSpinePaint);
        canvas.drawRect(w - spineWidth, 0, w, h, rightSpinePaint);
    }

    private void updateImageMatrix() {
        if (!matrixDirty) {
            return;
        }

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        int viewW = getWidth();
        int viewH = getHeight();
        if (viewW <= 0 || viewH <= 0) {
            return;
        }

        int drawableW = drawable.getIntrinsicWidth();
        int drawableH = drawable.getIntrinsicHeight();
        // A drawable without an intrinsic size, such as a plain colour, keeps whatever matrix was
        // set before.
        if (drawableW <= 0 || drawableH <= 0) {
            return;
        }

        // 等比缩放，适合全部放进封面框；横向居中，纵向贴底。
        imageMatrix.reset();
        // Example: a 300×400 view and a 600×600 drawable give scale min(0.5, 0.667) = 0.5 and an
        // image 300×300. The horizontal offset is (300−300)/2 = 0 and the vertical offset is
        // 400−300 = 100, so the image sits on the bottom edge.
        float scale = Math.min((float) viewW / drawableW, (float) viewH / drawableH);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((viewW - drawableW * scale) * 0.5f, viewH - drawableH * scale);
        setImageMatrix(imageMatrix);
        matrixDirty = false;
    }
}
