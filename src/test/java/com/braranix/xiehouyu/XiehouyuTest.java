/*
 * End-to-end tests of the saying quiz over the bundled database. Helpers build activities through
 * their full lifecycle, find answer tiles by tag and answer slots by position, and read back the
 * dialog Robolectric recorded last. Each test first nulls the app's static database holders and
 * sets the points to zero, so no test inherits another's handles or score. A store string is a
 * difficulty digit followed by a level position: "2199" for game(2, 199).
 */
package com.braranix.xiehouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braranix.base.TrustyManager;
import com.braranix.base.tools.SPUtils;
import com.braranix.xiehouyu.dao.DataManager;
import com.braranix.xiehouyu.dao.Info;
import com.braranix.xiehouyu.dao.Xiehouyu;
import com.braranix.xiehouyu.ui.DaquanActivity;
import com.braranix.xiehouyu.ui.GameActivity;
import com.braranix.xiehouyu.ui.LevelActivity;
import com.braranix.xiehouyu.ui.MenuActivity;
import com.braranix.xiehouyu.ui.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiehouyuTest {

    /** The app's statics outlive a test's database under Robolectric: start each test without them. */
    @Before
    public void reset() throws Exception {
        // Without this, getInstance would return a DataManager bound to the previous test's
        // application and database file.
        clear(XieApp.class, "mDaoMaster");
        clear(XieApp.class, "mDaoSession");
        clear(DataManager.class, "instance");
        // Zero points is the baseline several tests rely on: help then gives only one hint, and
        // the answer button asks first.
        TrustyManager.setPoints(0);
    }

    /**
     * getDeclaredField sees only fields declared on owner itself, and set(null, ...) needs the
     * field to be static and not final.
     */
    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Uses the test application, so queries see the same database file the activities open.
     */
    private static DataManager data() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * setup runs the whole start-up lifecycle up to visible, so grid and list children exist when
     * the test looks them up.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * type is the difficulty, 0 to 2, and position is the zero-based level, the same extras
     * LevelActivity sends.
     */
    private static GameActivity game(int type, int position) {
        return build(GameActivity.class, new Intent().putExtra("type", type).putExtra("position", position)).get();
    }

    /**
     * Tiles are found by their Integer tag, which equals their adapter index, rather than by child
     * order; the adapter count, 24 here, fixes how many there are.
     */
    private static List<TextView> tiles(Activity game) {
        GridView grid = game.findViewById(R.id.game_grid_layout);
        List<TextView> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            tiles.add((TextView) grid.findViewWithTag(i));
        }
        return tiles;
    }

    /**
     * Clicks the first visible tile showing ch. A tile that went into a slot is hidden, so a
     * repeated character, such as the two 多 of 多多益善, takes two different tiles.
     */
    private static void tap(Activity game, char ch) {
        for (TextView tile : tiles(game)) {
            if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals("" + ch)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + ch);
    }

    /**
     * Each slot's text is followed by '|': four empty slots read "||||", and X in the first slot
     * gives "X||||".
     */
    private static String slots(Activity game) {
        LinearLayout layout = game.findViewById(R.id.game_result_layout);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            text.append(((TextView) layout.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    /**
     * index is the question's order inside the level, 0 to 19.
     */
    private static Xiehouyu question(String store, int index) {
        return data().getStoreFromDB(store).get(index);
    }

    /** Shows each answer of the level in turn and goes on with next; needs 100 points. */
    private static void answerAll(Activity game) {
        // Runs 20 rounds because a level holds 20 questions, as the "0/20" header shows. Below 100
        // points the answer button opens a note instead of the result dialog, and the note has no
        // next button.
        for (int i = 0; i < 20; i++) {
            game.findViewById(R.id.game_btn_answer).performClick();
            dialog().findViewById(R.id.dialog_btn_next).performClick();
        }
    }

    private static Dialog dialog() {
        // After a click, this is the dialog that the click showed.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int resultIcon() {
        ImageView icon = dialog().findViewById(R.id.dialog_result_icon);
        // getCreatedFromResId gives the drawable's resource id, so the icon can be compared with
        // R.drawable constants.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    // 1. Start: XieApp copies the bundled database, the launcher is the menu with its four buttons.
    @Test
    public void launcherShowsMenuOverBundledDatabase() throws Exception {
        Activity menu = Launch.launch();
        assertTrue(menu instanceof MenuActivity);
        // A non-empty database file shows that the raw copy happened before the menu opened.
        assertTrue(menu.getDatabasePath("XIEHOUYU").length() > 0);
        // isFirst reads false after start-up, so the first start wrote it.
        assertFalse((Boolean) SPUtils.get(menu, "isFirst", true));
        for (int id : new int[]{R.id.menu_btn_easy, R.id.menu_btn_normal, R.id.menu_btn_hard, R.id.menu_btn_daquan}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, menu.findViewById(R.id.menu_start_jinpin).getVisibility());
        // 12000 rows: three difficulties × 200 levels × 20 questions.
        assertEquals(12000, data().getAllFromDB().size());
    }

    // 2. Menu: each difficulty opens the levels with its type, the list button the list, Back leaves.
    @Test
    public void menuOpensLevelsListAndExits() {
        MenuActivity menu = build(MenuActivity.class, null).get();
        int[] ids = {R.id.menu_btn_easy, R.id.menu_btn_normal, R.id.menu_btn_hard};
        for (int type = 0; type < 3; type++) {
            menu.findViewById(ids[type]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's intent.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
            // The buttons in order easy, normal, hard map to type 0, 1, 2.
            assertEquals(type, next.getIntExtra("type", -1));
        }
        menu.findViewById(R.id.menu_btn_daquan).performClick();
        assertEquals(DaquanActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    // 3. Levels: snake numbering, title, the cursor marked, later levels locked, head left goes back.
    @Test
    public void levelGridSnakesMarksCursorAndLocksLaterLevels() {
        LevelActivity levels = build(LevelActivity.class, new Intent().putExtra("type", 1)).get();
        assertEquals("普通", ((TextView) levels.findViewById(R.id.head_btn_mid)).getText().toString());
        ListAdapter adapter = ((GridView) levels.findViewById(R.id.level_list_grid)).getAdapter();
        // 200 levels per difficulty.
        assertEquals(200, adapter.getCount());
        // Five columns, with every second row reversed. Cells 0 to 4 read 1 to 5, cell 5 reads 10
        // and cell 9 reads 6, then cell 10 starts again at 11 reading left to right.
        assertEquals(Arrays.asList(1, 5, 10, 6, 11), Arrays.asList(adapter.getItem(0), adapter.getItem(4),
                adapter.getItem(5), adapter.getItem(9), adapter.getItem(10)));

        GridView grid = levels.findViewById(R.id.level_list_grid);
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        // With no level cleared, only the first cell shows item_grid_tv2, and that view is the one
        // that starts the game.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_grid_tv2).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.item_grid_tv2).getVisibility());

        // A locked level only shows a toast; nothing is started.
        second.findViewById(R.id.item_grid_tv).performClick();
        assertEquals("大侠，千里之行，始于足下！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).getNextStartedActivity());

        first.findViewById(R.id.item_grid_tv2).performClick();
        Intent game = shadowOf(levels).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("type", -1));
        // position is zero-based: level 1 is position 0.
        assertEquals(0, game.getIntExtra("position", -1));

        levels.findViewById(R.id.head_btn_left).performClick();
        assertTrue(levels.isFinishing());
    }

    // 4. Game: a right answer shows the good result, next moves to the following question.
    @Test
    public void rightAnswerShowsGoodResultAndNextGoesOn() {
        // Level 199, the last hard level, checks the upper end of the store range.
        GameActivity game = game(2, 199);
        Xiehouyu first = question("2199", 0);
        assertEquals("0/20", ((TextView) game.findViewById(R.id.head_btn_mid)).getText().toString());
        assertEquals(first.getQuestion(), ((TextView) game.findViewById(R.id.game_tv_issue)).getText().toString());
        // Filling the last slot judges the answer at once; no submit button is pressed.
        for (char ch : first.getAnswer().toCharArray()) {
            tap(game, ch);
        }
        assertTrue(dialog().isShowing());
        assertEquals(R.drawable.icon_xiucai_good, resultIcon());
        // The dialog shows banswer, while the tiles spell answer.
        assertEquals(first.getBanswer(), text(dialog(), R.id.dialog_result_tvanswer));

        dialog().findViewById(R.id.dialog_btn_next).performClick();
        assertEquals("1/20", ((TextView) game.findViewById(R.id.head_btn_mid)).getText().toString());
        assertEquals(question("2199", 1).getQuestion(), ((TextView) game.findViewById(R.id.game_tv_issue)).getText().toString());
        // Next also empties all four slots and advances the counter from 0/20 to 1/20.
        assertEquals("||||", slots(game));
    }

    @Test
    public void wrongAnswerShowsBadResult() {
        GameActivity game = game(0, 0);
        String answer = question("00", 0).getAnswer();
        // Reversing keeps the same characters in the wrong order, which counts as wrong as long as
        // the answer is not a palindrome.
        for (char ch : new StringBuilder(answer).reverse().toString().toCharArray()) {
            tap(game, ch);
        }
        assertEquals(R.drawable.icon_xiucai_bad, resultIcon());
    }

    // 4. The last question stores the cursor and closes; the level screen then opens the next level.
    @Test
    public void lastQuestionUnlocksNextLevel() {
        // Built first and kept as a controller, so it can be paused and resumed after the game.
        ActivityController<LevelActivity> levels = build(LevelActivity.class, new Intent().putExtra("type", 0));
        // Set before the game is built, since the points are read when it resumes.
        TrustyManager.setPoints(100);
        GameActivity game = game(0, 0);
        answerAll(game);
        assertTrue(game.isFinishing());
        // The cursor is stored under the type followed by "_cursor"; clearing level 0 raises it to
        // 1.
        assertEquals(1, SPUtils.get(game, "0_cursor", 0));

        // Cycling through pause and resume lets the level screen pick up the new cursor.
        levels.pause().resume();
        ((GridView) levels.get().findViewById(R.id.level_list_grid)).getChildAt(1).findViewById(R.id.item_grid_tv).performClick();
        // The second cell now starts the game at position 1 instead of showing a toast.
        assertEquals(1, shadowOf(levels.get()).getNextStartedActivity().getIntExtra("position", -1));

        // Clearing an earlier level again keeps the levels already open.
        SPUtils.put(game, "0_cursor", 5);
        GameActivity replay = game(0, 0);
        answerAll(replay);
        // The cursor only moves forward: clearing level 0 with the cursor at 5 leaves it at 5
        // rather than setting it to 1.
        assertEquals(5, SPUtils.get(replay, "0_cursor", 0));
    }

    // The 24 tiles: every answer character, repeats included, and filler that repeats nothing.
    @Test
    public void tilesHoldAnswerAndDistinctFiller() {
        GameActivity game = game(0, 0);
        // getOptions builds the 24 tile texts for any given answer, independent of the question on
        // screen.
        List<String> tiles = game.getOptions("多多益善");
        assertEquals(24, tiles.size());
        for (String ch : new String[]{"多", "多", "益", "善"}) {
            assertTrue(tiles.remove(ch));
        }
        // After the four answer characters are removed, the 20 fillers are all different, and none
        // of them is 多.
        assertEquals(20, new HashSet<>(tiles).size());
        assertFalse(tiles.contains("多"));
        // The grid shows the same count of tiles.
        assertEquals(24, tiles(game).size());
    }

    // A filled slot gives its tile back; a tile with every slot full says "满了".
    @Test
    public void slotsGiveTilesBackAndFillUp() {
        GameActivity game = game(0, 0);
        String answer = question("00", 0).getAnswer();
        tap(game, answer.charAt(0));
        assertTrue(slots(game).startsWith(answer.charAt(0) + "|"));
        ((LinearLayout) game.findViewById(R.id.game_result_layout)).getChildAt(0).performClick();
        // Clicking the filled slot emptied it, and the matching tile is visible again.
        assertEquals("||||", slots(game));
        for (TextView tile : tiles(game)) {
            if (("" + tile.getText()).equals("" + answer.charAt(0))) {
                assertEquals(View.VISIBLE, tile.getVisibility());
            }
        }

        for (char ch : answer.toCharArray()) {
            tap(game, ch);
        }
        // With all four slots full, any tile still visible is a spare; clicking it shows a toast
        // and leaves it in the grid.
        TextView spare = tiles(game).stream().filter(t -> t.getVisibility() == View.VISIBLE).findFirst().get();
        spare.performClick();
        assertEquals("满了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, spare.getVisibility());
    }

    // 5. Help: one right character a question, unlimited from 300 points.
    @Test
    public void helpFillsOneRightCharacterPerQuestion() {
        GameActivity game = game(0, 0);
        String answer = question("00", 0).getAnswer();
        game.findViewById(R.id.game_btn_help).performClick();
        // A second help on the same question is refused below 300 points.
        game.findViewById(R.id.game_btn_help).performClick();
        assertEquals(answer.charAt(0) + "||||", slots(game));
        assertEquals("每次只有一次提示的机会！", ShadowToast.getTextOfLatestToast());

        TrustyManager.setPoints(300);
        // Rebuilt because points are read in onResume; the earlier game still holds 0.
        game = game(0, 0);
        game.findViewById(R.id.game_btn_help).performClick();
        game.findViewById(R.id.game_btn_help).performClick();
        // From 300 points each help fills the next slot, here the first two characters.
        assertEquals(answer.charAt(0) + "|" + answer.charAt(1) + "|||", slots(game));
    }

    // 6. Answer: under 100 points a note asks first; yes shows the answer, cancel closes; from 100 at once.
    @Test
    public void answerAsksFirstUnderHundredPoints() {
        GameActivity game = game(0, 0);
        String answer = question("00", 0).getBanswer();
        game.findViewById(R.id.game_btn_answer).performClick();
        Dialog note = dialog();
        assertTrue(note.isShowing());
        // Cancel dismisses the note without showing the answer.
        note.findViewById(R.id.dialog_note_cancle).performClick();
        assertFalse(note.isShowing());

        game.findViewById(R.id.game_btn_answer).performClick();
        dialog().findViewById(R.id.dialog_note_yes).performClick();
        // Yes replaces the note with a separate result dialog.
        assertNotSame(note, dialog());
        assertEquals(answer, text(dialog(), R.id.dialog_result_tvanswer));
        // When reached through the note, the result dialog hides dialog_result_ingot.
        assertEquals(View.GONE, dialog().findViewById(R.id.dialog_result_ingot).getVisibility());

        TrustyManager.setPoints(100);
        game = game(0, 0);
        // At 100 points the result dialog opens directly, with no note.
        game.findViewById(R.id.game_btn_answer).performClick();
        assertEquals(answer, text(dialog(), R.id.dialog_result_tvanswer));
    }

    // 7. Share: the question goes to Android's share.
    @Test
    public void shareSendsTheQuestion() {
        TrustyManager.setPoints(100);
        GameActivity game = game(0, 0);
        game.findViewById(R.id.game_btn_answer).performClick();
        dialog().findViewById(R.id.dialog_btn_share).performClick();
        Intent share = shadowOf(game).getNextStartedActivity();
        // The action is ACTION_SEND rather than ACTION_CHOOSER, so the share goes out without a
        // chooser.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(question("00", 0).getQuestion()));
        // Sharing also closes the result dialog.
        assertFalse(dialog().isShowing());
    }

    // 8. The points button shows the points and opens the offers.
    @Test
    public void pointsButtonShowsOffers() {
        GameActivity game = game(0, 0);
        TextView points = game.findViewById(R.id.head_btn_right);
        // The header's right button shows the points, 0 after reset.
        assertEquals("0", points.getText().toString());
        points.performClick();
        assertEquals("这里没有积分墙", ShadowToast.getTextOfLatestToast());
    }

    // 9. List: every saying as "question ----> answer".
    @Test
    public void listShowsEverySaying() {
        DaquanActivity list = build(DaquanActivity.class, null).get();
        ListAdapter adapter = ((ListView) list.findViewById(R.id.daquan_list_view)).getAdapter();
        // The list holds 100 entries, not the 12000 quiz rows.
        assertEquals(100, adapter.getCount());
        // A null convertView makes BaseAdapterHelper inflate a fresh row, and the inflater accepts
        // a null parent.
        View item = adapter.getView(0, null, null);
        assertEquals("八仙过海 ----> 各显神通", ((TextView) item.findViewById(R.id.item_dq_tv)).getText().toString());
    }

    // 10. TestActivity sets every row's store from its index again.
    @Test
    public void testActivityRestoresStores() {
        List<Xiehouyu> level = data().getStoreFromDB("10");
        for (Xiehouyu xhy : level) {
            xhy.setStore("x");
        }
        data().updateDb(level);
        // With their store changed, the level's 20 rows no longer match "10".
        assertEquals(0, data().getStoreFromDB("10").size());

        // Only building the activity is needed, because the restore happens during its start-up.
        build(TestActivity.class, null);
        assertEquals(20, data().getStoreFromDB("10").size());
        assertEquals(0, data().getStoreFromDB("x").size());
    }

    // 11. DataManager's queries and updates on the bundled database, and DaoSession.clear.
    @Test
    public void dataManagerQueriesAndUpdates() {
        DataManager data = data();
        // The first and last level of each difficulty hold 20 rows each.
        for (String store : new String[]{"00", "0199", "10", "1199", "20", "2199"}) {
            assertEquals(store, 20, data.getStoreFromDB(store).size());
        }
        // The argument is used as a LIKE pattern as given. With % it matches the 120 sayings
        // starting with 八仙; without it only an exact 八仙 would match, and there is none.
        assertEquals(120, data.getLikeFromDB("八仙%").size());
        assertEquals(0, data.getLikeFromDB("八仙").size());

        List<Xiehouyu> rows = data.getStoreFromDB("05");
        rows.get(0).setClassify("big");
        rows.get(0).setSbclassify("small");
        rows.get(1).setSbclassify("small");
        rows.get(1).setAnswer(null);
        // Only the first two rows are saved; the rest of level 05 is left untouched.
        data.updateDb(rows.subList(0, 2));
        // Of the two rows with sbclassify small, the g query returns one and the c query returns
        // both.
        assertEquals(1, data.getgListbyClassify("small").size());
        assertEquals(1, data.getgListBigClassify("big").size());
        assertEquals(2, data.getcListbyClassify("small").size());
        // These edits bring the full count down from 12000 to 11999.
        assertEquals(11999, data.getAllFromDB().size());

        data.updateInfo(new Info(null, "big", "small"));
        data.updateInfo(Arrays.asList(new Info(null, "big", "other"), new Info(null, "other", "small")));
        // Three rows were inserted with null ids: big/small, big/other and other/small. So big
        // matches two classify values, and small matches two sbclassify values.
        assertEquals(2, data.getInfoList("big").size());
        assertEquals(2, data.getsbInfoList("small").size());

        Xiehouyu cached = data.getStoreFromDB("00").get(0);
        // With the session identity scope, the same row comes back as the same object.
        assertSame(cached, data.getStoreFromDB("00").get(0));
        // clear empties that cache, so the next query builds new objects with the same content.
        XieApp.getDaoSession(RuntimeEnvironment.getApplication()).clear();
        Xiehouyu fresh = data.getStoreFromDB("00").get(0);
        assertNotSame(cached, fresh);
        assertEquals(cached.getQuestion(), fresh.getQuestion());
    }
}
