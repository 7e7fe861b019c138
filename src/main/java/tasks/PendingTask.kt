package tasks

import app.prefs.UserInfo
import com.cb.peachu.callkit.CommonCallManager
import storage.KeyValueStore

/** A call is ringing: its host joins the user's called hosts (UserInfo.getCalledAnchorIds). */
class PendingTask : Runnable {
    override fun run() = addAnchorId("called_anchor_ids", UserInfo.getInstance().calledAnchorIds)
}

/** Adds the current call's host to the comma-separated id list stored under key. */
internal fun addAnchorId(key: String, ids: String) {
    val id = CommonCallManager.instance.getAnchorId() ?: return
    if (id in ids.split(",")) return
    (UserInfo.getInstance().data as KeyValueStore).putString(key, if (ids.isEmpty()) id else "$ids,$id")
}
