/*
 * Small helpers for setting a view's visibility, throttling its clicks and wiring a RecyclerView.
 */
package com.library.common.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

/** Runs [action] on a click, ignoring further clicks within [interval] ms of the last one taken. */
fun View.setThrottleClick(interval: Long = 500L, action: () -> Unit) {
    // Time of the last click taken, kept per call. It starts at 0, so the first click always runs.
    // With a 500 ms interval, clicks at 1000, 1300 and 1600 ms run only at 1000 and 1600.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}

fun RecyclerView.setup(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    setHasFixedSize(hasFixedSize)
}

fun RecyclerView.setupRecyclerView(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean) =
    setup(layoutManager, adapter, hasFixedSize)
