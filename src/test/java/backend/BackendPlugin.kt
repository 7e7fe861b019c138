package backend

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Starts the backend stand-in before each test's app is made, as a run points the app at it before
 * it starts: the app's background work (ads after login) then never reaches another address. Each
 * test's app is a new process, whose RTM connection an earlier test's app (signed in on main) no
 * longer holds: that user is signed out of the RTM stand-in, as its server drops a killed app.
 */
class BackendPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LocalBackend.start()
        IMCore.getService(UserService::class.java).logout()
    }
}
