/*
 * Draws an animated underwater scene on a custom View and holds the aquarium items loaded from
 * AquariumStore. refresh loads the stored scene and rebuilds one AquariumItem per scene entry, and
 * saveScene settles each item and writes the scene back. A ValueAnimator sweeps phase from 0 to 1
 * every 4.2 seconds; each frame feeds that phase to the items and to the swaying plants, drifting
 * water lines and rising bubbles. One Paint and one Path are shared by all drawing steps, so each
 * step sets the style, colour and shader it needs, and most reset the style to FILL.
 */
package com.renriren.melrevex.aquarium;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 水族馆视图：绘制水体、海底、水草、气泡和作品动物。
 */
public class AquariumView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * drawItems paints this list from the start and onTouchEvent walks it from the end, so later
     * items are drawn on top and get touches first.
     */
    public final List<AquariumItem> items = new ArrayList<AquariumItem>();

    public AquariumScene scene;
    public ValueAnimator animator;
    public float phase = 0f;
    public String label = "";

    public AquariumView(Context context) {
        super(context);
        // Keeps onDraw enabled. refresh then loads the stored scene so the first frame already has
        // its items.
        setWillNotDraw(false);
        refresh();
    }

    public void refresh() {
        Context app = getContext().getApplicationContext();
        scene = AquariumStore.load(app);
        reloadItems();
        invalidate();
    }

    public void saveScene() {
        if (scene == null) return;
        // Each item settles against the current view size before the scene is handed to the store.
        for (AquariumItem item : items) {
            if (item != null) item.settle(getWidth(), getHeight());
        }
        AquariumStore.save(getContext().getApplicationContext(), scene);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public final void reloadItems() {
        items.clear();
        // Rebuilds the item list from scratch and skips null entries. A missing scene or item list
        // leaves the list empty.
        if (scene == null || scene.items == null) return;
        for (AquariumScene.SceneItem def : scene.items) {
            if (def == null) continue;
            items.add(new AquariumItem(getContext(), def));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are painted back to front: water and sand, then plants and bubbles, then items.
        // The hint comes last and shows only when the scene has no entries.
        drawBackground(canvas);
        drawPlants(canvas);
        drawItems(canvas);
        drawEmptyHint(canvas);
    }

    public final void drawBackground(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Shader waterShader = new LinearGradient(0, 0, 0, h,
                new int[]{0xFFB3E5FC, 0xFF4FC3F7, 0xFF0288D1, 0xFF01579B},
                new float[]{0f, .32f, .72f, 1f}, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(waterShader);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);

        // A soft highlight centred 35% across and 20% down, fading from translucent white to
        // transparent over 72% of the shorter side.
        RadialGradient light = new RadialGradient(w * .35f, h * .20f, Math.min(w, h) * .72f,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(light);
        canvas.drawCircle(w * .35f, h * .20f, Math.min(w, h) * .72f, paint);
        paint.setShader(null);

        drawWaterLines(canvas, w, h);
        drawGround(canvas, w, h);
    }

    public final void drawWaterLines(Canvas canvas, int w, int h) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2f));
        paint.setColor(0x33FFFFFF);
        // The seven lines run from 12% to 51% of the height and drift left by up to 18% of the
        // width as phase goes from 0 to 1. Each line starts at -10% of the width and adds five
        // quarter-width waves whose control points sit dp(12) below, then above, the line. It ends
        // at 125% of the width minus the drift, so even at phase 1 it reaches 107% and covers the
        // right edge.
        float dx = phase * w * .18f;
        for (int i = 0; i < 7; i++) {
            float y = h * (.12f + i * .065f);
            path.reset();
            path.moveTo(-w * .1f - dx, y);
            for (int j = 0; j < 5; j++) {
                float x1 = w * (.125f + j * .25f);
                float x2 = w * (.25f + j * .25f);
                path.quadTo(w * (j * .25f) + w * .08f - dx, y + dp(12f), x1 - dx, y);
                path.quadTo(x1 + w * .08f - dx, y - dp(12f), x2 - dx, y);
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    public final void drawGround(Canvas canvas, int w, int h) {
        Shader groundShader = new LinearGradient(0, h * .78f, 0, h,
                0xFFFFDCA8, 0xFFE0A96D, Shader.TileMode.CLAMP);
        paint.setShader(groundShader);
        // The oval overhangs both sides and the bottom, so only its top arc shows, as a sand mound
        // that begins at 78% of the height.
        canvas.drawOval(new RectF(-w * .15f, h * .78f, w * 1.15f, h * 1.08f), paint);
        paint.setShader(null);
        paint.setColor(0x22FFFFFF);
        for (int i = 0; i < 18; i++) {
            // Sand specks are spaced 97 pixels apart and wrapped by the width; for example, i = 12
            // on a 1080-pixel view gives 1164 % 1080 = 84. Math.max stops the integer modulo from
            // dividing by zero before layout gives the view a width.
            float sx = (i * 97) % Math.max(1, w);
            float sy = h * .82f + (i % 5) * dp(18f);
            canvas.drawCircle(sx, sy, dp(2f + (i % 3)), paint);
        }
    }

    public final void drawPlants(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        drawPlant(canvas, w * .10f, h * .86f, .92f, 0xAA26C6DA);
        drawPlant(canvas, w * .20f, h * .88f, .72f, 0xAA66BB6A);
        drawPlant(canvas, w * .82f, h * .87f, .86f, 0xAA4DB6AC);
        drawPlant(canvas, w * .92f, h * .89f, .66f, 0xAA81C784);
        drawBubbles(canvas, w, h);
    }

    public final void drawPlant(Canvas canvas, float x, float y, float scale, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dp(7f) * scale);
        paint.setColor(color);
        // Adding x * 0.01 to the angle puts plants at different x positions out of step. The sine
        // of 2π·phase is back at its start after each cycle, so the sway loops without a jump.
        float sway = (float) Math.sin(phase * Math.PI * 2 + x * .01f) * dp(8f) * scale;
        for (int i = 0; i < 4; i++) {
            // The four blades grow from dp(52) to dp(88) tall and lean from dp(-18) to dp(18), all
            // multiplied by scale.
            float h = dp(52f + i * 12f) * scale;
            float w = dp(-18f + i * 12f) * scale;
            path.reset();
            path.moveTo(x, y);
            path.cubicTo(x + w * .30f + sway, y - h * .35f,
                    x + w + sway, y - h * .68f,
                    x + w * .6f + sway, y - h);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    public final void drawBubbles(Canvas canvas, int w, int h) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.4f));
        paint.setColor(0x66FFFFFF);
        for (int i = 0; i < 22; i++) {
            // Each bubble is offset by 0.073 of a cycle, so the bubbles rise out of step, and p
            // wraps back to 0 at the top. For example, for i = 3 at phase 0.9, p = 1.119 % 1 =
            // 0.119, giving y = h × (0.88 − 0.102) = 0.778h. The full path climbs from 88% of the
            // height up to 2%.
            float p = (phase + i * .073f) % 1f;
            float x = (i * 71 % Math.max(1, w)) + (float) Math.sin(p * Math.PI * 2) * dp(8f);
            float y = h * (.88f - p * .86f);
            canvas.drawCircle(x, y, dp(2f + i % 5), paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    public final void drawItems(Canvas canvas) {
        if (items.isEmpty()) return;
        for (AquariumItem item : items) {
            if (item == null) continue;
            // The scene's scale is passed to every item, or 1 when no scene is loaded.
            item.draw(canvas, getWidth(), getHeight(),
                    scene == null ? 1f : scene.scale);
        }
    }

    public final void drawEmptyHint(Canvas canvas) {
        // Checks the scene's entries rather than items, so the hint also shows when the scene or
        // its entry list is missing.
        if (scene != null && scene.items != null && !scene.items.isEmpty()) return;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setTextSize(dp(22f));
        paint.setColor(0xEEFFFFFF);
        canvas.drawText("还没有小动物", getWidth() * .5f, getHeight() * .44f, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(dp(15f));
        paint.setColor(0xCCFFFFFF);
        canvas.drawText("点下面的“添加动物”，把涂好的作品放进来",
                getWidth() * .5f, getHeight() * .44f + dp(34f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return true;
        // The topmost item that claims the event ends the search and triggers a redraw. True is
        // returned in every case, so the view keeps receiving the rest of each gesture even when
        // no item was hit.
        for (int i = items.size() - 1; i >= 0; i--) {
            AquariumItem item = items.get(i);
            if (item != null && item.onTouch(event, getWidth(), getHeight())) {
                invalidate();
                return true;
            }
        }
        return true;
    }

    public void startAnimation() {
        // A running animator is kept, so repeated resumes never stack a second animator.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(4200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onAnimate(animation));
        animator.start();
    }

    public final void onAnimate(ValueAnimator animation) {
        phase = (Float) animation.getAnimatedValue();
        // Items advance before the redraw is posted, so each frame draws their updated state.
        updateItems();
        postInvalidateOnAnimation();
    }

    public final void updateItems() {
        if (items.isEmpty()) return;
        for (AquariumItem item : items) {
            if (item != null) item.update(getWidth(), getHeight(), phase);
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the reference lets the next startAnimation build a fresh animator.
            animator = null;
        }
    }

    public final float dp(float value) {
        // Converts dp to pixels using the screen density; at density 3, dp(8) is 24 pixels.
        return value * getResources().getDisplayMetrics().density;
    }
}
