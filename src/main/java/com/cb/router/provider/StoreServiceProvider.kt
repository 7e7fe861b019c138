package com.cb.router.provider

import android.content.Context
import android.os.Bundle
import com.cb.peachu.storeui.BaseChargeDialog
import com.cb.peachu.storeui.card.InsufficientBalanceDialog
import com.cb.peachu.storeui.card.PayInsufficientDialog
import com.cb.peachu.storeui.coin.CoinChargeDialog
import com.cb.peachu.storeui.coin.CoinWillingnessDialog
import com.cb.peachu.storeui.coin.FirstChargeDialog
import com.cb.peachu.storeui.coin.NewUserDialog
import com.cb.peachu.storeui.coin.VipChargeWillingnessDialog
import com.cb.peachu.storeui.vip.VipChargeDialog
import com.cb.peachu.storeui.vip.VipTicketDialog
import com.cb.router.service.store.IStoreCallback
import com.cb.store.ProductPayHelper
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.ChargeDialogData
import com.net.httpworker.entity.Product
import com.net.httpworker.repository.ProductRepo
import network.RequestParams
import network.ResponseCallback
import transformer.ResponseTransformer

/**
 * The store's dialogs for the other screens. source is the opening screen's number, the
 * purchase's source; the callback hears the dialog closed without buying, or a purchase started.
 */
object StoreServiceProvider {
    private var newPackProduct: Product? = null

    fun showVipTicketDialog(context: Context) = VipTicketDialog().showDialog(context, null)

    fun showFirstChargeVipDialog(context: Context, source: Int, callback: IStoreCallback?) =
        show(FirstChargeDialog(), context, source, callback)

    fun showVipWillingDialog(context: Context, source: Int, callback: IStoreCallback?) =
        show(VipChargeWillingnessDialog(), context, source, callback)

    fun showDiamondWillingDialog(context: Context, source: Int, callback: IStoreCallback?) =
        show(CoinWillingnessDialog(), context, source, callback)

    fun showCoinChargeDialog(context: Context, source: Int, callback: IStoreCallback?) =
        show(CoinChargeDialog(), context, source, callback)

    fun showVipChargeDialog(context: Context, source: Int, callback: IStoreCallback?) =
        show(VipChargeDialog(), context, source, callback)

    fun showNewUserDialog(context: Context, source: Int, callback: IStoreCallback?) =
        show(NewUserDialog(), context, source, callback)

    /** The products for a refused payment's code (e.g. "8205" chat cards). */
    fun showPayInsufficientDialog(context: Context, code: String, callback: IStoreCallback? = null) {
        val dialog = PayInsufficientDialog()
        dialog.callback = callback
        dialog.showDialog(context, Bundle().apply { putString("code", code) })
    }

    /** Out of cards: top up, or (isShowAd) watch an ad for cards. */
    fun showInsufficientBalanceDialog(context: Context, isShowAd: Boolean, callback: IStoreCallback?) {
        val dialog = InsufficientBalanceDialog()
        dialog.setListener(callback)
        dialog.showDialog(context, Bundle().apply { putBoolean("isShowAd", isShowAd) })
    }

    /** Whether a purchase is under way. */
    fun isInPayment() = ProductPayHelper.getInstance().isPaying

    /**
     * The new-user pack while it is on sale, as last loaded; a read with none loaded starts a load
     * for the next read.
     */
    fun getNewPackProduct(): Product? {
        if (newPackProduct == null) {
            ProductRepo.instance.getApi().getPopProducts(RequestParams().put("pop_code", "8301").build())
                .compose(ResponseTransformer())
                .subscribe(object : ResponseCallback<ChargeDialogData>() {
                    override fun onResult(response: BaseResponse<ChargeDialogData>?) {
                        if (response?.isSuccess == true) newPackProduct = response.data?.productList?.firstOrNull()
                    }
                })
        }
        return newPackProduct
    }

    fun clearNewPkgProduct() {
        newPackProduct = null
    }

    private fun show(dialog: BaseChargeDialog, context: Context, source: Int, callback: IStoreCallback?) {
        dialog.callback = callback
        dialog.showDialog(context, Bundle().apply { putInt("source", source) })
    }
}
