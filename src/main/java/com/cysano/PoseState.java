package com.cysano;

/**
 * The state that NoOp.doNothing accepts and ignores; its callers read no member of it.
 */
public class PoseState {
}
