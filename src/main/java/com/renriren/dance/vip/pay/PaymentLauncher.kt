/*
 * Starts Alipay and WeChat payments and reports each outcome through a single three-method
 * callback. Alipay orders run on one background thread, and their result map is wrapped in
 * AnimalAliPayResult and dispatched on the UI thread. WeChat requests are checked, then sent
 * through the WeChat SDK with the callback parked in PayCallbackHolder, where it waits for an
 * error code.
 */
package com.renriren.dance.vip.pay

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renriren.dance.user.AliPayResultVO
import com.renriren.dance.user.WxPayResultVO

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 第三方支付统一入口。
 *
 * 支付宝 PayTask 在后台线程执行，支付结果通过 runOnUiThread 回调到主线程。
 */
object PaymentLauncher {

    interface PaymentCallback {
        fun onSuccess()
        fun onCancel()
        fun onError(message: String)
    }

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs here off the main thread; a second
     * order waits for the first.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun payWithAlipay(activity: Activity, vo: AliPayResultVO?, callback: PaymentCallback) {
        val orderInfo = vo?.body.orEmpty()
        // A null vo and a blank body both fail here on the caller's thread, without using the
        // executor.
        if (orderInfo.isBlank()) {
            callback.onError("支付宝支付参数为空")
            return
        }
        executor.execute { runPayTask(activity, orderInfo, callback) }
    }

    fun payWithWeChat(activity: Activity, appIdFromBuildConfig: String, vo: WxPayResultVO?, callback: PaymentCallback) {
        if (vo == null) {
            callback.onError("微信支付参数为空")
            return
        }
        // 以后端返回为准，为空再用 BuildConfig
        val appId = (vo.appId?.takeIf { it.isNotBlank() } ?: appIdFromBuildConfig)
            .takeIf { it.isNotBlank() && it != "你的微信AppId" }
            ?: run {
                // The id from the response is used unless blank, then the passed-in id; a blank id
                // or the literal above returns from payWithWeChat through this run block.
                callback.onError("微信 AppId 未配置")
                return
            }
        val partnerId = vo.partnerId.orEmpty()
        val prepayId = vo.prepayId.orEmpty()
        val nonceStr = vo.nonceStr.orEmpty()
        val timestamp = vo.timestamp.orEmpty()
        val sign = vo.sign.orEmpty()
        // All five signing fields must be non-blank; packageValue and extData may be missing.
        if (partnerId.isBlank() || prepayId.isBlank() || nonceStr.isBlank() || timestamp.isBlank() || sign.isBlank()) {
            callback.onError("微信支付参数不完整")
            return
        }

        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            callback.onError("请先安装微信")
            return
        }

        // The callback is registered before sendReq so the response can find it, and it is cleared
        // if the send fails.
        PayCallbackHolder.setCallback(WxPayCallback(callback))
        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            packageValue = vo.packageValue.orEmpty().ifBlank { "Sign=WXPay" }
            this.nonceStr = nonceStr
            this.timeStamp = timestamp
            this.sign = sign
            extData = vo.extData
        }
        if (!api.sendReq(req)) {
            PayCallbackHolder.setCallback(null)
            callback.onError("微信支付调起失败，请检查 AppId、包名和签名")
        }
    }

    private fun runPayTask(activity: Activity, orderInfo: String, callback: PaymentCallback) {
        try {
            // Any throwable, including one from the PayTask constructor, goes to onError.
            val map = PayTask(activity).payV2(orderInfo, true)
            val payResult = AnimalAliPayResult(map)
            activity.runOnUiThread { dispatchPayResult(payResult, callback) }
        } catch (t: Throwable) {
            activity.runOnUiThread { dispatchPayError(callback, t) }
        }
    }

    private fun dispatchPayResult(payResult: AnimalAliPayResult, callback: PaymentCallback) {
        when {
            payResult.isSuccess -> callback.onSuccess()
            payResult.isCancel -> callback.onCancel()
            else -> {
                val msg = payResult.memo
                // For example, status 4000 with an empty memo gives 支付宝支付失败：4000.
                callback.onError(if (msg.isNotBlank()) msg else "支付宝支付失败：${payResult.resultStatus}")
            }
        }
    }

    private fun dispatchPayError(callback: PaymentCallback, t: Throwable) {
        callback.onError(t.message ?: "支付宝支付异常")
    }

    // Maps the WeChat pay error code: 0 success, -2 cancelled, anything else an error.
    private class WxPayCallback(private val callback: PaymentCallback) : (Int) -> Unit {
        override fun invoke(errCode: Int) {
            when (errCode) {
                0 -> callback.onSuccess()
                -2 -> callback.onCancel()
                else -> callback.onError("微信支付失败：$errCode")
            }
        }
    }
}
