/*
 * Turns one part's per-frame timing input into that part's transform.
 */
package com.renriren.dance.base;

public interface BodyRenderer {
    PartTransform frameFor(DanceTimer timer);
}
