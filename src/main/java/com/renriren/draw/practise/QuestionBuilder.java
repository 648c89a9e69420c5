/*
 * Builds randomized question data for the practice screens from a catalog snapshot and a
 * PractiseConfig. Word lists come from a candidate pool that widens step by step when the config's
 * filter finds nothing; they are padded by repetition to MAX_OPTIONS slots and then shuffled.
 * buildOptions returns the chosen words, buildWordGroups gives each word a small choice list of
 * differently labelled words, and buildStrokeGroups builds stroke-count rounds whose correct
 * answers and option counts grow from round to round. Every builder takes an optional Random, so a
 * seeded instance makes the output repeatable, and none of them keeps state between calls.
 */
package com.renriren.draw.practise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

final class QuestionBuilder {
    /**
     * Fixes how many words or characters a full set holds; buildOptions and buildStrokeGroups
     * return exactly this many entries unless nothing was found at all.
     */
    static final int MAX_OPTIONS = 5;

    static final class Candidate {
        final LabelUtils.LabelGroup word;

        Candidate(LabelUtils.LabelGroup word) {
            this.word = word;
        }
    }

    static final class ChoiceSet {
        final LabelUtils.LabelGroup word;
        /**
         * Holds the word itself as well as the other choices, in shuffled order, as built in
         * buildWordGroups.
         */
        final List<LabelUtils.LabelGroup> distractors;

        ChoiceSet(LabelUtils.LabelGroup word, List<LabelUtils.LabelGroup> distractors) {
            this.word = word;
            this.distractors = Collections.unmodifiableList(new ArrayList<>(distractors));
        }
    }

    static final class StrokeGroup {
        final int strokeCount;
        final List<LabelUtils.LabelItem> options;
        /**
         * Titles of every correct option in the round; callers can check a pick against this set
         * instead of comparing stroke counts.
         */
        final Set<String> answerTexts;

        StrokeGroup(int strokeCount, List<LabelUtils.LabelItem> options, Set<String> answerTexts) {
            this.strokeCount = strokeCount;
            this.options = Collections.unmodifiableList(new ArrayList<>(options));
            this.answerTexts = Collections.unmodifiableSet(new LinkedHashSet<>(answerTexts));
        }
    }

    private QuestionBuilder() {
    }

    /**
     * Tries the config filter with true, then with false, then the whole catalog, stopping at the
     * first non-empty result; words without text in the config language, or in spelling mode with
     * a count of 0 or less, are then removed, so the result can still be empty.
     */
    private static List<LabelUtils.LabelGroup> buildCandidatePool(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog) {
        List<LabelUtils.LabelGroup> filtered = new ArrayList<>(catalog.filterGroups(config, true));
        if (filtered.isEmpty()) {
            filtered.addAll(catalog.filterGroups(config, false));
        }
        if (filtered.isEmpty()) {
            filtered.addAll(catalog.getGroups());
        }
        filtered.removeIf(group -> shouldRemoveWord(config, group));
        return filtered;
    }

    private static List<LabelUtils.LabelGroup> buildDistractorPool(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog) {
        // Dimension 0 and an empty target widen the pool to every difficulty at the same mode,
        // language and grade, so distractors are not limited to the current difficulty.
        PractiseConfig wideConfig = new PractiseConfig(
                config.getMode(),
                config.getLanguage(),
                config.getGrade(),
                0,
                "",
                ""
        );
        List<LabelUtils.LabelGroup> pool = new ArrayList<>(catalog.filterGroups(wideConfig, false));
        pool.removeIf(group -> hasNoText(config, group));
        return pool;
    }

    /**
     * Two entries count as the same by title alone, so distinct items that share a title are kept
     * only once.
     */
    private static void addUniqueStroke(List<LabelUtils.LabelItem> choices, LabelUtils.LabelItem candidate) {
        if (candidate == null || candidate.title.isEmpty()) {
            return;
        }
        for (LabelUtils.LabelItem item : choices) {
            if (item.title.equals(candidate.title)) {
                return;
            }
        }
        choices.add(candidate);
    }

    /**
     * Duplicates are judged by the label field, not by labelFor, so this matches words regardless
     * of the session language.
     */
    private static void addUniqueWord(List<LabelUtils.LabelGroup> choices, LabelUtils.LabelGroup candidate) {
        if (candidate == null || candidate.label.isEmpty()) {
            return;
        }
        for (LabelUtils.LabelGroup item : choices) {
            if (item.label.equals(candidate.label)) {
                return;
            }
        }
        choices.add(candidate);
    }

