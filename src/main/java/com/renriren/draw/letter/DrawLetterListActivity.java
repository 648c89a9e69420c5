/*
 * Shows a grid of the 26 letters of one case, each with the last saved practice snapshot, and
 * opens DrawLetterPracticeActivity when a letter is tapped. refreshLetters runs buildLetters on a
 * single-thread executor. buildLetters finds the first single-letter study word for each letter
 * and loads its snapshot. The result goes back to the UI thread, where applyLetters drops it
 * unless its token is still the newest loadToken. A refresh runs in onCreate and again on every
 * later resume, so snapshots saved while another screen was on top appear on return.
 */
package com.renriren.draw.letter;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.study.DrawStudyLanguage;
import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.TraceSnapshotStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 字母列表：显示每个字母及其上次练习作品。
 */
public final class DrawLetterListActivity extends DanceImmersiveActivity {

    /**
     * Intent extra that selects upper or lower case. Any value other than CASE_UPPER or CASE_LOWER
     * is treated as upper case.
     */
    public static final String EXTRA_LETTER_CASE = "draw_letter_case";
    public static final int CASE_UPPER = 1;
    public static final int CASE_LOWER = 2;

    private StudyContentLoader repository;
    private TraceSnapshotStore snapshotLoader;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private FrameLayout rootLayout;
    private RecyclerView letterList;
    private LetterAdapter adapter;
    /**
     * Increases with each refresh and in onDestroy. Only the load whose token still matches may
     * update the adapter.
     */
    private long loadToken;
    private int letterCase = CASE_UPPER;
    /**
     * Lets the first onResume skip its refresh, because onCreate has just started one.
     */
    private boolean firstResume = true;

    /**
     * One grid cell. wordId stays empty when no study word exists for the letter, and snapshot
     * stays null when there is nothing saved or loading failed.
     */
    private static final class LetterItem {
        String letter = "";
        String wordId = "";
        DrawStudyTraceView.PracticeSnapshot snapshot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        letterCase = getIntent().getIntExtra(EXTRA_LETTER_CASE, CASE_UPPER);
        if (letterCase != CASE_UPPER && letterCase != CASE_LOWER) {
            letterCase = CASE_UPPER;
        }
        repository = StudyContentLoader.getInstance(this);
        snapshotLoader = new TraceSnapshotStore(this);
        buildLayout();
        refreshLetters();
    }

    @Override
    protected void onDestroy() {
        // Raising the token makes any result already posted by a running load be ignored.
        // shutdownNow stops work that has not started yet.
        loadToken++;
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        refreshLetters();
    }

    private void buildLayout() {
        rootLayout = new FrameLayout(this);
        rootLayout.setBackground(createGradient(0xfff5fbff, 0xfffff4e5));
        setContentView(rootLayout);

        TextView title = createLabel(letterCase == CASE_UPPER ? "大写字母乐园" : "小写字母乐园",
                isTablet() ? 27f : 23f, 0xff5f5265, true);
        title.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dpToPx(isTablet() ? 58f : 52f), Gravity.TOP);
        titleParams.leftMargin = dpToPx(64);
        titleParams.rightMargin = dpToPx(64);
        titleParams.topMargin = dpToPx(8);
        rootLayout.addView(title, titleParams);

