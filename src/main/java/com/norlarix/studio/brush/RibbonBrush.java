/*
 * Draws a ribbon of 40 nodes that chase the pointer with spring motion. startStroke places every
 * node at the touch point; each drawPoint then moves each node toward the new point and strokes
 * the short line it travelled, collecting the dirty area. Each node has its own spring factor, so
 * the nodes fall behind at different rates.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class RibbonBrush extends SketchyBrush {
    private String label = "Ribbon Brush";
    protected RibbonNode[] nodes;

    public RibbonBrush() {
        configure(1);
        this.variant = 0;
        this.isLooping = true;
    }

    @Override
    protected void configure(int mode) {
        super.configure(mode);
        this.type = 266;
        this.positionY = 4.0f;
        this.positionX = 1.0f;
        this.size = 1.0f;
    }

    protected void initNodes(float x, float y) {
        this.nodes = new RibbonNode[40];
        for (int i = 0; i < 40; i++) {
            this.nodes[i] = new RibbonNode(this);
            this.nodes[i].velocityX = 0.0f;
            this.nodes[i].velocityY = 0.0f;
            this.nodes[i].x = x;
            this.nodes[i].y = y;
            this.nodes[i].drag = 0.1f;
            // Spring factor is random in [0.6, 0.8); with drag 0.1 it sets how fast each node
            // closes in.
            this.nodes[i].spring = (0.2f * this.random.nextFloat()) + 0.6f;
        }
    }

    protected Rect drawTrail(Canvas canvas, float x, float y) {
        RibbonNode node;
        // Returns null and draws nothing while every node is within 2 pixels of the point on both
        // axes.
        if (nodesNear(x, y)) {
            return null;
        }
        for (int i = 0; i < 40; i++) {
            this.strokePath.reset();
            this.strokePath.moveTo(this.nodes[i].x, this.nodes[i].y);
            node = this.nodes[i];
            // Velocity gains drag times the offset, is damped by spring, and the node moves
            // against it: node x 10, point 0, velocity 0, drag 0.1, spring 0.7 give velocity 0.7
            // and new x 9.3.
            node.velocityX = (node.velocityX + ((node.x - x) * this.nodes[i].drag)) * this.nodes[i].spring;
            RibbonNode[] ribbonNodeArr = this.nodes;
            ribbonNodeArr[i].x = ribbonNodeArr[i].x - ribbonNodeArr[i].velocityX;
            RibbonNode[] ribbonNodeArr2 = this.nodes;
            ribbonNodeArr2[i].velocityY = (ribbonNodeArr2[i].velocityY + ((ribbonNodeArr2[i].y - y) * this.nodes[i].drag)) * this.nodes[i].spring;
            RibbonNode[] ribbonNodeArr3 = this.nodes;
            ribbonNodeArr3[i].y = ribbonNodeArr3[i].y - ribbonNodeArr3[i].velocityY;
            this.strokePath.lineTo(this.nodes[i].x, this.nodes[i].y);
            canvas.drawPath(this.strokePath, this.paint);
            unionBounds(this.strokePath);
        }
        return this.dirtyRectTotal;
    }

    protected boolean nodesNear(float x, float y) {
        for (int i = 0; i < 40; i++) {
            // Any node more than 2 pixels away on either axis ends the scan with false.
            if (Math.abs(this.nodes[i].x - x) > 2.0f || Math.abs(this.nodes[i].y - y) > 2.0f) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Rect drawPoint(Canvas canvas, float x, float y) {
        this.paint.setAlpha(this.alpha);
        // Emptied so the returned rect covers only the lines drawn in this call.
        this.dirtyRectTotal.setEmpty();
        return drawTrail(canvas, x, y);
    }

    @Override
    public void updatePaint() {
        resetSize();
        super.updatePaint();
    }

    @Override
    public void startStroke(float x, float y) {
        this.lastPoint.x = x;
        this.lastPoint.y = y;
        initNodes(x, y);
    }
}
