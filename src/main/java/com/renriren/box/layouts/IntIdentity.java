package com.renriren.box.layouts;

/**
 * Final class holding a single static helper.
 */
public final class IntIdentity
{
    /** Returns the value unchanged. */
    public static int identity(int value)
    {
        return value;
    }
}
