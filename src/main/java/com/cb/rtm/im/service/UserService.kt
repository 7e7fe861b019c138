package com.cb.rtm.im.service

import app.message.MessageLoadCallback
import entity.IMUserEntity
import userconfig.UserConfig

/** The IM user: RTM login state and the profiles of the users the IM screens show. */
interface UserService {
    fun getLoginUserId(): String?

    fun isLogin(): Boolean

    fun setupUserConfig(config: UserConfig?)

    fun login(userId: String?, token: String?)

    fun logout()

    fun setUser(user: IMUserEntity?)

    fun getUser(id: String?): IMUserEntity?

    fun deleteUser(user: IMUserEntity?)

    fun getUserInfo(userId: String?, listener: MessageLoadCallback<IMUserEntity?>?)
}
