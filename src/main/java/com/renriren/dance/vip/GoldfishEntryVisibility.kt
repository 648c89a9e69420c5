/*
 * Turns a visibility flag into starting or stopping the animations of a home entry view, for use
 * anywhere a (Boolean) -> Unit is expected.
 */
package com.renriren.dance.vip

import android.view.View
import fennelor.kidspaint.business.widget.HomeAnimalDanceGoldfishEntryView

internal class GoldfishEntryVisibility(
    private val view: View,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        applyVisibility(visible)
    }

    private fun applyVisibility(visible: Boolean) {
        // The cast throws if the view is not a HomeAnimalDanceGoldfishEntryView.
        if (visible) (view as HomeAnimalDanceGoldfishEntryView).startAnimations()
        else (view as HomeAnimalDanceGoldfishEntryView).stopAnimations()
    }
}
