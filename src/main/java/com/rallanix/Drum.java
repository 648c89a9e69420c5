/*
 * Shows one drum as a touchable view whose background is a scaled copy of a bitmap asset. The
 * constructor loads the source image, draws it into a new bitmap of the scaled size, frees the
 * source and picks an animation by type. A press reports this drum's sound index to the registered
 * listener and then plays the animation. setLoop switches the same animation between endless
 * repeats and the count set at construction, and recycleBitmap frees the background once the view
 * is no longer drawn.
 */
package com.rallanix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class Drum extends View {
    @SuppressWarnings("unused")
    private static final String TAG = "Drum";

    /**
     * Scaled copy owned by this view and shown as its background; freed by recycleBitmap.
     */
    private Bitmap bitmap;
    private int soundIndex;
    private int scaledWidth, scaledHeight;
    /**
     * Repeat count chosen by the constructor (0 for type 0, 3 for type 1), restored by
     * setLoop(false).
     */
    private int repeatCount = 0;
    private Animation animation;
    private OnHitListener callback = null;

    public Drum(Context context, String name, float scale, int index, int animationType) {
        super(context);

        Bitmap bmp = com.ralbezo.utility.AssetLoader.loadBitmap(name);

        // Sizes are truncated toward zero, e.g. a 200x150 source at scale 0.5 gives 100x75;
        // DrumSet uses these same sizes for layout.
        scaledWidth  = (int) (bmp.getWidth() * scale);
        scaledHeight = (int) (bmp.getHeight() * scale);

        soundIndex = index;

        switch (animationType) {
            case 0:
                // Type 0 starts the view shifted 50*scale px down and moves it back over 100 ms,
                // e.g. 25 px at scale 0.5.
                animation = new TranslateAnimation(0, 0, 50.0f * scale, 0);
                animation.setDuration(100);
                break;
            case 1:
                // Type 1 rocks from -10 to +10 degrees about the image centre; with 3 repeats it
                // runs four times, 400 ms in total.
                animation = new RotateAnimation(-10, 10, scaledWidth / 2, scaledHeight / 2);
                animation.setDuration(100);
                repeatCount = 3;
                animation.setRepeatCount(repeatCount);
                break;
            default:
                animation.setRepeatMode(Animation.REVERSE);
                break;
        }

        // bitmap.
        Matrix mat = new Matrix();
        // Same factor as scaledWidth and scaledHeight, so the drawn image fills the new bitmap.
        mat.postScale(scale, scale);

        // ARGB_4444 keeps transparency at two bytes per pixel.
        bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bitmap);

        Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		
		c.drawBitmap(bmp, mat, paint);

        // done.
        bmp.recycle();

        // set bitmap.
        BitmapDrawable draw = new BitmapDrawable(bitmap);
        setBackgroundDrawable(draw);
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

    /**
     * After this the background can no longer be drawn, so call it only once the view is finished
     * with.
     */
    public void recycleBitmap() {
        bitmap.recycle();
    }

    public void playAnimation() {
        // Posting runs the start on the UI thread, so DrumSet.onSoundEvent can call this from
        // whatever thread delivers sound events.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation(animation);
                invalidate();
            }
        });
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    interface OnHitListener {
        void onHit(int sound);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only press events count as hits; returning true keeps this view receiving the rest of
        // the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            callback.onHit(soundIndex);
            playAnimation();
        }
        return true;
    }

    public void setCallback(final OnHitListener callback) {
        this.callback = callback;
    }

    public void setLoop(boolean loop) {
        if (loop) {
            // INFINITE repeats until clearAnimation; the new count applies the next time the
            // animation starts.
            animation.setRepeatCount(Animation.INFINITE);
        } else {
            animation.setRepeatCount(repeatCount);
        }
    }
}
