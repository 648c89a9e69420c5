/*
 * A two-step menu stage: the player picks a game mode (puzzle or arcade) on modeMenu, then a
 * character on characterMenu, and the stage changes to 3 for puzzle or 5 for arcade. onEnter
 * builds fresh menus and opens the mode menu. onAction slides the mode menu's controls in along an
 * ease-out-back curve driven by progress, then polls button clicks. Only one menu is open at a
 * time, and gameMode carries the first choice into the second step. Back from the character menu
 * reopens the mode menu; otherwise it goes to stage 1.
 */
package com.renriren.sports.stages;

import android.widget.Toast;

import app.screens2.AnimatedScreen;
import app.screens2.HelpScreen;

import com.renriren.engine.AbstractState;
import com.renriren.engine.CachedBitmap;
import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.sports.R;
import com.renriren.sports.Settings2;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.Enums;

public final class StageGameType extends AbstractState {

    // Forms & Dialog controls
    private HelpScreen modeMenu;
    private AnimatedScreen characterMenu;

    /**
     * Set when a mode button is clicked and read once a character is chosen, so the switch below
     * always sees the mode from the first step.
     */
    private Enums.enumGameMode gameMode;
    /**
     * Slide-in fraction for the mode menu; it rises by 0.07 a frame, passes 1 after 15 frames and
     * is then clamped to 1. It is reset only in onEnter, so reopening the mode menu with Back does
     * not replay the slide.
     */
    private float progress;

    // -- AbstractState members
    // -------------------------------------------------

    @Override
    public void onInitialize() {

    }

    @Override
    public void onEnter() {
        super.onEnter();

        SportsApp.enabled = false;

        SportsApp.selectedId = 0;
        SportsApp.spawnCount = 0;

        CachedBitmap.loadBitmap(2);

        // Both menus are rebuilt on every entry rather than in onInitialize; onLeave closes
        // whichever one is still open.
        this.modeMenu = new HelpScreen();
        this.characterMenu = new AnimatedScreen();

        this.progress = 0f;

        this.modeMenu.open();
    }

    @Override
    public void onLeave() {
        if (this.characterMenu.isOpen()) this.characterMenu.close();
        if (this.modeMenu.isOpen()) this.modeMenu.close();
        super.onLeave();
    }

    @Override
    public void onAction() {
        if (this.isEntered()) {

            // Update particles
            SportsApp.particlePool.onAction();

            if (this.progress < 1f) this.progress += 0.07;
            else this.progress = 1f;

            if (this.characterMenu != null) {
                if (this.modeMenu.isOpen()) {
                    // Each control eases from a start x (480, 580 and 1000 scaled) to its resting
                    // x (0, 160 and 0 scaled) while its y stays fixed.
                    this.modeMenu.puzzleButton.setPosition((int) MathUtils.lerpEaseOutBack(480f * SportsApp.scale, 0f * SportsApp.scale, this.progress), (290f * SportsApp.scale));
                    this.modeMenu.arcadeButton.setPosition((int) MathUtils.lerpEaseOutBack(580f * SportsApp.scale, 160f * SportsApp.scale, this.progress), (290f * SportsApp.scale));
                    this.modeMenu.titleSprite.setPosition((int) MathUtils.lerpEaseOutBack(1000f * SportsApp.scale, 0f * SportsApp.scale, this.progress), (230f * SportsApp.scale));

                    this.modeMenu.onAction();

                    if (this.modeMenu.puzzleButton.clicked) {
                        this.gameMode = Enums.enumGameMode.puzzle;
                        this.modeMenu.close();
                        this.characterMenu.open();
                    }
                    if (this.modeMenu.arcadeButton.clicked) {
                        // While arcade is locked, the click posts message 115 and returns, so the
                        // mode menu stays open and onMessage shows the unlock rule as a toast.
                        if (!Settings2.arcadeUnlocked) {
                            postMessage(115);
                            return;
                        }

                        this.gameMode = Enums.enumGameMode.arcade;
                        this.modeMenu.close();
                        this.characterMenu.open();
                    }
                } else {

                    if (this.characterMenu.isOpen()) {
                        this.characterMenu.onAction();

                        // l records whether any character button was clicked this frame; if
                        // several were, the last one checked is the character passed to
                        // setCharacter.
                        boolean l = false;

                        if (this.characterMenu.baseballButton.clicked) {
                            StageGame.setCharacter(Enums.enumCharacter.baseball);
                            l = true;
                        }

                        if (this.characterMenu.basketButton.clicked) {
                            StageGame.setCharacter(Enums.enumCharacter.basket);
                            l = true;
                        }

                        if (this.characterMenu.footballButton.clicked) {
                            StageGame.setCharacter(Enums.enumCharacter.football);
                            l = true;
                        }

                        if (this.characterMenu.golfButton.clicked) {
                            StageGame.setCharacter(Enums.enumCharacter.golf);
                            l = true;
                        }

                        if (this.characterMenu.soccerButton.clicked) {
                            StageGame.setCharacter(Enums.enumCharacter.soccer);
                            l = true;
                        }

                        if (this.characterMenu.poolButton.clicked) {
                            StageGame.setCharacter(Enums.enumCharacter.pool);
                            l = true;
                        }

                        // No character click means no stage change this frame.
                        if (!l) return;

                        switch (this.gameMode) {
                            case puzzle:
                                Graphics.changeStage(3);
                                break;
                            case arcade:
                                // Only arcade sets the StageGame mode here, with 0 as its second
                                // argument; puzzle leaves that to the next stage.
                                StageGame.setGameMode(Enums.enumGameMode.arcade, 0);
                                Graphics.changeStage(5);
                                break;
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onRender() {

        if (this.isEntered()) {

            if (CachedBitmap.getBitmap() != null) CachedBitmap.drawCached();

            // Render particles
            SportsApp.particlePool.onRender();

            Graphics.drawImage(Graphics.getImage(22), 0, 0);

            if (this.modeMenu.isOpen()) {
                this.modeMenu.titleSprite.onRender();
                this.modeMenu.puzzleButton.onRender();
                this.modeMenu.arcadeButton.onRender();

                // While arcade is locked, image 21 is drawn over the arcade button, offset 5 and
                // 10 scaled pixels from its corner.
                if (!Settings2.arcadeUnlocked) {
                    Graphics.drawImageAt(Graphics.getImage(21),
                            this.modeMenu.arcadeButton.x + (5f * SportsApp.scale),
                            this.modeMenu.arcadeButton.y + (10f * SportsApp.scale));
                }
            }

            if (this.characterMenu.isOpen()) this.characterMenu.onRender();

        }
    }

    @Override
    public void onBackPressed() {
        if (this.isEntered()) {
            // Back steps from the character menu to the mode menu; from the mode menu it leaves
            // for stage 1.
            if (this.characterMenu.isOpen()) {
                this.characterMenu.close();
                this.modeMenu.open();
            } else {
                Graphics.changeStage(1);
            }
        }
    }

    @Override
    public void onMessage(int message) {
        // Arcade mode is still locked.
        if (message == 115) {
            Toast.makeText(Graphics.getActivity(), Graphics.getString(R.string.gamemode_arcade_unlock_rule), Toast.LENGTH_LONG).show();
        }
    }
}
