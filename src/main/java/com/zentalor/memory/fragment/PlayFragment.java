/*
 * Runs one round of a timed memory card game. onCreate reads score, level, grid size and card
 * theme from the activity intent, picks image pairs and shuffles them into cardGrid; onCreateView
 * and onActivityCreated then set up the views and wait for the first layout with a real size
 * before computing square card sizes and building the table. Taps go through CellClickListener,
 * which turns up two cards and, 1400 ms later from a Timer thread, hands checkMatch to
 * runWhenResumed to hide a matched pair or flip a mismatched pair back. timerHandler counts the
 * time down once per second and ends the round as lost at zero. Matching every pair ends it as
 * won, after which countHandler turns the remaining seconds into points before a PlayDialog is
 * shown.
 */
package com.zentalor.memory.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import app.deferred.DeferredFragment;
import game.CardTheme;
import game.SoundPlayer;

import com.zentalor.memory.activity.PlayActivity;
import com.zentalor.memory.dialog.PlayDialog;
import com.zentalor.memory.utility.Utility;
import com.zentalor.memory.view.FlipAnimation;

import model.CardData;
import model.LayoutSpan;

import ui.dialog.ExitDialogHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import fennelor.kidspaint.R;

/**
 * All round state lives in instance fields shared by the handlers, the click listener and
 * checkMatch; UI work from the handlers and the timer thread is routed through the inherited
 * runWhenResumed.
 */
public class PlayFragment extends DeferredFragment {

    /**
     * Message codes for timerHandler: start the one-second countdown, stop it, and one countdown
     * step.
     */
    private static final int MSG_START = 0;
    private static final int MSG_STOP = 1;
    private static final int MSG_TICK = 2;
    /**
     * Message codes for countHandler; they reuse the values 0 to 2 because each handler reads only
     * its own queue. MSG_RESET_COUNT runs one count-up step and MSG_COUNT_TICK cancels the pending
     * steps.
     */
    private static final int MSG_BEGIN_COUNT = 0;
    private static final int MSG_RESET_COUNT = 1;
    private static final int MSG_COUNT_TICK = 2;

    /**
     * Delay before the first countdown tick after MSG_START; later ticks are posted with a literal
     * one-second delay.
     */
    private static final int TICK_MS = 1000;
    /**
     * Points added to score for each matched pair.
     */
    private static final int SCORE_STEP = 10;
    /**
     * Compared with level after finishRound has incremented it, so winning while level is 9 leads
     * to the final win dialog instead of the level-won dialog.
     */
    private static final int LAST_LEVEL = 10;
    /**
     * Time a second turned card stays face up before checkMatch is handed on, longer than the 500
     * ms flip.
     */
    private static final int FLIP_DELAY_MS = 1400;

    private Context context;
    private View rootView;
    private TableLayout gameTable;
    private RelativeLayout timerRoot;
    private RelativeLayout memoryRoot;
    private TextView levelLeftView;
    private TextView levelRightView;
    private TextView scoreLeftView;
    private TextView scoreRightView;
    private TextView timerText;
    private ProgressBar progressBar;
    private CellClickListener clickListener;
    private SoundPlayer soundPlayer;

