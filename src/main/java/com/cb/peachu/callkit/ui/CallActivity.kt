package com.cb.peachu.callkit.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cb.peachu.callkit.databinding.LayoutCallingBinding

/**
 * The call screen. So far only the calling state's holder, with the members that the shared
 * dispatcher m_2 uses; the calls issue writes the screen itself.
 */
class CallActivity : AppCompatActivity() {
    /** The views of the calling state. */
    class CallingHolder(val binding: LayoutCallingBinding?) {
        /** The "unlock pro" panel has slid away: it is no longer shown. */
        fun onUnlockProLayoutAnimated(view: View?) {
            view?.visibility = View.GONE
        }
    }
}
