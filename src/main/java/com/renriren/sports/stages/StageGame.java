package com.renriren.sports.stages;

import app.data.DataStore;
import app.screens2.LevelClearScreen;
import app.screens2.LevelPackFinishedScreen;
import app.screens2.RetryScreen;
import app.screens2.StartScreen;
import app.screens2.WinScreen;

import com.renriren.engine.AbstractState;
import com.renriren.engine.CachedBitmap;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;
import com.renriren.engine.ImageSprite;
import com.renriren.engine.ObjectPool;
import com.renriren.engine.TouchInput;
import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.Settings2;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.Enums;
import com.renriren.sports.engine.items.Bubble;
import com.renriren.sports.engine.items.FrameAnimation;
import com.renriren.sports.engine.items.MovingBubble;
import com.renriren.sports.engine.items.PopEffect;

import java.util.Random;

/**
 * The bubble game. A level is a grid of bubbles, each micro, mini, medium or big. A tap grows a
 * bubble by one size and costs one touch; a big bubble bursts into four small bubbles that fly
 * up, down, left and right and grow the first bubble they meet, which can burst in turn. A level
 * is clear when no bubble is left; with bubbles left and no touches and nothing flying, the
 * puzzle shows the retry screen and the arcade the game over screen.
 * Puzzle levels come from the pack and level number; each grants the touches of a greedy way to
 * clear it, so it can always be cleared and growing bubbles one by one may run out of touches.
 */
public final class StageGame extends AbstractState {

    public static final int COLUMNS = 6;
    public static final int ROWS = 7;

    public static boolean isRunning;
    public static boolean finished;
    public static Enums.enumGameMode gameMode = Enums.enumGameMode.puzzle;
    public static int score;
    public static int levelScore;
    /** The level being played (0-based). */
    public static int levelIndex;
    public static int remainingTaps;
    /** Touches the level grants. */
    public static int levelTaps;
    /** The cells tapped in this level, "x-y" comma separated. */
    public static String touchLog = "";

    public static ObjectPool<Bubble> itemPool;
    public static ObjectPool<MovingBubble> bubblePool;
    public static ObjectPool<ImageSprite> popPool;
    public static ObjectPool<ImageSprite> frameAnimPool;

    private static int pack;
    private static Enums.enumCharacter character = Enums.enumCharacter.baseball;
    private static StageGame current;

    private Event levelLabel;
    private Event touchesLabel;
    private LevelClearScreen clearScreen;
    private RetryScreen retryScreen;
    private WinScreen gameOverScreen;
    private LevelPackFinishedScreen packFinishedScreen;
    private StartScreen startScreen;

    public static void setCharacter(Enums.enumCharacter chr) {
        character = chr;
    }

    /** Puzzle mode plays levels of the given pack; arcade starts from level 0 with score 0. */
    public static void setGameMode(Enums.enumGameMode mode, int packId) {
        gameMode = mode;
        pack = packId;
        if (mode == Enums.enumGameMode.arcade) {
            levelIndex = 0;
            score = 0;
        }
    }

    public static void setLevel(int level, int scoreSoFar) {
        levelIndex = level;
        score = scoreSoFar;
    }

    public static boolean isReady() {
        return isRunning && itemPool != null;
    }

    /** Taps count only while the level runs and no burst bubble is in flight. */
    public static boolean canTap() {
        return isRunning && !finished && flyingCount() == 0;
    }

    public static void onBubbleTapped() {
        remainingTaps--;
        if (current != null && current.startScreen.isVisible()) {
            current.startScreen.hide();
        }
    }

    public static void addScore(int points) {
        score += points;
        levelScore += points;
    }

    /** Plays the level after the current one (retry steps levelIndex back first). */
    public static void startNextLevel() {
        levelIndex++;
        if (current != null) {
            current.loadLevel();
        }
    }

    private static int flyingCount() {
        int flying = 0;
        for (int i = 0; i < bubblePool.count; i++) {
            if (bubblePool.items[i].visible) {
                flying++;
            }
        }
        return flying;
    }

    private static int bubblesLeft() {
        int left = 0;
        for (int i = 0; i < itemPool.count; i++) {
            if (itemPool.items[i].visible) {
                left++;
            }
        }
        return left;
    }

    /** The sizes of a level's cells: -1 empty, else 0 micro .. 3 big. */
    public static int[][] levelGrid(int packId, int level) {
        Random random = new Random(packId * 1000L + level);
        int[][] grid = new int[ROWS][COLUMNS];
        int bubbles = Math.min(ROWS * COLUMNS, 6 + level + packId / 5);
        for (int[] row : grid) {
            java.util.Arrays.fill(row, -1);
        }
        while (bubbles > 0) {
            int row = random.nextInt(ROWS);
            int col = random.nextInt(COLUMNS);
            if (grid[row][col] < 0) {
                grid[row][col] = random.nextInt(4);
                bubbles--;
            }
        }
        return grid;
    }

