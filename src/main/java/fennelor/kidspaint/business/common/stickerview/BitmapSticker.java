/*
 * Wraps a drawable as a sticker whose size is the drawable's intrinsic size. Its bounds stay in
 * the sticker's own coordinates, and draw applies the sticker matrix to place it on the view.
 */
package fennelor.kidspaint.business.common.stickerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A sticker showing one picture (a stamp or a drawn cut-out). */
public class BitmapSticker extends Sticker {
    private final Drawable drawable;

    public BitmapSticker(Bitmap bitmap) {
        this(new BitmapDrawable(null, bitmap));
    }

    public BitmapSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once at the intrinsic size, so the drawable always draws in local space
        // and only the matrix moves it.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        // getIntrinsicWidth returns −1 for a drawable without a size, and the floor of 1 keeps the
        // scale division in StickerView.addSticker finite.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // save and restore keep the sticker's matrix from carrying over to anything drawn after
        // it.
        canvas.concat(getMatrix());
        drawable.draw(canvas);
        canvas.restore();
    }
}
