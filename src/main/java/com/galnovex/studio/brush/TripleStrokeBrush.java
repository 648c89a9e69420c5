/*
 * Draws a neon stroke with a blurred colored glow under a pale core line, and also lays the core
 * over the last three drawn paths. drawPathSafe stores a copy of each path in a three-slot ring
 * indexed by pathIndex, which combinePaths reads starting from the oldest slot. onBegin applies
 * one jitter step to the size, keeping it between spacingX and spacingY. Size changes through
 * applyJitter and setValues rebuild both paints via onInit.
 */
package com.galnovex.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.Random;

public class TripleStrokeBrush extends NeonBrush {

    protected float maxWidth;
    private final int pathCount = 3;
    private Path[] paths=new Path[pathCount];
    int pathIndex;
    private Path combinedPath = new Path();
    private int highlightColor;

    public TripleStrokeBrush(int rand) {
        super();
        this.maxWidth = 10.0f;
        this.type = 130;
        setFlags(rand);
        // spacingY and spacingX serve as the upper and lower bounds of the jittered size.
        spacingY=6;
        spacingX=1.0f;
        size=5;

        repeat = 2;
        glowPaint = new Paint();
        this.isFirst = false;
        this.antiAlias = false;
        this.state = 1;

        this.strokeScale = 1.5f;
    }

    // Random step of the size, reflected back into [spacingX, spacingY].
    private float jitter(float a,Random random){
        int scale=10;
        float height=spacingY;
        float range = .4f;
        // The step is (nextInt(10) - 5) * 0.4, from -2.0 to 1.6; from 5.5 a step of 1.6 gives 7.1,
        // reflected to 4.9, and from 1.2 a step of -2 gives -0.8, reflected to 2.8.
        float v = a + ( random.nextInt(scale)-scale/2) * range;
        if (v > height) {
            v =  height*2 - v;
        }
        if(v<spacingX)
            v =  spacingX*2 - v;
        return v;
    }

    @Override
    protected float adjustSize(float size) {
        // Clamps to [spacingX, maxWidth], 1 to 10 with the constructor values.
        return Math.max(this.spacingX,Math.min(this.maxWidth, size));
    }

    @Override
    public void onBegin() {
        // One jitter step of the size per call, followed by a rebuild of the paints.
        applyJitter(paint, random);
    }

    // Joins the last three drawn paths, starting at the oldest one.
private void combinePaths() {
    combinedPath.reset();
    // pathIndex is the slot written next, so it holds the oldest path; slots never filled are
    // skipped.
    int i=pathIndex;
    while(i< pathIndex+pathCount){
        int j=i%pathCount;
        if (paths[j] != null) {
            combinedPath.addPath(paths[j]);
        }
        i++;
    }

}
    @Override
    public void onInit(){
            computeHighlight();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.BUTT);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(color);
        // For size 5 the glow is 19 wide with blur radius 15; butt caps end the glow at the path
        // ends.
        glowWidth=1.8f*size+10;
        glowPaint.setStrokeWidth(glowWidth);
        blurRadius = size + 10.0f;
        blurFilter =new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(highlightColor);
        paint.setStrokeWidth(size);

    }

    @Override
    public float[] getValues(){
        float[]a=new float[1];
        a[0]=size;
        return a;
    }

    @Override
    public void recycle(){
        super.recycle();
        for(int i=0;i<pathCount;i++)
            paths[i]=null;
        // After this the brush holds no path buffers.
        combinedPath = null;
        paths = null;

    }

    public void applyJitter(Paint paint,Random random) {
        size = jitter(size,random);
        onInit();
    }
    protected void computeHighlight(){
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        // Keeps the hue but sets saturation to 0.05 at full value, giving a near-white tint of the
        // brush color.
        hsv[1] =.05f;
        hsv[2] = 1f;
        highlightColor = Color.HSVToColor(hsv);

    }
    public void refreshPaint(){
        onInit();
    }

    @Override
    public Rect drawPathSafe(Canvas canvas,Path path){
        // Any throwable while drawing the glow returns null before the core is drawn or the dirty
        // area updated.
        int i = 0;
        while (i < repeat) {
            try {
                canvas.drawPath(path, this.glowPaint);
                i++;
            }catch (NullPointerException e){
                return null;
            }catch (Throwable t){
                return null;
            }
        }
        // The core goes over the combined recent paths and the current one; symmetric copies below
        // get only the current path.
        combinePaths();
        canvas.drawPath(combinedPath, paint);
        canvas.drawPath(path,paint);
        // The margin size + blurRadius + 10 is 30 pixels at size 5.
        updateDirtyRectWithWidth(path, size+blurRadius+10.0f);
        if(symmetry!=1) {
            for (Matrix m : transforms) {
                canvas.save();
                canvas.concat(m);
                for (int j = 0; j < repeat; j++) {
                    canvas.drawPath(path, this.glowPaint);
                }
                canvas.drawPath(path,paint);
                canvas.restore();

            }
            updateDirty();
        }
        // A copy is stored, so later changes to path leave the ring intact; the slot then advances
        // modulo 3.
        this.paths[pathIndex] = new Path(path);
        pathIndex = (pathIndex + 1) % 3;
        return dirty;
    }

    @Override
    public void setValues(float[] values) {
        // values holds only the size, in the layout written by getValues.
        size = values[0];
        // Rebuilds both paints at the new width.
        refreshPaint();
    }
}
