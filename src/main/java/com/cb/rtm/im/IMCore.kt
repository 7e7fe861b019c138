/*
 * Maps each IM service interface to a lazily built implementation, so each is made on its first
 * getService and then shared; the user service gets a BackendUserConfig when built.
 */
package com.cb.rtm.im

import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.cb.rtm.im.service.impl.MessageServiceImpl
import com.cb.rtm.im.service.impl.UserServiceImpl
import userconfig.BackendUserConfig

/** Gives the one implementation of each IM service interface. */
object IMCore {
    private val services: Map<Class<*>, Lazy<Any>> = mapOf(
        UserService::class.java to lazy { UserServiceImpl().apply { setupUserConfig(BackendUserConfig()) } },
        MessageService::class.java to lazy { MessageServiceImpl() },
        ConversationService::class.java to lazy { ConversationServiceImpl() }
    )

    /**
     * A class not in the map makes getValue throw NoSuchElementException; cast checks the instance
     * against the requested class.
     */
    @JvmStatic
    fun <T> getService(service: Class<T>): T = service.cast(services.getValue(service).value)
}
