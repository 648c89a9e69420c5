/*
 * Modal quit prompt drawn over the game: a dimmed backdrop, a title, yes and no buttons, and an
 * other-games button that may be hidden. show places the controls around the vertical centre of
 * the screen and clears the result. onAction polls the buttons each tick; on yes or no it records
 * the answer, which callers read through getResult, and closes the dialog.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.Sprite3;
import com.jalreto.game.engine.TextBox;

import fennelor.kidspaint.R;

public final class QuitDialog extends Sprite3 {

	/*
     * Members
	 */

    private Paint overlayPaint;
    private TextBox title;
    private Paint accentPaint = new Paint();
    private Button2 yesButton;
    private Button2 noButton;
    private int result;
    private Button2 otherGamesButton;
	
	/*
     * Constructors, creation and initialization
	 */

    public QuitDialog() {
        accentPaint.setColor(Color.RED);
        title = new TextBox();
        title.setTextResource(R.string.res_quitgame);
        title.setShadowRadius(-1);
        // Centres the title horizontally. The y set here is replaced in show.
        title.setX((GameEngine.screenWidth - title.getWidth()) / 2);
        title.setY(30);
        overlayPaint = new Paint();
        // Half-transparent black for the backdrop.
        overlayPaint.setColor(0x80000000);
        // The y values given here are replaced in show.
        yesButton = new Button2(30, 210, 125, 50, false, GameEngine.getText(R.string.res_yes), null, GameEngine.loadBitmap(356), GameEngine.loadBitmap(355), null);
        noButton = new Button2(165, 210, 125, 50, false, GameEngine.getText(R.string.res_no), null, GameEngine.loadBitmap(356), GameEngine.loadBitmap(355), null);
        otherGamesButton= new Button2(30, 270, 260, 50, false, GameEngine.getText(R.string.res_othergames), null, GameEngine.loadBitmap(356), GameEngine.loadBitmap(355), null);
        if(GameEngine.isOtherGamesHidden()) {
            otherGamesButton.visible = false;
        }
    }

	/*
     * Methods
	 */

    private final void dismiss() {
        GameEngine.closeDialog();
        this.enabled = false;
        this.visible = false;
    }

    @Override
    public final void show() {
        // Top of the block. For example, a height of 800 with 10 dp = 20 px gives (800-20-130)/2 =
        // 325. That puts the title at 335, the yes/no row at 355 and the other-games button at
        // 415.
        int top = (int) (((GameEngine.getScreenHeight() - GameEngine.dpToPixels(10) - 130) / 2));
        title.setY(top+10);
        yesButton.setY(top+30);
        noButton.setY(top+30);
        otherGamesButton.setY(top+90);
        GameEngine.requestRedraw();
        this.enabled = true;
        this.visible = true;
        // Cleared so an answer from an earlier showing is not read again.
        result = RESULT_NONE;
    }

    /**
     * Clears the result before closing, so hiding counts as no answer.
     */
    public final void hide() {
        result = RESULT_NONE;
        dismiss();
    }

    public final int getResult() {
        return (result);
    }

    public void toggle() {
        if (this.visible == true) {
            this.hide();
        } else {
            this.show();
        }
    }

    @Override
    public void onAction() {
        boolean clicked;
        if (this.enabled == true) {
            // Cleared every tick while enabled. After a yes or no, dismiss disables the dialog, so
            // this block is skipped and the answer stays readable.
            result = RESULT_NONE;
            if (yesButton != null) {
                yesButton.onAction();
                // Yes is checked first. The return stops no from also being handled in the same
                // tick.
                if (yesButton.clicked == true) {
                    result = RESULT_YES;
                    dismiss();
                    return;
                }
            }
            if (noButton != null) {
                noButton.onAction();
                if (noButton.clicked == true) {
                    result = RESULT_NO;
                    dismiss();
                    return;
                }
            }
            // This button is still polled, but a click on it sets no result and does not close the
            // dialog.
            if (otherGamesButton != null) {
                otherGamesButton.onAction();
                clicked = (otherGamesButton.clicked == true);
            }
        }
    }

    @Override
    public void onRender() {
        // Needs enabled as well as visible, so nothing draws after dismiss.
        if (this.visible == true && this.enabled == true) {
            GameEngine.drawOverlay(overlayPaint);
            title.onRender();
            yesButton.onRender();
            noButton.onRender();
            if (otherGamesButton.visible == true) otherGamesButton.onRender();
        }
    }

    public final static int RESULT_NONE = 0;
    public final static int RESULT_YES = 1;
    public final static int RESULT_NO = 2;
}
