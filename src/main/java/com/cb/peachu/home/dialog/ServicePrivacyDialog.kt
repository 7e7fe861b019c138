package com.cb.peachu.home.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.peachu.home.R
import com.library.common.base.BottomOptionDialog
import core.AppContext
import web.WebNavigator

/** The terms of service and privacy policy at the bottom of the screen, with an agree button (not cancelable). */
class ServicePrivacyDialog : BottomOptionDialog() {
    private var confirmListener: ConfirmListener? = null

    interface ConfirmListener {
        fun onConfirm() {}
    }

    fun setConfirmListener(listener: ConfirmListener) {
        confirmListener = listener
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(context.getColor(R.color.white))
        root.setPadding(48, 48, 48, 48)
        fun row(text: Int, onClick: () -> Unit) = TextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            setOnClickListener { onClick() }
            root.addView(this)
        }
        row(R.string.service_privacy_title) {}
        row(R.string.terms_service) { WebNavigator.INSTANCE.openUrl(AppContext.getTermsOfServiceUrl()) }
        row(R.string.privacy_policy) { WebNavigator.INSTANCE.openUrl(AppContext.getPrivacyPolicyUrl()) }
        row(R.string.service_privacy_agree) {
            confirmListener?.onConfirm()
            dismissDialog()
        }.setTextColor(context.getColor(R.color.color_7C31FD))
        return root
    }

    override fun initView(view: View?) {
        dialogCancelable = false
        dialogCanceledOnTouchOutside = false
    }

}
