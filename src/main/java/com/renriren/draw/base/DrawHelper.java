/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.renriren.draw.base;

public final class DrawHelper {}
