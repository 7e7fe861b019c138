package listener

/** The main screen's answer to its content: going back to the home page. */
interface MainEventListener {
    fun changeToHome()
}
