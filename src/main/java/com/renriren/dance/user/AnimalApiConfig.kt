/*
 * Holds the backend constants: the app name sent at login, the base URL, the free-animal count and
 * the v2 plans path.
 */
package com.renriren.dance.user

object AnimalApiConfig {

    const val APP_NAME = "animal_academy"

    const val BASE_URL_LOCAL = "https://www.service-host.example:442/esa/"


    @JvmField val BASE_URL = fennelor.kidspaint.foundation.BaseUrl.of(BASE_URL_LOCAL)


    const val FREE_ANIMAL_COUNT = 4

    /** 新版 VIP 套餐接口路径。 */
    const val ANIMAL_VIP_PLANS_V2_PATH = "app/animalVip/v2/plans"
}
