package text

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.widget.TextView

/** Builds a TextView's text piece by piece; end() styles the whole text (underline) and sets it. */
class TextStyler(private val view: TextView?) {
    private val text = SpannableStringBuilder()
    var underline = false

    fun append(part: String): TextStyler {
        text.append(part)
        return this
    }

    fun end() {
        if (underline) text.setSpan(UnderlineSpan(), 0, text.length, 0)
        view?.text = text
    }
}
