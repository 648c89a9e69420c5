/*
 * Shows a modal card for one letter's animal: a title, an animated drawing of the animal and three
 * option rows (uppercase, lowercase, make the animal move) whose look reflects progress read from
 * letterSource. The constructor builds the whole view tree once and starts a pop-in animation. The
 * drawing area redraws itself on a timer while visible, and the renderer can also request redraws.
 * Taps on an option row go to the listener at most once per view, while the close button and the
 * dimmed backdrop ask the listener to close.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StoryLetterQuestView extends FrameLayout {
    /**
     * Receives the outcome of the card: one of the three pick callbacks fires at most once, while
     * close can fire any number of times, from either the close button or the backdrop.
     */
    public interface QuestListener {
        void onPickUppercase();
        void onPickLowercase();
        void onPickSymbol();
        void close();
    }

    private final StoryLetterStore letterSource;
    private final int letterIndex;
    /**
     * Captured when the view is built; the drawing code measures animation time in seconds from
     * this moment.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final LinearLayout optionsContainer;
    private final AnimalRenderer hintAnimator;
    private View drawView;
    private QuestListener listener;
    /**
     * Becomes true on the first option tap and is never reset, so later taps on any row are
     * ignored.
     */
    private boolean answered;

    public StoryLetterQuestView(Context context, StoryLetterStore letterSource, int letterIndex) {
        super(context);
        this.letterSource = letterSource;
        this.letterIndex = letterIndex;
        // Being clickable lets the full-screen backdrop take touches instead of passing them to
        // views underneath.
        setClickable(true);
        setBackgroundColor(-1456786615);

        // The drawing height is the screen height minus 405dp, clamped to 72–128dp; e.g. at
        // density 2 on a 1000px-tall screen, 1000 − 810 = 190px, which lies between 144 and 256,
        // so 190px is used.
        int drawHeight = Math.max(LetterViewUtils.dpToPx(context, 72F), Math.min(LetterViewUtils.dpToPx(context, 128F), context.getResources().getDisplayMetrics().heightPixels - LetterViewUtils.dpToPx(context, 405F)));
        int availableWidth = context.getResources().getDisplayMetrics().widthPixels - LetterViewUtils.dpToPx(context, 30F);
        int panelWidth = Math.min(availableWidth, LetterViewUtils.dpToPx(context, 396F));
        // The card is as wide as the screen minus 30dp, capped at 396dp, but never narrower than
        // 270dp; e.g. 1080px wide at density 3 gives min(990, 1188) = 990, and max(810, 990) =
        // 990.
        int quizWidth = Math.max(LetterViewUtils.dpToPx(context, 270F), panelWidth);

        FrameLayout panel = new FrameLayout(context);
        panel.setBackground(LetterViewUtils.createRoundedDrawable(-1559, LetterViewUtils.dpToPx(context, 30F), -665947));
        panel.setElevation(LetterViewUtils.dpToPx(context, 12F));
        addView(panel, new LayoutParams(quizWidth, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        optionsContainer = new LinearLayout(context);
        optionsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        optionsContainer.setOrientation(LinearLayout.VERTICAL);
        optionsContainer.setPadding(LetterViewUtils.dpToPx(context, 17F), LetterViewUtils.dpToPx(context, 16F), LetterViewUtils.dpToPx(context, 17F), LetterViewUtils.dpToPx(context, 21F));
        panel.addView(optionsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout closeRow = new FrameLayout(context);
        optionsContainer.addView(closeRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LetterViewUtils.dpToPx(context, 42F)));
        TextView closeButton = LetterViewUtils.createLabel(context, "×", 30, -7176840, true);
        closeButton.setBackground(LetterViewUtils.createRoundedDrawable(-780, LetterViewUtils.dpToPx(context, 22F), 0));
        closeButton.setOnClickListener(this::onCloseClicked);
        closeRow.addView(closeButton, new LayoutParams(LetterViewUtils.dpToPx(context, 40F), LetterViewUtils.dpToPx(context, 40F), Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        // Both the title and the option letters come from the animal entry chosen by letterIndex.
        AnimalConfig.AnimalInfo animal = AnimalConfig.getAnimal(letterIndex);
        TextView title = LetterViewUtils.createLabel(context, animal.englishName + "  ·  " + animal.chineseName, 26, -10203547, true);
        optionsContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LetterViewUtils.dpToPx(context, 42F)));

        // The renderer gets a callback that invalidates drawView, so it can ask for a redraw
        // between timer ticks.
        hintAnimator = new AnimalRenderer(context, letterIndex, this::invalidateDrawView);
        drawView = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                float width = getWidth();
                float height = getHeight();
                paint.setColor(1725948882);
                // A tinted disc sits behind the animal, sized by whichever of width or height is
                // tighter.
                canvas.drawCircle(width * 0.5F, height * 0.56F, Math.min(width * 0.28F, height * 0.42F), paint);
                // Elapsed seconds since construction; the renderer uses this as its animation
                // clock.
                float time = (float)(SystemClock.uptimeMillis() - startTime) / 1000F;
                // The animal is drawn a little below centre, sized by the tighter of width and
                // height, and letterSource decides whether it is shown revived.
                hintAnimator.draw(
                        canvas,
                        width * 0.5F,
                        height * 0.63F,
                        Math.min(width * 0.65F, height * 0.8F),
                        time,
                        letterSource.isRevived(letterIndex),
                        false,
                        true);
                // Scheduling another redraw about every 65 ms keeps the animation running; once
                // the view is no longer shown, no new redraw is posted and the loop stops.
                if (isShown()) postInvalidateDelayed(65);
            }
        };
        LinearLayout.LayoutParams drawParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, drawHeight);
        drawParams.bottomMargin = LetterViewUtils.dpToPx(context, 3F);
        optionsContainer.addView(drawView, drawParams);

        // The option rows are added after the drawing area, so in the vertical column they appear
        // below it.
        addOptions(context);

        // The card starts invisible at 84% scale and grows with a slight overshoot to full size
        // over 300 ms.
        panel.setAlpha(0F);
        panel.setScaleX(0.84F);
        panel.setScaleY(0.84F);
        panel.animate().alpha(1F).scaleX(1F).scaleY(1F).setDuration(300L).setInterpolator(new OvershootInterpolator(0.66F)).start();
        setOnClickListener(this::onBackdropClicked);
        // This listener does nothing, but it makes the card consume its own taps, so only taps
        // outside the card reach the backdrop's close listener.
        panel.setOnClickListener(StoryLetterQuestView::onPanelClicked);
    }

    /**
     * Builds the three rows, in the order uppercase, lowercase, then motion. Each row is marked
     * done from its own flag in letterSource and passes action 0, 1 or 2 to onOptionChosen.
     */
    private void addOptions(Context context) {
        AnimalConfig.AnimalInfo animal = AnimalConfig.getAnimal(letterIndex);
        char upper = animal.letter;
        char lower = Character.toLowerCase(upper);
        addOptionRow(context, "1", String.valueOf(upper), "画大写字母 " + upper, letterSource.isUpperVisited(letterIndex), 0, -9579);
        addOptionRow(context, "2", String.valueOf(lower), "画小写字母 " + lower, letterSource.isLowerVisited(letterIndex), 1, -3346724);
        addOptionRow(context, "3", "♫", "让动物动起来", letterSource.isStageDone(letterIndex), 2, -2954755);
    }

    /**
     * Adds one horizontal row to optionsContainer: a numbered key badge, the symbol, a label that
     * takes the remaining width and a status mark. When selected is true, a shared done colour
     * replaces rowColor and the status shows a check instead of an arrow.
     */
    private void addOptionRow(Context context, String key, String symbol, String label, boolean selected, int action, int rowColor) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(LetterViewUtils.dpToPx(context, 11F), 0, LetterViewUtils.dpToPx(context, 12F), 0);
        row.setBackground(LetterViewUtils.createRoundedDrawable(selected ? -1772067 : rowColor, LetterViewUtils.dpToPx(context, 21F), -922746881));
        row.setElevation(LetterViewUtils.dpToPx(context, 2F));
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LetterViewUtils.dpToPx(context, 69F));
        rowParams.topMargin = LetterViewUtils.dpToPx(context, 9F);
        optionsContainer.addView(row, rowParams);

        TextView keyView = LetterViewUtils.createLabel(context, key, 22, -1, true);
        keyView.setBackground(LetterViewUtils.createRoundedDrawable(selected ? -9189998 : -21658, LetterViewUtils.dpToPx(context, 19F), -1996488705));
        row.addView(keyView, new LinearLayout.LayoutParams(LetterViewUtils.dpToPx(context, 38F), LetterViewUtils.dpToPx(context, 38F)));

        TextView symbolView = LetterViewUtils.createLabel(context, symbol, 24, -8822671, true);
        LinearLayout.LayoutParams symbolParams = new LinearLayout.LayoutParams(LetterViewUtils.dpToPx(context, 37F), LetterViewUtils.dpToPx(context, 43F));
        symbolParams.leftMargin = LetterViewUtils.dpToPx(context, 8F);
        row.addView(symbolView, symbolParams);

        TextView labelView = LetterViewUtils.createLabel(context, label, 16, -10269349, true);
        labelView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1F);
        labelParams.leftMargin = LetterViewUtils.dpToPx(context, 4F);
        row.addView(labelView, labelParams);

        TextView statusView = LetterViewUtils.createLabel(context, selected ? "✓" : "›", 24, selected ? -11621261 : -5404268, true);
        statusView.setBackground(LetterViewUtils.createRoundedDrawable(selected ? -1771287 : 1694498815, LetterViewUtils.dpToPx(context, 18F), 0));
        row.addView(statusView, new LinearLayout.LayoutParams(LetterViewUtils.dpToPx(context, 34F), LetterViewUtils.dpToPx(context, 36F)));

        // Every row is wired to the same handler; only the action index tells them apart.
        row.setOnClickListener(view -> onOptionChosen(action, view));
    }

    public void setListener(QuestListener listener) {
        this.listener = listener;
    }

    private void onOptionChosen(int action, View view) {
        QuestListener current = listener;
        // Taps made before a listener is set are dropped without setting answered, so a later tap
        // still counts.
        if (current == null || answered) return;
        // The flag is set before the callback runs, so a callback that triggers another tap cannot
        // deliver a second pick.
        answered = true;
        // Action 0 picks uppercase and action 1 picks lowercase; any other value, here only 2,
        // picks the symbol option.
        if (action == 0) current.onPickUppercase();
        else if (action == 1) current.onPickLowercase();
        else current.onPickSymbol();
    }

    /**
     * Closing does not check answered, so the card can be closed after an option has already been
     * picked.
     */
    private void onCloseClicked(View view) {
        QuestListener current = listener;
        if (current != null) current.close();
    }

    private void onBackdropClicked(View view) {
        QuestListener current = listener;
        if (current != null) current.close();
    }

    private static void onPanelClicked(View view) {
    }

    /**
     * drawView is assigned only after hintAnimator is constructed, so a callback from the renderer
     * may arrive while drawView is still null.
     */
    private void invalidateDrawView() {
        if (drawView != null) drawView.invalidate();
    }
}
