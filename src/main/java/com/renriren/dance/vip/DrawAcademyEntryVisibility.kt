/*
 * Turns a visibility flag into starting or stopping the animations of a home entry view, for use
 * anywhere a (Boolean) -> Unit is expected.
 */
package com.renriren.dance.vip

import android.view.View
import fennelor.kidspaint.business.widget.HomeDrawAcademyEntryView

internal class DrawAcademyEntryVisibility(
    private val view: View,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        applyVisibility(visible)
    }

    private fun applyVisibility(visible: Boolean) {
        // The cast throws if the view is not a HomeDrawAcademyEntryView.
        if (visible) (view as HomeDrawAcademyEntryView).startAnimations()
        else (view as HomeDrawAcademyEntryView).stopAnimations()
    }
}
