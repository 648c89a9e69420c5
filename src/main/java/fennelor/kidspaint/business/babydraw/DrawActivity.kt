/*
 * Runs the landscape free-drawing board. onCreate sets up the KidsComplexPanel and the side
 * buttons, and each button either acts on the panel or opens a dialog whose callback changes pen,
 * colour, background layer or stamp. penColor and penStyle remember the last pen, so the eraser,
 * clear and background actions can put it back. Slow work runs on BaseSingleton's diskIO executor
 * and then hops to mainThread to touch views, with the progress bar shown in between. Saving
 * writes the flattened work plus a strokes layer and a background layer, and loadWork reads these
 * back when the screen opens with a srcURL.
 */
package fennelor.kidspaint.business.babydraw

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.text.NumberFormat
import java.util.Locale

import app.binding.DrawActivityBinding2
import fennelor.kidspaint.BrushBitmaps
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.base.BaseSingleton
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.babydraw.dialogs.BackgroundDialog
import fennelor.kidspaint.business.babydraw.dialogs.PenDialog
import fennelor.kidspaint.business.babydraw.dialogs.SaveDialog
import fennelor.kidspaint.business.colorpaint.PaintActivity
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.business.common.colorpicker.ColorPickerDialog
import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener
import fennelor.kidspaint.business.gallery.GalleryMainActivity
import fennelor.kidspaint.business.melnevel.BaseDrawActivity
import fennelor.kidspaint.business.melnevel.MelneVelActivity
import fennelor.kidspaint.business.melnevel.drawpen.PenBean
import fennelor.kidspaint.business.melnevel.painttool.ColorLayer
import fennelor.kidspaint.business.melnevel.painttool.FitBitmapLayer
import fennelor.kidspaint.business.melnevel.painttool.KidsComplexPanel
import fennelor.kidspaint.business.melnevel.painttool.TiledBitmapLayer
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory.StyleType
import fennelor.kidspaint.business.melnevel.stamper.StamperBean
import fennelor.kidspaint.business.melnevel.stamper.StamperDialog
import fennelor.kidspaint.common.ClickEffectListener
import fennelor.kidspaint.common.NullSafeClickEffectListener
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.common.WindowUtils
import fennelor.kidspaint.share.ShareHelper

/**
 * 宝宝画画：横屏画板（draw_activity_x）。左右两排按钮选画笔、颜色、橡皮、画布、撤销、清屏、印章，
 * 作品存进画册（album/_孩子画画_kidspaint_landscreen_*，画册的 TYPE_BABY_DRAW），从画册打开时带回原作品。
 */
class DrawActivity : BaseDrawActivity(), KidsComplexPanel.StrokeListener {
    /**
     * Set at the top of onCreate; every view access goes through it.
     */
    private lateinit var binding: DrawActivityBinding2
    /**
     * Loaded once, then replayed by showUnlockLayout each time the tip card appears.
     */
    private lateinit var smallBigAnimation: Animation

