/*
 * Provides two shared listeners that differ only by type. COIN_CHARGE opens the coin charge dialog
 * from the clicked view's context, and BANNER_AD passes the view to the home banner ad handler.
 */
package app.click

import android.view.View
import com.cb.peachu.home.adapter.BannerHomeAdAdapter
import com.cb.router.provider.StoreServiceProvider

class CoinChargeClickListener(val type: Int): View.OnClickListener {

    companion object {
        @JvmField
        val COIN_CHARGE = CoinChargeClickListener(0)
        @JvmField
        val BANNER_AD = CoinChargeClickListener(1)
    }
    override fun onClick(v: View) {
        when(type){
            0 -> {
                StoreServiceProvider.showCoinChargeDialog(v.context,5,null)
            }

            else -> {
                BannerHomeAdAdapter.onAdClick(v)
            }
        }
    }
}
