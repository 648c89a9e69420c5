/*
 * Paints a decorative backdrop: a diagonal gradient, four large circles, a wave band along the
 * bottom and three small four-pointed stars. Every instance picks one of four palettes at random
 * once. The gradient spans the view, so it is built in onSizeChanged; onDraw then reuses one Paint
 * and switches its shader and color between shapes. Positions are fractions of the view size and
 * radii are in dp, so the layout scales with the view.
 */
package com.renriren.draw.pointread;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

final class WaveBackgroundView extends View {
        /**
         * Each row: two gradient end colors, then two fill colors shared by the circles, wave and
         * stars.
         */
        private static final int[][] PALETTES = {
                {-1302, -1378305, 811321064, 654300010},
                {-3081, -985089, 719949234, 713672690},
                {-786443, -1816, 729401744, 686994783},
                {-461825, -1815, 714965976, 720417889}
        };

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path wavePath = new Path();
        private final float density = getResources().getDisplayMetrics().density;
        /**
         * Chosen once per instance with a nanoTime seed, so redraws and resizes keep the same
         * palette.
         */
        private final int paletteIndex = new Random(System.nanoTime()).nextInt(PALETTES.length);
        private LinearGradient gradient;

        WaveBackgroundView(Context context) {
            this(context, null);
        }

        WaveBackgroundView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Makes sure onDraw is called; the view is also made non-clickable so it does not take
            // taps.
            setWillNotDraw(false);
            setClickable(false);
        }

        private float dp(float value) {
            return value * density;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int[] palette = PALETTES[paletteIndex];
            // Runs from the top-left to the bottom-right corner; Math.max(1, …) keeps the end
            // point off the start when a side is 0.
            gradient = new LinearGradient(0, 0, Math.max(1, w), Math.max(1, h),
                    palette[0], palette[1], Shader.TileMode.CLAMP);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }

            int[] palette = PALETTES[paletteIndex];
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradient);
            canvas.drawRect(0, 0, width, height, paint);
            // A Paint with a shader ignores its color except for alpha, so the shader must be
            // cleared before the flat fills below.
            paint.setShader(null);

            paint.setColor(palette[2]);
            canvas.drawCircle(width * 0.08f, height * 0.18f, dp(54), paint);
            canvas.drawCircle(width * 0.94f, height * 0.36f, dp(78), paint);

            paint.setColor(palette[3]);
            canvas.drawCircle(width * 0.80f, height * 0.10f, dp(42), paint);
            canvas.drawCircle(width * 0.16f, height * 0.72f, dp(66), paint);

            // Wave band along the bottom edge
            wavePath.reset();
            // The edge starts at 88% of the height, rises toward a control point at 81%, and
            // passes 90% at mid-width. It then dips toward 98% and ends at 86% on the right edge,
            // and the shape is closed along the bottom corners.
            wavePath.moveTo(0, height * 0.88f);
            wavePath.quadTo(width * 0.24f, height * 0.81f,
                    width * 0.50f, height * 0.90f);
            wavePath.quadTo(width * 0.76f, height * 0.98f,
                    width, height * 0.86f);
            wavePath.lineTo(width, height);
            wavePath.lineTo(0, height);
            wavePath.close();
            paint.setColor(palette[3]);
            canvas.drawPath(wavePath, paint);

            // Star radii of 8, 7 and 5dp, alternating between the two fill colors.
            drawDiamondAt(canvas, width * 0.12f, height * 0.10f, dp(8), palette[2]);
            drawDiamondAt(canvas, width * 0.89f, height * 0.68f, dp(7), palette[3]);
            drawDiamondAt(canvas, width * 0.69f, height * 0.24f, dp(5), palette[2]);
        }

        /**
         * Eight points: tips at full radius on the axes and inner corners at 0.28× radius on the
         * diagonals give a slim four-pointed star; a new Path is built on each call.
         */
        private void drawDiamondAt(Canvas canvas, float x, float y, float radius, int color) {
            Path diamond = new Path();
            diamond.moveTo(x, y - radius);
            diamond.lineTo(x + radius * 0.28f, y - radius * 0.28f);
            diamond.lineTo(x + radius, y);
            diamond.lineTo(x + radius * 0.28f, y + radius * 0.28f);
            diamond.lineTo(x, y + radius);
            diamond.lineTo(x - radius * 0.28f, y + radius * 0.28f);
            diamond.lineTo(x - radius, y);
            diamond.lineTo(x - radius * 0.28f, y - radius * 0.28f);
            diamond.close();
            paint.setColor(color);
            canvas.drawPath(diamond, paint);
        }
    }
