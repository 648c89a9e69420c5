/*
 * Shows a centred, dimmed picker with two tabs. One is a grid of solid colours parsed from a
 * string-array resource; the other is a grid of textures read from PlayLocalRepository. The user's
 * choice is reported through BackgroundCallback. Colours are loaded in onCreate, while textures
 * are loaded once, on a worker thread, the first time the textures tab is shown. The loading and
 * texturesLoaded flags guard that load, and its result is posted back to the UI thread before the
 * textures list and adapter are changed. Each choice calls its callback and then dismisses; the
 * close button only dismisses.
 */
package fennelor.kidspaint.business.melnevel.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.texture.ui.TextureAdapter
import fennelor.kidspaint.R
import fennelor.kidspaint.business.colorpaint.ColorAdapter
import fennelor.kidspaint.business.colorpaint.ColorsBean
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.melnevel.texture.TextureBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.foundation.localdb.PlayLocalRepository
import java.util.Collections

class BackgroundDialog(
    context: Context,
    theme: Int,
    private val backgroundCallBack: BackgroundCallback
) : BaseDialog(context, theme) {

    /**
     * Receives the user's choice. The dialog dismisses itself after each call, so implementations
     * should not dismiss it again.
     */
    interface BackgroundCallback {
        fun onColorSelected(color: Int)
        fun onTextureSelected(url: String)
        fun onPhotoSelected()
        fun onCamera()
        fun onMoreColors()
    }

    private lateinit var textureAdapter: TextureAdapter
    private lateinit var colorsRecyclerView: RecyclerView
    private lateinit var textureRecyclerView: RecyclerView
    /**
     * Set on the UI thread before the worker thread starts and cleared when the result is applied,
     * so a second tap on the textures tab during a load does not start another thread.
     */
    private var loading = false
    private var texturesLoaded = false
    /**
     * Holds the last loaded or shuffled textures; the adapter is always given a copy of it.
     */
    private val textures = ArrayList<TextureBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.melnevel_background_dialog, null)
        setContentView(root)
        applyWindowLayout()
        WindowUtils.applyTransparentBackground(window)

        colorsRecyclerView = root.findViewById(R.id.colorsRecyclerView)
        textureRecyclerView = root.findViewById(R.id.textureRecyclerView)

        // Screens whose smallest width is 600dp or more get 4 columns; smaller screens get 3. The
        // same count is used for both grids.
        val spancount = if (context.resources.configuration.smallestScreenWidthDp >= 600) 4 else 3
        colorsRecyclerView.setLayoutManager(StaggeredGridLayoutManager(spancount, StaggeredGridLayoutManager.VERTICAL))
        // The callback receives colorsBean.id. loadColors builds each bean with the parsed colour
        // value as its first constructor argument.
        val colorAdapter = ColorAdapter(context) { colorsBean ->
            AppLogger.debug(colorsBean.toString())
            backgroundCallBack.onColorSelected(colorsBean.id)
            dismiss()
        }
        colorAdapter.setHasStableIds(true)
        colorsRecyclerView.setAdapter(colorAdapter)
        loadColors(colorAdapter)

        textureRecyclerView.setLayoutManager(StaggeredGridLayoutManager(spancount, StaggeredGridLayoutManager.VERTICAL))
        textureAdapter = TextureAdapter(context) { textureBean ->
            AppLogger.debug(textureBean.toString())
            // A null weburl becomes an empty string. In that case no callback is made, but the
            // dialog still dismisses.
            val url = textureBean.weburl ?: ""
            if (url.length > 0) {
                backgroundCallBack.onTextureSelected(url)
            }
            dismiss()
        }
        textureAdapter.setHasStableIds(true)
        textureRecyclerView.setAdapter(textureAdapter)

        // Opens on the colours tab. Textures are not requested until showTexturesTab runs.
        colorsRecyclerView.visibility = View.VISIBLE
        textureRecyclerView.visibility = View.GONE

        root.findViewById<TextView>(R.id.tcolor).setOnClickListener { v: View -> showColorsTab(v) }
        root.findViewById<TextView>(R.id.ttexture).setOnClickListener { v: View -> showTexturesTab(v) }
        root.findViewById<TextView>(R.id.background_color_more).setOnClickListener { v: View -> onMoreColorsClick(v) }
        root.findViewById<TextView>(R.id.background_camera).setOnClickListener { v: View -> onCameraClick(v) }
        root.findViewById<TextView>(R.id.background_photo).setOnClickListener { v: View -> onPhotoClick(v) }
        root.findViewById<ImageView>(R.id.btnClose).setOnClickListener { v: View -> onCloseClick(v) }
    }

    /**
     * Width is 72% of the screen on tablets and 94% on phones, capped at bg_dialog_width_max. For
     * example, a 1080 px phone gives (1080 * 0.94).toInt() = 1015 px, unless the cap is smaller.
     */
    private fun applyWindowLayout() {
        val w = window ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels
        val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.bg_dialog_width_max)
        val dialogWidth = if (isTablet) {
            minOf((screenWidth * 0.72f).toInt(), maxWidth)
        } else {
            minOf((screenWidth * 0.94f).toInt(), maxWidth)
        }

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
     * Each entry goes through Color.parseColor. Entries that fail are logged and skipped, so the
     * adapter only ever gets valid colours, and an empty array yields an empty list.
     */
    private fun loadColors(colorAdapter: ColorAdapter) {
        val data = ArrayList<ColorsBean>()
        val colorStrings = context.resources.getStringArray(R.array.flow_colors)

        for (colorStr in colorStrings) {
            try {
                val color = Color.parseColor(colorStr)
                data.add(ColorsBean(color, 0, ""))
            } catch (e: Exception) {
                AppLogger.debug("BackgroundDialog parse color error: $colorStr")
            }
        }
        colorAdapter.setColors(data)
    }

    private fun showColorsTab(view: View) {
        colorsRecyclerView.visibility = View.VISIBLE
        textureRecyclerView.visibility = View.GONE
    }

    private fun showTexturesTab(view: View) {
        colorsRecyclerView.visibility = View.GONE
        textureRecyclerView.visibility = View.VISIBLE

        // Starts a load only if none has finished and none is running.
        if (!texturesLoaded && !loading) {
            loadTextures()
        }
    }

    private fun loadTextures() {
        loading = true
        Thread { loadTexturesInBackground() }.start()
    }

    /**
     * Runs off the UI thread. It only builds a local list and touches neither textures nor the
     * adapter, which are changed later on the UI thread.
     */
    private fun loadTexturesInBackground() {
        val localItems = PlayLocalRepository.getTextureItems(context)
        val loaded = ArrayList<TextureBean>()

        for (item in localItems) {
            // weburl is passed in two constructor positions, and the last two arguments are the
            // fixed 0 and "".
            loaded.add(TextureBean(item.id, item.weburl, item.weburl, item.description, 0, ""))
        }

        // Shuffling makes the order differ each time the dialog loads textures.
        if (!loaded.isEmpty()) {
            Collections.shuffle(loaded)
        }

        // 使用 decorView.post 确保在 View 层级中执行
        val currentWindow = window
        // Both branches run the update on the main thread. decorView.post is used while the dialog
        // has a window, and a main-looper Handler is used otherwise.
        if (currentWindow != null && currentWindow.decorView != null) {
            currentWindow.decorView.post(java.lang.Runnable { updateTextures(loaded) })
        } else {
            // 备用方案：使用主线程
            Handler(Looper.getMainLooper())
                .post(java.lang.Runnable { updateTexturesOnMainThread(loaded) })
        }
    }

    /**
     * Replaces the cached textures, gives the adapter a fresh copy, and marks the load done so
     * that later tab switches reuse the result.
     */
    private fun updateTextures(loaded: ArrayList<TextureBean>) {
        textures.clear()
        textures.addAll(loaded)
        textureAdapter.setTextures(ArrayList(textures))
        texturesLoaded = true
        loading = false
    }

    /**
     * Does the same steps as updateTextures; it is the target of the Handler branch.
     */
    private fun updateTexturesOnMainThread(loaded: ArrayList<TextureBean>) {
        textures.clear()
        textures.addAll(loaded)
        textureAdapter.setTextures(ArrayList(textures))
        texturesLoaded = true
        loading = false
    }

    /**
     * Hands off to the host for more colours and closes this picker.
     */
    private fun onMoreColorsClick(view: View) {
        backgroundCallBack.onMoreColors()
        dismiss()
    }

    private fun onCameraClick(view: View) {
        backgroundCallBack.onCamera()
        dismiss()
    }

    private fun onPhotoClick(view: View) {
        backgroundCallBack.onPhotoSelected()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Reshuffles the cached textures in place and resubmits a copy. With nothing loaded it only
     * logs.
     */
    private fun publishAllTextures() {
        if (textures.isEmpty()) {
            AppLogger.debug("BackgroundDialog publishAllTextures: empty list")
            return
        }
        Collections.shuffle(textures)
        textureAdapter.setTextures(ArrayList(textures))
    }
}
