/*
 * Enables Crashlytics crash collection unless AppConfig.channelType is 4; for that channel it
 * makes no call at all.
 */
package com.app.report

import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.AppConfig

object Crashlytics {
    /**
     * 是否开启crashlytics
     */
    @JvmStatic
    fun setFirebaseCrashlyticsEnable() {
        if (AppConfig.channelType != 4) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }
}
