/*
 * Shared lambda that does nothing, for places that need an action but have none.
 */
package fennelor.kidspaint.business.setting

internal val NoOpAction: () -> Unit = {}
