package com.cb.router.service.sign

/** Hears that a watch-an-ad dialog closed. */
interface ILookAdDialogCallback {
    fun onCloseDialog()
}
