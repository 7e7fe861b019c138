/*
 * Inflates dialog_card_rewards with no parent and keeps its root and its tv_i_know view. Because
 * no parent is given, the layout params declared on the XML root are not applied.
 */
package com.cb.peachu.storeui.databinding

import android.view.LayoutInflater
import android.view.View
import com.cb.peachu.storeui.R

/** Views of dialog_card_rewards. */
class DialogCardRewardsBinding private constructor(val root: View, val tvIKnow: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCardRewardsBinding {
            val view = inflater.inflate(R.layout.dialog_card_rewards, null, false)
            return DialogCardRewardsBinding(view, view.findViewById(R.id.tv_i_know))
        }
    }
}
