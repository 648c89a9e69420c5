package com.renriren.upgrade

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The upgrade check: the latest release of a platform ("ANDROID"). */
interface AppUpgradeApi {
    @GET("app/upgrade/latest")
    fun latest(@Query("platform") platform: String): Call<AppUpgradeResponse>
}