    /**
     * Set.add returns false on a repeat, so the first item with a title survives and later copies
     * are flagged.
     */
    private static boolean isDuplicateOrEmpty(Set<String> seen, LabelUtils.LabelItem item) {
        return item == null || item.title.isEmpty() || !seen.add(item.title);
    }

    private static boolean shouldRemoveWord(PractiseConfig config, LabelUtils.LabelGroup group) {
        return group == null
                || group.labelFor(config.getLanguage()).isEmpty()
                || (config.getMode() == PractiseConfig.MODE_SPELLING && group.count <= 0);
    }

    private static boolean hasNoText(PractiseConfig config, LabelUtils.LabelGroup group) {
        return group.labelFor(config.getLanguage()).isEmpty();
    }

    // Picks up to MAX_OPTIONS distinct entries (base first), then repeats them to fill all slots.
    private static List<LabelUtils.LabelItem> pickStrokes(List<LabelUtils.LabelItem> entries, LabelUtils.LabelItem base, Random random) {
        List<LabelUtils.LabelItem> shuffled = new ArrayList<>(entries);
        Collections.shuffle(shuffled, random);
        List<LabelUtils.LabelItem> result = new ArrayList<>();
        // The target goes in first so it always takes a slot ahead of the random entries.
        if (base != null && !base.title.isEmpty()) {
            result.add(base);
        }
        for (LabelUtils.LabelItem item : shuffled) {
            if (result.size() >= MAX_OPTIONS) {
                break;
            }
            addUniqueStroke(result, item);
        }
        // With no usable entries the result stays empty instead of being padded, which is why the
        // padding loop below cannot divide by zero.
        if (result.isEmpty()) {
            return result;
        }
        // Cycles through the distinct picks to reach MAX_OPTIONS; with picks [A, B] the list
        // becomes A, B, A, B, A before the final shuffle.
        int index = 0;
        while (result.size() < MAX_OPTIONS) {
            result.add(result.get(index % result.size()));
            index++;
        }
        Collections.shuffle(result, random);
        return result;
    }

    // Base first, then seed words, then pool words; repeats entries until MAX_OPTIONS slots are filled.
    private static List<LabelUtils.LabelGroup> padWords(List<LabelUtils.LabelGroup> pool, LabelUtils.LabelGroup base, List<LabelUtils.LabelGroup> seed, Random random) {
        List<LabelUtils.LabelGroup> shuffled = new ArrayList<>(pool);
        Collections.shuffle(shuffled, random);
        List<LabelUtils.LabelGroup> result = new ArrayList<>();
        if (base != null && !base.label.isEmpty()) {
            result.add(base);
        }
        // Seed words take priority over the shuffled pool, so a preferred subset is not crowded
        // out by random picks.
        if (seed != null) {
            for (LabelUtils.LabelGroup item : seed) {
                if (result.size() >= MAX_OPTIONS) {
                    break;
                }
                addUniqueWord(result, item);
            }
        }
        for (LabelUtils.LabelGroup item : shuffled) {
            if (result.size() >= MAX_OPTIONS) {
                break;
            }
            addUniqueWord(result, item);
        }
        if (result.isEmpty()) {
            return result;
        }
        // Same padding as pickStrokes: three distinct words fill the last two slots with the first
        // two words again.
        int index = 0;
        while (result.size() < MAX_OPTIONS) {
            result.add(result.get(index % result.size()));
            index++;
        }
        Collections.shuffle(result, random);
        return result;
    }

    /**
     * An empty seed means the only fixed word is the target.
     */
    private static List<LabelUtils.LabelGroup> shuffleWords(List<LabelUtils.LabelGroup> pool, LabelUtils.LabelGroup base, Random random) {
        return padWords(pool, base, Collections.<LabelUtils.LabelGroup>emptyList(), random);
    }

