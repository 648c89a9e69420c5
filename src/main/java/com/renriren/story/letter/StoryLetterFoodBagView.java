/*
 * Draws a food bag panel and handles its touches in a fixed logical space 420 units wide. onDraw
 * scales the canvas to the view width, squeezes the panel vertically around its centre on short
 * screens, and redraws about every 33 ms. With no selection it shows the animal orb and name above
 * a row of food cards whose counts come from the store. Tapping an owned card sets selectedIndex
 * and switches to the cast screen, where the creature grows in with orbiting dots scaled by its
 * star count. onTouchEvent reverses the same scale and squeeze, so it depends on the viewHeight
 * last set by onDraw.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.letter.stage.StageBoard;

/**
 * 故事信笺中的食物袋面板。第一屏显示主动物的中英文名称和全部食物；
 * 点击已拥有的食物切换到对应生物的魔法动画画面。
 */
public final class StoryLetterFoodBagView extends View {

    /**
     * Callbacks fired from onTouchEvent: onFoodPicked when a card is selected or the cast screen
     * is tapped again, onCastRequested when the orb is tapped, and close for the close button or a
     * tap outside the panel.
     */
    public interface FoodBagListener {
        void onFoodPicked(int foodId, int amount);
        void onCastRequested(int level);
        void close();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Base for the animation clock; onDraw passes seconds since this instant to every drawing
     * helper.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final StoryLetterStore inventory;
    private final int level;
    private final int[] foodIds;
    private final StageBoard creatureRenderer;
    private final AnimalRenderer sparkle;
    private final ColorPalette iconSet;
    private FoodBagListener listener;
    private float downX;
    private float downY;
    private boolean moved;
    /**
     * -1 means the selection screen is shown; otherwise it indexes foodIds and the cast screen is
     * shown.
     */
    private int selectedIndex = -1;
    /**
     * Stays 0 until the orb is first tapped, and drawOrb skips the ring burst while it is 0.
     */
    private long summonTime;
    /**
     * Start of the grow-in animation on the cast screen; resetting it replays that animation.
     */
    private long lastTapTime;

    public StoryLetterFoodBagView(Context context, StoryLetterStore inventory, int level) {
        super(context);
        this.inventory = inventory;
        // Clamped to 0..25 so every per-level lookup below receives an index in that range.
        this.level = Math.max(0, Math.min(25, level));
        this.foodIds = StageBoard.distinctColors(this.level);
        this.creatureRenderer = new StageBoard(this.level);
        // The renderer is given postInvalidate so it can request redraws by itself.
        this.sparkle = new AnimalRenderer(context, this.level, this::postInvalidate);
        this.iconSet = ColorPalette.forIndex(this.level);
        setClickable(true);
        AnimalConfig.AnimalInfo animalInfo = AnimalConfig.getAnimal(this.level);
        setContentDescription(animalInfo.chineseName + " " + animalInfo.englishName
                + "，点击动物听中英文，点击食物查看魔法动画");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) return;
        float designWidth = 420f;
        float scale = viewWidth / designWidth;
        // Stores the height in logical units (a 1080x1920 view gives scale 2.571 and about 746.7),
        // which the layout getters and touch mapping read.
        this.viewHeight = viewHeight / scale;
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        canvas.save();
        canvas.scale(scale, scale);
        drawBackground(canvas, time);
        // beginScaledDraw pushes a second save, so both restores below are required to keep the
        // canvas save stack balanced.
        beginScaledDraw(canvas);
        if (selectedIndex >= 0) drawCastScreen(canvas, time);
        else drawSelectionScreen(canvas, time);
        canvas.restore();
        canvas.restore();
        // Schedules the next frame about 30 times a second, so the animations keep running while
        // the view is drawn.
        postInvalidateDelayed(33);
    }

    private void drawBackground(Canvas canvas, float time) {
        setPaintColor(0xBC23334A);
        canvas.drawRect(0, 0, 420, viewHeight, paint);
        // 27 drifting dots; index 5 gives x = 19 + (395 % 401) = 414, and the sine sway moves each
        // dot by at most 3 units.
        for (int index = 0; index < 27; index++) {
            float x = 19 + ((index * 79) % 401);
            // The max(1, ...) keeps the modulus from being zero when the logical height is tiny.
            float y = viewHeight * 0.08f + ((index * 89) % Math.max(1, (int) (viewHeight * 0.83f)));
            float radius = 1.5f + (index % 3);
            x += (float) Math.sin(index + time) * 3f;
            drawDot(canvas, 0x76FFEFD0, x, y, radius);
        }
    }

