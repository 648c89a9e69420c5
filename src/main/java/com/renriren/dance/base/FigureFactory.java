/*
 * Builds a stage layout for a given width, height and density.
 */
package com.renriren.dance.base;

public interface FigureFactory {
    StageLayout create(float width, float height, float density);
}
