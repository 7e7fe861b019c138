package com.cb.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.call.CallEventRelay
import app.call.CallManagerBase
import app.call.CallViewCallback
import app.prefs.UserInfo
import callmodel.CallSignal
import callsignal.CallManagerHost
import callsignal.CallSessionInfo
import com.cb.rtc.RtcManager
import com.cb.rtm.RtmManager
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.call.RtmCallSignalManager
import com.net.httpworker.entity.CallStartData
import com.net.httpworker.model.CallModel
import core.AppContext
import dialog.DialogListener
import dialog.DialogManager
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.reactivex.disposables.Disposable
import network.RequestParams
import observer.AcceptCallObserver
import toast.ToastHelper

/**
 * The app's video calls. A call to a host asks the backend (call/start) for a channel, sends the
 * host an RTM invitation and rings until the host answers; a host's invitation rings here until it
 * is accepted (call/start with its channel, then the RTM accept) or refused. An accepted call joins
 * the RTC channel and counts its seconds until either side hangs up. CallManagerBase.state is the
 * signalling operation in progress, [phase] the call's own state. Screens, pay dialogs, records and
 * tasks are the subclass's.
 */
abstract class CallManager : CallManagerBase(), CallEventRelay.RemoteCallListener, CallEventRelay.LocalCallListener {
    companion object {
        const val IDLE = 0
        const val DIALING = 1
        const val CALLING = 2
        const val CALL_TIMEOUT_MS = 30_000L
        private const val TAG = "[ CallManager ]"
    }

    var callViewCallback: CallViewCallback? = null

    val viewCallback: CallViewCallback?
        get() = callViewCallback

    var phase = IDLE
        private set
    var signal: CallSignal? = null
        private set
    var targetUserId: String? = null
    var channel: String? = null
    private var callSource: String? = null

    /** 1 a paid video call with a host. */
    var currentCallType = 1
    var isCallFromStrategy = false
    val storyDisposableMap = HashMap<String, Disposable>()

