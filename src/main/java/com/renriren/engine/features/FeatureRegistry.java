/*
 * Declares an empty final class with no members or behavior.
 */
package com.renriren.engine.features;

public final class FeatureRegistry {
}
