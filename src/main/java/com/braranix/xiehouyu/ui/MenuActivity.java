/*
 * Shows the main menu and fades in four buttons over two seconds. It also shows an extra button
 * when TrustyManager.isAdsOn allows it. Clicks are routed by view id: three buttons open
 * LevelActivity with a "type" extra of 0, 1 or 2, and the fourth opens DaquanActivity.
 */
package com.braranix.xiehouyu.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.braranix.base.BaseActivity;
import com.braranix.base.TrustyManager;
import com.braranix.xiehouyu.R;

public class MenuActivity extends BaseActivity {
	@Override
	public void initView() {
		setContentView(R.layout.menu_activity_main);
	}

	@Override
	public void updateView() {
		// One animation object is shared by all four buttons, so they fade from transparent to
		// opaque together over 2000 ms.
		Animation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(2000);
		findViewById(R.id.menu_btn_easy).setAnimation(animation);
		findViewById(R.id.menu_btn_normal).setAnimation(animation);
		findViewById(R.id.menu_btn_hard).setAnimation(animation);
		findViewById(R.id.menu_btn_daquan).setAnimation(animation);

		//控制进品按钮
		if (TrustyManager.isAdsOn(this)) {
			findViewById(R.id.menu_start_jinpin).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void holdAnimClick(View v) {
		// Stays null for any other view id, so a click on such a view starts nothing.
		Intent it = null;
		switch (v.getId()) {
			case R.id.menu_btn_easy:
				it = new Intent(this, LevelActivity.class);
				it.putExtra("type", 0);
				break;
			case R.id.menu_btn_normal:
				it = new Intent(this, LevelActivity.class);
				it.putExtra("type", 1);
				break;
			case R.id.menu_btn_hard:
				it = new Intent(this, LevelActivity.class);
				it.putExtra("type", 2);
				break;
			case R.id.menu_btn_daquan:
				it = new Intent(this, DaquanActivity.class);
				break;
		}
		if (it != null)
			startActivity(it);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onBackPressed() {
		// Back is routed to TrustyManager.exitApp instead of the default back handling.
		TrustyManager.exitApp(this);
	}
}
