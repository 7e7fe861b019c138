package com.cb.yx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cb.yx.R

/** A text view whose text has a dark outline (a tight shadow), readable on any background. */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setShadowLayer(resources.displayMetrics.density * 2, 0f, 0f, resources.getColor(R.color.yx_stroke))
    }

    fun setStrokeText(text: String?) {
        this.text = text
    }
}
