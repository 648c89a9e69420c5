/*
 * Draws two worn accessories, a cape and a straw hat, and maps touches back to hat parts. All of
 * this uses a design space 218 units wide, scaled to targetWidth around (cx, cy). Each draw method
 * returns at once unless ProgressStore reports the accessory as worn, and reads its colors from
 * there, using the defaults given here. hitTestHat undoes the same translate, scale and 12-unit
 * shift that drawStrawHat applies.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** 小轮的斗篷和草帽；颜色来自冒险存档。 */
final class WheelRenderer {
    static final int HAT_DEFAULT_COLOR = 0xfff5cb76;
    static final int CAPE_DEFAULT_COLOR = 0xff8d86df;

    private WheelRenderer() {}

    static void drawStarCape(Canvas canvas, ProgressStore inventory, float cx, float cy, float time, float targetWidth) {
        if (!inventory.isAccessoryWorn("star_cape")) return;
        canvas.save();
        canvas.translate(cx, cy);
        float scale = targetWidth / 218f;
        canvas.scale(scale, scale);
        Path cloak = new Path();
        // 小轮背后飘起的斗篷，颜色由玩家设定。
        cloak.moveTo(-33, -23);
        // The control point's x sways 13 units either way with time, so the cape flutters.
        cloak.quadTo(-116 + (float) Math.sin(time * 2) * 13, 13, -91, 91);
        cloak.quadTo(-36, 63, -31, 14);
        cloak.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        fill.setColor(inventory.getWearColor("star_cape", CAPE_DEFAULT_COLOR));
        canvas.drawPath(cloak, fill);
        fill.setColor(0xffffe58b);
        canvas.drawCircle(-62, 43, 6, fill);
        canvas.restore();
    }

    static void drawStrawHat(Canvas canvas, ProgressStore inventory, float cx, float cy, float targetWidth) {
        if (!inventory.isAccessoryWorn("straw_hat")) return;
        canvas.save();
        canvas.translate(cx, cy);
        float scale = targetWidth / 218f;
        canvas.scale(scale, scale);
        // Shifts the hat 12 design units right, and hitTestHat subtracts the same 12.
        canvas.translate(12, 0);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Part 1 is the brim, 0 the crown and 2 the band. Drawing brim, crown, then band puts the
        // band on top.
        fill.setColor(inventory.getWearPart("straw_hat", 1, 0xffd5ab68));
        canvas.drawOval(-44, -101, 45, -77, fill);
        fill.setColor(inventory.getWearPart("straw_hat", 0, HAT_DEFAULT_COLOR));
        canvas.drawCircle(0, -105, 21, fill);
        fill.setColor(0x32ffffff);
        canvas.drawCircle(-8, -113, 7, fill);
        fill.setColor(inventory.getWearPart("straw_hat", 2, 0xffb98663));
        canvas.drawRoundRect(-21, -97, 22, -88, 4, 4, fill);
        canvas.restore();
    }

    /** 小轮大图坐标系中的草帽命中区域：0=帽顶，1=帽檐，2=帽带。 */
    static int hitTestHat(float localX, float localY, float cx, float cy, float targetWidth) {
        float scale = targetWidth / 218f;
        float x = (localX - cx) / scale - 12f, y = (localY - cy) / scale;
        // The band is tested first to match its place on top, using a rectangle slightly larger
        // than the drawn one. For example, targetWidth 109 gives scale 0.5, and a touch at (cx +
        // 6, cy - 52.5) becomes (0, -105), the crown's center, so the result is 0.
        if (x >= -24 && x <= 25 && y >= -99 && y <= -85) return 2;
        float dx = x / 21f, dy = (y + 105f) / 21f;
        if (dx * dx + dy * dy <= 1f) return 0;
        // The brim is an ellipse centred at (0, -89) with radii 45 and 12. A result of -1 means no
        // part was hit.
        dx = x / 45f;
        dy = (y + 89f) / 12f;
        if (dx * dx + dy * dy <= 1f) return 1;
        return -1;
    }

}
