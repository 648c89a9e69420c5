/*
 * Window helpers for dialogs and activities: they make a window fill its parent, clear its
 * background to transparent, or hide the system bars in sticky immersive mode. applyFullSize and
 * applyTransparent both end in hideSystemUi. The aliases at the bottom map each caller-facing name
 * onto one of these three steps. Null windows are ignored everywhere except hideSystemUi itself,
 * which requires one.
 */
package fennelor.kidspaint.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import kotlin.jvm.JvmStatic

open class WindowUtils {
    companion object {
        @JvmStatic
        fun applyFullSize(window: Window?) {
            if (window == null) return
            // MATCH_PARENT on both axes stretches the window across its parent, and the
            // transparent drawable replaces the default window background.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            hideSystemUi(window)
        }

        @JvmStatic
        fun applyTransparent(window: Window?) {
            if (window == null) return
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            hideSystemUi(window)
        }

        fun onWindowChanged(pwindow: Window) = Unit

        @JvmStatic
        fun hideSystemUi(pwindow: Window) {
            // Sticky immersive mode lets a swipe show the bars briefly, after which they hide
            // again on their own.
            pwindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // 系统栏重新出现时再次隐藏
            pwindow.decorView.setOnSystemUiVisibilityChangeListener {
                pwindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }

        // Other names callers use for the same window set-ups.
        @JvmStatic fun applyTransparentBackground(window: Window?) = applyTransparent(window)
        @JvmStatic fun applyDialogStyle(window: Window?) = applyTransparent(window)
        @JvmStatic fun applyVideoDialogStyle(window: Window?) = applyTransparent(window)
        @JvmStatic fun setupWindow(window: Window?) = applyTransparent(window)
        @JvmStatic fun setupDialogWindow(window: Window?) = applyTransparent(window)
        @JvmStatic fun applyNoTitle(window: Window?) = applyTransparent(window)
        @JvmStatic fun applyFullWindow(window: Window?) = applyFullSize(window)
        @JvmStatic fun applyFullScreen(window: Window?) = applyFullSize(window)
        @JvmStatic fun configureWindow(window: Window?) = applyFullSize(window)
        /**
         * These four aliases only hide the system bars and leave the size and background
         * unchanged.
         */
        @JvmStatic fun applyImmersive(window: Window?) { window?.let { hideSystemUi(it) } }
        @JvmStatic fun applyImmersiveFlags(window: Window?) { window?.let { hideSystemUi(it) } }
        @JvmStatic fun hideNavigation(window: Window?) { window?.let { hideSystemUi(it) } }
        @JvmStatic fun configureDialogWindow(window: Window?) { window?.let { hideSystemUi(it) } }
    }
}
