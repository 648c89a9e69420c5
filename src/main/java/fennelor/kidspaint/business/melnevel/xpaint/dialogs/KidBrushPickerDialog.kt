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
 * This dialog lists normal and texture pens in two tabs. The last tab and the last picked position
 * in each tab are kept in default shared preferences and restored when the dialog opens.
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
     * This receives the picked pen along with the size and alpha the dialog was opened with.
     */
    interface OnBrushPickedListener {
        fun onBrushPicked(penBean: PenBean, size: Float, alpha: Int)
    }

    private lateinit var titleText: TextView
    private lateinit var tipText: TextView
    private lateinit var tabNormalPen: TextView
    private lateinit var tabTexturePen: TextView
    private lateinit var brushRecyclerView: RecyclerView

    private lateinit var brushAdapter: PenAdapter

    /**
     * This holds TAB_NORMAL or TAB_TEXTURE, and selectTab in onCreate replaces this start value.
     */
    private var currentTab = 0
    private var brushSize = 0f
    private var brushAlpha = 0

    private var selectedPenId = 53

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a null parent, the root's layout_width and layout_height from XML are not applied.
        // The window size comes from configureWindow instead.
        val rootView = layoutInflater.inflate(R.layout.dialog_kid_brush_picker, null)
        setContentView(rootView)

        // Constructor values are copied once. Nothing in the dialog changes them, so the callback
        // always reports the size and alpha the dialog was opened with.
        brushSize = penSize
        brushAlpha = penAlpha
        // This replaces the start value 53, which is the type of the first normal pen.
        selectedPenId = penType

        // Views must be bound before setupRecycler and selectTab touch the lateinit fields. The
        // adapter must exist before selectTab calls updateList, or
        // UninitializedPropertyAccessException is thrown.
        configureWindow()
        bindViews(rootView)

        setupRecycler()
        bindTabClicks()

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

        rootView.findViewById<View>(R.id.btnClose).setOnClickListener {
            SoundPlayer.getInstance().playClick()
            dismiss()
        }
    }

    private fun bindTabClicks() {
        tabNormalPen.setOnClickListener {
            // Re-tapping the active tab does nothing: no click sound, no list rebuild and no
            // scroll reset.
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
        // With no item animator, swapping the list on a tab switch does not animate the old items
        // out. Fixed size is set because item changes never resize the RecyclerView itself, and
        // clipToPadding false lets items draw into the padding while scrolling.
        brushRecyclerView.itemAnimator = null
        brushRecyclerView.setHasFixedSize(true)
        brushRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        brushRecyclerView.clipToPadding = false

        brushAdapter = PenAdapter(
            context,
            object : PenAdapter.OnPenClickListener {
                override fun onPenClick(penBean: PenBean, adapterPosition: Int) {
                    AppLogger.debug(penBean.toString())

                    // The active tab decides which saved index is updated.
                    if (currentTab == TAB_TEXTURE) {
                        // The position is also written through AppConfig because
                        // loadTexturePenIndex falls back to AppConfig.getLaunchCount() when its
                        // own preference key has never been written.
                        AppConfig.setLaunchCount(adapterPosition)
                        saveTexturePenIndex(adapterPosition)
                    } else {
                        // This mirrors the texture branch, since AppConfig.getLaunchMode() is the
                        // fallback in loadNormalPenIndex. The raw position goes to AppConfig,
                        // while saveNormalPenIndex stores negatives as 0.
                        AppConfig.setLaunchMode(adapterPosition)
                        saveNormalPenIndex(adapterPosition)
                    }

                    // The listener is called before dismiss, so it receives the pick while the
                    // dialog is still showing.
                    callback.onBrushPicked(
                        penBean = penBean,
                        size = brushSize,
                        alpha = brushAlpha
                    )

                    // Every pick closes the dialog.
                    dismiss()
                }
            }
        )

        brushRecyclerView.adapter = brushAdapter
    }

    /**
     * currentTab is set first so that later pen clicks update the saved index of the tab now
     * shown. The tab is persisted on every switch, including the first one made from onCreate.
     */
    private fun selectTab(tab: Int, restoreScroll: Boolean) {
        currentTab = tab
        saveTab(tab)

        updateTabStyles(tab)

        // This stops any fling left from the previous list before the list and layout manager are
        // replaced.
        brushRecyclerView.stopScroll()
        brushRecyclerView.scrollToPosition(0)

        if (tab == TAB_TEXTURE) {
            titleText.text = "选择图笔"
            tipText.text = "图案笔刷会画出漂亮的小花纹"
            // A new GridLayoutManager is made on each switch because the two tabs use different
            // span counts, and orientation is read at this moment.
            brushRecyclerView.layoutManager =
                GridLayoutManager(context, textureSpanCount())

            // useGrid is true only for the texture list.
            brushAdapter.updateList(createTexturePens(), useGrid = true)

            if (restoreScroll) {
                scrollToSavedPosition(loadTexturePenIndex())
            }
        } else {
            titleText.text = "选择画笔"
            tipText.text = "普通画笔适合画线条、涂色和自由创作"
            brushRecyclerView.layoutManager =
                GridLayoutManager(context, normalSpanCount())
            brushAdapter.updateList(createNormalPens(), useGrid = false)

            if (restoreScroll) {
                scrollToSavedPosition(loadNormalPenIndex())
            }
        }
    }

    // More columns in landscape.
    private fun textureSpanCount(): Int {
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        // Width greater than height counts as landscape, and a square screen counts as portrait.
        // For example, 2400×1080 gives 6 columns and 1080×2400 gives 4.
        return if (screenWidth > screenHeight) 6 else 4
    }

    // More columns in landscape.
    private fun normalSpanCount(): Int {
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        // The same rule gives 4 columns in landscape and 3 otherwise.
        return if (screenWidth > screenHeight) 4 else 3
    }

    /**
     * The order here is part of the persisted state, because saved normal-pen indices are list
     * positions, not types. The first six entries have isShow 0 and isEnabled false without
     * calling isVip. Every later entry has isShow 1 and asks XPaintActivity.isVip about its own
     * type.
     */
    private fun createNormalPens(): ArrayList<PenBean> {
        return arrayListOf(
            PenBean(
                type = 53,
                res = R.drawable.m11,
                name = "",
                isShow = 0,
                isEnabled = false,
                clickCount = XPaintActivity.getClickCount(53)
            ),
            PenBean(
                type = 265,
                res = R.drawable.m50,
                name = "",
                isShow = 0,
                isEnabled = false,
                clickCount = XPaintActivity.getClickCount(265)
            ),
            PenBean(
                type = 512,
                res = R.drawable.m63,
                name = "",
                isShow = 0,
                isEnabled = false,
                clickCount = XPaintActivity.getClickCount(512)
            ),
            PenBean(
                type = 624,
                res = R.drawable.m80,
                name = "",
                isShow = 0,
                isEnabled = false,
                clickCount = XPaintActivity.getClickCount(624)
            ),
            PenBean(
                type = 129,
                res = R.drawable.m23,
                name = "",
                isShow = 0,
                isEnabled = false,
                clickCount = XPaintActivity.getClickCount(129)
            ),
            PenBean(
                type = 39,
                res = R.drawable.m01,
                name = "",
                isShow = 0,
                isEnabled = false,
                clickCount = XPaintActivity.getClickCount(39)
            ),
            PenBean(
                type = 40,
                res = R.drawable.m02,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(40),
                clickCount = XPaintActivity.getClickCount(40)
            ),
            PenBean(
                type = 41,
                res = R.drawable.m03,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(41),
                clickCount = XPaintActivity.getClickCount(41)
            ),
            PenBean(
                type = 130,
                res = R.drawable.m130,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(130),
                clickCount = XPaintActivity.getClickCount(130)
            ),
            PenBean(
                type = 656,
                res = R.drawable.m656,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(656),
                clickCount = XPaintActivity.getClickCount(656)
            ),
            PenBean(
                type = 262,
                res = R.drawable.m262,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(262),
                clickCount = XPaintActivity.getClickCount(262)
            ),
            PenBean(
                type = 1105,
                res = R.drawable.m1105,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(1105),
                clickCount = XPaintActivity.getClickCount(1105)
            ),
            PenBean(
                type = 51,
                res = R.drawable.m10,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(51),
                clickCount = XPaintActivity.getClickCount(51)
            ),
            PenBean(
                type = 258,
                res = R.drawable.m33,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(258),
                clickCount = XPaintActivity.getClickCount(258)
            ),
            PenBean(
                type = 55,
                res = R.drawable.m12,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(55),
                clickCount = XPaintActivity.getClickCount(55)
            ),
            PenBean(
                type = 80,
                res = R.drawable.m14,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(80),
                clickCount = XPaintActivity.getClickCount(80)
            ),
            PenBean(
                type = 81,
                res = R.drawable.m20,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(81),
                clickCount = XPaintActivity.getClickCount(81)
            ),
            PenBean(
                type = 96,
                res = R.drawable.m21,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(96),
                clickCount = XPaintActivity.getClickCount(96)
            ),
            PenBean(
                type = 784,
                res = R.drawable.m91,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(784),
                clickCount = XPaintActivity.getClickCount(784)
            ),
            PenBean(
                type = 256,
                res = R.drawable.m31,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(256),
                clickCount = XPaintActivity.getClickCount(256)
            ),
            PenBean(
                type = 259,
                res = R.drawable.m34,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(259),
                clickCount = XPaintActivity.getClickCount(259)
            ),
            PenBean(
                type = 260,
                res = R.drawable.m40,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(260),
                clickCount = XPaintActivity.getClickCount(260)
            ),
            PenBean(
                type = 261,
                res = R.drawable.m41,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(261),
                clickCount = XPaintActivity.getClickCount(261)
            ),
            PenBean(
                type = 263,
                res = R.drawable.m43,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(263),
                clickCount = XPaintActivity.getClickCount(263)
            ),
            PenBean(
                type = 264,
                res = R.drawable.m44,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(264),
                clickCount = XPaintActivity.getClickCount(264)
            ),
            PenBean(
                type = 266,
                res = R.drawable.m51,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(266),
                clickCount = XPaintActivity.getClickCount(266)
            ),
            PenBean(
                type = 267,
                res = R.drawable.m52,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(267),
                clickCount = XPaintActivity.getClickCount(267)
            ),
            PenBean(
                type = 268,
                res = R.drawable.m53,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(268),
                clickCount = XPaintActivity.getClickCount(268)
            ),
            PenBean(
                type = 257,
                res = R.drawable.m32,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(257),
                clickCount = XPaintActivity.getClickCount(257)
            ),
            PenBean(
                type = 269,
                res = R.drawable.m54,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(269),
                clickCount = XPaintActivity.getClickCount(269)
            ),
            PenBean(
                type = 270,
                res = R.drawable.m60,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(270),
                clickCount = XPaintActivity.getClickCount(270)
            ),
            PenBean(
                type = 592,
                res = R.drawable.m73,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(592),
                clickCount = XPaintActivity.getClickCount(592)
            ),
            PenBean(
                type = 271,
                res = R.drawable.m61,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(271),
                clickCount = XPaintActivity.getClickCount(271)
            ),
            PenBean(
                type = 272,
                res = R.drawable.m62,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(272),
                clickCount = XPaintActivity.getClickCount(272)
            ),
            PenBean(
                type = 560,
                res = R.drawable.m71,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(560),
                clickCount = XPaintActivity.getClickCount(560)
            ),
            PenBean(
                type = 576,
                res = R.drawable.m72,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(576),
                clickCount = XPaintActivity.getClickCount(576)
            ),
            PenBean(
                type = 608,
                res = R.drawable.m74,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(608),
                clickCount = XPaintActivity.getClickCount(608)
            ),
            PenBean(
                type = 640,
                res = R.drawable.m81,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(640),
                clickCount = XPaintActivity.getClickCount(640)
            ),
            PenBean(
                type = 642,
                res = R.drawable.m83,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(642),
                clickCount = XPaintActivity.getClickCount(642)
            ),
            PenBean(
                type = 768,
                res = R.drawable.m90,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(768),
                clickCount = XPaintActivity.getClickCount(768)
            ),
            PenBean(
                type = 785,
                res = R.drawable.m92,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(785),
                clickCount = XPaintActivity.getClickCount(785)
            ),
            PenBean(
                type = 528,
                res = R.drawable.m64,
                name = "",
                isShow = 1,
                isEnabled = XPaintActivity.isVip(528),
                clickCount = XPaintActivity.getClickCount(528)
            )
        )
    }

    /**
     * This builds 59 entries that share one drawable, are always enabled and have clickCount 0. As
     * with the normal list, the stored texture index is a position in this array.
     */
    private fun createTexturePens(): ArrayList<PenBean> {
        val list = ArrayList<PenBean>()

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

        // Array order is list order, so it fixes what each saved index points to.
        texturePenTypes.forEach { textureType ->
            list.add(
                PenBean(
                    type = textureType,
                    res = R.drawable.brush_demo_eraser,
                    name = "texture",
                    isShow = 1,
                    isEnabled = true,
                    clickCount = 0
                )
            )
        }

        return list
    }

    private fun loadNormalPenIndex(): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
        val raw = sp.getInt(
            PREF_NORMAL_PEN_INDEX,
            AppConfig.getLaunchMode()
        )

        // Only negatives are clamped here. An index past the end of the list is handled in
        // scrollToSavedPosition.
        return if (raw < 0) 0 else raw
    }

    private fun loadTexturePenIndex(): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
        val raw = sp.getInt(
            PREF_TEXTURE_PEN_INDEX,
            AppConfig.getLaunchCount()
        )

        return if (raw < 0) 0 else raw
    }

    private fun saveNormalPenIndex(index: Int) {
        // A negative position is stored as 0.
        val value = if (index < 0) 0 else index

        PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .edit()
            .putInt(
                PREF_NORMAL_PEN_INDEX,
                value
            )
            .apply()
    }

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
        val sp = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
        return if (sp.getInt(PREF_BRUSH_TAB, TAB_NORMAL) == TAB_TEXTURE) TAB_TEXTURE else TAB_NORMAL
    }

    private fun saveTab(tab: Int) {
        // apply() writes to disk in the background, but a following getInt on the same preferences
        // already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(KidsApplication.getAppContext())
            .edit()
            .putInt(PREF_BRUSH_TAB, tab)
            .apply()
    }

    private fun scrollToSavedPosition(position: Int) {
        // Negative positions become 0.
        val safePosition =
            if (position < 0) 0
            else position

        // Posting waits until the new layout manager and list have been laid out, and runs after
        // the scrollToPosition(0) in selectTab, so the saved position is the one that sticks.
        brushRecyclerView.post {
            // brushAdapter is lateinit, so this check avoids UninitializedPropertyAccessException
            // if the posted action runs before setupRecycler has assigned it.
            if (!::brushAdapter.isInitialized) {
                return@post
            }

            // A saved index at or past the end of the current list is ignored and the list stays
            // at the top. Stored indices are positions, so reordering or shortening either pen
            // list changes which pen a stored index brings back.
            if (safePosition < brushAdapter.itemCount) {
                brushRecyclerView.scrollToPosition(safePosition)
            }
        }
    }

    private fun updateTabStyles(tab: Int) {
        if (tab == TAB_NORMAL) {
            tabNormalPen.setBackgroundResource(R.drawable.bg_kid_brush_tab_selected)
            tabNormalPen.setTextColor(Color.WHITE)
            tabTexturePen.setBackgroundResource(R.drawable.bg_kid_brush_tab_normal)
            // 0xFF8A5A22 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long. toInt() keeps
            // the same 32 ARGB bits that setTextColor expects.
            tabTexturePen.setTextColor(0xFF8A5A22.toInt())
        } else {
            tabTexturePen.setBackgroundResource(R.drawable.bg_kid_brush_tab_selected)
            tabTexturePen.setTextColor(Color.WHITE)
            tabNormalPen.setBackgroundResource(R.drawable.bg_kid_brush_tab_normal)
            tabNormalPen.setTextColor(0xFF8A5A22.toInt())
        }
    }

    /**
     * This sizes the dialog as a fraction of the screen, truncated. For example, a 1080×2400
     * portrait screen gives 993×2208 (0.92 of each side), and a 2400×1080 landscape screen gives
     * 1824×928 (0.76 and 0.86).
     */
    private fun configureWindow() {
        window?.let { dialogWindow ->
            WindowUtils.applyFullScreen(dialogWindow)

            // The transparent background, the cleared dim flag and dimAmount 0 together keep the
            // content behind fully visible around the dialog.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val metrics = context.resources.displayMetrics
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            val isLandscape = screenWidth > screenHeight

            val dialogWidth =
                if (isLandscape) {
                    (screenWidth * 0.76f).toInt()
                } else {
                    (screenWidth * 0.92f).toInt()
                }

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

            // Assigning the attributes back is what makes the window apply the new size and dim
            // amount.
            dialogWindow.attributes = params
        }
    }

    /**
     * The tab values and the keys are persisted. Changing either makes stored choices read
     * differently or fall back to their defaults.
     */
    companion object {
        private const val TAB_NORMAL = 0
        private const val TAB_TEXTURE = 1

        private const val PREF_BRUSH_TAB = "xpaint_kid_brush_tab"

        private const val PREF_NORMAL_PEN_INDEX = "xpaint_kid_normal_pen_index"

        private const val PREF_TEXTURE_PEN_INDEX = "xpaint_kid_texture_pen_index"
    }
}
