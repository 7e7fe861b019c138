package callback

/** Told when the user closes a store dialog without buying. */
interface CloseListener {
    fun closeDialog()
}
