package com.jalreto.game.engine.features;

/**
 * Features which keep all the engine defaults.
 */
public final class LegacyFeatures extends EngineFeatures {
}
