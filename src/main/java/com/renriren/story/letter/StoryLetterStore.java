/*
 * Persists the letter adventure's progress for 26 letters in one SharedPreferences file, picked by
 * the constructor: the regular file, or a separate debug file that imports the drawn monster once.
 * Per-letter state lives in keys made of a prefix plus the letter index: revival flag and word,
 * practice singles, baby count, layout phase, treasure count, food counts and world position.
 * Practice singles drive babies: every third single on a revived letter adds a baby until three
 * exist, after which it rotates the baby layout. Treasure collection depends on in-memory
 * selection state that setSelectedIndex resets, allowing at most one treasure per letter per
 * selection. Methods that read and then write a value are synchronized on the instance.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/** Structured SharedPreferences access for the letter adventure progress. */
public final class StoryLetterStore {
    /**
     * The debug file keeps walk-revive testing progress apart from the real adventure file; both
     * use the same key names.
     */
    private static final String ADVENTURE_PREFS_NAME = "story_letter_adventure_v1";
    private static final String DEBUG_PREFS_NAME = "story_letter_walk_revive_debug_v1";
    private static final String OUTFIT_TOUCHED_KEY = "monster_outfit_touched_v1";
    private static final String OUTFIT_ENABLED_KEY = "monster_outfit_enabled_v1";
    private final SharedPreferences prefs;
    /**
     * -1 means nothing is selected yet; treasure collection only succeeds for the letter stored
     * here by setSelectedIndex.
     */
    private int selectedIndex = -1;
    /**
     * Letters that have already granted a treasure since the last selection; held only in memory,
     * so a new store instance starts with an empty set.
     */
    private final Set<Integer> collectedScenes = new HashSet<>();
    /**
     * One row per layout phase 0..3, each holding the x positions of three baby slots; getLayoutX
     * picks the row by phase and the column by the clamped slot.
     */
    private static final float[][] LAYOUT_POSITIONS = {
            {490f, 1040f, 1610f}, {635f, 1215f, 1770f},
            {320f, 900f, 1490f}, {780f, 1330f, 1810f}
    };
    /** Outfit i unlocks once letter number OUTFIT_THRESHOLDS[i] has been revived. */
    public static final int[] OUTFIT_THRESHOLDS = {3, 10, 16, 20, 26};

    public StoryLetterStore(Context context) {
        this(context, false);
    }

    public StoryLetterStore(Context context, boolean walkReviveDebug) {
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(
                walkReviveDebug ? DEBUG_PREFS_NAME : ADVENTURE_PREFS_NAME,
                Context.MODE_PRIVATE);
        // Only the debug file imports the monster; the food migration then runs on whichever file
        // is open, guarded by its own flag.
        if (walkReviveDebug) copyMonsterFromAdventure(appContext);
        migrateFoodCounts();
    }

