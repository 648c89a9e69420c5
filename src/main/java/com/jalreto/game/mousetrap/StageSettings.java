/*
 * Runs the settings screen as a scene around an OptionsScreen. onEnter loads the menu and syncs
 * its icons, and onAction handles the first clicked control by flipping a GameEngine setting,
 * changing stage or opening the language dialog. tapCount carries a count of sound toggles across
 * calls for the debug-mode check.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.GameEngine;

import options.OptionsScreen;
import fennelor.kidspaint.R;

public final class StageSettings extends BaseScene {
    private static int tapCount;

    private static OptionsScreen settingsMenu;

    /**
     * Each toggle shows one of two bitmaps depending on its current GameEngine setting, and the
     * version label is rebuilt from the resource string and the app version.
     */
    private void refreshLabels() {
        settingsMenu.versionLabel.setText(GameEngine.getResString(R.string.res_version) + " "
                + GameEngine.getAppVersion());
        settingsMenu.soundValue.setBitmap(GameEngine.isSoundEnabled() ? GameEngine
                .getBitmap(359) : GameEngine
                .getBitmap(358));
        settingsMenu.vibrateValue.setBitmap(GameEngine.isVibrateEnabled() ? GameEngine
                .getBitmap(359) : GameEngine
                .getBitmap(358));
        settingsMenu.aliasingValue.setBitmap(GameEngine.isAliasingEnabled() ? GameEngine
                .getBitmap(359) : GameEngine
                .getBitmap(358));
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void onResume() {
        // Resuming this scene always sends the game back to stage 2.
        GameEngine.setStage(2);
    }

    @Override
    public void onAction() {
        settingsMenu.onAction();

        // Clicks are not read until the menu reports that it is loaded.
        if (!settingsMenu.isLoaded()) {
            return;
        }

        if (settingsMenu.soundValue.isClicked()) {
            GameEngine.setSoundEnabled(!GameEngine.isSoundEnabled());
            refreshLabels();
            // Only sound toggles raise the count; vibrate and aliasing toggles set it back to
            // zero.
            tapCount++;
        } else if (settingsMenu.vibrateValue.isClicked()) {
            GameEngine.setVibrateEnabled(!GameEngine.isVibrateEnabled());
            refreshLabels();
            tapCount = 0;
        } else if (settingsMenu.aliasingValue.isClicked()) {
            GameEngine.setAliasingEnabled(!GameEngine.isAliasingEnabled());
            refreshLabels();
            tapCount = 0;
        } else if (settingsMenu.creditsButton.clicked) {
            GameEngine.setStage(10);
        } else if (settingsMenu.languagesButton.clicked) {
            GameActivity.showLanguageDialog();
        } else {
            // Toggling sound exactly 100 times in a row unlocks debug mode.
            if (tapCount == 100) {
                // Once the count is exactly 100, every call with no click sets the flag and shows
                // the toast again, until another click changes the count.
                MouseApp.debugMode = true;
                GameEngine.showToast("Yeah!");
            } else {
                // Any call with no click and a count other than 100 sets the count back to zero.
                tapCount = 0;
            }
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        MouseApp.setMode(0);
        GameEngine.prepareStage();
        // The menu is loaded before refreshLabels so the icons match the current settings on
        // entry.
        settingsMenu.load();
        refreshLabels();
    }

    @Override
    public void onInitialize() {
        settingsMenu = new OptionsScreen();
    }

    @Override
    public void onRender() {
        settingsMenu.onRender();
    }
}
