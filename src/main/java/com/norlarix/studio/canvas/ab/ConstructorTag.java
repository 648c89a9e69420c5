package com.norlarix.studio.canvas.ab;

/**
 * Dummy constructor argument to discriminate synthetic constructors generated
 * for inner classes with private constructors.
 */
public class ConstructorTag
{
}
