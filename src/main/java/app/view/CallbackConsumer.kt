/*
 * An Rx Consumer that routes each emitted value to a handler chosen by the integer kind, casting
 * target to the type that handler expects. Kind 0 and kind 1 go to presenter tick handlers. Kind 2
 * replays an animation, and every other kind goes to UnlockProDialog.onTick. Each kind expects a
 * Long, so a mismatched target or value throws ClassCastException.
 */
package app.view

import com.cb.home.HotPresenter
import com.cb.match.ConstellationPresenter
import com.cb.peachu.callkit.ui.CallActivity
import com.cb.peachu.programkit.UnlockProDialog
import io.reactivex.functions.Consumer

/**
 * Forwards each emitted tick to the target chosen by [kind].
 */
class CallbackConsumer(
    val target: Any,
    val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> HotPresenter.onHotTick(target as HotPresenter, value as Long)
            1 -> ConstellationPresenter.onStartTick(target as ConstellationPresenter, value as Long)
            2 -> {
                val holder = target as CallActivity.CallingHolder
                // Only the type is checked here; the value itself is not used.
                value as Long
                val binding = holder.binding
                // Playback repeats twice and is skipped silently when the binding or view is null.
                binding?.ivVideoProgram?.repeatCount = 2
                binding?.ivVideoProgram?.playAnimation()
            }
            else -> UnlockProDialog.onTick(target as UnlockProDialog, value as Long)
        }
    }
}
