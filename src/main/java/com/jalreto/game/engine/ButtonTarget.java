/*
 * A round on-screen button that counts touches which press inside its bounds and draws itself as a
 * circle that is more opaque while pressed. The no-argument form places it 42 dp from the right
 * edge and 74 dp from the bottom edge, with a 32 dp radius.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.view.MotionEvent;

public class ButtonTarget extends TouchTarget {
    private Paint paint = new Paint();

    public ButtonTarget(int centerX, int centerY, int radius) {
        super(centerX, centerY, radius);
        // Only the RGB part of this color stays fixed, because draw resets the alpha on every
        // call.
        this.paint.setColor(Integer.MIN_VALUE);
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public ButtonTarget() {
        this(GameEngine.getScreenWidth() - GameEngine.dp(42)
                , GameEngine.getScreenHeight() - GameEngine.dp(74)
                , GameEngine.dp(32));
    }

    public void onPress(int x, int y, MotionEvent event) {
        if (contains(x, y)) {
            ++this.touchCount;

        }
    }

    /**
     * Releases that arrive with nothing counted are ignored. A release outside the bounds clears
     * all counted touches unless dispatchTouch still accepts the event.
     */
    public void onRelease(int x, int y, MotionEvent event) {
        if (this.touchCount <= 0) {
            return;
        }
        if (contains(x, y)) {
            --this.touchCount;
            if (this.touchCount < 0)
                this.touchCount = 0;
        } else if (!dispatchTouch(event))
            this.touchCount = 0;
    }

    public void draw() {
        if (isPressed()) {
            paint.setAlpha(128);
            GameEngine.drawCircle(centerX, centerY, radius, paint);
        } else {
            paint.setAlpha(48);
            GameEngine.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
