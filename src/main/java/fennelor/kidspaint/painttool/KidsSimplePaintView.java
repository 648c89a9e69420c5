/*
 * A finger-painting view that tells its host each time a touch begins. Each touch-down first
 * notifies the PaintHost, then starts a stroke with a random bright color and width, and the
 * following moves extend that newest stroke until the finger lifts. The strokes form an ordered
 * list that onDraw replays oldest first. undo pops the last stroke, and clearCanvas empties the
 * list and turns the background black. The gradient and picture setters replace the background,
 * sized to the screen dimensions read at construction, and setPicture also drops every stroke.
 */
package fennelor.kidspaint.painttool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import fennelor.kidspaint.PaintHost;
import fennelor.kidspaint.ScreenMetrics;

public class KidsSimplePaintView extends View {
    int strokeWidth;
    int strokeColor;
    boolean drawing;

    /**
     * ACTION_DOWN calls this without a null check, so setMainActivity must run before the first
     * touch.
     */
    private PaintHost mainActivity = null;

    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();
    /**
     * The last element is the stroke being extended and is also the one undo removes.
     */
    private ArrayList<SimplePanelStroke> strokes = new ArrayList<SimplePanelStroke>();

    private int screenHeight = 0;
    private int screenWidth = 0;
    Random random = null;
    int extra = 0;

    int density;

    public KidsSimplePaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.screenWidth = ScreenMetrics.getWidth(context);
        this.screenHeight = ScreenMetrics.getHeight(context);
        // One width unit per 160 screen pixels, so 720 pixels gives 4. nextInt below requires this
        // value to be positive.
        this.density = this.screenWidth/160;
        this.random = new Random();
    }

    public void setMainActivity(PaintHost mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.strokes.size(); i++) {
            SimplePanelStroke stroke = this.strokes.get(i);
            this.strokePaint.setColor(stroke.color);
            // Stroke width on screen is double the stored radius, and the shared paint is reset
            // for each stroke.
            this.strokePaint.setStrokeWidth(stroke.radius*2);
            canvas.drawPath(stroke.path, this.strokePaint);
        }
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
        // Positions are kept in locals here, unlike KidsMorePanel, because only this event needs
        // them.
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The host hears about the touch before the new stroke is created and drawn.
                this.mainActivity.onTouchStart();
                // Random width from density to 2*density-1, for example 4 to 7 when density is 4.
                this.strokeWidth = random.nextInt(this.density) + this.density;
                int r = 255;
                int g = random.nextInt(256);
                int b = random.nextInt(256);
                // one channel at full intensity keeps the color bright
                switch (random.nextInt(3)) {
                    case 0:
                        // One channel fixed at 255 and the other two random. Case 1 with g=10 and
                        // b=90 gives rgb(10,255,90), a vivid green.
                        this.strokeColor = Color.rgb(r, g, b);
                        break;
                    case 1:
                        this.strokeColor = Color.rgb(g, r, b);
                        break;
                    default:
                        this.strokeColor = Color.rgb(g, b, r);
                        break;
                }
                this.strokes.add(new SimplePanelStroke(this, touchX, touchY, this.strokeWidth, this.strokeColor));
                invalidate();
                this.drawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.drawing) {
                    final int size = this.strokes.size();
                    if (size > 0) {
                        // Moves always extend the newest stroke, and the size guard covers a list
                        // emptied by undo, clearCanvas or setPicture during a drag.
                        final SimplePanelStroke stroke = this.strokes.get(size - 1);
                        stroke.addPoint(touchX, touchY);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                this.drawing = false;
                break;
        }
        // Consuming every event keeps this view receiving the move and up events that follow a
        // down.
        return true;
    }

    public final void clearCanvas() {
        // A plain black background replaces any gradient or picture set earlier.
        setBackgroundColor(Color.BLACK);
        this.strokes.clear();
        invalidate();
    }

    public void setHorizontalGradient(int startColor, int endColor) {
        int[] colors = {startColor, endColor};
        GradientDrawable gradientDrawable = new  GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setBounds(0, 0, this.screenWidth, this.screenHeight);
        // setBackground is only available from API 16, so older releases use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(gradientDrawable);
        } else {
            setBackground(gradientDrawable);
        }
    }

    public void setPicture(Bitmap bitmap) {
        this.strokes.clear();
        // The bitmap is stretched unfiltered to the full screen size, and the strokes are cleared
        // so the new picture is not drawn over.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, this.screenWidth, this.screenHeight, false));
        bitmapDrawable.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(bitmapDrawable);
        } else {
            setBackground(bitmapDrawable);
        }
        invalidate();
    }

    public void setRadialGradient(int startColor, int endColor) {
        int[] colors = {startColor, endColor};
        GradientDrawable gradientDrawable = new  GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The radius equals one screen width measured from the drawable's center, so the blend
        // spreads past the side edges.
        gradientDrawable.setGradientRadius(this.screenWidth);
        gradientDrawable.setBounds(0, 0, this.screenWidth, this.screenHeight);
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(gradientDrawable);
        } else {
            setBackground(gradientDrawable);
        }
    }

    public void setVerticalGradient(int startColor, int endColor) {
        int[] colors = {startColor, endColor};
        GradientDrawable gradientDrawable = new  GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setBounds(0, 0, this.screenWidth, this.screenHeight);
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(gradientDrawable);
        } else {
            setBackground(gradientDrawable);
        }
    }

    public final void undo() {
        final int size = this.strokes.size();
        if (size > 0) {
            // Removes only the most recent stroke, and on an empty list nothing changes, although
            // the view still redraws.
            this.strokes.remove(size - 1);
        }
        invalidate();
    }
}
