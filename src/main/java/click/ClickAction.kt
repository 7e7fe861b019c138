package click

import android.view.View

// A click action that NavClickListener (kind 11) and MultiClickListener (kind 18) run.
class ClickAction(private val action: (View) -> Unit) {
    companion object {
        @JvmStatic
        fun run(target: ClickAction, v: View) = target.action(v)
    }
}
