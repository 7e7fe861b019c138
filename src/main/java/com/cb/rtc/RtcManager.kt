package com.cb.rtc

import android.content.Context
import android.view.View
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/**
 * Holds the app's one RTC engine: made by init with the handler that hears the channel's events,
 * then used to join and leave a call's channel and to make its video views.
 */
class RtcManager private constructor() {
    companion object {
        private const val APP_ID = "peachu"
        private val instance = RtcManager()

        @JvmStatic
        fun getInstance() = instance
    }

    var rtcEngine: RtcEngine? = null
        private set

    val initialized: Boolean
        get() = rtcEngine != null

    val isInit: Boolean
        get() = initialized

    fun init(context: Context, handler: IRtcEngineEventHandler) {
        if (rtcEngine == null) rtcEngine = RtcEngine.create(context, APP_ID, handler).apply { enableVideo() }
    }

    fun joinChannel(token: String?, channel: String?, uid: Int): Int = rtcEngine?.joinChannel(token, channel, null, uid) ?: -1

    fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    /** A view showing uid's video: the local camera when local, else a remote user's. */
    fun createVideoView(context: Context, uid: Int, local: Boolean): View {
        val view = RtcEngine.CreateRendererView(context)
        val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        if (local) rtcEngine?.setupLocalVideo(canvas) else rtcEngine?.setupRemoteVideo(canvas)
        return view
    }
}
