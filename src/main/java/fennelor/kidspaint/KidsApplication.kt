/*
 * Sets up each app process: onCreate stores the singleton, preloads sounds, tracks live activities
 * through LifecycleTracker, writes screen size into AppConfig, gives non-main processes their own
 * WebView data directory, ensures the local database and makes itself the default
 * uncaught-exception handler. Ad engines, the event tracker and the other SDKs start later and
 * only through initSdks, which needs the instance set, the main process, a granted privacy status
 * from MainRoute and a one-shot flag. Companion members give static access to the instance, its
 * context, the channel and a snapshot of live activities. shutdownServices and onTerminate release
 * the sound player and voice manager and shut the tracker down.
 */
package fennelor.kidspaint

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.bun.miitmdid.core.JLibrary
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.bugly.crashreport.CrashReport
import com.renriren.track.TrackConfig
import com.renriren.track.Tracker
import java.lang.Thread.UncaughtExceptionHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min
import channel.ChannelReader
import voice.VoiceManager
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.common.WeChatShare
import fennelor.kidspaint.business.common.ad.AdConfigManager
import fennelor.kidspaint.business.common.ad.AdLauncher
import fennelor.kidspaint.business.common.ad.AdScheduler
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager
import fennelor.kidspaint.business.common.ad.v3.AdDelegate
import fennelor.kidspaint.business.common.ad.v3.AdManagerHolder
import fennelor.kidspaint.business.common.ad.v3.AdRouteDispatcher
import fennelor.kidspaint.business.common.ad.v3.TopBannerAd
import fennelor.kidspaint.business.common.ad.v3.impl.GdtAdProvider
import fennelor.kidspaint.business.common.ad.v3.impl.GromoreAdProvider
import fennelor.kidspaint.business.common.ad.v3.impl.PangleAdProvider
import fennelor.kidspaint.business.setting.EyeCareReminder
import fennelor.kidspaint.business.melnevel.view.SoundManager
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.OaidManager
import fennelor.kidspaint.common.SoundPlayer
import fennelor.kidspaint.foundation.NetworkApi
import fennelor.kidspaint.foundation.localdb.PlayMaterialDatabase

// 儿童绘画应用入口：主进程在用户同意隐私政策后初始化 SDK/广告/埋点等。
class KidsApplication : Application(), UncaughtExceptionHandler {
    /**
     * Instance version of the companion's getAppContext; both return the application context.
     */
    fun getAppContext(): Context = applicationContext

    /**
     * Holds whatever default handler existed before onCreate replaced it; uncaughtException
     * forwards every crash here, and it is assigned only near the end of onCreate.
     */
    private lateinit var defaultHandler: UncaughtExceptionHandler

    /**
     * 根据上下文解析当前进程名，Android 9+ 直接拿 API，低版本配合 ActivityManager 兜底。
     */
    private fun getProcessName(context: Context): String? {
        // From API 28 the platform reports the current process name directly, with no process list
        // query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses
        val pid = Process.myPid()
        val matchedProcess = runningProcesses?.firstOrNull { process -> process.pid == pid }
        return matchedProcess?.processName
    }

    /**
     * Prepares a Looper on the new thread and then loops, so run does not return unless that
     * looper is quit.
     */
    class LooperThread : Thread() {
        override fun run() {
            Looper.prepare()
            Looper.loop()
        }
    }

