/*
 * Runs a sand-drawing screen where a PaletteView draws strokes over a background ImageView, with a
 * StickerView layered above for stamps. A background can arrive as an image path in the launch
 * intent, and it is applied both at creation and in onNewIntent. Canvas choices are loaded once on
 * a worker thread into keyItems, which the background dialog reads. Picking one fetches the
 * background bitmap and then the pen texture through Glide, one after the other. A wave animation
 * then sweeps stickers and strokes away, and the new background and pen are applied one second
 * later through the shared main-thread handler. Save and share both flatten the three layers
 * through captureBitmap, and onDestroy drops any pending delayed steps.
 */
package fennelor.kidspaint.business.sanddraw

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.IOException

import app.usage.UsageTracker
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.base.BaseSingleton
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.business.common.ad.AdBannerManager
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager
import fennelor.kidspaint.business.common.stickerview.BitmapSticker
import fennelor.kidspaint.business.common.stickerview.StickerView
import fennelor.kidspaint.business.gallery.GalleryMainActivity
import fennelor.kidspaint.business.melnevel.stamper.StamperBean
import fennelor.kidspaint.business.melnevel.stamper.StamperDialog
import fennelor.kidspaint.business.melnevel.view.SoundManager
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.ClickEffectListener
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.foundation.networkdata.model.SandDrawKeyItem
import fennelor.kidspaint.share.ShareHelper
import fennelor.kidspaint.usage.UsageDimension
import voice.VoiceManager

/**
 * Implements PaletteCallback so the palette can report the start of each stroke, which is used to
 * deselect the active sticker.
 */
class SandDrawActivity : BaseActivity(), PaletteView.PaletteCallback {

    private lateinit var mainView: PaletteView
    private lateinit var backgroundImage: ImageView
    private lateinit var stickerView: StickerView
    private lateinit var waveView: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var sandLayout: RelativeLayout

    private lateinit var shareButton: LinearLayout
    private lateinit var saveButton: LinearLayout
    private lateinit var canvasButton: LinearLayout
    private lateinit var clearButton: LinearLayout
    private lateinit var exitButton: LinearLayout
    private lateinit var redoButton: LinearLayout
    private lateinit var undoButton: LinearLayout

    /**
     * Stays empty until loadKeyAssets finishes, so opening the canvas dialog before then hands it
     * an empty list; the list is replaced on the UI thread rather than mutated.
     */
    private var keyItems: ArrayList<SandDrawKeyItem> = arrayListOf()

    /**
     * Pen texture of the last chosen canvas; set in a Glide callback and handed to the palette
     * only in the delayed step one second later.
     */
    private var paintShader: Bitmap? = null
    /**
     * Fetched before the pen texture so that loadKeyItem's delayed step can swap the background
     * and the pen together; it is null when Glide returns something other than a BitmapDrawable.
     */
    private var backgroundBitmap: Bitmap? = null

    /**
     * Bound to the main looper, so every delayed step touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val IMAGE_PATH_KEY = "image_path_key"

        // The new-task flag lets callers pass a non-activity context; a null or empty imagePath
        // leaves the layout's own background in place.
        fun start(ctx: Context, imagePath: String?) {
            val intent = Intent(ctx, SandDrawActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(IMAGE_PATH_KEY, imagePath)
            ctx.startActivity(intent)
        }
    }

    /**
     * findViews must run first, because every later step reads lateinit views and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sanddraw)
        SoundManager.preloadSounds(this)
        findViews()
        initPalette()
        initClickListeners()
        loadKeyAssets()
        initTopLayout()
    }

    private fun findViews() {
        canvasButton = findViewById(R.id.tcanvas)
        saveButton = findViewById(R.id.tsave)
        shareButton = findViewById(R.id.tshare)
        sandLayout = findViewById(R.id.sandLayout)
        stickerView = findViewById(R.id.stickerView)
        backgroundImage = findViewById(R.id.bkImg)
        waveView = findViewById(R.id.wave)
        clearButton = findViewById(R.id.tclear)
        exitButton = findViewById(R.id.texit)
        redoButton = findViewById(R.id.tredo)
        undoButton = findViewById(R.id.tundo)
        mainView = findViewById(R.id.mainView)
        progressBar = findViewById(R.id.loadingProgressBar)
    }

    /**
     * Sets the default pen and registers the stroke callback, then applies an optional starting
     * image; if decodeFile returns null, the palette keeps its pen setup and the background is
     * left unchanged.
     */
    private fun initPalette() {
        mainView.penColor = Color.parseColor("#45210F")
        mainView.setPenStyle(1)
        mainView.setCallback(this)

        val intent = intent
        val imagePath = intent?.getStringExtra(IMAGE_PATH_KEY)
        if (!imagePath.isNullOrEmpty()) {
            val bitmap = BitmapFactory.decodeFile(imagePath)
            if (bitmap == null || bitmap.isRecycled) {
                return
            }
            backgroundImage.setImageBitmap(bitmap)
            // Clearing after the swap keeps old strokes from sitting over the new image.
            mainView.clear()
        }
    }

