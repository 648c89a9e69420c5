/*
 * Draws a remotely supplied image inside a sprite's frame and reacts to taps on it. Each
 * constructor sets up the paint and click sound, then starts a background thread. That thread
 * waits for NullHelper.data, fetches a bitmap through ImageLoader and publishes it in
 * loadedBitmap, then checks once more about ten seconds later for a newer version. The render
 * thread draws loadedBitmap over an optional background bitmap and recycles the bitmap it
 * replaced; the two volatile fields carry that hand-off. Taps over the sprite's bounds play the
 * click sound and call NullHelper.onClick, but only after an image has arrived.
 */
package com.jalreto.game.engine.thirdparty;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;
import com.jalreto.game.engine.SoundEffect;
import com.jalreto.game.engine.TouchInput;
import com.jalreto.mmusia.NullHelper;
import com.jalreto.mmusia.image.ImageLoader;

public class RemoteImageActor extends Sprite3 {

    protected Bitmap bitmap;
    /**
     * Written by the loader thread and read by the render and input code; volatile so a newly
     * loaded bitmap becomes visible to them without locking.
     */
    protected volatile Bitmap loadedBitmap;
    /**
     * Bitmap displaced by the latest load, waiting for recycleBitmap on the render thread; null
     * once it has been recycled.
     */
    protected volatile Bitmap previousBitmap;
    protected float offsetX; // relative to x
    protected float offsetY; // relative to y
    protected int frameWidth;
    protected int frameHeight;
    protected Paint paint;
    protected SoundEffect listener;

    public RemoteImageActor() {
        visible = true;
        enabled = true;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Position, size, frame size and offsets are not set by this constructor, so frameWidth
        // and frameHeight stay 0 until the setters are used. The click sound is loaded only when a
        // nonzero sound id is configured; otherwise listener is null and taps are silent.
        listener = (GameEngine.getParameters().clickSoundId != 0) ? GameEngine.loadSound(GameEngine.getParameters().clickSoundId) : null;
        // load the remote image
        startLoading();
    }

    public RemoteImageActor(int x, int y, int w, int h) {
        visible = true;
        enabled = true;

        // position
        this.x = x;
        this.y = y;
        // size
        this.width = w;
        this.height = h;
        // avatar/image area (=> painter)
        frameWidth = w;
        frameHeight = h;
        // no offset, the image fills the whole area
        offsetX = 0;
        offsetY = 0;


        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        listener = (GameEngine.getParameters().clickSoundId != 0) ? GameEngine.loadSound(GameEngine.getParameters().clickSoundId) : null;

        startLoading();
    }

    public RemoteImageActor(int x, int y, int w, int h, int iw, int ih) {
        visible = true;
        enabled = true;

        // position
        this.x = x;
        this.y = y;
        // size
        this.width = w;
        this.height = h;
        // avatar/image area (=> painter)
        frameWidth = iw;
        frameHeight = ih;
        // center the avatar/image inside the padded area
        offsetX = (w - iw) / 2;
        offsetY = (h - ih) / 2;


        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        listener = (GameEngine.getParameters().clickSoundId != 0) ? GameEngine.loadSound(GameEngine.getParameters().clickSoundId) : null;

        startLoading();
    }

    private void recycleBitmap() {
        // Recycling runs on the render thread after the loader has already swapped in the new
        // bitmap, so the bitmap freed here is no longer the one drawn. The null and isRecycled
        // checks make repeated calls harmless.
        if (previousBitmap != null && !previousBitmap.isRecycled()) {
            previousBitmap.recycle();
            previousBitmap = null;
            System.gc();
        }
    }

