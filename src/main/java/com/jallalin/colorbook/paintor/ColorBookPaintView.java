/*
 * A paint view that swallows touches until loading is flagged successful and zooms in fixed
 * ratios. zoomIn and zoomOut derive zoomLevel from the base step. applyZoom clamps that level,
 * scales the draw matrix by the new-to-old ratio and adopts the new level as the base.
 */
package com.jallalin.colorbook.paintor;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jallalin.studio.paintorcore.paintor.PaintView;

public class ColorBookPaintView extends PaintView {

    private boolean loadSuccessFlag;

    public ColorBookPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        // Returning true marks the event handled while nothing reaches the base view; the flag
        // starts false.
        if (!loadSuccessFlag) {
            return true;
        }

        return super.handleTouch(event);
    }

    public void zoomIn() {
        // With base 10 this gives 13, a 1.3× scale; in zoomOut base 10 gives 9, a 0.9× scale.
        this.zoomLevel = (int) (1.3f * zoomBaseStep);
        applyZoom();
    }

    public void zoomOut() {
        this.zoomLevel = (int) (0.9f * zoomBaseStep);
        applyZoom();
    }

    public void commitZoom() {
        zoomBaseStep = this.zoomLevel;
    }

    public boolean isLoadSuccessFlag() {
        return loadSuccessFlag;
    }

    public void setLoadSuccessFlag(boolean loadSuccessFlag) {
        this.loadSuccessFlag = loadSuccessFlag;
    }

    public void applyZoom() {

        if (zoomLevel > maxZoom) {
            zoomLevel = maxZoom;
        }

        if (zoomLevel < minZoom) {
            zoomLevel = minZoom;
        }

        Matrix matrix = drawMatrix;
        matrix.postScale(zoomLevel * 1.0f / zoomBaseStep, zoomLevel * 1.0f / zoomBaseStep, pivotX, pivotY);
        drawMatrix.invert(inverseMatrix);

        // At exactly 10 the matrix is reset after the scaling instead of staying scaled.
        if (zoomLevel == 10) {
            resetDrawMatrix();
        }

        redrawRegion(null, false);
        zoomBaseStep = zoomLevel;
        preClickTime = System.currentTimeMillis();
        setMode(4);
        isZoomGesture = false;
        hasStrokeBegan = false;
    }
}
