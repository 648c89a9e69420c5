/*
 * Declares an empty final class with no members or behaviour.
 */
package com.renriren.draw.stage;

public final class StageHelper {}
