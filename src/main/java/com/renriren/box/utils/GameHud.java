/*
 * Builds and runs the in-game heads-up display, whose parts depend on GameState.gameMode. Mode 1
 * has a hint button, a replay button and a move counter, mode 2 has the arc timer, an mm:ss clock
 * and a score, and mode 3 has only the move counter text. The level's clock lives in static fields
 * (startTime, accumulatedMs, elapsedMs, arcTimer), so other code can read or stop it through the
 * static methods without a reference to the HUD. pauseTimer banks the running time and resetTimer
 * restarts counting, so they are called as a pair. onAction also handles a hint popup that, once
 * confirmed, defers the end of the level to the engine's task queue.
 */
package com.renriren.box.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;

import com.renriren.box.BoxApplication;
import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.stages.levelStage;
import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.TextStyle;

import java.util.Date;

public class GameHud extends GameObject {

    /**
     * The elapsedRealtime value at which the current run of counting began. It is moved on by
     * resets, replays and resumes.
     */
    public static float startTime;
    public static ArcProgress arcTimer;
    /**
     * Milliseconds banked by pauseTimer. Only mode 2's onAction adds them back into elapsedMs.
     */
    static float accumulatedMs = 0;
    public static float elapsedMs;
    Bitmap hintIcon, replayIcon, hintBitmap;
    public boolean popupActive = false, finished = false, replayMode = false;

    boolean active = true;

    PopupDialog popup;
    Button2 replayButton, hintButton;
    TextStyle labelStyle;
    Event levelLabel, timeLabel, timeDigitsLabel;

    public GameHud() {
        // accumulatedMs is static, so every new HUD clears the time banked by the one before it.
        accumulatedMs = 0;

        labelStyle = new TextStyle();
        labelStyle.setTypeface(GameState.font);
        labelStyle.setColor(Color.WHITE);
        labelStyle.setStrokeColor(Color.BLACK);
        labelStyle.setStrokeWidth(5);
        labelStyle.setTextSize(50);

        // The arc's cycle length in seconds is levelStage.rowIntervalSec at construction.
        arcTimer = new ArcProgress(levelStage.rowIntervalSec, (int) Graphics.dpToPx(5),
                (int) Graphics.dpToPx(12));

        replayIcon = Graphics.loadBitmap(52);
        replayButton = new Button2();
        replayButton.dirty = false;
        replayButton.setBitmaps(replayIcon, null, replayIcon, null);
        replayButton.setY(Graphics.dpToPxF(5));
        replayButton.setWidth(replayIcon.getWidth());
        replayButton.setHeight(replayIcon.getHeight());
        replayButton.setClickSound(BoxApplication.controller.clickSound);
        // Each mode builds only the widgets it uses. hintButton exists in modes 1 and 2 only, and
        // timeLabel and timeDigitsLabel exist in mode 2 only, so any mode check that touches them
        // has to match these branches.
        if (GameState.gameMode == 1) {
            hintBitmap = Graphics.loadBitmap(42);

            hintButton = new Button2();
            hintButton.dirty = false;
            hintButton.setBitmaps(hintBitmap, null, hintBitmap, null);
            hintButton.setX(Graphics.dpToPx(5));
            hintButton.setY(Graphics.dpToPxF(5));
            hintButton.setWidth(hintBitmap.getWidth());
            hintButton.setHeight(hintBitmap.getHeight());
            // The replay button sits at the right edge, one hint-bitmap width plus 5 px in from
            // it.
            replayButton.setX(GameState.displayWidth - 5 - hintBitmap.getWidth());
            hintButton.setClickSound(BoxApplication.controller.clickSound);
            levelLabel = new Event();
            levelLabel.setX(GameState.displayWidth / 2);
            levelLabel.setY(Graphics.dpToPxF(20));
            levelLabel.setTextColor(Color.BLACK);
            levelLabel.setFontSize(30);
            levelLabel.setText(levelStage.moveCount + "/" + levelStage.moveBudget);
            levelLabel.setTypeface(GameState.font);
            levelLabel.setStyle(labelStyle);
        } else if (GameState.gameMode == 3) {
            // In mode 3 the label gets text but no position or style, and onRender never draws it.
            levelLabel = new Event();
            levelLabel.setText(levelStage.moveCount + "/" + levelStage.moveBudget);
        } else if (GameState.gameMode == 2) {

            hintBitmap = Graphics.loadBitmap(42);

            hintButton = new Button2();
            hintButton.dirty = false;
            hintButton.setBitmaps(hintBitmap, null, hintBitmap, null);
            // In mode 2 the hint button sits one bitmap width to the left of the replay button.
            hintButton.setX(GameState.displayWidth - 10 - (hintBitmap.getWidth() * 2));
            hintButton.setY(Graphics.dpToPxF(15));
            hintButton.setWidth(hintBitmap.getWidth());
            hintButton.setHeight(hintBitmap.getHeight());

            replayButton.setX(GameState.displayWidth - 5 - hintBitmap.getWidth());

            timeLabel = new Event();
            timeLabel.setX(GameState.displayWidth / 2);
            timeLabel.setY(GameState.displayHeight - Graphics.dpToPx(30));
            timeLabel.setTypeface(GameState.font);
            timeLabel.setStyle(labelStyle);
            if (!Graphics.isLargeScreen()) {
                timeLabel.getStyle().setTextSize(30);
            }
            timeDigitsLabel = new Event();
            timeDigitsLabel.setText("");
            timeDigitsLabel.setAlignment(20);
            timeDigitsLabel.setLayer(100);
            timeDigitsLabel.setX(Graphics.dpToPxF(34.666668f)+Graphics.dpToPx(10));
            timeDigitsLabel.setY((Graphics
                            .dpToPxF(34.666668f) / 2)+Graphics.dpToPx(10));
            timeDigitsLabel.setTextColor(Color.BLACK);
            timeDigitsLabel.setTypeface(GameState.font);
            timeDigitsLabel.setFontSize(25);
            // This second Event replaces the first timeLabel, and it sits on the same row as the
            // clock digits at the top.
            timeLabel = new Event();
            timeLabel.setAlignment(20);
            timeLabel.setX(GameState.displayWidth / 2-Graphics.dpToPx(10));
            timeLabel.setY(timeDigitsLabel.getY());
            timeLabel.setTypeface(GameState.font);
            timeLabel.setTextColor(Color.BLACK);
            timeLabel.setStyle(labelStyle);
        }

        // The clock starts when the HUD is built, not on the first frame.
        startTime = SystemClock.elapsedRealtime();
    }

