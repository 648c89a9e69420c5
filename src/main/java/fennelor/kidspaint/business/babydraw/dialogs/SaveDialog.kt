/*
 * Shows a preview of a finished drawing in a dialog with close, save, share and paint buttons, and
 * hands each button press back to the caller through SaveDialogCallback. All layout happens in
 * onCreate: the dialog and its controls are sized and spaced from AppConfig.loadCount and
 * AppConfig.cacheSize rather than from fixed dimensions. Save, share and paint each call their
 * callback method first and then dismiss the dialog. Close only dismisses, and no callback fires
 * for it.
 */
package fennelor.kidspaint.business.babydraw.dialogs

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.common.AnimationHelper
import fennelor.kidspaint.common.NullSafeClickEffectListener

class SaveDialog(
    val activity: Activity,
    theme: Int,
    val bitmap: Bitmap,
    val saveDialogCallBack: SaveDialogCallback
) : AppCompatDialog(activity, theme) {

    /**
     * Implemented by the caller. Each method runs on the UI thread from a button click, just
     * before the dialog closes.
     */
    interface SaveDialogCallback {
        fun onPaint()

        fun onSave()

        fun onShare()
    }

    private lateinit var shareImageView: ImageView
    private lateinit var imageView: ImageView
    private lateinit var saveImageView: ImageView
    private lateinit var btnPaint: ImageView

    @RequiresApi(16)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.custom_dialog_save_x, null)
        setContentView(inflate!!)
        // Layout params exist only after setContentView has attached the view, because it was
        // inflated with a null parent; reading them earlier would hit the !! with null.
        val layoutParams2 = inflate?.getLayoutParams()!!
        // Both divisions truncate toward zero: with loadCount 1200 and cacheSize 1040 the dialog
        // becomes 1000 by 800.
        layoutParams2.width = (AppConfig.loadCount / 1.2f).toInt()
        layoutParams2.height = (AppConfig.cacheSize / 1.3f).toInt()
        inflate?.setLayoutParams(layoutParams2)
        val imageView2 = inflate.findViewById<View>(R.id.btnClose) as ImageView
        val layoutParams3 = imageView2.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams3.rightMargin = AppConfig.loadCount / 120
        layoutParams3.topMargin = AppConfig.cacheSize / 90
        imageView2.setLayoutParams(layoutParams3)
        imageView2.setOnClickListener { dismiss() }
        shareImageView = inflate.findViewById(R.id.btnShare)
        imageView = inflate.findViewById(R.id.imageView)
        saveImageView = inflate.findViewById(R.id.btnSave)
        btnPaint = inflate.findViewById(R.id.btnPaint)
        AnimationHelper.resizeSquareFromWidth(imageView2, 7.0f)
        AnimationHelper.resizeSquareFromWidth(shareImageView!!, 6.5f)
        AnimationHelper.resizeSquareFromWidth(saveImageView!!, 6.5f)
        AnimationHelper.resizeSquareFromWidth(btnPaint!!, 6.5f)
        val saveImageParams = saveImageView!!.layoutParams as ConstraintLayout.LayoutParams
        saveImageParams.rightMargin = AppConfig.cacheSize / 9
        saveImageView!!.layoutParams = saveImageParams
        val  imageParams = imageView!!.layoutParams as ConstraintLayout.LayoutParams
        // Integer division: cacheSize 720 gives 25 for top and bottom and 24 on the left, while
        // the float division gives 200 on the right.
        imageParams.topMargin = AppConfig.cacheSize / 28
        imageParams.bottomMargin = AppConfig.cacheSize / 28
        imageParams.rightMargin = (AppConfig.cacheSize / 3.6f).toInt()
        imageParams.leftMargin = AppConfig.cacheSize / 30
        imageView.layoutParams = imageParams
        imageView.setImageBitmap(bitmap)
        // Replaces the plain dismiss listener set on the close button above, so closing also plays
        // the click effect.
        imageView2.setOnClickListener(object : NullSafeClickEffectListener(activity){
            override fun onEffectClick(v:View){
                dismiss()
            }
        })
        // The callback runs before dismiss, so the dialog is still showing while onShare does its
        // work.
        shareImageView.setOnClickListener(object : NullSafeClickEffectListener(activity){
            override fun onEffectClick(v:View){
                saveDialogCallBack.onShare()
                dismiss()
            }
        })
        btnPaint.setOnClickListener(object : NullSafeClickEffectListener(activity){
            override fun onEffectClick(v:View){
                saveDialogCallBack.onPaint()
                dismiss()
            }
        })
        saveImageView.setOnClickListener(object : NullSafeClickEffectListener(activity){
            override fun onEffectClick(v:View){
                saveDialogCallBack.onSave()
                dismiss()
            }
        })
    }
}
