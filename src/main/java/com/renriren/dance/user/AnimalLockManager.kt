/*
 * Decides whether an animal can be used. A key in the free set is always usable, and any other key
 * needs VIP or admin status from AnimalAcademySessionManager. DanceAppMode.isMelreVex() chooses
 * which of the two fixed free sets applies.
 */
package com.renriren.dance.user

import android.content.Context
import com.renriren.dance.common.DanceAppMode
import java.util.Locale

/**
 * Animal Academy 免费动物 ID 规则。
 *
 * 动物学院免费动物：
 * goldfish, henchick, hen, chicken, swan, cow
 *
 * 宝宝画课免费动物：
 * goldfish, cow, crab, sheep
 */
object AnimalLockManager {

    private val FREE_ANIMAL_ACADEMY_KEYS = setOf(
        "goldfish",
        "henchick",
        "hen",
        "chicken",
        "swan",
        "cow"
    )

    private val FREE_DANCE_PAINT_KEYS = setOf(
        "goldfish",
        "cow",
        "crab",
        "sheep"
    )

    /**
     * Trims and lowercases with Locale.US, so " Cow " matches "cow". Null becomes empty, and
     * isFreeAnimal treats empty as not free.
     */
    private fun cleanAnimalKey(animalKey: String?): String {
        return animalKey?.trim()?.lowercase(Locale.US).orEmpty()
    }

    @JvmStatic
    fun isFreeAnimal(animalKey: String?): Boolean {
        val key = cleanAnimalKey(animalKey)
        if (key.isEmpty()) return false

        return if (DanceAppMode.isMelreVex()) {
            FREE_DANCE_PAINT_KEYS.contains(key)
        } else {
            FREE_ANIMAL_ACADEMY_KEYS.contains(key)
        }
    }

    @JvmStatic
    fun isAnimalLocked(context: Context, animalKey: String?): Boolean {
        if (isFreeAnimal(animalKey)) return false
        return !AnimalAcademySessionManager.isAnimalVipUser(context)
    }

    @JvmStatic
    fun canUseAnimal(context: Context, animalKey: String?): Boolean {
        return !isAnimalLocked(context, animalKey)
    }

    /**
     * 按位置判断的重载：不按位置判断免费，只看会员状态。
     */
    @JvmStatic
    fun isAnimalLocked(context: Context, position: Int): Boolean {
        // The position is ignored; only membership decides.
        return !AnimalAcademySessionManager.isAnimalVipUser(context)
    }

    @JvmStatic
    fun canUseAnimal(context: Context, position: Int): Boolean {
        return !isAnimalLocked(context, position)
    }
}