    /**
     * Touches that clear the grid the greedy way: burst the big bubble that takes the most
     * bubbles with it, else grow the biggest bubble. A level grants this many touches.
     */
    public static int tapsFor(int[][] level) {
        int[][] grid = copy(level);
        int taps = 0;
        while (true) {
            int bestRow = -1, bestCol = -1, bestLeft = Integer.MAX_VALUE, bestSize = -1;
            for (int row = 0; row < ROWS; row++) {
                for (int col = 0; col < COLUMNS; col++) {
                    int size = grid[row][col];
                    if (size < 0) {
                        continue;
                    }
                    if (size == 3) {
                        int[][] after = copy(grid);
                        tap(after, row, col);
                        int left = count(after);
                        if (bestSize < 3 || left < bestLeft) {
                            bestRow = row; bestCol = col; bestLeft = left; bestSize = 3;
                        }
                    } else if (size > bestSize) {
                        bestRow = row; bestCol = col; bestSize = size;
                    }
                }
            }
            if (bestRow < 0) {
                return taps;
            }
            tap(grid, bestRow, bestCol);
            taps++;
        }
    }

    private static int[][] copy(int[][] grid) {
        int[][] copy = new int[grid.length][];
        for (int i = 0; i < grid.length; i++) {
            copy[i] = grid[i].clone();
        }
        return copy;
    }

