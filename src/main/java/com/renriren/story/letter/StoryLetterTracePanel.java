/*
 * Shows a full-screen panel where the user traces one letter, in upper or lower case, with a brush
 * colour picked from five swatches and kept in shared preferences. Two things must both arrive
 * before tracing starts: letter path data, requested asynchronously from StageMemory, and the
 * trace view, attached 72 ms after construction. startTrace runs whichever arrives second and
 * consumes the pending data, so tracing is set up once. When tracing finishes, the strokes and a
 * bitmap are saved, a bounce and a sound play, and onDone follows shortly after. Detaching sets
 * closed, which stops every delayed step, and releases the voice player.
 */
package com.renriren.story.letter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renriren.draw.study.DrawStudyLanguage;
import com.renriren.draw.study.DrawStudyTraceView;
import com.renriren.draw.study.TraceSnapshotStore;
import com.renriren.draw.voicebase.VoicePlayer;

public final class StoryLetterTracePanel extends FrameLayout {
    /**
     * Brush colour is stored in its own preferences file, so it carries over to the next time any
     * letter is traced.
     */
    private static final String PREFS_NAME = "story_letter_trace_settings";
    private static final String KEY_LAST_BRUSH_COLOR = "last_brush_color";

    /**
     * onDone fires at most once, after a finished trace. onClose can fire any number of times,
     * from the close button or the backdrop.
     */
    public interface TraceListener {
        void onDone();
        void onClose();
    }

    private final StoryLetterAudio audio;
    private TraceListener listener;
    private FrameLayout wordLayout;
    private DrawStudyTraceView brushView;
    private TextView hintView;
    private VoicePlayer voicePlayer;
    /**
     * Holds loaded letter data until the trace view exists; startTrace clears it when it uses it.
     */
    private StageMemory.CachedLetter pendingWord;
    private int letter;
    private boolean uppercase;
    private String letterText;
    /**
     * The default equals the first palette entry, which is also the fallback when a saved colour
     * is not in the palette.
     */
    private int brushColor = -26187;
    /**
     * finished, failed and closed only ever go from false to true; each one blocks later
     * asynchronous steps.
     */
    private boolean finished;
    private boolean failed;
    private boolean closed;
    private Activity activity;

