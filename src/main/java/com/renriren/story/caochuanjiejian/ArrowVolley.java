package com.renriren.story.caochuanjiejian;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The arrows in flight from Cao Cao's camp to the straw men on one side of the boat. Each arrow
 * eases from its start to its spot on the straw row; on landing it is counted on that side.
 */
final class ArrowVolley {
    static final class Arrow {
        /** Spot on the straw row. */
        final float x, y;
        /** Start x; the start y is kept in alpha, as the view reads it. */
        final float drawX, alpha;
        final float lifetime;
        final int side;
        float age;

        Arrow(float x, float y, float drawX, float startY, float lifetime, float delay, int side) {
            this.x = x;
            this.y = y;
            this.drawX = drawX;
            this.alpha = startY;
            this.lifetime = lifetime;
            this.side = side;
            this.age = -delay;
        }
    }

    private final List<Arrow> arrows = new ArrayList<>();

    Iterable<Arrow> getArrows() {
        List<Arrow> flying = new ArrayList<>();
        for (Arrow arrow : arrows) if (arrow.age >= 0f) flying.add(arrow);
        return flying;
    }

    boolean hasPending() {
        return !arrows.isEmpty();
    }

    /**
     * Shoots `count` arrows at side `side` (0 near, 1 far) of the boat at (boatX, boatY), numbered
     * from `first` on so that each lands on its own spot; they leave one after another.
     */
    void launch(int side, int first, int count, float boatX, float boatY) {
        for (int i = 0; i < count; i++) {
            int index = first + i;
            float x = boatX + LayoutMath.arrowPosition(index);
            float y = boatY + LayoutMath.lanePosition(side, index);
            arrows.add(new Arrow(x, y, x + 300f, y - 230f, 0.7f + (index % 3) * 0.08f, i * 0.06f, side));
        }
    }

    /** Advances the flights; returns how many arrows landed in this step, per side. */
    int[] advance(float dt) {
        int[] landed = new int[2];
        for (Iterator<Arrow> it = arrows.iterator(); it.hasNext(); ) {
            Arrow arrow = it.next();
            arrow.age += dt;
            if (arrow.age >= arrow.lifetime) {
                landed[arrow.side == 0 ? 0 : 1]++;
                it.remove();
            }
        }
        return landed;
    }

    void clear() {
        arrows.clear();
    }
}
