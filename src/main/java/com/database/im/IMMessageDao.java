/*
 * Stores chat messages, one row per message id, in 16 columns. values, the Properties ordinals,
 * the createTable columns and readEntity's offsets follow the same order, so a change to one must
 * be made to all four. The status enum travels as its name and the auto flag as 1 or 0. The caller
 * supplies the string key, and an insert never replaces it.
 */
package com.database.im;

import android.database.Cursor;

import com.cb.rtm.im.entity.Status;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import entity.ChatMessage;

/** DAO for table "IM_MESSAGE", keyed by MESSAGE_ID. */
public class IMMessageDao extends BaseDao<ChatMessage, String> {

    public static final String TABLENAME = "IM_MESSAGE";

    public static class Properties {
        public static final Property MessageId = new Property(0, String.class, "messageId", true, "MESSAGE_ID");
        public static final Property ChannelId = new Property(1, String.class, "channelId", false, "CHANNEL_ID");
        public static final Property AppId = new Property(2, int.class, "appId", false, "APP_ID");
        /**
         * The boolean column is stored as an INTEGER 1 or 0 by BaseDao.
         */
        public static final Property Auto = new Property(3, boolean.class, "auto", false, "AUTO");
        public static final Property MessageType = new Property(4, int.class, "messageType", false, "MESSAGE_TYPE");
        public static final Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public static final Property SenderId = new Property(6, String.class, "senderId", false, "SENDER_ID");
        public static final Property ReceiverId = new Property(7, String.class, "receiverId", false, "RECEIVER_ID");
        public static final Property SenderName = new Property(8, String.class, "senderName", false, "SENDER_NAME");
        public static final Property ReceiverName = new Property(9, String.class, "receiverName", false, "RECEIVER_NAME");
        public static final Property ExtraId = new Property(10, String.class, "extraId", false, "EXTRA_ID");
        public static final Property StrategyType = new Property(11, String.class, "strategyType", false, "STRATEGY_TYPE");
        public static final Property Scene = new Property(12, String.class, "scene", false, "SCENE");
        /**
         * A String column holding the enum constant's name, such as "SUCCESS".
         */
        public static final Property Status = new Property(13, String.class, "status", false, "STATUS");
        public static final Property StrategyData = new Property(14, String.class, "strategyData", false, "STRATEGY_DATA");
        public static final Property Content = new Property(15, String.class, "content", false, "CONTENT");
    }

    public IMMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The id, type, time and auto columns are NOT NULL, while the text columns may hold NULL.
        createTable(db, ifNotExists, TABLENAME, "\"MESSAGE_ID\" TEXT PRIMARY KEY NOT NULL,"
                + "\"CHANNEL_ID\" TEXT,\"APP_ID\" INTEGER NOT NULL,\"AUTO\" INTEGER NOT NULL,"
                + "\"MESSAGE_TYPE\" INTEGER NOT NULL,\"TIMESTAMP\" INTEGER NOT NULL,\"SENDER_ID\" TEXT,"
                + "\"RECEIVER_ID\" TEXT,\"SENDER_NAME\" TEXT,\"RECEIVER_NAME\" TEXT,\"EXTRA_ID\" TEXT,"
                + "\"STRATEGY_TYPE\" TEXT,\"SCENE\" TEXT,\"STATUS\" TEXT,\"STRATEGY_DATA\" TEXT,\"CONTENT\" TEXT");
    }

    @Override
    protected Object[] values(ChatMessage e) {
        // The auto Boolean binds as 1 or 0, the int and long values as longs, and status as its
        // name() text.
        return new Object[]{e.getMessageId(), e.getChannelId(), e.getAppId(), e.getAuto(),
                e.getMessageType(), e.getTimestamp(), e.getSenderId(), e.getReceiverId(),
                e.getSenderName(), e.getReceiverName(), e.getExtraId(), e.getStrategyType(),
                e.getScene(), e.getStatus().name(), e.getStrategyData(), e.getContent()};
    }

    @Override
    protected ChatMessage newEntity() {
        return new ChatMessage();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return string(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessage e, int offset) {
        e.setMessageId(string(cursor, offset));
        e.setChannelId(string(cursor, offset + 1));
        e.setAppId(cursor.getInt(offset + 2));
        // Any nonzero value reads as true, so both 1 and 2 give true.
        e.setAuto(cursor.getInt(offset + 3) != 0);
        e.setMessageType(cursor.getInt(offset + 4));
        e.setTimestamp(cursor.getLong(offset + 5));
        e.setSenderId(string(cursor, offset + 6));
        e.setReceiverId(string(cursor, offset + 7));
        e.setSenderName(string(cursor, offset + 8));
        e.setReceiverName(string(cursor, offset + 9));
        e.setExtraId(string(cursor, offset + 10));
        e.setStrategyType(string(cursor, offset + 11));
        e.setScene(string(cursor, offset + 12));
        String status = string(cursor, offset + 13);
        // A NULL status reads as SUCCESS; any other value maps back by constant name, so "SUCCESS"
        // gives Status.SUCCESS.
        e.setStatus(status == null ? Status.SUCCESS : Status.valueOf(status));
        e.setStrategyData(string(cursor, offset + 14));
        e.setContent(string(cursor, offset + 15));
    }

    @Override
    protected String updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // The row id is ignored, because the message id is the key.
        return entity.getMessageId();
    }

    @Override
    public String getKey(ChatMessage entity) {
        // A null entity yields a null key, so hasKey is false for it.
        return entity == null ? null : entity.getMessageId();
    }
}
