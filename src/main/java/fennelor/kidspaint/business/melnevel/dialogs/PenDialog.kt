/*
 * Shows a centred, dimmed grid of pens split across four tabs and returns the chosen pen through
 * PenCallback, then dismisses. The selected tab index is stored in default shared preferences
 * through indexClick, so the dialog reopens on the last tab used. initAdaper is the one path that
 * fills the grid: it clamps and saves the index, highlights the matching tab, picks pen groups
 * from ToolCatalog, orders them with PenUseCounter and submits them to PenAdapter. Tab clicks play
 * a click sound and call initAdaper with a fixed index from 0 to 3.
 */
package fennelor.kidspaint.business.melnevel.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melnevel.penlist.PenAdapter
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.common.PenUseCounter
import fennelor.kidspaint.business.common.ToolCatalog
import fennelor.kidspaint.business.melnevel.drawpen.PenBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

class PenDialog(
    context: Context,
    theme: Int,
    private val penDialogCallBack: PenCallback
) : BaseDialog(context, theme) {

    interface PenCallback {
        fun onPenSelected(penBean: PenBean)
    }

    private lateinit var titleText: TextView
    private lateinit var tabRecommend: TextView
    private lateinit var tabTexture: TextView
    private lateinit var tabPattern: TextView
    private lateinit var tabSketch: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val root = layoutInflater.inflate(R.layout.melnevel_pen_dialog, null)
        setContentView(root)
        applyWindowLayout()
        WindowUtils.applyTransparentBackground(window)

        titleText = root.findViewById(R.id.title)
        tabRecommend = root.findViewById(R.id.tliuxing)
        tabTexture = root.findViewById(R.id.t3dpen)
        tabPattern = root.findViewById(R.id.ttuan)
        tabSketch = root.findViewById(R.id.tsumiao)

        root.findViewById<TextView>(R.id.btnClose).setOnClickListener { v -> onCloseClick(v) }
        val drawpenRecyclerView = root.findViewById<RecyclerView>(R.id.penRecyclerView)
        // Uses 4 columns when the smallest screen width is at least 600dp, and 3 otherwise.
        val spancount = if (context.resources.configuration.smallestScreenWidthDp >= 600) 4 else 3
        drawpenRecyclerView.setLayoutManager(GridLayoutManager(context, spancount))
        drawpenRecyclerView.setHasFixedSize(true)

        val drawpenAdapter = PenAdapter(context, object : PenAdapter.PenClickListener {
            override fun onPenSelected(bean: PenBean) {
                AppLogger.debug(bean.toString())
                penDialogCallBack.onPenSelected(bean)
                dismiss()
            }
        })
        drawpenAdapter.setHasStableIds(true)
        drawpenRecyclerView.setAdapter(drawpenAdapter)

        // Restores the last stored tab. The tab views are already bound at this point, so
        // updateTabs runs.
        initAdaper(drawpenAdapter, indexClick)

        tabRecommend.setOnClickListener { v -> onRecommendTabClick(drawpenAdapter, v) }
        tabTexture.setOnClickListener { v -> onTextureTabClick(drawpenAdapter, v) }
        tabPattern.setOnClickListener { v -> onPatternTabClick(drawpenAdapter, v) }
        tabSketch.setOnClickListener { v -> onSketchTabClick(drawpenAdapter, v) }
    }

    /**
     * The width is the smaller of three values: the screen fraction (72% on tablets, 92% on
     * phones), pen_dialog_width_max, and pen_dialog_width. For example, on a 1080 px phone the
     * fraction gives 993 px, and the final width is whichever of 993, the max and the preferred
     * width is smallest.
     */
    private fun applyWindowLayout() {
        val w = window ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels
        val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.pen_dialog_width_max)
        val preferredWidth = context.resources.getDimensionPixelSize(R.dimen.pen_dialog_width)
        val baseWidth = if (isTablet) {
            minOf((screenWidth * 0.72f).toInt(), maxWidth)
        } else {
            minOf((screenWidth * 0.92f).toInt(), maxWidth)
        }
        val dialogWidth = minOf(baseWidth, preferredWidth)

        w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = w.attributes
        params.width = dialogWidth
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.45f
        w.setAttributes(params)
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * The value is read through the application context, so it does not depend on this dialog's
     * lifetime. Reads are clamped to 0..3, so a stored 7 reads as 3. Writes use apply(), which
     * saves without blocking the caller.
     */
    var indexClick: Int
        get() = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .getInt("superdrawpen_indexclick", 0)
            .coerceIn(0, 3)
        set(value) = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .edit()
            .putInt("superdrawpen_indexclick", value)
            .apply()

    private fun onCloseClick(view: View) {
        SoundPlayer.getInstance().playClick()
        dismiss()
    }

    /**
     * Any type is clamped first: -2 becomes 0 and 9 becomes 3. That clamped value is then saved
     * and used for both tab styling and the pen list.
     */
    fun initAdaper(penAdapter: PenAdapter, type: Int) {
        val safeType = type.coerceIn(0, 3)
        indexClick = safeType

        // Skips tab styling if the tab views have not been bound yet.
        if (::tabRecommend.isInitialized) {
            updateTabs(safeType)
        }

        val data = ArrayList<PenBean>()
        // Tab 0 combines glow, shape and bitmap pens in that order. Tab 1 shows bitmap pens, tab 2
        // bitmap-shader pens and tab 3 shape pens, so tab 0 repeats the pens of tabs 1 and 3.
        when (safeType) {
            0 -> {
                titleText.setText("推荐画笔")
                data.addAll(ToolCatalog.getGlowPens(context))
                data.addAll(ToolCatalog.getShapePens(context))
                data.addAll(ToolCatalog.getBitmapPens(context))
            }
            1 -> {
                titleText.setText("彩色画笔")
                data.addAll(ToolCatalog.getBitmapPens(context))
            }
            2 -> {
                titleText.setText("图案画笔")
                data.addAll(ToolCatalog.getBitmapShaderPens(context))
            }
            3 -> {
                titleText.setText("素描画笔")
                data.addAll(ToolCatalog.getShapePens(context))
            }
        }

        // PenUseCounter.sortPensByUse is called on the list before it is handed to the adapter.
        PenUseCounter.sortPensByUse(data)
        penAdapter.submitList(data)
    }

    private fun onRecommendTabClick(drawpenAdapter: PenAdapter, view: View) {
        SoundPlayer.getInstance().playClick()
        initAdaper(drawpenAdapter, 0)
    }

    private fun onTextureTabClick(drawpenAdapter: PenAdapter, view: View) {
        SoundPlayer.getInstance().playClick()
        initAdaper(drawpenAdapter, 1)
    }

    private fun onPatternTabClick(drawpenAdapter: PenAdapter, view: View) {
        SoundPlayer.getInstance().playClick()
        initAdaper(drawpenAdapter, 2)
    }

    private fun onSketchTabClick(drawpenAdapter: PenAdapter, view: View) {
        SoundPlayer.getInstance().playClick()
        initAdaper(drawpenAdapter, 3)
    }

    /**
     * Exactly one of the four tabs ends up selected, matching the index from 0 to 3; each tab is
     * then restyled from its new state.
     */
    private fun updateTabs(type: Int) {
        tabRecommend.setSelected(type == 0)
        tabTexture.setSelected(type == 1)
        tabPattern.setSelected(type == 2)
        tabSketch.setSelected(type == 3)
        updateTabStyle(tabRecommend)
        updateTabStyle(tabTexture)
        updateTabStyle(tabPattern)
        updateTabStyle(tabSketch)
    }

    /**
     * The selected tab is fully opaque and scaled to 1.02; the others sit at 0.72 alpha and normal
     * scale.
     */
    private fun updateTabStyle(tab: TextView) {
        tab.setAlpha(if (tab.isSelected()) 1.0f else 0.72f)
        tab.setScaleX(if (tab.isSelected()) 1.02f else 1.0f)
        tab.setScaleY(if (tab.isSelected()) 1.02f else 1.0f)
    }
}
