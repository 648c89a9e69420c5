/*
 * Persists story progress, keepsake flags, treasure counters, map positions and accessory colors
 * in one SharedPreferences file, chosen by whether the build is a debug build. It also keeps
 * per-session keepsake state in memory for one selected world. completeStory marks stories done.
 * selectWorld then picks the current stage, clears the three session sets and randomly offers
 * hidden keepsakes for completed stories. unlockKeepsake puts an index in the ready set, and
 * tryClaimKeepsake or claimKeepsake moves it to the claimed set and stores its flag.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public final class ProgressStore {
    private final SharedPreferences prefs;
    /**
     * Stage picked by selectWorld, or null when none was given or its id was not found. The three
     * sets below hold story indexes within this stage and are cleared on every selectWorld call.
     */
    private StoryPlusConfig.Stage currentWorld;
    private String currentWorldId = "";
    private final Random random = new Random();
    /**
     * Indexes of completed stories picked at random this session to offer a keepsake.
     */
    private final Set<Integer> hiddenKeepsakes = new HashSet<>();
    /**
     * Indexes claimed this session. They stop being available until unlockKeepsake removes them
     * again.
     */
    private final Set<Integer> claimedKeepsakes = new HashSet<>();
    /**
     * Indexes unlocked this session and waiting to be claimed.
     */
    private final Set<Integer> readyKeepsakes = new HashSet<>();

    public ProgressStore(Context context) {
        String preferenceName = StoryPlusActivity.isDebugBuild(context) ? "story_plus_walk_preview_v1" : "story_plus_adventure_v1";
        prefs = context.getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // Each migration runs once and then sets its flag. While the stage list is empty it is
        // skipped without setting the flag, so it runs on a later start. It grants the keepsake
        // flag for every completed story, keyed by stage id and position.
        if (!prefs.getBoolean("v26_collection_migrated", false) && !StoryPlusConfig.stages.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
                for (int index = 0; index < stage.stories.size(); index++) {
                    if (prefs.getBoolean("complete_" + stage.stories.get(index), false)) editor.putBoolean("keepsake_v26_" + stage.id + "_" + index, true);
                }
            }
            editor.putBoolean("v26_collection_migrated", true).apply();
        }
        if (!prefs.getBoolean("v27_auto_award_migrated", false) && !StoryPlusConfig.stages.isEmpty()) {
            // 已完成的故事自动补发纪念品。
            SharedPreferences.Editor editor = prefs.edit();
            for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
                for (int index = 0; index < stage.stories.size(); index++) {
                    if (prefs.getBoolean("complete_" + stage.stories.get(index), false)) editor.putBoolean("keepsake_v26_" + stage.id + "_" + index, true);
                }
            }
            editor.putBoolean("v27_auto_award_migrated", true).apply();
        }
    }

    public boolean isStoryComplete(String storyId) { return prefs.getBoolean("complete_" + storyId, false); }

    private String getStoryKey(String stageId, int index) {
        // Tries the selected world first, then scans all stages. Returns null for a null or
        // unknown stage id, or for an index outside that stage's stories.
        if (stageId != null && stageId.equals(currentWorldId) && currentWorld != null && index >= 0 && index < currentWorld.stories.size()) return currentWorld.stories.get(index);
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            if (stageId != null && stageId.equals(stage.id) && index >= 0 && index < stage.stories.size()) return stage.stories.get(index);
        }
        return null;
    }

    /**
     * The counter key uses the story id, not its position. A null stageId never matches, so the
     * result is then null.
     */
    private String treasureGrowthKey(String stageId, int index) {
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            if (stage.id.equals(stageId) && index >= 0 && index < stage.stories.size()) {
                return "treasure_growth_v31_" + stage.stories.get(index);
            }
        }
        return null;
    }

    public void selectWorld(String stageId, boolean debugMode) {
        currentWorldId = stageId;
        currentWorld = null;
        hiddenKeepsakes.clear();
        claimedKeepsakes.clear();
        readyKeepsakes.clear();
        if (stageId == null) return;
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            if (!stageId.equals(stage.id)) continue;
            currentWorld = stage;
            for (int index = 0; index < stage.stories.size(); index++) {
                // Each completed story gets a one-in-four chance (nextInt(4) == 0) of offering a
                // hidden keepsake this session. The roll is redone on every call.
                if (isStoryComplete(stage.stories.get(index)) && random.nextInt(4) == 0) hiddenKeepsakes.add(index);
            }
            return;
        }
    }

    public boolean isKeepsakeAvailable(String stageId, int index) {
        // True only for the selected world and an in-range index that is not claimed this session,
        // whose story is complete, and that is either unlocked or hidden.
        return stageId != null && stageId.equals(currentWorldId) && currentWorld != null && index >= 0
                && index < currentWorld.stories.size() && !claimedKeepsakes.contains(index)
                && isStoryComplete(currentWorld.stories.get(index))
                && (readyKeepsakes.contains(index) || hiddenKeepsakes.contains(index));
    }

    /** 该故事图鉴已被解锁。 */
    public boolean hasKeepsake(String stageId, int index) {
        return prefs.getBoolean("keepsake_v26_" + stageId + "_" + index, false);
    }

    public boolean isReadyToClaim(String stageId, int index) {
        // Only unlocked indexes count here, so a hidden keepsake can be available without being
        // ready.
        return stageId != null && stageId.equals(currentWorldId) && readyKeepsakes.contains(index)
                && isKeepsakeAvailable(stageId, index);
    }

    /**
     * A world item can be picked up when its keepsake is on offer this session, or replayed once it
     * has been picked before.
     */
    public boolean canPickItem(String stageId, int index) {
        return isKeepsakeAvailable(stageId, index) || hasKeepsake(stageId, index);
    }

    public void markKeepsake(String stageId, int index) {
        prefs.edit().putBoolean("keepsake_v26_" + stageId + "_" + index, true).apply();
    }

    public void unlockKeepsake(String stageId, int index) {
        // Does nothing unless the stage and index resolve and the story is complete. It follows
        // that stageId is non-null from here on.
        String treasureKey = treasureGrowthKey(stageId, index);
        String storyKey = getStoryKey(stageId, index);
        if (treasureKey == null || storyKey == null || !isStoryComplete(storyKey)) return;
        // Seeds the counter at 1 only when none exists, so an unlock never resets a grown counter.
        if (!prefs.contains(treasureKey)) prefs.edit().putInt(treasureKey, 1).apply();
        markKeepsake(stageId, index);
        // Outside the selected world only the stored flags change. Inside it, the index becomes
        // claimable again even if it was claimed earlier this session.
        if (stageId.equals(currentWorldId) && currentWorld != null) {
            readyKeepsakes.add(index);
            claimedKeepsakes.remove(index);
        }
    }

    public boolean tryClaimKeepsake(String stageId, int index) {
        // Claims only unlocked indexes and leaves the treasure counter unchanged, unlike
        // claimKeepsake.
        if (!isReadyToClaim(stageId, index)) return false;
        markKeepsake(stageId, index);
        claimedKeepsakes.add(index);
        readyKeepsakes.remove(index);
        return true;
    }

    public void claimKeepsake(String stageId, int index) {
        // Accepts hidden as well as unlocked indexes, and grows the treasure counter by one before
        // recording the claim.
        if (!isKeepsakeAvailable(stageId, index)) return;
        incrementTreasure(stageId, index);
        markKeepsake(stageId, index);
        claimedKeepsakes.add(index);
        readyKeepsakes.remove(index);
    }

    public int getTreasureCount(String stageId, int index) {
        String key = treasureGrowthKey(stageId, index);
        if (key == null) return 0;
        // A stored count is clamped to zero or more. Without a record, a completed or unlocked
        // story reads as 1.
        if (prefs.contains(key)) return Math.max(0, prefs.getInt(key, 0));
        // 没有成长记录时，已完成或已解锁的故事算作 1。
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            if (stage.id.equals(stageId) && index >= 0 && index < stage.stories.size()) {
                return isStoryComplete(stage.stories.get(index)) || hasKeepsake(stageId, index) ? 1 : 0;
            }
        }
        return 0;
    }

    public int getTreasureTier(String stageId, int index) {
        int count = getTreasureCount(stageId, index);
        // Counts map as follows: 0 gives tier 0, 1 gives 1, 2 and 3 give 2, and 4 or more give 3.
        return count >= 4 ? 3 : count >= 2 ? 2 : count >= 1 ? 1 : 0;
    }

    public int getTreasureBonus(String stageId, int index) {
        int count = getTreasureCount(stageId, index);
        // Below 5 the bonus is 0. From 5 it cycles 0, 1, 2: count 5 gives 0, 6 gives 1, 7 gives 2,
        // and 8 gives 0 again.
        return count >= 5 ? (count - 5) % 3 : 0;
    }

    public int incrementTreasure(String stageId, int index) {
        String key = treasureGrowthKey(stageId, index);
        if (key == null) return 0;
        // 同步写入；计数到 Integer.MAX_VALUE 后不再增长。
        int count = getTreasureCount(stageId, index);
        // A story with no record that is neither complete nor unlocked reads as 0 and is left
        // unchanged. For example, a completed story with no record reads 1, so 2 is written and
        // returned.
        if (count <= 0) return 0;
        if (count != Integer.MAX_VALUE) count++;
        // commit writes synchronously, and the keepsake flag is set in the same edit.
        prefs.edit().putInt(key, count).putBoolean("keepsake_v26_" + stageId + "_" + index, true).commit();
        return count;
    }

    public int countCompleted(StoryPlusConfig.Stage stage) {
        int count = 0;
        for (String id : stage.stories) if (isStoryComplete(id)) count++;
        return count;
    }

    /** 全章故事都已完成。 */
    public boolean isStageComplete(StoryPlusConfig.Stage stage) { return countCompleted(stage) == stage.stories.size(); }

    /** 本章“这一站”已经完整结束：马场只看第 1、2 个奇遇，其余章节看全章。 */
    public boolean isStageFinished(StoryPlusConfig.Stage stage) {
        if (stage == null) return false;
        // A horse ranch stage with fewer than two stories is never finished.
        if (stage.world == StoryPlusConfig.World.HORSE_RANCH) {
            return stage.stories.size() >= 2 && isStoryComplete(stage.stories.get(0))
                    && isStoryComplete(stage.stories.get(1));
        }
        // A stage with no stories counts as complete, since 0 completed equals 0 stories.
        return isStageComplete(stage);
    }

    public boolean isRewardClaimed(String stageId) { return prefs.getBoolean("reward_" + stageId, false); }
    public void setRewardClaimed(String stageId) { prefs.edit().putBoolean("reward_" + stageId, true).apply(); }

    public static final class SceneIndex { public final int stage, story; public SceneIndex(int stage, int story) { this.stage = stage; this.story = story; } }

    public void saveLastScene(StoryPlusConfig.Stage stage, int storyIndex) {
        // A null stage or an out-of-range index is ignored.
        if (stage == null || storyIndex < 0 || storyIndex >= stage.stories.size()) return;
        String stageId = stage.id, storyId = stage.stories.get(storyIndex);
        // Skips the write when the same stage and story are already stored.
        if (stageId.equals(prefs.getString("last_scene_stage_v30", null)) && storyId.equals(prefs.getString("last_scene_story_v30", null))) return;
        prefs.edit().putString("last_scene_stage_v30", stageId).putString("last_scene_story_v30", storyId).apply();
    }

    public SceneIndex getLastScene() {
        String stageId = prefs.getString("last_scene_stage_v30", null), storyId = prefs.getString("last_scene_story_v30", null);
        if (stageId == null || storyId == null) return null;
        for (int stage = 0; stage < StoryPlusConfig.stages.size(); stage++) {
            StoryPlusConfig.Stage value = StoryPlusConfig.stages.get(stage);
            // Positions are looked up again in the current config, so a stage or story no longer
            // listed yields null. Only the first stage with the stored id is checked.
            if (!value.id.equals(stageId)) continue;
            int story = value.stories.indexOf(storyId);
            return story >= 0 ? new SceneIndex(stage, story) : null;
        }
        return null;
    }

    /** 第一个未完成的故事；全部完成时指向最后一章末尾之后。 */
    public SceneIndex findNextScene() {
        for (int stage = 0; stage < StoryPlusConfig.stages.size(); stage++) {
            StoryPlusConfig.Stage value = StoryPlusConfig.stages.get(stage);
            for (int story = 0; story < value.stories.size(); story++) if (!isStoryComplete(value.stories.get(story))) return new SceneIndex(stage, story);
        }
        // When every story is complete, the result is one past the last story of the last stage.
        // With three stages whose last has 5 stories, it is (2, 5).
        return new SceneIndex(StoryPlusConfig.stages.size() - 1, StoryPlusConfig.stages.get(StoryPlusConfig.stages.size() - 1).stories.size());
    }

    public void setFriendColor(StoryPlusConfig.Friend friend, int part, int color) {
        prefs.edit().putInt("color_" + friend.key + "_" + part, color).apply();
    }

    public int getFriendColor(StoryPlusConfig.Friend friend, int part, int fallback) {
        return prefs.getInt("color_" + friend.key + "_" + part, fallback);
    }

    public void markFriendColored(StoryPlusConfig.Friend friend) { prefs.edit().putBoolean("colored_" + friend.key, true).apply(); }
    public boolean isFriendColored(StoryPlusConfig.Friend friend) { return prefs.getBoolean("colored_" + friend.key, false); }
    /**
     * Ignores null or empty ids. Already-complete ids are skipped, so the first completion time is
     * kept. commit writes synchronously.
     */
    public synchronized void completeStory(String storyId) { if (storyId != null && !storyId.isEmpty() && !isStoryComplete(storyId)) prefs.edit().putBoolean("complete_" + storyId, true).putLong("completed_at_v1_" + storyId, System.currentTimeMillis()).commit(); }
    public long getCompletedAt(String storyId) { return prefs.getLong("completed_at_v1_" + storyId, 0L); }

    /**
     * Positions are clamped to 113..2520, and 113 is also the default when nothing is stored.
     */
    public void setWorldX(String stageId, float x) { prefs.edit().putFloat("world_x_" + stageId, Math.max(113f, Math.min(2520f, x))).apply(); }
    public float getWorldX(String stageId) { return prefs.getFloat("world_x_" + stageId, 113f); }

    public void setBeachWorldX(String stageId, float x) {
        // Clamped to 108..4390, and 108 is the default.
        prefs.edit().putFloat("beach_world_" + stageId, Math.max(108f, Math.min(4390f, x))).apply();
    }

    public float getBeachWorldX(String stageId) {
        return prefs.getFloat("beach_world_" + stageId, 108f);
    }

    /** 月湾、皇宫和马场的上限取地图宽度，其他地图上限为 4460。 */
    public void setWonderWorldX(String stageId, float x) {
        // A stage id not in the list keeps the 4460 cap. The lower bound of 110 is also the
        // default read back.
        float maxX = 4460f;
        for (StoryPlusConfig.Stage stage : StoryPlusConfig.stages) {
            if (stage.id.equals(stageId)) {
                if (stage.world == StoryPlusConfig.World.MOON_BAY
                        || stage.world == StoryPlusConfig.World.PALACE || stage.world == StoryPlusConfig.World.HORSE_RANCH) {
                    maxX = StoryMapRenderer.computeWorldWidth(stage) + 30f;
                }
                break;
            }
        }
        prefs.edit().putFloat("wonder_world_" + stageId, Math.max(110f, Math.min(maxX, x))).apply();
    }

    public float getWonderWorldX(String stageId) { return prefs.getFloat("wonder_world_" + stageId, 110f); }

    public void setTravelProgress(String stageId, int storyIndex, float progress) {
        // Progress is clamped to 0..1.
        prefs.edit().putFloat("travel_" + stageId + "_" + storyIndex, Math.max(0f, Math.min(1f, progress))).apply();
    }

    public float getTravelProgress(String stageId, int storyIndex) {
        return prefs.getFloat("travel_" + stageId + "_" + storyIndex, 0f);
    }

    public void setWearing(String partId, boolean wearing) {
        prefs.edit().putBoolean("wear_" + partId, wearing).apply();
    }
    /**
     * An accessory counts as worn only once its reward flag, keyed by the same part id, is set.
     * The wear flag defaults to true, so a newly claimed accessory shows until it is turned off.
     */
    public boolean isAccessoryWorn(String partId) { return isRewardClaimed(partId) && prefs.getBoolean("wear_" + partId, true); }

    public void setWearColor(String partId, int color) {
        prefs.edit().putInt("wear_color_" + partId, color).apply();
    }

    public void setWearPart(String partId, int part, int color) {
        prefs.edit().putInt("wear_part_" + partId + "_" + part, color).apply();
        // Part 0 is copied into the single wear color key, so getWearColor and part 0 agree.
        if (part == 0) setWearColor(partId, color);
    }

    public int getWearColor(String partId, int fallback) {
        return prefs.getInt("wear_color_" + partId, fallback);
    }

    public int getWearPart(String partId, int part, int fallback) {
        // Part 0 falls back to the single wear color and then to fallback. Other parts go straight
        // to fallback.
        int base = part == 0 ? getWearColor(partId, fallback) : fallback;
        return prefs.getInt("wear_part_" + partId + "_" + part, base);
    }
}
