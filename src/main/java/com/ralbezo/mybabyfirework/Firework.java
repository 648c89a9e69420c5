/*
 * Draws one radial burst. The constructor builds a set of tinted glow frames and many particles,
 * and each particle eases from the origin toward a point on a projected sphere; draw advances
 * every particle one step per call. Static setup must run first, because createGlowBitmap reads
 * halfSize and particleSize, and the constructor copies coreBitmap and draws with the shared
 * additive paint. As particles finish, draw calls the shared OnBurstListener at up to six points
 * around the rim. Once no particles remain, it sets the firecracker sprite active again and
 * returns true.
 */
package com.ralbezo.mybabyfirework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.ArrayList;

public class Firework implements Effect {

    static final float TWO_PI = 6.28318530717958647692528676655900576839433879875021f;
    static final int FRAME_COUNT = 4;
    /**
     * Side length in pixels of each glow bitmap; setup replaces it with the size the caller
     * passes.
     */
    static float particleSize = 10f;
    public Sprite2 firecracker;
    private static float halfSize;
    private float originX;
    private float originY;
    private float radius;
    private ArrayList<Particle> particles;
    private ArrayList<Particle> finished;
    private static OnBurstListener spawner;
    private Bitmap[] bitmaps;
    private static Bitmap coreBitmap;
    private static Paint additivePaint;
    /**
     * Rim angle in degrees for the next burst; it steps by 60, so bursts land at 0, 60 … 300, and
     * the guard stops them at 360.
     */
    int angle = 0;
    /**
     * Counts down finished particles; every tenth removal fires one burst.
     */
    int spawnCountdown = 10;

    public Firework(float cx, float cy, float rad, Sprite2 firecracker) {
        originX = cx;
        originY = cy;
        radius = rad;
        float hue = (float) Math.random() * 360;
        // An alpha of 0 matters here, because createGlowBitmap subtracts one from the alpha byte
        // of this color.
        int color = Color.HSVToColor(0, new float[]{hue, 1, 1});
        bitmaps = new Bitmap[FRAME_COUNT];
        // Frame 0 is the shared white core; frames 1 to 3 belong to this firework and are recycled
        // by draw or onDestroy.
        bitmaps[0] = coreBitmap;
        bitmaps[1] = createGlowBitmap(color);
        for (int i = 2; i < FRAME_COUNT; i++) {
            // Each further frame adds brightnessBoost to every channel, clamped at 255, so later
            // frames are paler; with a boost of 85, red 200 becomes 255 and then stays there.
            color = Color.argb(0, lighten(Color.red(color)), lighten(Color.green(color)), lighten(Color.blue(color)));
            bitmaps[i] = createGlowBitmap(color);
        }
        this.firecracker = firecracker;

        particles = new ArrayList<Particle>();
        finished = new ArrayList<Particle>();
        float angle = 0;
        float lon, lat;
        // Latitude sweeps 0 to 180 and longitude 0 to 360 in random steps of 8 to 16 degrees, so
        // the particle count and spacing vary from one firework to the next.
        while (angle < 180) {
            lat = angle / 360 * TWO_PI;  //phi
            lon = 0;
            while (lon < 360) {
                float angle2 = lon / 360 * TWO_PI; // theta
                float sin2 = ((float) Math.sin(angle2));
                float cos2 = ((float) (Math.cos(angle2)));
                // x2 in [-1, 1] acts as depth; negative values are mirrored and halved into [0,
                // 0.5], so particles on the back side get smaller target scales.
                float y2 = cos2 * ((float) Math.sin(lat));
                float x2 = ((float) Math.cos(angle2)) * ((float) Math.cos(lat));
                if (x2 < 0) {
                    x2 *= -0.5f;
                }
                try {
                    // The target scale is 0.4 + x2, so it lies between 0.4 and 1.4; the target x
                    // uses the sine of longitude and the target y uses y2, both times radius.
                    particles.add(new Particle(cx, cy, cx + sin2 * radius, cy + y2 * radius, 0.4f + x2));
                } catch (Exception e) {
                    // If creating a particle throws, construction stops and the firework keeps the
                    // particles made so far.
                    return;
                }
                lon += Math.random() * 8 + 8;
            }
            angle += Math.random() * 8 + 8;
        }
    }

