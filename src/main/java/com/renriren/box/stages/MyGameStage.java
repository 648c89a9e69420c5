/*
 * Base stage whose action and render hooks do nothing and whose footer sits at y 0. Subclasses
 * override these as needed.
 */
package com.renriren.box.stages;

import com.renriren.engine.AbstractState;

public abstract class MyGameStage extends AbstractState {

    public int getFooterY() {
        return 0;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
    }
}