    private void copyMonsterFromAdventure(Context context) {
        String importedKey = "debug_monster_import_v1";
        // The import flag is written even when the adventure has no monster, so a monster created
        // there later is never copied over.
        if (prefs.getBoolean(importedKey, false)) return;
        SharedPreferences adventure = context.getSharedPreferences(
                ADVENTURE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit().putBoolean(importedKey, true);
        // Both the created flag and a stored point list are needed; either alone copies nothing
        // but still sets the import flag.
        if (adventure.getBoolean("monster_created", false)
                && adventure.contains("monster_points")) {
            editor.putBoolean("monster_created", true)
                    .putString("monster_points", adventure.getString("monster_points", "[]"))
                    .putInt("monster_color", adventure.getInt("monster_color", 0xFFFFD074))
                    .putInt("monster_brush", adventure.getInt("monster_brush", 0))
                    .putFloat("monster_canvas_height_v2",
                            adventure.getFloat("monster_canvas_height_v2", 840f));
        }
        // commit writes synchronously, so the imported monster is in place before the constructor
        // continues.
        editor.commit();
    }

    public int getLayoutPhase(int letterIndex) {
        if (!isValidLetter(letterIndex)) return 0;
        // floorMod keeps the phase in 0..3 even for a negative stored value, e.g. -1 becomes 3 and
        // 5 becomes 1.
        return Math.floorMod(prefs.getInt("baby_layout_phase_v1_" + letterIndex, 0), 4);
    }

    public float getLayoutX(int letterIndex, int slot) {
        // The slot is clamped to 0..2, so slot 5 reads column 2 and slot -1 reads column 0.
        return LAYOUT_POSITIONS[getLayoutPhase(letterIndex)][Math.max(0, Math.min(2, slot))];
    }

    /**
     * Uses the same gate as canCollectTreasure but only raises a zero treasure count to 1; it
     * still returns true and uses up the selection when the count is already positive.
     */
    public synchronized boolean collectTreasure(int letterIndex) {
        if (!isValidLetter(letterIndex) || !isRevived(letterIndex)
                || selectedIndex != letterIndex || collectedScenes.contains(letterIndex)) {
            return false;
        }
        collectedScenes.add(letterIndex);
        String key = "scene_treasure_count_v1_" + letterIndex;
        if (getTreasureCount(letterIndex) == 0) {
            prefs.edit().putInt(key, 1).commit();
        }
        return true;
    }

    public boolean recordPracticeStep(int letterIndex) { return advancePractice(letterIndex); }

    public float getBagScroll() {
        return Math.max(0f, prefs.getFloat("bag_scroll_v2", 0f));
    }

    public void setBagScroll(float value) {
        prefs.edit().putFloat("bag_scroll_v2", Math.max(0f, value)).apply();
    }

    /**
     * Clearing the collected set means reselecting the same letter allows one more treasure.
     */
    public synchronized void setSelectedIndex(int letterIndex) {
        selectedIndex = letterIndex;
        collectedScenes.clear();
    }

    /** True while the selected revived letter has not granted a treasure since it was selected. */
    public synchronized boolean canCollectTreasure(int letterIndex) {
        return isValidLetter(letterIndex) && isRevived(letterIndex)
                && selectedIndex == letterIndex && !collectedScenes.contains(letterIndex);
    }

    /**
     * Records one practice single; every third one on a revived letter adds a baby,
     * or rotates the baby layout once three babies exist.
     */
    public synchronized boolean advancePractice(int letterIndex) {
        if (!isValidLetter(letterIndex)) return false;
        int singles = getSinglesCount(letterIndex);
        // The count saturates at Integer.MAX_VALUE instead of wrapping negative.
        if (singles != Integer.MAX_VALUE) singles++;
        int babyCount = getBabyCount(letterIndex);
        // Example: 5 stored singles become 6, and 6 % 3 == 0, so a revived letter earns a new
        // baby; an unrevived letter still has the single counted but earns nothing.
        boolean newSuit = isRevived(letterIndex) && singles % 3 == 0;
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("practice_singles_v2_" + letterIndex, singles);
        if (newSuit) {
            // Below three babies the count grows; at three the layout phase rotates instead, e.g.
            // phase 3 wraps to 0.
            if (babyCount < 3) editor.putInt("baby_count_" + letterIndex, babyCount + 1);
            else editor.putInt("baby_layout_phase_v1_" + letterIndex,
                    (getLayoutPhase(letterIndex) + 1) % 4);
        }
        // Singles and the baby or phase change land in one synchronous commit, so they stay
        // consistent.
        editor.commit();
        return newSuit;
    }

    /** Marks the letter as revived and stores its word; false if it was already revived. */
    public synchronized boolean reviveLetter(int letterIndex, String word) {
        if (isRevived(letterIndex)) return false;
        // Flag and word are written in one commit; a null word is stored as an empty string.
        prefs.edit().putBoolean("revive_" + letterIndex, true)
                .putString("work_" + letterIndex, word == null ? "" : word).commit();
        return true;
    }

    public boolean hasMonster() {
        // A created flag with an empty or unparseable point list still counts as no monster.
        return prefs.getBoolean("monster_created", false)
                && !getMonsterPoints().isEmpty();
    }

    public List<float[]> getMonsterPoints() {
        List<float[]> points = new ArrayList<>();
        // A malformed entry ends parsing; points read before it stay in the returned list.
        try {
            JSONArray array = new JSONArray(prefs.getString("monster_points", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONArray point = array.getJSONArray(i);
                points.add(new float[]{(float) point.getDouble(0), (float) point.getDouble(1)});
            }
        } catch (Exception ignored) {
        }
        return points;
    }

    public int getMonsterColor() {
        return prefs.getInt("monster_color", 0xFFFFD074);
    }

    public int getMonsterBrush() {
        return prefs.getInt("monster_brush", 0);
    }

    public float getMonsterCanvasHeight() {
        float height = prefs.getFloat("monster_canvas_height_v2", 840f);
        // Out-of-range stored heights fall back to 840 rather than being clamped, e.g. a stored
        // 2000 reads as 840.
        return Float.isNaN(height) || Float.isInfinite(height) || height < 480f || height > 1800f
                ? 840f : height;
    }

    public void setMonsterCanvasHeight(float height) {
        // NaN or infinite input is ignored; finite input is clamped to 480..1800, so 2000 is
        // stored as 1800.
        if (Float.isNaN(height) || Float.isInfinite(height)) return;
        prefs.edit().putFloat("monster_canvas_height_v2",
                Math.max(480f, Math.min(1800f, height))).apply();
    }

    public void saveMonster(List<float[]> points, int color, int brush) {
        JSONArray array = new JSONArray();
        if (points != null) {
            for (float[] point : points) {
                // Points that are null, too short, or have a NaN or infinite coordinate are
                // skipped, e.g. {NaN, 1f} is dropped.
                if (point == null || point.length < 2
                        || Float.isNaN(point[0]) || Float.isInfinite(point[0])
                        || Float.isNaN(point[1]) || Float.isInfinite(point[1])) continue;
                try {
                    JSONArray item = new JSONArray();
                    item.put(point[0]);
                    item.put(point[1]);
                    array.put(item);
                } catch (JSONException ignored) {
                }
            }
        }
        // The created flag is set even if every point was dropped; hasMonster then still reports
        // false because the list is empty.
        prefs.edit().putString("monster_points", array.toString())
                .putInt("monster_color", color)
                .putInt("monster_brush", brush)
                .putBoolean("monster_created", true)
                .apply();
    }

    /** Saves the monster keeping the currently stored brush. */
    public void saveMonsterPoints(List<float[]> points, int color) {
        // Reads the stored brush first, so only the points and colour change.
        saveMonster(points, color, getMonsterBrush());
    }

    public float getMonsterX(int targetIndex) {
        return prefs.getFloat("monster_x_" + targetIndex, 0.22f);
    }

    public float getMonsterY(int targetIndex) {
        return prefs.getFloat("monster_y_" + targetIndex, 0.76f);
    }

    public void setMonsterPosition(int targetIndex, float x, float y) {
        prefs.edit().putFloat("monster_x_" + targetIndex, x)
                .putFloat("monster_y_" + targetIndex, y).apply();
    }

    public int getAdultFood(int letterIndex, int foodIndex) {
        // Food indices are limited to 0..30; anything outside returns 0.
        if (!isValidLetter(letterIndex) || foodIndex < 0
                || foodIndex > 30) return 0;
        return Math.max(0, prefs.getInt(
                "adult_food_v1_" + letterIndex + "_" + foodIndex, 0));
    }

    /** Records one adult food effect with a hard cap and returns the new total. */
    public synchronized int recordAdultFood(int letterIndex, int foodIndex) {
        if (!isValidLetter(letterIndex) || foodIndex < 0
                || foodIndex > 30) return 0;
        int current = getAdultFood(letterIndex, foodIndex);
        // The total stops at 9999, e.g. 9999 stays 9999.
        int next = current < 9999 ? current + 1 : 9999;
        prefs.edit().putInt("adult_food_v1_" + letterIndex + "_" + foodIndex, next).commit();
        return next;
    }

    public boolean isValidLetter(int letterIndex) {
        return letterIndex >= 0 && letterIndex < 26;
    }

    private void migrateFoodCounts() {
        if (prefs.getBoolean("monkey_banana_apple_migrated_v1", false)) return;
        // Letter 12's counts from food 6 and food 14 are added onto foods 17 and 18 with the 9999
        // cap; the source keys are left unchanged.
        int banana = Math.max(0, prefs.getInt("adult_food_v1_12_6", 0));
        int monkey = Math.max(0, prefs.getInt("adult_food_v1_12_14", 0));
        int oldShield = Math.max(0, prefs.getInt("adult_food_v1_12_17", 0));
        int oldCarrot = Math.max(0, prefs.getInt("adult_food_v1_12_18", 0));
        // The done flag is in the same edit as the new counts, so the merge runs at most once per
        // preferences file.
        prefs.edit()
                .putInt("adult_food_v1_12_17", Math.min(9999, oldShield + banana))
                .putInt("adult_food_v1_12_18", Math.min(9999, oldCarrot + monkey))
                .putBoolean("monkey_banana_apple_migrated_v1", true)
                .apply();
    }

    public boolean isRevived(int letterIndex) {
        return prefs.getBoolean("revive_" + letterIndex, false);
    }

    public String getWorkText(int letterIndex) {
        return prefs.getString("work_" + letterIndex, "");
    }

    public void setWorkText(int letterIndex, String word) {
        prefs.edit().putString("work_" + letterIndex, word == null ? "" : word).apply();
    }

    /** Stored baby count, clamped to 0..3. */
    public int getBabyCount(int letterIndex) {
        return Math.max(0, Math.min(3, prefs.getInt("baby_count_" + letterIndex, 0)));
    }

    /** Complete lifetime singles; generation = singles / 3 and remainder represents progress. */
    public synchronized int getSinglesCount(int letterIndex) {
        if (!isValidLetter(letterIndex)) return 0;
        String key = "practice_singles_v2_" + letterIndex;
        // Once the singles key exists it is used as is; the older pair and baby keys are read only
        // when it is absent.
        if (prefs.contains(key)) return Math.max(0, prefs.getInt(key, 0));
        int oldPractice = Math.max(0, prefs.getInt("practice_pairs_" + letterIndex, 0));
        int oldGeneration = Math.max(0, prefs.getInt("baby_count_" + letterIndex, 0));
        // Example: 4 old pairs and 2 babies give max(8, 6) = 8 singles, so the migrated count
        // never falls below what existing babies need.
        int migrated = Math.max(oldPractice * 2,
                Math.min(3, oldGeneration) * 3);
        // Storing the result means later calls take the early return above.
        prefs.edit().putInt(key, migrated).apply();
        return migrated;
    }

    public int getSinglesUntilBaby(int letterIndex) {
        // Returns 1..3; 7 singles gives 3 - 1 = 2, and any multiple of 3 gives 3.
        return 3 - getSinglesCount(letterIndex) % 3;
    }

    /** Pairs derived from the singles count. */
    public int getPairsCount(int letterIndex) {
        // Example: 7 singles give 3 pairs.
        return getSinglesCount(letterIndex) / 2;
    }

    /** Raises the baby count to what the singles allow; returns how many babies were added. */
    public synchronized int claimBabies(int letterIndex) {
        if (!isValidLetter(letterIndex) || !isRevived(letterIndex)) return 0;
        int oldGeneration = getBabyCount(letterIndex);
        // Example: 8 singles and 1 stored baby give derived 2, so one baby is added; the count is
        // never lowered.
        int derived = Math.min(3, getSinglesCount(letterIndex) / 3);
        if (derived <= oldGeneration) return 0;
        prefs.edit().putInt("baby_count_" + letterIndex, derived).commit();
        return derived - oldGeneration;
    }

    public float getWorldX(int letterIndex) {
        float value = prefs.getFloat("world_x_" + letterIndex, 155f);
        // Reads fall back to 155 when unset and are clamped to 80..1838.
        return Math.max(80f, Math.min(1838f, value));
    }

    public void setWorldX(int letterIndex, float x) {
        if (!isValidLetter(letterIndex)) return;
        prefs.edit().putFloat("world_x_" + letterIndex,
                Math.max(80f, Math.min(1838f, x))).apply();
    }

    public float getMapScroll() { return prefs.getFloat("map_scroll", 0f); }
    public void setMapScroll(float scroll) {
        prefs.edit().putFloat("map_scroll", Math.max(0f, scroll)).apply();
    }

    public int getTotalTreasures() {
        int total = 0;
        // Sums baby counts, not scene treasure counts, so the total is at most 26 * 3 = 78.
        for (int i = 0; i < 26; i++) total += getBabyCount(i);
        return total;
    }

    public boolean isOutfitUnlocked(int stage) {
        return stage >= 0 && stage < OUTFIT_THRESHOLDS.length
                && isRevived(OUTFIT_THRESHOLDS[stage] - 1);
    }

    public int firstUnrevivedIndex() {
        for (int i = 0; i < 26; i++) if (!isRevived(i)) return i;
        // 26 means every letter is revived.
        return 26;
    }

    public void markStageDone(int target, String word) {
        // Shares the "work_" key with reviveLetter and setWorkText, so marking a stage replaces
        // the stored word.
        prefs.edit().putBoolean("stage_" + target, true)
                .putString("work_" + target, word == null ? "" : word).apply();
    }

    public boolean isStageDone(int target) {
        return prefs.getBoolean("stage_" + target, false);
    }

    public void markAreaVisited(int target, boolean upper) {
        prefs.edit().putBoolean((upper ? "upper_" : "lower_") + target, true).apply();
    }

    public boolean isUpperVisited(int target) {
        return prefs.getBoolean("upper_" + target, false);
    }

    public boolean isLowerVisited(int target) {
        return prefs.getBoolean("lower_" + target, false);
    }

    /** Adds one treasure to the selected scene, at most once per selection. */
    public synchronized boolean collectSceneTreasure(int letterIndex) {
        // canCollectTreasure is synchronized on the same instance, and the lock is reentrant, so
        // this call nests safely.
        if (!canCollectTreasure(letterIndex)) return false;
        collectedScenes.add(letterIndex);
        String key = "scene_treasure_count_v1_" + letterIndex;
        int current = getTreasureCount(letterIndex);
        // The count saturates at Integer.MAX_VALUE; apply writes asynchronously, unlike
        // collectTreasure's commit.
        prefs.edit().putInt(key, current == Integer.MAX_VALUE
                ? current : current + 1).apply();
        return true;
    }

    public int getTreasureCount(int letterIndex) {
        if (!isValidLetter(letterIndex)) return 0;
        return Math.max(0, prefs.getInt(
                "scene_treasure_count_v1_" + letterIndex, 0));
    }

    public int countScenesWithTreasure() {
        int count = 0;
        for (int i = 0; i < 26; i++) {
            if (getTreasureCount(i) > 0) count++;
        }
        return count;
    }

    public int getTreasureTier(int letterIndex) {
        int count = getTreasureCount(letterIndex);
        // Tiers: 0 treasures gives 0, 1-2 gives 1, 3-6 gives 2, 7 or more gives 3.
        if (count >= 7) return 3;
        if (count >= 3) return 2;
        return count >= 1 ? 1 : 0;
    }

    public int countRevivedLetters() {
        int total = 0;
        for (int i = 0; i < 26; i++) if (isRevived(i)) total++;
        return total;
    }

    public void setLastLetter(int letterIndex) {
        prefs.edit().putInt("last", letterIndex).apply();
    }

    public int getLastLetter() {
        // A stored value outside 0..25 is clamped, e.g. 30 reads as 25.
        return Math.max(0, Math.min(25, prefs.getInt("last", 0)));
    }

    public boolean isOutfitActive(int slot) {
        if (!isOutfitUnlocked(slot)) return false;
        int bit = 1 << slot;
        int touched = prefs.getInt(OUTFIT_TOUCHED_KEY, 0);
        // Before the first explicit choice, every unlocked outfit remains visible.
        if ((touched & bit) == 0) return true;
        // After an explicit choice the enabled bit decides, so an unlocked outfit can be hidden.
        return (prefs.getInt(OUTFIT_ENABLED_KEY, 0) & bit) != 0;
    }

    public boolean isFinalOutfitActive() {
        // Slot 4 has threshold 26, so it needs the last letter, index 25, revived.
        return isOutfitActive(4);
    }

    public int getOutfitMask() {
        int mask = 0;
        // Example: with indices 2 and 9 revived and no choice made yet, slots 0 and 1 are active
        // and the mask is 3.
        for (int i = 0; i < OUTFIT_THRESHOLDS.length; i++) {
            if (isOutfitActive(i)) mask |= 1 << i;
        }
        return mask;
    }

    public synchronized boolean setOutfit(int slot, boolean enabled) {
        if (!isOutfitUnlocked(slot)) return false;
        int bit = 1 << slot;
        // Setting the touched bit switches isOutfitActive from the default-visible rule to the
        // stored enabled bit for this slot.
        int touched = prefs.getInt(OUTFIT_TOUCHED_KEY, 0);
        int enabledMask = prefs.getInt(OUTFIT_ENABLED_KEY, 0);
        prefs.edit()
                .putInt(OUTFIT_TOUCHED_KEY, touched | bit)
                .putInt(OUTFIT_ENABLED_KEY, enabled
                        ? enabledMask | bit : enabledMask & ~bit)
                .commit();
        return true;
    }

    public static final int OUTFIT_SLOT_0 = 0;
    public static final int OUTFIT_SLOT_1 = 1;
    public static final int OUTFIT_SLOT_2 = 2;
    public static final int OUTFIT_SLOT_3 = 3;
    public static final int OUTFIT_SLOT_4 = 4;
    /**
     * OUTFIT_THRESHOLDS has five entries, so isOutfitUnlocked and setOutfit reject this slot.
     */
    public static final int OUTFIT_SLOT_5 = 5;
}
