/*
 * Base for the app's screens. onCreate runs initData, initView and updateView in that order. Every
 * onResume reloads mPoints from TrustyManager and calls the updatePoints hook, so a subclass can
 * redraw a score that changed while it was in the background.
 */
package com.braranix.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.braranix.xiehouyu.R;

/**
 * 界面基类：onCreate 依次调用 initData、initView、updateView
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Set only in onResume, so it stays 0 until the first resume.
	 */
	protected int mPoints;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
		updateView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPoints = TrustyManager.getPoints(this);
		updatePoints();
	}

	public abstract void initData();

	public abstract void initView();

	public abstract void updateView();

	protected void updatePoints() {
	}

	/**
	 * 布局中按钮的 android:onClick：播放点击动画后交给 holdAnimClick
	 */
	public void onAnimClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clicks));
		holdAnimClick(view);
	}

	protected void holdAnimClick(View view) {
	}

	protected void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	protected void delayPopAds(final Activity activity) {
		// The no-argument Handler posts to the calling thread's looper, so run executes on that
		// thread 1000 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				TrustyManager.showPopAds(activity);
			}
		}, 1000);
	}
}
