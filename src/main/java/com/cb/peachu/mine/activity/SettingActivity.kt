/*
 * Builds the settings screen with a title, a log-out row and a toolbar back button. The row and
 * the button are each wired to a click listener that is given this activity and a number. The
 * companion holds static handlers that take the activity and the clicked view.
 */
package com.cb.peachu.mine.activity

import app.click.CallAndDialogClickListener
import app.click.HomeTabClickListener
import android.os.Bundle
import android.view.View
import app.callback.BaseView
import com.cb.base.BaseActivity
import com.cb.peachu.mine.R
import com.cb.router.provider.AccountServiceProvider
import com.library.common.structure.BaseNoUIPresenter

/** Settings: log out. */
class SettingActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    override fun getLayoutResId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_settings)
        findViewById<View>(R.id.tv_logout).setOnClickListener(HomeTabClickListener(this, 13))
        // toolBarBackLayout may be null, and then no back handler is set.
        toolBarBackLayout?.setOnClickListener(CallAndDialogClickListener(this, 8))
    }

    override fun initData() {}

    companion object {
        /** Forgets the login and returns to the login screen. */
        @JvmStatic
        fun onLogoutClick(activity: SettingActivity, v: View) = AccountServiceProvider.signOut(activity)

        /**
         * Only finishes the activity; the login is left as it is.
         */
        @JvmStatic
        fun onBackClick(activity: SettingActivity, v: View) = activity.finish()

        /** The log-out row. */
        @JvmStatic
        fun onViewClick(activity: SettingActivity, v: View) = onLogoutClick(activity, v)
    }
}