    // Picks one or two words from the pool, keeping the base word if it is in the pool.
    private static List<LabelUtils.LabelGroup> pickWordSubset(List<LabelUtils.LabelGroup> pool, LabelUtils.LabelGroup base, Random random) {
        List<LabelUtils.LabelGroup> result = new ArrayList<>();
        if (pool == null || pool.isEmpty()) {
            return result;
        }
        // A one-word pool yields exactly one word; otherwise nextInt(2) gives either one or two
        // words.
        int maxOptions = pool.size() == 1 ? 1 : 1 + random.nextInt(2);
        // The target is matched by label, so it is kept even when the pool holds a different
        // object with the same label.
        if (base != null) {
            for (LabelUtils.LabelGroup item : pool) {
                if (item != null && base.label.equals(item.label)) {
                    addUniqueWord(result, item);
                    break;
                }
            }
        }
        List<LabelUtils.LabelGroup> shuffled = new ArrayList<>(pool);
        Collections.shuffle(shuffled, random);
        for (LabelUtils.LabelGroup item : shuffled) {
            if (result.size() >= maxOptions) {
                break;
            }
            addUniqueWord(result, item);
        }
        return result;
    }

    private static void dedupeStrokes(List<LabelUtils.LabelItem> items) {
        Set<String> seen = new LinkedHashSet<>();
        items.removeIf(item -> isDuplicateOrEmpty(seen, item));
    }

    /**
     * Collects non-empty labels in order, skipping nulls; a null list gives an empty set.
     */
    private static Set<String> collectWordTexts(List<LabelUtils.LabelGroup> words) {
        Set<String> texts = new LinkedHashSet<>();
        if (words == null) {
            return texts;
        }
        for (LabelUtils.LabelGroup word : words) {
            if (word != null && !word.label.isEmpty()) {
                texts.add(word.label);
            }
        }
        return texts;
    }

    /**
     * True for a preferred word that was not picked into the subset, which buildOptions uses to
     * keep unchosen preferred words out of the padding.
     */
    private static boolean isOnlyInFirst(Set<String> first, Set<String> second, LabelUtils.LabelGroup candidate) {
        return candidate != null && first.contains(candidate.label) && !second.contains(candidate.label);
    }

    // Keeps items with a positive stroke count that match (or, if keepMatching is false, differ from) strokeCount.
    private static List<LabelUtils.LabelItem> filterByStrokeCount(List<LabelUtils.LabelItem> entries, int strokeCount, boolean keepMatching) {
        List<LabelUtils.LabelItem> result = new ArrayList<>();
        for (LabelUtils.LabelItem item : entries) {
            if (item == null || item.count <= 0) {
                continue;
            }
            if ((item.count == strokeCount) == keepMatching) {
                result.add(item);
            }
        }
        return result;
    }

    private static List<LabelUtils.LabelGroup> selectPreferredWords(
            List<LabelUtils.LabelGroup> pool, List<String> preferredWordIds,
            PractiseCatalog.CatalogSnapshot catalog) {
        List<LabelUtils.LabelGroup> result = new ArrayList<>();
        if (preferredWordIds == null || preferredWordIds.isEmpty()) {
            return result;
        }
        // A preferred id counts only when its word's label is in the pool, so ids outside the
        // current filter are ignored.
        Set<String> poolTexts = collectWordTexts(pool);
        for (String wordId : preferredWordIds) {
            LabelUtils.LabelGroup word = catalog.findGroup(wordId);
            if (word != null && poolTexts.contains(word.label)) {
                addUniqueWord(result, word);
            }
        }
        return result;
    }

    /**
     * Absolute gap in stroke counts; buildStrokeGroups sorts wrong options by it so later rounds
     * offer close, harder-to-spot counts.
     */
    private static int strokeDistance(LabelUtils.LabelItem left, LabelUtils.LabelItem right) {
        return Math.abs(right.count - left.count);
    }

    /**
     * Lists every Chinese entry for the config's grade at any difficulty, whatever the session's
     * own mode or dimension.
     */
    private static List<LabelUtils.LabelItem> buildStrokeFallback(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog) {
        PractiseConfig strokeConfig = new PractiseConfig(
                PractiseConfig.MODE_STROKE,
                PractiseConfig.LANGUAGE_CHINESE,
                config.getGrade(),
                0,
                "",
                ""
        );
        return new ArrayList<>(catalog.filterEntries(strokeConfig, false));
    }

    static List<Candidate> buildOptions(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog, Random random) {
        return buildOptions(config, catalog, random, Collections.emptyList());
    }

