package com.cb.yx

import app.click.HomeTabClickListener
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysaza.web.WebActivity

/** A yx game's page (route /yx/web/activity, extras "url" and "source"): the web screen with the page under "url". */
@Route(path = "/yx/web/activity")
class YxWebActivity : WebActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        webUrl = intent.getStringExtra("url") ?: webUrl
        super.initView(savedInstanceState)
        toolBarBackLayout?.setOnClickListener(HomeTabClickListener(this, 21))
    }

    companion object {
        @JvmStatic
        fun onBackClick(target: YxWebActivity, view: View) = target.onBackPressed()
    }
}