    /**
     * Logical height; it stays 840 until the first onDraw and is then updated every frame.
     */
    private float viewHeight = 840f;

    /**
     * The vertical squeeze is clamped to 0.58..1; a logical height of 600 gives 600/760 ≈ 0.789,
     * while 840 stays at 1.
     */
    private float getScale() {
        return Math.min(1f, Math.max(0.58f, viewHeight / 760f));
    }

    /**
     * Scales only y, about the panel centre, so a short screen compresses the panel toward the
     * middle instead of toward the top.
     */
    private void beginScaledDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(210, getCenterY());
        canvas.scale(1f, getScale());
        canvas.translate(-210, -getCenterY());
    }

    // 将触摸点的 y 坐标换算回未做纵向缩放的布局坐标
    private float toLogicalY(float y) {
        // Reverses beginScaledDraw: a drawn y of c + (y - c)·s maps back to y. With c = 300 and s
        // = 0.8, a touch at 380 becomes 400.
        return getCenterY() + (y - getCenterY()) / getScale();
    }

    private float getCenterY() {
        return viewHeight * 0.505f;
    }

    private void drawSelectionScreen(Canvas canvas, float time) {
        float panelTop = getPanelTop();
        drawPanel(canvas);
        drawOrb(canvas, time);
        drawHeader(canvas, panelTop + 237);
        float centerY = panelTop + 350;
        // Card spacing depends on the card count: one card sits centred, two use 144, and more use
        // 110. The 110 spacing still exceeds the 98-unit card width.
        float spacing = foodIds.length == 1 ? 0f : foodIds.length == 2 ? 144f : 110f;
        for (int index = 0; index < foodIds.length; index++) {
            // Centres the row on x = 210; with three cards at 110 spacing the centres are 100, 210
            // and 320.
            float x = 210 + (index - (foodIds.length - 1) * 0.5f) * spacing;
            int food = foodIds[index];
            int amount = inventory.getAdultFood(level, food);
            float wiggle = (float) Math.sin(time * 1.6f + index * 1.3f);
            drawRoundRect(canvas, 0x3783664E, x - 49, centerY - 62 + 4, x + 49, centerY + 66, 23);
            drawRoundRect(canvas, amount > 0 ? 0xFFFFE3B3 : 0xFFE8E2D5, x - 49, centerY - 62, x + 49, centerY + 62, 23);
            drawRoundRect(canvas, amount > 0 ? 0xFFFFF8E5 : 0xFFF7F4EB,
                    x - 44, centerY - 57, x + 44, centerY + 56, 19);
            // A food with no stock shows a grey "?" card, and onTouchEvent likewise refuses to
            // select it.
            if (amount == 0) {
                drawDot(canvas, 0x6DCBC2B5, x, centerY - 7, 30);
                drawText(canvas, "?", x, centerY + 10, 42, 0xFFAFA494);
            } else {
                canvas.save();
                canvas.scale(1f + wiggle * 0.02f, 1f + wiggle * 0.02f, x, centerY - 8);
                creatureRenderer.drawPreview(canvas, foodIds[index], x, centerY - 14, 1.31f, time);
                canvas.restore();
                int stars = starCount(amount);
                // The orbiting star dots are capped at 4, the highest value starCount returns.
                for (int star = 0; star < Math.min(4, stars); star++) {
                    double angle = star * 1.57f + time * 0.21f;
                    drawDot(canvas, 0xFFFFC65C,
                            x + (float) Math.cos(angle) * 36,
                            centerY - 14 + (float) Math.sin(angle) * 34,
                            2.7f);
                }
                drawText(canvas, "×" + amount, x, centerY + 45, 16, 0xFF9D7049);
            }
        }
        drawCrossButton(canvas, 354, panelTop + 43);
    }

    private void drawCastScreen(Canvas canvas, float time) {
        float elapsed = (SystemClock.uptimeMillis() - lastTapTime) / 1000f;
        // burst falls from 1 to 0 over 0.37 s, and growth = 1 - burst² eases out; at 0.185 s,
        // burst is 0.5 and growth is 0.75.
        float burst = 1f - Math.min(1f, elapsed / 0.37f);
        float growth = 1f - burst * burst;
        float panelTop = getPanelTop();
        drawPanel(canvas);
        float centerY = panelTop + 249f;
        int food = foodIds[selectedIndex];
        int amount = inventory.getAdultFood(level, food);
        int stars = starCount(amount);
        float pulse = 1f + (float) Math.sin(elapsed * 3.1f) * 0.022f;
        // The halo widens from 88 to 96 once the food reaches 3 stars.
        float baseRadius = 88 + (stars >= 3 ? 8 : 0);
        drawDot(canvas, 0x55F4C68A, 210, centerY, baseRadius + 20);
        drawDot(canvas, 0xFFFFE5AB, 210, centerY, baseRadius + 4);
        drawDot(canvas, 0xFFFFF8DF, 210, centerY, baseRadius - 4);

        float orbit = (float) (elapsed * (stars >= 4 ? 0.54 : 0.17));
        // Orbit dots number 8 + 3·stars (20 at 4 stars), and each dot is spaced 2π/count apart.
        for (int orb = 0; orb < 8 + stars * 3; orb++) {
            float ring = baseRadius + 18 + (float) Math.sin(elapsed * 2 + orb) * 7;
            // Reaches 1 after about 1.11 s. It scales the dot radius, so the dots grow in rather
            // than fade.
            float alpha = Math.min(1f, elapsed * 0.9f);
            int color = orb % 3 == 0 ? 0xFFFFC75B : 0xD5FFFFFF;
            double angle = orbit + (float) (orb * Math.PI * 2 / (8 + stars * 3));
            drawDot(canvas, color, 210 + (float) Math.cos(angle) * ring,
                    centerY + (float) Math.sin(angle) * ring * 0.89f, ((orb % 3) + 2.4f) * alpha);
        }
        if (stars >= 2) {
            // An inner ring of 4·stars dots appears from 2 stars up and turns faster from 3 stars.
            for (int line = 0; line < stars * 4; line++) {
                float radius = 54 + (line % 3) * 17;
                double angle = elapsed * (stars >= 3 ? 1.35f : 0.9f) + line * (float) Math.PI * 2 / (stars * 4);
                drawDot(canvas, 0xB8FFE5A4,
                        210 + (float) Math.cos(angle) * radius,
                        centerY + (float) Math.sin(angle) * radius, 2.4f + line % 2);
            }
        }
        if (stars >= 4) {
            setPaintColor(0xFFFFC766);
            path.reset();
            // From 4 stars a seven-point polygon with three peaks is filled above the creature,
            // topped by a white dot.
            path.moveTo(210 - 28, centerY - 107);
            path.lineTo(210 - 24, centerY - 131);
            path.lineTo(210 - 8, centerY - 115);
            path.lineTo(210 + 0, centerY - 139);
            path.lineTo(210 + 10, centerY - 115);
            path.lineTo(210 + 26, centerY - 131);
            path.lineTo(210 + 28, centerY - 107);
            path.close();
            canvas.drawPath(path, paint);
            drawDot(canvas, 0xFFFFFFFF, 210, centerY - 130, 3.7f);
        }
        canvas.save();
        // The preview is drawn at three times size, multiplied by the ease-out growth and a pulse
        // of ±2.2%.
        float scale = 3f * growth * pulse;
        canvas.scale(scale, scale, 210, centerY);
        creatureRenderer.drawPreview(canvas, food, 210, centerY, 1f, time);
        canvas.restore();
        // For the first 0.8 s a ring of 8 + 2·stars balls expands from radius 34 to 147 while the
        // balls shrink to 24% of their size.
        if (elapsed < 0.8f) {
            float ballProgress = elapsed / 0.8f;
            for (int orb = 0; orb < 8 + stars * 2; orb++) {
                float angle = orb * (float) Math.PI * 2 / (8 + stars * 2);
                float radius = 34 + ballProgress * 113;
                drawDot(canvas, orb % 2 == 0 ? 0xD7FFE8AF : 0xC8FFFFFF,
                        210 + (float) Math.cos(angle) * radius,
                        centerY + (float) Math.sin(angle) * radius,
                        3.5f * (1f - ballProgress * 0.76f));
            }
        }
        drawText(canvas, "×" + amount, 210, panelTop + 421, 19, 0xFF996D4C);
        // The left-arrow button matches the x < 113 strip in onTouchEvent that clears the
        // selection.
        drawFoodPlaceholder(canvas, 66, panelTop + 43);
        drawCrossButton(canvas, 354, panelTop + 43);
    }

    private void drawPanel(Canvas canvas) {
        float top = getPanelTop();
        float bottom = getPanelBottom();
        // Four stacked rounded rectangles, drawn back to front: a shadow offset down by 8 units,
        // the border, and two inner layers.
        drawRoundRect(canvas, 0x595B4030, 15, top + 8, 405, bottom + 8, 39);
        drawRoundRect(canvas, 0xFFE4C59B, 15, top, 405, bottom, 39);
        drawRoundRect(canvas, 0xFFFFF3D7, 22, top + 9, 398, bottom - 8, 35);
        drawRoundRect(canvas, 0xFFFFFAEA, 31, top + 19, 389, bottom - 19, 31);
    }

    private void drawOrb(Canvas canvas, float time) {
        float top = getPanelTop();
        float centerY = top + 120;
        drawRoundRect(canvas, 0x79C3A076, 105, top + 15 + 4, 315, top + 177 + 19, 47);
        drawRoundRect(canvas, 0xFFFFE7BA, 110, top + 17 + 4, 310, top + 176 + 17, 43);
        setPaintColor(0x70FFF7D9);
        // The shader must be set after setPaintColor, because that helper resets the paint and
        // would drop the shader.
        paint.setShader(new RadialGradient(210, centerY, 92, new int[] {0xD9FFFFFF, 0x60FFEEBA, 0x00FFCE74},
                null, Shader.TileMode.CLAMP));
        canvas.drawCircle(210, centerY, 92, paint);
        paint.setShader(null);
        float pulse = (float) Math.sin(time * 2.35f) * 2.7f;
        drawDot(canvas, 0x58FFF9CB, 210, centerY, 76 + pulse);
        setPaintColor(0xACFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.5f);
        canvas.drawCircle(210, centerY, 73 + pulse, paint);
        sparkle.draw(canvas, 210, top + 141, 158, time, true, false,
                level == 1 || level == 7);
        if (summonTime > 0) {
            // The summon burst lasts 580 ms: the ring radius grows from 54 to 104, and the stroke
            // thins from 3.4 to 1.4.
            float burst = (SystemClock.uptimeMillis() - summonTime) / 580f;
            if (burst >= 0f && burst < 1f) {
                float radius = 54 + burst * 50;
                // Alpha falls from 150 to 0 and is shifted into the top byte of the colour, so
                // halfway through it is 75.
                setPaintColor((Math.round(150 * (1f - burst)) << 24) | 0x00FFC55F);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3.4f - burst * 2f);
                canvas.drawCircle(210, centerY, radius, paint);
                for (int index = 0; index < 6; index++) {
                    double angle = (float) (index * Math.PI / 3) + time * 0.25f;
                    drawDot(canvas, 0xCCFFE5A4,
                            210 + (float) Math.cos(angle) * radius,
                            centerY + (float) Math.sin(angle) * radius,
                            3.2f * (1f - burst * 0.7f));
                }
            }
        }
    }

    private void drawHeader(Canvas canvas, float y) {
        AnimalConfig.AnimalInfo info = AnimalConfig.getAnimal(level);
        String title = info.chineseName + "  " + info.englishName;
        setPaintColor(0xFF835B40);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        // Measuring at size 22 makes 7216 equal 22 × 328, so a title 400 wide is redrawn at
        // 7216/400 ≈ 18.04.
        paint.setTextSize(22);
        // 标题过长时按比例缩小字号，使其宽度不超过 328（最小 15）
        float size = paint.measureText(title) > 328 ? Math.max(15, 7216 / paint.measureText(title)) : 22;
        drawText(canvas, title, 210, y, size, 0xFF835B40);
    }

    private void drawFoodPlaceholder(Canvas canvas, float x, float y) {
        drawDot(canvas, 0x56927053, x, y + 3, 27);
        drawDot(canvas, 0xFFFFFFFF, x, y, 26);
        drawLine(canvas, 0xFF987454, 3.6f, x + 11, y, x - 9, y);
        drawLine(canvas, 0xFF987454, 3.6f, x - 9, y, x - 1, y - 9);
        drawLine(canvas, 0xFF987454, 3.6f, x - 9, y, x - 1, y + 9);
    }

    private void drawCrossButton(Canvas canvas, float x, float y) {
        drawDot(canvas, 0x56927053, x, y + 3, 27);
        drawDot(canvas, 0xFFFFFFFF, x, y, 26);
        drawLine(canvas, 0xFF987454, 3.6f, x - 9, y - 9, x + 9, y + 9);
        drawLine(canvas, 0xFF987454, 3.6f, x + 9, y - 9, x - 9, y + 9);
    }

    private float getPanelTop() {
        // The panel spans 245 logical units on each side of getCenterY before the vertical squeeze
        // is applied.
        return getCenterY() - 245;
    }

    private float getPanelBottom() {
        return getCenterY() + 245;
    }

    public boolean hasSelection() {
        return selectedIndex >= 0;
    }

    /**
     * Returns to the selection screen. The next onDraw picks this up through selectedIndex.
     */
    public void clearSelection() {
        selectedIndex = -1;
        invalidate();
    }

    public void setListener(FoodBagListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width <= 0) return true;
        // Converts raw touch coordinates into the same logical space onDraw uses, including
        // reversing the vertical squeeze.
        float scale = width / 420f;
        float x = event.getX() / scale;
        float y = toLogicalY(event.getY() / scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 17 logical units on either axis turns the gesture into a drag,
                // and ACTION_UP then ignores it.
                if (Math.abs(x - downX) > 17 || Math.abs(y - downY) > 17) moved = true;
                return true;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return true;
        }
        if (moved) return true;
        float top = getPanelTop();
        float bottom = getPanelBottom();
        if (selectedIndex >= 0) {
            // On the cast screen the top strip is split: x > 307 closes the bag and x < 113 goes
            // back. A tap inside the panel below the strip is handled further down.
            if (x > 420 - 113 && y > top + 5 && y < top + 91 - 5) {
                if (listener != null) listener.close();
            } else if (x < 113 && y > top + 5 && y < top + 91 - 5) clearSelection();
            else if (y < top || y > bottom || x < 15 || x > 405) {
                if (listener != null) listener.close();
            } else {
                // Restarts the grow-in animation and reports the food again with its current
                // count.
                lastTapTime = SystemClock.uptimeMillis();
                if (listener != null) {
                    int food = foodIds[selectedIndex];
                    listener.onFoodPicked(food, inventory.getAdultFood(level, food));
                }
                invalidate();
            }
        } else if (x > 420 - 113 && y > top + 5 && y < top + 87
                || x < 15 || x > 405 || y < top || y > bottom) {
            if (listener != null) listener.close();
        } else if (x >= 110 && x <= 310 && y >= top + 31 && y <= top + 202) {
            // Records the burst start for drawOrb and restarts the renderer's animation before
            // notifying the listener.
            summonTime = SystemClock.uptimeMillis();
            sparkle.restartAnimation();
            if (listener != null) listener.onCastRequested(level);
            invalidate();
        } else if (Math.abs(y - (top + 350)) < 70) {
            float spacing = foodIds.length == 1 ? 0f : foodIds.length == 2 ? 144f : 110f;
            for (int index = 0; index < foodIds.length; index++) {
                float centerX = 210 + (index - (foodIds.length - 1) * 0.5f) * spacing;
                if (Math.abs(x - centerX) < 50 && inventory.getAdultFood(level, foodIds[index]) > 0) {
                    selectedIndex = index;
                    lastTapTime = SystemClock.uptimeMillis();
                    if (listener != null) {
                        int food = foodIds[index];
                        listener.onFoodPicked(food, inventory.getAdultFood(level, food));
                    }
                    invalidate();
                    break;
                }
            }
        }
        return true;
    }

    private void setPaintColor(int color) {
        // Resetting clears style, stroke width, cap, shader and text settings left by earlier
        // helpers. For this reason every helper calls this first.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawRoundRect(Canvas canvas, int color, float left, float top,
                               float right, float bottom, float radius) {
        setPaintColor(color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    private void drawDot(Canvas canvas, int color, float x, float y, float radius) {
        setPaintColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    private void drawLine(Canvas canvas, int color, float width, float x1, float y1,
                          float x2, float y2) {
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawText(Canvas canvas, String text, float x, float y,
                          Paint drawPaint, Typeface face, float size, int color) {
        // Draws the text centred on x, with y as the baseline.
        drawPaint.setTextAlign(Paint.Align.CENTER);
        drawPaint.setTypeface(face);
        drawPaint.setTextSize(size);
        drawPaint.setColor(color);
        canvas.drawText(text, x, y, drawPaint);
    }

    private void drawText(Canvas canvas, String text, float x, float y, float size, int color) {
        setPaintColor(color);
        drawText(canvas, text, x, y, paint,
                Typeface.create("sans-serif-rounded", Typeface.BOLD), size, color);
    }

    private int starCount(int amount) {
        // Maps counts to stars: 0 gives 0, 1–2 give 1, 3–5 give 2, 6–9 give 3, and 10 or more give
        // 4.
        if (amount >= 10) return 4;
        if (amount >= 6) return 3;
        if (amount >= 3) return 2;
        return amount > 0 ? 1 : 0;
    }
}
