/*
 * Static, process-wide holder for the mutable game state, assets and text styles that the stages,
 * the activity and PrefsStore read and write. Level data comes from one of two sources: in pack
 * mode getWorldLevels and getWorldSolutions read the built-in PatternTable; otherwise they
 * deserialize one raw resource per world on first use and cache it by world index. Field
 * initializers run when the class is first touched, so they use whatever scale Graphics reports
 * then; BoxApplication.onStart later sets the scale, calls loadBitmaps, and overwrites the cell
 * and panel sizes from bitmap 1. levelProgress is the in-memory progress table that PrefsStore
 * loads and saves.
 */
package com.renriren.box;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.renriren.box.packs.PatternTable;
import com.renriren.engine.AssetStreams;
import com.renriren.engine.Graphics;
import com.renriren.engine.TextStyle;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Random;

/**
 * Holds global game state, level loading, bitmap assets, text styles,
 * and configuration constants shared across all stages.
 */
public class GameState
{
    /** All members are static */
    public GameState()
    {
    }

    /** Preferences key for hints */
    public static final String hintPrefKey = "bbboxes_hint";

    public static final int markerKindA = 3;
    public static final int borderThickness = 5;
    public static final int spriteKindC = 4;
    public static final int markerKindD = 3;
    public static final int sizeD = 5;
    public static final int spriteKindF = 6;
    public static final int stepKindA = 1;
    public static final int stepKindB = 1;
    public static final int spriteKindA = 3;
    public static final int spriteKindB = 3;
    public static final int lineKindA = 2;
    public static final int lineWidth = 2;
    public static final int shadowKind = 7;
    public static final int gapSize = 4;
    public static final int markerKind = 2;
    public static final int markerKindB = 6;
    public static final int stepKindC = 1;
    public static final int lineKindB = 2;
    public static final int lineKindC = 2;
    public static final int quarterKind = 1;
    public static final int spriteKindD = 3;
    public static final int spriteKindE = 3;
    public static final int gridKind = 9;
    public static final int sizeA = 5;
    public static final int sizeB = 10;
    public static final int sizeC = 10;
    public static final int sizeE = 5;
    public static final int sizeF = 10;
    public static final int sizeG = 1;
    public static final int halfKind = 2;
    public static final int sizeH = 1;
    public static final int marginKind = 4;
    public static final int cellKind = 8;
    public static final int sizeM = 4;
    public static final int markerKindE = 3;
    public static final int stepKindD = 1;
    public static final int lineKindD = 2;
    public static final int stepKindE = 1;
    public static final int sizeR = 5;
    public static final int gapKind = 4;
    public static final int spriteKindG = 6;
    public static final int pairSize = 2;

    /**
     * BoxApplication.onStart sets this to 30 in HD mode and 20 otherwise, before rowHeight is
     * derived from it.
     */
    public static int bottomMargin;
    private static TextStyle menuTextStyle;
    public static Bitmap backgroundBitmap;
    public static Bitmap overlayBitmap;
    public static int arcadeScore;
    public static int bestLevel;
    public static int bestPack;
    public static boolean gameActive;
    /**
     * onStart replaces this initial scaled value with the height of bitmap 1 minus bottomMargin.
     * For example, a 100-pixel bitmap in HD mode gives 100 - 30 = 70.
     */
    public static int rowHeight = Graphics.scaleSize(80);
    public static int cellWidth = Graphics.scaleSize(80);
    public static Bitmap[] iconBitmaps = null;
    public static int step = 1;
    public static int largeWidth = 50;
    public static int largeHeight = 50;
    public static int smallWidth = 20;
    public static int smallHeight = 20;
    public static boolean sizeX = false;
    public static boolean sizeY = false;
    public static int panelHeight = 140;
    public static Bitmap[] buttonBitmaps = null;
    public static Typeface font = null;
    public static boolean soundEnabled = true;
    public static boolean hintUsed = false;
    public static int levelIndex = 0;
    /**
     * Stays -1 until onStart sets it to 1. GameActivity pauses the HUD timer when the activity
     * pauses and resets it on resume only when this is 2.
     */
    public static int gameMode = -1;
    public static boolean optionOn = true;
    public static int hintCount = 1;
    public static int worldIndex = 0;
    public static int yFactor = 2;
    public static int zFactor = 1;
    /**
     * These four positions are final and computed once at class initialization, so a later
     * Graphics.setScale call does not move them.
     */
    public static final float menuX = Graphics.toScreenX(Graphics.scaleValue(250.0F));
    public static final float menuY = Graphics.toScreenY(Graphics.scaleValue(300.0F));
    public static final float hintX = Graphics.toScreenX(Graphics.scaleValue(50.0F));
    public static final float hintY = Graphics.toScreenY(Graphics.scaleValue(320.0F));
    public static int panelWidth = Graphics.scaleSize(180);
    public static int cellHeight = Graphics.scaleSize(80);
    public static int displayHeight = Graphics.getDisplayHeight();
    public static int displayWidth = Graphics.getDisplayWidth();
    /**
     * While this is true, each level getter overwrites worldIndex with -1, so any world index set
     * earlier is lost until this flag is cleared.
     */
    public static boolean packMode = false;
    public static boolean hintInApp = false;
    public static boolean ready = true;
    public static long hintTimer = 0L;
    /** Raw resource ids of the pack files */
    public static final int[] packResourceIds = {66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82,
            83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106,
            107, 108, 109, 110, 111, 112, 113, 114, 115, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101};
    /** Raw resource ids of the level files */
    public static final int[] levelResourceIds = {116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128,
            129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149,
            150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 142, 143, 144, 145, 146,
            147, 148, 149, 150, 151};
    /**
     * Both resource tables hold 60 entries, so this is 60. Their last ten entries repeat the ids
     * at positions 26 to 35, so worlds 50 to 59 load those same files but are cached under their
     * own indexes.
     */
    public static final int packCount = packResourceIds.length;
    /**
     * One slot per world, null until that world's file is first read. The shown code never clears
     * a slot, so a loaded world stays in memory for the life of the process.
     */
    private static final int[][][][][] packCache = new int[packCount][][][][];
    private static final int[][][][] levelCache = new int[packCount][][][];

