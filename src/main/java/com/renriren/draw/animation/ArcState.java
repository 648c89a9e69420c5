/*
 * Mutable holder for an arc between two points, with its angles folded into the range -180 to 180
 * degrees. setPoints fills it and marks it valid, and reset zeroes every field and marks it
 * invalid. The getters and deltas read the stored values back, so one instance can be reused for
 * many arcs.
 */
package com.renriren.draw.animation;

/**
 * 圆弧辅助状态：保存起点、终点、起止角度及归一化后的扫过角度。
 */
public final class ArcState {

    private boolean valid;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float startAngle;
    private float endAngle;
    private float sweepAngle;

    public ArcState() {
        // Starts zeroed and invalid until setPoints is called.
        reset();
    }

    /**
     * For example, 350 % 360 is 350, which is above 180, so it becomes -10; -190 becomes 170; 540
     * gives 180, which stays unchanged since only values above 180 shift. Both -180 and 180 can be
     * returned.
     */
    private float normalizeAngle(float angle) {
        float result = angle % 360f;
        if (result > 180f) {
            result -= 360f;
        } else if (result < -180f) {
            result += 360f;
        }
        return result;
    }

    public float getEndAngle() {
        return endAngle;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    /**
     * After reset both deltas are 0; they describe an arc only once setPoints has run.
     */
    public float getDeltaX() {
        return endX - startX;
    }

    public float getDeltaY() {
        return endY - startY;
    }

    public boolean isValid() {
        return valid;
    }

    public void reset() {
        valid = false;
        startX = startY = endX = endY = 0f;
        startAngle = endAngle = sweepAngle = 0f;
    }

    public void setPoints(float startX, float startY, float endX, float endY,
                   float startAngle, float endAngle) {
        this.valid = true;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.startAngle = normalizeAngle(startAngle);
        this.endAngle = normalizeAngle(endAngle);
        // The sweep is computed from the already folded angles and then folded again, giving the
        // shorter signed turn. For example, start 170 and end -170 give a difference of -340,
        // which becomes 20.
        this.sweepAngle = normalizeAngle(this.endAngle - this.startAngle);
    }
}
