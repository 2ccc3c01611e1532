/*
 * Tests GoodsManagerActivity, whose ViewPager holds three RecyclerViews: goods on sale, waiting,
 * and off sale. show builds the screen and waits for the first page of 10 in the first two lists.
 * The helpers read rows by position, tap a row or a view inside it, switch tabs without animation,
 * search through the editor's search action, and scroll lists to load more. The tests move goods
 * between tabs, open DetailsActivity and FabuSpActivity and read their plain_content, and check
 * how search, paging, resume and a rebuilt tab work together. copies grows the backend's goods so
 * that every tab has more than one page.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.DetailsActivity;
import com.zx.zhuangxiu.activity.FabuSpActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GoodsManagerActivityTest {

    /**
     * Each tab is known by the id of its RecyclerView; count gives -1 while a list is not in the
     * view tree.
     */
    private static final int SALE = R.id.publish_recyclerview;
    private static final int WAIT = R.id.publish_wait_recyclerview;
    private static final int OFF = R.id.publish_goods_off_recyclerview;

    private BackendServer server;
    private ActivityController<GoodsManagerActivity> controller;
    private GoodsManagerActivity activity;

    @Before
    public void open() throws Exception {
        server = TestSupport.startServerSignedIn();
        show();
    }

    private void show() throws Exception {
        controller = Robolectric.buildActivity(GoodsManagerActivity.class).setup();
        activity = controller.get();
        // Only the first two lists are awaited; the off-sale list is checked after a tab next to
        // it has been selected.
        TestSupport.waitUntil(() -> count(SALE) == 10 && count(WAIT) == 10);
    }

    @Test
    public void onSaleListsPagesAndOpensDetails() throws Exception {
        // row joins the name, the stock line and the price with "|"; a price of 89 is shown as
        // ￥89.0.
        assertEquals("仿古瓷砖|库存100 已售0|￥89.0", row(SALE, 0));
        tap(SALE, 0, 0);
        // opened checks which class the Intent targets and returns the text that screen shows in
        // plain_content.
        assertEquals("Cdname: 仿古瓷砖\npkId: 501\nshangpin: 2\n", opened(DetailsActivity.class));
        TestSupport.scrollToEnd(list(SALE));
        TestSupport.waitUntil(() -> count(SALE) == 12);
        activity.findViewById(R.id.goods_manager_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takingOffMovesTheRowToTheOffTab() throws Exception {
        tap(SALE, 0, R.id.publish_goods_off);
        // Taking the first row off shrinks the on-sale page from 10 to 9, and the next row moves
        // up to the top.
        TestSupport.waitUntil(() -> count(SALE) == 9);
        assertEquals("抛光瓷砖", name(SALE, 0));
        select(2);
        // The off tab then holds 4 rows, the earlier three plus the moved one, which comes first.
        TestSupport.waitUntil(() -> count(OFF) == 4);
        assertEquals("仿古瓷砖", name(OFF, 0));
    }

    @Test
    public void puttingOnSaleShowsOnTheOnSaleTabAfterRefresh() throws Exception {
        select(1);
        tap(WAIT, 0, R.id.publish_goods_up);
        TestSupport.waitUntil(() -> count(WAIT) == 9);
        select(0);
        // Moving a row does not update the on-sale list by itself; only the pull-to-refresh brings
        // the new row to its top.
        TestSupport.pull(activity.findViewById(R.id.goods_sale_refresh));
        TestSupport.waitUntil(() -> "木纹瓷砖".equals(name(SALE, 0)));
    }

    @Test
    public void offSaleRepublishesAndDeletes() throws Exception {
        select(2);
        TestSupport.waitUntil(() -> count(OFF) == 3);
        tap(OFF, 0, R.id.publish_goods_publish);
        // The republish screen receives the whole goods record, and its printed form shows the
        // fields carried over.
        assertEquals("data:\n  good: DataDTO{sumStock=20, pin=5, price=109.0, cdname='马赛克瓷砖', id=701, "
                + "picture='http://www.shop-images.example/goods/701.png'}\n", opened(FabuSpActivity.class));
        tap(OFF, 0, R.id.publish_goods_delete);
        TestSupport.waitUntil(() -> count(OFF) == 2);
        // Leaving tab 2 and coming back reloads it, which shows that the delete reached the
        // backend and 实木门 is now first.
        select(0);
        select(2);
        TestSupport.waitUntil(() -> count(OFF) == 2 && "实木门".equals(name(OFF, 0)));
    }

    @Test
    public void searchFiltersEachTabAndAnEmptySearchListsAll() throws Exception {
        // Selecting the middle tab puts both neighbours in reach, so all three lists can be
        // checked at once.
        select(1);
        TestSupport.waitUntil(() -> count(OFF) == 3);
        search("瓷砖");
        TestSupport.waitUntil(() -> count(SALE) == 2 && count(WAIT) == 2 && count(OFF) == 1);
        assertEquals("马赛克瓷砖", name(OFF, 0));
        // A query of a single space lists everything again, the same as no search.
        search(" ");
        TestSupport.waitUntil(() -> count(SALE) == 10 && count(WAIT) == 10 && count(OFF) == 3);
    }

    @Test
    public void searchAfterLoadMoreShowsTheFirstFilteredPage() throws Exception {
        select(1);
        TestSupport.scrollToEnd(list(WAIT));
        // The waiting tab has 11 goods, so one load-more adds a single row; the search then starts
        // over at the first filtered page of 2.
        TestSupport.waitUntil(() -> count(WAIT) == 11);
        search("瓷砖");
        TestSupport.waitUntil(() -> count(WAIT) == 2);
    }

    @Test
    public void loadMoreAfterASearchBringsTheSearchsNextPage() throws Exception {
        copies();
        select(1);
        TestSupport.scrollToEnd(list(WAIT));
        TestSupport.waitUntil(() -> count(WAIT) == 20);
        search("瓷砖");
        // Each search result gains ten copies: 12 on sale, 12 waiting and 11 off sale, so every
        // first page is full at 10 and loadMore ends at 12, 12, 11.
        TestSupport.waitUntil(() -> count(SALE) == 10 && count(WAIT) == 10 && count(OFF) == 10);
        loadMore(12, 12, 11);
    }

    @Test
    public void aResumedScreenLoadsMoreFromTheSecondPage() throws Exception {
        copies();
        select(1);
        TestSupport.waitUntil(() -> count(OFF) == 10);
        // Unfiltered totals are 22, 21 and 13, so a second page takes sale and wait to 20 and off
        // sale to all 13.
        loadMore(20, 20, 13);
        // After a pause and resume the lists are back at page one, and the next load-more must
        // fetch page two again, giving the same 20, 20, 13.
        controller.pause().resume();
        TestSupport.waitUntil(() -> count(SALE) == 10 && count(WAIT) == 10 && count(OFF) == 10);
        loadMore(20, 20, 13);
    }

    @Test
    public void aRebuiltTabAppliesASearchOnce() throws Exception {
        RecyclerView first = list(SALE);
        select(2);
        select(0);
        // Moving two tabs away and back rebuilds the on-sale page, so a new RecyclerView replaces
        // the old one.
        assertNotSame(first, list(SALE));
        settle();
        int[] applied = {0};
        // The observer counts full data-set changes on the rebuilt list's adapter; a single search
        // must cause exactly one.
        list(SALE).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                applied[0]++;
            }
        });
        search("瓷砖");
        TestSupport.waitUntil(() -> count(SALE) == 2);
        settle();
        assertEquals(1, applied[0]);
    }

    /** Adds ten 瓷砖 goods to each tab (22 on sale, 21 waiting, 13 off sale) and opens the screen again. */
    private void copies() throws Exception {
        JsonArray goods = server.state.getAsJsonArray("goods");
        for (int id : new int[] {501, 601, 701}) {
            for (int i = 0; i < 10; i++) {
                // deepCopy makes each copy its own JSON object, so 30 goods are added, ten for
                // each of the three ids.
                goods.add(BackendServer.byId(goods, id).deepCopy());
            }
        }
        show();
    }

    /** Scrolls each tab's list from its top to its end and waits for the counts it then shows. */
    private void loadMore(int sale, int wait, int off) throws InterruptedException {
        for (int id : new int[] {SALE, WAIT, OFF}) {
            // Scrolling up first makes the scroll to the end a fresh move, so a list already at
            // its end loads again.
            list(id).scrollBy(0, -100000);
            TestSupport.scrollToEnd(list(id));
        }
        TestSupport.waitUntil(() -> count(SALE) == sale && count(WAIT) == wait && count(OFF) == off);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private int count(int id) {
        RecyclerView list = list(id);
        // -1 lets a wait tell a list that is not there from one that is empty.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private String name(int id, int position) {
        return text(id, position, R.id.publish_goods_name);
    }

    private String row(int id, int position) {
        return name(id, position) + "|" + text(id, position, R.id.publish_goods_number) + "|"
                + text(id, position, R.id.publish_goods_price);
    }

    private String text(int id, int position, int view) {
        // getChildAt counts the attached row views, so position is a row's place among the rows
        // shown, not its adapter position.
        return ((TextView) list(id).getChildAt(position).findViewById(view)).getText().toString();
    }

    /** Taps a view of a row (0 for the row itself). */
    private void tap(int id, int position, int view) {
        View row = list(id).getChildAt(position);
        (view == 0 ? row : row.findViewById(view)).performClick();
    }

    /** Switches tabs as a tab tap does once its page has slid over. */
    private void select(int tab) {
        ((ViewPager) activity.findViewById(R.id.goods_manager_viewpager)).setCurrentItem(tab, false);
    }

    private void search(String text) {
        EditText edit = activity.findViewById(R.id.goods_manager_edit);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets the answers still on their way arrive. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        // A fixed pause of 300 ms, waited out through waitUntil.
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private String opened(Class<? extends Activity> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // The target screen is built from the captured Intent, so its text shows exactly what the
        // tap passed on.
        Activity screen = Robolectric.buildActivity(target, next).setup().get();
        return ((TextView) screen.findViewById(R.id.plain_content)).getText().toString();
    }
}
