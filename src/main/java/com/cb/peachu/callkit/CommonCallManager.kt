/*
 * Connects the shared call flow in CallManager to this app's store dialogs, ad prompts, background
 * tasks and IM call records, through one lazily created instance reached from the companion. Each
 * charge or willing dialog is shown over the current activity. Closing it sends a pay-dialog
 * request and, if that succeeds, shows an interstitial ad; in most of these dialogs, closing or
 * choosing a product also goes through handleDialogClosed, which may hang up the call. Call
 * outcomes are turned into a CallRecordMessage whose from and to ids depend on whether the local
 * user is the caller, and insertCallRecord writes it into the message store and the conversation
 * list.
 */
package com.cb.peachu.callkit

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.cb.advert.AdvertFactory
import com.cb.call.CallManager
import com.app.report.Analytics
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.sign.ILookAdDialogCallback
import com.cb.router.service.store.IStoreCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.gameStatus
import com.library.common.handler.ThreadPool
import com.library.common.livedata.WeakReferenceLiveData
import com.net.httpworker.entity.PayEvent
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.model.UserModel
import lifecycle.AppActivityManager
import model.MessageContent
import app.prefs.UserInfo
import com.alibaba.android.arouter.launcher.ARouter as Router
import callmodel.CallSignal
import tasks.AdCloseCallback
import tasks.JumpCallTask
import tasks.MatchSuccessTask
import tasks.PendingTask
import tasks.RefreshTask
import tasks.ResetTask

class CommonCallManager : CallManager() {
    //region 伴生
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance.
         */
        private val instanceLazy = lazy { CommonCallManager() }
        /**
         * Renaming the getter for Java avoids a JVM signature clash with the getInstance()
         * function below, since both would otherwise compile to getInstance().
         */
        @get:JvmName("lazyInstance")
        val instance: CommonCallManager get() = instanceLazy.value