    /**
     * The last colour picked; it seeds the colour picker and is given to the panel in onCreate.
     */
    internal var penColor = Color.RED
    /**
     * The last drawing style other than the eraser. The eraser changes only the panel's style, so
     * the clear, colour and background actions copy this value back to the panel.
     */
    internal var penStyle: StyleType = StyleType.PEN
    private var hasBackground = false
    /**
     * True while the shatter animation plays; showClearDialog and startShatterEffect return early
     * while it is set, and only playShatter's completion callback clears it.
     */
    private var shattering = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawActivityBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        smallBigAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_small_big)

        // The tip card starts hidden; it appears after a pen, colour or eraser choice and goes
        // away at the next touch.
        binding.unlockLayout.visibility = View.GONE
        binding.jianbiStickView.visibility = View.GONE
        // Raised so the shatter animation draws above the panel.
        binding.shatterEffectView.bringToFront()
        // This activity receives the panel's stroke callbacks (onTouchDown, onTouchMove,
        // onTouchUp).
        binding.drawPanel.setTouchListener(this)
        binding.drawPanel.setPaintColor(penColor)
        binding.drawPanel.styleType = penStyle
        binding.drawPanel.setPaintWidth(defaultPaintWidth.toFloat())
        // A blank white layer to start with; onCanvasCreated may replace it with a saved work.
        binding.drawPanel.setDrawingLayer(ColorLayer(Color.WHITE))

        setupButtons()
        // Runs after the buttons are set up, so the screen can be used while the bar is still
        // showing.
        prepareCanvasAsync()
    }

    override fun onDestroy() {
        try {
            // Any Throwable is swallowed here, including a binding that was never set, so
            // super.onDestroy still runs.
            binding.shatterEffectView.cancelShatter()
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back opens MainRoute's exit dialog instead of finishing the screen.
        MainRoute.exitDialog(this)
    }

    private fun prepareCanvasAsync() {
        // Bitmap pens need the brush bitmaps; the progress bar covers the canvas until they are in.
        binding.loadingProgressBar.visibility = View.VISIBLE
        BaseSingleton.instance.get().diskIO().execute {
            BrushBitmaps.loadBitmaps(this)
            // The load runs on the background pool, so the view change is posted back to the main
            // thread.
            BaseSingleton.instance.get().mainThread().execute {
                binding.loadingProgressBar.visibility = View.GONE
            }
        }
    }

    private fun setupButtons() {
        binding.btnClose.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // Close always goes through the save dialog, which finishes the screen at once
                // when nothing can be exported.
                showSaveDialog()
            }
        })
        binding.btnBrush.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showPenDialog()
            }
        })
        binding.btnPenColor.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showPenColorPicker()
            }
        })
        binding.btnEraser.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // penStyle stays, so picking a colour or a pen brings the last pen back.
                binding.drawPanel.styleType = StyleType.ERASE
                binding.unlockPenText.setText(R.string.paint_erase_tip)
                binding.unlockPenImage.setImageResource(R.drawable.paint_erase_bg)
                binding.unlockPenImage.setBackgroundColor(Color.TRANSPARENT)
                // The tip card shows the eraser icon on a transparent background.
                showUnlockLayout()
            }
        })
        binding.btnPaintcan.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showBackgroundDialog()
            }
        })
        binding.btnUndo.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // KidsComplexPanel.redo() steps back one stroke (undo() re-applies one).
                binding.drawPanel.redo()
            }
        })
        binding.btnClear.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // The style is set back to the last pen before the dialog opens, so after a clear
                // the child draws with the pen, not the eraser.
                binding.drawPanel.styleType = penStyle
                showClearDialog()
            }
        })
        binding.btnSello.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                showStamperDialog()
            }
        })
        binding.btnPhoto.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // The album opens filtered to this screen's works (TYPE_BABY_DRAW, 9).
                GalleryMainActivity.start(this@DrawActivity, TYPE_BABY_DRAW)
            }
        })
        binding.shareQuickly.setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // When the panel exports nothing, no preview opens.
                val bitmap = binding.drawPanel.exportBitmap(false, false, false) ?: return
                ShareHelper.showPreview(this@DrawActivity, bitmap, null, null)
            }
        })
    }

    private fun showUnlockLayout() {
        binding.unlockLayout.visibility = View.VISIBLE
        // The same animation replays on each showing.
        binding.unlockLayout.startAnimation(smallBigAnimation)
    }

    private fun showPenDialog() {
        PenDialog(this, R.style.CustomDialog, object : PenDialog.PenDialogListener {
            override fun onPenSelected(penBean: PenBean) {
                applyPen(penBean)
            }
        }).show()
    }

    internal fun applyPen(penBean: PenBean) {
        // Style pens (style 0) take their type; bitmap pens (style 1) paint with realBitmap.
        if (penBean.style == 1) {
            val bitmap = BitmapFactory.decodeResource(resources, penBean.realBitmap)
            binding.drawPanel.setStyleType(penBean.type, bitmap, false)
        } else {
            binding.drawPanel.styleType = penBean.type
        }
        // penStyle is read back from the panel, so it holds the style the panel took, bitmap pens
        // included.
        penStyle = binding.drawPanel.styleType
        // The width goes back to the default here; onTouchDown sets it again for each stroke.
        binding.drawPanel.setPaintWidth(defaultPaintWidth.toFloat())
        // A pen whose vip is 0 shows the unlock_not_vip text; any other value shows
        // unlock_successfully.
        binding.unlockPenText.setText(if (penBean.vip == 0) R.string.unlock_not_vip else R.string.unlock_successfully)
        binding.unlockPenImage.setBackgroundColor(Color.TRANSPARENT)
        binding.unlockPenImage.setImageResource(penBean.icon)
        showUnlockLayout()
    }

    private fun showPenColorPicker() {
        // The picker is seeded fully opaque, since the alpha slider is hidden: (penColor and
        // 0x00FFFFFF) or 0xFF000000, so 0x80FF0000 becomes 0xFFFF0000.
        val dialog = ColorPickerDialog.newBuilder().setColor(penColor and 0x00FFFFFF or 0xFF000000.toInt())
            .setShowAlphaSlider(false)
            .create()
        dialog.setListener(object : ColorPickerListener {
            override fun onColorPicked(dialogId: Int, color: Int) {
                penColor = color
                binding.drawPanel.setPaintColor(color)
                // Picking a colour also leaves the eraser and brings the last pen back.
                binding.drawPanel.styleType = penStyle
                binding.unlockPenText.setText(R.string.unlock_color)
                binding.unlockPenImage.setImageResource(R.drawable.transparent_img)
                // The tip card shows the picked colour as the image's background colour behind a
                // transparent image.
                binding.unlockPenImage.setBackgroundColor(color)
                showUnlockLayout()
            }
        })
        showColorPicker(dialog)
    }

    private fun showColorPicker(dialog: ColorPickerDialog) {
        dialog.show(supportFragmentManager, "color-picker-dialog")
        try {
            // show() only commits a fragment transaction; running pending transactions makes
            // dialog.dialog exist before its window is styled, and any failure is swallowed.
            supportFragmentManager.executePendingTransactions()
        } catch (_: Throwable) {
        }
        try {
            WindowUtils.applyTransparentBackground(dialog.dialog?.window)
        } catch (_: Throwable) {
        }
    }

    private fun showBackgroundDialog() {
        // Opening the background choices also leaves the eraser.
        binding.drawPanel.styleType = penStyle
        BackgroundDialog(this, R.style.CustomDialog, object : BackgroundDialog.BackgroundDialogListener {
            override fun onColorMoreSelected() {
                // The "more" button opens a picker that starts at black, with custom colours and
                // alpha turned off. Its pick goes through onColorSelected, so both colour paths
                // set the background the same way.
                val picker = ColorPickerDialog.newBuilder().setColor(Color.BLACK)
                    .setDialogTitle("设置背景颜色\uFE0F")
                    .setAllowCustom(false)
                    .setShowAlphaSlider(false)
                    .create()
                picker.setListener(object : ColorPickerListener {
                    override fun onColorPicked(dialogId: Int, color: Int) {
                        onColorSelected(color)
                    }
                })
                showColorPicker(picker)
            }

            override fun onColorSelected(color: Int) {
                // A solid colour replaces whatever layer was there before, photo or texture
                // included.
                binding.drawPanel.setDrawingLayer(ColorLayer(color))
                hasBackground = false
            }

            override fun onPhotoSelected() {
                pickImage()
            }

            override fun onCameraSelected() {
                takeCameraPhoto()
            }

            override fun onTextureSelected(weburl: String) {
                Glide.with(KidsApplication.instance).load(weburl).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // A drawable that is not a BitmapDrawable is ignored, leaving the current
                        // background.
                        val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
                        // The texture is tiled across the canvas, whereas photos are fitted.
                        binding.drawPanel.setDrawingLayer(TiledBitmapLayer(bitmap))
                        hasBackground = true
                    }
                })
            }
        }).show()
    }

    /**
     * Photos from pickImage or takeCameraPhoto arrive here and become a fitted background layer.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        super.onBitmapReady(bitmap)
        hasBackground = true
        binding.drawPanel.setDrawingLayer(FitBitmapLayer(this, bitmap))
    }

    private fun showStamperDialog() {
        StamperDialog(this, R.style.CustomDialog, this, object : StamperDialog.StamperSelectListener {
            override fun onStamperSelected(stamperBean: StamperBean) {
                // A stamp paints its picture along the stroke (STICKTYPE), as on the free-drawing screen.
                if (stamperBean.id == -1) {
                    // An id of -1 marks a bundled stamp whose img is an asset file name; a null
                    // name leaves the pen unchanged.
                    val fileName = stamperBean.img ?: return
                    try {
                        // A failed asset open is ignored and the current pen stays.
                        assets.open(fileName).use { applyStamp(BitmapFactory.decodeStream(it)) }
                    } catch (_: java.io.IOException) {
                    }
                } else {
                    Glide.with(KidsApplication.instance).load(stamperBean.weburl).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // A drawable that is not a BitmapDrawable passes null to applyStamp.
                            applyStamp((resource as? BitmapDrawable)?.bitmap)
                        }
                    })
                }
            }
        }).show()
    }

    private fun applyStamp(bitmap: Bitmap?) {
        binding.drawPanel.setStyleType(StyleType.STICKTYPE, bitmap, true)
        // The stamp becomes penStyle, so clearing, picking a colour or picking a background keeps
        // stamping until another pen is chosen.
        penStyle = binding.drawPanel.styleType
    }

    private fun showClearDialog() {
        // No confirm dialog while a shatter is still playing.
        if (shattering) return
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_dialog_delete)
        dialog.setCancelable(true)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.findViewById<View>(R.id.delete_yes).setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                // The dialog is dismissed before the animation starts, so the shatter is not
                // hidden behind it.
                if (dialog.isShowing) dialog.dismiss()
                startShatterEffect()
            }
        })
        dialog.findViewById<View>(R.id.delete_no).setOnClickListener(object : ClickEffectListener(this) {
            override fun onEffectClick(v: View) {
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        dialog.show()
        // Styled after show(), once the dialog's window is in use.
        WindowUtils.applyTransparentBackground(dialog.window)
    }

    private fun startShatterEffect() {
        if (shattering) return
        val w = binding.shatterEffectView.width
        val h = binding.shatterEffectView.height
        // The export is taken only when the shatter view has a size; with 0 width or height, or no
        // bitmap, the panel is simply cleared without the animation.
        val bmp = if (w > 0 && h > 0) binding.drawPanel.exportBitmap(false, false, false) else null
        if (bmp == null || bmp.isRecycled) {
            binding.drawPanel.clearAll()
            return
        }
        shattering = true
        binding.shatterEffectView.visibility = View.VISIBLE
        binding.shatterEffectView.bringToFront()
        // The picture was exported before this clear, so the animation plays the old drawing over
        // an empty panel.
        binding.drawPanel.clearAll()
        binding.shatterEffectView.playShatter(bmp) {
            shattering = false
        }
    }

    private fun showSaveDialog() {
        // The work is exported once, when the dialog opens; paint, save preview and share all use
        // this bitmap, not later strokes.
        val bitmap = binding.drawPanel.exportBitmap(false, false, false)
        if (bitmap == null) {
            // Nothing to export means nothing to save, so the screen closes directly.
            finish()
            return
        }
        val dialog = SaveDialog(this, R.style.CustomDialog, bitmap, object : SaveDialog.SaveDialogCallback {
            override fun onPaint() {
                paintWork(bitmap)
            }

            override fun onSave() {
                // Save exports the panel again through saveDrawing rather than reusing this
                // bitmap.
                checkAndSave()
            }

            override fun onShare() {
                ShareHelper.showPreview(this@DrawActivity, bitmap, null, null)
            }
        })
        dialog.show()
        WindowUtils.applyTransparentBackground(dialog.window)
    }

    /**
     * The work goes to the colouring screen as a line picture, as the free-drawing screen does.
     */
    private fun paintWork(bitmap: Bitmap) {
        binding.loadingProgressBar.visibility = View.VISIBLE
        BaseSingleton.instance.get().diskIO().execute {
            // Runs on the background pool; a null uri from the gallery write shows the storage
            // permission tip instead of opening colouring.
            val uri = KidsPaintUtils.saveImageIntoGallery(this, bitmap, -1, "share", false)
            BaseSingleton.instance.get().mainThread().execute {
                binding.loadingProgressBar.visibility = View.GONE
                if (uri == null) {
                    Toast.makeText(this, R.string.external_permission_tip, Toast.LENGTH_SHORT).show()
                } else {
                    PaintActivity.start(this, uri, -3)
                }
            }
        }
    }

    private fun checkAndSave() {
        // When requestStoragePermission returns false nothing is saved now; checkAndSave itself is
        // the Runnable handed to it.
        if (!requestStoragePermission(Runnable { checkAndSave() })) {
            return
        }
        SoundPlayer.getInstance().playShoot()
        // Saving from the close dialog always exits once the files are written.
        saveDrawing(true)
    }

    /**
     * Writes the work into the album folder and its two layers into its layers/ sub-folder, which
     * the album listings don't open. The layers share its name with another prefix, so opening the
     * work from the gallery restores background and strokes apart.
     */
    internal fun saveDrawing(isExit: Boolean) {
        // Three exports: the flattened work, the background layer (third flag) and the strokes
        // layer (second flag), matching the files written below.
        val bitmap = binding.drawPanel.exportBitmap(false, false, false)
        val bitmapForBK = binding.drawPanel.exportBitmap(false, false, true)
        val bitmapForTransparent = binding.drawPanel.exportBitmap(false, true, false)
        // All three are needed; if any export fails nothing is written, and the screen still
        // closes when exiting.
        if (bitmap == null || bitmapForBK == null || bitmapForTransparent == null) {
            if (isExit) finish()
            return
        }
        binding.loadingProgressBar.visibility = View.VISIBLE
        BaseSingleton.instance.get().diskIO().execute {
            val path = KidsPaintUtils.getDiskCacheDir(baseContext) + "album/"
            // Only the album folder is created here; the layers path comes from layerPath.
            File(path).mkdirs()
            // "landscreen_<millis>.jpg": MainRoute.getTime reads the work's date back from this name.
            val filename = AppConfig.PREFIX_LANDSCAPE + System.currentTimeMillis() + ".jpg"
            // The work and its two layers share one base name, for example _孩子画画_kidspaint_X.jpg,
            // with layers/_孩子画画_forkidspaint_X.png and layers/_孩子画画_bkkidspaint_X.jpg beside it.
            val url = KidsPaintUtils.saveImage(bitmap, isExit, "${path}${WORK_TAG}$filename", 2)
            val layer = KidsPaintUtils.saveImage(bitmapForTransparent, isExit, layerPath("${path}${WORK_TAG}$filename", LAYER_TAG), -1)
            val background = KidsPaintUtils.saveImage(bitmapForBK, isExit, layerPath("${path}${WORK_TAG}$filename", BACKGROUND_TAG), -1)
            BaseSingleton.instance.get().mainThread().execute {
                binding.loadingProgressBar.visibility = View.GONE
                // The success toast needs all three files; if any write gave null, the error toast
                // shows, yet the files that were written stay.
                val saved = url != null && layer != null && background != null
                Toast.makeText(this, if (saved) R.string.picture_save_succeful else R.string.picture_save_error,
                    Toast.LENGTH_SHORT).show()
                // When exiting, the screen closes only after the toast, on the main thread.
                if (isExit) finish()
            }
        }
    }

    private fun loadWork(localFilePath: String?) {
        // An empty path or a missing file keeps the white layer set in onCreate.
        if (localFilePath.isNullOrEmpty() || !File(localFilePath).exists()) {
            return
        }
        val layer = BitmapFactory.decodeFile(layerPath(localFilePath, LAYER_TAG))
        val background = BitmapFactory.decodeFile(layerPath(localFilePath, BACKGROUND_TAG))
        // When the background file exists, background and strokes are restored as separate layers;
        // the strokes layer can still be null if its PNG is missing.
        if (background != null) {
            binding.drawPanel.setBackgroundLayer(FitBitmapLayer(this, background), layer)
        } else {
            // A work without its layers comes back as the picture to draw on.
            binding.drawPanel.setDrawingLayer(FitBitmapLayer(this, BitmapFactory.decodeFile(localFilePath)))
        }
        // Set for any loaded work, with or without layers.
        hasBackground = true
    }

    /** The work's layer file: in layers/ beside the work, the strokes layer a PNG to keep its transparency. */
    private fun layerPath(workPath: String, tag: String): String {
        // The tag swap maps a work name onto a layer name; for example, _孩子画画_kidspaint_X.jpg with
        // LAYER_TAG becomes _孩子画画_forkidspaint_X.png in layers/.
        var name = File(workPath).name.replace(WORK_TAG, tag)
        // Every ".jpg" in the name is replaced; the background layer keeps .jpg.
        if (tag == LAYER_TAG) name = name.replace(".jpg", ".png")
        return File(File(workPath).parent, "$LAYERS_DIR/$name").path
    }

    override fun onTouchDown() {
        if (randomWidth) {
            // One random width per stroke, 0.3 to 1.8 times the chosen size, at most 100.
            val formatter = NumberFormat.getInstance(Locale.US)
            formatter.maximumFractionDigits = 1
            val basicWidth = formatter.format(Math.random()).toDouble()
            // With width 20 and 0.5: 20 * (0.5 * 1.5 + 0.3) = 21.0. With width 100 and a formatted
            // 1: 100 * 1.8 = 180, capped to 100.
            val finalWidth = (defaultPaintWidth * (basicWidth * 1.5f + 0.3f)).coerceAtMost(100.0)
            binding.drawPanel.setPaintWidth(finalWidth.toInt().toFloat())
        } else {
            binding.drawPanel.setPaintWidth(defaultPaintWidth.toFloat())
        }
        // The first touch of a stroke hides the tip card.
        if (binding.unlockLayout.visibility == View.VISIBLE) {
            binding.unlockLayout.visibility = View.GONE
        }
    }

    override fun onTouchMove(x: Float, y: Float) {}

    override fun onTouchUp() {}

    override fun onCanvasCreated() {
        // The saved layers are applied only once the panel reports its canvas exists, not in
        // onCreate.
        loadWork(intent.getStringExtra("srcURL"))
    }

    companion object {
        /**
         * The album filter passed to GalleryMainActivity by the photo button.
         */
        private const val TYPE_BABY_DRAW = 9
        /**
         * The three tags differ only in their middle word, so a plain string replace turns a
         * work's file name into its layer names.
         */
        private const val WORK_TAG = "_孩子画画_kidspaint_"
        private const val LAYER_TAG = "_孩子画画_forkidspaint_"
        private const val BACKGROUND_TAG = "_孩子画画_bkkidspaint_"
        /**
         * The sub-folder beside the album files that holds each work's two layers.
         */
        private const val LAYERS_DIR = "layers"

        /** Set by the pen dialog's size switch: each stroke gets a random width around defaultPaintWidth. */
        @JvmStatic
        var randomWidth = false

        /** Pen width 5..100, set by the pen dialog's size bar. */
        @JvmStatic
        var defaultPaintWidth = 20

        /**
         * Opens the drawing screen; path is a saved work (album/_孩子画画_kidspaint_landscreen_*) to
         * go on with, or null for a blank page. backgroundType is kept with it for the screen.
         */
        @JvmStatic
        fun start(ctx: Context, path: String?, backgroundType: Int) {
            val intent = Intent(ctx, DrawActivity::class.java)
            intent.putExtra("srcURL", path)
            intent.putExtra("background_type", backgroundType)
            // NEW_TASK lets callers start the screen from a Context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }

        /**
         * A pen picked in the pen dialog: its use is counted with the free-drawing screen's counts
         * (the pen list reads them back through MelneVelActivity).
         */
        @JvmStatic
        fun selectPenStyle(style: Int, clickCount: Int) {
            // Pen counts are stored through MelneVelActivity, so both drawing screens share one
            // tally per style.
            MelneVelActivity.saveClickCount(style, clickCount)
        }
    }
}
