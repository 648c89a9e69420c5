package com.ff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class DragImageView extends ImageView {
    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float newSpacing;
    private float oldSpacing;

    private float zoomStep = 0.04f;
    private TranslateAnimation moveAnimation;

    private int screenWidth = getResources().getDisplayMetrics().widthPixels;
    private int screenHeight = getResources().getDisplayMetrics().heightPixels;
    private int touchOffsetX;
    private int touchOffsetY;

    private int downRawX;
    private int downRawY;

    private int touchMode = 0;

    /**
     * Distance in pixels between pointers 0 and 1. The event must hold at least two pointers, or
     * getX(1)/getY(1) fail.
     */
    private static float getFingerSpacing(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN/UP match whichever finger
        // caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                this.touchOffsetX = downRawX - this.getLeft();
                this.touchOffsetY = (int) event.getRawY() - this.getTop();

                if (event.getPointerCount() == 2) {
                    oldSpacing = getFingerSpacing(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers 10 px apart or closer do not start zooming; the mode stays as it was.
                if (getFingerSpacing(event) > 10) {
                    touchMode = 2;
                    oldSpacing = getFingerSpacing(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // A move applies only while the target position is under 88 px horizontally
                    // and 85 px vertically from the current one. Larger jumps are ignored, but the
                    // stored raw position is still updated, so the drag goes on once the finger is
                    // back within reach.
                    if (Math.abs(downRawX - touchOffsetX - getLeft()) < 88
                            && Math.abs(downRawY - touchOffsetY - getTop()) < 85) {
                        // The layout uses the raw position saved on the previous event, then
                        // stores the current one for the next move.
                        this.layout(downRawX - touchOffsetX, downRawY
                                - touchOffsetY, downRawX + getWidth()
                                - touchOffsetX, downRawY - touchOffsetY
                                + getHeight());
                    }
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                } else if (touchMode == 2) {
                    if (getFingerSpacing(event) > 10) {
                        newSpacing = getFingerSpacing(event);
                        // Change in finger spacing since the last applied zoom step. The baseline
                        // moves only when a step is taken, so small changes add up. Example: 100
                        // -> 103 does nothing; 100 -> 106 zooms in and the baseline becomes 106.
                        float scale = newSpacing - oldSpacing;
                        if (scale != 0) {
                            if (Math.abs(scale) > 5) {
                                if (scale > 0) {
                                    zoomView(zoomStep, 3);
                                } else {
                                    zoomView(zoomStep, 4);
                                }
                                oldSpacing = newSpacing;
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // On release the view is snapped back inside the screen. The deltas hold the old
                // offset, so the animation slides from the old spot to the new one.
                int deltaX = 0, deltaY = 0;
                // Vertical correction runs only when the view fits in the screen height or its top
                // is above the screen.
                if (this.getHeight() <= this.screenHeight || this.getTop() < 0) {
                    if (this.getTop() < 0) {
                        deltaY = this.getTop() - 0;
                        this.layout(this.getLeft(), 0, this.getRight(), 0
                                + this.getHeight());
                        // The top is now 0, so deltaY equals the old top. Example: top -30 gives
                        // deltaY -30.
                        deltaY = deltaY - this.getTop();
                    } else if (this.getBottom() > this.screenHeight) {
                        // This is the overrun past the bottom edge. Example: height 400,
                        // screenHeight 800, top 500 gives deltaY 100 and a new top of 400.
                        deltaY = this.getHeight() - this.screenHeight
                                + this.getTop();
                        this.layout(this.getLeft(), this.screenHeight
                                - this.getHeight(), this.getRight(),
                                this.screenHeight);
                    }
                }
                if (this.getWidth() <= screenWidth) {
                    if (this.getLeft() < 0) {
                        deltaX = this.getLeft();
                        this.layout(0, this.getTop(), 0 + this.getWidth(),
                                this.getBottom());
                    } else if (this.getRight() > screenWidth) {
                        deltaX = this.getWidth() - screenWidth + this.getLeft();
                        this.layout(screenWidth - this.getWidth(),
                                this.getTop(), screenWidth, this.getBottom());
                    }
                }
                if (deltaX != 0 || deltaY != 0) {
                    moveAnimation = new TranslateAnimation(deltaX, 0, deltaY, 0);
                    moveAnimation.setDuration(500);
                    this.startAnimation(moveAnimation);
                }
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends zoom or drag; the finger left down does nothing until
                // the next ACTION_DOWN.
                touchMode = 0;
                break;
        }
        // Every event is consumed so later MOVE/UP events keep arriving.
        return true;
    }

    /**
     * Grows (type 3) or shrinks (type 4) each side by zoom times the current size, keeping the
     * centre. Example: width 500 with zoom 0.04 moves each side 20 px. Other types are ignored.
     */
    private void zoomView(float zoom, int type) {
        if (type == 3) {
            this.setFrame(this.getLeft() - (int) (this.getWidth() * zoom),
                    this.getTop() - (int) (this.getHeight() * zoom),
                    this.getRight() + (int) (this.getWidth() * zoom),
                    this.getBottom() + (int) (this.getHeight() * zoom));
        } else if (type == 4) {
            this.setFrame(this.getLeft() + (int) (this.getWidth() * zoom),
                    this.getTop() + (int) (this.getHeight() * zoom),
                    this.getRight() - (int) (this.getWidth() * zoom),
                    this.getBottom() - (int) (this.getHeight() * zoom));
        }

    }
}
