package app.config

/** A pop-up's settings, read from the JSON that the server sends for it. */
abstract class BaseDialogConfig {
    /** Returns the settings to their defaults. */
    protected abstract fun reset()

    abstract fun parseJson(json: String?)
}
