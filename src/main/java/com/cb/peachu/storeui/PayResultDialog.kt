/*
 * Shows a purchase's result from its arguments. parseBundle reads the success flag and an optional
 * message. initView then sets the icon, title and message and wires the confirm and close buttons
 * through click listeners that are given the dialog and a number. Each of the three static
 * handlers just dismisses the dialog.
 */
package com.cb.peachu.storeui

import app.click.CallAndDialogClickListener
import app.click.MultiClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.peachu.storeui.databinding.DialogPayResultBinding
import com.library.common.base.BaseCenterDialog

/** The end of a purchase: paid, or not completed with the billing service's reason. */
class PayResultDialog : BaseCenterDialog() {
    private var binding: DialogPayResultBinding? = null
    private var success = false
    private var message: String? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogPayResultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun parseBundle(bundle: Bundle?) {
        // Only an explicit true counts as success; a null bundle or a missing key counts as
        // failure.
        success = bundle?.getBoolean("success") == true
        message = bundle?.getString("message")
    }

    override fun initView(view: View?) {
        // With no binding, nothing is set and no clicks are wired.
        binding?.let {
            it.ivResult.setImageResource(if (success) R.drawable.ic_pay_success else R.drawable.ic_pay_fail)
            it.tvTitle.setText(if (success) R.string.store_pay_success else R.string.store_pay_fail)
            // A given message is always shown. Without one, success shows an empty text and
            // failure shows the default reason.
            it.tvMessage.text = message ?: if (success) "" else getString(R.string.store_pay_fail_text)
            it.tvConfirm.setOnClickListener(MultiClickListener(this, 9))
            it.ivClose.setOnClickListener(CallAndDialogClickListener(this, 11))
        }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: PayResultDialog, v: View) = dialog.dismissDialog()

        @JvmStatic
        fun onConfirmClick(dialog: PayResultDialog, v: View) = dialog.dismissDialog()

        @JvmStatic
        fun onViewClick(dialog: PayResultDialog, v: View) = dialog.dismissDialog()
    }
}
