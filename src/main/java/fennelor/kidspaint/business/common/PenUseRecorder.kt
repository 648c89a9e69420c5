package fennelor.kidspaint.business.common

import android.content.Context
import com.renriren.track.Tracker

/**
 * Records one use of a pen (styleId as PenUseCounter resolves it) as a tracking point of the
 * drawing screen, so pen use can be counted per pen.
 */
object PenUseRecorder {

    fun recordPenUse(context: Context, styleId: Int) {
        if (styleId <= 0) return
        Tracker.track("0005", "画画涂鸦", "画笔$styleId")
    }
}
