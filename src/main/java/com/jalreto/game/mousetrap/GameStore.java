/*
 * Draws the menu backdrop each frame: background bitmap 13, a coin icon, and the count from
 * MouseApp.world.offset right-aligned near the right edge. shiftY moves the icon and the number
 * together. The transition methods set it from progress, and show puts it back to zero.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;

/**
 * The menus' backdrop: the background picture and the player's coin count in the top corner. The
 * count slides in and out with the menu buttons.
 */
public final class GameStore {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shiftY;

    public GameStore() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(22);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setShadowLayer(2, 1, 1, Color.BLACK);
    }

    public void show() {
        shiftY = 0;
    }

    public void reset() {
        show();
    }

    public void setTransitionIn(float progress) {
        // slideIn eases from -40 to 0. At progress 0.5, u is 0.5 and the eased t is 0.75, giving
        // -10, so the count drops in fast and then slows.
        shiftY = MathUtils.slideIn(-40, 0, progress);
    }

    public void setTransitionOut(float progress) {
        shiftY = MathUtils.slideOut(0, -40, progress);
    }

    public void animateIn(float progress) {
        setTransitionIn(progress);
    }

    public void animateOut(float progress) {
        setTransitionOut(progress);
    }

    public void onRender() {
        GameEngine.drawBackground(GameEngine.loadBitmap(13));
        GameEngine.drawBitmap(GameEngine.loadBitmap(Coin.frameIds[0]), GameEngine.screenWidth - 36, 8 + shiftY);
        GameEngine.drawText(String.valueOf(MouseApp.world.offset), GameEngine.screenWidth - 42, 30 + shiftY, textPaint);
    }
}
