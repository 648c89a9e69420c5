/*
 * Shows a cancellable pen-style picker dialog sized to the screen and reports the chosen style
 * through PenSizeCallback. onCreate inflates the layout, sizes and dims the window, then wires the
 * close button and five style buttons. Each style button dismisses the dialog and passes a fixed
 * integer code to the callback given at construction.
 */
package fennelor.kidspaint.business.sanddraw

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.common.WindowUtils

class PenStyleDialog(context: Context, theme: Int, val pensizeCallBack: PenSizeCallback) :
    BaseDialog(context, theme) {
    /**
     * Implemented by the caller, it receives the integer code set in whichever style click handler
     * fired, after dismissal has been requested.
     */
    interface PenSizeCallback {
        fun onTypeSelected(type: Int)
    }

    // Sizes the dialog relative to the screen, capped at the configured maximum width.
    private fun applyDialogSize() {
        // Without a window there is nothing to size, so the method returns and the dialog keeps
        // its theme defaults.
        val window = window ?: return
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        // The short side equals the width in portrait, so landscape dialogs are sized against the
        // screen height instead of the wider width.
        val shortSide = minOf(screenWidth, screenHeight)
        val isLandscape = screenWidth > screenHeight
        val smallestWidthDp = context.resources.configuration.smallestScreenWidthDp
        val isTablet = smallestWidthDp >= 600
        val maxWidth =
            context.resources.getDimensionPixelSize(R.dimen.sand_style_dialog_width_max)
        // Tablets (smallest width at least 600dp) use 72% and phones 92%, always capped by the max
        // dimension; e.g. a 1080 px wide portrait phone gets (1080*0.92).toInt() = 993 px unless
        // the cap is smaller.
        val targetWidth =
            if (isTablet && isLandscape) {
                (shortSide * 0.72f).toInt().coerceAtMost(maxWidth)
            } else if (isTablet) {
                (screenWidth * 0.72f).toInt().coerceAtMost(maxWidth)
            } else {
                if (isLandscape) {
                    (shortSide * 0.92f).toInt().coerceAtMost(maxWidth)
                } else {
                    (screenWidth * 0.92f).toInt().coerceAtMost(maxWidth)
                }
            }
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.width = targetWidth
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        // Darkens the content behind the dialog to 45%, which only takes effect because
        // FLAG_DIM_BEHIND is added below.
        attributes.dimAmount = 0.45f
        window.attributes = attributes
        window.setLayout(targetWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.sanddraw_style_dialog, null)
        this.setContentView(view)
        // Back press and taps outside the dialog both dismiss it without calling the callback.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        applyDialogSize()
        WindowUtils.applyTransparentBackground(window)

        val btnClose = view.findViewById<ImageView>(R.id.btnClose)
        btnClose.setOnClickListener {
            onCloseClick(it)
        }

        val type1 = view.findViewById<ImageView>(R.id.type1)
        type1.setOnClickListener {
            onType1Click(it)
        }
        val type2 = view.findViewById<ImageView>(R.id.type2)
        type2.setOnClickListener {
            onType2Click(it)
        }
        val type3 = view.findViewById<ImageView>(R.id.type3)
        type3.setOnClickListener {
            onType3Click(it)
        }
        val type4 = view.findViewById<ImageView>(R.id.type4)
        type4.setOnClickListener {
            onType4Click(it)
        }
        val type5 = view.findViewById<ImageView>(R.id.type5)
        type5.setOnClickListener {
            onType5Click(it)
        }
    }

    /**
     * Closing only dismisses, and no code is reported.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onType1Click(view: View) {
        // Dismissal is requested before the callback, so the listener gets the code with the
        // picker already closing.
        dismiss()
        pensizeCallBack.onTypeSelected(1)
    }

    private fun onType2Click(view: View) {
        dismiss()
        pensizeCallBack.onTypeSelected(2)
    }

    private fun onType3Click(view: View) {
        dismiss()
        pensizeCallBack.onTypeSelected(3)
    }

    private fun onType4Click(view: View) {
        dismiss()
        pensizeCallBack.onTypeSelected(5)
    }

    private fun onType5Click(view: View) {
        dismiss()
        pensizeCallBack.onTypeSelected(6)
    }
}
