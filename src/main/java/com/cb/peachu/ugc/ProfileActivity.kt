/*
 * Shows the user's id, nickname and avatar from MinePresenter's userLiveData and saves an edited
 * nickname through UserRepo. Every emission that carries a user refills the fields, so a later
 * emission overwrites an edit that has not been saved. Saving trims the nickname and skips it if
 * empty. On success it writes the name into UserInfo and shows a toast; on failure it shows the
 * server's message or a network toast. The companion's call and chat handlers act only when the
 * intent has a "userId" extra.
 */
package com.cb.peachu.ugc

import app.click.MultiClickListener
import app.click.HomeTabClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.CallingServiceProvider
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.callback.BaseView
import app.prefs.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cb.base.BaseActivity
import com.cb.mine.MinePresenter
import com.cb.peachu.R
import com.library.common.http.BaseResponse
import com.net.httpworker.repository.UserRepo
import network.ResponseCallback
import toast.ToastHelper

/** The user's own profile: avatar, ID and nickname, which can be changed and saved. */
@Route(path = "/ugc/profile/activity")
class ProfileActivity : BaseActivity<MinePresenter, BaseView>() {
    override fun getLayoutResId(): Int = R.layout.activity_profile

    override fun createPresenter(): MinePresenter = initPresenter(MinePresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.profile_title)
        // The save button gets a listener built with this activity; the companion's onSaveClick
        // and onViewClick both call save.
        findViewById<View>(R.id.btn_save).setOnClickListener(HomeTabClickListener(this, 20))
        // The back layout may be null, in which case no back listener is set.
        toolBarBackLayout?.setOnClickListener(MultiClickListener(this, 15))
    }

    override fun initData() {
        // observe(this) ties the observer to the activity's lifecycle. Emissions with a null data
        // or user are skipped.
        presenter.userLiveData.observe(this) { data ->
            val user = data?.user ?: return@observe
            // profile_id is a format string, filled with the id converted to text.
            findViewById<TextView>(R.id.tv_profile_id).text = getString(R.string.profile_id, user.id.toString())
            // setText replaces whatever is in the field, including text the user has typed but not
            // saved.
            findViewById<EditText>(R.id.et_nickname).setText(user.nickname)
            // The default avatar is shown while the image loads.
            Glide.with(this).load(user.avatar).placeholder(R.drawable.ic_avatar_default)
                .into(findViewById<ImageView>(R.id.iv_profile_avatar))
        }
    }

    private fun save() {
        // Trimmed, so "  abc  " is saved as "abc" and a name of only spaces counts as empty.
        val name = findViewById<EditText>(R.id.et_nickname).text.toString().trim()
        // An empty name sends no request and gives no feedback.
        if (name.isEmpty()) return
        UserRepo.updateProfile(this, 1, name, object : ResponseCallback<Any>() {
            override fun onResult(response: BaseResponse<Any>?) {
                // UserInfo's name changes only after a successful response, so a rejected save
                // leaves it as it was.
                if (response?.isSuccess == true) {
                    UserInfo.getInstance().name = name
                    ToastHelper.getInstance().show(R.string.profile_saved)
                } else {
                    // errorMsg is null when the response itself is null, and showError receives it
                    // unchanged.
                    ToastHelper.getInstance().showError(response?.errorMsg)
                }
            }

            // A request failure, as opposed to a rejected response, shows the generic network
            // error.
            override fun onFailure(e: Throwable?) = ToastHelper.getInstance().show(R.string.net_error)
        })
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: ProfileActivity, v: View) = activity.finish()

        /** The save button. */
        @JvmStatic
        fun onViewClick(activity: ProfileActivity, v: View) = activity.save()

        @JvmStatic
        fun onSaveClick(activity: ProfileActivity, v: View) = activity.save()

        /** Calls the user shown (extra "userId"; one's own profile has none). */
        @JvmStatic
        fun onCallClick(activity: ProfileActivity, v: View) {
            // Without the extra nothing happens, so on one's own profile the call action does
            // nothing.
            activity.intent.getStringExtra("userId")?.let { CallingServiceProvider.call("profile", it) }
        }

        /** Chats with the user shown (extra "userId"; one's own profile has none). */
        @JvmStatic
        fun onChatClick(activity: ProfileActivity, v: View) {
            // Opens the chat route with the id passed as "peerId"; without the extra nothing
            // happens.
            activity.intent.getStringExtra("userId")?.let { ARouter.getInstance().build("/im/chat/activity").withString("peerId", it).navigation() }
        }
    }
}
