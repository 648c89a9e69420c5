/*
 * A particle that moves by a fixed velocity each action step and shrinks by 5% per step. Once its
 * scale falls below 0.1 it disables and hides itself, which takes 45 steps from scale 1. reset
 * reuses an existing instance and restores position, scale and visibility. The sprite is drawn
 * centred on the widget origin.
 */
package com.renriren.games.slice.inGame;

import com.cysano.Texture;
import com.cysano.ui.BaseWidget;
import com.renriren.games.slice.Layers;

public class Particule extends BaseWidget {

    float dx, dy;
    Texture sprite;

    public Particule() {
        super();
        sprite = Layers.getParticule();
    }

    public void onActionProc() {
        setX(x + dx);
        setY(y + dy);
        setScaleX(scaleX * .95f);
        setScaleY(scaleY * .95f);
        if (scaleX < .1f) {
            setEnabled(false);
            setVisible(false);
        }
    }

    public void onRenderProc() {
        sprite.drawAt(-sprite.getWidth() / 2, -sprite.getHeight() / 2);
    }

    public void reset(float x, float y, float dx, float dy) {
        setPivotX(0);
        setPivotY(0);
        setX(x);
        setY(y);
        setScaleX(1f);
        setScaleY(1f);
        setEnabled(true);
        setVisible(true);
        this.dx = dx;
        this.dy = dy;
    }
}
