/*
 * Pause overlay with a centred box, a title and two buttons, resume and quit. transition computes
 * a horizontal offset, dec. Render applies it to the box and title, and transition applies it to
 * both buttons' X, so everything slides in together. Resume asks the scene to resume. Quit asks
 * the scene to quit and then runs this node's onHide directly.
 */
package com.renriren.games.slice.inGame;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.Texture;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.games.slice.inGame.styles.TitleText;
import com.renriren.slice.R;

public class PauseNode extends TransitionWidget {

    int width, height;
    Texture box;
    TxtBtn quit;
    GameScene gameScene;
    TxtBtn resume;

    public PauseNode( GameScene gs) {
        super("Pause");

        this.gameScene = gs;
        width = GameEngine.getSurfaceWidth();
        height = GameEngine.getSurfaceHeight();
        box = Layers.getBoxBg();
        // Static, so the title text and its painter are created once and shared by every instance.
        if (pauseTxt == null) {
            pauseTxt = TextBase.createFromResource(R.string.pause);
            pauseTxt.setPainter(new TitleText());
        }

        boxX = (width - box.getWidth()) / 2;
        boxY = (height - box.getHeight()) / 2;
        ypauseTxt = boxY * 2;

        quit = new TxtBtn(GameEngine.getString(R.string.res_quit)) {
            @Override
            protected Texture getBgBtnOff() {
                return Layers.getBtnOff2();
            }

            @Override
            protected Texture getBgBtnOn() {
                return Layers.getBtnOn2();
            }

            @Override
            public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                gameScene.quit();
                PauseNode.this.onHide();
                Snds.sndBtn();
            }
        };
        // Both buttons are positioned from quit's height: quit sits 1.1 heights above the box
        // bottom and resume 2.1 heights above it. Resume is created after quit and reuses that
        // measurement.
        quit.setY(boxY + box.getHeight() - .5f * quit.getHeight() * 2.2f);

        addChild(quit);

        resume = new TxtBtn(GameEngine.getString(R.string.resume)) {
            @Override
            protected Texture getBgBtnOff() {
                return Layers.getBtnOff2();
            }

            @Override
            protected Texture getBgBtnOn() {
                return Layers.getBtnOn2();
            }

            @Override
            public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                gameScene.resume();
                Snds.sndBtn();
            }
        };
        resume.setY(boxY + box.getHeight() - .5f * quit.getHeight() * 4.2f);
        addChild(resume);
        resume.setBgScaleX(.5f);
        resume.setBgScaleY(.5f);
        quit.setBgScaleX(.5f);
        quit.setBgScaleY(.5f);
    }

    public void onActionProc() {
        super.onActionProc();
    }

    public void onHide() {
        super.onHide();
    }

    float ypauseTxt, boxY, boxX;
    static TextBase pauseTxt;

    public void onRenderProc() {
        box.drawAt((int) (boxX + dec),(int) boxY);
        pauseTxt.drawAt((int) ((width - pauseTxt.getWidth()) / 2f + dec), 50);
    }

    public void onShow() {
        super.onShow();
    }

    public void show() {
        super.show();
    }

    public void transition(float ratio) {
        // Quadratic ease: ratio 0 puts everything one width to the left, off screen, and ratio 1
        // gives offset 0. For example, at ratio 0.5 the offset is −0.75·width.
        dec = -width * (1 - ratio * ratio);
        resume.setX((width - resume.getWidth()) / 2f + dec);
        quit.setX((width - quit.getWidth()) / 2f + dec);
    }
    float dec;
}
