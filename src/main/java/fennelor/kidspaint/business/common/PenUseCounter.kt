/*
 * Keeps a per-pen usage count in the default SharedPreferences, keyed by pen ID, and reorders pen
 * lists. Callers map a PenBean to its ID with resolveStyleType, then read, bump or set the stored
 * count. Sorting uses each PenBean's own clickCount, not the stored counts.
 */
package fennelor.kidspaint.business.common

import android.content.Context
import android.preference.PreferenceManager
import fennelor.kidspaint.business.melnevel.drawpen.PenBean
import kotlin.math.max

/**
 * 画笔使用总次数统计
 *
 * 支持两套 ID 体系：
 * 1. 边框画笔（realBitmap != 0）：penID = description.toIntOrNull()
 * 2. 普通画笔（realBitmap == 0）：penID = PenType.styleType
 *
 * 排序规则：使用次数多的排前面
 *
 * 持久化说明：
 * - 统一持久化在 SharedPreferences：melnevel_pen_use_{penID}
 */
object PenUseCounter {

    private const val prefPrefix = "melnevel_pen_use_"

    private fun prefKey(penID: Int): String = prefPrefix + penID

    /**
     * 获取笔的使用次数
     *
     * @param context 用于读取 SharedPreferences
     * @param penID 笔的 ID（边框画笔为 description.toIntOrNull()，普通画笔为 PenType.styleType）
     * @return 使用次数，未使用或非法返回 0
     */
    fun getUseCount(context: Context, penID: Int): Int {
        // Non-positive IDs read as 0 without touching preferences. This includes the 0 that
        // resolveStyleType returns for a bad description.
        if (penID <= 0) return 0
        val appContext = context.applicationContext
        return PreferenceManager.getDefaultSharedPreferences(appContext).getInt(prefKey(penID), 0)
    }

    /**
     * 解析画笔 ID（边框画笔使用 description，普通画笔使用 styleType）
     */
    fun resolveStyleType(penBean: PenBean): Int {
        return if (penBean.realBitmap != 0) {
            // A non-numeric description yields 0, which the other methods treat as no pen.
            penBean.description.toIntOrNull() ?: 0
        } else {
            penBean.type.styleType
        }
    }

    /**
     * 增加笔的使用次数（使用后调用这个）
     */
    fun incrementUseCount(context: Context, penID: Int, serverUsageTimes: Int = 0): Int {
        if (penID <= 0) return 0
        // The larger of the local and server counts wins. A server value of 7 with a local 3
        // stores and returns 8.
        val current = max(getUseCount(context, penID), serverUsageTimes)
        val next = current + 1
        setUseCount(context, penID, next)
        return next
    }

    /**
     * 直接设置笔的使用次数（小于 0 时按 0 保存）
     */
    fun setUseCount(context: Context, penID: Int, count: Int) {
        if (penID <= 0) return
        val appContext = context.applicationContext
        PreferenceManager.getDefaultSharedPreferences(appContext)
            .edit()
            .putInt(prefKey(penID), count.coerceAtLeast(0))
            .apply()
    }

    /**
     * 按使用次数降序排列画笔列表
     *
     * @param list 画笔列表（原地排序）
     */
    fun sortPensByUse(list: MutableList<PenBean>) {
        // Each pen is paired with its original position so tied pens keep their input order.
        val indexedPens = list.mapIndexed { index, pen -> index to pen }
        val sortedIndexed = indexedPens.sortedWith(
            FallbackComparator(
                comparator = ClickCountComparator()
            )
        )
        // The list is rebuilt in place, so callers holding the same reference see the new order.
        list.clear()
        list.addAll(sortedIndexed.map { it.second })
    }

    private class ClickCountComparator : Comparator<Pair<Int, PenBean>> {
        override fun compare(o1: Pair<Int, PenBean>?, o2: Pair<Int, PenBean>?): Int {
            val v1 = o1!!.second.clickCount
            val v2 = o2!!.second.clickCount
            // The arguments are swapped to get descending order, so a clickCount of 9 sorts before
            // 4.
            return compareValues(v2, v1)
        }
    }

    private class FallbackComparator(
        private val comparator: Comparator<Pair<Int, PenBean>>
    ) : Comparator<Pair<Int, PenBean>> {
        override fun compare(o1: Pair<Int, PenBean>, o2: Pair<Int, PenBean>): Int {
            val result = comparator.compare(o1, o2)
            return if (result != 0) {
                result
            } else {
                // Equal click counts fall back to the original index, in ascending order.
                compareValues(o1.first, o2.first)
            }
        }
    }
}
