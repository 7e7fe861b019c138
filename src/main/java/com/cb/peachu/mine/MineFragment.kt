/*
 * Shows the user's own profile page and its entry points. The presenter's user LiveData, observed
 * in initData, feeds refreshUserInfoUI. That method fills three view bindings made over the same
 * root (a header, a charge row and a feature list), and when UserData is null it falls back to the
 * name, id and photo from the UserInfo singleton. initView attaches click handlers that navigate
 * by ARouter path, start activities, show dialogs or report events. onResume and onPause start and
 * reset a shimmer and send page analytics, while cardNum is written on each refresh with UserData
 * and read when the chat card screen opens.
 */
package com.cb.peachu.mine

import app.click.ActionClickListener
import app.click.CallAndDialogClickListener
import app.click.ArgClickListener
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.cb.mine.MinePresenter
import com.cb.peachu.mine.activity.AboutActivity
import com.cb.peachu.mine.activity.CallLogsActivity
import com.cb.peachu.mine.activity.ChatCardActivity
import com.cb.peachu.mine.activity.LevelActivity
import com.cb.peachu.mine.activity.SettingActivity
import com.cb.peachu.mine.databinding.FragmentMineBinding
import com.cb.peachu.mine.databinding.MineChargeLayoutBinding
import com.cb.peachu.mine.databinding.MineFeaturesListLayoutBinding
import com.cb.peachu.mine.databinding.MineUserInfoLayoutBinding
import com.cb.peachu.mine.dialog.AccountDialog
import com.cb.peachu.mine.dialog.BindInvitedCodeDialog
import com.app.report.Analytics
import com.cb.router.provider.StoreServiceProvider
import com.library.common.ext.hide
import com.library.common.ext.show
import com.library.common.structure.BaseFragment2
import com.net.httpworker.entity.UserData
import config.AppConfig
import imageloader.GlideOptionsCache
import app.callback.BaseView
import imageoptions.GlideRequestOptions
import app.prefs.UserInfo
import app.click.RouteHelper
import text.TextStyler
import statistics.EventReporter
import storage.KeyValueStore
import track.EventTracker

/**
 * Registered under an ARouter path so it can be built by path rather than by class; the base class
 * is typed with the presenter that createPresenter supplies.
 */
@Route(path = "/mine/fragment")
class MineFragment : BaseFragment2<MinePresenter, BaseView>() {

    /**
     * Created on the first account-info click and reused for later clicks.
     */
    private var accountDialog: AccountDialog? = null
    private var viewBinding: FragmentMineBinding? = null
    private var headerViewBind: MineUserInfoLayoutBinding? = null
    private var mineChargeLayoutBind: MineChargeLayoutBinding? = null
    private var mineFeaturesListLayoutBind: MineFeaturesListLayoutBinding? = null
    /**
     * Card count as text, copied from UserData.card_num; it starts empty, so the chat card screen
     * receives "" until a refresh with data has run.
     */
    private var cardNum: String = ""


    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun createPresenter(): MinePresenter? {
        return initPresenter(MinePresenter::class.java)
    }

    override fun initData() {
        // The observer is tied to the fragment's lifecycle, and each emitted value, null included,
        // goes through refreshUserInfoUI; if the presenter or its LiveData is null, nothing is
        // observed.
        presenter?.userLiveData?.observe(this, Observer { userInfo ->
            Log.i("UserModel", "observeForever:1")
            refreshUserInfoUI(userInfo)
        })
    }


    override fun initViewBinding(view: View?) {
        // All four bindings attach to the same root view, so the included layouts are looked up
        // inside the fragment's own view; a null view leaves every binding null, and later ?.
        // calls on them do nothing.
        viewBinding = view?.let { FragmentMineBinding.bind(it) }
        headerViewBind = viewBinding?.root?.let { MineUserInfoLayoutBinding.bind(it) }
        mineChargeLayoutBind = viewBinding?.root?.let { MineChargeLayoutBinding.bind(it) }
        mineFeaturesListLayoutBind =
            viewBinding?.root?.let { MineFeaturesListLayoutBinding.bind(it) }
    }


