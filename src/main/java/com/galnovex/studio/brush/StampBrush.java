/*
 * Stamps the PatternManager's yingguangScaled bitmap along each curve segment, each copy turned at
 * a random angle, scaled to the brush size and drawn with SCREEN blending. onPrepare and onEnd
 * call setYingguang with the current color, read the bitmap's size and set spacing to a fifth of
 * size. drawSegment flattens the quadratic segment at that tolerance and stamps once per point.
 * When symmetry is not 1, the points are stamped again under each transform. onInit reseeds random
 * with startTime, so the rotations repeat for the same start time.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.galnovex.studio.curve.CurveFlattener;
import com.galnovex.studio.pattern.PatternManager;

import stroke.Point2;

 /**
  * Stamps the pattern bitmap along the stroke with a random rotation.
  */
public class StampBrush extends Brush {
    protected float baseSize;

    protected Rect bounds2=new Rect();
    /**
     * Spacing is size times this ratio: size 50 gives a spacing of 10.
     */
    protected float sizeRatio=0.2f;
    protected PointF pointA = new PointF();
    protected PointF pointB = new PointF();
    protected PointF pointC = new PointF();
    protected int sampleCount;
    public StampBrush(int type, PatternManager target){
        this.type = type;
         screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);

                this.extra=20;
        this.size=50;
        this.isFirst=false;
        // A null target leaves the field as it was.
        if(target!=null)this.target=target;

        this.hasShadow=false;

        this.isLocked=true;
        this.alpha=50;
        sampleCount=50;
        this.jitterPosition=false;
        this.jitterRotation=true;
    }




    @Override
    public void onPrepare() {
        prepare();
        // 每次笔刷开始的时候,都随机一个颜色

        if(this.usesTilt) this.color=this.pickColor();
        // setYingguang runs before width and height are read, so the dimensions come from
        // yingguangScaled after that call.
        target.setYingguang(color);


        width=target.yingguangScaled.getWidth();
        height=target.yingguangScaled.getHeight();
        bounds2.set(0,0,width,height);
        // The int cast truncates: size 12 gives 2.4 and so spacing 2; any size below 5 gives 0.
        spacing = (int) (size * sizeRatio);
        this.baseSize=size;

        onInit();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha=alpha;
    }

    @Override
    public void onEnd() {
        // Repeats the onPrepare setup so the pattern, bounds and spacing match the color and size
        // held when the stroke ends.
        target.setYingguang(color);
        width=target.yingguangScaled.getWidth();
        height=target.yingguangScaled.getHeight();
        bounds2.set(0,0,width,height);
        spacing = (int) (size * sizeRatio);
        this.baseSize=size;
    }

    @Override
    public void onReset() {
        this.colorLayer=null;
        // 资源释放
    }

    @Override
    public void onInit() {
            // With this seed the sequence of random angles is the same for a given startTime.
            random.setSeed(startTime);
    }




    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] c) {

    }
    PorterDuffXfermode screenMode;
    /**
     * The pre-operations apply first, so the bitmap is scaled, then rotated about the origin, then
     * moved to (x,y); because drawSegment draws it at minus half its size, it turns about its own
     * center.
     */
    protected void applyTransform(Canvas canvas, int x,int y){
        matrix.setTranslate(x, y); // 平移
        // 生成随机角度
        matrix.preRotate(random.nextInt(360));
        // 尺寸和原始尺寸对比,得到缩放比例
        float s = 1f * baseSize / width;
        if (s != 1.0f) {
            matrix.preScale(s, s);
        }
        canvas.concat(matrix);
    }
    protected int pickColor(){
        int c=Color.RED;
        if(null!=colorSource) c=colorSource.nextBandColor();
        return c;
    }
    @Override
    public Rect drawSegment(Canvas canvas, Point2 start, Point2 end, Point2 toLeft) {
        try {
            pointA.set(start.x, start.y);
            pointB.set(end.x, end.y);
            pointC.set(toLeft.x, toLeft.y);
            if(null==config){
                config=new CurveFlattener();
            }
            // The flattening tolerance is the spacing, so it sets how far apart the stamps fall.
            config.setTolerance(spacing);
            config.flatten(pointA, pointB, pointC);

            int pointCount = config.getPointCount();
            PointF pts[] = config.getPoints();
            dirty.setEmpty();
            for (int i = 0; i < pointCount; i++) {
                int x = -width/2;
                int y = -height/2;
                canvas.save();
                applyTransform(canvas,(int)pts[i].x,(int) pts[i].y);
                paint.setFilterBitmap(true);
                paint.setXfermode(screenMode);
                canvas.drawBitmap(target.yingguangScaled,x,y,paint);
                canvas.restore();
                // bounds2 is placed at the same local offset the bitmap was drawn at, then passed
                // to mapDirty before the next stamp changes the matrix.
                bounds2.offsetTo(x,y);
                dirty.union(mapDirty(bounds2));
            }
            // Symmetry copies are placed at each point minus half the bitmap size under the
            // transform only, without the random rotation or scaling, and they use the paint still
            // set to SCREEN.
            if (symmetry != 1) {
                for(Matrix transform: transforms) {
                    canvas.save();
                    canvas.concat(transform);
                    for (int i = 0; i < pointCount; i++) {
                        int x = (int) (pts[i].x - width / 2);
                        int y = (int) (pts[i].y - height / 2);
                        canvas.drawBitmap(target.yingguangScaled, x, y, paint);
                    }
                    canvas.restore();
                }
                updateDirty();
            }
            return dirty;
        } catch (  Exception ex){
            ex.printStackTrace();
            return null;
        } catch (  Error err){
            err.printStackTrace();
            return null;
        }
    }
    @Override
    protected void prepare() {
        if (usesSpeed) {
            // With usesSpeed, size is drawn at random from spacingX up to spacingY: 10 and 30 give
            // diff 20 and a size in 10..29. A diff of 0 leaves the size unchanged.
            int diff = (int) (spacingY - spacingX);
            if ( diff !=0) {
                baseSize = size = (random.nextInt(diff) + spacingX);
            }
        }
    }
    @Override
    public void setSize(float size) {
        this.baseSize= this.size = adjustSize(size);
    }
    @Override
    public void setSpacing(float spacingX, float spacingY){
        // Both values are capped at 100, then size is run through adjustSize again, and baseSize
        // is kept equal to size.
        this.spacingY=Math.min(100,spacingY);
        this.spacingX=Math.min(100,spacingX);
        this.baseSize= this.size = adjustSize(this.size);
    }
    @Override
    public void setTarget(PatternManager target) {
        this.target = target;

    }
}
