/*
 * Runs the same spring-node ribbon trail as its parent but strokes each of the 40 nodes with its
 * own paint. A fresh set of randomly coloured paints is built at each stroke start, after the
 * parent has reset the nodes, so drawTrail needs startStroke to have run first.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.norlarix.color.PaletteStyle;
import com.norlarix.color.RandomColorPicker;

public class RainbowRibbonBrush extends RibbonBrush {
    private String label2 = "Ribbon Rainbow Brush";
    /**
     * One paint per node, indexed the same as nodes; null until the first startStroke.
     */
    protected Paint[] paints;

    public RainbowRibbonBrush() {
        configure(1);
        this.variant = 0;
        this.isLooping = true;
    }

    private void initPaint(Paint p) {
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setAlpha(this.alpha);
        p.setStrokeWidth(1.0f);
        // Creates a colour picker on first need, so every paint gets a colour even when no source
        // was set.
        if (this.colorSource == null) {
            this.colorSource = new RandomColorPicker(30, PaletteStyle.DARK_COLOR);
        }
        // Each call takes the next random colour, so each node's paint gets its own draw from the
        // picker.
        p.setColor(this.colorSource.nextRandom());
    }

    @Override
    protected void configure(int mode) {
        super.configure(mode);
        this.type = 267;
    }

    @Override
    protected Rect drawTrail(Canvas canvas, float x, float y) {
        RibbonNode node;
        if (nodesNear(x, y)) {
            return null;
        }
        for (int i = 0; i < 40; i++) {
            this.strokePath.reset();
            this.strokePath.moveTo(this.nodes[i].x, this.nodes[i].y);
            node = this.nodes[i];
            node.velocityX = (node.velocityX + ((node.x - x) * this.nodes[i].drag)) * this.nodes[i].spring;
            RibbonNode[] ribbonNodeArr = this.nodes;
            ribbonNodeArr[i].x = ribbonNodeArr[i].x - ribbonNodeArr[i].velocityX;
            RibbonNode[] ribbonNodeArr2 = this.nodes;
            ribbonNodeArr2[i].velocityY = (ribbonNodeArr2[i].velocityY + ((ribbonNodeArr2[i].y - y) * this.nodes[i].drag)) * this.nodes[i].spring;
            RibbonNode[] ribbonNodeArr3 = this.nodes;
            ribbonNodeArr3[i].y = ribbonNodeArr3[i].y - ribbonNodeArr3[i].velocityY;
            this.strokePath.lineTo(this.nodes[i].x, this.nodes[i].y);
            // The only change from the parent loop: the line uses this node's own paint.
            canvas.drawPath(this.strokePath, this.paints[i]);
            unionBounds(this.strokePath);
        }
        return this.dirtyRectTotal;
    }

    protected void createPaints() {
        this.paints = new Paint[40];
        for (int i = 0; i < 40; i++) {
            Paint p = new Paint();
            initPaint(p);
            this.paints[i] = p;
        }
    }

    @Override
    public void startStroke(float x, float y) {
        // The parent places all nodes at the touch point; the paints are then rebuilt, giving each
        // stroke new colours.
        super.startStroke(x, y);
        createPaints();
    }
}
