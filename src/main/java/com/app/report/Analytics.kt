/*
 * Sends app analytics to ThinkingData and Firebase through one shared object, and during login
 * also sets up one attribution SDK, Adjust or AppsFlyer, chosen by AppConfig.attributionPlatform.
 * The tracker fields are public and start null, and each method checks them before use, so a call
 * made while a tracker is unset skips that tracker. login ties the user id to each tracker and
 * uses thirdPartyInitialized so attribution setup runs only while that flag is false. Event
 * methods turn a map into a JSONObject for ThinkingData and a Bundle for Firebase, with toBundle
 * building the Bundle; getVisibleItems returns the slice of a list that a RecyclerView fully
 * shows.
 */
package com.app.report

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.thinkingdata.android.TDUpdatableEvent
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import util.AppUtil
import attribution.AdjustSessionCallback
import attribution.AppsFlyerInitListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.prefs.DevicePrefs
import config.AppConfig
import core.AppContext
import lifecycle.AppActivityManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * 数据分析类
 */
object Analytics {
    /**
     * ThinkingData client; while it is null, every ThinkingData call in this object is skipped.
     */
    @JvmField
    var thinkingSdk: ThinkingAnalyticsSDK? = null
    /**
     * Firebase client; while it is null, Firebase events and user properties from this object are
     * skipped.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Read here only by login: when it equals 4, Crashlytics is not given the user id.
     */
    @JvmField
    var trackingMode = 4

    /**
     * Set true after an Adjust or AppsFlyer setup has run. While it is false, each login tries
     * again, and an attributionPlatform matching neither name leaves it false.
     */
    @JvmField
    var thirdPartyInitialized = false

