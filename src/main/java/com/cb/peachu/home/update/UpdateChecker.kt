package com.cb.peachu.home.update

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.cb.peachu.home.R
import com.library.common.rx.RxLifecycleActivity
import com.net.httpworker.entity.VersionData
import util.AppUtil

/** Offers the newest app version when it is newer than this one; a forced update can't be put off. */
class UpdateChecker(host: Activity) {
    /** The screen the check runs on; null when it can't bind the request to its lifecycle. */
    val activity: RxLifecycleActivity? = host as? RxLifecycleActivity

    fun onVersion(version: VersionData) {
        val screen = activity ?: return
        val newest = version.version_name ?: return
        if (screen.isFinishing || !isNewer(newest, AppUtil.getVersionName())) return
        val dialog = AlertDialog.Builder(screen)
            .setTitle(screen.getString(R.string.update_title, newest))
            .setCancelable(!version.force)
            .setPositiveButton(R.string.update_now) { _, _ ->
                try {
                    screen.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        if (!version.force) dialog.setNegativeButton(R.string.update_later, null)
        dialog.show()
    }

    companion object {
        /** Compares dotted version names number by number ("1.10.0" is newer than "1.9.2"). */
        @JvmStatic
        fun isNewer(candidate: String, current: String): Boolean {
            val candidateParts = candidate.split('.').map { it.toIntOrNull() ?: 0 }
            val currentParts = current.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(candidateParts.size, currentParts.size)) {
                val difference = candidateParts.getOrElse(i) { 0 } - currentParts.getOrElse(i) { 0 }
                if (difference != 0) return difference > 0
            }
            return false
        }
    }
}
