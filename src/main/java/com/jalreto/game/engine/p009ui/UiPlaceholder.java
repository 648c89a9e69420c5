package com.jalreto.game.engine.p009ui;

/**
 * Empty class with no fields or methods.
 */
public class UiPlaceholder {
}
