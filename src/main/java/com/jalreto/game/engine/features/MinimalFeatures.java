package com.jalreto.game.engine.features;

/**
 * Features which keep all the engine defaults.
 */
public final class MinimalFeatures extends EngineFeatures {
}
