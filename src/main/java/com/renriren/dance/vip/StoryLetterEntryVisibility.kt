/*
 * Turns a visibility flag into resuming or pausing a story entry view, for use anywhere a
 * (Boolean) -> Unit is expected.
 */
package com.renriren.dance.vip

import android.view.View
import fennelor.kidspaint.business.widget.HomeStoryLetterEntryView

internal class StoryLetterEntryVisibility(
    private val view: View,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        applyVisibility(visible)
    }

    private fun applyVisibility(visible: Boolean) {
        // The cast throws if the view is not a HomeStoryLetterEntryView.
        if (visible) (view as HomeStoryLetterEntryView).resume()
        else (view as HomeStoryLetterEntryView).pause()
    }
}
