package durations

import java.time.Duration
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Converts a [java.time.Duration] instance to an instance of the Kotlin [kotlin.time.Duration] type.
 *
 * @since 1.6
 */
@SinceKotlin("1.6")
@InlineOnly
@WasExperimental(ExperimentalTime::class)
public inline fun Duration.toKotlinDuration(): kotlin.time.Duration =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)


/**
 * Converts this Kotlin duration value to a [java.time.Duration] instance.
 *
 * @since 1.6
 */
@SinceKotlin("1.6")
@InlineOnly
@WasExperimental(ExperimentalTime::class)
public inline fun kotlin.time.Duration.toJavaDuration(): Duration =
    toComponents { seconds, nanoseconds -> Duration.ofSeconds(seconds, nanoseconds.toLong()) }
