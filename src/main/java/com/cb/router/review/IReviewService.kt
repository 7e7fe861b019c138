package com.cb.router.review

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/** Whether the app runs in review mode (the store reviewer's account), at /review/service. */
interface IReviewService : IProvider {
    fun checkReviewMode(activity: Activity): Boolean
}
