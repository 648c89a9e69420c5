/*
 * Turns a chosen stamp into the sticker brush. An id of -1 marks a bundled asset, decoded from the
 * app's assets by its img name. Any other id is fetched from its weburl with Glide and applied by
 * StickerTarget. Either way the panel switches to the sticker style, and the activity's penStyle
 * is copied from the panel.
 */
package fennelor.kidspaint.business.melnevel

import android.graphics.BitmapFactory

import com.bumptech.glide.Glide

import java.io.IOException
import java.io.InputStream

import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory
import fennelor.kidspaint.business.melnevel.stamper.StamperBean
import fennelor.kidspaint.business.melnevel.stamper.StamperDialog

internal class StamperSelectHandler constructor(private val activity: MelneVelActivity) : StamperDialog.StamperSelectListener {

    override fun onStamperSelected(bean: StamperBean) {
        if (bean.id == -1) {
            var open: InputStream? = null
            // An IOException from opening the asset skips the style change entirely.
            try {
                val fileName = bean.img
                if (fileName != null) {
                    open = activity.assets.open(fileName)
                }
                val bitmap = BitmapFactory.decodeStream(open)
                activity.kidsComplexPanel.setStyleType(StyleFactory.StyleType.STICKTYPE, bitmap, true)
                activity.penStyle = activity.kidsComplexPanel.styleType
                if (open != null) {
                    open.close()
                }
            } catch (e: IOException) {
            }

        } else {
            // The load is asynchronous; the brush changes only when StickerTarget receives the
            // image.
            Glide.with(KidsApplication.instance).load(bean.weburl).into(StickerTarget(activity))
        }
    }
}
