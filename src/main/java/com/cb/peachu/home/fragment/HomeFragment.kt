package com.cb.peachu.home.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.click.RouteHelper
import app.prefs.UserInfo
import app.view.HomeDialogView
import com.bumptech.glide.Glide
import com.cb.home.HomePresenter
import com.cb.peachu.baseres.SuperLikeDialog
import com.cb.peachu.home.R
import com.cb.peachu.home.dialog.AdDialog
import com.cb.router.provider.SignServiceProvider
import com.library.common.structure.BaseFragment2
import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig
import storage.KeyValueStore

/**
 * The main screen's home tab: the list the A/B answer picks (HotFragment "a", else BHotFragment)
 * and the home pop-ups of HomePresenter (reward, say hi, image ad, float ad, daily sign-in, album tip).
 */
class HomeFragment : BaseFragment2<HomePresenter, HomeDialogView>(), HomeDialogView {
    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun createPresenter(): HomePresenter = initPresenter(HomePresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {}

    override fun onIntoAOrB(typeSelect: String) {
        val list = if (typeSelect == "a") HotFragment() else BHotFragment()
        childFragmentManager.beginTransaction().replace(R.id.home_list_container, list).commitAllowingStateLoss()
    }

    override fun onReward60sDialog(second: Int) {
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.reward_seconds, second))
            .setPositiveButton(R.string.ok, null).show()
    }

    override fun onSayHi(data: SayHiData?, show: Boolean) {
        if (!show || data?.list.isNullOrEmpty()) return
        SuperLikeDialog().apply {
            sayHi = data
            onSend = { presenter.sayHi(it) }
        }.showDialog(context, null)
    }

    override fun onAdDialog(list: List<AdsBean>) =
        AdDialog().showDialog(context, Bundle().apply { putParcelable("ads", list[0]) })

    override fun onFloatAd(list: List<AdsBean>) {
        val ad = list[0]
        val view = requireView().findViewById<ImageView>(R.id.iv_float_ad)
        view.visibility = View.VISIBLE
        Glide.with(view).load(ad.wide_pic).placeholder(R.drawable.icon_refresh_placeholder).into(view)
        view.setOnClickListener { ad.type?.let { type -> RouteHelper.navigate(it.context, "float_ad", type, ad.jumpConfig) } }
    }

    /** Not signed in today: the daily sign-in opens. */
    override fun onSignIn(signInConfig: SignInConfig?) {
        if (signInConfig?.checkin != false) return
        context?.let { SignServiceProvider.showSignInDialog(it) }
    }

    override fun onAblumTips() {
        Toast.makeText(context, R.string.album_tip, Toast.LENGTH_LONG).show()
        (UserInfo.getInstance().data as KeyValueStore).putBoolean("open_album_tip", true)
        presenter.doOnResume()
    }
}
