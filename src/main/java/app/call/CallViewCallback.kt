/*
 * UI operations the call layer drives on its screen; CallManagerBase, for example, calls
 * aboutCallBtn(true) to re-enable the call buttons after a cancel, accept or refuse fails.
 */
package app.call

import com.net.httpworker.entity.AnchorData
import entity.ChatMessage

interface CallViewCallback {
    fun keyboardHideAndShow(isOpen: Boolean)
    fun startCall()
    fun updateCallDuration(remoteUid: Long, isLocal: Boolean, duration: Int)
    fun aboutCallBtn(isAccept: Boolean)
    fun networkBad(quality: Int)
    fun updateUserInfo(anchor: AnchorData?)
    fun isLoadUserInfo(): Boolean
    fun playFakeVideo(url: String?, isLoop: Boolean)
    fun callFinish(isRefuse: Boolean, isAboutCallBtn: Boolean)
    fun setupLocalView(uid: Int)
    fun setupRemoteView(uid: Int)
    fun receiveFakeMessage(message: ChatMessage?)
}
