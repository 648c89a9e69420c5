/*
 * Draws a vertically scrolling map of 26 letter cards laid out in a zigzag path, in a world
 * coordinate space 420 units wide that is scaled to fit the view. A close button sits fixed at the
 * top left and a continue button at the bottom. Touches are sorted into taps and drags: drags move
 * scrollOffset directly, while flings run on an OverScroller that computeScroll advances frame by
 * frame. The scroll position starts from the model and is written back to it only when changed, on
 * release, fling end, cancel and detach. Taps on the close button, the continue button or a card
 * are reported to the listener.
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
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

public final class StoryLetterMapView extends View {
    /**
     * Card i is centred at world y = FIRST_ROW_Y + i * ROW_HEIGHT, so card 3 sits at 134 + 3 * 194
     * = 716.
     */
    private static final float FIRST_ROW_Y = 134.0F;
    private static final float ROW_HEIGHT = 194.0F;
    /**
     * Extra world units added on both sides of the viewport so that cards partly off screen are
     * still drawn.
     */
    private static final float VISIBLE_MARGIN = 175.0F;
    /**
     * In world units per second; a drag faster than this draws plain letter badges instead of
     * animals.
     */
    private static final float FLING_THRESHOLD = 1100.0F;
    private static final int LETTER_COUNT = 26;
    private static final Typeface ROUNDED_FONT = Typeface.create("sans-serif-rounded", Typeface.BOLD);

    private final StoryLetterStore model;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Filled in lazily by onDraw, one renderer per letter, the first time that row becomes visible
     * while not scrolling fast.
     */
    private final AnimalRenderer[] animals = new AnimalRenderer[26];
    private LetterMapListener listener;
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Origin of the animation clock that onDraw turns into seconds.
     */
    private final long startTime = SystemClock.uptimeMillis();

    private VelocityTracker velocityTracker;
    private LinearGradient gradient;
    /**
     * -1 can never equal a real height, so the first draw always builds the gradient.
     */
    private float gradientHeight = -1f;

    private float scrollOffset;
    private float touchStartX;
    private float lastTouchY;
    private float touchStartY;
    private float velocity;
    /**
     * Viewport height in world units (view height divided by the scale), refreshed in
     * onSizeChanged, onDraw and scrollToIndex. Scroll limits and hit tests depend on it.
     */
    private float unitHeight;
    private boolean dragging;
    private boolean scrolling;
    private boolean flinging;
    private boolean closePressed;
    private boolean continuePressed;
    /**
     * Set on ACTION_DOWN when the touch only stops a running fling; ACTION_UP then consumes the
     * tap without acting on it.
     */
    private boolean ignoreTouch;
    /**
     * Marks a scroll change that has not yet been written to the model by flushScrollToModel.
     */
    private boolean scrollDirty;

    public StoryLetterMapView(Context context, StoryLetterStore model) {
        super(context);
        this.model = model;
        scrollOffset = model.getMapScroll();
        setLayerType(LAYER_TYPE_HARDWARE, null);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        scroller.setFriction(ViewConfiguration.getScrollFriction() * 0.78f);
        setContentDescription("动物魔法地图，向上或向下滑动查看字母动物。左上角关闭，下面继续探险。");
    }

    /**
     * Keeps the offset within 0..maxScroll(). A change smaller than 0.01 is dropped, so the dirty
     * flag is not set for tiny changes.
     */
    private void clampScroll(float value) {
        float clamped = LetterViewUtils.clamp(value, 0f, maxScroll());
        if (Math.abs(scrollOffset - clamped) < 0.01f) return;
        scrollOffset = clamped;
        scrollDirty = true;
    }

    private void setPaintColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
    }

    /**
     * Worked example: scrollOffset 1000 gives floor((1000 - 134 - 175) / 194) = floor(3.56) = 3.
     * The result is clamped to 0..25.
     */
    private int firstVisibleIndex() {
        return Math.max(0, Math.min(25, (int) Math.floor((scrollOffset - FIRST_ROW_Y - VISIBLE_MARGIN) / ROW_HEIGHT)));
    }

    private void invalidateView() {
        invalidate();
    }

    /**
     * With scrollOffset 1000 and unitHeight 800 this gives ceil((1000 + 800 - 134 + 175) / 194) =
     * ceil(9.49) = 10, clamped to 0..25.
     */
    private int lastVisibleIndex() {
        return Math.max(0, Math.min(25, (int) Math.ceil((scrollOffset + unitHeight - FIRST_ROW_Y + VISIBLE_MARGIN) / ROW_HEIGHT)));
    }

    /**
     * Leaves 80 units of space below the content. With unitHeight 800 the limit is 5159 - 800 + 80
     * = 4439; a viewport taller than the content gives 0.
     */
    private float maxScroll() {
        return Math.max(0f, contentHeight() - unitHeight + 80f);
    }

    // Cards alternate between a left and a right column.
    private static float columnX(int index) {
        return index % 2 == 0 ? 118f : 301f;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void drawRoundedRect(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) {
        setPaintColor(color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    // Stores the scroll position in the model only when it has changed.
    private void flushScrollToModel() {
        if (!scrollDirty) return;
        scrollDirty = false;
        model.setMapScroll(scrollOffset);
    }

    /**
     * Goes through setPaintColor, so the shader is cleared first. Callers switch back to FILL
     * before drawing shapes directly with the paint.
     */
    private void setStrokePaint(int color, float width) {
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    private void drawLabel(Canvas canvas, String text, float x, float y, float size, int color) {
        setPaintColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ROUNDED_FONT);
        canvas.drawText(text, x, y, paint);
    }

    private float contentHeight() {
        // Fixed height. The last card is centred at 134 + 25 * 194 = 4984.
        return 5159f;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout, since the scale and unitHeight need a real size.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        float scale = LetterViewUtils.computeScale(getWidth(), getHeight());
        float offsetX = LetterViewUtils.computeOffset(getWidth(), scale);
        // Recomputed every frame so that the visible range, maxScroll and touch hit tests match
        // the current size.
        unitHeight = getHeight() / scale;
        // Seconds since construction; drives the focus pulse and the animal animation.
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        // Outer save for the world transform, undone by the final restore after the buttons are
        // drawn.
        canvas.save();
        canvas.scale(scale, scale);
        canvas.translate(offsetX, 0f);
        paint.setStyle(Paint.Style.FILL);
        // The sky gradient is rebuilt only when the viewport height changes.
        if (gradient == null || gradientHeight != unitHeight) {
            gradient = new LinearGradient(0, 0, 0, unitHeight, 0xffd6effc, 0xfffff1dc, Shader.TileMode.CLAMP);
            gradientHeight = unitHeight;
        }
        paint.setShader(gradient);
        // Extends offsetX beyond 0..420 on each side so the sky also covers the side margins left
        // by the centring offset.
        canvas.drawRect(-offsetX, 0, 420 + offsetX, unitHeight, paint);
        paint.setShader(null);
        // Nine clouds at fixed spots found with modular arithmetic. For index 5 with unitHeight
        // 800: x = (547 % 475) - 24 = 48 and y = (941 % 850) - 25 = 66. They are drawn before the
        // scroll translate, so they stay still.
        for (int index = 0; index < 9; index++) {
            float x = (index * 103f + 32f) % 475f - 24f;
            float y = (index * 173f + 76f) % Math.max(250f, unitHeight + 50f) - 25f;
            setPaintColor(0x7fffffff);
            canvas.drawOval(x - 50f, y - 15f, x + 50f, y + 18f, paint);
            canvas.drawCircle(x - 20f, y - 16f, 21f, paint);
            canvas.drawCircle(x + 15f, y - 10f, 26f, paint);
        }
        // A hill band whose top curve sits between 73% and 82% of the viewport height, filled down
        // to the bottom edge.
        path.reset();
        path.moveTo(-offsetX, unitHeight * 0.82f);
        path.cubicTo(60f, unitHeight * 0.76f, 130f, unitHeight * 0.82f, 208f, unitHeight * 0.77f);
        path.cubicTo(294f, unitHeight * 0.73f, 360f, unitHeight * 0.81f, 420 + offsetX, unitHeight * 0.76f);
        path.lineTo(420 + offsetX, unitHeight);
        path.lineTo(-offsetX, unitHeight);
        path.close();
        setPaintColor(0x6fbce9c6);
        canvas.drawPath(path, paint);

        // Inner save: clip to the content width and shift by scrollOffset so cards can be drawn at
        // their world y. It is undone before the fixed buttons are drawn.
        canvas.save();
        canvas.clipRect(0, 0, 420, unitHeight);
        canvas.translate(0, -(scrollOffset));
        int first = firstVisibleIndex();
        int last = lastVisibleIndex();
        // The path reaches one row past each end of the visible range, so segments entering and
        // leaving edge cards are drawn.
        int bridgeFirst = Math.max(0, first - 1);
        int bridgeLast = Math.min(25, last + 1);
        path.reset();
        path.moveTo(columnX(bridgeFirst), FIRST_ROW_Y + bridgeFirst * ROW_HEIGHT);
        for (int index = bridgeFirst + 1; index <= bridgeLast; index++) {
            float prevX = columnX(index - 1);
            float prevY = FIRST_ROW_Y + (index - 1) * ROW_HEIGHT;
            float x = columnX(index);
            float y = FIRST_ROW_Y + index * ROW_HEIGHT;
            // The control points sit 76 below the previous centre and 76 above the current one, so
            // the curve leaves and enters each card vertically.
            path.cubicTo(prevX, prevY + 76f, x, y - 76f, x, y);
        }
        // Three passes from widest to narrowest give a shadow, a light road and a thin centre
        // line.
        setStrokePaint(0x50aa9bc5, 37f);
        canvas.drawPath(path, paint);
        setStrokePaint(0xfffdf7ea, 25f);
        canvas.drawPath(path, paint);
        setStrokePaint(0xa8e6d49e, 3f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        // While scrolling fast, a plain letter badge replaces the animal drawing.
        boolean fastScroll = flinging || (scrolling && Math.abs(velocity) > FLING_THRESHOLD);
        for (int index = first; index <= last; index++) {
            float x = columnX(index);
            float y = FIRST_ROW_Y + index * ROW_HEIGHT;
            boolean revived = model.isRevived(index);
            // Only the first unrevived card is focused; once that index reaches 26 no card in
            // range matches.
            boolean focused = index == model.firstUnrevivedIndex();
            // Four dots around each card: even indices go left and odd go right, 0 and 1 sit above
            // and 2 and 3 below. For example, dot 3 is at (x + 111, y + 51) with radius 7.
            for (int sideIndex = 0; sideIndex < 4; sideIndex++) {
                float direction = sideIndex % 2 == 0 ? -1 : 1;
                float sideX = x + direction * (90f + sideIndex * 7f);
                float sideY = y + (sideIndex < 2 ? -52f : 51f);
                setPaintColor(sideIndex % 2 == 0 ? 0xb9fde2e9 : 0xc5e6f5dc);
                canvas.drawCircle(sideX, sideY, 7f + (sideIndex % 3) * 2f, paint);
                setPaintColor(0xb5fffbe9);
                canvas.drawCircle(sideX + 2f, sideY - 2f, 2.5f, paint);
            }
            float cardLeft = x - 94f;
            float cardTop = y - 80f;
            float cardRight = x + 94f;
            float cardBottom = y + 85f;
            // Drop shadow shifted 6 units down, drawn under the card body.
            drawRoundedRect(canvas, 0x3a857161, cardLeft, cardTop + 6f, cardRight, cardBottom + 6f, 29f);
            // Colours follow the priority revived, then focused, then default; this also applies
            // to the inner panel, border and badge below.
            int inner = revived ? 0xfffff0d0 : focused ? 0xffffeabf : 0xfffefcf5;
            drawRoundedRect(canvas, inner, cardLeft, cardTop, cardRight, cardBottom, 29f);
            drawRoundedRect(canvas, revived ? 0xfffff8e6 : focused ? 0xfffff7e8 : 0xfff3f7f4, x - 89f, y - 75f, x + 89f, y + 80f, 26f);
            setStrokePaint(revived ? 0xfff1bf71 : focused ? 0xffdaa760 : 0xffa9c9bf, 2.5f);
            canvas.drawRoundRect(x - 91f, y - 77f, x + 91f, y + 82f, 28f, 28f, paint);
            paint.setStyle(Paint.Style.FILL);
            drawRoundedRect(canvas, revived ? 0xffeec17f : focused ? 0xffa6d9c7 : 0xffdeebe8, x - 82f, y - 67f, x - 43f, y - 31f, 14f);
            drawLabel(canvas, String.valueOf(AnimalConfig.getAnimal(index).letter), x - 62.5f, y - 41f, 22f, revived ? 0xff7f5638 : 0xff638c88);
            if (revived) {
                setPaintColor(0xffffd76a);
                canvas.drawCircle(x + 71f, y - 58f, 13f, paint);
                drawLabel(canvas, "★", x + 71f, y - 53f, 15f, 0xffffffff);
            }
            if (focused && !revived) {
                // The ring radius swings 62 ± 2.3, one cycle about every 2π / 2.7 ≈ 2.33 seconds.
                float pulse = (float) Math.sin(time * 2.7f);
                setStrokePaint(0x86f4c76f, 2.2f);
                canvas.drawCircle(x, y - 25f, 62f + pulse * 2.3f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            if (fastScroll) {
                setPaintColor(revived ? 0xffffe5b3 : focused ? 0xffe2f5de : 0xffe5f0f4);
                canvas.drawCircle(x, y - 25f, 48f, paint);
                drawLabel(canvas, String.valueOf(AnimalConfig.getAnimal(index).letter), x, y - 12f, 37f, revived ? 0xffba865a : 0xff809f9b);
            } else {
                // The callback redraws this view whenever the renderer asks for it.
                if (animals[index] == null) {
                    animals[index] = new AnimalRenderer(getContext(), index, this::invalidateView);
                }
                animals[index].draw(canvas, x, y - 26f, 116f, time, revived, false, true);
            }
            AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(index);
            drawLabel(canvas, info.chineseName, x, y + 43f, 18f, 0xff725842);
            drawLabel(canvas, info.englishName, x, y + 65f, 13.5f, 0xff987e70);
        }
        canvas.restore();

        // Drawn after the inner restore, so the close button stays in place while the map scrolls.
        // The shadow circle sits 4 units lower.
        setPaintColor(0x4c9a947c);
        canvas.drawCircle(42f, 46f, 26f, paint);
        setPaintColor(closePressed ? 0xffffe3af : 0xfffff9ee);
        canvas.drawCircle(42f, 42f, 25f, paint);
        setStrokePaint(0xffcdbb9d, 2.1f);
        canvas.drawCircle(42f, 42f, 23f, paint);
        paint.setStyle(Paint.Style.FILL);
        drawLabel(canvas, "×", 42f, 52f, 31f, 0xff947a68);

        // The pressed state pushes the button face 2.5 units down over its fixed shadow.
        float continueY = unitHeight - 48f + (continuePressed ? 2.5f : 0f);
        drawRoundedRect(canvas, 0x4768755e, 89f, unitHeight - 68f, 331f, unitHeight - 13f, 25f);
        drawRoundedRect(canvas, continuePressed ? 0xffe0ac59 : 0xffe6b967, 86f, continueY - 25f, 334f, continueY + 25f, 25f);
        drawRoundedRect(canvas, 0xffffedb7, 92f, continueY - 23f, 328f, continueY + 18f, 23f);
        setPaintColor(0xc1fff9e0);
        canvas.drawCircle(119f, continueY - 3f, 16f, paint);
        drawLabel(canvas, "✦", 119f, continueY + 5f, 23f, 0xffc68d40);
        // The label depends on whether every one of the 26 letters has been revived.
        String label = model.firstUnrevivedIndex() >= LETTER_COUNT ? "返回冒险" : "继续冒险";
        setPaintColor(0xff855a35);
        paint.setTextSize(20f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ROUNDED_FONT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text vertically on continueY: the baseline is moved down by half of (ascent
        // + descent).
        canvas.drawText(label, 210f, continueY - (metrics.ascent + metrics.descent) * 0.5f, paint);
        canvas.restore();
        // Redraws about every 66 ms while visible to keep the animations running; during a fling,
        // computeScroll drives the frames instead.
        if (getVisibility() == VISIBLE && !flinging) postInvalidateDelayed(66);
    }

    /**
     * Recomputes unitHeight and clamps the offset again, because maxScroll depends on the height.
     * Any fling is stopped.
     */
    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0) {
            unitHeight = height / LetterViewUtils.computeScale(width, height);
            clampScroll(scrollOffset);
            scroller.abortAnimation();
            flinging = false;
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches before layout are consumed without effect.
        if (getWidth() <= 0) return true;
        float scale = LetterViewUtils.computeScale(getWidth(), getHeight());
        float offsetX = LetterViewUtils.computeOffset(getWidth(), scale);
        // Reverses the drawing transform (scale, then shift by offsetX), so hit tests use the same
        // world units as onDraw.
        float worldX = event.getX() / scale - offsetX;
        float worldY = event.getY() / scale;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Keeps a scrolling parent from taking over this gesture.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            // A touch that only stops a running fling is not treated as a tap.
            ignoreTouch = !(worldX >= 9 && worldX < 82 && worldY < 80)
                    && !(worldY > unitHeight - 77 && worldX > 65 && worldX < 355)
                    && (flinging || !scroller.isFinished());
            scroller.abortAnimation();
            flinging = false;
            scrolling = false;
            velocity = 0f;
            // Any previous tracker is recycled before a new one is obtained.
            if (velocityTracker != null) velocityTracker.recycle();
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(event);
            touchStartX = worldX;
            lastTouchY = worldY;
            touchStartY = worldY;
            dragging = false;
            // The same button rectangles used for ignoreTouch, so a press on a button still counts
            // during a fling.
            closePressed = worldX >= 9 && worldX < 82 && worldY < 80;
            continuePressed = worldY > unitHeight - 77 && worldX > 65 && worldX < 355;
            invalidate();
            return true;
        case MotionEvent.ACTION_MOVE:
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
                // Velocity in pixels per second, capped at the system maximum, then divided by the
                // scale to give world units.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                velocity = velocityTracker.getYVelocity() / scale;
            }
            // The touch slop in world units, never below 8.
            float slop = Math.max(8f, ViewConfiguration.get(getContext()).getScaledTouchSlop() / scale);
            // Movement past the slop on either axis starts a drag and cancels any button press.
            if (!dragging && (Math.abs(worldY - touchStartY) > slop || Math.abs(worldX - touchStartX) > slop)) {
                dragging = true;
                closePressed = continuePressed = false;
                scrolling = true;
            }
            if (scrolling) {
                // Moving the finger down raises worldY and lowers scrollOffset, so the content
                // follows the finger.
                clampScroll(scrollOffset - (worldY - lastTouchY));
                invalidate();
            }
            lastTouchY = worldY;
            return true;
        case MotionEvent.ACTION_UP:
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                velocity = velocityTracker.getYVelocity() / scale;
            }
            // A button fires only for a tap that began on it and ends inside a slightly larger
            // area.
            boolean closeAction = !dragging && closePressed && worldX < 85f && worldY < 82f;
            boolean continueAction = !dragging && continuePressed && worldY > unitHeight - 79f;
            continuePressed = closePressed = scrolling = false;
            if (dragging) {
                // The sign is flipped: an upward swipe has negative finger velocity and must
                // increase the scroll offset.
                float targetVelocity = -velocity;
                // The threshold is the larger of 440 and 2.5 times the minimum fling velocity in
                // world units. For example, a minimum of 150 px at scale 2 gives 187.5, so 440
                // applies.
                if (Math.abs(targetVelocity) > Math.max(440f, minFlingVelocity / scale * 2.5f)
                        && maxScroll() > 0f) {
                    // Flings only on y, with speed raised by 12% and the range limited to
                    // 0..maxScroll. Positions are rounded to ints for OverScroller.
                    scroller.fling(0, Math.round(scrollOffset), 0, Math.round(targetVelocity * 1.12f),
                            0, 0, 0, Math.round(maxScroll()));
                    // If the scroller ends at once, the position is saved now, since computeScroll
                    // will not see a fling.
                    flinging = !scroller.isFinished();
                    if (flinging) postInvalidateOnAnimation(); else flushScrollToModel();
                } else {
                    velocity = 0f;
                    flushScrollToModel();
                }
                recycleVelocityTracker();
                invalidate();
                return true;
            }
            recycleVelocityTracker();
            flushScrollToModel();
            invalidate();
            // The scroll position has already been saved above; the ignored tap is consumed
            // without reaching the listener.
            if (ignoreTouch) {
                ignoreTouch = false;
                return true;
            }
            if (closeAction) {
                if (listener != null) listener.onClose();
            } else if (continueAction) {
                if (listener != null) listener.onContinue();
            } else if (worldY >= 0 && worldY <= unitHeight) {
                // Nearest row under the finger. With scrollOffset 1000 and worldY 300: round(1166
                // / 194) = 6, whose centre is at screen y 134 + 1164 - 1000 = 298 and x 118.
                int index = Math.round((scrollOffset + worldY - FIRST_ROW_Y) / ROW_HEIGHT);
                if (index >= 0 && index < 26) {
                    float centerX = columnX(index);
                    float centerY = FIRST_ROW_Y + index * ROW_HEIGHT - scrollOffset;
                    // The hit box of ±98 by ±86 is a little larger than the card body.
                    if (Math.abs(worldX - centerX) < 98f && Math.abs(worldY - centerY) < 86f && listener != null) {
                        listener.onLetterSelected(index);
                    }
                }
            }
            return true;
        default:
            // Cancel clears presses and velocity, and saves the scroll, without firing any action.
            if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                closePressed = continuePressed = scrolling = false;
                velocity = 0f;
                recycleVelocityTracker();
                flushScrollToModel();
                invalidate();
                return true;
            }
            return true;
        }
    }

    /**
     * Each frame moves the offset to the scroller's clamped position. When the scroller ends, the
     * flag and velocity are cleared and the position is saved.
     */
    @Override public void computeScroll() {
        super.computeScroll();
        if (flinging) {
            if (scroller.computeScrollOffset()) {
                clampScroll(scroller.getCurrY());
                postInvalidateOnAnimation();
            } else {
                flinging = false;
                velocity = 0f;
                flushScrollToModel();
                invalidate();
            }
        }
    }

    public void setListener(LetterMapListener listener) { this.listener = listener; }
    /**
     * Centres the given row only while the map is still at the top (offset ≤ 1). For index 10 with
     * unitHeight 800 the offset becomes 134 + 1940 - 400 = 1674. If unitHeight is still unknown,
     * the centring uses 0.
     */
    public void scrollToIndex(int index) {
        if (unitHeight <= 1f && getWidth() > 0) {
            unitHeight = getHeight() / LetterViewUtils.computeScale(getWidth(), getHeight());
        }
        if (scrollOffset <= 1f) {
            scrollOffset = LetterViewUtils.clamp(FIRST_ROW_Y + index * ROW_HEIGHT - unitHeight * 0.5f,
                    0f, maxScroll());
            scrollDirty = true;
        }
        invalidate();
    }
    /**
     * Stops any fling, releases the tracker and saves the scroll position before detaching.
     */
    @Override protected void onDetachedFromWindow() {
        scroller.abortAnimation();
        flinging = scrolling = false;
        if (velocityTracker != null) { velocityTracker.recycle(); velocityTracker = null; }
        flushScrollToModel();
        super.onDetachedFromWindow();
    }
    /**
     * Events come from ACTION_UP: a close tap, a continue tap, or a card tap with its index from 0
     * to 25.
     */
    public interface LetterMapListener { void onLetterSelected(int index); void onDismiss(); void onClose(); void onContinue(); }
}
