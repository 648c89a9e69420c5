/*
 * Shows a pen picker: a grid of PenBean entries split across two tabs and ordered by how often
 * each pen style was picked before. The chosen pen goes to PenPickCallBack along with the width
 * and alpha passed in. onCreate sizes the window, builds the grid, restores the last tab from
 * default preferences and fills the adapter through initAdaper. initAdaper also saves the tab,
 * restyles the tabs, sets the title and hides the loading dialog. Each pick increments a per-style
 * counter in a private preferences file, so that pen sorts higher the next time.
 */
package fennelor.kidspaint.business.symmetry.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mingle.widget.ShapeLoadingDialog

import adapter.ReservedHolder

import kotlin.math.min

import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.symmetry.SymmetryActivity
import fennelor.kidspaint.business.symmetry.drawpen.PenBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

/**
 * type, size and alpha are copied into selectedTab, penSize and penAlpha in onCreate; size and
 * alpha are handed back unchanged with every pick.
 */
class PenDialog(
    context: Context,
    theme: Int,
    val type: Int,
    val size: Float,
    val alpha: Int,
    val penDialogCallBack: PenPickCallBack
) : BaseDialog(context, theme) {

    interface PenPickCallBack {
        fun onPenPicked(penBean: PenBean, penWidth: Float, penAlpha: Int)
    }

    /**
     * Width and alpha passed to the callback; set from the constructor values in onCreate and not
     * changed anywhere else in this class.
     */
    private var penSize = 0f
    private var penAlpha = 0
    private var selectedTab = 53

    // UI Components
    private lateinit var titleText: TextView
    private lateinit var tabRecommend: TextView
    private lateinit var tabColor: TextView
    protected var shapeLoadingDialog: ShapeLoadingDialog? = null

    /**
     * Set to true by initAdaper. On a first creation it is still false when onCreate checks it, so
     * the loading dialog is shown until the list is filled.
     */
    private var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val root = layoutInflater.inflate(R.layout.symmetry_pen_dialog, null)
        setContentView(root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setupWindow()
        WindowUtils.applyTransparentBackground(window)

        penSize = size
        penAlpha = alpha
        selectedTab = type

        titleText = root.findViewById(R.id.title)
        tabRecommend = root.findViewById(R.id.tliuxing)
        tabColor = root.findViewById(R.id.t3dpen)

        root.findViewById<TextView>(R.id.btnClose).setOnClickListener {
            SoundPlayer.getInstance().playClick()
            dismiss()
        }

        shapeLoadingDialog = ShapeLoadingDialog.Builder(context)
            .loadText("加载中...")
            .build()
        if (!dataLoaded) {
            shapeLoadingDialog?.show()
        }

        val gridList = root.findViewById<RecyclerView>(R.id.penRecyclerView)
        // Tablets show four columns, phones three.
        val spanCount = if (context.resources.configuration.smallestScreenWidthDp >= 600) 4 else 3

        gridList.layoutManager = GridLayoutManager(context, spanCount)
        gridList.setHasFixedSize(true)
        // With no item animator, replacing the list on a tab switch redraws the grid without
        // change animations.
        gridList.itemAnimator = null
        gridList.overScrollMode = View.OVER_SCROLL_NEVER

        val adapterListener = object : ReservedHolder.OnPenClickListener {
            // The order matters: the usage count is saved first, then the dialog closes, then the
            // caller receives the pen with the stored width and alpha.
            override fun onPenClick(penBean: PenBean) {
                AppLogger.debug(penBean.toString())
                // 使用SharedPreferences记录是哪支笔最常用
                incrementClickCount(penBean.style)
                dismiss()
                penDialogCallBack.onPenPicked(penBean, penSize, penAlpha)
            }
        }

        val penAdapter = ReservedHolder(context, adapterListener)
        // RecyclerView only allows the stable-ids setting to change while the adapter has no
        // registered observers, so it is set before the adapter is attached.
        penAdapter.setHasStableIds(true)
        gridList.adapter = penAdapter

        // The stored index is already clamped to 0 or 1, and initAdaper writes it back.
        val initialTab = getIndexClick()

        initAdaper(penAdapter, initialTab)

        // Each tab tap rebuilds the list and saves the tab, so the dialog reopens on the last tab
        // viewed even if no pen was picked.
        tabRecommend.setOnClickListener {
            SoundPlayer.getInstance().playClick()
            initAdaper(penAdapter, 0)
        }
        tabColor.setOnClickListener {
            SoundPlayer.getInstance().playClick()
            initAdaper(penAdapter, 1)
        }
    }

    /**
     * Same sizing rule as the class dialog, using the pen dialog dimensions. Example: a 2000 px
     * tablet gives 0.72 × 2000 = 1440, which is then capped at the max and raised to at least the
     * base width.
     */
    private fun setupWindow() {
        val win = window ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels
        val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.ssm_pen_dialog_width_max)
        val baseWidth = context.resources.getDimensionPixelSize(R.dimen.ssm_pen_dialog_width)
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
        params.dimAmount = 0.45f
        win.attributes = params
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun initAdaper(penAdapter: ReservedHolder, type: Int) {
        // Out-of-range values move to the nearer bound: -1 becomes 0 and 5 becomes 1.
        val safeType = type.coerceIn(0, 1)
        setIndexClick(safeType)
        updateTabSelection(safeType)
        titleText.setText(if (safeType == 0) "推荐画笔" else "彩色画笔")
        val rawPens = buildPens(safeType)
        // Each pen gets its stored count, then the list is sorted by count descending with ties
        // broken by style ascending. Example: in tab 1, if style 40 has 3 picks and 39 has none,
        // 40 comes first; if both have 0, 39 comes before 40.
        val pens = rawPens.map { pen ->
            pen.copy(clickCount = getClickCount(pen.style))
        }.sortedWith(
            compareByDescending<PenBean> { it.clickCount }
                .thenBy { it.style }
        )
        penAdapter.setPenList(ArrayList(pens))
        dataLoaded = true
        shapeLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun updateTabSelection(tabIndex: Int) {
        if (!::tabRecommend.isInitialized || !::tabColor.isInitialized) {
            return
        }
        tabRecommend.isSelected = tabIndex == 0
        tabColor.isSelected = tabIndex == 1
        styleTab(tabRecommend)
        styleTab(tabColor)
    }

    /**
     * The selected tab is fully opaque and 2% larger; the other is drawn at 72% opacity and normal
     * size.
     */
    private fun styleTab(tab: TextView) {
        tab.alpha = if (tab.isSelected) 1f else 0.72f
        tab.scaleX = if (tab.isSelected) 1.02f else 1f
        tab.scaleY = if (tab.isSelected) 1.02f else 1f
    }

    /**
     * Tab 1 returns two pens; any other index returns the eighteen-pen list. The locked flag comes
     * from SymmetryActivity.isPenLocked for some styles and is hard-coded to false for the rest.
     */
    private fun buildPens(tabIndex: Int): ArrayList<PenBean> {
        val pens = ArrayList<PenBean>()
        if (tabIndex == 1) {
            pens.add(PenBean(39, R.drawable.m01, "", 0, false, 0))
            pens.add(PenBean(40, R.drawable.m02, "", 0, SymmetryActivity.isPenLocked(40), 0))
            return pens
        }
        pens.add(PenBean(53, R.drawable.m11, "", 0, false, 0))
        pens.add(PenBean(129, R.drawable.m23, "", 0, false, 0))
        pens.add(PenBean(96, R.drawable.m21, "", 0, SymmetryActivity.isPenLocked(96), 0))
        pens.add(PenBean(624, R.drawable.m80, "", 0, false, 0))
        pens.add(PenBean(512, R.drawable.m63, "", 0, false, 0))
        pens.add(PenBean(592, R.drawable.m73, "", 0, SymmetryActivity.isPenLocked(592), 0))
        pens.add(PenBean(640, R.drawable.m81, "", 0, SymmetryActivity.isPenLocked(640), 0))
        pens.add(PenBean(608, R.drawable.m74, "", 0, SymmetryActivity.isPenLocked(608), 0))
        pens.add(PenBean(642, R.drawable.m83, "", 0, SymmetryActivity.isPenLocked(642), 0))
        pens.add(PenBean(528, R.drawable.m64, "", 0, false, 0))
        pens.add(PenBean(41, R.drawable.m03, "", 0, SymmetryActivity.isPenLocked(41), 0))
        pens.add(PenBean(51, R.drawable.m10, "", 0, SymmetryActivity.isPenLocked(51), 0))
        pens.add(PenBean(55, R.drawable.m12, "", 0, SymmetryActivity.isPenLocked(55), 0))
        pens.add(PenBean(81, R.drawable.m20, "", 0, SymmetryActivity.isPenLocked(81), 0))
        pens.add(PenBean(560, R.drawable.m71, "", 0, SymmetryActivity.isPenLocked(560), 0))
        pens.add(PenBean(576, R.drawable.m72, "", 0, SymmetryActivity.isPenLocked(576), 0))
        pens.add(PenBean(768, R.drawable.m90, "", 0, SymmetryActivity.isPenLocked(768), 0))
        pens.add(PenBean(785, R.drawable.m92, "", 0, SymmetryActivity.isPenLocked(785), 0))
        return pens
    }

    /**
     * A missing key reads as 0, so pens that were never picked are ordered by style alone.
     */
    private fun getClickCount(style: Int): Int {
        return getPreferences().getInt(clickKey(style), 0)
    }

    /**
     * Read, add one, write back; apply() updates the in-memory value at once and saves to disk in
     * the background. Example: if style 53 was picked twice, key "pen_click_53" goes from 2 to 3.
     */
    private fun incrementClickCount(style: Int) {
        val prefs = getPreferences()
        val key = clickKey(style)
        val nextCount = prefs.getInt(key, 0) + 1
        prefs.edit().putInt(key, nextCount).apply()
    }

    private fun clickKey(style: Int): String {
        return KEY_PREFIX + style
    }

    /**
     * Counts live in their own private file, separate from the tab index, which is kept in the
     * default preferences.
     */
    private fun getPreferences(): SharedPreferences {
        return KidsApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Stored values outside 0..1 are clamped when read as well as when written.
     */
    fun getIndexClick(): Int {
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.getInstance())
            .getInt("ssmpen_indexclick", 0)
            .coerceIn(0, 1)
    }

    fun setIndexClick(indexClick: Int) {
        PreferenceManager.getDefaultSharedPreferences(KidsApplication.getInstance()).edit()
            .putInt("ssmpen_indexclick", indexClick.coerceIn(0, 1))
            .apply()
    }

    /**
     * The loading dialog is closed first so it does not stay on screen after this one closes. Any
     * Throwable there is ignored so that super.dismiss() still runs.
     */
    override fun dismiss() {
        try {
            shapeLoadingDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (ignored: Throwable) {
        }
        super.dismiss()
    }

    companion object {
        private const val PREFS_NAME = "ssm_pen_usage_prefs"
        private const val KEY_PREFIX = "pen_click_"
    }
}
