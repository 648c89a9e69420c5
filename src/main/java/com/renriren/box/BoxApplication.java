package com.renriren.box;

import android.app.Application;

import com.renriren.box.stages.Echec;
import com.renriren.box.stages.MyGameStage;
import com.renriren.box.stages.PackSelection;
import com.renriren.box.stages.QuitScreen;
import com.renriren.box.stages.Transition;
import com.renriren.box.stages.WorldSelector;
import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.ControlButtons;
import com.renriren.engine.EngineHost;
import com.renriren.engine.GameConfig;
import com.renriren.engine.Graphics;

/**
 * The custom application class for Box game. Holds the game stages and sets up the game state.
 */
public final class BoxApplication extends EngineHost
{
    /** Game stage */
    public static MyGameStage menuStage = null;
    /** Failure stage */
    public static MyGameStage echecStage = null;
    /** Game stage */
    public static MyGameStage pauseStage = null;
    /** Whether the stages have been set up */
    static boolean initialized = false;
    /** Level playing stage */
    public static MyGameStage playStage = null;
    /** Game stage */
    public static MyGameStage winStage=null;
    /** Game stage */
    public static MyGameStage loseStage=null;
    /** Pack selection stage */
    public static MyGameStage packSelectionStage = null;
    /** Quit stage */
    public static MyGameStage quitScreen = null;
    /** Game stage */
    public static MyGameStage helpStage=null;
    /** Control buttons */
    public static ControlButtons controller = null;
    /** Transition between stages */
    public static Transition transition = null;
    /** World selection stage */
    public static MyGameStage worldSelector = null;

    /** Singleton instance */
    private static volatile BoxApplication instance = null;

    /** Initialize the singleton instance */
    private BoxApplication()
    {
        System.out.println("BoxApp instance created!");
    }

    /**
     * Marks the stages for a new setup, saves all preferences and level progress,
     * then exits through the graphics helper.
     */
    public static void resetState()
    {
        initialized = false;
        // Save level progress
        PrefsStore.saveAllLevels(Graphics.getContext());
        Graphics.exit();
    }

    /**
     * No-op.
     * 
     * @param text the text to log
     */
    public static void logTag(String text)
    {
    }

    /**
     * Passes a command id to the transition
     */
    public static void showTransition(int id)
    {
        transition.onCommand(id);
    }

    /** Passes a stage to the transition */
    public static void pushStage(MyGameStage stage)
    {
        transition.setStage(stage);
    }

    /**
     * Static factory method. Returns the singleton instance of the application.
     * Uses double-checked locking to ensure thread-safe lazy initialization.
     * 
     * @return the single instance of the app
     */
    public static BoxApplication getInstance()
    {
        if (instance == null)
        {
            synchronized (BoxApplication.class)
            {
                if (instance == null)
                {
                    instance = new BoxApplication();
                }
            }
        }
        return instance;
    }

    /** Starts a transition to the given stage */
    public static void switchStage(MyGameStage target)
    {
        transition.startTransition(target);
    }

    /** Attaches the application to the engine */
    @Override
    public void init(Application actor)
    {
        // Delegate to object implementation
        super.init(actor);
    }

    /** Build the game configuration for the BoxApp */
    @Override
    public GameConfig createController()
    {
        return new BoxConfig();
    }

    /** Prepare the game objects and stages if not initialized before */
    @Override
    public void onStart()
    {
        // Create the control buttons
        controller = new ControlButtons();
        controller.resumeOrPlay();
        // If we have not initialized the object before
        if (!initialized)
        {
            initialized = true;
            // HD mode uses a larger scale and bottom margin
            if (Graphics.isHd())
            {
                Graphics.setScale(1.5F);
                GameState.bottomMargin = 30;
            } else
            {
                Graphics.setScale(1.0F);
                GameState.bottomMargin = 20;
            }
            // Load the game bitmaps
            GameState.loadBitmaps();
            // Compute sizes from the bitmap with index 1
            GameState.rowHeight = Graphics.getBitmap(1)
                    .getHeight()
                    - GameState.bottomMargin;
            GameState.cellHeight = Graphics.getBitmap(1).getHeight();
            GameState.cellWidth = Graphics.getBitmap(1).getWidth();
            // Reset world, level and mode
            GameState.worldIndex = 0;
            GameState.levelIndex = 0;
            GameState.gameMode = 1;
            GameState.displayWidth = Graphics.getDisplayWidth();
            GameState.displayHeight = Graphics.getDisplayHeight();
            GameState.packMode = true;
            // Smaller panel outside the HD mode
            if (!Graphics.isHd())
            {
                GameState.panelHeight = 93;
            }
            GameState.panelWidth = Graphics.scaleSize(180);
            // Create the transition and the stages
            startScene(transition = new Transition());
            playStage = new levelStage();
            echecStage = new Echec();
            worldSelector = new WorldSelector();
            packSelectionStage = new PackSelection();
            quitScreen = new QuitScreen();
            selectStage(1);
            transition.startTransition(playStage);
        }
    }
}
