/*
 * Holds one ribbon node's position, velocity, drag and spring factor, plus the brush that created
 * it.
 */
package com.norlarix.studio.brush;

public class RibbonNode {
    float drag;
    final RibbonBrush owner;
    float spring;
    float velocityX;
    float velocityY;
    float x;
    float y;

    public RibbonNode(RibbonBrush v) {
        this.owner = v;
    }
}
