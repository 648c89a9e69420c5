/*
 * Shows a dialog for picking a stamper, with a list of group keys beside a grid of that group's
 * items. onCreate inflates one of two layouts depending on the host activity, then initViews wires
 * both adapters and starts loadKeys. loadKeys reads group names on a background thread, puts
 * recently used groups first and opens the first one through showGroup, which loads that group's
 * items on another thread and hands them to the grid on the UI thread. Tapping an item reports it
 * to StamperSelectListener and dismisses the dialog, while the companion keeps the recent-group
 * history in SharedPreferences.
 */
package fennelor.kidspaint.business.melnevel.stamper

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.json.JSONArray
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.sanddraw.SandDrawActivity
import fennelor.kidspaint.business.melnevel.MelneVelActivity
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.foundation.localdb.PlayLocalRepository

class StamperDialog(
    context: Context,
    themeResId: Int,
    private val activity: BaseActivity,
    private val stamperDialogCallBack: StamperSelectListener
) : BaseDialog(context, themeResId) {

    /**
     * Implemented by the caller; onStamperSelected runs once for the tapped item, just before the
     * dialog dismisses itself.
     */
    interface StamperSelectListener {
        fun onStamperSelected(stamperBean: StamperBean)
    }

    private var columnCount: Int = 0
    private lateinit var searchRecyclerView: RecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: StamperAdapter
    private lateinit var adapterSearch: SearchKeysAdapter
    private lateinit var loadingProgressBar: ProgressBar

    private var searchActive = false
    private var loaded = false
    private var firstRun = true
    private val keys = ArrayList<StamperKeys>()
    private val beans = ArrayList<StamperBean>()
    private val searchResults = ArrayList<StamperBean>()
    private var currentKey = ""
    private val pageSize = 50
    private lateinit var title: TextView

    // Recently used stamper groups, stored in the default SharedPreferences
    companion object StamperPrefs {
        private const val indexClickKey = "stamper_indexclick"
        private const val recentGroupsKey = "stamper_recent_groups"
        private const val maxRecentGroups = 6

        /**
         * Uses the application instance rather than a dialog context, so these helpers work
         * without a StamperDialog.
         */
        private fun getPreferences(): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(KidsApplication.getInstance())
        }

        fun getClickIndex(): Int {
            return getPreferences().getInt(indexClickKey, 0)
        }

        fun setClickIndex(i: Int) {
            getPreferences().edit().putInt(indexClickKey, i).apply()
        }

        /**
         * Parses the stored JSON array of group names, most recent first; an absent or blank value
         * gives an empty list, and blank entries are skipped.
         */
        fun getRecentGroups(): List<String> {
            val value = getPreferences().getString(recentGroupsKey, "") ?: ""
            if (value.isBlank()) return emptyList()
            return try {
                val array = JSONArray(value)
                buildList {
                    for (i in 0 until array.length()) {
                        val item = array.optString(i)
                        if (!item.isNullOrBlank()) add(item)
                    }
                }
            } catch (_: Exception) {
                // Malformed stored text counts as no history; the next addRecentGroup overwrites
                // it with a fresh array.
                emptyList()
            }
        }

        /**
         * Moves the trimmed name to the front, dropping any earlier copy so names stay unique,
         * then cuts the list to maxRecentGroups. Example: [A,B,C,D,E,F] plus C gives
         * [C,A,B,D,E,F], and adding G then gives [G,C,A,B,D,E] once F falls off the end. Blank
         * names are ignored and nothing is written.
         */
        fun addRecentGroup(groupName: String) {
            val normalized = groupName.trim()
            if (normalized.isBlank()) return
            val next = getRecentGroups().toMutableList()
            next.remove(normalized)
            next.add(0, normalized)
            while (next.size > maxRecentGroups) {
                next.removeAt(next.size - 1)
            }
            val array = JSONArray()
            next.forEach { array.put(it) }
            getPreferences().edit().putString(recentGroupsKey, array.toString()).apply()
        }
    }

    /**
     * Sizes the window to 72% of screen width on tablets (smallest width at least 600dp) or 94% on
     * phones, capped by jianbi_dialog_width_max; a 1080 px phone gets 1015 px unless the cap is
     * smaller. Height wraps content and the screen behind is dimmed. Returns early if there is no
     * window.
     */
    private fun applyScreenSizeAdaption() {
        val window = window ?: return
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val tablet = context.resources.configuration.smallestScreenWidthDp >= 600
        val maxDialogWidth =
            context.resources.getDimensionPixelSize(R.dimen.jianbi_dialog_width_max)
        val targetWidth = if (tablet) {
            minOf((widthPixels * 0.72f).toInt(), maxDialogWidth)
        } else {
            minOf((widthPixels * 0.94f).toInt(), maxDialogWidth)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = targetWidth
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.45f
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Reads from the repository off the main thread and touches keys, views and adapters only
     * inside runOnUiThread. Each description becomes a key whose id is its position, which the
     * sort below uses to keep the original order.
     */
    private fun loadKeys() {
        val t = Thread {
            val items = PlayLocalRepository.getStamperDescriptions(context)
            val groupedKeys = ArrayList<StamperKeys>()
            for (i in items.indices) {
                val desc = items[i]
                groupedKeys.add(
                    StamperKeys(id = i, key = desc, clickcount = 0, desc = desc)
                )
            }
            val recentGroups = StamperPrefs.getRecentGroups()
            if (recentGroups.isNotEmpty()) {
                // Recently used groups first, in recency order; the rest keep their original order
                val rankMap = HashMap<String, Int>()
                // Example: recent [B, D] over groups A, B, C, D (ids 0 to 3) ranks B as 0, D as 1
                // and the rest as Int.MAX_VALUE, giving B, D, A, C.
                recentGroups.forEachIndexed { idx, group -> rankMap[group] = idx }
                groupedKeys.sortWith(
                    compareBy<StamperKeys> { rankMap[it.key ?: ""] ?: Int.MAX_VALUE }
                        .thenBy { it.id }
                )
            }
            activity.runOnUiThread {
                keys.clear()
                keys.addAll(groupedKeys)
                // The adapter gets its own copy of the list, so later changes to keys do not reach
                // it.
                adapterSearch.setKeys(ArrayList(keys))
                // With no groups nothing is selected and the grid stays empty. Otherwise the first
                // key, which is the most recent group if there is one, is opened and recorded as
                // recent again.
                if (keys.isNotEmpty()) {
                    val first = keys[0]
                    adapterSearch.selectKey(first.key ?: "")
                    showGroup(first)
                }
            }
        }
        t.start()
    }

    private fun initViews() {
        // The listener is notified before dismiss, so the caller receives the stamper while the
        // dialog is still showing.
        adapter = StamperAdapter(activity) { stamper, _ ->
            stamperDialogCallBack.onStamperSelected(stamper)
            AppLogger.debug("select stamper: ${stamper.description}")
            dismiss()
        }
        // With stable ids, RecyclerView matches item views by getItemId, so StamperAdapter must
        // return an unchanging id for each item.
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
        // The flag is true for the same two host activities that get the common layout in
        // onCreate.
        adapterSearch = SearchKeysAdapter(
            context,
            activity is MelneVelActivity || activity is SandDrawActivity
        ) { key ->
            showGroup(key)
        }
        searchRecyclerView.adapter = adapterSearch
        // Must run after both adapters are assigned, because the UI-thread part of loadKeys uses
        // adapterSearch and, through showGroup, adapter.
        loadKeys()
    }

    /**
     * Reached from a tap in the key list and from loadKeys for the first group. It updates the
     * title, the history and the highlighted key at once and shows the progress bar. A background
     * thread then builds the items, and the UI-thread step hides the bar and gives them to the
     * grid. A null key is passed on as an empty string.
     */
    private fun showGroup(key: StamperKeys) {
        title.text = key.key ?: ""
        StamperPrefs.addRecentGroup(key.key ?: "")
        adapterSearch.selectKey(key.key ?: "")
        loadingProgressBar.visibility = View.VISIBLE
        val t = Thread {
            val items =
                PlayLocalRepository.findStamperItems(context, key.key ?: "")
            val beans = ArrayList<StamperBean>()
            for (item in items) {
                val description = item.description
                val image = item.weburl
                // Both img and weburl take the item's weburl; clickcount is fixed at 0 and
                // updatetime at an empty string.
                beans.add(
                    StamperBean(
                        item.id,
                        image,
                        item.weburl,
                        description,
                        0,
                        "",
                    )
                )
            }
            activity.runOnUiThread {
                loadingProgressBar.visibility = View.GONE
                adapter.setItems(ArrayList(beans))
            }
        }
        t.start()
    }

    /**
     * Both branches look up every lateinit view before initViews, since accessing one before
     * assignment throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View
        // The MelneVel and SandDraw screens get the common layout, a vertical key list and a 3-
        // or 4-column grid. Every other screen gets sticker_dialog_x, sized from AppConfig values.
        if (activity is MelneVelActivity || activity is SandDrawActivity) {
            view = layoutInflater.inflate(R.layout.common_dialog, null)
            setContentView(view)
            applyScreenSizeAdaption()
            WindowUtils.applyTransparentBackground(window)
            title = view.findViewById(R.id.title)
            title.text = "选择印章\ufe0f"

            loadingProgressBar = view.findViewById(R.id.loadingProgressBar)
            searchRecyclerView = view.findViewById(R.id.searchRecyclerView)
            searchRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView = view.findViewById(R.id.mainRecyclerView)
            // Uses the same 600dp tablet test as the window width, giving 4 columns on tablets and
            // 3 on phones.
            recyclerView.layoutManager = StaggeredGridLayoutManager(
                if (context.resources.configuration.smallestScreenWidthDp >= 600) 4 else 3,
                StaggeredGridLayoutManager.VERTICAL
            )
        } else {
            view = layoutInflater.inflate(R.layout.sticker_dialog_x, null)
            setContentView(view)
            title = view.findViewById(R.id.title)
            loadingProgressBar = view.findViewById(R.id.loadingProgressBar)

            searchRecyclerView = view.findViewById(R.id.searchRecyclerView)
            // Here the keys scroll as a horizontal row rather than the vertical list of the common
            // layout.
            searchRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            recyclerView = view.findViewById(R.id.mainRecyclerView)

            // Integer arithmetic truncates at each step: a loadCount of 1800 gives w = 1200 and h
            // = 1200 * 5 / 9 = 666.
            val w: Int = AppConfig.loadCount * 2/3
            val h: Int = w * 5/9
            val params = FrameLayout.LayoutParams(w, h)
            params.gravity = Gravity.CENTER
            view.layoutParams = params

            val btnClose = view.findViewById<View>(R.id.btnClose)
            val paramsClose =
                btnClose.layoutParams as ConstraintLayout.LayoutParams
            // The close button is a square whose side is one eighth of AppConfig.cacheSize.
            paramsClose.width = AppConfig.cacheSize / 8
            paramsClose.height = AppConfig.cacheSize / 8
            paramsClose.rightMargin = AppConfig.loadCount /140
            paramsClose.topMargin = AppConfig.cacheSize / 100
            btnClose.layoutParams = paramsClose

            val paramsSearch =
                searchRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            // The key row is one tenth of cacheSize tall and the grid below it is seven
            // sixteenths; a cacheSize of 800 gives 80 px and 350 px.
            paramsSearch.height = AppConfig.cacheSize / 10
            searchRecyclerView.layoutParams = paramsSearch


            val paramsRecycler =
                recyclerView.layoutParams as ConstraintLayout.LayoutParams
            paramsRecycler.height = AppConfig.cacheSize * 7 / 16
            recyclerView.layoutParams = paramsRecycler

            recyclerView.layoutManager =
                StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL)
        }
        loadingProgressBar.visibility = View.GONE
        // Both layouts provide btnClose; a tap plays the click sound and dismisses the dialog
        // without notifying the listener.
        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener { view1: View? ->
            SoundPlayer.getInstance().playClick()
            dismiss()
        }
        initViews()
    }
}
