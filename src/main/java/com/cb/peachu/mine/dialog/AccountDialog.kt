/*
 * Shows the current account's ID, name and login way in a plain alert whose single OK button
 * closes it.
 */
package com.cb.peachu.mine.dialog

import android.app.AlertDialog
import android.content.Context
import app.prefs.UserInfo
import com.cb.peachu.mine.R
import storage.KeyValueStore

/** The account's details: its ID, name and the way it logs in. */
class AccountDialog {
    fun doShow(context: Context?) {
        // A null context shows nothing.
        context ?: return
        val info = UserInfo.getInstance()
        // A login_type of 1, 2 or 4 picks Google, Facebook or password. A value of 0 (the default
        // when unset), 3 or any other number shows visitor.
        val way = when ((info.data as KeyValueStore).getInt("login_type", 0)) {
            1 -> R.string.google_login
            2 -> R.string.facebook_login
            4 -> R.string.password_login
            else -> R.string.visitor_login
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.mine_account)
            .setMessage(context.getString(R.string.account_info, info.id, info.name, context.getString(way)))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
