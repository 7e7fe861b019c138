/*
 * Saves, lists and deletes chat messages per channel through a DAO taken lazily from a session
 * that callers must assign before first use. Unlike deletion, saving and listing never clear the
 * session, so a list can contain entity objects already held in the cache.
 */
package com.cb.rtm.im.db

import com.database.im.DaoSession
import com.database.im.IMMessageDao
import entity.ChatMessage

class IMMessageDbManager {
    companion object {
        private val instance = lazy {
            IMMessageDbManager()
        }

        fun getInstance(): IMMessageDbManager {
            return instance.value
        }
    }

    private val messageDao: IMMessageDao by lazy {
        session.imMessageDao
    }

    lateinit var session: DaoSession

    fun saveMessage(message: ChatMessage?) {
        if (message == null) {
            return
        }
        // A message with the same key as a stored one overwrites it.
        messageDao.insertOrReplace(message)
    }

    /** The channel's messages, oldest first; none for a null or empty id. */
    fun getMessagesByChannelId(channelId: String?): List<ChatMessage> {
        if (channelId.isNullOrEmpty()) return emptyList()
        return messageDao.queryBuilder()
            .where(IMMessageDao.Properties.ChannelId.eq(channelId))
            .orderAsc(IMMessageDao.Properties.Timestamp)
            .list()
    }

    fun deleteMessagesByChannelId(channelId: String?) {
        if (channelId.isNullOrEmpty()) return
        // Deleting without detaching leaves stale entities cached, so the session is cleared right
        // after.
        messageDao.queryBuilder()
            .where(IMMessageDao.Properties.ChannelId.eq(channelId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        session.clear()
    }
}