    private void startLoading() {
        // Each constructed actor starts its own thread; the task makes two version checks and then
        // ends.
        new Thread(new ImageLoadTask()).start();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getFrameHeight() {
        return frameHeight;
    }

    public float getFrameWidth() {
        return frameWidth;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public SoundEffect getListener() {
        return listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setListener(SoundEffect soundEffect) {
        listener = soundEffect;
    }

    class ImageLoadTask implements Runnable {
        /**
         * Sleeps grow by one second per attempt (1, 2, 3, 4 s, about 10 s in all), and waiting
         * stops after that even if data is still null. Returns previousVersion when the version is
         * unchanged, -1 when data or its content never appeared, and otherwise the data's version,
         * even when getImage yields null, so that version is not loaded again.
         */
        public int checkVersion(int previousVersion) {
            int attempt = 1;
            while (true) {
                try {
                    // wait for the data to be ready
                    for (; attempt < 5 && NullHelper.data == null; attempt++) {
                        Thread.sleep(attempt * 1000);
                    }

                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    // An interrupt goes straight back to the wait loop; attempt keeps its count,
                    // so the total wait does not restart.
                    continue;
                }

                // The while loop repeats only after an interrupt; every other path returns on this
                // pass.
                if (NullHelper.data != null && NullHelper.data.content != null) {
                    if (NullHelper.data.version == previousVersion)
                        return previousVersion;

                    // The replaced image is handed to the render thread, which recycles it after
                    // the swap. loadedBitmap changes only when getImage returns a bitmap.
                    Bitmap tmp = ImageLoader.getImage(GameEngine.getContext());
                    if (tmp != null) {
                        // loadedBitmap is written before previousBitmap, so once the render thread
                        // sees the old bitmap in previousBitmap it also sees the new one in
                        // loadedBitmap.
                        Bitmap old = loadedBitmap;
                        loadedBitmap = tmp;
                        previousBitmap = old;
                    }
                    return NullHelper.data.version;
                }
                return -1;
            }
        }

        @Override
        public void run() {
            // The first pass uses -1 so any available version is loaded; the second, ten seconds
            // later, reloads only if the version changed. If the first pass returned -1, the
            // second behaves like a first pass.
            int version = checkVersion(-1);
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                // An interrupted sleep only shortens the pause before the second check.
                e.printStackTrace();
            }
            checkVersion(version);
        }
    }

    @Override
    public void onAction() {
        // if the image is touched
        if (visible && enabled) {
            // Taps are ignored until a remote image has loaded. The hit test uses the full sprite
            // bounds (width by height), not the possibly smaller frame.
            if (loadedBitmap != null) {
                if (TouchInput.isUp
                        && MathUtils.inRect((int) x, (int) y, (int) (x + width), (int) (y + height),
                                TouchInput.touchX, TouchInput.touchY)) {

                    if (listener != null) {
                        listener.restart();
                    }

                    NullHelper.onClick(GameEngine.getContext());

                }
            }
        }
    }

    @Override
    public void onRender() {
        // Runs before the visibility check, so a displaced bitmap is freed even while the actor is
        // hidden or disabled.
        recycleBitmap();
        if (visible && enabled) {
            // Draw the background bitmap
            if (bitmap != null) {
                GameEngine.drawBitmap(bitmap, x, y);
            }

            // we have the remote image bitmap, so draw it (when there is one!)
            if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                // if not rotated, no need to use a matrix
                if (angle == 0) {
                    // The whole image is scaled into the frame: a 200×200 image with a frame of
                    // 80×80 at offset (10, 10) covers x + 10 to x + 90 and y + 10 to y + 90.
                    GameEngine.drawBitmapScaled(loadedBitmap, (int) (x + offsetX), (int) (y + offsetY),
                            frameWidth, frameHeight, paint);
                    // or else use a matrix retaining the right center point
                } else {
                    // The point passed is the frame centre, at scale 1.0, with the angle truncated
                    // to whole degrees.
                    GameEngine.drawBitmapTransformed(loadedBitmap, (int) (x + offsetX + frameWidth / 2),
                        (int) (y + offsetY + frameHeight / 2), (int) angle, 1.0f, paint);
                }
            }

        }
    }
}