    public static void resetTimer() {
        startTime = SystemClock.elapsedRealtime();
        // Only moves the start points forward. Pair this with an earlier pauseTimer so the stopped
        // interval is skipped, not lost.
        arcTimer.resume();
    }

    public static float getElapsedMs() {
        return elapsedMs;
    }

    public static int getElapsedSeconds() {
        // Truncates toward zero, so 1999 ms reads as 1 second.
        return (int) (elapsedMs / 1000);
    }

    private void finishLevel() {
        popup = null;
        popupActive = false;
        // Runs from the task queue, outside the frame's onAction. It closes the popup, plays a
        // plan step and starts hint tracking again with a zero count and the current wall-clock
        // time.
        levelStage.playPlanStep();
        GameState.hintCount = 0;
        GameState.hintTimer = new Date().getTime();
    }

    public static void pauseTimer() {
        // Banks the time since startTime and stops the arc as well, so the clock and the arc stay
        // in step while paused.
        accumulatedMs = accumulatedMs + (SystemClock.elapsedRealtime()
                - startTime);
        arcTimer.pause();
    }

    public void restartLevel() {

        accumulatedMs = 0;
        // Builds a new arc at the current rowIntervalSec. The old arc's progress is dropped, and
        // the new one sits at a different screen position from the constructor's.
        arcTimer = new ArcProgress(levelStage.rowIntervalSec, 0, (int) Graphics.dpToPx(5));
        startTime = SystemClock.elapsedRealtime();
    }

    public void setLevelText(String text) {
        levelLabel.setText(text);

    }

    public void seekTimer(float endMs) {
        DebugLog.logInfo("koufClock", "TIMER : " + endMs);

        // ArcProgress.restart multiplies its argument by 1000, so the value passed in is read as
        // the arc's new cycle length in seconds.
        arcTimer.restart(endMs);
    }

    /**
     * With running true this does a lighter update: replay handling and labels only. Its mode 2
     * time leaves out accumulatedMs and the arc is not advanced. With running false it falls back
     * to the full onAction.
     */
    public void updateFrame(boolean running) {
        if (running) {
            replayButton.onAction();
            if (replayButton.clicked) {
                levelStage.resetLevel();
                startTime = SystemClock.elapsedRealtime();

            }
            if (GameState.gameMode == 1) {
                levelLabel.setText(levelStage.moveCount + "/"
                        + levelStage.moveBudget);
                elapsedMs = SystemClock.elapsedRealtime() - startTime;
            } else if (GameState.gameMode == 2) {
                timeLabel.setText("" + levelStage.score);
                elapsedMs = SystemClock.elapsedRealtime() - startTime;
                // Formats the time as two-digit minutes and seconds. For example, 125400 ms is 125
                // s, which is 2 minutes and 5 seconds and shows as 02:05.
                int minutes = (int) (elapsedMs / 1000) / 60;
                int seconds = (int) (elapsedMs / 1000) % 60;
                timeDigitsLabel
                .setText((minutes / 10) + "" + (minutes % 10) + ":"
                        + (seconds / 10) + "" + (seconds % 10));
            } else if (GameState.gameMode == 3) {
                levelLabel.setText(levelStage.moveCount + "/"
                        + levelStage.moveBudget);
            }
        } else {
            onAction();
        }
    }

