package com.jalreto.game.engine.features;

import android.content.pm.PackageManager;

import com.jalreto.game.engine.GameEngine;

/**
 * Features which detect television devices through the 'com.google.android.tv'
 * system feature.
 */
public final class TelevisionFeatures extends EngineFeatures {
    @Override
    public boolean isTelevision() {
        // Reads the package manager through the running engine's context, so the engine instance
        // must exist before this is called.
        final PackageManager packageManager = GameEngine.getInstance().getContext().getPackageManager();
        return packageManager.hasSystemFeature("com.google.android.tv");
    }
}
