/*
 * Base activity for screens that take a picture from the gallery, the camera or a crop app and
 * hand it to a subclass. Each picture entry point starts another activity with one of the request
 * codes. onActivityResult matches that code and reads the image from the returned URI or from a
 * cache file set in onCreate. It then calls onImagePathReady and, when decoding succeeds,
 * onBitmapReady; both are empty hooks for subclasses. Camera and storage access go through
 * PermissionHelper, with dialogs that explain the request before it is made and after a refusal.
 */
package fennelor.kidspaint.business.melnevel

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

import fennelor.kidspaint.R
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.PermissionHelper

open class BaseDrawActivity : BaseActivity() {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct, since the result branch is chosen by this value alone.
     */
    val requestInternalPick = 100
    val requestCrop = 101
    val requestCamera = 102
    val requestPick = 200
    /**
     * Chooses the crop shape in cropImage. 1 asks for a cacheSize by loadCount ratio and size from
     * AppConfig, 0 sends no ratio or size, and any other value swaps the two. Set it before
     * calling cropImage.
     */
    var cropMode = 1
    /**
     * Null until onCreate runs; the result handlers return early when the file they need is null.
     */
    private var cameraFile: File? = null
    private var cropFile: File? = null
    /**
     * Must match a FileProvider authority the app declares, or getUriForFile fails.
     */
    private val fileProviderAuthority = "fennelor.kidspaint.fileprovider"
    private var cropPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed names in the disk cache directory, so each new photo or crop replaces the previous
        // file.
        cameraFile = File(KidsPaintUtils.getDiskCacheDir(this).toString() + "IMAGE_FILE_NAME.jpg")
        cropFile = File(KidsPaintUtils.getDiskCacheDir(this).toString() + "PHOTO_FILE_NAME.jpg")
        cropPath = KidsPaintUtils.getDiskCacheDir(this).toString() + "corp_kids.jpg"
    }

    /**
     * 启动相机拍照，照片写入 cameraFile
     */
    private fun startCameraIntent() {
        if (cameraFile == null) {
            return
        }
        // The camera app writes into this file, so its directory must exist; mkdir creates only
        // the last level.
        if (!cameraFile!!.parentFile.exists()) {
            cameraFile!!.parentFile.mkdir()
        }
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A FileProvider content URI with read and write grants lets the camera app write the
            // photo into the app's own cache file.
            val uri = FileProvider.getUriForFile(applicationContext, fileProviderAuthority, cameraFile!!)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // If no app handles image capture, the exception is swallowed and nothing happens.
            startActivityForResult(intent, requestCamera)
        } catch (ignored: ActivityNotFoundException) {
        }

    }

    /**
     * 相册获取图片URI
     */
    fun pickImageFromGallery() {
        // The result comes back under requestPick, with the chosen image's content URI in the
        // intent data.
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, requestPick)
    }

    /**
     * 拍照获取图片URI
     */
    fun takeCameraPhoto() {
        try {
            // With the permission already held, the camera opens at once; if the check throws, the
            // method gives up silently.
            if (hasCameraPermission()) {
                startCameraIntent()
                return
            }
        } catch (e: Exception) {
            return
        }
        /**
         * 动态申请权限
         */
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(fennelor.kidspaint.common.R.layout.custom_permission_storage)
        // Not cancelable, so the only way out is the confirm button, which then requests the
        // permission.
        dialog.setCancelable(false)
        val content = dialog.findViewById<View>(R.id.message) as TextView
        content.setText(R.string.permission_camera_explain)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        dialog.findViewById<TextView>(fennelor.kidspaint.common.R.id.permission_confirm)?.setOnClickListener {
            dialog.dismiss()
            // CameraPermissionCallback opens the camera on grant and shows the explanation again
            // on refusal.
            PermissionHelper.getInstance().requestPermissions(this@BaseDrawActivity, arrayOf<String>(Manifest.permission.CAMERA), R.string.permission_camera_explain, false, CameraPermissionCallback())
        }
        dialog.show()
    }

    /**
     * 裁剪图片
     *
     * @param inputUri 输入的URI
     */
    fun cropImage(inputUri: Uri?) {
        try {
            val intent = Intent("com.android.camera.action.CROP")
            val outputUri = Uri.fromFile(cropFile)
            intent.setDataAndType(inputUri, "image/*")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra("crop", "true")
            when (cropMode) {
                1 -> {
                    intent.putExtra("aspectX", AppConfig.cacheSize)
                    intent.putExtra("aspectY", AppConfig.loadCount)
                    intent.putExtra("outputX", AppConfig.cacheSize)
                    intent.putExtra("outputY", AppConfig.loadCount)
                }
                // Mode 0 leaves the ratio and size to the crop app.
                0 -> {
                }
                else -> {
                    intent.putExtra("aspectX", AppConfig.loadCount)
                    intent.putExtra("aspectY", AppConfig.cacheSize)
                    intent.putExtra("outputX", AppConfig.loadCount)
                    intent.putExtra("outputY", AppConfig.cacheSize)
                }
            }
            // The crop app writes to cropFile; with return-data false, the result is read from
            // that file under requestCrop, not from the intent extras.
            intent.putExtra("return-data", false)
            intent.putExtra("noFaceDetection", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            startActivityForResult(intent, requestCrop)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Android P 及以上，使用软件分配器解码位图
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Throws(IOException::class)
    open fun decodeBitmapFromUri(uri: Uri?): Bitmap? {
        // A null uri throws here; the requestPick branch catches it, so neither hook runs.
        val source = ImageDecoder.createSource(contentResolver, uri!!)
        // Software allocation gives a bitmap whose pixels can be read and copied, which a hardware
        // bitmap from ImageDecoder does not allow.
        return ImageDecoder.decodeBitmap(source) { decoder, info, source1 -> decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE }
    }

    /**
     * Receives the outcome of the camera permission request started from takeCameraPhoto's dialog.
     */
    inner class CameraPermissionCallback : PermissionHelper.PermissionCallback {
        override fun onGranted() {
            startCameraIntent()
        }

        override fun onDenied() {
            showPermissionExplanation(getString(R.string.permission_camera_explain))
        }
    }

    fun pickImage() {
        // From Android P on, the image comes back under requestPick and is decoded with
        // ImageDecoder. Older versions use a pick with crop extras that writes to cropPath and
        // returns under requestInternalPick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pickImageFromGallery()
        } else {
            try {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropPath?.let { File(it) }))
                intent.putExtra("crop", "true")
                startActivityForResult(intent, requestInternalPick)
            } catch (e: ActivityNotFoundException) {
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch reports the file path before the bitmap, so onImagePathReady runs first.
        if (requestCode == requestInternalPick) {
            data ?: return
            // Returns when the picker wrote no file to cropPath.
            if (cropPath == null || !File(cropPath).exists()) {
                return
            }
            var bitmap: Bitmap
            // The path is reported even if decoding then fails.
            onImagePathReady(cropPath)
            bitmap = BitmapFactory.decodeFile(cropPath) ?: return
            onBitmapReady(bitmap)

        } else if (requestCode == requestPick) {
            data ?: return
            val selectedImage = data.data ?: return
            var path: String?
            var bitmap: Bitmap?
            try {
                // The path lookup and the decoding both run before either hook, so an exception in
                // either skips both callbacks. A null path is passed on as is.
                path = getPathFromUri(selectedImage)
                bitmap = decodeBitmapFromUri(selectedImage)
                onImagePathReady(path)
                if (bitmap != null) {
                    onBitmapReady(bitmap)
                }
            } catch (e: Exception) {
            }

        } else if (requestCode == requestCrop) {
            data ?: return
            // Returns when there is no crop file; failures while decoding or in the hooks are
            // swallowed by the catch.
            cropFile = cropFile ?: return
            val imgPath = cropFile!!.absolutePath ?: return
            var bitmap: Bitmap
            try {
                onImagePathReady(imgPath)
                bitmap = BitmapFactory.decodeFile(imgPath)
                onBitmapReady(bitmap)
            } catch (e: Exception) {
            }

        } else if (requestCode == requestCamera) {
            // A cancelled or failed capture is ignored.
            if (cameraFile == null || resultCode != RESULT_OK) {
                return
            }
            var bit: Bitmap
            onImagePathReady(cameraFile!!.absolutePath)
            // 取消拍照时没有写入照片，解码结果为空
            bit = BitmapFactory.decodeFile(cameraFile!!.absolutePath) ?: return
            onBitmapReady(bit)

        }
    }

    open fun getPathFromUri(uri: Uri?): String? {
        var path: String? = null
        // Queries all columns and reads the DATA column of the first row. Returns null when the
        // cursor is null or empty; the cursor is closed before returning.
        val cursor = contentResolver.query(uri!!, null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                path = cursor.getString(index)
            }
            cursor.close()
        }
        return path
    }

    /**
     * Hook called with the image's file path before onBitmapReady; empty here.
     */
    open fun onImagePathReady(path: String?) {

    }

    /**
     * Hook receiving the decoded picture; empty here, so a subclass must override it to use the
     * result.
     */
    open fun onBitmapReady(bitmap: Bitmap) {

    }

    /**
     * Shown when a permission was refused: the explanation again, closed by its confirm button.
     */
    fun showPermissionExplanation(message: String) {
        // Unlike the dialog in takeCameraPhoto, this one stays cancelable, and its button only
        // closes it.
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(fennelor.kidspaint.common.R.layout.custom_permission_storage)
        (dialog.findViewById<View>(R.id.message) as TextView?)?.text = message
        dialog.findViewById<TextView>(fennelor.kidspaint.common.R.id.permission_confirm)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * True when files may be saved now. Otherwise storage permission is requested and onGranted
     * runs once it is given. From Android Q on, saving to the app's media needs no permission.
     */
    fun checkStoragePermission(onGranted: Runnable): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        PermissionHelper.getInstance().requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            R.string.permission_storage, false, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    onGranted.run()
                }

                override fun onDenied() {
                    showPermissionExplanation(getString(R.string.permission_storage))
                }
            })
        // False means the caller should not save now; the save runs only through onGranted if the
        // user allows it.
        return false
    }
}
