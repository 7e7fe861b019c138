/*
 * Inflates the password login dialog layout and keeps its email field, password field and login
 * button, each found once by id, so callers never look them up again.
 */
package com.cb.peachu.login.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cb.peachu.login.R

/** Views of dialog_password_login. */
class DialogPasswordLoginBinding private constructor(
    val root: View,
    val etEmail: EditText,
    val etPassword: EditText,
    val tvLogin: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogPasswordLoginBinding {
            // With attach true and a non-null parent, inflate returns the parent, and the fields
            // are then searched for in the parent's whole tree.
            val view = inflater.inflate(R.layout.dialog_password_login, parent, attach)
            return DialogPasswordLoginBinding(
                view, view.findViewById(R.id.et_email), view.findViewById(R.id.et_password),
                view.findViewById(R.id.tv_login)
            )
        }
    }
}
