/*
 * Edits one colour held as an HSV triple shared by drawing and touch handling. setColor fills the
 * triple, touches change hue or saturation and value, and getColor converts it back. onDraw layers
 * a white-to-hue gradient and a clear-to-black gradient for the square, with a vertical rainbow
 * bar beside it. The finger's first contact decides whether a drag edits hue or the square.
 */
package fennelor.kidspaint.business.common.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV picker: a saturation/value square with a hue bar on its right. Touching either moves the
 * colour, and the listener hears every change.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * With a 400 px wide view, the square is 400 × 0.85 − 8 = 332 px wide and the hue bar starts
     * at 340 px, after an 8 px gap.
     */
    private static final float HUE_BAR_FRACTION = 0.15f;
    /**
     * Starts at hue 0 with full saturation and value, which is pure red.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener listener;
    private boolean trackingHue;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3f);
        marker.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    private float squareWidth() {
        return getWidth() * (1f - HUE_BAR_FRACTION) - 8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = squareWidth();
        float h = getHeight();
        int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        // The horizontal gradient gives saturation from white to the pure hue, and the vertical
        // one drawn over it darkens toward black for value.
        paint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(new LinearGradient(0, 0, 0, h, 0x00000000, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        float barLeft = w + 8f;
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // The seven stops run from hue 360 at the top down to hue 0 at the bottom in steps of
            // 60, matching hueY and the touch formula.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, 0, h, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft, 0, getWidth(), h, paint);
        paint.setShader(null);
        // The marker sits at x = saturation × width and y = (1 − value) × height, so full value is
        // at the top.
        canvas.drawCircle(hsv[1] * w, (1f - hsv[2]) * h, 10f, marker);
        float hueY = (360f - hsv[0]) / 360f * h;
        canvas.drawRect(barLeft, hueY - 3f, getWidth(), hueY + 3f, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = squareWidth();
        float x = event.getX();
        // Only y is clamped to the view. x is clamped further down for saturation, and any x past
        // the square counts as the hue bar.
        float y = Math.max(0f, Math.min(getHeight(), event.getY()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            trackingHue = x > w;
        }
        if (trackingHue) {
            // For a 300 px tall view, y = 75 gives 360 − 90 = 270. The 359.9 cap keeps the top
            // edge from producing 360.
            hsv[0] = Math.max(0f, Math.min(359.9f, 360f - y / getHeight() * 360f));
        } else {
            hsv[1] = Math.max(0f, Math.min(1f, x / w));
            hsv[2] = 1f - y / getHeight();
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        // Consuming every event keeps the move stream coming to this view for the whole drag.
        return true;
    }
}
