/*
 * Shows the password login form and passes what was typed to a listener when the login button is
 * tapped. initView wires the binding that getRootView creates, so the base dialog has to call
 * getRootView first.
 */
package com.cb.peachu.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.peachu.login.databinding.DialogPasswordLoginBinding
import com.library.common.base.BaseCenterDialog

/** Email and password login; the login button hands both to the listener. */
class PasswordLoginDialog : BaseCenterDialog() {
    private var binding: DialogPasswordLoginBinding? = null
    private var listener: OnLoginClickListener? = null

    interface OnLoginClickListener {
        fun onLoginClickListener(name: String?, password: String?)
    }

    fun setOnLoginClickListener(listener: OnLoginClickListener) {
        this.listener = listener
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val dialogBinding = DialogPasswordLoginBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun initView(view: View?) {
        // Without a binding, because getRootView has not run yet, no click handler is set.
        val dialogBinding = binding ?: return
        dialogBinding.tvLogin.setOnClickListener {
            // Both fields are read at tap time. The email is trimmed but the password keeps its
            // spaces, so "  name  " in the email field arrives as "name". With no listener set,
            // the tap does nothing.
            listener?.onLoginClickListener(dialogBinding.etEmail.text.toString().trim(), dialogBinding.etPassword.text.toString())
        }
    }

    override fun initData() {}

    override fun parseBundle(bundle: Bundle?) {}
}