    public static Bitmap createGlowBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap((int) particleSize, (int) particleSize, Bitmap.Config.ARGB_4444);
        Paint glow = new Paint();
        // The colors passed in have alpha 0, so subtracting 0x01000000 borrows into the top byte
        // and 0x00RRGGBB becomes 0xFFRRGGBB. The result is an opaque center out to 45% of the
        // radius that fades to fully transparent at the rim.
        RadialGradient gradient = new RadialGradient(halfSize, halfSize, halfSize, new int[]{color - 0x01000000, color - 0x01000000, color}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP);
        glow.setShader(gradient);
        new Canvas(bitmap).drawCircle(halfSize, halfSize, halfSize, glow);
        return bitmap;
    }

    public static void setup(int bitmapSize, OnBurstListener spawner) {
        Firework.particleSize = bitmapSize;
        Firework.spawner = spawner;
        Firework.halfSize = bitmapSize * 0.5f;
        brightnessBoost = 85;

        // 0x00FFFFFF goes through the same borrow, giving a white core that fades out; the core is
        // shared, so onDestroy skips it.
        coreBitmap = createGlowBitmap(0x00FFFFFF);

        additivePaint = new Paint();
        // ADD sums colors, so overlapping particles brighten toward white.
        additivePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Finished particles are collected first, because removing them inside the for-each would
        // throw ConcurrentModificationException.
        for (Particle p : particles) {
            if (p.drawStep(canvas)) {
                finished.add(p);
            }
        }

        while (finished.size() != 0) {
            Particle p = finished.remove(0);
            particles.remove(p);
            // Bursts only start once fewer than 150 particles remain, and each one needs ten more
            // removals.
            if (particles.size() < 150) {
                if (angle < 360 && --spawnCountdown == 0) {
                    // x uses sine and y uses cosine, so angle 0 lands directly below the origin,
                    // at distance radius.
                    spawner.onBurst(originX + radius * (float) Math.sin(angle / 360f * TWO_PI), originY + radius * (float) Math.cos(angle / 360f * TWO_PI), 1);
                    angle += 60;
                    spawnCountdown = 10;
                }
            }
        }

        if (particles.size() == 0) {
            // Hands the firecracker back to GameView's renderer, which only advances it while it
            // is active.
            firecracker.active = true;
            // Frame 0 is the shared core and is skipped; onDestroy later sees these frames as
            // recycled and leaves them alone.
            for (int i = 1; i < FRAME_COUNT; i++) {
                bitmaps[i].recycle();
            }

            return true;
        }

        return false;
    }

    static int brightnessBoost;

    public int lighten(int value) {
        int r = value + brightnessBoost;
        if (r > 255) {
            r = 255;
        }

        return r;
    }

    @Override
    public void onDestroy() {
        for (Bitmap b : bitmaps) {
            // coreBitmap is shared by all fireworks
            if (b != coreBitmap && !b.isRecycled()) {
                b.recycle();
            }
        }
    }

    /**
     * Keeps its transform as the nine raw matrix values: indices 2 and 5 are the x and y
     * translation, and 0 and 4 are the x and y scale.
     */
    class Particle {
        float[] values;
        /**
         * Fraction of the remaining distance covered each frame, between 0.06 and 0.14.
         */
        float speed = (float) Math.random() * 0.08f + 0.06f;
        Matrix matrix = new Matrix();
        float targetX, targetY, targetScale;

        public Particle(float cx, float cy, float tx, float ty, float scl) {
            targetX = tx;
            targetY = ty;
            targetScale = scl;
            values = new float[]{1, 0, cx, 0, 1, cy, 0, 0, 1};
        }

        boolean drawStep(Canvas canvas) {
            float dx = targetX - values[2];
            float dy = targetY - values[5];

            // Easing only approaches the target, so the one-pixel threshold is what ends a
            // particle. For example, at speed 0.1 from 100 px away, it takes about 44 frames
            // (0.9^44 ≈ 0.0097).
            if (Math.abs(dx) < 1 && Math.abs(dy) < 1) {
                return true;
            }

            values[2] += dx * speed;
            values[5] += dy * speed;
            // Scale eases toward targetScale at the same rate and is written to both axes.
            values[0] = values[4] += (targetScale - values[4]) * speed;

            matrix.setValues(values);
            // Picking a random frame each step makes a particle flicker between the core and the
            // tinted glows.
            Bitmap bitmap = bitmaps[(int) (Math.random() * FRAME_COUNT)];
            if (!bitmap.isRecycled()) {
                try{
                    canvas.drawBitmap(bitmap, matrix, additivePaint);
                } catch(RuntimeException ignore){
                }
            }

            return false;
        }
    }
}
