/*
 * Holds the VIP ticket screen's views: back button, avatar, user name, expiry text, privileges
 * image and list, and two text buttons. They are looked up by id under a root that is already
 * inflated. The constructor is private, so an instance comes only from bind.
 */
package com.cb.peachu.storeui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.storeui.R

/** Views of activity_vip_ticket. */
class ActivityVipTicketBinding private constructor(
    val root: View,
    val btnBack: View,
    val rivAvatar: ImageView,
    val tvUserName: TextView,
    val tvExpireTime: TextView,
    val ivVipPrivileges: ImageView,
    val rvVipPrivileges: RecyclerView,
    val stvBuy: TextView,
    val stvLifeTime: TextView
) {
    companion object {
        /**
         * Each view is looked up once, here, so later code reads the properties instead of
         * searching the tree again.
         */
        @JvmStatic
        fun bind(view: View) = ActivityVipTicketBinding(
            view, view.findViewById(R.id.btn_back), view.findViewById(R.id.riv_avatar),
            view.findViewById(R.id.tv_user_name), view.findViewById(R.id.tv_expire_time),
            view.findViewById(R.id.iv_vip_privileges), view.findViewById(R.id.rv_vip_privileges),
            view.findViewById(R.id.stv_buy), view.findViewById(R.id.stv_life_time)
        )
    }
}
