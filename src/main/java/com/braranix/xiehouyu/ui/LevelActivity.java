/*
 * Shows a grid of numbered level tiles for one difficulty type and opens GameActivity for a chosen
 * level. initData lays the numbers out in snake order, so every second run of LEVEL_COUNT entries
 * is reversed. The adapter picks a path-shaped background for each tile from its position and
 * colours it by its place relative to the saved cursor. updateView, run from onResume, reloads
 * that cursor from the type's "_cursor" preference that GameActivity raises.
 */
package com.braranix.xiehouyu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.braranix.base.BaseActivity;
import com.braranix.base.adapter.BaseAdapterHelper;
import com.braranix.base.adapter.QuickAdapter;
import com.braranix.base.tools.SPUtils;
import com.braranix.xiehouyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关卡界面
 */
public class LevelActivity extends BaseActivity {

    private TextView mLevelView;
    private GridView mLevelGrid;
    private QuickAdapter<Integer> mAdapter;
    private List<Integer> mListLevel;

    private int mCursor = 0;
    private int mType;
    private static final int LEVEL_COUNT = 5;
    /**
     * Number of levels; the grid is rounded up to whole rows of LEVEL_COUNT.
     */
    private int LIST_SIZE = 200;

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);

        mListLevel = new ArrayList<>();
        // Row count, rounded up: 200 gives 40 rows, and 201 would give 41.
        int count = LIST_SIZE / LEVEL_COUNT + (LIST_SIZE % LEVEL_COUNT != 0 ? 1 : 0);
        for (int i = 0; i < count * LEVEL_COUNT; i++) {
            int key = i;
            // In odd rows the index is mirrored within the row, so i = 5..9 maps to keys 9..5 and
            // the row shows 10, 9, 8, 7, 6.
            if ((i / LEVEL_COUNT) % 2 == 1) {    // 蛇形排列
                key = (i / LEVEL_COUNT + 1) * LEVEL_COUNT - (i % LEVEL_COUNT) - 1;
            }
            // Stored one-based; convert subtracts 1 to get the zero-based level index back.
            mListLevel.add(key + 1);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.level_activity_main);

        mLevelView = (TextView) findViewById(R.id.head_btn_mid);
        mLevelGrid = (GridView) findViewById(R.id.level_list_grid);

        mAdapter = new QuickAdapter<Integer>(this, R.layout.item_level_grid, mListLevel) {
            @Override
            protected void convert(BaseAdapterHelper helper, Integer item) {
                final int position = item - 1;
                helper.setText(R.id.item_grid_tv, String.valueOf(item));
                // Both views carry the zero-based index as their tag, which onLevlTvClick reads.
                helper.getView(R.id.item_grid_tv).setTag(position);
                helper.getView(R.id.item_grid_tv2).setTag(position);
                helper.getView(R.id.item_grid_tv).setBackgroundResource(R.drawable.icon_left_right);   // 默认背景
                // 扩展背景
                int resId = R.drawable.icon_left_right;
                // Position 0 starts the path. The last column gets icon_left_bottom on even rows
                // and icon_bottom_right on odd rows; position 9 (row 1) gets icon_bottom_right.
                // The first column gets icon_top_right on even rows and icon_top_left on odd rows.
                if (position == 0) {   // 第一个点
                    resId = R.drawable.icon_right_only;
                } else if ((position + 1) % LEVEL_COUNT == 0) { // 右边
                    resId = R.drawable.icon_bottom_right;
                    if ((position / LEVEL_COUNT) % 2 == 0) {
                        resId = R.drawable.icon_left_bottom;
                    }

                } else if (position % LEVEL_COUNT == 0) { // 左边
                    resId = R.drawable.icon_top_left;
                    if ((position / LEVEL_COUNT) % 2 == 0) {
                        resId = R.drawable.icon_top_right;
                    }

                }
                // The final level overrides any corner choice so the path ends there.
                if (item == LIST_SIZE) {
                    if ((position / LEVEL_COUNT) % 2 == 0) {
                        resId = R.drawable.icon_left_only;
                    } else {
                        resId = R.drawable.icon_right_only;
                    }
                }
                helper.getView(R.id.item_grid_tv).setBackgroundResource(resId);

                // 设置显示内容
                helper.setVisible(R.id.item_grid_tv, item <= LIST_SIZE);
                TextView tv = (TextView) helper.getView(R.id.item_grid_tv);
                // Tiles below the cursor get one text colour and the rest another; only the tile
                // at the cursor shows the second view.
                tv.setTextColor(Color.parseColor(position < mCursor ? "#cfa972" : "#fdf0d7"));
                if (position == mCursor) {
                    helper.getView(R.id.item_grid_tv2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_grid_tv2).setVisibility(View.INVISIBLE);
                }

            }
        };
        mLevelGrid.setAdapter(mAdapter);
    }

    @Override
    protected void updatePoints() {
        TextView scoreBtn = (TextView) findViewById(R.id.head_btn_right);
        scoreBtn.setText(mPoints + "");
    }

    @Override
    public void updateView() {
        // Defaults to 0 when nothing is saved, so only level 0 can be opened.
        mCursor = (int) SPUtils.get(this, mType + "_cursor", 0);

        mAdapter.replaceAll(mListLevel);
        mAdapter.notifyDataSetChanged();

        mLevelView.setText(getTitleStr(mType));

    }

    private String getTitleStr(int type) {
        String str = "简单";
        switch (type) {
            case 0:
                str = "简单";
                break;
            case 1:
                str = "普通";
                break;
            case 2:
                str = "困难";
                break;
            default:
                break;
        }
        return str;
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so progress saved by a finished game shows when this screen
        // comes back.
        updateView();

        delayPopAds(this);  // 进入关卡界面弹出广告

        super.onResume();
    }

    /**
     * Levels up to and including the cursor open. The position passed on lets GameActivity load
     * the matching store and later raise the cursor to position + 1.
     */
    public void onLevlTvClick(View view) {
        int tag = ((int) view.getTag());
        if (tag <= mCursor) {
            Intent it = new Intent(this, GameActivity.class);
            it.putExtra("type", mType);
            it.putExtra("position", tag);
            startActivity(it);
        } else {
            this.showToast("大侠，千里之行，始于足下！");
        }

    }

    @Override
    protected void holdAnimClick(View view) {
        if (view.getId() == R.id.head_btn_left) {
            onBackPressed();
        }

    }

    public void onBackBtnPress(View v) {
        finish();
    }
}
