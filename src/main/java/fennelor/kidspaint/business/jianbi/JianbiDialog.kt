/*
 * Shows a dialog that lists groups of drawing templates next to a staggered grid of the items in
 * the selected group. onCreate binds the views and sizes the window, then initViews attaches the
 * adapters and starts loadSearchKeys. loadSearchKeys reads the group names on a background thread,
 * orders them by recent use and selects the first one on the UI thread. selectKey records the
 * group as recent, loads its items on another thread and replaces the grid contents. Tapping an
 * item hands it to the callback and dismisses the dialog. The recent groups are kept newest first
 * as a JSON array string in the default shared preferences, capped at six.
 */
package fennelor.kidspaint.business.jianbi

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.io.IOException
import org.json.JSONArray
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.foundation.localdb.PlayLocalRepository

/**
 * The activity is passed to both adapters and is used for runOnUiThread; the callback receives the
 * bean the user taps.
 */
class JianbiDialog(
    context: Context,
    theme: Int,
    private val activity: BaseActivity,
    private val jianbiDialogCallBack: JianbiDialogCallBack
) : BaseDialog(context, theme) {

    // UI 组件
    private lateinit var recyclerView: RecyclerView
    /**
     * These views, and recyclerView, are lateinit and are assigned only in onCreate, so any method
     * that touches them must run after it.
     */
    private lateinit var searchRecyclerView: RecyclerView
    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var titleView: TextView

    // 数据
    private val searchKeys = arrayListOf<JianbiSearchKeys>()
    /**
     * Holds the grid's current items; the adapter always gets a new ArrayList copy, so clearing
     * this list does not empty the adapter's list.
     */
    private val beans = arrayListOf<JianbiBean>()

    // Adapter
    private lateinit var adapter: JianbiAdapter
    /**
     * Both adapters are created in initViews; loadSearchKeys and selectKey use them.
     */
    private lateinit var adapterSearch: JianbiSearchAdapter

    /**
     * 应用简笔画窗口尺寸与遮罩设置。
     */
    private fun applyWindowLayout() {
        // The window can be null before the dialog is attached, and then the sizing is skipped.
        val window = window ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Uses the same 600dp threshold as the grid's column count in initViews.
        val isTabletLayout = context.resources.configuration.smallestScreenWidthDp >= 600
        val maxDialogWidth = context.resources.getDimensionPixelSize(R.dimen.jianbi_dialog_width_max)
        val targetWidth = if (isTabletLayout) {
            // On a tablet with a 1000px screen the target is 720px, unless jianbi_dialog_width_max
            // is smaller.
            minOf((screenWidth * 0.72f).toInt(), maxDialogWidth)
        } else {
            // On a phone with a 1080px screen the target is 1015px (1015.2 truncated), again
            // capped by the dimension.
            minOf((screenWidth * 0.94f).toInt(), maxDialogWidth)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = targetWidth
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        // The dim amount only takes effect because FLAG_DIM_BEHIND is added below.
        params.dimAmount = 0.45f
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * 加载指定关键词下的简笔素材。
     */
    private fun loadAssetImages(key: JianbiSearchKeys) {
        beans.clear()

        // 加载asset中的图片
        try {
            val prefix = "canvas/set_1/${key.desc}"
            val assetList = context.assets.list(prefix)
            // A null or empty listing adds nothing; only names ending in lowercase .png, .jpg or
            // .jpeg are kept, so ".PNG" is skipped.
            assetList?.forEach { fileName ->
                if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                    // Every asset entry gets id -1 and empty strings, and img holds the
                    // asset-relative path.
                    beans.add(
                        JianbiBean(
                            id = -1,
                            img = "$prefix/$fileName",
                            weburl = "",
                            description = "",
                            clickcount = 0,
                            updatetime = ""
                        )
                    )
                }
            }
        } catch (e: IOException) {
            // On IOException the entries added so far are kept, and they are still shuffled and
            // shown.
            e.printStackTrace()
        }

        // The order is randomised on every load.
        beans.shuffle()
        adapter.setItems(ArrayList(beans))
    }

    /**
     * 注册内置搜索关键词。
     */
    private fun populateSearchKeys() {
        searchKeys.clear()
        searchKeys.add(JianbiSearchKeys(-1, "精选简笔", 0, "jianbi"))
        searchKeys.add(JianbiSearchKeys(0, "网络简笔", 0, "remote"))
    }

    /**
     * 主比较结果相同时按 id 排序。
     */
    private class IdTieBreakComparator(
        private val comparator: Comparator<JianbiSearchKeys>
    ) : Comparator<JianbiSearchKeys> {
        /**
         * Groups that the primary comparator treats as equal fall back to id order, which keeps
         * them in their original list order.
         */
        override fun compare(a: JianbiSearchKeys, b: JianbiSearchKeys): Int {
            val primary = comparator.compare(a, b)
            return if (primary == 0) {
                compareValues(a.id, b.id)
            } else {
                primary
            }
        }
    }

    /**
     * 按最近使用顺序排序分组，未使用过的排在最后。
     */
    private class KeyOrderComparator(
        private val order: HashMap<String, Int>
    ) : Comparator<JianbiSearchKeys> {
        override fun compare(a: JianbiSearchKeys, b: JianbiSearchKeys): Int {
            // A null key is looked up as "". With recent ["b","a"], b gets 0, a gets 1 and every
            // other group gets MAX_VALUE, so it sorts last.
            val orderA = order[a.key ?: ""] ?: Int.MAX_VALUE
            val orderB = order[b.key ?: ""] ?: Int.MAX_VALUE
            return compareValues(orderA, orderB)
        }
    }

    /**
     * 初始化主列表、分组列表和适配器事件。
     */
    private fun initViews() {
        // Three columns when smallestScreenWidthDp is at least 600, otherwise two.
        val layoutManager = StaggeredGridLayoutManager(
            if (context.resources.configuration.smallestScreenWidthDp >= 600) 3 else 2,
            StaggeredGridLayoutManager.VERTICAL
        )
        recyclerView.layoutManager = layoutManager
        // On a tap the callback runs before dismiss.
        adapter = JianbiAdapter(activity) { bean ->
            AppLogger.debug("get the jianbi bean: ${bean.description}")
            jianbiDialogCallBack.onBeanSelected(bean)
            dismiss()
        }
        // Must come before the adapter is attached, because RecyclerView rejects setHasStableIds
        // once the adapter has observers.
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter

        // 初始化关键词搜索适配器
        adapterSearch = JianbiSearchAdapter(activity) { searchKey ->
            selectKey(searchKey)
        }
        searchRecyclerView.adapter = adapterSearch
        searchRecyclerView.layoutManager = LinearLayoutManager(context)

        // Runs last because its UI-thread block uses adapterSearch and calls selectKey, which
        // needs both adapters.
        loadSearchKeys()
    }

    /**
     * 在后台加载本地分组并回到主线程刷新 UI。
     */
    private fun loadSearchKeys() {
        // The repository read runs off the main thread, and all view and list changes are posted
        // back with runOnUiThread.
        Thread {
            val descriptions = PlayLocalRepository.getJianbiDescriptions(context)
            // Each id is the group's position in the repository list, and both key and desc are
            // the description string.
            val groups = descriptions.mapIndexed { index, description ->
                JianbiSearchKeys(id = index, key = description, clickcount = 0, desc = description)
            }.toCollection(arrayListOf())
            val recentGroups = getRecentGroups()
            // With no history the repository order is kept.
            if (recentGroups.isNotEmpty()) {
                val orderMap = HashMap<String, Int>().apply {
                    recentGroups.forEachIndexed { index, key -> put(key, index) }
                }
                // Example: repository [x,a,b] with recent [b,a] sorts to [b,a,x].
                groups.sortWith(IdTieBreakComparator(KeyOrderComparator(orderMap)))
            }

            activity.runOnUiThread {
                searchKeys.clear()
                searchKeys.addAll(groups)
                adapterSearch.setKeys(ArrayList(searchKeys))
                // With no groups nothing is selected and the grid stays empty.
                if (searchKeys.isNotEmpty()) {
                    val first = searchKeys[0]
                    adapterSearch.selectKey(first.key ?: "")
                    // Selecting the first group also moves it to the front of the recent list.
                    selectKey(first)
                }
            }
        }.start()
    }

    /**
     * 选中某个关键词分组并加载对应列表。
     */
    private fun selectKey(key: JianbiSearchKeys) {
        // A blank key is not recorded, because addRecentGroup trims it and returns.
        addRecentGroup(key.key ?: "")
        adapterSearch.selectKey(key.key ?: "")
        // The spinner stays visible until the posted UI block hides it.
        loadingProgressBar.visibility = View.VISIBLE

        Thread {
            val items = PlayLocalRepository.findJianbiItems(context, key.key ?: "")
            // The item's weburl fills both img and weburl; clickcount is 0 and updatetime is
            // empty.
            val loadedBeans = items.map { item ->
                JianbiBean(
                    id = item.id,
                    img = item.weburl,
                    weburl = item.weburl,
                    description = item.description,
                    clickcount = 0,
                    updatetime = ""
                )
            }.toCollection(arrayListOf())

            activity.runOnUiThread {
                loadingProgressBar.visibility = View.GONE
                // Replaces the previous group's items rather than appending to them.
                beans.clear()
                beans.addAll(loadedBeans)
                adapter.setItems(ArrayList(beans))
            }
        }.start()
    }

    /**
     * 点击关闭按钮时播放音效并关闭弹窗。
     */
    private fun onCloseClicked() {
        SoundPlayer.getInstance().playClick()
        dismiss()
    }

    /**
     * 弹窗创建时绑定标题、关闭按钮和列表控件。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root's own layout params are resolved by
        // setContentView.
        val rootView = layoutInflater.inflate(R.layout.common_dialog, null)
        setContentView(rootView)
        // Called after setContentView so the sizing applies to the window that holds the inflated
        // layout.
        applyWindowLayout()
        WindowUtils.applyTransparentBackground(window)

        titleView = rootView.findViewById(R.id.title)
        rootView.findViewById<ImageView>(R.id.btnClose).setOnClickListener { onCloseClicked() }
        loadingProgressBar = rootView.findViewById(R.id.loadingProgressBar)
        searchRecyclerView = rootView.findViewById(R.id.searchRecyclerView)
        recyclerView = rootView.findViewById(R.id.mainRecyclerView)
        // Hidden at start; only selectKey shows it while items load.
        loadingProgressBar.visibility = View.GONE
        titleView.setText(R.string.top_jianbi_title)
        // Called last because initViews needs the views found above.
        initViews()
    }

    companion object {
        /**
         * The value under this key is a JSON array string of group keys, newest first.
         */
        private const val RECENT_GROUPS_KEY = "jianbi_recent_groups"
        private const val MAX_RECENT_GROUPS = 6

        /**
         * Uses the application context, so these companion helpers work without a dialog instance.
         */
        private fun defaultPrefs(): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(
                KidsApplication.getApplicationContext()
            )
        }

        /**
         * 保存上一次点击的简笔分组索引。
         */
        fun setClickIndex(idx: Int) {
            // Stored under its own key, separate from the recent-groups list.
            defaultPrefs().edit {
                putInt("jianbi_indexclick", idx)
            }
        }

        /**
         * 读取上一次点击的简笔分组索引。
         */
        fun getClickIndex(): Int {
            // Returns 0 when no index has been saved yet.
            return defaultPrefs().getInt("jianbi_indexclick", 0)
        }

        /**
         * 读取最近使用的简笔分组，最近的在前。
         */
        fun getRecentGroups(): List<String> {
            // A missing value becomes "", which is treated as no history.
            val raw = defaultPrefs().getString(RECENT_GROUPS_KEY, "").orEmpty()
            if (raw.isBlank()) {
                return emptyList()
            }
            // Any parse failure yields an empty list, so corrupt data resets the ordering instead
            // of throwing.
            return try {
                val array = JSONArray(raw)
                ArrayList<String>().apply {
                    for (index in 0 until array.length()) {
                        // Entries that are blank or not strings (optString returns "") are
                        // dropped.
                        val value = array.optString(index)
                        if (value.isNotBlank()) {
                            add(value)
                        }
                    }
                }
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * 将分组移到最近使用列表的最前面。
         */
        fun addRecentGroup(groupName: String) {
            val normalized = groupName.trim()
            if (normalized.isBlank()) return

            // Example: ["a","b","c"] with "b" becomes ["b","a","c"]; a seventh distinct entry
            // pushes the oldest one out.
            val current = ArrayList(getRecentGroups())
            current.remove(normalized)
            current.add(0, normalized)
            while (current.size > MAX_RECENT_GROUPS) {
                current.removeAt(current.size - 1)
            }
            val array = JSONArray()
            current.forEach(array::put)
            // The androidx edit block applies the change asynchronously by default.
            defaultPrefs().edit {
                putString(RECENT_GROUPS_KEY, array.toString())
            }
        }
    }

    /**
     * JianbiDialog回调接口
     */
    interface JianbiDialogCallBack {

        /**
         * 简笔画选择回调
         */
        fun onBeanSelected(bean: JianbiBean)
    }
}
