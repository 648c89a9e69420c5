/*
 * Tracks how long the app has been in the foreground, summed across all of its activities. Every
 * 15 minutes of that time it shows a styled eye-rest dialog over the resumed activity and plays a
 * sound. The singleton registers itself for activity lifecycle callbacks in attach. Start and stop
 * counts open and close foreground time slices, and a Runnable on the main looper polls every 3
 * seconds while any activity is started. Showing the dialog copies a bundled audio asset to the
 * cache and plays it, or falls back to text-to-speech. The dialog's dismiss listener clears the
 * dialog references and stops audio.
 */
package fennelor.kidspaint.business.setting

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import fennelor.kidspaint.common.WindowUtils

object EyeCareReminder : Application.ActivityLifecycleCallbacks {

    private const val PREFS_NAME = "kids_parent_guard"
    private const val KEY_ENABLED = "eye_care_enabled"

    /**
     * The interval is 900,000 ms of foreground time. If the app stays in the background for at
     * least 300,000 ms, the count starts over. The start delay is also the polling period of
     * ReminderTask.
     */
    private const val REMINDER_INTERVAL_MS = 15 * 60_000L
    private const val IDLE_RESET_MS = 5 * 60_000L
    private const val START_DELAY_MS = 3_000L
    private const val AUDIO_ASSET = "eye_care_reminder.m4a"
    /**
     * Only the text-to-speech fallback speaks this text; the dialog shows its own strings.
     */
    private const val REMINDER_MESSAGE = "小画家，画得真棒！眼睛也想休息啦。抬起头，看看远处的风景，让眼睛放松一下吧！"

    private var application: Application? = null
    /**
     * This is the number of activities between onStart and onStop; a value above zero means the
     * app is in the foreground.
     */
    private var startedCount = 0
    /**
     * Holds the elapsedRealtime at which the current foreground slice began, or -1 when no slice
     * is open.
     */
    private var startedAt = -1L
    /**
     * Holds the sum of closed foreground slices since the last reset.
     */
    private var accumulatedMs = 0L
    /**
     * Records when the start count last fell to zero; it stays -1 until the first stop, so the
     * idle reset cannot fire on first launch.
     */
    private var stoppedAt = -1L
    /**
     * Weak references keep this singleton from holding activities alive.
     */
    private var resumedActivity: WeakReference<Activity>? = null
    private var reminderActivity: WeakReference<Activity>? = null
    private var reminderDialog: Dialog? = null
    private var player: MediaPlayer? = null
    private var tts: TextToSpeech? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Prevents ReminderTask from being posted twice at once.
     */
    private var scheduled = false
    /**
     * The active-time threshold for the next reminder; it moves forward after each one, e.g. a
     * reminder shown at 15m02s sets it to 30m02s.
     */
    private var reminderIntervalMs = REMINDER_INTERVAL_MS

    fun attach(application: Application) {
        // Repeated calls are ignored, even with a different Application.
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun isEnabled(context: Context): Boolean {
        return context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_ENABLED, true)
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        val previousEnabled = isEnabled(context)
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_ENABLED, enabled)
            .apply()
        // The preference is saved first; the counters are reset only when the value actually
        // changes.
        if (previousEnabled == enabled) return

        val now = SystemClock.elapsedRealtime()
        accumulatedMs = 0L
        // A toggle while in the foreground opens a fresh slice starting now, so enabling always
        // waits a full interval.
        startedAt = if (startedCount > 0) now else -1L
        reminderIntervalMs = REMINDER_INTERVAL_MS

