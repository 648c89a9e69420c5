/*
 * Draws each segment as a quadrilateral from the anchor to the new point; its half-width equals
 * the segment length, taken by turning the segment a quarter turn.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;

public class QuadBrush extends CircleBrush {
    public QuadBrush(){
        init(1);
    }

    @Override
    protected void drawCircle(Canvas canvas,float x, float y) {
        path.reset();
        float dx=x-anchor.x;
        float dy=y-anchor.y;
        // With theta = π/2 the rotation gives kx ≈ -dy and ky ≈ dx: a segment of (10,0) gives an
        // offset of (0,10), so the corners lie 10px on each side of the line.
        double theta=Math.PI/2;
        // 旋转一个α角度后
// x'=x*cos(a)-y*sin(a)
// y'=y*cos(a)+x*sin(a)
        float kx= (float) (Math.cos(theta)*dx-Math.sin(theta)*dy);
        float ky= (float) (Math.cos(theta)*dy+Math.sin(theta)*dx);

        path.moveTo(anchor.x-kx, anchor.y-ky);


        path.lineTo(anchor.x+kx, anchor.y+ky);
        path.lineTo(x+kx, y+ky);
        path.lineTo(x-kx, y-ky);
        path.lineTo(anchor.x-kx, anchor.y-ky);
        path.close();
        canvas.drawPath(path, paint);
        // The dirty area is taken from the finished path, so it covers all four corners.
        updateDirtyRect(path);
    }

    @Override
    protected void init(int flags) {
        super.init(flags);
        this.type=261;
    }
}
