package com.cb.router.service.sign

/** Hears that the day box changed (opened), so that the screen reloads its config. */
interface IDayBoxCallback {
    fun onRefreshDayBoxConfig()
}
