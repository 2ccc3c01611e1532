/*
 * Signs in through PhoneLoginActivity, opens the bargain goods from a home page entry and checks
 * its rows and bargain button. With phone 13800000002 the button asks for a profile and starts
 * PersonInfoActivity. With 13800000001 it starts VedioActivity with the bargain page URL, and a
 * second tap is refused with an in-progress toast. signInAndOpen sets the screen field, which the
 * tests use to read started intents.
 */
package com.zx.zhuangxiu.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.BargainGoodsActivity;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.PhoneLoginActivity;
import com.zx.zhuangxiu.activity.VedioActivity;
import com.zx.zhuangxiu.activity.anew.PersonInfoActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoundBargainGoodsListViewAdapterTest {

    /**
     * The Screens rule's open builds each activity used here from an intent.
     */
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    private BargainGoodsActivity screen;

    @Test
    public void freeGoodsListsTheBargainGoodsAndAUserWithoutAProfileIsSentToFillItIn() throws Exception {
        // The two tests reach the same screen from two different home page entries.
        RecyclerView list = signInAndOpen("13800000002", R.id.home_bargain_goods);
        // Each row reads title|original price, with the price as a decimal such as 89.0.
        assertEquals("瓷砖 600x600|原价89.0", row(list, 0));
        assertEquals("实木复合地板|原价168.0", row(list, 1));

        list.getChildAt(0).findViewById(R.id.bargaingoods_bt).performClick();
        // The toast and the PersonInfoActivity start are checked without waiting, so both follow
        // the click directly.
        assertEquals("请完善个人信息，才能发起砍价", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonInfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredWorkerStartsABargainOnceWithoutTheProfile() throws Exception {
        RecyclerView list = signInAndOpen("13800000001", R.id.more_hot_bargain_goods);
        list.getChildAt(1).findViewById(R.id.bargaingoods_bt).performClick();
        // This start comes after a server reply, so the test waits with peek, which leaves the
        // intent in place for the get below.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(VedioActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("实木复合地板", page.getStringExtra("goodName"));
        // The page URL ends with the same number the intent carries as its ID extra.
        assertEquals("http://www.bargain-shop.example/api/bargain/toBargainGoodsView?userBargainGoodsId="
                + page.getIntExtra("ID", 0), page.getStringExtra("vedio_url"));

        // Tapping the same row again, after the bargain was started, brings the in-progress toast.
        list.getChildAt(1).findViewById(R.id.bargaingoods_bt).performClick();
        TestSupport.waitUntil(() -> "这件商品正在砍价中".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in with the phone, then opens the bargain goods from the home page's entry and waits for both rows. */
    private RecyclerView signInAndOpen(String phone, int entry) throws Exception {
        // The server starts without a signed-in user; signing in goes through the login screen
        // instead.
        BackendServer.start();
        PhoneLoginActivity login = screens.open(PhoneLoginActivity.class, new Intent());
        TestSupport.type(TestSupport.screen(login), R.id.login_phone, phone);
        TestSupport.click(TestSupport.screen(login), R.id.login_button);
        // The login screen finishes once sign-in succeeds, and the intent it started opens
        // HomeActivity.
        TestSupport.waitUntil(login::isFinishing);
        HomeActivity home = screens.open(HomeActivity.class, shadowOf(login).getNextStartedActivity());
        home.findViewById(entry).performClick();
        screen = screens.open(BargainGoodsActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = screen.findViewById(R.id.bargain_list);
        // The list is returned only after both rows are laid out, so row(list, 1) can be read at
        // once.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        return list;
    }

    /**
     * Joins the title and original price of one row, for example 瓷砖 600x600|原价89.0.
     */
    private static String row(RecyclerView list, int position) {
        return TestSupport.text(list.getChildAt(position), R.id.bargaingoods_title) + "|"
                + TestSupport.text(list.getChildAt(position), R.id.bargain_yuanjia);
    }
}
