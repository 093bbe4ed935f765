/*
 * Runs the fill-in-the-answer game for one level. initData loads the level's records using a store
 * key built from the type and position extras. Each updateView shows the question at mCursor,
 * builds one empty slot per answer character, and fills the grid with those characters mixed with
 * random fillers from an asset. Tapping a tile moves its character into the first empty slot;
 * tapping a slot sends the character back to a hidden matching tile. Once all slots are filled, a
 * result dialog opens; its next button advances mCursor or, after the last record, saves progress
 * and finishes.
 */
package com.braranix.xiehouyu.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braranix.base.BaseActivity;
import com.braranix.base.TrustyManager;
import com.braranix.base.adapter.BaseAdapterHelper;
import com.braranix.base.adapter.QuickAdapter;
import com.braranix.base.tools.AndroidShare;
import com.braranix.base.tools.AppUtils;
import com.braranix.base.tools.MediaManager;
import com.braranix.base.tools.SPUtils;
import com.braranix.base.widget.NoteDialog;
import com.braranix.xiehouyu.R;
import com.braranix.xiehouyu.dao.DataManager;
import com.braranix.xiehouyu.dao.Xiehouyu;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 游戏界面
 */
public class GameActivity extends BaseActivity {

    /**
     * getOptions fills the grid to exactly this many tiles. The answer length plus the distinct
     * filler characters available must be able to reach it.
     */
    private static final int SOLU_SIZE = 24;

    private TextView mIssueView;
    private LinearLayout mResultLayout;
    private GridView mSoluGrid;
    /**
     * Holds every filler character read from the asset; getOptions picks from it at random.
     */
    private StringBuffer mBuffer;
    private QuickAdapter<String> mAdapter;

    /**
     * Index into mXhyList of the current record; it starts at 0 and only increases.
     */
    private int mCursor;
    private Dialog mDialog;
    private String mIssue;
    private String mResult;

    /**
     * Stays true until the hint is used on the current record; updateView resets it for each new
     * record.
     */
    private boolean isChouPai = true;
    private List<String> mSoluList;
    private List<Xiehouyu> mXhyList;

