package regex

import kotlin.SinceKotlin

/**
 * Returns the group with the specified [name].
 *
 * Throws [UnsupportedOperationException] if this collection does not support retrieving groups by name.
 *
 * @since 1.2
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    // Other collection types throw instead of returning null, so null only comes from the lookup
    // below.
    val named = this as? MatchNamedGroupCollection ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return named[name]
}
