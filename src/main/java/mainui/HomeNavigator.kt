package mainui

/** Switches the main screen between its pages. */
interface HomeNavigator {
    fun changeToHome()
    fun changeToMessage()
    fun changeToMine()
    fun changeToMatch()
}
