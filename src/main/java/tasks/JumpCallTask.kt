package tasks

import android.content.Intent
import com.cb.peachu.callkit.ui.CallActivity
import com.library.common.handler.ThreadPool
import core.AppContext
import lifecycle.AppActivityManager

/** Opens the call screen over the current screen (or as a new task when none is shown). */
class JumpCallTask : Runnable {
    override fun run() = ThreadPool.execMainThread {
        val from = AppActivityManager.sActivity
        val intent = Intent(from ?: AppContext.context, CallActivity::class.java)
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (from ?: AppContext.context).startActivity(intent)
    }
}
