/*
 * Looks up stored Firebase event records by event id through a DAO taken lazily from a session
 * that callers must assign first.
 */
package com.cb.rtm.im.db

import com.database.im.DaoSession
import com.database.im.FirebaseEventDao
import entity.FirebaseEventEntity

class FirebaseEventDbManager {
    companion object {
        private val instance = lazy {
            FirebaseEventDbManager()
        }

        fun getInstance(): FirebaseEventDbManager {
            return instance.value
        }
    }

    private val eventDao: FirebaseEventDao by lazy {
        session.firebaseEventDao
    }

    lateinit var session: DaoSession

    fun findByEventId(eventId: String?): FirebaseEventEntity? {
        // This runs before the null check, so even an empty id clears cached entities.
        session.clear()
        if (eventId.isNullOrEmpty()) return null
        // limit(1) fetches at most one row; if ids repeat, which one comes back is unspecified.
        val events =
            eventDao.queryBuilder()
                .where(FirebaseEventDao.Properties.EventId.eq(eventId))
                .limit(1)
                .list()
        return if (events == null || events.isEmpty()) {
            null
        } else events[0]
    }


}
