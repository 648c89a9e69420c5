/*
 * Loads the Plus stages once from assets/story/plus/chapters.json and publishes them as an
 * unmodifiable list. The list stays empty until a load fully succeeds. While building it, load
 * fills a lookup of StoryShelfCatalog entries. It then requires unique stage ids, every story id
 * present in the catalog and used by only one stage, at least one stage, and no empty stage. Any
 * failure surfaces as IllegalStateException and leaves stages empty, so a later call tries again.
 * The static queries read whatever list is currently published.
 */
package com.renriren.story.plus;

import android.content.Context;

import com.renriren.story.StoryShelfCatalog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads the Plus stages from chapters.json and checks their stories against StoryShelfCatalog. */
public final class StoryPlusConfig {
    public static final String ASSET_DIR = "story/plus/";
    /**
     * Volatile, and replaced as a whole, so readers see either the empty list or a complete loaded
     * one.
     */
    public static volatile List<Stage> stages = Collections.emptyList();
    /**
     * Rebuilt from StoryShelfCatalog.shelf during each load attempt and empty before the first
     * one.
     */
    private static final Map<String, StoryShelfCatalog.StoryEntry> storyCatalog = new HashMap<>();
    private StoryPlusConfig() {
    }

    public static synchronized void load(Context context) {
        // Only a successful load replaces the empty list, so this returns early after success and
        // retries after a failure.
        if (!stages.isEmpty()) {
            return;
        }
        try (InputStream input = context.getAssets().open(ASSET_DIR + "chapters.json")) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            JSONArray source = new JSONObject(output.toString("UTF-8")).getJSONArray("stages");
            List<Stage> loaded = new ArrayList<>();
            // Cleared before refilling so a retried load starts from the current shelf. It stays
            // filled even when validation then fails.
            storyCatalog.clear();
            for (StoryShelfCatalog.StoryEntry entry : StoryShelfCatalog.shelf) {
                storyCatalog.put(entry.id, entry);
            }
            Set<String> stageIds = new HashSet<>();
            Set<String> storyIds = new HashSet<>();
            for (int i = 0; i < source.length(); i++) {
                Stage stage = new Stage(source.getJSONObject(i));
                if (!stageIds.add(stage.id)) {
                    throw new IllegalArgumentException("Duplicate stage: " + stage.id);
                }
                for (String storyId : stage.stories) {
                    if (!storyCatalog.containsKey(storyId)) {
                        throw new IllegalArgumentException("Missing StoryShelfCatalog ID: " + storyId);
                    }
                    // One shared set checks story ids across all stages, so a story repeated in
                    // another stage also fails.
                    if (!storyIds.add(storyId)) {
                        throw new IllegalArgumentException("Duplicate story ID: " + storyId);
                    }
                }
                loaded.add(stage);
            }
            if (loaded.isEmpty()) {
                throw new IllegalArgumentException("No stages configured");
            }
            stages = Collections.unmodifiableList(loaded);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read assets/" + ASSET_DIR + "chapters.json", e);
        }
    }

    /**
     * Returns the index of the first stage that lists storyId, or -1 when none does or nothing is
     * loaded.
     */
    public static int stageIndexOf(String storyId) { for (int i = 0; i < stages.size(); i++) if (stages.get(i).stories.contains(storyId)) return i; return -1; }
    /**
     * Returns null for an id not on the shelf or before load.
     */
    public static StoryShelfCatalog.StoryEntry catalogEntry(String id) { return storyCatalog.get(id); }
    /**
     * Sums story counts over all stages; 0 before load.
     */
    public static int totalStoryCount() { int total = 0; for (Stage stage : stages) total += stage.stories.size(); return total; }

    public enum World { FARM, BEACH, CORAL, FLOWERS, MOON_BAY, PALACE, HORSE_RANCH }

    public enum Friend {
        SHEEP("sheep", "绵羊"), CRAB("crab", "螃蟹"), GOLDFISH("goldfish", "金鱼"), COW("cow", "奶牛"),
        DOG("dog", "小狗"), SEALION("sealion", "海狮"), HORSE("horse", "小马");
        /**
         * key is the lowercase ASCII form of the constant, and name is a second label.
         */
        public final String key;
        public final String name;
        Friend(String key, String name) {
            this.key = key;
            this.name = name;
        }
    }

    public static final class Stage {
        public final String id;
        public final World world;
        public final String title, goal, intro, complete, reward, rewardName;
        public final Friend friend;
        public final boolean free;
        public final int freeStoryCount;
        public final List<String> stories;

        /**
         * Missing required keys make getString throw. world and friend must match a constant
         * exactly, e.g. "MOON_BAY", or valueOf throws.
         */
        Stage(JSONObject object) throws Exception {
            id = object.getString("id");
            title = object.getString("title");
            goal = object.getString("goal");
            world = World.valueOf(object.getString("world"));
            friend = Friend.valueOf(object.getString("friend"));
            free = object.optBoolean("free", false);
            // Without the key, a free stage counts all of its stories and any other stage counts
            // 0, e.g. 6 for a free stage of six. Negative values become 0; values above the story
            // count are not capped.
            freeStoryCount = Math.max(0,
                    object.optInt("freeStoryCount", free ? object.getJSONArray("stories").length() : 0));
            reward = object.getString("reward");
            rewardName = object.getString("rewardName");
            intro = object.getString("intro");
            complete = object.getString("complete");
            JSONArray source = object.getJSONArray("stories");
            List<String> values = new ArrayList<>();
            for (int i = 0; i < source.length(); i++) {
                values.add(source.getString(i));
            }
            // A stage with no stories is rejected.
            if (values.isEmpty()) {
                throw new IllegalArgumentException("Empty stage: " + id);
            }
            stories = Collections.unmodifiableList(values);
        }
    }
}
