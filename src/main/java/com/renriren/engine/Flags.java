/*
 * Holds a single static boolean flag, false until some code sets it.
 */
package com.renriren.engine;

final class Flags {
	
	protected static boolean active;
}
