/*
 * Fits its drawable inside the view and lets the user zoom between 1x and 10x of that fit by
 * pinching or double tapping, and drag the zoomed image within bounds. Every zoom change goes
 * through applyScale, which clamps the value and, when keepScaleBetweenPages is set, copies it
 * into a static scale shared by all instances. fitToView applies that shared scale whenever a new
 * drawable or view size arrives, so the next page opens at the same zoom. applyMatrix turns
 * baseScale, scale and the pan offsets into the image matrix. The touch listener feeds both
 * gesture detectors and asks the parent not to intercept while the image is zoomed, so a parent
 * pager swipes only at 1x.
 */
package com.renriren.book.reader;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView implements View.OnTouchListener {

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    // --- 这是全局共享的缩放比例 (Session Only) ---
    // 初始值为 1.0f，App进程存活期间有效
    private static float sharedScale = 1.0f;

    private final Matrix matrix = new Matrix();

    private float scale = 1.0f;          // 用户缩放倍数（相对适配屏幕）
    private float baseScale = 1.0f;      // 基础缩放（适配屏幕）
    /**
     * Pan offset in view pixels, added on top of the centering translation; applyMatrix clamps it
     * so the image edge never moves inside the view edge.
     */
    private float translateX = 0f;
    private float translateY = 0f;

    /**
     * Pointer position from the previous event; ACTION_MOVE uses it to compute each drag step.
     */
    private float lastTouchX = 0f;
    private float lastTouchY = 0f;
    /**
     * Set once a single-finger move event lands more than 8 px from the previous one, so small
     * jitter does not pan.
     */
    private boolean dragging = false;

    // 配置
    private boolean keepScaleBetweenPages = true; // 默认为 true，保持共享比例

    /**
     * Target zoom for a double tap at 1x, relative to the fitted size.
     */
    private static final float doubleTapScale = 1.8f;

    public interface OnTapListener {
        void onTap();
    }

    private OnTapListener tapListener;
    /**
     * Kept alongside ImageView's own drawable so fitToView and applyMatrix can read its intrinsic
     * size; while it is null, both methods do nothing.
     */
    private Drawable drawable; // ✅ 保存当前 drawable，便于重新计算尺寸

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The MATRIX scale type is required for setImageMatrix in applyMatrix to take effect.
        setScaleType(ImageView.ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report taps and double
                // taps for the gesture.
                return true;
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A scale at or below 1.01 counts as unzoomed and zooms to 1.8 while keeping the
                // pan; anything larger returns to 1x and clears the pan.
                if (scale <= 1.01f) {
                    applyScale(doubleTapScale, false);
                } else {
                    // 重置支路
                    float newScale = 1.0f;
                    applyScale(newScale, true);
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                performClick();
                return true;
            }
        });

        setOnTouchListener(this);
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    /**
     * 设置页面背景色（可选）
     */
    public void setPageBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * 是否在翻页时保持上一页的缩放比例
     */
    public void setKeepScaleBetweenPages(boolean keep) {
        this.keepScaleBetweenPages = keep;
    }

    public static float getSharedScale() {
        return sharedScale;
    }

    public static void resetSharedScale() {
        sharedScale = 1.0f;
    }

    /**
     * 内部统一的缩放设置方法
     *
     * @param isReset true=同时清空位移，false=保持当前位移
     */
    private void applyScale(float targetScale, boolean isReset) {
        // 1. 限制范围
        this.scale = clampScale(targetScale);

        // 2. 更新全局变量
        if (keepScaleBetweenPages) {
            // With keepScaleBetweenPages false, zooming this view leaves the shared value alone.
            sharedScale = this.scale;
        }

        // 3. 处理位移
        if (isReset) {
            // 只有在明确要求归位时才清空位移 (比如双击恢复原状)
            translateX = 0;
            translateY = 0;
        }
        // 😬 注意：如果是捏合(Scale)过程，绝对不要在这里清空 translateX/Y！
    }

    /**
     * 基础限幅
     */
    private float clampScale(float value) {
        // Values are clamped to [1, 10]. A pinch that would reach 0.7 stays at 1, and one reaching
        // 12 stays at 10.
        if (value < 1.0f) value = 1.0f; // 最小不能比适应屏幕还小
        if (value > 10.0f) value = 10.0f; // 最大允许 10 倍
        return value;
    }

    /**
     * 外部设置缩放比例（不重置位移）
     */
    public void setExternalScale(float targetScale) {
        // 不需要 reset 位移，单纯改变比例
        applyScale(targetScale, false);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // ImageView.setImageBitmap passes through this method, so bitmaps set by PageAdapter are
        // also stored and refitted.
        super.setImageDrawable(drawable);
        this.drawable = drawable;
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits too, because baseScale depends on the view size.
        fitToView();
    }

    /**
     * baseScale is the smaller of the width and height ratios, so the whole image fits. For
     * example, an 800x1200 drawable in a 1080x1920 view gives ratios 1.35 and 1.6, so baseScale is
     * 1.35 and the image is 1080x1620, with bands above and below. Returns early, leaving scale
     * and pan untouched, while either the drawable or the view has no size yet.
     */
    private void fitToView() {
        if (drawable == null) return;

        int dWidth = drawable.getIntrinsicWidth();
        int dHeight = drawable.getIntrinsicHeight();

        int width = getWidth();
        int height = getHeight();

        if (dWidth <= 0 || dHeight <= 0 || width <= 0 || height <= 0)
            return;

        float scaleW = (float) width / dWidth;
        float scaleH = (float) height / dHeight;

        // 基础缩放比例（相对屏幕）
        baseScale = Math.min(scaleW, scaleH);

        // 如果允许保持上一张页面的缩放
        if (keepScaleBetweenPages) {
            // 直接使用共享的 scale
            scale = clampScale(sharedScale);
        } else {
            // Without shared scaling, each new drawable opens at 1x and the shared value is reset
            // as well.
            scale = 1.0f;
            sharedScale = 1.0f;
        }

        // The pan is cleared on every completed refit, so a new page starts centered.
        translateX = 0;
        translateY = 0;

        applyMatrix();
    }

    /**
     * Builds the matrix as scale then translate. baseTx and baseTy center the scaled image, and
     * the pan may move it at most half the overflow in each direction. With the 800x1200 drawable
     * in 1080x1920 at scale 1.8, finalScale is 2.43 and the image is 1944x2916. That gives baseTx
     * -432 and maxX 432, so translateX stays within [-432, 432].
     */
    private void applyMatrix() {

        if (drawable == null) {
            return;
        }

        final int dw = drawable.getIntrinsicWidth();
        final int dh = drawable.getIntrinsicHeight();

        final int vw = getWidth();
        final int vh = getHeight();

        if (dw <= 0 || dh <= 0 || vw <= 0 || vh <= 0) {
            return;
        }

        final float finalScale = baseScale * scale;

        final float scaledWidth = dw * finalScale;
        final float scaledHeight = dh * finalScale;

        // 平移（宽/高居中）
        final float baseTx = (vw - scaledWidth) / 2f;
        final float baseTy = (vh - scaledHeight) / 2f;

        // 最大平移范围（用于边界限制）

        float maxX = Math.max(0f, (scaledWidth - vw) / 2f);
        float maxY = Math.max(0f, (scaledHeight - vh) / 2f);

        // 如果 scale <= 1，强制复位（避免边界偏移，且不会出现左右白边）
        if (scale <= 1f) {
            translateX = 0f;
            translateY = 0f;
        } else {
            // Clamping writes back into translateX and translateY, so a drag past an edge stops
            // there instead of accumulating hidden offset.
            if (translateX > maxX) translateX = maxX;
            if (translateX < -maxX) translateX = -maxX;
            if (translateY > maxY) translateY = maxY;
            if (translateY < -maxY) translateY = -maxY;
        }

        // 应用矩阵
        matrix.reset();
        matrix.postScale(finalScale, finalScale);
        matrix.postTranslate(baseTx + translateX, baseTy + translateY);

        setImageMatrix(matrix);
        invalidate();
    }

    // ---------------- Touch 事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Called from onSingleTapConfirmed, so click listeners and accessibility still see a normal
     * click.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 注意：这里需要让 child view 不阻拦父 ViewPager2 的滑动，
        // 只有缩放时才由 child 全权处理。
        // GestureDetector 和 ScaleDetector 总是要吃的。

        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // 按下时，如果已放大(scale > 1)，请父容器(ViewPager)不要拦截，不切页。
                // 如果没缩放(scale == 1)，允许父容器水平切页。
                getParent().requestDisallowInterceptTouchEvent(scale > 1.0f);
                break;

            case MotionEvent.ACTION_MOVE:
                // 拦截条件：手指数量1 + 已经放大
                if (event.getPointerCount() == 1 && scale > 1.0f) {
                    float x = event.getX();
                    float y = event.getY();
                    float dx = x - lastTouchX;
                    float dy = y - lastTouchY;

                    // 防抖
                    if (!dragging && Math.hypot(dx, dy) > 8) {
                        dragging = true;
                    }

                    if (dragging) {
                        // 移动画面
                        translateX += dx;
                        translateY += dy;
                        applyMatrix();

                        // 拖动画面时申请父容器不拦截，避免左右切页
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 第二根手指按下，申请父容器不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一根手指后，以剩下的手指位置作为拖动起点
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(remainingIndex);
                lastTouchY = event.getY(remainingIndex);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // 彻底结束手势，归还控制权给父容器
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return true; // 消费事件，防止穿透
    }

    /**
     * Each onScale multiplies the current scale by the detector's per-event factor, so 1.5 × 1.1
     * gives 1.65. The pan is kept, and applyMatrix then clamps it to the new bounds.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();

            // 计算目标缩放
            float currentScale = scale;
            float targetScale = currentScale * factor;

            applyScale(targetScale, false);

            // 应用 Matrix (位移 translateX 等保持之前的值)
            applyMatrix();

            return true;
        }
    }
}
