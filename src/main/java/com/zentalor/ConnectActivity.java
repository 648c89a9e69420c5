/*
 * Runs a matching game in which the player drags a line from an arithmetic expression in the left
 * column to its result in the right column. onCreate sizes a grid of rowCount - 1 rows from the
 * screen, fills it with problems whose results all differ, shuffles the answers and sets up sound
 * and speech. Touches flow through selectItem on press, moveItem while dragging and touchUp on
 * release, with firstSelected, secondSelected and inputLocked as the shared state. check then
 * posts either a reset or a removal one second later. Once no left item is visible, the activity
 * prompts for the app market and finishes.
 */
package com.zentalor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zentalor.math.R;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class ConnectActivity extends AppCompatActivity {

    /**
     * The item pressed first, and the item the drag is currently over in the other column. Both
     * are null between attempts, and secondSelected is only ever set while firstSelected is set.
     */
    ConnectView firstSelected;
    ConnectView secondSelected;
    ConnectView[] leftViews;
    ConnectView[] rightViews;
    DrawingView drawingView;
    int cellWidth;
    int cellHeight;
    int gridMarginY;
    /**
     * Only rowCount - 1 rows are built and played, and every loop and bounds check in this class
     * uses that count.
     */
    int rowCount = 6;
    int gridWidth;
    boolean helpShown;
    SoundPlayer soundHelper;
    private TextToSpeech tts;
    private boolean ttsReady = false;
    /**
     * The runnables are kept in fields, so check posts the same objects on every attempt.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable resetRunnable = this::resetSelection;
    Runnable removeAndCheckRunnable = this::removeAndCheck;
    int score = 0;
    int targetNumber;
    int horizontalMargin;
    /**
     * Set by touchUp while a pair is being judged and cleared by whichever delayed runnable check
     * posted, so touches are ignored during the one-second feedback.
     */
    boolean inputLocked;

    /**
     * Both arrays are indexed in the order addition, subtraction, multiplication, division. levels
     * holds each operation's upper bound, and operationIndex gives an enabled operation's position
     * among the enabled ones, or -1 when it is disabled.
     */
    int[] levels = new int[4];
    int[] operationIndex = new int[4];
    int operationCount;

    @SuppressLint("SetTextI18n")
    private void generateProblems() {
        // operationCount ends as the number of enabled operations, and the picks below draw from 0
        // to operationCount - 1, so at least one operation must be enabled or nextInt throws. For
        // example, with only subtraction and division checked, operationIndex becomes {-1, 0, -1,
        // 1}.
        operationCount = 0;
        Intent intent = getIntent();
        for (int i = 0; i < operationIndex.length; ++i) {
            if (intent.getBooleanExtra("operationChecked" + i, true)) {
                operationIndex[i] = operationCount++;
            } else {
                operationIndex[i] = -1;
            }
            // Addition and subtraction share the addLevel extra (default 20), and multiplication
            // and division share mulLevel (default 9).
            if (i < 2) {
                levels[i] = intent.getIntExtra("addLevel", 20);
            } else {
                levels[i] = intent.getIntExtra("mulLevel", 9);
            }
        }

        // 结果不能重复
        Set<Integer> resultSet = new HashSet<>();
        // 上一道减法、乘法或除法题的数值
        int lastOp1 = 0, lastOp2 = 0, lastResult = 0;
        String lastOperator = null;

        // Each row retries until its result differs from every earlier row. The chosen operations
        // and levels must therefore allow at least rowCount - 1 distinct results, or this loop
        // keeps drawing.
        for (int i = 0; i < rowCount - 1; ++i) {
            while (true) {
                int index = random.nextInt(operationCount);
                String operator;
                int op1, op2, result;

                if (operationIndex[0] >= 0 && index == operationIndex[0]) {
                    // 加法
                    result = random.nextInt(levels[0] - 1) + 2;
                    // result lies in 2..levels[0] and op1 in 1..result - 1, so both operands are
                    // at least 1. With the default bound 20, nextInt(19) returning 7 gives result
                    // 9 and op1 between 1 and 8.
                    op1 = random.nextInt(result - 1) + 1;
                    op2 = result - op1;
                    operator = getString(R.string.math_plus);

                } else {
                    if (operationIndex[1] >= 0 && index == operationIndex[1]) {
                        // 减法
                        op1 = random.nextInt(levels[1] - 1) + 2;
                        // op1 lies in 2..levels[1] and op2 in 1..op1 - 1, so the difference is at
                        // least 1 and never negative.
                        op2 = random.nextInt(op1 - 1) + 1;
                        result = op1 - op2;
                        operator = getString(R.string.math_minus);

                    } else if (operationIndex[2] >= 0 && index == operationIndex[2]) {
                        // 乘法
                        op1 = random.nextInt(levels[2] - 1) + 2;
                        // Both factors lie in 2..levels[2], so with the default bound 9 a product
                        // can reach 81.
                        op2 = random.nextInt(levels[2] - 1) + 2;
                        result = op1 * op2;
                        operator = getString(R.string.math_multiply);

                    } else if (operationIndex[3] >= 0 && index == operationIndex[3]) {
                        // 除法 (确保结果为整数)
                        result = random.nextInt(levels[3] - 1) + 2;
                        // The quotient and divisor are drawn first and the dividend is built as
                        // their product, so the division is always exact: result 4 and op2 7 make
                        // op1 28.
                        op2 = random.nextInt(levels[3] - 1) + 2;
                        op1 = result * op2;
                        operator = getString(R.string.math_divide);
                    } else {
                        // 没有匹配的运算时沿用上一题的数值
                        op1 = lastOp1;
                        op2 = lastOp2;
                        result = lastResult;
                        operator = lastOperator;
                    }
                    lastOp1 = op1;
                    lastOp2 = op2;
                    lastResult = result;
                    lastOperator = operator;
                }

                if (!resultSet.contains(result)) {
                    resultSet.add(result);

                    // Row i of both columns gets the same problem here, and both carry the numeric
                    // result through setNumber for check and showHelp to compare;
                    // shuffleRightViews later separates the rows.
                    leftViews[i].setText(op1 + " " + operator + " " + op2);
                    leftViews[i].setNumber(result);
                    rightViews[i].setText(String.valueOf(result));
                    rightViews[i].setNumber(result);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inputLocked)
            return false;
        // Both axes are shifted by horizontalMargin into the grid coordinates that selectItem,
        // moveItem and the stroke use.
        float x = event.getX() - horizontalMargin;
        float y = event.getY() - horizontalMargin;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press that misses every live item leaves firstSelected null, so no stroke is
                // started.
                selectItem((int) x, (int) y);
                if (firstSelected == null)
                    return false;
                drawingView.touchStart(x, y);
                drawingView.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstSelected == null)
                    return false;
                drawingView.touchMove(x, y);
                drawingView.invalidate();
                // The stroke follows the finger even outside the item boxes; moveItem only decides
                // which item counts as the target.
                moveItem((int) x, (int) y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                touchUp();
                break;
        }
        return false;
    }

    private void touchUp() {
        // Releasing with no target clears the highlight and stroke at once. Releasing over a
        // target locks input and judges the pair. Releasing with nothing selected only clears any
        // stroke.
        if (firstSelected != null && secondSelected == null) {
            firstSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
            drawingView.endStroke();
            drawingView.clearDrawing();
            firstSelected = null;
        } else if (firstSelected != null) {
            inputLocked = true;
            check();
        } else {
            drawingView.endStroke();
            drawingView.clearDrawing();
        }
    }

    private void check() {
        // Matching compares the numbers set by generateProblems, not the displayed text, so it
        // still works after the right column is shuffled. A match adds a point and schedules
        // removeAndCheck. A mismatch takes a point back, never going below zero, and schedules
        // resetSelection. setResult reports the current score as the result code.
        if (secondSelected.getNumber() == firstSelected.getNumber()) {
            firstSelected.setBackgroundResource(R.drawable.math_rectangle_white_selected_green_small);
            firstSelected.setTextColor(greenColor);
            secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_selected_green_small);
            secondSelected.setTextColor(greenColor);
            drawingView.setColor(greenColor);
            drawingView.endStroke();
            drawingView.invalidate();

            // The pair stays green for one second before it is hidden, and inputLocked stays true
            // until then.
            handler.postDelayed(removeAndCheckRunnable, 1000);

            ++score;
            setResult(score);
            soundHelper.playSound(3);
        } else {
            firstSelected.setBackgroundResource(R.drawable.math_rectangle_white_selected_red_small);
            firstSelected.setTextColor(redColor);
            secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_selected_red_small);
            secondSelected.setTextColor(redColor);
            drawingView.setColor(redColor);
            drawingView.endStroke();
            drawingView.invalidate();

            handler.postDelayed(resetRunnable, 1000);
            soundHelper.playSound(4);
            if (score > 0) {
                score--;
                setResult(score);
            }
        }
    }

    /**
     * 连线错误后恢复选中的元素。
     */
    private void resetSelection() {
        // Runs from the handler one second after a mismatch, when both selections are still set,
        // and then unlocks input.
        firstSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
        firstSelected.setTextColor(defaultColor);
        secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
        secondSelected.setTextColor(defaultColor);
        drawingView.clearDrawing();
        firstSelected = null;
        secondSelected = null;
        inputLocked = false;
    }

    /**
     * 隐藏手形提示并重置 helpShown 状态。
     */
    public class HandHideRunnable implements Runnable {
        private final ConnectActivity activity;
        private final ViewGroup layout;
        private final ImageView hand;

        public HandHideRunnable(ConnectActivity activity, ViewGroup layout, ImageView hand) {
            this.activity = activity;
            this.layout = layout;
            this.hand = hand;
        }

        @Override
        public void run() {
            // showHelp posts this 2.5 seconds after starting the 2-second animation, so the hand
            // rests briefly before it is removed and help can be shown again.
            layout.removeView(hand);
            activity.helpShown = false;
        }
    }

    /**
     * Resolved in onCreate before layoutItems, which needs defaultColor for the initial text.
     */
    int defaultColor, greenColor, redColor;

    private void initSoundHelper() {
        soundHelper = new SoundPlayer(this, sounds);
    }

    Random random = new Random();
    /**
     * Order matters, because the activity refers to these sounds by position: 0 through playMusic
     * and pause, 1 on selecting, 2 on changing target, 3 and 4 for a right and a wrong pair, 5 on
     * finishing, 6 on help and 7 on hiding a pair.
     */
    Integer[] sounds = {
            R.raw.math_theme_1,
            R.raw.math_tap_route_1,
            R.raw.math_tap_route_2,
            R.raw.math_answer_true,
            R.raw.math_answer_false,
            R.raw.math_slide_back,
            R.raw.math_tap_hint,
            R.raw.math_blocks_merge
    };

    /**
     * Maps a point to a live item. x below 2 * cellWidth is the left column, the last cellWidth of
     * gridWidth is the right column, and a press in the gap between them is ignored. With
     * gridWidth 600 and cellWidth 100, x < 200 is left and x > 500 is right.
     */
    private void selectItem(int x, int y) {
        if (firstSelected != null)
            return;

        // 1: 左列算式, 2: 右列结果
        int type;
        if (x < cellWidth * 2) {
            type = 1;
        } else if (gridWidth - x >= cellWidth) {
            return;
        } else {
            type = 2;
        }
        // Rows are cellHeight tall, but only the box from top to top + cellWidth counts, with both
        // edges excluded. With cellHeight 160, cellWidth 100 and gridMarginY 30, y = 200 falls in
        // row 1, whose box spans 190 to 290.
        int index = y / cellHeight;
        if (index < 0 || index >= rowCount - 1)
            return;
        int top = index * cellHeight + gridMarginY;
        if (y <= top || y >= top + cellWidth)
            return;
        if (type == 1) {
            firstSelected = leftViews[index];
            if (ttsReady) {
                // Speaks the expression only after speech setup succeeded. The spaced minus sign
                // is replaced by a spoken word and an equals sign is appended, and QUEUE_FLUSH
                // cuts off any earlier utterance.
                tts.speak(firstSelected.getText().toString().replace(" − ", "减") + "=", TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } else {
            firstSelected = rightViews[index];
        }
        // Matched items stay in the layout as INVISIBLE and must not be picked.
        if (firstSelected.getVisibility() == View.INVISIBLE) {
            firstSelected = null;
            return;
        }
        firstSelected.setBackgroundResource(R.drawable.math_rectangle_white_selected_small);
        soundHelper.playSound(1);
    }

    /**
     * Tracks the item under the finger using the same column and box tests as selectItem. Leaving
     * every valid box drops the current target and its highlight. Hovering over the starting
     * column keeps the existing target unchanged.
     */
    private void moveItem(int x, int y) {
        if (firstSelected == null)
            return;

        int type;
        if (x < cellWidth * 2) {
            type = 1;
        } else if (gridWidth - x >= cellWidth) {
            if (secondSelected != null) {
                secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
                secondSelected = null;
            }
            return;
        } else {
            type = 2;
        }
        // 只能连到另一列
        if (firstSelected.getType() == type)
            return;
        int index = y / cellHeight;
        if (index < 0 || index > rowCount - 2) {
            if (secondSelected != null) {
                secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
                secondSelected = null;
            }
            return;
        }
        int top = index * cellHeight + gridMarginY;
        if (y <= top || y >= top + cellWidth) {
            if (secondSelected != null) {
                secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
                secondSelected = null;
            }
            return;
        }
        ConnectView view;
        if (type == 1) {
            view = leftViews[index];
        } else {
            view = rightViews[index];
        }
        if (view != secondSelected) {
            if (secondSelected != null)
                secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_small);
            secondSelected = view;
            // Over an already hidden item there is no target, and the previous target has already
            // lost its highlight above.
            if (view.getVisibility() == View.INVISIBLE) {
                secondSelected = null;
                return;
            }
            secondSelected.setBackgroundResource(R.drawable.math_rectangle_white_selected_small);
            // The sound plays only when the target changes to a new live item, not on every move
            // event.
            soundHelper.playSound(2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music pauses here and restarts in onResume. onResume also runs on first start, after
        // onCreate has built soundHelper.
        soundHelper.pause(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundHelper.playMusic(0);
    }

    private void shuffleRightViews() {
        // Text and number are swapped together, so each right item stays consistent with itself.
        // Two passes of random swaps touch only the right column, so the left item in row i is
        // usually no longer beside its answer.
        ConnectView[] views = rightViews;
        for (int k = 0; k < 2; ++k) {
            for (int i = 0; i < views.length; ++i) {
                CharSequence temp = views[i].getText();
                int number = views[i].getNumber();
                int randomIndex = random.nextInt(views.length);
                if (i == randomIndex)
                    continue;
                views[i].setText(views[randomIndex].getText());
                views[i].setNumber(views[randomIndex].getNumber());
                views[randomIndex].setText(temp);
                views[randomIndex].setNumber(number);
            }
        }
    }

    private void levelUp() {
        soundHelper.playSound(5);
        promptMarket();
        // The activity closes two seconds after the last pair is hidden.
        new Handler().postDelayed(this::finish, 2000);
    }

    public void help(View view) {
        // helpShown blocks repeated taps until HandHideRunnable clears it.
        if (!helpShown) {
            helpShown = true;
            soundHelper.playSound(6);
            showHelp();
        }
    }

    private void showHelp() {
        // The hint targets the first still-visible expression. i is its row and j is the row of
        // the right item with the same number, which is unique because generateProblems rejects
        // repeated results.
        int i = 0;
        int number = 0;
        for (ConnectView connectView : leftViews) {
            if (connectView.getVisibility() == View.VISIBLE) {
                number = connectView.getNumber();
                break;
            }
            ++i;
        }
        int j = 0;
        for (ConnectView connectView : rightViews) {
            if (connectView.getNumber() == number)
                break;
            ++j;
        }
        RelativeLayout layout = findViewById(R.id.activity_connect);

        ImageView hand = new ImageView(this);
        hand.setImageResource(R.drawable.math_ic_hand);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The hand starts a third of the way down row i, one cell from the left. It then moves
        // right by gridWidth - 2 * cellWidth and vertically by (j - i) rows: from row 1 to row 4
        // with cellHeight 160, that is 480 pixels down.
        param.topMargin = i * cellHeight + cellHeight / 3 + gridMarginY;
        param.leftMargin = cellWidth;
        layout.addView(hand, param);

        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(hand, "translationX", 0, gridWidth - cellWidth * 2);
        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(hand, "translationY", 0, (j - i) * cellHeight);
        transYAnimator.setDuration(2000);
        transXAnimator.setDuration(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        // Two separate play calls with no ordering between them make both animators start
        // together.
        animatorSet.play(transXAnimator);
        animatorSet.play(transYAnimator);
        animatorSet.start();

        handler.postDelayed(new HandHideRunnable(this, layout, hand), 2500);
    }

    private boolean hasRemaining() {
        // Checking only the left column is enough, because matched pairs are always hidden
        // together.
        for (int i = 0; i < rowCount - 1; ++i) {
            if (leftViews[i].getVisibility() == View.VISIBLE)
                return true;
        }
        return false;
    }

    private void removeAndCheck() {
        // Matched items are hidden rather than removed, so array indices and row positions stay
        // fixed for hit testing.
        firstSelected.setVisibility(View.INVISIBLE);
        secondSelected.setVisibility(View.INVISIBLE);
        drawingView.clearDrawing();
        firstSelected = null;
        secondSelected = null;
        inputLocked = false;
        soundHelper.playSound(7);
        if (!hasRemaining())
            levelUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUI(getWindow());
        setContentView(R.layout.math_activity_connect);
        greenColor = ContextCompat.getColor(this, R.color.math_green);
        redColor = ContextCompat.getColor(this, R.color.math_red);
        defaultColor = ContextCompat.getColor(this, R.color.math_blue);
        Intent intent = getIntent();
        int max = intent.getIntExtra("targetNumber", 0);
        targetNumber = max;

        // The arrays must exist before layoutItems fills them, layoutItems must run before
        // generateProblems writes into the views, and the shuffle must come after generation.
        ConnectView[] leftViews = new ConnectView[rowCount - 1];
        this.leftViews = leftViews;
        ConnectView[] rightViews = new ConnectView[rowCount - 1];
        this.rightViews = rightViews;
        layoutItems();
        generateProblems();
        shuffleRightViews();
        initSoundHelper();

        initTTS();

        findViewById(R.id.exitImg).setOnClickListener(this::onExitClicked);

        findViewById(R.id.secondLayout).setOnClickListener(this::onSecondLayoutClicked);
        findViewById(R.id.topLayout).setOnClickListener(this::onTopLayoutClicked);
    }

    void initTTS() {
        // ttsReady stays false until onTtsInit reports success, so selections made earlier are not
        // spoken.
        tts = new TextToSpeech(this, this::onTtsInit);
    }

    @Override
    protected void onDestroy() {
        // Sound resources are released before the activity is torn down.
        soundHelper.releaseAll();
        super.onDestroy();
    }

    private void onTopLayoutClicked(View view) {
        promptMarket();
    }

    private void onSecondLayoutClicked(View view) {
        promptMarket();
    }

    private void onExitClicked(View view) {
        finish();
    }

    private void layoutItems() {
        // The grid takes the screen width minus two margins and 60% of the height minus two
        // margins, six cells wide. Left items span two cells at the left edge and right items one
        // cell at the right edge, all cellWidth high. With a 1080×1920 screen and a 32 px margin:
        // gridWidth 1016, cellWidth 169, gridHeight 1088, cellHeight 217 and text size 75 px.
        ScreenHelper screenHelper = new ScreenHelper();
        DisplayMetrics dm = screenHelper.getDisplayMetrics(this);
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.math_activity_horizontal_margin);
        int gridHeight = (int) (0.6F * dm.heightPixels) - 2 * horizontalMargin;
        int gridWidth = dm.widthPixels - 2 * horizontalMargin;
        this.gridWidth = gridWidth;
        final int width = cellWidth = gridWidth / 6;
        cellHeight = gridHeight / (rowCount - 1);
        final int textSize = width * 4 / 9;
        RelativeLayout layout = findViewById(R.id.activity_connect);
        // The drawing view is added first, so the items added after it are drawn above the line.
        drawingView = new DrawingView(this);
        layout.addView(drawingView,
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Centres each cellWidth-high box in its row: with cellHeight 217 and cellWidth 169, that
        // is 108 - 84 = 24. The local copy below shadows the field with the same value.
        gridMarginY = cellHeight / 2 - cellWidth / 2;
        int gridMarginY = this.gridMarginY;
        for (int i = 0; i < rowCount - 1; ++i) {
            ConnectView view = leftViews[i] = new ConnectView(this, 1, width * 2);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setBackgroundResource(R.drawable.math_rectangle_white_small);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(defaultColor);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 2, width);
            params.topMargin = i * cellHeight + gridMarginY;
            layout.addView(view, params);

            view = rightViews[i] = new ConnectView(this, 2, width);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setBackgroundResource(R.drawable.math_rectangle_white_small);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(defaultColor);

            params = new RelativeLayout.LayoutParams(width, width);
            params.topMargin = i * cellHeight + gridMarginY;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(view, params);
        }
    }

    public final String studyMathPackage = "com.renriren.studymath";

    private void promptMarket() {
        // Shows the tip, then tries to open the installed app. Any failure, such as the package
        // being absent, falls back to openMarket.
        Toast.makeText(this, R.string.math_go_market_tip, Toast.LENGTH_LONG).show();
        try {
            launchMarketApp(ConnectActivity.this, studyMathPackage);
        } catch (Exception ignore) {
            openMarket(ConnectActivity.this, studyMathPackage);
        }
    }

    /**
     * Tries a market details link twice, then a web page for the same package, and finally shows a
     * toast if no activity handles any of them.
     */
    public static void openMarket(Context context, String packageName) {
        String marketUrl = "market://details?id=" + packageName;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(marketUrl);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception ignore) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(marketUrl);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception ex) {
                String url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + packageName;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Exception exception) {
                    Toast.makeText(context, "去市场搜索数学达人哦", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void launchMarketApp(Context context, String packageName) throws Exception {
        // getPackageInfo throws when the package is not installed, and next() throws when no
        // launcher activity is found; both reach the fallback in promptMarket. The first launcher
        // activity found is started in a new task with a from extra.
        PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        //通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);
        ResolveInfo resolveInfo = resolveInfoList.iterator().next();
        if (resolveInfo != null) {
            String className = resolveInfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, className);
            intent.putExtra("from", "kids");
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void hideSystemUI(Window window) {
        View decorView = window.getDecorView();
        // Requests immersive sticky full screen. The listener reapplies the hiding flags each time
        // system UI visibility changes, such as after the user swipes the bars in.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> hideSystemUIDelay(window, visibility));
    }

    private static void hideSystemUIDelay(Window window, int visibility) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void onTtsInit(int status) {
        // Chinese speech is enabled at pitch 1.2 only when the locale is available. Otherwise
        // ttsReady stays false and selections stay silent.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                tts.setPitch(1.2F);

                Set<Voice> voices = tts.getVoices();
                for (Voice s : voices) {
                    String description = "Voice: " + s.getName() + ", Locale: " + s.getLocale();
                }

                ttsReady = true;
            }
        } else {
            Log.e("TTS", "Initialization Failed!");
        }
    }

}
