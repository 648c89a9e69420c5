/*
 * Runs a free-drawing screen: toolbar buttons open dialogs for pen style, pen size, pen color,
 * canvas background, stamps and tracing stickers, and each choice is passed on to the
 * KidsComplexPanel drawing surface. Pen width, pen color, pen style, background color and the
 * random-size switch are kept in fields. loadPreferences restores them in onCreate, and
 * savePreferences writes them back whenever a dialog commits a change. Loading brush bitmaps,
 * saving and sharing run on BaseSingleton's diskIO executor, post their results back through
 * mainThread, and show the progress bar while they run. The launching intent is kept in curIntent
 * and replayed by onCanvasCreated, which onNewIntent also calls, to show a shared image, a blank
 * pen canvas or a background file.
 */
package fennelor.kidspaint.business.melnevel

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.renriren.track.Tracker

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.min

import app.usage.UsageTracker
import voice.VoiceManager
import fennelor.kidspaint.BrushBitmaps
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.base.BaseSingleton
import fennelor.kidspaint.business.colorpaint.PaintActivity
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.business.common.ShareClickBinder
import fennelor.kidspaint.business.common.ad.AdScheduler
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager
import fennelor.kidspaint.business.common.colorpicker.ColorPickerDialog
import fennelor.kidspaint.business.common.customerviews.SwitchButton
import fennelor.kidspaint.business.common.stickerview.BitmapSticker
import fennelor.kidspaint.business.common.stickerview.Sticker
import fennelor.kidspaint.business.common.stickerview.StickerView
import fennelor.kidspaint.business.gallery.GalleryMainActivity
import fennelor.kidspaint.business.jianbi.JianbiBean
import fennelor.kidspaint.business.jianbi.JianbiDialog
import fennelor.kidspaint.business.melnevel.dialogs.BackgroundDialog
import fennelor.kidspaint.business.melnevel.dialogs.PenDialog
import fennelor.kidspaint.business.melnevel.drawpen.PenBean
import fennelor.kidspaint.business.melnevel.painttool.ColorLayer
import fennelor.kidspaint.business.melnevel.painttool.FitBitmapLayer
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel
import fennelor.kidspaint.business.melnevel.painttool.WidthBitmapLayer
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory.StyleType
import fennelor.kidspaint.business.melnevel.stamper.StamperDialog
import fennelor.kidspaint.business.melnevel.view.KidCirclePenSizeView
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.NullSafeClickEffectListener
import fennelor.kidspaint.common.ClickEffectListener
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.share.ShareHelper
import fennelor.kidspaint.usage.UsageDimension

class MelneVelActivity : BaseDrawActivity(), ShareClickBinder.BitmapProvider, KidsComplexPanel.StrokeListener {
    /**
     * Read only by loadBackgroundIntent's fallback branch, which builds the album file name
     * "_孩子画画_kidspaint_supermain.jpg" from it when the requested file is missing.
     */
    private var savedTag: String = "supermain"

    /**
     * True once a picture, texture or photo layer is on the canvas. shareBitmap refuses to run
     * while it is set, and picking a plain background color clears it.
     */
    internal var hasBackground = false
    /**
     * When true, randomizePenWidth gives each new stroke a random width derived from penWidth. The
     * value is persisted as "size_auto".
     */
    private var sizeAuto = false
    /**
     * Base stroke width. setPenSize and loadPreferences keep it within 5..100, and random
     * per-stroke widths never write back to it.
     */
    internal var penWidth = 20
    internal var penColor = Color.RED
    /**
     * The last chosen non-eraser style. The eraser changes only the panel's style, so the color,
     * clear, tracing and background actions copy this value back to the panel to leave eraser
     * mode.
     */
    internal var penStyle: StyleType = StyleType.MAOBI
    internal var backgroundColor: Int = Color.BLACK
    private lateinit var pensizeButton: Button

    private lateinit var bbLayout: ViewGroup
    private lateinit var menuImageShowMenu: ImageView
    private lateinit var menuImageHideMenu: ImageView
    private lateinit var goPaintColorLayout: LinearLayout
    private lateinit var goShareLayout: LinearLayout

    internal lateinit var kidsComplexPanel: KidsComplexPanel
    /**
     * Holds the intent that onCanvasCreated interprets. onNewIntent replaces it before re-running
     * that method.
     */
    private lateinit var curIntent: Intent
    private lateinit var progressBar: ProgressBar
    private lateinit var jianbishowLayout: LinearLayout
    private lateinit var jianbiImg: ImageView
    private lateinit var jianbiTxt: TextView

    internal lateinit var unlockLayout: LinearLayout
    /**
     * Loaded once in onCreate and reused for the pop-in of the unlock banner, the tracing badge
     * and the sticker view.
     */
    internal lateinit var smallBigAnimation: Animation
    private lateinit var stickerView: StickerView

    private lateinit var msgInfo: ImageView
    private lateinit var dengPao: ImageView

