/*
 * Counts limited trial uses of three membership-gated features for non-members, storing each count
 * as an int in a private SharedPreferences file under a per-feature key. The get methods only read
 * a status, while the use methods go through the synchronized consumeTrial, which reads the
 * current status and then writes the incremented count. Members, as reported by AnimalVipGate, get
 * an unlimited status and nothing is read or written for them. The other public methods pass
 * membership checks, refreshes and page opening to AnimalVipGate, and FreeItems decides which
 * items stay unlocked without membership.
 */
package com.renriren.draw.vip;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.renriren.dance.vip.AnimalVipGate;

import kotlin.Unit;

public final class FeatureTrials {
    /**
     * Character sticker and word master share this limit of 15, while point read uses
     * MAX_POINT_TRIALS.
     */
    public static final int MAX_SHORT_TRIALS = 15;
    public static final int MAX_POINT_TRIALS = 10;

    /**
     * Counts live only in this file, so renaming it starts every feature at zero uses again.
     */
    private static final String PREFS_NAME = "draw_membership_feature_trials_v1";
    private static final String FEATURE_CHARACTER_STICKER = "character_sticker";
    private static final String FEATURE_POINT_READ = "point_read";
    private static final String FEATURE_WORD_MASTER = "word_master";

    private FeatureTrials() {
    }

    public static TrialStatus getCharacterStickerStatus(Context context) {
        return readTrialStatus(context, FEATURE_CHARACTER_STICKER, MAX_SHORT_TRIALS);
    }

    public static TrialStatus getWordMasterStatus(Context context) {
        return readTrialStatus(context, FEATURE_WORD_MASTER, MAX_SHORT_TRIALS);
    }

    public static TrialStatus getPointReadStatus(Context context) {
        return readTrialStatus(context, FEATURE_POINT_READ, MAX_POINT_TRIALS);
    }

    public static TrialStatus useCharacterSticker(Context context) {
        return consumeTrial(context, FEATURE_CHARACTER_STICKER, MAX_SHORT_TRIALS);
    }

    public static TrialStatus useWordMaster(Context context) {
        return consumeTrial(context, FEATURE_WORD_MASTER, MAX_SHORT_TRIALS);
    }

    public static TrialStatus usePointRead(Context context) {
        return consumeTrial(context, FEATURE_POINT_READ, MAX_POINT_TRIALS);
    }

    public static boolean isMember(Context context) {
        return AnimalVipGate.hasVipAccess(context);
    }

    /**
     * An item is locked only when the user is not a member and FreeItems does not list it, so a
     * free item stays open to everyone.
     */
    public static boolean isLocked(Context context, String item) {
        return !isMember(context) && !FreeItems.isFreeItem(item);
    }

    public static void refreshMembership(Context context) {
        AnimalVipGate.syncVipStatus2(context);
    }

    /**
     * The action runs inside the callback handed to syncVipStatusThen, so whether and when it runs
     * is up to that method; a null action is allowed and skipped. Unit.INSTANCE is returned
     * because the callback is a Kotlin function type.
     */
    public static void requireMembership(Context context, Runnable action) {
        AnimalVipGate.syncVipStatusThen(context, () -> {
            if (action != null) {
                action.run();
            }
            return Unit.INSTANCE;
        });
    }

    public static void openPurchasePage(Activity activity) {
        AnimalVipGate.openVipPage(activity);
    }

    public static void showMembershipPage(Context context) {
        AnimalVipGate.refreshVipState(context);
    }

    private static TrialStatus readTrialStatus(Context context, String feature, int maxTrials) {
        // A limit of zero or below is raised to 1, so every feature allows at least one trial.
        int limit = Math.max(1, maxTrials);
        if (isMember(context)) {
            return new TrialStatus(true, 0, limit, true, false);
        }

        SharedPreferences prefs = getTrialPreferences(context);
        // A null context gives no prefs, so used equals limit and the feature reads as exhausted.
        // A stored count is clamped into 0..limit: with limit 15, a stored 20 reads as 15 and a
        // stored -3 as 0.
        int used = prefs == null ? limit : Math.min(limit, Math.max(0, prefs.getInt(usageKey(feature), 0)));
        return new TrialStatus(false, used, limit, used < limit, false);
    }

    /**
     * Synchronized on the class so that, within one process, two calls cannot both read the same
     * count and write the same next value.
     */
    private static synchronized TrialStatus consumeTrial(Context context, String feature, int maxTrials) {
        int limit = Math.max(1, maxTrials);
        TrialStatus current = readTrialStatus(context, feature, limit);
        // Members get their unlimited status back with nothing written; exhausted trials come back
        // with consumable false and recorded false.
        if (current.unlimited || !current.consumable) {
            return current;
        }

        SharedPreferences prefs = getTrialPreferences(context);
        if (prefs == null) {
            return current;
        }

        // With used 14 and limit 15, nextUsed is 15 and is saved; the next call then reads 15 and
        // reports consumable false.
        int nextUsed = Math.min(limit, Math.max(0, current.used) + 1);
        prefs.edit().putInt(usageKey(feature), nextUsed).apply();
        // consumable true here means the use just recorded was allowed, even if no uses remain
        // after it.
        return new TrialStatus(false, nextUsed, limit, true, true);
    }

    private static SharedPreferences getTrialPreferences(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used so the same prefs file is reached whatever context the
        // caller passes.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String usageKey(String feature) {
        // A null feature gives the key "usage_" with no suffix.
        return "usage_" + (feature == null ? "" : feature);
    }

    /**
     * Immutable snapshot of one feature's trials; the constructor keeps used at 0 or more and
     * limit at 1 or more.
     */
    public static final class TrialStatus {
        public final boolean unlimited;
        public final int used;
        public final int limit;
        public final boolean consumable;
        public final boolean recorded;

        TrialStatus(boolean unlimited, int used, int limit, boolean consumable, boolean recorded) {
            this.unlimited = unlimited;
            this.used = Math.max(0, used);
            this.limit = Math.max(1, limit);
            this.consumable = consumable;
            this.recorded = recorded;
        }

        /**
         * Unlimited statuses report the limit itself, so a member asking about point read gets 10;
         * otherwise used 3 of limit 10 gives 7, floored at 0.
         */
        public int getRemaining() {
            return unlimited ? limit : Math.max(0, limit - used);
        }
    }
}
