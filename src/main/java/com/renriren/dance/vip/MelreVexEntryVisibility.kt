package com.renriren.dance.vip

import android.view.View
import fennelor.kidspaint.business.widget.HomeMelreVexEntryView

/**
 * The view must be a HomeMelreVexEntryView or the cast throws; visible starts animations, hidden
 * stops them.
 */
internal class MelreVexEntryVisibility(
    private val view: View,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        applyVisibility(visible)
    }

    private fun applyVisibility(visible: Boolean) {
        if (visible) (view as HomeMelreVexEntryView).startAnimations()
        else (view as HomeMelreVexEntryView).stopAnimations()
    }
}
