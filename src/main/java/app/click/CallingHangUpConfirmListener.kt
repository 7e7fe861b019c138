package app.click

import android.app.Activity
import com.cb.peachu.baseres.AppAlertDialog
import com.cb.peachu.callkit.CommonCallManager

/** The call screen's hang-up confirm: ends the connected call (a screen left without a call closes). */
class CallingHangUpConfirmListener(private val activity: Activity) : AppAlertDialog.OnButtonClickListener {
    override fun onConfirmClick() {
        if (CommonCallManager.instance.isCallEnd()) activity.finish()
        else CommonCallManager.instance.hangUp("hang up", false)
    }
}
