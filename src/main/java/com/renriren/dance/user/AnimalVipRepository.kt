/*
 * Wraps three membership requests: listing plans, creating an order and querying membership
 * status. Each runs as an asynchronous Retrofit call and reports its outcome to the caller's
 * callback as a success or an error. Order creation needs a logged-in session and stores the order
 * number, pay channel and plan in the session. The status query writes the returned membership
 * flags into the session store. Nothing here enforces an order between the calls.
 */
package com.renriren.dance.user

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnimalVipRepository(context: Context) {

    /**
     * Keeps the application context so the repository does not hold on to an Activity.
     */
    private val appContext = context.applicationContext
    /**
     * Public, and the same store used here for reading credentials and for writing order and
     * membership results.
     */
    val sessionManager = AnimalAcademySessionManager(appContext)

    fun loadPlans(callback: (AnimalResult<List<AnimalVipPlanOut>>) -> Unit) {
        AnimalNetwork.api.getAnimalVipPlansV2().enqueue(object : Callback<ApiResponse<List<AnimalVipPlanOut>>> {
            override fun onResponse(
                    call: Call<ApiResponse<List<AnimalVipPlanOut>>>,
                    response: Response<ApiResponse<List<AnimalVipPlanOut>>>
            ) {
                val body = response.body()
                // Success needs both an HTTP 2xx status and the response's own success check; a
                // 2xx response with a null body goes to the error branch.
                if (response.isSuccessful && body?.isSuccess() == true) {
                    // A null data list is reported as an empty list rather than as an error.
                    callback(AnimalResult.Success(body.data ?: emptyList()))
                } else {
                    // Prefers the server's message and falls back to the fixed text when there is
                    // no body, as on non-2xx responses, where Retrofit leaves the body null.
                    callback(AnimalResult.Error(body?.errorMessage() ?: "加载套餐失败"))
                }
            }

            override fun onFailure(call: Call<ApiResponse<List<AnimalVipPlanOut>>>, throwable: Throwable) {
                callback(AnimalResult.Error("网络异常，加载套餐失败", throwable))
            }
        })
    }

    fun createOrder(planId: Long, payChannel: Int, callback: (AnimalResult<AnimalVipCreateOrderOut>) -> Unit) {
        // Fails at once without any request when logged out, because the call sends the user id
        // and login token.
        if (!sessionManager.isLoggedIn()) {
            callback(AnimalResult.Error("请先登录"))
            return
        }
        val request = AnimalVipCreateOrderIn(planId = planId, payChannel = payChannel)
        AnimalNetwork.api.createAnimalVipOrder(
                userId = sessionManager.userId,
                tokenDeviceId = sessionManager.deviceId,
                loginToken = sessionManager.loginToken,
                body = request
        ).enqueue(object : Callback<ApiResponse<AnimalVipCreateOrderOut>> {
            override fun onResponse(
                    call: Call<ApiResponse<AnimalVipCreateOrderOut>>,
                    response: Response<ApiResponse<AnimalVipCreateOrderOut>>
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.isSuccess() == true) {
                    val data = body.data
                    if (data != null) {
                        // Saved before the callback runs, so code that reads the session inside
                        // the callback already sees this order.
                        sessionManager.saveLastPayInfo(data.orderNo, payChannel, planId)
                        callback(AnimalResult.Success(data))
                    } else {
                        // A successful response without data is still reported as an error, and
                        // nothing is saved.
                        callback(AnimalResult.Error("订单信息为空"))
                    }
                } else {
                    callback(AnimalResult.Error(body?.errorMessage() ?: "创建订单失败"))
                }
            }

            override fun onFailure(call: Call<ApiResponse<AnimalVipCreateOrderOut>>, throwable: Throwable) {
                callback(AnimalResult.Error("网络异常，创建订单失败", throwable))
            }
        })
    }

    /**
     * Sends the same request and has the same session side effects as syncVipStatus.
     */
    fun onPaySuccessSyncVip(callback: (AnimalResult<AnimalVipStatusOut>) -> Unit) {
        syncVipStatus(callback)
    }

    fun syncVipStatus(callback: (AnimalResult<AnimalVipStatusOut>) -> Unit) {
        // Logged-out users still query with the device id; the user id and token are passed as
        // null.
        AnimalNetwork.api.getAnimalVipStatus(
                userId = if (sessionManager.isLoggedIn()) sessionManager.userId else null,
                tokenDeviceId = sessionManager.deviceId,
                loginToken = if (sessionManager.isLoggedIn()) sessionManager.loginToken else null
        ).enqueue(object : Callback<ApiResponse<AnimalVipStatusOut>> {
            override fun onResponse(
                    call: Call<ApiResponse<AnimalVipStatusOut>>,
                    response: Response<ApiResponse<AnimalVipStatusOut>>
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.isSuccess() == true) {
                    val data = body.data
                    if (data != null) {
                        // Null flags count as false, so a missing vip field is stored as
                        // non-member.
                        val isVip = data.vip == true
                        val isAdmin = data.admin == true
                        sessionManager.saveVipStatus(isVip, data.expireAt, isAdmin)
                        // Runs after saveVipStatus, so an invalid login clears the status that was
                        // just saved; the callback still gets the unchanged data.
                        if (data.loginValid == false) {
                            sessionManager.clearVipStatus()
                        }
                        callback(AnimalResult.Success(data))
                    } else {
                        callback(AnimalResult.Error("会员状态为空"))
                    }
                } else {
                    callback(AnimalResult.Error(body?.errorMessage() ?: "查询会员状态失败"))
                }
            }

            // Only transport failures carry the throwable; server-reported errors above do not.
            override fun onFailure(call: Call<ApiResponse<AnimalVipStatusOut>>, throwable: Throwable) {
                callback(AnimalResult.Error("网络异常，查询会员状态失败", throwable))
            }
        })
    }
}
