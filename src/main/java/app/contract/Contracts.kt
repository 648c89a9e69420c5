/*
 * Declares a private inline contract builder function with an empty body, so calling it has no
 * runtime effect.
 */
package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ContractBuilder
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
@InlineOnly
private inline fun contract(builder: ContractBuilder.() -> Unit) {
}