    public static boolean loadedA = false;
    public static boolean loadedB = false;
    public static boolean loadedC = false;
    public static boolean loadedD = false;

    /** Set by the mode menu when an arcade run starts */
    public static int arcadeLevel;
    /** Whether the survival result shows its replay row */
    public static boolean tutorialEnabled;
    /** Whether the result screen reveals itself with a shrinking circle */
    public static boolean circleRevealMode;
    /** Set while the transition slides between the selectors */
    public static boolean selectorTransition;
    /** The first orphan piece found on a settled challenge board, in screen pixels */
    public static boolean orphanMarked;
    public static int orphanX;
    public static int orphanY;

    public static final int smallGap = Graphics.scaleSize(20);
    /**
     * Has one more row than there are packs, with 100 levels per row. PrefsStore reads rows 0 to
     * packCount - 1, defaults missing entries to -1, and forces [0][0] to 0 when it is -1. The
     * extra last row is never loaded or saved there.
     */
    public static int[][] levelProgress = new int[packCount + 1][100];
    public static final Random random = new Random();
    /**
     * Computed once from the display sizes at class initialization. Reassigning displayWidth or
     * displayHeight in onStart does not update these two values.
     */
    public static int centerY = displayWidth / 2;
    public static int centerX = displayHeight / 2;

    /** Create a new text style for menu titles */
    public static TextStyle createTextStyle()
    {
        // Returns a new instance on each call, with the same settings as the shared menu style, so
        // a caller can change its copy without affecting menuTextStyle. The font is captured at
        // call time, so it stays null if GameActivity.onCreate has not loaded it yet.
        TextStyle target = new TextStyle();
        target.setGradient(true);
        target.setStrokeWidth(Graphics.scaleSize(6));
        target.setStrokeColor(-1);
        target.setGradientStart(-16721397);
        target.setGradientEnd(-16739833);
        target.setTypeface(font);
        target.setTextSize(Graphics.scaleSize(55));
        return target;
    }

    /** Return the block groups of the current level, loading the world file lazily as needed */
    public static int[][][] getWorldLevels()
    {
        // Each world holds 100 levels, matching the 100 columns of levelProgress, so an index past
        // 99 wraps to 0. This changes the global levelIndex, not just the value read here.
        if (levelIndex > 99)
        {
            levelIndex = 0;
        }
        if (packMode)
        {
            worldIndex = -1;
        }
        // Pack mode uses the built-in pattern table
        if (worldIndex == -1)
        {
            return PatternTable.blockGroups[levelIndex];
        } else
        {
            // Worlds past the end of the cache map to the last slot. For example, worldIndex 75
            // with 60 slots reads slot 59.
            int targetIndex = Math.min(packCache.length - 1, worldIndex);
            int[][][][] target = packCache[targetIndex];
            if (target == null)
            {
                // Only the first request for a world reads its file; later levels of the same
                // world come from the cache.
                target = loadWorldLevels(targetIndex);
                packCache[targetIndex] = target;
            }
            return target[levelIndex];
        }
    }

    /** Return the block table of the current level, loading the world file lazily as needed */
    public static int[][] getWorldSolutions()
    {
        // Uses the same wrap, pack-mode override and clamp as getWorldLevels, but reads the
        // solution files and levelCache. Both getters must agree on worldIndex and levelIndex for
        // a level's groups and table to match.
        if (levelIndex > 99)
        {
            levelIndex = 0;
        }
        if (packMode)
        {
            worldIndex = -1;
        }
        // Pack mode uses the built-in pattern table
        if (worldIndex == -1)
        {
            return PatternTable.blockTable[levelIndex];
        } else
        {
            int targetIndex = Math.min(levelCache.length - 1, worldIndex);
            int[][][] target = levelCache[targetIndex];
            if (target == null)
            {
                target = loadWorldSolutions(targetIndex);
                levelCache[targetIndex] = target;
            }
            return target[levelIndex];
        }
    }

