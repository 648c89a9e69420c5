package com.zentalor.memory.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Rotates about the vertical axis through the view's center. Halfway through, it hides fromView
 * and shows toView.
 */
public class FlipAnimation extends Animation {

    private View fromView;
    private View toView;

    private float centerX;
    private float centerY;

    private boolean reverse;

    private Camera camera;

    private boolean frontVisible = true;

    public FlipAnimation(View fromView, View toView, boolean reverse, long duration) {
        this.fromView = fromView;
        this.toView = toView;
        this.reverse = reverse;

        setDuration(duration);
        setFillAfter(false);
        setInterpolator(new LinearInterpolator());
    }

    /**
     * Call this to run the same animation back the other way. frontVisible is never set true
     * again, so the sign flip below stays off from now on.
     */
    public void swapViews() {

        frontVisible = false;

        View dummy = toView;
        toView = fromView;
        fromView = dummy;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        //In order to flip 1 time, time needs to go from 0 to 180 degree to flip completely
        //Therefore, interpolated time needs to be normalized to 0 - 180 degrees
        double radians = interpolatedTime * Math.PI;

        //When view starts, it will load the "existing view" so no need to perform any rotation
        //When interpolated time reaches 0.5 (half way point) swap the views
        //When view ends, it will load the "new view" so fix the image
        float angle = (float) (180 * radians / Math.PI); //restore back to unit 0 - 180 degrees
        if(reverse) {
            angle = -angle;
        }



        // From the midpoint on, the angle is shifted by 180 so the new view starts edge-on and
        // ends face-on, not mirrored. For example, at t = 0.75 the angle is 135 - 180 = -45.
        if (interpolatedTime >= 0.5) {
            angle -= 180;
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }

        if (frontVisible) {
            angle = -angle;
        }

        Matrix matrix = t.getMatrix();

        //rotate the view on the Y axis based on calculated angle
        camera.save();

        //translate Z coordinate so the center of the view does not pop out of the screen
        //roughly using formula: f = f0 * sin(x)
        float f = (float) (150 * Math.sin(radians));
        camera.translate(0.0f,0.0f, f);

        camera.rotateY(angle);

        //obtain matrix
        camera.getMatrix(matrix);

        camera.restore();

        //set rotational center
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // These values are set only here, and camera stays null until then. Integer halving
        // truncates, so a width of 101 gives 50.
        centerX = width/2;
        centerY = height/2;
        camera = new Camera();
    }
}
