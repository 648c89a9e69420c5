/*
 * Shows saved drawings of one kind in a paged grid and lets the user switch kinds, open a
 * picture's detail screen, or reopen a saved drawing in its editor. A refresh scans one disk cache
 * folder for the selected type on a background executor, then through the mainThread executor
 * replaces allBeans and shows the first page. Load-more appends later pages of 30 from allBeans
 * without rescanning. isLoading guards both paths, and beansType records which type allBeans
 * holds, so a type picked while a load ran is loaded when that load ends. The detail screen is
 * launched for a result, and a changed-gallery flag in that result triggers a reload.
 */
package fennelor.kidspaint.business.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.io.File
import kotlin.math.min
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.base.BaseSingleton
import fennelor.kidspaint.business.babydraw.DrawActivity
import fennelor.kidspaint.business.colorpaint.PaintActivity
import fennelor.kidspaint.business.colorpaint.choose.NSDMainActivity
import fennelor.kidspaint.business.colorpaint.choose.searchlist.GridSpacingDecoration
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.business.sanddraw.SandDrawActivity
import fennelor.kidspaint.business.melnevel.MelneVelActivity
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.NullSafeClickEffectListener

class GalleryMainActivity : BaseActivity() {
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; every result goes to onActivityResultReceived.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResultReceived(result)
        }
    /**
     * The prefix of allBeans handed to the adapter; refreshData clears it and loadNextPage appends
     * to it, keeping its size equal to loadedCount.
     */
    private val displayedBeans = ArrayList<GalleryBean>()
    /**
     * Every matching file of the last scanned type, newest first; replaced as a whole on refresh,
     * and pages are copied out of it by index.
     */
    private var allBeans = ArrayList<GalleryBean>()
    /**
     * Items appended per page: with 75 files, pages add 30, 30, then 15, and the third one sets
     * isLoadComplete.
     */
    private val pageSize = 30

    /**
     * Currently selected type; stays 2 (TYPE_SUPER_DRAW) when the starting intent carries no
     * draw_type.
     */
    private var drawType = 2
    /**
     * Index in allBeans of the next item to display.
     */
    private var loadedCount = 0
    /**
     * True while a background scan or a delayed page load is pending; refreshData and loadMore
     * both back out while it is set.
     */
    private var isLoading = false
    /**
     * Set once loadedCount reaches allBeans.size; cleared only at the start of refreshData.
     */
    private var isLoadComplete = false
    /**
     * Becomes true when the first scan result is applied; selectType checks it so selecting the
     * current type still loads if nothing has loaded yet.
     */
    private var isDataLoaded = false
    /**
     * Type that allBeans was scanned for; -1 before the first load.
     */
    private var beansType = -1

    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var galleryAdapter: GalleryAdapter

    private lateinit var swipeRefresh: SmartRefreshLayout

    /**
     * One icon per type; highlightSelectedType clears all of them and shades the selected one.
     */
    private lateinit var wanhuatongImg: ImageView
    private lateinit var simpledrawImg: ImageView
    private lateinit var paintcolorImg: ImageView
    private lateinit var studydrawImg: ImageView
    private lateinit var maoBrushImage: ImageView
    private lateinit var sandImage: ImageView
    private lateinit var melnevelImg: ImageView
    private lateinit var emptyGallery: TextView

    /**
     * Shared scale animation, played on scorequestion in onResume and on the empty-state text.
     */
    private lateinit var smallBigAnimation: Animation
    private lateinit var scorequestion: ImageView
    private lateinit var titleView: TextView

    /**
     * Binds views, reads the requested type, configures the grid and the refresh layout, then
     * wires the adapter and starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.gallery_main_activity)

        this.smallBigAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_small_big)

        initViews()

        loadingProgressBar = findViewById(R.id.loadingProgressBar)

        // draw_type is the extra written by start.
        drawType = intent.getIntExtra("draw_type", 2)
        highlightSelectedType(drawType)

        recyclerView = findViewById(R.id.mainRecyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        recyclerView.clipToPadding = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        setupRecyclerView()
        recyclerView.layoutManager = GridLayoutManager(this, getSpanCount())
        val spacing = getGridSpacing()
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    getSpanCount(),
                    spacing,
                    true
                )
            )
        }

        swipeRefresh = findViewById(R.id.swipeRefresh)
        // Auto load-more is off, so later pages are fetched only when the user pulls up at the
        // bottom of the list.
        swipeRefresh.setEnableRefresh(true)
        swipeRefresh.setEnableLoadMore(true)
        swipeRefresh.setEnableAutoLoadMore(false)
        // autoRefresh calls, here and in selectType and onActivityResultReceived, go through this
        // listener, so refreshData is the one place a rescan starts.
        swipeRefresh.setOnRefreshListener { refreshLayout ->
            refreshData(refreshLayout)
        }
        swipeRefresh.setOnLoadMoreListener { refreshLayout ->
            loadMore(refreshLayout)
        }

        galleryAdapter = GalleryAdapter(
            this,
            onItemClick = { position ->
                val clickedBean = displayedBeans.getOrNull(position) ?: return@GalleryAdapter
                val absolutePosition = allBeans.indexOfPath(clickedBean.path)
                val detailIntent = Intent(
                    this,
                    GalleryDetailActivity::class.java
                ).apply {
                    // The adapter position indexes displayedBeans, but the detail screen gets the
                    // index in allBeans found by path; an empty or unmatched path gives -1, which
                    // is sent as 0.
                    putExtra(POSITION_EXTRA_KEY, if (absolutePosition >= 0) absolutePosition else 0)
                    putExtra(TYPE_EXTRA_KEY, drawType)
                }
                resultLauncher.launch(detailIntent)
            },
            onPlayClick = {
            },
            onClearClick = {
            }
        )
        galleryAdapter.setHasStableIds(true)
        recyclerView.adapter = galleryAdapter

        if (isDataLoaded && displayedBeans.isNotEmpty()) {
            updateEmptyState()
        } else {
            // The spinner stays visible until the refresh callback in refreshData hides it.
            loadingProgressBar.visibility = View.VISIBLE
            swipeRefresh.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays the scale animation each time the screen returns to the foreground.
        scorequestion.startAnimation(smallBigAnimation)
    }

    /**
     * Handles a pull-up: ends the gesture at once if a load is running or nothing is left,
     * otherwise appends the next page after 180 ms on the main looper.
     */
    private fun loadMore(refreshLayout: RefreshLayout) {
        if (isLoading) {
            // Ends the gesture as failed and passes isLoadComplete as the no-more-data flag, so
            // the footer keeps its current state.
            refreshLayout.finishLoadMore(0, false, isLoadComplete)
            return
        }

        if (isLoadComplete) {
            refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }

        // Covers an empty scan or a list already fully shown, e.g. allBeans.size 60 with
        // loadedCount 60.
        if (allBeans.isEmpty() || loadedCount >= allBeans.size) {
            isLoadComplete = true
            refreshLayout.finishLoadMoreWithNoMoreData()
            // Shows the empty text if displayedBeans is also empty.
            updateEmptyState()
            return
        }

        // Set before posting so a refresh or a second pull during the 180 ms wait is turned away.
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            loadNextPage()
            isLoading = false

            if (isLoadComplete) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout.finishLoadMore(0, true, false)
            }
            // A type picked during the wait had its refresh dropped, so it is issued here; the
            // page just appended belongs to the old type and that refresh clears it.
            if (beansType != drawType) {
                refreshData(refreshLayout)
            }
        }, 180)
    }

    /**
     * Rescans the disk for drawType on the background executor and, back through the mainThread
     * executor, swaps in the new list and shows its first page.
     */
    private fun refreshData(refreshLayout: RefreshLayout?) {
        // A refresh requested while any load is running is dropped; a type chosen meanwhile is
        // loaded when that load finishes.
        if (isLoading) {
            refreshLayout?.finishRefresh()
            return
        }

        // Marked before the scan so loadMore and further refreshes wait; the load-complete flag
        // and the footer's no-more-data state are reset for the new list.
        isLoading = true
        isLoadComplete = false
        refreshLayout?.resetNoMoreData()

        emptyGallery.visibility = View.GONE
        // Captured so the result is tagged with the type actually scanned, even if drawType
        // changes before the scan ends.
        val loadType = drawType
        BaseSingleton.instance.delegate.background().execute {
            // Any failure while scanning yields an empty list, which then shows the empty-state
            // text.
            val loadedBeans = try {
                loadGalleryBeans(loadType)
            } catch (_: Throwable) {
                ArrayList()
            }
            BaseSingleton.instance.delegate.mainThread().execute {
                isDataLoaded = true
                allBeans = loadedBeans
                beansType = loadType
                loadedCount = 0
                displayedBeans.clear()
                // The adapter is emptied before loadNextPage appends page one, so no items of the
                // previous type remain.
                galleryAdapter.replaceItems(displayedBeans)
                loadNextPage()

                loadingProgressBar.visibility = View.GONE
                isLoading = false

                refreshLayout?.finishRefresh(true)
                highlightSelectedType(drawType)
                updateEmptyState()

                // A list of 30 items or fewer is completed by that first loadNextPage, so the
                // footer shows no more data right away.
                if (isLoadComplete) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                // drawType differs from loadType when a type was selected during the scan;
                // isLoading was cleared above, so this reissued refresh passes the guard.
                if (beansType != drawType) {
                    refreshData(refreshLayout)
                }
            }
        }
    }

    /**
     * Re-selecting the shown type does nothing once data is loaded. Otherwise drawType changes
     * first, so the refresh fired through autoRefresh scans the new type; if a load is running,
     * that refresh is dropped and the running load's finish handler sees the changed drawType and
     * refreshes.
     */
    private fun selectType(targetType: Int) {
        if (drawType == targetType && isDataLoaded) {
            return
        }

        drawType = targetType
        highlightSelectedType(targetType)
        loadingProgressBar.visibility = View.VISIBLE
        swipeRefresh.autoRefresh()
    }

    /**
     * Since each scan is followed at once by appending page one, displayedBeans is empty only when
     * the current type has no files.
     */
    private fun updateEmptyState() {
        val isEmpty = displayedBeans.isEmpty()
        if (isEmpty) {
            emptyGallery.visibility = View.VISIBLE
            emptyGallery.startAnimation(smallBigAnimation)
        } else {
            emptyGallery.clearAnimation()
            emptyGallery.visibility = View.GONE
        }
    }

    /**
     * Binds the header views and gives each type icon a click handler that calls selectType with
     * its constant.
     */
    private fun initViews() {
        val backImageView = findViewById<ImageView>(R.id.backImageView)
        backImageView.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                finish()
            }
        })
        this.titleView = findViewById<TextView>(R.id.title)
        this.emptyGallery = findViewById<TextView>(R.id.empty_gallery)
        this.scorequestion = findViewById<ImageView>(R.id.scorequestion)
        this.emptyGallery.visibility = View.GONE

        // The seven icons map to types 7, 8, 3, 0, 1, 4 and 2; TYPE_BABY_DRAW has no icon.
        this.maoBrushImage = findViewById(R.id.tmaobrush)
        this.maoBrushImage.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_MAOBRUSH)
            }
        })
        this.sandImage = findViewById<ImageView>(R.id.tsanddraw)
        this.sandImage.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_SANDDRAW)
            }
        })
        this.wanhuatongImg = findViewById<ImageView>(R.id.twanhuatong)
        this.wanhuatongImg.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_WANHUATONG)
            }
        })
        this.simpledrawImg = findViewById<ImageView>(R.id.tsimpledraw)
        this.simpledrawImg.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_SIMPLE_DRAW)
            }
        })
        this.paintcolorImg = findViewById<ImageView>(R.id.tpaintcolor)
        this.paintcolorImg.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_PAINT_COLOR)
            }
        })
        this.studydrawImg = findViewById<ImageView>(R.id.tstudydraw)
        this.studydrawImg.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_STUDY_DRAW)
            }
        })
        this.melnevelImg = findViewById<ImageView>(R.id.tsuperdraw)
        this.melnevelImg.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                selectType(TYPE_SUPER_DRAW)
            }
        })

        this.scorequestion.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
            }
        })
        val button = findViewById<Button>(R.id.browserBigBtn)
        button.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                // Opens the detail screen at index 0 of the current type through the same
                // launcher, so a changed-gallery result reloads the list.
                val intent = Intent(this@GalleryMainActivity, GalleryDetailActivity::class.java)
                intent.putExtra(POSITION_EXTRA_KEY, 0)
                intent.putExtra(TYPE_EXTRA_KEY, this@GalleryMainActivity.drawType)
                resultLauncher.launch(intent)
            }
        })
    }

    /**
     * Clears every icon's background with color 0, which is fully transparent, then sets the title
     * and shades the icon for the selected type. TYPE_BABY_DRAW changes only the title, and an
     * unlisted type leaves the title unchanged and no icon shaded.
     */
    private fun highlightSelectedType(selectedType: Int) {
        wanhuatongImg.setBackgroundColor(0)
        simpledrawImg.setBackgroundColor(0)
        paintcolorImg.setBackgroundColor(0)
        studydrawImg.setBackgroundColor(0)
        melnevelImg.setBackgroundColor(0)
        maoBrushImage.setBackgroundColor(0)
        sandImage.setBackgroundColor(0)

        when (selectedType) {
             TYPE_SIMPLE_DRAW -> {
                 titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_super_draw)
                 this.simpledrawImg.setBackgroundResource(R.color.alpha_black_60)
             }
            TYPE_PAINT_COLOR -> {
                titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_paint_color)
                paintcolorImg.setBackgroundResource(R.color.alpha_black_60)
            }

            TYPE_WANHUATONG -> {
                titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_kaleidoscope)
                wanhuatongImg.setBackgroundResource(R.color.alpha_black_60)
            }

            TYPE_STUDY_DRAW -> {
                titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_study_and_draw)
                studydrawImg.setBackgroundResource(R.color.alpha_black_60)
            }

            TYPE_SUPER_DRAW -> {
                titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_super_draw)
                melnevelImg.setBackgroundResource(R.color.alpha_black_60)
            }

            TYPE_BABY_DRAW -> {
                titleView.text = "本地画册-宝宝画册"
            }

            TYPE_MAOBRUSH -> {
                titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_maobi)
                maoBrushImage.setBackgroundResource(R.color.alpha_black_60)
            }

            TYPE_SANDDRAW -> {
                titleView.text = "本地画册-" + this@GalleryMainActivity.resources.getString(R.string.home_sand)
                sandImage.setBackgroundResource(R.color.alpha_black_60)
            }
        }
    }

    /**
     * Copies allBeans from loadedCount up to 30 items into displayedBeans and the adapter.
     * Example: 45 items with loadedCount 30 gives endIndex min(60, 45) = 45, so 15 items are
     * appended, loadedCount becomes 45 and isLoadComplete is set. With nothing left, startIndex >=
     * endIndex and only the flag is set.
     */
    private fun loadNextPage() {
        val startIndex = loadedCount
        val endIndex = min(startIndex + pageSize, allBeans.size)
        if (startIndex >= endIndex) {
            isLoadComplete = true
            return
        }

        val pending = ArrayList<GalleryBean>(endIndex - startIndex)
        for (i in startIndex until endIndex) {
            pending.add(allBeans[i])
        }
        loadedCount = endIndex
        if (loadedCount >= allBeans.size) {
            isLoadComplete = true
        }

        // Taken before addAll so the adapter gets the position where the new block starts.
        val insertStart = displayedBeans.size
        displayedBeans.addAll(pending)
        galleryAdapter.addItems(insertStart, pending)
    }

    /**
     * Installs a grid with the current span count and replaces all existing decorations with one
     * spacing decoration, so calling it again never stacks spacing.
     */
    private fun setupRecyclerView() {
        val columnCount = getSpanCount()
        recyclerView.layoutManager = GridLayoutManager(this, columnCount)
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                columnCount,
                getGridSpacing(),
                true
            )
        )
    }

    /**
     * Picks columns from the smallest screen width and from whether the display is wider than
     * tall: a 700dp tablet in portrait gets 3, a phone under 600dp gets 3 in landscape and 2 in
     * portrait.
     */
    private fun getSpanCount(): Int {
        val smallestWidthDp = resources.configuration.smallestScreenWidthDp
        val isLandscape = resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels

        return when {
            smallestWidthDp >= 840 -> if (isLandscape) 4 else 3
            smallestWidthDp >= 600 -> if (isLandscape) 4 else 3
            else -> if (isLandscape) 3 else 2
        }
    }

    private fun getGridSpacing(): Int = resources.getDimensionPixelSize(R.dimen.gallery_grid_spacing)

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Reloads only when the detail screen returns RESULT_OK with extra_gallery_changed set to
     * true; a cancel or missing data keeps the current list and scroll position.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != RESULT_OK || data == null) {
            return
        }

        val shouldReload = data.getBooleanExtra("extra_gallery_changed", false)
        if (shouldReload) {
            loadingProgressBar.visibility = View.VISIBLE
            swipeRefresh.autoRefresh()
        }
    }

    companion object {
        /**
         * Extras put on the intent to GalleryDetailActivity: the picture index in the full list of
         * its type, and the type.
         */
        const val TYPE_EXTRA_KEY: String = "gallery_type"
        const val POSITION_EXTRA_KEY: String = "gallery_cur_position"

        /**
         * Type codes stored in GalleryBean.type; they pick both the scan rule in loadGalleryBeans
         * and the editor in openGalleryBean.
         */
        private const val TYPE_SIMPLE_DRAW = 0
        private const val TYPE_PAINT_COLOR = 1
        private const val TYPE_SUPER_DRAW = 2
        private const val TYPE_WANHUATONG = 3
        private const val TYPE_STUDY_DRAW = 4
        private const val TYPE_MAOBRUSH = 7
        private const val TYPE_SANDDRAW = 8
        private const val TYPE_BABY_DRAW = 9

        fun start(ctx: Context, types: Int) {
            val intent = Intent(ctx, GalleryMainActivity::class.java)
            intent.putExtra("draw_type", types)
            // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /**
         * Lists one folder and keeps the files whose names contain the type's tag, newest first.
         * Most types scan the cache dir itself; paint color scans the dir plus "paint", and super
         * draw and baby draw both scan the dir plus "album" with different tags. It does file I/O,
         * so refreshData runs it on the background executor.
         */
        fun loadGalleryBeans(typeTag: Int): ArrayList<GalleryBean> {
            val beans = ArrayList<GalleryBean>()
            var path = KidsPaintUtils.getDiskCacheDir(KidsApplication.instance)
            val nameTag: String = when (typeTag) {
                TYPE_WANHUATONG -> "_ssm.png"
                TYPE_STUDY_DRAW -> "_xp.png"
                TYPE_PAINT_COLOR -> {
                    // An empty tag matches every name, so only the exclusion rules below filter
                    // this folder.
                    path = KidsPaintUtils.getDiskCacheDir(KidsApplication.instance) + "paint"
                    ""
                }

                TYPE_SUPER_DRAW -> {
                    path = KidsPaintUtils.getDiskCacheDir(KidsApplication.instance) + "album"
                    "_孩子画画_kidspaint_"
                }

                TYPE_BABY_DRAW -> {
                    path = KidsPaintUtils.getDiskCacheDir(KidsApplication.instance) + "album"
                    "_孩子画画_kidspaint_landscreen_"
                }

                TYPE_MAOBRUSH -> "maobrush_"
                TYPE_SANDDRAW -> "sanddraw_"
                else -> "+++"
            }
            // listFiles returns null when the path is not a readable directory, which yields an
            // empty list.
            val files = File(path).listFiles()
            if (files != null) {
                // Sorting before filtering keeps the result newest first.
                java.util.Arrays.sort(
                    files,
                    ModifiedTimeComparator()
                )
                for (file in files) {
                    if (file.isFile) {
                        val fileName = file.name
                        // Skip working copies and cache files that share the folder
                        if (fileName.contains(nameTag) && !fileName.startsWith("onscreen") && !fileName.contains(
                                "latest"
                            ) && !fileName.startsWith("temp") && !fileName.startsWith("net_cache_") && !fileName.endsWith(
                                "ly1"
                            )
                        ) {
                            // The baby-draw tag begins with the whole super-draw tag, so baby-draw
                            // files also match here; names containing landscreen_ are dropped to
                            // keep the two lists apart.
                            if (typeTag == TYPE_SUPER_DRAW && fileName.contains("landscreen_")) {
                                continue
                            }
                            beans.add(
                                GalleryBean(
                                    typeTag,
                                    file.absolutePath,
                                    file.lastModified(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
            return beans
        }

        /**
         * Opens a saved drawing in the editor for its type; TYPE_SIMPLE_DRAW, TYPE_MAOBRUSH and
         * unlisted types do nothing.
         */
        fun openGalleryBean(galleryBean: GalleryBean, ctx: Context) {
            if (galleryBean.type == TYPE_PAINT_COLOR) {
                if (!TextUtils.isEmpty(galleryBean.path) && File(galleryBean.path!!).exists()) {
                    val file = File(galleryBean.path!!)
                    val fileName = file.name
                    // A paint-color file ending in jpg, like a missing file, opens NSDMainActivity
                    // with 0; otherwise PaintActivity gets the name without ".png", e.g.
                    // "cat12.png" becomes "cat12", and -2.
                    if (fileName.endsWith("jpg")) {
                        NSDMainActivity.start(ctx, 0)
                    } else {
                        PaintActivity.start(
                            ctx,
                            fileName.replace(
                                ".png",
                                ""
                            ),
                            -2
                        )
                    }
                } else {
                    NSDMainActivity.start(ctx, 0)
                }
            } else if (galleryBean.type == TYPE_SUPER_DRAW) {
                // Landscreen paths open DrawActivity. Other non-empty paths open MelneVelActivity
                // with last argument 2; an empty or null path uses 1.
                if (galleryBean.path != null && galleryBean.path.contains("landscreen_")) {
                    DrawActivity.start(ctx, galleryBean.path, 0)
                } else if (!TextUtils.isEmpty(galleryBean.path)) {
                    MelneVelActivity.start(
                        ctx,
                        galleryBean.path,
                        0,
                        2
                    )
                } else {
                    MelneVelActivity.start(
                        ctx,
                        galleryBean.path,
                        0,
                        1
                    )
                }
            } else if (galleryBean.type == TYPE_WANHUATONG) {
                MainRoute.goWanhuaTong(ctx, galleryBean.path, galleryBean.time)
            } else if (galleryBean.type == TYPE_STUDY_DRAW) {
                MainRoute.goStduyDraw(ctx, galleryBean.path, galleryBean.time)
            } else if (galleryBean.type == TYPE_SANDDRAW) {
                SandDrawActivity.start(ctx, galleryBean.path)
            } else if (galleryBean.type == TYPE_BABY_DRAW) {
                DrawActivity.start(ctx, galleryBean.path, 0)
            }
        }

        /**
         * Linear search by path equality; an empty or null path returns -1 at once, so items
         * without a path never match.
         */
        private fun List<GalleryBean>.indexOfPath(path: String?): Int {
            if (TextUtils.isEmpty(path)) return -1
            for (i in indices) {
                if (path == get(i).path) return i
            }
            return -1
        }

        // Newest files first
        private class ModifiedTimeComparator : Comparator<File> {
            /**
             * Maps the sign of the Long difference rather than converting it to Int, which could
             * overflow for large gaps; e.g. file1 at 2000 and file2 at 1000 gives diff 1000 and
             * -1, so file1 sorts first.
             */
            override fun compare(file1: File, file2: File): Int {
                val diff = file1.lastModified() - file2.lastModified()
                return when {
                    diff < 0L -> 1
                    diff == 0L -> 0
                    else -> -1
                }
            }
        }
    }
}