    private static int count(int[][] grid) {
        int n = 0;
        for (int[] row : grid) {
            for (int size : row) {
                if (size >= 0) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * One touch on a cell as the game plays it: the bubble grows; a big one bursts into four
     * bubbles that reach the next cell after 7 frames and each further cell 6 frames later, and
     * grow the first bubble they meet.
     */
    static void tap(int[][] grid, int row, int col) {
        java.util.PriorityQueue<int[]> flying = new java.util.PriorityQueue<>((a, b) -> a[0] - b[0]);
        grow(grid, row, col, 0, flying);
        int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        while (!flying.isEmpty()) {
            int[] f = flying.poll();
            int r = f[1] + steps[f[3]][0];
            int c = f[2] + steps[f[3]][1];
            if (r < 0 || r >= ROWS || c < 0 || c >= COLUMNS) {
                continue;
            }
            if (grid[r][c] >= 0) {
                grow(grid, r, c, f[0], flying);
            } else {
                flying.add(new int[]{f[0] + 6, r, c, f[3]});
            }
        }
    }

    private static void grow(int[][] grid, int row, int col, int time, java.util.PriorityQueue<int[]> flying) {
        if (grid[row][col] < 3) {
            grid[row][col]++;
            return;
        }
        grid[row][col] = -1;
        for (int dir = 0; dir < 4; dir++) {
            flying.add(new int[]{time + 7, row, col, dir});
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        itemPool = new ObjectPool<Bubble>(ROWS * COLUMNS) {
            @Override
            public Bubble createItem() {
                return new Bubble();
            }

            @Override
            public Bubble[] createArray(int count) {
                return new Bubble[count];
            }
        };
        bubblePool = new ObjectPool<MovingBubble>(ROWS * COLUMNS * 4) {
            @Override
            public MovingBubble createItem() {
                return new MovingBubble();
            }

            @Override
            public MovingBubble[] createArray(int count) {
                return new MovingBubble[count];
            }
        };
        popPool = new ObjectPool<ImageSprite>(ROWS * COLUMNS) {
            @Override
            public ImageSprite createItem() {
                return new PopEffect();
            }

            @Override
            public ImageSprite[] createArray(int count) {
                return new ImageSprite[count];
            }
        };
        frameAnimPool = new ObjectPool<ImageSprite>(ROWS * COLUMNS) {
            @Override
            public ImageSprite createItem() {
                return new FrameAnimation();
            }

            @Override
            public ImageSprite[] createArray(int count) {
                return new ImageSprite[count];
            }
        };
        levelLabel = new Event();
        levelLabel.setX(SportsApp.scaleInt(10));
        levelLabel.setY(SportsApp.scaleInt(10));
        levelLabel.setTextSize(SportsApp.scaleInt(20));
        levelLabel.setTextColor(0xFFFFFFFF);
        levelLabel.getStroke().setColor(0xFF000000);
        levelLabel.getStroke().setThickness(2f * SportsApp.scale);
        touchesLabel = new Event();
        touchesLabel.setX(Graphics.screenWidth - SportsApp.scaleInt(10));
        touchesLabel.setY(SportsApp.scaleInt(10));
        touchesLabel.setAlignment(Event.RIGHT);
        touchesLabel.setTextSize(SportsApp.scaleInt(20));
        touchesLabel.setTextColor(0xFFFFFFFF);
        touchesLabel.getStroke().setColor(0xFF000000);
        touchesLabel.getStroke().setThickness(2f * SportsApp.scale);
        clearScreen = new LevelClearScreen();
        retryScreen = new RetryScreen();
        gameOverScreen = new WinScreen();
        packFinishedScreen = new LevelPackFinishedScreen();
        startScreen = new StartScreen();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        current = this;
        SportsApp.enabled = true;
        CachedBitmap.loadBitmap(2);
        loadLevel();
    }

    @Override
    public void onLeave() {
        isRunning = false;
        current = null;
        super.onLeave();
    }

    /** Lays out the grid of level levelIndex and resets the touches. */
    void loadLevel() {
        AppLog.debug("StageGame level " + levelIndex + " of pack " + pack);
        itemPool.recycleAll();
        bubblePool.recycleAll();
        popPool.recycleAll();
        frameAnimPool.recycleAll();
        if (clearScreen.isVisible()) {
            clearScreen.hide();
        }
        if (retryScreen.isVisible()) {
            retryScreen.hide();
        }
        if (gameOverScreen.isVisible()) {
            gameOverScreen.hide();
        }
        if (packFinishedScreen.isVisible()) {
            packFinishedScreen.hide();
        }
        int[][] grid = levelGrid(gameMode == Enums.enumGameMode.puzzle ? pack : 0, levelIndex);
        int cell = Graphics.isLargeScreen() ? 72 : 48;
        int left = (Graphics.screenWidth - cell * COLUMNS) / 2 + cell / 2;
        int top = SportsApp.scaleInt(60) + cell / 2;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                if (grid[row][col] < 0) {
                    continue;
                }
                Bubble bubble = itemPool.obtain();
                bubble.state = Enums.enumBubbleState.values()[grid[row][col]];
                bubble.setup(left + col * cell, top + row * cell, col, row, character);
                bubble.updateScale();
            }
        }
        levelTaps = tapsFor(grid);
        remainingTaps = levelTaps;
        levelScore = 0;
        touchLog = "";
        finished = false;
        isRunning = true;
        levelLabel.setText(String.format(Graphics.getString(R.string.goodJobLevel), levelIndex + 1));
        if (gameMode == Enums.enumGameMode.puzzle && pack == 1 && levelIndex == 0) {
            startScreen.init();
        }
    }

    /** The level is over: cleared, or out of touches with bubbles left and nothing flying. */
    private void checkEnd() {
        if (finished || flyingCount() > 0) {
            return;
        }
        if (bubblesLeft() == 0 || remainingTaps <= 0) {
            // The touch that ended the level is not also a touch on the screen that comes up.
            TouchInput.resetFlags();
        }
        if (bubblesLeft() == 0) {
            finished = true;
            levelScore += remainingTaps * 50;
            score += remainingTaps * 50;
            if (gameMode == Enums.enumGameMode.puzzle) {
                DataStore.getInstance(Graphics.getActivity()).saveRecord(pack, levelIndex, levelScore);
            } else if (score > Settings2.bestScoreArcade) {
                Settings2.bestScoreArcade = score;
                Settings2.bestLevelArcade = levelIndex + 1;
            }
            if (gameMode == Enums.enumGameMode.puzzle && levelIndex >= 99) {
                packFinishedScreen.init();
            } else {
                clearScreen.init();
                clearScreen.levelLabel.setText(String.format(Graphics.getString(R.string.goodJobLevel), levelIndex + 1));
                clearScreen.scoreLabel.setText(String.format(Graphics.getString(R.string.goodJobScore), score));
                clearScreen.chargeLabel.setText(String.format(Graphics.getString(R.string.goodJobTouches), remainingTaps));
            }
        } else if (remainingTaps <= 0) {
            finished = true;
            if (gameMode == Enums.enumGameMode.puzzle) {
                retryScreen.init();
                retryScreen.possibleInLabel.setText(String.format(Graphics.getString(R.string.gameover_possiblein), levelTaps));
            } else {
                gameOverScreen.init();
                gameOverScreen.scoreLabel.setText(String.format(Graphics.getString(R.string.goodJobScore), score));
            }
        }
    }

    @Override
    public void onAction() {
        if (!isEntered()) {
            return;
        }
        itemPool.onAction();
        bubblePool.onAction();
        popPool.onAction();
        frameAnimPool.onAction();
        checkEnd();
        touchesLabel.setText(String.format(Graphics.getString(R.string.touches), remainingTaps));
        if (clearScreen.isVisible()) {
            clearScreen.onAction();
        }
        if (retryScreen.isVisible()) {
            retryScreen.onAction();
        }
        if (packFinishedScreen.isVisible()) {
            packFinishedScreen.onAction();
        }
        if (gameOverScreen.isVisible()) {
            gameOverScreen.onAction();
            if (gameOverScreen.retryButton.pressed) {
                setGameMode(Enums.enumGameMode.arcade, 0);
                loadLevel();
            }
        }
        if (startScreen.isVisible()) {
            startScreen.onAction();
        }
    }

    @Override
    public void onRender() {
        if (!isEntered()) {
            return;
        }
        CachedBitmap.drawCached();
        itemPool.onRender();
        bubblePool.onRender();
        frameAnimPool.onRender();
        popPool.onRender();
        levelLabel.onRender();
        touchesLabel.onRender();
        startScreen.onRender();
        clearScreen.onRender();
        retryScreen.onRender();
        gameOverScreen.onRender();
        packFinishedScreen.onRender();
    }

    /** Back leaves the game for the level list (puzzle) or the game type menu (arcade). */
    @Override
    public void onBackPressed() {
        isRunning = false;
        Graphics.changeStage(gameMode == Enums.enumGameMode.puzzle ? 4 : 2);
    }
}
