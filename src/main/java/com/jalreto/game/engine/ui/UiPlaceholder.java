/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalreto.game.engine.ui;

public class UiPlaceholder {
}
