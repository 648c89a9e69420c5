/*
 * Draws one overlay bitmap, asset 55, held in the shared GameState.overlayBitmap, with a size and
 * alpha chosen by layout. The constructor fixes the vertical centre from the display and panel
 * heights, and the result differs in pack mode and on small screens. layout has to run before any
 * draw call, because it sets left, the width, the height and the paint alpha. Every draw variant
 * centres the bitmap on the same top line. They differ only in width: narrowed by a divisor,
 * widened by 1.5, or both.
 */
package com.renriren.box.objets;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.renriren.box.GameState;
import com.renriren.box.stages.levelStage;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

public class IconSprite extends GameObject {
    Paint paint = new Paint();
    float left;
    int top;
    float width2, height2;
    float baseY;
    int slot, scrollY;
    int originX;

    public IconSprite() {
        // overlayBitmap is a static field, so loading here replaces the bitmap that every
        // IconSprite draws.
        GameState.overlayBitmap = Graphics.loadBitmap(55);



        // In pack mode baseY sits near mid-screen, 10 scaled units up, and top is half a bitmap
        // height below it. The early return skips the bottom-panel placement.
        if (GameState.packMode) {
            baseY = GameState.displayHeight / 2 - GameState.panelHeight + GameState.overlayBitmap.getHeight() / 2 - Graphics.scale(10);
            top = (int) (baseY + GameState.overlayBitmap.getHeight() / 2);
            return;
        }
        // Otherwise the icon sits a quarter of a bitmap height below the panel top, or half a
        // height on screens that are not large. top goes a further quarter height below that.
        baseY = GameState.displayHeight - GameState.panelHeight + GameState.overlayBitmap.getHeight() / 4;
        if (!Graphics.isLargeScreen())
            baseY = baseY + GameState.overlayBitmap.getHeight() / 4;

        top = (int) (baseY + GameState.overlayBitmap.getHeight() / 4);
    }

    public void setSelected(int levelIndex) {

    }

    /**
     * The scrollY argument becomes originX, and this.scrollY becomes rowHeight plus slot.
     */
    public void layout(int scrollY, int slot) {
        this.originX = scrollY;
        this.scrollY = GameState.rowHeight + slot;
        // f grows with rowHeight plus slot and is capped at 1 once the sum reaches 600. For
        // example, a sum of 300 gives f 0.5, which halves the width, the height and the alpha.
        float f = this.scrollY / 600f;
        if (f > 1)
            f = 1;

        float o = 0.5f;
        width2 = GameState.cellWidth * levelStage.cellScale * f;
        // Screens that are not large draw the icon 1.5 times wider.
        if (!Graphics.isLargeScreen())
            width2 = (float) (width2 * 1.5);

        height2 = GameState.overlayBitmap.getHeight() * levelStage.cellScale * f;
        // left centres the width2 box over one scaled cell that starts at originX.
        left = originX + GameState.cellWidth * levelStage.cellScale / 2 - width2 / 2;

        int alpha = (int) (255 * f);
        if (alpha < 0)
            alpha = 0;
        // The o factor halves the final alpha, so it is at most 127.
        paint.setAlpha((int) (alpha * o));
    }

    /**
     * Dividing the width by coeff narrows the bitmap around its centre. With coeff 2, half the
     * width is drawn, starting a quarter of width2 in from left.
     */
    public void drawShrunk(float coeff) {
        Graphics.drawBitmapScaled(GameState.overlayBitmap, (int) (left + (width2 - width2 / coeff) / 2),
                (int) (top - height2 / 2), (int) (width2 / coeff), (int) height2, paint);
    }

    ;

    public void drawClipped(int alpha) {
        // Alpha can only go down here. A lower argument replaces the paint's alpha, and the value
        // stays lowered until the next layout call.
        if (paint.getAlpha() > alpha)
            paint.setAlpha(alpha);
        Graphics.drawBitmapScaled(GameState.overlayBitmap, (int) (left),
                (int) (top - height2 / 2), (int) (width2), (int) height2, paint);
    }

    ;

    public void drawScaledAlpha(int alpha, float coeff) {
        if (paint.getAlpha() > alpha)
            paint.setAlpha(alpha);
        Graphics.drawBitmapScaled(GameState.overlayBitmap, (int) (left + (width2 - width2 / coeff) / 2),
                (int) (top - height2 / 2), (int) (width2 / coeff), (int) height2, paint);
    }

    ;

    /**
     * Draws 1.5 times width2, shifted left by a quarter of width2 so the widened bitmap keeps the
     * same centre.
     */
    public void drawEnlarged(float alpha) {
        Graphics.drawBitmapScaled(GameState.overlayBitmap, (int) (left - (width2 * 1.5f - width2) / 2),
                (int) (top - height2 / 2), (int) (width2 * 1.5f), (int) height2, paint);
    }

    ;

    public void drawPulse(float tX, int alpha, float coeff) {
        if (paint.getAlpha() > alpha)
            paint.setAlpha(alpha);
        // The left edge first widens the bitmap by 1.5 around the centre, then narrows it by coeff
        // around that same centre.
        Graphics.drawBitmapScaled(GameState.overlayBitmap,
                (int) (left - (width2 * 1.5f - width2) / 2 +
                        (width2 * 1.5f - width2 * 1.5f / coeff) / 2),
                (int) (top - height2 / 2), (int) (width2 * 1.5f / coeff), (int) height2, paint);
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        Graphics.drawBitmapScaled(GameState.overlayBitmap, (int) left,
                (int) (top - height2 / 2), (int) width2, (int) height2, paint);

    }

    /**
     * Only baseY changes here. top was derived from baseY in the constructor and is not
     * recomputed.
     */
    public void setBaseY(int y) {
        baseY = y;
    }
}
