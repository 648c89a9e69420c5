/*
 * Plays the memory game's four sounds through one com.zentalor.SoundPlayer built with them. Each
 * play method passes a fixed index for its sound.
 */
package game;

import android.content.Context;

import fennelor.kidspaint.R;

/**
 * The memory game's sounds (match, mismatch, win, lose) over com.zentalor.SoundPlayer.
 */
public class SoundPlayer {
    /**
     * These indices follow the order of the raw sounds in the constructor's array, so reordering
     * either one means reordering the other.
     */
    private static final int MATCH = 0;
    private static final int MISMATCH = 1;
    private static final int WIN = 2;
    private static final int LOSE = 3;

    private final com.zentalor.SoundPlayer player;

    private SoundPlayer(Context context) {
        player = new com.zentalor.SoundPlayer(context, new Integer[]{R.raw.mem_right_answer,
                R.raw.mem_wrong_answer, R.raw.mem_game_win, R.raw.mem_game_over});
    }

    public static SoundPlayer create(Context context) {
        return new SoundPlayer(context);
    }

    public void playMatch() {
        player.playSound(MATCH);
    }

    public void playMismatch() {
        player.playSound(MISMATCH);
    }

    public void playWin() {
        player.playSound(WIN);
    }

    public void playLose() {
        player.playSound(LOSE);
    }
}
