/*
 * Base for brush styles: subclasses report count, size, visibility, fill and closure and set up a
 * brush through apply. nextColor steps a static counter that every instance shares: with cycle 5,
 * indexes 0 and 10 give white, 5 and 15 give black, and all others give a random opaque color.
 */
package com.galnovex.studio.brush.style;

import android.graphics.Color;

import java.util.Random;

public abstract class Brush {
    public float alpha = 1f;
    public static int cycle = 5;
    public static int colorIndex;
    protected Random random = new Random();
    protected int mode = 0;

    public abstract void apply(com.galnovex.studio.brush.Brush brush);

    public abstract int getCount();

    public abstract int getSize();

    public abstract boolean isVisible();

    public abstract boolean isFilled();

    public abstract boolean isClosed();

    public int getAlpha() {
        return 255;
    }

    public int nextColor() {
        int cur = 0;
        if (colorIndex % (cycle * 2) == 0)
            cur = Color.WHITE;
        else if (colorIndex % cycle == 0)
            cur = Color.BLACK;
        else
            cur = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));

        colorIndex++;
        return cur;
    }

}
