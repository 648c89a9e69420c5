/*
 * Builds a square-ish puzzle artwork bitmap from a draft drawing. renderArtwork clamps each
 * requested side to 240–1000 px, has drawTiles paint a rows-by-columns grid of colored cells with
 * small motifs and a diagonal sheen, then draws the draft scaled and centered inside an inset,
 * outlined by eight shifted tinted copies, and finishes with a thin border. drawTiles takes each
 * cell's color, shape and motif count from Backdrop and hands each cell to drawMotifs. Every step
 * shares one Paint, so each stage resets the paint state it depends on. A null or recycled draft
 * yields null.
 */
package com.renriren.draw.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;

final class ArtworkRenderer {

    private ArtworkRenderer() {
    }

    static Bitmap renderArtwork(Bitmap draft, int requestedWidth, int requestedHeight, int rows, int columns) {
        if (draft == null || draft.isRecycled()) {
            return null;
        }

        // Each side is clamped on its own, so a request of 1200×100 becomes 1000×240 and the
        // aspect ratio is not kept.
        int width = Math.max(240, Math.min(1000, requestedWidth));
        int height = Math.max(240, Math.min(1000, requestedHeight));
        Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rendered);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Rows and columns below 2 are raised to 2; there is no upper bound.
        int safeRows = Math.max(2, rows);
        int safeColumns = Math.max(2, columns);
        drawTiles(canvas, paint, width, height, safeRows, safeColumns);
        // Clears what the tile pass left on the shared paint, so the draft is drawn without the
        // gradient shader and at full opacity.
        paint.setShader(null);
        paint.setColorFilter(null);
        paint.setAlpha(255);

        // Grids with 4 or more rows get a thinner margin; for example, an 800×1000 canvas with 3
        // rows gets 800 × 0.052 = 41.6 px on every side.
        float inset = Math.min(width, height) * (safeRows >= 4 ? 0.022f : 0.052f);
        RectF bounds = new RectF(inset, inset, width - inset, height - inset);
        Matrix matrix = new Matrix();
        // CENTER keeps the draft's aspect ratio and centers it, so the draft can fall short of
        // bounds on one axis.
        matrix.setRectToRect(
                new RectF(0f, 0f, draft.getWidth(), draft.getHeight()),
                bounds,
                Matrix.ScaleToFit.CENTER
        );

        // Tinted copies shifted in the eight surrounding directions form an outline around the drawing.
        float inkRadius = Math.max(1.2f, Math.min(width, height) / 300f);
        // SRC_IN keeps each copy's alpha shape but replaces its colors with the tint. With a 600
        // px shorter side, inkRadius is 2 px, and any side under 360 px falls back to the 1.2 px
        // floor.
        paint.setColorFilter(new PorterDuffColorFilter(0x345B4636, PorterDuff.Mode.SRC_IN));
        float[] sx = new float[] { -inkRadius, 0f, inkRadius };
        for (float x : sx) {
            for (float y : sx) {
                // The unshifted position is skipped here because the full-color draft is drawn
                // there afterwards.
                if (x == 0f && y == 0f) {
                    continue;
                }
                // save/restore stops the eight translations from adding up.
                canvas.save();
                canvas.translate(x, y);
                canvas.drawBitmap(draft, matrix, paint);
                canvas.restore();
            }
        }
        // Without clearing the filter, the final draft would also come out as a flat tint.
        paint.setColorFilter(null);
        paint.setAlpha(255);
        canvas.drawBitmap(draft, matrix, paint);

        paint.setStyle(Paint.Style.STROKE);
        // The border width is the shorter side divided by 220, with a 2 px minimum; a 1000×1000
        // canvas gets about 4.5 px, inset 1 px from the edges.
        paint.setStrokeWidth(Math.max(2f, Math.min(width, height) / 220f));
        paint.setColor(Color.argb(75, 116, 82, 51));
        canvas.drawRect(1f, 1f, width - 1f, height - 1f, paint);
        return rendered;
    }

    /**
     * Cell sizes are fractional. The last row and column snap to the exact canvas edge, so
     * rounding leaves no gap: with a width of 1000 and 3 columns, the cells end at 333.3, 666.7
     * and 1000.
     */
    private static void drawTiles(Canvas canvas, Paint paint, int width, int height, int rows, int columns) {
        float tileWidth = width / (float) columns;
        float tileHeight = height / (float) rows;
        Path path = new Path();

        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                float left = column * tileWidth;
                float top = row * tileHeight;
                float right = column == columns - 1 ? width : (column + 1) * tileWidth;
                float bottom = row == rows - 1 ? height : (row + 1) * tileHeight;
                // The paint is reset for each cell because drawMotifs leaves its own color and
                // style on it.
                paint.setShader(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Backdrop.colorAt(row, column, columns));
                canvas.drawRect(left, top, right, bottom, paint);
                drawMotifs(
                        canvas,
                        paint,
                        path,
                        left,
                        top,
                        right,
                        bottom,
                        Backdrop.shapeAt(row, column, columns),
                        Backdrop.countAt(row, column, columns)
                );
            }
        }

        // After all cells are drawn, a single gradient spans the canvas from its top-left to its
        // bottom-right corner, with stops at 0, 0.52 and 1.
        paint.setShader(new LinearGradient(
                0f,
                0f,
                width,
                height,
                new int[] { 0x34FFFFFF, 0x08FFFFFF, 0x1E84C7FF },
                new float[] { 0f, 0.52f, 1f },
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);
    }

    /**
     * Draws count motifs in a horizontal row, starting 15% in from the tile's left edge and 16%
     * down from its top. The radius is 5.5% of the tile's shorter side, at least 3 px, and the
     * spacing is 2.45 radii. For a 200×150 tile, the radius is 8.25 and the motifs sit 30, 50.2
     * and 70.4 px from the tile's left edge. Shape 1 is a rounded square, 2 a triangle, 3 a
     * diamond, and any other value a circle.
     */
    private static void drawMotifs(
            Canvas canvas,
            Paint paint,
            Path path,
            float tileLeft,
            float tileTop,
            float tileRight,
            float tileBottom,
            int shape,
            int count
    ) {
        float tileWidth = tileRight - tileLeft;
        float tileHeight = tileBottom - tileTop;
        float radius = Math.max(3f, Math.min(tileWidth, tileHeight) * 0.055f);
        float startX = tileLeft + tileWidth * 0.15f;
        float y = tileTop + tileHeight * 0.16f;
        float step = radius * 2.45f;
        paint.setColor(0x35634C38);
        paint.setStyle(Paint.Style.FILL);

        for (int index = 0; index < count; index++) {
            float x = startX + index * step;
            if (shape == 1) {
                float corner = radius * 0.35f;
                canvas.drawRoundRect(x - radius, y - radius, x + radius, y + radius, corner, corner, paint);
            } else if (shape == 2) {
                // The one Path is shared by all motifs and cells, so it must be reset before each
                // new outline.
                path.reset();
                path.moveTo(x, y - radius * 1.2f);
                path.lineTo(x + radius * 1.1f, y + radius);
                path.lineTo(x - radius * 1.1f, y + radius);
                path.close();
                canvas.drawPath(path, paint);
            } else if (shape == 3) {
                path.reset();
                path.moveTo(x, y - radius * 1.25f);
                path.lineTo(x + radius * 1.15f, y);
                path.lineTo(x, y + radius * 1.25f);
                path.lineTo(x - radius * 1.15f, y);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }
}
