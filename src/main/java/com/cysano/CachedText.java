/*
 * Draws text through a cached texture. renderCache paints the laid-out lines into a fresh bitmap,
 * uploads it to a GlSprite and recycles the bitmap. Every draw method first runs ensureLayout and
 * then ensureRendered, so renderCache runs only after something marks the text dirty. Until the
 * first render with a non-empty block, cache is null and the draw methods draw nothing.
 */
package com.cysano;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

public class CachedText extends TextBase {

    /**
     * Null until renderCache runs with a non-zero block size, and null again after release.
     */
    private GlSprite cache;

    private void releaseCache() {
        // releaseCache frees the layer with releaseLayer, while release and finalize call
        // cache.release.
        GlSprite c = cache;
        if (c != null) {
            c.releaseLayer();
            cache = null;
        }
    }

    @Override
    public Texture getTexture() {
        return cache;
    }

    @Override
    public void renderCache() {
        // An empty block, as after setText(null), skips painting entirely. ensureRendered still
        // clears dirty afterwards.
        if (blockWidth > 0 && blockHeight > 0) {
            // The margin is a tenth of the size on each side: blockWidth 100 at size 30 gives m 3
            // and w 106. Width and height are capped 8 below GlRenderer.maxWidth and
            // GlRenderer.maxHeight respectively.
            int m = (int) (0.1f * painter.getSize());
            int w = (int) (blockWidth + m + m);
            if (w > GlRenderer.maxWidth - 8) w = GlRenderer.maxWidth - 8;
            int h = (int) (blockHeight + m + m);
            if (h > GlRenderer.maxHeight - 8) h = GlRenderer.maxHeight - 8;

            Bitmap cb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas cc = new Canvas(cb);

            // Clears every pixel to transparent so only the glyphs are opaque in the uploaded
            // texture.
            cc.drawColor(0, PorterDuff.Mode.CLEAR);

            // A single string is offset so its glyph bounds start at (m, m). getTextBounds reports
            // top above the baseline as a negative value, so a top of -22 with m 3 puts the
            // baseline at y 25.
            if (lines == null) {
                painter.getTextBounds(text, 0, text.length(), bounds);
                painter.render(cc, m - bounds.left, m - bounds.top, text);
            } else {
                int n = lines.length;
                for (int i = 0; i < n; i++) {
                    Line c = lines[i];
                    painter.render(cc, m + c.offsetX, m + c.offsetY, c.text);
                }
            }

            // A new texture replaces the old one when none exists or when the padded size exceeds
            // the block size. For example, blockWidth 100 with w 106 takes this branch.
            if ((w > blockWidth) || (h > blockHeight) || (cache == null)) {
                releaseCache();
                // Texture.create goes through GameEngine.renderer, so this cast needs a renderer
                // whose createTexture returns a GlSprite.
                cache = (GlSprite) Texture.create(w, h);
            }
            // The bitmap must be uploaded before it is recycled; after recycle its pixels can no
            // longer be read.
            cache.layer.upload(cb, 1);
            cb.recycle();

            dirty = false;
        }

    }

    @Override
    protected void finalize() throws Throwable {
        if (cache != null) {
            cache.release();
            cache = null;
        }
        super.finalize();
    }

    @Override
    public void drawAll() {
        // Layout comes before rendering so that any setter change is measured before the image is
        // rebuilt.
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawQuad();
    }

    @Override
    public void drawAt(int x, int y) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawAt(x, y);
    }

    @Override
    public void drawRotated(int x, int y, float ar) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawRotated(x, y, ar);
    }

    @Override
    public void drawScaled(int x, int y, float sx, float sy) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawScaled(x, y, sx, sy);
    }

    @Override
    public void drawTransformed(int x, int y, float sx, float sy, float ar) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawTransformed(x, y, sx, sy, ar);
    }

    @Override
    public void drawMatrix(int x, int y, float a, float b, float c, float d, float tx, float ty) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawMatrix(x, y, a, b, c, d, tx, ty);
    }

    @Override
    public void drawRectangle(int x, int y, int w, int h) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawRectangle(x, y, w, h);
    }

    @Override
    public void drawRoundedRectangle(int x, int y, int w, int h, float r) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawRoundedRectangle(x, y, w, h, r);
    }

    @Override
    public void drawGradient(int x, int y, int w, int h, float fromPos, float toPos, float fromX, float fromY) {
        ensureLayout();
        ensureRendered();
        if (cache != null) cache.drawGradient(x, y, w, h, fromPos, toPos, fromX, fromY);
    }

    @Override
    public void release() {
        // dirty is not set here, so later draws show nothing until a setter or invalidate marks
        // the text dirty again.
        if (cache != null) {
            cache.release();
            cache = null;
        }
    }
}
