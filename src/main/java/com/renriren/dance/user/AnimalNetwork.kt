/*
 * Builds one shared AnimalApiService through Retrofit, with Gson for bodies and an OkHttp client
 * with fixed timeouts; the client, Retrofit and service are each created once, on first use of
 * api, and then reused.
 */
package com.renriren.dance.user

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AnimalNetwork {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first callers get the same client.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(12, TimeUnit.SECONDS)
            .readTimeout(18, TimeUnit.SECONDS)
            .writeTimeout(18, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(fennelor.kidspaint.foundation.BaseUrl.of("https://www.service.example:442/esa/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val api: AnimalApiService by lazy { retrofit.create(AnimalApiService::class.java) }
}
