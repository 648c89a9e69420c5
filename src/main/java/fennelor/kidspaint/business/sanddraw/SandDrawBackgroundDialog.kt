/*
 * Presents a list of sand-drawing backgrounds in a dimmed, centred dialog and returns the one the
 * user taps. onCreate inflates the layout and sizes the window. It then builds a staggered grid
 * whose SandDrawKeyAdapter is fed sandList, and forwards a tapped item to BackgroundSelectListener
 * before dismissing.
 */
package fennelor.kidspaint.business.sanddraw

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.common.NullSafeClickEffectListener
import fennelor.kidspaint.foundation.networkdata.model.SandDrawKeyItem

class SandDrawBackgroundDialog(
    val activity: Activity,
    theme: Int,
    val sandList: ArrayList<SandDrawKeyItem>,
    val selectedBack:BackgroundSelectListener
) :
    BaseDialog(activity, theme) {

    /**
     * Both are assigned in onCreate, and touching them before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var recommendAdapter: SandDrawKeyAdapter
    interface BackgroundSelectListener {
        fun onKeyItemSelected(item:SandDrawKeyItem)
    }


    private fun applyDialogSize() {
        val window = window ?: return
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val smallestWidthDp = activity.resources.configuration.smallestScreenWidthDp
        val isTablet = smallestWidthDp >= 600
        val maxWidth =
            activity.resources.getDimensionPixelSize(R.dimen.sand_bg_dialog_width_max)
        // Tablets take 72% of the screen width and phones 94%, capped by sand_bg_dialog_width_max;
        // e.g. a 1080 px phone gives (1080*0.94).toInt() = 1015 px before the cap.
        val targetWidth = if (isTablet) {
            (screenWidth * 0.72f).toInt().coerceAtMost(maxWidth)
        } else {
            (screenWidth * 0.94f).toInt().coerceAtMost(maxWidth)
        }
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.width = targetWidth
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.45f
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.sanddraw_background_dialog, null)
        this.setContentView(view)
        applyDialogSize()
        WindowUtils.applyTransparentBackground(window)
        recyclerView = view.findViewById(R.id.mainRecyclerView) as RecyclerView
        // The cancel button only dismisses, so the listener is not called.
        val cancel = view.findViewById(R.id.cancel) as ImageView
        cancel.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(view: View) {
                dismiss()
            }
        })
        val isTablet = activity.resources.configuration.smallestScreenWidthDp >= 600
        // Uses the same 600dp threshold as the sizing code, giving three columns on tablets and
        // two on phones.
        val columnCount = if (isTablet) 3 else 2
        recyclerView.layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
        recommendAdapter = SandDrawKeyAdapter(activity, object : SandDrawKeyAdapter.KeyClickListener {
            override fun onKeyClick(item: SandDrawKeyItem) {
                // The listener is told first, then the dialog dismisses itself, so callers need
                // not close it.
                selectedBack.onKeyItemSelected(item)
                dismiss()
            }
        })
        // Stable ids must be enabled before the adapter is attached, because RecyclerView rejects
        // the change once observers are registered.
        recommendAdapter.setHasStableIds(true)
        recyclerView.adapter = recommendAdapter
        // The constructor's list is handed over as is, so the grid shows whatever sandList holds
        // when the dialog is created.
        recommendAdapter.setItems(sandList)
    }
}
