package backend

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Starts the backend stand-in before each test's app is made, as a run points the app at it before
 * it starts: the app's background work (ads after login) then never reaches another address.
 */
class BackendPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LocalBackend.start()
    }
}
