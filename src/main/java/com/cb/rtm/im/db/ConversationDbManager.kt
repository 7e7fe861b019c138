/*
 * Keeps conversation records in the local database through a DaoSession that callers must assign
 * before first use. The DAO itself is taken from that session lazily, on first access. Reads clear
 * the session's entity cache first, and bulk writes clear it afterwards, so results come from
 * stored rows and not from objects loaded earlier.
 */
package com.cb.rtm.im.db

import com.database.im.ConversationDao
import com.database.im.DaoSession
import entity.Conversation

class ConversationDbManager {
    companion object {
        private val instance = lazy {
            ConversationDbManager()
        }

        fun getInstance(): ConversationDbManager {
            return instance.value
        }
    }

    /**
     * Taken from session once; assigning a different session later does not change this DAO.
     */
    private val conversationDao: ConversationDao by lazy {
        session.conversationDao
    }

    /**
     * Any method called before this is set throws UninitializedPropertyAccessException.
     */
    lateinit var session: DaoSession

    fun saveConversation(conversation: Conversation?) {
        if (conversation == null) {
            return
        }
        conversationDao.insertOrReplace(conversation)
    }


    /**
     * If several rows share the channel, the first one the query returns is used.
     */
    fun findConversationByChannelId(channelId: String?): Conversation? {
        session.clear()
        val entities = conversationDao
            .queryBuilder()
            .where(ConversationDao.Properties.Channel_id.eq(channelId))
            .list()
        return if (entities == null || entities.isEmpty()) {
            null
        } else entities[0]
    }

    fun getConversationsByUserId(userId: String?): List<Conversation>? {
        if (userId.isNullOrEmpty()) return null
        session.clear()
        // Only rows stamped before this instant are returned, newest first.
        val ts = System.currentTimeMillis()
        return if (userId.isNullOrEmpty()) {
            null
        } else conversationDao.queryBuilder()
            .where(
                ConversationDao.Properties.User_id.eq(userId),
                ConversationDao.Properties.Time_stamp.lt(ts)
            )
            .orderDesc(ConversationDao.Properties.Time_stamp)
            .list()
    }

    fun markAsRead(channelId: String?){
        // Raw SQL bypasses the DAO, so already-loaded entities keep their old count until the
        // session is cleared. A null channelId matches no rows, because SQL's "= NULL" is never
        // true.
        val update = "update CONVERSATION set ${ConversationDao.Properties.Unread_count.columnName} = 0 where " +
                "${ConversationDao.Properties.Channel_id.columnName} = ?"
        session.database.execSQL(update, arrayOf<Any?>(channelId))
        clearSession()
    }

    fun deleteConversationsByUserId(userId: String?) {
        if (userId.isNullOrEmpty()) return
        // The delete leaves deleted entities in the session cache; clearSession drops them.
        conversationDao.queryBuilder()
            .where(ConversationDao.Properties.User_id.eq(userId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        clearSession()
    }

    // Drops cached entities so later reads see the rows as stored.
    private fun clearSession() {
        session.clear()
    }

}
