/*
 * Tracks how far a short fade has run. The constructor stores a position, a start time pushed up
 * to 200 ms into the future, and a start height based on the level's cell scale. Each onAction
 * turns the elapsed time into a progress value from 0 to 1 and sets finished once the duration has
 * passed. Rendering draws nothing.
 */
package com.renriren.box.objets;

import android.graphics.Paint;
import android.os.SystemClock;

import com.renriren.box.GameState;
import com.renriren.box.stages.levelStage;
import com.renriren.engine.GameObject;

public class FadeEffect extends GameObject {

    public static final float DURATION_MS = 500;

    long startTime;
    Paint paint;
    int posX,posY;
    int activeIndex;
    float progress;
    float startY;
    boolean finished=false;
    public FadeEffect(int posX,int posY) {

        this.posX = posX;
        this.posY = posY;


        // random start delay of up to 200 ms
        int delay = (int) (GameState.random.nextFloat() * 200.0F);
        startTime = (long) SystemClock.elapsedRealtime() + delay;
        progress = 0;
        activeIndex = -1;
        paint = new Paint();
        paint.setAntiAlias(true);
        // startY is cellScale minus a random 0 to 39 divided by 75, so it ends up as much as about
        // 0.52 below cellScale.
        startY =   (float) (levelStage.cellScale -GameState.random.nextInt(40)/75f);
    }

    @Override
    public void onAction() {
        long t = SystemClock.elapsedRealtime();

        // In game mode 2 the duration is 350 ms instead of 500. For example, 175 ms after
        // startTime, progress is 0.5 in that mode and 0.35 otherwise.
        float duration =  GameState.gameMode==2?
                DURATION_MS * 0.7f:DURATION_MS;
        progress = (t - startTime) / duration;
        // A negative progress means the random start delay has not elapsed yet.
        if (progress < 0) {
            progress = 0;
            activeIndex = -1;
        } else if (progress > 1) {
            // Once finished is set to true, nothing here sets it back.
            progress = 1;
            finished=true;


        }
    }

    @Override
    public void onRender() {


    }

}
