/*
 * Shows a centered, dimmed, cancelable dialog with ten tappable items, each tied to a fixed
 * integer class id, and reports the tapped id through PenClassCallBack. onCreate inflates the
 * layout, sizes the window, then wires the close button and the items. The items are looked up in
 * the inflated root, so binding has to come after setContentView. A tap plays a click sound and
 * runs a short shrink-and-restore animation. Only when that animation ends is the dialog dismissed
 * and the callback called.
 */
package fennelor.kidspaint.business.symmetry.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import kotlin.math.min

import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

class PenClassesDialog(
    context: Context,
    theme: Int,
    private val penClassCallBack: PenClassCallBack
) : BaseDialog(context, theme) {

    /**
     * Implemented by the caller; it receives one of the ten ids wired in bindClassItems, after the
     * dialog has been dismissed.
     */
    interface PenClassCallBack {
        fun onClassSelected(classId: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = layoutInflater.inflate(R.layout.ssm_classes_dialog, null)
        setContentView(root)
        // Cancelling by back press or by touching outside only closes the dialog; no callback is
        // made in those cases.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setupWindow()
        WindowUtils.applyTransparentBackground(window)

        bindCloseButton(root)
        bindClassItems(root)
    }

    /**
     * Width is a fraction of the screen width, capped at the max dimension and then raised to at
     * least the base dimension, so base wins if it exceeds max. Example: a 1080 px phone gives
     * 0.92 × 1080 = 993.6, truncated to 993, which is then clamped into that range.
     */
    private fun setupWindow() {
        val win = window ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels
        // A smallestScreenWidthDp of 600 or more counts as a tablet and gets the narrower 72%
        // fraction.
        val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.ssm_classes_dialog_width_max)
        val baseWidth = context.resources.getDimensionPixelSize(R.dimen.ssm_classes_dialog_width)
        val width = if (isTablet) {
            min((screenWidth * 0.72f).toInt(), maxWidth)
        } else {
            min((screenWidth * 0.92f).toInt(), maxWidth)
        }.coerceAtLeast(baseWidth)

        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = win.attributes
        params.width = width
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added after the
        // attributes are applied.
        params.dimAmount = 0.45f
        win.attributes = params
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * The ids do not follow item order (item 1 gets 3, item 2 gets 2); each item passes its own id
     * to the callback unchanged.
     */
    private fun bindClassItems(root: View) {
        bindClassItem(root, R.id.classItem0, R.id.ssm_type0, 1)
        bindClassItem(root, R.id.classItem1, R.id.ssm_type1, 3)
        bindClassItem(root, R.id.classItem2, R.id.ssm_type2, 2)
        bindClassItem(root, R.id.classItem3, R.id.ssm_type3, 32)
        bindClassItem(root, R.id.classItem4, R.id.ssm_type4, 17)
        bindClassItem(root, R.id.classItem5, R.id.ssm_type5, 34)
        bindClassItem(root, R.id.classItem6, R.id.ssm_type6, 18)
        bindClassItem(root, R.id.classItem7, R.id.ssm_type7, 19)
        bindClassItem(root, R.id.classItem8, R.id.ssm_type8, 36)
        bindClassItem(root, R.id.classItem9, R.id.ssm_type9, 37)
    }

    private fun bindClassItem(
        root: View,
        itemId: Int,
        imageId: Int,
        classId: Int
    ) {
        val item = root.findViewById<View>(itemId)
        val image = root.findViewById<ImageView>(imageId)
        // With the image neither clickable nor focusable, touches on it are not consumed there and
        // reach the item container, which holds the only listener.
        image.isClickable = false
        image.isFocusable = false
        item.setOnClickListener {
            // The sound is best effort: any Throwable from the player is swallowed so that the
            // animation and selection still happen.
            try {
                SoundPlayer.getInstance().playClick()
            } catch (ignored: Throwable) {
            }
            // Press feedback is a 70 ms shrink to 92% followed by a 90 ms return to full size, so
            // the selection is delivered about 160 ms after the tap.
            item.animate()
                .scaleX(0.92f)
                .scaleY(0.92f)
                .setDuration(70)
                .withEndAction {
                    item.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(90)
                        .withEndAction {
                            // The dialog is dismissed before the listener hears of the class.
                            dismiss()
                            penClassCallBack.onClassSelected(classId)
                        }
                        .start()
                }
                .start()
        }
    }

    /**
     * Closing plays the same best-effort click and dismisses without calling the callback.
     */
    private fun bindCloseButton(root: View) {
        root.findViewById<View>(R.id.btnClose).setOnClickListener {
            try {
                SoundPlayer.getInstance().playClick()
            } catch (ignored: Throwable) {
            }
            dismiss()
        }
    }
}
