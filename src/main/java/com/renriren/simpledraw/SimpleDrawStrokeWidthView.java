/*
 * A horizontal slider for brush width from 1 to 28, drawn as a tapering gradient band with a round
 * knob whose orange dot grows with the width times a display zoom. Touch drags map x along a track
 * inset 13 dp on each side to a width and report it with continuous set to true. setWidthValue
 * sets the width from code and reports it with false. setDisplayZoom only changes how large the
 * dot and halo are drawn, not the width value.
 */
package com.renriren.simpledraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class SimpleDrawStrokeWidthView extends View {
    public interface OnWidthChangeListener {
        void onWidthChanged(float width, boolean continuous);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWidthChangeListener listener;
    /**
     * Brush width, kept within 1 to 28 by both touch and setWidthValue.
     */
    private float width = 4f;
    /**
     * Display zoom from 1 to 5, read only in onDraw.
     */
    private float zoom = 1f;
    /**
     * True from down until up or cancel, so moves without a preceding down are ignored.
     */
    private boolean tracking;
    public SimpleDrawStrokeWidthView(Context context) { super(context); init(); }
    private float dpToPx(float dp) { return dp * getResources().getDisplayMetrics().density; }
    private void init() {
        setMinimumHeight(Math.round(dpToPx(40f)));
        setContentDescription("画笔粗细，左边细，右边粗");
    }
    private float getTrackStart() { return dpToPx(13f); }
    /**
     * Keeps the track at least 1 px long so updateWidthFromX never divides by zero on a very
     * narrow view.
     */
    private float getTrackEnd() { return Math.max(getTrackStart() + 1f, getWidth() - dpToPx(13f)); }
    /**
     * Maps widths 1–28 linearly onto the track; e.g. width 14.5 sits at the midpoint.
     */
    private float getKnobX() { return getTrackStart() + (getTrackEnd() - getTrackStart()) * ((width - 1f) / 27f); }
    private void updateWidthFromX(float x) {
        // x is clamped to the track, so a drag past either end gives exactly 1 or 28.
        float ratio = Math.max(0f, Math.min(1f, (x - getTrackStart()) / (getTrackEnd() - getTrackStart())));
        float next = 1f + ratio * 27f;
        // Changes under 0.02 are dropped, avoiding repaints and listener calls for tiny moves.
        if (Math.abs(next - width) < 0.02f) return;
        width = next;
        setContentDescription("画笔粗细：" + Math.round(width) + "，左边细，右边粗");
        invalidate();
        if (listener != null) listener.onWidthChanged(width, true);
    }
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = getTrackStart(); float end = getTrackEnd(); float centerY = getHeight() * 0.53f;
        float thinHeight = dpToPx(1f); float nearWidth = dpToPx(7f);
        paint.reset(); paint.setAntiAlias(true); paint.setColor(0xfffae9d3); paint.setStyle(Paint.Style.FILL);
        // The band's half-height grows from 1 dp at the left to 7 dp at the right along two
        // mirrored cubic curves; it is then filled with the gradient and outlined.
        Path taper = new Path(); taper.moveTo(start, centerY - thinHeight); taper.cubicTo(start + (end - start) * 0.38f, centerY - thinHeight * 1.3f, end - (end - start) * 0.26f, centerY - thinHeight * 4.2f, end, centerY - nearWidth); taper.lineTo(end, centerY + nearWidth); taper.cubicTo(end - (end - start) * 0.26f, centerY + thinHeight * 4.2f, start + (end - start) * 0.38f, centerY + thinHeight * 1.3f, start, centerY + thinHeight); taper.close();
        paint.setShader(new LinearGradient(start, centerY, end, centerY, new int[]{0xff83cff0, 0xffb18bf8, 0xffffa64d}, null, Shader.TileMode.CLAMP));
        canvas.drawPath(taper, paint); paint.setShader(null); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(dpToPx(1f)); paint.setColor(0x66a27250); canvas.drawPath(taper, paint);
        float x = getKnobX();
        float radius = dpToPx(10f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x4480b6e6);
        // The halo radius is 8 dp times the square root of zoom, about 17.9 dp at zoom 5, so the
        // 20 dp cap is not reached within the clamped zoom range.
        canvas.drawCircle(x, centerY, Math.min(dpToPx(20f), dpToPx(8f) * (float) Math.sqrt(zoom)), paint);
        paint.setColor(0x55a56c37);
        canvas.drawCircle(x, centerY + dpToPx(2f), radius + dpToPx(2f), paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(x, centerY, radius, paint);
        // The dot is 1.5 dp plus 0.17 dp per width unit times zoom, clamped to 1.8–8.5 dp; width 4
        // at zoom 1 gives 2.18 dp, and width 28 at zoom 2 would give 11.02 dp, so it is capped.
        float dot = Math.max(dpToPx(1.8f), Math.min(dpToPx(8.5f), dpToPx(1.5f) + width * zoom * dpToPx(0.17f)));
        paint.setColor(0xfff49a2f);
        canvas.drawCircle(x, centerY, dot, paint);
    }
    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                updateWidthFromX(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) updateWidthFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                if (tracking) updateWidthFromX(event.getX());
                tracking = false;
                // performClick runs on every up for accessibility; the width was already reported
                // by the touch updates.
                performClick();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return false;
    }
    @Override public boolean performClick() { super.performClick(); return true; }
    public float getWidthValue() { return width; }
    public void setDisplayZoom(float value) {
        // The value is clamped to 1–5, and changes under 0.025 are ignored without a repaint.
        float next = Math.max(1f, Math.min(5f, value));
        if (Math.abs(next - zoom) < 0.025f) return;
        zoom = next;
        invalidate();
    }
    public void setOnWidthChangeListener(OnWidthChangeListener listener) { this.listener = listener; }
    public void setWidthValue(float value) {
        // Clamped to 1–28; a change under 0.01 is ignored without notifying, while a real change
        // updates the spoken description and reports continuous as false.
        float next = Math.max(1f, Math.min(28f, value));
        if (Math.abs(next - width) < 0.01f) return;
        width = next;
        setContentDescription("画笔粗细：" + Math.round(width) + "，左边细，右边粗");
        invalidate();
        if (listener != null) listener.onWidthChanged(width, false);
    }
    public SimpleDrawStrokeWidthView(Context context, AttributeSet attrs) { super(context, attrs); init(); }
}
