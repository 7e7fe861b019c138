package util

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import app.prefs.UserInfo
import com.library.common.handler.ThreadPool
import core.AppContext
import storage.KeyValueStore

/** Finds the device's city from its last known location and keeps it as the user's city. */
class LocationHelper private constructor() {
    /** Does nothing without the location permission or a known location. */
    fun start() {
        val context = AppContext.context
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
        ThreadPool.execute {
            @Suppress("DEPRECATION")
            val city = try {
                Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality
            } catch (e: Exception) {
                null
            }
            if (!city.isNullOrEmpty()) (UserInfo.getInstance().data as KeyValueStore).putString("user_city", city)
        }
    }

    companion object {
        private val helper = LocationHelper()

        @JvmStatic
        fun getInstance() = helper
    }
}
