/*
 * Base activity that locks portrait, keeps the screen on, lays content edge to edge under
 * transparent system bars, and keeps the status and navigation bars hidden. onCreate sets up the
 * window once. enterImmersiveMode then reapplies the hide flags on resume, on regaining focus, and
 * through the shared immersiveRunnable. That runnable is posted on the decor view after a delay
 * whenever system UI visibility changes. Each post first removes any pending copy so at most one
 * is queued, and onDestroy removes it. Subclasses also get dp conversion, a tablet check and a
 * helper for hiding bars in dialog windows.
 */
package com.renriren.dance;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

/**
 * 舞动绘画模块的沉浸式Activity基类
 * 处理全屏、沉浸式模式等通用功能
 */
public abstract class DanceImmersiveActivity extends ComponentActivity {

    /**
     * Kept in one field so removeCallbacks can cancel the pending copy; it only calls
     * enterImmersiveMode.
     */
    public final Runnable immersiveRunnable = new Runnable() {
        @Override
        public void run() {
            enterImmersiveMode();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // 设置全屏沉浸式
        setupImmersiveWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied at once and again 180 ms later; removing first keeps only one delayed run
        // pending.
        enterImmersiveMode();
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        if (decorView != null) {
            decorView.removeCallbacks(immersiveRunnable);
            decorView.postDelayed(immersiveRunnable, 180L);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied only on gaining focus; losing focus changes nothing.
        if (hasFocus) {
            enterImmersiveMode();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a still-pending delayed run so enterImmersiveMode is not called after the
        // activity is destroyed.
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        if (decorView != null) {
            decorView.removeCallbacks(immersiveRunnable);
        }
        super.onDestroy();
    }

    /**
     * 设置全屏沉浸式窗口
     */
    public void setupImmersiveWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        
        // On API 30 and above, content is laid out behind the system bars instead of being inset
        // by them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        }
        // 全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // 刘海屏显示模式（短边）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are changed and then set back on the window so the short-edge cutout
            // mode takes effect.
            WindowManager.LayoutParams attrs = window.getAttributes();
            DisplayCutoutHelper.setCutoutMode(attrs, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            window.setAttributes(attrs);
        }
        // Translucent bar flags are cleared so the transparent bar colors set below apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Turning off contrast enforcement on API 29 and above keeps the system from drawing a
        // scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
        
        // 监听系统栏可见性变化
        View decorView = window.getDecorView();
        if (decorView != null) {
            // Each visibility change, such as bars shown by a swipe, schedules a new hide 260 ms
            // later.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                scheduleImmersiveMode(decorView, visibility);
            });
        }
        
        // 初始进入沉浸模式
        enterImmersiveMode();
    }

    /**
     * Cancels any queued run before posting, so a burst of visibility changes collapses into one
     * call 260 ms after the last one.
     */
    private void scheduleImmersiveMode(View decorView, int visibility) {
        decorView.removeCallbacks(immersiveRunnable);
        decorView.postDelayed(immersiveRunnable, 260L);
    }

    /**
     * 进入沉浸式模式（隐藏状态栏和导航栏）
     */
    public void enterImmersiveMode() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        
        // 使用旧版 API
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        
        // Legacy flags are set on every API level; IMMERSIVE_STICKY makes bars revealed by a swipe
        // only transient.
        decorView.setSystemUiVisibility(flags);
        
        // Android 11+ 使用新 API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, the insets controller also hides both bars, and a swipe shows
            // them only temporarily.
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController controller = decorView.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }

    /**
     * 将DP转换为PX
     */
    public int dp(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    protected int dpToPx(float dp) {
        return dp(dp);
    }

    protected boolean isTablet() {
        return isPadLayout();
    }

    /**
     * 判断是否为平板布局
     */
    public boolean isPadLayout() {
        // Uses the smallest screen width, so the result is the same in portrait and landscape.
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * 为 Dialog 应用沉浸式模式和系统栏颜色
     */
    public void applyImmersiveForDialog(Window dialogWindow) {
        // Applies the same bar setup as the activity window to a dialog's window, but only once:
        // no visibility listener or delayed re-hide is installed.
        if (dialogWindow == null) {
            return;
        }

        // 设置状态栏和导航栏背景颜色为完全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialogWindow.setDecorFitsSystemWindows(false);
        }
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialogWindow.setStatusBarContrastEnforced(false);
            dialogWindow.setNavigationBarContrastEnforced(false);
        }

        View decorView = dialogWindow.getDecorView();
        if (decorView == null) {
            return;
        }

        // 隐藏系统栏
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);

        // Android 11 及以上版本，使用 WindowInsetsController
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }
}
