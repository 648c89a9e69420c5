/*
 * Persists solution-related progress in the default SharedPreferences and shows the dialogs around
 * unlocking a solution by video. saveFinishedLevel keeps the highest finished level as one number.
 * isSolutionUnlocked and markSolutionUnlocked read and write a per-level flag.
 * markSolutionUnlocked also records the time that canAskForSolution compares against the cooldown
 * from getAskCooldownMillis. The success dialog's button sets StageGame.needsReset, and the
 * failure dialog quotes the same cooldown in hours.
 */
package com.jalreto.game.mousetrap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Date;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.TimeUtils;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;

public final class SolutionManager {
    // Stores the highest solved stage as encoded numeric index
    public static void saveFinishedLevel(StageEntry level) {
        // Store the last finished level
        if (level == null) {
            // A null level stores a fixed value without any comparison, overwriting whatever index
            // was stored.
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(KidsApplication.instance)
                    .edit();
            editor.putInt("prefFinishedIndey", 5416);
            editor.apply();
        } else {
            try {
                // Titles are expected in the form "Level G-I": everything left after removing
                // "Level" and trimming is split on the dash.
                int finishedIndex = getFinishedIndex();
                // Parse a string like "Level 1-5"
                String[] parts = level.title.replace("Level", "").trim().split("-");

                int levelGroup = Integer.valueOf(parts[0]);
                int levelIndex = Integer.valueOf(parts[1]);

                // Maps group and index to one rising number. Group 1 uses the index, group 2 adds
                // 15, and later groups add 15 plus 100 for each group past 2. For example, "Level
                // 2-7" gives 22 and "Level 3-5" gives 120; groups below 1 give 0.
                int currentIndex = 0;
                if (levelGroup == 1) {
                    currentIndex = levelIndex;
                } else if (levelGroup == 2) {
                    currentIndex = 15 + levelIndex;
                } else if (levelGroup > 2) {
                    currentIndex = 15 + (100 * (levelGroup - 2)) + levelIndex;
                }

                // Only a higher index is written, so finishing an earlier level never lowers the
                // stored progress.
                if (currentIndex > finishedIndex) {
                    SharedPreferences.Editor editor = PreferenceManager
                            .getDefaultSharedPreferences(KidsApplication.instance)
                            .edit();
                    editor.putInt("prefFinishedIndey", currentIndex);
                    editor.apply();
                }
            } catch (NumberFormatException e) {
                // Ignore malformed level names and keep the stored index.
            }
        }
    }

    // Returns true when the solution of the stage has been unlocked
    public static boolean isSolutionUnlocked(int stageId) {
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
                .getBoolean("prefsoly" + stageId, false);
    }

    // Reads the highest solved level index
    public static int getFinishedIndex() {
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
                .getInt("prefFinishedIndey", 0);
    }

    // Last solution request timestamp persisted across sessions
    private static long getLastAskedTime() {
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
                .getLong("prefLastAskedSolutiony", 0L);
    }

    // Reads the stored video index, 3 by default
    public static int getVideoIndex() {
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
                .getInt("vedioIndex", 3);
    }

    // Stores the video index
    public static void saveVideoIndex(int i) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(KidsApplication.instance)
                .edit();
        editor.putInt("vedioIndex", i);
        editor.apply();
    }

    // Enforces a minimum wait between consecutive ask attempts
    public static boolean canAskForSolution() {
        // Despite its name, this holds the wall-clock time in milliseconds of the last unlock, or
        // 0 when none was recorded.
        long minutesSinceLastAsk = getLastAskedTime();
        // Never asked before
        if (minutesSinceLastAsk == 0) {
            return true;
        }

        long minutesNow = new Date().getTime();
        // A request recorded strictly before this moment is older than the cooldown.
        long answerTime = minutesNow - getAskCooldownMillis();

        // The cooldown has elapsed since the last request
        if (minutesSinceLastAsk < answerTime) {
            return true;
        }

        return false;
    }

    // Cooldown between two solution requests
    private static long getAskCooldownMillis() {
        // Both video dialogs convert this same duration to hours for their messages, so changing
        // it changes their text too.
        return TimeUtils.toMillis(0, 0, 1, 0);
    }

    // Shows a dialog telling the player to come back later
    public static void showWaitNotice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GameEngine.getActivity());
        builder.setTitle("温馨提示");
        builder.setPositiveButton("等待机会", new WaitNoticeListener());
        String msg = "亲，激励视频的机会有限，等会再来查看哦";
        builder.setMessage(msg);
        builder.show();
    }

    // Informs the player that the video reward could not be granted
    public static void showVideoFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GameEngine.getActivity());
        // Video failure notice title
        builder.setTitle(R.string.res_getthesolution_error);
        String msg = formatMessage(GameEngine.getActivity(), R.string.ask_video_fail, "" + TimeUtils.toHours(getAskCooldownMillis()));
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.res_ok, (dialog, which) -> dismissDialog(dialog, which));
        builder.show();

    }

    // Notifies the player that the solution is granted
    public static void showVideoSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GameEngine.getActivity());
        // The dialog cannot be closed by the back button or an outside touch, so the player must
        // press the button that sets the reset flag.
        builder.setCancelable(false);
        builder.setTitle(R.string.res_getthesolution);
        String msg = formatMessage(GameEngine.getActivity(), R.string.ask_video_success, "" + TimeUtils.toHours(getAskCooldownMillis()));
        builder.setMessage(msg);

        builder.setPositiveButton(R.string.res_getthesolution, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StageGame.needsReset = true;
            }
        });
        builder.show();
    }

    public static void markSolutionUnlocked(StageEntry entry) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(KidsApplication.instance)
                .edit();
        // Recording the time here starts the cooldown that canAskForSolution checks.
        editor.putLong("prefLastAskedSolutiony", new Date().getTime());
        // The flag is keyed by levelId, under the same prefix that isSolutionUnlocked reads.
        editor.putBoolean("prefsoly" + entry.levelId, true);
        editor.apply();
    }

    private static String formatMessage(Context ctx, int resId, String value) {
        // Replaces every "{0}" in the resource string with the given value.
        return ctx.getString(resId).replace("{0}", value);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Has an empty body because an AlertDialog button closes its dialog on its own.
     */
    static class WaitNoticeListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Unlike the success dialog's listener, this one only sets the reset flag and does not call
     * dismiss.
     */
    static class UnlockClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            StageGame.needsReset = true;
        }
    }

    static class EmptyClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
}
