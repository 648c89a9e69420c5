/*
 * Callback interface with one method taking dx, dy and d as floats.
 */
package com.renriren.games.lib.geom;

public interface HitListener{
    public void hit(float dx,float dy,float d);
}
