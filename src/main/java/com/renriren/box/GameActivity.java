package com.renriren.box;

import android.graphics.Typeface;
import android.os.Bundle;

import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.GameHud;
import com.renriren.engine.Graphics;
import com.renriren.engine.SceneManager;

/**
 * The main activity for the Box game.
 * Loads preferences and the custom font, and pauses or resumes the game with the activity.
 */
public final class GameActivity extends com.renriren.engine.GameActivity
{
    private final int zeroValue = 0;

    private final int fourValue = 4;

    private final int oneValue = 1;

    private final int twoValue = 2;

    private final int threeValue = 3;

    /**
     * Called when the activity is first created.
     * Loads saved player preferences and the custom font
     * from the assets folder.
     *
     * @param savedInstance previous state bundle, or null
     */
    @Override
    public void onCreate(Bundle savedInstance)
    {
        // Proceed with creation of the activity
        super.onCreate(savedInstance);
        // Load main preferences of the player
        PrefsStore.loadPreferences(this);
        // Load the font from the Asset folder
        GameState.font = Typeface.createFromAsset(Graphics.getContext().getAssets(), "foo.ttf");
    }

    /**
     * Called when the activity is paused (e.g. moved to background).
     * Pauses the game timer unless the pause dialog is already displayed,
     * then pauses the current scene.
     */
    @Override
    public void onPause()
    {
        // In game mode 2, stop the timer unless the pause dialog is displayed
        if (GameState.gameMode == 2 && !levelStage.pauseShown)
        {
            GameHud.pauseTimer();
        }
        SceneManager.pauseCurrent();
        super.onPause();
    }

    /**
     * Called when the activity resumes from background or pause state.
     * Resets the game timer in game mode 2. If music is off then the
     * current scene is paused.
     */
    @Override
    public void onResume()
    {
        // In game mode 2, resume the timer
        if (GameState.gameMode == 2)
        {
            GameHud.resetTimer();
        }
        super.onResume();
        if (!Graphics.isMusicEnabled())
        {
            SceneManager.pauseCurrent();
        }
    }
}
