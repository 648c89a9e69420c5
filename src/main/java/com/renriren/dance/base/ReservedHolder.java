/*
 * Empty final class with no fields or methods.
 */
package com.renriren.dance.base;

public final class ReservedHolder {
}
