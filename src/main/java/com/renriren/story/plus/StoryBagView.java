/*
 * Draws an animated bag screen on a virtual canvas 420 units wide, picking palette and item
 * artwork from the stage's world, and turns taps into Listener callbacks. onDraw has two modes
 * keyed on selectedIndex: a grid of story items around a central companion circle, or one selected
 * item zoomed in by drawContent. onDraw stores the scaled height in sceneHeight, and onTouchEvent
 * reuses it with the shared itemX/itemY layout, so hit areas match the last drawn frame. Each
 * frame schedules the next about 33 ms later, so the scene animates continuously.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

final class StoryBagView extends View {
    /**
     * Callbacks raised only from onTouchEvent: onPlay for the central circle, onItemSelected with
     * true when an item is opened and false on a later tap inside the zoomed view, and close for
     * the close button or taps outside the bag.
     */
    interface Listener { void onPlay(); void onItemSelected(int index, boolean selected); void close(); }
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Base of the animation clock and of the 360 ms pop-in scale of the grid.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private final ProgressStore progress;
    private final StoryPlusConfig.Stage storyData;
    private final TurtleSprite bagRenderer;
    private final DecorationRenderer moonRenderer = new DecorationRenderer();
    private final CharacterPainter palaceRenderer = new CharacterPainter();
    private final RanchRenderer ranchRenderer = new RanchRenderer();
    private final CompanionTrajectory characterRenderer;
    /**
     * Set once from storyData.world; at most one is true, and when none is, the last colour of
     * each palette choice is used.
     */
    private final boolean isCoral;
    private final boolean isMoonBay;
    private final boolean isPalace;
    private final boolean isHorseRanch;
    private Listener listener;
    /**
     * Scene-unit height captured by onDraw; the 840 default only applies to a touch that arrives
     * before the first frame.
     */
    private float sceneHeight = 840f;
    /**
     * -1 means grid mode; any other value is an index into storyData.stories shown zoomed.
     */
    private int selectedIndex = -1;
    /**
     * Uptime of the last selection or detail tap; drawContent restarts its zoom from it and
     * derives the effect's time and variant from it.
     */
    private long pressTime;

    StoryBagView(Context context, ProgressStore progressStore, StoryPlusConfig.Stage storyData) {
        super(context);
        this.bagRenderer = new TurtleSprite(context);
        this.progress = progressStore;
        this.storyData = storyData;
        this.isCoral = storyData.world == StoryPlusConfig.World.CORAL;
        this.isMoonBay = storyData.world == StoryPlusConfig.World.MOON_BAY;
        this.isPalace = storyData.world == StoryPlusConfig.World.PALACE;
        this.isHorseRanch = storyData.world == StoryPlusConfig.World.HORSE_RANCH;
        this.characterRenderer = new CompanionTrajectory(context, storyData.friend, progressStore);
        setClickable(true);
        setContentDescription(isCoral ? "小金鱼的探险袋" : isMoonBay ? "小狗的月亮海湾探险袋" : isPalace ? "小海狮的探险袋" : isHorseRanch ? "小马的幸运宝贝袋" : "小奶牛的探险袋");
    }

    void setListener(Listener listener) { this.listener = listener; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the width is zero, which would give a zero scale and a divide by zero for
        // localHeight.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // Scene is laid out on a fixed 420-unit wide coordinate system
        float scale = getWidth() / 420f;
        // For example a 1080 by 2340 pixel view gives scale 2.571 and localHeight 910.
        float localHeight = getHeight() / scale;
        sceneHeight = localHeight;
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        canvas.save();
        canvas.scale(scale, scale);
        setPaintColor(isCoral ? 0xD0275470 : isMoonBay ? 0xD02B3A70 : isPalace ? 0xC814647C : isHorseRanch ? 0xD0658F64 : 0xD06B6383);
        canvas.drawRect(0, 0, 420, localHeight, paint);
        // Floating bubbles
        for (int index = 0; index < 21; index++) {
            // Spreads bubbles over x 19 to 404; index 6 gives 426 % 386 = 40, so x = 59.
            float x = 19 + (index * 71) % 386;
            // The Math.max floor of 140 keeps the spread usable on short views; the y offset then
            // drifts up 10 units per second and wraps every 48, with a sideways sway of 4 units.
            float y = localHeight * 0.16f + (index * 67) % Math.max(140, (int)(localHeight * 0.7f));
            drawDot(canvas, isCoral ? 0x75D9FAFF : 0x70FFF2D2, x + (float)Math.sin(time * 0.7f + index) * 4f, y - (time * 10f + index * 5) % 48f, (index % 3) + 2);
        }
        // Zoomed mode replaces the whole grid but still balances the outer save and keeps the
        // redraw loop alive.
        if (selectedIndex >= 0) {
            drawContent(canvas, localHeight, time);
            canvas.restore();
            postInvalidateDelayed(33L);
            return;
        }
        // Ease-out from 0 to 1 over 360 ms as 1 - (1 - t)^2; at 180 ms t = 0.5 gives p = 0.75 and
        // scaleItem = 0.96.
        float p = 1f - Math.min(1f, (SystemClock.uptimeMillis() - startTime) / 360f);
        p = 1f - p * p;
        canvas.save();
        // Translate, scale and translate back so the bag grows about its centre point (210, 0.49h)
        // instead of the corner.
        canvas.translate(210f, localHeight * 0.49f);
        float scaleItem = 0.84f + p * 0.16f;
        canvas.scale(scaleItem, scaleItem);
        canvas.translate(-210f, -localHeight * 0.49f);
        // Nested inset rounded rectangles build the bag body; the outer one spans about the same
        // 18 to 402 and 0.12h to 0.91h region that onTouchEvent treats as inside.
        drawRoundRectShape(canvas, isCoral ? 0xFFDDF8F7 : isMoonBay ? 0xFFE7E1FA : isPalace ? 0xFFD3EEE9 : isHorseRanch ? 0xFFFFEDCF : 0xFFFFE9E6, 14, localHeight * 0.12f, 406, localHeight * 0.90f, 43);
        drawRoundRectShape(canvas, isCoral ? 0xFFB7E5E5 : isMoonBay ? 0xFFBFC2EA : isPalace ? 0xFF8EC8C7 : isHorseRanch ? 0xFFD7DDAE : 0xFFF1CDBF, 23, localHeight * 0.136f, 397, localHeight * 0.887f, 39);
        drawRoundRectShape(canvas, isCoral ? 0xFFF2FCF6 : isMoonBay ? 0xFFF7F3FF : isPalace ? 0xFFF2FEF8 : isHorseRanch ? 0xFFFFFAE8 : 0xFFFFF7E9, 32, localHeight * 0.15f, 388, localHeight * 0.87f, 35);
        drawRoundRectShape(canvas, isCoral ? 0xFF8EBCBE : isMoonBay ? 0xFF9B98CD : isPalace ? 0xFF6CAEA8 : isHorseRanch ? 0xFFB8B886 : 0xFFDAB09E, 95, localHeight * 0.107f, 325, localHeight * 0.252f, 40);
        drawRoundRectShape(canvas, isCoral ? 0xFFCEEFE6 : isMoonBay ? 0xFFE2D9EF : isPalace ? 0xFFBCEBE1 : isHorseRanch ? 0xFFFFE5B8 : 0xFFFFE8D4, 102, localHeight * 0.119f, 318, localHeight * 0.266f, 39);
        drawDot(canvas, isCoral ? 0x55C9FFFC : 0x55FFF2B9, 210f, localHeight * 0.222f, 67f + (float)Math.sin(time * 2.3) * 4f);
        setPaintColor(0xBAFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        // The ring around the companion marks the circle whose 78 by 73 half-extent box triggers
        // onPlay.
        canvas.drawCircle(210f, localHeight * 0.222f, 63f + (float)Math.sin(time * 2.3f) * 3f, paint);
        characterRenderer.draw(canvas, 210f, localHeight * 0.225f, 118f, time, false, true);
        FriendDrawer.drawFriend(canvas, progress, storyData.friend, 210f, localHeight * 0.225f, 118f, time);
        drawDot(canvas, isCoral ? 0xFFABDCE9 : 0xFFF9D3AE, 268, localHeight * 0.247f, 15); drawDot(canvas, 0xFFEFFAFF, 264, localHeight * 0.242f, 4); drawDot(canvas, 0xFFFFF2B8, 272, localHeight * 0.253f, 3);
        for (int index = 0; index < storyData.stories.size(); index++) {
            float x = itemX(index), y = itemY(index, localHeight);
            // An item counts as open only when its story is complete and its keepsake is held;
            // onTouchEvent uses the same test before selecting.
            boolean open = progress.isStoryComplete(storyData.stories.get(index)) && progress.hasKeepsake(storyData.id, index);
            float wave = open ? (float)Math.sin(time * 2f + index * 1.6f) * 4f : 0f;
            canvas.save();
            canvas.translate(x, y + wave);
            drawDot(canvas, open ? 0xAAFFFFFF : 0x8899BDBB, 0, 1, itemSize());
            drawDot(canvas, open ? 0xFFFFF9E8 : 0xFFDBE3E0, 0, -1, itemSize() - 7);
            if (open) {
                drawItemBackground(canvas, index, iconSize(), time);
                StoryPlusDecorRenderer.drawLevelStars(canvas, progress, storyData, index, iconSize(), time);
                // Four sparkles orbit just outside the item disc, turning 0.3 radians per second.
                for (int star = 0; star < 4; star++) {
                    double angle = (float) (star * Math.PI / 2 + time * 0.3f);
                    drawDot(canvas, 0xAAFFF1B4, (float)Math.cos(angle) * (itemSize() + 1), (float)Math.sin(angle) * (itemSize() + 1), 2.8f);
                }
            } else {
                // Padlock for items that are not available yet
                float lockScale = isCrowded() ? 0.8f : 1f;
                // The lock shrinks to 0.8 in crowded layouts to match the smaller item disc.
                canvas.save(); canvas.scale(lockScale, lockScale);
                drawRoundRectShape(canvas, 0xFFBBC5BE, -20, -13, 20, 19, 8);
                drawRoundRectShape(canvas, 0xFFE7ECE3, -22, -19, 22, -6, 8);
                drawDot(canvas, 0xA9FFFFFF, 0, -19, 6);
                canvas.restore();
            }
            canvas.restore();
        }
        // Ends the pop-in scale, so the close button below is drawn at full size without
        // animating.
        canvas.restore();
        // Close button; its tap zone in onTouchEvent is x > 330 and y < 0.25h.
        drawDot(canvas, 0xF8FFFFFF, 366, localHeight * 0.160f, 27);
        drawStroke(canvas, 0xFF91A4AD, 3.4f, 356, localHeight * 0.160f - 10, 376, localHeight * 0.160f + 10);
        drawStroke(canvas, 0xFF91A4AD, 3.4f, 376, localHeight * 0.160f - 10, 356, localHeight * 0.160f + 10);
        canvas.restore();
        postInvalidateDelayed(33L);
    }
    /**
     * Runs inside onDraw's scene scale and zooms the selected item from 0 to 3.7 times over 390 ms
     * after pressTime with the same ease-out, so at size 35 it ends about 130 units across in
     * radius; only coral and moon bay get their own palette here.
     */
    private void drawContent(Canvas canvas, float localHeight, float time) {
        float p = 1f - Math.min(1f, (SystemClock.uptimeMillis() - pressTime) / 390f);
        p = 1f - p * p;
        drawRoundRectShape(canvas, isCoral ? 0xFFE6F9F5 : isMoonBay ? 0xFFEBEF4C : 0xFFFFEDE3, 17, localHeight * 0.12f, 403, localHeight * 0.9f, 42);
        drawRoundRectShape(canvas, isCoral ? 0xFFB9E7E6 : isMoonBay ? 0xFFCBC4ED : 0xFFF0D2BE, 27, localHeight * 0.134f, 393, localHeight * 0.884f, 37);
        drawRoundRectShape(canvas, 0xFFFFFAE9, 37, localHeight * 0.15f, 383, localHeight * 0.865f, 31);
        drawOvalShape(canvas, 0x5CA3CED0, 75, localHeight * 0.73f, 345, localHeight * 0.77f);
        for (int index = 0; index < 16; index++) {
            // Sixteen dots on an ellipse 136 units wide and 0.235h tall around the centre,
            // rotating 0.22 radians per second.
            double angle = index * (float) Math.PI / 8f + time * 0.22f;
            drawDot(canvas, index % 3 == 0 ? 0xCFFFFFFF : 0xC0FFE9A9, 210 + (float)Math.cos(angle) * 136f, localHeight * 0.5f + (float)Math.sin(angle) * localHeight * 0.235f, index % 3 + 2.5f);
        }
        canvas.save();
        canvas.translate(210f, localHeight * 0.5f);
        float scale = p * 3.7f;
        canvas.scale(scale, scale);
        drawItemBackground(canvas, selectedIndex, 35f, time);
        // The effect gets seconds since the press and pressTime % 3, a value of 0, 1 or 2 that
        // varies with each press.
        StoryPlusDecorRenderer.drawEffect(canvas, storyData, selectedIndex, 0f, 0f, 35f, (SystemClock.uptimeMillis() - pressTime) / 1000f, (int)(pressTime % 3));
        canvas.restore();
        // Left button at (67, 0.195h); taps with x < 114 and y < 0.28h return to the grid.
        drawDot(canvas, 0xFFFFFFFF, 67, localHeight * 0.195f, 27); drawStroke(canvas, 0xFF85A0A7, 4f, 77, localHeight * 0.195f, 55, localHeight * 0.195f); drawStroke(canvas, 0xFF85A0A7, 4f, 64, localHeight * 0.195f - 10, 54, localHeight * 0.195f); drawStroke(canvas, 0xFF85A0A7, 4f, 64, localHeight * 0.195f + 10, 54, localHeight * 0.195f);
        // Right cross at (354, 0.195h); taps with x > 314 and y < 0.27h close.
        drawDot(canvas, 0xFFFFFFFF, 354, localHeight * 0.195f, 27); drawStroke(canvas, 0xFF85A0A7, 4f, 344, localHeight * 0.195f - 10, 364, localHeight * 0.195f + 10); drawStroke(canvas, 0xFF85A0A7, 4f, 364, localHeight * 0.195f - 10, 344, localHeight * 0.195f + 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, but every event is consumed so the view keeps receiving the gesture
        // after ACTION_DOWN.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float scale = getWidth() / 420f;
        // Zero before layout, when no scene coordinates exist yet.
        if (scale <= 0) return true;
        float x = event.getX() / scale, y = event.getY() / scale;
        float localHeight = sceneHeight;
        if (selectedIndex >= 0) {
            if (x > 314 && y < localHeight * 0.27f) { if (listener != null) listener.close(); return true; }
            // Going back to the grid sends no callback.
            if (x < 114 && y < localHeight * 0.28f) { selectedIndex = -1; invalidate(); return true; }
            // Any other tap restarts the zoom and effect and reports the item with selected false.
            pressTime = SystemClock.uptimeMillis();
            if (listener != null) listener.onItemSelected(selectedIndex, false);
            invalidate();
            return true;
        }
        // Closes on the close button zone or any tap outside the bag frame bounds.
        if ((x > 330 && y < localHeight * 0.25f) || x < 18 || x > 402 || y < localHeight * 0.120f || y > localHeight * 0.910f) { if (listener != null) listener.close(); return true; }
        if (Math.abs(x - 210) < 78 && Math.abs(y - localHeight * 0.222f) < 73) { if (listener != null) listener.onPlay(); return true; }
        for (int index = 0; index < storyData.stories.size(); index++) {
            float itemX = itemX(index), itemY = itemY(index, localHeight);
            // Half-extents are 41 by 42 when crowded, 43 by 51 for seven items, else 50 by 51; the
            // first item hit consumes the tap even if it is locked.
            if (Math.abs(x - itemX) < (isCrowded() ? 41 : isSevenItems() ? 43 : 50) && Math.abs(y - itemY) < (isCrowded() ? 42 : 51)) {
                if (progress.isStoryComplete(storyData.stories.get(index)) && progress.hasKeepsake(storyData.id, index)) { selectedIndex = index; pressTime = SystemClock.uptimeMillis(); if (listener != null) listener.onItemSelected(index, true); invalidate(); }
                return true;
            }
        }
        return true;
    }

    private void drawDot(Canvas canvas, int color, float x, float y, float radius) { setPaintColor(color); canvas.drawCircle(x, y, radius, paint); }
    /**
     * Resetting clears stroke settings left by drawStroke, so every helper starts from an
     * anti-aliased fill.
     */
    private void setPaintColor(int color) { paint.reset(); paint.setAntiAlias(true); paint.setStyle(Paint.Style.FILL); paint.setColor(color); }
    private void drawStroke(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) { setPaintColor(color); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(width); paint.setStrokeCap(Paint.Cap.ROUND); canvas.drawLine(x1, y1, x2, y2, paint); }
    private void drawOvalShape(Canvas canvas, int color, float left, float top, float right, float bottom) { setPaintColor(color); canvas.drawOval(left, top, right, bottom, paint); }
    private void drawRoundRectShape(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) { setPaintColor(color); canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint); }
    /**
     * Disc radius shrinks as the layout gets denser.
     */
    private float itemSize() { return isCrowded() ? 31f : isSevenItems() ? 39f : 46f; }
    /**
     * Default columns are x 96, 210 and 324; with seven items index 0 sits alone at 210. Horse
     * ranch with two items uses 139 and 281, and above six centres each row by the items left in
     * it: with eight items, index 6 gives min(3, 2) - 1 = 1, so 210 - 57 = 153, and index 7 gives
     * 267.
     */
    private float itemX(int index) { if (isHorseRanch) { int count = storyData.stories.size(); if (count == 2) return 139f + 142f * index; return count <= 6 ? 96f + 114f * (index % 3) : 210f - 57f * (Math.min(3, count - index / 3 * 3) - 1) + 114f * (index % 3); } if (!isSevenItems()) return 96f + 114f * (index % 3); return index == 0 ? 210f : 96f + 114f * ((index - 1) % 3); }
    /**
     * Rows are 0.44h and 0.68h by default; seven items use 0.355h for the lone first item, then
     * 0.543h and 0.735h; horse ranch above six uses three rows at 0.385h, 0.565h and 0.745h, and
     * two items share 0.55h.
     */
    private float itemY(int index, float localHeight) { if (isHorseRanch) { int count = storyData.stories.size(); if (count == 2) return localHeight * 0.550f; if (count <= 6) return localHeight * (index < 3 ? 0.440f : 0.680f); return localHeight * (index < 3 ? 0.385f : index < 6 ? 0.565f : 0.745f); } if (!isSevenItems()) return localHeight * (index < 3 ? 0.440f : 0.680f); return localHeight * (index == 0 ? 0.355f : index < 4 ? 0.543f : 0.735f); }
    /**
     * Only horse ranch stages with more than six stories count as crowded.
     */
    private boolean isCrowded() { return isHorseRanch && storyData.stories.size() > 6; }
    private boolean isSevenItems() { return storyData.stories.size() == 7; }
    private float iconSize() { return isCrowded() ? 26f : isSevenItems() ? 29f : 35f; }
    /**
     * Draws at the origin, so callers translate to the item centre first; the renderer is chosen
     * by world with TurtleSprite as the fallback, and world decor is always drawn over it.
     */
    private void drawItemBackground(Canvas canvas, int index, float size, float time) {
        if (isHorseRanch) ranchRenderer.drawInsect(canvas, index, 0f, 0f, size, time);
        else if (isPalace) palaceRenderer.drawCharacter(canvas, index, 0f, 0f, size, time);
        else if (isMoonBay) moonRenderer.drawCharacter(canvas, index, 0f, 0f, size, time);
        else bagRenderer.drawFrame(canvas, isCoral, index, 0f, 0f, size, time);
        StoryPlusDecorRenderer.drawWorldDecor(canvas, progress, storyData, index, 0f, 0f, size, time);
    }
}
