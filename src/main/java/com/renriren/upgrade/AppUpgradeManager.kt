/*
 * Checks a remote endpoint for a newer app version, keeps the version code and release notes in
 * shared preferences, and offers an upgrade dialog that leads to an app market. There are two
 * paths. In the automatic path, onResume schedules fetchLatestVersion, which stores the result and
 * posts tryShowUpgradeDialog; that dialog is gated by visibility, resume count, window focus and a
 * one-day throttle. In the on-demand path, showUpgradeIfNeeded goes through requestLatestVersion,
 * which merges concurrent callers into one request. Both paths share the stored pending entry,
 * which getPendingContent drops once the installed version catches up. The owner must forward
 * onResume and onPause and call release when done.
 */
package com.renriren.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.business.setting.ParentVerificationDialog

/**
 * Holds timers, network calls and a dialog tied to the activity, so release must be called before
 * the activity goes away.
 */
class AppUpgradeManager(private val activity: Activity) {

    companion object {
        val BASE_URL = fennelor.kidspaint.foundation.BaseUrl.of("https://api.upgrade.example:442/esa/")

        private const val PREFS_NAME = "kidspaint_app_upgrade"
        private const val KEY_PENDING_VERSION_CODE = "pending_version_code"
        private const val KEY_PENDING_CONTENT = "pending_content"
        private const val KEY_LAST_ACTION_AT = "last_upgrade_action_at"

        private const val POPUP_DELAY_MS = 3000L
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        private const val ONE_DAY_MS = 24 * 60 * 60 * 1000L
    }

    private val prefs: SharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Callers waiting on the single request in pendingCallbackCall; they are all answered together
     * in notifyCallbacks.
     */
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

    private var isVisible = false
    /**
     * Stays 0 on the first resume and counts only later ones, so the automatic dialog can appear
     * only after the user has come back to the activity at least once.
     */
    private var resumeCount = 0
    private var hasResumed = false
    private var isReleased = false
    private var isChecking = false
    /**
     * Set only after a response with code 0, so a failed or rejected fetch is retried on a later
     * resume.
     */
    private var hasLoadedConfig = false
    private var pendingCall: retrofit2.Call<AppUpgradeResponse>? = null
    private var pendingCallbackCall: retrofit2.Call<AppUpgradeResponse>? = null
    private var dialog: Dialog? = null
    private var focusRetries = 0

