/*
 * Shows a call's two phases on one screen, driven by the CommonCallManager singleton. initView
 * finishes at once if the call has already ended. Otherwise it registers this screen as the
 * manager's callViewCallback and switches to the calling view if the phase is already CALLING.
 * After that the manager reaches the screen only through the CallViewCallback methods. Two holders
 * own the dialing and calling views and their click listeners. The last reported duration decides
 * whether callFinish opens VideoFinishActivity. onDestroy releases the program timer and the
 * callback.
 */
package com.cb.peachu.callkit.ui

import app.click.ArgClickListener
import app.click.ActionClickListener
import app.click.CallAndDialogClickListener
import app.click.NavClickListener
import app.click.MultiClickListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.call.CallViewCallback
import app.click.CallingClickListener
import app.click.CameraToggleClickListener
import app.click.RouteClickListener
import app.click.HangUpClickListener
import app.click.HangUpConfirmClickListener
import app.callback.BaseView
import app.view.CallbackConsumer
import com.cb.base.BaseActivity
import com.cb.call.CallManager
import com.cb.call.presenter.CallPresenter
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.R
import com.cb.peachu.callkit.databinding.LayoutCallingBinding
import com.cb.rtc.RtcManager
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.payEventValue
import entity.ChatMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The call screen: the dialing view while an invitation rings (hang up, and accept for a host's
 * invitation), then the calling view of the connected call (videos, duration, chat, like, gift,
 * camera, microphone, hang up). It is the call manager's view callback while it is open, and
 * closes when the call ends (to VideoFinishActivity after a connected call).
 */
class CallActivity : BaseActivity<CallPresenter, BaseView>(), BaseView, CallViewCallback {
    /** False once the call ends: the controls ignore clicks. */
    var isEnable = true
    /**
     * initView and the callbacks read both holders, so initViewBinding must set them first.
     */
    lateinit var dialingHolder: DialingHolder
    lateinit var callingHolder: CallingHolder
    /**
     * Null until updateUserInfo, which is what isLoadUserInfo reports.
     */
    private var anchor: AnchorData? = null
    /**
     * Seconds from the latest updateCallDuration. It stays 0 if the call never reported any.
     */
    private var duration = 0
    /** While the call is connected: replays the program animation every PROGRAM_SECONDS. */
    private var programTick: Disposable? = null
    /**
     * Read from the singleton on every access, never cached.
     */
    private val manager: CallManager
        get() = CommonCallManager.instance

    override fun getLayoutResId() = R.layout.activity_call

    override fun initViewBinding(view: View?) {
        dialingHolder = DialingHolder(this, findViewById(R.id.dialingLayout))
        // The binding throws here if layout_calling lacks any of its views.
        callingHolder = CallingHolder(this, LayoutCallingBinding.bind(findViewById(R.id.callingLayout)))
    }

    override fun createPresenter(): CallPresenter = initPresenter(CallPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        // A call that ended before the screen opened is not registered or shown.
        if (manager.isCallEnd()) {
            finish()
            return
        }
        // From here the manager's callbacks reach this screen until onDestroy clears the
        // reference.
        manager.callViewCallback = this
        dialingHolder.bind(manager.isCaller())
        // Catches up with a call that is already connected when the screen opens.
        if (manager.phase == CallManager.CALLING) startCall()
    }

    override fun initData() {
        presenter?.loadAnchorInfo(manager.getAnchorId())
    }

    fun setPaySource(source: String) {
        // The shared payEventValue is changed in place with this call's source and anchor id, then
        // assigned back.
        payEventValue = payEventValue.apply {
            setOrder_source(source)
            setAnchor_id(manager.getAnchorId())
        }
    }

    /** Back asks to hang up, as the hang-up button does. */
    override fun onBackPressed() {
        (if (manager.phase == CallManager.CALLING) callingHolder.binding?.ivHangUp else dialingHolder.hangUp)?.performClick()
    }

    override fun onDestroy() {
        programTick?.dispose()
        // The reference is cleared only if it still points here, so a newer call screen's
        // registration is kept.
        if (manager.callViewCallback === this) manager.callViewCallback = null
        super.onDestroy()
    }

