/*
 * Shows one Product with its price and a list of payment methods, both passed in the intent, and
 * pays through ProductPayHelper. start packs the product, methods, type, fromDialog and source as
 * extras; initData reads them back, and the pay handler reads the product and source again.
 * payListener is added to ProductPayHelper in initView and removed in onDestroy, so pay results
 * reach it only between those two calls. A successful payment always closes the screen; a failed
 * one closes it only when fromDialog is true.
 */
package com.cb.peachu.storeui.pay

import app.click.CallAndDialogClickListener
import app.click.MultiClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BaseView
import com.cb.base.BaseActivity
import com.cb.peachu.storeui.R
import com.cb.peachu.storeui.databinding.ActivityPaymentBinding
import com.cb.store.ProductPayHelper
import com.library.common.ext.setup
import com.library.common.structure.BaseNoUIPresenter
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product

/**
 * Pays for one product with the payment method the user chooses. It closes once the purchase is
 * paid; opened from a store dialog, it also closes when the purchase fails, back to the dialog.
 */
class PaymentActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    private var binding: ActivityPaymentBinding? = null
    /**
     * Created together with the activity, so the click handlers can reach it before initData loads
     * the methods.
     */
    private val adapter = PaymentAdapter()
    /**
     * Receives every pay result. True finishes the activity. False finishes it only when
     * fromDialog was set; otherwise the screen stays open so the user can try again.
     */
    private val payListener: (Boolean) -> Unit = { if (it || intent.getBooleanExtra(FROM_DIALOG, false)) finish() }

    override fun getLayoutResId() = R.layout.activity_payment

    override fun initViewBinding(rootView: View?) {
        binding = rootView?.let { ActivityPaymentBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.ivBack?.setOnClickListener(MultiClickListener(this, 12))
        binding?.rvPayment?.setup(LinearLayoutManager(this), adapter, true)
        // A tap on a row makes it the chosen method; the checked setter then redraws the list.
        adapter.setOnItemClickListener { _, _, position -> adapter.checked = position }
        binding?.tvPay?.setOnClickListener(CallAndDialogClickListener(this, 13))
        // The same lambda instance is removed in onDestroy, which is why it is kept in a field.
        ProductPayHelper.getInstance().addPayListener(payListener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        // The cast throws if the PRODUCT extra is missing, so the activity must be opened through
        // start or with the same extras.
        val product = intent.getSerializableExtra(PRODUCT) as Product
        // Type 1 shows the VIP ticket title. Any other value, including a missing extra read as 0,
        // shows the pay title.
        binding?.tvTitle?.setText(if (intent.getIntExtra(TYPE, 0) == 1) R.string.store_vip_ticket else R.string.store_pay_title)
        binding?.tvProductName?.text = product.name
        // Unit and price are joined with a space; for example "$" and "4.99" give "$ 4.99".
        binding?.tvProductPrice?.text = "${product.display_unit} ${product.display_price}"
        // An unchecked cast: it throws if the extra is missing, and the element type is not
        // checked.
        adapter.setNewData(intent.getSerializableExtra(PAYMENTS) as ArrayList<Payment>)
    }

    override fun onDestroy() {
        // Unregistered before super, using the instance that initView added.
        ProductPayHelper.getInstance().removePayListener(payListener)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PaymentActivity, v: View) = activity.finish()

        /** Pays for the product with the chosen payment method. */
        @JvmStatic
        fun onPayClick(activity: PaymentActivity, v: View) {
            // Reads the product again from the intent, because the handler receives only the
            // activity.
            val product = activity.intent.getSerializableExtra(PRODUCT) as Product
            // If no method is chosen, for example with an empty list, nothing is paid. A missing
            // source is sent as an empty string.
            activity.adapter.getChecked()?.let { ProductPayHelper.getInstance().pay(activity.intent.getStringExtra(SOURCE) ?: "", it, product) }
        }

        private const val PRODUCT = "product"
        private const val PAYMENTS = "payments"
        private const val TYPE = "type"
        private const val FROM_DIALOG = "fromDialog"
        private const val SOURCE = "source"

        /** type 1 is the VIP ticket; fromDialog tells that a store dialog opened it. */
        @JvmStatic
        fun start(activity: Activity, product: Product, payments: ArrayList<Payment>, type: Int, fromDialog: Boolean, source: String) {
            activity.startActivity(Intent(activity, PaymentActivity::class.java)
                .putExtra(PRODUCT, product).putExtra(PAYMENTS, payments).putExtra(TYPE, type)
                .putExtra(FROM_DIALOG, fromDialog).putExtra(SOURCE, source))
        }
    }
}