        if (!enabled) {
            handler.removeCallbacks(ReminderTask)
            scheduled = false
            reminderDialog?.dismiss()
        } else if (startedCount > 0) {
            scheduleReminder()
        }
    }

    val activeMinutes: Long
        get() = computeActiveTime() / 60_000L

    override fun onActivityStarted(activity: Activity) {
        val now = SystemClock.elapsedRealtime()
        // Only the 0→1 transition matters, so moving between the app's own activities does not
        // restart timing.
        if (startedCount == 0) {
            // Example: stopped at 100 s, started again at 450 s; the 350 s gap is at least 300 s,
            // so the count resets. Shorter gaps keep the total, but the time spent away is never
            // added.
            if (stoppedAt >= 0L && now - stoppedAt >= IDLE_RESET_MS) {
                accumulatedMs = 0L
                reminderIntervalMs = REMINDER_INTERVAL_MS
            }
            startedAt = now
            scheduleReminder()
        }
        startedCount += 1
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going negative on an unmatched stop.
        if (startedCount > 0) startedCount -= 1
        if (startedCount == 0) {
            val now = SystemClock.elapsedRealtime()
            // Closes the open slice into the total; coerceAtLeast stops a negative slice from
            // being added.
            if (startedAt >= 0L) accumulatedMs += (now - startedAt).coerceAtLeast(0L)
            startedAt = -1L
            stoppedAt = now
            // Polling stops while the app is in the background. Dismissing the dialog also stops
            // audio through its dismiss listener.
            handler.removeCallbacks(ReminderTask)
            scheduled = false
            reminderDialog?.dismiss()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        // This does nothing if a poll is already pending or no activity is started.
        scheduleReminder()
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check keeps a pause of some other activity from clearing the current
        // reference.
        if (resumedActivity?.get() === activity) resumedActivity = null
        // The reminder does not outlive its host activity going to the background.
        if (reminderActivity?.get() === activity) reminderDialog?.dismiss()
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity?.get() === activity) resumedActivity = null
        if (reminderActivity?.get() === activity) reminderDialog?.dismiss()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private fun scheduleReminder() {
        if (scheduled || startedCount <= 0) return
        scheduled = true
        handler.postDelayed(ReminderTask, START_DELAY_MS)
    }

    // Periodic check: shows the reminder once the active time passes the current interval.
    private object ReminderTask : Runnable {
        override fun run() {
            // The flag is cleared first so the scheduleReminder call at the end can post again.
            // The early returns leave polling stopped until a start, a resume or setEnabled
            // schedules it again.
            scheduled = false
            val app = application ?: return
            if (startedCount <= 0 || !isEnabled(app)) return
            val activeTime = computeActiveTime()
            val activity = resumedActivity?.get()
            // If the activity is not eligible, the check repeats 3 s later, so the reminder is
            // deferred rather than skipped.
            if (
                activeTime >= reminderIntervalMs &&
                reminderDialog == null &&
                activity != null &&
                isEligibleForReminder(activity)
            ) {
                // The next threshold is based on the measured time, not the old threshold, so a
                // late reminder pushes the next one a full interval out. It is set before showing,
                // so a failed show still skips this interval.
                reminderIntervalMs = activeTime + REMINDER_INTERVAL_MS
                showReminder(activity)
            }
            scheduleReminder()
        }
    }

    private fun showReminder(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside touches dismiss without the exit animation; every route still reaches
        // the dismiss listener.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(
                activity.dpToPx(22),
                activity.dpToPx(24),
                activity.dpToPx(22),
                activity.dpToPx(22)
            )
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#FF252B4E"), Color.parseColor("#FF131C34"))
            ).apply {
                cornerRadius = activity.dpToPx(28).toFloat()
                setStroke(activity.dpToPx(1), Color.parseColor("#FF65759B"))
            }
        }

        val emojiTextView = TextView(activity).apply {
            text = "👀"
            textSize = 54f
            gravity = Gravity.CENTER
            includeFontPadding = false
            setPadding(0, 0, 0, activity.dpToPx(8))
        }
        panel.addView(emojiTextView)

        val titleTextView = TextView(activity).apply {
            text = "眼睛休息一下吧！"
            textSize = 22f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#FFFFE3A4"))
            gravity = Gravity.CENTER
            includeFontPadding = false
        }
        panel.addView(titleTextView)

        val messageTextView = TextView(activity).apply {
            text = "小画家，看看远处的风景，\n让眼睛休息一小会儿～"
            textSize = 16f
            setTextColor(Color.parseColor("#FFF0F4FF"))
            gravity = Gravity.CENTER
            setLineSpacing(activity.dpToPx(4).toFloat(), 1f)
            setPadding(0, activity.dpToPx(14), 0, activity.dpToPx(21))
        }
        panel.addView(messageTextView)

        val confirmButton = TextView(activity).apply {
            text = "知道啦"
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF30294B"))
            background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor("#FFFFD887"), Color.parseColor("#FFFFE9AE"))
            ).apply {
                cornerRadius = activity.dpToPx(24).toFloat()
            }
            isClickable = true
            isFocusable = true
            setOnClickListener {
                animateDismiss(dialog, panel)
            }
        }
        panel.addView(confirmButton, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            activity.dpToPx(52)
        ))

        dialog.setContentView(panel)
        dialog.setOnDismissListener {
            // Only the current reminder clears shared state, so a stale dialog's dismissal cannot
            // wipe a newer one.
            if (reminderDialog === dialog) {
                reminderDialog = null
                reminderActivity = null
                stopAudio()
            }
        }

        try {
            dialog.show()
            // The window is sized after show. Example: a 1080 px screen at density 3 gives 950 px,
            // which is under the 390 dp cap of 1170 px, so the width is 950.
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val params = window.attributes
                params.dimAmount = 0.50f
                params.gravity = Gravity.CENTER
                window.attributes = params
                val screenWidth = activity.resources.displayMetrics.widthPixels
                val width = (screenWidth * 0.88f).toInt().coerceAtMost(activity.dpToPx(390))
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            WindowUtils.configureDialogWindow(dialog.window)
            // reminderDialog is set only after show succeeds, and it blocks ReminderTask from
            // opening a second dialog.
            reminderDialog = dialog
            reminderActivity = WeakReference(activity)
            // The entrance animation scales from 0.92 to 1 while fading in over 270 ms.
            panel.alpha = 0f
            panel.scaleX = 0.92f
            panel.scaleY = 0.92f
            panel.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(270L)
                .start()
                playReminderAudio(activity, dialog)
            } catch (_: Exception) {
                // Any exception from showing or setup leaves no dialog recorded and no audio
                // playing.
                if (reminderDialog === dialog) reminderDialog = null
                stopAudio()
            }
    }

    private fun playReminderAudio(activity: Activity, dialog: Dialog) {
        val audioFile = try {
            // The version code in the file name makes a new app version copy the asset again. A
            // missing or empty file is also copied again.
            File(activity.cacheDir, "eye_care_reminder_${getVersionCode(activity)}.m4a").apply {
                if (!exists() || length() == 0L) {
                    activity.assets.open(AUDIO_ASSET).use { input ->
                        outputStream().use { output -> input.copyTo(output) }
                    }
                }
            }
        } catch (_: Exception) {
            null
        }
        // A failed copy yields null and falls through to text-to-speech.
        if (audioFile != null && audioFile.length() > 0L) {
            try {
                val mediaPlayer = MediaPlayer()
                // The player is stored before setup so that stopAudio or the catch below can
                // release it.
                player = mediaPlayer
                mediaPlayer.apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .build()
                    )
                    setDataSource(audioFile.absolutePath)
                    setOnPreparedListener { player ->
                        if (dialog.isShowing) player.start()
                    }
                    // Returning true marks errors as handled, so no completion callback follows.
                    setOnErrorListener { _, _, _ -> true }
                    prepareAsync()
                }
                // Returning here skips the speech fallback once the player is set up.
                return
            } catch (_: Exception) {
                player?.release()
                player = null
            }
        }

        // Fall back to speech synthesis when the bundled audio cannot be played.
        try {
            tts = TextToSpeech(activity.applicationContext) { status ->
                handler.post {
                    if (status == TextToSpeech.SUCCESS && dialog.isShowing) {
                        val engine = tts ?: return@post
                        val result = engine.setLanguage(Locale.CHINA)
                        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                            engine.speak(
                                REMINDER_MESSAGE,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "eye_care_reminder"
                            )
                        }
                    }
                }
            }
        } catch (_: Exception) {
            tts = null
        }
    }

    private fun stopAudio() {
        // Each step is guarded separately, so a failing stop does not prevent release or the
        // text-to-speech shutdown.
        try {
            player?.stop()
        } catch (_: Exception) {
        }
        try {
            player?.release()
        } catch (_: Exception) {
        }
        player = null

        try {
            tts?.stop()
            tts?.shutdown()
        } catch (_: Exception) {
        }
        tts = null
    }

    private fun animateDismiss(dialog: Dialog, panel: View) {
        // Does nothing if the dialog is already gone. Cancelling first stops the entrance
        // animation from fighting the exit.
        if (!dialog.isShowing) return
        panel.animate().cancel()
        panel.animate()
            .alpha(0f)
            .scaleX(0.94f)
            .scaleY(0.94f)
            .setDuration(170L)
            .withEndAction {
                dismissIfShowing(dialog)
            }
            .start()
    }

    private fun dismissIfShowing(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
    }

    private fun getVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (_: Exception) {
            // A failed lookup yields 0, which only affects the cache file name.
            0L
        }
    }

    private fun Context.dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel, e.g. 22 dp at density 2.75 gives 60.5 + 0.5 = 61.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun isEligibleForReminder(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        // Without window focus, for example while another dialog is on top, no reminder is shown.
        if (!activity.hasWindowFocus()) return false
        // Exclusion uses a lowercase substring of the simple class name, so "UserLoginActivity"
        // matches "loginactivity".
        val className = activity.javaClass.simpleName.lowercase(Locale.ROOT)
        return !className.contains("payactivity") &&
            !className.contains("loginactivity") &&
            !className.contains("webpageactivity") &&
            !className.contains("loadingactivity")
    }

    private fun computeActiveTime(): Long {
        // Active time is the closed total plus the open slice, e.g. 600,000 ms stored plus 120,000
        // ms running gives 720,000 ms.
        val currentSliceMs = if (startedAt >= 0L) {
            (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)
        } else {
            0L
        }
        return accumulatedMs + currentSliceMs
    }
}
