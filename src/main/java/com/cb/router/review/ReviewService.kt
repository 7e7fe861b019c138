package com.cb.router.review

import android.app.Activity
import android.content.Context
import app.prefs.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route

/** Review mode is the account with role 4, for which the screens hide rank, day box and paid offers. */
@Route(path = "/review/service")
class ReviewService : IReviewService {
    override fun init(context: Context?) {}

    override fun checkReviewMode(activity: Activity): Boolean = UserInfo.getInstance().role == 4
}