    // Per cell: [0] index into cards, [1] pair id, [2] 1 once the pair is removed
    private int[][][] cardGrid;
    /**
     * secondCell holds the first card turned in a turn and firstCell the second one;
     * LayoutSpan.start carries the column and length the row, as revealCard builds them. Both null
     * means no card is up.
     */
    private LayoutSpan firstCell;
    private LayoutSpan secondCell;
    /**
     * Grid size; onCreate replaces these defaults for difficulty 3, 4 and 5, and any other
     * difficulty keeps 4 by 5.
     */
    private int columns = 4;
    private int rows = 5;
    /**
     * 3, 4 or 5 from the intent extra INTENT_ACTUAL_SIZE, default 3; it picks grid size, time
     * budget and card margin.
     */
    private int difficulty;
    /**
     * Zero-based; the level label shows level + 1.
     */
    private int level;
    private int score;
    /**
     * Seconds left in the round and the progress bar maximum; onCreate derives both from
     * difficulty and level.
     */
    private int timeLeft = 100;
    private int timeMax = 100;
    /**
     * The round is won when this reaches half the cell count.
     */
    private int matchedPairs;
    private int cardWidth = 0;
    private int cardHeight = 0;
    /**
     * Set once the first layout with a nonzero table size has built the board, so later layout
     * passes do nothing.
     */
    private boolean layoutMeasured;
    /**
     * True while a countdown tick chain is pending; MSG_START checks it so a second start cannot
     * run two chains.
     */
    private boolean timerRunning;
    /**
     * Set in onCreate; when false the timer row is hidden, no countdown runs and a won round shows
     * its dialog without the count-up.
     */
    private boolean gameActive;
    /**
     * roundOver blocks startTimer after the round ends; roundWon stops a late tick from also
     * declaring the round lost.
     */
    private boolean roundOver;
    private boolean roundWon;
    /**
     * Card back drawable chosen by the current colour in onCreateView; createCell, revealCard and
     * checkMatch all reuse it.
     */
    private Drawable cardBack;
    /**
     * Two entries per picked image, with index equal to list position, so cardGrid[col][row][0]
     * can index straight into this list.
     */
    private ArrayList<CardData> cards;

    /**
     * Both views must already be children of cell: the first is the one visible now and the second
     * the one set GONE, which is why revealCard passes the back first and checkMatch the face
     * first. The flip runs 500 ms on the whole cell.
     */
    private void flipCard(boolean showFront, ImageView frontView, ImageView backView, LinearLayout cell) {
        FlipAnimation anim = new FlipAnimation(frontView, backView, showFront, 500L);
        anim.initialize(frontView.getWidth(), frontView.getHeight(), cell.getWidth(), cell.getHeight());
        cell.startAnimation(anim);
    }

    /**
     * Sets cardWidth and cardHeight to one square size that lets columns by rows cards, with their
     * margins, fit inside root. The gap must match the margin applyMargins later gives each inner
     * edge; any difficulty other than 3 to 5 uses 10 px.
     */
    private void computeCardSize(View root) {
        int gap;
        switch (difficulty) {
            case 3:
                gap = (int) getResources().getDimension(R.dimen.mem_play_memory_card_margin_easy);
                break;
            case 4:
                gap = (int) getResources().getDimension(R.dimen.mem_play_memory_card_margin_medium);
                break;
            case 5:
                gap = (int) getResources().getDimension(R.dimen.mem_play_memory_card_margin_hard);
                break;
            default:
                gap = 10;
                break;
        }

        // Each inner border holds a margin from both neighbouring cards, hence gap * 2 per border.
        // Example: width 1000, 4 columns and gap 10 give (1000 - 60) / 4 = 235.
        int widthBudget = root.getWidth() - (columns - 1) * gap * 2;
        int cardW = widthBudget / columns;
        int heightBudget = root.getHeight() - (rows - 1) * gap * 2;
        int cardH = heightBudget / rows;

        // The smaller side wins so the square cards fit both ways; with height 1200 and 5 rows the
        // height is (1200 - 80) / 5 = 224, so cards are 224 by 224.
        if (cardW < cardH) {
            cardWidth = cardW;
            cardHeight = cardW;
        } else {
            cardWidth = cardH;
            cardHeight = cardH;
        }
    }

