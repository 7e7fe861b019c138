package rtmcallback

import com.cb.rtm.RtmManager

/** Turns an RTM logout result into a code for callback: 0 on success, else RTM's error code. */
class LogoutCallback(callback: (Int) -> Unit, manager: RtmManager) :
    LoginCallback(callback, manager, "logoutRtm")
