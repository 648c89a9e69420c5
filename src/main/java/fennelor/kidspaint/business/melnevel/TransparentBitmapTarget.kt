package fennelor.kidspaint.business.melnevel

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import fennelor.kidspaint.business.common.KidsPaintUtils

/**
 * 图片加载完成后转为透明位图，设置为背景位图
 */
internal class TransparentBitmapTarget constructor(private val activity: MelneVelActivity) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val bitmap = (resource as BitmapDrawable).bitmap
        bitmap?.let {
            // The line drawing, its white made see-through (level 15), is shown as a sticker, as
            // MelneVelActivity does for a bundled drawing.
            val sampleBitmap = KidsPaintUtils.getTransparentBitmap(bitmap, 15)
            activity.showStickerBitmap(sampleBitmap)
        }
    }

}
