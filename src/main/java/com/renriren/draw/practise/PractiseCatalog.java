/*
 * Builds, once per process, a snapshot of practice content from StudyContentLoader. It holds one
 * LabelGroup per word with non-blank English text and one LabelItem per distinct character title,
 * deduplicated across words. getSnapshot caches the snapshot in a static volatile field using
 * double-checked locking, so every instance shares the first build and it is never rebuilt. The
 * snapshot keeps groups sorted by limit and entries by count then rank. It offers lookups by
 * trimmed title and filters both lists by a PractiseConfig's grade and dimension.
 */
package com.renriren.draw.practise;

import android.content.Context;

import com.renriren.draw.practise.LabelUtils.LabelGroup;
import com.renriren.draw.practise.LabelUtils.LabelItem;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.StudyContentLoader.StudyCharacter;
import com.renriren.draw.study.StudyContentLoader.StudyWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PractiseCatalog {
    private static volatile CatalogSnapshot cachedSnapshot;
    private final StudyContentLoader repository;

    PractiseCatalog(Context context) {
        repository = StudyContentLoader.getInstance(context);
    }

    // Entries sharing a label are deduplicated; shouldReplace decides which one is kept.
    private CatalogSnapshot buildSnapshot() {
        List<StudyWord> words = repository.getAllWords();
        List<LabelGroup> groupList = new ArrayList<>();
        Map<String, LabelItem> entryMap = new LinkedHashMap<>();

        for (StudyWord word : words) {
            if (word == null || isBlank(word.getEnglishText())) {
                continue;
            }

            // A group's items keep every character of its word, including ones that also appear in
            // other words; only entryMap deduplicates.
            List<LabelItem> items = new ArrayList<>();
            for (StudyCharacter character : word.getCharacters()) {
                if (character == null || trimToEmpty(character.getText()).isEmpty()) {
                    continue;
                }

                LabelItem item = new LabelItem(
                    character.getText(),
                    character.getGrade(),
                    character.getStrokeCount(),
                    word.getWordId(),
                    word.getChineseText(),
                    word.getEnglishText(),
                    word.getIndex()
                );
                items.add(item);

                // The first item with a title is kept unless shouldReplace prefers a later one.
                // The LinkedHashMap keeps first-insertion order until the sort.
                LabelItem existing = entryMap.get(item.title);
                if (existing == null || shouldReplace(existing, item)) {
                    entryMap.put(item.title, item);
                }
            }

            LabelGroup group = new LabelGroup(
                word.getWordId(),
                word.getChineseText(),
                word.getEnglishText(),
                word.getGrade(),
                LabelUtils.countLetters(word.getEnglishText()),
                word.getIndex(),
                items
            );
            // Groups with an empty shortLabel are dropped here, and the snapshot constructor also
            // drops groups with a blank longLabel.
            if (!group.shortLabel.isEmpty()) {
                groupList.add(group);
            }
        }

        // List.sort is stable, so groups with the same limit keep their word order.
        groupList.sort(Comparator.comparingInt(PractiseCatalog::getSortOrder));

        List<LabelItem> entryList = new ArrayList<>(entryMap.values());
        // Entries sort ascending by count, with ties broken by rank.
        entryList.sort(PractiseCatalog::compareEntries);

        return new CatalogSnapshot(groupList, entryList);
    }

    private boolean shouldReplace(LabelItem current, LabelItem candidate) {
        // A positive count beats a non-positive one regardless of level; otherwise the lower level
        // wins, then the lower rank; e.g. an item at level 3 rank 10 is replaced by level 3 rank 4
        // but not by level 4 rank 1.
        if (current.count <= 0 && candidate.count > 0) {
            return true;
        }
        if (candidate.level < current.level) {
            return true;
        }
        return candidate.level == current.level && candidate.rank < current.rank;
    }

    CatalogSnapshot getSnapshot() {
        // The fast path reads the volatile field without locking, and the second check inside the
        // lock stops two threads from both building.
        CatalogSnapshot snapshot = cachedSnapshot;
        if (snapshot != null) {
            return snapshot;
        }
        // The lock is the class object because the cache is static.
        synchronized (PractiseCatalog.class) {
            snapshot = cachedSnapshot;
            if (snapshot == null) {
                snapshot = cachedSnapshot = buildSnapshot();
            }
            return snapshot;
        }
    }

    private static int compareEntries(LabelItem first, LabelItem second) {
        int result = Integer.compare(first.count, second.count);
        if (result != 0) {
            return result;
        }
        return Integer.compare(first.rank, second.rank);
    }

    private static int getSortOrder(LabelGroup group) {
        return group.limit;
    }

    private static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    static boolean isBlank(String value) {
        return trimToEmpty(value).isEmpty();
    }

    static final class CatalogSnapshot {
        private final List<LabelGroup> groups;
        private final List<LabelItem> entries;

        // Lookup indexes keyed by label.
        private final Map<String, LabelGroup> groupsByKey;
        private final Map<String, LabelItem> entriesByKey;

        CatalogSnapshot(List<LabelGroup> groupList, List<LabelItem> entryList) {
            List<LabelGroup> cleanGroups = new ArrayList<>();
            for (LabelGroup group : groupList) {
                if (group == null || isBlank(group.longLabel)) {
                    continue;
                }
                cleanGroups.add(group);
            }
            groups = Collections.unmodifiableList(cleanGroups);
            entries = Collections.unmodifiableList(new ArrayList<>(entryList));
            groupsByKey = new LinkedHashMap<>();
            for (LabelGroup group : cleanGroups) {
                // A later group with the same shortLabel replaces the earlier one in the index,
                // while both stay in groups.
                if (group != null && !group.shortLabel.isEmpty()) {
                    groupsByKey.put(group.shortLabel, group);
                }
            }
            entriesByKey = new LinkedHashMap<>();
            for (LabelItem item : entryList) {
                // Items with empty titles are left out, so findEntry returns null for null or
                // blank input, and findGroup does the same.
                if (item != null && !item.title.isEmpty()) {
                    entriesByKey.put(item.title, item);
                }
            }
        }

        List<LabelItem> getEntries() {
            return entries;
        }

        LabelItem findEntry(String title) {
            return entriesByKey.get(trimToEmpty(title));
        }

        LabelGroup findGroup(String title) {
            return groupsByKey.get(trimToEmpty(title));
        }

        List<LabelGroup> getGroups() {
            return groups;
        }

        List<LabelItem> filterEntries(PractiseConfig config, boolean applyDimension) {
            List<LabelItem> result = new ArrayList<>();
            if (config == null) {
                return result;
            }

            for (LabelItem item : entries) {
                // Items without a positive count are never offered. A grade of 0 or less means any
                // level.
                if (item == null || item.title.isEmpty() || item.count <= 0) {
                    continue;
                }
                if (config.getGrade() > 0 && item.level != config.getGrade()) {
                    continue;
                }
                // The dimension filter applies only when requested and positive, through
                // PractiseConfig.matchesStrokeBucket on the item count.
                if (applyDimension && config.getDimension() > 0
                    && !PractiseConfig.matchesStrokeBucket(item.count, config.getDimension())) {
                    continue;
                }
                result.add(item);
            }
            return result;
        }

        List<LabelGroup> filterGroups(PractiseConfig config, boolean applyDimension) {
            List<LabelGroup> result = new ArrayList<>();
            if (config == null) {
                return result;
            }

            for (LabelGroup group : groups) {
                if (group == null || group.shortLabel.isEmpty()) {
                    continue;
                }

                // Language 2 filters on the group's own priority and count; other languages match
                // when any item passes.
                if (config.getLanguage() == 2) {
                    if (group.longLabel.isEmpty()) {
                        continue;
                    }
                    if (config.getGrade() > 0 && group.priority != config.getGrade()) {
                        continue;
                    }
                    // matchesLevel is applied even when the dimension is 0, and then it only
                    // requires a positive count.
                    if (applyDimension && !matchesLevel(group.count, config.getDimension())) {
                        continue;
                    }
                    result.add(group);
                } else if (!group.shortLabel.isEmpty()
                    && matchesGroup(group, config.getGrade(), applyDimension ? config.getDimension() : 0)) {
                    result.add(group);
                }
            }
            return result;
        }

        private boolean matchesGroup(LabelGroup group, int grade, int dimension) {
            if (group.items.isEmpty()) {
                // A group without items passes only when neither grade nor dimension is set.
                return grade <= 0 && dimension <= 0;
            }
            // e.g. grade 2 with dimension 0 matches as soon as one item has level 2.
            for (LabelItem item : group.items) {
                if (item == null) {
                    continue;
                }
                if (grade > 0 && item.level != grade) {
                    continue;
                }
                if (dimension > 0 && !PractiseConfig.matchesStrokeBucket(item.count, dimension)) {
                    continue;
                }
                return true;
            }
            return false;
        }

        // Level 11 and above means "11 letters or more".
        private boolean matchesLevel(int letterCount, int level) {
            // A level of 0 or below accepts any positive count; e.g. level 5 needs exactly 5, and
            // level 12 accepts 11 or more.
            if (level <= 0) {
                return letterCount > 0;
            }
            return level >= 11 ? letterCount >= 11 : letterCount == level;
        }
    }
}
