/*
 * Glide target that installs a downloaded image as the sticker brush. The drawable's bitmap goes
 * to the panel with the sticker style, then the panel's resulting styleType is copied into the
 * activity's penStyle so the two agree.
 */
package fennelor.kidspaint.business.melnevel

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory

internal class StickerTarget constructor(private val activity: MelneVelActivity) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val bitmapDrawable = resource as BitmapDrawable
        activity.kidsComplexPanel.setStyleType(StyleFactory.StyleType.STICKTYPE, bitmapDrawable.bitmap, true)
        activity.penStyle = activity.kidsComplexPanel.styleType
    }
}
