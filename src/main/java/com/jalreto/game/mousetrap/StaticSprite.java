/*
 * A piece that blocks movement and draws its assigned image with the top-left corner at its
 * position.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;

public final class StaticSprite extends MovablePiece {
    public Bitmap image;

    @Override
    public boolean blocksMovement() {
        return true;
    }

    @Override
    public void onRender() {
        GameEngine.drawBitmap(image, (int)x, (int)y);
    }
}
