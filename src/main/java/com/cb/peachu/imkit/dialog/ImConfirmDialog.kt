package com.cb.peachu.imkit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.peachu.imkit.R
import com.library.common.base.BaseCenterDialog

/** A question with cancel and confirm, the shape of the messages area's dialogs. */
abstract class ImConfirmDialog : BaseCenterDialog() {
    protected abstract fun title(): String

    protected abstract fun onConfirm()

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_im_confirm, container, false)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = title()
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(cancelListener())
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener(confirmListener())
    }

    /** The buttons' listeners: each dialog hands them to its click dispatcher. */
    protected open fun cancelListener() = View.OnClickListener { onCancel(it) }
    protected open fun confirmListener() = View.OnClickListener { confirm() }

    fun confirm() {
        onConfirm()
        dismissDialog()
    }

    /** The cancel button: closes the dialog. */
    protected open fun onCancel(view: View) = dismissDialog()

    override fun initData() {
    }

    override fun parseBundle(bundle: Bundle?) {
    }
}
