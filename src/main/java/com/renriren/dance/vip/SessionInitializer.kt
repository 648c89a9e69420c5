/*
 * Callback that creates the activity's session manager, then shows the cached status through the
 * activity.
 */
package com.renriren.dance.vip

import com.renriren.dance.user.AnimalAcademySessionManager

internal class SessionInitializer(private val activity: AnimalVipActivity) : () -> Unit {
    override fun invoke() {
        activity.sessionManager = AnimalAcademySessionManager(activity)
        activity.showGrantedStatus(activity.cachedStatus)
    }
}
