/*
 * Ignores every flag it gets, for places where a (Boolean) -> Unit is required but nothing should
 * happen.
 */
package com.renriren.dance.vip

internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(v: Boolean) = Unit
}
