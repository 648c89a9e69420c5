/*
 * Wraps the string map from Alipay's payV2, turning missing keys into empty strings and marking
 * the status as success or cancel.
 */
package com.renriren.dance.vip.pay

class AnimalAliPayResult(private val rawResult: Map<String, String>) {

    val resultStatus: String get() = rawResult["resultStatus"].orEmpty()

    val result: String get() = rawResult["result"].orEmpty()

    val memo: String get() = rawResult["memo"].orEmpty()

    val isSuccess: Boolean get() = resultStatus == "9000"

    val isCancel: Boolean get() = resultStatus == "6001"

    override fun toString(): String = "AnimalAliPayResult(resultStatus='$resultStatus', memo='$memo')"
}
