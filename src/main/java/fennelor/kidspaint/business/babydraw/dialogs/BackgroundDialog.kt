/*
 * Shows a centered dialog for picking a drawing background from a grid of flat colors, a grid of
 * textures, or buttons for more colors, a photo or the camera. onCreate inflates the layout, sizes
 * the main panel and close button from AppConfig values, and wires both RecyclerViews. It then
 * fills them: colors at once from a string array resource, and textures on a worker thread from
 * PlayLocalRepository, handed back to the UI thread. Each choice is reported through
 * BackgroundDialogListener, and then the dialog dismisses itself. The recycler setup calls must
 * run before the load calls, since loading reads the adapters they install.
 */
package fennelor.kidspaint.business.babydraw.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.texture.ui.TextureAdapter
import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.babydraw.drawpen.ColorAdapter
import fennelor.kidspaint.business.colorpaint.ColorsBean
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.melnevel.texture.TextureBean
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.foundation.localdb.PlayLocalRepository
import java.util.ArrayList
import java.util.Collections

class BackgroundDialog(private val activity: Activity, theme: Int, private val backgroundCallBack: BackgroundDialogListener) : BaseDialog(activity, theme) {
    private lateinit var colorsRecyclerView: RecyclerView
    private lateinit var textureRecyclerView: RecyclerView
    private var textureAdapter: TextureAdapter? = null
    /**
     * Holds the latest texture list from the repository, replaced wholesale on each load; the
     * adapter is given a copy, not this list.
     */
    private val textures = ArrayList<TextureBean>()

    // Receives the choices made in this dialog
    interface BackgroundDialogListener {
        fun onColorMoreSelected()
        fun onColorSelected(color: Int)
        fun onPhotoSelected()
        fun onCameraSelected()
        fun onTextureSelected(weburl: String)
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * Each of these three buttons reports its action and then dismisses, without playing the click
     * sound that the close button plays.
     */
    private fun setupButtons(dialogView: View) {
        dialogView.findViewById<ImageView>(R.id.background_color_more).setOnClickListener {
            backgroundCallBack.onColorMoreSelected()
            dismiss()
        }

        dialogView.findViewById<ImageView>(R.id.background_photo).setOnClickListener {
            backgroundCallBack.onPhotoSelected()
            dismiss()
        }

        dialogView.findViewById<ImageView>(R.id.background_camera).setOnClickListener {
            backgroundCallBack.onCameraSelected()
            dismiss()
        }
    }

    /**
     * Only looks the views up; these lateinit fields must be set here before the recycler setups
     * or loadColors touch them, or they throw UninitializedPropertyAccessException.
     */
    private fun setupRecyclerViews(dialogView: View) {
        colorsRecyclerView = dialogView.findViewById(R.id.colorsRecyclerView)
        textureRecyclerView = dialogView.findViewById(R.id.textureRecyclerView)
    }

    private fun setupCloseButton(dialogView: View) {
        val closeButton = dialogView.findViewById<ImageView>(R.id.btnClose)
        (closeButton.layoutParams as ConstraintLayout.LayoutParams).run {
            // Square button of AppConfig.cacheSize/8 per side; e.g. cacheSize 1080 gives 135 px
            // with a 10 px top margin, and loadCount 1920 gives a 13 px right margin.
            width = AppConfig.cacheSize / 8
            height = AppConfig.cacheSize / 8
            rightMargin = AppConfig.loadCount / 140
            topMargin = AppConfig.cacheSize / 100
            closeButton.setLayoutParams(this)
        }

        closeButton.setOnClickListener {
            // Any Throwable from the sound player is swallowed, so a failure there still lets the
            // click dismiss the dialog.
            try {
                SoundPlayer.getInstance().playClick()
            } catch (e: Throwable) {
            }
            dismiss()
        }
    }

    private fun setupMainView(dialogView: View) {
        val mainView = dialogView.findViewById<View>(R.id.mainView)
        // Panel is two thirds of AppConfig.loadCount wide at a 9:5 width-to-height ratio; e.g.
        // loadCount 1920 gives 1280 x 711 after truncation.
        val width = (AppConfig.loadCount * 2.0f / 3.0f).toInt()
        val height = (width * 5.0f / 9.0f).toInt()

        (mainView.layoutParams as FrameLayout.LayoutParams).run {
            this.width = width
            this.height = height
            gravity = Gravity.CENTER
            mainView.setLayoutParams(this)
        }

        // Lifts the centered panel by cacheSize/18, e.g. 60 px for 1080.
        mainView.translationY = -AppConfig.cacheSize / 18.0f

        // Clipping keeps grid items from drawing outside the panel and root bounds.
        if (mainView is ViewGroup) {
            mainView.clipChildren = true
            mainView.clipToPadding = true
        }

        if (dialogView is ViewGroup) {
            dialogView.clipChildren = true
            dialogView.clipToPadding = true
        }
    }