    /**
     * Works in two stages: first the login button and level row from role and the stored
     * login_type, then the profile fields, taken from the UserInfo singleton when userData is null
     * and otherwise from userData, where it may return early when level info is missing.
     */
    private fun refreshUserInfoUI(userData: UserData?) {
        Log.i("UserModel", "refreshUserInfoUI:1")
        val role = UserInfo.getInstance().role
        // Role 4 hides share, security centre and the level row, and the button reads "Edit".
        if (role == 4) {
            headerViewBind?.ivShare?.hide()
            mineFeaturesListLayoutBind?.tvSecurityCenter?.hide()
            headerViewBind?.btnSocialLogin?.show()
            headerViewBind?.btnSocialLogin?.text = "Edit"
            headerViewBind?.llLevel?.visibility = View.GONE
        } else {
            val kv = UserInfo.getInstance().data as KeyValueStore
            val loginWay = kv.getInt("login_type", 0)
            // With login_type 7 the button reads "Login" and the mask is hidden; any other value,
            // including the default 0, gives "Edit". The button's click handler in initView
            // branches on the same values, so both must change together.
            if (loginWay == 7) {
                headerViewBind?.btnSocialLogin?.show()
                headerViewBind?.llMask?.hide()
                headerViewBind?.btnSocialLogin?.text = "Login"
            } else {
                headerViewBind?.btnSocialLogin?.show()
                headerViewBind?.btnSocialLogin?.text = "Edit"
            }
            headerViewBind?.llLevel?.visibility = View.VISIBLE
        }
        Log.i("UserModel", "refreshUserInfoUI:2")
        if (userData == null) {
            headerViewBind?.tvUserName?.text = UserInfo.getInstance().name
            headerViewBind?.tvUserId?.text = String.format("ID:%s", UserInfo.getInstance().id)
            val avatar = UserInfo.getInstance().photo
            // Options are recreated before each load, and the null check below still covers a
            // create() that yields nothing; Glide runs only with a context and an avatar view, and
            // any exception from it is printed rather than thrown.
            GlideOptionsCache.options = GlideRequestOptions.create()
            if (context != null && headerViewBind?.ivUserAvatar != null) {
                try {
                    val options = GlideOptionsCache.options
                    if (options == null) {
                        Glide.with(context!!).load(avatar).into(headerViewBind?.ivUserAvatar!!)
                    } else Glide.with(context!!).load(avatar).apply(options)
                        .into(headerViewBind!!.ivUserAvatar)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            Log.i("UserModel", "refreshUserInfoUI:" + userData.diamonds)
            val userInfo = userData.user
            // A new listener is set on each refresh, built with the current userData and this
            // fragment.
            mineFeaturesListLayoutBind?.rlMyVip?.setOnClickListener(ArgClickListener(userData, this, 3))
            headerViewBind?.tvUserName?.text = userInfo?.nickname
            headerViewBind?.tvUserId?.text = String.format("ID:%s", userInfo?.id)
            // The diamond count is formatted into the mine_diamonds string resource.
            mineChargeLayoutBind?.tvCoins?.text = getString(R.string.mine_diamonds, userData.diamonds)
            mineFeaturesListLayoutBind?.tvCardNum?.text = userData.card_num.toString()
            // Kept for onChatCardClick, which forwards it as the card_num extra.
            cardNum = userData.card_num.toString()
            // A non-empty avatar_verify takes precedence over avatar. Without a user there is no
            // avatar to load.
            val avatarUrl =
                if (TextUtils.isEmpty(userInfo?.avatar_verify)) userInfo?.avatar else userInfo?.avatar_verify
            GlideOptionsCache.options = GlideRequestOptions.create()
            if (context != null && headerViewBind?.ivUserAvatar != null) {
                try {
                    val options = GlideOptionsCache.options
                    if (options == null) {
                        Glide.with(context!!).load(avatarUrl).into(headerViewBind!!.ivUserAvatar)
                    } else Glide.with(context!!).load(avatarUrl).apply(options)
                        .into(headerViewBind!!.ivUserAvatar)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val isVip = userData.is_vip
            // INVISIBLE rather than GONE keeps the flag's space in the layout.
            headerViewBind?.ivVipFlag?.visibility = if (isVip) View.VISIBLE else View.INVISIBLE
            // The VIP row and its expiry text depend on vip_entrance only; is_vip drives just the
            // flag above.
            if (userData.vip_entrance) {
                mineFeaturesListLayoutBind?.rlMyVip?.visibility = View.VISIBLE
                mineFeaturesListLayoutBind?.tvVipTime?.text = userData.vip_expire_time
            } else {
                mineFeaturesListLayoutBind?.rlMyVip?.visibility = View.GONE
            }
            if (userData.isDisplayInviteCode) {
                mineFeaturesListLayoutBind?.rlInvite?.show()
            } else {
                mineFeaturesListLayoutBind?.rlInvite?.hide()
            }
            // A null invite_code becomes "", which the invite row's click handler treats as no
            // code bound yet.
            mineFeaturesListLayoutBind?.tvInviteNum?.text = userData.invite_code ?: ""
            if (userData.isIs_card_flag) {
                mineFeaturesListLayoutBind?.rlCards?.show()
            } else {
                mineFeaturesListLayoutBind?.rlCards?.hide()
            }
            // Without level info the method stops here, after everything above has already been
            // applied.
            val levelsInfo = userData.user_levels_info ?: return

            // The drawable is chosen by name: user_levels 3 gives ic_level_3 in this package, and
            // getIdentifier returns 0 when no drawable has that name.
            val level = "ic_level_${levelsInfo.user_levels}"
            val userLevel = resources.getIdentifier(
                level,
                "drawable", requireActivity().packageName
            )
            headerViewBind?.ivLevel?.setImageResource(userLevel)
            val userLevels = levelsInfo.user_levels
            val empiricalValue = levelsInfo.empirical_value
            var empiricalCur = 0f
            // A non-numeric empirical_cur is caught and printed, leaving the value at 0.
            try {
                if (levelsInfo.empirical_cur.isNotEmpty()) {
                    empiricalCur = levelsInfo.empirical_cur.toFloat()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND from the AppConfig prefix plus the stored user_share_link
     * (empty when missing) and wraps it in a chooser titled "Share To"; NEW_TASK goes on the inner
     * intent, and a failed start is printed rather than rethrown.
     */
    private fun shareToGp() {
        val switchAppIntent = Intent()
        switchAppIntent.action = Intent.ACTION_SEND
        switchAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        switchAppIntent.type = "text/plain"
        val kv = UserInfo.getInstance().data as KeyValueStore
        val shareUrl = kv.getString("user_share_link", "")
        switchAppIntent.putExtra(
            Intent.EXTRA_TEXT,
            AppConfig.SHARE_URL_PREFIX + shareUrl
        )
        val intent = Intent.createChooser(switchAppIntent, "Share To")
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping the header opens the profile route with an empty bundle.
        headerViewBind?.mineUserInfoLayout?.setOnClickListener {
            ARouter.getInstance()
                .build("/ugc/profile/activity").with(Bundle()).navigation()
        }
        headerViewBind?.btnSocialLogin?.setOnClickListener {
            // Mirrors the branching in refreshUserInfoUI: role 4 and any login_type other than 7
            // open the profile route, while login_type 7 opens the login route.
            if (UserInfo.getInstance().role == 4) {
                ARouter.getInstance().build("/ugc/profile/activity").navigation()
            } else {
                val kv = UserInfo.getInstance().data as KeyValueStore
                val loginWay = kv.getInt("login_type", 0)
                if (loginWay == 7) {
                    ARouter.getInstance().build("/login/activity").navigation()
                } else {
                    ARouter.getInstance().build("/ugc/profile/activity").navigation()
                }
            }
        }

        // 会员入口点击事件
        mineChargeLayoutBind?.rlVip?.setOnClickListener {
            // A fresh report object with an event property is built for each click before
            // EventReporter receives it.
            val userInfo = UserInfo(1)
            userInfo.putProperty("event", "mine_vip_click")
            EventReporter.report(userInfo)
            ARouter.getInstance().build("/store/vip/activity")
                .withString("source", "vip_store").navigation()
        }

        // 客服入口点击事件
        mineFeaturesListLayoutBind?.cvService?.setOnClickListener {
            val kv = UserInfo.getInstance().data as KeyValueStore
            val url = kv.getString("service_url", "")
            // The service URL comes from the key-value store with "" as the default, and the web
            // route also gets the loadMethod and isCustomer flags.
            ARouter.getInstance().build("/web/activity")
                .withString("webUrl", url)
                .withBoolean("loadMethod", true)
                .withBoolean("isCustomer", true)
                .navigation()
        }

        mineFeaturesListLayoutBind?.cvAboutUs?.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    AboutActivity::class.java
                )
            )
        }
        //设置页
        headerViewBind?.ivSettings?.setOnClickListener(CallAndDialogClickListener(this, 7))

        mineFeaturesListLayoutBind?.cvAccountInfo?.setOnClickListener {
            if (accountDialog == null) {
                // With no context yet the dialog stays null, and creation is tried again on the
                // next click.
                accountDialog = if (context != null) AccountDialog() else null
            }
            accountDialog?.doShow(context)
        }

        mineFeaturesListLayoutBind?.rlInvite?.setOnClickListener {
            val inviteCode = mineFeaturesListLayoutBind?.tvInviteNum?.text
            // Acts only while the invite number text is null or empty; once a code is shown,
            // clicks do nothing.
            if (inviteCode == null || inviteCode.isEmpty()) {
                val dialog = BindInvitedCodeDialog()
                // After a code is bound, user info is requested again from the presenter.
                dialog.setBindInviteCodeListener {
                    //刷新
                    presenter?.getUserInfo()
                }
                dialog.showDialog(requireContext(), null)
            }
        }
        //安全中心
        mineFeaturesListLayoutBind?.tvSecurityCenter?.setOnClickListener {
            ARouter.getInstance()
                .build("/web/activity")
                .withString(
                    "webUrl",
                    AppConfig.WEB_BASE_URL + "/new_h5/#/safe_center"
                )
                .withBoolean("loadMethod", true)
                .withBoolean("isCustomer", true)
                .navigation()
        }

        // Underlines the security centre label; the text and the underline flag must be set before
        // end().
        val securityCenterStyler = TextStyler(mineFeaturesListLayoutBind?.tvSecurityCenter)
        securityCenterStyler.append(getString(R.string.str_security_centre))
        securityCenterStyler.underline = true
        securityCenterStyler.end()
        // Diamond clicks go through showDiamondClick.
        mineChargeLayoutBind?.rlCoin?.setOnClickListener { showDiamondClick() }

        headerViewBind?.llLevel?.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    LevelActivity::class.java
                )
            )
            // Each level click sends the same event name to both analytics clients, and ?. skips a
            // client that is null.
            Analytics.thinkingSdk?.track("click_user_level", null)
            Analytics.firebaseAnalytics?.logEvent("click_user_level", null)
        }
        //分享
        headerViewBind?.ivShare?.setOnClickListener {
            shareToGp()
            Analytics.thinkingSdk?.track("click_share_app", null)
            Analytics.firebaseAnalytics?.logEvent("click_share_app", null)
        }
        mineFeaturesListLayoutBind?.rlCards?.setOnClickListener(ActionClickListener(this, 13))
        mineFeaturesListLayoutBind?.cvCallLogs?.setOnClickListener {
            startActivity(Intent(context, CallLogsActivity::class.java))
        }
    }

    //可以理解为activity的onResume方法
    override fun onResume() {
        super.onResume()
        // Started here and reset in onPause, so the shimmer runs only while the page is resumed.
        mineChargeLayoutBind?.shimmerVipLayout?.startShimmer()

        Analytics.thinkingSdk?.track("my_page", null)
        Analytics.firebaseAnalytics?.logEvent("my_page", null)
        EventTracker.trackPageShow("mine_page_show")
    }

    /**
     * 钻石入口点击
     */
    private fun showDiamondClick() {
        val userInfo = UserInfo(1)
        userInfo.putProperty("event", "mine_diamond_click")
        EventReporter.report(userInfo)
        context?.let {
            // The diamond store route opens from the callback given to RouteHelper.fetchQuery, not
            // directly; without a context nothing opens, although the click has already been
            // reported.
            RouteHelper.fetchQuery(it, 8, null
            ) {
                ARouter.getInstance().build("/store/diamonds/activity")
                    .withString("source", "coin_store")
                    .navigation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The pre-draw listener is removed before the reset, and only when one is set.
        mineChargeLayoutBind?.shimmerVipLayout?.let { shimmer ->
            if (shimmer.preDrawListener != null) {
                shimmer.viewTreeObserver.removeOnPreDrawListener(shimmer.preDrawListener)
            }
            shimmer.resetShimmer()
        }
        // stayDuration comes from the base class and is sent as the only property of the
        // left_my_page event.
        val duration = stayDuration
        val properties: MutableMap<String, Any> = LinkedHashMap()
        properties["stay_duration"] = duration
        Analytics.trackEvent("left_my_page", properties)
    }

    companion object {
        /** The VIP row: the VIP ticket page for a VIP, else the VIP ticket offer. */
        @JvmStatic
        fun onVipTicketClick(userData: UserData, fragment: MineFragment, v: View) = with(fragment) {
            // Any is_vip other than true goes to the store service's ticket dialog, which is shown
            // only while the fragment has a context.
            if (userData.is_vip == true) {
                ARouter.getInstance().build("/store/vip/ticket/activity").navigation()
            } else {
                context?.let { StoreServiceProvider.showVipTicketDialog(it) }
            }
        }

        @JvmStatic
        fun onSettingClick(fragment: MineFragment, v: View) = with(fragment) {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        @JvmStatic
        fun onChatCardClick(fragment: MineFragment, v: View) = with(fragment) {
            val intent = Intent(context, ChatCardActivity::class.java)
            // Whatever the last refresh with UserData stored, or "" if none has run.
            intent.putExtra("card_num", cardNum)
            startActivity(intent)
        }
    }
}