    //region CallViewCallback
    override fun keyboardHideAndShow(isOpen: Boolean) {
        // The controls are hidden while the keyboard is open.
        callingHolder.binding?.llControls?.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    override fun startCall() {
        dialingHolder.root.visibility = View.GONE
        callingHolder.binding?.root?.visibility = View.VISIBLE
        // The null check keeps repeated startCall calls from starting a second timer. The first
        // tick comes after PROGRAM_SECONDS, and one follows every PROGRAM_SECONDS after that,
        // delivered on the main thread. Because callFinish disposes the timer without clearing the
        // field, the timer is never restarted.
        if (programTick == null) programTick = Observable.interval(PROGRAM_SECONDS, PROGRAM_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackConsumer(callingHolder, 2))
    }

    override fun updateCallDuration(remoteUid: Long, isLocal: Boolean, duration: Int) {
        this.duration = duration
        // Example: 75 seconds shows "01:15", since 75 / 60 = 1 and 75 % 60 = 15.
        callingHolder.binding?.tvCallDuration?.text = formatDuration(duration)
    }

    override fun aboutCallBtn(isAccept: Boolean) {
        dialingHolder.accept.isEnabled = isAccept
    }

    /**
     * Poor network quality is only logged and changes nothing on screen.
     */
    override fun networkBad(quality: Int) {
        Log.w("CallActivity", "network quality $quality")
    }

    override fun updateUserInfo(anchor: AnchorData?) {
        // The name goes on both views. A null profile or nickname clears them.
        this.anchor = anchor
        val name = anchor?.profile?.nickname
        dialingHolder.name.text = name
        callingHolder.binding?.tvCallName?.text = name
    }

    override fun isLoadUserInfo() = anchor != null

    override fun playFakeVideo(url: String?, isLoop: Boolean) {
        Log.i("CallActivity", "fake video $url")
    }

    override fun callFinish(isRefuse: Boolean, isAboutCallBtn: Boolean) {
        // The call has ended, so the controls stop reacting.
        isEnable = false
        programTick?.dispose()
        // Only a call that reported a positive duration opens the summary, with the anchor id,
        // nickname and seconds. Both cases then finish this screen.
        if (duration > 0) {
            startActivity(Intent(this, VideoFinishActivity::class.java)
                .putExtra(VideoFinishActivity.ANCHOR_ID, manager.getAnchorId())
                .putExtra(VideoFinishActivity.NAME, anchor?.profile?.nickname)
                .putExtra(VideoFinishActivity.DURATION, duration))
        }
        finish()
    }

    override fun setupLocalView(uid: Int) {
        val layout = callingHolder.binding?.localViewLayout ?: return
        // The first two children belong to the layout. A third, the previous video view, is
        // removed before the new one is added. Example: 3 children become 2, then 3 again.
        if (layout.childCount > 2) layout.removeViewAt(2)
        layout.addView(RtcManager.getInstance().createVideoView(this, uid, true))
    }

    override fun setupRemoteView(uid: Int) {
        val layout = callingHolder.binding?.remoteViewLayout ?: return
        // The remote layout holds only the video view, so it is cleared completely.
        layout.removeAllViews()
        layout.addView(RtcManager.getInstance().createVideoView(this, uid, false))
    }

    override fun receiveFakeMessage(message: ChatMessage?) {
        Log.i("CallActivity", "fake message ${message?.content}")
    }
    //endregion

    /** The view of a ringing invitation. */
    class DialingHolder(private val activity: CallActivity, val root: View) {
        val name: TextView = root.findViewById(R.id.tvDialName)
        val accept: View = root.findViewById(R.id.tvDialAccept)
        val hangUp: View = root.findViewById(R.id.tvDialHangUp)

        fun getActivity(): Activity = activity

        fun bind(isCaller: Boolean) {
            // The caller sees "dialing" and no accept button. The receiving side sees "incoming"
            // with the accept button.
            root.findViewById<TextView>(R.id.tvDialStatus).setText(if (isCaller) R.string.call_dialing else R.string.call_incoming)
            accept.visibility = if (isCaller) View.GONE else View.VISIBLE
            hangUp.setOnClickListener(HangUpConfirmClickListener(activity, this, 0))
            accept.setOnClickListener(CallAndDialogClickListener(activity, 1))
        }
    }

    /** The view of the connected call. */
    class CallingHolder(private val activity: CallActivity, val binding: LayoutCallingBinding?) {
        /**
         * Built once, the first time it is used. setPadding takes pixels.
         */
        private val popup: Dialog by lazy {
            Dialog(activity).apply {
                setContentView(TextView(activity).apply {
                    setText(R.string.call_report)
                    setPadding(48, 32, 48, 32)
                    setOnClickListener(NavClickListener(this@CallingHolder, 0))
                })
            }
        }
        private val likeAnimator: ValueAnimator by lazy {
            // Fades the like layout in from fully transparent to opaque.
            ObjectAnimator.ofFloat(binding?.sendLikeLayout, View.ALPHA, 0f, 1f)
        }

        init {
            // Each listener is set through binding?, so a null binding leaves every control
            // without one.
            binding?.ivHangUp?.setOnClickListener(HangUpClickListener(activity, this, 0))
            binding?.ivMore?.setOnClickListener(ActionClickListener(this, 0))
            binding?.likeImg?.setOnClickListener(CallingClickListener(this, activity, 0))
            binding?.remoteViewLayout?.setOnClickListener(CallingClickListener(this, activity, 1))
            binding?.tvSend?.setOnClickListener(ArgClickListener(this, activity, 0))
            binding?.ivCamera?.setOnClickListener(CameraToggleClickListener(this, activity, 0))
            binding?.flMike?.setOnClickListener(MultiClickListener(this, 1))
            binding?.ivGift?.setOnClickListener(RouteClickListener(this, activity, 0))
        }

        fun getActivity(): Activity = activity

        fun popup(): Dialog = popup

        fun sendLikeAnimator(): ValueAnimator = likeAnimator

        fun hideControls() {
            binding?.llControls?.visibility = View.GONE
            // The controls come back 3000 ms later. Each call queues its own restore, so repeated
            // calls each show the controls 3 s after they were made.
            binding?.root?.postDelayed({ binding.llControls.visibility = View.VISIBLE }, 3000)
        }

        fun onReportClicked() {
            // The popup is dismissed only if it is showing, and the controls are then hidden for
            // the same 3 s.
            if (popup.isShowing) popup.dismiss()
            hideControls()
        }

        fun onUnlockProLayoutAnimated(view: View?) {
            view?.visibility = View.GONE
        }
    }
}

/**
 * Used both as the first delay and as the period of the program timer.
 */
private const val PROGRAM_SECONDS = 10L

/** A call's length as mm:ss. */
internal fun formatDuration(seconds: Int) = String.format("%02d:%02d", seconds / 60, seconds % 60)
