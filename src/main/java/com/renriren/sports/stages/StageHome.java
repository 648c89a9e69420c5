/*
 * Home menu stage with Play, More Games and Settings buttons and an exit dialog. On entry the
 * buttons are parked at x 1000 scaled, and image 22 slides down from offset -500 as menuProgress
 * runs from 0 to 1. When that finishes, menuShown turns on and menuProgress restarts, so the same
 * counter then eases the buttons into place. While the exit dialog is open, onAction only animates
 * and polls the dialog and returns early, so the buttons neither move nor react. Back toggles the
 * dialog, and Settings posts message 10, whose handler starts the preferences activity.
 */
package com.renriren.sports.stages;

import android.content.Intent;

import app.screens2.BonusScreen;

import com.renriren.engine.AbstractState;
import com.renriren.engine.Button2;
import com.renriren.engine.CachedBitmap;
import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.more.utils.GameLinkHelper;
import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.activities.PreferencesActivity;

public final class StageHome extends AbstractState {

    private Button2 playButton, moreGamesButton, settingsButton;
    private BonusScreen exitDialog;
    /**
     * menuProgress drives the intro slide and then the button slide-in. slideProgress drives the
     * exit dialog and is reset to 0 whenever the dialog opens or closes.
     */
    private float menuProgress, slideProgress;
    private boolean menuShown;
    private int slideOffset;

    @Override
    public void onInitialize() {
        AppLog.debug("StageHome onInitialize");

        // All three buttons are created at 1000,1000; onEnter and onAction move them.
        this.playButton = new Button2(1000, 1000,
                (int) (161f * SportsApp.scale), (int) (50f * SportsApp.scale),
                true, Graphics.getString(R.string.btnPlay), Graphics.getImage(16), null,
                null, null);
        this.playButton.setTypeface(SportsApp.fontFace);

        this.playButton.getLabel().y += 5;
        this.playButton.getLabel().setTextSize(30f * SportsApp.scale);
        this.playButton.getLabel().getStroke().setColor(0xFF000080);
        this.playButton.getLabel().getStroke().setThickness(
                4f * SportsApp.scale);

        // When gfxlang is "ro", the play label shrinks from 30 to 20 scaled.
        if (Graphics.getString(R.string.gfxlang).equals("ro")) {
            this.playButton.getLabel().setTextSize(20f * SportsApp.scale);
        }

        this.moreGamesButton = new Button2(1000, 1000,
                (int) (125f * SportsApp.scale), (int) (33f * SportsApp.scale),
                true, Graphics.getString(R.string.btnMoreGames),
                Graphics.getImage(16), null, null, null);
        this.moreGamesButton.setTypeface(SportsApp.fontFace);

        this.moreGamesButton.getLabel().y += 25;
        this.moreGamesButton.getLabel().setTextSize(
                30f * SportsApp.scale);

        this.moreGamesButton.getLabel().getStroke().setColor(0xFF000080);
        this.moreGamesButton.getLabel().getStroke()
                .setThickness(2f * SportsApp.scale);

        this.settingsButton = new Button2(1000, 1000,
                (int) (50f * SportsApp.scale), (int) (50f * SportsApp.scale),
                true, "", Graphics.getImage(11), null, null,
                null);

        this.exitDialog = new BonusScreen();
    }

    @Override
    public void onEnter() {
        super.onEnter();

        SportsApp.enabled = false;

        this.playButton.setX(1000f * SportsApp.scale);
        this.moreGamesButton.setX(1000f * SportsApp.scale);
        this.settingsButton.setX(1000f * SportsApp.scale);

        AppLog.debug("StageHome onEnter");

        this.menuProgress = 0f;
        this.slideProgress = 0f;

        // Image 22 starts 500 pixels above its resting y, and onAction eases it down to 0.
        this.slideOffset = -500;
        CachedBitmap.loadBitmap(2);

        this.menuShown = false;
    }

    @Override
    public void onLeave() {
        AppLog.debug("StageHome onLeave");
        if (this.exitDialog.isOpen()) this.exitDialog.close();

        super.onLeave();
    }

