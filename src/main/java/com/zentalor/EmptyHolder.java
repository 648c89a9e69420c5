/*
 * A final class with no members, so it holds no state.
 */
package com.zentalor;

public final class EmptyHolder {
}
