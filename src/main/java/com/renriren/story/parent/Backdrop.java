/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.renriren.story.parent;

public final class Backdrop {}