    @Override
    public void onAction() {
        // While the popup is open, a click on either of its buttons ends this frame early, so
        // nothing under the popup reacts to the same touch.
        if (popupActive && popup != null) {
            popup.onAction();
            if (popup.isOkClicked()) {
                // finishLevel is queued rather than called here. The popup stays set until the
                // queue runs it.
                Graphics.game.getTaskQueue()
                        .enqueue (
                                () -> finishLevel()
                        );
                return;
            } else if (popup.isCancelClicked()) {
                if (GameState.hintInApp) {
                    BoxApplication.logTag("ModeJeuChallenge/Pack/"
                            + (GameState.worldIndex + 1) + "/Level/"
                            + (GameState.levelIndex + 1) + "/PopupHint/Fermeture/NoHint");
                } else {
                    BoxApplication.logTag("ModeJeuChallenge/Pack/"
                            + (GameState.worldIndex + 1) + "/Level/"
                            + (GameState.levelIndex + 1) + "/PopupHint/Fermeture/NoHintFree");
                }

                popup = null;
                popupActive = false;
                return;
            }

        }

        // The replay button is polled only when it is drawn, which is after at least one move and
        // outside mode 2.
        if (levelStage.moveCount != 0 && GameState.gameMode != 2) {
            replayButton.onAction();
        }
        if (replayButton.clicked) {
            switch (GameState.gameMode) {
                case 1:
                    BoxApplication.logTag("ModeJeuChallenge/Pack/"
                            + (GameState.worldIndex + 1) + "/Level/"
                            + (GameState.levelIndex + 1) + "/Replay");
                    break;
                case 2:
                    BoxApplication.logTag("ModeJeuArcade/Replay");
                    break;
                default:
                    break;
            }
            // A replay resets the level and restarts the clock from now. accumulatedMs is left as
            // it was.
            levelStage.resetLevel();

            startTime = SystemClock.elapsedRealtime();

        }

        if (GameState.gameMode == 1) {

            hintButton.onAction();

            levelLabel.setText(levelStage.moveCount + "/"
                    + levelStage.moveBudget);
            if (hintButton.clicked) {
                popupActive = true;
                popup = new PopupDialog(true, Graphics.getString(R.string.res_help),
                        "看激励视频查看答案"
                );
            }
        } else if (GameState.gameMode == 2) {
            // The arc does not advance while a pause screen or an announcement is showing. Its own
            // clock still runs, so the time passed will be counted on the next call.
            if (!levelStage.pauseShown && !levelStage.announcing) {
                arcTimer.onAction();
            }
            timeLabel.setText("" + levelStage.score);
            // Places the score so that half its measured width, plus 10 dp, lies left of the right
            // edge of the display.
            timeLabel.setX(GameState.displayWidth
                    - (timeLabel.getStyle().measureWidth(timeLabel.getText()) / 2)-Graphics.dpToPx(10));
            // Unlike mode 1, this adds the time banked by pauseTimer, so the clock survives
            // pauses.
            elapsedMs = accumulatedMs + SystemClock.elapsedRealtime()
                    - startTime;
            int minutes = (int) (elapsedMs / 1000) / 60;
            int seconds = (int) (elapsedMs / 1000) % 60;
            timeDigitsLabel.setText((minutes / 10) + "" + (minutes % 10) + ":"
                    + (seconds / 10) + "" + (seconds % 10));
        } else if (GameState.gameMode == 3) {
            levelLabel.setText(levelStage.moveCount + "/"
                    + levelStage.moveBudget);
        }

    }

    @Override
    public void onRender() {
        if (active) {

            if (levelStage.moveCount != 0 && GameState.gameMode != 2) {
                replayButton.onRender();
            }
            if (GameState.gameMode == 1) {
                hintButton.onRender();
                levelLabel.onRender();
            } else if (GameState.gameMode == 2) {
                arcTimer.onRender();
                timeDigitsLabel.onRender();
                timeLabel.onRender();
            }

            // The popup is drawn last so its dim overlay covers the rest of the HUD.
            if (popupActive && popup != null) {
                popup.onRender();
            }
        }

    }

}
