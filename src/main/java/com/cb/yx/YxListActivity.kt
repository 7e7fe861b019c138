/*
 * Shows a list screen reached through its router path, with the user's profile, a titled list, an
 * optional banner and a rotating notification strip, each filled by a YxView callback from the
 * presenter. The activity asks the presenter for the list in initData and for the profile on every
 * resume, then renders each response in the matching callback. Notification state lives in
 * notifyData and notifyJob, which onYxNotifyList replaces together before any rotation starts.
 * Click handlers either open the store provider's coin charge dialog or finish the activity, and
 * the companion exposes the same actions as static forwarders.
 */
package com.cb.yx

import app.click.ActionClickListener
import app.click.MultiClickListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cb.base.BaseActivity
import com.app.report.Analytics
import com.cb.router.provider.StoreServiceProvider
import com.cb.yx.adapter.BannerYxAdapter
import com.cb.yx.adapter.YxListAdapter
import com.cb.yx.databinding.ActivityYxListBinding
import com.cb.yx.presenter.YxPresenter
import com.gyf.immersionbar.ImmersionBar
import com.library.common.databinding.CommonToolBarBinding
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.yx.BannerResponse
import com.net.httpworker.entity.yx.YxNotify
import com.net.httpworker.entity.yx.YxNotifyResponse
import com.net.httpworker.entity.yx.YxResponse
import config.AppConfig
import contract.YxView
import imageloader.GlideOptionsCache
import imageoptions.GlideRequestOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastHelper

@Route(path = "/yx/list/activity")
class YxListActivity : BaseActivity<YxPresenter,YxView>(),YxView {
    /**
     * Created on first use; initView attaches it to the list view, and onYxList passes each
     * response's entries to addAll.
     */
    private val yxAdapter by lazy {
        YxListAdapter(this@YxListActivity)
    }

    public override fun getLayoutResId(): Int {
        return R.layout.activity_yx_list
    }

    /**
     * Starts with an empty list; onYxBanner gives it data through setDatas before handing it to
     * the banner view.
     */
    private val yxBannerAdapter by lazy { BannerYxAdapter(ArrayList()) }

    private lateinit var binding: ActivityYxListBinding

    private lateinit var toolBarBinding: CommonToolBarBinding

    /**
     * The list the rotation picks from; it stays null until the first non-null notification
     * response.
     */
    private var notifyData: List<YxNotify>?=null

    /**
     * The running rotation coroutine, if one has been started; a list with a single entry never
     * starts one.
     */
    private var notifyJob: Job? = null

