/*
 * Draws a burst around a shape's bounds: two elliptical radial-gradient glows and a ring of
 * colored line rays, all centered on the shape's center. draw derives a base radius from the shape
 * size and density, builds outer and inner glow radii from it, scales both by the clamped
 * phaseScale pulse, then calls drawGlow for the outer glow, drawGlow for the inner glow, and
 * finally drawRays. Shaders, direction tables and colors are static and shared by all instances.
 * Each instance owns three Paints whose alpha is changed during a draw and set back to 255
 * afterwards.
 */
package com.renriren.draw.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.renriren.draw.base.DrawPart;

/**
 * 径向爆炸光晕 + 随 spin 旋转的彩色射线。
 * <p>由 BurstState 驱动（strength/phaseScale/rayCount/rayLength/spin），光晕与射线以形状中心为圆心。
 * <p>draw 签名：{@code draw(canvas, feature, burst, contractOpacity, density)}。
 */
public final class BurstRenderer {

    /**
     * Both gradients are built on a unit circle at the origin; drawGlow translates and scales the
     * canvas so one shader stretches to any ellipse.
     */
    private static final RadialGradient outerGlow;
    private static final RadialGradient innerGlow;
    /**
     * Twelve colors, ray i uses index i mod 12, so with 16 rays the first four colors repeat.
     */
    private static final int[] rayColors;
    // 16 个等分方向的 cos/sin 预计算表，按 rayCount 等距取用
    private static final float[] cosTable;
    private static final float[] sinTable;

    /**
     * Per-instance paints; the glow paints get their shaders once in the constructor, only alpha
     * changes afterwards.
     */
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        outerGlow = new RadialGradient(
                0f, 0f, 1f,
                new int[]{0xB0FFFFFF, 0x78FFFFFF, 0x3CFFFFFF, 0x14FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.24f, 0.50f, 0.76f, 1f},
                Shader.TileMode.CLAMP
        );
        innerGlow = new RadialGradient(
                0f, 0f, 1f,
                new int[]{0xA8FFFFFF, 0x68FFFFFF, 0x28FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.34f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        );
        cosTable = new float[16];
        sinTable = new float[16];
        rayColors = new int[]{
                0xFFFF6B8A, 0xFFFF9F43, 0xFFFFD93D, 0xFF6EDB8F,
                0xFF56D8E4, 0xFF64A8FF, 0xFF8C7CFF, 0xFFC875F5,
                0xFFFF78C6, 0xFFFFAD66, 0xFF8DE3A7, 0xFF72D3FF
        };
        for (int i = 0; i < 16; i++) {
            // Angle i times 2π/16, so neighbouring table entries are 22.5 degrees apart.
            final double a = (2.0 * Math.PI * i) / 16.0;
            cosTable[i] = (float) Math.cos(a);
            sinTable[i] = (float) Math.sin(a);
        }
    }

