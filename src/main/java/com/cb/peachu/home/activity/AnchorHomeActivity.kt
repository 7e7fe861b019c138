package com.cb.peachu.home.activity

import app.click.NavClickListener
import android.view.View
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.callback.BaseView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.cb.base.BaseActivity
import com.cb.peachu.home.R
import com.cb.router.provider.CallingServiceProvider
import com.library.common.http.BaseResponse
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.model.HomeModel
import imageloader.GlideOptionsCache
import network.RequestParams
import network.ResponseCallback

/**
 * A host's profile (extras anchorId, source, isFromChatting): avatar, name and likes from the
 * backend; call starts a call from [source]; chat opens the chat with the host, or goes back to it
 * when the profile was opened from that chat.
 */
@Route(path = "/home/anchor/activity")
class AnchorHomeActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    private val model by lazy { HomeModel(lifecycle) }

    override fun getLayoutResId(): Int = R.layout.activity_anchor_home

    override fun initView(savedInstanceState: Bundle?) {
        for (id in listOf(R.id.tv_call, R.id.tv_chat, R.id.back_btn)) findViewById<View>(id).setOnClickListener(NavClickListener(this, 1))
    }

    override fun initData() {
        val params = RequestParams().put("anchor_id", intent.getIntExtra("anchorId", 0))
        model.request(model.api().getAnchor(params.build()), lifecycle, object : ResponseCallback<AnchorData>() {
            override fun onResult(response: BaseResponse<AnchorData>?) {
                val profile = response?.takeIf { it.isSuccess }?.data?.profile ?: return
                findViewById<TextView>(R.id.tv_name).text = profile.nickname
                findViewById<TextView>(R.id.tv_like).text = profile.like.toString()
                GlideOptionsCache.loadAvatar(this@AnchorHomeActivity, profile.avatar, findViewById<ImageView>(R.id.iv_avatar),
                    RequestOptions.placeholderOf(R.drawable.img_head))
            }
        })
    }

    companion object {
        /** Call, chat (or back to the chat it came from) and back, told apart by their ids. */
        @JvmStatic
        fun onViewClick(activity: AnchorHomeActivity, v: View) {
            val anchorId = activity.intent.getIntExtra("anchorId", 0).toString()
            when (v.id) {
                R.id.tv_call -> CallingServiceProvider.call(activity.intent.getStringExtra("source") ?: "profile", anchorId)
                R.id.tv_chat -> {
                    if (!activity.intent.getBooleanExtra("isFromChatting", false)) {
                        ARouter.getInstance().build("/im/chat/activity").withString("peerId", anchorId).navigation()
                    }
                    activity.finish()
                }
                else -> activity.finish()
            }
        }
    }
}
