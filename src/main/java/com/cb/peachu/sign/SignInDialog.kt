/*
 * Lists the sign-in prizes from the presenter and signs in when one of them is tapped. initView
 * must create the presenter before initData registers its observers and calls start.
 */
package com.cb.peachu.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.peachu.R
import com.cb.sign.SignInPresenter
import com.library.common.base.BaseCenterDialog
import com.library.common.structure.BaseNoUIPresenter
import toast.ToastHelper

/** The daily sign-in: lists the prizes; a tap on one signs in with its task id. */
class SignInDialog : BaseCenterDialog() {
    private lateinit var root: View
    private lateinit var presenter: SignInPresenter

    override fun parseBundle(bundle: Bundle?) {}

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        root = inflater.inflate(R.layout.dialog_sign_in, container, false)
        return root
    }

    override fun initView(view: View?) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dismissDialog() }
        presenter = BaseNoUIPresenter.create(SignInPresenter::class.java, this, this)
    }

    override fun initData() {
        val list = root.findViewById<LinearLayout>(R.id.ll_sign_prizes)
        presenter.listLiveData.observe(this) { prizes ->
            list.removeAllViews()
            prizes?.forEach { prize ->
                val row = layoutInflater.inflate(R.layout.item_sign_prize, list, false) as TextView
                row.text = getString(R.string.sign_in_prize, prize.name, prize.amount)
                // The prize id is sent as text, so 7 becomes "7".
                row.setOnClickListener { presenter.signIn(prize.id.toString()) }
                list.addView(row)
            }
        }
        presenter.signInResult.observe(this) { success ->
            ToastHelper.getInstance().show(if (success) R.string.sign_in_success else R.string.sign_in_failed)
            // On failure, the toast shows and the dialog stays open.
            if (success) dismissDialog()
        }
        presenter.start()
    }
}
