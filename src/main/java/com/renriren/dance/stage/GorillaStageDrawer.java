/*
 * Paints a jungle-themed dance stage on an Android Canvas in two passes. drawBackground fills the
 * whole view with sky, tree silhouettes, leaves, vines, ground and light dots. drawStageBase draws
 * pulsing ovals, ripples and small leaves around a stage point taken from the layout. Motion in
 * both passes comes from sine waves of the seconds argument. The six paints, the rectangle and the
 * path are shared by every helper and every frame, so each helper sets the style, colour or path
 * it needs before drawing and clears any shader it sets.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

/**
 * 丛林主题舞台。
 *
 * 远处树木轮廓 + 前方大叶 + 藤蔓 + 地面。
 */
public class GorillaStageDrawer implements StageRenderer {

    private final Paint bgPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vinePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle and path reused by all helpers; each use overwrites or resets them, so no
     * helper may rely on what an earlier call left in them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY, float scale, float seconds) {
        // Later layers paint over earlier ones, so the ground, drawn after the leaves and vines,
        // hides any leaf part that reaches below its wavy top edge.
        drawJungleSky(canvas, width, height);
        drawFarTrees(canvas, width, height, scale);
        // 先画远处树木，再画前景大叶与藤蔓。
        drawBigLeaves(canvas, width, height, scale, seconds);
        drawVines(canvas, width, height, scale, seconds);
        drawGround(canvas, width, height);
        drawSmallDecor(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float accentScale, float seconds) {
        if (layout == null) return;
        float cx = centerX + offsetX + shiftX;

        // 舞台中心在基线下方 1.15 倍布局偏移处。
        float cy = layout.stageOffsetY * 1.15f + (centerY + offsetY);

        // beat is |sin(2πt)|, rising from 0 to 1 and back twice per second; at seconds = 0.25 it
        // is 1, so with amplitude 0.1 the factor s is 1.1.
        float beat = Math.abs((float) Math.sin(seconds * Math.PI * 2f));
        // s only scales the horizontal half-widths below, so the pulse widens the ovals without
        // changing their height.
        float s = 1f + pulse.amplitude * beat;
        float scale = accentScale;

        // 椭圆雾面地台
        stagePaint.setAlpha(255);
        // The gradient radius (320) exceeds the oval half-width (285), so the oval edge is clipped
        // about 89% of the way out, before the fade reaches zero.
        stagePaint.setShader(new RadialGradient(cx, cy, 320f * scale * s,
                0xAAFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        rect.set(cx - 285f * scale * s, cy - 52f * scale,
                cx + 285f * scale * s, cy + 52f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared so the solid setColor fills that follow are not overridden by the
        // gradient.
        stagePaint.setShader(null);

        stagePaint.setColor(0x775D4037);
        rect.set(cx - 230f * scale * s, cy - 34f * scale,
                cx + 230f * scale * s, cy + 34f * scale);
        canvas.drawOval(rect, stagePaint);

        // 台面高光
        stagePaint.setColor(0x66558B2F);
        rect.set(cx - 172f * scale * s, cy - 23f * scale,
                cx + 172f * scale * s, cy + 23f * scale);
        canvas.drawOval(rect, stagePaint);

        // Ripples go on before the small leaves so the leaves sit on top of the rings.
        drawChestBeatRipples(canvas, cx, cy, scale, seconds);
        drawStageLeaves(canvas, cx, cy, scale, seconds);
    }

    // ===== 天空渐变 =====

    private void drawJungleSky(Canvas canvas, int w, int h) {
        // Four stops, from pale teal at the top to deep green at the bottom, spread over the full
        // height.
        LinearGradient sky = new LinearGradient(
                0, 0, 0, h,
                new int[]{0xFFB2DFDB, 0xFF80CBC4, 0xFF4CAF50, 0xFF2E7D32},
                new float[]{0f, 0.4f, 0.72f, 1f},
                Shader.TileMode.CLAMP);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        // 顶部微光
        RadialGradient sun = new RadialGradient(
                w * 0.22f, h * 0.16f, Math.min(w, h) * 0.6f,
                0x77FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        bgPaint.setShader(sun);
        // The glow's centre and radius match its gradient, so it fades to transparent at the
        // circle edge; on a 1080×1920 view the radius is 648.
        canvas.drawCircle(w * 0.22f, h * 0.16f, Math.min(w, h) * 0.6f, bgPaint);
        bgPaint.setShader(null);
    }

    // ===== 远处树木轮廓 =====

    private void drawFarTrees(Canvas canvas, int w, int h, float accent) {
        float baseY = h * 0.6f;
        treePaint.setStyle(Paint.Style.FILL);

        // 远端树干
        treePaint.setColor(0x55336B2E);
        // Seven trees spaced at w·(i+0.2)/6.6, so x runs from about 0.03w for i = 0 to about 0.94w
        // for i = 6.
        for (int i = 0; i < 7; i++) {
            float x = w * (i + 0.2f) / 6.6f;
            // Trunk height cycles through 0.22h, 0.255h and 0.29h as i % 3 goes 0, 1, 2.
            float trunk = h * (0.22f + (i % 3) * 0.035f);
            // The trunk extends 20 units below baseY, so it still meets the ground where the
            // ground's wave dips below 0.6h.
            rect.set(x - 7f * accent, baseY - trunk,
                    x + 7f * accent, baseY + 20f * accent);
            canvas.drawRoundRect(rect, 8f * accent, 8f * accent, treePaint);

            // 树冠轮廓圆组合
            treePaint.setColor(0x553E8B3A);
            canvas.drawCircle(x, baseY - trunk, 42f * accent, treePaint);
            canvas.drawCircle(x - 24f * accent, baseY - trunk + 18f * accent, 34f * accent, treePaint);
            canvas.drawCircle(x + 28f * accent, baseY - trunk + 16f * accent, 36f * accent, treePaint);
            // The trunk colour is restored because the crown colour was set inside the loop and
            // the next trunk is drawn with this paint.
            treePaint.setColor(0x55336B2E);
        }
    }

    // ===== 大棕榈叶 =====

    private void drawBigLeaves(Canvas canvas, int w, int h, float accent, float beatPhase) {
        // Both leaf pairs bob 4·accent units out of phase; the lower pair moves half as far,
        // opposite to the upper leaf on the same side.
        float sway = (float) Math.sin(beatPhase * Math.PI * 2) * 4f * accent;

        drawOneBigLeaf(canvas, w * 0.06f, h * 0.24f + sway, accent * 1.15f, -28f, 0xAA2E7D32);
        drawOneBigLeaf(canvas, w * 0.88f, h * 0.22f - sway, accent * 1.05f, 24f, 0x994CAF50);

        drawOneBigLeaf(canvas, w * 0.18f, h * 0.42f - sway * 0.5f, accent * 0.85f, -12f, 0x884CAF50);
        drawOneBigLeaf(canvas, w * 0.76f, h * 0.46f + sway * 0.5f, accent * 0.8f, 14f, 0x88388E3C);
    }

    private void drawOneBigLeaf(Canvas canvas, float cx, float cy, float scale, float rot, int color) {
        // Rotation is about the leaf centre; restore undoes it so later drawing on the canvas is
        // not rotated.
        canvas.save();
        canvas.rotate(rot, cx, cy);

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);

        path.reset();
        // Two mirrored cubics from the tip at −58 to the base at +60 make a closed leaf about 38
        // units half-wide at its middle when scale is 1.
        path.moveTo(cx, cy - 58f * scale);
        path.cubicTo(cx - 50f * scale, cy - 34f * scale,
                cx - 52f * scale, cy + 42f * scale,
                cx, cy + 60f * scale);
        path.cubicTo(cx + 52f * scale, cy + 42f * scale,
                cx + 50f * scale, cy - 34f * scale,
                cx, cy - 58f * scale);
        path.close();
        canvas.drawPath(path, leafPaint);

        // 中脉
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(2.2f * scale);
        leafPaint.setColor(0x55FFFFFF);
        canvas.drawLine(cx, cy - 45f * scale, cx, cy + 50f * scale, leafPaint);
        // FILL is restored because the stroke settings would otherwise carry into the next fill
        // made with this shared paint.
        leafPaint.setStyle(Paint.Style.FILL);

        canvas.restore();
    }

    // ===== 藤蔓 =====

    private void drawVines(Canvas canvas, int w, int h, float accent, float beatPhase) {
        float sway = (float) Math.sin(beatPhase * Math.PI * 2) * 5f * accent;

        vinePaint.setStyle(Paint.Style.STROKE);
        vinePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is set once from accent, so the per-vine scale passed below bends the curve
        // but does not thin the line.
        vinePaint.setStrokeWidth(4f * accent);
        vinePaint.setColor(0x774E7D28);

        drawOneVine(canvas, w * 0.12f, 0f, h * 0.34f, sway, accent);
        drawOneVine(canvas, w * 0.66f, 0f, h * 0.28f, -sway, accent * 0.85f);
        drawOneVine(canvas, w * 0.90f, 0f, h * 0.38f, sway * 0.7f, accent * 0.95f);

        vinePaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneVine(Canvas canvas, float x, float y, float len, float sway, float scale) {
        path.reset();
        path.moveTo(x, y);
        // Every control point and the end point shift by sway, so the vine stays pinned at its top
        // and swings below.
        path.cubicTo(x + 18f * scale + sway, y + len * 0.30f,
                x - 20f * scale + sway, y + len * 0.66f,
                x + 8f * scale + sway, y + len);
        canvas.drawPath(path, vinePaint);
    }

    // ===== 地面 =====

    private void drawGround(Canvas canvas, int w, int h) {
        float groundY = h * 0.62f;
        LinearGradient ground = new LinearGradient(
                0, groundY, 0, h,
                new int[]{0xFF6BBF59, 0xFF4CAF50, 0xFF2E7D32},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP);
        // drawFarTrees leaves treePaint at alpha 0x55; without this reset the ground gradient
        // would be drawn at about a third of its opacity.
        treePaint.setAlpha(255);
        treePaint.setShader(ground);

        path.reset();
        path.moveTo(0, groundY);
        // The top edge waves about 3.5% of the height above and below groundY, then the path drops
        // to the bottom corners.
        path.cubicTo(w * 0.22f, groundY - h * 0.035f,
                w * 0.42f, groundY + h * 0.025f,
                w * 0.62f, groundY);
        path.cubicTo(w * 0.78f, groundY - h * 0.025f,
                w * 0.90f, groundY + h * 0.035f,
                w, groundY - h * 0.005f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, treePaint);

        treePaint.setShader(null);
    }

    // ===== 小装饰 =====

    private void drawSmallDecor(Canvas canvas, int w, int h, float accent, float beatPhase) {
        // 随节拍明暗变化的小光点
        float beat = 0.5f + 0.5f * (float) Math.sin(beatPhase * Math.PI * 2);
        // alpha ranges from 35 to 80; at beat = 0.5 it is 57 after truncation.
        int alpha = (int) (35 + beat * 45);

        decorPaint.setStyle(Paint.Style.FILL);
        // Shifting alpha into the top byte makes a white with that opacity.
        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);

        // 下方散落微小光点
        canvas.drawCircle(w * 0.20f, h * 0.70f, 3f * accent, decorPaint);
        canvas.drawCircle(w * 0.36f, h * 0.80f, 2.5f * accent, decorPaint);
        canvas.drawCircle(w * 0.70f, h * 0.74f, 3.2f * accent, decorPaint);
        canvas.drawCircle(w * 0.86f, h * 0.84f, 2.4f * accent, decorPaint);
    }

    private void drawStageLeaves(Canvas canvas, float cx, float cy, float scale, float beatPhase) {
        // The two leaves move 1.6·scale in opposite directions.
        float sway = (float) Math.sin(beatPhase * Math.PI * 2) * 1.6f * scale;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x664CAF50);

        rect.set(cx - 190f * scale, cy + 18f * scale + sway, cx - 142f * scale, cy + 38f * scale + sway);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx + 150f * scale, cy + 20f * scale - sway, cx + 205f * scale, cy + 42f * scale - sway);
        canvas.drawOval(rect, decorPaint);
    }

    private void drawChestBeatRipples(Canvas canvas, float cx, float cy, float scale, float beatPhase) {
        // This uses 4π, so the ripples pulse at twice the rate of the stage beat, with a
        // quarter-second period.
        float beat = Math.abs((float) Math.sin(beatPhase * Math.PI * 4f));
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2f * scale);
        decorPaint.setColor(0x66FFFFFF);
        // Only width grows: at beat = 1 the inner half-width is 141.6·scale and the outer is
        // 227.84·scale, while their heights stay 20 and 32.
        rect.set(cx - 120f * scale * (1f + beat * 0.18f), cy - 20f * scale,
                cx + 120f * scale * (1f + beat * 0.18f), cy + 20f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x444CAF50);
        rect.set(cx - 178f * scale * (1f + beat * 0.28f), cy - 32f * scale,
                cx + 178f * scale * (1f + beat * 0.28f), cy + 32f * scale);
        canvas.drawOval(rect, decorPaint);
        // FILL is restored so the next user of decorPaint does not inherit the ring stroke
        // settings.
        decorPaint.setStyle(Paint.Style.FILL);
    }
}
