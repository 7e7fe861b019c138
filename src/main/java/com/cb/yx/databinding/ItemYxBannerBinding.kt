/*
 * bind finds the rounded banner image in an inflated item_yx_banner; bind is the only way in.
 */
package com.cb.yx.databinding

import android.view.View
import com.cb.yx.R
import com.makeramen.roundedimageview.RoundedImageView

/** Views of item_yx_banner. */
class ItemYxBannerBinding private constructor(val root: View, val rivBanner: RoundedImageView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemYxBannerBinding(view, view.findViewById(R.id.riv_banner))
    }
}
