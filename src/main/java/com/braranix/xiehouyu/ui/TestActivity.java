/*
 * Assigns a store code to every Xiehouyu row from the database and writes the rows back. It then
 * queries each expected code and logs any whose result is not 20 rows.
 */
package com.braranix.xiehouyu.ui;

import android.util.Log;

import com.braranix.base.BaseActivity;
import com.braranix.xiehouyu.R;
import com.braranix.xiehouyu.dao.DataManager;
import com.braranix.xiehouyu.dao.Xiehouyu;

import java.util.List;

public class TestActivity extends BaseActivity {

	@Override public void initView() {
		// Reuses the splash layout.
		setContentView(R.layout.splash_activity_main);
	}

	@Override public void updateView() {

		setStores();
	}

	@Override public void initData() {

	}

	/*初始化store字段*/
	private void setStores() {
		List<Xiehouyu> mXieList = DataManager.getInstance(this).getAllFromDB();
		int type;
		int position;
		for (int i = 0; i < mXieList.size(); i++) {
			type = i / 4000;
			// For example, i = 4321 gives type 1 and position (4321 - 4000) / 20 = 16, so the
			// store becomes "116".
			position = (i - type * 4000) / 20;

			mXieList.get(i).setStore("" + type + position);
		}

		DataManager.getInstance(TestActivity.this).updateDb(mXieList);
		Log.d("wmg", "----------> updateDb  ok");

		// Checks 3 blocks of 200 groups, which covers 12000 rows at 20 each.
		for (int k = 0; k < 3; k++) {
			for (int l = 0; l < 200; l++) {

				String store = "" + k + l;
				List<Xiehouyu> tmpList = DataManager.getInstance(TestActivity.this).getStoreFromDB(store);

				if (tmpList.size() != 20) {
					Log.d("wmg", store + "----------> " + tmpList.size());
				}

			}
		}

		Log.d("wmg", "***********done***************");
	}


}
