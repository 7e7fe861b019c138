/*
 * Only the success callback changes state. Failures are logged under the AppsFlyer tag, and
 * app-open attribution is ignored.
 */
package attribution

import android.util.Log
import app.prefs.DevicePrefs
import com.appsflyer.AppsFlyerConversionListener

/**
 * Receives AppsFlyer's install attribution and keeps its status ("Organic" or "Non-organic") as
 * the user's referrer.
 */
class AppsFlyerInitListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // A null map or a missing af_status leaves the stored referrer unchanged. Any other value
        // is stored through toString.
        val status = data?.get("af_status") ?: return
        DevicePrefs.instance.setUserReferrer(status.toString())
    }

    override fun onConversionDataFail(error: String?) {
        Log.w(TAG, "conversion data failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

    override fun onAttributionFailure(error: String?) {
        Log.w(TAG, "attribution failed: $error")
    }

    private companion object {
        const val TAG = "AppsFlyer"
    }
}
