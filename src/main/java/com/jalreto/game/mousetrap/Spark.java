/*
 * A short-lived rotating spark taken from a pool. burst launches four sparks diagonally at speed
 * 5. Each update then applies gravity, spin and fading until the spark dies.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.EntityPool;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;

import fennelor.kidspaint.R;

public final class Spark extends Sprite3 {
    private Bitmap image = GameEngine.getBitmap(R.drawable.spark2);
    private int alpha;

    public Spark() {
        // Puts the pivot at the image centre, so rotation turns about the middle.
        pivotX = image.getWidth() / 2;
        pivotY = image.getHeight() / 2;
    }

    /*
     * Creates a pool of (n) sparks.
     */
    public static EntityPool<Spark> createPool(int n) {
        return new EntityPool<Spark>(n) {
            @Override
            public Spark newItem() {
                return new Spark();
            }

            @Override
            public Spark[] newArray(int size) {
                return new Spark[size];
            }
        };
    }


    /**
     * Create 4 sparks at the specified position in 4 different directions.
     *
     *
     * @param pool The pool, as created by createPool.
     */
    public static void burst(EntityPool<Spark> pool, int x, int y) {
        int[] angle = { 45, 135, 225, 315 };
        for (int i = 0; i < 4; i++) {
            Spark s = pool.obtain();
            // A null from obtain skips that direction, so fewer than four sparks may appear.
            if (s != null) {
                s.x = x;
                s.y = y;
                // Each component is about 3.54 pixels per frame. The signs of cosine and sine send
                // the four sparks toward each diagonal.
                s.vx = (float) Math.cos(MathUtils.toRadians(angle[i])) * 5;
                s.vy = (float) Math.sin(MathUtils.toRadians(angle[i])) * 5;
            }
        }
    }


    // Sprite3 implementation

    @Override
    public void reset() {
        alpha = 255;
        angle = 0;
    }

    @Override
    public void onAction() {
        if (alive) {
            x += vx;
            y += vy;
            // Adds 0.5 to the vertical speed every frame, so sparks arc downward.
            vy += 0.5f;
            angle += 5;
            // Starting from 255, 3 is left after 21 updates, and the 22nd update drops it to -9,
            // ending the spark.
            alpha -= 12;
            if (alpha <= 0) {
                alive = false;
            } else if (x > GameEngine.screenWidth) {
                alive = false;
            }
        }
    }

    @Override
    public void onRender() {
        if (visible && alive) {
            GameEngine.drawBitmapRotated(image, (int) x, (int) y, (int)angle, 1, alpha);
        }
    }
}
