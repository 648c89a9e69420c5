/*
 * Uses every BaseFeature default unchanged, with no overrides.
 */
package com.renriren.engine.features;

public final class DefaultFeature extends BaseFeature {
    // Empty
}
