/*
 * Shows the end-of-pack overlay that slides in over the game. It has a rate button, a share button
 * and a next button, fireworks launched at intervals, and a title drawn across the top. The title
 * text and the rate button are static and are built only by the first instance; later instances
 * reuse them. The static rateScene is repointed by every constructor, so the rate button always
 * calls back into the most recently constructed GameScene. transition drives both the slide and
 * the background zoom, and hiding the overlay re-enables the game node.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.ui.BaseWidget;
import com.renriren.games.lib.ClippedRingBackground;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.TransformNode;
import com.renriren.games.lib.TwoStateButton;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.CutActivity;
import com.renriren.games.slice.Fonts;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.games.slice.artifice.FeuArtifice;
import com.renriren.games.slice.inGame.styles.ShadowedTextGoodJob;
import com.renriren.slice.R;

import java.util.Random;

public class EndPack extends TransitionWidget {
    static TxtBtn rateS;
    private static GameScene rateScene;

    ClippedRingBackground bg;
    Random random = new Random();

    GameScene gameScene;
    TwoStateButton share;
    TwoStateButton next;
    public EndPack(GameScene gameScene) {
        super("EndPack");
        this.gameScene = gameScene;
        // This has to be static because the anonymous rate button is created once and reaches its
        // scene only through this field.
        rateScene = gameScene;
        bg = new ClippedRingBackground(Layers.getEndPack(), 1f, 2f);
        // EndPack here is the static ShadowedTextGoodJob field, not the class. The cast below
        // requires the style's second part to be a CompositeTextStyle whose second part is a
        // GradientTextStyle; anything else throws ClassCastException.
        if (EndPack == null) {
            EndPack = new ShadowedTextGoodJob(R.string.endPack);
            EndPack.setTypeface(Fonts.getTypeFace());
            EndPack.setSize(Fonts.endPackSize());
            GradientTextStyle style = (GradientTextStyle) ((CompositeTextStyle) EndPack.style.t2).t2;
            style.setColors(0xFF00AA44, 0xFF44FF77);
        }

        if (rateS == null) {
            rateS = new TxtBtn(GameEngine.getString(R.string.rate)) {
                @Override
                public Texture getBgBtnOn() {
                    return Layers.getBtnPlayOn();
                }

                @Override
                public Texture getBgBtnOff() {
                    return Layers.getBtnPlayOff();
                }

                @Override
                public void onTouchUp(int x, int y) {
                    super.onTouchUp(x, y);
                    // The market launch is handed to GameScene.call with id 0, and
                    // GameScene.onCall ignores the id and simply runs the Runnable.
                    rateScene.call(0, new Runnable() {
                        @Override
                        public void run() {
                            ((CutActivity) GameEngine.getActivity()).openMarket("EndPack");
                            Snds.sndBtn();
                        }
                    });
                }
            };
            rateS.setBtnPlay();
        }
        addChild(rateS);

        addChild(share = new TwoStateButton() {

            @Override
            protected Texture getBgBtnOff() {
                return Layers.getShareOff();
            }

            @Override
            protected Texture getBgBtnOn() {
                return Layers.getShareOn();
            }

            @Override
            public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                ((CutActivity) GameEngine.getActivity()).share("EndPack");
                Snds.sndBtn();
            }
        });
        addChild(next = new TwoStateButton() {
            @Override
            protected Texture getBgBtnOff() {
                return Layers.getNextOff();
            }

            @Override
            protected Texture getBgBtnOn() {
                return Layers.getNextOn();
            }

            @Override
            public void onTouchUp(int x, int y) {
                super.onTouchUp(x, y);
                // Hiding the overlay leads to onHide, which re-enables the game node before or
                // alongside the retry.
                EndPack.this.gameScene.hideEndPack();
                Snds.sndBtn();
                EndPack.this.gameScene.game.retry();
            }
        });
        // Share and next are aligned along the bottom edge. The rate button then sits a further
        // button height above them: with a surface height of 800, h 100 and a rate height of 80,
        // its y is 800-200-80 = 520.
        float h = Math.max(share.getHeight(), next.getHeight());
        TransformNode.align(GameEngine.getSurfaceHeight() - h, new BaseWidget[]{share, next});
        rateS.setY(GameEngine.getSurfaceHeight() - h * 2 - rateS.getHeight());

        rateS.setX((GameEngine.getSurfaceWidth()-rateS.getWidth())/2);
    }

    long lastArtificeTime;
    /**
     * Minimum gap in milliseconds between two fireworks.
     */
    long time = 1750;
    public void artifice(){
        // Each firework starts at a random x on the bottom edge and aims at a random x on the top
        // edge, with its speed vector scaled to length 10.
        float x0 = random.nextFloat()*GameEngine.getSurfaceWidth();
        float x1 = random.nextFloat()*GameEngine.getSurfaceWidth();
        double angle = Geometry2D.angleBetween(x0, GameEngine.getSurfaceHeight(), x1, 0);
        float speedX = (float)(Math.cos(angle)*10);
        float speedY = (float)(Math.sin(angle)*10);
        addChild(new FeuArtifice(0, x0, GameEngine.getSurfaceHeight(), speedX, speedY, 0.3f));
    }
    @Override
    public void onActionProc() {
        // lastArtificeTime starts at 0, so the first check compares against the full elapsed time
        // since boot.
        if(SystemClock.elapsedRealtime()-lastArtificeTime>time){
            lastArtificeTime = SystemClock.elapsedRealtime();
            artifice();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        gameScene.game.setEnabled(true);
    }

    @Override
    public void onRender() {
        // The ring background is drawn before the children, and only while the overlay is visible.
        if(isVisible()) bg.onRender();
        super.onRender();

    }

    static ShadowedTextGoodJob EndPack;
    @Override
    public void onRenderProc() {
        int w = GameEngine.getSurfaceWidth();
        int y = GameEngine.getScaleX(10);
        // Shrink the title horizontally when it is wider than 90% of the screen
        if(EndPack.getWidth() > w*0.9f){
            GameEngine.getRenderer().pushState();
            GameEngine.getRenderer().translate(w / 2, y);
            GameEngine.getRenderer().scale(w * 0.9f / EndPack.getWidth(), w / EndPack.getWidth());
            EndPack.drawXY((int) (-EndPack.getWidth() / 2f), 0);
            GameEngine.getRenderer().popState();
        } else {
            EndPack.drawXY((int) ((w - EndPack.getWidth()) / 2f), y);
        }
    }

    @Override
    public void transition(float value) {
        float w = GameEngine.getSurfaceWidth();
        // As value goes from 0 to 1, the overlay slides from x=-w to x=0 while the background zoom
        // goes from 1 to 0.
        bg.zoom = 1-value;
        this.setX(w *(value - 1));
    }
}
