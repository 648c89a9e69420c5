/*
 * Shows a pause menu: a full-screen paint fill with three stacked buttons. activate shows it and
 * hides the answer button during timed games. onAction polls the buttons in the order reset,
 * answer, resume. The first one clicked sets result to its RESULT_ constant and closes the menu,
 * so later onAction calls do nothing and the result stays readable through getResult until the
 * next activate or hide.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Paint;

import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.Sprite3;

import fennelor.kidspaint.R;

public final class PauseMenu extends Sprite3 {
    /**
     * Values of result; RESULT_NONE means no button has been chosen.
     */
    public static final int RESULT_ANSWER = 2;
    public static final int RESULT_NONE = 0;
    public static final int RESULT_RESET = 1;
    public static final int RESULT_RESUME = 3;
    private Button2 answerButton;
    private Paint paint = new Paint();
    private int result;
    private Button2 resetButton;
    private Button2 resumeButton;

    public PauseMenu() {
        this.paint.setColor(Integer.MIN_VALUE);
        // The buttons are 260 wide and 50 tall, placed 60 apart from y 150, and all share the same
        // two bitmaps.
        this.resetButton = new Button2(30, 150, 260, 50, false, GameEngine.getResString(R.string.res_reset), null, GameEngine.getBitmap(356), GameEngine.getBitmap(355), null);
        this.answerButton = new Button2(30, 210, 260, 50, false, "\u67e5\u770b\u7b54\u6848", null, GameEngine.getBitmap(356), GameEngine.getBitmap(355), null);
        this.resumeButton = new Button2(30, 270, 260, 50, false, GameEngine.getResString(R.string.res_resume), null, GameEngine.getBitmap(356), GameEngine.getBitmap(355), null);
    }

    @Override
    public final void activate() {
        active = true;
        visible = true;
        this.answerButton.visible = !StageGame.isTimed;
        this.result = 0;
    }

    public final void hide() {
        active = false;
        visible = false;
        this.result = 0;
    }

    /**
     * Only indices 0 and 1 map to buttons; any other index, including one meant for the resume
     * button, gives null.
     */
    public Button2 getButton(int index) {
        switch (index) {
            case 0:
                return this.resetButton;
            case 1:
                return this.answerButton;
            default:
                return null;
        }
    }

    public Button2 getAnswerButton() {
        return this.answerButton;
    }

    public final int getResult() {
        return this.result;
    }

    @Override
    public void onAction() {
        if (active) {
            // Cleared before polling, so while the menu is open the result reflects only the
            // current frame's clicks.
            this.result = 0;
            if (this.resetButton != null) {
                this.resetButton.onAction();
                if (this.resetButton.clicked) {
                    this.result = 1;
                    visible = false;
                    active = false;
                    return;
                }
            }
            if (this.answerButton != null) {
                this.answerButton.onAction();
                if (this.answerButton.clicked) {
                    this.result = 2;
                    visible = false;
                    active = false;
                    return;
                }
            }
            if (this.resumeButton != null) {
                this.resumeButton.onAction();
                if (this.resumeButton.clicked) {
                    this.result = 3;
                    visible = false;
                    active = false;
                }
            }
        }
    }

    @Override
    public void onRender() {
        if (visible && active) {
            // The fill is drawn first so the buttons appear over it.
            GameEngine.drawPaint(this.paint);
            this.resetButton.onRender();
            this.answerButton.onRender();
            this.resumeButton.onRender();
        }
    }
}
