package app.click

import android.app.Activity
import com.cb.peachu.baseres.AppAlertDialog
import com.cb.peachu.callkit.CommonCallManager

/** The dialing screen's hang-up confirm: withdraws this side's invitation or refuses the peer's. */
class DialingHangUpConfirmListener(private val activity: Activity) : AppAlertDialog.OnButtonClickListener {
    override fun onConfirmClick() {
        if (CommonCallManager.instance.isCallEnd()) activity.finish()
        else CommonCallManager.instance.hangUp("hang up while dialing", true)
    }
}
