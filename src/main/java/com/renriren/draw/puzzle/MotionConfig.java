/*
 * Score arithmetic for grids of 4, 9, 16 or 25 cells; any other size is treated as 4. computeScore
 * gives the actual score, and computeMaxScore gives a ceiling of at least 80, both scaled by
 * gridFactor.
 */
package com.renriren.draw.puzzle;

public final class MotionConfig {

    private static final float MOVE_POINTS = 72f;
    private static final float FAST_BONUS = 150f;
    private static final float TIME_POINTS_PER_SECOND = 3.2f;
    private static final float HINT_PENALTY = 10f;
    private static final int LOCK_PENALTY = 5;
    private static final int EXTRA_MOVE_PENALTY = 6;
    private static final int MIN_MAX_SCORE = 80;
    private static final float MAX_MEMORY_POINTS_PER_GRID_MOVE = 18f;

    private MotionConfig() {
    }

    public static float gridFactor(int gridSize) {
        switch (normalizeGrid(gridSize)) {
            case 9:
                return 1.78f;
            case 16:
                return 2.20f;
            case 25:
                return 2.65f;
            case 4:
            default:
                return 1.0f;
        }
    }

    /**
     * Moves are capped at the grid size and each is worth 72 × gridFactor. Each second costs 0.45
     * points, and each move short of minimumMoves costs 5, with a floor of 0. For example, grid 9
     * with 6 moves, 20 s and a minimum of 9 gives 769 − 9 − 15 = 745.
     */
    public static int computeScore(int gridSize, int moveCount, long elapsedMillis, int minimumMoves) {
        int grid = normalizeGrid(gridSize);
        int cappedMoves = clamp(moveCount, 0, grid);
        int minimum = Math.max(0, minimumMoves);
        int movementScore = Math.round(cappedMoves * MOVE_POINTS * gridFactor(grid));
        int lockPenalty = Math.max(0, minimum - cappedMoves) * LOCK_PENALTY;
        return Math.max(0, movementScore - timePenalty(elapsedMillis) - lockPenalty);
    }

    /**
     * The total is a full-move score plus a fast bonus plus 3.2 points per second left of a budget
     * of grid × 7 s plus a memory score, minus an overtime charge and 6 points per move beyond the
     * grid size. For example, grid 4 with 10 s and a minimum of 4 gives 288 + 150 + 58 + 72 = 568.
     */
    public static int computeMaxScore(int gridSize, long elapsedMillis, int minimumMoves) {
        int grid = normalizeGrid(gridSize);
        int optimalMoves = Math.max(grid, minimumMoves);
        float seconds = Math.max(0L, elapsedMillis) / 1000f;
        float factor = gridFactor(grid);
        int movementScore = Math.round(MOVE_POINTS * grid * factor);
        int fastScore = Math.round(FAST_BONUS * factor);
        float timeBudget = grid * 7f;
        int timeScore = Math.max(0, Math.round((timeBudget - seconds) * TIME_POINTS_PER_SECOND * factor));
        int extraMoves = Math.max(0, optimalMoves - grid);
        int memoryScore = Math.max(0,
                Math.round((MAX_MEMORY_POINTS_PER_GRID_MOVE * grid - extraMoves * HINT_PENALTY) * factor));
        return Math.max(
                MIN_MAX_SCORE,
                movementScore + fastScore + timeScore + memoryScore
                        - Math.round(Math.max(0f, seconds - timeBudget) * 1.2f)
                        - extraMoves * EXTRA_MOVE_PENALTY
        );
    }

    private static int timePenalty(long elapsedMillis) {
        return Math.round(Math.max(0L, elapsedMillis) / 1000f * 0.45f);
    }

    private static int normalizeGrid(int gridSize) {
        return gridSize == 9 || gridSize == 16 || gridSize == 25 ? gridSize : 4;
    }

    private static int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }
}
