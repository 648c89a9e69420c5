/*
 * Enum of the three phases a drawing stage moves through.
 */
package com.renriren.draw.stage;

public enum DrawStagePhase {
    DRAWING,
    FINISHING,
    SHOWCASE
}