    /** Load and de-serialize a pack file, and return its content as a structure */
    private static int[][][][] loadWorldLevels(int index)
    {
        try
        {
            // Get the binary stream for the pack file
            InputStream input = AssetStreams.open(packResourceIds[index]);
            // The file must hold a serialized int array of exactly this depth; any other type
            // fails the cast with a ClassCastException. The two checked failures are wrapped in
            // RuntimeException, so a missing or corrupt file surfaces at whichever getter
            // triggered the load.
            ObjectInputStream stream = new ObjectInputStream(input);
            int[][][][] target = (int[][][][]) stream.readObject();
            input.close();
            return target;
        } catch (IOException ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /** Load and de-serialize a level file, and return its content as a structure */
    private static int[][][] loadWorldSolutions(int index)
    {
        try
        {
            // Get the binary stream for the level file
            InputStream input = AssetStreams.open(levelResourceIds[index]);
            // The file here must hold a three-level int array, one level shallower than the pack
            // files read by loadWorldLevels.
            ObjectInputStream stream = new ObjectInputStream(input);
            int[][][] target = (int[][][]) stream.readObject();
            input.close();
            return target;
        } catch (IOException ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /** Set up the shared menu text style */
    public static void initTextStyle()
    {
        // Replaces the shared style each time it is called. Like createTextStyle, it must run
        // after the font is loaded for the typeface to be set.
        menuTextStyle = new TextStyle();
        menuTextStyle.setGradient(true);
        menuTextStyle.setStrokeWidth(Graphics.scaleSize(6));
        menuTextStyle.setStrokeColor(-1);
        menuTextStyle.setGradientStart(-16721397);
        menuTextStyle.setGradientEnd(-16739833);
        menuTextStyle.setTypeface(font);
        menuTextStyle.setTextSize(Graphics.scaleSize(55));
    }

    /** Load the game bitmaps and store them in an easily accessible place */
    public static void loadBitmaps()
    {
        // Must run after the scale is chosen, as onStart does, because onStart reads bitmap 1
        // right afterwards to size the cells. iconBitmaps[0] is engine bitmap 0. The remaining
        // icons take engine ids in three runs stepping by 3: icons 1 to 6 use ids 1, 4 to 16,
        // icons 7 to 12 use ids 2 to 17, and icons 13 to 18 use ids 3 to 18.
        backgroundBitmap = Graphics.getBitmap(33);
        iconBitmaps = new Bitmap[19];
        iconBitmaps[0] = Graphics.getBitmap(0);
        iconBitmaps[1] = Graphics.getBitmap(1);
        iconBitmaps[2] = Graphics.getBitmap(4);
        iconBitmaps[3] = Graphics.getBitmap(7);
        iconBitmaps[4] = Graphics.getBitmap(10);
        iconBitmaps[5] = Graphics.getBitmap(13);
        iconBitmaps[6] = Graphics.getBitmap(16);
        iconBitmaps[7] = Graphics.getBitmap(2);
        iconBitmaps[8] = Graphics.getBitmap(5);
        iconBitmaps[9] = Graphics.getBitmap(8);
        iconBitmaps[10] = Graphics.getBitmap(11);
        iconBitmaps[11] = Graphics.getBitmap(14);
        iconBitmaps[12] = Graphics.getBitmap(17);
        iconBitmaps[13] = Graphics.getBitmap(3);
        iconBitmaps[14] = Graphics.getBitmap(6);
        iconBitmaps[15] = Graphics.getBitmap(9);
        iconBitmaps[16] = Graphics.getBitmap(12);
        iconBitmaps[17] = Graphics.getBitmap(15);
        iconBitmaps[18] = Graphics.getBitmap(18);
        buttonBitmaps = new Bitmap[7];
        // This is the same engine bitmap as backgroundBitmap, and is fetched again here.
        buttonBitmaps[0] = Graphics.getBitmap(33);
        buttonBitmaps[1] = Graphics.getBitmap(34);
        buttonBitmaps[2] = Graphics.getBitmap(35);
        buttonBitmaps[3] = Graphics.getBitmap(36);
        buttonBitmaps[4] = Graphics.getBitmap(37);
        buttonBitmaps[5] = Graphics.getBitmap(38);
        buttonBitmaps[6] = Graphics.getBitmap(39);
        overlayBitmap = Graphics.getBitmap(55);
    }

    /** Apply the scale factor to the sizes */
    public static void applyScale()
    {
        // Multiplies in place, so each call compounds the previous one. The compound assignment
        // also truncates each float product to int: cellWidth 80 with factor 1.5 becomes 120,
        // while 25 with 1.5 becomes 37.
        cellWidth *= Graphics.getScaleFactor();
        rowHeight *= Graphics.getScaleFactor();
        largeWidth *= Graphics.getScaleFactor();
        largeHeight *= Graphics.getScaleFactor();
        smallWidth *= Graphics.getScaleFactor();
        smallHeight *= Graphics.getScaleFactor();
    }

    /** Set the level progress and store the new level progress state */
    public static void setLevelProgress(int packIndex, int levelIndex, int value)
    {
        // Save the value
        levelProgress[packIndex][levelIndex] = value;
        // Store the level progress in the preferences
        PrefsStore.saveLevel(packIndex, levelIndex);
    }
}
