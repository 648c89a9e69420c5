/*
 * Draws a treasure-bag panel and an item detail scene in a 420-unit-wide design space scaled to
 * the view's width. Every draw schedules another, so the animation runs continuously.
 * selectedIndex picks the scene: -1 shows the bag with a 4-column grid of 26 items whose counts
 * come from StoryLetterStore, and any other value shows that item enlarged with a pop-in and
 * burst. onTouchEvent maps touches into the same units, scrolls the grid on vertical drags, and
 * turns taps into selection changes or TreasureBagListener calls. Drawing and hit testing share
 * logicalHeight and scrollOffset, so touch areas follow the last drawn layout.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class StoryLetterTreasureBagView extends View {
    /**
     * onBagOpened fires for taps on the character area. onItemSelected fires when an owned item is
     * chosen or its detail scene is tapped again. close fires for the close corner or for taps
     * outside the panel.
     */
    public interface TreasureBagListener { void onBagOpened(); void onItemSelected(int index); void close(); }
    /**
     * All drawing and touch coordinates use these units, with scale = view width / 420.
     */
    private static final float DESIGN_WIDTH = 420f;
    private static final int COLUMNS = 4;
    private static final float DESIGN_HEIGHT = 840f;
    /**
     * Cell centres sit at x = 81 + column*86 and y = scrollTop + 45 + row*96 - scrollOffset, for
     * both drawing and tap hit testing.
     */
    private static final float CELL_WIDTH = 86f;
    private static final float CELL_HEIGHT = 96f;
    private final StoryLetterStore dataSource;
    private final GemGlyphRenderer bagSprite = new GemGlyphRenderer();
    private final PreviewRenderer bagOverlay;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Base of the animation clock t and of the bag's pop-in.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private TreasureBagListener listener;
    /**
     * -1 shows the bag grid; any other value is the item shown in the detail scene.
     */
    private int selectedIndex = -1;
    /**
     * Visible height in design units, recomputed each onDraw; DESIGN_HEIGHT only applies to
     * touches before the first draw.
     */
    private float logicalHeight = DESIGN_HEIGHT;
    private float scrollOffset;
    /**
     * Start of the detail scene's pop-in and burst; reset on every selection and on every repeat
     * tap.
     */
    private long animStartTime;
    private float touchStartX;
    private float touchStartY;
    private float scrollAtTouchStart;
    private boolean hasDragged;

    public StoryLetterTreasureBagView(Context context, StoryLetterStore dataSource) {
        super(context);
        this.dataSource = dataSource;
        this.bagOverlay = new PreviewRenderer(dataSource);
        setClickable(true);
        setContentDescription("小怪兽的魔法袋。点小怪兽换造型，点宝贝查看魔法动画");
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // Example: an 840x1680 view gives scale 2 and logicalHeight 840, a scroll window from
        // 270.48 to 724.92, and a maximum scroll of 235.56.
        float scale = getWidth() / DESIGN_WIDTH;
        logicalHeight = getHeight() / scale;
        // Re-clamped each frame because setScrollOffset enforces only the lower bound, and the
        // upper bound changes with logicalHeight.
        scrollOffset = clamp(scrollOffset, 0f, getMaxScroll());
        float t = (SystemClock.uptimeMillis() - startTime) / 1000f;
        canvas.save();
        canvas.scale(scale, scale);
        drawBackground(canvas, t);
        if (selectedIndex >= 0) drawSelectedScene(canvas, t); else drawBagScene(canvas, t);
        canvas.restore();
        postInvalidateDelayed(33);
    }

    private void drawBackground(Canvas canvas, float t) {
        setPaintColor(0xC9483C5C);
        canvas.drawRect(0f, 0f, DESIGN_WIDTH, logicalHeight, paint);
        for (int i = 0; i < 22; i++) {
            float x = 22f + ((i * 79) % 385f) + (float) Math.sin(t * .66f + i) * 4f;
            // Particles spread over 75% of the height (at least 150 units) and drift upward,
            // jumping back after 43 units.
            float y = logicalHeight * .11f + (i * 73) % Math.max(150, (int) (logicalHeight * .75f)) - (t * 9f + i * 7) % 43f;
            drawDot(canvas, 0x77FFEFC2, x, y, 2.2f + (i % 3));
        }
    }

    private void drawBagScene(Canvas canvas, float t) {
        // popIn falls from 1 to 0 over the first 360 ms after creation. ease = 1 - popIn² grows
        // the panel from 0.84 to full size around (210, 49% of height).
        float popIn = 1f - Math.min(1f, (SystemClock.uptimeMillis() - startTime) / 360f);
        canvas.save();
        canvas.translate(210f, logicalHeight * .49f);
        float ease = 1f - popIn * popIn;
        float sx = .84f + ease * .16f;
        canvas.scale(sx, sx);
        canvas.translate(-210f, -logicalHeight * .49f);
        drawRoundedBand(canvas, 0xFFFFE9CE, 14f, logicalHeight * .120f, 406f, logicalHeight * .900f, 43f);
        drawRoundedBand(canvas, 0xFFEBC79E, 23f, logicalHeight * .136f, 397f, logicalHeight * .887f, 39f);
        drawRoundedBand(canvas, 0xFFFFF8E8, 32f, logicalHeight * .150f, 388f, logicalHeight * .870f, 35f);
        drawRoundedBand(canvas, 0xFFD0A477, 95f, logicalHeight * .106f, 325f, logicalHeight * .253f, 41f);
        drawRoundedBand(canvas, 0xFFFFE3B0, 102f, logicalHeight * .117f, 318f, logicalHeight * .266f, 39f);
        drawDot(canvas, 0x55FFF6BB, 210f, logicalHeight * .222f, 67f + (float) Math.sin(t * 2.3f) * 4f);
        setPaintColor(0xBAFFFFFF); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(3f);
        canvas.drawCircle(210f, logicalHeight * .222f, 63f + (float) Math.sin(t * 2.3f) * 3f, paint);
        bagOverlay.drawCharacter(canvas, 210f, logicalHeight * .222f + 54f, 118f, t, false, true, false);
        drawDot(canvas, 0xFFEABC74, 271f, logicalHeight * .247f, 17f);
        drawDot(canvas, 0xFFFFFAEC, 267f, logicalHeight * .241f, 4.5f);
        drawDot(canvas, 0xFF96C5DE, 277f, logicalHeight * .247f, 4f);
        drawDot(canvas, 0xFFF7A5B0, 270f, logicalHeight * .255f, 3.6f);

        canvas.save();
        // The clip is the scroll window plus 9 units; cells more than 65 units beyond it are
        // skipped instead of drawn.
        canvas.clipRect(39f, getScrollTop() - 9f, 381f, getScrollBottom() + 9f);
        for (int i = 0; i < 26; i++) {
            float cx = 81f + (i % COLUMNS) * CELL_WIDTH;
            float cy = getScrollTop() + 45f + (i / COLUMNS) * CELL_HEIGHT - scrollOffset;
            if (cy < getScrollTop() - 65f || cy > getScrollBottom() + 65f) continue;
            int count = dataSource.getTreasureCount(i);
            // Owned items bob with a per-index phase, and three or more copies add four orbiting
            // sparkles. Empty cells stay still and show a "?" placeholder.
            float bag = count > 0 ? (float) Math.sin(t * 2f + i * 1.55f) * 3.6f : 0f;
            canvas.save(); canvas.translate(cx, cy + bag);
            drawDot(canvas, count > 0 ? 0x79A77B4C : 0x679D9785, 0f, 3f, 39f);
            drawDot(canvas, count > 0 ? 0xFFFFE9BC : 0xFFDCD9CF, 0f, 0f, 37f);
            drawDot(canvas, count > 0 ? 0xFFFFFCF0 : 0xFFEBE9E0, 0f, -2f, 32f);
            if (count > 0) {
                bagSprite.drawGem(canvas, i, 0f, 0f, 27f, count, t + i * .19f);
                if (count >= 3) for (int k = 0; k < 4; k++) {
                    float a = k * 3.1415927f / 2f + t * .33f;
                    drawDot(canvas, 0xAAFFE9A6, (float) Math.cos(a) * 41f, (float) Math.sin(a) * 40f, 2.4f);
                }
            } else { drawDot(canvas, 0x55B9B1A2, 0f, 0f, 25f); drawLabel(canvas, "?", 0f, 13f, 35f, 0xFFAC9F8B); }
            canvas.restore();
        }
        canvas.restore();
        // The scrollbar appears only when content overflows by more than 1 unit. Its thumb is
        // visible² / 690 long, at least 40 (about 299 in the 840-high example), and moves with
        // scrollOffset / maxScroll.
        if (getMaxScroll() > 1f) {
            drawRoundedBand(canvas, 0x4AAE9979, 385f, getScrollTop(), 390f, getScrollBottom(), 3f);
            float barH = Math.max(40f, (getScrollBottom() - getScrollTop()) * (getScrollBottom() - getScrollTop()) / 690f);
            float barY = getScrollTop() + (getScrollBottom() - getScrollTop() - barH) * scrollOffset / getMaxScroll();
            drawRoundedBand(canvas, 0xFFD4A771, 385f, barY, 390f, barY + barH, 3f);
        }
        // Balances the save made before the pop-in scale, so the close cross below is drawn
        // unscaled.
        canvas.restore();
        drawCornerCross(canvas, 366f, logicalHeight * .160f);
    }

    private void drawSelectedScene(Canvas canvas, float t) {
        float dt = (SystemClock.uptimeMillis() - animStartTime) / 1000f;
        // popIn eases from 0 to 1 over 0.39 s after animStartTime; the gem then reaches 3.7 times
        // size with a 3.5% pulse.
        float popIn = 1f - Math.min(1f, dt / .39f); popIn = 1f - popIn * popIn;
        drawRoundedBand(canvas, 0xFFFFEDCF, 17f, logicalHeight * .120f, 403f, logicalHeight * .900f, 42f);
        drawRoundedBand(canvas, 0xFFE9C79B, 27f, logicalHeight * .134f, 393f, logicalHeight * .884f, 37f);
        drawRoundedBand(canvas, 0xFFFFFAE9, 37f, logicalHeight * .150f, 383f, logicalHeight * .865f, 31f);
        drawBlob(canvas, 0x5CCDAD79, 75f, logicalHeight * .730f, 345f, logicalHeight * .770f);
        for (int i = 0; i < 16; i++) {
            float a = i * 3.1415927f / 8f + t * .22f, r = 210f + (float) Math.cos(a) * 136f, y = logicalHeight * .500f + (float) Math.sin(a) * logicalHeight * .235f;
            drawDot(canvas, i % 3 == 0 ? 0xDFFFFFFF : 0xC0FFE8A9, r, y, 2.5f + i % 3);
        }
        float bob = popIn * 3.7f * (1f + (float) Math.sin(dt * 5.2f) * .035f);
        canvas.save(); canvas.translate(210f, logicalHeight * .500f);
        canvas.scale(bob, bob); bagSprite.drawGem(canvas, selectedIndex, 0f, 0f, 35f, dataSource.getTreasureCount(selectedIndex), t); canvas.restore();
        // For the first 0.78 s, ten particles fly outward, their radius growing from 48 to 180
        // while their size shrinks to 28%.
        if (dt < .78f) {
            float burst = dt / .78f;
            for (int i = 0; i < 10; i++) {
                float a = i * .62831855f + .18f, r = 48f + burst * 132f;
                drawDot(canvas, i % 2 == 0 ? 0xD6FFE19F : 0xBBFFFFFF, 210f + (float) Math.cos(a) * r, logicalHeight * .500f + (float) Math.sin(a) * r * .84f, (3.8f + i % 3) * (1f - burst * .72f));
            }
        }
        drawCornerBadge(canvas, 67f, logicalHeight * .195f);
        drawCornerCross(canvas, 354f, logicalHeight * .195f);
    }

    /**
     * Draws a left-pointing arrow in a white disc; taps with x < 114 in the top 28% of the detail
     * scene clear the selection.
     */
    private void drawCornerBadge(Canvas canvas, float x, float y) {
        drawDot(canvas, 0x4B9A704F, x, y + 3f, 29f); drawDot(canvas, 0xFFFFFFFF, x, y, 27f);
        drawStrokeLine(canvas, 0xFF957956, 4f, x + 10f, y, x - 11f, y); drawStrokeLine(canvas, 0xFF957956, 4f, x - 3f, y - 10f, x - 13f, y); drawStrokeLine(canvas, 0xFF957956, 4f, x - 13f, y, x - 3f, y + 10f);
    }

    /**
     * The close button's tap area differs by scene: x > 330 in the top 25% for the bag, and x >
     * 314 in the top 28% for the detail scene.
     */
    private void drawCornerCross(Canvas canvas, float x, float y) {
        drawDot(canvas, 0x4B9A704F, x, y + 3f, 29f); drawDot(canvas, 0xFFFFFFFF, x, y, 27f);
        drawStrokeLine(canvas, 0xFF957956, 3.8f, x - 9f, y - 9f, x + 9f, y + 9f); drawStrokeLine(canvas, 0xFF957956, 3.8f, x + 9f, y - 9f, x - 9f, y + 9f);
    }

    private float getScrollTop() { return logicalHeight * .322f; }
    private float getScrollBottom() { return logicalHeight * .863f; }
    /**
     * Grid content counts as 690 units tall; the maximum scroll is the part exceeding the window,
     * and 0 when the window is taller.
     */
    private float getMaxScroll() { return Math.max(0f, (690f - (getScrollBottom() - getScrollTop()))); }
    /**
     * One Paint is shared and the stroke helpers leave it in STROKE style, so each primitive
     * resets shader and style first.
     */
    private void setPaintColor(int color) { paint.setShader(null); paint.setColor(color); paint.setStyle(Paint.Style.FILL); }
    private void drawStrokeLine(Canvas c, int color, float w, float x1, float y1, float x2, float y2) { setPaintColor(color); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(w); paint.setStrokeCap(Paint.Cap.ROUND); c.drawLine(x1, y1, x2, y2, paint); }
    private void drawDot(Canvas c, int color, float x, float y, float r) { setPaintColor(color); c.drawCircle(x, y, r, paint); }
    private void drawBlob(Canvas c, int color, float l, float t, float r, float b) { setPaintColor(color); c.drawOval(l, t, r, b, paint); }
    private void drawRoundedBand(Canvas c, int paintColor, float l, float t, float r, float b, float radius) { setPaintColor(paintColor); c.drawRoundRect(l, t, r, b, radius, radius, paint); }
    private void drawLabel(Canvas canvas, String text, float x, float y, float size, int color) { setPaintColor(color); paint.setTextAlign(Paint.Align.CENTER); paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); paint.setTextSize(size); canvas.drawText(text, x, y, paint); }
    private float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0) return true;
        float scale = getWidth() / DESIGN_WIDTH, x = event.getX() / scale, y = event.getY() / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x; touchStartY = y; scrollAtTouchStart = scrollOffset; hasDragged = false; return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolls only in the bag scene and only for gestures that began inside the scroll
                // window; dragging up raises the offset.
                if (selectedIndex < 0 && touchStartY >= getScrollTop() - 9f && touchStartY <= getScrollBottom() + 9f) {
                    // Any move past 9 units vertically or 18 horizontally marks a drag, which
                    // cancels the tap on ACTION_UP even without scrolling.
                    if (Math.abs(y - touchStartY) > 9f || Math.abs(x - touchStartX) > 18f) hasDragged = true;
                    if (Math.abs(y - touchStartY) > 9f) {
                        scrollOffset = clamp(scrollAtTouchStart + touchStartY - y, 0f, getMaxScroll());
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // In the detail scene, a tap outside both corners restarts the pop-in and burst
                // and reports the same index again.
                if (selectedIndex >= 0) {
                    if (x > 314f && y < logicalHeight * .28f) { if (listener != null) listener.close(); return true; }
                    if (x < 114f && y < logicalHeight * .28f) { clearSelection(); return true; }
                    animStartTime = SystemClock.uptimeMillis(); if (listener != null) listener.onItemSelected(selectedIndex);
                    invalidate(); return true;
                }
                if (hasDragged) return true;
                // Close areas are tested before the character and the grid, so overlapping taps
                // close the panel.
                if ((x > 330f && y < logicalHeight * .25f) || x < 18f || x > 402f || y < logicalHeight * .120f || y > logicalHeight * .910f) {
                    if (listener != null) listener.close(); return true;
                }
                if (Math.abs(x - 210f) < 78f && Math.abs(y - logicalHeight * .222f) < 73f) {
                    if (listener != null) listener.onBagOpened(); return true;
                }
                if (y < getScrollTop() - 9f || y > getScrollBottom() + 9f) return true;
                // Rounds to the nearest cell. With logicalHeight 840 and no scroll, a tap at (170,
                // 420) gives column 1, row 1, index 5, and centre (167, 411.48), inside the 40 by
                // 42 tolerance.
                int c = Math.round((x - 81f) / CELL_WIDTH), r = Math.round((y + scrollOffset - getScrollTop() - 45f) / CELL_HEIGHT), i = r * COLUMNS + c;
                if (c < 0 || c >= COLUMNS || r < 0 || i < 0 || i >= 26) return true;
                float cy = getScrollTop() + 45f + r * CELL_HEIGHT - scrollOffset;
                // Only owned items can be selected; taps on empty cells or in the gaps between
                // cells do nothing.
                if (Math.abs(x - (81f + c * CELL_WIDTH)) < 40f && Math.abs(y - cy) < 42f && dataSource.getTreasureCount(i) > 0) {
                    selectedIndex = i; animStartTime = SystemClock.uptimeMillis(); if (listener != null) listener.onItemSelected(i); invalidate();
                }
                return true;
        }
        return true;
    }

    public void clearSelection() { selectedIndex = -1; invalidate(); }
    /**
     * Only the lower bound applies here; onDraw clamps the upper bound on the next frame.
     */
    public void setScrollOffset(float value) { scrollOffset = Math.max(0f, value); invalidate(); }
    public float getScrollOffset() { return scrollOffset; }
    public boolean hasSelection() { return selectedIndex >= 0; }
    public void setListener(TreasureBagListener listener) { this.listener = listener; }
}
