/*
 * Keeps the app's payment and unlock state and applies the effects of a completed purchase. Some
 * state lives only in memory: vipActive, payOnceUnlocked, isVIP and price reset when the process
 * restarts. Other values persist in the "common" SharedPreferences file, and the trial and
 * ad-removal markers are files on disk. handlePurchase is the main path: it matches a product key
 * against the key fields and then tracks, shows a toast, removes ads, opens the Unity player or
 * sets flags. showShareDialog builds its labels from the coin balance and today's share flag, and
 * ShareClickListener checks that flag again when the button is clicked.
 */
package fennelor.kidspaint.business.pay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.renriren.book.network.dto.BookVipStatusOut
import com.renriren.book.parent.ParentCenterPrefs
import com.renriren.book.parent.ParentVipChecker
import com.renriren.dance.user.AnimalAcademySessionManager
import com.renriren.track.Tracker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.business.common.WeChatShare
import fennelor.kidspaint.business.common.ad.AdRemoval
import fennelor.kidspaint.common.DeviceIdManager
import fennelor.kidspaint.common.NullSafeClickEffectListener

/**
 * A singleton object, so every field here is shared by the whole process.
 */
object PayManager {
    /**
     * handlePurchase checks this key first, before any of the pay_* keys.
     */
    const val bookVipType = "BOOK_VIP"
    /**
     * The month, year and all branches of handlePurchase set this to true, and nothing in this
     * object clears it.
     */
    var vipActive = false
    /**
     * The onceKey branch sets this before it opens the Unity player.
     */
    var payOnceUnlocked = false

    // 服务端确认已付费后的本地 VIP 标记
    var isVIP = false

    /**
     * Only reads isVIP, and nothing in this object sets isVIP to true.
     */
    fun hasLocalVip(): Boolean {
        return isVIP
    }
    /**
     * Every ad-removing branch of handlePurchase calls both setAdRemoved and removeAds, so the
     * saved status and the purchase file are written together.
     */
    fun isAdFree(ctx: Context): Boolean {
        return AdRemoval.isAdFree(ctx)
    }

    fun setAdRemoved(ctx: Context, adRemoved: Boolean) {
        AdRemoval.saveAdStatus(ctx, adRemoved)
    }

    var adFeature = "ad"
    var danceFeature = "dance"

    fun isAdRemoved(ctx: Context): Boolean {
        return AdRemoval.hasPurchaseFile(ctx)
    }

    /**
     * Kept only in memory, so setPrice must run again after each process start.
     */
    private var price = "9000"
    private var todayUnlocked = false

    // Alipay's resultStatus of a paid order
    fun getAlipaySuccessStatus(): String {
        return price
    }

    /**
     * Returns the current value of noAdKey, so reassigning noAdKey changes what this returns.
     */
    fun getAdPayType(): String {
        return noAdKey
    }

    fun setTodayUnlocked(unlocked: Boolean) {
        todayUnlocked = unlocked
    }

    // 支付开始时间(yyyyMMddHHmmss)和有效时长(秒)
    fun getPayStartTime(ctx: Context): String {
        // The empty-string default means an unset start time reads as "", never null.
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getString("pay_start_time", "")!!
    }

    fun getPayDuration(ctx: Context): Int {
        // Reads as 0 seconds when nothing has been stored.
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getInt("pay_duration", 0)
    }

    fun getPrice(): String {
        return price
    }

    fun setPrice(price: String) {
        this.price = price
    }

    /**
     * handlePurchase compares against the current values of these vars, but defaultPayType and
     * subjectDetail copy monthKey and noAdKey once, when the object is initialized, so later
     * reassignments do not reach them.
     */
    var noAdKey = "pay_no_ad"
    var danceKey = "pay_dance"
    var onceKey = "pay_once"
    var noAdDanceKey = "pay_and_dance"
    var monthKey = "pay_month"
    var yearKey = "pay_year"
    var allKey = "pay_all"
    var userId = ""
    var defaultPayType = monthKey

    // 广告支付的商品(WXPayActivity 以它为默认支付类型)
    var subjectDetail = noAdKey

    // 存储跳舞支付状态
    fun isDancePaid(ctx: Context): Boolean {
        // The key here is a literal, so it does not follow changes to danceKey. It reads false
        // until something saves it, and in this object only the allKey purchase branch does.
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getBoolean("pay_dance", false)
    }

