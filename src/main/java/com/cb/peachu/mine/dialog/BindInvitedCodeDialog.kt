/*
 * Lets the user type an inviter's code and send it. The close icon dismisses the dialog, while the
 * confirm button goes through a click listener that is given the dialog and a number, and the
 * static onConfirmClick makes the request. initView and onConfirmClick both need root, which
 * getRootView sets, so the base dialog must call getRootView first.
 */
package com.cb.peachu.mine.dialog

import app.click.CallAndDialogClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cb.peachu.mine.R
import com.library.common.base.BaseCenterDialog
import com.library.common.http.BaseResponse
import com.net.httpworker.repository.UserRepo
import network.RequestParams
import network.ResponseCallback
import toast.ToastHelper
import transformer.LoadingTransformer

/** Binds the invitation code of the account that invited this one; the listener hears it bound. */
class BindInvitedCodeDialog : BaseCenterDialog() {
    private lateinit var root: View
    private var listener: (() -> Unit)? = null

    fun setBindInviteCodeListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun parseBundle(bundle: Bundle?) {}

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        root = inflater.inflate(R.layout.dialog_bind_invite_code, container, false)
        return root
    }

    override fun initView(view: View?) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dismissDialog() }
        root.findViewById<View>(R.id.btn_confirm).setOnClickListener(CallAndDialogClickListener(this, 9))
    }

    override fun initData() {}

    companion object {
        /** Sends the entered code; once bound, tells the listener and closes, else shows why not. */
        @JvmStatic
        fun onConfirmClick(dialog: BindInvitedCodeDialog, v: View) {
            val code = dialog.root.findViewById<EditText>(R.id.et_invite_code).text.toString().trim()
            // An empty or all-blank entry sends nothing and shows no message.
            if (code.isEmpty()) return
            // The code goes out under the key invite_code, and the loading transformer is given
            // the dialog's host activity.
            UserRepo.userService.bindInviteCode(RequestParams().put("invite_code", code).build())
                .compose(LoadingTransformer(dialog.activity))
                .subscribe(object : ResponseCallback<Any>() {
                    override fun onResult(response: BaseResponse<Any>?) {
                        // A null response counts as failure, because == true is false for null.
                        if (response?.isSuccess == true) {
                            // The listener runs before the dismiss, while the dialog still exists.
                            dialog.listener?.invoke()
                            dialog.dismissDialog()
                        } else {
                            // With a null response, the error passed to the toast is null as well.
                            ToastHelper.getInstance().showError(response?.errorMsg)
                        }
                    }

                    // If the request itself fails, the generic network error message is shown.
                    override fun onFailure(e: Throwable?) = ToastHelper.getInstance().show(R.string.net_error)
                })
        }
    }
}
