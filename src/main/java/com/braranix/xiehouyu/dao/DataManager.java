/*
 * Lazy singleton that wraps the two DAOs taken from the application's DaoSession and runs the
 * queries the screens need. getInstance must run before any query, because it is what fills the
 * static DAO fields. Each query builds a fresh QueryBuilder, adds equality or null conditions, and
 * returns the matching rows as a list. The update methods insert rows, or replace them by key.
 */
package com.braranix.xiehouyu.dao;

import android.content.Context;

import com.braranix.xiehouyu.XieApp;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DataManager {
    private static final String TAG = DataManager.class.getSimpleName();

    private static DataManager instance = null;
    private static Context mContext = null;
    private static XiehouyuDao mXieDao = null;
    private static InfoDao mInfoDao = null;

    private DataManager() {

    }

    /**
     * Only the first call's context is used to fetch the session; later calls return the same
     * instance and ignore their argument.
     */
    public static DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager();

            mContext = context;
            DaoSession daoSession = XieApp.getDaoSession(mContext);
            mXieDao = daoSession.getXiehouyuDao();
            mInfoDao = daoSession.getInfoDao();
        }
        return instance;
    }

    public List<Xiehouyu> getStoreFromDB(String store) {
        QueryBuilder<Xiehouyu> qb = mXieDao.queryBuilder();
        qb.where(XiehouyuDao.Properties.Store.eq(store));
        return qb.list();
    }

    public List<Xiehouyu> getAllFromDB() {
        QueryBuilder<Xiehouyu> qb = mXieDao.queryBuilder();
        // Rows with a null answer are excluded here and in the two classify queries that also test
        // Answer. The store, sbclassify-only and like queries keep them.
        qb.where(XiehouyuDao.Properties.Answer.isNotNull());
        return qb.list();
    }

    public List<Xiehouyu> getgListbyClassify(String classify) {
        QueryBuilder<Xiehouyu> qb = mXieDao.queryBuilder();
        // Conditions passed together to where are joined with AND, so a row needs the matching
        // sbclassify and a non-null answer.
        qb.where(XiehouyuDao.Properties.Sbclassify.eq(classify), XiehouyuDao.Properties.Answer.isNotNull());
        return qb.list();
    }

    public List<Xiehouyu> getgListBigClassify(String classify) {
        QueryBuilder<Xiehouyu> qb = mXieDao.queryBuilder();
        qb.where(XiehouyuDao.Properties.Classify.eq(classify), XiehouyuDao.Properties.Answer.isNotNull());
        return qb.list();
    }

    public List<Xiehouyu> getcListbyClassify(String classify) {
        QueryBuilder<Xiehouyu> qb = mXieDao.queryBuilder();
        qb.where(XiehouyuDao.Properties.Sbclassify.eq(classify));
        return qb.list();
    }

    public List<Xiehouyu> getLikeFromDB(String likes) {
        QueryBuilder<Xiehouyu> qb = mXieDao.queryBuilder();
        // like maps to SQL LIKE, so the caller supplies any % wildcards; for example "%abc%"
        // matches every question containing abc.
        qb.where(XiehouyuDao.Properties.Question.like(likes));
        return qb.list();
    }

    public void updateDb(List<Xiehouyu> entities) {
        // All rows are written in one transaction, and a row whose key already exists is replaced.
        mXieDao.insertOrReplaceInTx(entities);
    }

    // 对Info表的方法
    public List<Info> getInfoList(String classify) {
        QueryBuilder<Info> qb = mInfoDao.queryBuilder();
        qb.where(InfoDao.Properties.Classify.eq(classify));
        return qb.list();
    }

    public List<Info> getsbInfoList(String classify) {
        QueryBuilder<Info> qb = mInfoDao.queryBuilder();
        qb.where(InfoDao.Properties.Sbclassify.eq(classify));
        return qb.list();
    }

    public void updateInfo(Info entity) {
        mInfoDao.insertOrReplace(entity);
    }

    public void updateInfo(List<Info> entities) {
        mInfoDao.insertOrReplaceInTx(entities);
    }


}
