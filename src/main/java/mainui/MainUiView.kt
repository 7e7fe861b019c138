package mainui

import androidx.fragment.app.FragmentActivity
import listener.MainEventListener

/** The main screen's content: its pages and bottom tabs. */
interface MainUiView {
    /** Builds the pages on [activity], which navigates between them when it is a HomeNavigator. */
    fun attach(activity: FragmentActivity)

    fun setCallback(listener: MainEventListener)

    fun updateImUnReadNum(unReadNum: Int)
}