    public StoryLetterTracePanel(Activity activity, int letter, boolean uppercase, StoryLetterAudio audio) {
        super(activity);
        this.audio = audio;
        setClickable(true);
        setBackgroundColor(-1338618260);
        this.letter = letter;
        this.uppercase = uppercase;
        this.activity = activity;
        // Mode 0 is Context.MODE_PRIVATE. If nothing is saved yet, the default colour is kept.
        brushColor = activity.getSharedPreferences(PREFS_NAME, 0).getInt(KEY_LAST_BRUSH_COLOR, brushColor);
        char displayLetter = AnimalConfig.getAnimal(letter).letter;
        // letterText is the single character spoken aloud later, lowercased when uppercase is
        // false.
        letterText = String.valueOf(uppercase ? displayLetter : Character.toLowerCase(displayLetter));

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int panelWidth = Math.min(screenWidth - LetterViewUtils.dpToPx(activity, 26F), LetterViewUtils.dpToPx(activity, 420F));
        // The height is 74dp plus 1.15 times the panel width, capped by the screen height minus
        // 44dp. E.g. at density 3 on 1080×2340, the width is min(1002, 1260) = 1002, and the
        // height is min(2208, 222 + 1152) = 1374.
        int panelHeight = Math.min(screenHeight - LetterViewUtils.dpToPx(activity, 44F), LetterViewUtils.dpToPx(activity, 74F) + Math.round(panelWidth * 1.15F));

        FrameLayout panel = new FrameLayout(activity);
        panel.setBackground(LetterViewUtils.createRoundedDrawable(-2072, LetterViewUtils.dpToPx(activity, 31F), -805306369));
        panel.setElevation(LetterViewUtils.dpToPx(activity, 14F));
        addView(panel, new LayoutParams(panelWidth, panelHeight, Gravity.CENTER));

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(LetterViewUtils.dpToPx(activity, 14F), LetterViewUtils.dpToPx(activity, 8F), LetterViewUtils.dpToPx(activity, 14F), LetterViewUtils.dpToPx(activity, 9F));
        panel.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout header = new FrameLayout(activity);
        column.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LetterViewUtils.dpToPx(activity, 41F)));
        TextView closeButton = LetterViewUtils.createLabel(activity, "×", 28, -7438458, true);
        closeButton.setBackground(LetterViewUtils.createRoundedDrawable(-1, LetterViewUtils.dpToPx(activity, 23F), 0));
        closeButton.setOnClickListener(this::onCloseClicked);
        header.addView(closeButton, new LayoutParams(LetterViewUtils.dpToPx(activity, 39F), LetterViewUtils.dpToPx(activity, 39F), Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        FrameLayout wordPanel = new FrameLayout(activity);
        wordPanel.setBackground(LetterViewUtils.createRoundedDrawable(-1, LetterViewUtils.dpToPx(activity, 26F), -1320769));
        // Zero height with weight 1 makes the word area fill whatever the header and toolbar leave
        // over.
        LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F);
        wordParams.topMargin = LetterViewUtils.dpToPx(activity, 1F);
        wordParams.bottomMargin = LetterViewUtils.dpToPx(activity, 5F);
        column.addView(wordPanel, wordParams);
        wordLayout = wordPanel;
        // The star is a placeholder that stays until setWord succeeds, at which point startTrace
        // removes it.
        hintView = LetterViewUtils.createLabel(activity, "✦", 28, -2249363, true);
        wordLayout.addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout brushToolbar = new LinearLayout(activity);
        brushToolbar.setGravity(Gravity.CENTER);
        column.addView(brushToolbar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LetterViewUtils.dpToPx(activity, 60F)));

        int[] colors = {-26187, -7682070, -12681, -6496581, -3693333};
        String[] colorLabels = {"粉色", "蓝色", "黄色", "绿色", "紫色"};
        boolean hasSavedColor = false;
        // The loop variable holds colour values, not indices. A saved colour outside the palette,
        // such as one from an older palette, resets to pink below.
        for (int colorIndex : colors) {
            if (colorIndex == brushColor) {
                hasSavedColor = true;
                break;
            }
        }
        if (!hasSavedColor) brushColor = colors[0];
        BrushButton[] brushButtons = new BrushButton[colors.length];
        for (int colorIndex = 0; colorIndex < colors.length; colorIndex++) {
            BrushButton brushButton = new BrushButton(activity, colors[colorIndex], colorLabels[colorIndex]);
            brushButtons[colorIndex] = brushButton;
            LinearLayout.LayoutParams brushParams = new LinearLayout.LayoutParams(0, LetterViewUtils.dpToPx(activity, 54F), 1F);
            brushParams.leftMargin = LetterViewUtils.dpToPx(activity, 2F);
            brushParams.rightMargin = LetterViewUtils.dpToPx(activity, 2F);
            brushToolbar.addView(brushButton, brushParams);
            // Initial selection skips the animation; updateSelection's early return only applies
            // to animated calls.
            brushButton.updateSelection(colors[colorIndex] == brushColor, false);
            final int selectedIndex = colorIndex;
            // The array is still being filled in this loop, but listeners read it only on click,
            // when all five entries are set.
            BrushButton[] buttonsRef = brushButtons;
            brushButton.setOnClickListener(view -> handleBrushClick(this, colors, selectedIndex, activity, buttonsRef, view));
        }

        // The callback may arrive at any time; onWordLoaded checks closed and the parent before
        // using the result.
        StageMemory.requestLetter(activity, letter, uppercase, (cached, error) -> onWordLoaded(cached, error));
        // Attaching the trace view is delayed so it is created only if the panel is still attached
        // 72 ms later.
        postDelayed(() -> attachTraceView(activity, wordPanel), 72L);

        panel.setAlpha(0F);
        panel.setScaleX(0.78F);
        panel.setScaleY(0.78F);
        panel.animate().alpha(1F).scaleX(1F).scaleY(1F).setDuration(320L).setInterpolator(new DecelerateInterpolator()).start();
        // This empty listener makes the card consume taps, so only taps outside it reach the
        // backdrop listener, which closes.
        panel.setOnClickListener(StoryLetterTracePanel::onPanelClicked);
        setOnClickListener(this::onBackdropClicked);
    }

    public void setListener(TraceListener listener) {
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        TraceListener current = listener;
        if (current != null) current.onClose();
    }

    private void onBackdropClicked(View view) {
        TraceListener current = listener;
        if (current != null) current.onClose();
    }

    private static void onPanelClicked(View view) {
    }

    /**
     * Adds the trace view on top of the placeholder in the word area, then tries to start tracing
     * in case the letter data is already here. If the panel has failed, closed or left the window,
     * nothing is created.
     */
    private void attachTraceView(Activity activity, FrameLayout wordLayout) {
        if (closed || failed || !isAttachedToWindow()) return;
        brushView = new DrawStudyTraceView(activity);
        // The trace view's own completion voice is turned off; completion feedback comes from the
        // magic sound in onTraceFinished instead.
        brushView.setCompletedVoiceEnabled(false);
        brushView.setBrushColor(brushColor);
        wordLayout.addView(brushView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startTrace();
    }

    /**
     * A null result, or any error, replaces the word area with a retry message. A result that
     * arrives after closing, or while the panel has no parent, is dropped.
     */
    private void onWordLoaded(StageMemory.CachedLetter cached, Throwable error) {
        if (closed || getParent() == null) return;
        if (cached == null || error != null) {
            showRetryMessage();
            return;
        }
        pendingWord = cached;
        startTrace();
    }

    /**
     * Both onWordLoaded and attachTraceView call this method, and it proceeds only once both the
     * trace view and the data exist. Clearing pendingWord right away means a second call does
     * nothing.
     */
    private void startTrace() {
        if (closed || brushView == null || pendingWord == null || finished) return;
        StageMemory.CachedLetter cached = pendingWord;
        pendingWord = null;
        brushView.setListener(new DrawStudyTraceView.DrawStudyListener() {
            @Override
            public void onSpeakRequested(DrawStudyLanguage language, String text) {
            }

            @Override
            public void onTraceFinished() {
                // Guards against repeated finish events, so saving and onDone happen only once.
                if (finished) return;
                finished = true;
                DrawStudyTraceView.PracticeSnapshot snapshot = brushView.exportStrokes();
                // Strokes are saved only when the export is non-null and not empty. The bitmap
                // below is saved in every case.
                if (snapshot != null && !snapshot.isEmpty2()) {
                    new TraceSnapshotStore(activity).saveSnapshot(cached.config, DrawStudyLanguage.ENGLISH, snapshot);
                }
                HandwrittenLetterImages.saveLetterBitmap(activity, letter, uppercase, brushView);
                brushView.playCompletedBounce();
                if (audio != null) audio.playSfx("magic");
                // onDone comes 580 ms later. notifyDone rechecks closed, so a panel removed in the
                // meantime reports nothing.
                postDelayed(() -> notifyDone(), 580L);
            }

            @Override
            public void onUndo() {
                if (audio != null) audio.playSfx("tap");
            }

            private void notifyDone() {
                if (closed || listener == null) return;
                listener.onDone();
            }
        });
        // If setWord throws for any reason, the panel shows the retry message; the placeholder is
        // removed only on success.
        try {
            brushView.setWord(cached.paths, DrawStudyLanguage.ENGLISH);
            if (hintView != null) {
                wordLayout.removeView(hintView);
                hintView = null;
            }
        } catch (Throwable error) {
            showRetryMessage();
            return;
        }
        // The letter is spoken 210 ms after the word is set, unless the panel finishes or closes
        // first.
        postDelayed(() -> speakWord(cached), 210L);
    }

    private void speakWord(StageMemory.CachedLetter cached) {
        if (closed || finished || !isAttachedToWindow()) return;
        try {
            // The player is kept in a field so onDetachedFromWindow can stop and release it. Any
            // error in creating it or playing is swallowed, and the letter simply goes unspoken.
            voicePlayer = new VoicePlayer(activity);
            voicePlayer.playEnglishText(cached.config, letterText, null);
        } catch (Throwable error) {
        }
    }

    /**
     * Changes the brush for both current and future tracing, and saves it to preferences. Taps
     * after the trace is finished are ignored.
     */
    private void selectBrush(int[] colors, int index, Activity activity, BrushButton[] buttons, View view) {
        if (finished) return;
        brushColor = colors[index];
        if (brushView != null) brushView.setBrushColor(brushColor);
        // apply() writes the preference asynchronously, so the click handler does not wait for
        // disk.
        activity.getSharedPreferences(PREFS_NAME, 0).edit().putInt(KEY_LAST_BRUSH_COLOR, brushColor).apply();
        // Every button is updated with animation, but only those whose state actually changes
        // animate; the rest return early.
        for (int buttonIndex = 0; buttonIndex < buttons.length; buttonIndex++) buttons[buttonIndex].updateSelection(buttonIndex == index, true);
        if (audio != null) audio.playSfx("tap");
    }

    /**
     * A static entry point used by the swatch click lambdas. It just forwards to the panel's
     * private selectBrush.
     */
    public static void handleBrushClick(StoryLetterTracePanel panel, int[] colors, int index, Activity activity, BrushButton[] buttons, View view) {
        panel.selectBrush(colors, index, activity, buttons, view);
    }

    /**
     * Sets failed, which keeps attachTraceView from adding a trace view later. It then clears the
     * word area and drops references to the removed views.
     */
    private void showRetryMessage() {
        if (closed || wordLayout == null) return;
        failed = true;
        wordLayout.removeAllViews();
        brushView = null;
        hintView = null;
        TextView retry = LetterViewUtils.createLabel(activity, "字母还没准备好，再试一次吧", 17, -5343631, true);
        wordLayout.addView(retry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        // closed is set before anything else, so pending posted tasks and the async callback see
        // it and do nothing.
        closed = true;
        // The field is cleared before release, so the player is stopped and released only once.
        VoicePlayer player = voicePlayer;
        voicePlayer = null;
        if (player != null) {
            player.stopAndReset();
            player.release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A round colour swatch drawn entirely on the canvas. Selection enlarges it slightly, adds a
     * halo and a check badge, and updates the accessibility description.
     */
    static final class BrushButton extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int brushColor;
        private final String label;
        /**
         * Density is cached once, so dpToPx is a single multiply during drawing.
         */
        private final float density;
        private boolean selected;

        BrushButton(Activity activity, int brushColor, String label) {
            super(activity);
            this.brushColor = brushColor;
            this.label = label;
            density = activity.getResources().getDisplayMetrics().density;
            setClickable(true);
            setFocusable(true);
            setContentDescription(label + "画笔");
        }

        private float dpToPx(float dp) {
            return dp * density;
        }

        /**
         * Non-animated calls always apply the state and set the scale directly. Animated calls
         * return early when the state does not change, so unchanged buttons don't replay the
         * effect.
         */
        void updateSelection(boolean selected, boolean animate) {
            if (this.selected == selected && animate) return;
            this.selected = selected;
            setSelected(selected);
            setContentDescription(label + "画笔" + (selected ? "，已选中" : ""));
            invalidate();
            if (animate) {
                // Cancelling first stops a half-finished scale animation from fighting the new
                // one.
                animate().cancel();
                if (selected) {
                    // A newly selected swatch starts at 91% scale and grows to 106%, giving a
                    // small pop; a deselected one just eases back to 100%.
                    setScaleX(0.91F);
                    setScaleY(0.91F);
                }
                animate().scaleX(selected ? 1.06F : 1F).scaleY(selected ? 1.06F : 1F).setDuration(190L).setInterpolator(new DecelerateInterpolator()).start();
            } else {
                setScaleX(selected ? 1.06F : 1F);
                setScaleY(selected ? 1.06F : 1F);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float centerX = getWidth() * 0.5F;
            float centerY = getHeight() * 0.5F;
            // The radius is half the smaller side minus 6dp, but at least 10dp. E.g. a 54dp-tall,
            // 60dp-wide button gives 27 − 6 = 21dp.
            float radius = Math.max(dpToPx(10F), Math.min(getWidth(), getHeight()) * 0.5F - dpToPx(6F));
            // The halo is drawn as two rings just outside the radius, and only when the swatch is
            // selected.
            if (selected) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(905954151);
                canvas.drawCircle(centerX, centerY, radius + dpToPx(3F), paint);
                paint.setColor(-18851);
                canvas.drawCircle(centerX, centerY, radius + dpToPx(1F), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            canvas.drawCircle(centerX, centerY, radius - dpToPx(2F), paint);
            paint.setColor(brushColor);
            // The colour disc sits inside a white ring. That ring is wider when the swatch is
            // selected (6dp inset instead of 4dp).
            canvas.drawCircle(centerX, centerY, radius - (selected ? dpToPx(6F) : dpToPx(4F)), paint);
            paint.setColor(1660944383);
            // A small highlight dot toward the upper left, never smaller than 3dp.
            canvas.drawCircle(centerX - radius * 0.29F, centerY - radius * 0.3F, Math.max(dpToPx(3F), radius * 0.17F), paint);
            if (selected) {
                // The badge sits toward the lower right of the swatch, at 0.61 and 0.62 of the
                // radius from the centre.
                float badgeX = centerX + radius * 0.61F;
                float badgeY = centerY + radius * 0.62F;
                float badgeRadius = dpToPx(9F);
                paint.setColor(-1);
                canvas.drawCircle(badgeX, badgeY, badgeRadius + dpToPx(1F), paint);
                paint.setColor(-21673);
                canvas.drawCircle(badgeX, badgeY, badgeRadius - dpToPx(1F), paint);
                paint.setColor(-1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dpToPx(2.5F));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                // The check mark is drawn as two round-capped strokes meeting at a point just
                // below the badge centre.
                canvas.drawLine(badgeX - dpToPx(4F), badgeY, badgeX - dpToPx(1F), badgeY + dpToPx(3F), paint);
                canvas.drawLine(badgeX - dpToPx(1F), badgeY + dpToPx(3F), badgeX + dpToPx(4.5F), badgeY - dpToPx(3F), paint);
            }
        }
    }
}
