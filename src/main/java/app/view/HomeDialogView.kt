/*
 * Declares the callbacks a home-screen view implements so that its logic can ask it to show
 * sign-in, image or video ad, floating ad, A/B selection, 60-second reward, Say Hi and album-tip
 * dialogs.
 */
package app.view

import app.callback.BaseView
import com.net.httpworker.entity.AdsBean
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig

interface HomeDialogView : BaseView {
    /**
     * 签到弹窗
     */
    fun onSignIn(signInConfig: SignInConfig?)

    /**
     * 首页视频广告、图片广告弹窗
     */
    fun onAdDialog(list: List<AdsBean>)

    /**
     * 浮层广告
     */
    fun onFloatAd(list: List<AdsBean>)
    /**
     * A类型 B类型选择了，弹窗
     */
    fun onIntoAOrB(typeSelect: String)

    /**
     * 60秒领奖励弹窗
     */
    fun onReward60sDialog(second: Int)

    /**
     * Say Hi功能提供
     */
    fun onSayHi(data: SayHiData?, show: Boolean)

    fun onAblumTips()
}
