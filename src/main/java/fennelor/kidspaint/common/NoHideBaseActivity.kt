/*
 * Activity base that leaves the system bars alone and passes runtime permission results on to
 * PermissionHelper, so that callbacks registered there, such as the storage retry in BaseActivity,
 * can fire. It also keeps an enabled flag and a request counter that callers read and set
 * directly.
 */
package fennelor.kidspaint.common

import android.Manifest
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

open class NoHideBaseActivity : AppCompatActivity() {
    private var requestCount = 0
    private var enabled = true

    fun prepareWindow(window: Window) = Unit

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getRequestCount(): Int = requestCount

    fun setRequestCount(count: Int) {
        requestCount = count
    }

    fun checkStorePermission(onGranted: Runnable? = null): Boolean {
        // Each call is counted and the result is always true; onGranted is not run.
        requestCount += 1
        return true
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun hasCameraPermission(): Boolean {
        // A denied or never-requested camera permission gives false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun runAction(action: Runnable?) {
        action?.run()
    }

    protected fun showSnackbar(message: String) {
        val rootView = findViewById<View?>(android.R.id.content)
        if (rootView != null) {
            // The content root anchors the Snackbar; without it the same text is shown as a Toast.
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // super runs first, then PermissionHelper receives the same result together with this
        // activity.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
