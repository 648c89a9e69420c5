/*
 * Draws a custom view listing the animals the model reports as revived, out of 26 indices. It
 * shows either a scrolling two-column grid of cards or, once one is selected, a detail page with
 * two action buttons. onDraw recomputes shelfTop and shelfBottom from the view size and reposts
 * itself every 40 ms while visible; onTouchEvent hit-tests against the bounds from the most recent
 * draw. Touches are mapped into the same design coordinates through LetterViewUtils and become
 * scrolling, press feedback, selection changes or BagListener callbacks. A renderer is built
 * lazily for each index and cached in pages.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class StoryLetterBagView extends View {

    /**
     * Each call this view makes to the listener is preceded by a null check, so taps that trigger
     * callbacks do nothing while no listener is set; int arguments are animal indices.
     */
    public interface BagListener {
        void onClose();
        void onHeaderTapped();
        void onPrimaryAction(int fruitType);
        void onSecondaryAction(int fruitType);
        void onPageTapped(int fruitType);
        void onItemOpened(int fruitType);
        void onItemClosed(int exitedType);
        void onItemRemoved(int removedType);
    }

    private final StoryLetterStore model;
    private final PreviewRenderer renderer;
    /**
     * One renderer per animal index; entries stay null until ensurePage builds them, so every read
     * checks for null.
     */
    private final AnimalRenderer[] pages = new AnimalRenderer[26];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final long startMillis = SystemClock.uptimeMillis();
    private BagListener listener;
    /**
     * Grid scroll in design units, clamped to 0..maxScroll(). It is seeded from the model and
     * written back on each drag step.
     */
    private float scrollOffset;
    /**
     * -1 shows the grid; 0..25 shows the detail page for that index.
     */
    private int selected = -1;
    /**
     * View height divided by the draw scale; the shelf bounds below are derived from it on each
     * draw.
     */
    private float designHeight = 840f;
    private float shelfTop;
    private float shelfBottom;

    private float downX;
    private float downY;
    private float prevY;
    private boolean dragging;
    /**
     * Start of the detail page's scale-in; select() sets it, highlight() does not.
     */
    private long selectStartMillis = 0;
    // 0 = none, 1 = upper (letter) button, 2 = lower (dance) button
    private int pressTarget;

    public StoryLetterBagView(Context context, StoryLetterStore model) {
        super(context);
        this.model = model;
        this.scrollOffset = model.getBagScroll();
        this.renderer = new PreviewRenderer(model);
        for (int i = 0; i < pages.length; i++) {
            // Renderers for animals already revived are built up front; others are built when
            // first drawn.
            if (model.isRevived(i)) ensurePage(i);
        }
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setClickable(true);
    }

    public void setListener(BagListener listener) {
        this.listener = listener;
    }

    public int getSelected() {
        return selected;
    }

    public void select(int type) {
        // Out-of-range or unrevived indices are ignored, leaving the current view as it is.
        if (type < 0 || type >= 26 || !model.isRevived(type)) return;
        ensurePage(type);
        selected = type;
        selectStartMillis = SystemClock.uptimeMillis();
        invalidate();
    }

    public void highlight(int type) {
        // Unlike select(), this neither builds a missing renderer nor restarts the scale-in timer;
        // it restarts the page's own animation instead.
        if (type < 0 || type >= pages.length || !model.isRevived(type)) return;
        selected = type;
        AnimalRenderer page = pages[type];
        if (page != null) page.restartAnimation();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout there is nothing to draw, and no redraw is scheduled from here.
        if (width == 0) return;
        float scale = LetterViewUtils.computeScale(width, height);
        float offsetX = LetterViewUtils.computeOffset(width, scale);
        // At scale 2 a 1680-pixel-tall view gives designHeight 840, shelfTop = max(91, 113.4) =
        // 113.4 and shelfBottom = min(818, 772.8) = 772.8.
        designHeight = height / scale;
        shelfTop = Math.max(91f, designHeight * 0.135f);
        shelfBottom = Math.min(designHeight - 22f, designHeight * 0.92f);
        float time = (SystemClock.uptimeMillis() - startMillis) / 1000f;
        // The opening animation is timed from view construction, not from the first draw.
        long openElapsed = SystemClock.uptimeMillis() - startMillis;
        float openProgress = Math.min(1f, openElapsed / 350f);
        // Cubic ease-out over 350 ms: at 175 ms progress is 0.5 and the eased value is 1 - 0.125 =
        // 0.875.
        float openEase = 1f - (float) Math.pow(1f - openProgress, 3);

        canvas.save();
        canvas.scale(scale, scale);
        canvas.translate(offsetX, 0f);

        setFillColor(-1052093072);
        // The rectangle starts at the view's left edge and runs offsetX past the design area on
        // the right.
        canvas.drawRect(-offsetX, 0f, 420f + offsetX, designHeight, paint);

        canvas.save();
        canvas.translate(210f, (shelfTop + shelfBottom) / 2f);
        // The panel grows from 88% to full size about the shelf centre; an eased value of 0.875
        // gives 0.985.
        float openScale = 0.88f + openEase * 0.12f;
        canvas.scale(openScale, openScale);
        canvas.translate(-210f, -((shelfTop + shelfBottom) / 2f));

        drawTopPanel(canvas, time);
        if (selected < 0) {
            drawGridView(canvas, time);
        } else {
            drawDetailView(canvas, time);
        }
        // Drawn after the content so the close mark stays on top.
        drawSideMarks(canvas);

        // The two restores undo the opening scale and then the design-space transform.
        canvas.restore();
        canvas.restore();
        if (getVisibility() == View.VISIBLE) {
            // About 25 frames a second keep the sine-driven motion running; while hidden no
            // further frame is posted from here.
            postInvalidateDelayed(40L);
        }
    }

    /**
     * Layers from back to front build the shelf frame and the dome above it; two circles pulse
     * with sin(t), and nine sparkles alternate between two heights.
     */
    private void drawTopPanel(Canvas c, float t) {
        drawPanel(c, 1798255943, 16f, shelfTop + 15f, 404f, shelfBottom + 11f, 43f);
        drawPanel(c, -3566990, 17f, shelfTop + 5f, 403f, shelfBottom, 42f);
        drawPanel(c, -732246, 24f, shelfTop + 13f, 396f, shelfBottom - 8f, 39f);
        setFillColor(-202032);
        paint.setShader(new LinearGradient(0, shelfTop, 0, shelfBottom,
                -3626, -663878, Shader.TileMode.CLAMP));
        c.drawRoundRect(34f, shelfTop + 24f, 386f, shelfBottom - 19f, 35f, 35f, paint);
        // The shader must be cleared before the next shape, or the gradient would tint it.
        paint.setShader(null);
        drawEllipse(c, -1586869183, 210f, shelfTop + 15f, 120f, 65f);
        drawEllipse(c, -4620197, 210f, shelfTop + 10f, 117f, 62f);
        drawEllipse(c, -799854, 210f, shelfTop + 4f, 109f, 54f);
        drawEllipse(c, -654316864, 210f, shelfTop, 99f, 45f);
        drawCircle(c, 1409278112, 210f, shelfTop + 3f, 58f + (float) Math.sin(t * 2.5f) * 4f);
        drawCircle(c, 1342177269, 210f, shelfTop - 8f, 45f + (float) Math.sin(t * 3.1f) * 3f);
        for (int i = 0; i < 9; i++) {
            float y = shelfTop + 102f + ((i % 2 == 0) ? 0f : 12f);
            float x = 53f + i * 39f + (float) Math.sin(t + i) * 3f;
            drawCircle(c, (i % 2 == 0) ? -1509949441 : -1426067017, x, y,
                    2.4f + (i % 3) * 0.6f);
        }
    }

    private float rowStartY(float h) {
        // Centre of the first card row: 33.2% of shelf height, held within 153..190. For h =
        // 659.4, 218.9 is clamped to 190.
        return shelfTop + Math.min(190f, Math.max(153f, h * 0.332f));
    }

    private float rowSpacing(float h) {
        float start = rowStartY(h);
        float lastRowReserve = 44f;
        float available = h - (start - shelfTop) - lastRowReserve;
        // For h = 659.4: available = 659.4 - 190 - 44 = 425.4, a third is 141.8, and 19% of h is
        // 125.3, so spacing is 125.3. The result is never below 68 or above 127.
        return Math.max(68f, Math.min(127f, Math.min(h * 0.19f, available / 3f)));
    }

    private void drawGridView(Canvas c, float t) {
        float h = shelfBottom - shelfTop;
        renderer.drawCharacter(c, 210f, shelfTop + 64f, Math.min(120f, h * 0.205f),
                t, false, true, false);
        drawCircle(c, -7505, 282f, shelfTop + 48f, 16f);
        drawLabel(c, "✎", 282f, shelfTop + 54f, 18, -7049884);

        // Re-clamped every frame because maxScroll depends on shelf bounds that change with the
        // view size.
        scrollOffset = LetterViewUtils.clamp(scrollOffset, 0f, maxScroll());
        c.save();
        c.clipRect(35f, shelfTop + 112f, 385f, shelfBottom - 23f);
        // Cards are drawn in unscrolled coordinates and shifted by the scroll, while the clip
        // window stays fixed.
        c.translate(0f, -scrollOffset);

        // Only revived animals take a slot, so cards pack into columns at x 116 and 304 with no
        // gaps.
        int visibleIndex = 0;
        for (int idx = 0; idx < 26; idx++) {
            if (!model.isRevived(idx)) continue;
            int col = visibleIndex % 2;
            int row = visibleIndex / 2;
            float cx = 116f + col * 188f;
            float y = rowStartY(h) + row * rowSpacing(h);
            // With spacing 125.3 this gives min(60, 56.4) = 56.4.
            float cardHalf = Math.min(60f, rowSpacing(h) * 0.45f);
            float top = y - cardHalf;
            float bottom = y + cardHalf;
            // skip cards scrolled outside the clipped area
            if (bottom < shelfTop + scrollOffset + 108f
                    || top > scrollOffset + shelfBottom - 20f) {
                // Still counted, so later cards keep their row and column.
                visibleIndex++;
                continue;
            }
            // Renderers for revived animals without one are built when their card first comes into
            // view.
            ensurePage(idx);

            drawPanel(c, 1152288364, cx - 74f, top + 4f, cx + 74f, bottom + 4f, 22f);
            drawPanel(c, -1558, cx - 75f, top, cx + 75f, bottom, 22f);
            drawCircle(c, -1493175600, cx, y - 13f, Math.min(47f, cardHalf * 0.83f));
            AnimalRenderer page = pages[idx];
            if (page != null) {
                page.draw(c, cx, y + 3f, Math.min(103f, cardHalf * 1.85f), t, true, true, true);
            }
            drawLabel(c, String.valueOf(AnimalConfig.getAnimal(idx).letter), cx - 50f, top + 22f, 17, -2908579);
            drawLabel(c, AnimalConfig.getAnimal(idx).chineseName, cx, bottom - 8f, 15, -8558225);
            drawStar(c, cx + 49f, top + 19f, 9f, -1.5f, -12429);

            visibleIndex++;
        }
        c.restore();

        int collected = visibleIndex;
        // A scrollbar is drawn once there are more than six cards, that is, more than three rows.
        if (collected > 6) {
            float maxScroll = maxScroll();
            float barTop = shelfTop + 119f;
            float barLength = Math.max(10f, shelfBottom - shelfTop - 230f);
            drawPanel(c, 1892788857, 382f, shelfTop + 119f, 386f, shelfBottom - 36f, 3f);
            // The 26-unit thumb slides over barLength; with h = 659.4 the bar is 429.4 long, so
            // half scroll puts the thumb top 214.7 below shelfTop + 119.
            float ratio = maxScroll <= 0f ? 0f : scrollOffset / maxScroll;
            drawPanel(c, -2579349, 381f, barTop + ratio * barLength, 387f,
                    shelfTop + 145f + ratio * barLength, 4f);
        }

        // The empty-state prompt appears only when no animal is revived.
        if (collected == 0) {
            drawCircle(c, -1342180905, 210f, shelfTop + h * 0.57f, Math.min(65f, h * 0.12f));
            drawLabel(c, "✦", 210f, shelfTop + h * 0.588f, 50, -1259626);
            drawLabel(c, "去找我的第一位动物朋友", 210f, shelfTop + h * 0.740f, 16, -6717578);
        }
    }

    private void drawDetailView(Canvas c, float t) {
        AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(selected);
        float h = shelfBottom - shelfTop;
        renderer.drawCharacter(c, 210f, shelfTop + 60f, Math.min(111f, h * 0.195f),
                t, false, true, false);
        drawCircle(c, -7505, 282f, shelfTop + 48f, 16f);
        drawLabel(c, "✎", 282f, shelfTop + 54f, 18, -7049884);
        drawLabel(c, info.englishName + " · " + info.chineseName, 210f, shelfTop + h * 0.233f, 24, -8168590);

        float cardTop = shelfTop + h * 0.255f;
        float cardBottom = shelfTop + h * 0.695f;
        float cardCenterY = (cardTop + cardBottom) * 0.5f;
        drawPanel(c, -1023410177, 48f, cardTop, 372f, cardBottom, 33f);
        drawCircle(c, 2113922723, 210f, cardCenterY,
                Math.min(111f, h * 0.172f) + (float) Math.sin(t * 2f) * 3f);
        // The animal scales from 78% to 100% over 290 ms after select(); at 145 ms the eased value
        // is 0.875, giving 0.9725.
        float selectT = Math.min(1f, (SystemClock.uptimeMillis() - selectStartMillis) / 290f);
        float selectEased = 1f - (float) Math.pow(1f - selectT, 3);
        float pose = 0.78f + selectEased * 0.22f;
        c.save();
        // Scaling about the card centre makes the animal grow in place.
        c.scale(pose, pose, 210f, cardCenterY);
        AnimalRenderer page = pages[selected];
        if (page != null) {
            page.draw(c, 210f, cardCenterY + Math.min(30f, h * 0.047f),
                    Math.min(214f, h * 0.326f), t, true, true, true);
        }
        c.restore();

        // Star count on the upper button: 3 once getBabyCount reaches 3, otherwise getSinglesCount
        // mod 3, so 7 singles show one star.
        int dots = model.getBabyCount(selected) >= 3 ? 3 : model.getSinglesCount(selected) % 3;
        // These rectangles must match hitBottomButton and the button ranges in onTouchEvent.
        drawCard(c, 58f, shelfBottom - 157f, 362f, shelfBottom - 93f, true, dots);
        drawCard(c, 58f, shelfBottom - 84f, 362f, shelfBottom - 20f, false, 0);

        // The back arrow's tap region in onTouchEvent is x < 107 between shelfTop + 73 and
        // shelfTop + 134.
        drawCircle(c, -1812, 72f, shelfTop + 104f, 24f);
        drawLabel(c, "‹", 72f, shelfTop + 113f, 28, -7506818);
    }

    private void ensurePage(int type) {
        if (type >= 0 && type < pages.length && pages[type] == null) {
            // The renderer receives redraw so it can request a new frame of this view.
            pages[type] = new AnimalRenderer(getContext(), type, this::redraw);
        }
    }

    private void redraw() {
        invalidate();
    }

    private void drawCard(Canvas c, float left, float top, float right, float bottom,
                          boolean orange, int dots) {
        // pressTarget 1 presses the upper (orange) button and 2 the lower one.
        boolean pressed = pressTarget == (orange ? 1 : 2);
        int fillA = orange ? -4160 : -735905;
        int fillB = orange ? -402800 : -1728193;
        int fillC = orange ? -2378392 : -3833550;
        int textBase = orange ? -8892118 : -10142435;
        float mid = (top + bottom) * 0.5f;
        float centerX = (left + right) * 0.5f;
        drawPanel(c, 810234916, left + 2f, top + 7f, right + 2f, bottom + 7f, 29f);
        // Shadow and base are drawn before save, so they stay put while the pressed face moves
        // down 3 units and shrinks 1.5%.
        drawPanel(c, fillC, left, top + 4f, right, bottom + 4f, 29f);
        c.save();
        if (pressed) {
            c.translate(0f, 3f);
            c.scale(0.985f, 0.985f, centerX, mid);
        }
        setFillColor(0xFFFFFFFF);
        paint.setShader(new LinearGradient(0, top, 0, bottom,
                fillA, fillB, Shader.TileMode.CLAMP));
        c.drawRoundRect(left, top, right, bottom, 29f, 29f, paint);
        paint.setShader(null);
        drawPanel(c, 1023410175, left + 9f, top + 5f, right - 9f, top + 25f, 16f);
        setFillColor(-1174405121);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.8f);
        c.drawRoundRect(left + 2f, top + 2f, right - 2f, bottom - 2f, 27f, 27f, paint);
        paint.setStyle(Paint.Style.FILL);

        drawCircle(c, orange ? 1929379839 : 1509946051, left + 39f, mid + 1f, 24f);
        drawCircle(c, orange ? -1191183896 : -1644173137, left + 39f, mid, 20f);
        drawLabel(c, orange ? "Aa" : "♫", left + 39f, mid + 7f,
                orange ? 20 : 25, textBase);
        String label = orange ? "画字母" : "去跳舞";
        drawLabel(c, label, centerX, mid + 8f, 23, 1090516958);
        // The same label is drawn twice, 2 units apart; the first copy sits below as a shadow.
        drawLabel(c, label, centerX, mid + 6f, 23, textBase);

        if (orange) {
            for (int i = 0; i < 3; i++) {
                float dotCenterX = right - 73f + i * 21f;
                float dotCenterY = mid + 2f;
                drawCircle(c, 1493170921, dotCenterX, dotCenterY, 10.5f);
                drawStar(c, dotCenterX, dotCenterY, 8f, -1.56f,
                        i < dots ? -4163293 : -1835831742);
                // Only filled stars get the small highlight dot.
                if (i < dots) drawCircle(c, -1157629995, dotCenterX - 2f, mid - 1f, 1.8f);
            }
        } else {
            drawStar(c, right - 26f, top + 16f, 5f, -1.57f, -805310020);
            drawCircle(c, -1073745476, right - 43f, top + 11f, 2.4f);
        }
        c.restore();
    }

    private void drawSideMarks(Canvas c) {
        // The close mark is an X on a disc; onTouchEvent treats any tap with x > 334 near shelfTop
        // as hitting it.
        drawCircle(c, 1153605000, 370f, shelfTop + 28f, 28f);
        drawCircle(c, -2070, 370f, shelfTop + 23f, 25f);
        drawStrokeLine(c, -7373959, 4f, 361f, shelfTop + 14f, 379f, shelfTop + 32f);
        drawStrokeLine(c, -7373959, 4f, 379f, shelfTop + 14f, 361f, shelfTop + 32f);
    }

    private int hitBottomButton(float x, float y) {
        // The two bands are separated by a 9-unit gap, where the result is 0.
        if (x < 58f || x > 362f) return 0;
        if (y >= shelfBottom - 157f && y <= shelfBottom - 93f) return 1;
        if (y >= shelfBottom - 84f && y <= shelfBottom - 20f) return 2;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0) return true;
        float scale = LetterViewUtils.computeScale(w, h);
        float offsetX = LetterViewUtils.computeOffset(w, scale);
        // This inverts the draw transform but not the opening scale, which is exactly 1 once 350
        // ms have passed.
        float x = e.getX() / scale - offsetX;
        float y = e.getY() / scale;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                prevY = y;
                dragging = false;
                // Press feedback only exists on the detail page.
                pressTarget = selected >= 0 ? hitBottomButton(x, y) : 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging scrolls only in the grid and only if the gesture began inside the card
                // window. After an 8-unit slop, dragging stays true until the next DOWN.
                if (selected < 0 && downY > shelfTop + 113f && downY < shelfBottom - 15f) {
                    if (Math.abs(y - downY) > 8f) dragging = true;
                    if (dragging) {
                        // Moving the finger up lowers y and raises scrollOffset, so content
                        // follows the finger.
                        scrollOffset = LetterViewUtils.clamp(scrollOffset + prevY - y,
                                0f, maxScroll());
                        model.setBagScroll(scrollOffset);
                        prevY = y;
                        invalidate();
                        return true;
                    }
                }
                prevY = y;
                // A button shows pressed only while the finger is over it and within 27 units of
                // where it went down.
                int nextPress = Math.abs(x - downX) > 27f || Math.abs(y - downY) > 27f || selected < 0
                        ? 0 : hitBottomButton(x, y);
                if (pressTarget != nextPress) {
                    pressTarget = nextPress;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the press and fires nothing.
                pressTarget = 0;
                invalidate();
                return true;
            default:
                break;
        }
        // Other masked actions fall through the switch; only ACTION_UP goes on to tap handling.
        if (e.getActionMasked() != MotionEvent.ACTION_UP) return true;
        pressTarget = 0;
        invalidate();
        // A drag or a movement past 27 units is not a tap.
        if (dragging || Math.abs(x - downX) > 27f || Math.abs(y - downY) > 27f) return true;

        // close mark in the top right corner, or a tap outside the panel
        if ((x > 334f && y > shelfTop - 9f && y < shelfTop + 69f)
                || y < shelfTop - 48f || y > shelfBottom + 20f) {
            // Checked first, so this wins over the header and buttons in both views.
            if (listener != null) listener.onClose();
            return true;
        }
        if (selected < 0) {
            // The header band around the dome reports a tap instead of changing the view.
            if (x > 126f && x < 305f && y > shelfTop - 45f && y < shelfTop + 111f) {
                if (listener != null) listener.onHeaderTapped();
                return true;
            }
            float h2 = shelfBottom - shelfTop;
            int index = 0;
            for (int idx = 0; idx < 26; idx++) {
                if (!model.isRevived(idx)) continue;
                float cx = 116f + (index % 2) * 188f;
                float cy = rowStartY(h2) + (index / 2) * rowSpacing(h2);
                // Hit areas are slightly larger than drawn cards (half-height up to 66 against 60,
                // width ±76 against ±75), so near misses still open a card.
                float cardHalf = Math.min(66f, rowSpacing(h2) * 0.48f);
                // Card centres are in unscrolled space; subtracting scrollOffset compares them
                // with the finger's position.
                float sy = cy - scrollOffset;
                if (Math.abs(x - cx) < 76f && Math.abs(y - sy) < cardHalf) {
                    select(idx);
                    AnimalRenderer page = pages[idx];
                    if (page != null) page.restartAnimation();
                    if (listener != null) listener.onItemOpened(idx);
                    return true;
                }
                index++;
            }
            return true;
        }
        if (x > 126f && x < 305f && y > shelfTop - 40f && y < shelfTop + 103f) {
            if (listener != null) listener.onHeaderTapped();
            return true;
        }
        // The back arrow returns to the grid without notifying the listener.
        if (y > shelfTop + 73f && y < shelfTop + 134f && x < 107f) {
            selected = -1;
            invalidate();
            return true;
        }
        int type = selected;
        // The upper button triggers the primary action and the lower one the secondary action.
        if (x > 58f && x < 362f && y >= shelfBottom - 157f && y <= shelfBottom - 93f) {
            if (listener != null) listener.onPrimaryAction(type);
            return true;
        }
        if (x > 58f && x < 362f && y >= shelfBottom - 84f && y <= shelfBottom - 20f) {
            if (listener != null) listener.onSecondaryAction(type);
            return true;
        }
        float h2 = shelfBottom - shelfTop;
        // Same vertical fractions, 0.255 to 0.695, as the detail card in drawDetailView.
        if (x > 48f && x < 372f && y > shelfTop + h2 * 0.255f && y < shelfTop + h2 * 0.695f) {
            AnimalRenderer page = pages[type];
            if (page != null) page.restartAnimation();
            invalidate();
            if (listener != null) listener.onPageTapped(type);
        }
        return true;
    }

    /**
     * Scroll limit is how far the bottom of the last row's card extends past shelfBottom - 31.
     * Nine animals give 5 rows; with start 303.4, gap 125.3 and cardHalf 56.4, rangeEnd = 303.4 +
     * 4 × 125.3 + 56.4 ≈ 861, the viewport bottom is 741.8, so the limit is about 119.1.
     */
    private float maxScroll() {
        int collected = countCollected();
        // An odd count rounds up, since the last row holds a single card.
        int rows = (collected + 1) / 2;
        if (rows <= 0) return 0f;
        float h = shelfBottom - shelfTop;
        float start = rowStartY(h);
        float gap = rowSpacing(h);
        float cardHalf = Math.min(60f, gap * 0.45f);
        float viewportBottom = shelfBottom - 31f;
        float rangeEnd = start + (rows - 1) * gap + cardHalf;
        return Math.max(0f, rangeEnd - viewportBottom);
    }

    private int countCollected() {
        int count = 0;
        for (int idx = 0; idx < 26; idx++) {
            if (model.isRevived(idx)) count++;
        }
        return count;
    }

    private void setFillColor(int color) {
        // Clearing shader, style and stroke width stops a gradient or stroke left by the previous
        // shape from leaking into the next.
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
    }

    private void drawCircle(Canvas c, int color, float cx, float cy, float r) {
        setFillColor(color);
        c.drawCircle(cx, cy, r, paint);
    }

    private void drawEllipse(Canvas c, int color, float cx, float cy, float rx, float ry) {
        setFillColor(color);
        c.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    private void drawPanel(Canvas c, int color, float left, float top, float right, float bottom, float radius) {
        setFillColor(color);
        c.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    private void drawStrokeLine(Canvas c, int color, float width, float startX, float startY,
                                float endX, float endY) {
        setFillColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        c.drawLine(startX, startY, endX, endY, paint);
        // Restores fill style; setFillColor resets the stroke width on the next draw.
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawStar(Canvas c, float cx, float cy, float r, float angle, int color) {
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, alternating between r and 48% of r; an angle near
            // -π/2 points the first tip straight up.
            double a = angle + i * Math.PI / 5.0;
            float rr = i % 2 == 0 ? r : r * 0.48f;
            float x = cx + (float) Math.cos(a) * rr;
            float y = cy + (float) Math.sin(a) * rr;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        setFillColor(color);
        c.drawPath(path, paint);
    }

    private void drawLabel(Canvas c, String text, float cx, float cy, int size, int color) {
        setFillColor(color);
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        // cy is the text baseline, and Align.CENTER centres the text horizontally on cx.
        c.drawText(text, cx, cy, paint);
    }
}
