/*
 * A collectible bait piece that never blocks movement, has no direction and can be caught.
 * Selecting it once swaps its picture, plays a sound, bursts sparks and unlocks the achievement
 * whose id equals its frame.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;

public final class Bait extends MovablePiece {
    private Bitmap bitmap;
    public boolean collected;
    private int index;

    @Override
    public boolean blocksMovement() {
        return false;
    }

    @Override
    public boolean hasDirection() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onSelect() {
        // The collected flag makes selection take effect only once; later selections do nothing.
        if (!collected) {
            collected = true;
            setActive(false);
            MouseApp.sfxStar.play();
            // Uses the BITMAP_IDS entry right after the one chosen by setIndex as the collected
            // picture.
            bitmap = GameEngine.getBitmap(MovablePiece.BITMAP_IDS[index + 1]);
            Spark.burst(StageGame.effects, (int) x + 25, (int) y + 25);
            ShopItem achievement = Achievements.getAchievements().get(frame);
            if (achievement != null) {
                achievement.unlock();
                // Clearing the cache makes the next getAchievements call rebuild the registry.
                Achievements.reset();
            }
        }
    }

    @Override
    public boolean isCatchable() {
        return true;
    }

    // Selects the bitmap shown for this bait
    public void setIndex(int index) {
        this.index = index;
        bitmap = GameEngine.getBitmap(MovablePiece.BITMAP_IDS[index]);
    }

    @Override
    public void onRender() {
        // Centres the bitmap within the piece's width and height.
        GameEngine.drawBitmap(bitmap, (int)x + (width - bitmap.getWidth()) / 2, (int)y + (height - bitmap.getHeight()) / 2);
    }
}
