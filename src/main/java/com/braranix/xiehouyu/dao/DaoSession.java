/*
 * Builds a session that owns one DAO for each of the two entity types, Xiehouyu and Info. The
 * constructor clones each DaoConfig from the shared map and gives the clone an identity scope of
 * the requested type. It then creates both DAOs, which the getters hand out, and clear() empties
 * both scopes.
 */
package com.braranix.xiehouyu.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * GreenDao的数据控制主类
 *
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig xiehouyuDaoConfig;
    private final DaoConfig infoDaoConfig;

    private final XiehouyuDao xiehouyuDao;
    private final InfoDao infoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each DAO class; a missing entry makes get return null,
        // and the clone call then throws.
        xiehouyuDaoConfig = daoConfigMap.get(XiehouyuDao.class).clone();
        xiehouyuDaoConfig.initIdentityScope(type);
        infoDaoConfig = daoConfigMap.get(InfoDao.class).clone();
        infoDaoConfig.initIdentityScope(type);

        xiehouyuDao = new XiehouyuDao(xiehouyuDaoConfig, this);
        infoDao = new InfoDao(infoDaoConfig, this);

        // Registration maps each entity class to its DAO for the generic methods of
        // AbstractDaoSession.
        registerDao(Xiehouyu.class, xiehouyuDao);
        registerDao(Info.class, infoDao);
    }
    
    /**
     * Only cached entities in the identity scopes are dropped; rows in the database are not
     * touched.
     */
    public void clear() {
        xiehouyuDaoConfig.getIdentityScope().clear();
        infoDaoConfig.getIdentityScope().clear();
    }

    public XiehouyuDao getXiehouyuDao() {
        return xiehouyuDao;
    }

    public InfoDao getInfoDao() {
        return infoDao;
    }
}
