/*
 * Hosts the GameNode and its overlays: pause, end-of-game and end-of-pack are created here, while
 * the won and lost widgets are handed in later. Each tick, onActionProc pauses the chrono while
 * any overlay is visible and resumes it only when the game is neither won, lost nor in a tutorial.
 * The same tick re-enables the game node once no overlay is visible, which undoes the
 * setEnabled(false) calls made when overlays open. goBack routes the back action to whichever
 * overlay is open, and quit returns to the home scene. Ad scheduling is requested on pause reset,
 * end of game, end of pack and back.
 */
package com.renriren.games.slice.inGame;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.transition.TransitionScene;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.uiNode.HomeScene;

import fennelor.kidspaint.business.common.ad.AdScheduler;

import scene.TouchListener;

public class GameScene extends TransitionScene implements TouchListener {
    public GameNode game;
    HomeScene home;
    PauseNode pause;
    TransitionWidget won, lost;
    EndGame endGame;
    EndPack endPack;
    public Chrono chrono;

    public GameScene(HomeScene homeScene) {
        setHome(homeScene);
        chrono = new Chrono();
        addChild(game = new GameNode(chrono, this));
        pause = new PauseNode(this);
        // Overlays are hidden immediately after construction so they start out hidden without
        // playing a transition.
        pause.hideNow();
        super.addChild(pause);
        endGame = new EndGame(this);
        endGame.hideNow();
        super.addChild(endGame);
        endPack = new EndPack(this);
        endPack.hideNow();
        super.addChild(endPack);
    }

    @Override
    public void onRender() {
        getBg().drawQuad();
        super.onRender();
    }

    private void resetPause() {
        // Replaces the pause node with a fresh hidden one; won and lost call this first.
        removeChild(pause);
        pause = new PauseNode(this);
        pause.hideNow();
        super.addChild(pause);
        AdScheduler.scheduleShow(GameEngine.getActivity(), false);
    }

    public void endGame(){
        endGame.show();
        game.setEnabled(false);
        AdScheduler.scheduleShow(GameEngine.getActivity(), false);
    }

    public void endPack(){
        endPack.show();
        game.setEnabled(false);
        AdScheduler.scheduleShow(GameEngine.getActivity(), false);
    }

    protected Texture getBg(){
        return Layers.getBg(0);
    }

    @Override
    public void goBack() {
        AdScheduler.scheduleShow(GameEngine.getActivity(), false);
        // The back action is ignored while the scene or any overlay is mid-transition; the pause
        // overlay's transition only counts while it is visible. The ad request above still happens
        // either way.
        if(!inTransition() && (won == null || !won.inTransition())  && (!pause.isVisible() || !pause.inTransition()) && !endPack.inTransition() && !endGame.inTransition()&& (lost == null || !lost.inTransition())) {
            // Order of precedence: won, end of pack, end of game, pause, lost, and otherwise open
            // the pause overlay.
            if(won != null && won.isEnabled()){
                won.hide();

                SliceApp.hideAds();
                quit();
                return;
            }
            if(endPack.isEnabled()) {
                endPack.hide();
                quit();
                return;
            }
            if(endGame.isEnabled()) {
                endGame.hide();
                quit();
                return;
            }
            if(pause.isVisible()) {
                pause.hide();
            } else if(lost != null && lost.isVisible()){
                lost.hide();
                SliceApp.hideAds();
                quit();
            } else {
                pause.show();
                // onActionProc re-enables the game once the pause overlay is no longer visible.
                game.setEnabled(false);
            }
        }
    }

    public void hideEndGame() {
        endGame.hide();
    }

    public void hideEndPack() {
        endPack.hide();
    }

    public void lost(TransitionWidget l) {
        resetPause();
        // The widget is removed before being re-added below, so passing the same widget again does
        // not add it twice.
        if (l != null)
            removeChild(l);
        lost = l;
        if (!lost.inTransition() && !lost.isEnabled()) {
            game.setEnabled(false);
            chrono.pause();
            lost.show();
            addChild(lost);
        }
    }


    @Override
    public void onActionProc(){
        super.onActionProc();
        boolean stop = pause.isVisible() || (won != null && won.isVisible()) || endPack.isVisible() || endGame.isVisible() || (lost!= null && lost.isVisible());
        if(chrono.active() && stop)
            chrono.pause();
        // The chrono resumes only when no overlay is shown, the game is neither won nor lost, and
        // no tutorial is active.
        if(!chrono.active() && !game.won && game.lost == 0 && !stop && game.tuto == null)
            chrono.continue_();

        if(!stop && !game.isEnabled())
            game.setEnabled(true);
    }

    @Override
    public void onCall(int id, Object args) {
        // The id is ignored; EndPack's rate button depends on the Runnable being run here.
        if(args instanceof Runnable)((Runnable)args).run();
    }

    public void quit() {
        // The home scene is re-enabled and shown, and this scene is disabled and hidden, before
        // the engine switches to home.
        home.setEnabled(true);
        home.setVisible(true);
        setEnabled(false);
        setVisible(false);
        GameEngine.setScene(home);
    }

    public void resume() {
        if(!pause.inTransition() && pause.isVisible())
            pause.hide();
    }

    @Override
    public boolean onProcessTouchDown(int x, int y) {
        return false;
    }

    public void setHome(HomeScene homeScene) {
        this.home = homeScene;
    }

    public void showInGame() {
        pause.hideNow();
        // won has no hideNow call here, so it is disabled and hidden directly, while the other
        // overlays are hidden without a transition.
        if(won != null) {
            won.setEnabled(false);
            won.setVisible(false);
        }
        endPack.hideNow();
        endGame.hideNow();
        if(lost != null) {
            lost.hideNow();
        }
        game.setEnabled(true);
        game.setVisible(true);
    }

    public void won(TransitionWidget won) {
        resetPause();
        if(this.won != null)
            removeChild(this.won);
        this.won = won;
        if (!this.won.inTransition() && !this.won.isEnabled()) {
            game.setEnabled(false);
            this.won.show();
            addChild(this.won);
        }
    }

    @Override
    public void transition(float value) {

    }

    @Override
    public boolean onProcessTouchMove(int x, int y) {
        return false;
    }

    @Override
    public boolean onProcessTouchUp(int x, int y) {
        return false;
    }
}
