/*
 * Holds the mutable position, velocity, drag and damping of one ribbon point, together with the
 * brush that created it.
 */
package com.galnovex.studio.brush;

public class RibbonPoint {
    float x, y, velX, velY, drag, smooth;
    final RibbonBrush owner;
    public RibbonPoint(RibbonBrush owner){
        this.owner=owner;
    }
}
