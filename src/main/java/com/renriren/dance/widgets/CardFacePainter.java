/*
 * Paints a decorative card background and an optional smile-shaped band of dots onto a
 * caller-supplied Canvas, scaling every coordinate as a fraction of the given width and height.
 * drawFace clips to a rounded rectangle and then paints layers from back to front: a body
 * gradient, two mirrored fading light wedges, a radial gloss, two thin rings, a stacked-oval base,
 * a fixed sparkle pattern and two light points. Its gradients are built by updateShaders and
 * cached per size, so repeated frames at the same size create no new shaders. One Paint, two Paths
 * and one RectF are shared by both draw methods and reset or overwritten before each use.
 */
package com.renriren.dance.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class CardFacePainter {

    /**
     * Fixed at construction, so shaders cached for a size never need rebuilding because of a theme
     * change.
     */
    private final boolean darkTheme;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path roundPath = new Path();
    private final Path trianglePath = new Path();
    private final RectF tempRect = new RectF();

    /**
     * -1 can never equal a real size, since drawFace returns early for sizes of zero or below, so
     * the first call always builds the shaders.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;
    private Shader bodyShader;
    private Shader glossShader;
    private Shader rimShader;
    private Shader leftFoldShader;
    private Shader rightFoldShader;

    public CardFacePainter(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    /**
     * Does nothing for a width or height of zero or below; otherwise each layer is drawn over the
     * previous one, so reordering the blocks changes what covers what.
     */
    public void drawFace(Canvas canvas, int width, int height, float pulse) {
        if (width <= 0 || height <= 0) {
            return;
        }
        updateShaders(width, height);
        float centerX = width * 0.50f;
        float centerY = height * 0.51f;
        // For a 300x400 card the corner radius is 300 * 0.077 = 23.1 px; the max keeps it at 1 px
        // or more on tiny cards.
        float radius = Math.max(1, Math.min(width, height) * 0.077f);
        // Paired with the restore at the end, so the rounded clip does not leak onto the caller's
        // canvas.
        canvas.save();
        roundPath.reset();
        roundPath.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
        canvas.clipPath(roundPath);

        // The shared paint may still carry stroke settings or a shader from drawSmile or a
        // previous frame.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // White at full alpha lets the shader's own colours and alpha through unchanged.
        paint.setShader(bodyShader);
        canvas.drawRect(0, 0, width, height, paint);
        // Cleared so the solid-colour fills further down are not painted with the body gradient.
        paint.setShader(null);

        // 两侧从顶部向下展开的三角形渐变光束。
        drawWedge(canvas, width * 0.16f, -height * 0.03f,
                centerX - width * 0.17f, height * 0.77f,
                centerX + width * 0.14f, leftFoldShader);
        // Mirror of the left wedge about centerX: apex at 0.84 of the width, with the base
        // spanning centerX - 0.14w to centerX + 0.17w.
        drawWedge(canvas, width * 0.84f, -height * 0.03f,
                centerX - width * 0.14f, height * 0.77f,
                centerX + width * 0.17f, rightFoldShader);
        paint.setColor(Color.WHITE);

        paint.setShader(glossShader);
        // The radius 0.56h and the centre match the RadialGradient built in updateShaders, so the
        // gloss reaches its fully transparent last stop exactly at the circle's edge.
        canvas.drawCircle(centerX, centerY, height * 0.56f, paint);
        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, Math.min(width, height) * 0.006f));
        paint.setColor(0x55FFE7AB);
        tempRect.set(centerX - width * 0.32f, centerY - height * 0.39f,
                centerX + width * 0.32f, centerY + height * 0.32f);
        canvas.drawOval(tempRect, paint);
        paint.setColor(0x33FFFFFF);
        paint.setStrokeWidth(Math.max(1, Math.min(width, height) * 0.004f));
        tempRect.set(centerX - width * 0.36f, centerY - height * 0.43f,
                centerX + width * 0.36f, centerY + height * 0.37f);
        canvas.drawOval(tempRect, paint);
        paint.setStyle(Paint.Style.FILL);

        // 底部由几层椭圆叠成的底座。
        tempRect.set(width * 0.095f, height * 0.775f, width * 0.905f, height * 0.966f);
        // The base is four ovals stacked from back to front: a wide translucent shadow, the rim
        // gradient, a pale highlight, and a theme-tinted top face.
        paint.setColor(0x6B09102C);
        canvas.drawOval(tempRect, paint);
        tempRect.set(width * 0.115f, height * 0.752f, width * 0.885f, height * 0.925f);
        paint.setShader(rimShader);
        canvas.drawOval(tempRect, paint);
        paint.setShader(null);
        paint.setColor(0xB2FFF5DA);
        tempRect.set(width * 0.19f, height * 0.783f, width * 0.81f, height * 0.857f);
        canvas.drawOval(tempRect, paint);

        paint.setColor(darkTheme ? 0x985F5BAC : 0x985E84BD);
        tempRect.set(width * 0.22f, height * 0.799f, width * 0.78f, height * 0.848f);
        canvas.drawOval(tempRect, paint);

        // 以固定的伪随机分布绘制微光点，每隔四个加一个十字星。
        for (int i = 0; i < 20; i++) {
            // The modular steps give a fixed, scattered layout that is identical on every frame: i
            // * 37 % 79 lies in 0..78, so x spans 0.12w to 0.90w; for example i = 3 gives 111 % 79
            // = 32, so x = 0.44w, and 69 % 57 = 12, so y = 0.25h.
            float sx = width * (0.12f + (i * 37 % 79) / 100f);
            float sy = height * (0.13f + (i * 23 % 57) / 100f);
            float size = Math.min(width, height) * (0.0050f + (i % 3) * 0.0025f);
            paint.setColor((i % 3 == 0 ? 0x69FFEAB1
                    : i % 3 == 1 ? 0x69A8D9FF : 0x69F2BBFF));
            canvas.drawCircle(sx, sy, size, paint);
            // True for i = 0, 4, 8, 12 and 16, so five sparkles get a cross whose arms reach twice
            // the dot radius; the style goes back to FILL for the next dot.
            if (i % 4 == 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.max(1, Math.min(width, height) * 0.0032f));
                canvas.drawLine(sx - size * 2f, sy, sx + size * 2f, sy, paint);
                canvas.drawLine(sx, sy - size * 2f, sx, sy + size * 2f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }

        // 顶部两侧光束起点处的光源点。
        paint.setColor(0xFFFFEAC3);
        // Placed at the same x as the two wedge apexes, as a larger glow circle with a smaller
        // bright core drawn over it.
        canvas.drawCircle(width * 0.16f, height * 0.034f,
                Math.min(width, height) * 0.023f, paint);
        canvas.drawCircle(width * 0.84f, height * 0.034f,
                Math.min(width, height) * 0.023f, paint);
        paint.setColor(0xCCFFFFFF);
        canvas.drawCircle(width * 0.16f, height * 0.034f,
                Math.min(width, height) * 0.009f, paint);
        canvas.drawCircle(width * 0.84f, height * 0.034f,
                Math.min(width, height) * 0.009f, paint);

        canvas.restore();
    }

    /**
     * Needs no cached shaders and sets no clip, so it can be called before or after drawFace; it
     * draws into the band from 0.76h to 0.94h.
     */
    public void drawSmile(Canvas canvas, int width, int height, float pulse) {
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is never thinner than 2 px, whatever the height.
        paint.setStrokeWidth(Math.max(2, height * 0.015f));
        paint.setColor(darkTheme ? 0xD5FFD08F : 0xD5FFE5AF);
        tempRect.set(width * 0.11f, height * 0.76f, width * 0.89f, height * 0.93f);
        // Android measures angles clockwise from the positive x axis, so 5 to 175 degrees traces
        // the lower half of the oval as a smile-shaped curve.
        canvas.drawArc(tempRect, 5f, 170f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 11; i++) {
            // x runs from 0.175w (i = 0) to 0.825w (i = 10); at the ends normalized is ±0.325,
            // giving y = 0.902 + 0.042 * 0.5775 ≈ 0.926h, while the middle dot (i = 5) sits lowest
            // at 0.944h.
            float x = width * (0.175f + i * 0.065f);
            float normalized = x / width - 0.5f;
            float y = height * (0.902f + 0.042f * (1f - 4f * normalized
                    * normalized));
            paint.setColor((i % 2 == 0 ? 0xC8FFE7A4 : 0xC8C4DDFF));
            canvas.drawCircle(x, y, Math.max(1.5f, height * 0.009f), paint);
        }
        canvas.restore();
    }

    /**
     * Rebuilds every shader only when the size differs from the cached one, because gradient
     * coordinates are absolute pixels tied to that size.
     */
    private void updateShaders(int width, int height) {
        if (lastWidth == width && lastHeight == height) {
            return;
        }
        lastWidth = width;
        lastHeight = height;
        bodyShader = new LinearGradient(0f, 0f, width, height,
                darkTheme ? new int[]{0xFF182956, 0xFF2D1F62, 0xFF11204A}
                        : new int[]{0xFF244778, 0xFF282B65, 0xFF14294C},
                null, Shader.TileMode.CLAMP);
        // The centre and radius must stay in step with the gloss circle drawn in drawFace.
        glossShader = new RadialGradient(width * 0.50f, height * 0.51f,
                Math.max(1f, height * 0.56f),
                darkTheme ? new int[]{0xA6FFDA93, 0x587FCFFF, 0x007DA6FF}
                        : new int[]{0xB5FFE4A2, 0x5C95C9FF, 0x008EBAFF},
                new float[]{0f, 0.48f, 1f}, Shader.TileMode.CLAMP);
        rimShader = new LinearGradient(0f, height * 0.78f, 0f, height * 0.97f,
                darkTheme ? new int[]{0xFFFFE8AD, 0xFF9979D9, 0xFF493A91}
                        : new int[]{0xFFFFECB2, 0xFF79B7EC, 0xFF37568E},
                null, Shader.TileMode.CLAMP);
        // Masking with 0x00FFFFFF keeps the RGB and zeroes the alpha, so each wedge fades from its
        // colour at y = 0 to full transparency at 0.77h, the y of the wedge base; CLAMP holds the
        // top colour over the apex, which sits above y = 0.
        int leftAlpha = darkTheme ? 0x6AFFF1D0 : 0x76FFE8B8;
        int rightAlpha = darkTheme ? 0x6ACADEFF : 0x6ABDDBFF;
        leftFoldShader = new LinearGradient(0f, 0f, 0f, height * 0.77f,
                leftAlpha, leftAlpha & 0x00FFFFFF, Shader.TileMode.CLAMP);
        rightFoldShader = new LinearGradient(0f, 0f, 0f, height * 0.77f,
                rightAlpha, rightAlpha & 0x00FFFFFF, Shader.TileMode.CLAMP);
    }

    /**
     * Leaves the paint filling in white with no shader, because callers reuse it right away for
     * solid colours.
     */
    private void drawWedge(Canvas canvas, float topX, float topY,
                           float bottomLeftX, float bottomY, float bottomRightX, Shader shader) {
        trianglePath.reset();
        trianglePath.moveTo(topX, topY);
        trianglePath.lineTo(bottomLeftX, bottomY);
        trianglePath.lineTo(bottomRightX, bottomY);
        trianglePath.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setShader(shader);
        canvas.drawPath(trianglePath, paint);
        paint.setShader(null);
    }
}
