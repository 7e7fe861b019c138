package com.cb.peachu.storeui.vip

import android.view.View
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.provider.StoreServiceProvider

/**
 * The VIP store: the VIP products (pop code 8001) to choose and buy through the store's payment
 * path. The page ends with its products' dialog: closed, cancelled or paid.
 */
@Route(path = "/store/vip/activity")
open class VipPurchaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = finish()
        }, false)
        if (savedInstanceState == null) showProducts()
    }

    protected open fun showProducts() = StoreServiceProvider.showVipChargeDialog(this, 0, null)

    companion object {
        @JvmStatic
        fun onBackClick(activity: VipPurchaseActivity, v: View) = activity.finish()
    }
}
