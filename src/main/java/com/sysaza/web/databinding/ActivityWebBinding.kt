/*
 * Looks up the web screen's WebView and ProgressBar by id once in bind, which is the only way to
 * build it since the constructor is private.
 */
package com.sysaza.web.databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.sysaza.web.R

/** Views of activity_web: the page and its loading bar. */
class ActivityWebBinding private constructor(val root: View, val webView: WebView, val progressBar: ProgressBar) {
    companion object {
        @JvmStatic
        fun bind(view: View) =
            ActivityWebBinding(view, view.findViewById(R.id.web_view), view.findViewById(R.id.progress_bar))
    }
}
