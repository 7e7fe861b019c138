/*
 * Stores one row per channel id, with user, target, last message, time stamp and unread count.
 * values, the Properties ordinals, the createTable columns and readEntity's offsets all follow the
 * same six-column order, so a change to one must be made to all four. The caller supplies the key
 * string, and an insert never replaces it.
 */
package com.database.im;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import entity.Conversation;

/** DAO for table "CONVERSATION", keyed by CHANNEL_ID. */
public class ConversationDao extends BaseDao<Conversation, String> {

    public static final String TABLENAME = "CONVERSATION";

    /**
     * Each ordinal is the column's position in values() and its offset from the start in
     * readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key.
         */
        public static final Property Channel_id = new Property(0, String.class, "channel_id", true, "CHANNEL_ID");
        public static final Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public static final Property Target_id = new Property(2, String.class, "target_id", false, "TARGET_ID");
        public static final Property Last_message = new Property(3, String.class, "last_message", false, "LAST_MESSAGE");
        public static final Property Time_stamp = new Property(4, long.class, "time_stamp", false, "TIME_STAMP");
        public static final Property Unread_count = new Property(5, int.class, "unread_count", false, "UNREAD_COUNT");
    }

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The time stamp and unread count are NOT NULL, while the text columns may hold NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"CHANNEL_ID\" TEXT PRIMARY KEY NOT NULL,"
                + "\"USER_ID\" TEXT,\"TARGET_ID\" TEXT,\"LAST_MESSAGE\" TEXT,"
                + "\"TIME_STAMP\" INTEGER NOT NULL,\"UNREAD_COUNT\" INTEGER NOT NULL");
    }

    @Override
    protected Object[] values(Conversation entity) {
        // The time stamp and count box to Long and Integer, and BaseDao binds both as longs.
        return new Object[]{entity.getChannel_id(), entity.getUser_id(), entity.getTarget_id(),
                entity.getLast_message(), entity.getTime_stamp(), entity.getUnread_count()};
    }

    @Override
    protected Conversation newEntity() {
        return new Conversation();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the channel id in the first column at offset.
        return string(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        entity.setChannel_id(string(cursor, offset));
        entity.setUser_id(string(cursor, offset + 1));
        entity.setTarget_id(string(cursor, offset + 2));
        entity.setLast_message(string(cursor, offset + 3));
        // The two numeric columns are read directly, since the table declares them NOT NULL.
        entity.setTime_stamp(cursor.getLong(offset + 4));
        entity.setUnread_count(cursor.getInt(offset + 5));
    }

    @Override
    protected String updateKeyAfterInsert(Conversation entity, long rowId) {
        // The row id is ignored, because the channel id given by the caller is already the key.
        return entity.getChannel_id();
    }

    @Override
    public String getKey(Conversation entity) {
        // A null entity yields a null key, so hasKey is false for it.
        return entity == null ? null : entity.getChannel_id();
    }
}