    /** The callers whose invitations ring here. */
    val waitCallUserListLiveData = MutableLiveData<List<String>>(emptyList())
    val callModel = CallModel()
    private var requesting = false
    private var remoteUid = 0
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { onCallTimeout() }
    private val ticker = object : Runnable {
        override fun run() {
            val callSignal = signal ?: return
            callSignal.duration++
            callViewCallback?.updateCallDuration(remoteUid.toLong(), false, callSignal.duration.toInt())
            handler.postDelayed(this, 1000)
        }
    }
    private val rtcHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            callViewCallback?.setupLocalView(uid)
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            if (phase != CALLING) return
            remoteUid = uid
            callViewCallback?.setupRemoteView(uid)
            handler.removeCallbacks(ticker)
            handler.postDelayed(ticker, 1000)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            if (phase == CALLING && uid == remoteUid) hangUp("remote user offline", false)
        }
    }

    val videoUserId: String?
        get() = targetUserId

    @get:JvmName("appContext")
    val context: Context
        get() = AppContext.context

    init {
        RtmCallSignalManager.instance.setEventListener(CallEventRelay().also {
            it.remoteListener = this
            it.localListener = this
        })
        RtmCallSignalManager.instance.addEventListener()
    }

    //region the subclass's part
    abstract val isPaying: Boolean
    abstract fun postPendingTask()
    abstract fun onNoopSource(source: String)
    abstract fun showFirstCharge(source: String)
    abstract fun showWillingVip(source: String)
    abstract fun showWillingDiamond(source: String)
    abstract fun showCoinCharge(source: String)
    abstract fun showVipCharge(source: String)
    abstract fun showNewUserGift(source: String)
    abstract fun showCardCharge(source: String)
    abstract fun showAdCard(source: String)
    abstract fun showViewAdCoin()
    abstract fun showViewAdVip()
    abstract fun showPayInsufficient(code: String)
    abstract fun postRefreshTask()
    abstract fun postResetTask()
    abstract fun jumpCallActivity()
    abstract fun runOfflineTask(conversationId: String?)
    abstract fun postUpdateTask()
    abstract fun scheduleMessageTask(conversationId: String?)
    abstract fun sendRefusedRecord()
    abstract fun sendMissedRecord()
    abstract fun sendCancelRecord()
    abstract fun sendCallRecord(callSignal: CallSignal?)
    //endregion

    fun getContext(): Context = context

    fun getCallerId(): String? = signal?.caller

    fun getCalleeId(): String? = signal?.callee

    fun getTargetId(): String? = targetUserId

    fun getAnchorId(): String? = targetUserId

    fun getCallSource(): String? = callSource

    /** This side placed the call. */
    fun isCaller(): Boolean = signal?.isIncoming == true

    fun switchRoomState(): Boolean = isCaller()

    fun isVideoCall(): Boolean = currentCallType == 1

    fun isCallEnd(): Boolean = phase == IDLE

    fun isRequesting(): Boolean = requesting

    /** Busy when already in a call, or when the current caller no longer waits. */
    fun isUserInBusyStatus(waiting: List<String>?): Boolean = phase == CALLING || waiting?.contains(targetUserId) != true

    fun showToast(message: String?) = ToastHelper.getInstance().showMessage(message)

    fun toast(message: String?) = showToast(message)

    private fun localUid(): Int = UserInfo.getInstance().id.toIntOrNull() ?: 0

    private fun rtmCalls() = RtmManager.getInstance().rtmClient?.rtmCallManager

    //region placing and answering
    /** Calls memberId (a host) from source: the call screen opens, call/start, then the invitation. */
    fun callMemberId(memberId: String?, source: String) {
        if (memberId.isNullOrEmpty() || requesting || phase != IDLE) return
        targetUserId = memberId
        callSource = source
        signal = CallSignal().apply {
            caller = UserInfo.getInstance().id
            callee = memberId
            isIncoming = true
        }
        phase = DIALING
        jumpCallActivity()
        requestStartCall(RequestParams().put("anchor_id", memberId))
    }

    private fun requestStartCall(params: RequestParams) {
        requesting = true
        callModel.request(callModel.api.startCall(params.build()), callModel.compositeDisposable, AcceptCallObserver(this))
    }

    /** call/start allowed the call: the invitation goes out, or the ringing one is accepted. */
    fun onCallStarted(data: CallStartData?) {
        requesting = false
        val callSignal = signal ?: return
        if (callSignal.isIncoming != true) {
            state = 5171
            rtmCalls()?.acceptRemoteInvitation(callSignal.messageInfo?.remoteInvitation, HostCallback(this))
                ?: onFailure("RTM not initialized")
            return
        }
        channel = data?.channel_name
        callSignal.channel = channel
        postPendingTask()
        state = 5137
        RtmCallSignalManager.instance.addEventListener()
        val calls = rtmCalls() ?: return onFailure("RTM not initialized")
        val invitation = calls.createLocalInvitation(callSignal.callee).apply { channelId = callSignal.channel }
        callSignal.sessionInfo = CallSessionInfo(invitation)
        calls.sendLocalInvitation(invitation, HostCallback(this))
    }

    /**
     * call/start refused the call (code and message from the backend, or a failed request): a pay
     * code opens its store dialog over the call screen, any other refusal ends a call being placed.
     */
    fun onCallRefused(code: String?, message: String?) {
        requesting = false
        Log.i(TAG, "startCall refused:$code $message")
        callViewCallback?.aboutCallBtn(true)
        if (code != null && code.length == 4 && code.startsWith("8")) {
            DialogManager.show(code, payDialogs(callSource ?: ""))
            return
        }
        showToast(message)
        if (isCaller()) finishCall("startCall refused:$code", false)
    }

    /** The store dialogs of a refused call, opened through the subclass for source. */
    private fun payDialogs(source: String) = object : DialogListener {
        /** The code names no dialog: a call being placed ends. */
        override fun onDismiss() {
            this@CallManager.onNoopSource(source)
            if (isCaller()) finishCall("no pay dialog for the refusal", false)
        }
        override fun showWillingDiamond() = this@CallManager.showWillingDiamond(source)
        override fun showNewUserGift() = this@CallManager.showNewUserGift(source)
        override fun showFirstChargeVip() = this@CallManager.showFirstCharge(source)
        override fun showCardCharge() = this@CallManager.showCardCharge(source)
        override fun showAdCard() = this@CallManager.showAdCard(source)
        override fun showPayInsufficientDialog(code: String) = this@CallManager.showPayInsufficient(code)
        override fun showCoinChargeDialog() = this@CallManager.showCoinCharge(source)
        override fun showVipChargeDialog() = this@CallManager.showVipCharge(source)
        override fun showWillingVip() = this@CallManager.showWillingVip(source)
        override fun viewAdCoinDialog() = this@CallManager.showViewAdCoin()
        override fun viewAdVipDialog() = this@CallManager.showViewAdVip()
    }

    /** Ends the call from this side: a connected call is recorded, a ringing one withdrawn or refused. */
    fun hangUp(reason: String, isRefuse: Boolean) {
        Log.i(TAG, "hangUp:$reason")
        val callSignal = signal ?: return
        when {
            phase == CALLING -> {
                sendCallRecord(callSignal)
                finishCall(reason, isRefuse)
            }
            phase == IDLE -> return
            callSignal.isIncoming == true && callSignal.sessionInfo == null -> finishCall(reason, isRefuse)
            callSignal.isIncoming == true -> cancelInvitation(callSignal.sessionInfo)
            else -> {
                state = 5188
                rtmCalls()?.refuseRemoteInvitation(callSignal.messageInfo?.remoteInvitation, HostCallback(this))
                    ?: onFailure("RTM not initialized")
            }
        }
    }

    private fun cancelInvitation(info: CallSessionInfo?) {
        state = 5154
        RtmCallSignalManager.instance.cancelLocalInvitation(info, this)
    }

    fun startRinging() {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(longArrayOf(0, 800, 1200), 0)
    }

    fun startCallTimeout() {
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, CALL_TIMEOUT_MS)
    }

    /** Stops the ringing; with finish, the call ends too. */
    fun stopTipMusicAndVibrate(reason: String, finish: Boolean) {
        Log.i(TAG, "stopTipMusicAndVibrate:$reason")
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
        if (finish) finishCall(reason, false)
    }

    /** The current caller's invitation no longer waits. */
    fun removeCallMessage() {
        waitCallUserListLiveData.value = waitCallUserListLiveData.value.orEmpty() - (targetUserId ?: "")
    }

    /** Nobody answered in time: recorded as missed; this side's invitation is withdrawn. */
    private fun onCallTimeout() {
        val callSignal = signal ?: return
        if (phase != DIALING) return
        sendMissedRecord()
        finishCall("call timeout", false)
        if (callSignal.isIncoming == true) cancelInvitation(callSignal.sessionInfo)
    }

    private fun connect() {
        stopTipMusicAndVibrate("connected", false)
        handler.removeCallbacks(timeout)
        phase = CALLING
        val rtc = RtcManager.getInstance()
        rtc.init(context, rtcHandler)
        rtc.joinChannel(null, channel, localUid())
        callViewCallback?.startCall()
        postUpdateTask()
        scheduleMessageTask(signal?.let { MessageUtils.combineIds(it.caller, it.callee) })
    }

    /**
     * Ends the call here: ringing, timer and channel stop, the screen is told, the state resets.
     * The call's signal stays until the next call, for the records and tasks that follow the end.
     */
    fun finishCall(reason: String, isRefuse: Boolean) {
        Log.i(TAG, "finishCall:$reason")
        if (phase == IDLE) return
        stopTipMusicAndVibrate(reason, false)
        handler.removeCallbacks(timeout)
        handler.removeCallbacks(ticker)
        removeCallMessage()
        phase = IDLE
        channel = null
        requesting = false
        state = 5120
        callViewCallback?.callFinish(isRefuse, false)
        postResetTask()
        postRefreshTask()
    }
    //endregion

    //region signalling events
    private fun isCurrent(callSignal: CallSignal?): Boolean = callSignal != null && phase != IDLE && callSignal.channel == channel

    override fun onInvitationReceivedByPeer(signal: CallSignal?) {
        Log.i(TAG, "invitation received by ${signal?.callee}")
    }

    override fun onInvitationAccepted(signal: CallSignal?) {
        if (isCurrent(signal)) connect()
    }

    override fun onInvitationRefused(signal: CallSignal?) {
        if (!isCurrent(signal)) return
        sendRefusedRecord()
        finishCall("invitation refused", true)
    }

    override fun onInvitationCanceled(signal: CallSignal?) {
        if (!isCurrent(signal)) return
        sendCancelRecord()
        finishCall("invitation canceled", false)
    }

    override fun onInvitationFailed(signal: CallSignal?) {
        if (!isCurrent(signal)) return
        runOfflineTask(MessageUtils.combineIds(signal?.caller, signal?.callee))
        finishCall("invitation failed", false)
    }

    override fun onIncomingInvitation(signal: CallSignal?) {
        val callSignal = signal ?: return
        if (phase != IDLE || requesting) {
            // Busy: the new caller is refused at once.
            rtmCalls()?.refuseRemoteInvitation(callSignal.messageInfo?.remoteInvitation, null)
            return
        }
        callSignal.isIncoming = false
        this.signal = callSignal
        channel = callSignal.channel
        targetUserId = callSignal.caller
        callSource = "incoming_call"
        waitCallUserListLiveData.value = waitCallUserListLiveData.value.orEmpty() + (callSignal.caller ?: "")
        phase = DIALING
        startRinging()
        startCallTimeout()
        jumpCallActivity()
        postPendingTask()
    }

    override fun onIncomingInvitationAccepted(signal: CallSignal?) {
        if (isCurrent(signal)) connect()
    }

    override fun onIncomingInvitationRefused(signal: CallSignal?) {
        if (!isCurrent(signal)) return
        sendRefusedRecord()
        finishCall("incoming invitation refused", true)
    }

    override fun onIncomingInvitationCanceled(signal: CallSignal?) {
        if (!isCurrent(signal)) return
        sendCancelRecord()
        finishCall("incoming invitation canceled", false)
    }

    override fun onIncomingInvitationFailed(signal: CallSignal?) {
        if (!isCurrent(signal)) return
        sendMissedRecord()
        finishCall("incoming invitation failed", false)
    }
    //endregion

    /** Hands an RTM operation's result to the host, as its success or its failure's description. */
    private class HostCallback(private val host: CallManagerHost) : ResultCallback<Void> {
        override fun onSuccess(responseInfo: Void?) = host.onSuccess()

        override fun onFailure(errorInfo: ErrorInfo?) = host.onFailure(errorInfo?.errorDescription)
    }
}
