/*
 * Coloring view whose animal type is set from the constructor argument right after the base view
 * is built.
 */
package com.renriren.melrevex;

import android.content.Context;

import com.renriren.melrevex.base.AnimalDanceColoringView;

public class GenericAnimalDanceColoringView extends AnimalDanceColoringView {

    public GenericAnimalDanceColoringView(Context context, int animalType) {
        super(context);
        setAnimalType(animalType);
    }
}
