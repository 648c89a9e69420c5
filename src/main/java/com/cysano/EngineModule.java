package com.cysano;

/**
 * Optional engine extension returned by GameEngine.getEngineModule; no game installs one.
 */
public class EngineModule {
}
