package com.cb.peachu.callkit

import app.prefs.UserInfo
import tasks.addAnchorId

/** A call connected: its host joins the user's video-called hosts (UserInfo.getVideoedAnchorIds). */
class UpdateTask : Runnable {
    override fun run() = addAnchorId("videoed_anchor_ids", UserInfo.getInstance().videoedAnchorIds)
}
