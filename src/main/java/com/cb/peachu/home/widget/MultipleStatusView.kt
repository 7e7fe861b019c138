package com.cb.peachu.home.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A list's empty or error state: an image and a notice over the list; a tap hands on to the
 * listener (the list reloads). Empty mode shows its notice in grey, error mode in red.
 */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val image = ImageView(context)
    private val notice = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(notice)
        setEmptyMode(true)
    }

    fun setNoticeText(@StringRes text: Int) = notice.setText(text)

    fun setImageViewResource(@DrawableRes res: Int) = image.setImageResource(res)

    fun setEmptyMode(empty: Boolean) = notice.setTextColor(if (empty) Color.GRAY else Color.rgb(200, 40, 40))

    fun setListener(listener: () -> Unit) = setOnClickListener { listener() }
}
