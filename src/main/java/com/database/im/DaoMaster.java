/*
 * Ties the four IM DAOs to one database at schema version 1. The constructor registers each DAO
 * class so that greenDAO builds its config. newSession passes those configs to a DaoSession.
 * createAllTables and dropAllTables work on the same four tables.
 */
package com.database.im;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the IM schema: creates and drops its tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, tables that already exist are kept, so repeat calls are harmless.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ConversationDao.createTable(db, ifNotExists);
        IMMessageDao.createTable(db, ifNotExists);
        IMUserDao.createTable(db, ifNotExists);
        FirebaseEventDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        // Uses the same table list as createAllTables, so adding a DAO means adding it to both.
        for (String table : new String[]{ConversationDao.TABLENAME, IMMessageDao.TABLENAME,
                IMUserDao.TABLENAME, FirebaseEventDao.TABLENAME}) {
            BaseDao.dropTable(db, ifExists, table);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(IMMessageDao.class);
        registerDaoClass(IMUserDao.class);
        registerDaoClass(FirebaseEventDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Without an argument, the session caches entities in a Session-scoped identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
