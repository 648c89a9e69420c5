/*
 * Remote-image actor that, when visible and enabled, draws a fixed bitmap at its position and then
 * lets the parent draw its own image on top.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.thirdparty.RemoteImageActor;

public final class OverlaySprite extends RemoteImageActor {
    public OverlaySprite(int x, int y, int w, int h, int frameCount, int framesPerRow) {
        super(x, y, w, h, frameCount, framesPerRow);
    }

    @Override
    public void onRender() {
        if (visible && enabled) {
            Bitmap overlayBmp = GameEngine.loadBitmap(368);
            GameEngine.drawImageAt(overlayBmp, (int)x, (int)y);
            super.onRender();
        }
    }
}
