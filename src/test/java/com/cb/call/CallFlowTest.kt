/*
 * Drives the call module end to end: a call from the list page opens CallActivity, the manager
 * moves from DIALING to CALLING or ends, and each outcome is read from the newest call-record
 * message in the IM store, from the activities started and from the backend's call log. setUp
 * builds fresh state for every test: it runs the androidx startup provider, starts the local
 * backend with a one-card account, logs that account into the app and into RTM, and sets the
 * system property that decides how the host answers. Main-looper idling drives timers and screen
 * updates, and await polls for backend replies with a five-second limit.
 */
package com.cb.call

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.AdUnitIds
import androidx.startup.InitializationProvider
import app.prefs.UserInfo
import backend.LocalBackend
import callsignal.CallManagerHost
import callsignal.CallSessionInfo
import app.click.CallAndDialogClickListener
import app.click.MultiClickListener
import app.click.ActionClickListener
import app.click.ArgClickListener
import app.click.CallingClickListener
import app.click.NavClickListener
import app.click.CameraToggleClickListener
import app.click.RouteClickListener
import app.click.HangUpClickListener
import app.click.HangUpConfirmClickListener
import com.anythink.core.api.ATSDK
import com.cb.advert.AdvertFactory
import com.cb.peachu.callkit.CommonCallManager
import com.cb.peachu.callkit.R
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.callkit.ui.VideoFinishActivity
import com.cb.peachu.giftkit.GiftDialog
import com.cb.peachu.sign.LookAdGetCoinDialog
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.net.httpworker.repository.UserRepo
import core.AppContext
import network.RequestParams
import lifecycle.AppActivityManager
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmPeers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import start.Screens
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The call jobs from the call button on: outgoing calls as each host answers, and a host's call. */
@RunWith(RobolectricTestRunner::class)
class CallFlowTest {
    /**
     * The host every test calls or is called by; call records live in the conversation that
     * combines this id with the user's.
     */
    private val host = "200001"
    private val manager = CommonCallManager.instance
    private lateinit var userId: String
    private lateinit var account: backend.Account

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        // Cleared so no activity from an earlier test is taken as the current one.
        AppActivityManager.sActivity = null
        // Runs the androidx startup initializers under the app's startup authority, as a process
        // start would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cb.peachu.androidx-startup")
        val backend = LocalBackend.start()
        // One card for the call tests; the ad test sets it to zero to reach its offer.
        account = backend.newAccount().apply { cards = 1 }
        userId = account.id.toString()
        UserInfo.getInstance().token = backend.login(account)
        UserInfo.getInstance().id = userId
        // Logging out first makes the login below start a fresh RTM session for this account.
        RtmManager.instance.rtmClient!!.logout(null)
        IMCore.getService(UserService::class.java).login(userId, account.token)
        // Read as the host's answer to an invitation: accept by default, while some tests set
        // refuse or none before calling.
        System.setProperty(RtmCallManager.ANSWER, "accept")
    }

    /** A call's end reloads the user's data in the background: it lands here, not in the next test. */
    @After
    fun settle() = Screens.settle()

    /**
     * Zero seconds runs only tasks due now; a larger value moves the looper clock forward so
     * delayed tasks, such as the switch from dialing to calling, run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper until done() holds (backend answers come back to it). */
    private fun await(done: () -> Boolean) {
        // Five seconds of wall time, polled every 10 ms, because backend replies come from other
        // threads and reach the main looper only when they are back.
        val end = System.currentTimeMillis() + 5000
        // Checked once before idling, so a condition already met costs no wait.
        var met = done()
        while (!met && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
            met = done()
        }
        assertTrue(met)
    }

    /** The screen that the manager opened last, created. */
    private fun openedScreen(): CallActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication() as Application)
        var intent: Intent? = null
        // The intent is kept inside the condition, because nextStartedActivity removes it from the
        // queue and a second read would give the next one or null.
        await { app.nextStartedActivity?.also { intent = it } != null }
        assertEquals(CallActivity::class.java.name, intent!!.component!!.className)
        // The screen is built from that intent so CallActivity gets the extras the manager put in
        // it.
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    private fun confirmHangUp(click: View) {
        click.performClick()
        // Hanging up opens a confirm dialog; its confirm button ends the call, and the idle lets
        // the end run.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAlertConfirm).performClick()
        idle()
    }

    private fun lastRecord(): CallRecordMessage {
        fun messages() = IMCore.getService(MessageService::class.java).getMessages(MessageUtils.combineIds(userId, host))
        // Waits for a record to be written, then casts the newest message, which these tests
        // expect to be the call record.
        await { messages().isNotEmpty() }
        return messages().last().messageContent as CallRecordMessage
    }

    @Test
    fun acceptedCallConnectsAndHangUpRecordsItsDuration() {
        CallingServiceProvider.call("double_list_page", host)
        val screen = openedScreen()
        assertEquals(CallManager.DIALING, manager.phase)
        // Two seconds of looper time take an accepted call from DIALING to CALLING.
        idle(2)
        assertEquals(CallManager.CALLING, manager.phase)
        assertEquals(View.VISIBLE, screen.callingHolder.binding!!.root.visibility)
        // Five more seconds let the counter pass 4; its text is read before hang-up and must equal
        // the record's duration as 00:ss, so 5 seconds shows 00:05.
        idle(5)
        val shown = screen.callingHolder.binding!!.tvCallDuration.text.toString()
        assertTrue(shadowOf(screen.findViewById<View>(R.id.ivHangUp)).onClickListener is HangUpClickListener)
        confirmHangUp(screen.findViewById(R.id.ivHangUp))
        assertTrue(manager.isCallEnd())
        assertEquals("Video call", lastRecord().message_content)
        assertTrue(lastRecord().duration >= 4)
        assertEquals(String.format("00:%02d", lastRecord().duration), shown)
        // After the end the manager opens VideoFinishActivity, whose duration extra must match the
        // record.
        val next = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
        assertEquals(VideoFinishActivity::class.java.name, next.component!!.className)
        assertEquals(lastRecord().duration.toInt(), next.getIntExtra(VideoFinishActivity.DURATION, 0))
        // The call logs' backend lists the call with the time spent in its channel.
        val logged = UserRepo.userService.getCallRecords(RequestParams().put("page", 1).build()).blockingFirst().data.records!!
        assertEquals(host.toInt(), logged[0].anchor_id)
        assertTrue(logged[0].duration >= 4)
    }

    @Test
    fun aCallWithoutDiamondsOffersAnAdWhoseWatchAddsItsReward() {
        // With no cards the call's start offers a reward ad, which this test watches.
        account.cards = 0
        // call/start answers once the call screen is up, so that its offer has a screen to show on.
        val backend = LocalBackend.start()
        // Wraps the call/start handler so its reply waits, at most five seconds, until the latch
        // opens once the screen is up; the original handler still makes the reply.
        val start = backend.handler("call/start")
        val shown = CountDownLatch(1)
        backend.route("call/start") { shown.await(5, TimeUnit.SECONDS); start.handle(it) }
        CallingServiceProvider.call("double_list_page", host)
        // The finally opens the latch and restores the original route even when no screen opens,
        // so a failure here leaves no blocked route for later tests.
        val screen = try { openedScreen() } finally { shown.countDown(); backend.route("call/start", start) }
        // Initializes the ad SDK on the call screen and sets a single reward unit, so the preload
        // loads just that placement.
        ATSDK.init(screen, "app", "key")
        AdUnitIds.rewardAdIds = listOf("reward_call")
        AdvertFactory.getAdvert().preloadRewardAd(screen)
        await { AdvertFactory.getAdvert().isReady("reward_call") }
        fun offer() = screen.supportFragmentManager.fragments.filterIsInstance<LookAdGetCoinDialog>().firstOrNull()?.view
        // The offer text counts today's watched ads: 0/5 before the watch and 1/5 after it.
        await { offer()?.findViewById<TextView>(com.cb.peachu.R.id.tv_look_ad)?.text?.contains("(0/5 today)") == true }
        offer()!!.findViewById<View>(com.cb.peachu.R.id.btn_watch_ad).performClick()
        await { offer()!!.findViewById<TextView>(com.cb.peachu.R.id.tv_look_ad).text.contains("(1/5 today)") }
        // One watch adds ten diamonds to the account held by the backend.
        assertEquals(10, account.diamonds)
        // Reset so later tests don't see this reward unit.
        AdUnitIds.rewardAdIds = null
        offer()!!.findViewById<View>(com.cb.peachu.R.id.iv_close).performClick()
        // Closing the offer ends the call.
        await { manager.isCallEnd() }
    }

    @Test
    fun refusedCallWritesItsRefusedRecord() {
        // Overrides the default accept so the host refuses the invitation.
        System.setProperty(RtmCallManager.ANSWER, "refuse")
        CallingServiceProvider.call("double_list_page", host)
        val screen = openedScreen()
        // Two seconds let the refusal arrive, after which the call has ended and the screen is
        // finishing.
        idle(2)
        assertTrue(manager.isCallEnd())
        assertTrue(screen.isFinishing)
        assertEquals("Opposite Refused", lastRecord().message_content)
    }

    @Test
    fun cancellingAnOutgoingInvitationCallsTheHostSuccessCallback() {
        val results = mutableListOf<String>()
        // Cancelling a freshly built invitation must answer through onSuccess and never onFailure.
        RtmCallSignalManager.instance.cancelLocalInvitation(CallSessionInfo(LocalInvitation(host)), object : CallManagerHost {
            override fun onSuccess() {
                results += "success"
            }

            override fun onFailure(s: String?) {
                results += "failure $s"
            }
        })
        assertEquals(listOf("success"), results)

        // With no answer the call stays in dialing, so the dial screen's hang-up button is the one
        // that cancels it.
        System.setProperty(RtmCallManager.ANSWER, "none")
        CallingServiceProvider.call("double_list_page", host)
        val screen = openedScreen()
        idle(2)
        assertTrue(shadowOf(screen.findViewById<View>(R.id.tvDialHangUp)).onClickListener is HangUpConfirmClickListener)
        confirmHangUp(screen.findViewById(R.id.tvDialHangUp))
        assertTrue(manager.isCallEnd())
        assertEquals("Cancel", lastRecord().message_content)
    }

    @Test
    fun incomingInvitationRingsAndAcceptingConnects() {
        // Sends an invitation from the host to the user on a channel named from both ids; true
        // means it was delivered.
        assertTrue(RtmPeers.invite(host, userId, "${host}_${userId}_1", ""))
        val screen = openedScreen()
        assertEquals(CallManager.DIALING, manager.phase)
        // The user is the callee here, so the manager must not count itself as the caller.
        assertTrue(!manager.isCaller())
        assertTrue(shadowOf(screen.findViewById<View>(R.id.tvDialAccept)).onClickListener is CallAndDialogClickListener)
        screen.findViewById<View>(R.id.tvDialAccept).performClick()
        await { manager.phase == CallManager.CALLING }
        idle(3)
        confirmHangUp(screen.findViewById(R.id.ivHangUp))
        assertEquals("Video call", lastRecord().message_content)
        assertTrue(lastRecord().duration >= 2)
    }

    @Test
    fun failedInvitationFinishesTheCallWithItsReason() {
        // Logging out of RTM makes the invitation fail; the reason appears in a toast and the call
        // ends.
        RtmManager.instance.rtmClient!!.logout(null)
        CallingServiceProvider.call("double_list_page", host)
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Call failed: not logged in", ShadowToast.getTextOfLatestToast())
        assertTrue(manager.isCallEnd())
    }

    /** A connected outgoing call's screen. */
    private fun connected(): CallActivity {
        // Shared start for the in-call control tests: an accepted call reaches CALLING after two
        // seconds.
        CallingServiceProvider.call("double_list_page", host)
        val screen = openedScreen()
        idle(2)
        assertEquals(CallManager.CALLING, manager.phase)
        return screen
    }

    @Test
    fun likeCameraAndGiftGoThroughTheirDispatchers() {
        val screen = connected()
        val binding = screen.callingHolder.binding!!
        assertTrue(shadowOf(binding.likeImg).onClickListener is CallingClickListener)
        binding.likeImg.performClick()
        assertEquals(View.VISIBLE, binding.sendLikeLayout.visibility)
        // The like layout shows on tap and is hidden again within four seconds of looper time.
        idle(4)
        assertEquals(View.GONE, binding.sendLikeLayout.visibility)

        assertTrue(shadowOf(binding.ivCamera).onClickListener is CameraToggleClickListener)
        val previews = binding.localViewLayout.childCount
        binding.ivCamera.performClick()
        assertTrue(binding.ivCamera.isSelected)
        // Turning the camera off leaves at most two preview children, so 3 become 2 and 1 stays 1;
        // turning it back on restores the count.
        assertEquals(minOf(previews, 2), binding.localViewLayout.childCount)
        binding.ivCamera.performClick()
        assertEquals(previews, binding.localViewLayout.childCount)

        assertTrue(shadowOf(binding.ivGift).onClickListener is RouteClickListener)
        binding.ivGift.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GiftDialog)
        // Dismissed so the hang-up's confirm dialog is the latest one when confirmHangUp looks it
        // up.
        ShadowDialog.getLatestDialog().dismiss()
        confirmHangUp(binding.ivHangUp)
    }

    @Test
    fun micTextMoreAndReportGoThroughTheirDispatchers() {
        val screen = connected()
        val binding = screen.callingHolder.binding!!
        assertTrue(shadowOf(binding.flMike).onClickListener is MultiClickListener)
        val muted = binding.flMike.isActivated
        binding.flMike.performClick()
        // Each tap flips the mic button's activated state.
        assertEquals(!muted, binding.flMike.isActivated)

        assertTrue(shadowOf(binding.tvSend).onClickListener is ArgClickListener)
        binding.etMessageInput.setText("hello")
        binding.tvSend.performClick()
        // Sending the typed text clears the input.
        assertEquals("", binding.etMessageInput.text.toString())

        assertTrue(shadowOf(binding.ivMore).onClickListener is ActionClickListener)
        binding.ivMore.performClick()
        val popup = screen.callingHolder.popup()
        assertTrue(popup.isShowing)
        // The report item is the first child of the popup's content view.
        val report = (popup.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
        assertTrue(shadowOf(report).onClickListener is NavClickListener)
        report.performClick()
        // Reporting closes the popup and hides the call controls.
        assertTrue(!popup.isShowing)
        assertEquals(View.GONE, binding.llControls.visibility)
        confirmHangUp(binding.ivHangUp)
    }
}
