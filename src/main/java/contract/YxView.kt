/*
 * Callbacks the yx presenter calls with each answer: profile, game list, ticker lines and banners,
 * each possibly null, plus onRequestError carrying an error message.
 */
package contract

import app.callback.BaseView
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.yx.BannerResponse
import com.net.httpworker.entity.yx.YxNotifyResponse
import com.net.httpworker.entity.yx.YxResponse

/** The yx list screen as its presenter sees it. */
interface YxView : BaseView {
    fun onRequestError(msg: String)

    fun onProfileInfo(data: UserData?)

    fun onYxList(data: YxResponse?)

    fun onYxNotifyList(data: YxNotifyResponse?)

    fun onYxBanner(data: BannerResponse?)
}
