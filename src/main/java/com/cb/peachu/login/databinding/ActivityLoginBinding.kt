/*
 * Holds the views of the login layout, each found once by id under a root view.
 */
package com.cb.peachu.login.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cb.peachu.login.R

/** Views of activity_login. */
class ActivityLoginBinding private constructor(
    val root: View,
    val ivLoginLogo: ImageView,
    val ivLogin: ImageView,
    val ivGoogleLogin: View,
    val ivFbLogin: View,
    val ivVisitorLogin: View,
    val tvPasswordLogin: View,
    val tvPolicy: TextView
) {
    companion object {
        /**
         * bind is the only way to build an instance, since the constructor is private. The
         * arguments must follow the parameter order, and the social and visitor entries are kept
         * as plain View.
         */
        @JvmStatic
        fun bind(view: View) = ActivityLoginBinding(
            view, view.findViewById(R.id.iv_login_logo), view.findViewById(R.id.iv_login),
            view.findViewById(R.id.iv_google_login), view.findViewById(R.id.iv_fb_login),
            view.findViewById(R.id.iv_visitor_login), view.findViewById(R.id.tv_password_login),
            view.findViewById(R.id.tv_policy)
        )
    }
}
