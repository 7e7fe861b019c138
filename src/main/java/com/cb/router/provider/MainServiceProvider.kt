package com.cb.router.provider

import android.app.Activity
import android.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.R
import com.net.httpworker.entity.AnchorBean

/** Main-screen pop-ups that other screens ask for. */
object MainServiceProvider {
    /**
     * Hosts who greeted the user: [text] above their names, the second one chosen at first (as in
     * the recommend list); the chosen host's profile opens with [source] as the way in.
     */
    @JvmStatic
    fun showRecommondDia(activity: Activity, text: String, anchors: List<AnchorBean>?, source: String?) {
        if (anchors.isNullOrEmpty() || activity.isFinishing) return
        var chosen = minOf(1, anchors.size - 1)
        AlertDialog.Builder(activity)
            .setTitle(text)
            .setSingleChoiceItems(anchors.map { it.nickname ?: "" }.toTypedArray(), chosen) { _, which -> chosen = which }
            .setPositiveButton(R.string.recommend_open) { _, _ ->
                ARouter.getInstance().build("/home/anchor/activity")
                    .withInt("anchorId", anchors[chosen].id)
                    .withString("source", source)
                    .withBoolean("isFromChatting", false)
                    .navigation(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
