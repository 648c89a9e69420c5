package com.renriren.engine;

/**
 * This class must not be instantiated.
 */
public final class UtilityHolder {
    /**
     * The constructor is private so the class cannot be instantiated from outside; the class
     * declares no members.
     */
    private UtilityHolder() {

    }
}