        TextView subtitle = createLabel("人教版 字母标准手写体 专项练习 ✨",
                isTablet() ? 16f : 14f, 0xa06b6070, false);
        subtitle.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams subParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(30), Gravity.TOP);
        subParams.topMargin = dpToPx(isTablet() ? 62f : 56f);
        rootLayout.addView(subtitle, subParams);

        TextView close = createLabel("×", isTablet() ? 34f : 30f, 0xff725b4d, false);
        close.setGravity(Gravity.CENTER);
        close.setBackground(createRoundedBackground(0xf8ffffff, 24f, 0x28725b4d));
        close.setContentDescription("关闭字母练习");
        close.setOnClickListener(this::onCloseClick);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                dpToPx(isTablet() ? 50f : 46f), dpToPx(isTablet() ? 50f : 46f),
                Gravity.TOP | Gravity.END);
        closeParams.topMargin = dpToPx(10);
        closeParams.rightMargin = dpToPx(14);
        rootLayout.addView(close, closeParams);

        letterList = new RecyclerView(this);
        // With clipToPadding off, the cells scroll through the padding instead of being cut off at
        // it. Without an item animator, the full rebind in setItems does not play change
        // animations.
        letterList.setClipToPadding(false);
        letterList.setItemAnimator(null);
        letterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int columns = columnCount();
        letterList.setLayoutManager(new GridLayoutManager(this, columns));
        letterList.addItemDecoration(new SpacingDecoration(dpToPx(6)));
        letterList.setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(24));
        adapter = new LetterAdapter(columns);
        letterList.setAdapter(adapter);

        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The top margin keeps the grid below the title and subtitle placed above it.
        listParams.topMargin = dpToPx(isTablet() ? 96f : 90f);
        rootLayout.addView(letterList, listParams);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void refreshLetters() {
        final long token = ++loadToken;
        executor.execute(() -> loadLetters(token));
    }

    private void loadLetters(long token) {
        List<LetterItem> items = buildLetters();
        runOnUiThread(() -> applyLetters(token, items));
    }

    private void applyLetters(long token, List<LetterItem> items) {
        // Drops results from an older load, or results that arrive after the activity is finishing
        // or destroyed.
        if (token != loadToken || isFinishing() || isDestroyed()) {
            return;
        }
        adapter.setItems(items);
    }

    /**
     * Runs on the executor thread. It first maps each letter to the id of the first matching study
     * word. Only single characters A–Z or a–z of the chosen case with at least one English step
     * count. Later words for the same letter are ignored, so if two words are both "A", the first
     * one's id is kept. It then always builds 26 items in alphabetical order, including letters
     * that have no word.
     */
    private List<LetterItem> buildLetters() {
        Map<String, String> firstWordIdByLetter = new LinkedHashMap<>();
        for (StudyContentLoader.StudyWord word : repository.getAllWords()) {
            if (word == null) continue;
            String letter = trimOrEmpty(word.getEnglishText());
            if (letter.length() != 1 || word.getEnglishStepCount() <= 0) continue;
            char ch = letter.charAt(0);
            boolean matchesCase = letterCase == CASE_UPPER
                    ? ch >= 'A' && ch <= 'Z'
                    : ch >= 'a' && ch <= 'z';
            if (!matchesCase) continue;
            String wordId = trimOrEmpty(word.getWordId());
            if (!wordId.isEmpty() && !firstWordIdByLetter.containsKey(letter)) {
                firstWordIdByLetter.put(letter, wordId);
            }
        }

        List<LetterItem> items = new ArrayList<>(26);
        for (int i = 0; i < 26; i++) {
            char ch = (char) ((letterCase == CASE_UPPER ? 'A' : 'a') + i);
            LetterItem item = new LetterItem();
            item.letter = String.valueOf(ch);
            item.wordId = trimOrEmpty(firstWordIdByLetter.get(item.letter));
            if (!item.wordId.isEmpty()) {
                // Any failure while loading a snapshot is swallowed, so one bad snapshot only
                // leaves that cell without a picture.
                try {
                    item.snapshot = snapshotLoader.loadSnapshot(item.wordId, DrawStudyLanguage.ENGLISH);
                } catch (Throwable ignored) {
                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Letters without a word id show a "still being prepared" toast instead of opening practice.
     */
    private void openPractice(LetterItem item) {
        if (item == null) return;
        if (item.wordId.isEmpty()) {
            Toast.makeText(this, "这个字母还在准备中", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, DrawLetterPracticeActivity.class);
        intent.putExtra("draw_letter_word_id", item.wordId);
        intent.putExtra("draw_letter_text", item.letter);
        startActivity(intent);
    }

    /**
     * Six columns when the smallest screen width is at least 600 dp, five when the current width
     * is at least 480 dp, otherwise four; a phone 411 dp wide gets four.
     */
    private int columnCount() {
        int sw = getResources().getConfiguration().smallestScreenWidthDp;
        int width = getResources().getConfiguration().screenWidthDp;
        if (sw >= 600) return 6;
        if (width >= 480) return 5;
        return 4;
    }

    private GradientDrawable createGradient(int start, int end) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end});
    }

    private GradientDrawable createRoundedBackground(int color, float radius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(radius));
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private TextView createLabel(String text, float sizeSp, int color, boolean bold) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(sizeSp);
        label.setTextColor(color);
        label.setIncludeFontPadding(false);
        if (bold) {
            label.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return label;
    }

    /**
     * Adds half the spacing on every side of each cell, so two neighbours end up a full spacing
     * apart. Integer division rounds an odd spacing down, for example 7 px gives 3 px per side.
     */
    private static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = Math.max(0, spacing);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int half = spacing / 2;
            outRect.set(half, half, half, half);
        }
    }

    private final class LetterViewHolder extends RecyclerView.ViewHolder {
        final DrawLetterSnapshotView letterView;

        LetterViewHolder(@NonNull DrawLetterSnapshotView itemView) {
            super(itemView);
            letterView = itemView;
        }
    }

    /**
     * Replaces its whole list on each load. setItems makes a copy of the list it is given.
     */
    private final class LetterAdapter extends RecyclerView.Adapter<LetterViewHolder> {
        private final List<LetterItem> items = new ArrayList<>();
        private final int columns;

        LetterAdapter(int columns) {
            this.columns = Math.max(1, columns);
            // Stable ids let RecyclerView match cells to letters across a full rebind.
            setHasStableIds(true);
        }

        void setItems(List<LetterItem> newItems) {
            items.clear();
            if (newItems != null) items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            if (position < 0 || position >= items.size()) return RecyclerView.NO_ID;
            String letter = items.get(position).letter;
            // The letter's char code is the id, so "A" gives 65. An empty letter falls back to its
            // position.
            return letter.isEmpty() ? position : letter.charAt(0);
        }

        @NonNull
        @Override
        public LetterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DrawLetterSnapshotView view = new DrawLetterSnapshotView(parent.getContext());
            // The height is worked out from the screen width, minus 24 dp of side padding and 12
            // dp between each pair of columns. Example: 1080 px at 3x density with 4 columns gives
            // 1080 - 72 - 108 = 900, then 900 / 4 = 225, which is above the 198 px floor. Times
            // 1.05 that rounds to 236 px.
            int availableWidth = getResources().getDisplayMetrics().widthPixels
                    - dpToPx(24) - dpToPx(12) * (columns - 1);
            int rawItemHeight = Math.max(dpToPx(66), availableWidth / columns);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    Math.round(rawItemHeight * 1.05f)));
            return new LetterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LetterViewHolder holder, int position) {
            LetterItem item = items.get(position);
            holder.letterView.setLetter(item.letter);
            holder.letterView.setSnapshot(item.snapshot);
            holder.letterView.setStyleIndex(position);
            // The spoken description tells whether the letter has a previous drawing or is new.
            holder.letterView.setContentDescription(item.letter
                    + (item.snapshot == null ? "，开始练习" : "，上次练习作品，点击再练"));
            holder.letterView.setOnClickListener(v -> {
                try {
                    // The haptic call is guarded so a failure there cannot stop the practice
                    // screen from opening.
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                } catch (Throwable ignored) {
                }
                openPractice(item);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
