/*
 * Finds the mine tab's feature rows and their text fields once in the given view, which may be any
 * ancestor holding these ids because findViewById searches all descendants. The fields are
 * read-only, so a rebuilt view needs a new binding from bind.
 */
package com.cb.peachu.mine.databinding

import android.view.View
import android.widget.TextView
import com.cb.peachu.mine.R

/** The mine tab's rows: VIP, cards, invitation, call logs, service, about, account, security. */
class MineFeaturesListLayoutBinding private constructor(view: View) {
    val tvSecurityCenter: TextView = view.findViewById(R.id.tv_security_center)
    val rlMyVip: View = view.findViewById(R.id.rl_my_vip)
    val tvVipTime: TextView = view.findViewById(R.id.tv_vip_time)
    val tvCardNum: TextView = view.findViewById(R.id.tv_card_num)
    val rlInvite: View = view.findViewById(R.id.rl_invite)
    val tvInviteNum: TextView = view.findViewById(R.id.tv_invite_num)
    val rlCards: View = view.findViewById(R.id.rl_cards)
    val cvCallLogs: View = view.findViewById(R.id.cv_call_logs)
    val cvService: View = view.findViewById(R.id.cv_service)
    val cvAboutUs: View = view.findViewById(R.id.cv_about_us)
    val cvAccountInfo: View = view.findViewById(R.id.cv_account_info)

    companion object {
        @JvmStatic
        fun bind(view: View) = MineFeaturesListLayoutBinding(view)
    }
}
