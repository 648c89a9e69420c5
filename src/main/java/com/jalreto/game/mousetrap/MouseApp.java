/*
 * Application entry point that keeps the game's shared state in static fields: the world, the
 * store, the sounds, and the chosen level and cell. onGameStart builds the data, loads the sounds,
 * registers every scene, selects scene 1, then unlocks a cell based on progress. The two setters
 * write each choice to LevelPrefStore before updating the static field.
 */
package com.jalreto.game.mousetrap;

import android.app.Application;

import com.jalreto.game.engine.BaseGameApp;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameSettings;
import com.jalreto.game.engine.SoundEffect;
import com.jalreto.game.engine.StatusBar;

public class MouseApp extends BaseGameApp {

    /*
     * Constants
     */

    public static final boolean DEBUG_ENABLED = false;

    /**
     * Several names share values: MODE_NONE and MODE_ZERO are both 0, and MODE_FIRST and MODE_ONE
     * are both 1, so comparisons cannot tell them apart.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;

    public static final int STEP_SIZE = 1;
    public static final int STEP_LIMIT = 6;
    public static final int COUNT_FIVE = 5;
    public static final int COUNT_NINE = 9;
    public static final int COUNT_FOUR = 4;
    public static final int SLOT_LIMIT = 11;
    public static final int TYPE_LIMIT = 7;
    public static final int COLUMN_LIMIT = 10;
    public static final int ROW_LIMIT = 12;
    public static final int FRAME_LIMIT = 8;
    public static final int COUNT_TWO = 2;
    public static final int COUNT_THREE = 3;

    /*
     * Singleton
     */

    private static volatile MouseApp instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private MouseApp() {
        System.out.println("MouseApp instance created!");
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked null check see a fully built
     * object, and the synchronized block creates only one instance.
     */
    public static MouseApp getInstance() {
        if (instance == null) {
            synchronized (MouseApp.class) {
                if (instance == null) {
                    instance = new MouseApp();
                }
            }
        }
        return instance;
    }

    /*
     * Members
     */

    public static SoundEffect sfxIntro;
    public static SoundEffect sfxCoin;
    public static SoundEffect sfxClick;
    public static SoundEffect sfxTrap;
    public static SoundEffect sfxRun;
    public static SoundEffect sfxWin;
    public static SoundEffect sfxLock;
    public static SoundEffect sfxStar;

    public static boolean debugMode;

    public static int mode;
    public static Level currentLevel;
    public static float scale;

    public static World world;
    public static GameStore store;
    public static int unusedCount;

    public static StageEntry selectedCell;

    /*
     * Getters and setters
     */

    public static StageEntry getSelectedCell() {
        return (MouseApp.selectedCell);
    }

    public static Level getCurrentLevel() {
        return (MouseApp.currentLevel);
    }

    public static final void setMode(int aMode) {
        // Intentionally does nothing.
    }

    /**
     * Recreates the world, which loads every level with its saved progress, then resets
     * achievements and the cheese registry. This must run before anything reads MouseApp.world.
     */
    public static void initData() {
        MouseApp.world = new World(378);
        MouseApp.store = new GameStore();
        Achievements.reset();
        CheeseRegistry.invalidate();
    }

    /**
     * Persists before assigning, so the stored choice and the static field stay in step.
     */
    public static void setSelectedCell(StageEntry selectedCell) {
        LevelPrefStore.saveLastLevel(selectedCell);
        MouseApp.selectedCell = selectedCell;
    }

    public static void setCurrentLevel(Level currentLevel) {
        LevelPrefStore.saveLastWorld(currentLevel);
        MouseApp.currentLevel = currentLevel;
    }

    @Override
    public void attach(Application app) {
        super.attach(app);
    }

    @Override
    public GameSettings createSettings() {
        return new GameConfig();
    }

    @Override
    public void onGameStart() {
        // initData runs first so the world exists when unlockNextCell reads it at the end.
        initData();
        MouseApp.sfxIntro = GameEngine.loadSound(379);
        MouseApp.sfxClick = GameEngine.loadSound(380);
        MouseApp.sfxTrap = GameEngine.loadSound(381);
        MouseApp.sfxRun = GameEngine.loadSound(382);
        MouseApp.sfxCoin = GameEngine.loadSound(383);
        MouseApp.sfxStar = GameEngine.loadSound(386);
        MouseApp.sfxWin = GameEngine.loadSound(384);
        MouseApp.sfxLock = GameEngine.loadSound(385);
        StatusBar.setColor(-1070596096);
        this.startScene(StageMenuHome.class);
        this.startScene(StageMenuPlay.class);
        this.startScene(StageSelectWorld.class);
        this.startScene(StageSelectLevel.class);
        this.startScene(StageStore.class);
        this.startScene(StageGame.class);
        this.startScene(StageSelectScores.class);
        this.startScene(StageEnding.class);
        this.startScene(StageSettings.class);
        this.startScene(StageCredits.class);
        this.startScene(StageCustom.class);
        this.startScene(StageCheeses.class);
        this.startScene(StageVipIntro.class);
        this.setScene(1);
        unlockNextCell();
    }

    /**
     * Walks from the last level down to index 2 and checks the level before each one. At the first
     * predecessor at 100 percent, it unlocks that level's first cell, registers it and stops. With
     * 5 levels it checks levels 3, 2 and 1 in turn, so level 1 is never unlocked here. In debug
     * mode every progress is 100, so the last level is chosen.
     */
    public void unlockNextCell() {
        for (int i = MouseApp.world.getLevels().size() - 1; i > 1; i--) {
            if (MouseApp.world.getLevel(i - 1).getProgress() == 100) {
                StageEntry cell = MouseApp.world.getLevel(i).getCells().get(0);
                cell.locked = false;
                cell.register();
                break;
            }
        }
    }
}
