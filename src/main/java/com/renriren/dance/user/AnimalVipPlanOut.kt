/*
 * Holds one membership plan from the plan list call; prices are integer fen, formatted as yuan
 * text for display.
 */
package com.renriren.dance.user

data class AnimalVipPlanOut(
        val id: Long? = null,
        val code: String? = null,
        val name: String? = null,
        val durationMonths: Int? = null,
        val originalPrice: Int? = null,
        val salePrice: Int? = null,
        val discountDesc: String? = null,
        val bestFlag: Int? = null,
        val status: Int? = null,
        val sort: Int? = null
) {
    fun originalPriceText(): String {
        val fen = originalPrice ?: 0
        // Divides by 100.0, so 1999 fen becomes ¥19.99; a null price shows as ¥0.00.
        return String.format("¥%.2f", fen / 100.0)
    }

    fun salePriceText(): String {
        val fen = salePrice ?: 0
        return String.format("¥%.2f", fen / 100.0)
    }
}
