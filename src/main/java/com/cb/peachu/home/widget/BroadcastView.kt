package com.cb.peachu.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.net.httpworker.entity.BroadcastDataList

/** The bar that announces a gift sent in the app ("who sent what to whom") for a few seconds. */
class BroadcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows [gift] in [color]; when [show] it stays for a few seconds, then hides and calls [onEnd]. */
    fun showBroadcast(show: Boolean, @ColorRes color: Int, gift: BroadcastDataList.Gift, onEnd: () -> Unit) {
        text = "${gift.nickname} \u2192 ${gift.anchor_nickname}: ${gift.gift_name}"
        setTextColor(ContextCompat.getColor(context, color))
        if (!show) return
        visibility = VISIBLE
        postDelayed({
            visibility = GONE
            onEnd()
        }, SHOW_MILLIS)
    }

    private companion object {
        const val SHOW_MILLIS = 5000L
    }
}
