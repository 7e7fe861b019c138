/*
 * Declares what the main screen's view must handle: token errors, user loading, dynamic dialogs,
 * unread IM counts, privacy and rating dialogs, other-anchor suggestions, discover-page
 * availability and device disconnects.
 */
package app.view

import app.callback.BaseView
import app.dialog.DynamicDialog
import com.net.httpworker.entity.AnchorBean

interface MainView : BaseView {

    /**
     * 检测用户登陆状态，token失效
     */
    fun onAccountTokenError()

    fun onUserLoad()


    /**
     * 动态弹窗
     */
    fun onShowDynamicContentDialog(dialog: DynamicDialog)

    /**
     * Im 未读消息数量
     */
    fun updateImUnReadNum(unreadNum: Int)

    /**
     * 服务和隐私条款
     */
    fun showServicePrivacyDialog()

    fun showRateScoreDialog()

    /**
     * otherGirlDialog
     */
    fun onShowOtherGirlDialog(text: String, anchors: List<AnchorBean>?, desc: String)

    /**
     * 发现
     */
    fun hasShowDiscoverPage(has: Boolean)

    fun onDeviceDisconnect()
}
