/*
 * Receives an image loaded by Glide and makes it the panel's drawing layer as a tiled bitmap, then
 * sets the activity's hasBackground flag. PaintColorListener does the reverse: it sets a colour
 * layer and clears the same flag.
 */
package fennelor.kidspaint.business.melnevel

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import fennelor.kidspaint.business.melnevel.painttool.TiledBitmapLayer

/**
 * 图片加载完成后设置为画板图层
 */
internal class PanelBitmapTarget constructor(private val activity: MelneVelActivity) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val bitmap = (resource as BitmapDrawable).bitmap
        // With a null bitmap, neither the layer nor the flag changes.
        bitmap?.let {
            activity.kidsComplexPanel.setDrawingLayer(TiledBitmapLayer(bitmap))
            activity.hasBackground = true
        }
    }

}
