/*
 * Draws text straight onto SoftwareRenderer.canvas on each call, with no cached image. drawAt uses
 * the same margin of a tenth of the font size that CachedText adds, so the text lands where the
 * cached version would. drawRotated handles only unsplit text. The other transform draws and
 * release have empty bodies.
 */
package com.cysano;

import android.graphics.Canvas;
import android.graphics.Rect;

public final class CanvasText extends TextBase {

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void drawAll() {
        // Nothing here calls ensureLayout, so lines is whatever the last layout left. Before any
        // layout it is null and the whole text, newlines included, is drawn as one string.
        drawAt(0, 0);
    }

    @Override
    public void drawAt(int x, int y) {
        // At size 30 this gives o 3.0 and wo 3, matching the m of CachedText.renderCache.
        float o = (0.1f * painter.getSize());
        int wo = (int) o;
        if (lines == null) {
            TextPainter p = painter;
            p.getTextBounds(text, 0, text.length(), textBounds);
            painter.render(SoftwareRenderer.canvas, x - textBounds.left + wo, y - textBounds.top + wo, text);
        } else {
            int n = lines.length;
            for (int i = 0; i < n; i++) {
                Line c = lines[i];
                painter.render(SoftwareRenderer.canvas, x + c.offsetX + wo, y + c.offsetY + wo, c.text);
            }
        }
    }

    @Override
    public void drawRotated(int x, int y, float angle) {
        // Only acts when lines is null. Text already split into lines draws nothing here.
        if (lines == null) {
            Canvas canvas = SoftwareRenderer.canvas;

            TextPainter p = painter;
            p.getTextBounds(text, 0, text.length(), textBounds);

            canvas.save();
            canvas.translate(x, y);
            // The angle arrives in radians and Canvas.rotate takes degrees, so π/2 becomes 90.
            canvas.rotate(angle * (180.0f / (float) Math.PI));
            // Moving back by the centre of the text bounds makes the rotation pivot on the middle
            // of the text, placed at (x, y).
            canvas.translate(-textBounds.exactCenterX(), -textBounds.exactCenterY());
            painter.render(canvas, 0, 0, text);
            canvas.restore();
        }
    }

    @Override
    public void drawScaled(int x, int y, float sx, float sy) {
    }

    @Override
    public void drawTransformed(int x, int y, float sx, float sy, float angle) {
    }

    @Override
    public void drawMatrix(int x, int y, float a, float b, float c, float d, float tx, float ty) {
    }

    @Override
    public void drawRectangle(int x, int y, int w, int h) {
    }

    @Override
    public void drawRoundedRectangle(int x, int y, int w, int h, float radius) {
    }

    @Override
    public void drawGradient(int x, int y, int w, int h, float fromPos, float toPos,
                             float fromX, float fromY) {
    }

    @Override
    public void release() {
    }

    /**
     * A single scratch rectangle reused by every draw, so drawing allocates no Rect.
     */
    private Rect textBounds = new Rect();
}
