/*
 * Builds and runs the learning-progress statistics screen entirely in code. The screen has a page
 * header and a RecyclerView laid out on a four-column grid. The grid's first row is an archive
 * card with counts for English words and Chinese characters, progress bars, entry cards and a
 * membership card. Each onResume bumps loadGeneration and hands the counting work to a
 * single-thread executor; the result returns through runOnUiThread and is applied only if its
 * generation is still current and the activity is alive. A word tap sets isLoading, loads the word
 * detail on the same executor, preloads its voice and opens the study page for a result, and
 * onActivityResult clears the flag. One activity field holds the sort mode, which the adapter, the
 * header chip and the sort popup all read, while custom views draw the background, progress bars,
 * shimmering borders and pulsing trophy badges.
 */
package com.renriren.draw.study;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.practise.DrawPractiseRecordsActivity;
import com.renriren.draw.practise.DrawPractiseStatsActivity;
import com.renriren.draw.practise.PractiseConfig;
import com.renriren.draw.practise.UnreadCountManager;
import com.renriren.draw.vip.FeatureTrials;
import com.renriren.draw.voicebase.DrawVoiceDownloadController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 学习成长统计页。
 */
public final class DrawStudyStatsActivity extends DanceImmersiveActivity {

    // ---------------------------------------------------------------------
    // 静态常量表
    // ---------------------------------------------------------------------

    /** 打开单词学习页的 requestCode。 */
    private static final int REQUEST_STUDY_WORD = 7201;
    /** 单词气泡网格列数。 */
    private static final int GRID_SPAN_COUNT = 4;
    /** 英语卡片强调色蓝。 */
    private static final int ACCENT_BLUE_COLOR = -11302731;
    /** 英语卡片文字色。 */
    private static final int TEXT_DARK_COLOR = -12687480;
    /** 汉字卡片文字色。 */
    private static final int TEXT_ACCENT_COLOR = -8567244;
    /** 正文灰色。 */
    private static final int TEXT_MUTED_COLOR = -1603313066;
    /** 普通分隔色。 */
    private static final int DIVIDER_COLOR = 410017357;
    /**
     * Accent for the Chinese-character side of the page: the hanzi stat views and progress bar,
     * the character delta badge, the shimmer and stroke of non-English mode cards.
     */
    private static final int ACCENT_RED_COLOR = -3641520;
    /**
     * Middle stop of the three-colour diagonal gradient behind the membership card.
     */
    private static final int GRADIENT_GOLD_COLOR = -2845905;
    /**
     * Text colour shared by the membership badge and the unlock button on the membership card.
     */
    private static final int VIP_TEXT_COLOR = -8235756;
    /**
     * Used for the page title, close button, academy chip and archive title, and as the accent of
     * every sort mode, so the chosen sort never changes the chip colour.
     */
    private static final int TITLE_COLOR = -10925249;

    /** 三态排序（最近练过 / 练得最多 / 由短到长）。 */
    private enum StudySortMode {
        /**
         * Declaration order matters: showSortMenu lists options by iterating values(), so
         * reordering these constants reorders the popup.
         */
        RECENT("最近练过", TITLE_COLOR),
        MOST_PRACTICED("练得最多", TITLE_COLOR),
        SHORT_WORD_FIRST("单词由短到长", TITLE_COLOR);

        /**
         * Shown both in the header chip (followed by a down arrow) and in each popup option;
         * accentColor tints the chip text, its state background and the selected option.
         */
        final String displayName;
        final int accentColor;

        StudySortMode(String display, int color) {
            this.displayName = display;
            this.accentColor = color;
        }
    }

    // ---------------------------------------------------------------------
    // Activity 状态
    // ---------------------------------------------------------------------

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Preloads voice data for a tapped word before the study page opens; onDestroy cancels it and
     * sets it to null.
     */
    private DrawVoiceDownloadController voicePlayer;
    private RecyclerView recyclerView;
    private StatsAdapter adapter;
    private FrameLayout rootLayout;
    /**
     * Single source of truth for ordering, read by StatsAdapter.sortItems, bindHeader and
     * showSortMenu; written by applySortMode and StatsAdapter.setSortMode.
     */
    private StudySortMode sortMode = StudySortMode.RECENT;
    /**
     * Last delivered deltas are cached here so delta badges created later by buildWordStatsCard
     * and buildCharStatsCard start from the latest numbers instead of zero.
     */
    private int todayWordDelta;
    private int todayCharDelta;
    /**
     * Request counter touched only on the UI thread (refreshStats, onStatsLoaded, onDestroy);
     * loadStats receives its generation as an argument, so a stale result can be recognised by a
     * mismatch.
     */
    private long loadGeneration;
    /**
     * True from a word tap until the study page returns or the open is abandoned; while set,
     * further bubble taps and onWordClick calls are ignored.
     */
    private boolean isLoading;
    /**
     * Point at the badge views built inside the archive card; bindStats updates the badges through
     * these fields, so they follow whichever card instance built them last.
     */
    private TextView wordDeltaView;
    private TextView charDeltaView;
    private ObjectAnimator bounceAnimator;

    // ---------------------------------------------------------------------
    // 生命周期
    // ---------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three stores and the voice controller are created before setupContent, and onResume
        // (which starts a load using wordRepository) runs after onCreate, so they are ready by the
        // first load.
        super.onCreate(savedInstanceState);
        wordRepository = StudyContentLoader.getInstance(this);
        traceLookup = new TraceSnapshotStore(this);
        studyRecordStore = new CompletionCountStore(this);
        voicePlayer = new DrawVoiceDownloadController(this);

