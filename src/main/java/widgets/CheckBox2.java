/*
 * Draws a checkbox as two engine bitmaps centred in the sprite's bounds, with the checked one
 * layered over the unchecked one. onAction checks the box when a touch-down lands inside those
 * bounds. It also raises a one-shot pressed flag that consumePressed reports once and clears.
 */
package widgets;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.TouchInput;
import com.jalreto.game.engine.Sprite3;

public class CheckBox2 extends Sprite3 {
    private Bitmap checkedBitmap;
    private boolean checked;
    private boolean clicked;
    private Bitmap uncheckedBitmap;

    public CheckBox2() {
        this.uncheckedBitmap = GameEngine.getBitmap(349);
        this.checkedBitmap = GameEngine.getBitmap(350);
        this.renderEnabled = true;
        this.actionEnabled = true;
    }

    public boolean isChecked() {
        return this.checked;
    }

    // Reports a press once, then clears it.
    public boolean consumePressed() {
        if (this.clicked) {
            this.clicked = false;
            return true;
        } else
            return false;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void onAction() {
        // A touch only ever checks the box; onAction never unchecks it, so clearing it is left to
        // setChecked.
        if (this.renderEnabled && this.actionEnabled && TouchInput.isDown) {
            if (TouchInput.hitRectFromSize((int) this.x, (int) this.y, this.width, this.height)) {
                this.clicked = true;
                this.checked = true;
            }
        }
    }

    @Override
    public void onRender() {
        if (this.renderEnabled) {
            // Centring example: a 100-wide box with a 40-wide bitmap draws the bitmap at x + 30.
            GameEngine.drawBitmap(this.uncheckedBitmap, this.x + (this.width - this.uncheckedBitmap.getWidth()) / 2, this.y + (this.height - this.uncheckedBitmap.getHeight()) / 2);
            if (this.checked) {
                GameEngine.drawBitmap(this.checkedBitmap, this.x + (this.width - this.checkedBitmap.getWidth()) / 2, this.y + (this.height - this.checkedBitmap.getHeight()) / 2);
            }

        }
    }
}
