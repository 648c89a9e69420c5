/*
 * Draws a bag screen on a 420-unit wide design canvas and handles its taps, in two modes chosen by
 * selectedIndex. With no selection it shows the crab at the top and six keepsake slots in two rows
 * of three. Locked slots show a plain lid. With a selection it shows that item enlarged with its
 * effect, plus back and close buttons. onDraw stores the canvas height in design units, and
 * onTouchEvent uses it for its hit boxes. Drawing reposts itself every 33 ms. Touches act only on
 * release and report to the SceneListener.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

final class StoryPlusSceneView extends View {
    interface SceneListener {
        void onSelect(int storyIndex, boolean unlockedRequest);
        void onPlay();
        void close();
    }

    private final ProgressStore model;
    private final StoryPlusConfig.Stage config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final CompanionTrajectory crab;
    private final StickerRenderer glow = new StickerRenderer();
    private final long startTime = SystemClock.uptimeMillis();
    private SceneListener listener;
    /**
     * -1 means the six-slot bag is shown, and 0 to 5 means that slot's item is open.
     */
    private int selectedIndex = -1;
    /**
     * Start of the open-scene grow animation and of the effect timer. Setting it again replays
     * both.
     */
    private long pressTime;
    /**
     * Height in design units, written by each onDraw and read by the touch hit tests. It stays 840
     * until the first draw.
     */
    private float height = 840f;

    StoryPlusSceneView(Context context, ProgressStore model, StoryPlusConfig.Stage config) {
        super(context);
        this.model = model;
        this.config = config;
        crab = new CompanionTrajectory(context, StoryPlusConfig.Friend.CRAB, model);
        setClickable(true);
        setContentDescription("小螃蟹的探险袋。点击小螃蟹可以重新涂色，完成故事可以找到海边宝贝");
    }

    void setListener(SceneListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        int w = getWidth();
        if (w <= 0) {
            return;
        }
        // Everything is laid out on a 420-unit wide design canvas.
        float s = w / 420f;
        // Example: a 1080 px wide, 2000 px high view gives s ≈ 2.571 and h ≈ 777.8 design units.
        float h = getHeight() / s;
        height = h;
        float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
        c.save();
        c.scale(s, s);
        drawRect(c, 0xCC294D64, 0f, 0f, 420f, h);
        for (int i = 0; i < 20; i++) {
            float x = 25f + (i * 69f % 398f) + (float) Math.sin(time * 0.6 + i) * 4f;
            // Each dot rises up to 45 units and then jumps back. The modulo spreads dots over at
            // least 140 units of height.
            float y = h * 0.14f + (i * 61 % Math.max(140, (int) (h * 0.73f))) - ((time * 12f + i * 7f) % 45f);
            drawDot(c, 0x6EFFFFFF, x, y, 2f + (i % 4));
        }

        if (selectedIndex >= 0) {
            drawOpenScene(c, h, time);
            c.restore();
            postInvalidateDelayed(33L);
            return;
        }

        // enter falls from 1 to 0 over the first 360 ms, so closedScale eases from 0.84 to 1. At
        // 180 ms, enter is 0.5 and the scale is 0.84 + 0.16 × 0.75 = 0.96.
        float enter = 1f - Math.min(1f, (SystemClock.uptimeMillis() - startTime) / 360f);
        c.save();
        // Translating there and back makes the zoom center on the point (210, 0.49 h) instead of
        // the origin.
        c.translate(210f, h * 0.49f);
        float closedScale = 0.84f + 0.16f * (1f - enter * enter);
        c.scale(closedScale, closedScale);
        c.translate(-210f, -h * 0.49f);
        drawRoundRect(c, 0xFFE3F7F5, 14f, h * 0.12f, 406f, h * 0.90f, 43f);
        drawRoundRect(c, 0xFFC3E8E5, 23f, h * 0.136f, 397f, h * 0.887f, 39f);
        drawRoundRect(c, 0xFFF4FBF3, 32f, h * 0.15f, 388f, h * 0.87f, 35f);
        drawRoundRect(c, 0xFF94BDBD, 95f, h * 0.107f, 325f, h * 0.252f, 40f);
        drawRoundRect(c, 0xFFCBEDE6, 102f, h * 0.119f, 318f, h * 0.266f, 39f);
        drawDot(c, 0x55D5FFFC, 210f, h * 0.222f, 67f + (float) Math.sin(time * 2.3f) * 4f);
        setPaintColor(0xB5FFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        c.drawCircle(210f, h * 0.222f, 63f + (float) Math.sin(time * 2.3f) * 3f, paint);
        crab.draw(c, 210f, h * 0.225f, 118f, time, false, true);
        ShellHatDrawer.drawShellHat(c, model, 210f, h * 0.225f, 118f);
        drawDot(c, 0xFFF8C59D, 266f, h * 0.247f, 16f);
        drawDot(c, 0xFF8BBBD4, 260f, h * 0.246f, 4f);
        drawDot(c, 0xFFE88FB6, 272f, h * 0.243f, 4f);
        drawDot(c, 0xFFF6DF93, 269f, h * 0.256f, 3.5f);

        float[] x = {96f, 210f, 324f};
        for (int i = 0; i < 6; i++) {
            // A slot opens only when its story is complete and its keepsake is held. onTouchEvent
            // repeats this test, so both must change together. config.stories needs at least six
            // entries.
            boolean unlocked = model.isStoryComplete(config.stories.get(i)) && model.hasKeepsake(config.id, i);
            // Indices 0 to 2 form the upper row and 3 to 5 the lower row. The column comes from
            // x[i % 3].
            float rowY = i < 3 ? h * 0.440f : h * 0.680f;
            float bob = unlocked ? (float) Math.sin(time * 2f + i * 1.6) * 4f : 0f;
            c.save();
            c.translate(x[i % 3], rowY + bob);
            drawDot(c, unlocked ? 0xAAFFFFFF : 0x88B0BCB7, 0f, 1f, 46f);
            drawDot(c, unlocked ? 0xFFFEF7E6 : 0xFFDBE0D8, 0f, -1f, 39f);
            if (unlocked) {
                drawItem(c, i, time, 1f);
                StoryPlusDecorRenderer.drawLevelStars(c, model, config, i, 35f, time);
                for (int p = 0; p < 4; p++) {
                    double a = (float) (p * Math.PI / 2.0 + time * 0.3f);
                    drawDot(c, 0xAAFFF5AC, (float) Math.cos(a) * 47f, (float) Math.sin(a) * 45f, 2.8f);
                }
            } else {
                drawRoundRect(c, 0xFFBBBFB8, -20f, -13f, 20f, 19f, 8f);
                drawRoundRect(c, 0xFFE7E7DC, -22f, -19f, 22f, -6f, 8f);
                drawDot(c, 0x9BFFFFFF, 0f, -19f, 6f);
            }
            c.restore();
        }
        // Ends the entrance zoom so the close button below is drawn at full scale, where the touch
        // test expects it.
        c.restore();
        drawDot(c, 0xF8FFFFFF, 366f, h * 0.16f, 27f);
        drawLine(c, 0xFF96A7B2, 3.4f, 356f, h * 0.16f - 10f, 376f, h * 0.16f + 10f);
        drawLine(c, 0xFF96A7B2, 3.4f, 376f, h * 0.16f - 10f, 356f, h * 0.16f + 10f);
        c.restore();
        postInvalidateDelayed(33L);
    }

    private void drawOpenScene(Canvas c, float h, float now) {
        // appear eases from 0 to 1 over 390 ms. At 195 ms the raw value is 0.5, so appear is 1 −
        // 0.25 = 0.75.
        float appear = 1f - Math.min(1f, (SystemClock.uptimeMillis() - pressTime) / 390f);
        appear = 1f - appear * appear;
        drawRoundRect(c, 0xFFE7F7F1, 17f, h * 0.12f, 403f, h * 0.90f, 42f);
        drawRoundRect(c, 0xFFBAE6E5, 27f, h * 0.134f, 393f, h * 0.884f, 37f);
        drawRoundRect(c, 0xFFFFFAE9, 37f, h * 0.150f, 383f, h * 0.865f, 31f);
        drawOval(c, 0x5CA3CED0, 75f, h * 0.73f, 345f, h * 0.77f);

        for (int i = 0; i < 16; i++) {
            float a = i * (float) Math.PI / 8f + now * 0.22f;
            float dotX = 210f + (float) Math.cos(a) * 136f;
            float dotY = h * 0.50f + (float) Math.sin(a) * h * 0.235f;
            drawDot(c, i % 3 == 0 ? 0xCFFFFFFF : 0xC0FFE9A9, dotX, dotY, 2.5f + (i % 3));
        }

        c.save();
        c.translate(210f, h * 0.50f);
        // At full size the 35-unit item is drawn 3.65 times larger, about 128 units across.
        float size = 3.65f * appear;
        c.scale(size, size);
        drawItem(c, selectedIndex, now, 1f);
        StoryPlusDecorRenderer.drawEffect(c, config, selectedIndex, 0f, 0f, 35f,
                (SystemClock.uptimeMillis() - pressTime) / 1000f, pressTime % 2 == 0 ? 0 : 1);
        c.restore();

        // Back arrow on the left and close cross on the right, matching the x < 114 and x > 314
        // hit areas in onTouchEvent.
        drawDot(c, 0xFFFFFFFF, 67f, h * 0.195f, 27f);
        drawLine(c, 0xFF85A0A7, 4f, 77f, h * 0.195f, 55f, h * 0.195f);
        drawLine(c, 0xFF85A0A7, 4f, 64f, h * 0.195f - 10f, 54f, h * 0.195f);
        drawLine(c, 0xFF85A0A7, 4f, 64f, h * 0.195f + 10f, 54f, h * 0.195f);
        drawDot(c, 0xFFFFFFFF, 354f, h * 0.195f, 27f);
        drawLine(c, 0xFF85A0A7, 4f, 344f, h * 0.195f - 10f, 364f, h * 0.195f + 10f);
        drawLine(c, 0xFF85A0A7, 4f, 364f, h * 0.195f - 10f, 344f, h * 0.195f + 10f);
    }

    private void drawItem(Canvas c, int index, float now, float scale) {
        glow.drawVariant(c, index, 0, 0, 35f * scale, now);
        StoryPlusDecorRenderer.drawWorldDecor(c, model, config, index, 0, 0, 35f * scale, now);
    }

    private void setPaintColor(int color) {
        // Each shape starts from a reset paint, so the stroke width, cap and style set by drawLine
        // or onDraw do not carry over to later fills.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void drawStar(Canvas c, float cx, float cy, float outer, int color, float rot) {
        float inner = outer * 0.51f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between outer and inner radius every 36 degrees, starting
            // straight up. rot turns the star by 0.035 radians per unit.
            double a = i * Math.PI / 5.0 + -1.5707963267948966 + rot * 0.035f;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) Math.cos(a) * r;
            float y = cy + (float) Math.sin(a) * r;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        setPaintColor(color);
        c.drawPath(path, paint);
    }

    private void drawRect(Canvas c, int color, float left, float top, float right, float bottom) {
        setPaintColor(color);
        c.drawRect(left, top, right, bottom, paint);
    }

    private void drawRoundRect(Canvas c, int color, float left, float top, float right, float bottom, float radius) {
        setPaintColor(color);
        c.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    private void drawOval(Canvas c, int color, float left, float top, float right, float bottom) {
        setPaintColor(color);
        c.drawOval(left, top, right, bottom, paint);
    }

    private void drawLine(Canvas c, int color, float width, float x1, float y1, float x2, float y2) {
        setPaintColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawDot(Canvas c, int color, float x, float y, float radius) {
        setPaintColor(color);
        c.drawCircle(x, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for down and move events keeps the gesture delivered here, so that the up
        // arrives.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float scale = getWidth() / 420f;
        // Before layout the width is 0. Dividing by it would give infinite coordinates, so the tap
        // is swallowed.
        if (scale <= 0f) return true;
        float x = event.getX() / scale;
        float y = event.getY() / scale;

        if (selectedIndex >= 0) {
            // In the open scene, the top-right area closes, the top-left area goes back to the
            // bag, and any other tap replays the effect and reports the same slot with false.
            if (x > 314f && y < height * 0.27f) {
                if (listener != null) listener.close();
                return true;
            }
            if (x < 114f && y < height * 0.28f) {
                selectedIndex = -1;
                invalidate();
                return true;
            }
            pressTime = SystemClock.uptimeMillis();
            if (listener != null) {
                listener.onSelect(selectedIndex, false);
            }
            invalidate();
            return true;
        }

        // Taps on the close button or outside the bag dismiss the scene.
        if ((x > 330f && y < height * 0.25f) ||
                x < 18f || x > 402f || y < height * 0.12f || y > height * 0.91f) {
            if (listener != null) listener.close();
            return true;
        }

        // The box around the crab, ±78 by ±73 units around (210, 0.222 h), starts play.
        if (Math.abs(x - 210f) < 78f && Math.abs(y - height * 0.222f) < 73f) {
            if (listener != null) listener.onPlay();
            return true;
        }

        float[] laneX = {96f, 210f, 324f};
        for (int i = 0; i < 6; i++) {
            float rowY = i < 3 ? height * 0.440f : height * 0.680f;
            // Each slot's box is ±50 by ±51 units around its center. A tap on a locked slot is
            // consumed with no effect.
            if (Math.abs(x - laneX[i % 3]) < 50f && Math.abs(y - rowY) < 51f) {
                boolean unlocked = model.isStoryComplete(config.stories.get(i)) && model.hasKeepsake(config.id, i);
                if (unlocked) {
                    selectedIndex = i;
                    pressTime = SystemClock.uptimeMillis();
                    if (listener != null) listener.onSelect(i, true);
                    invalidate();
                }
                return true;
            }
        }
        // Taps on empty parts of the bag are consumed and do nothing.
        return true;
    }
}
