/*
 * Runs one puzzle level as a scene: it reads the level record from a binary resource, builds the
 * board pieces and background, then drives a state machine held in gameState (1 while loading, 2
 * play, 3 results pane, 4 replay of stored moves). All board state lives in static fields, so the
 * static helpers and the instance callbacks share one set of values. loadLevel leaves gameState at
 * 2 when it finishes, and resetLevel then overrides it with 4. onAction gives input to the level
 * dialog first, then to the pause menu, then to the menu button, pieces, cheese pointer, effects
 * and hint popup. startLevelStats works out stars, bonuses and score, saves them and picks the
 * entry that Next will load.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.BitmapUtils;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.Formatting;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GradientTextSprite;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.MoveCounter;
import com.jalreto.game.engine.ResourceMap;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.engine.TextStyle;
import com.jalreto.game.engine.TimeCounter;

import java.lang.reflect.Array;
import java.util.ArrayList;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.AdLauncher;
import fennelor.kidspaint.business.common.ad.AdScheduler;

public final class StageGame extends BaseScene {
    public static Bitmap introBitmap;
	public static int iconIndex;
	public static Paint textPaint;
	/**
	 * Number of the last level whose record was read to the end; loadLevel compares it before
	 * placing the random cheese, so loading the same level again adds no cheese.
	 */
	public static int loadedLevelId;
	public static String timeText;
	/**
	 * Pixel origin of the board: centred horizontally, and centred vertically in the space below
	 * HEADER_HEIGHT.
	 */
	public static int offsetX;
	public static int offsetY;
	/**
	 * Grid size comes from one byte's two nibbles, so each dimension is at most 15 cells.
	 */
	public static int columns;
	public static int rows;
	/**
	 * Pieces in spawn order; onRender draws them first to last, and onAction updates them last to
	 * first. A replay step's first value is a 1-based index into this list.
	 */
	public static ArrayList<MovablePiece> sprites;
	public static com.jalreto.game.engine.EntityPool<Spark> effects;
    /**
     * The cheese piece is kept outside sprites and is set only by spawnCell kind 7; loadLevel
     * clears it.
     */
    public static CheesePiece pointer;
    public static QuitDialog pauseMenu;
    public static PauseMenu levelDialog;
    public static boolean needsReset;
    public static TimeCounter timer;
    public static MoveCounter moveCounter;
    public static HintPopup hud;
    /**
     * 1 = loading or intro, 2 = play, 3 = results pane, 4 = replay.
     */
    public static int gameState;
    public static final int CELL_TYPE_MOUSE = 3;
    public static final int SELECT_MODE = 1;
    public static final int PATH_MODE = 2;
    public static final int TRAP_MODE = 4;
    public static final int CELL_SIZE = 50;
    public static final int MIN_INDEX = 0;
    /**
     * Pixels reserved at the top for the title and counters; they are left out when the board is
     * centred vertically.
     */
    public static final int HEADER_HEIGHT = 98;
    public static String moveLabel;
    public static String moveText;
    public static String timeLabel;
    public static String scoreLabel;
    public static int score;
    public static int boardHeight;
    public static int boardWidth;
    /**
     * Vertical pixel span of the row that holds the last spawned kind 4 piece.
     */
    public static int gateMin;
    public static int gateMax;
    public static int starCount;
    public static int bonusCount;
    public static boolean isTimed;
    /**
     * Set by selectNextLevel when the current Level has no later unlocked entry; while it is true,
     * loadLevel goes to scene 8 instead of loading.
     */
    public static boolean levelPending;
    /**
     * The piece sliding during replay; it is null between steps, and that is how the next step is
     * detected.
     */
    public static MovablePiece selectedSprite;
    public static Bitmap boardBitmap;
    public static int stepIndex;
    /**
     * Position of the piece when its replay step began; this is the start point of the
     * interpolation.
     */
    public static float startX;
    public static float startY;
    /**
     * One triple per stored move: piece number, column delta, row delta.
     */
    public static IntTriple[] replaySteps;
    /**
     * Runs from 0 to just past 1 in steps of 0.01 per rendered results frame, then wraps, so the
     * wobble of the title repeats about every 100 frames.
     */
    private static float pulsePhase;
    public static Paint bigTextPaint;
    public static GradientTextSprite goodJobText;
    public static TextStyle infoText;
    public static Button2 retryButton;
    public static Button2 nextButton;
    public static Button2 menuButton;
    public static MouseSprite intro;
    /**
     * Fraction from 0 to 1 of the current replay step.
     */
    public static float stepProgress;
    private AdLauncher adHelper;
    public static StageEntry nextLevel;
    public static StageEntry currentLevel;
    /**
     * Cleared at the start of every play frame, before the pieces run.
     */
    public static boolean touchActive;
    public static final int CELL_SIZE_Y = 50;
	/**
	 * Creates the shared objects once: labels, counters, paints, text styles, a pool of 32 sparks,
	 * both dialogs, the three buttons and the ad launcher. It must run before loadLevel, which
	 * uses sprites, effects, timer, moveCounter and hud.
	 */
	@Override
    public void onInitialize() {
        moveText = "";
        MessageText.initPaints();
        // Each label gets a trailing space, so the results pane can append the value right after
        // it.
        moveLabel = GameEngine.getString(R.string.res_movedot) + " ";
        timeLabel = GameEngine.getString(R.string.res_timedot) + " ";
        scoreLabel = GameEngine.getString(R.string.res_scoredot) + " ";
        timer = new TimeCounter();
        moveCounter = new MoveCounter();
        hud = new HintPopup();
        StageGame.sprites = new ArrayList<MovablePiece>();
        introBitmap = GameEngine.loadBitmap(13);
        StageGame.textPaint = TextBox.createPaint(18, 0xFFFFFFFF, false, false, true);
        StageGame.goodJobText = new GradientTextSprite();
        StageGame.goodJobText.setTextSize(48f);
        StageGame.goodJobText.setStartColor(0xFF28EB4F);
        StageGame.goodJobText.setEndColor(0xFF28BF46);
        StageGame.goodJobText.setColor(0xFF28EB4F);
        StageGame.goodJobText.setStrokeColor(0xFF1C8A32);
        StageGame.goodJobText.setStrokeWidth(2f);
        StageGame.goodJobText.setText(GameEngine.getString(R.string.res_goodjob));
        StageGame.goodJobText.setAlign(Paint.Align.CENTER);
        StageGame.infoText = new TextStyle();
        StageGame.infoText.setTextSize(38f);
        StageGame.infoText.setGradient(true);
        StageGame.infoText.setGradientStart(0xFFFFFFFF);
        StageGame.infoText.setGradientEnd(0xFFBBBBBB);
        StageGame.infoText.setStrokeColor(0xFF32435B);
        StageGame.infoText.setStrokeWidth(2f);
        StageGame.infoText.setAlign(Paint.Align.CENTER);
        effects = Spark.createPool(32);
        StageGame.bigTextPaint = TextBox.createPaint(38f, 0xFFFFF600, true, true, true);
        levelDialog = new PauseMenu();
        pauseMenu = new QuitDialog();
        // Retry and Next sit side by side on the row at y=340; onAction and onRender handle them
        // only in state 3.
        StageGame.retryButton = new Button2(10, 340, 140, 50, false,
        		GameEngine.getString(R.string.res_retry),
        		null,
                GameEngine.loadBitmap(356),
                GameEngine.loadBitmap(355),
                null);
        StageGame.nextButton = new Button2(170, 340, 140, 50, false,
        		GameEngine.getString(R.string.res_nextlevel),
        		null,
                GameEngine.loadBitmap(356),
                GameEngine.loadBitmap(355),
                null);
        // Icon-only button at the top right; a click during play opens the level dialog.
        StageGame.menuButton = new Button2(260, 20, 40, 40, false,
        		null,
        		GameEngine.loadBitmap(362),
                null,
                null,
                null);        
        // Preloaded here, so that choice 2 in the level dialog can show an ad right away.
        adHelper = new AdLauncher(GameEngine.activity);
        adHelper.preload();
    }

    @Override
    public void onEnter() { 
    	// Clears levelPending so entering the scene always tries to load the cell chosen in
    	// MouseApp.
    	super.onEnter();
    	MouseApp.setMode(SELECT_MODE);
    	levelPending = false;
        loadLevel(MouseApp.getSelectedCell());
    }
    
    @Override
    public void onResume() {
    	new StringBuilder().append("press on backbutton").append(gameState);
    	// During play this toggles the overlays: it closes the level dialog if it is open, else
    	// closes the pause menu if it is open, else opens the pause menu. On the results pane it
    	// goes to scene 4. Other states are ignored.
    	if (gameState == 2) {
	    	if (levelDialog.isShowing()) {
	    		levelDialog.hide();
	    	} else if (pauseMenu.isShowing()) {
	    		pauseMenu.hide();
	    	} else {
	    		pauseMenu.show();	    		
	    	}
    	} else if (gameState == 3) {
    		GameEngine.goToScene(4);
    	}
    }
    
    @Override
    public boolean isVisible() {
    	return false;
    }
    
	@Override
    public void onLeave() {
    	// Releases the screen hold that loadLevel takes.
    	GameEngine.releaseScreen();
	    super.onLeave();
	}

    private void goToMenu() {
        postSceneMessage(1);
    }
    
    /**
     * Returns false only when the pause menu is hidden; any other path returns true, so onAction
     * stops for the frame while the menu is open. Result 1 goes to scene 4.
     */
    private boolean onMenuAction() {
    	if (!pauseMenu.isShowing()) {
    		return false;
        }
    	pauseMenu.onAction();
    	int retval = pauseMenu.getResult();
    	switch (retval) {
    	case 1:
     	   GameEngine.goToScene(4);
    	   return true;
    	}
    	return true;
    	
    }
    
    /**
     * Returns false only when the level dialog is hidden. Result 1 reloads the current level with
     * levelPending cleared. Result 2 shows an ad and goes to the menu only from the success
     * callback. Any other result still consumes the frame.
     */
    private boolean onDialogAction() {
    	if (!levelDialog.isShowing()) {
    		return false;
        }
    	levelDialog.onAction();
    	int retval = levelDialog.getResult();
    	switch (retval) {
    	case 1:
     	   levelPending = false;
     	   loadLevel(currentLevel);
    	   return true;
    	case 2:
    		adHelper.showAd(new AdCompleteCallback() {
				@Override
				public void success() {
					goToMenu();
				}
			});
    		return true;
    	}
    	return true;
    	
    }
    
    @Override
    public void onAction() {
    	
        // No input is handled while a level is loading.
        if (gameState == 1){
        	return;
        }

    	// The level dialog is checked before the pause menu, and either one blocks all board input
    	// while it is shown.
    	if (onDialogAction() == true) {
    		return;
    	}
    	
    	if (onMenuAction() == true) {
    		return;
    	}
    	
        // A menu-button click opens the level dialog and skips every piece update for that frame.
        if (gameState == 2) {
        	menuButton.onAction();
            if (menuButton.clicked == true) {
               levelDialog.show();
            }
            else {
            	if (intro != null) {
    	        	intro.onAction();
    	        }
            	touchActive = false;
            	timer.update(); 
                int spriteCount = sprites.size();
            	// Reverse order, so pieces spawned later, which onRender draws on top, get input
            	// first.
            	for(int i= spriteCount -1; i>=0; i--)
                {
                    sprites.get(i).onAction();
                }

                if (pointer != null) {
                    pointer.onAction();
                }

                effects.onAction();
                hud.onAction();
            }
        	// When needsReset is set, resetLevel reloads the board and starts the replay; the
        	// return stops this frame from going on with the old board.
        	if (needsReset == true) {
        		resetLevel();
        		return;
        	}
        } else if (gameState == 4) { // replay of the level's stored moves
            final IntTriple[] steps = replaySteps;
            if (steps.length > 0) {
            	// The first frame of each step only picks the piece by its 1-based number, stores
            	// the start position and plays its sound; the piece starts moving on the next
            	// frame.
            	if (selectedSprite == null) {
            		stepProgress = 0f;
                	selectedSprite = sprites.get(steps[stepIndex].first - 1);
                	startX = selectedSprite.getX();
                	startY = selectedSprite.getY();
                	selectedSprite.playSound();
            	} else {
                	// slide the piece towards its target, then snap it
                	final IntTriple currentStep = steps[stepIndex];
                	// The 0.05 increase per frame makes each step take about 20 frames of sliding.
                	final float angle = 0.05f;
                	stepProgress += angle;
                	// Past 1 the piece snaps to the grid, the step counts as one move, and the
                	// next frame picks the next piece. After the last step, play resumes.
                	if (stepProgress > 1f) {
                		selectedSprite.snapToGrid();
                		selectedSprite = null;
                		stepIndex++;
                		moveCounter.increment();
                		if (stepIndex >= replaySteps.length) {
                			// replay finished, back to play
                			gameState = 2;
                		}
                		return;
                	}
                	// Target is start plus delta times CELL_SIZE; for example, startX 100 with a
                	// column delta of -2 slides to 0, and at progress 0.5 it is at 50.
                	final float nx = MathUtils.lerp(startX, startX + (currentStep.second * CELL_SIZE), stepProgress);
                	final float ny = MathUtils.lerp(startY, startY + (currentStep.third * CELL_SIZE), stepProgress);
                	selectedSprite.setPosition(nx, ny);
            	}
            } else {
            	// A level with no stored steps goes straight back to play.
            	gameState = 2;
            }
        } else if (gameState == 3) { // level complete
            // Retry reloads the same entry. Next loads nextLevel, or scene 8 when it is null or
            // pending, and schedules an ad.
            retryButton.onAction();
            if (retryButton.clicked == true) {
            	restartLevel();
            	return;
            }
            nextButton.onAction();
            if (nextButton.clicked == true) {
            	playNextLevel();
            	AdScheduler.scheduleShow(GameEngine.activity, false);
            }
        }
    }

    @Override
    public void onRender() {
        try {
            // Only the intro image is drawn while loading; the board waits until its background
            // bitmap is ready.
            if (gameState == 1){
                GameEngine.drawBitmap(introBitmap);
            }
            else {
                if (GameEngine.isBitmapReady(boardBitmap)) {
                    GameEngine.drawBitmap(boardBitmap);

                    StageGame.textPaint.setColor(0xFFFFFFFF);
                    GameEngine.drawText(StageGame.currentLevel.title, 20, 35, StageGame.textPaint);

                    // Header rows: the label at x=20, the live counter at x=100 in yellow, and the
                    // level's move target or time limit at x=170 in white.
                    GameEngine.drawText(StageGame.moveLabel, 20, 60, StageGame.textPaint);
                    GameEngine.drawText(StageGame.moveText, 170, 60, StageGame.textPaint);
                    GameEngine.drawText(StageGame.timeLabel, 20, 80, StageGame.textPaint);
                    GameEngine.drawText(StageGame.timeText, 170, 80, StageGame.textPaint);

                    StageGame.textPaint.setColor(0xFFFFF600);
                    GameEngine.drawText(StageGame.moveCounter.toString(), 100, 60, StageGame.textPaint);
                    GameEngine.drawText(StageGame.timer.toString(), 100, 80, StageGame.textPaint);

                    // The cheese is drawn before the pieces, and pieces are drawn in list order,
                    // so later ones cover it and each other.
                    menuButton.onRender();
                    if (pointer != null) {
                        pointer.onRender();
                    }
                    final int spritesCount = sprites.size();
                    for (int i = 0; i < spritesCount; ++i) {
                        MovablePiece s = sprites.get(i);
                        s.onRender();
                    }
                    effects.onRender();
                    hud.onRender();
                    if (intro != null){
                        intro.onRender();
                    }
                    // Results pane: the board is dimmed with a translucent black, the title
                    // wobbles, then totals, stars, bonus and buttons are drawn, and the return
                    // skips the message frame and dialogs.
                    if (gameState == 3){ // level complete
                    	GameEngine.clearScreen(0xB0000000);
                        bigTextPaint.setColor(0xFFFFF600);
                        bigTextPaint.setTextAlign(Paint.Align.CENTER);
                        pulsePhase += .01f;
                        if(pulsePhase>1.0f) {
                        	pulsePhase = 0.0f;
                        }
                        // MathUtils.wave maps pulsePhase to a rotation between -3 and 3 degrees
                        // and a scale between 0.9 and 1.1, both about (160, 40). The save and
                        // restore keep the transform on the title only.
                        float relilon = 0.0f;
                		float scale = 1.0f;
                		float s = MathUtils.wave(-3.0f,3.0f,pulsePhase);
                		relilon += s;
                		s = MathUtils.wave(0.9f,1.1f,pulsePhase);
                		scale *= s;
                        
                		GameEngine.canvas.save();
                		GameEngine.canvas.scale(scale, scale, 160f, 40f);
                		GameEngine.canvas.rotate(relilon, 160f, 40f);

                		StageGame.goodJobText.draw(GameEngine.centerX, 70);

                		GameEngine.canvas.restore();

                		bigTextPaint.setColor(0xFFFFFFFF);
                        StageGame.infoText.drawText(moveLabel + moveCounter.toString(), GameEngine.centerX, 120f);
                        StageGame.infoText.drawText(timeLabel + timer.toString(), GameEngine.centerX, 160f);
                        StageGame.infoText.drawText(scoreLabel + String.valueOf(score), GameEngine.centerX, 200f);

                           bigTextPaint.setTextAlign(Paint.Align.LEFT);                            
                           // Three star slots at x = 124, 148 and 172, shown only if at least one
                           // star was earned. Earned slots use bitmap 335 and the others use 334;
                           // for example, starCount 2 gives 335, 335, 334.
                           if (starCount > 0) {
                                for (int i = 0; i < 3; ++i) {
                                    if (starCount < i + 1) {
                                        GameEngine.drawLabel(GameEngine.loadBitmap(334),
                                            124 + i * 24, 220);
                                    } else {
                                        GameEngine.drawLabel(GameEngine.loadBitmap(335),
                                            124 + i * 24, 220);
                                    }
                                }
                            }

                            // iconIndex counts rendered frames and wraps at eight times the frame
                            // count, so each trap frame is shown for 8 frames. With 4 frames the
                            // cycle is 32, and iconIndex 13 shows frames[1].
                            if (bonusCount > 0) {
                                ++StageGame.iconIndex;
                                final int animtimer = StageGame.iconIndex;
                                int[] frames = AnimatedTrapPiece.FRAMES;
                                iconIndex = animtimer % (frames.length * 8);
                                GameEngine.drawLabel(GameEngine.loadBitmap(frames[iconIndex / 8]), 95, 270);
                                GameEngine.drawText(String.valueOf(bonusCount), 150, 295, bigTextPaint);
                            }
                            retryButton.onRender();
                            nextButton.onRender();
                        	return;
                    }
                    // The message frame comes first, then each open dialog over its own dim layer;
                    // the pause menu is drawn last, so it lies on top when both are open.
                    MessageText.drawFrame();
                    if (levelDialog.visible == true) {
                    	GameEngine.clearScreen(0x80000000);
                        levelDialog.onRender();
                    }
                    if (pauseMenu.visible == true) {
                    	GameEngine.clearScreen(0x80000000);
                    	pauseMenu.onRender();
                    }
                }
            }
        }
        catch (Exception e) {
            // rendering errors are ignored
        }
    }

    @Override
    public void onKey(int kc) {
        // Key codes 0, 1 and 2 show the wait, video-success and video-failed notices; other codes
        // are ignored.
        if (kc == 0) {
        	SolutionManager.showWaitNotice();
        }
        else if (kc == 1) {
        	SolutionManager.showVideoSuccess();
        }
        else if (kc == 2) {
        	SolutionManager.showVideoFailed();
        }
    }

    private static void onTick(int levelId, long score) {
    }
    
    private void onInitEmpty() {
    }
    
    /**
     * The reload sets gameState to 2 and stepIndex to 0; setting 4 afterwards turns the fresh
     * board into a replay of the stored steps from the first one.
     */
    public static void resetLevel() {
        levelPending = false;
        needsReset = false;
        selectedSprite = null;
        stepIndex = 0;
        loadLevel(currentLevel);
        gameState = 4; // replay
	    SolutionManager.markSolutionUnlocked(currentLevel);
    }
    
    public static void restartLevel() {
        // levelPending must be cleared first, or loadLevel would go to scene 8 instead of
        // reloading.
        levelPending = false;
        loadLevel(currentLevel);
    }
    
    public static void playNextLevel() {
        // Runs after loadLevel, so the entry saved is whichever one currentLevel refers to once
        // loading returns.
        loadLevel(nextLevel);
        SolutionManager.saveFinishedLevel(currentLevel);
    }

    private static void selectNextLevel(final StageEntry entry) {
        // Prefers a later unlocked entry in the same Level. Without one, it unlocks the next bonus
        // Level and uses that Level's first entry, and it also sets levelPending either way.
        nextLevel = findNextLevel(entry);
        if (nextLevel == null) {
            final Level nextLevel2 = findNextGroup(entry.level);
            if (nextLevel2 != null) {
            	StageGame.nextLevel = nextLevel2.getCells().get(0);
            	StageGame.nextLevel.hidden = false;
            	StageGame.nextLevel.register();
            }
            levelPending = true;
        }
    }
    
    private static StageEntry findNextLevel(final StageEntry level) {
        StageEntry retval = null;
        final Level p = level.level;
        final int n = p.getCells().size();
        // Scans only the entries after this one; the first unlocked entry is unhidden, registered
        // and returned, and null means none was found.
        for (int i=level.index+1; i<n; ++i) {
            final StageEntry l = p.getCells().get(i);
            if (l.unlocked) {
                l.hidden = false;
                l.register();
                return l;
            }
        }
        return retval;
    }
    
    private static Level findNextGroup(final Level level) {
        Level retval = null;
        final World parent = level.world;
        final int count = parent.getLevels().size();

        // Non-bonus levels are skipped; the first later bonus level in the world is unlocked and
        // returned.
        for (int i=level.index+1; i<count; ++i) {
            final Level next = parent.getLevels().get(i);

            if (next.bonus) {
                next.unlock();
                retval = next;
                break;
            }
        }

        return retval;
    }

    /** Loads the given level entry from its binary resource and resets the board.
     */
    private static void loadLevel(final StageEntry entry) {
	    // State 1 makes onAction ignore input and onRender show the intro image until the end of
	    // this method sets 2. The screen hold is released in onLeave.
	    gameState = 1; // Intro
        GameEngine.holdScreen();
        // For a null entry or a pending level, the scene changes and gameState stays at 1.
        if (levelPending || entry == null){
			GameEngine.goToScene(8);
			return;
        }
        
		// The intro mouse appears only for the first entry of the first Level.
		if (entry.index == StageGame.MIN_INDEX && entry.level.index == StageGame.MIN_INDEX) {
			StageGame.intro = new MouseSprite();
        } else {
			StageGame.intro = null;
        }
        MouseApp.setCurrentLevel(entry.level);
        MouseApp.setSelectedCell(entry);
        currentLevel = entry;
	    nextLevel = null;
        pointer = null;

        // Old pieces and sparks are dropped before the record is read.
        sprites.clear();
        effects.releaseAll();

        int tileId = 0;
        try {
			BinaryReader reader = ResourceMap.openBinary(378, currentLevel.levelId);
			reader.readShortString();
			reader.readInt();
			final int status =  reader.readUnsignedByte();
			// Bit 0x04 of the status byte marks a timed level; the other skipped fields are read
			// only to advance the stream.
			isTimed = (status & 0x04) == 0x04;
			reader.readInt();
			reader.readByte();
			reader.readInt(); 
			reader.readByte();
			tileId =  reader.readUnsignedByte();

			// sprites fill
	        final int size = reader.readUnsignedByte();
	        // Low nibble is columns and high nibble is rows; for example, 0x86 gives 6 columns and
	        // 8 rows, a board of 300 by 400 pixels.
	        columns = size & 0x0F;
	        rows = size >>> 0x04;
	        boardWidth = columns * CELL_SIZE;
	        boardHeight = rows * CELL_SIZE;
	        offsetX = (GameEngine.screenWidth - boardWidth) / 2;
	        // Example: screenHeight 480 and 6 rows give (480 - 300 - 98) / 2 + 98 = 139.
	        offsetY = ((GameEngine.screenHeight - boardHeight - HEADER_HEIGHT) / 2) + HEADER_HEIGHT;
	        // Indexed [column][row]; only cells holding a piece of kind 2 or higher are marked, so
	        // kinds 0 and 1 leave a cell free for the cheese.
	        final boolean[][] used = (boolean[][])Array.newInstance(boolean.class, columns, rows); // build an occupation map
	        final int itemsCount = reader.readByte();
	        // Each record is position byte, source byte, kind, direction and two shorts; the short
	        // read into refId becomes spawnCell's frame, and the one read into frame becomes
	        // imageIndex.
	        for (int id=0; id<itemsCount; ++id) {
	            final int pos = reader.readUnsignedByte();
	            final int px = pos & 0x0F;
	            final int py = pos >>> 0x04;

	            final int src = reader.readUnsignedByte();
	            final int sx = src & 0x0F;
	            final int sy = src >>> 0x04;

	            final int kind = reader.readUnsignedByte();
	            final int dir = reader.readUnsignedByte();
	            final short frame = reader.readShort();
	            final short refId = reader.readShort();
				if (kind >= 0x02) {
					used[px][py] = true;
				}
	            spawnCell(px, py, sx, sy, kind, dir, refId, frame);
	        }

	        // bonus cheese on a random free cell, unless the same level is loaded again
	        if (loadedLevelId != currentLevel.getNumber()) {
		        CheeseEntry lay = CheeseRegistry.pickRandom(entry);
		        if (lay != null) {
		        	// Up to 10 random tries for a free cell; if all of them land on used cells,
		        	// the last one tried is used anyway.
		        	int x = 0, y = 0, retry=10;
	        		while (retry-- > 0) {
			        	x = MathUtils.nextInt(columns);
			        	y = MathUtils.nextInt(rows);
			        	if (!used[x][y]) {
			        		break;
			        	}
	        		}
		        	spawnCell(x, y, 1, 1, 7, 0, lay.id, 0);
		        }
	        }
	        
	        // Each step is three signed bytes, so piece deltas can be negative.
	        final int stepsCount = reader.readUnsignedByte();
	        replaySteps = new IntTriple[stepsCount];
	        for (int i=0 ; i<stepsCount; ++i) {
	        	final IntTriple step = new IntTriple();
	        	step.first = reader.readByte();
	        	step.second = reader.readByte();
	        	step.third = reader.readByte();
	        	replaySteps[i] = step;
	        }
			MessageText.setMessage(reader.readShortString());
			// Recorded only after the whole record is read; a read failure leaves the previous
			// value.
			loadedLevelId = currentLevel.getNumber();
			reader.close();
	    } catch (Exception e) {
			e.printStackTrace();
		}
		// render background
        boardBitmap = TileRenderer.buildTile(tileId, columns, rows);
        // reset controllers
        timeText = Formatting.formatMinutesSeconds(currentLevel.timeLimit);
        moveText = String.valueOf(currentLevel.cost);
        // Counters, popup and replay state start fresh before play is enabled.
        timer.reset();
        moveCounter.setCount(0);
        hud.reset();
        needsReset = false;
        selectedSprite = null;
        stepIndex = 0;
        stepProgress = 0f;
        gameState = 2; // Play
    }
	public static void startLevelStats(){
	    // The clock is reset and time and moves are read once, so every check below uses the same
	    // values.
	    gameState = 3;  //stats pane is showing
        GameEngine.resetFrameClock();
	    
		MouseApp.sfxWin.restart();
		final long time = timer.now(); 
		final int moves = moveCounter.count();
		final StageEntry p = currentLevel;
		p.hidden = false;
		starCount = 0;
		bonusCount = 0;
		score = 0;
		p.prioritized = true;
		// Each earned star may also give one bonus coin, but only the first time, because the
		// matching flag on the entry is set when the coin is counted.
		if (Achievements.isStarMaster1()) {
			starCount++;
			if (!p.starOneSeen) {
				p.starOneSeen = true;
			}
			if (Achievements.isCoinMaster1() && !p.seenBefore) {
				p.seenBefore = true;
				bonusCount++;
			}
		}
		// The second star needs moves at or under the level's cost, and the third needs time at or
		// under its time limit.
		if (p.cost >= moves) {
			if (Achievements.isStarMaster2()) {
				starCount++;
				if (!p.starTwoSeen) {
					p.starTwoSeen = true;
				}
				if (Achievements.isCoinMaster2() && !p.active) {
					p.active = true;
					bonusCount++;
				}
			}
		}
		if (p.timeLimit >= time) {
			if (Achievements.isStarMaster3()) {
				starCount++;
				if (!p.starThreeSeen) {
					p.starThreeSeen = true;
				}
				if (Achievements.isCoinMaster3()  && !p.completed) {
					p.completed = true;
					bonusCount++;
				}
			}
		}
		// The doubling applies after all three checks; for example, 2 coins become 4.
		if (Achievements.isCoinMaster5()) {
			bonusCount = bonusCount*2;
		}
		
		// The score is linear: 100 at the time limit and 0 at bonusTime. For example, bonusTime
		// 60000, timeLimit 30000 and time 45000 give 15000 * 100 / 30000 = 50. Times under the
		// limit give more than 100, and when bonusTime does not exceed the limit the divisor is
		// 1000.
		final long upper = p.bonusTime; // time scoring 0%
		final long driver = p.timeLimit; // time scoring 100%
		long variant = upper - driver;
		if (variant <= 0) {
			variant = 1000;
		}
		score = (int) ((float) ((upper - time) * 100L) / variant); // the closer to 100% the better !
		if (score < 0) {
			score = 1; // a negative score is raised to 1
		}
		// Only the highest multiplier held applies, and the cast truncates; for example, 50 * 1.75
		// gives 87.
		if (Achievements.isScoreMaster5()) {
			score = (int) (score * 2f);
		} else if (Achievements.isScoreMaster4()) {
			score = (int) (score * 1.75f);
		} else if (Achievements.isScoreMaster3()) {
			score = (int) (score * 1.5f);
		} else if (Achievements.isScoreMaster2()) {
			score = (int) (score * 1.25f);
		} else if (Achievements.isScoreMaster1()) {
			score = (int) (score * 1.10f);
		}
		
		// update level statistics and saves results
		if (p.isWithinCap(moves)) { 
			p.levelCap = moves;
		}
		if (p.isBeforeDeadline(time)) { 
			p.deadline = time;
		}
		if (p.isAboveFloor(score)) { 
			p.floorLevel = score;
		}
		
		p.register();
		
        // Bonus coins are added to the app's world offset and saved at once.
        if (bonusCount > 0) {
        	final World world = MouseApp.world;
        	world.offset += bonusCount;
        	world.save();
        }

        final Level level = MouseApp.getCurrentLevel();
        final World world = level.world;
        // Level and world totals are recalculated before the next entry is chosen.
        level.refresh();
        world.updateTotalScore();
        onTick(p.getNumber(), score);
        onTick(level.getGlobalId(), level.score);
        onTick(world.getOffset(), world.totalScore);
		selectNextLevel(currentLevel);
	}

    /** Creates the piece described by one level record and places it on the board.
     *
     */
    private static void spawnCell(int px, int py, int sx, int sy, int kind, int dir, int frame, int imageIndex) {
        // Pixel position is the cell times CELL_SIZE plus the board offset, and the source offset
        // is sx and sy times CELL_SIZE. Kind 3 and kinds above 7 create nothing.
        MovablePiece newCell;
        switch(kind) {
            case 0: { // SpriteStatic
                // An id of 0 means no image. The bitmap is mirrored when sx < sy. Bit 8 of dir
                // selects the piece, and its low two bits give the direction.
                final int id = MovablePiece.BITMAP_IDS[imageIndex];
                Bitmap img = null;
                if (id != 0) {
                    img = (sx == sy || sx > sy) ? GameEngine.loadBitmap(id) : BitmapUtils.mirror( GameEngine.loadBitmap(id) );
                }
                newCell = new StaticSprite();
                newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
                newCell.setSelected((dir & 8)  != 0);
                newCell.setX(px * CELL_SIZE + offsetX);
                newCell.setY(py * CELL_SIZE + offsetY);
                newCell.setDirection(dir & 3);
                newCell.syncBounds();
                newCell.frame = frame;
                ((StaticSprite)newCell).image = img;
                sprites.add(newCell);
                break;
            }
            case 1: { // MovingSprite (mouse)
                newCell = new MouthChatter();
                newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
                newCell.setDirection(dir & 3);
                newCell.setX(px * CELL_SIZE + offsetX);
                newCell.setY(py * CELL_SIZE + offsetY);
                newCell.syncBounds();
                newCell.frame = frame;
                sprites.add(newCell);
                break;
            }
            case 2: { // Trap
                newCell = new AnimatedTrapPiece();
                newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
                newCell.setDirection(dir & 3);
                newCell.setX(px * CELL_SIZE + offsetX);
                newCell.setY(py * CELL_SIZE + offsetY);
                newCell.syncBounds();
                newCell.frame = frame;
                sprites.add(newCell);
                // A trap starts as caught when the stored bit for its frame value is already set.
                if (BitFlagStore.isBitSet(frame) == true) {
                	((AnimatedTrapPiece)newCell).caught = true;
                }
                break;
            }
            case 4: {  // Dispenser
                newCell = new FixedPiece();
                newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
                newCell.setX(px * CELL_SIZE + offsetX);
                newCell.setY(py * CELL_SIZE + offsetY);
                newCell.syncBounds();
                newCell.frame = frame;
                sprites.add(newCell);
                // These values are overwritten by each kind 4 piece, so the last one in the record
                // wins.
                gateMin = py * CELL_SIZE + offsetY;
                gateMax = py * CELL_SIZE + offsetY + CELL_SIZE;
                break;
            }
            case 5: { // StaticSprite
                newCell = new StaticPiece();
                newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
                newCell.setX(px * CELL_SIZE + offsetX);
                newCell.setY(py * CELL_SIZE + offsetY);
                ((StaticPiece)newCell).setBitmapIndex(imageIndex);
                newCell.syncBounds();
                newCell.frame = frame;
                sprites.add(newCell);
                break;
            }
            case 6: {
            	// An unlocked bait starts as collected and uses the next image index; otherwise it
            	// uses the index as read.
            	if (Achievements.isUnlocked(frame) == true) {
                    newCell = new Bait();
                    newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
	                newCell.setDirection(dir & 3);
	                newCell.setX(px * CELL_SIZE + offsetX);
	                newCell.setY(py * CELL_SIZE + offsetY);
	                newCell.syncBounds();
	                newCell.frame = frame;
	                sprites.add(newCell);
	                ((Bait)newCell).setIndex(imageIndex +1);
	                ((Bait)newCell).collected = true;
            	} else {
                    newCell = new Bait();
                    newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
	                newCell.setDirection(dir & 3);
	                newCell.setX(px * CELL_SIZE + offsetX);
	                newCell.setY(py * CELL_SIZE + offsetY);
	                newCell.syncBounds();
	                newCell.frame = frame;
	                sprites.add(newCell);
	                ((Bait)newCell).setIndex(imageIndex);
	                ((Bait)newCell).collected = false;
            	}
                break;
            }
            case 7: {  // Cheese
                // The cheese is not added to sprites; it replaces pointer, which onAction and
                // onRender handle apart from the other pieces.
                newCell = new CheesePiece(frame);
                newCell.setSourceOffset(CELL_SIZE * sx, CELL_SIZE * sy);
                newCell.setDirection(dir & 3);
                newCell.setX(px * CELL_SIZE + offsetX);
                newCell.setY(py * CELL_SIZE + offsetY);
                newCell.syncBounds();
                pointer = (CheesePiece) newCell;
                break;
            }
        }
    }
}
