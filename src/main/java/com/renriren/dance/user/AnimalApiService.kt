/*
 * Declares the Retrofit endpoints for login, registration, session check and the animal VIP plans,
 * order and status calls. Each method returns a Call that the caller must execute or enqueue. The
 * session-bound calls pass userId, tokenDeviceId and loginToken as query parameters.
 */
package com.renriren.dance.user

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AnimalApiService {

    @POST("zj/user/session/login")
    fun login(
        @Body body: AnimalLoginIn
    ): Call<RestResponse<UserVO>>

    @POST("zj/user/session/register")
    fun register(
        @Body body: AnimalRegisterIn
    ): Call<RestResponse<UserVO>>

    @POST("zj/user/session/autologin")
    fun checkSession(
        @Query("userId") userId: Long,
        @Query("tokenDeviceId") tokenDeviceId: String,
        @Query("loginToken") loginToken: String
    ): Call<RestResponse<UserVO>>

    /**
     * Uses the same path string as AnimalApiConfig.ANIMAL_VIP_PLANS_V2_PATH, written out in full
     * here.
     */
    @GET("app/animalVip/v2/plans")
    fun getAnimalVipPlansV2(): Call<ApiResponse<List<AnimalVipPlanOut>>>

    @POST("app/animalVip/order/create")
    fun createAnimalVipOrder(
        @Query("userId") userId: Long,
        @Query("tokenDeviceId") tokenDeviceId: String,
        @Query("loginToken") loginToken: String,
        @Body body: AnimalVipCreateOrderIn
    ): Call<ApiResponse<AnimalVipCreateOrderOut>>

    @GET("app/animalVip/status")
    fun getAnimalVipStatus(
        @Query("userId") userId: Long?,
        @Query("tokenDeviceId") tokenDeviceId: String?,
        @Query("loginToken") loginToken: String?
    ): Call<ApiResponse<AnimalVipStatusOut>>
}
