package com.renriren.engine;

/**
 * Holds a deprecated no-op hook.
 */
final class LegacyHelper {

    /** No-op. */
    @Deprecated
    protected static void applyLegacyConfig(GameConfig cfg) {
    }
}
