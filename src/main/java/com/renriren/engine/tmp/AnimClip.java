/*
 * One named animation clip: its frames in playback order.
 */
package com.renriren.engine.tmp;

public final class AnimClip { 
    public AnimFrame[] frames;
    public String name;
}