    /**
     * 获取 RecyclerView 中完全可见的条目数据
     */
    @JvmStatic
    fun getVisibleItems(mrecyclerView: RecyclerView, data: List<Any>): List<Any>? {
        // First completely visible adapter position, or -1 if there is none.
        var firstVisibleItem = -1
        // Despite the name, this holds the last completely visible position, used below as an
        // inclusive bound.
        var visibleItemCount = -1
        var currentlyVisibleData: MutableList<Any>? = null
        val layoutManager: RecyclerView.LayoutManager? = mrecyclerView.layoutManager
        val isLinearLayoutManagers = layoutManager is LinearLayoutManager
        // Any other layout manager, or none at all, yields null.
        if (!isLinearLayoutManagers && layoutManager !is GridLayoutManager) {
            return null
        }
        if (isLinearLayoutManagers) {
            firstVisibleItem =
                (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            firstVisibleItem =
                (layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
        }
        if (isLinearLayoutManagers) {
            visibleItemCount =
                (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            visibleItemCount =
                (layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
        }
        // Either position being -1 means no item is completely shown, so the result stays null; an
        // empty data list also returns null rather than an empty list.
        if (firstVisibleItem != -1 && visibleItemCount != -1) {
            if (!data.isEmpty()) {
                try {
                    currentlyVisibleData = ArrayList<Any>()
                    // The range is inclusive: a first position of 2 and a last of 5 copy data[2]
                    // through data[5], four items. A position past the end of data throws, and the
                    // catch returns null.
                    for (i in firstVisibleItem..visibleItemCount) {
                        currentlyVisibleData.add(data[i])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return currentlyVisibleData
    }

    /**
     * 登陆统计
     *
     * @param userId 用户唯一id
     */
    @JvmStatic
    fun login(
        context: Context,
        userId: String
    ) {
        if (thinkingSdk != null) {
            thinkingSdk!!.login(userId)
        }
        if (firebaseAnalytics != null) {
            firebaseAnalytics!!.setUserId(userId)
            firebaseAnalytics!!.logEvent("login", null)
        }
        // ThinkingData third-party sharing is enabled with the flag value 16 on every login, not
        // only during the first setup.
        if (thinkingSdk != null) {
            thinkingSdk!!.enableThirdPartySharing(16)
        }
        // The Crashlytics user id is set only when both trackingMode and AppConfig.channelType
        // differ from 4.
        if (trackingMode != 4) {
            if (AppConfig.channelType != 4) {
                FirebaseCrashlytics.getInstance().setUserId(userId)
            }
        }
        if (!thirdPartyInitialized) {
            // Platform names compare case-insensitively, so "Adjust" or "APPFLYER" also match.
            if (AppConfig.attributionPlatform.equals("adjust", ignoreCase = true)) {
                val config: AdjustConfig = AdjustConfig(
                    context,
                    AppConfig.attributionKey,
                    AdjustConfig.ENVIRONMENT_PRODUCTION
                )
                config.setUrlStrategy(AdjustConfig.URL_STRATEGY_INDIA)
                config.setLogLevel(LogLevel.SUPRESS)
                // When Adjust reports attribution, its device id is saved as "adjust_id".
                // DevicePrefs must have prefs set at that point, or the !! throws inside the
                // listener.
                config.setOnAttributionChangedListener {
                    DevicePrefs.instance.prefs!!.putString("adjust_id", it.adid)
                }
                // 注册 Adjust 的生命周期回调
                val activityManager = AppActivityManager.instance
                val sessionCallback = AdjustSessionCallback()
                // The add holds the callback list's own lock, which keeps it in step with any
                // other code that synchronizes on that list.
                synchronized(activityManager.lifecycleCallbacks) {
                    activityManager.lifecycleCallbacks.add(sessionCallback)
                }
                Adjust.onCreate(config)
                // These session parameters link Adjust sessions to the ThinkingData account and
                // distinct id. The distinct id is null when thinkingSdk is unset.
                Adjust.addSessionCallbackParameter("ta_account_id", userId)
                Adjust.addSessionCallbackParameter(
                    "ta_distinct_id",
                    thinkingSdk?.getDistinctId()
                )
                thirdPartyInitialized = true
            } else if (AppConfig.attributionPlatform.equals("appflyer", ignoreCase = true)) {
                AppsFlyerLib.getInstance().setDebugLog(false)
                AppsFlyerLib.getInstance().setCustomerUserId(userId)
                AppsFlyerLib.getInstance().logEvent(AppContext.context, "af_login", null)
                // The ThinkingData ids are attached as additional data before init and start, with
                // an empty distinct id when none is available.
                val additionalCustomData: MutableMap<String, String> =
                    HashMap()
                if (thinkingSdk != null) {
                    additionalCustomData["ta_distinct_id"] =
                        thinkingSdk!!.getDistinctId()?: ""
                } else {
                    additionalCustomData["ta_distinct_id"] = ""
                }
                additionalCustomData["ta_account_id"] = userId
                AppsFlyerLib.getInstance().setAdditionalData(additionalCustomData)
                val callback = AppsFlyerInitListener()
                AppsFlyerLib.getInstance().init(AppConfig.attributionKey, callback, context)
                AppsFlyerLib.getInstance()
                    .setCollectOaid(true) //appsflyer 找回oaid
                AppsFlyerLib.getInstance().start(context)
                //收集采集IMEI有关的应用数据的设置。
                AppsFlyerLib.getInstance().setCollectIMEI(true)
                AppsFlyerLib.getInstance().setAndroidIdData(AppUtil.getAndroidId())
                // The AppsFlyer id is read after start and stored as "apps_flyer_id".
                val afid =
                    AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                DevicePrefs.instance.prefs!!.putString("apps_flyer_id", afid)
                if (thinkingSdk != null) {
                    thinkingSdk!!.enableThirdPartySharing(16)
                }
                thirdPartyInitialized = true
            }
        }
    }

    /**
     * 上传用户属性
     *
     * @param userInfoMap
     */
    @JvmStatic
    fun setUserProperties(userInfoMap: MutableMap<String, Any>) {
        // Firebase gets each entry as the loop reads it, while ThinkingData gets a single user_set
        // after the loop. A JSONException from put, such as one for a NaN Double, stops the loop
        // part way. The properties already sent to Firebase stay set, and ThinkingData receives
        // nothing.
        try {
            val params = JSONObject()
            for ((key, value) in userInfoMap) {
                params.put(key, value)
                // Firebase takes text, so numbers and booleans go to it as their string form.
                firebaseAnalytics?.setUserProperty(key, value.toString())
            }
            if (thinkingSdk != null) {
                thinkingSdk!!.user_set(params)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 上传 officia_msg_page 事件
     */
    @JvmStatic
    fun trackMessagePage() {
        // Both trackers receive the same event name with no properties.
        if (thinkingSdk != null) {
            thinkingSdk!!.track("officia_msg_page", null)
        }
        if (firebaseAnalytics != null) {
            firebaseAnalytics!!.logEvent("officia_msg_page", null)
        }
    }

    /**
     * 普通标记
     *
     * @param eventName  事件类型名称（事件标记）
     * @param valueMap 参数
     */
    @JvmStatic
    fun trackEvent(
        eventName: String,
        valueMap: Map<String, Any?>
    ) {
        try {
            val params = JSONObject()
            // The Bundle is built first, so a value that toBundle rejects throws
            // IllegalArgumentException here. The catch then drops the event, and neither tracker
            // receives it.
            val bundle = toBundle(valueMap)
            //json 添加List数组，通过JsonArray添加
            for ((key, value) in valueMap) {
                // Collections become a JSONArray for ThinkingData, so listOf(1, 2) is sent as
                // [1,2]. Other values are put as they are, and a null value removes the key from
                // the JSONObject.
                if (value is Collection<*>) {
                    val jsonArray = JSONArray()
                    for (f in value) {
                        jsonArray.put(f)
                    }
                    params.put(key, jsonArray)
                } else {
                    params.put(key, value)
                }
            }
            if (thinkingSdk != null) {
                thinkingSdk!!.track(eventName, params)
            }
            if (firebaseAnalytics != null) {
                firebaseAnalytics!!.logEvent(eventName, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 购买事件
     *
     * @param order_no 订单
     * @param payment 支付类型
     * @param productMap 参数
     */
    @JvmStatic
    fun trackPurchase(
        order_no: String,
        payment: String,
        productMap: Map<String, Any>
    ) {
        try {
            // Fields are read with casts to String?, so a non-string "goo_price", "id" or "name"
            // throws ClassCastException and no purchase is logged. A "goo_price" of "4.99" gives a
            // VALUE of 4.99, and a missing one gives 0.0. A non-numeric price such as "abc" throws
            // NumberFormatException, which the catch absorbs.
            val price = productMap["goo_price"] as String?
            val id = productMap["id"] as String?
            val name = productMap["name"] as String?
            val bundle = Bundle()
            // The currency is fixed to USD for every product.
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, order_no)
            bundle.putDouble(
                FirebaseAnalytics.Param.VALUE,
                if (price != null) java.lang.Double.valueOf(price) else 0.0
            )
            bundle.putString(FirebaseAnalytics.Param.AFFILIATION, payment)
            val item = Bundle()
            // A missing id or name is sent as the text "null", because toString on a null String?
            // returns that text.
            item.putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            item.putString(FirebaseAnalytics.Param.ITEM_NAME, name.toString())
            // Firebase receives the items as a Parcelable array of Bundles, here holding a single
            // item.
            bundle.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(item)
            )
            if (firebaseAnalytics != null) {
                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上传通话日志
     */
    @JvmStatic
    fun trackCallLog(
        eventId: String,
        valueMap: Map<String, Any>
    ) {
        try {
            val params = JSONObject()
            val bundle = Bundle()
            for ((key, value) in valueMap) {
                //判断集合
                if (value is Collection<*>) {
                    val jsonArray = JSONArray()
                    for (f in value) {
                        jsonArray.put(f)
                    }
                    params.put(key, jsonArray)
                } else {
                    params.put(key, value)
                }
                // Firebase gets every value, collections included, as its String.valueOf text, so
                // 42 becomes "42"; ThinkingData gets the typed JSON built above.
                bundle.putString(key, java.lang.String.valueOf(value))
            }
            if (firebaseAnalytics != null) {
                firebaseAnalytics!!.logEvent("call_log_v16", bundle)
            }
            if (thinkingSdk != null) {
                // The ThinkingData event is an updatable event identified by eventId, so repeated
                // calls with the same eventId refer to that one event.
                val firstEvent = TDUpdatableEvent("call_log_v16", params, eventId)
                thinkingSdk!!.track(firstEvent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts a map to a Bundle by testing each value's type in a fixed order and storing it with
     * the first matching put; for example, mapOf("n" to 3, "ok" to true) uses putInt and
     * putBoolean. String and Parcelable are checked before Serializable. Because java.util.HashMap
     * and ArrayList implement Serializable, they are stored with putSerializable, not as nested
     * Bundles. A Map or Collection that is not Serializable becomes a nested Bundle or a list of
     * Bundles, and any non-map item in it throws IllegalArgumentException.
     */
    @JvmStatic
    fun toBundle(hashMap: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value1) in hashMap) {
            val value = value1
            if (value is String) {
                bundle.putString(key, value as String?)
            } else if (value is Int) {
                bundle.putInt(key, (value as Int))
            } else if (value is Boolean) {
                bundle.putBoolean(key, (value as Boolean))
            } else if (value is Float) {
                bundle.putFloat(key, (value as Float))
            } else if (value is Double) {
                bundle.putDouble(key, (value as Double))
            } else if (value is Long) {
                bundle.putLong(key, (value as Long))
            } else if (value is Parcelable) {
                bundle.putParcelable(key, (value as Parcelable?))
            } else if (value is Serializable) {
                bundle.putSerializable(key, (value as Serializable?))
            } else if (value is Map<*, *>) {
                bundle.putBundle(key, toBundle(value as Map<String, Any?>))
            } else if (value is Collection<*>) {
                val dataList: MutableList<Bundle> = ArrayList()
                for (item in (value as Collection<Any?>)) {
                    if (item is Map<*, *>) {
                        dataList.add(toBundle(item as Map<String, Any?>))
                    } else {
                        throw IllegalArgumentException(
                            "Unsupported collection item type: "
                                    + (if (item != null) item.javaClass.name else null)
                        )
                    }
                }
                bundle.putParcelableArrayList(key, ArrayList<Bundle>(dataList))
            } else if (value is Array<*>) {
                val dataList: MutableList<Bundle> = ArrayList(value.size)
                for (item in value) {
                    if (item is Map<*, *>) {
                        dataList.add(toBundle(item as Map<String, Any?>))
                    } else {
                        throw IllegalArgumentException(
                            "Unsupported array item type: "
                                    + (if (item != null) item.javaClass.name else null)
                        )
                    }
                }
                bundle.putParcelableArray(key, dataList.toTypedArray())
            } else {
                // Only null reaches putString here; any other leftover type throws, and the catch
                // in trackEvent then drops the whole event.
                if (value != null) {
                    throw IllegalArgumentException("Unsupported value type: " + value.javaClass.name)
                }
                bundle.putString(key, null)
            }
        }
        return bundle
    }
}
