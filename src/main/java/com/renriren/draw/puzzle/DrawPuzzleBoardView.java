/*
 * Lays out a board grid over a faint copy of a rendered artwork, with a tray beneath it holding
 * shuffled slices of that artwork, and lets the user drag each slice onto its cell. setPuzzle
 * stores the source bitmap and grid size. prepareBoard runs from setPuzzle or from onSizeChanged
 * once the view has a size: it computes the board and tray rectangles, gets the bitmap from
 * ArtworkRenderer, then calls buildCellRects and layoutPieces, which depends on the cells. Touches
 * select, move and release a piece, and releasePiece checks the drop against that piece's own
 * cell, updates the counters and reports to the PuzzleListener. Drawing reads the same shared
 * rectangles, and placed pieces get a short grow-in animation.
 */
package com.renriren.draw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Puzzle board that cuts a bitmap into pieces which are dragged from a tray
 * onto their cells in the grid.
 */
public final class DrawPuzzleBoardView extends View {
    /**
     * onPieceChecked fires after every completed drop with the running counts; onPuzzleCompleted
     * is posted 260 ms after the drop that places the last piece.
     */
    public interface PuzzleListener {
        void onPieceChecked(boolean accepted, int matchedPieces, int totalAttempts);
        void onPuzzleCompleted();
    }

    /**
     * index is both the cell the piece belongs to and the slice that sourceRect cuts from the
     * rendered bitmap. targetRect is the piece's tray slot, used for hit testing and drawing until
     * it is placed. placedTime starts the grow-in animation.
     */
    private static final class Piece {
        final int index;
        final Rect sourceRect = new Rect();
        final RectF targetRect = new RectF();
        boolean placed;
        long placedTime;

        Piece(int index) {
            this.index = index;
        }
    }

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boardRect = new RectF();
    private final RectF trayRect = new RectF();
    /**
     * Scratch rectangle shared by the drop tolerance, the placed-piece animation and the dragged
     * piece; its contents only hold within one call.
     */
    private final RectF dragRect = new RectF();
    /**
     * Row-major order: the cell at row r and column c has index r * cols + c, which matches
     * Piece.index.
     */
    private final List<RectF> cellRects = new ArrayList<>();
    private final List<Piece> pieces = new ArrayList<>();
    private final Random random = new Random();

    private Bitmap sourceBitmap;
    /**
     * Only this rendered bitmap is recycled by the view; sourceBitmap is never recycled here.
     */
    private Bitmap puzzleBitmap;
    private PuzzleListener listener;
    private Piece selectedPiece;
    /**
     * Total piece count of 4, 9, 16 or 25; updateGridSize keeps rows and cols in step with it.
     */
    private int gridSize = 4;
    private int rows = 2;
    private int cols = 2;
    private int matchedCount;
    private int attemptCount;
    /**
     * Finger position; the dragged piece is drawn centred on it.
     */
    private float touchX;
    private float touchY;
    private final float density;

    public DrawPuzzleBoardView(Context context) {
        this(context, null);
    }

    public DrawPuzzleBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setFocusable(true);
        setClickable(true);
        setContentDescription("作品拼图区域");
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(PuzzleListener listener) {
        this.listener = listener;
    }

    public void setPuzzle(Bitmap bitmap, int requestedGridSize) {
        // The old rendered bitmap is released first, even if a new board cannot be built yet.
        recycleBitmap();
        sourceBitmap = bitmap;
        gridSize = normalizeGridSize(requestedGridSize);
        updateGridSize();
        matchedCount = 0;
        attemptCount = 0;
        selectedPiece = null;
        // Clearing the list makes the next layoutPieces shuffle afresh instead of carrying over
        // placed state.
        pieces.clear();

        // Before the first layout, onSizeChanged builds the board later.
        if (getWidth() > 0 && getHeight() > 0) {
            prepareBoard(getWidth(), getHeight());
        }
        invalidate();
    }

