/*
 * Shows every string in XieUtils.mXhyArray as one row of a list. initView builds its adapter from
 * the list that initData created, so initData has to run first. updateView only places a banner
 * and a popup ad.
 */
package com.braranix.xiehouyu.ui;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.braranix.base.BaseActivity;
import com.braranix.base.TrustyManager;
import com.braranix.base.adapter.BaseAdapterHelper;
import com.braranix.base.adapter.QuickAdapter;
import com.braranix.xiehouyu.R;
import com.braranix.xiehouyu.utils.XieUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 后语大全
 */
public class DaquanActivity extends BaseActivity {

    private List<String> mDataList;

    @Override
    public void initData() {

        // Arrays.asList returns a fixed-size view backed by the array rather than a separate list.
        mDataList = Arrays.asList(XieUtils.mXhyArray);

    }

    @Override
    public void initView() {
        setContentView(R.layout.daquan_activity_main);

        ListView listView = (ListView) findViewById(R.id.daquan_list_view);

        QuickAdapter<String> adapter = new QuickAdapter<String>(this, R.layout.item_daquan_list, mDataList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                // Every '#' is replaced, so an entry "a#b" is shown as "a ----> b".
                helper.setText(R.id.item_dq_tv, item.replace("#", " ----> "));
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        //主动请求广告，并展示
        LinearLayout adlayout = (LinearLayout)findViewById(R.id.daquan_ad);
        TrustyManager.showBannerAd(this, adlayout);   // 动态显示广告
        TrustyManager.showPopAds(this);        // 启动Activity弹广告
    }
}
