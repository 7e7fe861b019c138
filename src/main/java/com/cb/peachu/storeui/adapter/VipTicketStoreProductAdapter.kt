/*
 * Binds Product items into cards that fit three across the full screen width, each showing name,
 * price, description, an optional discount badge and a selected or unselected style. Selection
 * lives on each Product's selected flag. setCheck clears every flag, sets one and refreshes the
 * list, and getSelectedItem returns the first flagged item. convert reads that flag on every bind
 * to choose the badge fill and card background.
 */
package com.cb.peachu.storeui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import util.AppUtil
import com.cb.peachu.storeui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.net.httpworker.entity.Product

class VipTicketStoreProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_vip_ticket_store_product) {


    private var clickPosition = 0

    /**
     * Returns null when the list is empty or when no item has its selected flag set.
     */
    fun getSelectedItem(): Product? {
        if (mData.isEmpty()){
            return null;
        }
        return mData.firstOrNull { it.selected }
    }

    /**
     * Resetting all flags before setting one keeps the choice single. An index outside mData
     * throws. The full redraw is needed because the old selection's row is not remembered.
     */
    fun setCheck(position: Int) {
        mData.forEach { it.selected = false }
        mData[position].selected = true
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Product?) {
        item?.let {

            val cslRoot = helper.getView<ConstraintLayout>(R.id.cslRoot)
            val llProduct = helper.getView<LinearLayout>(R.id.ll_product)
            val stvBest = helper.getView<ShapeTextView>(R.id.stv_best)

            helper.setText(R.id.tv_product_name, it.name)
            helper.setText(R.id.tv_product_price, "${it.display_unit} ${it.display_price}")
            helper.setText(R.id.tv_product_desc, it.describe)


            // Three cards share the screen width less 20dp. For example, (1080 - 55) / 3 = 341px,
            // with the fraction dropped.
            val itemWidth = (AppUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 20f)) / 3
            val layoutParams = cslRoot.layoutParams
            layoutParams.width = itemWidth.toInt()
            // The params are assigned back so the view requests a new layout with the new width.
            cslRoot.layoutParams = layoutParams


            // The badge shows only for a non-empty discount. Otherwise it is hidden, so no empty
            // label appears.
            if(it.discount.isNullOrEmpty()){
                helper.setVisible(R.id.stv_best, false)
            }else{
                helper.setVisible(R.id.stv_best, true)
                helper.setText(R.id.stv_best, it.discount)
            }


            if (it.selected){
                // Every bind sets the badge and background in both branches because holders are
                // reused across rows.
                val shapeDrawableBuilder = stvBest.shapeDrawableBuilder
                shapeDrawableBuilder.solidGradientColors = intArrayOf(
                        Color.parseColor("#FF9500"),
                        Color.parseColor("#FF0000")
                )
                shapeDrawableBuilder.intoBackground()
                llProduct.setBackgroundResource(R.drawable.bg_vip_ticket_store_selected)
            }else{
                val shapeDrawableBuilder = stvBest.shapeDrawableBuilder
                shapeDrawableBuilder.solidColor = Color.parseColor("#FFB246")
                // The gradient is cleared here because a recycled badge may still carry the
                // selected gradient.
                shapeDrawableBuilder.solidGradientColors = null
                shapeDrawableBuilder.intoBackground()
                llProduct.setBackgroundResource(R.drawable.bg_vip_ticket_store_unselected)
            }
        }
    }

}
