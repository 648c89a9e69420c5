package com.renriren.upgrade

/** The upgrade check's answer: code 0 on success, and the latest release (none when there is nothing to offer). */
class AppUpgradeResponse(val code: Int, val data: LatestVersion?) {
    class LatestVersion(val versionCode: Long, val content: String?)
}
