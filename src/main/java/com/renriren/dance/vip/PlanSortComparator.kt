/*
 * Keeps the order of a given primary comparator and breaks its ties by sort value, highest first,
 * with a null sort counted as 0.
 */
package com.renriren.dance.vip

import com.renriren.dance.user.AnimalVipPlanOut

internal class PlanSortComparator(
    private val primary: Comparator<AnimalVipPlanOut>,
) : Comparator<AnimalVipPlanOut> {
    override fun compare(left: AnimalVipPlanOut, right: AnimalVipPlanOut): Int {
        val base = primary.compare(left, right)
        if (base != 0) return base
        val lp = left.sort ?: 0
        val rp = right.sort ?: 0
        // For example, left sort 5 and right sort null give 0.compareTo(5), which is negative, so
        // the plan with 5 goes first.
        return rp.compareTo(lp)
    }
}
