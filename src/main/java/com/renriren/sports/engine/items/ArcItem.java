package com.renriren.sports.engine.items;

import com.renriren.engine.Graphics;
import com.renriren.engine.ImageSprite;
import com.renriren.engine.MathUtils;
import com.renriren.sports.SportsApp;
import roller.CurveMath;

/**
 * A sprite that flies along a curve from its launch point to a point below the screen, turning by
 * drift each frame.
 */
public final class ArcItem extends ImageSprite {

    private float endX; // X-coordinate of the end point of the curve.
    private float targetY; // Y-coordinate of the end point of the curve.
    private float controlX; // X-coordinate of the control point of the curve.
    private float startX; // X-coordinate of the start point of the curve.
    private float startY; // Y-coordinate of the start point of the curve.
    private float arcSpeed; // Y-coordinate of the control point of the curve.
    private float[] position = new float[2]; // The position of the ball at any
    // given time on the curve.
    private float progress; // The progress of the ball's journey (0 => 1).
    private int drift; // Rotation added each frame.

    public ArcItem() {
        reset();
    }

    private void reset() {

        this.setSmooth(Graphics.useSmoothing());

        // Math.random() is below 1, so the index is 0 to 5 and one of bitmaps 27 to 32 is picked
        // with equal odds.
        switch ((int) (Math.random() * 6d)) {
            case 0:
                this.setBitmapResource(27);
                break;
            case 1:
                this.setBitmapResource(28);
                break;
            case 2:
                this.setBitmapResource(29);
                break;
            case 3:
                this.setBitmapResource(30);
                break;
            case 4:
                this.setBitmapResource(31);
                break;
            case 5:
                this.setBitmapResource(32);
                break;
        }

        progress = 0f;
        if (MathUtils.randomBoolean()) {
            // The spin direction is random, with the same magnitude range either way.
            drift = -MathUtils.randomIntRange(1, 10);
        } else {
            drift = MathUtils.randomIntRange(1, 10);
        }
    }

    @Override
    public void onUnload() {
        reset();
    }

    public void pickTarget() {

        // n is 0 or 1 with equal odds: 0 sends the arc left and 1 sends it right.
        int n = (int) (Math.random() * 2d);

        if (n != 1) {
            // The end point lies within 300 scaled units to the side, and 200 scaled units below
            // the bottom edge, where onAction hides the ball.
            endX = startX - (float) Math.random() * 300f * SportsApp.scale;
            targetY = Graphics.screenHeight + (200f * SportsApp.scale);

            // The control point lies halfway between the start and the end
            // points, so the ball travels in an arc.
            controlX = (startX + endX) / 2f;

            // Smaller random values give larger results. For example, startY 300 with a random
            // value of 0.5 gives 300 / 1.5 = 200. A random value of exactly 0 gives float
            // Infinity.
            arcSpeed = startY / ((float) Math.random() * (3f));

        } else {

            endX = startX + (float) Math.random() * 300f * SportsApp.scale;
            targetY = Graphics.screenHeight + (200f * SportsApp.scale);

            // The control point lies halfway between the start and the end
            // points, so the ball travels in an arc.
            controlX = (startX + endX) / 2f;

            arcSpeed = startY / ((float) Math.random() * (3f));

        }

    }

    @Override
    public void onAction() {

        if (visible) {

            if (progress < 1) {
                // At 0.015 per frame, progress passes 1 after 67 frames and is then held at 1.
                progress += 0.015;
            } else {
                progress = 1f;
            }

            setRotation(getRotation() + drift);

            // This tests y from the previous frame, before the new curve position is written.
            if (this.y > Graphics.screenHeight) {
                this.visible = false;
            }

            CurveMath.interpolate(startX, startY, controlX, arcSpeed, endX, targetY, progress, position);
            this.x = position[0];
            this.y = position[1];
        }
    }

    @Override
    public void onRender() {
        // Render failures are printed and swallowed so the overlay image below still draws.
        if (this.getBitmap() != null) {
            try {
                super.onRender();
            } catch (Exception ie) {
                ie.printStackTrace();
            }
        }

        // Image 33 is drawn at the same spot and rotation even when no bitmap is loaded.
        Graphics.drawRotated(Graphics.getImage(33), (int) x, (int) y, this.getRotation(), 1f, SportsApp.bitmapPaint);

    }

    /**
     * The start point must be stored before pickTarget, which derives the end and control points
     * from it. progress is reset so a reused item restarts its arc. Returns this for chaining.
     */
    public ArcItem launch(float originX, float originY) {

        startX = originX;
        startY = originY;

        pickTarget();

        x = originX;
        y = originY;

        progress = 0f;

        this.setRotation((int) (Math.random() * 360));

        return this;
    }

}
