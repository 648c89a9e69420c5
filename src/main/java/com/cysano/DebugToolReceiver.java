package com.cysano;

/**
 * Debug hook the engine can hold; no game installs one.
 */
public class DebugToolReceiver {
}
