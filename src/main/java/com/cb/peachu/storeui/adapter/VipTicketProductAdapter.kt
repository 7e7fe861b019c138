/*
 * Binds Product items into fixed-width cards that fit three across 90% of the screen width, each
 * showing name, price, description, an optional discount badge and a selected or unselected style.
 * Selection lives on each Product's selected flag. setCheck clears every flag, sets one and
 * redraws the list, and getSelectedItem returns the first flagged item. convert reads that flag on
 * every bind to pick the badge colours and card background.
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

class VipTicketProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_vip_ticket_product) {

    private var clickPosition = 0

    /**
     * Returns null both when the list is empty and when no item is flagged.
     */
    fun getSelectedItem(): Product? {
        if (mData.isEmpty()){
            return null;
        }
        return mData.firstOrNull { it.selected }
    }

    /**
     * Clearing every flag first keeps at most one item selected. The position must be a valid
     * index into mData, or the list access throws. The whole list is redrawn because the
     * previously selected row's position is not tracked.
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

            // 设置固定宽度
            val screenWidth = AppUtil.getScreenWidth(mContext)
            // For a 1080px screen where 20dp is 55px: (972 - 55) / 3 = 305.67, cut to 305px by
            // toInt below.
            val itemWidth = (screenWidth * 0.9f - AppUtil.dp2px(mContext, 20f)) / 3
            val layoutParams = cslRoot.layoutParams
            layoutParams.width = itemWidth.toInt()
            // The params are assigned back because setLayoutParams requests a new layout, which
            // editing the width field alone does not.
            cslRoot.layoutParams = layoutParams

            // 处理数据
            helper.setText(R.id.tv_product_name, it.name)
            helper.setText(R.id.tv_product_price, "${it.display_unit} ${it.display_price}")
            helper.setText(R.id.tv_product_desc, it.describe)

            // 处理折扣显示
            if (it.discount.isNullOrEmpty()) {
                helper.setVisible(R.id.stv_best, false)
            } else {
                helper.setVisible(R.id.stv_best, true)
                helper.setText(R.id.stv_best, it.discount)
            }

            // 处理选中状态
            if (it.selected){
                // Both branches restyle the badge and card because recycled holders keep the
                // previous row's style.
                val shapeDrawableBuilder = stvBest.shapeDrawableBuilder
                shapeDrawableBuilder.solidGradientColors = intArrayOf(
                        Color.parseColor("#FF9500"),
                        Color.parseColor("#FF0000")
                )
                // The builder's changes reach the view only once intoBackground applies them.
                shapeDrawableBuilder.intoBackground()
                llProduct.setBackgroundResource(R.drawable.bg_vip_ticket_selected)
            }else{
                val shapeDrawableBuilder = stvBest.shapeDrawableBuilder
                shapeDrawableBuilder.solidColor = Color.parseColor("#FFB246")
                // The gradient is cleared so a recycled badge that was selected does not keep the
                // orange-to-red fill.
                shapeDrawableBuilder.solidGradientColors = null
                shapeDrawableBuilder.intoBackground()
                llProduct.setBackgroundResource(R.drawable.bg_vip_ticket_unselected)
            }
        }
    }

}
