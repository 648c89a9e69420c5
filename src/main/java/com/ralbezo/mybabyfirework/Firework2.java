/*
 * Animates one firework shell: particles start at the origin and each frame ease toward points on
 * a tilted, flattened sphere. They are drawn with additive blending, using a randomly chosen glow
 * sprite each time. setUp must run before any instance is built, because it sets the static size,
 * radius, paint, shared white glow and burst listener. draw moves the particles and fires
 * follow-up bursts as they arrive. Once none remain, it marks the owning Sprite2 active, recycles
 * its own glow bitmaps and returns true.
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

public class Firework2 implements Effect {
    /**
     * Angle in degrees of the next follow-up burst; it rises by 20 per burst and stops them at
     * 180, so 30, 50 … 170 allows at most eight.
     */
    int burstAngle = 30;
    /**
     * Particle removals, counted only while fewer than 150 remain, before the next burst; reset to
     * 10 after each.
     */
    int burstDelay = 10;
    static final float TWO_PI = (float)Math.PI * 2;
    static final float HALF_PI = (float)Math.PI / 2;
    private float originX, originY;
    private float drift;
    private static Bitmap glowBitmap;
    private Bitmap[] sprites;
    private ArrayList<Particle> particles, finished;
    private float burstRadius;
    static int brightness;
    private static float radius;
    private static Paint paint;
    public Sprite2 sprite;
    private static Effect.OnBurstListener listener;
    static float size;
    static final int SPRITE_COUNT = 4;

    /**
     * The scale stays fixed while the translation eases toward targetX/targetY; easing is the
     * fraction of the remaining gap covered per frame, in [0.06, 0.14).
     */
    class Particle {
        float easing = .06f + (float)Math.random() * .08f;
        Matrix matrix = new Matrix();
        float[] matrixValues;
        float targetX, targetY;

        public Particle(float x0, float y0, float scale, float x1, float y1) {
            targetX = x1; targetY = y1;
            matrixValues = new float[] {
                    scale, 0, x0,
                    0, scale, y0,
                    0, 0, 1
            };
        }

        boolean update(Canvas canvas) {
            float dx = targetX - matrixValues[2];
            float dy = targetY - matrixValues[5];
            // Arrival within one pixel on both axes ends the particle, and nothing is drawn on
            // that frame.
            if(Math.abs(dx) < 1 && Math.abs(dy) < 1)
                return true;
            // Example: 100 px away with easing 0.1 moves 10 px, then 9, then 8.1, so motion slows
            // near the target.
            matrixValues[2] += dx * easing;
            matrixValues[5] += dy * easing;
            matrix.setValues(matrixValues);
            // A new random sprite each frame makes the particle flicker between white and the hue
            // shades.
            Bitmap sprite = sprites[(int)(Math.random()*SPRITE_COUNT)];
            if(!sprite.isRecycled())
            {
            	try{
            		canvas.drawBitmap(sprite, matrix, paint);
            	}catch(RuntimeException e){
            		// drawing errors are ignored
            	}
            }
            return false;
        }
    }

    /**
     * Needs size and radius from setUp. Adding 0xFF000000 makes the alpha-0 input colour opaque,
     * so the disc is solid out to 45% of the radius, then fades to the transparent input colour at
     * the edge.
     */
    public static Bitmap createGlowBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(
                (int)size, (int)size, Bitmap.Config.ARGB_4444);
        Paint paint = new Paint();
        int colors[] = new int[] { color + 0xFF000000, color + 0xFF000000, color };
        paint.setShader(new RadialGradient(radius, radius, radius, colors, new float[] { 0, .45f, 1 }, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }

    public static void setUp(int size, Effect.OnBurstListener listener) {
    	
        Firework2.size = size;
        Firework2.listener = listener;
        Firework2.radius = size / 2.0f;
        brightness = 85;
        glowBitmap = createGlowBitmap(0x00FFFFFF);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
    }

    public Firework2(float x, float y, float burstRadius, Sprite2 sprite) {
        this.originX = x;
        this.originY = y;
        this.burstRadius = burstRadius;
        float h = (float)Math.random() * 360;
        float hsv[] = new float[] { h, 1, 1 };
        int color = Color.HSVToColor(0, hsv);
        sprites = new Bitmap[4];
        sprites[0] = glowBitmap;
        sprites[1] = createGlowBitmap(color);
        // Each further sprite adds brightness to every channel, capped at 255: pure red 255,0,0
        // becomes 255,85,85 and then 255,170,170.
        for(int i = 2; i < SPRITE_COUNT; i++) {
            color = Color.argb(0, brighten(Color.red(color)),
                    brighten(Color.green(color)), brighten(Color.blue(color)));

            sprites[i] = createGlowBitmap(color);
        }
        this.sprite = sprite;
        particles = new ArrayList<Particle>();
        finished = new ArrayList<Particle>();

        drift = (float)Math.random() * 2 - 1;
        for(float xA = 0; xA < 180; xA += 10 + Math.random() * 10) {

            float angleX = TWO_PI * xA / 360;

            for(float yA = 0; yA < 360; yA += 10 + Math.random() * 10) {

                float angleY = TWO_PI * yA / 360;

                // Places points on an ellipse as wide as burstRadius and half as tall, sheared
                // vertically by pointX * drift, where drift is in [-1, 1).
                float pointX = (float)Math.sin(angleY) * burstRadius;
                float pointY = (float)(burstRadius / 2 * Math.sin(angleX) *
                        Math.cos(angleY) + pointX * drift);
                // Scale follows depth: a negative, rear-facing value is flipped and halved, so the
                // final .4 + scale ranges from 0.4 to 1.4.
                float scale = (float)(Math.cos(angleX) * Math.cos(angleY));
                if(scale < 0)
                    scale *= -.5f;
                try{
                particles.add(new Particle(x, y, .4f + scale,
                        x + pointX, y + pointY));
                }catch(Exception e)
                {
                	return;
                }
            }
        }
    }

    public int brighten(int color) {
        color += brightness;
        if(color > 0xFF) return 0xFF;
        return color;
    }

    @Override
    public boolean draw(Canvas canvas) {
        for(Particle p : particles)
            if(p.update(canvas))
                finished.add(p);
        while(finished.size() != 0) {
            particles.remove(finished.remove(0));
            // Short-circuit: burstDelay only counts down while fewer than 150 particles remain and
            // bursts are left.
            if(particles.size() < 150 && burstAngle < 180 && --burstDelay == 0) {
            	
                // Example: burstAngle 30 gives 120 degrees, so pointX is 0.866 * burstRadius and
                // pointY is -0.5, passed on as d = 0.5.
                float angle = (HALF_PI + TWO_PI * burstAngle / 360);
                float pointX = (float)Math.sin(angle) * burstRadius;
                float pointY = (float)Math.cos(angle);
                listener.onBurst(originX + pointX,
                        originY + pointY + pointX * drift, Math.abs(pointY));
                burstAngle += 20;
                burstDelay = 10;
            }
        }
        if(particles.size() == 0) {
            sprite.active = true;
            /* glowBitmap is static for the app,
             * so it is not recycled here */
            for(int i = 1; i < SPRITE_COUNT; i++)
                sprites[i].recycle();
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        for(Bitmap bitmap : sprites) {
            if(!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

}
