/*
 * Scrolling list of puzzle packs. onEnter counts each pack's level results and builds one PackItem
 * per pack. onAction turns drags into scrollOffset, keeps a decaying fling going, and forwards
 * taps to the items in scrolled coordinates. Choosing an unlocked pack stores its index in
 * worldIndex and opens the world selector, while a locked pack posts message 1. onRender
 * translates the canvas by offsetX and the scroll and clips off a bottom strip, then draws the
 * footer and the title without any shift.
 */
package com.renriren.box.stages;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.Toast;

import com.renriren.box.BoxApplication;
import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.utils.PackItem;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.Graphics;
import com.renriren.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;

public class PackSelection extends MyGameStage {

    TitleLabel title;
    PackItem[] items;
    /**
     * The tracker is static, so it is obtained on the first entry and reused on every later one.
     */
    private static VelocityTracker2 velocityTracker;
    private static float lastTouchY, flingVelocity;
    protected float scrollOffset;
    Bitmap footerBitmap;
    boolean ready = false;
    /**
     * offsetX is read once, from displayWidth at class load, and is the horizontal translation
     * used when rendering.
     */
    public static int offsetX = GameState.displayWidth, columnWidth;
    int maxScroll;
    float pressY = 0;

    @Override
    public int getFooterY() {
        // Both branches compute the display height minus 772 plus a margin, then scale the result
        // again. The large-screen margin of 112 puts the footer lower than the 56 used on other
        // screens.
        if (Graphics.isLargeScreen())
            return Graphics.scale(-(Graphics.scale(772) - (GameState.displayHeight) - Graphics.scale(112)));

        return Graphics.scale(-(Graphics.scale(772) - (GameState.displayHeight) - Graphics.scale(56)));
    }
    @Override
    public void onCommand(int whichButton) {
        // whichButton is never checked, so every command shows the unlock-rule toast.
        Toast.makeText(Graphics.getContext(),Graphics.getString(R.string.puzzle_pack_unlock_rule),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reset() {
        // Back returns to the play stage in pack mode with the mode selector shown.
        GameState.packMode = true;
        levelStage.modeSelectShown = true;
        BoxApplication.logTag("PackSelection/BackButton");

        BoxApplication.switchStage(BoxApplication.playStage);
    }

    @Override
    public void onAction() {
        if (ready) {
            if (TouchInput.released) {
                velocityTracker.addMovement(TouchInput.x, TouchInput.y);

                // Start a fling opposite to the finger's velocity.
                velocityTracker.computeCurrentVelocity(100);
                flingVelocity = -velocityTracker.getYVelocity();
            } else if (TouchInput.down) {
                velocityTracker.addMovement(TouchInput.x, TouchInput.y);

                lastTouchY = TouchInput.y;
                // A new press stops any fling that is still running.
                flingVelocity = 0;
            } else if (TouchInput.active) {
                velocityTracker.addMovement(TouchInput.x, TouchInput.y);

                // Scroll by the finger's movement since the last frame.
                scrollOffset += lastTouchY - TouchInput.y;
                lastTouchY = TouchInput.y;
            }
            // Apply the fling and let it decay until it stops.
            scrollOffset += flingVelocity;
            if (flingVelocity != 0) {
                // Each frame keeps 80% of the fling. A velocity of 10 adds 10, then 8, then 6.4
                // and so on, and stops after about 11 frames once it falls below 1.
                flingVelocity *= .80f;

                if (Math.abs(flingVelocity) < 1)
                    flingVelocity = 0;

            }

            // Clamping after the fling keeps the offset between 0 and maxScroll. If maxScroll is
            // negative, the second check runs last, so the offset ends up at maxScroll.
            if (scrollOffset < 0)
                scrollOffset = 0;
            if (scrollOffset > maxScroll)
                scrollOffset = maxScroll;
            // pressY records where the finger went down, and the tap test below compares against
            // it.
            if (TouchInput.down)
                pressY = TouchInput.y;
            // A release counts as a tap only if the finger barely moved.
            if (!TouchInput.released || Math.abs(TouchInput.y - pressY) <= 15) {
                // Shift the touch into the scrolled content's coordinates.
                TouchInput.y = (int) (TouchInput.y + scrollOffset);
                for (PackItem item : items) {
                    item.onAction();
                    if (item.clicked) {
                        // A pack whose first level holds -1 counts as locked.
                        if (GameState.levelProgress[item.priority][0] == -1) {
                            postMessage(1);
                        } else {
                            GameState.worldIndex = item.priority;
                            BoxApplication.logTag("PackSelection/PackSelected/" + (GameState.worldIndex + 1));

                            BoxApplication.switchStage(BoxApplication.worldSelector);
                        }
                    }
                }
                // Undoes the shift so that later code sees screen coordinates again.
                TouchInput.y = (int) (TouchInput.y - scrollOffset);
            }
        }
    }

    @Override
    public void onEnter() {
        ready = false;
        footerBitmap = Graphics.loadBitmap(21);
        // columnWidth is a seventh of the display height minus hintX, and it sets the spacing
        // between consecutive items.
        columnWidth = (GameState.displayHeight - (int) GameState.hintX) / 7;

        scrollOffset = 0;

        title = new TitleLabel();
        title.setText(Graphics.getString(R.string.box_res_pack));


        items = new PackItem[GameState.packCount];
        for (int i = 0; i < items.length; i++) {
            int completed = 0;
            int noHint = 0;
            // Each pack is scanned over 100 levels. A value of 2 adds to completed and a value of
            // 1 adds to noHint.
            for (int j = 0; j < 100; j++) {
                if (GameState.levelProgress[i][j] == 2)
                    completed++;

                if (GameState.levelProgress[i][j] == 1)
                    noHint++;
            }

            int x;
            if (Graphics.isLargeScreen()) {
                x = columnWidth * i + Graphics.scale(130);
            } else {
                x = columnWidth * i + Graphics.scale(200);
            }
            // The two counts are added together, so 30 levels at 2 and 5 at 1 show as "35/100".
            if (noHint > 0)
                completed += noHint;
            PackItem item = new PackItem(Graphics.getString(R.string.box_res_pack) + " " + (i + 1),
                    String.valueOf(completed) + "/" + 100, 0, x, i % 2 == 0, completed, noHint);
            // Colours are chosen in order: locked first, then no completed levels, then any level
            // at 1. Other packs keep PackItem's own colours.
            if (GameState.levelProgress[i][0] == -1)
                item.setLockedColors();
            else if (completed == 0) {
                item.setSelectedColors();
            } else if (noHint > 0) {
                item.setDefaultColors();

            }

            items[i] = item;
            // priority holds the pack index that onAction uses for both levelProgress and
            // worldIndex.
            items[i].priority = i;

        }


        if (velocityTracker == null) {
            velocityTracker = VelocityTracker2.obtain();
        }
        // maxScroll is the last item's label y plus margins, minus the display width, plus
        // hintX and 75 scaled units.
        maxScroll = (int) (items[items.length - 1].getLabelY() + Graphics.scaleF(63.333332f)) - GameState.displayHeight;
        maxScroll = (int) (maxScroll + GameState.hintX + Graphics.scale(75));

        ready = true;

    }

    @Override
    public void onInitialize() {
        // Initialization just runs onEnter.
        onEnter();
    }

    @Override
    public void onRender() {
        if (ready) {
            Graphics.canvas.save();
            int absHeight;
            // The clipped bottom strip is 50 units on short screens without soft keys and 90 units
            // otherwise.
            if (!Graphics.isTallScreen() && !Graphics.hasSoftKeys()) {
                absHeight = Graphics.toPixels(50f);
            } else {
                absHeight = Graphics.toPixels(90f);
            }
            DebugLog.logInfo("kouf", "ClipH " + absHeight);
            DebugLog.logInfo("kouf", "Density " + Graphics.getDensity());
            DebugLog.logInfo("kouf", "buffer  " + Graphics.getBuffer(1));
            Graphics.clipRect(0, 0, Graphics.getCanvasWidth(), Graphics.getCanvasHeight() - absHeight);

            final Matrix m = new Matrix();
            m.setTranslate(offsetX, -scrollOffset);

            Graphics.canvas.concat(m);

            for (PackItem pack : items) {
                pack.onRender();
            }
            Graphics.resetClip();

            Graphics.canvas.restore();
            // The footer and its icon are drawn after restore, so they ignore the scroll and the
            // clip. They appear only while hintUsed is false.
            if (!GameState.hintUsed) {
                Graphics.drawBitmap(footerBitmap, 0, getFooterY());
                Graphics.drawBitmapF(Graphics.loadBitmap(48), Graphics.scaleF(182.66667f), Graphics.scaleF(66f) + getFooterY());
            }
            title.onRender();
        }

    }
}
