/*
 * Each load sends its request through CommonModel.request tied to the presenter's lifecycle. A
 * result reaches the view only when the response reports success; anything else calls no view
 * method here.
 */
package com.cb.store

import com.library.common.http.BaseResponse
import com.library.common.structure.BaseUIPresenter
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.VipTicketStoreData
import com.net.httpworker.model.CommonModel
import contract.VipTicketView
import network.RequestParams
import network.ResponseCallback

/** Loads the VIP ticket page's payment methods and store data; the store data loads on start. */
class VipTicketPresenter : BaseUIPresenter<VipTicketView>() {
    private val model by lazy { CommonModel(lifecycle) }

    /**
     * Only the store data loads on start; payment methods load when getPayment is called.
     */
    override fun start() {
        getVipTicketStore()
    }

    fun getPayment() = model.request(model.api().getPaymentList(RequestParams().build()), lifecycle,
        object : ResponseCallback<List<Payment>>() {
            override fun onResult(response: BaseResponse<List<Payment>>?) {
                // A detached view (null) drops the result, and null data is passed on as null.
                if (response?.isSuccess == true) view?.onPaymentList(response.data)
            }
        })

    fun getVipTicketStore() = model.request(model.api().getVipTicketStore(RequestParams().build()), lifecycle,
        object : ResponseCallback<VipTicketStoreData>() {
            override fun onResult(response: BaseResponse<VipTicketStoreData>?) {
                if (response?.isSuccess == true) view?.onVipTicketStore(response.data)
            }
        })
}