    /**
     * Explicit ids win: passed-in preferred ids are used first, else the config's selected ids,
     * and in that case the result is just those words shuffled, with no pool filter and no padding
     * to MAX_OPTIONS.
     */
    static List<Candidate> buildOptions(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog, Random random, List<String> preferredWordIds) {
        Random actualRandom = random == null ? new Random() : random;
        List<String> explicitWordIds = preferredWordIds == null || preferredWordIds.isEmpty()
                ? config.getSelectedWordIds()
                : preferredWordIds;
        if (explicitWordIds != null && !explicitWordIds.isEmpty()) {
            List<LabelUtils.LabelGroup> words = new ArrayList<>();
            // Ids that findGroup does not resolve, and words whose label repeats, are skipped by
            // addUniqueWord.
            for (String wordId : explicitWordIds) {
                LabelUtils.LabelGroup word = catalog.findGroup(wordId);
                addUniqueWord(words, word);
            }
            Collections.shuffle(words, actualRandom);
            List<Candidate> candidates = new ArrayList<>();
            for (LabelUtils.LabelGroup word : words) {
                candidates.add(new Candidate(word));
            }
            return candidates;
        }
        // Reached only when both id lists are null or empty, so selectPreferredWords below gets no
        // ids and the subset stays empty.
        List<LabelUtils.LabelGroup> pool = buildCandidatePool(config, catalog);
        LabelUtils.LabelGroup target = catalog.findGroup(config.getTargetId());
        List<LabelUtils.LabelGroup> preferred = selectPreferredWords(pool, preferredWordIds, catalog);
        List<LabelUtils.LabelGroup> subset = pickWordSubset(preferred, target, actualRandom);
        Set<String> subsetTexts = collectWordTexts(subset);
        Set<String> preferredTexts = collectWordTexts(preferred);
        List<LabelUtils.LabelGroup> padPool = new ArrayList<>(pool);
        // Drops from the padding pool only preferred words that were not picked for the subset;
        // every other pool word stays eligible.
        padPool.removeIf(group -> isOnlyInFirst(preferredTexts, subsetTexts, group));
        List<LabelUtils.LabelGroup> selection = padWords(padPool, target, subset, actualRandom);
        List<Candidate> candidates = new ArrayList<>();
        for (LabelUtils.LabelGroup item : selection) {
            candidates.add(new Candidate(item));
        }
        return candidates;
    }

    /**
     * The target, if found, always gets a choice set; the other sets come from the candidate pool,
     * up to MAX_OPTIONS sets with repeats when the pool is small.
     */
    static List<ChoiceSet> buildWordGroups(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog, Random random) {
        Random actualRandom = random == null ? new Random() : random;
        List<LabelUtils.LabelGroup> words = shuffleWords(buildCandidatePool(config, catalog), catalog.findGroup(config.getTargetId()), actualRandom);
        List<LabelUtils.LabelGroup> distractors = buildDistractorPool(config, catalog);
        List<ChoiceSet> result = new ArrayList<>();
        for (LabelUtils.LabelGroup word : words) {
            List<LabelUtils.LabelGroup> values = new ArrayList<>();
            values.add(word);
            // Fills to four choices from the wider same-grade pool first, and only then from the
            // whole catalog, so the second call adds words only when the first left gaps.
            fillDistractors(values, distractors, word, config.getLanguage(), 4, actualRandom);
            fillDistractors(values, catalog.getGroups(), word, config.getLanguage(), 4, actualRandom);
            Collections.shuffle(values, actualRandom);
            result.add(new ChoiceSet(word, values));
        }
        return result;
    }

    /**
     * Appends shuffled pool words until choices reaches limit; a word is skipped if its label
     * equals the base's or its text in the language is empty or matches an existing choice
     * ignoring case, so the list can end below limit.
     */
    private static void fillDistractors(
            List<LabelUtils.LabelGroup> choices,
            List<LabelUtils.LabelGroup> pool,
            LabelUtils.LabelGroup base,
            int language,
            int limit,
            Random random
    ) {
        List<LabelUtils.LabelGroup> shuffled = new ArrayList<>(pool);
        Collections.shuffle(shuffled, random);
        for (LabelUtils.LabelGroup candidate : shuffled) {
            if (choices.size() >= limit) {
                break;
            }
            // Excluding by the base label keeps the correct word from showing up twice.
            if (candidate == null || candidate.label.equals(base.label)) {
                continue;
            }
            String candidateText = candidate.labelFor(language);
            if (candidateText.isEmpty()) {
                continue;
            }
            boolean duplicated = false;
            for (LabelUtils.LabelGroup existing : choices) {
                if (existing.labelFor(language).equalsIgnoreCase(candidateText)) {
                    duplicated = true;
                    break;
                }
            }
            if (!duplicated) {
                choices.add(candidate);
            }
        }
    }

