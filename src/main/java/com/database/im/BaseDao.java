/*
 * greenDAO calls the final overrides here. Subclasses supply values, newEntity, readKey,
 * readEntity, their key methods and the text of their table's columns. bindValues binds
 * values(entity) by position from 1, so each DAO's array order must match its Properties ordinals,
 * its createTable columns and its readEntity offsets. readEntity(cursor, offset) builds a fresh
 * entity and fills it through the subclass's readEntity.
 */
package com.database.im;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the hand-written DAOs of this package share: each lists its entity's column values in the
 * order of its Properties, and binding, reading and table creation follow from that.
 */
abstract class BaseDao<T, K> extends AbstractDao<T, K> {

    /**
     * Package-private, so only DAOs in this package can extend it.
     */
    BaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** The entity's column values in Properties order; null leaves the column NULL. */
    protected abstract Object[] values(T entity);

    protected abstract T newEntity();

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Clearing first means a null value leaves its column NULL instead of keeping the previous
        // row's binding.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof String) {
                stmt.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                // Booleans are stored as 1 or 0.
                stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
            } else if (value instanceof Number) {
                // Every Number, such as an int count or a long time, is bound as a long, so 3
                // becomes 3L.
                stmt.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // The raw SQLiteStatement is wrapped so that both bind paths share the same code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public final T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final boolean hasKey(T entity) {
        // An entity whose key is null has no key yet.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    static String string(Cursor cursor, int index) {
        // Returns null for a NULL column, where getString alone would not signal the absence.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Long number(Cursor cursor, int index) {
        // Gives a boxed Long, so a NULL column reads as null rather than 0.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static void createTable(Database db, boolean ifNotExists, String table, String columns) {
        // For example, (db, true, "X", cols) runs CREATE TABLE IF NOT EXISTS "X" (cols);
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" ("
                + columns + ");");
    }

    static void dropTable(Database db, boolean ifExists, String table) {
        // Table names are wrapped in double quotes, as in createTable.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }
}
