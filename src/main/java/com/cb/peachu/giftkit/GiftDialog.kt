/*
 * Builds in code a vertical list with one gift row per entry in call_gift_names, priced from
 * call_gift_prices at the same index, plus a send row. Selecting a row clears the previous row's
 * selected state and records the new one. Sending reads the row's tag back as the index, dismisses
 * the dialog and passes that name and price to the GiftListener.
 */
package com.cb.peachu.giftkit

import app.click.CameraToggleClickListener
import app.click.MultiClickListener
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.peachu.callkit.R

/** The gifts (names and diamond prices from the resources): pick one, then send it. */
class GiftDialog(context: Context, private val listener: GiftListener) : Dialog(context) {
    fun interface GiftListener {
        fun onSendGift(name: String, price: Int)
    }

    private val names = context.resources.getStringArray(R.array.call_gift_names)
    /**
     * Needs at least as many entries as names, since row i reads prices[i].
     */
    private val prices = context.resources.getIntArray(R.array.call_gift_prices)
    /**
     * The row currently selected, or null before any pick; its tag holds the gift index.
     */
    private var selected: TextView? = null

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        names.forEachIndexed { i, name ->
            list.addView(TextView(context).apply {
                text = context.getString(R.string.call_gift_item, name, prices[i])
                // The index is kept in the tag so onSendClick can map the row back to names and
                // prices.
                tag = i
                setPadding(48, 24, 48, 24)
                setBackgroundResource(R.drawable.call_control_bg)
                setTextColor(context.getColor(R.color.call_text))
                setOnClickListener(CameraToggleClickListener(this@GiftDialog, this, 1))
            })
        }
        list.addView(TextView(context).apply {
            setText(R.string.call_send)
            setPadding(48, 24, 48, 24)
            setBackgroundResource(R.color.call_accept)
            setTextColor(context.getColor(R.color.call_text))
            setOnClickListener(MultiClickListener(this@GiftDialog, 2))
        })
        setContentView(list)
    }

    companion object {
        @JvmStatic
        fun onSelectTextClick(dialog: GiftDialog, textView: TextView, v: View?) {
            dialog.selected?.isSelected = false
            textView.isSelected = true
            dialog.selected = textView
        }

        /** Sends the picked gift; nothing happens until one is picked. */
        @JvmStatic
        fun onSendClick(dialog: GiftDialog, v: View?) {
            // With nothing picked, or a tag that is not an Int, this returns without dismissing
            // the dialog.
            val i = dialog.selected?.tag as? Int ?: return
            dialog.dismiss()
            dialog.listener.onSendGift(dialog.names[i], dialog.prices[i])
        }

        /** Picks the gift of textView and sends it at once. */
        @JvmStatic
        fun onConfirmTextClick(dialog: GiftDialog, textView: TextView, v: View?) {
            onSelectTextClick(dialog, textView, v)
            onSendClick(dialog, v)
        }
    }
}
