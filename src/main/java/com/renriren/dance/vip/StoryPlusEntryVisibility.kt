/*
 * Turns a visibility flag into resuming or pausing a story entry view, for use anywhere a
 * (Boolean) -> Unit is expected.
 */
package com.renriren.dance.vip

import android.view.View
import fennelor.kidspaint.business.widget.HomeStoryPlusEntryView

internal class StoryPlusEntryVisibility(
    private val view: View,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        applyVisibility(visible)
    }

    private fun applyVisibility(visible: Boolean) {
        // The cast throws if the view is not a HomeStoryPlusEntryView.
        if (visible) (view as HomeStoryPlusEntryView).resume()
        else (view as HomeStoryPlusEntryView).pause()
    }
}
