/*
 * Stores IM users by uid, with nickname, avatar and update time, under an auto-assigned numeric
 * row id. The five columns follow the same order in Properties, values, createTable and
 * readEntity. An insert writes the new row id back into the entity.
 */
package com.database.im;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import entity.IMUserEntity;

/** DAO for table "IM_USER", keyed by its row id. */
public class IMUserDao extends BaseDao<IMUserEntity, Long> {

    public static final String TABLENAME = "IM_USER";

    public static class Properties {
        /**
         * The key is a nullable Long in the column "_id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, String.class, "uid", false, "UID");
        public static final Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public static final Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public static final Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public IMUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // UPDATE_TIME is NOT NULL, while the uid, nickname and avatar may be NULL.
        createTable(db, ifNotExists, TABLENAME, "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"UID\" TEXT,\"NICKNAME\" TEXT,\"AVATAR\" TEXT,\"UPDATE_TIME\" INTEGER NOT NULL");
    }

    @Override
    protected Object[] values(IMUserEntity e) {
        // A null id stays unbound, so SQLite assigns the next id on insert.
        return new Object[]{e.getId(), e.getUid(), e.getNickname(), e.getAvatar(), e.getUpdateTime()};
    }

    @Override
    protected IMUserEntity newEntity() {
        return new IMUserEntity();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return number(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, IMUserEntity e, int offset) {
        // Read as a boxed Long, so a NULL id stays null.
        e.setId(number(cursor, offset));
        e.setUid(string(cursor, offset + 1));
        e.setNickname(string(cursor, offset + 2));
        e.setAvatar(string(cursor, offset + 3));
        // Read with getLong directly, since the column is NOT NULL.
        e.setUpdateTime(cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(IMUserEntity entity, long rowId) {
        // The new id is written back; an insert with a null id that gets row 12 leaves the entity
        // with id 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMUserEntity entity) {
        // A null id marks an entity that has not been stored yet.
        return entity == null ? null : entity.getId();
    }
}
