/*
 * Shows a dialog that lists brushes in a two-column staggered grid, reports the tapped brush
 * through PenCallback and then closes. onCreate inflates and sizes the layout and copies the
 * constructor's size and alpha into fields. Only then does it call setupRecyclerView, which builds
 * the adapter, fills it through loadPens and scrolls back to the position kept in
 * AppConfig.brushIndex. A tap writes the adapter's click count into that same AppConfig.brushIndex
 * before invoking the callback, so the next dialog opens scrolled to it. loadPens also records the
 * requested type in shared preferences through indexClick.
 */
package fennelor.kidspaint.business.melnevel.xpaint.dialogs

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.ranges.coerceAtLeast
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenAdapter
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenBean
import fennelor.kidspaint.common.AnimationHelper
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

/**
 * penSizeArg and penAlphaArg are copied into fields in onCreate and handed back unchanged with
 * every selection; penType is copied into penId.
 */
class PenDialog(
    context: Context,
    themeResId: Int,
    private val penType: Int,
    private val penSizeArg: Float,
    private val penAlphaArg: Int,
    private val penDialogCallBack: PenCallback
) : BaseDialog(
    context, themeResId
) {
    /**
     * These lateinit views and the adapter are assigned in onCreate and setupRecyclerView. Reading
     * one before that throws UninitializedPropertyAccessException, which is what fixes the call
     * order in onCreate.
     */
    private lateinit var drawpenAdapter: PenAdapter
    private lateinit var mainRecyclerView: RecyclerView
    private lateinit var titleText: TextView
    /**
     * Starts at 53, the id of the first entry loadPens adds, and is overwritten with penType in
     * onCreate.
     */
    private var penId: Int = 53
    /**
     * Copied from the constructor arguments in onCreate and read only when a brush is tapped.
     */
    private var penSize: Float = 0f
    private var penAlpha: Int = 0

    /**
     * Backed by the default shared preferences under "xpen_indexclick", so the value outlives the
     * dialog. The getter falls back to 0 when nothing is stored, and the setter writes with
     * apply(), which returns before the write reaches disk.
     */
    var indexClick: Int
        get() = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getApplicationContext())
            .getInt("xpen_indexclick", 0)
        set(categoryId) {
            val editor = PreferenceManager.getDefaultSharedPreferences(KidsApplication.getApplicationContext()).edit()
            editor.putInt("xpen_indexclick", categoryId)
            editor.apply()
        }


    /**
     * Registered at the end of setupRecyclerView; its one override only forwards to the base class
     * and adds no behaviour of its own.
     */
    private class PenScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Rebuilds the whole list on every call and submits it to the given adapter. type is saved to
     * indexClick first and then picks the title text: 0 gives the first title and any other value
     * the second. The 42 entries are the same for every type.
     */
    private fun loadPens(
        penAdapter: PenAdapter,
        type: Int
    ) {
        this.indexClick = type

        val penList = ArrayList<PenBean>()
        if (type == 0) {
            titleText.text = "推荐画笔"
        } else {
            titleText.text = "彩色画笔"
        }

        // The first six entries have vip = 0 with vipPassed fixed to false. The remaining 36 have
        // vip = 1 and take vipPassed from XPaintActivity.isVip for their own id. Every entry's
        // last argument is XPaintActivity.getClickCount for that same id, read again on each load.
        penList.add(PenBean(53, R.drawable.m11, "", vip = 0, vipPassed = false, XPaintActivity.getClickCount(53)))
        penList.add(PenBean(265, R.drawable.m50, "", vip = 0, vipPassed = false, XPaintActivity.getClickCount(265)))
        penList.add(PenBean(512, R.drawable.m63, "", vip = 0, vipPassed = false, XPaintActivity.getClickCount(512)))
        penList.add(PenBean(624, R.drawable.m80, "", vip = 0, vipPassed = false, XPaintActivity.getClickCount(624)))
        penList.add(PenBean(129, R.drawable.m23, "", vip = 0, vipPassed = false, XPaintActivity.getClickCount(129)))
        penList.add(PenBean(39, R.drawable.m01, "", vip = 0, vipPassed = false, XPaintActivity.getClickCount(39)))
        penList.add(PenBean(40, R.drawable.m02, "", vip = 1, vipPassed = XPaintActivity.isVip(40), XPaintActivity.getClickCount(40)))
        penList.add(PenBean(41, R.drawable.m03, "", vip = 1, vipPassed = XPaintActivity.isVip(41), XPaintActivity.getClickCount(41)))
        penList.add(PenBean(130, R.drawable.m130, "", vip = 1, vipPassed = XPaintActivity.isVip(130), XPaintActivity.getClickCount(130)))
        penList.add(PenBean(656, R.drawable.m656, "", vip = 1, vipPassed = XPaintActivity.isVip(656), XPaintActivity.getClickCount(656)))
        penList.add(PenBean(262, R.drawable.m262, "", vip = 1, vipPassed = XPaintActivity.isVip(262), XPaintActivity.getClickCount(262)))
        penList.add(PenBean(1105, R.drawable.m1105, "", vip = 1, vipPassed = XPaintActivity.isVip(1105), XPaintActivity.getClickCount(1105)))
        penList.add(PenBean(51, R.drawable.m10, "", vip = 1, vipPassed = XPaintActivity.isVip(51), XPaintActivity.getClickCount(51)))
        penList.add(PenBean(258, R.drawable.m33, "", vip = 1, vipPassed = XPaintActivity.isVip(258), XPaintActivity.getClickCount(258)))
        penList.add(PenBean(55, R.drawable.m12, "", vip = 1, vipPassed = XPaintActivity.isVip(55), XPaintActivity.getClickCount(55)))
        penList.add(PenBean(80, R.drawable.m14, "", vip = 1, vipPassed = XPaintActivity.isVip(80), XPaintActivity.getClickCount(80)))
        penList.add(PenBean(81, R.drawable.m20, "", vip = 1, vipPassed = XPaintActivity.isVip(81), XPaintActivity.getClickCount(81)))
        penList.add(PenBean(96, R.drawable.m21, "", vip = 1, vipPassed = XPaintActivity.isVip(96), XPaintActivity.getClickCount(96)))
        penList.add(PenBean(784, R.drawable.m91, "", vip = 1, vipPassed = XPaintActivity.isVip(784), XPaintActivity.getClickCount(784)))
        penList.add(PenBean(256, R.drawable.m31, "", vip = 1, vipPassed = XPaintActivity.isVip(256), XPaintActivity.getClickCount(256)))
        penList.add(PenBean(259, R.drawable.m34, "", vip = 1, vipPassed = XPaintActivity.isVip(259), XPaintActivity.getClickCount(259)))
        penList.add(PenBean(260, R.drawable.m40, "", vip = 1, vipPassed = XPaintActivity.isVip(260), XPaintActivity.getClickCount(260)))
        penList.add(PenBean(261, R.drawable.m41, "", vip = 1, vipPassed = XPaintActivity.isVip(261), XPaintActivity.getClickCount(261)))
        penList.add(PenBean(263, R.drawable.m43, "", vip = 1, vipPassed = XPaintActivity.isVip(263), XPaintActivity.getClickCount(263)))
        penList.add(PenBean(264, R.drawable.m44, "", vip = 1, vipPassed = XPaintActivity.isVip(264), XPaintActivity.getClickCount(264)))
        penList.add(PenBean(266, R.drawable.m51, "", vip = 1, vipPassed = XPaintActivity.isVip(266), XPaintActivity.getClickCount(266)))
        penList.add(PenBean(267, R.drawable.m52, "", vip = 1, vipPassed = XPaintActivity.isVip(267), XPaintActivity.getClickCount(267)))
        penList.add(PenBean(268, R.drawable.m53, "", vip = 1, vipPassed = XPaintActivity.isVip(268), XPaintActivity.getClickCount(268)))
        penList.add(PenBean(257, R.drawable.m32, "", vip = 1, vipPassed = XPaintActivity.isVip(257), XPaintActivity.getClickCount(257)))
        penList.add(PenBean(269, R.drawable.m54, "", vip = 1, vipPassed = XPaintActivity.isVip(269), XPaintActivity.getClickCount(269)))
        penList.add(PenBean(270, R.drawable.m60, "", vip = 1, vipPassed = XPaintActivity.isVip(270), XPaintActivity.getClickCount(270)))
        penList.add(PenBean(592, R.drawable.m73, "", vip = 1, vipPassed = XPaintActivity.isVip(592), XPaintActivity.getClickCount(592)))
        penList.add(PenBean(271, R.drawable.m61, "", vip = 1, vipPassed = XPaintActivity.isVip(271), XPaintActivity.getClickCount(271)))
        penList.add(PenBean(272, R.drawable.m62, "", vip = 1, vipPassed = XPaintActivity.isVip(272), XPaintActivity.getClickCount(272)))
        penList.add(PenBean(560, R.drawable.m71, "", vip = 1, vipPassed = XPaintActivity.isVip(560), XPaintActivity.getClickCount(560)))
        penList.add(PenBean(576, R.drawable.m72, "", vip = 1, vipPassed = XPaintActivity.isVip(576), XPaintActivity.getClickCount(576)))
        penList.add(PenBean(608, R.drawable.m74, "", vip = 1, vipPassed = XPaintActivity.isVip(608), XPaintActivity.getClickCount(608)))
        penList.add(PenBean(640, R.drawable.m81, "", vip = 1, vipPassed = XPaintActivity.isVip(640), XPaintActivity.getClickCount(640)))
        penList.add(PenBean(642, R.drawable.m83, "", vip = 1, vipPassed = XPaintActivity.isVip(642), XPaintActivity.getClickCount(642)))
        penList.add(PenBean(768, R.drawable.m90, "", vip = 1, vipPassed = XPaintActivity.isVip(768), XPaintActivity.getClickCount(768)))
        penList.add(PenBean(785, R.drawable.m92, "", vip = 1, vipPassed = XPaintActivity.isVip(785), XPaintActivity.getClickCount(785)))
        penList.add(PenBean(528, R.drawable.m64, "", vip = 1, vipPassed = XPaintActivity.isVip(528), XPaintActivity.getClickCount(528)))
        penAdapter.submitList(penList)
    }

    /**
     * Must run after titleText is assigned, because loadPens writes the title. Order inside:
     * layout manager, adapter, attach, load data, queue the restoring scroll, add the listener.
     */
    private fun setupRecyclerView(view: View) {
        mainRecyclerView = view.findViewById(R.id.penRecyclerView)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mainRecyclerView.layoutManager = layoutManager
        // Runs once per tap. It saves clickCount to AppConfig.brushIndex, which the next
        // setupRecyclerView reads back as its scroll target. It then passes the bean with the
        // stored size and alpha to the caller and dismisses the dialog, qualified with
        // this@PenDialog to reach it from inside the anonymous listener.
        drawpenAdapter = PenAdapter(context, object : PenAdapter.OnPenClickListener {
            override fun onPenClick(penBean: PenBean, clickCount: Int) {
                AppLogger.debug(penBean.toString())
                AppConfig.brushIndex = clickCount
                penDialogCallBack.onPenSelected(penBean, penSize, penAlpha)
                this@PenDialog.dismiss()
            }
        })
        // Has to come before the adapter is attached: RecyclerView.Adapter throws
        // IllegalStateException if stable ids are changed while it has registered observers.
        drawpenAdapter.setHasStableIds(true)

        mainRecyclerView.adapter = drawpenAdapter

        // 2. 加载画笔数据（使用 submitList）
        loadPens(drawpenAdapter, 0)

        // 3. 恢复上次位置（在数据加载后）
        val lastPosition = 0.coerceAtLeast(AppConfig.brushIndex)

        // 4. 使用 smoothScrollToPosition（更平滑）或 scrollToPosition（瞬间跳转）
        mainRecyclerView.post {
            // 确保在UI线程执行
            if (lastPosition < drawpenAdapter.getItemCount()) {
                // lastPosition is max(0, AppConfig.brushIndex), so a stored -3 becomes 0 and a
                // stored 7 stays 7. The bounds check runs inside the posted block, against the
                // item count at that moment. With 42 items a stored 7 scrolls, while 42 or more
                // leaves the list at the top.
                mainRecyclerView.smoothScrollToPosition(lastPosition)
            }
        }

        // Added after the scroll is queued. The posted block runs later on the UI thread, so the
        // listener is already attached when that scroll happens.
        mainRecyclerView.addOnScrollListener(PenScrollListener());
    }

    /**
     * Each tab reloads through loadPens with its own type, 0 or 1, which also overwrites
     * indexClick and the title. This is called after setupRecyclerView, so drawpenAdapter is
     * initialized before any tab can be tapped.
     */
    private fun bindTabClicks(view: View) {
        val tab1 = view.findViewById<TextView>(R.id.tliuxing)

        tab1.setOnClickListener {
            loadPens(drawpenAdapter, 0)
        }

        val tab2 = view.findViewById<TextView>(R.id.t3dpen)
        tab2.setOnClickListener {
            loadPens(drawpenAdapter, 1)
        }
    }

    /**
     * Inflates the layout, removes the title bar, hides the tab strip and sizes the panel, title
     * and close button. It wires the close button, copies the arguments and then builds the list
     * and the tabs; titleText must be set before setupRecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.symmetry_pen_dialog, null) // 设置对话框布局
        setContentView(view)

        window?.let { w ->
           WindowUtils.applyNoTitle(w)
        }

        val tabLayout = view.findViewById<View>(R.id.penTabLayout)
        tabLayout.visibility = View.GONE

        val mainView = view.findViewById<View>(R.id.mainView)
        // The !! calls throw NullPointerException if the inflated layout lacks any of these ids.
        AnimationHelper.resizeByScreenRatio(mainView!!, 1.0f, 1.1f)

        // titleView and titleText resolve to the same R.id.title view: one is resized here, and
        // the other receives the text set by loadPens.
        val titleView = view.findViewById<View>(R.id.title)
        AnimationHelper.resizeHeightAndWidth(titleView!!, 10.0f)

        val btnclose = view.findViewById<View>(R.id.btnClose)
        AnimationHelper.resizeSquareFromWidth(btnclose!!, 7.0f)

        titleText = view.findViewById<TextView>(R.id.title)

        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            SoundPlayer.getInstance().playClick()
            dismiss()
        }

        // Copied before setupRecyclerView, whose click listener reads penSize and penAlpha.
        // Nothing reassigns them afterwards, so every callback returns the constructor's values.
        this.penSize = this.penSizeArg
        this.penAlpha = this.penAlphaArg
        this.penId = this.penType
        setupRecyclerView(view)
        bindTabClicks(view)
    }

    /**
     * Called once per tap, just before the dialog dismisses itself; penSize and penAlpha are the
     * values passed to the constructor.
     */
    interface PenCallback {
        fun onPenSelected(penBean: PenBean, penSize: Float, penAlpha: Int)
    }
}
