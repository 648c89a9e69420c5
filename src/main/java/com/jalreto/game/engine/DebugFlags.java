package com.jalreto.game.engine;

/**
 * Compile-time debug flag.
 */
final class DebugFlags {
  /**
   * A compile-time constant, so branches guarded by it cost nothing when false.
   */
  protected static final boolean DEBUG = false; 
}
