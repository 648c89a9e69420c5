/*
 * Stamps a patterned bitmap along a stroke, drawing one or more randomly transformed copies at
 * each accepted point. onPrepare chooses a variant, hands it and the color to the PatternManager
 * target, copies the spacing bounds and reseeds the random generator. After that, drawTo and
 * drawPoint call stampBitmap, which reads jitter, rotation, random-size flag, scale and copy count
 * from the target's current firework. lastPoint5 is shared state: drawTo updates it after each
 * stamp, isInside measures against it, and moveTo resets it to the origin.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.galnovex.studio.pattern.PatternManager;

public class BitmapStampBrush extends SparkBrush {
    public int variant;
        /**
         * Sets state to 1 so getValues returns a one-element array, and records startTime, the
         * seed that onInit reuses.
         */
        public BitmapStampBrush(int i,PatternManager m) {
        super();
            type=i;
            target=m;
            extra=100;
            size=100;
            isFirst=false;

        hasShadow=false;
        isLocked=false;
        startTime=System.currentTimeMillis();
        state=1;
    }


    @Override
    public void onPrepare() {
        // Order matters: the color must be settled before setFirework receives it, and pickVariant
        // draws from the generator before onInit reseeds it.
        prepare();
        if (usesTilt) {
            color = pickBandColor();
        }
        pickVariant();
        if(target!=null) {
            target.setFirework(variant,  color,true);
            spacingY=target.currentFirework.spacingY;
            spacingX=target.currentFirework.spacingX;
        }
        onInit();
    }

    @Override
    public void onInit() {
        // Reseeding with the fixed start time makes later jitter, rotation, size and copy-count
        // draws replay identically each time the brush is prepared.
        random.setSeed(startTime);
    }

    @Override
    public float[] getValues() {
        float a[]=new float[state];
        a[0]=variant;
        return a;
    }
    @Override
    protected int randomOffset(int size,float j){
        // The offset spans the fraction j of the size, centered on zero; for size 40 and j 0.5,
        // max is 20 and the result falls in [-10, 10).
        int max=(int)(size*j);
        int min=-max/2;
        return randomInRange(min,max/2);
    }

    @Override
    protected int randomInRange(int min,int max){
        // nextInt excludes its bound, so the result lies in [min, max); equal bounds return that
        // value without advancing the generator.
        if(max!=min)
            return random.nextInt(max - min) + min;
        else
            return max;
    }

    // true when the point is still within one scaled stamp width of the last stamp
    @Override
    public boolean isInside(float x,float y){
        float r = (target.fireworkBrushBitmap.getWidth() * target.currentFirework.scale);
        float d = (x - lastPoint5.x) * (x - lastPoint5.x) + (y - lastPoint5.y) * (y - lastPoint5.y);
        return d < r * r;
    }

    public void drawStamp(Canvas canvas, float x, float y) {

        try {
            // Bitmap filtering smooths the stamp when the matrix scales or rotates it; an
            // exception is printed and that stamp is skipped.
            paint.setFilterBitmap(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            canvas.drawBitmap(target.fireworkPattern, x, y, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Rect stampBitmap(Canvas canvas, float x, float y) {

        float px = (int) x;
        float py = (int) y;
        try {
            dirty.setEmpty();
            int w=target.fireworkBrushBitmap.getWidth();
            int h=target.fireworkBrushBitmap.getHeight();
            bounds4.set(-2, -2, w + 4, h + 4);
            // Draws between 1 and copies stamps at this point.
            int r = random.nextInt(target.currentFirework.copies) + 1;
            int i=0;
            while(i<r) {
                matrix.reset();
                // Drawing at minus half the brush bitmap size puts its middle at the matrix
                // origin, so rotation and scale pivot about the touch point.
                int left = -w / 2;
                int top = -h / 2;
                canvas.save();
                // Translation is set first and rotation and scale are prepended, so they act on
                // the stamp before it moves to the point plus jitter.
                matrix.setTranslate((int)px, (int)py);

                if (target.currentFirework.jitter != 0) {
                    matrix.postTranslate(randomOffset(w,target.currentFirework.jitter),
                            randomOffset(h,target.currentFirework.jitter));
                }


                if(target.currentFirework.rotationRange!=0)
                    matrix.preRotate(randomInRange(-target.currentFirework.rotationRange/2,target.currentFirework.rotationRange/2));
                // The target width divided by the bitmap width; for size 100 and a 50-pixel-wide
                // bitmap the scale is 2.
                float scale =  (target.currentFirework.randomSize ?
                        randomInRange((int) spacingX,(int) spacingY)
                        : (int) size ) * 1f / w;
                if(scale !=1.0f)
                    matrix.preScale(scale,scale);
                canvas.concat(matrix);

                drawStamp(canvas, left, top);
                canvas.restore();
                // The padded rectangle is moved to the stamp's local position and passed through
                // mapDirty before joining the dirty area.
                bounds4.offsetTo(left, top);
                dirty.union(mapDirty(bounds4));
                i++;

            }
            return dirty;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    public void pickVariant() {
        // Picks one of 14 consecutive values, 1109 to 1122.
        variant = random.nextInt(14) + 1109;
    }

    @Override
    public Rect drawTo(Canvas canvas, float x,float y){
        dirty.setEmpty();
        // A point within one stamp radius of the last stamp returns an empty dirty rectangle,
        // which spaces the stamps along the stroke.
        if (isInside(x, y))
            return dirty;
        stampBitmap(canvas, x, y);
        lastPoint5.x = x;
        lastPoint5.y = y;
        return dirty;
    }

    @Override
    public void setTarget(PatternManager target){
        this.target=target;
    }

    @Override
    public void setValues(float[] values) {
        // Reads the layout written by getValues and reapplies the pattern with the current color,
        // so a stored stroke redraws with the same variant.
        variant=(int)values[0];
        if (target != null) {
            target.setFirework(variant, color, true);
            spacingY = target.currentFirework.spacingY;
            spacingX = target.currentFirework.spacingX;
        }
    }

    @Override
    public Rect drawPoint(Canvas canvas, float x,float y) {
        dirty.setEmpty();
        // Unlike drawTo, this does not update the last stamped point.
        if (isInside(x, y))
            return dirty;
        stampBitmap(canvas, x, y);
        return dirty;
    }

    @Override
    public void moveTo(float x, float y) {
        // The next spacing test is measured from the origin until drawTo records a stamp.
        lastPoint5.x = 0;
        lastPoint5.y = 0;
    }
}