    /**
     * Adds the activity on created, started and resumed, and removes it only on destroyed, so
     * stopped or paused activities stay in the list until they are destroyed.
     */
    class LifecycleTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            registerActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            registerActivity(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            registerActivity(activity)
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            unregisterActivity(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    // 有异常时先启动一个带 Looper 的线程
    private fun startLooperThread(t: Throwable?): Boolean {
        // Returns true only for a non-null throwable, and only in that case starts a LooperThread
        // first.
        if (t == null) {
            return false
        } else {
            LooperThread().start()
            return true
        }
    }

    // 未处理异常最终交给原来的默认处理器
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        // Whatever startLooperThread returns, the crash is passed to the handler saved in
        // onCreate, so the platform's usual crash handling still runs.
        val hasException = startLooperThread(e)

        if (hasException) {
            defaultHandler.uncaughtException(t, e)
        } else {
            defaultHandler.uncaughtException(t, e)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded before any app
        // code touches them.
        MultiDex.install(this)
    }

    /**
     * 释放播放器、语音播报器并关闭埋点，出错时忽略。
     */
    fun shutdownServices() {
        // All three steps share one runCatching, so if releasing SoundPlayer throws, the voice
        // manager and Tracker are left untouched and the error is dropped.
        runCatching {
            //释放播放器
            SoundPlayer.getInstance().release()
            //释放语音播报器
            VoiceManager.getInstance(this).release()
            Tracker.shutdown()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Set first, so the companion accessors and the instance checks in initSdks work for
        // anything called later in onCreate.
        setInstance(this)

        AppLogger.configure(false)
        SoundManager.preloadSounds(this)

        // isMainProcess treats a failed process query as the main process, so the reminder is
        // attached in that case too.
        if (isMainProcess()) {
            EyeCareReminder.attach(this)
        }

        registerActivityLifecycleCallbacks(LifecycleTracker())

        // Must run before anything that reads AppConfig.loadCount or AppConfig.cacheSize.
        applyScreenSize()
        // Runs before any WebView use, because on API 28+ the directory suffix can only be set
        // before the first WebView is created in the process.
        configureWebViewDirectory(this)
        PlayMaterialDatabase.ensureDatabase(this)

        // Saved before replacing it; reversed, getDefaultUncaughtExceptionHandler would return
        // this object and uncaughtException would forward to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 应用终止时关闭埋点并释放语音和音频资源。
     */
    override fun onTerminate() {
        // Not wrapped like shutdownServices, so a throw from one release skips the rest and
        // super.onTerminate; Android calls onTerminate only in emulated process environments.
        Tracker.shutdown()

        VoiceManager.getInstance(this).release()
        SoundPlayer.getInstance().release()

        super.onTerminate()
    }
    /**
     * 判断当前进程是否为主进程；查询出错时按主进程处理。
     */
    private fun isMainProcess(): Boolean {
        // Main process is the one whose name equals the package name; a null process list or no
        // pid match gives null and so false, while any exception gives true.
        return try {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses
            val pid = Process.myPid()
            val processName = processes?.firstOrNull { it.pid == pid }?.processName
            processName == packageName
        } catch (t: Throwable) {
            true
        }
    }

    /**
     * 粗略判定是否运行于模拟器环境，防止在模拟器上执行不必要的初始化。
     */
    private fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT.lowercase()
        val model = Build.MODEL.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        val device = Build.DEVICE.lowercase()
        val product = Build.PRODUCT.lowercase()

        // Any one marker is enough, e.g. a fingerprint containing "test-keys" counts as an
        // emulator on its own, while brand and device must both start with "generic" to count
        // together.
        return fingerprint.startsWith("generic") ||
                fingerprint.contains("vbox") ||
                fingerprint.contains("test-keys") ||
                model.contains("google_sdk") ||
                model.contains("emulator") ||
                model.contains("android sdk built for") ||
                manufacturer.contains("genymotion") ||
                (brand.startsWith("generic") && device.startsWith("generic")) ||
                "google_sdk" == product
    }

    /**
     * 读取 AndroidManifest 内的 meta-data 配置，读取失败时返回默认值。
     */
    private fun readMetaData(key: String, defaultValue: String): String {
        return try {
            val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val value = appInfo.metaData?.getString(key, defaultValue)
            value ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    /**
     * MIIT/MDID 用于获取设备标识，仅在主进程初始化，其他进程无需执行。
     */
    private fun initMiit() {
        // Failures are logged and swallowed so the rest of initSdks continues.
        if (!isMainProcess()) return
        try {
            JLibrary.InitEntry(this)
        } catch (e: Throwable) {
            Log.w("KidsApplication", "MIITMDID init failed, ignore for boot", e)
        }
    }

    /**
     * Android 9+ 多进程使用 WebView 时，为非主进程设置单独的数据目录后缀。
     */
    private fun configureWebViewDirectory(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        // A null name skips the suffix; the main process keeps the default directory.
        val processName = getProcessName(context) ?: return
        if (processName != context.packageName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    /**
     * 按屏幕长边和短边的像素值设置全局参数。
     */
    private fun applyScreenSize() {
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        // Orientation-independent: a 1080x2340 portrait screen and its 2340x1080 landscape form
        // both give loadCount 2340 and cacheSize 1080.
        val reqWidth = max(widthPixels, heightPixels)
        val reqHeight = min(widthPixels, heightPixels)

        AppConfig.loadCount = reqWidth
        AppConfig.cacheSize = reqHeight
    }

    companion object {
        private const val UmengAppKey = "YOUR_UMENG_APP_KEY"
        private const val BuglyAppId = "YOUR_BUGLY_APP_ID"
        // 单例 Application：Java 调用方以静态字段 KidsApplication.instance / app 读取
        @get:JvmName("instanceField")
        @set:JvmName("setInstanceField")
        lateinit var instance: KidsApplication

        /**
         * Always assigned together with instance in setInstance.
         */
        lateinit var app: KidsApplication
        /**
         * Flipped once by initSdks and never reset, so the SDK setup runs at most once per
         * process.
         */
        private val initialized = AtomicBoolean(false)
        fun getInstance(): KidsApplication = instance

        /**
         * Like the other context getters, throws UninitializedPropertyAccessException if called
         * before onCreate has run setInstance.
         */
        fun getAppContext(): Context = instance.applicationContext

        fun getApplicationContext(): Context = instance.applicationContext

        fun getContext(): Context = instance.applicationContext

        fun getInitialized(): Context = instance.applicationContext

        /**
         * 记录用户已同意隐私政策；同意后初始化第三方 SDK。
         */
        fun setPrivacyAgreed(agreed: Boolean) {
            // false does nothing; true still goes through every check in initSdks, including
            // MainRoute's privacy status.
            if (agreed) {
                initSdks(true)
            }
        }
        // 当前存活 Activity 列表的快照
        @JvmStatic
        fun getActivityList(): List<Activity> {
            // Returns a copy, so later register or unregister calls do not change a list a caller
            // already holds.
            return activities.toList()
        }
        /**
         * Copy-on-write lets readers iterate while lifecycle callbacks add or remove; it keeps
         * strong references to activities until their onActivityDestroyed.
         */
        private val activities = CopyOnWriteArrayList<Activity>()
        // 渠道号，Application 尚未创建时返回 "base"
        fun getChannel(): String {
            // Checks initialization instead of reading instance, which would throw before
            // onCreate.
            return if (::instance.isInitialized) {
                ChannelReader.get(getInstance())
            } else {
                "base"
            }
        }
        fun setInstance(application: KidsApplication) {
            instance = application
            app = application
        }

        // 记录 Activity（去重）
        @JvmStatic
        private fun registerActivity(activity: Activity?) {
            if (activity == null) return
            // The contains check keeps one entry even though created, started and resumed all
            // register the same activity.
            if (!activities.contains(activity)) {
                activities.add(activity)
            }
        }

        @JvmStatic
        private fun unregisterActivity(activity: Activity?) {
            if (activity == null) return
            activities.remove(activity)
        }

        /**
         * 初始化广告/统计等第三方 SDK：仅在主进程、用户同意隐私政策后执行一次。
         * allowAutoPtr 为 false 时直接返回。
         */
        fun initSdks(allowAutoPtr: Boolean) {
            // The compareAndSet comes last, so a call that fails an earlier check, such as before
            // privacy consent, does not use up the one-shot flag and a later call can still
            // initialise.
            if (!::instance.isInitialized || !allowAutoPtr) return
            if (!getInstance().isMainProcess()) return
            if (!MainRoute.getPrivacyStatus(getInstance())) return
            if (!initialized.compareAndSet(false, true)) return
            GlobalSetting.setEnableCollectAppInstallStatus(false)
            // MIIT initialisation is skipped whenever any isEmulator marker matches.
            if (!getInstance().isEmulator()) {
                getInstance().initMiit()
            }

            com.umeng.commonsdk.UMConfigure.setLogEnabled(false)
            com.umeng.commonsdk.UMConfigure.preInit(getInstance(), UmengAppKey, getChannel())
            disableUmengAppList(getInstance())
            com.umeng.commonsdk.UMConfigure.submitPolicyGrantResult(getInstance().applicationContext, true)
            com.umeng.commonsdk.UMConfigure.init(
                getInstance(),
                UmengAppKey,
                getChannel(),
                com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )

            AdAllConfigManager.configure(getChannel(), 0)

            // 广告服务
            val managerV3 = AdRouteDispatcher().apply {
                registerEngine(GromoreAdProvider())
                registerEngine(PangleAdProvider())
                registerEngine(GdtAdProvider())
            }
            AdManagerHolder.set(managerV3)
            AdScheduler.setProvider(TopBannerAd(managerV3))
            AdLauncher.setPlatform(AdDelegate(managerV3))

            // 上报服务
            val config = TrackConfig.Builder()
                .setBaseUrl(NetworkApi.getInstance().drawApiUrl)
                .setAuthToken("")
                .setAppId(0)
                .setFlushThreshold(10)
                .setBatchSize(30)
                .setDedupeIntervalMillis(300)
                .setRetryDelayMillis(30000)
                .setDebugLog(false)
                .build()
            Tracker.init(getInstance(), config)

            // Config saved in preferences is loaded before fetchAdConfig is called.
            AdConfigManager.loadConfigFromPrefs()
            AdConfigManager.fetchAdConfig(null)

            CrashReport.initCrashReport(getInstance(), BuglyAppId, false)
            // 后台线程初始化播放器
            Thread { initCommonService() }.start()
            WeChatShare.registerWeChat()

            OaidManager.prefetch(getInstance())
        }

        /**
         * 初始化播放器。
         */
        private fun initCommonService(){
            SoundPlayer.getInstance().init(getInstance())
        }

        /**
         * 通过反射关闭友盟可选的应用列表采集，SDK 中不存在该方法时只记录警告。
         */
        private fun disableUmengAppList(context: Context) {
            // Called as a static method with a null receiver; if the class or method is absent in
            // the bundled SDK, the reflective exception is caught and only a warning is logged.
            try {
                Class.forName("com.uyumao.sdk.UYMManager")
                    .getMethod("enableYm6", Context::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, context.applicationContext, false)
            } catch (e: Throwable) {
                Log.w("KidsApplication", "Unable to disable optional Umeng app list; verify SDK version", e)
            }
        }

    }
}