        // setupContent creates the adapter; because onResume follows, adapter is non-null when
        // onStatsLoaded first runs.
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes counts reflect practice done in pages opened from here.
        refreshStats();
    }

    // ---------------------------------------------------------------------
    // 数据加载 / 统计刷新
    //
    // 重活放到单线程执行器 executor，UI 线程只负责 adapter.updateStats。
    // loadGeneration 单调递增；结果回到 UI 线程时比对 generation，
    // 不相等直接丢弃，避免旧值写回 UI。
    // ---------------------------------------------------------------------

    private void refreshStats() {
        // Pre-increment gives each request a fresh id; membership is read here on the UI thread
        // and passed into the background task as a value.
        long generation = ++loadGeneration;
        final boolean isVip = FeatureTrials.isMember(this);
        // A single-thread executor runs loads one after another, so two refreshes never count at
        // the same time.
        executor.execute(() -> loadStats(generation, isVip));
    }

    /** 于 executor 线程调用。 */
    private void loadStats(long generation, boolean isVip) {
        // Distinct Chinese code points from every word; its size becomes the total-characters
        // figure even if the practice snapshot below fails.
        Set<Integer> hanziSet = new HashSet<>();
        int learnedWords = 0;
        int totalWords = 0;
        int wordDelta = 0;

        // Each data source sits in its own try block, so a failure in one leaves only its own
        // numbers at zero while the others still load.
        try {
            UnreadCountManager.UnreadSummary summary =
                    new UnreadCountManager(this).summarize();
            // Mapping used for the word row: chatCount is shown as learned words, sessionCount as
            // the word total and badgeCount as today's word delta.
            learnedWords = summary.chatCount;
            totalWords = summary.sessionCount;
            wordDelta = summary.badgeCount;
        } catch (Throwable ignored) {
            // 读取失败时单词统计按 0 显示。
        }

        try {
            // Null words are skipped; a character appearing in several words is counted once
            // because the set removes duplicates.
            for (StudyContentLoader.StudyWord word : wordRepository.getAllWords()) {
                if (word == null) continue;
                collectHanzi(word.getChineseText(), hanziSet);
            }
        } catch (Throwable ignored) {}

        int learnedHanzi = 0;
        int charDelta = 0;
        try {
            // Code points are turned back into strings for the practice records; Character.toChars
            // keeps supplementary characters as a surrogate pair in one string.
            Set<String> strings = new HashSet<>();
            for (Integer c : hanziSet) {
                if (c != null && c > 0) {
                    strings.add(new String(Character.toChars(c)));
                }
            }
            // The learned-character figure is the size of the snapshot's recognised collection,
            // and the daily delta comes from its dailyCounts.
            CharacterPracticeRecords.RecordsSnapshot snapshot =
                    new CharacterPracticeRecords(this).buildSnapshot(2, strings);
            learnedHanzi = snapshot.recognised.size();
            charDelta = CharacterPracticeRecords.lastDayDelta(snapshot.dailyCounts);
        } catch (Throwable ignored) {}

        // Copies into effectively final locals so the UI-thread lambda can capture them.
        final int finalWordDelta = wordDelta;
        final int finalCharDelta = charDelta;
        final int finalLearnedWords = learnedWords;
        final int finalTotalWords = totalWords;
        final int finalLearnedHanzi = learnedHanzi;
        final int finalTotalHanzi = hanziSet.size();
        // The generation captured when the request began travels back with the numbers so
        // onStatsLoaded can discard stale results.
        runOnUiThread(() -> onStatsLoaded(generation, finalWordDelta,
                finalCharDelta, finalLearnedWords, finalTotalWords,
                finalLearnedHanzi, finalTotalHanzi, isVip));
    }

    private void onStatsLoaded(long generation, int finalWordDelta, int finalCharDelta,
            int finalLearnedWords, int finalTotalWords, int finalLearnedHanzi,
            int finalTotalHanzi, boolean isVip) {
        // Drops results that are out of date: if a resume started request 1 and another started
        // request 2, request 1's result arrives with generation 1 while loadGeneration is 2 and is
        // ignored. Results arriving while finishing or destroyed are ignored too.
        if (generation != loadGeneration || isFinishing() || isDestroyed()) {
            return;
        }
        // Deltas are cached before binding so badge views built during this bind pick up the new
        // values.
        todayWordDelta = finalWordDelta;
        todayCharDelta = finalCharDelta;
        // updateStats clamps the counts at zero, keeps the deltas signed and rebinds every row.
        adapter.updateStats(finalLearnedWords, finalTotalWords, finalLearnedHanzi,
                finalTotalHanzi, Collections.emptyList(), isVip,
                finalWordDelta, finalCharDelta);
    }

    /** 把字符串中的汉字码点加入集合。 */
    private void collectHanzi(String text, Set<Integer> set) {
        // Null set, null text or whitespace-only text add nothing.
        if (set != null && text != null && !text.trim().isEmpty()) {
            int codePoint;
            // Advancing by Character.charCount reads a supplementary character, stored as two
            // chars, as one code point instead of two halves.
            for (int i = 0; i < text.length(); i += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(i);
                if (isHanzi(codePoint)) {
                    set.add(codePoint);
                }
            }
        }
    }

    /** 统计字符串中的拉丁字母个数。 */
    private int countLatinLetters(String text) {
        // Counts only ASCII a–z and A–Z; for "Apple 苹果" the result is 5, and null or blank text
        // gives 0.
        int i = 0;
        if (text != null && !text.trim().isEmpty()) {
            int count = 0;
            int codePoint;
            for (; i < text.length(); i += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(i);
                if (codePoint >= 'a' && codePoint <= 'z' || codePoint >= 'A' && codePoint <= 'Z') {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Returns true only when a snapshot exists and is not empty; a null language or any exception
     * from the lookup gives false.
     */
    private boolean hasTrace(String text, DrawStudyLanguage language) {
        boolean hasTrace = false;
        if (language == null) {
            return false;
        }
        try {
            DrawStudyTraceView.PracticeSnapshot snapshot = traceLookup.loadSnapshot(text, language);
            if (snapshot != null && !snapshot.isEmpty()) {
                hasTrace = true;
            }
        } catch (Throwable ignored) {}
        return hasTrace;
    }

    /**
     * Character.UnicodeScript.of throws IllegalArgumentException for values outside the Unicode
     * range; the fallback then tests CJK Extension A, the main CJK Unified Ideographs block and
     * CJK Compatibility Ideographs.
     */
    private boolean isHanzi(int codePoint) {
        try {
            return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
        } catch (Throwable ignored) {
            // 回退到常用 CJK 区段判断
            return codePoint >= 0x3400 && codePoint <= 0x4DBF
                    || codePoint >= 0x4E00 && codePoint <= 0x9FFF
                    || codePoint >= 0xF900 && codePoint <= 0xFAFF;
        }
    }

    // ---------------------------------------------------------------------
    // 今日增量标签
    // ---------------------------------------------------------------------

    private void updateCharDeltaView(TextView view, int delta) {
        // Null view is a no-op. Text comes from UnreadCountManager.formatBadgeCount, and the
        // spoken description is chosen by the sign of the delta.
        if (view == null) {
            return;
        }
        view.setText("今天 " + UnreadCountManager.formatBadgeCount(delta));
        String description;
        if (delta == 0) {
            description = "今天认识汉字数量没有变化";
        } else if (delta > 0) {
            description = "今天新认识" + delta + "个汉字";
        } else {
            // Widening to long before Math.abs matters: Math.abs(Integer.MIN_VALUE) stays negative
            // as an int, while the long form gives 2147483648.
            description = "今天认识汉字减少" + Math.abs((long) delta) + "个";
        }
        view.setContentDescription(description);
        // Made visible whatever the delta, including zero.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as the character badge; only the wording differs, with negative values described
     * as words returning to the mistake book.
     */
    private void updateWordDeltaView(TextView view, int delta) {
        if (view == null) {
            return;
        }
        view.setText("今天 " + UnreadCountManager.formatBadgeCount(delta));
        if (delta > 0) {
            view.setContentDescription("今天新掌握" + delta + "个单词");
        } else if (delta < 0) {
            view.setContentDescription("今天有" + Math.abs((long) delta) + "个单词回到错题本");
        } else {
            view.setContentDescription("今天掌握单词数量没有变化");
        }
        view.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------------
    // 列表模型与数据绑定
    // ---------------------------------------------------------------------

    /** 列表用词条模型：前端只需字段 + 本地排序 key。 */
    private static final class WordEntry {
        /**
         * Plain holder for one list row; the numeric fields exist only as sort keys for sortItems.
         */
        String wordId;
        String word;
        String pronunciation;
        int length;
        /**
         * Final tie-breaker in every sort mode, so entries that match on all other keys still come
         * out in a fixed order.
         */
        int order;
        int practiceCount;
        long lastPracticedAt;
        boolean practised;
        boolean recognised;

        /**
         * A bubble is drawn as completed only when both practised and recognised are set.
         */
        boolean isCompleted() {
            return practised && recognised;
        }
    }

    // ---------------------------------------------------------------------
    // 列表适配器与 GridLayoutManager
    // ---------------------------------------------------------------------

    private final class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Word rows take one grid column, while every other type fills all GRID_SPAN_COUNT columns
         * through the span lookup in setupContent and gets no spacing from GridSpacingDecoration.
         */
        static final int TYPE_ARCHIVE = 0;   // 学习小档案 + 入口卡片 + 会员卡
        static final int TYPE_HEADER = 1;    // 学习足迹标题 + 排序按钮
        static final int TYPE_WORD = 2;      // 单个气泡（GRID_SPAN_COUNT 列展开）
        static final int TYPE_EMPTY = 3;     // 空列表占位卡

        /**
         * Sorted word rows; adapter position p maps to items.get(p - 2) because the archive and
         * header rows come first.
         */
        private final List<WordEntry> items = new ArrayList<>();
        private int learnedWords;
        private int totalWords;
        private int learnedHanzi;
        private int totalHanzi;
        private int wordDelta;
        private int charDelta;
        private boolean isVip;

        /**
         * Counts are clamped at zero while the deltas stay signed for the badges. The list is
         * replaced, re-sorted with the current sortMode and fully rebound.
         */
        void updateStats(int learnedWords, int totalWords, int learnedHanzi,
                int totalHanzi, List<WordEntry> learnedWordList, boolean isVip,
                int wordDelta, int charDelta) {
            this.learnedWords = Math.max(0, learnedWords);
            this.totalWords = Math.max(0, totalWords);
            this.learnedHanzi = Math.max(0, learnedHanzi);
            this.totalHanzi = Math.max(0, totalHanzi);
            this.wordDelta = wordDelta;
            this.charDelta = charDelta;
            this.isVip = isVip;
            items.clear();
            if (learnedWordList != null) {
                items.addAll(learnedWordList);
            }
            sortItems();
            notifyDataSetChanged();
        }

        /**
         * 按当前排序方式排列词条。
         * <ul>
         *   <li>RECENT：lastPracticedAt desc，再按 practiceCount desc、order asc；</li>
         *   <li>MOST_PRACTICED：practiceCount desc，再按 lastPracticedAt desc、order asc；</li>
         *   <li>SHORT_WORD_FIRST：length asc，再按 order asc。</li>
         * </ul>
         */
        private void sortItems() {
            // Lists of zero or one entry need no comparator.
            if (items.size() <= 1) return;
            Comparator<WordEntry> cmp;
            // Worked example for RECENT: a has lastPracticedAt 100 and count 3, b has 100 and
            // count 5; byLast is 0, byCount is compare(5, 3) = 1, so a sorts after b.
            switch (sortMode) {
                case MOST_PRACTICED:
                    cmp = (a, b) -> {
                        // Arguments are swapped (b before a) to get descending order; order is
                        // compared a-to-b for ascending.
                        int byCount = Integer.compare(b.practiceCount, a.practiceCount);
                        if (byCount != 0) return byCount;
                        int byLast = Long.compare(b.lastPracticedAt, a.lastPracticedAt);
                        if (byLast != 0) return byLast;
                        return Integer.compare(a.order, b.order);
                    };
                    break;
                case SHORT_WORD_FIRST:
                    cmp = (a, b) -> {
                        int byLen = Integer.compare(a.length, b.length);
                        if (byLen != 0) return byLen;
                        return Integer.compare(a.order, b.order);
                    };
                    break;
                case RECENT:
                default:
                    cmp = (a, b) -> {
                        int byLast = Long.compare(b.lastPracticedAt, a.lastPracticedAt);
                        if (byLast != 0) return byLast;
                        int byCount = Integer.compare(b.practiceCount, a.practiceCount);
                        if (byCount != 0) return byCount;
                        return Integer.compare(a.order, b.order);
                    };
                    break;
            }
            // Every comparator ends with order, so the result does not depend on the list's
            // previous arrangement unless two entries also share an order value.
            Collections.sort(items, cmp);
        }

        /** 更新排序方式后重新排序并通知 RecyclerView。 */
        void setSortMode(StudySortMode mode) {
            // Null is ignored. This writes the activity's sortMode field, so the header chip and
            // the popup see the same mode.
            if (mode == null) return;
            sortMode = mode;
            sortItems();
            // A full rebind also refreshes the header chip text along with the reordered rows.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Stable ids are enabled in setupContent. The fixed rows use ids just above
            // Long.MIN_VALUE, which a word row's int hashCode can never reach, so they cannot
            // clash.
            if (position == 0) return Long.MIN_VALUE + 1;  // 学习小档案
            if (position == 1) return Long.MIN_VALUE + 2;  // 学习足迹标题
            // With no words, every position after the header shares the empty-placeholder id.
            if (items.isEmpty()) return Long.MIN_VALUE + 3; // 空列表占位
            int wordIndex = position - 2;
            if (wordIndex >= 0 && wordIndex < items.size()) {
                String wid = items.get(wordIndex).wordId;
                // Entries without a wordId get NO_ID; two words whose ids share a hashCode would
                // share an id.
                if (wid != null) return wid.hashCode();
            }
            return RecyclerView.NO_ID;
        }

        @Override public int getItemViewType(int position) {
            return TYPE_ARCHIVE;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                int viewTypeInt) {
            // Each row type is built in code. The word holder is created with the qualified
            // stats.new form because WordViewHolder is an inner class of the activity, not of this
            // adapter.
            if (viewTypeInt == TYPE_ARCHIVE) return new ArchiveViewHolder(new ArchiveCardView(DrawStudyStatsActivity.this));
            if (viewTypeInt == TYPE_HEADER) return new HeaderViewHolder(new HeaderView(DrawStudyStatsActivity.this));
            if (viewTypeInt == TYPE_EMPTY) return new EmptyViewHolder(buildEmptyView());
            DrawStudyStatsActivity stats = DrawStudyStatsActivity.this;
            return stats.new WordViewHolder(stats.buildBubbleItem());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatch is by holder class: the archive gets all counts and deltas, and the header
            // gets the item count and mode. Empty holders need no binding.
            if (holder instanceof ArchiveViewHolder) {
                ((ArchiveViewHolder) holder).archive.bindStats(learnedWords, totalWords,
                        learnedHanzi, totalHanzi, isVip, wordDelta, charDelta);
                return;
            }
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).header.bindHeader(items.size(), sortMode);
                return;
            }
            if (holder instanceof WordViewHolder) {
                int wordIndex = position - 2;
                // The index is re-checked because the position might not map into items.
                if (wordIndex < 0 || wordIndex >= items.size()) return;
                WordEntry entry = items.get(wordIndex);
                WordViewHolder wvh = (WordViewHolder) holder;
                wvh.bindWord(entry);
            }
        }
    }

    // ---------------------------------------------------------------------
    // 主内容区 + 头部
    // ---------------------------------------------------------------------

    private void setupContent() {
        // Children are stacked in add order: the painted background first, then the header views,
        // then the list, so the list draws on top.
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(-1549);
        setContentView(rootLayout);
        GraphBackgroundView background = new GraphBackgroundView(this);
        rootLayout.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        buildHeader();

        recyclerView = new RecyclerView(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        // Padding combined with clipToPadding(false) lets rows scroll through the padded area
        // instead of being cut at it; tablets get wider side and bottom padding.
        recyclerView.setPadding(dpToPx(isTablet() ? 20 : 12), dpToPx(isTablet() ? 12 : 8),
                dpToPx(isTablet() ? 20 : 12), dpToPx(isTablet() ? 48 : 38));
        // Without an item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        GridLayoutManager manager = new GridLayoutManager(this, GRID_SPAN_COUNT);
        // Word rows take one of four columns and everything else takes the full row; if the lookup
        // runs while adapter is still null, it answers full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter == null) {
                    return GRID_SPAN_COUNT;
                }
                return adapter.getItemViewType(position) == StatsAdapter.TYPE_WORD ? 1 : GRID_SPAN_COUNT;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(dpToPx(7)));
        adapter = new StatsAdapter();
        // Stable ids must be set before setAdapter; RecyclerView throws IllegalStateException if
        // this changes while the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // On tablets the list is capped and centred: a 1000dp-wide screen gives 760dp, a 700dp
        // screen gives 700 − 36 = 664dp.
        int listWidth = isTablet()
                ? Math.min(dpToPx(760), getResources().getDisplayMetrics().widthPixels - dpToPx(36))
                : ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(
                listWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The top margin clears the header: on phones the subtitle ends at 65 + 24 = 89dp, and the
        // list starts at 96dp.
        listParams.topMargin = dpToPx(isTablet() ? 108 : 96);
        rootLayout.addView(recyclerView, listParams);
    }

    /**
     * The title's 94dp side margins keep it clear of the close button on the left and the academy
     * chip on the right; the subtitle uses 54dp because it sits below both.
     */
    private void buildHeader() {
        TextView titleView = new TextView(this);
        titleView.setText("学习成长");
        titleView.setTextSize(isTablet() ? 30f : 26f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(TITLE_COLOR);
        titleView.setGravity(Gravity.CENTER);
        titleView.setIncludeFontPadding(false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(52));
        titleParams.gravity = Gravity.TOP;
        titleParams.topMargin = dpToPx(isTablet() ? 20 : 16);
        titleParams.leftMargin = dpToPx(94);
        titleParams.rightMargin = dpToPx(94);
        rootLayout.addView(titleView, titleParams);

        TextView subtitleView = new TextView(this);
        subtitleView.setText("看看孩子已经认识了多少汉字和英语单词");
        subtitleView.setTextSize(isTablet() ? 15f : 13f);
        subtitleView.setTextColor(TEXT_MUTED_COLOR);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setIncludeFontPadding(false);
        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(24));
        subtitleParams.gravity = Gravity.TOP;
        subtitleParams.topMargin = dpToPx(isTablet() ? 74 : 65);
        subtitleParams.leftMargin = dpToPx(54);
        subtitleParams.rightMargin = dpToPx(54);
        rootLayout.addView(subtitleView, subtitleParams);

        TextView closeButton = buildCircleButton("×");
        closeButton.setTextSize(isTablet() ? 34f : 30f);
        closeButton.setContentDescription("关闭");
        closeButton.setOnClickListener(v -> onCloseClick(v));
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                dpToPx(isTablet() ? 52 : 46), dpToPx(isTablet() ? 52 : 46));
        closeParams.gravity = Gravity.START | Gravity.TOP;
        closeParams.leftMargin = dpToPx(14);
        closeParams.topMargin = dpToPx(isTablet() ? 20 : 18);
        rootLayout.addView(closeButton, closeParams);

        TextView academyButton = new TextView(this);
        academyButton.setText("✦ 学院介绍");
        academyButton.setTextSize(isTablet() ? 14f : 12.5f);
        academyButton.setTextColor(TITLE_COLOR);
        academyButton.setTypeface(Typeface.DEFAULT_BOLD);
        academyButton.setGravity(Gravity.CENTER);
        academyButton.setIncludeFontPadding(false);
        academyButton.setContentDescription("了解绘画学院的学习设计");
        academyButton.setBackground(gradientRounded(-516, -2839, 21, 1153016975));
        academyButton.setElevation(dpToPx(2));
        // The touch listener only animates scale and returns false, so the click listener still
        // fires.
        academyButton.setOnTouchListener((v, event) -> onChipTouch(v, event));
        academyButton.setOnClickListener(v -> onAcademyClick(v));
        FrameLayout.LayoutParams academyParams = new FrameLayout.LayoutParams(
                dpToPx(isTablet() ? 100 : 82), dpToPx(isTablet() ? 48 : 42));
        academyParams.gravity = Gravity.END | Gravity.TOP;
        academyParams.rightMargin = dpToPx(14);
        academyParams.topMargin = dpToPx(isTablet() ? 22 : 20);
        rootLayout.addView(academyButton, academyParams);
    }

    /**
     * Returns the button without layout params; callers size and place it.
     */
    private TextView buildCircleButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setTextColor(TITLE_COLOR);
        button.setBackground(roundedSolid(-167772161, 23));
        button.setElevation(dpToPx(2));
        return button;
    }

    // ---------------------------------------------------------------------
    // 列表 ViewHolder
    // ---------------------------------------------------------------------

    /** Header：标题文字 + 排序按钮。 */
    private final class HeaderView extends FrameLayout {
        private final TextView titleView;
        private final TextView actionButton;

        /**
         * Layout params are set here because the view is created with no parent before
         * RecyclerView attaches it.
         */
        HeaderView(Context context) {
            super(context);
            setPadding(dpToPx(7), dpToPx(5), dpToPx(2), dpToPx(5));
            setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(56)));

            titleView = new TextView(context);
            titleView.setTextSize(isTablet() ? 18f : 17f);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(-10140895);
            titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            titleView.setIncludeFontPadding(false);
            titleView.setSingleLine(true);
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The right margin reserves room for the sort chip (148dp phone, 168dp tablet) plus a
            // small gap, so a long title stops before the chip.
            titleParams.rightMargin = isTablet() ? dpToPx(180) : dpToPx(158);
            addView(titleView, titleParams);

            actionButton = new TextView(context);
            actionButton.setTextSize(isTablet() ? 13f : 12.5f);
            actionButton.setTypeface(Typeface.DEFAULT_BOLD);
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setIncludeFontPadding(false);
            actionButton.setSingleLine(true);
            actionButton.setClickable(true);
            actionButton.setFocusable(true);
            actionButton.setElevation(0f);
            FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(
                    isTablet() ? dpToPx(168) : dpToPx(148),
                    dpToPx(36));
            actionParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            addView(actionButton, actionParams);

            // Tapping the chip opens the sort popup anchored to the chip itself.
            actionButton.setOnClickListener(this::onActionClick);
        }

        private void onActionClick(View view) {
            try {
                view.performHapticFeedback(3);
            } catch (Throwable ignored) {}
            // Haptic failures are swallowed so the menu still opens.
            showSortMenu(actionButton);
        }

        void bindHeader(int count, StudySortMode mode) {
            int safeCount = Math.max(0, count);
            titleView.setText("学习足迹  ·  " + safeCount);
            // Negative counts clamp to zero and a null mode falls back to RECENT. Hiding the chip
            // uses INVISIBLE, so it still takes up its space.
            StudySortMode safeMode = mode != null ? mode : StudySortMode.RECENT;
            actionButton.setText(safeMode.displayName + "  ▾");
            actionButton.setTextColor(safeMode.accentColor);
            actionButton.setBackground(buildChipBackground(safeMode.accentColor));
            // 多于 1 条词条时才显示排序按钮
            actionButton.setVisibility(safeCount > 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Archive 总览卡。 */
    private final class ArchiveCardView extends LinearLayout {
        /**
         * These are the views bindStats rewrites; the rest of the card is static after
         * construction.
         */
        private final TextView masteredCountView;
        private final TextView englishCountView;
        private final ProgressBarView masteredBar;
        private final TextView masteredSummary;
        private final TextView hanziCountView;
        private final TextView hanziTotalView;
        private final ProgressBarView hanziBar;
        private final TextView hanziSummary;
        private final LinearLayout vipCard;
        private final TextView vipHint;

        /**
         * Builds a vertical stack: a panel with the word row and the character row, each followed
         * by its progress bar and summary line; then four entry cards; then the membership card.
         */
        ArchiveCardView(Context context) {
            super(context);
            boolean tablet = isTablet();

            setOrientation(VERTICAL);
            setPadding(dpToPx(tablet ? 8 : 4), dpToPx(tablet ? 8 : 5),
                    dpToPx(tablet ? 8 : 4), dpToPx(tablet ? 12 : 8));

            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(VERTICAL);
            panel.setPadding(dpToPx(tablet ? 22 : 16), dpToPx(tablet ? 18 : 12),
                    dpToPx(tablet ? 22 : 16), dpToPx(tablet ? 18 : 12));
            panel.setBackground(gradientRounded(-50331649, -84083977, 26, 612199515));
            panel.setElevation(dpToPx(2));

            TextView archiveTitle = new TextView(context);
            archiveTitle.setText("学习小档案");
            archiveTitle.setTextSize(tablet ? 14f : 12f);
            archiveTitle.setTypeface(Typeface.DEFAULT_BOLD);
            archiveTitle.setTextColor(TITLE_COLOR);
            archiveTitle.setGravity(Gravity.CENTER);
            archiveTitle.setIncludeFontPadding(false);
            archiveTitle.setBackground(roundedSolid(-856602, 13));
            panel.addView(archiveTitle, new LinearLayout.LayoutParams(
                    tablet ? dpToPx(106) : dpToPx(88),
                    dpToPx(tablet ? 30 : 24)));

            LinearLayout countRow = new LinearLayout(context);
            countRow.setOrientation(HORIZONTAL);
            countRow.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpToPx(tablet ? 112 : 94));
            rowParams.topMargin = dpToPx(tablet ? 7 : 4);
            panel.addView(countRow, rowParams);

            // 已掌握的单词 stat
            CountStatView masteredStat = new CountStatView(context, "我掌握的单词", ACCENT_BLUE_COLOR);
            masteredStat.markEarned(ACCENT_BLUE_COLOR);
            masteredCountView = masteredStat.countView;
            // The learned-words stat opens practice records, and the total-words stat opens the
            // dictionary in mode 2.
            masteredStat.bindAction("查看掌握单词  ›", ACCENT_BLUE_COLOR,
                    v -> onRecordsClick(v));
            // Equal weights of 1 split the row between the two stats, with a 1dp divider centred
            // between them.
            countRow.addView(masteredStat, new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1));

            View verticalDivider = new View(context);
            verticalDivider.setBackgroundColor(DIVIDER_COLOR);
            LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                    dpToPx(1), dpToPx(tablet ? 64 : 50));
            divParams.gravity = Gravity.CENTER_VERTICAL;
            countRow.addView(verticalDivider, divParams);

            // 英语单词总量 stat
            CountStatView totalEnglishStat = new CountStatView(context, "英语单词总量", ACCENT_BLUE_COLOR);
            englishCountView = totalEnglishStat.countView;
            totalEnglishStat.bindAction("查看全部单词  ›", ACCENT_BLUE_COLOR,
                    v -> onMasteredListClick(v));
            LinearLayout.LayoutParams totalStatParams = new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1);
            totalStatParams.leftMargin = dpToPx(7);
            countRow.addView(totalEnglishStat, totalStatParams);

            // Progress bars take the accent colour of their row; bindStats sets their fill
            // fraction.
            masteredBar = new ProgressBarView(context, ACCENT_BLUE_COLOR);
            LinearLayout.LayoutParams masteredBarParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 10 : 8));
            masteredBarParams.topMargin = dpToPx(1);
            panel.addView(masteredBar, masteredBarParams);

            masteredSummary = new TextView(context);
            masteredSummary.setTextSize(tablet ? 14f : 12f);
            masteredSummary.setTextColor(TEXT_MUTED_COLOR);
            masteredSummary.setGravity(Gravity.CENTER);
            masteredSummary.setIncludeFontPadding(false);
            panel.addView(masteredSummary, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 30 : 24)));

            View masteredDivider = new View(context);
            masteredDivider.setBackgroundColor(DIVIDER_COLOR);
            LinearLayout.LayoutParams divider2 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(1));
            divider2.leftMargin = dpToPx(10);
            divider2.rightMargin = dpToPx(10);
            panel.addView(masteredDivider, divider2);

            LinearLayout hanziRow = new LinearLayout(context);
            hanziRow.setOrientation(HORIZONTAL);
            hanziRow.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams hanziRowParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpToPx(tablet ? 112 : 94));
            hanziRowParams.topMargin = dpToPx(2);
            panel.addView(hanziRow, hanziRowParams);

            CountStatView learnedHanziStat = new CountStatView(context,
                    "我认识的汉字", ACCENT_RED_COLOR);
            learnedHanziStat.markEarned(ACCENT_RED_COLOR);
            hanziCountView = learnedHanziStat.countView;
            learnedHanziStat.bindAction("查看已认汉字  ›", ACCENT_RED_COLOR,
                    v -> onHanziCollectionClick(v));
            hanziRow.addView(learnedHanziStat, new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1));

            verticalDivider = new View(context);
            verticalDivider.setBackgroundColor(DIVIDER_COLOR);
            LinearLayout.LayoutParams hanziDivParams = new LinearLayout.LayoutParams(
                    dpToPx(1), dpToPx(tablet ? 64 : 50));
            hanziDivParams.gravity = Gravity.CENTER_VERTICAL;
            hanziRow.addView(verticalDivider, hanziDivParams);

            // 汉字总量 stat
            CountStatView totalHanziStat = new CountStatView(context, "汉字总量", ACCENT_RED_COLOR);
            hanziTotalView = totalHanziStat.countView;
            totalHanziStat.bindAction("查看全部汉字  ›", ACCENT_RED_COLOR,
                    v -> onHanziListClick(v));
            LinearLayout.LayoutParams hanziTotalParams = new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1);
            hanziTotalParams.leftMargin = dpToPx(7);
            hanziRow.addView(totalHanziStat, hanziTotalParams);

            hanziBar = new ProgressBarView(context, ACCENT_RED_COLOR);
            LinearLayout.LayoutParams barParams2 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 10 : 8));
            barParams2.topMargin = dpToPx(1);
            panel.addView(hanziBar, barParams2);

            hanziSummary = new TextView(context);
            hanziSummary.setTextSize(tablet ? 14f : 12f);
            hanziSummary.setTextColor(TEXT_MUTED_COLOR);
            hanziSummary.setGravity(Gravity.CENTER);
            hanziSummary.setIncludeFontPadding(false);
            panel.addView(hanziSummary, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 30 : 24)));

            addView(panel, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // Entry cards in top-to-bottom order: character sticker, character stats, word
            // challenge, word stats; all share the same height.
            View stickerCard = buildHanziStickerCard();
            LinearLayout.LayoutParams stickerParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 106 : 88));
            stickerParams.topMargin = dpToPx(tablet ? 12 : 9);
            addView(stickerCard, stickerParams);

            // Building this card also assigns charDeltaView as a side effect.
            View charStatsCard = buildCharStatsCard();
            LinearLayout.LayoutParams charStatsParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 106 : 88));
            charStatsParams.topMargin = dpToPx(tablet ? 11 : 8);
            addView(charStatsCard, charStatsParams);

            View challengeCard = buildChallengeCard();
            LinearLayout.LayoutParams challengeParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 106 : 88));
            challengeParams.topMargin = dpToPx(tablet ? 11 : 8);
            addView(challengeCard, challengeParams);

            // Building this card also assigns wordDeltaView as a side effect.
            View recommendCard = buildWordStatsCard();
            LinearLayout.LayoutParams recommendParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 106 : 88));
            recommendParams.topMargin = dpToPx(tablet ? 11 : 8);
            addView(recommendCard, recommendParams);

            // Hidden for members by bindStats; clicking it leads to onUnlockClick.
            vipCard = new LinearLayout(context);
            vipCard.setOrientation(HORIZONTAL);
            vipCard.setGravity(Gravity.CENTER_VERTICAL);
            vipCard.setPadding(dpToPx(tablet ? 20 : 16),
                    dpToPx(tablet ? 16 : 13),
                    dpToPx(tablet ? 16 : 13),
                    dpToPx(tablet ? 16 : 13));
            vipCard.setClickable(true);
            vipCard.setFocusable(true);
            vipCard.setElevation(dpToPx(3));
            vipCard.setBackground(vipBackground());
            vipCard.setOnClickListener(v -> onVipClick(v));

            LinearLayout vipTextBlock = new LinearLayout(context);
            vipTextBlock.setOrientation(VERTICAL);
            vipTextBlock.setGravity(Gravity.CENTER_VERTICAL);
            TextView vipBadge = new TextView(context);
            vipBadge.setText("♛  家长会员");
            vipBadge.setTextSize(tablet ? 12.5f : 11f);
            vipBadge.setTypeface(Typeface.DEFAULT_BOLD);
            vipBadge.setTextColor(VIP_TEXT_COLOR);
            vipBadge.setGravity(Gravity.CENTER);
            vipBadge.setIncludeFontPadding(false);
            vipBadge.setBackground(gradientRounded(
                    -2081, -5969, 12, 1157627903));
            vipTextBlock.addView(vipBadge, new LinearLayout.LayoutParams(
                    tablet ? dpToPx(106) : dpToPx(92),
                    dpToPx(tablet ? 29 : 25)));

            TextView vipTitle = new TextView(context);
            vipTitle.setText("解锁全部绘画与学习内容");
            vipTitle.setTextSize(tablet ? 20f : 16f);
            vipTitle.setTypeface(Typeface.DEFAULT_BOLD);
            vipTitle.setTextColor(0xFFFFFFFF);
            vipTitle.setGravity(Gravity.CENTER_VERTICAL);
            vipTitle.setIncludeFontPadding(false);
            LinearLayout.LayoutParams vipTitleParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 38 : 31));
            vipTitleParams.topMargin = dpToPx(3);
            vipTextBlock.addView(vipTitle, vipTitleParams);

            vipHint = new TextView(context);
            vipHint.setTextSize(tablet ? 13.5f : 11.5f);
            vipHint.setTextColor(0xEEFFFFFF);
            vipHint.setGravity(Gravity.CENTER_VERTICAL);
            vipHint.setIncludeFontPadding(false);
            // The hint may wrap to two lines and is never ellipsized.
            vipHint.setMaxLines(2);
            vipHint.setEllipsize(null);
            vipTextBlock.addView(vipHint, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 44 : 36)));

            vipCard.addView(vipTextBlock, new LinearLayout.LayoutParams(
                    0, dpToPx(tablet ? 116 : 98), 1));

            TextView vipButton = new TextView(context);
            vipButton.setText("立即解锁  ›");
            vipButton.setTextSize(tablet ? 15f : 13.5f);
            vipButton.setTypeface(Typeface.DEFAULT_BOLD);
            vipButton.setTextColor(VIP_TEXT_COLOR);
            vipButton.setGravity(Gravity.CENTER);
            vipButton.setIncludeFontPadding(false);
            vipButton.setBackground(gradientRounded(
                    -1, -3111, 24, 1442840575));
            vipCard.addView(vipButton, new LinearLayout.LayoutParams(
                    tablet ? dpToPx(110) : dpToPx(92),
                    dpToPx(tablet ? 62 : 54)));

            LinearLayout.LayoutParams vipCardParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 144 : 124));
            vipCardParams.topMargin = dpToPx(tablet ? 13 : 10);
            addView(vipCard, vipCardParams);
        }

        /**
         * The delta badges are updated first, through the activity fields. Progress example: 30
         * learned of 120 gives 0.25, and the summary reads "已掌握 30 个单词 · 25%".
         */
        void bindStats(int learnedWords, int totalWords, int learnedHanzi,
                int totalHanzi, boolean isVip, int wordDelta, int charDelta) {
            updateWordDeltaView(wordDeltaView, wordDelta);
            updateCharDeltaView(charDeltaView, charDelta);
            // Clamping at zero keeps negative inputs from producing negative progress.
            int safeLearned = Math.max(0, learnedWords);
            int safeTotal = Math.max(0, totalWords);
            int safeHanziLearned = Math.max(0, learnedHanzi);
            int safeHanziTotal = Math.max(0, totalHanzi);
            masteredCountView.setText("× " + safeLearned);
            englishCountView.setText(String.valueOf(safeTotal));

            // A zero total gives 0 instead of dividing by zero; 130 learned of 120 is capped at 1.
            float progress = safeTotal <= 0 ? 0f :
                    Math.min(1f, safeLearned / (float) safeTotal);
            masteredBar.setProgress(progress);
            // Rounded to a whole percent, so 1 of 3 shows 33%.
            int percent = Math.round(progress * 100f);
            // Summary branches are checked in this order: no content at all, nothing learned yet,
            // everything learned, then the normal percentage line.
            if (safeTotal <= 0) {
                masteredSummary.setText("暂无英语单词");
            } else if (safeLearned <= 0) {
                masteredSummary.setText("掌握第一个单词，拿下第一座奖杯吧 🏆");
            } else if (safeLearned >= safeTotal) {
                masteredSummary.setText("太棒啦，已经收集 " + safeLearned
                        + " 座单词奖杯 🏆");
            } else {
                masteredSummary.setText("已掌握 " + safeLearned
                        + " 个单词 · " + percent + "%");
            }

            hanziCountView.setText("× " + safeHanziLearned);
            hanziTotalView.setText(String.valueOf(safeHanziTotal));
            float hanziProgress = safeHanziTotal <= 0 ? 0f :
                    Math.min(1f, safeHanziLearned / (float) safeHanziTotal);
            hanziBar.setProgress(hanziProgress);
            int hanziPercent = Math.round(hanziProgress * 100f);
            if (safeHanziTotal <= 0) {
                hanziSummary.setText("暂无汉字学习内容");
            } else if (safeHanziLearned <= 0) {
                hanziSummary.setText("认识第一个汉字，拿下第一座奖杯吧 🏆");
            } else if (safeHanziLearned >= safeHanziTotal) {
                hanziSummary.setText("太棒啦，已经收集 " + safeHanziLearned
                        + " 座识字奖杯 🏆");
            } else {
                hanziSummary.setText("已认识 " + safeHanziLearned
                        + " 个汉字 · " + hanziPercent + "%");
            }

            // Members see no membership card; the early return leaves the hint text untouched.
            if (isVip) {
                vipCard.setVisibility(View.GONE);
                return;
            }
            vipCard.setVisibility(View.VISIBLE);
            // Remaining counts are clamped at zero. The hint names words, characters, or both
            // depending on which still have some left, and falls back to a generic line when
            // neither does.
            int remainingWords = Math.max(0, safeTotal - safeLearned);
            int remainingHanzi = Math.max(0, safeHanziTotal - safeHanziLearned);
            if (remainingWords > 0 && remainingHanzi > 0) {
                vipHint.setText("还有 " + remainingWords + " 个单词和 "
                        + remainingHanzi + " 个汉字，等着孩子去发现");
            } else if (remainingWords > 0) {
                vipHint.setText("还有 " + remainingWords
                        + " 个新单词，等着孩子去发现");
            } else if (remainingHanzi > 0) {
                vipHint.setText("还有 " + remainingHanzi
                        + " 个汉字，等着孩子去发现");
            } else {
                vipHint.setText("更多会动的画作、汉字贴和单词挑战正在等你");
            }
        }

        private void onRecordsClick(View view) {
            openPractiseRecords();
        }

        private void onMasteredListClick(View view) {
            openLearnedDictionary();
        }

        /**
         * Opens the character collection with mode value 1.
         */
        private void onHanziCollectionClick(View view) {
            openCharacterCollection(1);
        }

        /**
         * Opens the dictionary page in mode 1 without the sticker flag.
         */
        private void onHanziListClick(View view) {
            openWordDictionary();
        }

        private void onVipClick(View view) {
            onUnlockClick();
        }

        /**
         * Diagonal three-stop gradient with rounded corners and a 1dp stroke.
         */
        private GradientDrawable vipBackground() {
            GradientDrawable drawable = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{-1922229, GRADIENT_GOLD_COLOR, -3703774});
            drawable.setCornerRadius(dpToPx(26));
            drawable.setStroke(dpToPx(1), 1442840575);
            return drawable;
        }
    }

    /** 空列表占位卡。 */
    private TextView buildEmptyView() {
        // A centred multi-line placeholder with fixed 150dp height and small side margins.
        TextView tv = new TextView(this);
        tv.setText("🌱\n还没有学习记录\n先选一个喜欢的词开始练习吧");
        tv.setTextSize(14f);
        tv.setTextColor(-1435150277);
        tv.setGravity(Gravity.CENTER);
        tv.setLineSpacing(dpToPx(4), 1f);
        tv.setIncludeFontPadding(false);
        tv.setBackground(gradientRounded(
                -855638017, -855639571, 22, 580021827));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(150));
        lp.leftMargin = dpToPx(5);
        lp.rightMargin = dpToPx(5);
        tv.setLayoutParams(lp);
        return tv;
    }

    /** 单词气泡单元：外层 FrameLayout 包住带 tag 的 DrawStudyWordBubbleView。 */
    private FrameLayout buildBubbleItem() {
        FrameLayout container = new FrameLayout(this);
        // The container is not clickable, so taps reach the inner bubble, which carries the click
        // listener.
        container.setClickable(false);
        container.setFocusable(false);
        container.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(isTablet() ? 104 : 88)));
        View bubble = new DrawStudyWordBubbleView(this);
        // WordViewHolder locates the bubble by this tag, so both places must use the same string.
        bubble.setTag("bubble");
        bubble.setClickable(true);
        bubble.setFocusable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = dpToPx(2);
        params.rightMargin = dpToPx(2);
        params.topMargin = dpToPx(2);
        params.bottomMargin = dpToPx(2);
        container.addView(bubble, params);
        return container;
    }

    /** 已掌握词气泡（DrawStudyWordBubbleView 单元）。 */
    private final class WordViewHolder extends RecyclerView.ViewHolder {
        final DrawStudyWordBubbleView bubble;

        WordViewHolder(@NonNull View v) {
            super(v);
            // findViewWithTag must match the tag set in buildBubbleItem.
            bubble = v.findViewWithTag("bubble");
        }

        private void onBubbleClick(WordEntry entry, View view) {
            // Taps are dropped while a previous word is still being prepared or studied.
            if (isLoading) return;
            try {
                view.performHapticFeedback(3);
            } catch (Throwable ignored) {}
            onWordClick(entry);
        }

        void bindWord(WordEntry entry) {
            if (entry == null) return;
            bubble.setWord(entry.word, entry.pronunciation);
            bubble.setCompleted(entry.isCompleted());
            // The listener is replaced on every bind and captures this entry, so a recycled row
            // never opens the word it showed before; the container's own listener is cleared.
            bubble.setOnClickListener(v -> onBubbleClick(entry, v));
            itemView.setOnClickListener(null);
        }
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        final HeaderView header;

        HeaderViewHolder(@NonNull HeaderView view) {
            super(view);
            header = view;
        }
    }

    /** 空列表占位卡片。 */
    private static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(@NonNull View itemView) { super(itemView); }
    }

    /** 学习小档案总览卡。 */
    private static final class ArchiveViewHolder extends RecyclerView.ViewHolder {
        final ArchiveCardView archive;

        ArchiveViewHolder(@NonNull ArchiveCardView view) {
            super(view);
            archive = view;
        }
    }

    // ---------------------------------------------------------------------
    // 入口卡片
    // ---------------------------------------------------------------------

    private View buildModeCard(String icon, String title, String subtitle, String action,
            boolean english, boolean highlighted, View.OnClickListener listener) {
        // english selects the blue palette over the red one. highlighted strengthens the gradient,
        // stroke alpha and elevation, and wraps the card in a ShimmerFrameLayout. Either way a
        // FrameLayout is returned, so callers can overlay badges.
        boolean tablet = isTablet();
        int accent = english ? ACCENT_BLUE_COLOR : ACCENT_RED_COLOR;
        int textColor = english ? TEXT_DARK_COLOR : TEXT_ACCENT_COLOR;

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(dpToPx(tablet ? 18 : 14), dpToPx(tablet ? 12 : 8),
                dpToPx(tablet ? 17 : 13), dpToPx(tablet ? 12 : 8));
        card.setBackground(gradientRounded(
                english ? (highlighted ? -1182213 : -525572) : (highlighted ? -3090 : -1289),
                english ? (highlighted ? -2299147 : -1116936) : (highlighted ? -7722 : -3862),
                23, withAlpha(accent, highlighted ? 114 : 56)));
        // Highlighted cards sit higher (5dp against 2dp).
        card.setElevation(dpToPx(highlighted ? 5 : 2));
        card.setClickable(true);
        card.setFocusable(true);
        card.setContentDescription(title + "，" + subtitle);
        card.setOnClickListener(listener);
        // Scale-on-press feedback only; the listener returns false so the click listener set just
        // above still receives the click.
        card.setOnTouchListener((v, event) -> onCardTouch(v, event));

        TextView iconView = new TextView(this);
        iconView.setText(icon);
        // Size depends on UTF-16 length: "田" has length 1 and gets the larger size, while "Aa" and
        // emoji such as "📊" (a surrogate pair) have length 2 and get the smaller one.
        iconView.setTextSize(icon.length() <= 1 ? (tablet ? 32 : 27) : (tablet ? 29 : 24));
        iconView.setTypeface(Typeface.DEFAULT_BOLD);
        iconView.setTextColor(textColor);
        iconView.setGravity(Gravity.CENTER);
        iconView.setIncludeFontPadding(false);
        iconView.setBackground(highlighted
                ? gradientRounded(-1, english ? -1576456 : -6178, 19, withAlpha(accent, 69))
                : roundedSolid(-268435457, 19));
        card.addView(iconView, new LinearLayout.LayoutParams(
                dpToPx(tablet ? 60 : 50), dpToPx(tablet ? 60 : 50)));

        LinearLayout textColumn = new LinearLayout(this);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        columnParams.leftMargin = dpToPx(tablet ? 16 : 12);
        card.addView(textColumn, columnParams);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(tablet ? 18.5f : 15.5f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(textColor);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setIncludeFontPadding(false);
        titleView.setSingleLine(false);
        titleView.setMaxLines(2);
        titleView.setEllipsize(null);
        textColumn.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(tablet ? 43 : 36)));

        TextView subtitleView = new TextView(this);
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(tablet ? 12.5f : 10.5f);
        subtitleView.setTextColor(TEXT_MUTED_COLOR);
        subtitleView.setGravity(Gravity.CENTER_VERTICAL);
        subtitleView.setIncludeFontPadding(false);
        subtitleView.setSingleLine(false);
        subtitleView.setMaxLines(2);
        subtitleView.setEllipsize(null);
        subtitleView.setLineSpacing(dpToPx(1), 1f);
        textColumn.addView(subtitleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(tablet ? 38 : 32)));

        TextView actionView = new TextView(this);
        actionView.setText(action);
        actionView.setTextSize(tablet ? 15f : 13f);
        actionView.setTypeface(Typeface.DEFAULT_BOLD);
        actionView.setTextColor(highlighted ? -1 : textColor);
        actionView.setGravity(Gravity.CENTER);
        actionView.setIncludeFontPadding(false);
        actionView.setBackground(highlighted
                ? gradientRounded(english ? -9394738 : -2585747, accent, 16, 1442840575)
                : roundedSolid(withAlpha(accent, 20), 16));
        actionView.setSingleLine(true);
        actionView.setEllipsize(null);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                dpToPx(tablet ? (highlighted ? 90 : 82) : (highlighted ? 76 : 68)),
                dpToPx(tablet ? (highlighted ? 46 : 42) : (highlighted ? 39 : 35)));
        actionParams.leftMargin = dpToPx(tablet ? 11 : 8);
        card.addView(actionView, actionParams);

        ViewGroup container;
        // Only highlighted cards get the animated border container.
        if (highlighted) {
            container = new ShimmerFrameLayout(this, english);
        } else {
            container = new FrameLayout(this);
        }
        // clipChildren(false) lets the card draw outside the container's bounds.
        container.setClipChildren(false);
        container.addView(card, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    private View buildCharStatsCard() {
        View card = buildModeCard("📊", "汉字学习统计报告",
                "查看六种认识状态和识字量成长趋势",
                "查看  ›", false, false, v -> onCharStatsClick(v));
        // buildModeCard returns a FrameLayout or its ShimmerFrameLayout subclass, so this branch
        // adds the badge.
        if (card instanceof FrameLayout) {
            TextView deltaView = new TextView(this);
            charDeltaView = deltaView;
            deltaView.setTextColor(0xFFFFFFFF);
            deltaView.setTextSize(isTablet() ? 12f : 10.5f);
            deltaView.setTypeface(Typeface.DEFAULT_BOLD);
            deltaView.setGravity(Gravity.CENTER);
            deltaView.setIncludeFontPadding(false);
            deltaView.setMinWidth(dpToPx(isTablet() ? 66 : 56));
            deltaView.setPadding(dpToPx(8), 0, dpToPx(8), 0);
            deltaView.setBackground(roundedSolid(ACCENT_RED_COLOR, 12));
            deltaView.setElevation(dpToPx(2));
            // The badge starts from the last cached delta; later loads update it through
            // charDeltaView.
            updateCharDeltaView(deltaView, todayCharDelta);
            FrameLayout.LayoutParams deltaParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dpToPx(isTablet() ? 27 : 23), Gravity.TOP | Gravity.END);
            deltaParams.rightMargin = dpToPx(5);
            deltaParams.topMargin = dpToPx(3);
            ((FrameLayout) card).addView(deltaView, deltaParams);
        }
        return card;
    }

    private View buildHanziStickerCard() {
        return buildModeCard("田", "我的汉字贴",
                "挑选1～5个汉字，练写、找字再配对",
                "去选字  ›", false, true, v -> onStickerClick(v));
    }

    private View buildChallengeCard() {
        return buildModeCard("Aa", "单词达人训练营",
                "选好年级和字母数，开始拼出新单词",
                "去闯关  ›", true, true, v -> onChallengeClick(v));
    }

    private View buildWordStatsCard() {
        View card = buildModeCard("📈", "单词学习统计报告", "查看一周、一个月和三个月的掌握趋势", "查看  ›", true, false, v -> onPractiseStatsClick(v));

        // The field is assigned before the type check, so wordDeltaView is set even if the badge
        // were not attached.
        wordDeltaView = new TextView(this);
        wordDeltaView.setTextColor(0xFFFFFFFF);
        wordDeltaView.setTextSize(isTablet() ? 12f : 10.5f);
        wordDeltaView.setTypeface(Typeface.DEFAULT_BOLD);
        wordDeltaView.setGravity(Gravity.CENTER);
        wordDeltaView.setIncludeFontPadding(false);
        wordDeltaView.setMinWidth(dpToPx(isTablet() ? 66 : 56));
        wordDeltaView.setPadding(dpToPx(8), 0, dpToPx(8), 0);
        wordDeltaView.setBackground(roundedSolid(ACCENT_BLUE_COLOR, 12));
        wordDeltaView.setElevation(dpToPx(2));
        updateWordDeltaView(wordDeltaView, todayWordDelta);
        FrameLayout.LayoutParams deltaParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPx(isTablet() ? 27 : 23), Gravity.TOP | Gravity.END);
        deltaParams.rightMargin = dpToPx(5);
        deltaParams.topMargin = dpToPx(3);
        if (card instanceof FrameLayout) {
            ((FrameLayout) card).addView(wordDeltaView, deltaParams);
        }
        return card;
    }

    // ---------------------------------------------------------------------
    // 点击 / 触摸反馈
    // ---------------------------------------------------------------------

    private void onCloseClick(View view) {
        // Closing simply finishes the activity.
        finish();
    }

    /**
     * Chips shrink to 94% on press and recover on release or cancel; returning false leaves click
     * handling to the view.
     */
    private static boolean onChipTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.94f).scaleY(0.94f).setDuration(70L).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(130L).start();
        }
        return false;
    }

    /**
     * Same as the chip feedback but gentler, at 98%, for the larger entry cards.
     */
    private static boolean onCardTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.98f).scaleY(0.98f).setDuration(80L).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(140L).start();
        }
        return false;
    }

    /**
     * Opens the academy introduction page.
     */
    private void onAcademyClick(View view) {
        startActivity(new Intent(this, DrawAcademyIntroActivity.class));
    }

    private void onCharStatsClick(View view) {
        openCharacterStats();
    }

    private void onStickerClick(View view) {
        openStickerPicker();
    }

    private void onPractiseStatsClick(View view) {
        openPractiseStats();
    }

    private void onChallengeClick(View view) {
        openChallengePicker();
    }

    // ---------------------------------------------------------------------
    // 单词点击：加载详情 → 准备语音 → 打开学习页
    // ---------------------------------------------------------------------

    private void onWordClick(WordEntry entry) {
        // Blank or null word ids are ignored; isLoading is set before the background work so a
        // second quick tap is rejected.
        if (entry != null && !isLoading) {
            String wordId = safeTrim(entry.wordId);
            if (wordId.isEmpty()) {
                return;
            }
            isLoading = true;
            executor.execute(() -> loadWordDetail(wordId));
        }
    }

    /** 于 executor 线程调用。 */
    private void loadWordDetail(String wordId) {
        // Any exception from the repository becomes a null detail, which the UI-thread step treats
        // as nothing to open.
        DrawStudyWord detail = null;
        try {
            detail = wordRepository.getTrajectory(wordId);
        } catch (Throwable ignored) {}
        final DrawStudyWord result = detail;
        runOnUiThread(() -> onWordDetailLoaded(result, wordId));
    }

    /**
     * On the UI thread: a null detail or a finishing activity clears isLoading; otherwise the
     * voice preload continues with the flag still set.
     */
    private void onWordDetailLoaded(DrawStudyWord detail, String wordId) {
        if (!isFinishing() && !isDestroyed()) {
            if (detail == null) {
                isLoading = false;
                return;
            }
            prepareVoiceAndOpen(wordId, detail);
            return;
        }
        isLoading = false;
    }

    private void prepareVoiceAndOpen(String wordId, DrawStudyWord detail) {
        if (detail == null) {
            isLoading = false;
            return;
        }
        DrawStudyWord.StepSequence chinese = detail.getSteps(DrawStudyLanguage.CHINESE);
        DrawStudyWord.StepSequence english = detail.getSteps(DrawStudyLanguage.ENGLISH);
        // Each language contributes its step count, or 0 when it has no steps.
        int chineseVoice = chinese == null ? 0 : chinese.getStepCount();
        int englishVoice = english != null ? english.getStepCount() : 0;
        try {
            // When preloading succeeds, the callback leads to onVoiceReady; if preloadWord throws,
            // the study page opens at once without waiting for voice.
            voicePlayer.preloadWord(wordId, chineseVoice, englishVoice, () -> postVoiceReady(wordId));
        } catch (Throwable ignored) {
            openStudyWord(wordId);
        }
    }

    /**
     * runOnUiThread puts the open on the UI thread whichever thread invokes the callback.
     */
    private void postVoiceReady(String wordId) {
        runOnUiThread(() -> onVoiceReady(wordId));
    }

    /**
     * Opens the page only if the activity is still alive; otherwise clears isLoading.
     */
    private void onVoiceReady(String wordId) {
        if (!isFinishing() && !isDestroyed()) {
            openStudyWord(wordId);
            return;
        }
        isLoading = false;
    }

    // ---------------------------------------------------------------------
    // 导航 / 页面跳转
    // ---------------------------------------------------------------------

    private void openStudyWord(String rawWordId) {
        // A blank id or a closing activity clears isLoading. Otherwise the flag stays set until
        // onActivityResult receives REQUEST_STUDY_WORD.
        String wordId = safeTrim(rawWordId);
        if (!wordId.isEmpty() && !isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawStudyActivity.class);
            intent.putExtra("study_word_id", wordId);
            // The drawing key extra is always passed as an empty string from this page.
            intent.putExtra("study_drawing_key", "");
            // The no-animation flag and overridePendingTransition(0, 0) both suppress the switch
            // animation; failures of the latter are ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(intent, REQUEST_STUDY_WORD);
            try {
                overridePendingTransition(0, 0);
            } catch (Throwable ignored) {}
            return;
        }
        isLoading = false;
    }

    /**
     * Like the other navigation helpers below, this does nothing once the activity is finishing or
     * destroyed.
     */
    private void openCharacterCollection(int mode) {
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawStudyCharacterCollectionActivity.class);
            // The caller's mode number is passed through unchanged.
            intent.putExtra("draw_character_recognition_collection_mode", mode);
            startActivity(intent);
        }
    }

    private void openCharacterStats() {
        if (!isFinishing() && !isDestroyed()) {
            startActivity(new Intent(this, DrawStudyCharacterStatsActivity.class));
        }
    }

    /**
     * Dictionary mode 1 plus the sticker-picker flag opens the character selection flow.
     */
    private void openStickerPicker() {
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
            intent.putExtra("draw_study_dictionary_mode", 1);
            intent.putExtra("draw_character_sticker_picker", true);
            startActivity(intent);
        }
    }

    private void openWordDictionary() {
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
            intent.putExtra("draw_study_dictionary_mode", 1);
            startActivity(intent);
        }
    }

    /**
     * Same dictionary page as the word list, but in mode 2.
     */
    private void openLearnedDictionary() {
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
            intent.putExtra("draw_study_dictionary_mode", 2);
            startActivity(intent);
        }
    }

    private void openPractiseRecords() {
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawPractiseRecordsActivity.class);
            // Writes these fixed config values into the intent, then adds a list type of 3.
            new PractiseConfig(3, 2, 0, 0, "", "").saveToIntent(intent);
            intent.putExtra("draw_practise_list_type", 3);
            startActivity(intent);
        }
    }

    private void openPractiseStats() {
        if (!isFinishing() && !isDestroyed()) {
            startActivity(new Intent(this, DrawPractiseStatsActivity.class));
        }
    }

    /**
     * Members trigger a reload, which hides the membership card through bindStats; non-members go
     * to the purchase page.
     */
    private void onUnlockClick() {
        if (!isFinishing() && !isDestroyed()) {
            if (FeatureTrials.isMember(this)) {
                refreshStats();
                return;
            }
            FeatureTrials.openPurchasePage(this);
        }
    }

    /**
     * Dictionary mode 2 plus the challenge-picker flag.
     */
    private void openChallengePicker() {
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, DrawStudyDictionaryActivity.class);
            intent.putExtra("draw_study_dictionary_mode", 2);
            intent.putExtra("draw_word_master_challenge_picker", true);
            startActivity(intent);
        }
    }

    // ---------------------------------------------------------------------
    // 排序菜单
    // ---------------------------------------------------------------------

    private void showSortMenu(View anchor) {
        // A fresh popup is built on each open, so option highlighting always reflects the current
        // sortMode.
        if (anchor != null && !isFinishing() && !isDestroyed()) {
            LinearLayout menu = new LinearLayout(this);
            menu.setOrientation(LinearLayout.VERTICAL);
            menu.setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(12));
            menu.setBackground(gradientRounded(-1, -1298, 22, 867600970));
            TextView menuTitle = new TextView(this);
            menuTitle.setText("想怎么排？");
            menuTitle.setTextSize(12f);
            menuTitle.setTypeface(Typeface.DEFAULT_BOLD);
            menuTitle.setTextColor(-1435085256);
            menuTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            menuTitle.setIncludeFontPadding(false);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(31));
            titleParams.leftMargin = dpToPx(8);
            menu.addView(menuTitle, titleParams);
            int menuWidth = dpToPx(isTablet() ? 238 : 216);
            // The final true makes the popup focusable, and together with outside-touchable a tap
            // outside dismisses it.
            PopupWindow popup = new PopupWindow(menu, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            // A transparent background drawable lets the menu's own rounded gradient show.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setElevation(dpToPx(8));
            // One option per enum constant in declaration order; the current mode is marked as
            // selected.
            for (StudySortMode mode : StudySortMode.values()) {
                View option = buildSortOption(mode, mode == sortMode);
                menu.addView(option, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48)));
                option.setOnClickListener(v -> onSortOptionClick(popup, mode, v));
            }
            try {
                // The x offset right-aligns the menu with the chip: a 148dp chip and a 216dp menu
                // shift it 68dp left; it sits 5dp below.
                popup.showAsDropDown(anchor, anchor.getWidth() - menuWidth, dpToPx(5));
            } catch (Throwable ignored) {}
        }
    }

    private TextView buildSortOption(StudySortMode mode, boolean selected) {
        TextView option = new TextView(this);
        String prefix;
        // The default branch covers RECENT.
        switch (mode) {
            case MOST_PRACTICED:
                prefix = "★  ";
                break;
            case SHORT_WORD_FIRST:
                prefix = "Aa  ";
                break;
            default:
                prefix = "\u25f7  ";
                break;
        }
        // Selected options get a check-mark prefix, bold text, the mode's accent colour and a
        // tinted outlined background.
        option.setText((selected ? "✓  " : "") + prefix + mode.displayName);
        option.setTextSize(isTablet() ? 14.5f : 14f);
        option.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        option.setTextColor(selected ? mode.accentColor : -9283523);
        option.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        option.setIncludeFontPadding(false);
        option.setSingleLine(true);
        option.setPadding(dpToPx(13), 0, dpToPx(10), 0);
        if (selected) {
            option.setBackground(roundedStroke(withAlpha(mode.accentColor, 21),
                    withAlpha(mode.accentColor, 64), 16));
        } else {
            option.setBackground(roundedSolid(0, 16));
        }
        return option;
    }

    private void onSortOptionClick(PopupWindow popup, StudySortMode mode, View view) {
        try {
            view.performHapticFeedback(3);
        } catch (Throwable ignored) {}
        // The popup is dismissed before sorting so the menu is gone when rows rebind.
        popup.dismiss();
        applySortMode(mode);
    }

    /**
     * Null or unchanged modes are ignored, which avoids a needless re-sort and full rebind.
     */
    private void applySortMode(StudySortMode mode) {
        if (mode == null) {
            return;
        }
        if (sortMode == mode) {
            return;
        }
        sortMode = mode;
        // The field is set here and again inside setSortMode; a null adapter simply keeps the new
        // mode for the next bind.
        StatsAdapter current = adapter;
        if (current != null) {
            current.setSortMode(mode);
        }
    }

    // ---------------------------------------------------------------------
    // 仓库 / 存储
    // ---------------------------------------------------------------------

    private CompletionCountStore studyRecordStore;
    /**
     * Used by hasTrace to fetch a trace snapshot for a text and language.
     */
    private TraceSnapshotStore traceLookup;
    /**
     * Source of the word list in loadStats and of word details in loadWordDetail.
     */
    private StudyContentLoader wordRepository;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the study-word request clears isLoading, whatever its result code.
        if (requestCode != REQUEST_STUDY_WORD) return;
        isLoading = false;
    }

    @Override
    protected void onDestroy() {
        // Bumping the generation makes any result still on its way fail the check in
        // onStatsLoaded.
        loadGeneration++;
        // shutdownNow interrupts a running task and drops queued ones; a task already past its
        // work can still post, which the generation check and isDestroyed then block.
        executor.shutdownNow();
        if (voicePlayer != null) {
            voicePlayer.cancel();
            voicePlayer = null;
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------------
    // UI / 动画工具
    // ---------------------------------------------------------------------

    private StateListDrawable buildChipBackground(int color) {
        // StateListDrawable uses the first matching state, so the pressed entry must come before
        // the empty state set, which matches everything.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                roundedStroke(withAlpha(color, 34), withAlpha(color, 88), 18));
        drawable.addState(new int[0], roundedStroke(withAlpha(color, 13), withAlpha(color, 54), 18));
        return drawable;
    }

    /**
     * Same pressed-then-default layering as the chip background, but with a light gradient fill
     * and stronger strokes.
     */
    private StateListDrawable buildTrophyBackground(int color) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                gradientRounded(-2866, withAlpha(color, 24), 18, withAlpha(color, 102)));
        drawable.addState(new int[0], gradientRounded(-787, withAlpha(color, 12), 18, withAlpha(color, 60)));
        return drawable;
    }

    /** 替换颜色的 alpha 通道。 */
    private int withAlpha(int color, int alpha) {
        // Keeps the RGB bits and replaces alpha: 0xFF123456 with alpha 32 gives 0x20123456. Alpha
        // is masked to 8 bits, so 300 becomes 44.
        return color & 0xFFFFFF | (alpha & 0xFF) << 24;
    }

    /**
     * The radius is given in dp and converted here; there is no stroke.
     */
    private GradientDrawable roundedSolid(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(radiusDp));
        return drawable;
    }

    /**
     * Solid fill with a 1dp outline.
     */
    private GradientDrawable roundedStroke(int fillColor, int strokeColor, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    /**
     * Vertical two-colour gradient with a 1dp outline; used for most chips, cards and halos on the
     * page.
     */
    private GradientDrawable gradientRounded(int topColor, int bottomColor, float radiusDp, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    /**
     * Null becomes an empty string so callers can test isEmpty without a null check.
     */
    private String safeTrim(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Paints the page background: a vertical gradient, two large soft circles, three small dots
     * and a wave along the bottom.
     */
    private final class GraphBackgroundView extends View {
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path wavePath = new Path();
        private final RectF rect = new RectF();
        private LinearGradient gradient;

        GraphBackgroundView(Context context) {
            super(context);
            setWillNotDraw(false);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * The gradient is rebuilt whenever the height changes; Math.max(1, h) keeps its end point
         * from being zero.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            gradient = new LinearGradient(
                    0, 0, 0, Math.max(1, h),
                    new int[]{-516, -1805, -3092},
                    new float[]{0f, 0.5f, 1f},
                    Shader.TileMode.CLAMP);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            // Nothing is drawn before the view has a size.
            if (w <= 0 || h <= 0) return;

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(gradient);
            // Alpha is reset because the later setColor calls leave the previous frame's alpha on
            // the paint.
            fillPaint.setAlpha(255);
            canvas.drawRect(0, 0, w, h, fillPaint);
            // The shader is cleared so the circles use their own colours; a set shader would paint
            // the gradient instead.
            fillPaint.setShader(null);

            fillPaint.setColor(313891453);
            canvas.drawCircle(dpToPx(24), dpToPx(90), dpToPx(95), fillPaint);
            fillPaint.setColor(246782589);
            canvas.drawCircle(w - dpToPx(22), dpToPx(165), dpToPx(95), fillPaint);

            drawDot(canvas, w * 0.09f, h * 0.30f, 4, 380143979);
            drawDot(canvas, w * 0.92f, h * 0.38f, 4, 346589547);
            drawDot(canvas, w * 0.07f, h * 0.66f, 3, 313035115);

            fillPaint.setColor(280203112);
            // The wave starts at the bottom-left, rises 55dp, runs through two cubic curves to the
            // right edge, and closes along the bottom.
            wavePath.reset();
            wavePath.moveTo(0, h);
            wavePath.lineTo(0, h - dpToPx(55));
            wavePath.cubicTo(
                    w * 0.25f, h - dpToPx(88),
                    w * 0.50f, h - dpToPx(28),
                    w * 0.72f, h - dpToPx(55));
            wavePath.cubicTo(
                    w * 0.85f, h - dpToPx(70),
                    w * 0.94f, h - dpToPx(40),
                    w, h - dpToPx(48));
            wavePath.lineTo(w, h);
            wavePath.close();
            canvas.drawPath(wavePath, fillPaint);
        }

        /**
         * Shares fillPaint with onDraw; the style is reset to FILL on each call.
         */
        private void drawDot(Canvas canvas, float cx, float cy, float radiusDp, int color) {
            fillPaint.setColor(color);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, dpToPx(radiusDp), fillPaint);
        }
    }

    /**
     * Splits a fixed gap between neighbouring word columns. With 7px: column 0 gets left 7 and
     * right 1, column 1 gets 6 and 3, column 2 gets 4 and 5, column 3 gets 2 and 7. Each inner gap
     * (1+6, 3+4, 5+2) is 7.
     */
    private final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // Only word rows get spacing; the archive, header and empty rows keep zero offsets.
            if (holder.getItemViewType() != StatsAdapter.TYPE_WORD) return;
            int pos = holder.getBindingAdapterPosition();
            // Rows with no binding position get no offsets.
            if (pos == RecyclerView.NO_POSITION) return;
            // The first word sits at position 2, so column = (position − 2) % 4 lines up with the
            // grid because the rows above it fill the full width.
            int wordIndex = Math.max(0, pos - 2);
            int column = wordIndex % GRID_SPAN_COUNT;
            outRect.left = spacing - column * spacing / GRID_SPAN_COUNT;
            outRect.right = (column + 1) * spacing / GRID_SPAN_COUNT;
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }

    /** 高亮入口卡片外层：绘制流光描边和闪烁点。 */
    private static final class ShimmerFrameLayout extends FrameLayout {
        /**
         * Redraws about every 42ms while on screen; one shimmer pass takes 2.4 seconds.
         */
        private static final long FRAME_DELAY_MS = 42L;
        private static final long SHIMMER_CYCLE_MS = 2400L;
        private LinearGradient shimmerGradient;
        private long startTime;
        /**
         * Prevents posting the frame runnable twice when attach, visibility change and a running
         * frame all try to schedule.
         */
        private boolean frameScheduled;
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint sparklePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF borderRect = new RectF();
        private final Matrix shimmerMatrix = new Matrix();
        private final Runnable frameRunnable = new Runnable() {
            @Override
            public void run() {
                // The flag is cleared first so scheduleFrame can post the next frame; once the
                // view leaves the screen the loop stops.
                frameScheduled = false;
                if (!isVisibleOnScreen()) {
                    return;
                }
                invalidate();
                scheduleFrame();
            }
        };
        /**
         * Field initialisers run after super(context), so getResources is available here.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private final int accentColor;

        ShimmerFrameLayout(Context context, boolean english) {
            super(context);
            accentColor = english ? ACCENT_BLUE_COLOR : ACCENT_RED_COLOR;
            setWillNotDraw(false);
            setClipChildren(false);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(dp(2.2f));
            sparklePaint.setStyle(Paint.Style.FILL);
            sparklePaint.setColor(english ? -2233355 : -6950);
        }

        private float dp(float value) {
            return value * density;
        }

        private void scheduleFrame() {
            if (!frameScheduled && isVisibleOnScreen()) {
                frameScheduled = true;
                postDelayed(frameRunnable, FRAME_DELAY_MS);
            }
        }

        /**
         * Frames run only while attached, while the window is visible and while every ancestor is
         * shown.
         */
        private boolean isVisibleOnScreen() {
            return isAttachedToWindow() && getWindowVisibility() == View.VISIBLE && isShown();
        }

        private void stopFrames() {
            frameScheduled = false;
            removeCallbacks(frameRunnable);
        }

        /**
         * Children draw first, so the shimmering border and sparkles appear on top of the card.
         */
        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (shimmerGradient != null && getWidth() > 0 && getHeight() > 0) {
                // Phase runs from 0 to 1 each cycle: 3000ms after attach gives 600 / 2400 = 0.25.
                float phase = Math.max(0L, SystemClock.uptimeMillis() - startTime)
                        % SHIMMER_CYCLE_MS / (float) SHIMMER_CYCLE_MS;
                // The gradient band slides from 0.34 widths left of the view to 1.04 widths: at
                // width 300 and phase 0.25 the offset is −102 + 414 × 0.25 = 1.5.
                float offset = -getWidth() * 0.34f + getWidth() * 1.38f * phase;
                shimmerMatrix.reset();
                shimmerMatrix.setTranslate(offset, 0f);
                shimmerGradient.setLocalMatrix(shimmerMatrix);
                double angle = phase * Math.PI;
                // sin over 0..π keeps border alpha between 185 at the cycle ends and 240 at
                // mid-cycle.
                borderPaint.setAlpha(Math.round((float) Math.sin(angle) * 55f) + 185);
                canvas.drawRoundRect(borderRect, dp(23), dp(23), borderPaint);
                // twinkle swings between 0.1 and 1.0 twice per cycle, giving sparkle alpha from
                // 127 to 235.
                float twinkle = (float) Math.sin(angle * 4.0) * 0.45f + 0.55f;
                sparklePaint.setAlpha(Math.round(120f * twinkle) + 115);
                // The two sparkles grow and shrink in opposite phase: one radius uses twinkle, the
                // other 1 − twinkle.
                canvas.drawCircle(dp(19), dp(16), dp(twinkle * 1.4f + 1.5f), sparklePaint);
                canvas.drawCircle(getWidth() - dp(18), getHeight() - dp(15),
                        dp((1f - twinkle) * 1.3f + 1.4f), sparklePaint);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Restarting the clock on attach begins each shimmer pass from phase 0.
            startTime = SystemClock.uptimeMillis();
            scheduleFrame();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Pending frames are removed before detaching so no runnable runs on a detached view.
            stopFrames();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A zero width leaves no gradient, and dispatchDraw then skips the border.
            if (w <= 0) {
                shimmerGradient = null;
                return;
            }
            float width = w;
            // The band is 30% of the width; CLAMP stretches its end colours outside that band.
            shimmerGradient = new LinearGradient(0f, 0f, Math.max(1f, 0.3f * width), 0f,
                    new int[]{16777215, accentColor, -1, 16777215},
                    new float[]{0f, 0.34f, 0.6f, 1f}, Shader.TileMode.CLAMP);
            borderPaint.setShader(shimmerGradient);
            // Inset matches the 2.2dp stroke so the border is not cut off at the edges, with a
            // little extra at the bottom.
            borderRect.set(dp(1.5f), dp(1.5f), width - dp(1.5f), h - dp(2.5f));
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // Frames resume when the window becomes visible and stop otherwise.
            if (visibility == View.VISIBLE) {
                scheduleFrame();
            } else {
                stopFrames();
            }
        }
    }

    /**
     * One number-and-label stat. countView is exposed so ArchiveCardView can write counts; the
     * trophy badge and action line stay hidden until markEarned and bindAction reveal them.
     */
    private final class CountStatView extends LinearLayout {
        final TextView countView;
        private final TextView labelView;
        private final TextView trophyIcon;
        private final TrophyBadgeView trophyBadge;
        private final TextView actionView;
        /**
         * Set by markEarned.
         */
        private boolean earned;

        CountStatView(Context context, String label, int accentColor) {
            super(context);
            boolean tablet = isTablet();
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setPadding(dpToPx(tablet ? 7 : 5), dpToPx(tablet ? 4 : 2),
                    dpToPx(tablet ? 7 : 5), dpToPx(tablet ? 4 : 2));

            LinearLayout numberRow = new LinearLayout(context);
            numberRow.setOrientation(HORIZONTAL);
            numberRow.setGravity(Gravity.CENTER);
            addView(numberRow, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpToPx(tablet ? 43 : 35)));

            trophyIcon = new TextView(context);
            trophyIcon.setText("🏆");
            trophyIcon.setTextSize(tablet ? 24f : 19.5f);
            trophyIcon.setGravity(Gravity.CENTER);
            trophyIcon.setIncludeFontPadding(false);
            trophyIcon.setClickable(false);
            trophyIcon.setFocusable(false);
            // The badge takes ownership of the icon view and stacks it above its two halos.
            trophyBadge = new TrophyBadgeView(context, trophyIcon);
            trophyBadge.setVisibility(View.GONE);
            // Clipping is disabled so the pulsing halo, which scales past its bounds, is not cut
            // off.
            numberRow.setClipChildren(false);
            numberRow.setClipToPadding(false);
            LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                    dpToPx(tablet ? 42 : 35), dpToPx(tablet ? 42 : 35));
            badgeParams.rightMargin = dpToPx(tablet ? 7 : 5);
            numberRow.addView(trophyBadge, badgeParams);

            countView = new TextView(context);
            countView.setText("0");
            countView.setTextSize(tablet ? 35f : 26f);
            countView.setTypeface(Typeface.DEFAULT_BOLD);
            countView.setTextColor(accentColor);
            countView.setGravity(Gravity.CENTER);
            countView.setIncludeFontPadding(false);
            numberRow.addView(countView, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

            labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextSize(tablet ? 14f : 12f);
            labelView.setTextColor(TEXT_MUTED_COLOR);
            labelView.setGravity(Gravity.CENTER);
            labelView.setIncludeFontPadding(false);
            addView(labelView, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, dpToPx(tablet ? 25 : 20)));

            actionView = new TextView(context);
            actionView.setTextSize(tablet ? 13.5f : 11.5f);
            actionView.setTypeface(Typeface.DEFAULT_BOLD);
            actionView.setGravity(Gravity.CENTER);
            actionView.setIncludeFontPadding(false);
            actionView.setVisibility(View.GONE);
            actionView.setClickable(false);
            actionView.setFocusable(false);
            LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                    tablet ? dpToPx(132) : dpToPx(105),
                    dpToPx(tablet ? 30 : 24));
            actionParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionParams.topMargin = dpToPx(1);
            addView(actionView, actionParams);
        }

        /**
         * Makes the whole stat block clickable with a chip-style pressed state; the content
         * description joins the label and action text.
         */
        void bindAction(String title, int color, View.OnClickListener listener) {
            actionView.setText(title);
            actionView.setTextColor(color);
            actionView.setBackground(roundedSolid(withAlpha(color, 20), 14));
            actionView.setVisibility(View.VISIBLE);
            setBackground(buildChipBackground(color));
            setClickable(true);
            setFocusable(true);
            setOnClickListener(v -> invokeListener(listener, v));
            setContentDescription(labelView.getText() + "，" + title);
        }

        /**
         * Shows the trophy badge and shrinks the count text slightly to make room beside it.
         */
        void markEarned(int color) {
            earned = true;
            trophyBadge.setVisibility(View.VISIBLE);
            countView.setTextSize(isTablet() ? 31f : 24f);
            countView.setTextColor(color);
            setBackground(buildTrophyBackground(color));
        }

        /**
         * Haptic failures are ignored and a null listener is tolerated.
         */
        private void invokeListener(View.OnClickListener listener, View view) {
            try {
                view.performHapticFeedback(3);
            } catch (Throwable ignored) {
            }
            if (listener != null) listener.onClick(view);
        }
    }

    /**
     * Two centred halos and the trophy icon stacked in one frame; their animations start on attach
     * and stop on detach.
     */
    private final class TrophyBadgeView extends FrameLayout {
        private final TextView trophy;
        private final View pulseHalo;
        private final View glowHalo;
        private ObjectAnimator pulseX;
        private ObjectAnimator pulseY;
        private ObjectAnimator pulseAlpha;
        private ObjectAnimator glowX;
        private ObjectAnimator glowY;
        private ObjectAnimator glowAlpha;
        /**
         * Guards startAnimations so a second attach without a detach does not start duplicate
         * animators.
         */
        private boolean running;

        TrophyBadgeView(Context context, TextView trophyIcon) {
            super(context);
            trophy = trophyIcon;
            setClipChildren(false);
            setClipToPadding(false);

            pulseHalo = new View(context);
            pulseHalo.setBackground(gradientRounded(
                    1392507064, 687851855, 100, 16777215));
            addView(pulseHalo, new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));

            glowHalo = new View(context);
            glowHalo.setBackground(gradientRounded(
                    -1593836320, 1493161835, 100, 587202559));
            addView(glowHalo, new LayoutParams(
                    dpToPx(isTablet() ? 34 : 28),
                    dpToPx(isTablet() ? 34 : 28), Gravity.CENTER));

            trophyIcon.setBackground(gradientRounded(
                    -1047, -7270, 100, 16777215));
            addView(trophyIcon, new LayoutParams(
                    dpToPx(isTablet() ? 30 : 25),
                    dpToPx(isTablet() ? 30 : 25), Gravity.CENTER));

            // These resting alphas match the values stopAnimations restores.
            pulseHalo.setAlpha(0.38f);
            glowHalo.setAlpha(0.62f);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimations();
        }

        @Override
        protected void onDetachedFromWindow() {
            stopAnimations();
            super.onDetachedFromWindow();
        }

        /**
         * Each halo scales and fades back and forth without end.
         */
        private void startAnimations() {
            if (running) return;
            running = true;

            AccelerateDecelerateInterpolator smooth =
                    new AccelerateDecelerateInterpolator();

            pulseX = ObjectAnimator.ofFloat(
                    pulseHalo, View.SCALE_X, 0.82f, 1.08f);
            pulseX.setDuration(1650L);
            pulseX.setRepeatCount(ValueAnimator.INFINITE);
            pulseX.setRepeatMode(ValueAnimator.REVERSE);
            pulseX.setInterpolator(smooth);

            pulseY = ObjectAnimator.ofFloat(
                    pulseHalo, View.SCALE_Y, 0.82f, 1.08f);
            pulseY.setDuration(1650L);
            pulseY.setRepeatCount(ValueAnimator.INFINITE);
            pulseY.setRepeatMode(ValueAnimator.REVERSE);
            pulseY.setInterpolator(smooth);

            pulseAlpha = ObjectAnimator.ofFloat(
                    pulseHalo, View.ALPHA, 0.25f, 0.72f);
            pulseAlpha.setDuration(1650L);
            pulseAlpha.setRepeatCount(ValueAnimator.INFINITE);
            pulseAlpha.setRepeatMode(ValueAnimator.REVERSE);
            pulseAlpha.setInterpolator(smooth);

            glowX = ObjectAnimator.ofFloat(
                    glowHalo, View.SCALE_X, 0.90f, 1.04f);
            glowX.setDuration(1250L);
            glowX.setRepeatCount(ValueAnimator.INFINITE);
            glowX.setRepeatMode(ValueAnimator.REVERSE);
            glowX.setInterpolator(smooth);

            glowY = ObjectAnimator.ofFloat(
                    glowHalo, View.SCALE_Y, 0.90f, 1.04f);
            glowY.setDuration(1250L);
            glowY.setRepeatCount(ValueAnimator.INFINITE);
            glowY.setRepeatMode(ValueAnimator.REVERSE);
            glowY.setInterpolator(smooth);

            glowAlpha = ObjectAnimator.ofFloat(
                    glowHalo, View.ALPHA, 0.48f, 0.92f);
            glowAlpha.setDuration(1250L);
            glowAlpha.setRepeatCount(ValueAnimator.INFINITE);
            glowAlpha.setRepeatMode(ValueAnimator.REVERSE);
            glowAlpha.setInterpolator(smooth);

            // The 140ms delay and the different periods (1650ms pulse, 1250ms glow) keep the two
            // halos out of step.
            glowX.setStartDelay(140L);
            glowY.setStartDelay(140L);
            glowAlpha.setStartDelay(140L);

            pulseX.start();
            pulseY.start();
            pulseAlpha.start();
            glowX.start();
            glowY.start();
            glowAlpha.start();

            // The trophy rises 1.2dp and settles back over 2.1 seconds, then restarts.
            bounceAnimator = ObjectAnimator.ofFloat(
                    trophy, View.TRANSLATION_Y,
                    0f, -dpToPx(1.2f), 0f);
            bounceAnimator.setDuration(2100L);
            bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
            bounceAnimator.setRepeatMode(ValueAnimator.RESTART);
            bounceAnimator.setInterpolator(smooth);
            bounceAnimator.start();
        }

        /**
         * Cancels and drops each halo animator, then restores resting scale and alpha so a
         * re-attach starts from the same look.
         */
        private void stopAnimations() {
            running = false;
            cancel(pulseX);
            cancel(pulseY);
            cancel(pulseAlpha);
            cancel(glowX);
            cancel(glowY);
            cancel(glowAlpha);
            pulseX = null;
            pulseY = null;
            pulseAlpha = null;
            glowX = null;
            glowY = null;
            glowAlpha = null;

            pulseHalo.setScaleX(1f);
            pulseHalo.setScaleY(1f);
            pulseHalo.setAlpha(0.38f);
            glowHalo.setScaleX(1f);
            glowHalo.setScaleY(1f);
            glowHalo.setAlpha(0.62f);
        }

        /**
         * Null-safe, and exceptions from cancel are swallowed.
         */
        private void cancel(ObjectAnimator animator) {
            if (animator == null) return;
            try {
                animator.cancel();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Draws a rounded track in the accent colour at low alpha and fills it up to the current
     * progress.
     */
    private final class ProgressBarView extends View {
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private float progress;

        ProgressBarView(Context ctx, int accentColor) {
            super(ctx);
            bgPaint.setColor(withAlpha(accentColor, 32));
            fillPaint.setColor(accentColor);
            setWillNotDraw(false);
        }

        /**
         * Input is clamped to 0..1 before redrawing.
         */
        void setProgress(float p) {
            progress = Math.max(0f, Math.min(1f, p));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float w = getWidth();
            float h = getHeight();
            // Nothing is drawn before layout gives the view a size.
            if (w <= 0 || h <= 0) return;

            rect.set(0, 0, w, h);
            float r = h * 0.5f;
            canvas.drawRoundRect(rect, r, r, bgPaint);
            // Zero progress shows only the track.
            if (progress <= 0f) return;

            // The fill is at least as wide as it is tall, so tiny progress still shows a round
            // cap: at width 300, height 8 and progress 0.01, the 3px width becomes 8.
            rect.right = Math.max(h, w * progress);
            canvas.drawRoundRect(rect, r, r, fillPaint);
        }
    }
}
