/*
 * Declares the callbacks through which home-screen logic hands loaded data to its view. The data
 * covers banners and floating banners, labels, the language list with recommended languages, pages
 * of anchors and anchor network timeouts. It also covers like results with counts, the user's role
 * and whether the daily box may show, with its activity URL.
 */
package app.view

import app.callback.BaseView
import com.net.httpworker.entity.AnchorBean
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.HomeLabel
import com.net.httpworker.entity.yx.Banner

interface HomeView : BaseView {

    /**
     * banner
     */
    fun onBannerListLoaded(list: List<Banner>?, floatBanner: List<Banner>?)

    /**
     * 标签
     */
    fun onLabelList(list: List<HomeLabel>?)

    /**
     * 语言
     */
    fun onLanguageList(list: List<CountryBean>?, recList: List<CountryBean>?)

    /**
     * 加载主播
     */
    fun onAnchorList(refresh: Boolean, list: List<AnchorBean>?, noMore: Boolean)

    /**
     * 主播网络超时
     */
    fun onAnchorNetError()

    /**
     * 点赞
     */
    fun onLikeResult(userId: String?, isLike: Boolean, likeCount: Int)

    /**
     * 获取到身份
     */
    fun onMyRole(role: Int)

    /**
     * 盲盒位置
     */
    fun onDayBoxConfig(isCanShow: Boolean, activityUrl: String?)
}
