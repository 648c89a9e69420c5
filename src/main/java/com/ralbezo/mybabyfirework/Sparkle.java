/*
 * Draws a short shower of sparks. The constructor aims 60 glow sprites outward from a center, and
 * drawFrame steps them on each call, returning true once all have arrived. initGlow must run
 * first, because it sets the spread distance and builds the white glow bitmap and additive paint
 * that every instance shares.
 */
package com.ralbezo.mybabyfirework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.ArrayList;

public class Sparkle {

    static final float TAU = 6.28318530717958647692528676655900576839433879875021f;
    private static Bitmap glowBitmap;
    private static Paint glowPaint;
    static float spreadScale;
    private ArrayList<Spark> rays = new ArrayList<Spark>();
    private ArrayList<Spark> finished = new ArrayList<Spark>();

    private float scale;

    public Sparkle(float cx, float cy, float scl) {
        // Distance each spark travels: spreadScale times the caller's scale.
        scale = spreadScale * scl;
        float angle = 0;
        float counter = 0;
        while (counter < 60) {
            // Angles step by 6 to 12 degrees, so 60 sparks span 360 to 720 degrees and wrap the
            // circle once or twice.
            angle += (float) Math.random() * 6 + 6;
            float rad = angle / 360 * TAU;
            try {
                rays.add(new Spark(cx, cy, cx + scale * (float) (Math.sin(rad)), cy + scale * (float) (Math.cos(rad))));
                counter++;
            } catch (Exception e) {
                // If constructing a spark throws, the sparkle keeps the sparks made so far.
                break;
            }
        }
    }

    public static void initGlow(int bitmapSize, int spread) {
        spreadScale = spread;
        int bitmapOffset = bitmapSize / 2;
        glowBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
        Paint glow = new Paint();
        // Opaque white out to 45% of the radius, fading to transparent white at the edge.
        RadialGradient gradient = new RadialGradient(bitmapOffset, bitmapOffset, bitmapOffset, new int[]{0xFFFFFFFF, 0xFFFFFFFF, 0x00FFFFFF}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP);
        glow.setShader(gradient);
        new Canvas(glowBitmap).drawCircle(bitmapOffset, bitmapOffset, bitmapOffset, glow);

        glowPaint = new Paint();
        glowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
    }

    public boolean drawFrame(Canvas canvas) {
        for (Spark r : rays) {
            if (r.drawStep(canvas)) {
                finished.add(r);
            }
        }

        // Removal waits until after the loop, so rays is never changed while it is being iterated.
        while (finished.size() != 0) {
            rays.remove(finished.remove(0));
        }

        return rays.size() == 0;
    }

    public void recycle() {
        // glowBitmap is shared by all sparkles and must stay usable for the next ones
    }

    class Spark {
        float[] values;
        /**
         * Fraction of the remaining distance covered per frame, between 0.07 and 0.30.
         */
        float ease = (float) Math.random() * 0.23f + 0.07f;
        Matrix matrix = new Matrix();
        float targetX;
        float targetY;
        public Spark(float cx, float cy, float tx, float ty) {
            targetX = tx;
            targetY = ty;
            // Random size from 0.5 to 1.0, fixed for the spark's life.
            float scl = (float) Math.random() * 0.5f + 0.5f;
            values = new float[]{scl, 0, cx, 0, scl, cy, 0, 0, 1};
        }

        boolean drawStep(Canvas canvas) {
            float dx = targetX - values[2];
            float dy = targetY - values[5];

            // Finishes once within one pixel on both axes, since easing alone never quite reaches
            // the target.
            if (Math.abs(dx) < 1 && Math.abs(dy) < 1) {
                return true;
            }

            values[2] += dx * ease;
            values[5] += dy * ease;

            // Position still advances, but drawing is skipped on about half the frames, which
            // makes the spark twinkle.
            if (Math.random() < 0.5){
                return false;
            }

            matrix.setValues(values);
            if (!glowBitmap.isRecycled()){
                try {
                    canvas.drawBitmap(glowBitmap, matrix, glowPaint);
                } catch (RuntimeException e){
                }
            }

            return false;
        }
    }
}
