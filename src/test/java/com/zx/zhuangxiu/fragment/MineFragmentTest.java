/*
 * Opens the mine tab of HomeActivity for a signed-in user, then follows each entry and checks the
 * values it passes. The points screen's result is handed back to home by hand, after which the
 * balance shown goes from 500.0 to 200.0. The open helper pops the started intent, checks its
 * class and builds that screen through the Screens rule.
 */
package com.zx.zhuangxiu.fragment;

import static com.zx.zhuangxiu.TestSupport.click;
import static com.zx.zhuangxiu.TestSupport.payFromWallet;
import static com.zx.zhuangxiu.TestSupport.row;
import static com.zx.zhuangxiu.TestSupport.screen;
import static com.zx.zhuangxiu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.AddMoneyActivity;
import com.zx.zhuangxiu.activity.DepositActivity;
import com.zx.zhuangxiu.activity.DepositDetailActivity;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.InviteDetailActivity;
import com.zx.zhuangxiu.activity.MyBargainActivity;
import com.zx.zhuangxiu.activity.MyCollectActivity;
import com.zx.zhuangxiu.activity.NewOrderActivity;
import com.zx.zhuangxiu.activity.RewardPointsActivity;
import com.zx.zhuangxiu.activity.ShoppingCartActivity;
import com.zx.zhuangxiu.activity.anew.PersonInfoActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.GoodsManagerActivity;
import com.zx.zhuangxiu.activity.anew.vip.VipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Test
    public void mineTabShowsTheUserAndOpensItsScreensWithItsValues() throws Exception {
        TestSupport.startServerSignedIn();
        HomeActivity home = screens.open(HomeActivity.class, new Intent());
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        // The user's figures load after the tab is shown, so the balance is awaited first.
        TestSupport.waitUntil(() -> "500.0".equals(text(screen(home), R.id.mine_balance)));
        assertEquals("张师傅 1200.0", text(screen(home), R.id.mine_name) + " " + text(screen(home), R.id.mine_score));
        // AddMoneyActivity shows the same balance as the tab, 500.0.
        assertEquals("500.0", text(screen(open(home, R.id.mine_add_money, AddMoneyActivity.class)), R.id.jine_money));

        DepositDetailActivity deposits = open(home, R.id.mine_deposit_detail, DepositDetailActivity.class);
        // The deposit screen gets the deposit total as a string extra, 120.5.
        assertEquals("120.5", deposits.getIntent().getStringExtra("dingjin"));
        ListView list = deposits.findViewById(R.id.mingxi_listview);
        // The deposit rows load after the screen opens, so the test waits for all four.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 4);
        // Tapping the first row's tv_1 starts a payment, which TestSupport.payFromWallet completes
        // from the wallet.
        click(row(list, 0), R.id.tv_1);
        payFromWallet();
        RewardPointsActivity points = open(home, R.id.mine_points, RewardPointsActivity.class);
        assertEquals("1200.0 积分按整数兑换，每次不超过当前积分", text(screen(points), R.id.jine_money) + " "
                + text(screen(points), R.id.tv_rules));
        click(screen(points), R.id.jine_back);
        // Robolectric does not hand a result back on its own, so the points screen's intent and
        // result code are delivered to home here.
        shadowOf(home).receiveResult(points.getIntent(), shadowOf(points).getResultCode(), null);
        // Home reloads the user after the result and the balance then shows 200.0.
        TestSupport.waitUntil(() -> "200.0".equals(text(screen(home), R.id.mine_balance)));

        click(screen(home), R.id.mine_qrcode);
        // The QR entry passes the user as a serializable extra; Gson turns it into JSON to check
        // its id, name and phone.
        assertEquals("{\"id\":1,\"name\":\"张师傅\",\"phone\":\"13800000001\"}", new Gson().toJson(
                shadowOf(home).getNextStartedActivity().getSerializableExtra("userBeanQrcode")));
        click(screen(home), R.id.mine_home_page);
        // The home page entry passes the user's id, 1, as pkId.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getExtras().getInt("pkId"));
        // entries and opened are parallel arrays, so entries[i] must start opened[i].
        int[] entries = {R.id.mine_vip, R.id.mine_deposit, R.id.mine_orders, R.id.mine_cart, R.id.mine_goods,
                R.id.mine_person_info, R.id.mine_invite, R.id.mine_bargains, R.id.mine_collects};
        Class<?>[] opened = {VipActivity.class, DepositActivity.class, NewOrderActivity.class,
                ShoppingCartActivity.class, GoodsManagerActivity.class, PersonInfoActivity.class,
                InviteDetailActivity.class, MyBargainActivity.class, MyCollectActivity.class};
        // Each click starts exactly one screen, and getNextStartedActivity removes it, so every
        // check sees only the start of its own click.
        for (int i = 0; i < entries.length; i++) {
            click(screen(home), entries[i]);
            assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Taps an entry of the tab and opens the screen it started, after checking it is the expected one. */
    private <T extends Activity> T open(HomeActivity home, int entry, Class<T> screen) {
        // Clicks the entry, takes its started intent, checks the class and builds that screen from
        // the intent, so its extras reach it.
        click(screen(home), entry);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return screens.open(screen, next);
    }
}
