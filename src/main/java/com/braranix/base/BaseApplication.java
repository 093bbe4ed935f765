/*
 * Runs the three setup hooks once per process start, after super.onCreate and in this order:
 * sub-environment, sound, then database session.
 */
package com.braranix.base;

import android.app.Application;

/**
 * 应用基类：子应用在这里配置环境、声音和数据库
 */
public abstract class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		initSubEnv();
		initSound();
		initDaoSession();
	}

	public abstract void initSubEnv();

	public abstract void initSound();

	public abstract void initDaoSession();
}
