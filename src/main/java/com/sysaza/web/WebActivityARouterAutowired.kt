/*
 * Copies webUrl, loadMethod and isCustomer from the launching intent's extras into a WebActivity,
 * keeping each field's current value when its extra is absent. ARouter's autowired service locates
 * this class and calls inject on it when WebActivity.initView runs autowire.
 */
package com.sysaza.web

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `WebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WebActivity

        target.webUrl =
            if (target.intent.extras == null) target.webUrl else target.intent.extras!!.getString(
                "webUrl",
                target.webUrl
            )
        target.loadMethod = target.intent.getBooleanExtra("loadMethod", target.loadMethod)
        target.isCustomer = target.intent.getBooleanExtra("isCustomer",target.isCustomer)

    }

}
