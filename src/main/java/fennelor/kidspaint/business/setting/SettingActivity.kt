package fennelor.kidspaint.business.setting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.renriren.dance.vip.NoOpBooleanConsumer
import com.renriren.upgrade.AppUpgradeManager
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.web.WebPageActivity
import voice.VoiceManager

/**
 * 设置页：护眼提醒（需家长验证）、语音播报、检查更新、用户协议与隐私协议。
 */
class SettingActivity : BaseActivity() {

    /** 一个开关的状态；改动时写回设置并刷新界面。 */
    class SwitchState(initial: Boolean, private val onChange: (Boolean) -> Unit) {
        var enabled: Boolean = initial
            set(value) {
                field = value
                onChange(value)
            }
    }

    private lateinit var upgradeManager: AppUpgradeManager
    private lateinit var eyeCareState: SwitchState
    private lateinit var voiceState: SwitchState
    private lateinit var updateStatus: TextView
    private lateinit var updateProgress: ProgressBar

    private var checkingUpdate = false
    private var updateInProgress = false
    private var lastCheckOk: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        upgradeManager = AppUpgradeManager(this)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.parseColor("#E1F5FE"))

        val header = LinearLayout(this)
        header.gravity = Gravity.CENTER_VERTICAL
        header.setPadding(dp(8), dp(8), dp(8), dp(8))
        val back = PathIconView(this, ChevronLeftPath, Color.parseColor("#455A64"))
        back.setOnClickListener { finish() }
        header.addView(back, LinearLayout.LayoutParams(dp(40), dp(40)))
        header.addView(PathIconView(this, LeftCloudPath, Color.WHITE), LinearLayout.LayoutParams(dp(40), dp(40)))
        val title = label("设置", 20f)
        header.addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(PathIconView(this, RightCloudPath, Color.WHITE), LinearLayout.LayoutParams(dp(40), dp(40)))
        root.addView(header)

        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(dp(12), 0, dp(12), dp(12))

        val eyeSwitch = Switch(this)
        eyeCareState = SwitchState(EyeCareReminder.isEnabled(this)) {
            EyeCareReminder.setEnabled(this, it)
            eyeSwitch.isChecked = it
        }
        eyeSwitch.isChecked = eyeCareState.enabled
        // 护眼提醒受家长保护：先通过家长验证再切换。
        val toggleEyeCare = ToggleSettingAction(eyeCareState)
        list.addView(row(EyePath, "护眼提醒", eyeSwitch) {
            ParentVerificationDialog(this).show { toggleEyeCare() }
        })

        val voiceSwitch = Switch(this)
        val voice = VoiceManager.getInstance(this)
        voiceState = SwitchState(voice.isVoiceEnabled) {
            voice.setVoiceEnabled(it)
            voiceSwitch.isChecked = it
        }
        voiceSwitch.isChecked = voiceState.enabled
        val toggleVoice = ToggleSettingAltAction(voiceState)
        list.addView(row(SparklePath, "语音播报", voiceSwitch) { toggleVoice() })

        val updateRight = LinearLayout(this)
        updateRight.gravity = Gravity.CENTER_VERTICAL
        updateProgress = ProgressBar(this)
        updateProgress.visibility = View.GONE
        updateRight.addView(updateProgress, LinearLayout.LayoutParams(dp(24), dp(24)))
        updateStatus = label("", 14f)
        updateRight.addView(updateStatus)
        list.addView(row(ArchPath, "检查更新", updateRight) { checkUpdate() })

        list.addView(row(BriefcasePath, "用户协议", chevron()) {
            WebPageActivity.start(this, "用户协议", "https://www.app-site.example/fuwu.html")
        })
        list.addView(row(BookPath, "隐私协议", chevron()) {
            WebPageActivity.start(this, "隐私协议", "https://www.app-site.example/privacy.html")
        })

        val scroll = ScrollView(this)
        scroll.addView(list)
        root.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        refreshUpdateStatus(this)
    }

    override fun onResume() {
        super.onResume()
        upgradeManager.onResume()
    }

    override fun onPause() {
        upgradeManager.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        upgradeManager.release()
        super.onDestroy()
    }

    private fun checkUpdate() {
        if (checkingUpdate || updateInProgress) return
        setCheckingUpdate(this, true)
        setUpdateInProgress(this, true)
        updateProgress.visibility = View.VISIBLE
        val onResult = UpdateCheckResultHandler(this)
        val reset = ResetUpdateStateAction(this)
        upgradeManager.requestLatestVersion { ok ->
            // The handler answers a check that found no newer version; a newer one gets its dialog in reset().
            if (ok && upgradeManager.hasPendingUpgrade()) dismissUpdateProgress(this) else onResult(ok)
            reset()
        }
    }

    private fun row(icon: Path, text: String, right: View, onClick: () -> Unit): View {
        val row = LinearLayout(this)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(dp(12), dp(10), dp(12), dp(10))
        row.setBackgroundColor(Color.WHITE)
        row.addView(PathIconView(this, icon, Color.parseColor("#FB8C00")), LinearLayout.LayoutParams(dp(32), dp(32)))
        val name = label(text, 16f)
        name.setPadding(dp(12), 0, 0, 0)
        row.addView(name, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        right.isClickable = false
        right.isFocusable = false
        row.addView(right)
        row.setOnClickListener { onClick() }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = dp(8)
        row.layoutParams = params
        return row
    }

    private fun chevron(): View = PathIconView(this, ChevronRightPath, Color.parseColor("#90A4AE")).also {
        it.layoutParams = LinearLayout.LayoutParams(dp(24), dp(24))
    }

    private fun label(text: String, sp: Float): TextView {
        val view = TextView(this)
        view.text = text
        view.textSize = sp
        view.setTextColor(Color.parseColor("#37474F"))
        return view
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** 把 48×48 画布内的图标路径缩放到视图大小后填充绘制。 */
    private class PathIconView(context: Context, private val path: Path, color: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.save()
            canvas.scale(width / 48f, height / 48f)
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    companion object {
        fun setCheckingUpdate(activity: SettingActivity, value: Boolean) {
            activity.checkingUpdate = value
        }

        fun setUpdateInProgress(activity: SettingActivity, value: Boolean) {
            activity.updateInProgress = value
        }

        fun setUpdateResult(activity: SettingActivity, value: Boolean) {
            activity.lastCheckOk = value
            refreshUpdateStatus(activity)
        }

        fun dismissUpdateProgress(activity: SettingActivity) {
            activity.updateProgress.visibility = View.GONE
        }

        fun needsUpdate(activity: SettingActivity): Boolean = activity.upgradeManager.hasPendingUpgrade()

        fun refreshUpdateStatus(activity: SettingActivity) {
            activity.updateStatus.text = when {
                needsUpdate(activity) -> "有新版本"
                activity.lastCheckOk == true -> "已是最新"
                activity.lastCheckOk == false -> "检查失败"
                else -> ""
            }
        }

        fun showUpdateDialog(activity: SettingActivity) {
            activity.upgradeManager.showUpgradeIfNeeded(IsActivityActiveCheck(activity), NoOpBooleanConsumer)
        }
    }
}
