/*
 * Stores events as an event id string and a time stamp under an auto-assigned numeric row id. The
 * three columns follow the same order in Properties, values, createTable and readEntity. After an
 * insert, the entity gets the new row id.
 */
package com.database.im;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import entity.FirebaseEventEntity;

/** DAO for table "FIREBASE_EVENT", keyed by its row id. */
public class FirebaseEventDao extends BaseDao<FirebaseEventEntity, Long> {

    public static final String TABLENAME = "FIREBASE_EVENT";

    public static class Properties {
        /**
         * The key column is named "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property EventId = new Property(1, String.class, "eventId", false, "EVENT_ID");
        public static final Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
    }

    public FirebaseEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        createTable(db, ifNotExists, TABLENAME, "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"EVENT_ID\" TEXT,\"TIMESTAMP\" INTEGER NOT NULL");
    }

    @Override
    protected Object[] values(FirebaseEventEntity e) {
        // A null id stays unbound, so the column is NULL and SQLite picks the id on insert.
        return new Object[]{e.getId(), e.getEventId(), e.getTimestamp()};
    }

    @Override
    protected FirebaseEventEntity newEntity() {
        return new FirebaseEventEntity();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return number(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, FirebaseEventEntity e, int offset) {
        // Read as a boxed Long, so a NULL id stays null.
        e.setId(number(cursor, offset));
        e.setEventId(string(cursor, offset + 1));
        e.setTimestamp(cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(FirebaseEventEntity entity, long rowId) {
        // The new row id is written back to the entity; an insert with a null id that gets row 5
        // leaves id 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FirebaseEventEntity entity) {
        // A null id means the entity has not been stored yet, so hasKey is false.
        return entity == null ? null : entity.getId();
    }
}
