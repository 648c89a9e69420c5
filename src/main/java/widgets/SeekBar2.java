/*
 * Implements a horizontal slider whose progress runs from 0 to 1 along a track bitmap centred in
 * the sprite. A touch-down inside the bounds starts a drag, and moves keep updating progress even
 * outside the bounds until a touch-up. Each touch update raises a changed flag that consumeChanged
 * reports once and clears.
 */
package widgets;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.TouchInput;
import com.jalreto.game.engine.Sprite3;

public class SeekBar2 extends Sprite3 {
    private boolean changed;
    private boolean dragging;
    private float progress;
    /**
     * Offset from the sprite's left edge to the track's left edge, recomputed in setWidth.
     */
    private int originX;

    private Bitmap trackBitmap;
    private Bitmap thumbBitmap;
    private int trackWidth;

    public SeekBar2() {
        this.trackBitmap = GameEngine.getBitmap(351);
        this.thumbBitmap = GameEngine.getBitmap(352);
        this.trackWidth = (this.trackBitmap.getWidth());
        this.renderEnabled = true;
        this.actionEnabled = true;
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        // Example: width 300 and track width 200 give originX 50.
        originX = (int) ((this.width - this.trackWidth) / 2F);
    }

    // Maps a touch x coordinate onto the track, clamped to [0, 1].
    private void updateProgress(int value) {
        // Example: x 10, originX 50, track 200 and touch at 160 give (160 - 50 - 10) / 200 = 0.5.
        float progress = (value - originX - this.x) / (float) trackWidth;
        if (progress < 0.0f) {
            progress = 0.0f;
        }

        if (progress > 1.0f) {
            progress = 1.0f;
        }

        this.progress = progress;
    }

    public float getProgress() {
        return this.progress;
    }

    // Reports a change once, then clears it.
    public boolean consumeChanged() {
        if (this.changed) {
            this.changed = false;
            return true;
        } else
            return false;
    }

    /**
     * Clamps as updateProgress does but leaves changed unset, so programmatic changes are not
     * reported.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1.0f) {
            progress = 1.0F;
        }

        this.progress = progress;
    }

    @Override
    public void onAction() {
        if (this.renderEnabled && this.actionEnabled) {
            if (TouchInput.isDown) {
                if (TouchInput.hitRectFromSize((int) this.x, (int) this.y, this.width, this.height)) {
                    dragging = true;
                    changed = true;
                    this.updateProgress(TouchInput.touchX);
                }
            } else if (dragging) {
                if (TouchInput.isUp) {
                    dragging = false;
                } else if (TouchInput.isMoving) {
                    changed = true;
                    this.updateProgress(TouchInput.touchX);
                }
            }

        }
    }

    @Override
    public void onRender() {
        if (this.renderEnabled) {
            float x = this.x + (this.width - this.trackBitmap.getWidth()) / 2;
            float y = this.y + (this.height - this.trackBitmap.getHeight()) / 2;
            GameEngine.drawBitmap(this.trackBitmap, x, y);
            // Half the thumb width is subtracted so the thumb's centre sits on the progress point;
            // for example, 0.5 on a 200 track with originX 50 puts it at x + 150.
            x = this.x + this.originX + this.progress * this.trackWidth - this.thumbBitmap.getWidth() / 2;
            y = this.y + (this.height - this.thumbBitmap.getHeight()) / 2;
            GameEngine.drawBitmap(this.thumbBitmap, x, y);
        }
    }
}
