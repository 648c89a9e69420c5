/*
 * Base activity that, in onCreate, loads the shared menu, alpha and play animations and builds an
 * unattached menu image view, hiding the system bars first when fullscreen is set. On top of that
 * it offers a loading dialog, a parent-check gate that leads to onTypeSelected, and a random drag
 * hint shown through StoryView. It also has a storage-permission helper that reports immediate
 * success or retries later through PermissionHelper. The lateinit fields hold values only after
 * onCreate, so the helpers that touch them must run after it.
 */
package fennelor.kidspaint.common

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.mingle.widget.ShapeLoadingDialog
import fennelor.kidspaint.business.setting.ParentVerificationDialog

/**
 * Activity 基类。
 */
open class BaseActivity : NoHideBaseActivity() {

    /** 进入动画。 */
    lateinit var menuOpenAnimation: Animation

    /** 退出动画。 */
    lateinit var menuCloseAnimation: Animation

    /** 透明进入动画。 */
    lateinit var alphaOpenAnimation: Animation

    /** 透明退出动画。 */
    lateinit var alphaCloseAnimation: Animation

    /** 自上而下展开动画。 */
    lateinit var menuFromTopAnimation: Animation

    /** 自下而上收起动画。 */
    lateinit var menuToTopAnimation: Animation

    /** 播放资源动画。 */
    lateinit var playAnimation: Animation

    /** 当前展示的菜单图片。 */
    lateinit var menuImageView: ImageView
    /**
     * Holds only the dialog from the latest showLoading or showLoadingWithTip call, and that is
     * the one dismissLoading closes.
     */
    protected var loadingDialog: ShapeLoadingDialog? = null

    /** 设为 false（在 super.onCreate 之前）时不隐藏系统栏。 */
    var fullscreen = true

    /** 子类在 super.onCreate 之前设置的预创建标记。 */
    var preCreateFlag = true

    /** 家长验证通过后按类型回调 onTypeSelected。 */
    fun showParentCheck(type: Int) {
        // onTypeSelected runs only when the dialog invokes the callback passed to show.
        ParentVerificationDialog(this).show { onTypeSelected(type) }
    }

    /** 显示拖拽提示。 */
    fun showDragHint() {
        showDragHintAt(0.5, false)
    }

    /** 显示拖拽提示，y 为相对屏幕高度的比例。 */
    fun showDragHintAt(y: Double, isFixed: Boolean) {
        // Math.random() stays below 1, so random is 0 to 7. Values 0 to 5 pick drag_1 to drag_6,
        // and 6 or 7 also fall back to drag_1, which therefore shows three times in eight.
        val random = (Math.random() * 8.0).toInt()
        val dragRes = if (random != 0) {
            if (random != 1) {
                if (random != 2) {
                    if (random != 3) {
                        if (random != 4) {
                            if (random != 5) {
                                R.drawable.drag_1
                            } else {
                                R.drawable.drag_6
                            }
                        } else {
                            R.drawable.drag_5
                        }
                    } else {
                        R.drawable.drag_4
                    }
                } else {
                    R.drawable.drag_3
                }
            } else {
                R.drawable.drag_2
            }
        } else {
            R.drawable.drag_1
        }
        // menuImageView is created in onCreate, so calling this earlier throws because the
        // lateinit is unset.
        menuImageView.setImageResource(dragRes)
        // The vertical offset is the screen height times y: 1920 pixels with the default 0.5 gives
        // 960.
        StoryView.Builder()
            .setActivity(this)
            .setOffsetX(0)
            .setFixed(isFixed)
            .setOffsetY((resources.displayMetrics.heightPixels * y).toInt())
            .setAnimated(true)
            .setTargetView(menuImageView)
            .setImageRes(dragRes)
            .show()
    }

    /** 关闭加载对话框。 */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /** 选中当前颜色时的回调。 */
    open fun onColorSelected(color: Int) {
    }

    /** 选中类型时的回调。 */
    open fun onTypeSelected(type: Int) {
    }

    /** 显示加载对话框。 */
    fun showLoading() {
        loadingDialog = ShapeLoadingDialog.Builder(this)
            .loadText("加载中...")
            .build()
        loadingDialog?.show()
    }

    /** 显示带提示语的加载对话框。 */
    fun showLoadingWithTip(tip: String) {
        loadingDialog = ShapeLoadingDialog.Builder(this)
            .loadText(tip)
            .build()
        loadingDialog?.show()
    }

    /** Window setup before the content view: full screen hides the system bars. */
    fun configureWindow(fullScreen: Boolean) {
        // Same hiding step that onCreate performs, for callers that choose the mode themselves.
        if (fullScreen) WindowUtils.hideSystemUi(window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullscreen) {
            WindowUtils.hideSystemUi(window)
        }
        // The fields below cannot be used until this point; each activity loads its own copies.
        menuOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_open)
        menuCloseAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_close)
        alphaOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_open)
        alphaCloseAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_close)
        menuFromTopAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_from_top)
        menuToTopAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_to_top)
        playAnimation = AnimationUtils.loadAnimation(this, R.anim.play)
        // The image view is not added to any layout here; showDragHintAt hands it to StoryView as
        // the target.
        menuImageView = ImageView(this)
        menuImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * True when a work may be written now. Otherwise asks for storage permission, returns false,
     * and runs retry once the user grants it. Android 10+ needs no permission for the app's folders.
     */
    fun requestStoragePermission(retry: Runnable): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        var asked = false
        val granted = PermissionHelper.getInstance().requestPermissions(this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), R.string.permission_storage, true,
            object : PermissionHelper.PermissionCallback {
                // Granted at once is answered by the return value, so retry runs only after a request.
                override fun onGranted() { if (asked) retry.run() }
                override fun onDenied() {}
            })
        // Set after the call, so a grant reported later through onRequestPermissionsResult finds
        // asked true and runs retry.
        asked = true
        return granted
    }
}
