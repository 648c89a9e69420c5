/*
 * Uses every BaseFeature default unchanged, with no overrides.
 */
package com.renriren.engine.features;

public final class MinimalFeature extends BaseFeature {
    // Empty
}
