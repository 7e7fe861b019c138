package com.cb.peachu.storeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.peachu.storeui.adapter.VipTicketProductAdapter
import com.cb.peachu.storeui.databinding.DialogChargeBinding
import com.library.common.ext.setupRecyclerView
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ChargeDialogData
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.ProductRepo
import network.RequestParams
import network.ResponseCallback
import transformer.LoadingTransformer

/**
 * A store dialog for a pop code: its title, text and products come from the backend; one product
 * is chosen and bought; closing tells the callback. The bundle's "source" (the opening screen's
 * number) is the purchase's source.
 */
abstract class ProductChargeDialog : BaseChargeDialog() {
    protected abstract val popCode: String
    private var binding: DialogChargeBinding? = null
    private val adapter by lazy { VipTicketProductAdapter() }
    private var source = 0

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogChargeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun parseBundle(bundle: Bundle?) {
        source = bundle?.getInt("source") ?: 0
    }

    override fun setDialogWidthRate(): Float = 0.9f

    override fun initView(view: View?) {
        binding?.rvProduct?.setupRecyclerView(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), adapter, true)
        adapter.setOnItemClickListener { _, view, position -> onProductClick(view, position) }
        binding?.ivClose?.setOnClickListener(closeListener())
        binding?.tvBuy?.setOnClickListener(buyListener())
    }

    /** The close and buy buttons' listeners: each dialog hands them to its click dispatcher. */
    protected open fun closeListener() = View.OnClickListener { close() }
    protected open fun buyListener() = View.OnClickListener { buy() }

    /** A tap on a product chooses it. */
    protected open fun onProductClick(view: View, position: Int) = adapter.setCheck(position)

    protected fun adapterItem(position: Int): Product = adapter.data[position]

    fun select(product: Product) = adapter.setCheck(adapter.data.indexOf(product))

    fun close() {
        callback?.closeDialog()
        dismissDialog()
    }

    /** Buys the chosen product (none chosen: nothing happens). */
    fun buy() {
        adapter.getSelectedItem()?.let { goRecharge(source.toString(), it) }
    }

    /** A click on either button, told apart by the view's id. */
    fun onButtonClick(v: View) = if (v.id == R.id.iv_close) close() else buy()

    override fun initData() {
        ProductRepo.instance.getApi().getPopProducts(RequestParams().put("pop_code", popCode).build())
            .compose(LoadingTransformer(null))
            .subscribe(object : ResponseCallback<ChargeDialogData>() {
                override fun onResult(response: BaseResponse<ChargeDialogData>?) {
                    val data = response?.data?.takeIf { response.isSuccess } ?: return
                    binding?.tvTitle?.text = data.title
                    binding?.tvDescribe?.text = data.describe
                    adapter.setNewData(data.productList)
                }
            })
    }

    override fun payFinish(isSuccess: Boolean) {
        if (isSuccess) dismissDialog()
    }

    override fun reportCallLocation() {
        val event = payEventValue
        event.pop_type = "pop_recharge"
        event.pop_code = popCode
        payEventValue = event
    }
}
