package com.renriren.draw.puzzle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renriren.dance.DanceImmersiveActivity;

/**
 * "Play My Artwork Puzzle": the finished drawing saved by DrawMainActivity (extra
 * puzzle_artwork_path) is cut into pieces on a DrawPuzzleBoardView. When every piece is placed
 * the accuracy (matched pieces per attempt, 0..100) is kept in LevelPack as the drawing's best
 * score under puzzle_drawing_key, which DrawMainActivity shows on its puzzle badge.
 */
public class DrawPuzzleActivity extends DanceImmersiveActivity
        implements DrawPuzzleBoardView.PuzzleListener {

    private static final int[] GRID_SIZES = {4, 9, 16};

    private DrawPuzzleBoardView boardView;
    private TextView statusView;
    private String artworkPath;
    private String drawingKey;
    private int gridIndex;
    private int matched;
    private int attempts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        artworkPath = getIntent().getStringExtra("puzzle_artwork_path");
        drawingKey = getIntent().getStringExtra("puzzle_drawing_key");
        String chineseText = getIntent().getStringExtra("puzzle_chinese_text");
        String englishText = getIntent().getStringExtra("puzzle_english_text");

        FrameLayout root = new FrameLayout(this);
        root.addView(new PaperBackgroundView(this), new FrameLayout.LayoutParams(-1, -1));

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backButton = createButton("\u2190");
        backButton.setContentDescription("返回");
        backButton.setOnClickListener(v -> finish());
        bar.addView(backButton);
        TextView titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.rgb(70, 50, 30));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(buildTitle(chineseText, englishText));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView gridButton = createButton("\u2684");
        gridButton.setContentDescription("换一个难度");
        gridButton.setOnClickListener(v -> {
            gridIndex = (gridIndex + 1) % GRID_SIZES.length;
            startPuzzle();
        });
        bar.addView(gridButton);
        column.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        statusView = new TextView(this);
        statusView.setTextSize(16);
        statusView.setTextColor(Color.rgb(90, 70, 40));
        statusView.setGravity(Gravity.CENTER);
        column.addView(statusView, new LinearLayout.LayoutParams(-1, -2));

        boardView = new DrawPuzzleBoardView(this);
        boardView.setListener(this);
        column.addView(boardView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);

        startPuzzle();
    }

    private static String buildTitle(String chineseText, String englishText) {
        if (!TextUtils.isEmpty(chineseText) && !TextUtils.isEmpty(englishText)) {
            return chineseText + "  " + englishText;
        }
        return !TextUtils.isEmpty(chineseText) ? chineseText
                : !TextUtils.isEmpty(englishText) ? englishText : "我的作品拼图";
    }

    private TextView createButton(String label) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setTextSize(22);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.rgb(255, 152, 56));
        int size = dpToPx(48);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return button;
    }

    private void startPuzzle() {
        Bitmap bitmap = artworkPath == null ? null : BitmapFactory.decodeFile(artworkPath);
        if (bitmap == null) {
            Toast.makeText(this, "拼图还没有准备好，再试一次吧", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        matched = 0;
        attempts = 0;
        boardView.setPuzzle(bitmap, GRID_SIZES[gridIndex]);
        updateStatus();
    }

    private void updateStatus() {
        int best = new LevelPack(this).getBestScore(drawingKey);
        String text = "拼对 " + matched + " 块";
        if (best > 0) {
            text += "   最好成绩 " + best;
        }
        statusView.setText(text);
    }

    /** Accuracy of the finished puzzle: matched pieces per attempt as 0..100. */
    static int score(int matchedPieces, int totalAttempts) {
        if (totalAttempts <= 0) return 0;
        return Math.min(100, Math.round(matchedPieces * 100f / totalAttempts));
    }

    @Override
    public void onPieceChecked(boolean accepted, int matchedPieces, int totalAttempts) {
        matched = matchedPieces;
        attempts = totalAttempts;
        updateStatus();
    }

    @Override
    public void onPuzzleCompleted() {
        int score = score(matched, attempts);
        boolean best = new LevelPack(this).saveBestScore(drawingKey, score);
        updateStatus();
        statusView.setText("拼好啦！得分 " + score + (best ? "  新纪录！" : ""));
    }

    @Override
    protected void onDestroy() {
        if (boardView != null) {
            boardView.reset();
        }
        super.onDestroy();
    }
}