    private fun initClickListeners() {
        shareButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                SoundPlayer.getInstance().playShoot()
                shareSandDraw()
            }
        })

        saveButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // Passes a lambda that repeats this click; when the call returns false, capture
                // and save are skipped for this tap.
                if (!requestStoragePermission { saveButton.performClick() }) {
                    return
                }
                InterstitialCoverManager.tryShowCoverOnClick(this@SandDrawActivity, true)
                SoundPlayer.getInstance().playShoot()
                // Capturing happens here on the UI thread because it reads view drawing caches,
                // and only the file write is moved off the thread.
                val bitmap = captureBitmap()
                saveBitmap(bitmap)
            }
        })

        canvasButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showBackgroundDialog()
            }
        })

        findViewById<LinearLayout>(R.id.tphotoalalbum).setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                GalleryMainActivity.start(this@SandDrawActivity, 8)
            }
        })

        findViewById<LinearLayout>(R.id.tstamper).setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showStamperDialog()
            }
        })

        findViewById<LinearLayout>(R.id.tbrush).setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // The dialog reports the chosen style back to this callback, which applies it
                // straight to the palette.
                PenStyleDialog(this@SandDrawActivity, R.style.CustomDialog, object : PenStyleDialog.PenSizeCallback {
                    override fun onTypeSelected(style: Int) {
                        mainView.setPenStyle(style)
                    }
                }).show()
                VoiceManager.getInstance(this@SandDrawActivity).speak("选择喜欢的画笔")
            }
        })

        clearButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showClearDialog()
            }
        })

        exitButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                InterstitialCoverManager.tryShowCoverOnClick(this@SandDrawActivity, true)
                MainRoute.exitDialog(this@SandDrawActivity)
            }
        })

        redoButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // The guards make a tap with an empty redo or undo history do nothing.
                if (mainView.canRedo()) {
                    mainView.redo()
                }
            }
        })

        undoButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                if (mainView.canUndo()) {
                    mainView.undo()
                }
            }
        })
    }

    /**
     * Shows the spinner while a plain thread loads the key list; both the success path and the
     * failure path hide it on the UI thread, and a failure leaves keyItems as it was.
     */
    private fun loadKeyAssets() {
        progressBar.visibility = View.VISIBLE
        Thread {
            try {
                val items = SandDrawKeyAssetRepository.loadKeys(this)
                runOnUiThread {
                    progressBar.visibility = View.GONE
                    keyItems = ArrayList(items)
                }
            } catch (e: Exception) {
                runOnUiThread {
                    progressBar.visibility = View.GONE
                }
            }
        }.start()
    }

    private fun initTopLayout() {
        val topLayout: LinearLayout = findViewById(R.id.topLinearLayout)
        // When no banner is shown, GONE removes the top strip from the layout so it takes no
        // space.
        if (!AdBannerManager.showBannerAd(this, topLayout)) {
            topLayout.visibility = View.GONE
        }
        InterstitialCoverManager.prepareCover(this)
    }

    private fun shareSandDraw() {
        val bitmap = captureBitmap()
        // A fresh composite is built on every share tap, so the preview always matches the screen.
        ShareHelper.showPreviewWithOptions(this, bitmap, false, false, "", object : ShareHelper.ShareCallback {}, null)
    }

    // Composes background, sand strokes and stickers into one bitmap
    private fun captureBitmap(): Bitmap {
        // createBitmap throws for a zero width or height, which the view reports before layout, so
        // each side is raised to at least 1 pixel.
        val width = backgroundImage.width.coerceAtLeast(1)
        val height = backgroundImage.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The drawing cache is switched on only for this read and off again right after, and each
        // layer is drawn at 0,0 on the assumption that it shares the background's origin and size.
        backgroundImage.isDrawingCacheEnabled = true
        backgroundImage.getDrawingCache()?.takeIf { !it.isRecycled }?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
        backgroundImage.isDrawingCacheEnabled = false

        // The stroke layer comes second so sand sits above the background and below the stickers.
        mainView.bufferBitmap?.takeIf { !it.isRecycled }?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }

        // Deselecting first keeps the selection frame and handles out of the captured image.
        stickerView.clearSelection()
        stickerView.isDrawingCacheEnabled = true
        stickerView.getDrawingCache()?.takeIf { !it.isRecycled }?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
        stickerView.isDrawingCacheEnabled = false

        return bitmap
    }

    /**
     * Pairs the current millisecond time with a random 1000–9999 suffix, giving for example
     * sanddraw_<millis>_4821.jpg, so two saves in the same millisecond are unlikely to clash.
     */
    private fun createFileName(): String {
        val timestamp = System.currentTimeMillis()
        val random = (1000..9999).random()
        return "sanddraw_${timestamp}_$random.jpg"
    }

    private fun saveBitmap(bitmap: Bitmap) {
        val fileName = createFileName()
        // Plain concatenation, so the cache directory string must already end with a path
        // separator.
        val filePath = KidsPaintUtils.getDiskCacheDir(this) + fileName
        progressBar.visibility = View.VISIBLE

        val bitmapCopy = bitmap
        // The write runs on the disk executor and the toast is posted back to the main executor; a
        // null or blank result from saveImage counts as a failure.
        BaseSingleton.instance.get().diskIO().execute {
            val result = KidsPaintUtils.saveImage(bitmapCopy, false, filePath, 0)
            BaseSingleton.instance.get().mainThread().execute {
                progressBar.visibility = View.INVISIBLE
                if (result.isNullOrBlank()) {
                    Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, R.string.picture_save_succeful, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showBackgroundDialog() {
        // The dialog receives keyItems as they are at this moment, so items loaded later do not
        // reach an already open dialog.
        val dialog = SandDrawBackgroundDialog(this, R.style.CustomDialog, keyItems, object : SandDrawBackgroundDialog.BackgroundSelectListener {
            override fun onKeyItemSelected(type: SandDrawKeyItem) {
                progressBar.visibility = View.VISIBLE
                // Uses the application context, so the load is not tied to this activity's
                // lifecycle; on failure the spinner is hidden here, and on success it is hidden at
                // the end of loadKeyItem.
                Glide.with(KidsApplication.getAppContext())
                    .load(type.bk)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            try {
                                backgroundBitmap = (resource as? BitmapDrawable)?.bitmap
                                loadKeyItem(type)
                            } catch (e: Exception) {
                                progressBar.visibility = View.GONE
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            progressBar.visibility = View.GONE
                        }
                    })
            }
        })
        dialog.show()
        VoiceManager.getInstance(this).speak("选择画布")
    }

    // Loads the pen texture, sweeps the canvas clean, then applies the new background and pen
    private fun loadKeyItem(type: SandDrawKeyItem) {
        Glide.with(KidsApplication.getAppContext())
            .load(type.pk)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    try {
                        // The safe cast yields null for non-bitmap drawables, including the
                        // ColorDrawable passed in from onLoadFailed, and a null texture skips
                        // setPaintShader.
                        paintShader = (resource as? BitmapDrawable)?.bitmap
                        startWaveAnimation()
                        // The one-second delay lets the wave run and the half-second sweep begin
                        // before the new background and pen appear.
                        handler.postDelayed({
                            backgroundBitmap?.takeIf { !it.isRecycled }?.let {
                                backgroundImage.setImageBitmap(it)
                            }
                            paintShader?.takeIf { !it.isRecycled }?.let {
                                mainView.setPaintShader(it)
                            }
                            // A blank color keeps the current pen color; an unparseable one makes
                            // parseColor throw, and the catch falls back to the default.
                            val penColor = type.pc
                            if (!penColor.isNullOrBlank()) {
                                try {
                                    mainView.penColor = Color.parseColor(penColor)
                                } catch (t: Throwable) {
                                    mainView.penColor = Color.parseColor("#45210F")
                                }
                            }
                        }, 1000)
                    } catch (e: Exception) {
                    }
                    // The spinner is hidden right away, before the delayed apply runs.
                    progressBar.visibility = View.GONE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The loaded background still goes on; with no texture the pen keeps its
                    // current one.
                    onResourceReady(ColorDrawable(), null)
                }
            })
    }

    // Plays the wave, then slides the stickers out and fades the drawing before clearing both
    private fun startWaveAnimation() {
        SoundManager.playWaveSound(this)
        // The AnimationDrawable start is wrapped so that a missing or non-animated background
        // cannot stop the sweep.
        waveView.setVisibility(View.GONE)
        waveView.setVisibility(View.VISIBLE)
        try {
            (waveView.background as? AnimationDrawable)?.start()
        } catch (t: Throwable) {
        }
        // After 500 ms the stickers slide out and the strokes fade, and both are cleared only in
        // onAnimationEnd so the content stays visible while it animates.
        handler.postDelayed({
            val slideOut = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out_left)
            stickerView.clearSelection()
            stickerView.startAnimation(slideOut)
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    stickerView.removeAllStickers()
                }
            })
            val fadeOut = AnimationUtils.loadAnimation(applicationContext, R.anim.fadeout)
            mainView.startAnimation(fadeOut)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    mainView.clear()
                }
            })
        }, 500)
    }

    /**
     * Nothing is cleared unless the user confirms, and confirming reuses the wave sweep instead of
     * clearing at once.
     */
    private fun showClearDialog() {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_dialog_delete)
        dialog.findViewById<View>(R.id.delete_no).setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.findViewById<View>(R.id.delete_yes).setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            startWaveAnimation()
        }
        dialog.show()
        VoiceManager.getInstance(this).speak("确定要清理画画作品吗？")
    }

    /**
     * A stamper with id -1 is read from the app assets through its img path, while any other id is
     * loaded from weburl through Glide.
     */
    private fun showStamperDialog() {
        val dialog = StamperDialog(this, R.style.CustomDialog, this, object : StamperDialog.StamperSelectListener {
            override fun onStamperSelected(stamperBean: StamperBean) {
                if (stamperBean.id == -1) {
                    try {
                        val stream = assets.open(stamperBean.img!!)
                        val bitmap = BitmapFactory.decodeStream(stream)
                        stickerView.addSticker(BitmapSticker(bitmap))
                        stream.close()
                        return
                    } catch (e: IOException) {
                        return
                    }
                }
                Glide.with(KidsApplication.getAppContext())
                    .load(stamperBean.weburl)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // Results that are not BitmapDrawable are ignored, so no sticker is
                            // added for them.
                            val drawable = resource as? BitmapDrawable ?: return
                            stickerView.addSticker(BitmapSticker(drawable))
                        }
                    })
            }
        })
        dialog.show()
        VoiceManager.getInstance(this).speak("选一些玩具装饰你的画作吧")
    }

    /**
     * Deselecting on stroke start stops a stroke from also moving the selected sticker.
     */
    override fun onStrokeStart() {
        stickerView.clearSelection()
    }

    /**
     * Left empty, so canvas changes trigger nothing here.
     */
    override fun onCanvasChanged() {}

    /**
     * Back opens the exit dialog instead of closing the screen directly.
     */
    override fun onBackPressed() {
        MainRoute.exitDialog(this)
    }

    /**
     * Paired with onPause, so draw usage is counted only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        UsageTracker.getInstance(this).startTracking(UsageDimension.DRAW)
    }

    override fun onPause() {
        super.onPause()
        UsageTracker.getInstance(this).stopTracking(UsageDimension.DRAW)
    }

    /**
     * Pending runnables are removed before super so the delayed background, pen and clear steps
     * cannot touch views after destruction; the wave sound is stopped as well.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        SoundManager.stopWaveSound()
        super.onDestroy()
    }

    /**
     * setIntent makes later intent reads return this new one, and a path that cannot be decoded
     * leaves both the background and the strokes as they are.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        val path = intent?.getStringExtra(IMAGE_PATH_KEY)
        if (path.isNullOrEmpty()) {
            return
        }
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null || bitmap.isRecycled) {
            return
        }
        backgroundImage.setImageBitmap(bitmap)
        mainView.clear()
    }
}
