/*
 * Supplies a page count and builds the view for each position inside its container.
 */
package ui.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface PageViewFactory {
    fun getCount(): Int
    fun createView(
        context: Context,
        position: Int,
        container: ViewGroup
    ): View
}
