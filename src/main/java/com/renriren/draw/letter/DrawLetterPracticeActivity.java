/*
 * Runs a single-letter tracing exercise: it reads a word id and a one-character letter from the
 * launching intent, loads that letter's trajectory from StudyContentLoader, and builds a screen
 * with a preview of the last saved tracing, a DrawStudyTraceView canvas, a ten-colour brush
 * palette and two action buttons. When the trace view reports completion, the strokes are saved
 * through TraceSnapshotStore, animated into the preview, and the retry and next buttons appear.
 * The completed flag is the shared state that gates saving, button reveal and moving on. Moving on
 * scans forward through the alphabet, wrapping around, for the next letter that has a usable word.
 */
package com.renriren.draw.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.study.DrawStudyLanguage;
import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.DrawStudyWord;
import com.renriren.draw.study.StudyContentLoader;
import com.renriren.draw.study.TraceSnapshotStore;
import com.renriren.draw.voicebase.VoicePlayer;
import com.renriren.draw.widgets.DrawKidGlassButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母描红练习页
 */
public final class DrawLetterPracticeActivity extends DanceImmersiveActivity {

    /**
     * Intent extra holding the study word id; onCreate finishes the activity if it is empty after
     * trimming.
     */
    public static final String EXTRA_WORD_ID = "draw_letter_word_id";
    /**
     * Intent extra holding the letter itself; after trimming it must be exactly one character, or
     * onCreate finishes.
     */
    public static final String EXTRA_TEXT = "draw_letter_text";

    private static final String PREFS_NAME = "draw_letter_practice_settings";
    private static final String KEY_BRUSH_INDEX = "brush_color_index";
    /**
     * Used when nothing is stored or the stored index is out of range; it picks the ninth entry of
     * LetterColors.COLORS.
     */
    private static final int DEFAULT_BRUSH_INDEX = 8;

    private StudyContentLoader letterRepository;
    private TraceSnapshotStore snapshotStore;
    private VoicePlayer voiceGuide;

    private DrawStudyTraceView traceView;
    private DrawLetterSnapshotView snapshotView;
    private DrawKidGlassButton retryButton;
    private DrawKidGlassButton nextButton;
    private TextView titleView;
    private FrameLayout root;

    /**
     * Trajectory for the letter on screen; it is replaced only after the next letter's trajectory
     * has loaded, so a failed load leaves the current exercise unchanged.
     */
    private DrawStudyWord currentTrace;
    private String wordId = "";
    private String letter = "";
    /**
     * Index into LetterColors.COLORS, COLOR_LABELS and COLOR_KEYS, and also the position of the
     * chosen swatch in swatches.
     */
    private int brushIndex = DEFAULT_BRUSH_INDEX;
    /**
     * Set once the current trace finishes and cleared by resetPractice; it blocks duplicate saves,
     * lets the delayed button reveal proceed and allows loadNextLetter.
     */
    private boolean completed;

