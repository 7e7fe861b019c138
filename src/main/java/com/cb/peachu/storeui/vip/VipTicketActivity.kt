/*
 * Shows a VIP ticket store screen with the user's name, avatar, expiry time, a privilege image and
 * a horizontal list of products to buy. initData asks the presenter for payment methods, and
 * onPaymentList keeps a copy of them. Store data is requested when an EventMessage with code 9001
 * arrives, and onVipTicketStore fills the views. The buy button combines the selected product with
 * the stored payment list, tags the pay event source, and then either pays at once or opens
 * PaymentActivity, depending on the user's role.
 */
package com.cb.peachu.storeui.vip

import app.click.CallAndDialogClickListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.BaseActivity
import com.cb.peachu.storeui.R
import com.cb.peachu.storeui.adapter.VipTicketStoreProductAdapter
import com.cb.peachu.storeui.databinding.ActivityVipTicketBinding
import com.cb.peachu.storeui.pay.PaymentActivity
import com.cb.store.ProductPayHelper
import com.cb.store.VipTicketPresenter
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.setup
import com.library.common.ext.show
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.VipTicketStoreData
import com.net.httpworker.entity.payEventValue
import app.prefs.UserInfo
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import image.ImageLoader
import contract.VipTicketView

@Route(path = "/store/vip/ticket/activity")
class VipTicketActivity : BaseActivity<VipTicketPresenter, VipTicketView>(), VipTicketView {
    /**
     * Holds the product list and the checked row, which the buy button reads through
     * getSelectedItem.
     */
    private val adapter: VipTicketStoreProductAdapter by lazy { VipTicketStoreProductAdapter() }

    /**
     * Stays null until a non-empty payment list arrives, and the buy click does nothing while it
     * is null.
     */
    private var newPaymentList: ArrayList<Payment>? = null
    /**
     * Assigned in initViewBinding. If the root view is null, every view update below is skipped
     * through the safe calls.
     */
    private var binding: ActivityVipTicketBinding? = null

    override fun createPresenter(): VipTicketPresenter? {
        return initPresenter(VipTicketPresenter::class.java)
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_vip_ticket
    }

    private fun goToPaymentActivity(product: Product, paymentList: ArrayList<Payment>, source: String) {
        // Role 4 pays directly with the first payment method. paymentList[0] relies on
        // onPaymentList only storing non-empty lists.
        if (UserInfo.getInstance().role == 4) { //直接付款
            ProductPayHelper.getInstance().pay(source, paymentList[0], product);
        } else { //到付款界面
            PaymentActivity.start(this, product, paymentList, 1, false, source);
        }
    }

    private fun setPaySource() {
        // Reads the shared payEventValue, sets its order source and assigns it back through the
        // property. The buy click calls this before its null checks, so it runs even when nothing
        // is selected.
        val value = payEventValue
        value.order_source = "vip_ticket"
        payEventValue = value
    }

    override fun initData() {
        presenter?.getPayment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        binding?.btnBack?.setOnClickListener(CallAndDialogClickListener(this, 14))
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding?.rvVipPrivileges?.setup(layoutManager, adapter, true)
        // Tapping a row marks it as checked, which decides what the buy button purchases.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheck(position)
        }
        binding?.stvBuy?.setOnClickListener {
            val product = adapter.getSelectedItem()
            setPaySource()
            product?.let { p ->
                newPaymentList?.let {
                    goToPaymentActivity(p, it, "vip_ticket_store")
                }
            }
        }
    }

    override fun initViewBinding(rootView: View?) {
        super.initViewBinding(rootView)
        binding = if (rootView != null) ActivityVipTicketBinding.bind(rootView) else null
    }

    /*刷新会员券数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventMessage) {
        when (messageEvent.code) {
            // Only code 9001 reloads the store data, and all other codes are ignored.
            9001 -> {
                presenter?.getVipTicketStore()
            }
        }
    }

    override fun onPaymentList(paymentList: List<Payment>?) {
        if (paymentList.isNullOrEmpty()) {
            return
        }
        // A fresh list replaces any earlier one, so repeated callbacks do not pile up entries.
        // Null or empty input keeps the previous list.
        newPaymentList = ArrayList()

        for (payment in paymentList) {
            newPaymentList?.add(payment)
        }
    }

    override fun onVipTicketStore(vipTicketStoreData: VipTicketStoreData?) {
        vipTicketStoreData?.let {
            binding?.tvUserName?.text = it.vipUserInfo.name
            ImageLoader.load(this, it.vipUserInfo.avatar, binding?.rivAvatar)
            // An empty expiry string hides the expiry label instead of showing blank text.
            if (it.vipUserInfo.vipExpiredTime.isEmpty()) {
                binding?.tvExpireTime?.hide()
            } else {
                binding?.tvExpireTime?.show()
                binding?.tvExpireTime?.text = it.vipUserInfo.vipExpiredTime
            }

            /*获取特权图片*/
            ImageLoader.load(this, it.equityUrl, binding?.ivVipPrivileges)
            // Lifetime members see a label with buttonText, while the buy button and product list
            // are hidden, so no purchase can start. Everyone else gets the buy button and a
            // refreshed product list.
            if (it.vipUserInfo.isLifeTime) {
                binding?.stvLifeTime?.text = it.buttonText
                binding?.stvLifeTime?.show()
                binding?.stvBuy?.hide()
                binding?.rvVipPrivileges?.hide()
            } else {
                binding?.stvBuy?.text = it.buttonText

                binding?.stvBuy?.show()
                binding?.stvLifeTime?.hide()
                binding?.rvVipPrivileges?.show()

                /*Vip商品数据*/
                adapter.setNewData(it.productList)
            }
        }
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .init()
    }

    companion object {
        /**
         * Lets a static caller close the screen, which is the same as a normal finish.
         */
        @JvmStatic
        fun onBackClick(activity: VipTicketActivity, v: View) = activity.finish()
    }
}
