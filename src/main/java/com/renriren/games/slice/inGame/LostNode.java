/*
 * Shows the game-over panel: a box that slides in with a caption and a retry button. Each frame of
 * the animation, transition computes the box position, the button placement and a tilt, and
 * onRenderProc draws using those stored values. Tapping the button calls retry(), which sets a
 * flag and hides the panel. onHide then restarts the game only if that flag is set. show and
 * onHide also show and hide banner ads.
 */
package com.renriren.games.slice.inGame;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.TwoStateButton;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Fonts;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.inGame.styles.ShadowedTextRetry;
import com.renriren.games.slice.lerps;
import com.renriren.slice.R;

public class LostNode extends TransitionWidget {

    /**
     * Static, so the caption is built and sized on the first construction and then shared by every
     * later instance.
     */
    static ShadowedTextRetry retryTxt;
    GameScene gameScene;
    Texture bg;
    TwoStateButton retryBtn;
    float bgx, bgy;
    boolean retry;

    public LostNode(GameScene gameScene) {
        super("Lost");
        this.gameScene = gameScene;
        bg = Layers.getBoxGoodJob();
        if (retryTxt == null) {
            retryTxt = new ShadowedTextRetry(R.string.GameOver);
            retryTxt.setTypeface(Fonts.getTypeFace());
            retryTxt.setSize(Fonts.goodJobSize());
        }
        retryBtn = new TwoStateButton() {
            @Override
            protected Texture getBgBtnOff() {
                return Layers.getRetryOff();
            }

            @Override
            protected Texture getBgBtnOn() {
                return Layers.getRetryOn();
            }

            @Override
            public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                // retry() is called before the button sound plays, so the hide animation starts
                // first.
                retry();
                Snds.sndBtn();
            }

        };
        addChild(retryBtn);

    }

    @Override
    public void onHide() {
        SliceApp.hideBannerAds();
        super.onHide();
        // The game restarts only when the hide came through retry(). The flag is cleared
        // afterwards so that a later hide for any other reason does not restart the game.
        if (retry) {
            gameScene.game.retry();
        }
        retry = false;
    }

    @Override
    public void onRenderProc() {
        bg.drawAt((int) bgx, (int) bgy);
        int w = GameEngine.getSurfaceWidth();

        float targetW = retryTxt.getWidth();
        float needW = w * 0.90f;

        // text wider than the screen: draw it scaled down around its center
        if (targetW > needW) {
            GameEngine.getRenderer().pushState();
            // Moves the origin to the screen centre, halfway between the box top and the button
            // top. The text is then drawn around that point. For example, on a 1000-wide surface
            // needW is 900, so a 1200-wide caption is scaled by 0.75.
            GameEngine.getRenderer().translate(w / 2, (retryBtn.getY() + bgy) / 2);
            GameEngine.getRenderer().scale(needW / retryTxt.getWidth(), needW / retryTxt.getWidth());
            retryTxt.drawXY((int) (-retryTxt.getWidth() / 2f), (int) (-retryTxt.getHeight() / 2f));
            GameEngine.getRenderer().popState();
        } else {
            // bgx is added so the text slides with the box. Vertically, the text is centred
            // between the box top and the button top.
            retryTxt.drawXY((int) (bgx + GameEngine.getSurfaceWidth() / 2 - retryTxt.getWidth() / 2f), (int) ((retryBtn.getY() + bgy - retryTxt.getHeight()) / 2));
        }
    }

    public void retry() {
        retry = true;
        hide();
    }

    public void show() {
        SliceApp.showBannerAds();
        super.show();
    }

    @Override
    public void transition(float p) {
        // When lerpAnimGoodJob returns 1, the box sits at x 0. When it returns 0, the box is one
        // full surface width to the left, off screen.
        bgx = (lerps.lerpAnimGoodJob(p) - 1) * GameEngine.getSurfaceWidth();
        bgy = (GameEngine.getSurfaceHeight() - bg.getHeight()) / 2;
        // Keeps the button's bottom edge 5 scaled units above the box's bottom edge, centred on
        // the box.
        retryBtn.setY(bgy + bg.getHeight() - retryBtn.getHeight() - GameEngine.getScaleX(5));
        retryBtn.setX(bgx + GameEngine.getSurfaceWidth() / 2 - retryBtn.getWidth() / 2f);

        // The tilt pivots near the box's upper-right area, at 9/10 of its width and 1/3 of its
        // height. lerpAngular scales a maximum angle of pi/6.
        setPivotX(bgx + bg.getWidth() * 9 / 10);
        setPivotY(bgy + bg.getHeight() / 3);
        setAngle(lerps.lerpAngular(p) * (float) Math.PI / 6);

    }

}
