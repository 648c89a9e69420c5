/*
 * Shows a dialog where the user picks a brush from one of two tabbed grids, plain pens and texture
 * pens, and hands the pick back with the size and alpha the dialog was opened with. onCreate
 * copies the constructor values into fields, sizes the window, binds the views and builds one
 * PenAdapter that both tabs share. It then calls selectTab with the tab stored in default shared
 * preferences. selectTab is the one place that swaps the title, tip, column count and list, saves
 * the tab and restores the scroll index stored for that tab. Tapping a pen saves its position for
 * the active tab, reports it through OnBrushPickedListener and dismisses the dialog.
 */
package fennelor.kidspaint.business.melnevel.xpaint.dialogs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenAdapter
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

/**
 * themeResId goes straight to BaseDialog. penType, penSize and penAlpha are read only in onCreate,
 * where they are copied into mutable fields. Nothing in the dialog changes the size or alpha, so
 * every callback returns them exactly as they were passed in.
 */
class KidBrushPickerDialog(
    context: Context,
    themeResId: Int,
    private val penType: Int,
    private val penSize: Float,
    private val penAlpha: Int,
    private val callback: OnBrushPickedListener
) : BaseDialog(context, themeResId) {

    /**
     * Called from the pen click handler just before dismiss. Closing with the close button
     * dismisses the dialog without calling it.
     */
    interface OnBrushPickedListener {
        fun onBrushPicked(penBean: PenBean, size: Float, alpha: Int)
    }

    /**
     * These lateinit views are assigned in bindViews. Reading one before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleText: TextView
    private lateinit var tipText: TextView
    private lateinit var tabNormalPen: TextView
    private lateinit var tabTexturePen: TextView
    private lateinit var brushRecyclerView: RecyclerView

    /**
     * Created in setupRecycler and kept for the life of the dialog. Switching tabs replaces its
     * list instead of creating a new adapter.
     */
    private lateinit var brushAdapter: PenAdapter

    /**
     * Holds TAB_NORMAL or TAB_TEXTURE once selectTab has run. The tab click guards read it, and so
     * does the pen click handler, which uses it to choose the preference key it writes.
     */
    private var currentTab = 0
    /**
     * Stays 0 until onCreate copies penSize in. The click callback passes this field, not the
     * constructor value.
     */
    private var brushSize = 0f
    private var brushAlpha = 0

    /**
     * onCreate replaces this with penType. The initial 53 equals the style of the first entry in
     * createNormalPens.
     */
    private var selectedPenId = 53

    /**
     * The order of steps matters. setupRecycler must create brushAdapter before selectTab calls
     * updateList on it, and bindViews must assign the views that selectTab and updateTabStyles
     * write to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with a null parent means the root's layout_ attributes have no parent to apply
        // to. The window size set in configureWindow decides the dialog's bounds.
        val rootView = layoutInflater.inflate(R.layout.dialog_kid_brush_picker, null)
        setContentView(rootView)

        // These copies must be in place before any pen can be tapped, because onPenClick reports
        // brushSize and brushAlpha.
        brushSize = penSize
        brushAlpha = penAlpha
        selectedPenId = penType

        configureWindow()
        bindViews(rootView)

        setupRecycler()
        bindTabClicks()

        // loadSavedTab only ever returns one of the two tab constants, so the first selectTab call
        // always builds a known list.
        selectTab(
            tab = loadSavedTab(),
            restoreScroll = true
        )
    }

    private fun bindViews(rootView: View) {
        titleText = rootView.findViewById(R.id.title)
        tipText = rootView.findViewById(R.id.tipText)
        tabNormalPen = rootView.findViewById(R.id.tabNormalPen)
        tabTexturePen = rootView.findViewById(R.id.tabTexturePen)
        brushRecyclerView = rootView.findViewById(R.id.brushRecyclerView)

        // Plays the click sound and dismisses without calling the callback, so the caller's brush
        // is left as it was.
        rootView.findViewById<View>(R.id.btnClose).setOnClickListener {
            SoundPlayer.getInstance().playClick()
            dismiss()
        }
    }

    /**
     * Each tab returns early when it is already active. A repeat tap plays no sound, keeps the
     * scroll position and does not rebuild the list.
     */
    private fun bindTabClicks() {
        tabNormalPen.setOnClickListener {
            if (currentTab == TAB_NORMAL) {
                return@setOnClickListener
            }

            SoundPlayer.getInstance().playClick()
            selectTab(TAB_NORMAL, restoreScroll = true)
        }

        tabTexturePen.setOnClickListener {
            if (currentTab == TAB_TEXTURE) {
                return@setOnClickListener
            }

            SoundPlayer.getInstance().playClick()
            selectTab(TAB_TEXTURE, restoreScroll = true)
        }
    }

    private fun setupRecycler() {
        // With no item animator, the changes that follow updateList appear at once, without
        // animated transitions.
        brushRecyclerView.itemAnimator = null
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the view's
        // own size, so list swaps need no full relayout of the parent.
        brushRecyclerView.setHasFixedSize(true)
        brushRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // With clipToPadding off, items scroll into the padding area instead of being cut off at
        // its edge.
        brushRecyclerView.clipToPadding = false

        brushAdapter = PenAdapter(
            context,
            object : PenAdapter.OnPenClickListener {
                // adapterPosition is the index in the list now shown, not the pen's style. That
                // index is what gets saved and later passed to scrollToSavedPosition. For example,
                // tapping the seventh normal pen (style 40) saves 6.
                override fun onPenClick(penBean: PenBean, adapterPosition: Int) {
                    AppLogger.debug(penBean.toString())

                    // The active tab decides which saved index is updated.
                    if (currentTab == TAB_TEXTURE) {
                        // The position is also written through AppConfig because
                        // loadTexturePenIndex falls back to AppConfig.launchCount when its
                        // own preference key has never been written.
                        AppConfig.launchCount = adapterPosition
                        saveTexturePenIndex(adapterPosition)
                    } else {
                        // This mirrors the texture branch, since AppConfig.launchMode is the
                        // fallback in loadNormalPenIndex. The raw position goes to AppConfig,
                        // while saveNormalPenIndex stores negatives as 0.
                        AppConfig.launchMode = adapterPosition
                        saveNormalPenIndex(adapterPosition)
                    }

                    // The listener runs while the dialog is still showing. dismiss follows right
                    // after, so the caller gets the pen before the dialog closes.
                    callback.onBrushPicked(
                        penBean = penBean,
                        size = brushSize,
                        alpha = brushAlpha
                    )

                    dismiss()
                }
            }
        )

        brushRecyclerView.adapter = brushAdapter
    }

    /**
     * Writes the tab to preferences on every call, including the first one from onCreate, so the
     * stored tab always matches what is shown.
     */
    private fun selectTab(tab: Int, restoreScroll: Boolean) {
        currentTab = tab
        saveTab(tab)

        updateTabStyles(tab)

        // stopScroll halts any fling still running on the old list before it is replaced.
        // scrollToPosition(0) resets the view, so a tab with no valid saved index opens at the
        // top.
        brushRecyclerView.stopScroll()
        brushRecyclerView.scrollToPosition(0)

        if (tab == TAB_TEXTURE) {
            titleText.text = "选择图笔"
            tipText.text = "图案笔刷会画出漂亮的小花纹"
            // A new GridLayoutManager is created on each switch, so the column count follows the
            // current orientation every time a tab is selected.
            brushRecyclerView.layoutManager =
                GridLayoutManager(context, textureSpanCount())

            // The texture list is passed with vipActive = true and the normal list with vipActive
            // = false. This flag is the only difference in how the two updateList calls are made.
            brushAdapter.updateList(createTexturePens(), vipActive = true)

            if (restoreScroll) {
                // For example, a saved texture index of 10 scrolls to the eleventh of the 59
                // texture pens. A saved index of 80 fails the bounds check in
                // scrollToSavedPosition, and the list stays at the top.
                scrollToSavedPosition(loadTexturePenIndex())
            }
        } else {
            titleText.text = "选择画笔"
            tipText.text = "普通画笔适合画线条、涂色和自由创作"
            brushRecyclerView.layoutManager =
                GridLayoutManager(context, normalSpanCount())
            brushAdapter.updateList(createNormalPens(), vipActive = false)

            if (restoreScroll) {
                scrollToSavedPosition(loadNormalPenIndex())
            }
        }
    }

    // More columns in landscape.
    private fun textureSpanCount(): Int {
        // The comparison is strict, so a square screen gets the portrait count of 4. For example,
        // at 2340x1080 it returns 6.
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        return if (screenWidth > screenHeight) 6 else 4
    }

    // More columns in landscape.
    private fun normalSpanCount(): Int {
        // At 1080x2340 it returns 3, so the 42 normal pens take 14 rows.
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        return if (screenWidth > screenHeight) 4 else 3
    }

    /**
     * The list is rebuilt each time the normal tab is selected, so clickCount and vipPassed come
     * from XPaintActivity at that moment. There are 42 entries. The first six have vip 0 and
     * vipPassed false; the rest have vip 1 and ask XPaintActivity.isVip for their style. The order
     * sets the adapter positions, so reordering entries changes which pen a saved index points to.
     */
    private fun createNormalPens(): ArrayList<PenBean> {
        return arrayListOf(
            PenBean(
                style = 53,
                icon = R.drawable.m11,
                description = "",
                vip = 0,
                vipPassed = false,
                clickCount = XPaintActivity.getClickCount(53)
            ),
            PenBean(
                style = 265,
                icon = R.drawable.m50,
                description = "",
                vip = 0,
                vipPassed = false,
                clickCount = XPaintActivity.getClickCount(265)
            ),
            PenBean(
                style = 512,
                icon = R.drawable.m63,
                description = "",
                vip = 0,
                vipPassed = false,
                clickCount = XPaintActivity.getClickCount(512)
            ),
            PenBean(
                style = 624,
                icon = R.drawable.m80,
                description = "",
                vip = 0,
                vipPassed = false,
                clickCount = XPaintActivity.getClickCount(624)
            ),
            PenBean(
                style = 129,
                icon = R.drawable.m23,
                description = "",
                vip = 0,
                vipPassed = false,
                clickCount = XPaintActivity.getClickCount(129)
            ),
            PenBean(
                style = 39,
                icon = R.drawable.m01,
                description = "",
                vip = 0,
                vipPassed = false,
                clickCount = XPaintActivity.getClickCount(39)
            ),
            PenBean(
                style = 40,
                icon = R.drawable.m02,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(40),
                clickCount = XPaintActivity.getClickCount(40)
            ),
            PenBean(
                style = 41,
                icon = R.drawable.m03,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(41),
                clickCount = XPaintActivity.getClickCount(41)
            ),
            PenBean(
                style = 130,
                icon = R.drawable.m130,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(130),
                clickCount = XPaintActivity.getClickCount(130)
            ),
            PenBean(
                style = 656,
                icon = R.drawable.m656,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(656),
                clickCount = XPaintActivity.getClickCount(656)
            ),
            PenBean(
                style = 262,
                icon = R.drawable.m262,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(262),
                clickCount = XPaintActivity.getClickCount(262)
            ),
            PenBean(
                style = 1105,
                icon = R.drawable.m1105,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(1105),
                clickCount = XPaintActivity.getClickCount(1105)
            ),
            PenBean(
                style = 51,
                icon = R.drawable.m10,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(51),
                clickCount = XPaintActivity.getClickCount(51)
            ),
            PenBean(
                style = 258,
                icon = R.drawable.m33,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(258),
                clickCount = XPaintActivity.getClickCount(258)
            ),
            PenBean(
                style = 55,
                icon = R.drawable.m12,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(55),
                clickCount = XPaintActivity.getClickCount(55)
            ),
            PenBean(
                style = 80,
                icon = R.drawable.m14,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(80),
                clickCount = XPaintActivity.getClickCount(80)
            ),
            PenBean(
                style = 81,
                icon = R.drawable.m20,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(81),
                clickCount = XPaintActivity.getClickCount(81)
            ),
            PenBean(
                style = 96,
                icon = R.drawable.m21,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(96),
                clickCount = XPaintActivity.getClickCount(96)
            ),
            PenBean(
                style = 784,
                icon = R.drawable.m91,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(784),
                clickCount = XPaintActivity.getClickCount(784)
            ),
            PenBean(
                style = 256,
                icon = R.drawable.m31,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(256),
                clickCount = XPaintActivity.getClickCount(256)
            ),
            PenBean(
                style = 259,
                icon = R.drawable.m34,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(259),
                clickCount = XPaintActivity.getClickCount(259)
            ),
            PenBean(
                style = 260,
                icon = R.drawable.m40,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(260),
                clickCount = XPaintActivity.getClickCount(260)
            ),
            PenBean(
                style = 261,
                icon = R.drawable.m41,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(261),
                clickCount = XPaintActivity.getClickCount(261)
            ),
            PenBean(
                style = 263,
                icon = R.drawable.m43,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(263),
                clickCount = XPaintActivity.getClickCount(263)
            ),
            PenBean(
                style = 264,
                icon = R.drawable.m44,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(264),
                clickCount = XPaintActivity.getClickCount(264)
            ),
            PenBean(
                style = 266,
                icon = R.drawable.m51,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(266),
                clickCount = XPaintActivity.getClickCount(266)
            ),
            PenBean(
                style = 267,
                icon = R.drawable.m52,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(267),
                clickCount = XPaintActivity.getClickCount(267)
            ),
            PenBean(
                style = 268,
                icon = R.drawable.m53,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(268),
                clickCount = XPaintActivity.getClickCount(268)
            ),
            PenBean(
                style = 257,
                icon = R.drawable.m32,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(257),
                clickCount = XPaintActivity.getClickCount(257)
            ),
            PenBean(
                style = 269,
                icon = R.drawable.m54,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(269),
                clickCount = XPaintActivity.getClickCount(269)
            ),
            PenBean(
                style = 270,
                icon = R.drawable.m60,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(270),
                clickCount = XPaintActivity.getClickCount(270)
            ),
            PenBean(
                style = 592,
                icon = R.drawable.m73,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(592),
                clickCount = XPaintActivity.getClickCount(592)
            ),
            PenBean(
                style = 271,
                icon = R.drawable.m61,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(271),
                clickCount = XPaintActivity.getClickCount(271)
            ),
            PenBean(
                style = 272,
                icon = R.drawable.m62,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(272),
                clickCount = XPaintActivity.getClickCount(272)
            ),
            PenBean(
                style = 560,
                icon = R.drawable.m71,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(560),
                clickCount = XPaintActivity.getClickCount(560)
            ),
            PenBean(
                style = 576,
                icon = R.drawable.m72,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(576),
                clickCount = XPaintActivity.getClickCount(576)
            ),
            PenBean(
                style = 608,
                icon = R.drawable.m74,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(608),
                clickCount = XPaintActivity.getClickCount(608)
            ),
            PenBean(
                style = 640,
                icon = R.drawable.m81,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(640),
                clickCount = XPaintActivity.getClickCount(640)
            ),
            PenBean(
                style = 642,
                icon = R.drawable.m83,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(642),
                clickCount = XPaintActivity.getClickCount(642)
            ),
            PenBean(
                style = 768,
                icon = R.drawable.m90,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(768),
                clickCount = XPaintActivity.getClickCount(768)
            ),
            PenBean(
                style = 785,
                icon = R.drawable.m92,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(785),
                clickCount = XPaintActivity.getClickCount(785)
            ),
            PenBean(
                style = 528,
                icon = R.drawable.m64,
                description = "",
                vip = 1,
                vipPassed = XPaintActivity.isVip(528),
                clickCount = XPaintActivity.getClickCount(528)
            )
        )
    }

    /**
     * Builds one PenBean per entry in texturePenTypes, 59 in all, in array order. Every entry
     * shares the same icon and description, has vip 1 with vipPassed true and has clickCount 0.
     */
    private fun createTexturePens(): ArrayList<PenBean> {
        val list = ArrayList<PenBean>()

        // Only the listed numbers become pens, so gaps in the sequence stay absent. Adding or
        // removing an entry shifts the positions of every later one, and with them the meaning of
        // a saved texture index.
        val texturePenTypes = intArrayOf(
            2001, 2002, 2003, 2004, 2006,
            2008, 2009, 2010, 2011, 2012,
            2013, 2014, 2015, 2016, 2018,
            2020, 2021, 2022, 2023, 2024,
            2026, 2027, 2028, 2031, 2032,
            2034, 2035, 2036, 2038, 2039,
            2040, 2041, 2042, 2043, 2044,
            2045, 2046, 2047, 2048, 2049,
            2050, 2051, 2053, 2054, 2055,
            2056, 2057, 2058, 2059, 2060,
            2061, 2062, 2063, 2064, 2065,
            2066, 2067, 2068, 2069
        )

        texturePenTypes.forEach { textureType ->
            list.add(
                PenBean(
                    style = textureType,
                    icon = R.drawable.brush_demo_eraser,
                    description = "texture",
                    vip = 1,
                    vipPassed = true,
                    clickCount = 0
                )
            )
        }

        return list
    }

    /**
     * Uses AppConfig.launchMode only when the preference key has never been written; once the key
     * exists, AppConfig is ignored. Negative values become 0, so a raw -3 returns 0.
     */
    private fun loadNormalPenIndex(): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
        val raw = sp.getInt(
            PREF_NORMAL_PEN_INDEX,
            AppConfig.launchMode
        )

        return if (raw < 0) 0 else raw
    }

    /**
     * Works like loadNormalPenIndex, with its own key and AppConfig.launchCount as the fallback
     * when the key is absent. The value is not checked against the list length here.
     */
    private fun loadTexturePenIndex(): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
        val raw = sp.getInt(
            PREF_TEXTURE_PEN_INDEX,
            AppConfig.launchCount
        )

        return if (raw < 0) 0 else raw
    }

    /**
     * Negative positions are stored as 0. apply updates the in-memory preferences at once and
     * writes to disk in the background, so a load made right after sees the new value.
     */
    private fun saveNormalPenIndex(index: Int) {
        val value = if (index < 0) 0 else index

        PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .edit()
            .putInt(
                PREF_NORMAL_PEN_INDEX,
                value
            )
            .apply()
    }

    /**
     * Works like saveNormalPenIndex but under the texture key, so the two tabs keep separate
     * indices.
     */
    private fun saveTexturePenIndex(index: Int) {
        val value = if (index < 0) 0 else index

        PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .edit()
            .putInt(
                PREF_TEXTURE_PEN_INDEX,
                value
            )
            .apply()
    }

    // Any stored value other than the texture tab falls back to the normal tab.
    private fun loadSavedTab(): Int {
        // A missing key reads as TAB_NORMAL, so a first launch opens the normal tab.
        val sp = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
        return if (sp.getInt(PREF_BRUSH_TAB, TAB_NORMAL) == TAB_TEXTURE) TAB_TEXTURE else TAB_NORMAL
    }

    /**
     * Stores the value without checking it. selectTab only passes the two tab constants.
     */
    private fun saveTab(tab: Int) {
        PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .edit()
            .putInt(PREF_BRUSH_TAB, tab)
            .apply()
    }

    /**
     * Negative positions are clamped to 0 first. The scroll is posted so it runs after the current
     * layout manager and list swap are handled.
     */
    private fun scrollToSavedPosition(position: Int) {
        val safePosition =
            if (position < 0) 0
            else position

        brushRecyclerView.post {
            // This check lets a posted runnable return quietly if it ever runs before
            // setupRecycler has created the adapter.
            if (!::brushAdapter.isInitialized) {
                return@post
            }

            // The bound is checked against itemCount when the runnable runs, not when it is
            // posted. An index saved from a longer list is then skipped instead of passed to the
            // layout manager.
            if (safePosition < brushAdapter.itemCount) {
                brushRecyclerView.scrollToPosition(safePosition)
            }
        }
    }

    /**
     * Any value other than TAB_NORMAL styles the texture tab as selected. The two branches mirror
     * each other, so a style change must be made in both.
     */
    private fun updateTabStyles(tab: Int) {
        if (tab == TAB_NORMAL) {
            tabNormalPen.setBackgroundResource(R.drawable.bg_kid_brush_tab_selected)
            tabNormalPen.setTextColor(Color.WHITE)
            tabTexturePen.setBackgroundResource(R.drawable.bg_kid_brush_tab_normal)
            tabTexturePen.setTextColor(0xFF8A5A22.toInt())
        } else {
            tabTexturePen.setBackgroundResource(R.drawable.bg_kid_brush_tab_selected)
            tabTexturePen.setTextColor(Color.WHITE)
            tabNormalPen.setBackgroundResource(R.drawable.bg_kid_brush_tab_normal)
            tabNormalPen.setTextColor(0xFF8A5A22.toInt())
        }
    }

    private fun configureWindow() {
        // If the dialog has no window, nothing is sized and the layout's own defaults stay.
        window?.let { dialogWindow ->
            WindowUtils.applyFullScreen(dialogWindow)

            // The transparent background and the cleared FLAG_DIM_BEHIND flag, together with the
            // dimAmount of 0 below, leave the screen behind the dialog undimmed.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val metrics = context.resources.displayMetrics
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            val isLandscape = screenWidth > screenHeight

            // toInt truncates the result. For example, at 2340x1080 in landscape the width is 2340
            // × 0.76 = 1778.4, which becomes 1778. At 1080x2340 in portrait it is 1080 × 0.92 =
            // 993.6, which becomes 993.
            val dialogWidth =
                if (isLandscape) {
                    (screenWidth * 0.76f).toInt()
                } else {
                    (screenWidth * 0.92f).toInt()
                }

            // At 2340x1080 the height is 1080 × 0.86 = 928.8, which becomes 928. At 1080x2340 it
            // is 2340 × 0.92 = 2152.8, which becomes 2152.
            val dialogHeight =
                if (isLandscape) {
                    (screenHeight * 0.86f).toInt()
                } else {
                    (screenHeight * 0.92f).toInt()
                }

            val params = dialogWindow.attributes

            params.width = dialogWidth
            params.height = dialogHeight
            params.dimAmount = 0f

            // Assigning attributes back is what makes the window apply the new width, height and
            // dim amount. Changing the params object alone does not take effect.
            dialogWindow.attributes = params
        }
    }

    companion object {
        /**
         * These values are written to preferences under PREF_BRUSH_TAB. Renumbering them would
         * change how tabs saved earlier are read back.
         */
        private const val TAB_NORMAL = 0
        private const val TAB_TEXTURE = 1

        /**
         * All three keys live in the app's default shared preferences, so they must not clash with
         * other keys stored there.
         */
        private const val PREF_BRUSH_TAB = "xpaint_kid_brush_tab"

        private const val PREF_NORMAL_PEN_INDEX = "xpaint_kid_normal_pen_index"

        private const val PREF_TEXTURE_PEN_INDEX = "xpaint_kid_texture_pen_index"
    }
}