    /**
     * Reads toolBarBinding, so it must run after initViewBinding has assigned it, or the lateinit
     * access throws.
     */
    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .titleBar(toolBarBinding.toolbar)
            .statusBarDarkFont(false)
            .init()
    }
    override fun createPresenter(): YxPresenter? {
        return initPresenter(YxPresenter::class.java)
    }

    /**
     * Clears any loading indicator so a failed request does not leave it on screen, then shows the
     * message as a toast.
     */
    override fun onRequestError(msg: String) {
        AppConfig.dismissLoading()
        ToastHelper.getInstance().show(msg)
    }


    override fun initViewBinding(view: View?) {
        super.initViewBinding(view)
        // Both bindings bind the same root view, so the toolbar views are looked up inside the
        // activity layout; a null view fails here with a NullPointerException.
        binding = ActivityYxListBinding.bind(view!!)
        toolBarBinding = CommonToolBarBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, so the name, avatar and balance are
        // requested again every time.
        getPresenter()?.getProfileInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val source = intent.getStringExtra("source")
        // A missing extra still produces an entry: the string template turns null into the text
        // "null", so the event records source as "null".
        val params = mutableMapOf("source" to "$source")
        Analytics.trackEvent("yx_list",params)
        toolBarBinding.toolbar.setBackgroundColor(
            resources.getColor(R.color.translate))
        toolBarBinding.toolBarTitle.setTextColor(resources.getColor(R.color.white))
        toolBarBinding.toolbarBackImage.setImageResource(R.drawable.icon_back_white)
        toolBarBinding.toolbarBackImage.setOnClickListener(MultiClickListener(this, 17))
        binding.rvYx.adapter = yxAdapter
        binding.ivCoin.setOnClickListener(ActionClickListener(this, 21))
        binding.ivCoinAdd.setOnClickListener(ActionClickListener(this, 21))
        binding.svView.setOnClickListener {
            onSvViewClick(it)
        }
    }


    override fun initData() {
        AppConfig.setCurrentActivity(this)
        getPresenter()?.getYxList()
    }

    override fun onProfileInfo(data: UserData?) {
        data?.let {
            val avatar = it.user.avatar
            val avatarImage = binding.ivAvatar
            // The shared options cache is written just before it is read, so this load uses the
            // default avatar as placeholder and error image regardless of what inflateNotifyLayout
            // left there.
            GlideOptionsCache.requestOptions = GlideRequestOptions.fromResource(R.drawable.icon_default_avatar)
                .error(
                    R.drawable.icon_default_avatar)
            // Glide errors are caught and printed, so a failed avatar load does not stop the name
            // and balance below from being filled.
            try {
                val options = GlideOptionsCache.requestOptions
                if (options == null) {
                    Glide.with(this as Context).load(avatar).into(avatarImage)
                } else {
                    Glide.with(this as Context).load(avatar).apply(options).into(avatarImage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvName.text = data.user.nickname
            binding.tvBalance.text = data.diamonds.toString()
        }
    }

    override fun onYxList(data: YxResponse?) {
        AppConfig.dismissLoading()
        // A null response sets a null title, which leaves the title empty, and passes null to
        // addAll.
        toolBarBinding.toolBarTitle.text = data?.pageName
        yxAdapter.addAll(data?.list)
    }

    override fun onYxNotifyList(data: YxNotifyResponse?) {
        data?.let {
            notifyData = data.list
            // Only the newest list rotates: the loop started for an earlier one stops here.
            notifyJob?.cancel()
            // With three entries, one random entry is shown at once and loopNotify then swaps in
            // another every 10 seconds; with one entry it is shown once and no loop starts.
            if (it.list.isNullOrEmpty()) {
                binding.rlYxNotify.hide()
            } else {
                binding.rlYxNotify.show()
                inflateNotifyLayout()
                loopNotify()
            }
        }
    }

    // Shows another random notification every 10 seconds while the activity is alive.
    private fun loopNotify() {

        notifyData?.let {
            if (it.size > 1) {
                // The coroutine belongs to the activity's lifecycle scope, so it also ends when
                // the activity is destroyed.
                notifyJob = lifecycleScope.launch {
                    while (true) {
                        // The delay comes first, so the entry shown by onYxNotifyList stays for a
                        // full 10 seconds; random picks can repeat the same entry.
                        delay(10 * 1000L)
                        inflateNotifyLayout()
                    }
                }
            }
        }
    }

    private fun inflateNotifyLayout() {

        // random() throws on an empty list. This is only reached after onYxNotifyList has seen a
        // non-empty list, or from the loop for the current list, which needs more than one entry.
        val notify = notifyData?.random()
        if (notify != null) {
            binding.tvNotifyName.setStrokeText(notify.nickname)
            binding.tvNotifyContent.setStrokeText(notify.notifyContent)
            val avatar = notify.avatar
            val avatarImage = binding.ivNotifyAvatar
            // Clearing the shared cache sends the check below to the plain load, so notification
            // avatars get no placeholder or error image.
            GlideOptionsCache.requestOptions = null
            try {
                val options = GlideOptionsCache.requestOptions
                if (options == null) {
                    Glide.with(this as Context).load(avatar).into(avatarImage)
                } else {
                    Glide.with(this as Context).load(avatar).apply(options).into(avatarImage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onYxBanner(data: BannerResponse?) {
        // isNullOrEmpty covers a null response as well as a null or empty list, hiding the banner
        // in each case.
        if (data?.list.isNullOrEmpty()) {
            binding.bannerYx.hide()
        } else {
            binding.bannerYx.show()
            // Data is set before the adapter is attached, so the banner starts with the new
            // entries.
            yxBannerAdapter.setDatas(data?.list)
            binding.bannerYx.setAdapter(yxBannerAdapter)
        }
    }

    companion object {
        @JvmStatic
        fun onCoinChargeClick(activity: YxListActivity, view: View) = activity.onCoinChargeClick(view)

        @JvmStatic
        fun onBackClick(activity: YxListActivity, view: View) = activity.onBackClick(view)

        /** Loads the list again. */
        @JvmStatic
        fun onRefreshClick(activity: YxListActivity, view: View) = activity.initData()
    }

    private fun onCoinChargeClick(view: View) {
        // Same dialog and arguments as onSvViewClick, so the charge buttons and the sv view open
        // it the same way.
        StoreServiceProvider.showCoinChargeDialog(
            this,
            19,
            null
        )
    }


    private fun onBackClick(view: View) {
        this.finish()
    }
    private fun onSvViewClick(view: View) {
        StoreServiceProvider.showCoinChargeDialog(
            this,
            19,
            null
        )
    }

}
