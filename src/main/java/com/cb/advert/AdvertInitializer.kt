/*
 * Initializes the ad SDK at app startup on a background thread, after the router initializer has
 * run. The background task polls every 200 ms until the ad app id and key both exist and then
 * initializes the SDK, adding network logging, integration checks and test mode when environment
 * equals 4. It then polls until a user is logged in and fetches the reward and interstitial ad
 * unit ids. A successful fetch starts a second polling task that waits for an activity whose class
 * name contains MainActivity and preloads both ad kinds on the UI thread.
 */
package com.cb.advert

import lifecycle.AppActivityManager
import ads.AdUnitIds
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import network.ResponseCallback
import com.anythink.core.api.ATSDK
import com.cb.router.RouterInitializer
import com.library.common.handler.ThreadPool
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.model.UserModel
import config.AppConfig
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import app.prefs.UserInfo

class AdvertInitializer :Initializer<Unit> {

    override fun create(context: Context) {
        init(context)
    }

   /**
    * Stores the returned reward and interstitial id lists in AdUnitIds, or null when the response
    * or its data is null, and only then starts preloading; a failed request is ignored, so nothing
    * is preloaded.
    */
   private fun getAdIds(){
        Log.i(TAG, "getAdIds start")
        userModel.getAppConfig(object : ResponseCallback<AppConfigData?>() {
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(response: BaseResponse<AppConfigData?>?) {
                AdUnitIds.rewardAdIds = response?.data?.rewardAdIds
                AdUnitIds.interstitialAdIds = response?.data?.interstitialAdIds
                Log.i(TAG, "getAdIds start :"+AdUnitIds.rewardAdIds?.firstOrNull())
                Log.i(TAG, "getAdIds start:"+AdUnitIds.interstitialAdIds?.firstOrNull())
                preAutoAd()
            }
        })
    }

    /**
     * App Startup runs RouterInitializer before create is called.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(RouterInitializer::class.java)
    }



    private fun init(context: Context) {
        // The flags are created fresh for each call and are set only once, to end their polling
        // loops.
        val exitsInit = AtomicBoolean(false)
        val exitsLogin = AtomicBoolean(false)
        ThreadPool.execute {
            initAndWaitLogin(exitsInit, context,this,exitsLogin)
        }
    }

    private fun preAutoAd(){
        val exitsMain = AtomicBoolean(false)
        ThreadPool.execute {
            waitForMainActivity(exitsMain)
        }
    }


    /**
     * The model is bound to the process lifecycle rather than to an activity's lifecycle.
     */
    private val userModel by lazy {
        UserModel(ProcessLifecycleOwner.get().lifecycle)
    }

    companion object {
        private const val TAG = "AdvertInitializer"
        private const val WAIT_MS = 200L

        private fun preloadAds(activity: Activity) {
            AdvertFactory.getAdvert().preloadRewardAd(activity)
            AdvertFactory.getAdvert().preloadInterstitialAd(activity)

        }

        /**
         * Parses content as JSON and hands its AndroidID field to the SDK debugger config; the
         * field becomes an empty string if it is absent. Malformed content throws inside the try
         * and is only printed.
         */
        private fun applyDebuggerConfig(context: Context,content: String?) {
            try {

                val data = JSONObject(content)
                val aid = data.optString("AndroidID")

                ATSDK.setDebuggerConfig(context, aid, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Waits for the ad SDK credentials, initializes the SDK, then waits for login before fetching ad ids.
        private fun initAndWaitLogin(exitsInit:AtomicBoolean,context: Context,initializer: AdvertInitializer,exitsLogin: AtomicBoolean) {
            // Checks every WAIT_MS until both adAppId and adAppKey are non-empty. It never exits
            // if they stay empty.
            while (!exitsInit.get()) {
                if (!AppConfig.adAppId.isNullOrEmpty() && !AppConfig.adAppKey.isNullOrEmpty()) {
                    exitsInit.compareAndSet(false, true)
                } else {
                    Thread.sleep(WAIT_MS)
                }
            }
            // Network logging is turned on only when environment equals 4, and it is turned off
            // for every other value.
            ATSDK.setNetworkLogDebug(AppConfig.environment == 4)
            if (AppConfig.environment == 4) {
                ATSDK.integrationChecking(context)
            }

            // The loop above saw both values non-empty, so the null fallbacks apply only if
            // AppConfig is cleared between that check and this call.
            ATSDK.init(
                context,
                if (AppConfig.adAppId.isNullOrEmpty()) null else AppConfig.adAppId,
                if (AppConfig.adAppKey.isNullOrEmpty()) null else AppConfig.adAppKey
            )
            initializer.setAdTestMode(context)

            // Checks every WAIT_MS until a user is logged in. Ad ids are only fetched after login.
            while (!exitsLogin.get()) {
                if (UserInfo.getInstance().isLoggedIn) {
                    exitsLogin.compareAndSet(false, true)
                } else {
                    Thread.sleep(WAIT_MS)
                }
            }
            // This runs on the pool thread, and the request callback later starts preAutoAd.
            initializer.getAdIds()
        }

        // Waits until the main activity is running, then preloads ads on the UI thread.
        private fun waitForMainActivity(exitsMain: AtomicBoolean) {
            while (!exitsMain.get()) {
                var act: Activity? = null
                // The scan runs under AppActivityManager.mLock. Any exception during the scan is
                // printed and treated as no match, so the loop simply tries again.
                if (!AppActivityManager.activities.isNullOrEmpty()) {
                    try {
                        synchronized(AppActivityManager.mLock) {
                            for (activity in AppActivityManager.activities) {
                                if (activity.javaClass.name
                                        .contains("MainActivity")
                                ) {
                                    act = activity
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The flag is set before the UI post, so each preAutoAd call queues preloadAds
                // only once. When there is no match, the thread sleeps WAIT_MS and keeps scanning
                // with no limit.
                act?.let {
                    exitsMain.compareAndSet(false, true)
                    ThreadPool.executeUi {
                        preloadAds(it)
                    }
                } ?: Thread.sleep(WAIT_MS)
            }
        }
    }

    /**
     * Test mode applies only when environment equals 4; the SDK passes the device info string to
     * applyDebuggerConfig.
     */
    private fun setAdTestMode(context: Context){
        if (AppConfig.environment != 4) {
            return
        }
        ATSDK.testModeDeviceInfo(context) { applyDebuggerConfig(context, it) }
    }
}