    /**
     * Counts taps on the tracing badge for this activity instance only; its parity picks which of
     * two hint toasts appears. It is not related to the persisted counters in the companion.
     */
    private var clickCount = 0
    private lateinit var shatterEffectView: KidShatterEffectView
    /**
     * Blocks showClearDialog and startShatterEffect from re-entering while the shatter animation
     * runs. In the code shown here it is reset to false only on startShatterEffect's early exits.
     */
    internal var shattering = false
    /**
     * Non-null only while the pen-size dialog is open. The dismiss listener clears it, and
     * showPenSizeDialog checks it so two copies never stack.
     */
    private var penSizeDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.melnevel_activity)
        jianbishowLayout = findViewById(R.id.jianbishowLayout)
        jianbishowLayout.visibility = View.GONE
        jianbiImg = findViewById(R.id.jianbiImg)
        jianbiTxt = findViewById(R.id.jianbiTxt)

        menuImageShowMenu = findViewById(R.id.menuImageShowMenu)
        menuImageHideMenu = findViewById(R.id.menuImageHideMenu)

        goPaintColorLayout = findViewById(R.id.tgopaintcolor)
        goShareLayout = findViewById(R.id.tgoshare)
        stickerView = findViewById(R.id.stickerView)

        msgInfo = findViewById(R.id.msgInfo)
        // The hint icon opens the pen picker and hides itself after one tap. It starts hidden.
        msgInfo.setOnClickListener {
            showPenDialog()
            msgInfo.visibility = View.GONE
        }
        msgInfo.visibility = View.GONE

        dengPao = findViewById(R.id.dengpao)
        dengPao.visibility = View.GONE


        unlockLayout = findViewById(R.id.unlockLayout)
        unlockLayout.visibility = View.GONE

        smallBigAnimation =
            AnimationUtils.loadAnimation(this, R.anim.scale_small_big)

        bbLayout = findViewById(R.id.bbLayout)
        bbLayout.visibility = View.VISIBLE

        progressBar = findViewById(R.id.loadingProgressBar)
        progressBar.visibility = View.GONE

        kidsComplexPanel = findViewById(R.id.drawPanel)
        shatterEffectView = findViewById(R.id.shatterEffectView)
        // Raises the shatter overlay above the drawing panel so the animation draws on top of the
        // canvas.
        shatterEffectView.bringToFront()
        // Registers this activity as the panel's StrokeListener, so onTouchDown runs at the start
        // of every stroke.
        kidsComplexPanel.setTouchListener(this)
        // The share binder gets its image through getBitmap, which exports the flattened panel.
        ShareClickBinder.bindShareListener(this, this, findViewById(R.id.tshare))
        // Must run after the findViewById calls above, because the listeners use those lateinit
        // views. It also assigns pensizeButton, so the setPenSize call inside loadPreferences can
        // update the button label.
        setupMenuListeners()
        curIntent = intent
        prepareCanvasAsync()

        // showBanner's result decides the banner container's visibility: when it returns false,
        // the empty container is collapsed.
        if (!AdScheduler.showBanner(this, findViewById<ViewGroup>(R.id.topLinearLayout))){
            findViewById<LinearLayout>(R.id.topLinearLayout).visibility = View.GONE
        }
        // Applies the saved pen settings and background color to the panel, which is why it runs
        // after kidsComplexPanel is bound.
        loadPreferences()

        Tracker.track("0005", "画画涂鸦", "开始")

        InterstitialCoverManager.prepareCover(this)
    }

    /* ---- lifecycle ---- */
    override fun onResume() {
        super.onResume()
        // Starts usage tracking for the COLOR dimension on resume. onPause stops it, so only
        // visible time is counted.
        UsageTracker.getInstance(this).startTracking(UsageDimension.COLOR)
    }

    override fun onPause() {
        super.onPause()
        UsageTracker.getInstance(this).stopTracking(UsageDimension.COLOR)

    }

    override fun onDestroy() {
        // Any error from cancelling the animation is swallowed, so super.onDestroy always runs.
        try {
            shatterEffectView.cancelShatter()
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    /**
     * Replaces any existing sticker with this bitmap, sized to 0.55 of the view in each direction,
     * and locks it so strokes pass through for tracing. The badge shows the locked icon and label.
     * The listener reacts only to removal, hiding the badge. The panel is then cleared and given
     * an opaque white base, because -0x1 is 0xFFFFFFFF.
     */
    internal fun showStickerBitmap(bitmap: Bitmap) {
        stickerView.removeAllStickers()
        stickerView.setHeightRatio(0.55f)
        stickerView.setWidthRatio(0.55f)
        val sticker = BitmapSticker(bitmap)
        stickerView.addSticker(sticker)
        jianbiImg.setImageResource(R.drawable.jianbi_lock)
        jianbiTxt.text = "锁定"
        stickerView.setLocked(true)
        stickerView.setStickerListener(object : StickerView.StickerListener {
            override fun onStickerAdded(sticker: Sticker) {}
            override fun onStickerClicked(sticker: Sticker) {}
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
            override fun onStickerRemoved(sticker: Sticker) {
                jianbishowLayout.visibility = View.GONE
            }
        })
        kidsComplexPanel.clearAll()
        kidsComplexPanel.setDrawingLayer(ColorLayer(-0x1))
    }

    /**
     * Only the panel's width changes here. The multiplier ranges from 0.3 to 1.8. Example:
     * Math.random gives 0.46, formatted to one decimal it is 0.5, and with penWidth 20 the width
     * is 20*(0.5*1.5+0.3)=21. With penWidth 100 and a draw of 1.0, the result 180 is capped to
     * 100.
     */
    private fun randomizePenWidth() {
        if (sizeAuto) {
            val formatter = NumberFormat.getInstance(Locale.US)
            formatter.maximumFractionDigits = 1
            val basicWidth = formatter.format(Math.random()).toDouble()
            var finalWidth = (penWidth * (basicWidth * 1.5f + 0.3f)).toFloat()
            if (finalWidth > 100) {
                finalWidth = 100f
            }
            kidsComplexPanel.setPaintWidth(finalWidth.toInt().toFloat())
        }
    }

    /* ---- dialogs ---- */
    private fun sizeDialogWindow(dialog: Dialog) {
        // Returns without sizing when the dialog has no window. Callers run this after show(), so
        // the attributes apply to the window that is already displayed.
        val window = dialog.window ?: return
        val screenWidth = resources.displayMetrics.widthPixels
        // Despite its name, this flag is true for any device whose smallest width is at least
        // 600dp, whatever the current orientation.
        val isLandscape = resources.configuration.smallestScreenWidthDp >= 600
        val maxWidth = resources.getDimensionPixelSize(R.dimen.delete_dialog_width_max)
        // Wide devices use 60% of the screen width and others use 90%, both capped by the max
        // dimension. Example: on a 1080 px phone the width is min(972, max).
        val targetWidth = if (isLandscape) {
            min((screenWidth * 0.60f).toInt(), maxWidth)
        } else {
            min((screenWidth * 0.90f).toInt(), maxWidth)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.width = targetWidth
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.45f
        window.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }



    /**
     * Sizes the pen-size dialog like sizeDialogWindow but with 68%/92% ratios and a further cap at
     * the layout's own width. Example: on a 1080 px phone the result is min(993, max, xmlWidth).
     */
    private fun sizePenSizeDialog(dialog: Dialog) {
        val window = dialog.window ?: return

        val screenWidth = resources.displayMetrics.widthPixels

        val isLandscape =
            resources.configuration.smallestScreenWidthDp >= 600

        val maxWidth =
            resources.getDimensionPixelSize(
                R.dimen.pen_size_dialog_width_max
            )

        // XML 中的宽度
        val xmlWidth =
            resources.getDimensionPixelSize(
                R.dimen.pen_size_dialog_width
            )

        // 按屏幕比例
        val targetWidth = if (isLandscape) {

            minOf(
                (screenWidth * 0.68f).toInt(),
                maxWidth
            )

        } else {

            minOf(
                (screenWidth * 0.92f).toInt(),
                maxWidth
            )
        }

        // 宽度不超过 XML 中的宽度
        val finalWidth =
            targetWidth.coerceAtMost(xmlWidth)

        window.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val lp = window.attributes

        lp.width = finalWidth

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        lp.gravity = Gravity.CENTER

        lp.dimAmount = 0.45f

        window.attributes = lp

        window.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
    }



    /**
     * Clamps to 5..100 (150 becomes 100, 2 becomes 5), updates the field, the button label and the
     * panel width, and persists only when apply is true. The isInitialized checks let it run
     * before the button or the panel is bound.
     */
    internal fun setPenSize(size: Int, apply: Boolean) {
        val clamped = size.coerceIn(5, 100)
        penWidth = clamped
        if (::pensizeButton.isInitialized) pensizeButton.text = clamped.toString()
        if (::kidsComplexPanel.isInitialized) kidsComplexPanel.setPaintWidth(clamped.toFloat())
        if (apply) savePreferences()
    }

    /**
     * Style 0 selects a built-in drawing style by type. Style 1 decodes penBean.realBitmap as a
     * bitmap brush texture. Both branches copy the panel's resulting style into penStyle and
     * re-apply penWidth with saving. Any other style value leaves the pen unchanged but still
     * shows the unlock banner.
     */
    private fun showPenDialog() {
        val dialog = PenDialog(this, R.style.CustomDialog, object : PenDialog.PenCallback {
            override fun onPenSelected(penBean: PenBean) {
                when (penBean.style) {
                    0 -> {
                        kidsComplexPanel.styleType = penBean.type
                        penStyle = kidsComplexPanel.styleType
                        setPenSize(penWidth, true)
                    }

                    1 -> {
                        val bitmap = BitmapFactory.decodeResource(resources, penBean.realBitmap)
                        kidsComplexPanel.setStyleType(penBean.type, bitmap, false)
                        penStyle = kidsComplexPanel.styleType
                        setPenSize(penWidth, true)
                    }
                }
                unlockLayout.visibility = View.VISIBLE
                unlockPen(penBean)
                unlockLayout.startAnimation(smallBigAnimation)
            }
        })
        dialog.show()
        VoiceManager.getInstance(this).speak("选择喜欢的画笔吧")
    }

    // 创建图片文件名
    private fun createImageFileName(): String {
        var timeStamp = System.currentTimeMillis().toString()
        timeStamp += "_" + (1000..9999).random()
        return "$timeStamp.jpg"
    }

    private fun showJianbiDialog() {
        // Puts the panel back on the saved pen style, which leaves eraser mode before tracing
        // starts.
        kidsComplexPanel.styleType = penStyle
        val jianbiDialog =
            JianbiDialog(this, R.style.CustomDialog, this, object : JianbiDialog.JianbiDialogCallBack {
                override fun onBeanSelected(jianbiBean: JianbiBean) {
                    var ins: InputStream? = null
                    stickerView.removeAllStickers()
                    jianbishowLayout.visibility = View.VISIBLE
                    jianbiImg.setImageResource(R.drawable.jianbi_unlock)
                    jianbiTxt.text = "变换"
                    jianbishowLayout.startAnimation(smallBigAnimation)
                    // An id of -1 means a bundled asset, decoded here on the main thread. Any
                    // other id is fetched from weburl through Glide. The unlocked icon and label
                    // set just above are replaced by the locked ones once showStickerBitmap runs,
                    // and they stay unlocked if loading throws.
                    if (jianbiBean.id == -1) {
                        try {
                            ins = jianbiBean.img?.let { assets.open(it) }
                            val bitmap = BitmapFactory.decodeStream(ins)
                            // The bitmap is passed through getTransparentBitmap with argument 15
                            // before it becomes a sticker. loadBackgroundIntent's type-2 path does
                            // the same.
                            val transparentBitmap = KidsPaintUtils.getTransparentBitmap(bitmap, 15)
                            showStickerBitmap(transparentBitmap)
                            ins?.close()
                        } catch (_: Throwable) {
                        }
                    } else {
                        Glide.with(KidsApplication.instance)
                                .load(jianbiBean.weburl)
                                .into(TransparentBitmapTarget(this@MelneVelActivity))
                    }
                }
            })
        jianbiDialog.show()
        VoiceManager.getInstance(this).speak("选择简笔，照着画吧")
    }

    /**
     * A colorId of 0 shows the random-color tip and image. Any other value is shown as the image's
     * background color behind a transparent drawable.
     */
    internal fun updateUnlockColor(colorId: Int) {
        val image = unlockLayout.findViewById<ImageView>(R.id.unlockPenImage)
        val text = unlockLayout.findViewById<TextView>(R.id.unlockPenText)
        if (colorId == 0) {
            text.setText(R.string.unlock_random_color)
            image.setImageResource(R.drawable.random_color_bg)
            image.setBackgroundColor(Color.TRANSPARENT)
        } else {
            text.setText(R.string.unlock_color)
            image.setImageResource(R.drawable.transparent_img)
            image.setBackgroundColor(colorId)
        }
    }


    /**
     * Sharing is refused while a picture background is in place: the user is told to pick a plain
     * canvas and the background dialog opens. Otherwise the bitmap is saved to the gallery off the
     * main thread, and on the main thread a null uri shows the storage-permission tip while a
     * valid uri opens PaintActivity with -3.
     */
    internal fun shareBitmap(bitmap: Bitmap) {
        if (hasBackground) {
            Toast.makeText(this, "请设置纯色画布，然后涂色！", Toast.LENGTH_SHORT).show()
            showBackgroundDialog()
            return
        }
        progressBar.visibility = View.VISIBLE
        BaseSingleton.instance.get().diskIO().execute {
            val uri = KidsPaintUtils.saveImageIntoGallery(this@MelneVelActivity, bitmap, -1, "share", false)
            BaseSingleton.instance.get().mainThread().execute {
                progressBar.visibility = View.GONE
                if (uri == null) {
                    Toast.makeText(this@MelneVelActivity, R.string.external_permission_tip, Toast.LENGTH_SHORT).show()
                } else {
                    PaintActivity.start(this@MelneVelActivity, uri, -3)
                }
            }
        }
    }

    private fun showClearDialog() {
        // Ignored while a shatter is running, so a second confirmation cannot start an overlapping
        // animation.
        if (!shattering) {
            val dialog = Dialog(this, R.style.CustomDialog)
            dialog.setContentView(R.layout.custom_dialog_delete)
            dialog.setCancelable(true)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER)
            }
            val deleteYes = dialog.findViewById<View>(R.id.delete_yes)
            // Confirming dismisses the dialog first and then starts the shatter, which clears the
            // panel.
            deleteYes.setOnClickListener(object : ClickEffectListener(this) {
                override fun onEffectClick(v: View) {
                    if (dialog.isShowing) dialog.dismiss()

                    startShatterEffect()

                }
            })
            val deleteNo = dialog.findViewById<View>(R.id.delete_no)
            deleteNo.setOnClickListener(object : ClickEffectListener(this) {
                override fun onEffectClick(v: View) {
                    if (dialog.isShowing) dialog.dismiss()
                }
            })
            dialog.show()
            // Sizing happens after show() so the window attributes exist and stick.
            sizeDialogWindow(dialog)
            WindowUtils.applyTransparentBackground(dialog.window)
        }
    }


    /**
     * Exports the flattened drawing with the same flags that getBitmap and saveDrawing's main
     * image use, and hands it to the share preview.
     */
    private fun sharePicture() =
        ShareHelper.showPreviewWithOptions(
            this, kidsComplexPanel.exportBitmap(false, false, false),
            false, false, "", NoOpStampListener(), null)

    private fun showExitDialog() = MainRoute.exitDialog(this)

    /* ---- helpers ---- */
    private fun toOpaqueColor(color: Int): Int = color and 0x00FFFFFF or 0xFF000000.toInt()

    /**
     * Turns a content Uri into a readable file path. A null Uri yields a result whose path is
     * null. When the query has no cursor or throws, the Uri's encoded path is used. When the DATA
     * column exists, the first row's value is used. Otherwise the image is decoded from a file
     * descriptor and re-encoded to a cache JPEG.
     */
    private fun resolveImagePath(context: Context, contentUri: Uri?): PathResult? {
        val pathResult = PathResult()

        if (contentUri == null) {
            return pathResult
        }

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                contentUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)

            if (cursor == null || cursor.isClosed) {
                pathResult.path = contentUri.encodedPath
                return pathResult
            }

            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex != -1) {
                // The result of moveToFirst is not checked, so an empty cursor goes to getString
                // and then to the outer catch, which falls back to the encoded path.
                cursor.moveToFirst()
                pathResult.path = cursor.getString(columnIndex)
            } else {
                try {
                    // A null descriptor makes the whole method return null, which loadSharedImage
                    // treats as a failure.
                    val pfd = contentResolver.openFileDescriptor(contentUri, "r")
                        ?: return null

                    val bitmap = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
                    pfd.close()

                    // Every call reuses the same cache file name and deletes the previous copy
                    // first, so only the latest shared image is kept.
                    val imageFile = File(KidsPaintUtils.getDiskCacheDir(this), "IMG_Temp.jpg")
                    if (imageFile.exists()) {
                        imageFile.delete()
                    }

                    try {
                        val outputStream = FileOutputStream(imageFile)
                        // Re-encodes the image as JPEG at quality 90. A write error is swallowed,
                        // and the path is still returned.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    } catch (_: Exception) {
                        // ignore
                    }

                    pathResult.path = imageFile.path
                    // Marks that the path points to this method's cache copy rather than to the
                    // provider's own file.
                    pathResult.saveFlag = true

                } catch (_: Exception) {
                    pathResult.path = contentUri.encodedPath
                }
            }

        } catch (_: Exception) {
            pathResult.path = contentUri.encodedPath
        } finally {
            cursor?.close()
        }

        return pathResult
    }

    /**
     * Without an EXTRA_STREAM extra, or when no path can be resolved, the activity finishes.
     * Otherwise the decoded file goes onto a light-gray background layer.
     */
    private fun loadSharedImage(intent: Intent) {
        if (intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) == null) {
            finish()
            return
        }

        val imageUri = intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) as Uri
        val pathResult = resolveImagePath(this, imageUri)
        val filePath = pathResult?.path ?: run {
            finish()
            return
        }

        val bitmap = BitmapFactory.decodeFile(filePath)
        kidsComplexPanel.setBackgroundLayer(
            ColorLayer(Color.LTGRAY), bitmap
        )
    }

    private fun loadBackgroundIntent(intent: Intent) {
        // A missing "srcURL" extra leaves the canvas as loadPreferences set it up.
        val localFilePath = intent.getStringExtra("srcURL")
        AppLogger.debug("path : $localFilePath")

        if (localFilePath == null) {
            return
        }

        val backgroundType = intent.getIntExtra("background_type", 0)
        // background_type selects how the file is used: 3 is an image layer over its own corner
        // color, 2 a tracing sticker, 1 a fitted picture background, and anything else a
        // previously saved drawing.
        when (backgroundType) {
            3 -> {
                val bitmap = BitmapFactory.decodeFile(localFilePath)
                val width = bitmap.width
                val height = bitmap.height
                val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The buffer holds every pixel, but only pixels[0] is read: the top-left pixel
                // becomes the color of the layer set first. The created bitmap only supplies
                // dimensions equal to the source's.
                val pixels = IntArray(createBitmap.height * createBitmap.width)
                bitmap.getPixels(pixels, 0, createBitmap.width, 0, 0, createBitmap.width,
                    createBitmap.height)
                kidsComplexPanel.setDrawingLayer(ColorLayer(pixels[0]))
                kidsComplexPanel.setDrawingLayer(WidthBitmapLayer(bitmap))
            }

            2 -> {
                // Clears earlier stickers before the download so only the new tracing image
                // remains. showStickerBitmap runs only if Glide delivers a bitmap.
                stickerView.removeAllStickers()
                jianbishowLayout.visibility = View.VISIBLE
                Glide.with(KidsApplication.instance)
                    .load(localFilePath)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                            val bitmap = (resource as BitmapDrawable).bitmap
                            if (bitmap != null) {
                                val transparentBitmap = KidsPaintUtils.getTransparentBitmap(bitmap, 15)
                                showStickerBitmap(transparentBitmap)
                            }
                        }
                    })
            }

            1 -> {
                Glide.with(KidsApplication.instance)
                        .load(localFilePath)
                        .into(object : SimpleTarget<Drawable?>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                val bitmap = (resource as BitmapDrawable).bitmap
                                if (bitmap != null) {
                                    kidsComplexPanel.setDrawingLayer(FitBitmapLayer(baseContext, bitmap))
                                    // Set only after the image actually arrives, so a failed load
                                    // leaves sharing allowed.
                                    hasBackground = true
                                }
                            }
                        })
            }

            else -> {
                jianbishowLayout.visibility = View.GONE
                // Rebuilds the file set written by saveDrawing. Swapping the "kidspaint" marker
                // for "forkidspaint" gives the transparent-strokes export, and swapping it for
                // "bkkidspaint" gives the background export. They are restored as the background
                // layer and the strokes bitmap.
                if (!localFilePath.equals("") && File(localFilePath).exists()) {
                    val bitmap = BitmapFactory.decodeFile(localFilePath.replace("_孩子画画_kidspaint_", "_孩子画画_forkidspaint_", false))
                    val bitmapBK = BitmapFactory.decodeFile(localFilePath.replace("_孩子画画_kidspaint_", "_孩子画画_bkkidspaint_", false))
                    kidsComplexPanel.setBackgroundLayer(FitBitmapLayer(this, bitmapBK), bitmap)
                    hasBackground = true
                } else {
                    // If the given file is missing, it tries the album file named with savedTag.
                    // If that is missing too, it starts a light-gray canvas. Both of these cases
                    // set the pen to black.
                    val path1 = KidsPaintUtils.getDiskCacheDir(baseContext) + "album/_孩子画画_kidspaint_$savedTag.jpg"
                    val testFile = File(path1)
                    if (testFile.exists()) {
                        val bitmap = BitmapFactory.decodeFile(path1.replace("_孩子画画_kidspaint_", "_孩子画画_forkidspaint_", false))
                        val bitmapBK = BitmapFactory.decodeFile(path1.replace("_孩子画画_kidspaint_", "_孩子画画_bkkidspaint_", false))
                        kidsComplexPanel.setBackgroundLayer(FitBitmapLayer(this, bitmapBK), bitmap)
                        hasBackground = true
                    } else {
                        kidsComplexPanel.setDrawingLayer(ColorLayer(Color.LTGRAY))
                    }
                    kidsComplexPanel.setPaintColor(Color.BLACK)
                }
            }
        }
    }

    /**
     * Loads the brush bitmaps on the disk executor and keeps the progress bar visible until the
     * main thread is told the load has finished.
     */
    private fun prepareCanvasAsync() {
        progressBar.visibility = View.VISIBLE
        BaseSingleton.instance.get().diskIO().execute {
            BrushBitmaps.loadBitmaps(this)
            BaseSingleton.instance.get().mainThread().execute {
                progressBar.visibility = View.GONE
            }
        }
    }

    private fun setupMenuListeners() {
        menuImageShowMenu.visibility = View.VISIBLE
        menuImageHideMenu.visibility = View.INVISIBLE

        // Hiding the menu also hides the tracing badge. Showing it brings the badge back only when
        // a sticker is present.
        menuImageShowMenu.setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "隐藏菜单")
                menuImageShowMenu.visibility = View.INVISIBLE
                menuImageHideMenu.visibility = View.VISIBLE
                bbLayout.visibility = View.INVISIBLE
                jianbishowLayout.visibility = View.INVISIBLE
            }
        })

        menuImageHideMenu.setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "显示菜单")
                menuImageHideMenu.visibility = View.INVISIBLE
                menuImageShowMenu.visibility = View.VISIBLE
                bbLayout.visibility = View.VISIBLE
                if (stickerView.getStickerCount() > 0) {
                    jianbishowLayout.visibility = View.VISIBLE
                } else {
                    jianbishowLayout.visibility = View.INVISIBLE
                }
            }
        })

        // Reuses the delete-confirmation layout with a new title. "No" only dismisses, and "Yes"
        // goes to SaveClickListener.
        goPaintColorLayout.setOnClickListener(object : NullSafeClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                val dialog = Dialog(this@MelneVelActivity, R.style.CustomDialog)
                dialog.setContentView(R.layout.custom_dialog_delete)
                dialog.setCancelable(true)
                val dialogWindow = dialog.window!!
                dialogWindow.setGravity(Gravity.CENTER)
                val title = dialog.findViewById<TextView>(R.id.title)
                title.text = "亲，要把当前作品\n变成涂色作品吗？"
                val deleteNo = dialog.findViewById<View>(R.id.delete_no)
                deleteNo.setOnClickListener(DismissClickListener(this@MelneVelActivity, dialog))
                val deleteYes = dialog.findViewById<View>(R.id.delete_yes)
                deleteYes.setOnClickListener(SaveClickListener(this@MelneVelActivity, dialog))
                dialog.show()
                sizeDialogWindow(dialog)
                WindowUtils.applyTransparentBackground(dialog.window)
            }
        })

        findViewById<View>(R.id.tphotoalalbum).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "画册")
                GalleryMainActivity.start(this@MelneVelActivity, 2)
            }
        })

        // Each tap alternates the hint toast by parity (first tap odd, second even) and toggles
        // the sticker lock. Unlocking lets the sticker be moved and zoomed, and locking lets
        // strokes draw over it.
        jianbishowLayout.setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "简笔介绍")
                ++clickCount
                if (clickCount % 2 == 0) {
                    Toast.makeText(this@MelneVelActivity, "照着画 或 锁定后描着画", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this@MelneVelActivity, "两指按住屏幕，张开指放大", Toast.LENGTH_LONG).show()
                }
                // Branches on stickerView.isLocked(). Each branch passes the opposite value to N and
                // swaps the icon and label to match.
                if (stickerView.isLocked()) {
                    stickerView.setLocked(false)
                    jianbiImg.setImageResource(R.drawable.jianbi_unlock)
                    jianbiTxt.text = "变换"
                    stickerView.startAnimation(smallBigAnimation)
                } else {
                    jianbiImg.setImageResource(R.drawable.jianbi_lock)
                    jianbiTxt.text = "锁定"
                    stickerView.setLocked(true)
                }
            }
        })

        findViewById<LinearLayout>(R.id.tstamper).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "玩具")
                StamperDialog(this@MelneVelActivity, R.style.CustomDialog, this@MelneVelActivity, StamperSelectHandler(this@MelneVelActivity)).show()
                VoiceManager.getInstance(this@MelneVelActivity)
                        .speak("选择玩具装饰你的画画作品吧")
            }
        })

        findViewById<LinearLayout>(R.id.tdrawpen).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "画笔")
                showPenDialog()
            }
        })

        findViewById<LinearLayout>(R.id.tsimpledraw).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "简笔")
                showJianbiDialog()
            }
        })

        findViewById<LinearLayout>(R.id.tcanvas).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "画布")
                showBackgroundDialog()
            }
        })

        findViewById<LinearLayout>(R.id.tpencolor).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "颜色")
                // Opens the picker on the current pen color at full alpha. UnlockColorListener
                // receives the choice.
                val currentColor = toOpaqueColor(penColor)
                val dialog = ColorPickerDialog.newBuilder().setColor(currentColor)
                        .setShowAlphaSlider(false)
                        .create()
                dialog.setListener(UnlockColorListener(this@MelneVelActivity))
                showColorPicker(dialog)
                // 从橡皮状态恢复到之前的画笔
                kidsComplexPanel.styleType = penStyle
            }
        })
        findViewById<LinearLayout>(R.id.texit).setOnClickListener(object : NullSafeClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                // 尝试展示 Cover
                InterstitialCoverManager.tryShowCoverOnClick(this@MelneVelActivity, true)
                Tracker.track("0005", "画画涂鸦", "退出")
                showExitDialog()
            }
        })
        // The button is bound here, after onCreate's other lookups. setPenSize skips the label
        // update until this assignment has run.
        pensizeButton = findViewById(R.id.tpensize)
        pensizeButton.setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "粗细")
                showPenSizeDialog()
            }
        })
        findViewById<LinearLayout>(R.id.tclear).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "清屏")
                showClearDialog()
                // 从橡皮状态恢复到之前的画笔
                kidsComplexPanel.styleType = penStyle
            }
        })
        findViewById<LinearLayout>(R.id.tredo).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "恢复")
                kidsComplexPanel.undo()
            }
        })
        findViewById<LinearLayout>(R.id.tundo).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "撤销")
                kidsComplexPanel.redo()
            }
        })
        findViewById<LinearLayout>(R.id.teraser).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "橡皮擦")
                // Only the panel's style is switched. penStyle keeps the previous pen so that
                // other actions can restore it.
                kidsComplexPanel.styleType = StyleType.ERASE
                unlockLayout.visibility = View.VISIBLE
                val unlockPenImage = unlockLayout.findViewById<ImageView>(R.id.unlockPenImage)
                val unlockPenText = unlockLayout.findViewById<TextView>(R.id.unlockPenText)
                unlockPenText.setText(R.string.paint_erase_tip)
                unlockPenImage.setImageResource(R.drawable.paint_erase_bg)
                unlockPenImage.setBackgroundColor(Color.TRANSPARENT)
                unlockLayout.startAnimation(smallBigAnimation)
            }
        })
        goShareLayout.setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                Tracker.track("0005", "画画涂鸦", "分享")
                sharePicture()
            }
        })
        findViewById<LinearLayout>(R.id.tsave).setOnClickListener(object : ClickEffectListener(this@MelneVelActivity) {
            override fun onEffectClick(v: View) {
                checkAndSave()
            }
        })
    }

    /**
     * Runs at most once at a time. The overlay stays invisible until its size is known and a
     * snapshot exists, so it never flashes empty.
     */
    private fun startShatterEffect() {
        if (shattering) return
        shattering = true

        // 先隐藏，不要先 VISIBLE
        shatterEffectView.visibility = View.INVISIBLE
        shatterEffectView.alpha = 1f
        shatterEffectView.bringToFront()

        // 延迟到下一帧：确保 w/h 可用
        shatterEffectView.post {
            val w = shatterEffectView.width
            val h = shatterEffectView.height
            if (w <= 0 || h <= 0) {
                // 布局还没好，直接跳过特效
                kidsComplexPanel.clearAll()
                shattering = false
                return@post
            }

            // 先导出位图
            val bmp = try {
                kidsComplexPanel.exportBitmap(false, false, false)
            } catch (_: Throwable) {
                null
            }

            if (bmp == null || bmp.isRecycled) {
                kidsComplexPanel.clearAll()
                shattering = false
                return@post
            }

            // 真正显示
            shatterEffectView.visibility = View.VISIBLE
            shatterEffectView.alpha = 1f
            shatterEffectView.bringToFront()

            // 先清底层
            kidsComplexPanel.clearAll()

            // 启动特效
            shatterEffectView.playShatter(bmp, ResetPanelAction(this@MelneVelActivity))
        }
    }

    /**
     * Exports three variants: the flattened image, a background export (third flag true) and a
     * transparent export (second flag true). If any export is null, nothing is written, and the
     * activity still finishes when exiting.
     */
    private fun saveDrawing(isExit: Boolean) {
        val bitmap = kidsComplexPanel.exportBitmap(false, false, false)
        val bitmapforBK = kidsComplexPanel.exportBitmap(false, false, true)
        val bitmapforTransparent = kidsComplexPanel.exportBitmap(false, true, false)
        if (bitmap == null || bitmapforTransparent == null || bitmapforBK == null) {
            if (isExit) {
                finish()
            }
            return
        }
        progressBar.visibility = View.VISIBLE
        BaseSingleton.instance.get().diskIO().execute {
            val path = KidsPaintUtils.getDiskCacheDir(baseContext) + "album/"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            // All three files share one generated name and differ only by their marker, which lets
            // loadBackgroundIntent find the other two files from the main one by string
            // replacement.
            val filename = createImageFileName()
            val url = "${path}_孩子画画_kidspaint_$filename"
            val filenameforTransparent = "${path}_孩子画画_forkidspaint_$filename"
            val filenameforBK = "${path}_孩子画画_bkkidspaint_$filename"

            val imgBitmap = KidsPaintUtils.saveImage(bitmap, isExit, url, 2)
            val imgBitmapforTransparent = KidsPaintUtils.saveImage(bitmapforTransparent, isExit, filenameforTransparent, -1)
            val imgBitmapforBK = KidsPaintUtils.saveImage(bitmapforBK, isExit, filenameforBK, -1)

            BaseSingleton.instance.get().mainThread().execute {
                progressBar.visibility = View.GONE
                // When exiting, the activity finishes whether or not the writes succeeded.
                // Otherwise the success toast needs all three saves to return non-null.
                if (isExit) {
                    finish()
                } else if (imgBitmap != null && imgBitmapforTransparent != null && imgBitmapforBK != null) {
                    Toast.makeText(this@MelneVelActivity, R.string.picture_save_succeful, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@MelneVelActivity, R.string.picture_save_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showBackgroundDialog() {
        // Leaves eraser mode before a background is chosen, as the color and clear actions do.
        kidsComplexPanel.styleType = penStyle
        val dialog = BackgroundDialog(this, R.style.CustomDialog, object : BackgroundDialog.BackgroundCallback {
            override fun onPhotoSelected() {
                Tracker.track("0005", "画画涂鸦", "画布/相册")
                pickImage()
            }

            override fun onTextureSelected(path: String) {
                Tracker.track("0005", "画画涂鸦", "画布/纹理")
                Glide.with(KidsApplication.instance)
                        .load(path)
                        .into(PanelBitmapTarget(this@MelneVelActivity))
            }

            override fun onMoreColors() {
                Tracker.track("0005", "画画涂鸦", "画布/更多颜色")
                val picker = ColorPickerDialog.newBuilder().setColor(Color.BLACK)
                        .setDialogTitle("设置背景颜色\uFE0F")
                        .setAllowCustom(false)
                        .setShowAlphaSlider(false)
                        .create()
                picker.setListener(PaintColorListener(this@MelneVelActivity))
                showColorPicker(picker)
            }

            override fun onCamera() {
                Tracker.track("0005", "画画涂鸦", "画布/拍照")
                takeCameraPhoto()
            }

            // A plain color replaces the drawing layer, makes sharing allowed again and persists
            // the color, so it comes back on the next launch.
            override fun onColorSelected(color: Int) {
                Tracker.track("0005", "画画涂鸦", "画布/颜色")
                backgroundColor = color
                kidsComplexPanel.setDrawingLayer(ColorLayer(backgroundColor))
                hasBackground = false
                savePreferences()
            }
        })
        dialog.show()
        VoiceManager.getInstance(this).speak("选择一个画布背景吧")
    }

    private fun showColorPicker(dialog: ColorPickerDialog) {
        // executePendingTransactions makes the fragment create its dialog now, so dialog.dialog
        // has a window for the transparency call. Both calls swallow errors so the picker still
        // appears.
        dialog.show(supportFragmentManager, "color-picker-dialog")
        try {
            supportFragmentManager.executePendingTransactions()
        } catch (_: Throwable) {
        }
        try {
            WindowUtils.applyTransparentBackground(dialog.dialog?.window)
        } catch (_: Throwable) {
        }
    }

    private fun showPenSizeDialog() {
        // A second tap while the dialog is open does nothing.
        if (penSizeDialog?.isShowing == true) return // 避免重复弹出
        val dialog = Dialog(this, R.style.CustomDialog)
        penSizeDialog = dialog
        dialog.setContentView(R.layout.dialog_kid_pen_size)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val custom = dialog.findViewById<KidCirclePenSizeView>(R.id.kidCirclePenSizeView)
        val closeButton = dialog.findViewById<TextView>(R.id.btnClosePenSizeDialog)
        val randomSizeSwitch = dialog.findViewById<SwitchButton>(R.id.switchRandomPenSize)
        val randomSizeLayout = dialog.findViewById<LinearLayout>(R.id.randomSizeLayout)

        // 初始化数据
        setPenSize(penWidth, false)
        custom.setSize(penWidth.coerceIn(5, 100))
        randomSizeSwitch.isChecked = sizeAuto

        // 关闭
        closeButton.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                if (dialog.isShowing) dialog.dismiss()
            }
        })

        // Dragging updates the size live without saving. A commit saves the size and closes the
        // dialog.
        custom.setOnPenSizeChangeListener(object : KidCirclePenSizeView.PenSizeChangeListener {
            override fun onSizeChanging(size: Int) {
                setPenSize(size, false)
            }

            override fun onSizeCommitted(size: Int) {
                setPenSize(size, true)
                if (dialog.isShowing) dialog.dismiss()
            }
        })

        // 随机尺寸开关
        randomSizeSwitch.setOnCheckedChangeListener { _, isChecked ->
            sizeAuto = isChecked
            savePreferences()
            if (dialog.isShowing) dialog.dismiss()
        }

        // 点击整行也可以切换开关
        randomSizeLayout.setOnClickListener {
            randomSizeSwitch.isChecked = !randomSizeSwitch.isChecked
        }

        // On any dismissal, the reference is cleared so the dialog can reopen, and the panel width
        // is reset to penWidth.
        dialog.setOnDismissListener {
            // 清理引用
            penSizeDialog = null
            setPenSize(penWidth, false)
        }

        dialog.show()
        sizePenSizeDialog(dialog)
        WindowUtils.applyTransparentBackground(dialog.window)
    }


    private fun checkAndSave() {
        // requestStoragePermission gets this method as its retry Runnable. When it returns false,
        // the method stops here.
        if (!requestStoragePermission(Runnable { checkAndSave() })) {
            return
        }
        // 尝试展示 Cover
        InterstitialCoverManager.tryShowCoverOnClick(this@MelneVelActivity, true)

        Tracker.track("0005", "画画涂鸦", "保存")
        SoundPlayer.getInstance().playShoot()
        saveDrawing(false)
    }

    private fun unlockPen(penBean: PenBean) {
        val image = unlockLayout.findViewById<ImageView>(R.id.unlockPenImage)
        val text = unlockLayout.findViewById<TextView>(R.id.unlockPenText)
        // vip 0 shows the not-VIP text, and any other value shows the unlocked text. The pen's
        // icon is shown in both cases.
        if (penBean.vip == 0) {
            text.setText(R.string.unlock_not_vip)
        } else {
            text.setText(R.string.unlock_successfully)
        }
        image.setBackgroundColor(Color.TRANSPARENT)
        image.setImageResource(penBean.icon)
    }

    /**
     * Runs at every stroke start: when random size is on, it picks a new width, and it hides the
     * unlock banner left open by the last pen, eraser or color choice.
     */
    override fun onTouchDown() {
        randomizePenWidth()
        if (unlockLayout.visibility == View.VISIBLE) {
            unlockLayout.visibility = View.GONE
        }
    }

    override fun onTouchMove(x: Float, y: Float) {}
    override fun onTouchUp() {}

    /**
     * Reuses the running activity: the new intent replaces curIntent and the canvas setup runs
     * again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        curIntent = intent
        onCanvasCreated()
    }

    override fun onCanvasCreated() {
        val action = curIntent.action
        val type = curIntent.type
        if (Intent.ACTION_SEND == action && type != null && type.startsWith("image/")) {
            loadSharedImage(curIntent)
            return
        }
        // background_launch defaults to 1, which matches neither branch, so the canvas keeps its
        // preference-based setup. 0 starts a white canvas with a black pen of width 40, and 2
        // loads the background file.
        val launchType = curIntent.getIntExtra("background_launch", 1)
        AppLogger.debug("super draw one new intent$action $type $launchType")
        if (launchType == 0) {
            val simpleDrawButton = findViewById<LinearLayout>(R.id.tsimpledraw)
            simpleDrawButton.startAnimation(playAnimation)
            kidsComplexPanel.setPaintColor(Color.BLACK)
            kidsComplexPanel.styleType = StyleType.PEN
            kidsComplexPanel.setDrawingLayer(ColorLayer(Color.WHITE))

            hasBackground = false
            setPenSize(40, true)
            penStyle = StyleType.PEN
            penColor = Color.BLACK
        }
        if (launchType == 2) {
            loadBackgroundIntent(curIntent)
        }

    }

    /**
     * Result of resolveImagePath: path is null when nothing was resolved, and saveFlag is true
     * when path points to the cache copy.
     */
    private class PathResult {
        var path: String? = null
        var saveFlag = false
    }

    /* ---- preferences ---- */
    internal fun savePreferences() {
        val editor = getPreferences(MODE_PRIVATE).edit()
        editor.putString("pref-saved", "yes")
        editor.putBoolean("size_auto", sizeAuto)
        editor.putInt("pen_size", penWidth.coerceIn(5, 100))
        editor.putInt("pen_color", penColor)
        editor.putInt("background_color", backgroundColor)
        editor.putInt("pen_style", penStyle.styleType)
        editor.apply()
    }

    /**
     * Supplies the flattened drawing to the share binder.
     */
    override fun getBitmap(): Bitmap = kidsComplexPanel.exportBitmap(false, false, false)

    /**
     * Back opens the exit dialog instead of closing the screen directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * After the base class handles the bitmap, it becomes a fitted picture layer, and the flag
     * blocks sharing until a plain color is chosen.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        super.onBitmapReady(bitmap)
        hasBackground = true
        kidsComplexPanel.setDrawingLayer(FitBitmapLayer(this, bitmap))
    }

    /**
     * Saved values are read only when the "pref-saved" marker exists. Otherwise the field defaults
     * (20, red, brush style, black background) are kept. A stored style of 10 is mapped to 1
     * before StyleType.fromInt. The result is pushed to the panel, ending with a solid background
     * layer.
     */
    protected fun loadPreferences() {
        val pref = getPreferences(MODE_PRIVATE)
        val pensizeSaved = pref.getString("pref-saved", null)
        if (pensizeSaved != null) {
            sizeAuto = pref.getBoolean("size_auto", false)
            penWidth = pref.getInt("pen_size", 20).coerceIn(5, 100)
            penColor = pref.getInt("pen_color", Color.RED)
            backgroundColor = pref.getInt("background_color", Color.BLACK)
            val styleInt = pref.getInt("pen_style", 1)
            penStyle = StyleType.fromInt(if (styleInt == 10) 1 else styleInt)
        } else {
            penWidth = penWidth.coerceIn(5, 100) // Clamp default value
        }
        setPenSize(penWidth, false)
        kidsComplexPanel.setPaintColor(penColor)
        kidsComplexPanel.styleType = penStyle
        kidsComplexPanel.setDrawingLayer(ColorLayer(backgroundColor))
        setPenSize(penWidth, false)
    }

    companion object DrawSettings {
        /**
         * Reads the counter stored under "melnevel_clickcount" plus resId in the default shared
         * preferences, returning 0 when none is stored.
         */
        fun getClickCount(resId: Int): Int {
            val pref = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
            return pref.getInt("melnevel_clickcount$resId", 0)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-activity context. The
         * extras are the ones onCanvasCreated and loadBackgroundIntent read.
         */
        fun start(context: Context, url: String?, backgroundType: Int, backgroundLaunch: Int) {
            val intent = Intent()
            intent.setClass(context, MelneVelActivity::class.java)
            intent.putExtra("srcURL", url)
            intent.putExtra("background_type", backgroundType)
            intent.putExtra("background_launch", backgroundLaunch)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Stores clickCount + 1, so callers pass the old count. Example: after saveClickCount(r,
         * 3), getClickCount(r) returns 4. commit writes synchronously before returning.
         */
        fun saveClickCount(resId: Int, clickCount: Int) {
            val pref = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
            val editor = pref.edit()
            editor.putInt("melnevel_clickcount$resId", clickCount + 1)
            editor.commit()
        }
    }
}