    public void reset() {
        selectedPiece = null;
        sourceBitmap = null;
        // With puzzleBitmap null, touches are ignored and only the tray is drawn until setPuzzle
        // supplies a new source.
        recycleBitmap();
        pieces.clear();
        cellRects.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // A resize rebuilds everything; because pieces still holds gridSize entries, layoutPieces
        // keeps each piece's placed state and tray order.
        prepareBoard(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBoard(canvas);
        drawTray(canvas);
        drawPieces(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed but ignored when there is no puzzle or every piece is placed.
        if (puzzleBitmap == null || matchedCount >= gridSize) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only unplaced tray pieces can be picked; a down elsewhere is still consumed, so
                // the later moves and up arrive but do nothing.
                selectedPiece = pieceAt(x, y);
                if (selectedPiece == null) {
                    return true;
                }
                // Stops a scrolling parent from taking the gesture mid-drag; the request is undone
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchX = x;
                touchY = y;
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedPiece != null) {
                    touchX = x;
                    touchY = y;
                    postInvalidateOnAnimation();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (selectedPiece != null) {
                    releasePiece(x, y);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag returns the piece to its tray slot without counting an attempt.
                selectedPiece = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void releasePiece(float x, float y) {
        Piece piece = selectedPiece;
        // Cleared first so the redraw below shows the piece in its cell or back in the tray, not
        // under the finger.
        selectedPiece = null;
        attemptCount++;
        // Only the piece's own cell is checked, since piece.index is its cell index.
        RectF target = cellRects.get(piece.index);
        dragRect.set(target);
        // A negative inset grows the cell by 22 dp on each side; at density 2, a 100 x 100 px cell
        // accepts drops in a 188 x 188 px area.
        dragRect.inset(-dp(22), -dp(22));
        boolean accepted = dragRect.contains(x, y);
        if (accepted) {
            piece.placed = true;
            piece.placedTime = SystemClock.uptimeMillis();
            matchedCount++;
            performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        } else {
            performHapticFeedback(HapticFeedbackConstants.REJECT);
        }

        if (listener != null) {
            listener.onPieceChecked(accepted, matchedCount, attemptCount);
        }
        invalidate();

        // Checked after the listener call, so the final onPieceChecked arrives first; the 260 ms
        // delay is longer than the 240 ms grow-in in drawPieces.
        if (accepted && matchedCount == gridSize && listener != null) {
            postDelayed(listener::onPuzzleCompleted, 260L);
        }
    }

    private void prepareBoard(int width, int height) {
        if (width <= 0 || height <= 0 || sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }

        float padding = dp(14);
        // The board is the view width minus padding, but at least 180 dp wide; its height is
        // capped at 57% of the view height, but at least 190 dp.
        float maxBoardWidth = Math.max(dp(180), width - padding * 2);
        float maxBoardHeight = Math.max(dp(190), height * 0.57f);
        // The aspect ratio is clamped to 0.72..1.48, so a 3:1 source is treated as 1.48; max(1,
        // ...) avoids dividing by zero.
        float sourceRatio = clamp(
                (float) sourceBitmap.getWidth() / Math.max(1, sourceBitmap.getHeight()),
                0.72f,
                1.48f);
        // Fits to the width first, then shrinks to the height cap while keeping the ratio; a ratio
        // of 1.0 with caps of 400 wide and 300 high ends as 300 x 300.
        float boardWidth = maxBoardWidth;
        float boardHeight = boardWidth / sourceRatio;
        if (boardHeight > maxBoardHeight) {
            boardHeight = maxBoardHeight;
            boardWidth = boardHeight * sourceRatio;
        }

        float left = (width - boardWidth) * 0.5f;
        float top = dp(8);
        boardRect.set(left, top, left + boardWidth, top + boardHeight);
        // The tray starts 18 dp below the board and ends 7 dp above the bottom, with the same side
        // padding.
        trayRect.set(padding, boardRect.bottom + dp(18), width - padding, height - dp(7));

        // The artwork is rendered at twice the board size in pixels, clamped to 360..1000 per
        // side; a 300 px board width gives 600 and a 700 px one gives 1000.
        int bitmapWidth = Math.max(360, Math.min(1000, Math.round(boardWidth * 2f)));
        int bitmapHeight = Math.max(360, Math.min(1000, Math.round(boardHeight * 2f)));
        recycleBitmap();
        puzzleBitmap = ArtworkRenderer.renderArtwork(
                sourceBitmap,
                bitmapWidth,
                bitmapHeight,
                rows,
                cols);
        // Order matters: layoutPieces compares cellRects.size() with gridSize and reads the first
        // cell's aspect.
        buildCellRects();
        layoutPieces();
    }

    private void buildCellRects() {
        cellRects.clear();
        float cellWidth = boardRect.width() / cols;
        float cellHeight = boardRect.height() / rows;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                float left = boardRect.left + col * cellWidth;
                float top = boardRect.top + row * cellHeight;
                cellRects.add(new RectF(left, top, left + cellWidth, top + cellHeight));
            }
        }
    }

    private void layoutPieces() {
        // Nothing can be laid out without a bitmap and a full set of cells.
        if (puzzleBitmap == null || cellRects.size() != gridSize) {
            return;
        }

        List<Piece> previousPieces = new ArrayList<>(pieces);
        // A previous list of the same size, as after a resize, keeps each piece's index, placed
        // state and tray order. Otherwise pieces are created in index order and shuffled.
        boolean preservePlacedState = previousPieces.size() == gridSize;
        selectedPiece = null;
        pieces.clear();
        // Recounted from the kept placed flags, so the count matches the rebuilt list.
        matchedCount = 0;
        for (int i = 0; i < gridSize; i++) {
            Piece previous = preservePlacedState ? previousPieces.get(i) : null;
            int sourcePieceIndex = previous == null ? i : previous.index;
            Piece piece = new Piece(sourcePieceIndex);
            if (previous != null) {
                piece.placed = previous.placed;
                piece.placedTime = previous.placedTime;
                if (piece.placed) {
                    matchedCount++;
                }
            }
            // Row-major: with cols 3, index 7 is row 2, column 1.
            int row = sourcePieceIndex / cols;
            int col = sourcePieceIndex % cols;
            // Edges are rounded from exact fractions so neighbouring slices share borders; a width
            // of 1000 with cols 3 gives 0..333, 333..667 and 667..1000.
            int sourceLeft = Math.round(col * (float) puzzleBitmap.getWidth() / cols);
            int sourceTop = Math.round(row * (float) puzzleBitmap.getHeight() / rows);
            int sourceRight = Math.round((col + 1) * (float) puzzleBitmap.getWidth() / cols);
            int sourceBottom = Math.round((row + 1) * (float) puzzleBitmap.getHeight() / rows);
            piece.sourceRect.set(sourceLeft, sourceTop, sourceRight, sourceBottom);
            pieces.add(piece);
        }

        if (!preservePlacedState) {
            Collections.shuffle(pieces, random);
        }
        // The tray uses the board's column count, so it has as many rows as the board; 9 pieces
        // give 3 x 3 tiles.
        int trayCols = cols;
        int trayRows = (int) Math.ceil(gridSize / (float) trayCols);
        // Gaps shrink as the grid grows: 7 dp for 4 and 9 pieces, 4 dp for 16 and 3 dp for 25.
        float spacing = dp(gridSize >= 25 ? 3 : gridSize >= 16 ? 4 : 7);
        float tileWidth = (trayRect.width() - spacing * (trayCols - 1)) / trayCols;
        float tileHeight = (trayRect.height() - spacing * (trayRows - 1)) / Math.max(1, trayRows);
        // Pieces keep the cell's aspect ratio; max(1f, ...) avoids dividing by zero for a
        // degenerate cell.
        float pieceAspect = cellRects.get(0).width() / Math.max(1f, cellRects.get(0).height());
        float pieceMinSize = dp(gridSize >= 25 ? 24 : gridSize >= 16 ? 28 : 34);
        for (int i = 0; i < pieces.size(); i++) {
            int row = i / trayCols;
            int col = i % trayCols;
            float left = trayRect.left + col * (tileWidth + spacing);
            float top = trayRect.top + row * (tileHeight + spacing);
            // The width is the tile minus 4 dp; if that makes the piece too tall, the height is
            // limited instead, and the minimum size takes precedence over both limits.
            float pieceWidth = Math.max(pieceMinSize, tileWidth - dp(4));
            float pieceHeight = pieceWidth / pieceAspect;
            if (pieceHeight > tileHeight - dp(4)) {
                pieceHeight = Math.max(pieceMinSize, tileHeight - dp(4));
                pieceWidth = pieceHeight * pieceAspect;
            }
            float centerX = left + tileWidth * 0.5f;
            float centerY = top + tileHeight * 0.5f;
            pieces.get(i).targetRect.set(
                    centerX - pieceWidth * 0.5f,
                    centerY - pieceHeight * 0.5f,
                    centerX + pieceWidth * 0.5f,
                    centerY + pieceHeight * 0.5f);
        }
    }

    private Piece pieceAt(float x, float y) {
        // Searched from the end so that where slots overlap, the piece drawn last, on top, is the
        // one picked.
        for (int i = pieces.size() - 1; i >= 0; i--) {
            Piece piece = pieces.get(i);
            if (!piece.placed && piece.targetRect.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    private void drawBoard(Canvas canvas) {
        if (puzzleBitmap == null || boardRect.isEmpty()) {
            return;
        }

        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setColor(0xfff8fcff);
        canvas.drawRoundRect(boardRect, dp(17), dp(17), bitmapPaint);

        int saveCount = canvas.save();
        // The clip keeps the grid strokes inside the board, since the outer cell edges lie on its
        // border and half of each stroke would fall outside.
        canvas.clipRect(boardRect);
        // Draws a faint guide image at alpha 42 of 255, about 16%.
        bitmapPaint.setAlpha(42);
        canvas.drawBitmap(puzzleBitmap, null, boardRect, bitmapPaint);
        bitmapPaint.setAlpha(255);

        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeWidth(dp(2));
        bitmapPaint.setColor(0x789d7c55);
        for (RectF cell : cellRects) {
            canvas.drawRect(cell, bitmapPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawTray(Canvas canvas) {
        // Empty until prepareBoard has run.
        if (trayRect.isEmpty()) {
            return;
        }
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setColor(0x92ffffff);
        canvas.drawRoundRect(trayRect, dp(20), dp(20), bitmapPaint);

        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeWidth(dp(1.5f));
        bitmapPaint.setColor(0x40715a43);
        canvas.drawRoundRect(trayRect, dp(20), dp(20), bitmapPaint);
    }

    private void drawPieces(Canvas canvas) {
        if (puzzleBitmap == null) {
            return;
        }

        // One timestamp is used for every piece in this frame.
        long now = SystemClock.uptimeMillis();
        boolean animating = false;
        for (Piece piece : pieces) {
            // The dragged piece is skipped here and drawn last, so it appears above everything
            // else.
            if (piece == selectedPiece) {
                continue;
            }
            if (piece.placed) {
                RectF target = cellRects.get(piece.index);
                // The grow-in lasts 240 ms, from 78% to 100% of the cell; 120 ms after placement,
                // progress is 0.5.
                float progress = clamp((now - piece.placedTime) / 240f, 0f, 1f);
                float scale = 0.78f + 0.22f * easeOut(progress);
                dragRect.set(target);
                scaleRect(dragRect, scale);
                drawPiece(canvas, piece, dragRect, 255, true);
                // Keeps redrawing while any placed piece is still growing.
                animating |= progress < 1f;
            } else {
                drawPiece(canvas, piece, piece.targetRect, 255, true);
            }
        }

        Piece activePiece = selectedPiece;
        if (activePiece != null) {
            // The dragged piece is drawn at its cell size centred on the finger, whatever its tray
            // size.
            RectF target = cellRects.get(activePiece.index);
            float dragWidth = target.width();
            float dragHeight = target.height();
            dragRect.set(
                    touchX - dragWidth * 0.5f,
                    touchY - dragHeight * 0.5f,
                    touchX + dragWidth * 0.5f,
                    touchY + dragHeight * 0.5f);
            bitmapPaint.setStyle(Paint.Style.FILL);
            bitmapPaint.setColor(0x24000000);
            // The shadow is the same rect shifted 5 dp down, drawn before the piece so it sits
            // underneath.
            RectF shadow = new RectF(dragRect);
            shadow.offset(0, dp(5));
            canvas.drawRoundRect(shadow, dp(8), dp(8), bitmapPaint);
            drawPiece(canvas, activePiece, dragRect, 255, true);
        }

        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    private void drawPiece(Canvas canvas, Piece piece, RectF rect, int alpha, boolean outlined) {
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAlpha(alpha);
        // The piece's sourceRect slice of the rendered bitmap is scaled into rect.
        canvas.drawBitmap(puzzleBitmap, piece.sourceRect, rect, bitmapPaint);
        bitmapPaint.setAlpha(255);
        if (outlined) {
            bitmapPaint.setStyle(Paint.Style.STROKE);
            bitmapPaint.setStrokeWidth(dp(2));
            bitmapPaint.setColor(0xb06d4b2a);
            canvas.drawRoundRect(rect, dp(6), dp(6), bitmapPaint);
        }
    }

    /**
     * Scales about the centre; a 100 px width at scale 0.78 becomes 78 px with the same centre.
     */
    private void scaleRect(RectF rect, float scale) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float width = rect.width() * scale;
        float height = rect.height() * scale;
        rect.set(
                centerX - width * 0.5f,
                centerY - height * 0.5f,
                centerX + width * 0.5f,
                centerY + height * 0.5f);
    }

    /**
     * Any value other than 9, 16 or 25 becomes 4, for example 12 or 0.
     */
    private int normalizeGridSize(int requestedGridSize) {
        return requestedGridSize == 9 || requestedGridSize == 25
                ? requestedGridSize
                : requestedGridSize == 16
                ? 16
                : 4;
    }

    /**
     * Must run after normalizeGridSize; for each of its four results, rows * cols equals gridSize.
     */
    private void updateGridSize() {
        if (gridSize == 9) {
            rows = 3;
            cols = 3;
        } else if (gridSize == 16) {
            rows = 4;
            cols = 4;
        } else if (gridSize == 25) {
            rows = 5;
            cols = 5;
        } else {
            rows = 2;
            cols = 2;
        }
    }

    private void recycleBitmap() {
        if (puzzleBitmap != null && !puzzleBitmap.isRecycled()) {
            puzzleBitmap.recycle();
        }
        puzzleBitmap = null;
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Ease-out that is 0 at progress 0 and 1 at progress 1 but overshoots in between. Progress 0.5
     * gives 1.0875, so a placed piece briefly reaches about 1.02 times its cell.
     */
    private float easeOut(float progress) {
        float t = progress - 1f;
        return t * t * ((2.7f * t) + 1.7f) + 1f;
    }

    private float dp(float value) {
        return value * density;
    }
}
