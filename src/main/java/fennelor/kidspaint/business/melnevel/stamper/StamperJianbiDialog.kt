/*
 * Builds a full-screen dialog that shows a fixed set of category keys above a seven-column grid of
 * stickers loaded from app assets. Choosing a key sets the title to its key text and reloads the
 * grid from the asset folder named by its desc. Choosing a sticker sends it, its position and the
 * current sticker list to the listener, then closes the dialog. onCreate lays out and binds the
 * views before building the adapters, and the first key is selected right away so the grid is
 * filled when the dialog opens.
 */
package fennelor.kidspaint.business.melnevel.stamper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.io.IOException

import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils

class StamperJianbiDialog (context: Context, theme: Int,
                           private val activity: BaseActivity,
               private val stamperDialogCallBack:StamperJianbiDialogListener): BaseDialog(context, theme) {

    /**
     * dataset is the dialog's own beans list, which is cleared and refilled on the next key
     * selection.
     */
    interface StamperJianbiDialogListener {
        fun onStamperSelected(bean : StamperBean, position: Int, dataset: ArrayList<StamperBean>)
    }

    private lateinit var mainRecyclerView: RecyclerView
    private lateinit var adapter : StamperAdapter
    private lateinit var searchRecyclerView: RecyclerView

    private lateinit var progressBar : ProgressBar

    private val keys = ArrayList<StamperKeys>()
    private val beans = ArrayList<StamperBean>()

    private lateinit var titleView : TextView

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        progressBar = view.findViewById(R.id.loadingProgressBar)
        searchRecyclerView = view.findViewById(R.id.searchRecyclerView)
        mainRecyclerView = view.findViewById(R.id.mainRecyclerView)
        progressBar.visibility = View.GONE
    }

    private fun setupCloseButton(view: View) {
        val btnClose = view.findViewById<ImageView>(R.id.btnClose)
        val closeLayoutParams = btnClose.layoutParams as ConstraintLayout.LayoutParams
        // Close button size and margins scale with AppConfig values. For example, a cacheSize of
        // 800 gives a 100-pixel square button and an 8-pixel top margin.
        closeLayoutParams.width = AppConfig.cacheSize / 8
        closeLayoutParams.height = AppConfig.cacheSize / 8
        closeLayoutParams.rightMargin = AppConfig.loadCount / 140
        closeLayoutParams.topMargin = AppConfig.cacheSize / 100
        btnClose.layoutParams = closeLayoutParams
        btnClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        SoundPlayer.getInstance().playClick()
        dismiss()
    }

    private fun layoutMainView(view: View) {
        val mainView = view.findViewById<View>(R.id.mainView)
        // Width is two thirds of AppConfig.loadCount and height is five ninths of the width. A
        // loadCount of 1800 gives 1200 by 666 pixels, with the fraction truncated by toInt.
        val dialogWidth = (AppConfig.loadCount * 2.0f / 3.0f).toInt()
        val mainLayoutParams = mainView.layoutParams as FrameLayout.LayoutParams
        mainLayoutParams.width = dialogWidth
        mainLayoutParams.height = (dialogWidth * 5.0f / 9.0f).toInt()
        mainLayoutParams.gravity = Gravity.CENTER
        mainView.layoutParams = mainLayoutParams
        // Shifts the panel up by cacheSize/18, for example 50 pixels when cacheSize is 900.
        mainView.translationY = -AppConfig.cacheSize / 18.0f
        if (mainView is ViewGroup) {
            mainView.clipChildren = true
            mainView.clipToPadding = true
        }
        if (view is ViewGroup) {
            view.clipChildren = true
            view.clipToPadding = true
        }
    }

    private fun loadStickers(res: StamperKeys) {
        // beans is cleared first, so an IOException from list leaves an empty grid rather than the
        // previous key's stickers.
        beans.clear()
        try {
            val raw = context.assets.list("canvas/set_1/"+res.desc)
            if (null != raw) {
                for (s in raw) {
                    // Only files ending in png, jpg, jpeg or webp, ignoring case, become stickers.
                    // Other entries in the folder are skipped.
                    if (!s.endsWith("png",true) && !s.endsWith("jpg",true) && !s.endsWith("jpeg",true) && !s.endsWith("webp",true)) continue
                    val url = "canvas/set_1/"+res.desc+"/$s"
                    val tip = ""
                    // each image has a sound clip of the same name with an .mp3 extension
                    val audio = url.replace(".png",".mp3",true).replace(".jpg",".mp3",true).replace(".jpeg",".mp3",true).replace(".webp",".mp3",true)
                    beans.add(StamperBean(-1, url, "", audio, 0, tip))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        adapter.items = ArrayList()
        // The adapter gets a copy of beans, so clearing beans later does not empty the list given
        // to the adapter.
        adapter.items = ArrayList(beans)
    }

    private fun loadKeys() {
        keys.clear()
        // Each key's text is shown as the button label and the title. Its desc names the asset
        // subfolder under canvas/set_1 that loadStickers reads.
        keys.add(StamperKeys(-1,"字母",0,"letras"))
        keys.add(StamperKeys(-1,"数字",0,"numeros"))
        keys.add(StamperKeys(-1,"动物",0,"animales"))
        keys.add(StamperKeys(-1,"车辆",0,"transportes"))
        keys.add(StamperKeys(-1,"形状",0,"formas"))
        keys.add(StamperKeys(-1,"水果",0,"frutas"))
    }

    private fun setupRecyclerViews() {
        searchRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        val searchLayoutParams = searchRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        searchLayoutParams.height = AppConfig.cacheSize / 10
        searchRecyclerView.layoutParams = searchLayoutParams
        val mainLayoutParams = mainRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        // Height 0, with the top constrained to searchMainDivider and the bottom to the parent,
        // makes the grid fill the space below the divider.
        mainLayoutParams.height = 0
        mainLayoutParams.topToBottom = R.id.searchMainDivider
        mainLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        mainLayoutParams.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
        mainRecyclerView.layoutParams = mainLayoutParams
        mainRecyclerView.clipChildren = true
        mainRecyclerView.clipToPadding = true

        mainRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        mainRecyclerView.isNestedScrollingEnabled = false
        // With no item animator, swapping in a new sticker list redraws at once without change
        // animations.
        mainRecyclerView.itemAnimator = null
        // Seven columns stacked vertically. GAP_HANDLING_NONE stops the layout manager from moving
        // items to fill gaps.
        val layout = StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL)
        layout.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mainRecyclerView.layoutManager = layout
    }

    private fun initViews() {
        // The adapter must exist before selectKey runs below, since loadStickers writes to
        // adapter.items.
        adapter = StamperAdapter(activity,{ info : StamperBean, id : Int ->
            stamperDialogCallBack.onStamperSelected(info,id,beans)
            AppLogger.debug("get the jianbi bean${info.description}")
            dismiss()
        })
        adapter.setHasStableIds(true)
        mainRecyclerView.adapter = adapter
        val keyAdapter = JianbiKeysAdapter(activity,{ keyInfo : StamperKeys ->
            AppLogger.debug("START TO SEARCH")
            selectKey(keyInfo)
        })
        searchRecyclerView.adapter = keyAdapter
        loadKeys()
        keyAdapter.setKeys(keys)
        if (keys.isNotEmpty()) {
            val keyInfo = keys[0]
            selectKey(keyInfo)
        }
    }

    private fun selectKey(keyInfo: StamperKeys) {
        titleView.text = keyInfo.key
        loadStickers(keyInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.sticker_dialog_x, null)
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Order matters here. bindViews sets the views, setupRecyclerViews needs the bound
        // recycler views, and initViews needs titleView and the layout managers in place before
        // the first key is loaded.
        layoutMainView(view)
        bindViews(view)
        setupCloseButton(view)
        setupRecyclerViews()
        initViews()
    }

    override fun show() {
        // Window settings are applied after super.show(), and gravity is set once more after
        // WindowUtils.applyTransparentBackground runs. A null window skips all of them.
        super.show()
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val params = dialogWindow.attributes
            params.gravity = Gravity.CENTER
            params.x = 0
            params.y = 0
            params.dimAmount = 0.45f
            dialogWindow.attributes = params
            WindowUtils.applyTransparentBackground(dialogWindow)
            dialogWindow.setGravity(Gravity.CENTER)
        }
    }

}