    /** 光晕两层填充笔使用径向渐变，射线笔为圆头描边。 */
    public BurstRenderer() {
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setShader(outerGlow);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setShader(innerGlow);
        rayPaint.setStyle(Paint.Style.STROKE);
        rayPaint.setStrokeCap(Paint.Cap.ROUND);
        rayPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    private float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    // 射线起点在外层光晕边缘之外；按 rayCount（夹到 8..16）等距分布，整体按 spin 绕圆心旋转，
    // 长度、透明度、线宽按序号循环变化。
    private void drawRays(Canvas canvas, float cx, float cy, float outerRadiusX, float outerRadiusY,
                          float baseRadius, BurstState burst, float alpha, float density) {
        final int requestedRays = burst.getRayCount();
        // A count of zero or less falls back to 12, then the result is clamped to 8..16; a
        // BurstState minimum of 4 therefore draws 8 rays.
        final int rayCount = Math.max(8, Math.min(16, requestedRays > 0 ? requestedRays : 12));
        // Table indices are round(i * 16 / rayCount) mod 16; for 12 rays that gives
        // 0,1,3,4,5,7,8,9,11,12,13,15, so spacing is only roughly even when 16 is not a multiple
        // of the count.
        final float rayScale = 16f / rayCount;
        final float minRayLength = Math.max(baseRadius * 0.52f, 2.4f * density);
        // rayLength is clamped to 0.3..1.2, giving a multiplier of 0.816..1.104; the default 0.72
        // gives 0.9504.
        final float rayLength = minRayLength * (0.72f + clamp(burst.getRayLength(), 0.3f, 1.2f) * 0.32f);
        final float rayStartRadius = Math.max(baseRadius * 0.10f, 1.1f * density);
        // Width follows the smaller outer radius (2.6%) but is held between 0.95 density and the
        // larger of 2 density and 18% of baseRadius.
        final float baseWidth = Math.min(
                Math.max(0.95f * density, Math.min(outerRadiusX, outerRadiusY) * 0.026f),
                Math.max(2f * density, baseRadius * 0.18f)
        );
        final int saveCount = canvas.save();
        // 以圆心为枢轴按 spin（度）旋转
        canvas.rotate(burst.getSpin(), cx, cy);
        for (int i = 0; i < rayCount; i++) {
            final int angleIndex = Math.round(i * rayScale) % 16;
            final float cos = cosTable[angleIndex];
            final float sin = sinTable[angleIndex];
            // 起点：圆心 + 光晕半径 + 起始偏移；终点按序号取长度因子
            final float sx = cx + cos * outerRadiusX + cos * rayStartRadius;
            final float sy = cy + sin * outerRadiusY + sin * rayStartRadius;
            // Lengths cycle every four rays as 1, 0.68, 0.84, 0.58 of rayLength.
            final float extent = ((i & 3) == 0 ? 1f : (i & 3) == 1 ? 0.68f : (i & 3) == 2 ? 0.84f : 0.58f) * rayLength;
            final float ex = sx + cos * extent;
            final float ey = sy + sin * extent;
            rayPaint.setColor(rayColors[i % rayColors.length]);
            // Alpha cycles every three rays (0.82, 0.64, 0.72) and width alternates by parity;
            // setColor comes first because it also overwrites alpha.
            final float rayAlpha = alpha * ((i % 3) == 0 ? 0.82f : (i % 3) == 1 ? 0.64f : 0.72f);
            rayPaint.setAlpha(toAlpha(rayAlpha));
            rayPaint.setStrokeWidth(baseWidth * ((i & 1) == 0 ? 1f : 0.78f));
            canvas.drawLine(sx, sy, ex, ey, rayPaint);
        }
        canvas.restoreToCount(saveCount);
        rayPaint.setAlpha(255);
    }

    private void drawGlow(Canvas canvas, float cx, float cy, float halfWidth, float halfHeight, Paint paint, float alpha) {
        // Ellipses with a half-axis of 0.5 px or less, or a rounded alpha of zero, draw nothing.
        if (canvas == null || paint == null || halfWidth <= 0.5f || halfHeight <= 0.5f) return;
        final int finalAlpha = toAlpha(alpha);
        if (finalAlpha <= 0) return;
        paint.setAlpha(finalAlpha);
        final int saveCount = canvas.save();
        canvas.translate(cx, cy);
        // After translate and scale a unit circle becomes an ellipse with these half-axes, and the
        // unit-space gradient scales with it.
        canvas.scale(halfWidth, halfHeight);
        canvas.drawCircle(0f, 0f, 1f, paint);
        canvas.restoreToCount(saveCount);
        paint.setAlpha(255);
    }

    private int toAlpha(float v) {
        // Clamps to 0..1 then rounds; 0.5 becomes 128.
        return Math.max(0, Math.min(255, Math.round(clamp(v, 0f, 1f) * 255f)));
    }

    /** 爆炸光晕 + 射线：strength 决定透明度，phaseScale 决定光晕缩放，rayCount/rayLength/spin 决定射线。 */
    public void draw(Canvas canvas, DrawPart feature, BurstState burst, float contractOpacity, float density) {
        // isActive also requires strength above 0.001, so a zero-strength burst is skipped here.
        if (canvas == null || feature == null || burst == null || !burst.isActive()) return;

        final float w = Math.max(1f, feature.getRight() - feature.getLeft());
        final float h = Math.max(1f, feature.getBottom() - feature.getTop());
        final float shortSide = Math.min(w, h);
        final float longSide = Math.max(w, h);
        if (longSide <= 0.5f) return;

        // A negative contractOpacity yields a negative product, which the next clamp turns into 0
        // and the threshold check then skips.
        final float baseOpacity = clamp(burst.getStrength(), 0f, 1f) * contractOpacity;
        final float alpha = clamp(baseOpacity, 0f, 1f);
        if (alpha <= 0.005f) return;

        // Glow and ray opacity is capped at 0.84 even at full strength.
        final float softOpacity = Math.min(alpha, 0.84f);

        final float cx = feature.getCenterX();
        final float cy = feature.getCenterY();
        // 按密度的像素下限，避免小形状上的爆炸过小
        final float minPixelRadius = Math.max(0f, density) * 1.5f;
        // Example w=100, h=40, density 2: max(16.8, 10) = 16.8, above the 3 px floor, below the 32
        // cap, so baseRadius = 16.8; the 32% cap wins even over the pixel floor.
        final float baseRadius = Math.min(
                Math.max(Math.max(shortSide * 0.42f, longSide * 0.10f), minPixelRadius),
                longSide * 0.32f
        );
        // 光晕半径 = 形状半宽/半高 + 按 baseRadius 的外扩，且不小于 2 倍密度
        final float halfWidth = w * 0.5f;
        final float halfHeight = h * 0.5f;
        final float outerExtent = baseRadius * 1.35f;
        final float minRadius = Math.max(1f, 2f * density);
        // With the example above, outer radii are 50+22.68 = 72.68 and 20+22.68 = 42.68; inner
        // radii use 10.416 extent, giving about 60.4 and 30.4.
        final float outerRadiusX = Math.max(halfWidth + outerExtent, minRadius);
        final float outerRadiusY = Math.max(outerExtent + halfHeight, minRadius);
        final float innerExtent = baseRadius * 0.62f;
        final float innerRadiusX = Math.max(halfWidth + innerExtent, minRadius);
        final float innerRadiusY = Math.max(halfHeight + innerExtent, minRadius);
        // phaseScale is limited to 0.88..1.18, so the pulse changes glow size by at most about 12%
        // down or 18% up.
        final float pulse = clamp(burst.getPhaseScale(), 0.88f, 1.18f);
        // Outer glow is drawn first so the inner glow lies over it; rays start from the same
        // pulsed outer radii so they stay outside the outer glow.
        drawGlow(canvas, cx, cy, outerRadiusX * pulse, outerRadiusY * pulse, outerPaint, softOpacity * 0.50f);
        drawGlow(canvas, cx, cy, innerRadiusX * pulse, innerRadiusY * pulse, innerPaint, softOpacity * 0.42f);
        drawRays(canvas, cx, cy, outerRadiusX * pulse, outerRadiusY * pulse, baseRadius, burst, softOpacity, density);
    }
}
