/*
 * Starts Alipay and WeChat payments from an Activity and reports each outcome through the
 * three-way PayCallback. Alipay runs the blocking SDK call on a background thread, parses the
 * result and posts it back to the UI thread. WeChat checks the request fields first and installs a
 * result handler in PayCallbackHolder. It then sends the PayReq, and the outcome arrives later
 * through that handler. If sending fails, the handler is cleared again.
 */
package com.renriren.dance.vip.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renriren.dance.user.AliPayResultVO
import com.renriren.dance.user.WxPayResultVO
import java.util.concurrent.Executors

/**
 * 支付宝/微信支付对接层。
 * - 支付宝：集成官方 SDK，按 AliPayResultVO.body 拉起
 * - 微信：按 WxPayResultVO 组装 PayReq，通过 [PayCallbackHolder] 接收 SDK 回调并解析为结果
 */
object AnimalPayManager {

    /**
     * One thread runs payV2 off the main thread, so overlapping Alipay requests queue and run one
     * after another.
     */
    private val executor = Executors.newSingleThreadExecutor()

    interface PayCallback {
        fun onSuccess()
        fun onCancel()
        fun onError(message: String)
    }

    fun startAliPay(activity: Activity, vo: AliPayResultVO?, callback: PayCallback) {
        val body = vo?.body.orEmpty()
        // A null vo and a blank body both end here, synchronously on the caller's thread.
        if (body.isBlank()) {
            callback.onError("支付宝支付参数为空")
            return
        }
        executor.execute {
            doAliPay(activity, body, callback)
        }
    }

    private fun doAliPay(activity: Activity, orderInfo: String, callback: PayCallback) {
        try {
            val payTask = PayTask(activity)
            val result = payTask.payV2(orderInfo, true)
            val payResult = AnimalAliPayResult(result)
            // Success, cancel and error callbacks are all delivered on the UI thread, including
            // the exception path below.
            activity.runOnUiThread {
                dispatchAliPayResult(payResult, callback)
            }
        } catch (t: Throwable) {
            activity.runOnUiThread {
                notifyAliPayError(callback, t)
            }
        }
    }

    private fun dispatchAliPayResult(payResult: AnimalAliPayResult, callback: PayCallback) {
        when {
            payResult.isSuccess -> callback.onSuccess()
            payResult.isCancel -> callback.onCancel()
            else -> {
                val memo = payResult.memo
                callback.onError(
                    if (memo.isBlank()) "支付宝支付失败：${payResult.resultStatus}" else memo
                )
            }
        }
    }

    private fun notifyAliPayError(callback: PayCallback, t: Throwable) {
        callback.onError(t.message ?: "支付宝支付异常")
    }

    fun startWechatPay(
        activity: Activity,
        appIdFromBuildConfig: String,
        vo: WxPayResultVO?,
        callback: PayCallback
    ) {
        if (vo == null) {
            callback.onError("微信支付参数为空")
            return
        }
        // 优先使用服务端返回的非空 AppId，否则退回到构建配置中的 AppId
        val appId = vo.appId?.takeIf { it.isNotBlank() } ?: appIdFromBuildConfig
        // A blank id or the unreplaced placeholder literal stops the flow before the SDK is
        // touched.
        if (appId.isBlank() || appId == "你的微信AppId") {
            callback.onError("微信 AppId 未配置")
            return
        }
        val partnerId = vo.partnerId.orEmpty()
        val prepayId = vo.prepayId.orEmpty()
        val nonceStr = vo.nonceStr.orEmpty()
        val timestamp = vo.timestamp.orEmpty()
        val sign = vo.sign.orEmpty()
        // These five values are required; packageValue and extData are optional, and packageValue
        // gets a default below.
        if (partnerId.isBlank() || prepayId.isBlank() || nonceStr.isBlank() || timestamp.isBlank() || sign.isBlank()) {
            callback.onError("微信支付参数不完整")
            return
        }

        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        // Registration happens before the install check, and both happen before any handler is
        // stored.
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            callback.onError("请先安装微信")
            return
        }

        // The handler is set before sendReq so that no SDK response can arrive without it. Setting
        // it replaces any earlier pending handler.
        PayCallbackHolder.setCallback { errCode ->
            when (errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel()
                // Any code other than cancel or OK, including other failure codes, becomes onError
                // with the numeric code.
                BaseResp.ErrCode.ERR_OK -> callback.onSuccess()
                else -> callback.onError("微信支付失败：$errCode")
            }
        }

        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = vo.packageValue.orEmpty().ifBlank { "Sign=WXPay" }
            this.nonceStr = nonceStr
            this.timeStamp = timestamp
            this.sign = sign
            this.extData = vo.extData
        }
        // A true return only means the request was handed off; the real result comes through the
        // holder. On false the handler is cleared so that it cannot fire later.
        if (!api.sendReq(req)) {
            PayCallbackHolder.setCallback(null)
            callback.onError("微信支付调起失败，请检查 AppId、包名和签名")
        }
    }
}