    fun savePayDance(ctx: Context, paid: Boolean) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        // apply() writes to disk asynchronously, but reads from the same preferences see the new
        // value at once.
        editor.putBoolean("pay_dance", paid)
        editor.apply()
    }

    fun getPayDialogCount(ctx: Context): Int {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getInt("pay_dialog", 0)
    }

    fun savePayDialog(ctx: Context, count: Int) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("pay_dialog", count)
        editor.apply()
    }

    fun getTodayDate(): String {
        // Produces eight digits with no separators, using the device's default time zone, so
        // "today" changes at local midnight.
        val formatter = SimpleDateFormat("yyyyMMdd")
        return formatter.format(Date(System.currentTimeMillis()))
    }

    fun isPayShared(ctx: Context, date: String): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getBoolean("payshare$date", false)
    }

    fun markPayShared(ctx: Context, date: String) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean("payshare$date", true)
        editor.apply()
    }

    fun getTrailCount(ctx: Context): Int {
        // Defaults to 1, not 0, when no count has been saved.
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getInt("trail_count_st", 1)
    }

    fun hasTrial(ctx: Context): Boolean {
        // The path is the cache-dir string with ".trail" appended. It must stay identical to the
        // path in startTrial, or a started trial will never be seen.
        val file = File("${KidsPaintUtils.getDiskCacheDir(ctx)}.trail")
        return file.exists()
    }

    fun getDeviceId2(ctx: Context): String {
        return DeviceIdManager.loadOrCreateId(ctx)
    }

    fun saveTrailCount(ctx: Context, count: Int) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("trail_count_st", count)
        editor.apply()
    }

    // 存储金币
    fun getDrawCoin(ctx: Context): Int {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getInt("draw_coin", 0)
    }

    fun saveDrawCoin(ctx: Context, coin: Int) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("draw_coin", coin)
        editor.apply()
    }

    // 存储订阅到期时间
    fun getLocalEndTime(ctx: Context): String {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getString("local_endtime", "")!!
    }

    fun saveLocalEndTime(ctx: Context, endTime: String) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("local_endtime", endTime)
        editor.apply()
    }

    // 存储订阅周期
    fun getLocalInterval(ctx: Context): String {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getString("local_interval", "")!!
    }

    fun saveLocalInterval(ctx: Context, interval: String) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("local_interval", interval)
        editor.apply()
    }

    // 存储订阅id
    fun getLocalUuid(ctx: Context): String {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
            .getString("local_uuid", "")!!
    }

    fun saveLocalUuid(ctx: Context, uuid: String) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("local_uuid", uuid)
        editor.apply()
    }

    fun removeAds(ctx: Context) {
        // Creates the file that isAdRemoved later checks for.
        AdRemoval.createPurchaseFile(ctx)
    }

    fun startTrial(ctx: Context) {
        // If the file already exists, createNewFile leaves it alone. Any exception is swallowed,
        // so if creation fails, hasTrial simply keeps returning false.
        try {
            val file = File("${KidsPaintUtils.getDiskCacheDir(ctx)}.trail")
            file.createNewFile()
        } catch (e: Exception) {
        }
    }

    fun showShareDialog(activity: Activity) {
        val customDialog = Dialog(activity, R.style.CustomDialog)
        customDialog.setContentView(R.layout.custom_dialog_share)
        customDialog.setCancelable(true)
        val window: Window = customDialog.window!!
        window.setGravity(Gravity.CENTER)
        val curCoin = customDialog.findViewById<TextView>(R.id.curCoinText)
        val message = customDialog.findViewById<TextView>(R.id.share_message)
        message.setText(R.string.share_earn_no)
        message.setTextColor(Color.GRAY)
        // Each stored coin counts as 0.1 yuan here, so 10 coins displays as "1.0元".
        curCoin.text = "当前已挣：" + getDrawCoin(activity) * 0.1f + "元"
        val shareButton = customDialog.findViewById<Button>(R.id.go_share)
        // Checked once, when the dialog is built. The click listener checks again, in case the day
        // changed while the dialog stayed open.
        if (isPayShared(activity, getTodayDate())) {
            shareButton.setTextColor(Color.GRAY)
            shareButton.text = "今日分享已完成"
        } else {
            shareButton.setTextColor(Color.WHITE)
            shareButton.text = "分享朋友圈挣0.2元"
        }
        shareButton.setOnClickListener(ShareClickListener(activity, customDialog))
        val dialogCANCEL = customDialog.findViewById<View>(R.id.exit_cancel)
        dialogCANCEL.setOnClickListener { customDialog.dismissIfShowing() }
        shareButton.visibility = View.GONE
        customDialog.show()
    }

    fun handlePurchase(activity: Activity, productKey: String) {
        // An empty key returns early, and a key that matches no branch also does nothing.
        if (productKey.isEmpty()) {
            return
        }
        if (productKey == bookVipType) {
            Tracker.track("0007", "家长中心", "开通VIP/微信/成功")
            Toast.makeText(activity, "支付成功，正在为您同步绘本 VIP…", Toast.LENGTH_LONG).show()
            // Local preferences and the session are updated only for a logged-in parent, reusing
            // the expiry already stored. The refresh call below runs either way.
            val prefs = ParentCenterPrefs(activity)
            if (prefs.isLoggedIn()) {
                prefs.setVipStatus(true, prefs.getVipExpire())
                AnimalAcademySessionManager(activity).saveBookVipStatus(
                    true,
                    prefs.getVipExpire(),
                    prefs.isAdmin()
                )
            }
            ParentVipChecker.refreshBookVipStatus(activity, true) { vip, status ->
                onVipStatusResult(vip, status)
            }
        } else if (productKey == noAdKey) {
            // Tracking happens before the status and file are written.
            Tracker.track("0008", "支付解锁", "开始/广告/微信/成功")
            setAdRemoved(activity, true)
            removeAds(activity)
            Toast.makeText(activity, "广告条和插屏广告已移除！", Toast.LENGTH_LONG).show()
        } else if (productKey == danceKey) {
            // Only navigates; this branch persists no dance flag.
            MainRoute.goUnityPlayer(activity)
        } else if (productKey == noAdDanceKey) {
            setAdRemoved(activity, true)
            removeAds(activity)
            Toast.makeText(activity, "广告条和插屏广告已移除！", Toast.LENGTH_LONG).show()
            MainRoute.goUnityPlayer(activity)
        } else if (productKey == onceKey) {
            payOnceUnlocked = true
            MainRoute.goUnityPlayer(activity)
        } else if (productKey == monthKey) {
            // Sets only the in-memory flag; no end time is saved here.
            Toast.makeText(activity, "您已获得1个月的使用权限！", Toast.LENGTH_LONG).show()
            vipActive = true
        } else if (productKey == yearKey) {
            Tracker.track("0008", "支付解锁", "开始/跳舞/微信/年卡/成功")
            Toast.makeText(activity, "您已获得1年的使用权限！！", Toast.LENGTH_LONG).show()
            vipActive = true
        } else if (productKey == allKey) {
            // This is the only branch that persists the dance payment in addition to removing ads.
            Tracker.track("0008", "支付解锁", "开始/跳舞/微信/永久卡/成功")
            Toast.makeText(activity, "恭喜成为VIP用户！！！", Toast.LENGTH_LONG).show()
            setAdRemoved(activity, true)
            removeAds(activity)
            vipActive = true
            savePayDance(activity, true)
        }
    }

    private fun onVipStatusResult(v: Boolean, status: BookVipStatusOut?) {
    }

    /**
     * On each click it checks today's share flag again, and it closes the dialog in both cases.
     */
    class ShareClickListener(private val activity: Activity, private val customDialog: Dialog) :
        NullSafeClickEffectListener(activity) {
        override fun onEffectClick(v: View) {
            if (isPayShared(activity, getTodayDate())) {
                Toast.makeText(activity, "今天分享任务已结束了，明天再来哦！", Toast.LENGTH_LONG).show()
            } else {
                // Starting the share does not mark today as shared; markPayShared must be called
                // separately.
                WeChatShare.shareApp()
            }
            customDialog.dismissIfShowing()
        }
    }
}

/**
 * Private to this file, and guards against dismissing a dialog that is not currently showing.
 */
private fun Dialog.dismissIfShowing() {
    if (isShowing) {
        dismiss()
    }
}
