/*
 * A dialog built on BaseDialog with the given theme, holding a list view, a progress bar, fixed
 * string prefixes and tags, and a list of RecommendBean entries; its creation step only defers to
 * BaseDialog.
 */
package fennelor.kidspaint.business.recommend

import android.app.Activity
import android.os.Bundle
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import fennelor.kidspaint.business.common.BaseDialog

/**
 * 推荐对话框
 */
class RecommendDialog(
    val activity: Activity,
    themeResId: Int
) : BaseDialog(activity, themeResId) {
    
    // 显示控件
    private lateinit var recyclerView: RecyclerView
    /**
     * Like recyclerView above, this view is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar
    
    // 常量
    private val httpPrefix = "http:"
    /**
     * Each prefix ends in a colon, the form of a URI scheme followed by its separator.
     */
    private val marketPrefix = "market:"
    private val localPrefix = "local:"
    
    // 标签
    private val paoTag = "pao_tag"
    private val gangqinTag = "gangqin_tag"
    private val muqinTag = "muqin_tag"
    private val daguTag = "dagu_tag"
    private val symmetryTag = "symmetry_tag"
    private val xpaintTag = "xpaint_tag"
    private val pencilTag = "pencil_tag"
    private val paintColorOldTag = "paint_color_old_tag"
    private val maobiTag = "maobi_tag"
    private val sandTag = "sand_tag"
    private val jiyiTagQiche = "jiyi_tag_qiche"
    private val jiyiTagGongzhu = "jiyi_tag_gongzhu"
    private val jiyiTagDongwu = "jiyi_tag_dongwu"
    private val jiyiTagShuiguo = "jiyi_tag_shuiguo"
    private val mouseTag = "mouse_tag"
    private val zhachaTag = "zhaocha_tag"
    private val zhachaShengdanTag = "zhaocha_shengdan_tag"
    private val bukeTag = "buke_tag"
    
    // 推荐项数据列表
    private var beans = ArrayList<RecommendBean>()
    
    /**
     * Only forwards to BaseDialog.onCreate; nothing here assigns recyclerView or progressBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