    private fun setupColorsRecycler() {
        colorsRecyclerView.run {
            clipChildren = true
            clipToPadding = true
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            itemAnimator = null
            // Eight columns; GAP_HANDLING_NONE stops the layout manager from moving items around
            // to close gaps between spans.
            layoutManager = StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }

            val colorAdapter = ColorAdapter(activity, object : ColorAdapter.ColorSelectListener {
                override fun onColorSelected(colorsBean: ColorsBean) {
                    AppLogger.debug(colorsBean.toString())
                    // The bean's id is what gets forwarded as the chosen color.
                    backgroundCallBack.onColorSelected(colorsBean.id)
                    dismiss()
                }
            })
            colorAdapter.setHasStableIds(true)
            adapter = colorAdapter
        }
    }

    private fun setupTextureRecycler() {
        (textureRecyclerView.layoutParams as ConstraintLayout.LayoutParams).run {
            // Height 0, with the top anchored to the divider and the bottom to the parent, makes
            // the grid stretch to fill exactly the space below the divider.
            height = 0
            topToBottom = R.id.colorTextureDivider
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            textureRecyclerView.setLayoutParams(this)
        }

        textureRecyclerView.run {
            clipChildren = true
            clipToPadding = true
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            itemAnimator = null
            layoutManager = StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }

            textureAdapter = TextureAdapter(activity) { bean: TextureBean ->
                AppLogger.debug(bean.toString())
                // A null or empty weburl sends no callback, but the dialog still closes.
                val url = bean.weburl ?: ""
                if (url.isNotEmpty()) {
                    backgroundCallBack.onTextureSelected(url)
                }
                dismiss()
            }
            textureAdapter!!.setHasStableIds(true)
            adapter = textureAdapter
        }
    }

    private fun loadTextures() {
        // The repository read runs on a plain background thread so onCreate does not block the UI
        // thread.
        Thread {
            val textureBeans = PlayLocalRepository.getTextureItems(activity)
            val next = ArrayList<TextureBean>()
            for (bean in textureBeans) {
                // weburl fills both the second and third constructor arguments, and the trailing 0
                // and empty string are the same for every item.
                next.add(TextureBean(bean.id, bean.weburl, bean.weburl, bean.description, 0, ""))
            }

            if (next.isNotEmpty()) {
                // Gives a random order each time the dialog is created.
                Collections.shuffle(next)
            }

            val runnable = Runnable {
                applyTextures(next)
            }
            // Posts through the window's decor view when there is a window, else through a
            // main-looper Handler, so applyTextures always runs on the UI thread.
            window?.decorView?.post(runnable) ?: Handler(Looper.getMainLooper()).post(runnable)
        }.start()
    }

    /**
     * Runs on the UI thread; textureAdapter is set in setupTextureRecycler, which onCreate calls
     * before loadTextures, and the safe call skips the update if it is still null.
     */
    private fun applyTextures(next: ArrayList<TextureBean>) {
        textures.clear()
        textures.addAll(next)
        textureAdapter?.setTextures(ArrayList(textures))
    }

    private fun loadColors() {
        // Returns without loading anything if setupColorsRecycler has not yet installed a
        // ColorAdapter.
        val colorAdapter = colorsRecyclerView.adapter as? ColorAdapter ?: return
        val colorsList = ArrayList<ColorsBean>()
        val flowColors = activity.resources.getStringArray(R.array.flow_colors)

        for (hex in flowColors) {
            // Color.parseColor throws IllegalArgumentException for an unrecognized string; such
            // entries are logged and skipped, so the grid can hold fewer colors than the array.
            try {
                colorsList.add(ColorsBean(Color.parseColor(hex), 0L, ""))
            } catch (e: Exception) {
                AppLogger.debug("parse color error: $hex")
            }
        }
        colorAdapter.setColors(colorsList, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogView = layoutInflater.inflate(R.layout.melnevel_background_dialog_x, null)
        setContentView(dialogView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Order matters: setupRecyclerViews assigns the lateinit fields that both recycler setups
        // use, and each setup must come before its load.
        setupMainView(dialogView)
        setupRecyclerViews(dialogView)
        setupCloseButton(dialogView)
        setupButtons(dialogView)

        setupColorsRecycler()
        setupTextureRecycler()
        loadColors()
        loadTextures()
    }

    override fun show() {
        super.show()

        // Runs after super.show() on the showing window: a fully transparent background,
        // full-screen layout so the panel sizes itself inside it, and a 0.45 dim behind.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                x = 0
                y = 0
                dimAmount = 0.45f
            }
            WindowUtils.applyTransparentBackground(this)
            setGravity(Gravity.CENTER)
        }
    }
}
