/*
 * Orders plans so that those with bestFlag equal to 1 come first, and ranks every other bestFlag
 * value as equal.
 */
package com.renriren.dance.vip

import com.renriren.dance.user.AnimalVipPlanOut

internal class PlanBestFirstComparator : Comparator<AnimalVipPlanOut> {
    override fun compare(left: AnimalVipPlanOut, right: AnimalVipPlanOut): Int {
        val leftBest = left.bestFlag == 1
        val rightBest = right.bestFlag == 1
        // The arguments are reversed because false sorts before true, so reversing puts the best
        // plans first.
        return rightBest.compareTo(leftBest)
    }
}
