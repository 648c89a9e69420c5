/*
 * Wraps the login, registration and session-check API calls and reports each outcome to a
 * caller-supplied callback as an AnimalResult instead of returning it. Login and register both
 * send the trimmed phone number, a device id and a device name, and on success write the returned
 * user into sessionManager. checkLocalSession reads those stored fields back to ask the server
 * whether the session is still valid, so it can only reach the network after a successful
 * saveLogin.
 */
package com.renriren.dance.user

import android.content.Context
import android.os.Build
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 用户仓库。
 *
 * 对外只暴露回调形式。
 */
class AnimalUserRepository(context: Context) {
    /**
     * Public so callers can read the stored login fields; it is built from the application
     * context, so the repository never keeps a reference to the caller's own Context.
     */
    val sessionManager = AnimalAcademySessionManager(context.applicationContext)

    private val appContext = context.applicationContext

    fun login(telephone: String, password: String, callback: (AnimalResult<UserVO>) -> Unit) {
        val deviceId = AnimalDeviceId.getDeviceId(appContext)
        val deviceName = getDeviceName()
        val input = AnimalLoginIn(
            username = telephone.trim(),
            password = password,
            uuid = deviceId,
            deviceName = deviceName,
            appName = "animal_academy",
        )

        AnimalNetwork.api.login(input).enqueue(object : Callback<RestResponse<UserVO>> {
            override fun onResponse(call: Call<RestResponse<UserVO>>, response: Response<RestResponse<UserVO>>) {
                val body = response.body()
                // A non-2xx status, a missing body or a body whose isSuccess() is false all count
                // as failure; the server's errorMessage() is shown when present, otherwise the
                // fixed text.
                if (!response.isSuccessful || body == null || !body.isSuccess()) {
                    callback(AnimalResult.Error(body?.errorMessage() ?: "登录失败"))
                    return
                }
                val user = body.getResultData()
                // The call succeeded but returned no user, so nothing is saved and the caller gets
                // an error.
                if (user == null) {
                    callback(AnimalResult.Error("登录成功，但用户信息为空"))
                    return
                }

                // A missing id is stored as 0L and missing strings as empty; a null or blank
                // server uuid falls back to the local device id, so "" becomes the value from
                // AnimalDeviceId.
                sessionManager.saveLogin(
                    userId = user.id ?: 0L,
                    username = user.username.orEmpty(),
                    telephone = user.telephone.orEmpty(),
                    deviceId = user.uuid?.ifBlank { deviceId } ?: deviceId,
                    deviceName = deviceName,
                    loginToken = user.loginToken.orEmpty()
                )
                callback(AnimalResult.Success(user))
            }

            override fun onFailure(call: Call<RestResponse<UserVO>>, t: Throwable) {
                // Transport-level failures land here; the Throwable is passed on with the message
                // so the caller can inspect the cause.
                callback(AnimalResult.Error("网络异常，登录失败", t))
            }
        })
    }

    /**
     * Mirrors login, except the trimmed telephone is sent as both username and telephone, and
     * confirmPassword is passed through for the server to check.
     */
    fun register(
        telephone: String,
        password: String,
        confirmPassword: String,
        callback: (AnimalResult<UserVO>) -> Unit
    ) {
        val deviceId = AnimalDeviceId.getDeviceId(appContext)
        val deviceName = getDeviceName()
        val input = AnimalRegisterIn(
            username = telephone.trim(),
            telephone = telephone.trim(),
            password = password,
            confirmPassword = confirmPassword,
            uuid = deviceId,
            deviceName = deviceName,
            appName = "animal_academy",
        )

        AnimalNetwork.api.register(input).enqueue(object : Callback<RestResponse<UserVO>> {
            override fun onResponse(call: Call<RestResponse<UserVO>>, response: Response<RestResponse<UserVO>>) {
                val body = response.body()
                if (!response.isSuccessful || body == null || !body.isSuccess()) {
                    callback(AnimalResult.Error(body?.errorMessage() ?: "注册失败"))
                    return
                }
                val user = body.getResultData()
                if (user == null) {
                    callback(AnimalResult.Error("注册成功，但用户信息为空"))
                    return
                }
                sessionManager.saveLogin(
                    userId = user.id ?: 0L,
                    username = user.username.orEmpty(),
                    telephone = user.telephone.orEmpty(),
                    deviceId = user.uuid?.ifBlank { deviceId } ?: deviceId,
                    deviceName = deviceName,
                    loginToken = user.loginToken.orEmpty()
                )
                callback(AnimalResult.Success(user))
            }

            override fun onFailure(call: Call<RestResponse<UserVO>>, t: Throwable) {
                callback(AnimalResult.Error("网络异常，注册失败", t))
            }
        })
    }

    fun checkLocalSession(callback: (AnimalResult<UserVO>) -> Unit) {
        // No stored login means there is nothing to validate, so this fails without any network
        // request.
        if (!sessionManager.isLoggedIn()) {
            callback(AnimalResult.Error("本地未登录"))
            return
        }

        AnimalNetwork.api.checkSession(
            userId = sessionManager.userId,
            tokenDeviceId = sessionManager.deviceId,
            loginToken = sessionManager.loginToken
        ).enqueue(object : Callback<RestResponse<UserVO>> {
            override fun onResponse(call: Call<RestResponse<UserVO>>, response: Response<RestResponse<UserVO>>) {
                val body = response.body()
                if (!response.isSuccessful || body == null || !body.isSuccess()) {
                    // A server-side rejection clears the local session, so the next isLoggedIn()
                    // check returns to the logged-out path.
                    sessionManager.logout()
                    callback(AnimalResult.Error(body?.errorMessage() ?: "登录已失效"))
                    return
                }
                val user = body.getResultData()
                // Unlike a rejection, an empty user here leaves the stored session untouched.
                if (user == null) {
                    callback(AnimalResult.Error("登录状态有效，但用户信息为空"))
                    return
                }
                // Merges rather than replaces: each server field overrides the stored one only
                // when non-null and non-blank, and deviceName always keeps the stored value.
                sessionManager.saveLogin(
                    userId = user.id ?: sessionManager.userId,
                    username = user.username?.ifBlank { sessionManager.username } ?: sessionManager.username,
                    telephone = user.telephone?.ifBlank { sessionManager.telephone } ?: sessionManager.telephone,
                    deviceId = user.uuid?.ifBlank { sessionManager.deviceId } ?: sessionManager.deviceId,
                    deviceName = sessionManager.deviceName,
                    loginToken = user.loginToken?.ifBlank { sessionManager.loginToken } ?: sessionManager.loginToken
                )
                callback(AnimalResult.Success(user))
            }

            override fun onFailure(call: Call<RestResponse<UserVO>>, t: Throwable) {
                // A network error does not call logout, so an offline check keeps the local
                // session.
                callback(AnimalResult.Error("网络异常，无法校验登录状态", t))
            }
        })
    }

    fun logoutLocal() {
        sessionManager.logout()
    }

    private fun getDeviceName(): String {
        val brand = Build.BRAND ?: ""
        val model = Build.MODEL ?: ""
        // Brand "Google" and model "Pixel" give "Google Pixel"; if both are empty the result trims
        // to "" and the fallback name is used.
        return "$brand $model".trim().ifBlank { "Android Device" }
    }
}
