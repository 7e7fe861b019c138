package com.cb.peachu.imkit.dialog

import app.click.HomeClickListener
import app.click.ActionClickListener
import android.view.View
import com.cb.peachu.imkit.R
import com.cb.router.provider.StoreServiceProvider

/** Tells a user who has not paid that chatting needs a top-up; confirm opens the coin store. */
class NonPayingUserDialog : ImConfirmDialog() {
    override fun title(): String = getString(R.string.im_non_paying_user)

    override fun onConfirm() = StoreServiceProvider.showCoinChargeDialog(requireContext(), 5, null)

    override fun cancelListener() = ActionClickListener(this, 10)
    override fun confirmListener() = HomeClickListener(this, 9)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: NonPayingUserDialog, v: View) = dialog.confirm()

        /** The cancel button. */
        @JvmStatic
        fun onViewClick(dialog: NonPayingUserDialog, v: View) = dialog.onCancel(v)
    }
}
