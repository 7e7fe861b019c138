package com.cb.router.provider

import com.cb.peachu.callkit.CommonCallManager

/** Places video calls for the screens with a call button; source names the screen. */
object CallingServiceProvider {
    @JvmStatic
    fun call(source: String, hostId: String?) = CommonCallManager.instance.callMemberId(hostId, source)
}