    private int mType = 0;
    private int mPosition = 0;

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);
        mPosition = getIntent().getIntExtra("position", 0);
        // The two numbers are joined without a separator; for example, type 1 and position 12 give
        // the key "112".
        String store = mType + "" + mPosition;
        mXhyList = DataManager.getInstance(this).getStoreFromDB(store);
        mSoluList = new ArrayList<>();
        initBuffer();

    }

    @Override
    public void initView() {
        setContentView(R.layout.game_activity_main);

        mIssueView = (TextView) findViewById(R.id.game_tv_issue);
        mResultLayout = (LinearLayout) findViewById(R.id.game_result_layout);
        mSoluGrid = (GridView) findViewById(R.id.game_grid_layout);

        mAdapter = new QuickAdapter<String>(this, R.layout.item_game_grid, mSoluList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.item_grid_tv, item);
                // The tile's adapter position becomes its tag, and the hint, slot and tile
                // handlers find tiles with findViewWithTag(i).
                helper.getView(R.id.item_grid_tv).setTag(helper.getPosition());
                // Views are recycled and a tile may have been hidden while in use, so each bind
                // makes it visible again.
                helper.setVisible(R.id.item_grid_tv, true);
            }
        };
        mSoluGrid.setAdapter(mAdapter);

        LinearLayout adlayout = (LinearLayout) findViewById(R.id.game_ad);
        LinearLayout miniLayout = (LinearLayout) findViewById(R.id.game_top_ads);
        TrustyManager.showBannerAd(this, adlayout);   // 动态显示广告
        TrustyManager.showMiniAd(this, miniLayout);     // 显示顶部广告

    }

    @Override
    public void updateView() {

        // mXhyList must hold an entry at mCursor, so an empty result for the store makes this
        // throw.
        Xiehouyu xhy = mXhyList.get(mCursor);
        mIssue = xhy.getQuestion();
        mResult = xhy.getAnswer();

        mIssueView.setText(mIssue);
        // Slots are built first, one per answer character; the completion check in onGridTvClick
        // depends on that count.
        initResultLayout(mResult);

        mSoluList = getOptions(mResult);
        mAdapter.replaceAll(mSoluList);

        TextView headView = (TextView) findViewById(R.id.head_btn_mid);
        // The cursor is zero-based, so the first question shows as 0/N.
        headView.setText(mCursor + "/" + mXhyList.size());

        // Cursors 3, 9, 15 and so on trigger the delayed popup.
        if (mCursor % 6 == 3) {
            // 每过6道题展示一次广告
            delayPopAds(this);
        }

        isChouPai = true;
    }

    @Override
    protected void updatePoints() {
        TextView scoreBtn = (TextView) findViewById(R.id.head_btn_right);
        scoreBtn.setText(mPoints + "");
    }

    private void initResultLayout(String result) {
        mResultLayout.removeAllViews();
        int count = result.toCharArray().length;
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(this);
            tv.setTextSize(22);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#f5e2bf"));
            tv.setBackgroundResource(R.drawable.icon_result_bg);
            tv.setPadding(5, 5, 5, 5);
            int width = AppUtils.getDipFromInt(this, 40);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, width);
            llp.setMargins(5, 5, 5, 5);

            tv.setOnClickListener(new OnClickListenerImpl());
            // Tags 0 to count-1 let the other methods visit slots in order.
            tv.setTag(i);
            this.mResultLayout.addView(tv, llp);
        }
    }

    /**
     * Answer characters are added first, one string each, then random fillers until there are
     * exactly SOLU_SIZE options; a 4-character answer gets 20 fillers. Only fillers are checked
     * against the list, so repeated answer characters are all kept, and a filler equal to any
     * option is skipped.
     */
    public List<String> getOptions(String result) {

        List<String> options = new ArrayList<>();

        int length = result.toCharArray().length;
        for (int i = 0; i < length; i++) {
            options.add("" + result.toCharArray()[i]);
        }

        char[] ch = mBuffer.toString().toCharArray();

        // 挑选固定数目的汉字
        do {
            // If the asset could not be read, ch is empty and nextInt(0) throws
            // IllegalArgumentException.
            int ran = new Random().nextInt(ch.length);
            String tmp = "" + ch[ran];
            // 去除重复汉字
            if (!options.contains(tmp)) {
                options.add(tmp);
            }
        } while (options.size() != SOLU_SIZE);

        // 打乱所有选项
        Collections.shuffle(options);

        return options;
    }


    @Override
    protected void holdAnimClick(View view) {
        switch (view.getId()) {
            case R.id.head_btn_left:
                // 返回
                onBackPressed();
                break;
            case R.id.head_btn_right:
                // 积分墙
                TrustyManager.showOffers(this);
                break;
            case R.id.game_btn_answer:
                // 查看答案
                if (mPoints < 100) {
                    mDialog = NoteDialog.getNoteDialog(this, "您是否查看答案，获取100积分将屏蔽弹出广告，谢谢支持！");
                    delayPopAds(this);
                } else {
                    mDialog = XieDialog.getResultDialog(this, mXhyList.get(mCursor), true, false);
                }
                showDialog();
                break;
            case R.id.game_btn_help:
                // 帮助
                onChouPaiClick(view);
                break;
            case R.id.item_grid_tv:
                onGridTvClick(view);
                break;
            case R.id.dialog_note_yes:
                dismissDialog();
                mDialog = XieDialog.getResultDialog(this, mXhyList.get(mCursor), true, false);
                showDialog();
                break;
            case R.id.dialog_note_cancle:
                dismissDialog();
                break;
            case R.id.dialog_btn_next:
                dismissDialog();
                // 结束游戏
                if (mCursor == mXhyList.size() - 1) {
                    // Stores position + 1 as the highest unlocked level for this type, keeping the
                    // larger of it and the saved value. For example, finishing position 2 with 5
                    // saved keeps 5. LevelActivity reads this key.
                    SPUtils.put(this, mType + "_cursor", Math.max(++mPosition, (int) SPUtils.get(this, mType + "_cursor", 0)));
                    finish();
                } else {
                    // 开始新的游戏
                    mCursor++;
                    updateView();
                }
                break;
            case R.id.dialog_btn_share:
                onShareBtnClick();
                break;

            default:
                break;
        }

    }

    private void onShareBtnClick() {
        dismissDialog();
        new AndroidShare(this, "快来猜猜歇后语,  " +
                mXhyList.get(mCursor).getQuestion() + " ，谜底是什么？", false).show();
    }

    private void onChouPaiClick(View view) {
        // One hint per record, unless the player has at least 300 points, which allows repeat
        // hints.
        if (!isChouPai && mPoints < 300) {
            this.showToast("每次只有一次提示的机会！");
            return;
        }
        isChouPai = false;
        String note = null;
        int i;
        // Finds the first empty slot and takes the answer character at the same index.
        for (i = 0; i < mResultLayout.getChildCount(); i++) {
            TextView tv = (TextView) mResultLayout.findViewWithTag(i);
            if (TextUtils.isEmpty(tv.getText())) {
                note = "" + this.mResult.subSequence(i, i + 1);
                break;
            }
        }

        if (note != null) {
            // Taps, as a player would, the first visible tile with that character, which then
            // fills that same first empty slot.
            for (i = 0; i < mAdapter.getCount(); i++) {
                TextView tv = (TextView) mSoluGrid.findViewWithTag(i);
                if (tv.getVisibility() == View.VISIBLE && note.equals("" + tv.getText())) {
                    onGridTvClick(tv);
                    return;
                }
            }
        }

    }

    /**
     * Allows a null mDialog, which is the case before any dialog has been built.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void showDialog() {
        dismissDialog();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * Listener on each result slot. It returns the slot's character to the grid and empties the
     * slot; an empty slot finds no matching hidden tile.
     */
    private class OnClickListenerImpl implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();

            for (int i = 0; i < mAdapter.getCount(); i++) {
                TextView view = (TextView) mSoluGrid.findViewWithTag(i);
                // Only an invisible tile with the same text is shown again, the first one in grid
                // order.
                if (view.getVisibility() == View.INVISIBLE && text.equals("" + view.getText())) {
                    view.setVisibility(View.VISIBLE);
                    break;
                }
            }
            tv.setText("");
        }
    }

    /**
     * Puts the tile's character into the first empty slot and hides the tile, while joining the
     * text of all slots. When that text is as long as the answer, the guess is checked. If no slot
     * was empty, the tile stays visible and a "full" toast appears.
     */
    public void onGridTvClick(View v) {
        TextView clickView = (TextView) v;
        String text = clickView.getText() + "";
        int count = mResultLayout.getChildCount();
        String result = "";
        boolean isadd = false;
        for (int i = 0; i < count; i++) {
            TextView tv = (TextView) mResultLayout.findViewWithTag(i);

            if (!isadd) {
                if (TextUtils.isEmpty(tv.getText())) {
                    tv.setText(text);
                    v.setVisibility(View.INVISIBLE);
                    isadd = true;
                }
            }
            result += tv.getText();
        }
        // Each filled slot adds one character, so equal length means every slot is filled.
        if (result.length() == mResult.length()) {
            checkSucced(result);
        }
        if (v.getVisibility() == View.VISIBLE) {
            this.showToast("满了");
        }
    }

    /**
     * The dialog and sound differ for right and wrong guesses; holdAnimClick handles the
     * dialog_btn_next and dialog_btn_share ids.
     */
    private void checkSucced(String result) {
        boolean isRight = mResult.equals(result);

        mDialog = XieDialog.getResultDialog(this, mXhyList.get(mCursor), isRight, true);
        showDialog();
        MediaManager.makeSound(this, isRight ? R.raw.won : R.raw.wrong);
    }

    /**
     * Reads whanzi.txt as GBK and appends its lines with no separator. Any exception is printed,
     * and mBuffer keeps whatever was read before it.
     */
    private void initBuffer() {
        mBuffer = new StringBuffer();
        try {
            InputStream in = getAssets().open("whanzi.txt");
            BufferedReader readbuffer = new BufferedReader(new InputStreamReader(in, Charset.forName("GBK")));
            while (readbuffer.ready()) {
                String line = readbuffer.readLine();
                mBuffer = mBuffer.append(line);
            }
            readbuffer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
