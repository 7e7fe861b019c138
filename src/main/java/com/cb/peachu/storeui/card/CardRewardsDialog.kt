package com.cb.peachu.storeui.card

import app.click.NavClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.report.Analytics
import com.cb.peachu.storeui.databinding.DialogCardRewardsBinding
import com.library.common.base.BaseCenterDialog

class CardRewardsDialog : BaseCenterDialog() {


    private var binding: DialogCardRewardsBinding? = null
    override fun initView(view: View?) {

        //上报事件
        Analytics.thinkingSdk?.track("get_a_card_pop", null)
        Analytics.firebaseAnalytics?.logEvent("get_a_card_pop", null)
        binding?.let {
            it.tvIKnow.setOnClickListener(NavClickListener(this, 8))
        }
    }

    override fun initData() {}

    override fun parseBundle(bundle: Bundle?) {}

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // initView reads this binding, so it stays null and no click listener is set if inflation
        // has not happened yet.
        binding = DialogCardRewardsBinding.inflate(inflater)
        return binding?.root
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: CardRewardsDialog, v: View) = dialog.dismissDialog()
    }
}
