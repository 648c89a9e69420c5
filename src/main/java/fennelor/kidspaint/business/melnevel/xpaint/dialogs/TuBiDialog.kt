/*
 * Shows a five-column grid of texture brushes built from fixed id arrays and hands the tapped one
 * to TuBiCallback, along with the size and alpha given to the constructor. onCreate finds the
 * views, copies the arguments and calls setupRecyclerView. That method attaches a PenAdapter,
 * loads the type-0 list and scrolls to the position saved in AppConfig.launchCount. Each tap
 * overwrites that saved value with the adapter's click count, so reopening the dialog restores it.
 */
package fennelor.kidspaint.business.melnevel.xpaint.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.ranges.coerceAtLeast
import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenAdapter
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

class TuBiDialog(
    context: Context,
    themeResId: Int,
    private val penType: Int,
    private val penSizeArg: Float,
    private val penAlphaArg: Int,
    private val penDialogCallBack: TuBiCallback
) : BaseDialog(
    context, themeResId
) {
    /**
     * Both are assigned in onCreate before setupRecyclerView runs, since loadPens writes titleText
     * and setupRecyclerView configures penRecyclerView.
     */
    private lateinit var penRecyclerView: RecyclerView
    private lateinit var titleText: TextView
    private var penId: Int = 53
    private var penSize: Float = 0f
    private var penAlpha: Int = 0

    /**
     * type 0 lists 59 ids and any other type lists 50. Every entry gets the same drawable, the
     * string "texture", vip = 1, vipPassed = true and a final argument of 0, so only the id
     * differs.
     */
    private fun loadPens(
        penAdapter: PenAdapter,
        type: Int
    ) {
        val penList = ArrayList<PenBean>()
        
        if (type == 0) {
            titleText.text = "彩笔"
            
            val specialTextures = intArrayOf(
                2001, 2002, 2003, 2004, 2006, 2008, 2009, 2010,
                2011, 2012, 2013, 2014, 2015, 2016, 2018, 2020,
                2021, 2022, 2023, 2024, 2026, 2027, 2028, 2031,
                2032, 2034, 2035, 2036, 2038, 2039, 2040, 2041,
                2042, 2043, 2044, 2045, 2046, 2047, 2048, 2049,
                2050, 2051, 2053, 2054, 2055, 2056, 2057, 2058,
                2059, 2060, 2061, 2062, 2063, 2064, 2065, 2066,
                2067, 2068, 2069
            )
            
            for (i in specialTextures.indices) {
                penList.add(PenBean(specialTextures[i], R.drawable.brush_demo_eraser,"texture", vip = 1, vipPassed = true, 0))
            }
        } else {
            titleText.text = "高级画笔"
            
            // Holds the same ids as the type-0 array, in the same order, minus its first nine
            // (2001 through 2011).
            val additionalTextures = intArrayOf(
                2012, 2013, 2014, 2015, 2016, 2018, 2020, 2021,
                2022, 2023, 2024, 2026, 2027, 2028, 2031, 2032,
                2034, 2035, 2036, 2038, 2039, 2040, 2041, 2042,
                2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050,
                2051, 2053, 2054, 2055, 2056, 2057, 2058, 2059,
                2060, 2061, 2062, 2063, 2064, 2065, 2066, 2067,
                2068, 2069
            )
            
            for (i in additionalTextures.indices) {
                penList.add(PenBean(additionalTextures[i], R.drawable.brush_demo_eraser, "texture", vip = 1, vipPassed = true, 0))
            }
        }
        
        penAdapter.submitList(penList)
    }

    private fun setupRecyclerView() {
        // Five columns here, against the two that PenDialog uses with the same layout.
        penRecyclerView.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        
        val adapter = PenAdapter(context, object : PenAdapter.OnPenClickListener {
            override fun onPenClick(penBean: PenBean, clickCount: Int) {
                AppLogger.debug(penBean.toString())
                // The next setupRecyclerView reads this value back as its scroll target.
                AppConfig.launchCount = clickCount
                penDialogCallBack.onPenSelected(penBean, penSize, penAlpha)
                dismiss()
            }
        })
            adapter.setVipMode(true)

        // Set before the adapter is attached, because RecyclerView.Adapter throws
        // IllegalStateException if stable ids change while observers are registered.
        adapter.setHasStableIds(true)
        penRecyclerView.adapter = adapter

        loadPens(adapter, 0)

        val lastPosition = 0.coerceAtLeast(AppConfig.launchCount)
        // lastPosition is max(0, AppConfig.launchCount). Unlike PenDialog, the bound is checked
        // before posting, right after loadPens. With the 59-item list a saved 58 scrolls and 59
        // does not.
        if (lastPosition < adapter.itemCount) {
            penRecyclerView.post {
                penRecyclerView.smoothScrollToPosition(lastPosition)
            }
        }
    }

    /**
     * Uses the same layout resource as PenDialog and also hides its tab strip, so only the type-0
     * list is ever loaded here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.symmetry_pen_dialog, null)
        setContentView(view)

        window?.let { w ->
            WindowUtils.applyNoTitle(w)
        }

        view.findViewById<View>(R.id.penTabLayout).visibility = View.GONE
        titleText = view.findViewById(R.id.title)
        penRecyclerView = view.findViewById(R.id.penRecyclerView)

        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            SoundPlayer.getInstance().playClick()
            dismiss()
        }

        // Copied before setupRecyclerView, and never changed afterwards, so each callback returns
        // the constructor's size and alpha.
        this.penSize = this.penSizeArg
        this.penAlpha = this.penAlphaArg
        this.penId = this.penType
        setupRecyclerView()
    }

    /**
     * Called once per tap, just before dismiss, with the tapped bean and the constructor's size
     * and alpha.
     */
    interface TuBiCallback {
        fun onPenSelected(penBean: PenBean, penSize: Float, penAlpha: Int)
    }
}
