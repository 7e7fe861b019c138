package com.cb.peachu.imkit.dialog

import android.os.Bundle
import com.cb.peachu.imkit.R
import com.cb.router.provider.UGCServiceProvider

/** The chat's "more" choice: report the peer. */
class MessageMoreFuncDialog : ImConfirmDialog() {
    private var peerId: String? = null

    override fun parseBundle(bundle: Bundle?) {
        peerId = bundle?.getString("peerId")
    }

    override fun title(): String = getString(R.string.im_report)

    override fun onConfirm() = UGCServiceProvider.showPreReportDia(requireContext(), 2, peerId ?: "")
}
