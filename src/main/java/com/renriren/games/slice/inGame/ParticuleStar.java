/*
 * A star particle for bursts. reset gives it scale 0.5, a random horizontal speed in [-4, 4) and a
 * random upward speed of up to 5. Each step it moves, shrinks by 2% and then speeds downward by
 * 0.2. It disables and hides itself once its scale drops below 0.05, which takes 23 steps from
 * 0.5.
 */
package com.renriren.games.slice.inGame;

import com.cysano.Texture;
import com.cysano.ui.BaseWidget;
import com.renriren.games.slice.Layers;

public class ParticuleStar extends BaseWidget {

    Texture sprite;
    float dx, dy, gravity;

    public ParticuleStar() {
        super();

        sprite = Layers.getStarOn();
    }

    public void onActionProc() {
        setX(x + dx);
        setY(y + dy);
        setScaleX(scaleX * .98f);
        setScaleY(scaleY * .98f);
        if (scaleX < .05f) {
            setEnabled(false);
            setVisible(false);
        }
        // Gravity is added after the move, so the first step uses the initial dy from reset
        // unchanged.
        dy += gravity;
    }

    public void onRenderProc() {
        sprite.drawAt(-sprite.getWidth() / 2, -sprite.getHeight() / 2);
    }

    public void reset(float x, float y) {
        setPivotX(0);
        setPivotY(0);
        setX(x);
        setY(y);
        setScaleX(.5f);
        setScaleY(.5f);
        dx = (float) (Math.random() - .5) * 8;
        dy = -(float) Math.random() * 5;
        gravity = .2f;
        setEnabled(true);
        setVisible(true);
    }

}
