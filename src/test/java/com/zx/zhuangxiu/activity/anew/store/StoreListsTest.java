/*
 * Tests the goods, services, workers and jobs lists of a store against a signed-in BackendServer.
 * Each test first calls open, which pads the screen's rows in server.state to twelve, builds the
 * activity and waits for a first page of ten. The test then taps the first row and reads the
 * started screen's extras through opened, and pages checks load-more, the empty-page toast and
 * pull-to-refresh. The fields server, activity and list are shared with the helpers, so open must
 * run before tap, text, count, scroll or pages.
 */
package com.zx.zhuangxiu.activity.anew.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.DetailsActivity;
import com.zx.zhuangxiu.activity.FoundWorkDetailsActivity;
import com.zx.zhuangxiu.activity.FoundWorkerDetailsActivity;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreListsTest {

    private BackendServer server;
    private Activity activity;
    private View list;

    @Before
    public void start() throws Exception {
        // Each test gets a new signed-in server, so changes to server.state stay within that test.
        server = TestSupport.startServerSignedIn();
    }

    @Test
    public void goodsShowTheirPictureOpenTheirDetailsAndPage() throws Exception {
        open(StoreGoodsActivity.class, "storeGoods");
        ImageView picture = ((ViewGroup) list).getChildAt(0).findViewById(R.id.chanpin_img);
        // The picture loads after the row is shown, so the test polls until a drawable 8 pixels
        // wide is set instead of checking once.
        TestSupport.waitUntil(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 8);
        tap(R.id.chanpin_rl);
        assertEquals("Cdname: 瓷砖 600x600\ndetail: 通体大理石纹，防滑耐磨\nimgUrl: /images/store/goods1.png,\npkId: 101\nshangpin: 0\n",
                opened(DetailsActivity.class));
        // The toast text differs per screen, so each test passes the text its screen shows when no
        // page is left.
        pages("很抱歉，商品暂无数据！");
    }

    @Test
    public void servicesOpenTheirPlaceOnTheMapAndPage() throws Exception {
        open(StoreServiceActivity.class, "storeServices");
        tap(R.id.fuwu_item_address);
        assertEquals("lat: 39.99\nlon: 116.47\nmap: 北京市朝阳区望京街10号\n", opened(MapActivity.class));
        pages("很抱歉，服务暂无数据！");
    }

    @Test
    public void workersOpenTheirDetailsAndPage() throws Exception {
        open(StoreWorkerActivity.class, "storeWorkers");
        tap(R.id.worker_item_ll);
        assertEquals("pkId: 1\n", opened(FoundWorkerDetailsActivity.class));
        pages("很抱歉，工人暂无数据！");
    }

    @Test
    public void jobsOpenTheirDetailsAndPage() throws Exception {
        open(StoreWorkActivity.class, "storeWorks");
        tap(R.id.shouye_work_item_ll);
        assertEquals("address: 北京市朝阳区望京街10号\nlat: 39.99\nlon: 116.47\npkId: 301\n",
                opened(FoundWorkDetailsActivity.class));
        pages("很抱歉，找工作暂无数据！");
    }

    @Test
    public void rowsWithoutAPictureShow() throws Exception {
        // The picture is removed before open pads the array, so every copy of row 1 made there
        // lacks it too.
        server.state.getAsJsonArray("storeGoods").get(1).getAsJsonObject().remove("picture");
        open(StoreGoodsActivity.class, "storeGoods");
        // Row 1 still shows its title when its picture field is missing.
        assertEquals("乳胶漆 18L", text(1, R.id.chanpin_title));
        server.state.getAsJsonArray("storeServices").get(1).getAsJsonObject().remove("imgUrl");
        open(StoreServiceActivity.class, "storeServices");
        assertEquals("墙面翻新", text(1, R.id.fuwu_title));
    }

    /** Repeats the list's seed rows until it fills two pages, then opens the screen on its first page. */
    private void open(Class<? extends Activity> screen, String key) throws Exception {
        JsonArray rows = server.state.getAsJsonArray(key);
        // i walks the array while it grows by one each step, so the seed rows repeat in order:
        // with 3 seeds, 9 copies are added and rows 3 to 11 are 0,1,2,0,1,2,0,1,2. An empty array
        // would fail at get(0), and an array of 12 or more gets nothing added.
        for (int i = 0; rows.size() < 12; i++) {
            rows.add(rows.get(i).deepCopy());
        }
        // setup runs create, start, resume and visible, so the first page request starts here.
        activity = Robolectric.buildActivity(screen).setup().get();
        list = activity.findViewById(R.id.store_listview);
        // A page holds ten rows, so twelve rows give a full first page and a second page of two.
        TestSupport.waitUntil(() -> count() == 10);
    }

    /** Load-more appends page 2; the next one finds no page 3; pull-to-refresh shows page 1 again. */
    private void pages(String empty) throws Exception {
        scroll(1);
        // Page 2 appends the two rows left of the twelve, for example rows 10 and 11.
        TestSupport.waitUntil(() -> count() == 12);
        scroll(1);
        // The third page request finds no rows; the screen shows the empty toast and keeps its
        // twelve rows.
        TestSupport.waitUntil(() -> empty.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count());
        // The list is taken back to its top before the pull.
        scroll(-1);
        TestSupport.pull(activity.findViewById(R.id.store_work_refresh));
        // The refresh replaces the list with page 1 only, so the count falls from 12 back to 10.
        TestSupport.waitUntil(() -> count() == 10);
    }

    /**
     * Acts on the first visible row only; every test taps row 0.
     */
    private void tap(int id) {
        ((ViewGroup) list).getChildAt(0).findViewById(id).performClick();
    }

    private String text(int row, int id) {
        return ((TextView) ((ViewGroup) list).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The extras the started screen shows, after checking it is the expected one. */
    private String opened(Class<? extends Activity> target) {
        // getNextStartedActivity removes the intent it returns, so each call checks a new start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // The target screen is built from the same intent and its plain_content view lists the
        // extras as key: value lines.
        Activity screen = Robolectric.buildActivity(target, next).setup().get();
        return ((TextView) screen.findViewById(R.id.plain_content)).getText().toString();
    }

    private int count() {
        // The goods and other screens may use a ListView or a RecyclerView under the same id, so
        // both adapter counts are handled.
        return list instanceof ListView ? ((ListView) list).getAdapter().getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Swipes the list to its end (1) or its top (-1). */
    private void scroll(int direction) {
        // A ListView moves 300 pixels a step until canScrollVertically reports the end, while a
        // RecyclerView gets one step of 100000 pixels, larger than the twelve rows.
        if (list instanceof ListView) {
            do {
                ((ListView) list).scrollListBy(direction * 300);
            } while (list.canScrollVertically(direction));
        } else {
            list.scrollBy(0, direction * 100000);
        }
    }
}
