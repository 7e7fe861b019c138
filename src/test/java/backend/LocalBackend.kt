package backend

import config.AppConfig

/** For tests and the launcher: starts the backend stand-in (once) and points the app at it. */
object LocalBackend {
    fun start(): Backend {
        AppConfig.BASE_URL = Backend.startLocal()
        return Backend.local()
    }
}
