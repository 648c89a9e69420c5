/*
 * Shows a bitmap as a sticker, drawing it directly through the sticker matrix with smoothing on.
 * Its size is the bitmap's pixel size, and a recycled bitmap is skipped at draw time.
 */
package fennelor.kidspaint.business.common.stickerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A sticker showing one bitmap, such as the line drawing a child traces. */
public class ReservedHolder extends Sticker {
    private final Bitmap bitmap;
    /**
     * The filter flag smooths the bitmap when the matrix scales or rotates it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ReservedHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing a recycled bitmap throws, so such a bitmap is skipped rather than drawn.
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, getMatrix(), paint);
        }
    }
}