    @Override
    public void onAction() {

        if (this.isEntered()) {
            SportsApp.particlePool.onAction();

            if (this.exitDialog.isOpen()) {
                if (this.slideProgress < 1f) this.slideProgress += 0.06;
                else this.slideProgress = 1f;
                // The dialog eases from x 380 scaled to 0 as slideProgress climbs by 0.06 a frame,
                // passing 1 after 17 frames.
                this.exitDialog.setX((int) MathUtils.lerpEaseOutBack(
                        380f * SportsApp.scale, 0.0F,
                        this.slideProgress));

                this.exitDialog.onAction();

                // Each branch checks isOpen again, so once quit has closed the dialog the cancel
                // branch below is skipped.
                if (this.exitDialog.isOpen() && this.exitDialog.quitButton.clicked) {
                    this.exitDialog.dismiss();
                    this.exitDialog.close();
                    Graphics.exit();
                    this.slideProgress = 0f;
                }

                if (this.exitDialog.isOpen() && this.exitDialog.cancelButton.clicked) {
                    this.exitDialog.dismiss();
                    this.exitDialog.close();

                    this.slideProgress = 0f;
                }

                // Returning here freezes the menu animation and button handling for as long as the
                // dialog is open.
                return;
            }

            if (this.menuProgress < 1f) this.menuProgress += 0.07;
            else this.menuProgress = 1f;

            if (this.menuShown) {
                this.playButton.setPosition(
                        (int) MathUtils.lerpEaseOutBack(380f * SportsApp.scale,
                                80f * SportsApp.scale, this.menuProgress),
                        230f * SportsApp.scale);
                this.moreGamesButton.setPosition(
                        (int) MathUtils.lerpEaseOutBack(580f * SportsApp.scale,
                                98f * SportsApp.scale, this.menuProgress),
                        300f * SportsApp.scale);
                // Settings comes to rest centred on a quarter of 960 scaled: with scale 1 and
                // width 50 that is 240 - 25 = 215.
                this.settingsButton.setPosition(
                        (int) MathUtils
                                .lerpEaseOutBack(580f * SportsApp.scale,
                                        (960f * SportsApp.scale * (1f / 4f))
                                                - (this.settingsButton
                                                .getWidth() / 2),
                                        this.menuProgress), 350f * SportsApp.scale);
            } else if (!this.menuShown) {
                // Three particle bursts and the iconImage sound are tied to menuProgress being
                // exactly 0.56f.
                if (this.menuProgress == 0.56f) {
                    SportsApp.spawnParticles(40 * SportsApp.scale,
                            196 * SportsApp.scale, 5, 1);
                    SportsApp.spawnParticles(160 * SportsApp.scale,
                            150 * SportsApp.scale, 5, 1);
                    SportsApp.spawnParticles(280 * SportsApp.scale,
                            196 * SportsApp.scale, 5, 1);

                    SportsApp.iconImage.play();
                }

                // The increment overshoots 1 (about 1.05 after 15 steps) and the clamp above sets
                // exactly 1f on the next frame, which is what this equality test catches. The
                // image is then pinned at offset 0, and menuProgress restarts so it can drive the
                // buttons.
                if (this.menuProgress == 1f) {
                    this.menuShown = true;
                    this.menuProgress = 0f;

                    this.slideOffset = 0;
                    SportsApp.ballImage.play();
                } else {
                    // With scale 1 the offset starts at -500 and eases toward 0 as menuProgress
                    // grows.
                    this.slideOffset = (int) MathUtils.lerpEaseOutBack(-500
                            * SportsApp.scale, 0.0F, this.menuProgress);
                }
            }

            // Buttons are polled even before menuShown, while they still sit at x 1000 scaled.
            this.playButton.onAction();
            if (this.playButton.clicked) {
                SportsApp.spawnParticles(this.playButton.x
                        + this.playButton.halfWidth, this.playButton.y
                        + this.playButton.halfHeight, 5, 1);

                Graphics.changeStage(2);
            }

            this.moreGamesButton.onAction();
            if (this.moreGamesButton.clicked) {
                // More Games opens GameLinkHelper's activity and then calls Graphics.exit().
                GameLinkHelper.openMoreActivity(Graphics.getActivity());
                Graphics.exit();
            }

            this.settingsButton.onAction();
            if (this.settingsButton.clicked) {
                this.postMessage(10);
            }
        }
    }

    @Override
    public void onRender() {

        if (this.isEntered()) {

            if (CachedBitmap.getBitmap() != null) CachedBitmap.drawCached();

            // Render particles
            SportsApp.particlePool.onRender();

            this.playButton.onRender();
            this.moreGamesButton.onRender();
            this.settingsButton.onRender();

            // Drawn after the buttons, so image 22 covers them wherever they overlap.
            Graphics.drawImage(Graphics.getImage(22), 0,
                    this.slideOffset);

            if (this.exitDialog.isOpen()) this.exitDialog.onRender();

        }
    }

    @Override
    public void onBackPressed() {
        AppLog.debug("StageHome backButton");

        // Back opens the dialog when it is closed and dismisses it when it is open, restarting the
        // slide either way.
        if (!this.exitDialog.isOpen()) {
            this.slideProgress = 0f;

            this.exitDialog.open();
            this.exitDialog.show();
        } else {
            this.exitDialog.dismiss();
            this.exitDialog.close();

            this.slideProgress = 0f;
        }
    }

    @Override
    public void onMessage(int message) {
        // Opens the preferences screen.
        if (message == 10) {
            // Starts PreferencesActivity for a result, with request code 1001.
            Graphics.getActivity().startActivityForResult(new Intent(
                            Graphics.getActivity(), PreferencesActivity.class),
                    1001);
        }
    }
}
