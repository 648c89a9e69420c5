/*
 * Abstract contract for a game mode. It covers how a level's geometry is produced (main polygon,
 * balls, obstacles, metal indices), how fast and at what angle each wheel turns, and how cut time
 * and survive time map to star counts. It also has lifecycle hooks: load, next, retry, won and
 * lost, plus the won screen, the lost panel and per-frame rendering. Most methods take the
 * GameNode they act on.
 */
package com.renriren.games.slice.inGame;

import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.PolygonTools;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.lib.transition.TransitionWidget;

public abstract class Mode {
    public abstract String chronoTime(GameNode gameNode);

    public abstract void ballTouch(GameNode gameNode);

    public abstract float getAngular(int pack, int wheel);

    public abstract Triangle[] getBalls(PolygonTools.ViewTransform viewTransform);

    public abstract boolean getIsBigBall(int i);

    public abstract int[] getMetal();

    public abstract int getNStarsCut(int pack, long cutTime);

    public abstract int getNStarsTime(int pack, long surviveTime);

    public abstract Polygon[] getObs(PolygonTools.ViewTransform viewTransform);

    public abstract Polygon getPrincipal(PolygonTools.ViewTransform viewTransform, int minV, int surfaceHeight, int maxScale, int surfaceWidth);

    public abstract float getSpeed(int i);

    public abstract void load(GameNode gameNode);

    public abstract void next(GameNode gameNode);

    public abstract void load_won_screen(GameNode gameNode);

    public abstract boolean lost(GameNode gameNode);

    public abstract void retry(GameNode gameNode);

    public abstract void won(GameScene gameScene, long newLvlTime, int nStarsCO);

    public abstract TransitionWidget lostNode(GameNode gameNode);

    public abstract float wonPercentSizeNeed();

    public abstract void onRender(GameNode gameNode);

}
