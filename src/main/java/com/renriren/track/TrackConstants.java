/*
 * The private constructor makes this class non-instantiable; it declares no members.
 */
package com.renriren.track;

public final class TrackConstants {

    private TrackConstants() {
    }
}
