package com.renriren.games.slice.inGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.node.Container;
import com.cysano.node.Node;
import com.cysano.node.Scene;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.slice.CutActivity;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.ball.Ball;
import com.renriren.games.slice.ball.Collision;
import com.renriren.games.slice.uiNode.HomeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Slice (切切切): the game starts as LoadingActivity starts it, a level is opened and a swipe cuts its board. */
@RunWith(RobolectricTestRunner.class)
public class SliceGameTest {

    /** One engine frame as its loop runs it: the clock moves 50 ms, the current scene acts and renders. */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            Scene scene = GameEngine.getCurrentScene();
            if (scene != null && scene.isInitialized() && scene.isReady()) {
                scene.onAction();
                scene.onRender();
            }
        }
    }

    @Test
    public void swipeAcrossTheBoardCutsIt() {
        SliceApp.getInstance().onCreate(RuntimeEnvironment.getApplication());
        CutActivity activity = Robolectric.buildActivity(CutActivity.class).setup().get();
        assertEquals(activity, GameEngine.getActivity());

        // The engine's first scene, as its loop sets it once the surface exists.
        GameEngine.setScene(GameEngine.getParameters().createScene());
        HomeScene home = (HomeScene) GameEngine.getCurrentScene();
        tick(20);
        home.load();
        home.gotoInGame(0, 0);                     // challenge, pack 1, level 1
        tick(40);
        assertTrue(GameEngine.getCurrentScene() instanceof GameScene);
        GameNode game = ((GameScene) GameEngine.getCurrentScene()).game;
        assertNotNull(game.principaux);
        assertEquals(0, game.nCut);

        // A swipe across the top of the board, away from the balls in its middle.
        float top = game.principaux[0].p.minY();
        float y = top + (game.principaux[0].p.maxY() - top) * 0.15f;
        int x0 = (int) game.principaux[0].p.minX() - 20, x1 = (int) game.principaux[0].p.maxX() + 20;
        game.cut.onProcessTouchDown(x0, (int) y);
        for (int x = x0; x <= x1; x += 20) {
            game.cut.onProcessTouchMove(x, (int) y);
            tick(1);
        }
        game.cut.onProcessTouchUp(x1, (int) y);
        tick(5);
        assertEquals(1, game.nCut);
        boolean pieceFalls = false;
        for (int i = 0; i < game.polycuted.getSize(); i++) pieceFalls |= game.polycuted.get(i).isEnabled();
        assertTrue(pieceFalls);                    // the freed top piece drops away
    }

    @Test
    public void aStraightDownSwipeAcrossACShapedBoardCutsOffBothArms() {
        // A "C" open to the right; the swipe at x 60 crosses the top arm, the gap and the bottom arm.
        Polygon c = new Polygon(new float[]{100, 30, 30, 100, 100, 0, 0, 100},
                new float[]{30, 30, 70, 70, 100, 100, 0, 0});
        assertEquals(3, c.clipAgainst(60, -10, 60, 110).length);
    }

    @Test
    public void aBlendOverEvenlySpacedPointsRunsStraightFromTheFirstToTheLast() {
        // Points 0, 1, 2, 3 lie on a line: halfway through, the blend is halfway, 1.5.
        assertEquals(1.5f, Geometry2D.blendQuadraticBezier(0, 1, 2, 3, 0.5f), 1e-6f);
    }

    @Test
    public void aNodeThatLeavesItsContainerWhileActingLetsTheOthersAct() {
        final Container board = new Container();
        final int[] acted = new int[1];
        board.addChild(new Node() {
            @Override
            public void onActionProc() {
                board.removeChild(this);
            }
        });
        board.addChild(new Node() {
            @Override
            public void onActionProc() {
                acted[0]++;
            }
        });
        board.onAction();
        assertEquals(1, acted[0]);
        assertEquals(1, board.childCount());
    }

    @Test
    public void aNewBallIsScaledToItsRadiusByItsReset() throws Exception {
        SliceApp.getInstance().onCreate(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(CutActivity.class).setup();
        Ball ball = new Ball(new Collision());
        ball.reset(null, 10, null);
        Field zoom = Ball.class.getDeclaredField("zoom");
        zoom.setAccessible(true);
        assertTrue(ball.heightBall2 > 0);
        assertEquals(10f / ball.heightBall2 / Layers.ballMargin, zoom.getFloat(ball), 1e-4f);
    }

    @Test
    public void aTextWithoutTextYetMeasuresEmpty() {
        SliceApp.getInstance().onCreate(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(CutActivity.class).setup();
        TextBase label = TextBase.create();
        assertEquals(0f, label.getWidth(), 0f);
        assertEquals(0f, label.getHeight(), 0f);
    }
}