    /**
     * Builds one face-down cell for the table and registers it with the shared clickListener, so
     * clickListener and cardBack must already be set.
     */
    private View createCell(int col, int row) {
        LinearLayout cell = new LinearLayout(context);
        // Cell ids encode col * 100 + row; the card image uses the same id plus 10000
        int id = col * 100 + row;
        // onClick decodes this id with / 100 and % 100, so the scheme holds only while rows stay
        // under 100; applyMargins finds cells by the same id.
        cell.setId(id);
        cell.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
        cell.setOnClickListener(clickListener);
        cell.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));

        ImageView cardFace = new ImageView(getActivity());
        cardFace.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        cardFace.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
        cardFace.setImageDrawable(cardBack);
        cardFace.setId(id + 10000);
        cardFace.setPadding(0, 0, 0, 0);
        cell.addView(cardFace);

        // Cells of removed pairs stay in the table as INVISIBLE, which keeps their space so the
        // grid does not shift.
        if (cardGrid[col][row][2] == 1) {
            cell.setVisibility(View.INVISIBLE);
        }
        return cell;
    }

    /**
     * One centred row holding a cell for each column.
     */
    private TableRow createRow(int row) {
        TableRow gridRow = new TableRow(context);
        gridRow.setHorizontalGravity(Gravity.CENTER);
        gridRow.setPadding(0, 0, 0, 0);
        for (int col = 0; col < columns; col++) {
            gridRow.addView(createCell(col, row));
        }
        return gridRow;
    }

    /**
     * Left-pads the number with spaces to three characters so the timer text keeps its width: 7
     * gives "  7", 42 gives " 42" and 120 stays "120".
     */
    private String formatTime(int value) {
        String text = String.valueOf(value);
        if (text == null) {
            return text;
        }
        return text.length() == 1 ? "  " + text : text.length() == 2 ? " " + text : text;
    }

    /**
     * Sizes every cell to the square card size and sets its margins; it must run after buildBoard
     * has added the cells, since it looks each one up by id.
     */
    private void applyMargins() {
        for (int col = 0; col < columns; col++) {
            for (int row = 0; row < rows; row++) {
                int margin;
                switch (difficulty) {
                    case 3:
                        margin = (int) getResources().getDimension(R.dimen.mem_play_memory_card_margin_easy);
                        break;
                    case 4:
                        margin = (int) getResources().getDimension(R.dimen.mem_play_memory_card_margin_medium);
                        break;
                    case 5:
                        margin = (int) getResources().getDimension(R.dimen.mem_play_memory_card_margin_hard);
                        break;
                    default:
                        margin = 10;
                        break;
                }

                // Outer edges get no margin, so the grid's outside sits flush and only the inner
                // gaps count, matching the doubled gap in computeCardSize.
                int topMargin = row == 0 ? 0 : margin;
                int bottomMargin = row == rows - 1 ? 0 : margin;
                int leftMargin = col == 0 ? 0 : margin;
                int rightMargin = col == columns - 1 ? 0 : margin;

                LinearLayout cell = rootView.findViewById(col * 100 + row);
                // Cells sit in a TableRow, whose layout params extend LinearLayout.LayoutParams,
                // so this cast holds; params is the same object written in the next lines.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cell.getLayoutParams();
                cell.getLayoutParams().height = cardHeight;
                cell.getLayoutParams().width = cardWidth;
                cell.setLayoutParams(params);
                cell.setPadding(0, 0, 0, 0);
                cell.setGravity(Gravity.CENTER);
                params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            }
        }
    }

    private void closeActivity() {
        getActivity().finish();
    }

    /**
     * Asks for confirmation through ExitDialogHelper and finishes the activity only from its
     * callback.
     */
    private void onExitClicked(View source) {
        ExitDialogHelper.showExitDialog(() -> closeActivity(), getActivity(), "");
    }

    /**
     * Shuffles the cards into cardGrid by drawing random list positions and skipping ones already
     * taken, filling cells in row order. It needs cards to hold exactly rows * columns entries, so
     * loadCardImages must run first.
     */
    private void fillGrid() {
        try {
            cardGrid = new int[columns][rows][3];
            int total = rows * columns;
            boolean[] taken = new boolean[total];
            int filled = 0;
            while (filled < total) {
                int cardIndex = Utility.randomInRange(0, total - 1);
                if (!taken[cardIndex]) {
                    taken[cardIndex] = true;
                    CardData card = cards.get(cardIndex);
                    // Position filled maps to column filled % columns and row filled / columns;
                    // with 2 columns, filled 3 lands at column 1, row 1.
                    cardGrid[filled % columns][filled / columns][0] = card.getIndex();
                    cardGrid[filled % columns][filled / columns][1] = card.getPairId();
                    // 0 marks the card as still on the table; checkMatch sets 1 when its pair is
                    // found.
                    cardGrid[filled % columns][filled / columns][2] = 0;
                    filled++;
                }
            }
        } catch (Exception e) {
            // An exception is only logged, leaving the grid as far as it got.
            Log.e("loadCards()", "" + e);
        }
    }

    /**
     * Picks distinct image numbers below CardTheme.size and adds two CardData entries per image
     * with consecutive indexes, until there is one entry per cell. Each image is picked once, so
     * the loop only ends when CardTheme.size is at least half the cell count; difficulty 4 needs 6
     * images for its 12 cells.
     */
    private void loadCardImages() {
        String prefix = CardTheme.prefix;
        int size = CardTheme.size;
        cards = new ArrayList<>();
        boolean[] selected = new boolean[size];
        int index = 0;
        int target = rows * columns;
        // The cell count is even for every grid onCreate sets (6, 12 or 20), so stepping by two
        // stops exactly at it.
        while (index < target) {
            int random = Utility.randomInRange(0, size - 1);
            if (!selected[random]) {
                // The drawable is found by name, prefix followed by the image number, in this
                // app's package.
                int layerId = getResources().getIdentifier(prefix + random, "drawable", getActivity().getPackageName());
                cards.add(new CardData(index, layerId, random));
                cards.add(new CardData(index + 1, layerId, random));
                index += 2;
                selected[random] = true;
            }
        }
    }

    /**
     * Rebuilds the table from cardGrid inside the R.id.table container, replacing any earlier
     * table. cardWidth and cardHeight must already be computed, because applyMargins sizes the
     * cells from them.
     */
    private void buildBoard() {
        LinearLayout container = rootView.findViewById(R.id.table);
        container.removeAllViews();
        gameTable = new TableLayout(context);
        container.addView(gameTable);
        for (int row = 0; row < rows; row++) {
            gameTable.addView(createRow(row));
        }
        // Clears the pending first pick so the first tap on the new board starts a fresh turn.
        secondCell = null;
        applyMargins();
        // Shows the starting time and starts the countdown once the board exists.
        if (gameActive) {
            timerText.setText(formatTime(timeLeft));
            timerHandler.sendEmptyMessage(MSG_START);
        }
    }

    /**
     * Ends a turn of two turned cards, normally handed on by revealCard's timer after
     * FLIP_DELAY_MS. Both selection fields are cleared on every path, which is what lets onClick
     * accept taps again.
     */
    public void checkMatch() {
        // Without both picks there is nothing to compare.
        if (cardGrid == null || firstCell == null || secondCell == null) {
            secondCell = null;
            firstCell = null;
            return;
        }
        // Compares the pair ids stored in cardGrid for the two picked cells.
        if (cardGrid[firstCell.start][firstCell.length][1] ==
                cardGrid[secondCell.start][secondCell.length][1]) {
            soundPlayer.playMatch();
            // Marks both as removed, so a later rebuild keeps them invisible, and drops their
            // listeners so they can't be tapped again.
            cardGrid[firstCell.start][firstCell.length][2] = 1;
            cardGrid[secondCell.start][secondCell.length][2] = 1;
            secondCell.layout.setOnClickListener(null);
            firstCell.layout.setOnClickListener(null);
            secondCell.layout.setVisibility(View.INVISIBLE);
            firstCell.layout.setVisibility(View.INVISIBLE);
            matchedPairs++;
            score += SCORE_STEP;
            scoreRightView.setText(" " + String.valueOf(score));
            // The round is won on the last pair, e.g. the sixth match on a 3 by 4 grid.
            if (matchedPairs == (rows * columns) / 2) {
                finishRound(true);
            }
        } else {
            soundPlayer.playMismatch();

            // Each mismatched cell is rebuilt with the face visible and the back GONE, the reverse
            // of what revealCard set up, so flipCard can turn it back to face down. The cells keep
            // their click listener and can be picked again.
            firstCell.layout.clearAnimation();
            firstCell.layout.removeAllViews();
            secondCell.layout.clearAnimation();
            secondCell.layout.removeAllViews();

            Drawable frontSecond = ResourcesCompat.getDrawable(getResources(), cards.get(cardGrid[secondCell.start][secondCell.length][0]).getImageResId(), null);
            ImageView secondFront = new ImageView(getActivity());
            secondFront.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            secondFront.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
            secondFront.setImageDrawable(frontSecond);
            secondFront.setPadding(0, 0, 0, 0);
            secondCell.layout.addView(secondFront);

            ImageView secondBack = new ImageView(getActivity());
            secondBack.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            secondBack.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
            secondBack.setImageDrawable(cardBack);
            secondBack.setPadding(0, 0, 0, 0);
            secondCell.layout.addView(secondBack);
            secondBack.setVisibility(View.GONE);

            flipCard(false, secondFront, secondBack, secondCell.layout);

            Drawable frontFirst = ResourcesCompat.getDrawable(getResources(), cards.get(cardGrid[firstCell.start][firstCell.length][0]).getImageResId(), null);

            ImageView firstFront = new ImageView(getActivity());
            firstFront.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            firstFront.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
            firstFront.setImageDrawable(frontFirst);
            firstFront.setPadding(0, 0, 0, 0);
            firstCell.layout.addView(firstFront);

            ImageView firstBackView = new ImageView(getActivity());
            firstBackView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            firstBackView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
            firstBackView.setImageDrawable(cardBack);
            firstBackView.setPadding(0, 0, 0, 0);
            firstCell.layout.addView(firstBackView);
            firstBackView.setVisibility(View.GONE);

            flipCard(false, firstFront, firstBackView, firstCell.layout);
        }
        secondCell = null;
        firstCell = null;
    }

    /**
     * Fades the game area out over 2 s and keeps it transparent through fillAfter, then adds a
     * GAME_LOOSE PlayDialog with 0 stars through a fragment transaction without a container.
     */
    void showLoseDialog() {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(2000L);
        anim.setFillAfter(true);
        memoryRoot.startAnimation(anim);
        PlayDialog dialog = PlayDialog.newInstance(level, 0, difficulty, PlayDialog.DialogType.GAME_LOOSE);
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.add(dialog, null);
        tx.commit();
    }

    /**
     * Like showLoseDialog, but first plays the star animation when hosted by PlayActivity and
     * awards score / 4 stars, e.g. 60 points give 15. Score is reset only after the dialog is
     * created, so the stars use the finished total.
     */
    void showWinDialog() {
        if (getActivity() instanceof PlayActivity) {
            ((PlayActivity) getActivity()).showStarAnim();
        }
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(2000L);
        anim.setFillAfter(true);
        memoryRoot.startAnimation(anim);
        int stars = score / 4;
        PlayDialog dialog = PlayDialog.newInstance(level, stars, difficulty, PlayDialog.DialogType.GAME_WON);
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.add(dialog, null);
        tx.commit();
        score = 0;
    }

    /**
     * Same as showWinDialog but with the LEVEL_WON type; the level passed is the one finishRound
     * advanced.
     */
    void showLevelWonDialog() {
        if (getActivity() instanceof PlayActivity) {
            ((PlayActivity) getActivity()).showStarAnim();
        }
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(2000L);
        anim.setFillAfter(true);
        memoryRoot.startAnimation(anim);
        int stars = score / 4;
        PlayDialog dialog = PlayDialog.newInstance(level, stars, difficulty, PlayDialog.DialogType.LEVEL_WON);
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.add(dialog, null);
        tx.commit();
        score = 0;
    }

    /**
     * Drives the one-second countdown. Built without a Looper argument, it handles messages on the
     * looper of the thread that creates the fragment, which is where the view updates below run.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_START:
                    // A start while a chain is already pending is ignored, so repeated starts
                    // never speed up the countdown.
                    if (!timerRunning) {
                        timerRunning = true;
                        timerHandler.sendEmptyMessageDelayed(MSG_TICK, TICK_MS);
                    }
                    break;
                case MSG_STOP:
                    // Clearing the flag and removing the queued tick end the chain; MSG_TICK also
                    // checks the flag before doing anything.
                    timerRunning = false;
                    timerHandler.removeMessages(MSG_TICK);
                    runWhenResumed(new Runnable() {
                        @Override
                        public void run() {
                            timerText.setText(formatTime(timeLeft));
                        }
                    });
                    break;
                case MSG_TICK:
                    if (timerRunning) {
                        // Time never goes below zero here; e.g. from 30 the round is lost on the
                        // thirtieth tick.
                        if (timeLeft > 0) {
                            timeLeft--;
                        }
                        runWhenResumed(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(timeLeft);
                                timerText.setText(formatTime(timeLeft));
                            }
                        });
                        // roundWon keeps a tick that arrives after the last match from also ending
                        // the round as lost.
                        if (timeLeft <= 0 && !roundWon) {
                            finishRound(false);
                            return;
                        }
                        timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000L);
                    } else {
                        return;
                    }
                    break;
            }
        }
    };

    /**
     * Restarts the countdown only while the round is still open, no chain is running and the game
     * is active, e.g. after onPause stopped it.
     */
    public void startTimer() {
        if (!roundOver && !timerRunning && gameActive) {
            runWhenResumed(new Runnable() {
                @Override
                public void run() {
                    timerHandler.sendEmptyMessage(MSG_START);
                }
            });
        }
    }

    /**
     * Ends the round as won or lost: roundOver and roundWon are set first so startTimer and
     * pending ticks see the outcome, then the countdown is stopped.
     */
    private void finishRound(boolean won) {
        roundOver = true;
        roundWon = won;
        if (gameActive) {
            timerHandler.sendEmptyMessage(MSG_STOP);
        }
        if (won) {
            runWhenResumed(new Runnable() {
                @Override
                public void run() {
                    soundPlayer.playWin();
                    // Level advances before any dialog, so both the count-up and the dialogs see
                    // the next level.
                    level++;
                    if (gameActive) {
                        // When the game is active, the count-up in countHandler picks the dialog
                        // after turning the remaining time into points.
                        countHandler.sendEmptyMessage(MSG_BEGIN_COUNT);
                    } else if (level == LAST_LEVEL) {
                        showWinDialog();
                    } else {
                        showLevelWonDialog();
                    }
                }
            });
        } else {
            runWhenResumed(new Runnable() {
                @Override
                public void run() {
                    soundPlayer.playLose();
                    if (gameActive) {
                        timerText.setText(formatTime(timeLeft));
                    }
                    showLoseDialog();
                }
            });
        }
    }

    /**
     * Guards the selection check in onClick against the timer thread in revealCard; that thread
     * holds it only while handing checkMatch to runWhenResumed.
     */
    private Object selectionLock = new Object();
    // Converts the remaining time into score points after a won round
    private Handler countHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Waits 10 ms before the first count-up step.
                case MSG_BEGIN_COUNT:
                    countHandler.sendEmptyMessageDelayed(MSG_RESET_COUNT, 10L);
                    break;
                case MSG_RESET_COUNT:
                    // Each step, 10 ms apart, moves two seconds into points, or one when only one
                    // is left, so every remaining second becomes one point. Example: 5 seconds go
                    // 5 to 3, 3 to 1 and 1 to 0, adding 5 points in three steps.
                    if (timeLeft > 0) {
                        if (timeLeft > 1) {
                            timeLeft--;
                            score++;
                        }
                        timeLeft--;
                        score++;
                        // The counting goes on while not resumed; only the label update is
                        // skipped.
                        if (isResumed()) {
                            runWhenResumed(new Runnable() {
                                @Override
                                public void run() {
                                    timerText.setText(formatTime(timeLeft));
                                    scoreRightView.setText(" " + String.valueOf(score));
                                }
                            });
                        }
                        countHandler.sendEmptyMessageDelayed(MSG_RESET_COUNT, 10L);
                        return;
                    }
                    // Once time is used up, the dialog depends on the already advanced level,
                    // reaching LAST_LEVEL meaning the final level was won.
                    if (level == LAST_LEVEL) {
                        runWhenResumed(new Runnable() {
                            @Override
                            public void run() {
                                timerText.setText(formatTime(timeLeft));
                                scoreRightView.setText(" " + String.valueOf(score));
                                showWinDialog();
                            }
                        });
                    } else {
                        runWhenResumed(new Runnable() {
                            @Override
                            public void run() {
                                timerText.setText(formatTime(timeLeft));
                                scoreRightView.setText(" " + String.valueOf(score));
                                showLevelWonDialog();
                            }
                        });
                    }
                    break;
                case MSG_COUNT_TICK:
                    // Removes queued count-up steps, halting the count-up before its dialog.
                    countHandler.removeMessages(MSG_RESET_COUNT);
                    break;
            }
        }
    };

    /**
     * Shows score, the one-based level and the progress bar, then waits for a layout pass in which
     * play_table_root has a real size, since card sizes depend on it.
     */
    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        scoreRightView.setText(" " + String.valueOf(score));
        levelRightView.setText(" " + String.valueOf(level + 1));
        progressBar.setMax(timeMax);
        progressBar.setProgress(timeLeft);
        layoutMeasured = false;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                runWhenResumed(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout table = rootView.findViewById(R.id.play_table_root);
                        // The listener is never removed; layoutMeasured makes only the first pass
                        // with a nonzero width and height build the board.
                        if (!layoutMeasured && table.getWidth() != 0 && table.getHeight() != 0) {
                            layoutMeasured = true;
                            computeCardSize(table);
                            buildBoard();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up the round from the activity intent before any view exists: grid size and time budget
     * depend on difficulty and level, and the card theme is stored in the static CardTheme fields
     * that loadCardImages reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soundPlayer = SoundPlayer.create(getActivity());
        roundOver = false;
        timerRunning = false;
        roundWon = false;

        Intent intent = getActivity().getIntent();
        score = intent.getIntExtra("INTENT_ACTUAL_SCORE", 0);
        level = intent.getIntExtra("INTENT_ACTUAL_LEVEL", 0);
        difficulty = intent.getIntExtra("INTENT_ACTUAL_SIZE", 3);
        CardTheme.prefix = intent.getStringExtra("PREFIX");
        CardTheme.size = intent.getIntExtra("SIZE", 0);
        CardTheme.type = intent.getIntExtra("TYPE", -1);
        gameActive = true;
        matchedPairs = 0;

        // Difficulty picks the grid: 3 gives 2 by 3, 4 gives 3 by 4 and 5 gives 4 by 5 cells.
        switch (difficulty) {
            case 3:
                columns = 2;
                rows = 3;
                break;
            case 4:
                columns = 3;
                rows = 4;
                break;
            case 5:
                columns = 4;
                rows = 5;
                break;
        }

        // Time shrinks with each level: difficulty 3 starts at 30 seconds less 10 per level, 4 at
        // 80 less 15 and 5 at 120 less 20, so difficulty 5 at level 2 gets 80 seconds. Any other
        // difficulty keeps 100.
        if (difficulty == 3) {
            timeLeft = 30 - level * 10;
            timeMax = timeLeft;
        } else if (difficulty == 4) {
            timeLeft = 80 - level * 15;
            timeMax = timeLeft;
        } else if (difficulty == 5) {
            timeLeft = 120 - level * 20;
            timeMax = timeLeft;
        }
        // Order matters: cards must exist before fillGrid shuffles them, and both need rows and
        // columns set above.
        loadCardImages();
        fillGrid();
    }

    /**
     * Inflates the play layout, applies the font and theme colour, and creates clickListener and
     * cardBack, both of which createCell needs later when the board is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mem_fragment_play, container, false);
        rootView.findViewById(R.id.mexit).setOnClickListener(view -> onExitClicked(view));
        context = rootView.getContext();
        clickListener = new CellClickListener();

        progressBar = rootView.findViewById(R.id.play_timer_progress);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comic-webfont.ttf");

        timerText = rootView.findViewById(R.id.play_timer_text);
        timerText.setTypeface(typeface);

        scoreRightView = rootView.findViewById(R.id.play_score_right);
        scoreRightView.setTypeface(typeface);

        scoreLeftView = rootView.findViewById(R.id.play_score_left);
        scoreLeftView.setTypeface(typeface);

        levelLeftView = rootView.findViewById(R.id.play_level_left);
        levelLeftView.setTypeface(typeface);

        levelRightView = rootView.findViewById(R.id.play_level_right);
        levelRightView.setTypeface(typeface);

        timerRoot = rootView.findViewById(R.id.play_timer_root);
        // gameActive is already set here, since onCreate runs before this.
        if (!gameActive) {
            timerRoot.setVisibility(View.GONE);
        }

        memoryRoot = rootView.findViewById(R.id.play_memory_root);

        // Blue, yellow and orange each pick their card back, timer colour and progress drawable;
        // any other colour falls back to green.
        if (Utility.currentColor() == Utility.Color.BLUE) {
            cardBack = ResourcesCompat.getDrawable(getResources(), CardTheme.blueBack(), null);
            timerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_blue));
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_progress_blue, null));
        } else if (Utility.currentColor() == Utility.Color.YELLOW) {
            cardBack = ResourcesCompat.getDrawable(getResources(), CardTheme.yellowBack(), null);
            timerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_yellow));
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_progress_yellow, null));
        } else if (Utility.currentColor() == Utility.Color.ORANGE) {
            cardBack = ResourcesCompat.getDrawable(getResources(), CardTheme.orangeBack(), null);
            timerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_orange));
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_progress_orange, null));
        } else {
            cardBack = ResourcesCompat.getDrawable(getResources(), CardTheme.greenBack(), null);
            timerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mem_play_color_green));
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.mem_progress_green, null));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the countdown while paused. MSG_STOP leaves timerRunning false, so it runs again only
     * after a later MSG_START, such as from startTimer or buildBoard.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (gameActive) {
            timerHandler.sendEmptyMessage(MSG_STOP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles taps on face-down cells; the first tap of a turn goes into secondCell and the second
     * into firstCell.
     */
    private class CellClickListener implements View.OnClickListener {

        /**
         * Replaces the cell's content with a hidden face and a visible back and flips to the face.
         * Tapping the already turned cell again matches neither branch and does nothing.
         */
        private void revealCard(LinearLayout cell, int col, int row) {
            if (secondCell == null) {
                secondCell = new LayoutSpan(cell, col, row);
                Drawable face = ResourcesCompat.getDrawable(getResources(), cards.get(cardGrid[col][row][0]).getImageResId(), null);
                cell.removeAllViews();

                ImageView cardFace = new ImageView(getActivity());
                cardFace.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                cardFace.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
                cardFace.setImageDrawable(face);
                cardFace.setPadding(0, 0, 0, 0);
                cell.addView(cardFace);
                cardFace.setVisibility(View.GONE);

                ImageView cardBackView = new ImageView(getActivity());
                cardBackView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                cardBackView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
                cardBackView.setImageDrawable(cardBack);
                cardBackView.setPadding(0, 0, 0, 0);
                cell.addView(cardBackView);

                flipCard(true, cardBackView, cardFace, cell);
            } else if (secondCell.start != col || secondCell.length != row) {
                firstCell = new LayoutSpan(cell, col, row);
                Drawable faceFirst = ResourcesCompat.getDrawable(getResources(), cards.get(cardGrid[col][row][0]).getImageResId(), null);
                cell.removeAllViews();

                ImageView cardFace = new ImageView(getActivity());
                cardFace.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                cardFace.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
                cardFace.setImageDrawable(faceFirst);
                cardFace.setPadding(0, 0, 0, 0);
                cell.addView(cardFace);
                cardFace.setVisibility(View.GONE);

                ImageView cardBackView = new ImageView(getActivity());
                cardBackView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                cardBackView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mem_transparent));
                cardBackView.setImageDrawable(cardBack);
                cardBackView.setPadding(0, 0, 0, 0);
                cell.addView(cardBackView);

                flipCard(true, cardBackView, cardFace, cell);
                new Timer(false).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            synchronized (selectionLock) {
                                runWhenResumed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkMatch();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e("E1", "chyba" + e.toString());
                        }
                    }
                }, FLIP_DELAY_MS);
            }
        }

        @Override
        public void onClick(View view) {
            synchronized (selectionLock) {
                // While two cards are selected and the delayed check is pending, further taps are
                // dropped. selectionLock keeps this check and the selection in revealCard together against
                // the timer thread.
                if (secondCell == null || firstCell == null) {
                    int id = view.getId();
                    revealCard((LinearLayout) view, id / 100, id % 100);
                }
            }
        }
    }
}
