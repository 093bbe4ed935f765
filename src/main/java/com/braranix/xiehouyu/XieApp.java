/*
 * Sets up the app's environment. initSubEnv fills the shared BaseContancts fields with the package
 * name, database path, table name and HTML rules text, and copies the bundled raw database on the
 * first launch. getDaoMaster and getDaoSession lazily open a greenDAO database named XIEHOUYU and
 * cache the master and session in static fields, so every caller shares one session.
 */
package com.braranix.xiehouyu;

import android.content.Context;

import com.braranix.base.BaseApplication;
import com.braranix.base.BaseContancts;
import com.braranix.base.tools.FileUtils;
import com.braranix.base.tools.SPUtils;
import com.braranix.xiehouyu.dao.DaoMaster;
import com.braranix.xiehouyu.dao.DaoSession;

public class XieApp extends BaseApplication{
	private static DaoMaster mDaoMaster;
	private static DaoSession mDaoSession;

	@Override
	public void initSubEnv() {
		BaseContancts.PACKAGENAME = "com.braranix.xiehouyu";
		// The stored DB_FILE_PATH is used as a format template, filled in with the running package
		// name.
		BaseContancts.DB_FILE_PATH = String.format(BaseContancts.DB_FILE_PATH, getPackageName());
		BaseContancts.DAO_TABLENAME = "XIEHOUYU";
		BaseContancts.SETTINGS_INFO = "游戏规则说明：<br/>本应用收集了18253条歇后语！游戏随机从各分类中抽取题目进行答题。<br/>答对加20个金币，答错扣20个金币，游戏中可以使用一次翻版来获取部分答案，或者花费30个金币来查看答案。" +
				"<br/>初始元宝为200个，可以通过下载免费一个应用获取100个金币来解锁全部内容及无限次查看答案。<br/><br/><font color='red'>有能力的童鞋请在WiFi环境下载免费应用支持开发者，感激涕零！</font>" +
				"<br/><br/><font color='#22ac38'>我们为您献上海量有趣的迷题及温情的祝福，为您播放快乐的种子，盼您早日收获幸福的果实！</font><br/>";

		// Copy the bundled database only on first launch
		if ((boolean) SPUtils.get(this, "isFirst", true)) {
			FileUtils.copyDbFile(this, R.raw.xiehouyu);
			// Reached only if copyDbFile returns without throwing; otherwise the flag stays true
			// and the copy is tried again on the next launch.
			SPUtils.put(this, "isFirst", false);
		}

	}

	@Override
	public void initSound() {
	}

	/**
	 * Left empty; the session is built on first use by getDaoSession instead.
	 */
	@Override
	public void initDaoSession() {
		
	}
	
	
	/**
	 * 取得DaoMaster
	 * 
	 * 
	 * */
	public static DaoMaster getDaoMaster(Context context) {

		if (mDaoMaster == null) {
			// greenDAO's DevOpenHelper drops and recreates the tables when the schema version
			// changes.
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "XIEHOUYU", null);
			mDaoMaster = new DaoMaster(helper.getWritableDatabase());
		}
		
		return mDaoMaster;
	}

	/**
	 * 取得DaoSession
	 * 
	 * 
	 * */
	public static DaoSession getDaoSession(Context context) {

		if (mDaoSession == null) {
			if (mDaoMaster == null) {
				mDaoMaster = getDaoMaster(context);
			}
			mDaoSession = mDaoMaster.newSession();
		}
		
		return mDaoSession;
	}

}
