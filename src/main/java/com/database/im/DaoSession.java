/*
 * Gives each of the four DAOs its own copy of the master's config, with an identity scope of the
 * requested type. It also registers each DAO under its entity class, so the session's generic
 * calls go to the right DAO for an entity. clear empties all four caches together.
 */
package com.database.im;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import entity.ChatMessage;
import entity.Conversation;
import entity.FirebaseEventEntity;
import entity.IMUserEntity;

/** One session on the IM database: the four DAOs sharing one identity scope each. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig conversationDaoConfig;
    private final DaoConfig imMessageDaoConfig;
    private final DaoConfig imUserDaoConfig;
    private final DaoConfig firebaseEventDaoConfig;

    private final ConversationDao conversationDao;
    private final IMMessageDao imMessageDao;
    private final IMUserDao imUserDao;
    private final FirebaseEventDao firebaseEventDao;

    /**
     * The configs must be built before the DAOs, which are constructed from them.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        conversationDaoConfig = config(daoConfigMap, ConversationDao.class, type);
        imMessageDaoConfig = config(daoConfigMap, IMMessageDao.class, type);
        imUserDaoConfig = config(daoConfigMap, IMUserDao.class, type);
        firebaseEventDaoConfig = config(daoConfigMap, FirebaseEventDao.class, type);

        conversationDao = new ConversationDao(conversationDaoConfig, this);
        imMessageDao = new IMMessageDao(imMessageDaoConfig, this);
        imUserDao = new IMUserDao(imUserDaoConfig, this);
        firebaseEventDao = new FirebaseEventDao(firebaseEventDaoConfig, this);

        registerDao(Conversation.class, conversationDao);
        // ChatMessage entities are handled by IMMessageDao.
        registerDao(ChatMessage.class, imMessageDao);
        registerDao(IMUserEntity.class, imUserDao);
        registerDao(FirebaseEventEntity.class, firebaseEventDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning gives this session its own identity scope, so sessions do not share cached
        // entities.
        DaoConfig config = map.get(daoClass).clone();
        // The type decides how entities are cached; IdentityScopeType.None keeps no cache.
        config.initIdentityScope(type);
        return config;
    }

    /** Drops every cached entity, so later reads return the rows as stored. */
    public void clear() {
        // Only the caches are emptied; no table rows are touched.
        conversationDaoConfig.clearIdentityScope();
        imMessageDaoConfig.clearIdentityScope();
        imUserDaoConfig.clearIdentityScope();
        firebaseEventDaoConfig.clearIdentityScope();
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public IMMessageDao getImMessageDao() {
        return imMessageDao;
    }

    public IMUserDao getImUserDao() {
        return imUserDao;
    }

    public FirebaseEventDao getFirebaseEventDao() {
        return firebaseEventDao;
    }
}
