/*
 * Keeps the RTM login state and caches user profiles in a local database. login and logout go
 * through the RtmManager singleton, and their callbacks update the shared loginUserId and isLogin
 * fields. getUserInfo answers from the database first, then refreshes through UserConfig on the
 * network thread. Fetched users are saved under the existing row id, and results are delivered on
 * the main thread. setupUserConfig must be called before any network refresh can happen.
 */
package com.cb.rtm.im.service.impl

import android.util.Log
import com.cb.rtm.RtmManager
import com.cb.rtm.im.db.IMUserDbManager
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import app.message.MessageLoadCallback
import rtmcallback.LoginCallback
import rtmcallback.LogoutCallback
import userconfig.UserConfig
import entity.IMUserEntity

internal class UserServiceImpl : UserService {

	companion object {
		@JvmStatic
		fun notifyEmptyUser(listener: MessageLoadCallback<IMUserEntity?>?) {
			listener?.onLoaded(null)
		}
	}

	/**
	 * Set as soon as a login is attempted, before the RTM result arrives, and reset to empty only
	 * by a successful logout.
	 */
	private var loginUserId: String? = ""
	/**
	 * Written only from the login and logout callbacks, so it reflects the last RTM result rather
	 * than the last call.
	 */
	private var isLogin = false

	/**
	 * While this is null, every network lookup reports null to its listener.
	 */
	private var config: UserConfig? = null

	override fun getLoginUserId(): String? {
		return loginUserId
	}

	override fun isLogin(): Boolean {
		return isLogin
	}

	override fun setupUserConfig(config: UserConfig?) {
		this.config = config
	}

	override fun login(userId: String?, token: String?) {
		Log.i("LoginAfterTask", "UserServiceImpl login userId:$userId")
		// A null or empty id or token returns here, leaving state untouched and skipping the
		// login.
		if (userId.isNullOrEmpty() || token.isNullOrEmpty()) return
		loginUserId = userId
		val manager = RtmManager.instance
		val callback: (Int) -> Unit = { errorCode ->
			isLogin = (errorCode == 0)
		}
		Log.i("RtmManager", "loginRtm :${manager.initialized}")
		if (!manager.initialized) {
			manager.logError("loginRtm RTM not initialized")
			// An uninitialised RTM is reported as error -1, which sets isLogin to false.
			callback(-1)
		} else {
			manager.rtmClient?.login(token, userId, LoginCallback(callback, manager))
		}
	}

	override fun logout() {
		val manager = RtmManager.instance
		// A failed logout leaves both the user id and the login flag unchanged.
		val callback: (Int) -> Unit = { errorCode ->
			if (errorCode == 0) {
				isLogin = false
				loginUserId = ""
			}
		}
		if (!manager.initialized) {
			manager.logError("logoutRtm RTM not initialized")
			callback(-1)
		} else {
			manager.rtmClient?.logout(LogoutCallback(callback, manager))
		}
	}

	override fun setUser(user: IMUserEntity?) {
		if (user == null) return
		// Reusing the stored row id makes saveUser update the existing record instead of adding a
		// second row for the same uid.
		val old = IMUserDbManager.getInstance().findByUid(user.uid)
		if (old != null) {
			user.id = old.id
		}
		user.prepare()
		IMUserDbManager.getInstance().saveUser(user)
	}

	override fun getUser(id: String?): IMUserEntity? {
		val user = IMUserDbManager.getInstance().findByUid(id)
		if (user != null) {
			user.normalize()
			return user
		}
		return null
	}

	override fun deleteUser(user: IMUserEntity?) {
		val manager = IMUserDbManager.getInstance()
		if (user != null) {
			manager.userDao.delete(user)
		}
	}

	override fun getUserInfo(userId: String?, listener: MessageLoadCallback<IMUserEntity?>?) {
		if (userId.isNullOrEmpty()) {
			ThreadPool.execMainThread { listener?.onLoaded(null) }
			return
		}
		val user = IMUserDbManager.getInstance().findByUid(userId)
		if (user != null) {
			user.normalize()
			// A cached user is delivered at once; the refresh that follows passes a null listener,
			// so its result only reaches the database.
			ThreadPool.execMainThread { listener?.onLoaded(user) }
			updateUserByNet(user, null)
			return
		}
		// userId is a String here, so this call resolves to the String overload and fetches a user
		// that is not stored yet.
		updateUserByNet(userId, listener)
	}

	private fun updateUserByNet(user: IMUserEntity?, listener: MessageLoadCallback<IMUserEntity?>?) {
		if (user == null || config == null) {
			ThreadPool.execMainThread { listener?.onLoaded(null) }
			return
		}
		val timeInSeconds = (System.currentTimeMillis() - user.updateTime) / 1000
		// Because config is non-null at this point, the limit is 300 seconds, and config.refresh()
		// runs on every check.
		val maxTimeInSeconds = if (config != null) {
			config!!.refresh()
			300L
		} else {
			10 * 60L
		}
		// Example: a user updated 200 seconds ago gives 200 < 300, so the cached user is returned
		// with no network request.
		if (timeInSeconds < maxTimeInSeconds) {
			ThreadPool.execMainThread { listener?.onLoaded(user) }
			return
		}
		ThreadPool.execNetThread {
			val newUser = config?.findUser(user.uid)
			// An id of 0 is treated as a row that has not been stored, so the fetched user keeps
			// its own id.
			if (user.id != 0L && newUser != null) {
				// 覆盖原始id
				newUser.id = user.id
			}
			newUser?.prepare()
			IMUserDbManager.getInstance().saveUser(newUser)
			// post noti
			ThreadPool.execMainThread {
				listener?.onLoaded(newUser)
			}
		}
	}

	private fun updateUserByNet(userId: String?, listener: MessageLoadCallback<IMUserEntity?>?) {
		if (!userId.isNullOrEmpty() && config != null) {
			ThreadPool.execNetThread {
				val newUser = config?.findUser(userId)
				// Looking the uid up again on the network thread picks up any row saved after
				// getUserInfo's own check.
				val old = IMUserDbManager.getInstance().findByUid(userId)
				if (old != null && newUser != null) {
					// 覆盖原始id
					newUser.id = old.id
				}
				newUser?.prepare()
				IMUserDbManager.getInstance().saveUser(newUser)
				// post noti
				ThreadPool.execMainThread {
					listener?.onLoaded(newUser)
				}
			}
		} else {
			ThreadPool.execMainThread { listener?.onLoaded(null) }
		}
	}
}