    /**
     * Up to MAX_OPTIONS rounds are built, one per answer picked by pickStrokes; if no entries
     * exist at all the list is empty.
     */
    static List<StrokeGroup> buildStrokeGroups(PractiseConfig config, PractiseCatalog.CatalogSnapshot catalog, Random random) {
        Random actualRandom = random == null ? new Random() : random;
        // Entries widen in the same three steps as buildCandidatePool, but no entries are removed
        // afterwards.
        List<LabelUtils.LabelItem> entries = new ArrayList<>(catalog.filterEntries(config, true));
        if (entries.isEmpty()) {
            entries.addAll(catalog.filterEntries(config, false));
        }
        if (entries.isEmpty()) {
            entries.addAll(catalog.getEntries());
        }
        // The target is looked up by text first; only if that fails is the first item of the
        // target group used.
        LabelUtils.LabelItem base = catalog.findEntry(config.getTargetText());
        if (base == null && !config.getTargetId().isEmpty()) {
            LabelUtils.LabelGroup group = catalog.findGroup(config.getTargetId());
            if (group != null && !group.items.isEmpty()) {
                base = group.items.get(0);
            }
        }
        List<LabelUtils.LabelItem> answers = pickStrokes(entries, base, actualRandom);
        List<LabelUtils.LabelItem> fallback = buildStrokeFallback(config, catalog);
        List<StrokeGroup> result = new ArrayList<>();
        for (int index = 0; index < answers.size(); index++) {
            LabelUtils.LabelItem answer = answers.get(index);
            // Later rounds ask for more correct answers among more options.
            int targetAnswerCount = index < 2 ? 1 : (index < 4 ? 2 : 3);
            // With five rounds this gives one correct answer among 4 options for rounds 0–1, two
            // among 5 for rounds 2–3, and three among 6 for round 4.
            int optionCount = index < 2 ? 4 : (index < 4 ? 5 : 6);
            // Same-count candidates come from the grade-wide stroke list first; the full catalog
            // is added only when that list is too short, and dedupeStrokes then removes repeated
            // titles.
            List<LabelUtils.LabelItem> correctPool = filterByStrokeCount(fallback, answer.count, true);
            if (correctPool.size() < targetAnswerCount) {
                correctPool.addAll(filterByStrokeCount(catalog.getEntries(), answer.count, true));
            }
            dedupeStrokes(correctPool);
            // Removes the answer itself so it is not counted twice among the correct options.
            correctPool.remove(answer);
            Collections.shuffle(correctPool, actualRandom);
            List<LabelUtils.LabelItem> options = new ArrayList<>();
            options.add(answer);
            Set<String> answerTexts = new LinkedHashSet<>();
            for (LabelUtils.LabelItem item : options) {
                answerTexts.add(item.title);
            }
            // Adds answers until the target count is reached; each added title also goes into
            // answerTexts so the stored answer set matches the options.
            for (LabelUtils.LabelItem item : correctPool) {
                if (options.size() >= targetAnswerCount) {
                    break;
                }
                addUniqueStroke(options, item);
                answerTexts.add(item.title);
            }
            // Wrong options differ in stroke count; the catalog-wide list is added only when the
            // grade list cannot fill the remaining slots.
            List<LabelUtils.LabelItem> wrongPool = filterByStrokeCount(fallback, answer.count, false);
            if (wrongPool.size() < optionCount - options.size()) {
                wrongPool.addAll(filterByStrokeCount(catalog.getEntries(), answer.count, false));
            }
            dedupeStrokes(wrongPool);
            // From round 2 on, the nearest stroke counts come first, so wrong options look more
            // like the answer; the first two rounds take random wrong options.
            if (index >= 2) {
                wrongPool.sort(Comparator.comparingInt(item -> strokeDistance(answer, item)));
            } else {
                Collections.shuffle(wrongPool, actualRandom);
            }
            for (LabelUtils.LabelItem item : wrongPool) {
                if (options.size() >= optionCount) {
                    break;
                }
                addUniqueStroke(options, item);
            }
            Collections.shuffle(options, actualRandom);
            // The options are shuffled before storing, so the answer's position is not fixed.
            result.add(new StrokeGroup(answer.count, options, answerTexts));
        }
        return result;
    }
}
