/*
 * Draws a card game screen each frame: the background, every registered pile, all cards layer by
 * layer, then the win widget and the bottom status texts. On each action step it starts the win
 * celebration once the subclass reports the game ready and it is not finished. The timer and won
 * flag are static, so StockPile and DeckLine record snapshots with the timer of the latest screen.
 * reset, retry, onStop and resumeGame drive the timer and card animations; subclasses supply the
 * background, win widget and reset, win and lose hooks.
 */
package com.renriren.games.cardsLib;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.node.Container;
import com.renriren.games.lib.GameActivity;
import com.renriren.games.lib.textSharing.TextFactory;
import com.renriren.games.lib.textSharing.TextRun;
import com.renriren.games.lib.transition.TransitionScene;
import com.renriren.games.lib.transition.TransitionWidget;

public abstract class GameScreen<GoodJobNode extends TransitionWidget, GameScene extends TransitionScene>
        extends Container {

    /**
     * Style texte des différentes pages de jeu.
     */
    public static TextFactory textFactory = new TextFactory(new CardStyle());
    public static GameSnapshot stats;
    public static boolean gameWon;
    public static Stopwatch timer;
    protected boolean ready = false;
    public GameScene scene;
    public GoodJobNode goodJob;
    /**
     * Baseline for the bottom texts, 10 scaled units above the surface bottom.
     */
    public float textBaseY = GameEngine.getSurfaceHeight()
            - GameEngine.getScaleX(10);
    public float textBaseX;
    public float screenWidth;
    TextRun timeText;
    TextRun countersText;
    TextRun movesText;
    boolean hintVisible;
    boolean lostVisible;
    boolean finished;

    public GameScreen(GameScene scene) {
        this.scene = scene;
        // Each new screen replaces the shared static timer.
        GameScreen.timer = new Stopwatch();
        goodJob = createGoodJob();
        goodJob.hide();
        goodJob.setVisible(false);

        screenWidth = GameEngine.getSurfaceWidth();

        textBaseX = 0;
        gameWon = false;
    }

    public final void undoSnapshot() {
        GameSnapshot.undo();
    }

    public TextRun getTimeText() {
        String status = timer.getFormatted();
        // The TextRun is rebuilt only when the formatted string changes, about once per second
        // while the timer runs.
        if (timeText == null || !timeText.getText().equals(status)) {
            timeText = textFactory.fromStrings(status);
        }
        return timeText;
    }

    protected void updateCountersText() {
        int count1 = GameEngine.getAudioTicker().getFrameCount();
        int count2 = GameEngine.getMusicTicker().getFrameCount();

        countersText = textFactory.fromStrings(""+count1, "-", ""+count2);

        countersText.drawAt(0,
                (int) (GameEngine.getSurfaceHeight() - countersText.getMaxHeight()));
    }

    public void resumeGame() {
        // A finished game keeps its timer paused; card animations resume either way.
        if (!finished) {
            timer.resume();
        }

        for (Card card : Card.cards) {
            if (card.getAnimation() != null) {
                card.getAnimation().resume();
            }
        }

    }

    public void hideHint() {
        hintVisible = false;
    }

    public void hideLost() {
        lostVisible = false;
    }

    public abstract GoodJobNode createGoodJob();

    public TextRun getMovesText() {
        String status = "" + GameSnapshot.getGameCounter();
        if (movesText == null || !movesText.getText().equals(status)) {
            movesText = textFactory.fromStrings(status);
        }
        return movesText;
    }

    public void showHint() {
        hintVisible = true;
    }

    public void setHintVisible(boolean hintVisible) {
        this.hintVisible = hintVisible;
    }

    protected void drawWin(int divX, int num) {
        TextRun text = getMovesText();
        // Centers the move count at num/divX of the screen width. Example: divX 3, num 2, width
        // 900 and a text 60 wide give x = 600 - 30 = 570.
        text.drawAt((int) (textBaseX + screenWidth * num / divX
                        - movesText.getTotalWidth() / 2.0f),
                (int) (textBaseY - text.getMaxHeight()));
    }

    @Override
    public void onActionProc() {
        goodJob.onAction();
        // celebrate sets finished, so the win sequence starts once per game.
        if (isGameReady() && !finished) {
            celebrate();
        }
    }

    @Override
    public void onRender() {
        try {

            // Sets the shared frame time before anything reads it in this frame.
            GameClock.now = SystemClock.elapsedRealtime();
            onRenderProc();
            for (CardPile<?> pile : CardPile.allPiles) {
                pile.onRenderProc();
            }
            // Draws cards in ascending layer order across all piles, each pass taking the smallest
            // layer above the last one drawn. Example: layers 2, 5, 5, 9 give passes 2, 5 (both
            // cards) and 9, then -1 ends the loop. Layers below 0 are never drawn.
            int ileft = -1;
            int iright = Integer.MAX_VALUE;
            while (true) {
                iright = Integer.MAX_VALUE;
                int order = CardPile.findNearestOrder(CardPile.allPiles, ileft, iright);
                if (order == -1) {
                    break;
                } else {
                    for (CardPile<?> pile : CardPile.allPiles) {
                        pile.renderCardsOf(order);
                    }
                    ileft = order;
                }

            }

            goodJob.onRender();

            // With the win widget inactive, lostVisible shows the time and hintVisible shows the
            // move count; with both set they sit at one and two thirds of the width, otherwise
            // centered.
            if (!goodJob.isEnabled()) {
                if (lostVisible && !hintVisible) {

                    drawLost(2, 1);
                }
                if (!lostVisible && hintVisible) {
                    drawWin(2, 1);
                }
                if (lostVisible && hintVisible) {
                    drawLost(3, 1);
                    drawWin(3, 2);
                }
            }

            updateCountersText();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRenderProc() {
        getBg().drawQuad();
    }

    public abstract Texture getBg();

    public abstract void onReset2();

    public void showLost() {
        lostVisible = true;
    }

    public abstract void onWin();

    public void setLostVisible(boolean lostEnabled) {
        lostVisible = lostEnabled;

    }

    protected void drawLost(int divX, int num) {
        TextRun text = getTimeText();
        text.drawAt((int) (textBaseX + screenWidth * num / divX
                        - timeText.getTotalWidth() / 2.0f),
                (int) (textBaseY - text.getMaxHeight()));
    }

    public abstract void onRetry();

    public abstract void onLose();

    /**
     * Vrai si le jeu a été préparé par la méthode onReset et affichable
     */
    protected abstract boolean isGameReady();

    public void reset() {
        if (GameEngine.getTracker() != null) {
            GameEngine.getTracker().trackScreen("NewGame/");
        }
        // ready stays false while the timer restarts and onReset2 rebuilds the game; finished is
        // cleared so a later win can celebrate again.
        ready = false;
        timer.start();
        if (goodJob != null) {
            goodJob.hide();
        }
        onReset2();
        finished = false;
        ready = true;
        gameWon = false;
    }

    public void retry() {
        gameWon = false;
        if (GameEngine.getTracker() != null) {
            GameEngine.getTracker().trackScreen("Retry/");
        }
        ready = false;
        GameSnapshot.resumeSaved();
        if (goodJob != null) {
            goodJob.hide();
        }
        ready = true;
    }

    public void onStop() {
        timer.pause();
        for (Card card : Card.cards) {
            if (card.getAnimation() != null) {
                card.getAnimation().pause();
            }
        }

    }

    public void celebrate() {
        timer.pause();
        gameWon = true;
        if (GameEngine.getTracker() != null) {
            GameEngine.getTracker().trackScreen("Won/");
        }
        onWin();
        goodJob.showIn(2000);
        GameActivity.wonAGame();
        GameSnapshot.clearSave();
        finished = true;

        // Each pile gets a random speed of 1.0 to 1.2 with a random sign. Each card's bounce
        // starts 80 after the one before, counting on across piles from 500: 500, 580, 660 and so
        // on.
        long offset = 500;

        for (CardPile<?> cardPile : CardPile.allPiles) {
            float vel = 1f + (float) Math.random() * 0.2f;
            vel *= (Math.random() > 0.5) ? -1 : 1;

            for (Card c : cardPile) {
                c.setAnimation(new BounceMotion(offset, vel, c));
                offset += 80;
            }
        }
    }

    public final void next() {
        GameSnapshot.redo();
    }

}
