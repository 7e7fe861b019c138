/*
 * Saves user records stamped with a save time and finds them by uid, through a DAO taken lazily
 * from a session that callers must assign first.
 */
package com.cb.rtm.im.db

import com.database.im.DaoSession
import com.database.im.IMUserDao
import entity.IMUserEntity

class IMUserDbManager {
    companion object {
        private val instance = lazy {
            IMUserDbManager()
        }

        fun getInstance(): IMUserDbManager {
            return instance.value
        }
    }

    /**
     * Public, so callers can query the DAO directly; it still needs session set before first
     * access.
     */
    val userDao: IMUserDao by lazy {
        session.imUserDao
    }

    lateinit var session: DaoSession

    fun saveUser(user: IMUserEntity?){
        if (user == null) {
            return
        }
        // Sets the time on the caller's own object, so the caller sees the new updateTime too.
        user.updateTime = System.currentTimeMillis()
        userDao.insertOrReplace(user)
    }

    /**
     * No session clear here, so an entity loaded earlier may come back unchanged. Returns null for
     * a null or empty uid or no match; otherwise the first match.
     */
    fun findByUid(uid: String?): IMUserEntity?{
        var entity : IMUserEntity? = null
        if (!uid.isNullOrEmpty()) {
            val userList = userDao.queryBuilder()
                .where(IMUserDao.Properties.Uid.eq(uid))
                .list()

            if (!userList.isNullOrEmpty()) {
                entity = userList[0]
            }
        }
        return entity
    }



}
