/*
 * Paints square stamps filled with a repeating texture and cut to a tile shape. The paint carries
 * a BitmapShader over sourceBitmap. For each flattened point, drawSegment clears a size-by-size
 * scratch bitmap, fills it with the shader, masks it with tileBitmap and copies the result onto
 * the target canvas. onInit has to run before drawing, because it builds the shader, the scratch
 * bitmap and tileBitmap.
 */
package com.galnovex.studio.brush;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.galnovex.studio.curve.CurveFlattener;
import com.galnovex.studio.pattern.PatternManager;

import stroke.Point2;

public class TileTextureBrush extends Brush {

    /**
     * Static, so every instance shares one scratch bitmap and canvas.
     */
    private static Bitmap sharedBitmap;
    private static Canvas sharedCanvas;

    private void ensureSharedBitmap() {
        // A new bitmap is made when there is none, when it was recycled, or when its width differs
        // from size; onInit truncates size first, so size 50 gives a 50x50 ARGB bitmap that then
        // matches.
        if (sharedBitmap == null || sharedBitmap.isRecycled() || sharedBitmap.getWidth() != size) {
            sharedBitmap = Bitmap.createBitmap((int)size, (int)size, Bitmap.Config.ARGB_8888);
            sharedCanvas = new Canvas(sharedBitmap);
        }
    }

    protected Bitmap sourceBitmap;
    protected Bitmap tileBitmap;
    protected PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    Paint tilePaint=new Paint();
    protected PointF pointA = new PointF();
    protected PointF pointB = new PointF();
    protected PointF pointC = new PointF();
    public TileTextureBrush(int type, PatternManager target){
        this.type = type;
        this.target =target;
        this.extra=20;
        this.size=50;
        this.isFirst=false;
        this.hasShadow=false;

        this.isLocked=false;
        if(target!=null) {
            this.target=target;
            // The texture is chosen by the brush type.
            this.sourceBitmap=target.loadTile(type);
        }



        // startTime is stored here and later seeds random in onInit.
        startTime=System.currentTimeMillis();


        this.spacingY = 50;
        this.spacingX = 30;
    }

    @Override
    public void onPrepare() {
        onInit();
    }

    @Override
    public void onReset() {
        this.sourceBitmap=null;
        // 资源释放
    }

    @Override
    public void onInit() {
        this.size=(int) size;
        // Spacing is 30% of size, truncated: size 50 gives 15.
        this.spacing=(int)(this.size*0.3);
        this.width=(int)size;
        this.height=(int)size;
        // REPEAT tiling keeps the texture filling the stamp at any position the shader samples.
        paint.setShader(new BitmapShader(sourceBitmap,
                Shader.TileMode.REPEAT,Shader.TileMode.REPEAT));
        random.setSeed(startTime);

        ensureSharedBitmap();

        // tileBitmap is scaled to the stamp size and used as the mask in drawSegment.
        tileBitmap = target.getScaledTile((int) size);
    }
    Rect bounds6=new Rect();
    private Path path2=new Path();
    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] c) {

    }
    /**
     * Left empty, so spacing comes only from size in onInit.
     */
    @Override
    public void setSpacing(float spacingX, float spacingY){
    }
    private Paint clearPaint=new Paint();
    @Override
    public void setTarget(PatternManager target) {
        this.target = target;
        if(target!=null) {
            sourceBitmap=target.loadTile(type);
        }
    }
    protected void clearRect(Canvas c, Rect mappedRect){
        try {
            // With CLEAR mode the pixels become transparent whatever the paint color.
            clearPaint.setColor(0x00ffffff);
            clearPaint.setStyle(Paint.Style.FILL);
            clearPaint.setXfermode(clearMode);
            rectF=new RectF();
            rectF.set(mappedRect);
            path2.reset();
            path2.addRect(rectF,Path.Direction.CW);
            c.drawPath(path2,clearPaint);
        }catch ( NullPointerException ex){

        }
    }
    private RectF rectF=new RectF();
    private String brushName="Tile Texture Brush";
    @Override
    public Rect drawSegment(Canvas canvas, Point2 start, Point2 end, Point2 toLeft) {
        try {
            pointA.set(start.x, start.y);
            pointB.set(end.x, end.y);
            pointC.set(toLeft.x, toLeft.y);
            if(null==config){
                Log.e(brushName,"no quad tool ");
                config=new CurveFlattener();
            }
            config.setTolerance(spacing);


            config.flatten(pointA, pointB, pointC);

            int pointCount = config.getPointCount();
            PointF pts[] = config.getPoints();
            dirty.setEmpty();
            ensureSharedBitmap();
            for (int i = 0; i < pointCount; i++) {
                // Reset each pass, because the previous pass moved bounds6 to that stamp's
                // position.
                bounds6.set(0, 0, width, height);
                int p = (int) (pts[i].x - width / 2);
                int q = (int) (pts[i].y - height / 2);
                sharedCanvas.save();
                // Clearing happens before the translate, so it wipes the bitmap's own region and
                // removes the previous stamp.
                clearRect(sharedCanvas, bounds6);
                // Translating by (-p,-q) maps the stamp's canvas position onto the bitmap origin,
                // so the shader samples the texture where the stamp lands and the pattern stays
                // continuous between stamps. A point at (100,80) with size 50 gives p=75 and q=55.
                sharedCanvas.translate(-p,-q);
                bounds6.offsetTo(p,q);
                sharedCanvas.drawRect(bounds6,paint);
                tilePaint.setXfermode(dstInMode);
                // DST_IN keeps the texture only where tileBitmap is opaque, giving the stamp its
                // shape.
                sharedCanvas.drawBitmap(tileBitmap,p,q,tilePaint);
                sharedCanvas.restore();
                canvas.save();

                // Drawn with a null paint, so the shaped stamp is composited normally at the same
                // (p,q).
                canvas.drawBitmap(sharedBitmap,p,q,null);
                canvas.restore();
                // bounds6 already sits at (p,q), so it covers exactly this stamp.
                dirty.union(bounds6);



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


}