        /**
         * Lets Java callers use CommonCallManager.getInstance() as a static method.
         */
        @JvmStatic
        fun getInstance(): CommonCallManager = instance
    }
    //endregion

    //region lazy
    private val userModelLazy = lazy { UserModel() }
    /**
     * The UserModel is only built when the first pay-dialog request is made.
     */
    private val userModel: UserModel get() = userModelLazy.value
    //endregion

    //region override
    fun getCurrentActivity(): Activity? = AppActivityManager.sActivity

    /**
     * The task is handed to ThreadPool.run rather than executed on the caller's thread.
     */
    override fun postPendingTask() {
        ThreadPool.run(PendingTask())
    }

    /**
     * Left empty, so a noop source triggers nothing here.
     */
    override fun onNoopSource(source: String) {

    }

    /**
     * Returns without showing anything when there is no current activity. On close, the "8002"
     * request is sent and handleDialogClosed runs right away, without waiting for the request
     * result; the ad only follows if the request reports success.
     */
    override fun showFirstCharge(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showFirstChargeVipDialog(activity, 2, object :
            IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8002") { isSucceed ->
                    if (isSucceed) {
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    /**
     * Same close flow as showFirstCharge, reporting dialog id "8401".
     */
    override fun showWillingVip(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showVipWillingDialog(activity, 2, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8401") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    /**
     * Same close flow, reporting dialog id "8402".
     */
    override fun showWillingDiamond(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showDiamondWillingDialog(activity, 2, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8402") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    override fun showCoinCharge(source: String) {
        // The shared pay event is tagged before the activity check, so a "video_deduction" source
        // rewrites the order source and anchor id even when no dialog can be shown.
        if (source == "video_deduction") {
                val payEvent: PayEvent = payEventValue
                payEvent.setOrder_source("video_noenough_balance")
                payEvent.setAnchor_id(videoUserId)
                payEventValue = payEvent
        }
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showCoinChargeDialog(activity, 2, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8101") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    /**
     * Same close flow, reporting dialog id "8001".
     */
    override fun showVipCharge(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showVipChargeDialog(activity, 2, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8001") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    /**
     * Same close flow, reporting dialog id "8301".
     */
    override fun showNewUserGift(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showNewUserDialog(activity, 2, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8301") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    /**
     * Opens the same insufficient-balance dialog as showAdCard, but with false instead of true,
     * and reports dialog id "8202".
     */
    override fun showCardCharge(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showInsufficientBalanceDialog(activity, false, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8202") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
                handleDialogClosed()
            }

            override fun goCharge(product: Product) {
                handleDialogClosed()
            }
        })
    }

    /**
     * Unlike the other store dialogs, neither callback calls handleDialogClosed and goCharge does
     * nothing, so this dialog never hangs up the call.
     */
    override fun showAdCard(source: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showInsufficientBalanceDialog(activity, true, object : IStoreCallback {
            override fun closeDialog() {
                sendPayDialogCall("8201") {isSucceed ->
                    if (isSucceed){
                        showInterstitialAd(activity)
                    }
                }
            }

            override fun goCharge(product: Product) {

            }
        })
    }

    /**
     * The current activity is passed even when it is null; there is no early return here.
     */
    override fun showViewAdCoin() {
        SignServiceProvider.showViewAdCoinDialog(getCurrentActivity(), object :
            ILookAdDialogCallback {
            override fun onCloseDialog() {
                handleDialogClosed()
            }
        })
    }

    override fun showViewAdVip() {
        SignServiceProvider.showViewAdVipDialog(getCurrentActivity(), object :
            ILookAdDialogCallback {
            override fun onCloseDialog() {
                handleDialogClosed()
            }
        })
    }

    /**
     * No callback is registered, so closing this dialog neither reports an event nor affects the
     * call.
     */
    override fun showPayInsufficient(code: String) {
        val activity = getCurrentActivity() ?: return
        StoreServiceProvider.showPayInsufficientDialog(activity, code)
    }

    override fun postRefreshTask() {
        ThreadPool.run(RefreshTask())
    }

    override fun postResetTask() {
        ThreadPool.run(ResetTask())
    }

    /**
     * JumpCallTask is posted first; logCallSource then posts MatchSuccessTask for a
     * "match_success" source, so that task is queued after the jump.
     */
    override fun jumpCallActivity() {
        Log.i("[ CallManager ]", "jumpCallActivity")
        ThreadPool.run(JumpCallTask())
        logCallSource()
    }

    /**
     * Returns true when gameStatus holds a WeakReferenceLiveData whose value is true. A null
     * holder or a null or false value falls through to the store's own payment state.
     */
    override val isPaying: Boolean
        get() {
            val mLiveData = gameStatus.value as WeakReferenceLiveData<Boolean>?
            if (mLiveData != null && mLiveData.value != null && mLiveData.value!!) {
                return true
            }

            return StoreServiceProvider.isInPayment()
        }

    /**
     * The task receives this manager along with the conversation id, which may be null.
     */
    override fun runOfflineTask(conversationId: String?) {
        ThreadPool.run(OfflineTask(conversationId, this))
    }

    override fun postUpdateTask() {
        ThreadPool.run(UpdateTask())
    }

    override fun scheduleMessageTask(conversationId: String?) {
        ThreadPool.run(MessageTask(conversationId))
    }

    /**
     * When the local user id equals the caller id, the record goes from caller to callee;
     * otherwise the pair is swapped to callee to caller. The text gets the "Opposite" prefix when
     * switchRoomState() is true.
     */
    override fun sendRefusedRecord() {
        insertCallRecord(
            if (getCallerId() == UserInfo.getInstance().id) {
                getCallerId()
            } else {
                getCalleeId()
            },
            if (getCallerId() == UserInfo.getInstance().id) {
                getCalleeId()
            } else {
                getCallerId()
            },
            CallRecordMessage().apply {
                message_content = if (switchRoomState()) "Opposite Refused" else "Refused"
                duration = 0L
            }
        )
    }

    /**
     * Uses the same from/to choice as sendRefusedRecord, with "Missed" or "Opposite Missed" as the
     * text.
     */
    override fun sendMissedRecord() {
        insertCallRecord(
            if (getCallerId() == UserInfo.getInstance().id) {
                getCallerId()
            } else {
                getCalleeId()
            },
            if (getCallerId() == UserInfo.getInstance().id) {
                getCalleeId()
            } else {
                getCallerId()
            },
            CallRecordMessage().apply {
                message_content = if (switchRoomState()) "Opposite Missed" else "Missed"
                duration = 0L
            }
        )
    }

    /**
     * For a "match_success" source, the matching search screen is reopened before the record is
     * written. The text is "Refused" when switchRoomState() and isCallEnd() are both true,
     * "Cancel" when only switchRoomState() is true, and otherwise "Opposite Cancel".
     */
    override fun sendCancelRecord() {
        if (getCallSource() == "match_success") {
            Router.getInstance().build("/match/searching/activity").with(Bundle()).navigation()
        }
        insertCallRecord(
            if (getCallerId() == UserInfo.getInstance().id) {
                getCallerId()
            } else {
                getCalleeId()
            },
            if (getCallerId() == UserInfo.getInstance().id) {
                getCalleeId()
            } else {
                getCallerId()
            },
            CallRecordMessage().apply {
                message_content = if (switchRoomState()) {
                    if (isCallEnd()) {
                        "Refused"
                    } else {
                        "Cancel"
                    }
                } else {
                    "Opposite Cancel"
                }
                duration = 0L
            }
        )
    }

    /**
     * Both branches yield the signal's duration, falling back to 0 only when the signal itself is
     * null. For example, a null signal gives duration 0 and takes the isIncoming != false path.
     */
    override fun sendCallRecord(callSignal: CallSignal?) {
        val duration = if (callSignal?.isIncoming == true) {
            callSignal.duration
        } else {
            callSignal?.duration ?: 0L
        }
        insertCallRecord(
            if (callSignal?.isIncoming != false) {
                if (getCallerId() == UserInfo.getInstance().id) {
                    getCallerId()
                } else {
                    getTargetId()
                }
            } else {
                if (getCallerId() == UserInfo.getInstance().id) {
                    getCallerId()
                } else {
                    getCalleeId()
                }
            },
            if (callSignal?.isIncoming != false) {
                if (getCallerId() == UserInfo.getInstance().id) {
                    getTargetId()
                } else {
                    getCallerId()
                }
            } else {
                if (getCallerId() == UserInfo.getInstance().id) {
                    getCalleeId()
                } else {
                    getCallerId()
                }
            },
            CallRecordMessage().apply {
                message_content = "Video call"
                this.duration = duration
            }
        )
    }
    //endregion

    //region method
    fun logCallSource() {
        // Called both from jumpCallActivity and from handleDialogClosed, so a matching source can
        // post MatchSuccessTask from either path.
        Log.i("CommonCallManager", "source:" + getCallSource())
        if (getCallSource() == "match_success") {
            ThreadPool.run(MatchSuccessTask())
        }
    }

    /**
     * With call type 2, the request is skipped and resultCallback never runs, so no interstitial
     * ad follows. Otherwise the event name is built by prefixing, e.g. "8101" becomes
     * "payDialog_call_8101".
     */
    private fun sendPayDialogCall(dialogId: String, resultCallback: (isSucceed: Boolean) -> Unit) {
        if (currentCallType == 2) return
        userModel.requestPayDialog(
            "payDialog_call_" + dialogId,
            {isSucceed ->
                resultCallback.invoke(isSucceed)
            }
        )
    }

    /**
     * Hangs up only when switchRoomState() is true and the call type is not 2. The source is
     * logged first, which may post MatchSuccessTask, and then hangUp is called with a fixed reason
     * and false.
     */
    private fun handleDialogClosed() {
        if (!switchRoomState() || currentCallType == 2) {
            return
        }
        logCallSource()
        hangUp("金币意愿弹窗关了", false)
    }

    private fun showInterstitialAd(activity: Activity) {
        // Placement 1 is looked up, and the analytics event is sent before showing, whether or not
        // the ad is ready; a null id is recorded as an empty string.
        val id = AdvertFactory.getAdvert().placementId(1);
        val isReady = AdvertFactory.getAdvert().isReady(id);
        Analytics.trackEvent(
            "ad_call",
            mutableMapOf<String, Any>().apply {
                put("placement_id", id ?: "")
                put("adFormat", "Interstitial")
                put("placement", "close_packages_pop")
                put("ad_if_ready", isReady)
            })
        if (isReady) {
            AdvertFactory.getAdvert().showInterstitial(
                id,
                activity, AdCloseCallback()
            )
        }
    }
    /**
     * Does nothing if either id is null or empty. Otherwise the message is generated and inserted
     * first, then the conversation for the pair is fetched or created, marked read and added. Only
     * after that is it updated from the new message.
     */
    fun insertCallRecord(fromId: String?, toId: String?, content: MessageContent) {
        if (fromId.isNullOrEmpty() || toId.isNullOrEmpty()) return
        val chatMessage = IMCore.getService(MessageService::class.java).generateIMMessage(fromId, toId, content)
        IMCore.getService(MessageService::class.java).insertMessage(chatMessage)
        val conversationService = IMCore.getService(ConversationService::class.java)
        val conversation = conversationService.getConversation(fromId, toId) ?: conversationService.generateConversation(fromId, toId)
        // Clears the unread flag so the inserted call record does not leave the conversation
        // marked as unread.
        conversation?.isUnread = false
        conversationService.addConversation(conversation)
        conversationService.addOrUpdateConversation(chatMessage)
    }
    //endregion
}
