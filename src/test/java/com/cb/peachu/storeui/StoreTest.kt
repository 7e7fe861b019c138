/*
 * Robolectric tests of the store screens and dialogs against a local backend. They cover the VIP
 * ticket page and its purchase, the VIP ticket dialog, the coin dialog, and the
 * insufficient-balance dialog with its card rewards. A purchase ends unpaid through the default
 * BillingService or paid through PaidBilling, which the paid test installs; tearDown installs a
 * plain service again and clears the interstitial ad ids so no test inherits another's setup.
 * setUp gives each test a fresh account whose token and role 1 are set on a reset UserInfo. The
 * helpers click list rows, wait on the main looper, and find the PayResultDialog a purchase leaves
 * behind.
 */
package com.cb.peachu.storeui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserInfo
import backend.Account
import backend.LocalBackend
import ads.AdUnitIds
import billing.BillingService
import com.anythink.core.api.ATSDK
import com.cb.advert.AdvertFactory
import com.cb.peachu.storeui.card.CardRewardsDialog
import com.cb.peachu.storeui.adapter.VipTicketStoreProductAdapter
import com.cb.peachu.storeui.pay.PaymentActivity
import com.cb.peachu.storeui.vip.VipTicketActivity
import com.cb.peachu.storeui.vip.VipTicketDialog
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /** The billing service answering paid: code among the tests alone. */
    private class PaidBilling : BillingService() {
        /**
         * Answers at once, with no UI, by calling the listener with OK, the same sku and a token
         * built from the order number, e.g. order "42" gives "token-42".
         */
        override fun launchPurchase(activity: Activity, channel: Int, skuId: String, orderNo: String,
                                    accountId: String, listener: PurchaseListener) =
            listener.onPurchaseResult(OK, skuId, "token-$orderNo", null)

        companion object {
            // Passes the given service to install; tests call it to switch billing and tearDown to
            // switch back.
            fun use(billing: BillingService) = install(billing)
        }
    }

    private lateinit var account: Account

    @Before
    fun setUp() {
        val backend = LocalBackend.start()
        // The nickname carries the account id, and the tests compare it with the name the screens
        // show.
        account = backend.newAccount().apply { nickname = "Buyer${id}" }
        // Resets the shared UserInfo before this test's token and role are set on it.
        UserInfo.instance = null
        UserInfo.getInstance().setToken(backend.login(account))
        UserInfo.getInstance().setRole(1)
    }

    /** ARouter starts once a process: point it at this test's application and main looper. */
    private fun routerToThisApplication() {
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        // Both fields are static, hence the null receiver; they must be set before anything
        // navigates through ARouter in this test.
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
    }

    @After
    fun tearDown() {
        // Puts back the plain service in case the test installed PaidBilling.
        PaidBilling.use(BillingService())
        AdUnitIds.interstitialAdIds = null
    }

    private fun idleUntil(done: () -> Boolean) = assertTrue(Screens.idleUntil(done))

    private fun RecyclerView.click(position: Int) {
        // Idling after the click runs whatever the click handler posted to the main looper before
        // the caller checks its effects.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun openTicketPage(): Pair<VipTicketActivity, RecyclerView> {
        val page = Robolectric.buildActivity(VipTicketActivity::class.java).setup().get()
        val products = page.findViewById<RecyclerView>(R.id.rv_vip_privileges)
        // Waiting for three laid-out children as well as three items ensures
        // findViewHolderForAdapterPosition in click finds bound rows.
        idleUntil { products.adapter!!.itemCount == 3 && products.childCount == 3 }
        return page to products
    }

    /** Buys the first VIP ticket from the page; returns the screen the purchase ends on. */
    private fun buyFirstTicket(): Activity {
        val (page, products) = openTicketPage()
        products.click(0)
        idleUntil {
            page.findViewById<View>(R.id.stv_buy).performClick()
            // The buy button is clicked again on every poll until the user's role turns 4 or the
            // page starts another activity.
            UserInfo.getInstance().role == 4 || shadowOf(page).peekNextStartedActivity() != null
        }
        // With role 4 already set, as the paid test does, the first poll ends the loop and the
        // purchase finishes on the ticket page itself; otherwise the started activity is the
        // payment screen.
        if (UserInfo.getInstance().role == 4) return page
        // nextStartedActivity consumes the recorded intent, so the payment screen is built from
        // the exact intent the page sent.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val methods = payment.findViewById<RecyclerView>(R.id.rv_payment)
        // The payment screen offers two methods before pay is pressed.
        assertEquals(2, methods.adapter!!.itemCount)
        payment.findViewById<View>(R.id.tv_pay).performClick()
        return payment
    }

    private fun payResult(screen: Activity): PayResultDialog {
        val manager = (screen as FragmentActivity).supportFragmentManager
        // The dialog is returned only once its view exists, so callers can read its texts right
        // away.
        idleUntil { manager.findFragmentByTag("PayResultDialog")?.view != null }
        return manager.findFragmentByTag("PayResultDialog") as PayResultDialog
    }

    @Test
    fun ticketPageShowsTheStandInsProductsAndChecksOneAtATime() {
        val (page, products) = openTicketPage()
        assertEquals(account.nickname, text(page.window.decorView, R.id.tv_user_name))
        val adapter = products.adapter as VipTicketStoreProductAdapter
        // The three products come from the backend in this order.
        assertEquals(listOf("7 days", "30 days", "Lifetime"), adapter.data.map { it.name })
        products.click(1)
        // Clicking row 1 checks it alone, and clicking row 2 moves the check, so one product is
        // selected at a time.
        assertEquals(listOf(false, true, false), adapter.data.map { it.selected })
        products.click(2)
        assertEquals(listOf(false, false, true), adapter.data.map { it.selected })
        assertEquals(adapter.data[2], adapter.getSelectedItem())
    }

    @Test
    fun buyingWithTheBillingStandInEndsUnpaidAndTheAppSaysSo() {
        // With the default BillingService the purchase cannot complete, so the result dialog
        // reports it unpaid.
        val dialog = payResult(buyFirstTicket())
        assertEquals("vip_ticket", payEventValue.order_source)
        assertEquals("Payment not completed", text(dialog.requireView(), R.id.tv_title))
        assertEquals("Billing service unavailable", text(dialog.requireView(), R.id.tv_message))
        // The account stays non-VIP, and the store no longer counts itself as in a payment.
        assertFalse(account.vip)
        assertFalse(StoreServiceProvider.isInPayment())
    }

    @Test
    fun paidPurchaseIsConfirmedAndTheUserRefreshed() {
        // Installs billing that always answers paid; tearDown undoes it.
        PaidBilling.use(PaidBilling())
        // Role 4 on both the backend and UserInfo sends buyFirstTicket down the path without the
        // payment screen.
        account.role = 4
        UserInfo.getInstance().setRole(4)
        // Emptying the name lets the test see it refilled from the account after purchase.
        UserInfo.getInstance().setName("")
        val page = buyFirstTicket()
        val dialog = payResult(page)
        assertEquals("Payment successful", text(dialog.requireView(), R.id.tv_title))
        assertTrue(account.vip)
        assertEquals(account.nickname, UserInfo.getInstance().name)
        // EventMessage 9001 reloads the page with the new expiry.
        idleUntil { text(page.window.decorView, R.id.tv_expire_time) == account.vipExpireTime }
    }

    @Test
    fun ticketDialogLoadsAndLearnMoreOpensThePage() {
        // Must run before the dialog opens, because its Learn more click is expected to start the
        // ticket page through the router's application context.
        routerToThisApplication()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        StoreServiceProvider.showVipTicketDialog(host)
        idleUntil { (host.supportFragmentManager.findFragmentByTag("VipTicketDialog") as VipTicketDialog?)?.view != null }
        val root = host.supportFragmentManager.findFragmentByTag("VipTicketDialog")!!.requireView()
        idleUntil { root.findViewById<RecyclerView>(R.id.rv_product).adapter!!.itemCount == 3 }
        assertEquals("Learn more", text(root, R.id.stv_learn_more))
        root.findViewById<View>(R.id.stv_learn_more).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start is recorded on the application rather than the host activity, so the
        // application's shadow is polled.
        idleUntil { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(VipTicketActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun storeDialogFromAnotherScreenShowsItsProductsBuysUnpaidAndTellsItsClose() {
        val hostScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = hostScreen.get()
        // Counts closeDialog calls, so the test can tell one close from several.
        var closed = 0
        StoreServiceProvider.showCoinChargeDialog(host, 5, object : IStoreCallback {
            override fun closeDialog() { closed++ }
            override fun goCharge(product: Product) {}
        })
        idleUntil { host.supportFragmentManager.findFragmentByTag("CoinChargeDialog")?.view != null }
        val root = host.supportFragmentManager.findFragmentByTag("CoinChargeDialog")!!.requireView()
        val products = root.findViewById<RecyclerView>(R.id.rv_product)
        idleUntil { products.adapter!!.itemCount == 3 }
        assertEquals("Top up coins", text(root, R.id.tv_title))
        products.click(0)
        root.findViewById<View>(R.id.tv_buy).performClick()
        // Buying from the dialog starts the payment screen from the host.
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        payment.findViewById<View>(R.id.tv_pay).performClick()
        idleUntil { payment.isFinishing }
        // The host is paused and resumed, as on return from the payment screen, before its result
        // dialog is looked for.
        hostScreen.pause().resume()
        assertEquals("Payment not completed", text(payResult(host).requireView(), R.id.tv_title))
        // An unpaid coin purchase leaves the diamond balance at 0.
        assertEquals(0, account.diamonds)
        root.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the dialog reports to the callback exactly once.
        assertEquals(1, closed)
    }

    @Test
    fun insufficientBalanceAdPathOpensCardRewardsDialogOnce() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The ad SDK is set up and an interstitial is preloaded before the dialog opens.
        ATSDK.init(host, "app", "key")
        AdUnitIds.interstitialAdIds = listOf("interstitial_cards")
        AdvertFactory.getAdvert().preloadInterstitialAd(host)
        StoreServiceProvider.showInsufficientBalanceDialog(host, true, null)
        val manager = host.supportFragmentManager
        idleUntil { manager.findFragmentByTag("InsufficientBalanceDialog")?.view != null }
        val getMoreCards = manager.findFragmentByTag("InsufficientBalanceDialog")!!.requireView().findViewById<View>(R.id.ll_get_more_cards)
        // The get-more-cards entry must be visible before it is clicked.
        assertEquals(View.VISIBLE, getMoreCards.visibility)
        getMoreCards.performClick()
        // The click must both remove the insufficient-balance dialog and add a CardRewardsDialog.
        idleUntil { manager.findFragmentByTag("InsufficientBalanceDialog") == null && manager.fragments.any { it is CardRewardsDialog } }
        // A further idle runs any late work, so the count below would catch a second rewards
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, manager.fragments.count { it is CardRewardsDialog })
    }
}
