/*
 * Four face modes the expression controller switches each character between.
 */
package com.renriren.draw.expression;

public enum DrawExpressionState {
  IDLE,
  CELEBRATE,
  TAP_REACTION,
  TALKING
}
