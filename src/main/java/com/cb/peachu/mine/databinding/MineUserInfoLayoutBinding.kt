/*
 * Finds the header's views once in the given view: the user's name, ID and avatar, the VIP flag,
 * the level row and icon, the social login button, the mask, and the share and settings buttons.
 * Each field is read-only, so a new view needs a new bind call.
 */
package com.cb.peachu.mine.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cb.peachu.mine.R

/** The mine tab's header: the user, the level, share and settings (in fragment_mine). */
class MineUserInfoLayoutBinding private constructor(view: View) {
    val mineUserInfoLayout: View = view.findViewById(R.id.mine_user_info_layout)
    val ivShare: View = view.findViewById(R.id.iv_share)
    val btnSocialLogin: TextView = view.findViewById(R.id.btn_social_login)
    val llLevel: View = view.findViewById(R.id.ll_level)
    val llMask: View = view.findViewById(R.id.ll_mask)
    val tvUserName: TextView = view.findViewById(R.id.tv_user_name)
    val tvUserId: TextView = view.findViewById(R.id.tv_user_id)
    val ivUserAvatar: ImageView = view.findViewById(R.id.iv_user_avatar)
    val ivVipFlag: View = view.findViewById(R.id.iv_vip_flag)
    val ivLevel: ImageView = view.findViewById(R.id.iv_level)
    val ivSettings: View = view.findViewById(R.id.iv_settings)

    companion object {
        @JvmStatic
        fun bind(view: View) = MineUserInfoLayoutBinding(view)
    }
}
