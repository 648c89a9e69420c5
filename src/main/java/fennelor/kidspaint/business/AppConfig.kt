/*
 * Holds app-wide settings and runtime state in a single object. Constants give fixed intent keys,
 * draw and layer modes, state codes, file-name prefixes and suffixes, package names and tags.
 * Mutable fields carry unlock, purchase and ad-removal flags, goods and pay details, coins,
 * counters, find-difference lists and the theme colour. The object itself only keeps these values
 * in memory, and any caller can read or overwrite them directly.
 */
package fennelor.kidspaint.business

import android.graphics.Color
import fennelor.kidspaint.business.pay.BuKeBean
import fennelor.kidspaint.business.pay.PayConfigBean
import fennelor.kidspaint.business.recommend.GoodBean
import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem

/**
 * app 配置相关
 */
object AppConfig {

    //资源路径
    const val ASSET_BASE_URL = "file:///android_asset/"

    var brushIndex = 0
    const val SCHEME_HTTP = "http"

    //获取材料对应的资源路径
    const val SOURCE_REMOTE = 1
    const val SOURCE_LOCAL = 0

    //更多
    const val TAB_MORE = "more"
    const val ORDER_RANDOM = "random"
    /**
     * The request code fits in the lower 16 bits (0x1528 = 5416), which activity-result request
     * codes from fragment activities require.
     */
    const val REQUEST_CODE_PICK = 0x1528

    //数量
    const val DEFAULT_COUNT_10 = 10
    const val MIN_ITEMS_50 = 50
    const val MAX_ITEMS_50 = 50

    const val MAX_ITEMS_150 = 150
    /**
     * This constant is an alias of MAX_ITEMS_50, so it is 50. It follows that constant if that one
     * changes.
     */
    const val DEFAULT_LIMIT = MAX_ITEMS_50

    //全局配置
    const val KEY_SRC_URL = "srcURL"
    const val KEY_ORIGINAL_NAME = "originalName"
    const val KEY_IMAGE_TYPE = "imageType"
    const val KEY_IS_VERTICAL = "is_vertical"
    const val KEY_SHILITU = "shilitu"
    const val KEY_BACKGROUND_TYPE = "background_type"
    const val KEY_BACKGROUND_LAUNCH = "background_launch"
    const val KEY_DRAW_TYPE = "draw_type"

    //黑板的绘画类型
    const val DRAW_TYPE_NONE = -1
    const val DRAW_TYPE_FREE = 0
    const val DRAW_TYPE_LINE = 1
    const val DRAW_TYPE_RECT = 2
    const val DRAW_TYPE_OVAL = 3

    //图层类型
    const val MODE_0 = 0
    const val MODE_1 = 1
    const val MODE_2 = 2
    const val MODE_3 = 3
    const val DRAW_MODE_4 = 4
    const val DRAW_MODE_5 = 5
    const val DRAW_MODE_6 = 6
    const val DRAW_MODE_7 = 7
    const val DRAW_MODE_8 = 8
    const val DRAW_MODE_9 = 9

    //状态值
    const val STATE_0 = 0
    const val STATE_1 = 1
    const val STATE_2 = 2

    //来源
    const val SHARE_SOURCE = "share"

    //尾缀
    const val SUFFIX_COLOR_PAINT = "_colorpaint"
    const val SUFFIX_BABY_X = "_babyx"
    const val SUFFIX_SYMMETRY = "_symmetry"
    const val SUFFIX_STUDY_DRAW = "_studydraw"
    const val SUFFIX_PHOTO_FILTER = "_photofilter"

    //毛笔
    const val PREFIX_FUR_BRUSH = "maobrush_"
    const val PREFIX_SAND_DRAW = "sanddraw_"

    //图片保存路径
    const val ALBUM_PATH = "album/"

    //带涂鸦尾缀
    const val SUFFIX_KIDS_PAINT = "_孩子画画_kidspaint_"
    const val SUFFIX_FOR_KIDS_PAINT = "_孩子画画_forkidspaint_"
    const val SUFFIX_BK_KIDS_PAINT = "_孩子画画_bkkidspaint_"
    const val PREFIX_LANDSCAPE = "landscreen_"

    const val PACKAGE_ZENTALOR = "com.zentalor"
    const val PACKAGE_KIDSPAINT = "fennelor.kidspaint"
    const val PACKAGE_STUDY_MATH = "com.renriren.studymath"

    //几个tag
    const val TAG_COLOR_PICKER = "color-picker-dialog"

    var enabled: Boolean = true
    var purchased: Boolean = false
    var unlocked = false

    var rated = false

    //是否去除广告
    var adsRemoved = false

    //解锁图片id
    var selectedIds: ArrayList<Int> = arrayListOf()

    //商品信息
    var goodsList: ArrayList<GoodBean> = arrayListOf()

    //支付配置
    var payConfig: PayConfigBean = PayConfigBean(
        id = 1,
        description = "科学证明，孩子们画画可提升智力和创造力",
        price = "15",
        original_price = "29.9",
        aux = "限时价格",
        ad_description = "移除APP内部广告",
        ad_price = "3",
        ad_original_price = "6",
        ad_aux = "限时价格",
        year_price = "29.9",
        all_price = "99.9",
        kefu = "示例客服微信：helpdesk_demo01"
    )

    //去广告支付配置
    var adPayConfig: PayConfigBean = payConfig

    //客服
    var customerService: BuKeBean = BuKeBean(
        id = 1,
        online = 1,
        description = "示例客服微信：helpdesk_demo01",
        aux = "",
        bk = ""
    )

    //金币
    var coins = 0

    //是否已领取评分奖励
    var rateRewarded = false

    var loadCount = 0
    var cacheSize = 0

    //找不同的的列表
    var findDiffItems = arrayListOf<ZjFindDiffItem>()
    var answerItems = arrayListOf<ZjFindDiffItem>()

    //默认主色为绿色
    var themeColor = Color.parseColor("#8CC152")

    /**
     * Defaults to the first of the layer mode constants (0..9).
     */
    var launchMode = MODE_0

    var launchCount = 0

    /**
     * This list is kept apart from selectedIds, and both start empty.
     */
    var lockedIds: ArrayList<Int> = arrayListOf()

    //当前使用的黑板绘画类型
    var currentDrawType: Int = DRAW_TYPE_NONE

    //声音是否开启
    var soundEnabled: Boolean = true

    var retryCount: Int = 0

    /**
     * 缩放比例
     */
    var scaleFactor = 0.75f
}