    /**
     * Filled in palette order, so list position i matches colour index i.
     */
    private final List<SwatchView> swatches = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wordId = trimOrEmpty(getIntent().getStringExtra(EXTRA_WORD_ID));
        letter = trimOrEmpty(getIntent().getStringExtra(EXTRA_TEXT));
        // Both checks use the trimmed values, so a letter given as " a " passes as "a".
        if (wordId.isEmpty() || letter.length() != 1) {
            Toast.makeText(this, "字母练习内容不完整", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        letterRepository = StudyContentLoader.getInstance(this);
        snapshotStore = new TraceSnapshotStore(this);
        voiceGuide = new VoicePlayer(this);
        // Failure is caught as Throwable and the activity closes with a toast rather than showing
        // an empty canvas.
        try {
            currentTrace = letterRepository.getTrajectory(wordId);
        } catch (Throwable ignored) {
            Toast.makeText(this, "字母轨迹加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The order matters: the brush index must be read before the layout uses it for the trace
        // colour and swatch highlight, loadPreview needs snapshotView and snapshotStore, and
        // resetPractice needs traceView.
        loadBrushIndex();
        buildLayout();
        loadPreview();
        resetPractice(false);

        // Spoken after a short delay instead of directly, so the first prompt starts once onCreate
        // has returned and the layout is in place.
        root.postDelayed(() -> speakLetter(), 220);
    }

    @Override
    protected void onPause() {
        if (voiceGuide != null) {
            // Only halts playback; the player is kept so speech can resume after the activity
            // returns.
            voiceGuide.stopAndReset();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (voiceGuide != null) {
            // Nulling the player makes speakLetter and the listener callbacks skip if a posted
            // callback runs after destruction.
            voiceGuide.release();
            voiceGuide = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the whole view tree in code: a full-screen FrameLayout with the title and close
     * button pinned to the top, and a vertical body holding the preview, the canvas, the palette
     * and the button row. Sizes branch on isTablet().
     */
    private void buildLayout() {
        boolean tablet = isTablet();
        root = new FrameLayout(this);
        root.setBackground(makeGradient(0xFFF5FBFF, 0xFFFFF4E8));
        setContentView(root);

        titleView = createLabel(buildTitle(), tablet ? 26f : 22f, 0xFF615569, true, Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(tablet ? 58 : 52),
                Gravity.TOP);
        // Equal side margins keep the title centred while leaving room at the right for the close
        // button.
        titleParams.topMargin = dpToPx(8);
        titleParams.leftMargin = dpToPx(62);
        titleParams.rightMargin = dpToPx(62);
        root.addView(titleView, titleParams);

        TextView close = createLabel("×", tablet ? 34f : 30f, 0xFF725B4D, false, Gravity.CENTER);
        close.setBackground(makeRoundedBox(0xF8FFFFFF, 24, 0x28725B4D));
        close.setOnClickListener(this::onCloseClicked);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                dpToPx(tablet ? 50 : 46),
                dpToPx(tablet ? 50 : 46),
                Gravity.TOP | Gravity.END);
        closeParams.topMargin = dpToPx(10);
        closeParams.rightMargin = dpToPx(14);
        root.addView(close, closeParams);

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(dpToPx(tablet ? 28 : 16), dpToPx(4), dpToPx(tablet ? 28 : 16),
                dpToPx(tablet ? 14 : 10));
        FrameLayout.LayoutParams bodyParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Matches the title block: 8dp top margin plus 52dp height gives 60dp, and 8 plus 58 gives
        // 66dp on tablets, so the body starts just below the title.
        bodyParams.topMargin = dpToPx(tablet ? 66 : 60);
        root.addView(body, bodyParams);

        FrameLayout previewHolder = new FrameLayout(this);
        int previewSize = dpToPx(tablet ? 116 : 92);
        snapshotView = new DrawLetterSnapshotView(this);
        snapshotView.setLetter(letter);
        // Maps the letter to an alphabet position ignoring case, e.g. 'C' or 'c' gives 2.
        snapshotView.setStyleIndex(Character.toLowerCase(letter.charAt(0)) - 'a');
        FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(
                previewSize, previewSize, Gravity.CENTER);
        previewHolder.addView(snapshotView, previewParams);
        body.addView(previewHolder, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(tablet ? 132 : 104)));

        FrameLayout canvasFrame = new FrameLayout(this);
        canvasFrame.setBackground(makeRoundedBox(0xFCFFFFFF, 28, 0x4498B9D3));
        canvasFrame.setElevation(dpToPx(3));
        traceView = new DrawStudyTraceView(this);
        // Completion speech here comes from onTraceCompleted, which calls speakLetter.
        traceView.setCompletedVoiceEnabled(false);
        traceView.setBrushColor(LetterColors.COLORS[brushIndex]);
        FrameLayout.LayoutParams traceParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        traceParams.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
        canvasFrame.addView(traceView, traceParams);
        // Zero height with weight 1 lets the canvas take whatever vertical space the fixed-height
        // preview, palette and button row leave over.
        LinearLayout.LayoutParams canvasParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        canvasParams.topMargin = dpToPx(3);
        canvasParams.bottomMargin = dpToPx(tablet ? 10 : 7);
        body.addView(canvasFrame, canvasParams);

        traceView.setListener(new DrawStudyTraceView.DrawStudyListener() {
            @Override
            public void onTraceFinished() {
                onTraceCompleted();
            }

            @Override
            public void onUndo() {
                if (voiceGuide != null) {
                    voiceGuide.playColorName("tool_undo");
                }
            }

            // The language and word passed in are ignored; the current letter is always spoken.
            @Override
            public void onSpeakRequested(DrawStudyLanguage language, String word) {
                speakLetter();
            }
        });

        buildSwatchPalette(body);

        LinearLayout actionGrid = new LinearLayout(this);
        actionGrid.setOrientation(LinearLayout.HORIZONTAL);
        actionGrid.setGravity(Gravity.CENTER);

        retryButton = new DrawKidGlassButton(this);
        retryButton.setText("✨  再练一次");
        retryButton.setTextSize(tablet ? 21f : 18f);
        retryButton.setTypeface(Typeface.DEFAULT_BOLD);
        retryButton.setTextColor(0xFF6D4D24);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setBackground(makeRoundedBox(0xFFFFE79A, 28, 0xFFFFB54A));
        // INVISIBLE rather than GONE keeps the row's space reserved, so revealing the buttons does
        // not shift the canvas.
        retryButton.setVisibility(View.INVISIBLE);
        retryButton.setContentDescription("再练一次字母" + letter);
        retryButton.setOnClickListener(this::onRetryClicked);

        nextButton = new DrawKidGlassButton(this);
        nextButton.setText("➡  下一个字母");
        nextButton.setTextSize(tablet ? 21f : 18f);
        nextButton.setTypeface(Typeface.DEFAULT_BOLD);
        nextButton.setTextColor(0xFF365E73);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setBackground(makeRoundedBox(0xFFDDF4FF, 28, 0xFF75BBDD));
        nextButton.setVisibility(View.INVISIBLE);
        nextButton.setContentDescription("练习下一个字母");
        nextButton.setOnClickListener(this::onNextClicked);

        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        retryParams.rightMargin = dpToPx(tablet ? 7 : 5);
        actionGrid.addView(retryButton, retryParams);

        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        nextParams.leftMargin = dpToPx(tablet ? 7 : 5);
        actionGrid.addView(nextButton, nextParams);

        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(tablet ? 72 : 58));
        actionParams.topMargin = dpToPx(tablet ? 8 : 5);
        body.addView(actionGrid, actionParams);
    }

    private GradientDrawable makeGradient(int top, int bottom) {
        return new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{top, bottom});
    }

    /**
     * Lays out two rows of five equally weighted swatches, so LetterColors.COLORS and COLOR_LABELS
     * need at least ten entries; index runs 0 to 9 across both loops.
     */
    private void buildSwatchPalette(LinearLayout parent) {
        boolean tablet = isTablet();
        LinearLayout palette = new LinearLayout(this);
        palette.setOrientation(LinearLayout.VERTICAL);
        palette.setPadding(dpToPx(tablet ? 12 : 7), dpToPx(4), dpToPx(tablet ? 12 : 7), dpToPx(4));
        palette.setBackground(makeRoundedBox(0xF5FFFFFF, 25, 0x338FAAC0));
        // Clearing first keeps swatches aligned with colour indices if the palette is ever
        // rebuilt.
        swatches.clear();

        int index = 0;
        for (int rowIndex = 0; rowIndex < 2; rowIndex++) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER);
            palette.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int col = 0; col < 5; col++, index++) {
                // Copied into an effectively final local because the lambda cannot capture the
                // loop variable index, which keeps changing.
                int itemIndex = index;
                SwatchView swatch = new SwatchView(this, LetterColors.COLORS[index]);
                swatch.setContentDescription(LetterColors.COLOR_LABELS[index]);
                swatch.setOnClickListener(vv -> onSwatchClicked(itemIndex, vv));
                row.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                swatches.add(swatch);
            }
        }
        parent.addView(palette, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(tablet ? 108 : 84)));
        // No animation on first build; the saved colour is only highlighted.
        updateSwatches(false);
    }

    private void onSwatchClicked(int itemIndex, View vv) {
        selectBrush(itemIndex, true);
    }

    /**
     * Out-of-range indices are ignored. A valid pick is persisted at once, applied to the trace
     * view if it exists, highlighted with a bounce, and optionally announced by colour key.
     */
    private void selectBrush(int targetIndex, boolean announceColor) {
        if (targetIndex < 0 || targetIndex >= LetterColors.COLORS.length) {
            return;
        }
        brushIndex = targetIndex;
        saveBrushIndex();
        if (traceView != null) {
            traceView.setBrushColor(LetterColors.COLORS[brushIndex]);
        }
        updateSwatches(true);
        if (announceColor && voiceGuide != null) {
            voiceGuide.playColorName(LetterColors.COLOR_KEYS[brushIndex]);
        }
    }

    /**
     * Walks every swatch so exactly one, the one at brushIndex, is marked chosen and gets the
     * extra spoken suffix in its content description.
     */
    private void updateSwatches(boolean animate) {
        for (int i = 0; i < swatches.size(); i++) {
            boolean chosen = i == brushIndex;
            SwatchView swatch = swatches.get(i);
            swatch.setChosen(chosen);
            swatch.setContentDescription(LetterColors.COLOR_LABELS[i] + (chosen ? "，当前画笔颜色" : ""));
            if (chosen && animate) {
                // Cancelling first lets rapid taps restart the bounce from 0.78 instead of
                // stacking animations.
                swatch.animate().cancel();
                swatch.setScaleX(0.78f);
                swatch.setScaleY(0.78f);
                swatch.animate().scaleX(1f).scaleY(1f)
                        .setDuration(260)
                        .setInterpolator(new OvershootInterpolator(1.8f))
                        .start();
            }
        }
    }

    /**
     * Returns the exercise to its untraced state: clears completed, hides both buttons, reapplies
     * the brush colour and hands the trajectory to the trace view again.
     */
    private void resetPractice(boolean speak) {
        completed = false;
        if (retryButton != null) {
            // Cancelling stops any pop-in already running, and clearing completed makes a pending
            // revealButtonsIfDone do nothing, so a retry within 520 ms keeps the buttons hidden.
            retryButton.animate().cancel();
            retryButton.setVisibility(View.INVISIBLE);
        }
        if (nextButton != null) {
            nextButton.animate().cancel();
            nextButton.setVisibility(View.INVISIBLE);
        }
        traceView.setBrushColor(LetterColors.COLORS[brushIndex]);
        traceView.setWord(currentTrace, DrawStudyLanguage.ENGLISH);
        if (speak) {
            speakLetter();
        }
    }

    /**
     * The completed guard makes a repeated finish callback for the same attempt a no-op, so the
     * snapshot is saved and flown only once.
     */
    private void onTraceCompleted() {
        if (completed) {
            return;
        }
        completed = true;
        DrawStudyTraceView.PracticeSnapshot snapshot = traceView.exportStrokes();
        // Empty exports are neither stored nor animated, but the bounce, speech and buttons still
        // follow.
        if (snapshot != null && !snapshot.isEmpty2()) {
            snapshotStore.saveSnapshot(wordId, DrawStudyLanguage.ENGLISH, snapshot);
            flyToPreview(snapshot);
        }
        traceView.playCompletedBounce();
        speakLetter();
        // The 520 ms delay lets the bounce and the flying preview get under way before the buttons
        // appear.
        retryButton.postDelayed(this::revealButtonsIfDone, 520);
    }

    private void revealButtonsIfDone() {
        // Skips if the activity is closing or if a retry has already cleared completed.
        if (isFinishing() || isDestroyed() || !completed) {
            return;
        }
        showButtons();
    }

    private void showButtons() {
        popIn(retryButton, 0);
        // The 70 ms start delay makes the next button pop in just after the retry button.
        popIn(nextButton, 70);
    }

    /**
     * Makes the view visible at zero alpha and 82% scale, then animates both up to full with a
     * slight overshoot after the given delay.
     */
    private void popIn(View view, long delay) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setScaleX(0.82f);
        view.setScaleY(0.82f);
        view.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(delay)
                .setDuration(280)
                .setInterpolator(new OvershootInterpolator(1.4f))
                .start();
    }

    /**
     * Only acts after completion. It finds the next letter, loads its trajectory, and only then
     * switches letter, word id and trajectory, so any failure returns with a toast and leaves the
     * current letter in place.
     */
    private void loadNextLetter() {
        if (!completed) {
            return;
        }
        NextLetterTarget next = findNextLetter();
        if (next == null) {
            Toast.makeText(this, "暂时没有下一个可练习的字母", Toast.LENGTH_SHORT).show();
            return;
        }
        String nextLetter = next.letter;
        String nextWordId = next.wordId;
        if (nextWordId.isEmpty()) {
            Toast.makeText(this, "下一个字母还在准备中", Toast.LENGTH_SHORT).show();
            return;
        }
        DrawStudyWord nextTrace;
        try {
            nextTrace = letterRepository.getTrajectory(nextWordId);
        } catch (Throwable ignored) {
            Toast.makeText(this, "下一个字母加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (nextTrace == null) {
            return;
        }
        if (voiceGuide != null) {
            // Stops the old letter's audio before the state changes.
            voiceGuide.stopAndReset();
        }
        letter = nextLetter;
        wordId = nextWordId;
        currentTrace = nextTrace;
        if (titleView != null) {
            titleView.setText(buildTitle());
        }
        if (retryButton != null) {
            retryButton.setContentDescription("再练一次字母" + letter);
        }
        loadPreview();
        if (snapshotView != null) {
            // loadPreview already sets the style index, so this repeats the same value for the new
            // letter.
            snapshotView.setStyleIndex(Character.toLowerCase(letter.charAt(0)) - 'a');
        }
        // Passing false keeps resetPractice quiet; the speech comes from the delayed speakIfIdle.
        resetPractice(false);
        if (snapshotView != null) {
            snapshotView.animate().cancel();
            snapshotView.setScaleX(0.86f);
            snapshotView.setScaleY(0.86f);
            snapshotView.setAlpha(0.45f);
            snapshotView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(280)
                    .setInterpolator(new OvershootInterpolator(1.35f))
                    .start();
        }
        // speakIfIdle re-checks completed, so if the child finishes the new letter within 180 ms
        // the prompt is not spoken twice.
        root.postDelayed(this::speakIfIdle, 180);
    }

    private void speakIfIdle() {
        if (isFinishing() || isDestroyed() || completed) {
            return;
        }
        speakLetter();
    }

    /**
     * Steps forward through at most 26 letters with wrap-around, e.g. from 'Y' it tries 'Z', then
     * 'A'. After 26 steps it is back at the current letter, which is chosen again only if no other
     * letter matches. A non-letter makes shiftLetter return "" and ends the search with null.
     */
    private NextLetterTarget findNextLetter() {
        String current = letter;
        for (int i = 0; i < 26; i++) {
            current = shiftLetter(current);
            if (current.isEmpty()) {
                break;
            }
            String wordId = findExampleWord(current);
            if (!wordId.isEmpty()) {
                return new NextLetterTarget(current, wordId);
            }
        }
        return null;
    }

    /**
     * Returns the id of the first word whose trimmed English text equals the letter exactly, case
     * included, and that has at least one English step. Load failures and empty lists give "". The
     * word list is fetched again on each call.
     */
    private String findExampleWord(String targetLetter) {
        if (targetLetter == null || targetLetter.length() != 1 || letterRepository == null) {
            return "";
        }
        List<StudyContentLoader.StudyWord> words;
        try {
            words = letterRepository.getAllWords();
        } catch (Throwable ignored) {
            return "";
        }
        if (words == null || words.isEmpty()) {
            return "";
        }
        for (StudyContentLoader.StudyWord word : words) {
            if (word == null || !targetLetter.equals(trimOrEmpty(word.getEnglishText()))) {
                continue;
            }
            if (word.getEnglishStepCount() <= 0) {
                continue;
            }
            String id = trimOrEmpty(word.getWordId());
            if (!id.isEmpty()) {
                return id;
            }
        }
        return "";
    }

    /**
     * Moves one letter forward within the same case and wraps at the end, e.g. "b" gives "c", "Z"
     * gives "A". Anything else gives "".
     */
    private String shiftLetter(String value) {
        if (value == null || value.length() != 1) {
            return "";
        }
        char letter = value.charAt(0);
        if (letter >= 'A' && letter <= 'Z') {
            return letter == 'Z' ? "A" : String.valueOf((char) (letter + 1));
        }
        if (letter >= 'a' && letter <= 'z') {
            return letter == 'z' ? "a" : String.valueOf((char) (letter + 1));
        }
        return "";
    }

    /**
     * Holds the letter and word id that findExampleWord matched, so both switch together.
     */
    private static final class NextLetterTarget {
        final String letter;
        final String wordId;

        NextLetterTarget(String letter, String wordId) {
            this.letter = letter;
            this.wordId = wordId;
        }
    }

    private void speakLetter() {
        if (voiceGuide == null || currentTrace == null || letter.isEmpty()) {
            return;
        }
        // Stops any current clip first, so repeated requests restart the letter instead of
        // overlapping.
        voiceGuide.stopAndReset();
        voiceGuide.playEnglishText(wordId, letter, null);
    }

    private void retryLetter() {
        resetPractice(true);
    }

    /**
     * Animates a temporary copy of the finished tracing from the canvas centre to the preview
     * centre, then lets onFlyEnded show it in the real preview.
     */
    private void flyToPreview(DrawStudyTraceView.PracticeSnapshot snapshot) {
        if (snapshot == null || root == null || traceView == null || snapshotView == null) {
            return;
        }
        int size = dpToPx(isTablet() ? 100 : 78);
        DrawLetterSnapshotView flying = new DrawLetterSnapshotView(this);
        flying.setLetter(letter);
        flying.setSnapshot(snapshot);
        flying.setStyleIndex(Character.toLowerCase(letter.charAt(0)) - 'a');

        int[] rootLoc = new int[2];
        int[] canvasLoc = new int[2];
        int[] previewLoc = new int[2];
        root.getLocationOnScreen(rootLoc);
        traceView.getLocationOnScreen(canvasLoc);
        snapshotView.getLocationOnScreen(previewLoc);

        // Screen positions are converted to root-relative ones and offset by half the flying size
        // so its centre sits on each target's centre. For example, root at x 0, canvas at x 40
        // with width 600 and size 234 px give fromX = 40 + 300 - 117 = 223.
        int fromX = canvasLoc[0] - rootLoc[0] + traceView.getWidth() / 2 - size / 2;
        int fromY = canvasLoc[1] - rootLoc[1] + traceView.getHeight() / 2 - size / 2;
        int toX = previewLoc[0] - rootLoc[0] + snapshotView.getWidth() / 2 - size / 2;
        int toY = previewLoc[1] - rootLoc[1] + snapshotView.getHeight() / 2 - size / 2;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = fromX;
        params.topMargin = fromY;
        root.addView(flying, params);
        flying.setScaleX(1.08f);
        flying.setScaleY(1.08f);
        // The translation is the difference between the two root-relative positions, since the
        // view starts at fromX and fromY through its margins.
        flying.animate()
                .translationX(toX - fromX)
                .translationY(toY - fromY)
                .scaleX(0.88f)
                .scaleY(0.88f)
                .setDuration(620)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .withEndAction(() -> onFlyEnded(snapshot, flying))
                .start();
    }

    private void onFlyEnded(DrawStudyTraceView.PracticeSnapshot snapshot, DrawLetterSnapshotView flying) {
        snapshotView.setSnapshot(snapshot);
        // The parent check avoids removing a view that is no longer attached to root.
        if (flying.getParent() == root) {
            root.removeView(flying);
        }
    }

    /**
     * Any letter that is not uppercase, lowercase included, gets the lowercase label.
     */
    private String buildTitle() {
        if (letter.isEmpty()) {
            return "字母练习";
        }
        return Character.isUpperCase(letter.charAt(0))
                ? "大写字母  " + letter
                : "小写字母  " + letter;
    }

    private String nextLetter() {
        if (letter == null || letter.length() != 1) {
            return "";
        }
        char value = letter.charAt(0);
        if (value >= 'A' && value <= 'Z') {
            return value == 'Z' ? "A" : String.valueOf((char) (value + 1));
        }
        if (value >= 'a' && value <= 'z') {
            return value == 'z' ? "a" : String.valueOf((char) (value + 1));
        }
        return "";
    }

    private void onRetryClicked(View v) {
        retryLetter();
    }

    private void onNextClicked(View v) {
        loadNextLetter();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * A stored index outside 0 to COLORS.length - 1 falls back to DEFAULT_BRUSH_INDEX, so
     * brushIndex is always a valid colour index.
     */
    private void loadBrushIndex() {
        android.content.SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int saved = sp.getInt(KEY_BRUSH_INDEX, DEFAULT_BRUSH_INDEX);
        brushIndex = saved >= 0 && saved < LetterColors.COLORS.length ? saved : DEFAULT_BRUSH_INDEX;
    }

    private void saveBrushIndex() {
        // apply() writes in the background, so a tap on a swatch does not block the UI thread.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit()
                .putInt(KEY_BRUSH_INDEX, brushIndex)
                .apply();
    }

    /**
     * Shows the last saved tracing for the current word, if any. Load errors are swallowed and
     * leave snapshot null, which is still passed to setSnapshot so the previous letter's drawing
     * does not stay on screen.
     */
    private void loadPreview() {
        if (snapshotView == null) {
            return;
        }
        DrawStudyTraceView.PracticeSnapshot snapshot = null;
        try {
            snapshot = snapshotStore.loadSnapshot(wordId, DrawStudyLanguage.ENGLISH);
        } catch (Throwable ignored) {
        }
        snapshotView.setLetter(letter);
        snapshotView.setStyleIndex(Character.toLowerCase(letter.charAt(0)) - 'a');
        snapshotView.setSnapshot(snapshot);
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private TextView createLabel(String text, float textSizeSp, int color, boolean bold, int gravity) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(textSizeSp);
        view.setTextColor(color);
        view.setGravity(gravity);
        view.setIncludeFontPadding(false);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    /**
     * Radius is given in dp and converted; the border is always 1dp wide in strokeColor.
     */
    private GradientDrawable makeRoundedBox(int fillColor, float radiusDp, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    /**
     * Round colour button drawn by hand: a soft shadow, the colour disc, a small highlight, and,
     * when chosen, an outer ring plus a small white-and-green dot at the upper right.
     */
    private final class SwatchView extends View {
        private final int color;
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        /**
         * Written only through setChosen, which redraws the swatch.
         */
        private boolean selected;

        SwatchView(Context context, int color) {
            super(context);
            this.color = color;
            setClickable(true);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(dpToPx(3));
        }

        void setChosen(boolean selected) {
            this.selected = selected;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cx = getWidth() * 0.5f;
            float cy = getHeight() * 0.5f;
            // The disc radius is 28% of the shorter side, e.g. a 100 by 80 px view gives 22.4 px,
            // which leaves room for the ring drawn 5dp outside it.
            float radius = Math.min(getWidth(), getHeight()) * 0.28f;

            fillPaint.setColor(0x18000000);
            // The shadow is 2dp larger than the disc and 2dp lower, so it shows as a rim below it.
            canvas.drawCircle(cx, cy + dpToPx(2), radius + dpToPx(2), fillPaint);

            fillPaint.setColor(color);
            canvas.drawCircle(cx, cy, radius, fillPaint);

            fillPaint.setColor(0x99FFFFFF);
            canvas.drawCircle(cx - radius * 0.33f, cy - radius * 0.35f, radius * 0.18f, fillPaint);

            if (selected) {
                ringPaint.setColor(0xFFE5A23E);
                // ringPaint is stroke-only at 3dp, so this draws an outline rather than a filled
                // circle.
                canvas.drawCircle(cx, cy, radius + dpToPx(5), ringPaint);

                fillPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(cx + radius * 0.46f, cy - radius * 0.48f, dpToPx(5.5f), fillPaint);
                fillPaint.setColor(0xFF5A8B48);
                canvas.drawCircle(cx + radius * 0.46f, cy - radius * 0.48f, dpToPx(3.1f), fillPaint);
            }
        }
    }
}
