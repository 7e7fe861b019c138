/*
 * Holds the calling layout's views, each looked up once by id. CallActivity's CallingHolder reads
 * them instead of searching the tree again. bind must receive the root of layout_calling.
 */
package com.cb.peachu.callkit.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cb.peachu.callkit.R

/** Views of layout_calling: the two videos, the top bar, the like and chat, and the call controls. */
class LayoutCallingBinding private constructor(
    val root: View,
    val remoteViewLayout: ViewGroup,
    val localViewLayout: ViewGroup,
    val llTopBar: View,
    val llControls: View,
    val tvCallName: TextView,
    val tvCallDuration: TextView,
    val ivMore: View,
    val cslUnlockProLayout: View,
    val sendLikeLayout: View,
    val sendLikeLottieTv: TextView,
    val ivVideoProgram: LottieAnimationView,
    val etMessageInput: EditText,
    val tvSend: View,
    val ivCamera: View,
    val flMike: View,
    val likeImg: LottieAnimationView,
    val ivGift: View,
    val ivHangUp: View
) {
    /**
     * The factory is the only way in, because the constructor is private.
     */
    companion object {
        /**
         * findViewById returns null for a missing id, and passing that to these non-null
         * parameters throws. So bind fails at once if any listed view is absent. The arguments
         * follow the constructor's order.
         */
        @JvmStatic
        fun bind(view: View) = LayoutCallingBinding(
            view, view.findViewById(R.id.remoteViewLayout), view.findViewById(R.id.localViewLayout),
            view.findViewById(R.id.llTopBar), view.findViewById(R.id.llControls),
            view.findViewById(R.id.tvCallName), view.findViewById(R.id.tvCallDuration), view.findViewById(R.id.ivMore),
            view.findViewById(R.id.cslUnlockProLayout), view.findViewById(R.id.sendLikeLayout),
            view.findViewById(R.id.sendLikeLottieTv), view.findViewById(R.id.ivVideoProgram),
            view.findViewById(R.id.etMessageInput), view.findViewById(R.id.tvSend), view.findViewById(R.id.ivCamera),
            view.findViewById(R.id.flMike), view.findViewById(R.id.likeImg), view.findViewById(R.id.ivGift),
            view.findViewById(R.id.ivHangUp)
        )
    }
}
