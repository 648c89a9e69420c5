/*
 * Shows an AppCompatDialog with the given theme, then resets its window attributes so it sits
 * centered and spans the full screen width.
 */
package fennelor.kidspaint.business.common

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

open class BaseDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    override fun show() {
        super.show()
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
    }
}
