package optionals

import java.util.Optional
import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * Returns a [Sequence] containing the value if it is present, or an empty sequence otherwise.
 *
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T> Optional<out T>.asSequence(): Sequence<T> =
    if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * Returns a value of this optional value if it is present or calls the specified function [defaultValue] to obtain its value.
 *
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElseLazy(defaultValue: () -> T): T =
    if (isPresent) get() else defaultValue()

/**
 * Returns a value of this optional value if it is present or returns [fallback] if the value is absent.
 *
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElseValue(fallback: T): T =
    if (isPresent) get() else fallback

/**
 * Returns the value of this optional value or `null` if the value is absent.
 *
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T> Optional<T>.getOrNull(): T? = orElse(null)

/**
 * Appends the value to the given [destination] if this optional is present.
 *
 * @return the [destination] collection.
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    // At most one element is added, and only when a value is present. The Boolean from add is
    // ignored, so a Set that already holds the value is left unchanged without any signal.
    if (isPresent) destination.add(get())
    // The same destination is returned whether or not anything was added, so calls can be chained.
    return destination
}

/**
 * Returns a single-element [List] with the value if it is present, or an empty list otherwise.
 *
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

/**
 * Returns a single-element [Set] with the value if it is present, or an empty set otherwise.
 *
 * @since 1.8
 */
@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