    /**
     * Built on first network use, with a 4 s connect timeout and a 5 s read timeout.
     */
    private val api: AppUpgradeApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(4, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppUpgradeApi::class.java)
    }

    private fun isPrivacyAccepted(): Boolean = MainRoute.getPrivacyStatus(activity)

    // Falls back to Long.MAX_VALUE so that no stored version is ever treated as newer.
    private fun readInstalledVersionCode(): Long {
        return try {
            val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // From API 28 the long version code is read; older releases only expose the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }

    fun onResume() {
        if (isReleased) return
        isVisible = true
        // The first resume only sets hasResumed. Each later resume raises resumeCount and tries
        // the dialog after 450 ms, so the activity can settle first.
        if (hasResumed) {
            resumeCount++
            handler.postDelayed({ tryShowUpgradeDialog() }, 450L)
        } else {
            hasResumed = true
        }
        // isChecking is set now, not when the fetch runs, so resumes during the 3 s delay do not
        // queue extra fetches.
        if (isPrivacyAccepted() && !isChecking && !hasLoadedConfig) {
            isChecking = true
            handler.postDelayed({
                fetchLatestVersion()
            }, POPUP_DELAY_MS)
        }
    }

    fun onPause() {
        isVisible = false
        // Resetting here gives the next resume a full set of five focus retries.
        focusRetries = 0
    }

    fun release() {
        isReleased = true
        isVisible = false
        // Posted runnables are removed before the calls are cancelled, so no delayed show or fetch
        // can run afterwards. Queued callbacks are dropped without being invoked.
        handler.removeCallbacksAndMessages(null)
        pendingCall?.cancel()
        pendingCall = null
        pendingCallbackCall?.cancel()
        pendingCallbackCall = null
        pendingCallbacks.clear()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Success means an HTTP success with body code 0. On success the stored entry is either
     * replaced or cleared. On failure it is left as it was, so callers may still find an older
     * pending upgrade.
     */
    fun requestLatestVersion(callback: (Boolean) -> Unit) {
        if (isReleased || !isPrivacyAccepted() || activity.isFinishing || activity.isDestroyed) {
            callback(false)
            return
        }
        pendingCallbacks += callback
        // A request is already in flight, so this caller just joins the queue.
        if (pendingCallbackCall != null) return
        val call = api.latest("ANDROID")
        pendingCallbackCall = call
        call.enqueue(object : Callback<AppUpgradeResponse> {
            override fun onResponse(
                call: retrofit2.Call<AppUpgradeResponse>,
                response: Response<AppUpgradeResponse>
            ) {
                if (isReleased || call.isCanceled) return
                val data = response.body()
                val success = response.isSuccessful && data?.code == 0
                val latest = data?.data
                if (success) {
                    // Example: installed 120, server 121 with content " notes " stores 121 and
                    // "notes". A server value of 120, or blank content, clears the entry.
                    if (latest != null && latest.versionCode > readInstalledVersionCode() && !latest.content.isNullOrBlank()) {
                        prefs.edit()
                            .putLong(KEY_PENDING_VERSION_CODE, latest.versionCode)
                            .putString(KEY_PENDING_CONTENT, latest.content.trim())
                            .apply()
                    } else {
                        clearPendingUpgrade()
                    }
                }
                notifyCallbacks(success)
            }

            override fun onFailure(call: retrofit2.Call<AppUpgradeResponse>, t: Throwable) {
                if (!isReleased && !call.isCanceled) {
                    notifyCallbacks(false)
                }
            }
        })
    }

    /**
     * Calling this can also delete a stale entry, as a side effect of getPendingContent.
     */
    fun hasPendingUpgrade(): Boolean = getPendingContent() != null

    /**
     * Parent-center visibility is checked again after the async request, because the user may have
     * left meanwhile. onNoUpdate gets the request result, so the caller can tell "up to date"
     * apart from "check failed".
     */
    fun showUpgradeIfNeeded(isParentCenterVisible: () -> Boolean, onNoUpdate: (Boolean) -> Unit) {
        if (isReleased || dialog?.isShowing == true || !isParentCenterVisible()) {
            return
        }
        requestLatestVersion { requestSuccess ->
            if (isReleased || activity.isFinishing || activity.isDestroyed || !isParentCenterVisible()) return@requestLatestVersion
            val pending = getPendingContent()
            if (pending != null) {
                showUpgradeDialog(pending, directToMarket = true)
            } else {
                onNoUpdate(requestSuccess)
            }
        }
    }

    private fun tryShowUpgradeDialog() {
        if (isReleased || !isVisible || resumeCount <= 0 || !isPrivacyAccepted() || activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true) {
            return
        }
        // Retries up to 5 times at 260 ms, about 1.3 s in total, then gives up until the next
        // resume.
        if (!activity.hasWindowFocus()) {
            if (focusRetries < 5) {
                focusRetries++
                handler.postDelayed({ tryShowUpgradeDialog() }, 260L)
            }
            return
        }
        focusRetries = 0
        val content = getPendingContent() ?: return
        // Show at most once a day, and not at all while the last action lies in the future.
        val lastActionAt = prefs.getLong(KEY_LAST_ACTION_AT, 0L)
        val now = System.currentTimeMillis()
        // Example: a last action 3 hours ago blocks the dialog, while one 25 hours ago allows it.
        if (lastActionAt > 0 && now >= lastActionAt && now - lastActionAt < ONE_DAY_MS) return
        // A stored time later than now, for example after the clock was set back, blocks the
        // dialog until the clock passes it.
        if (lastActionAt > now) return
        showUpgradeDialog(content, directToMarket = false)
    }

    private fun getPendingContent(): String? {
        val pendingVersionCode = prefs.getLong(KEY_PENDING_VERSION_CODE, 0L)
        // A missing key reads as 0, which is why only a positive stale value triggers a clear.
        if (pendingVersionCode <= readInstalledVersionCode()) {
            if (pendingVersionCode > 0) clearPendingUpgrade()
            return null
        }
        // Blank or missing notes count as no pending upgrade.
        return prefs.getString(KEY_PENDING_CONTENT, null)?.trim()?.ifEmpty { null }
    }

    private fun fetchLatestVersion() {
        if (isReleased) return
        if (!isPrivacyAccepted()) {
            isChecking = false
            return
        }
        val call = api.latest("ANDROID")
        pendingCall = call

        call.enqueue(object : Callback<AppUpgradeResponse> {
            override fun onResponse(
                call: retrofit2.Call<AppUpgradeResponse>,
                response: Response<AppUpgradeResponse>
            ) {
                if (isReleased || call.isCanceled) return
                pendingCall = null
                isChecking = false
                val body = response.body()
                // A failed or non-zero response leaves hasLoadedConfig false, so the next resume
                // fetches again.
                if (!response.isSuccessful || body?.code != 0) {
                    return
                }
                hasLoadedConfig = true
                // Code 0 with no data means no newer version, so any old entry is removed.
                val data = body?.data ?: run {
                    clearPendingUpgrade()
                    return
                }
                if (data.versionCode <= readInstalledVersionCode() || data.content.isNullOrBlank()) {
                    clearPendingUpgrade()
                    return
                }
                prefs.edit()
                    .putLong(KEY_PENDING_VERSION_CODE, data.versionCode)
                    .putString(KEY_PENDING_CONTENT, data.content.trim())
                    .apply()

                // Before any second resume, the stored entry waits for the show attempt posted by
                // a later onResume.
                if (resumeCount <= 0) return
                handler.postDelayed({ tryShowUpgradeDialog() }, 350L)
            }

            override fun onFailure(call: retrofit2.Call<AppUpgradeResponse>, t: Throwable) {
                if (isReleased || call.isCanceled) return
                pendingCall = null
                isChecking = false
            }
        })
    }

    private fun clearPendingUpgrade() {
        prefs.edit()
            .remove(KEY_PENDING_VERSION_CODE)
            .remove(KEY_PENDING_CONTENT)
            .apply()
    }

    private fun notifyCallbacks(success: Boolean) {
        // The request slot is cleared and the list copied before invoking anything. A callback
        // that calls requestLatestVersion again then starts a fresh request instead of joining the
        // finished one or changing the list being iterated.
        pendingCallbackCall = null
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it(success) }
    }

    private fun recordActionTime() {
        // Both dialog buttons record the time, which starts the one-day throttle in
        // tryShowUpgradeDialog.
        prefs.edit().putLong(KEY_LAST_ACTION_AT, System.currentTimeMillis()).apply()
    }

    private fun showUpgradeDialog(content: String, directToMarket: Boolean) {
        if (isReleased || activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true) return
        // Only the automatic path asks for parent verification before opening the market. The
        // on-demand path, already reached from the parent center, opens it directly.
        dialog = UpgradeDialog(
            context = activity,
            content = content,
            onLater = { recordActionTime() },
            onOpenMarket = {
                recordActionTime()
                if (directToMarket) {
                    openMarket()
                } else {
                    ParentVerificationDialog(activity).show(onVerified = { openMarket() })
                }
            },
            onDismiss = { dialog = null }
        ).buildDialog()
    }

    /**
     * Tries the app that installed this package first, then any app handling the market link, then
     * shows a toast.
     */
    private fun openMarket() {
        val packageName = activity.packageName
        val installer = try {
            activity.packageManager.getInstallerPackageName(packageName)
        } catch (e: Exception) {
            null
        }
        val marketUri = Uri.parse("market://details?id=$packageName")

        if (!installer.isNullOrBlank()) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, marketUri).setPackage(installer)
                )
                return
            } catch (e: Exception) {
                // Fall back to any app that handles the market link.
            }
        }

        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
        } catch (e: Exception) {
            // Reached only when no activity can handle the market link.
            Toast.makeText(activity, "请在应用市场搜索“孩子画画”更新", Toast.LENGTH_LONG).show()
        }
    }
}
