/*
 * Paints one of three animated backdrop layers. drawLayer fades the whole layer in and out with
 * time, tints it, adds three nested rounded frames, then hands off to one of three private scene
 * routines. Every routine reuses the one path field, resetting it before each shape.
 */
package com.renriren.story.qirenyoutian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

final class BackdropPainter {
    private final Path path = new Path();

    void drawLayer(Canvas canvas, Paint paint, float width, float height, float time, int layer) {
        float span = layer == 1 ? 3.4F : 3.5F;
        // fade is the smaller of an ease over time / 0.7 and an ease over (span - time) / 0.82;
        // for layer 0 at time 3.0 the fade-out input is 0.5 / 0.82, about 0.61.
        float fade = Math.min(ease(time / 0.7F), ease((span - time) / 0.82F));
        if (fade <= .01F) return;
        // Everything up to the closing restore goes into an offscreen layer composited at alpha
        // fade * 220, so fade 1 gives 220 of 255; this save and that restore must stay paired.
        canvas.saveLayerAlpha(0, 0, width, height, (int) (fade * 220), Canvas.ALL_SAVE_FLAG);
        QiRenStoryPainter.setFillPaint(paint, layer == 1 ? 0xbb14254e : layer == 2 ? 0xa64f5275 : 0xa84c6486);
        canvas.drawRect(0, 0, width, height, paint);
        for (int i = 0; i < 3; i++) {
            // Insets 12, 32 and 52 with stroke widths 5, 4 and 3 give three concentric frames that
            // thin inward.
            float inset = 12 + i * 20F;
            QiRenStoryPainter.setStrokePaint(paint, 0x22f8f1dc, 5 - i);
            canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset), 45, 45, paint);
        }
        // Any layer value other than 0 or 1 falls through to the ripples, as the tint choice above
        // does.
        if (layer == 0) drawHills(canvas, paint, width, height, time);
        else if (layer == 1) drawRain(canvas, paint, width, height, time);
        else drawRipples(canvas, paint, width, height, time);
        canvas.restore();
    }

    private void drawHills(Canvas canvas, Paint paint, float width, float height, float time) {
        // grow rises linearly from 0 to 1 over the first 2.5 time units and then holds.
        float grow = Math.min(1, time / 2.5F);
        for (int i = 0; i < 4; i++) {
            // Band i starts at .075, .18, .285 or .39 of the height, plus up to 12 * i once grow
            // reaches 1.
            float y = height * (.075F + i * .105F) + i * 12F * grow;
            float shift = sine(time * 1.7F + i) * 13F;
            path.reset();
            path.moveTo(-50, y + 10);
            path.cubicTo(width * .17F, y + 92 + shift, width * .32F, y - 40, width * .51F, y + 71 + grow * 20);
            path.cubicTo(width * .73F, y + 112, width * .87F, y - 48 + shift, width + 50, y + 20);
            // Closing along y = -40, 50 beyond each side, makes the fill cover everything above
            // the curve.
            path.lineTo(width + 50, -40);
            path.lineTo(-50, -40);
            path.close();
            // The blend factor runs 0, .25, .5, .75, so the last band never takes the second
            // colour fully.
            QiRenStoryPainter.setFillPaint(paint, QiRenStoryPainter.blendColor(0xff798eac, 0xffd7e3ed, i / 4F));
            canvas.drawPath(path, paint);
            QiRenStoryPainter.setStrokePaint(paint, 0x99f3fafd, 2.7F);
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < 8; i++) {
            QiRenStoryPainter.drawSparkle(canvas, paint, width * (.5F + i) / 8F, height * .29F + sine(i * 2.3F + time) * 15F,
                    i % 3 + 4, 0xa9fff6d7);
        }
        QiRenStoryPainter.setStrokePaint(paint, 0x70ffffff, 11);
        canvas.drawArc(width * -.15F, height * .09F, width * 1.15F, height * .76F, 195, 148, false, paint);
    }

    private void drawRain(Canvas canvas, Paint paint, float width, float height, float time) {
        for (int i = 0; i < 17; i++) {
            // The modular products scatter the 17 strokes without randomness: i = 0 puts x at
            // 19/101 of the width and i = 1 at 66/101, while y stays between .08 and .58 of the
            // height.
            float x = width * ((i * 47 + 19) % 101) / 101F;
            float y = height * (.08F + ((i * 31 + 7) % 51) / 100F);
            // drop swings between 20 and 70 as the sine moves from -1 to 1.
            float drop = 20 + (sine(time * 1.25F + i * .7F) * .5F + .5F) * 50;
            // Strokes farther from .48 of the width lean farther.
            float drift = (x - width * .48F) * .26F * sine(time * .9F + i);
            QiRenStoryPainter.setStrokePaint(paint, 0x66ffecc3, 5);
            canvas.drawLine(x, y - 54, x + drift, y + drop, paint);
            QiRenStoryPainter.setStrokePaint(paint, 0xd7fff4c9, 2);
            canvas.drawLine(x, y - 54, x + drift, y + drop, paint);
            QiRenStoryPainter.drawSparkle(canvas, paint, x + drift, y + drop,
                    6 + i % 4 * 3 + sine(time * 1.8F + i) * 2, 0xffffe6a8);
        }
        QiRenStoryPainter.drawDrop(canvas, paint, width * .72F, height * .2F, 47, 0xeefff4d7);
    }

    private void drawRipples(Canvas canvas, Paint paint, float width, float height, float time) {
        float baseY = height * .72F;
        for (int i = 0; i < 6; i++) {
            // Rows run from one spacing above baseY down to baseY + 140, in steps of 35.
            float y = baseY + i * 35 - 1 * 35;
            float wave = sine(time * 2 + i) * 13;
            path.reset();
            path.moveTo(-15, y);
            path.cubicTo(width * .19F, y - 30 + wave, width * .33F, y + 25 - wave, width * .52F, y);
            path.cubicTo(width * .71F, y + 39 - wave, width * .88F, y - 18 + wave, width + 15, y + 6);
            QiRenStoryPainter.setStrokePaint(paint, i % 2 == 0 ? 0xbafce5c6 : 0xaa9a9cb2, 3.5F + i % 3);
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < 5; i++) {
            QiRenStoryPainter.drawHalo(canvas, paint, width * (.4F + i) / 5F,
                    baseY + 12 + i % 3 * 15, time + i, 10 + sine(time + i) * 6);
        }
        path.reset();
        path.moveTo(width * .37F, height * .7F);
        path.lineTo(width * .42F, height * .75F);
        path.lineTo(width * .39F, height * .81F);
        path.lineTo(width * .46F, height * .87F);
        QiRenStoryPainter.setStrokePaint(paint, 0x99ede2d7, 4);
        canvas.drawPath(path, paint);
    }

    private static float sine(float value) {
        return (float) Math.sin(value);
    }

    private static float ease(float value) {
        return QiRenStoryEngine.smoothstep(value);
    }
}
