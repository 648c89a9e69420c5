/*
 * Holds one static method that accepts a PoseState and does nothing.
 */
package com.cysano;

final class NoOp {

	public final static void doNothing(PoseState state) { }
}
