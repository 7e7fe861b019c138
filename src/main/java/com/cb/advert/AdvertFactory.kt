/*
 * Caches a single AdManagerImpl under the simple name of AdManager; the first getAdvert call
 * creates and stores it, and later calls return the stored instance.
 */
package com.cb.advert

import ads.AdManager
import ads.AdManagerImpl
import java.util.HashMap

object AdvertFactory {
    @JvmStatic
    val map by lazy {
        HashMap<String,AdManager>()
    }

    @JvmStatic
    fun getAdvert():AdManager {
        val name = AdManager::class.java.simpleName
        return if (map.isNotEmpty() && map.containsKey(name)) {
            map[name]!!
        } else {
            val impl = AdManagerImpl()
            map[name] = impl
            impl
        }
    }


}
