/*
 * Exercises the shop's order screens against the backend server: the my-orders tabs, order detail
 * actions by status, the pay dialog, address choice, the confirm-order screen's totals and the
 * shopping cart. Before each test, signIn signs in user 1 and clears the chosen address. Tests
 * open screens through the Screens rule, so each is torn down afterwards, then drive views by id
 * and wait on the main looper for answers. Outcomes are checked on screens, in toasts, in started
 * intents and in the server's state JSON. Tests also edit that state directly to provoke refusals.
 */
package com.zx.zhuangxiu.activity;

import static com.zx.zhuangxiu.TestSupport.click;
import static com.zx.zhuangxiu.TestSupport.dialog;
import static com.zx.zhuangxiu.TestSupport.payFromWallet;
import static com.zx.zhuangxiu.TestSupport.row;
import static com.zx.zhuangxiu.TestSupport.screen;
import static com.zx.zhuangxiu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.shop.CurrentAddressManager;
import com.zx.zhuangxiu.activity.anew.shop.ShopCarOrderActivity;
import com.zx.zhuangxiu.adapter.ShopAdapter;
import com.zx.zhuangxiu.model.OrderEntity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Kept so tests can read and edit the server's state JSON.
     */
    private BackendServer server;
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Before
    public void signIn() throws Exception {
        server = TestSupport.startServerSignedIn();
        // Clears the address held by CurrentAddressManager's shared instance, so an address picked
        // in an earlier test does not carry over.
        CurrentAddressManager.getInstance().setCurrentAddress(null);
    }

    @Test
    public void myOrdersListEachStatusAndActOnIt() throws Exception {
        NewOrderActivity a = screens.open(NewOrderActivity.class, new Intent());
        // Tab 0 lists all orders and must hold 5.
        ListView all = tab(a, 0, 5);
        assertEquals("待收货", text(row(all, 3), R.id.tv_status));
        assertEquals("实付款：¥308.0", text(row(all, 0), R.id.tv_total));
        assertEquals("180.0", text(row(all, 1), R.id.tv_total_change));
        // Each order row holds a nested goods RecyclerView that fills only after frames run, so
        // the test waits for its two goods before clicking the second.
        TestSupport.waitUntil(() -> all.getChildCount() > 0 && goods(all.getChildAt(0)).getChildCount() == 2);
        goods(all.getChildAt(0)).getChildAt(1).performClick();
        // Clicking a goods row starts the detail screen for its order, 4001, passed as the orderId
        // extra.
        assertEquals(4001, shadowOf(a).getNextStartedActivity().getIntExtra("orderId", 0));

        ListView toReceive = tab(a, 3, 1);
        click(row(toReceive, 0), R.id.tv_2);
        // The tracking number is passed on as the search query extra.
        assertEquals("SF1234567890", shadowOf(a).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
        click(row(toReceive, 0), R.id.tv_3);
        confirm("确认收货成功");
        // Once receipt is confirmed, the order leaves the to-receive list, which drops from 1 row
        // to 0.
        assertEquals(0, toReceive.getAdapter().getCount());

        ListView toShip = tab(a, 2, 1);
        click(row(toShip, 0), R.id.tv_3);
        confirm("退款成功");
        click(row(toShip, 0), R.id.tv_3);
        // The same order asked again is refused, because its status on the server has already
        // changed.
        confirm("该订单不能退款");

        ListView toPay = tab(a, 1, 2);
        click(row(toPay, 1), R.id.tv_1);
        // Closes the second unpaid order, and a repeat close is refused.
        confirm("关闭成功");
        click(row(toPay, 1), R.id.tv_1);
        confirm("该订单不能关闭");
        click(row(toPay, 0), R.id.tv_3);
        payFromWallet();
        // As these asserts show, closing sets status 6, refunding 5, confirming receipt 4 and
        // paying 2. So orders 4004, 4003, 4002 and 4001 end as [4, 5, 6, 2].
        assertEquals("[4, 5, 6, 2]", statuses(4004, 4003, 4002, 4001));
        // The pull reloads the to-pay page, which is empty now that one order is paid and the
        // other closed.
        TestSupport.pull(a.getSupportFragmentManager().findFragmentByTag(pageTag(1)).getView());
        TestSupport.waitUntil(() -> toPay.getAdapter().getCount() == 0);
    }

    @Test
    public void orderDetailShowsTheOrderAndActsByStatus() throws Exception {
        NewOrderDetailActivity d = detail(4002, false);
        assertEquals("¥209.0", text(screen(d), R.id.tv_allmoney));
        // The struck-through flag marks the original amount as replaced by the changed price of
        // 180.0.
        assertTrue((((TextView) d.findViewById(R.id.tv_allmoney)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("180.0", text(screen(d), R.id.tv_change_allmoney));
        assertEquals("暂无物流信息", text(screen(d), R.id.wl_name));
        assertEquals("¥10.0", text(screen(d), R.id.yueno));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.goods_list)).getAdapter().getItemCount());

        click(screen(d), R.id.tv_3);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(dialog(), R.id.kefu_dialog_hujiao);
        // Confirming the pay dialog starts a pay screen. Its pay extra ends with the changed price
        // to two decimals, 180.00.
        TestSupport.waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertTrue(shadowOf(d).getNextStartedActivity().getStringExtra("pay").endsWith("&total_amount=180.00"));

        click(screen(d), R.id.tv_2);
        // startNext checks that the address picker was started and opens it with the same intent.
        MylookaddressActivity pick = startNext(d, MylookaddressActivity.class);
        RecyclerView addresses = pick.findViewById(R.id.address_list);
        TestSupport.waitUntil(() -> addresses.getChildCount() == 2);
        addresses.getChildAt(0).performClick();
        // The detail screen shows the new receiver only after the server accepts the change, so
        // the test waits for it before checking the toast and the address.
        TestSupport.waitUntil(() -> "李四".equals(text(screen(d), R.id.tv_recename)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("北京市海淀区中关村大街1号", text(screen(d), R.id.tv_addressr));
        click(screen(d), R.id.tv_1);
        confirm("关闭成功");
        // Once the order is closed, its close button is hidden.
        TestSupport.waitUntil(() -> d.findViewById(R.id.tv_1).getVisibility() == View.GONE);

        NewOrderDetailActivity paid = detail(4003, false);
        click(screen(paid), R.id.tv_3);
        confirm("退款成功");
        TestSupport.waitUntil(() -> paid.findViewById(R.id.tv_3).getVisibility() == View.GONE);

        NewOrderDetailActivity sent = detail(4004, false);
        assertEquals("顺丰速运", text(screen(sent), R.id.wl_name));
        click(screen(sent), R.id.tv_3);
        confirm("确认收货成功");
        TestSupport.waitUntil(() -> sent.findViewById(R.id.tv_2).getVisibility() == View.GONE);
        // The server now holds closed, refunded and received statuses for orders 4002, 4003 and
        // 4004.
        assertEquals("[6, 5, 4]", statuses(4002, 4003, 4004));

        // With change_price true, tv_4 starts GaiMoneyActivity for the order, whose plain_content
        // must show order id 4001.
        NewOrderDetailActivity seller = detail(4001, true);
        click(screen(seller), R.id.tv_4);
        assertEquals("orderId: 4001\n", text(screen(startNext(seller, GaiMoneyActivity.class)), R.id.plain_content));
        // Order 9999 is not in the server's state, so the screen only shows a toast.
        screens.open(NewOrderDetailActivity.class, new Intent().putExtra("orderId", 9999));
        TestSupport.waitUntil(() -> "暂无该订单信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderDetailShowsTheServersRefusal() throws Exception {
        NewOrderDetailActivity d = detail(4001, false);
        // The status is changed after the screen has loaded, so the screen still offers close
        // while the server refuses it.
        BackendServer.byId(server.state.getAsJsonArray("shopOrders"), 4001).addProperty("orderstatus", 6);
        click(screen(d), R.id.tv_1);
        confirm("该订单不能关闭");
        click(screen(d), R.id.tv_2);
        RecyclerView addresses = startNext(d, MylookaddressActivity.class).findViewById(R.id.address_list);
        TestSupport.waitUntil(() -> addresses.getChildCount() == 2);
        addresses.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> "该订单不能修改地址".equals(ShadowToast.getTextOfLatestToast()));

        NewOrderDetailActivity paid = detail(4003, false);
        // Status 5 on the server makes the refund of order 4003 be refused.
        BackendServer.byId(server.state.getAsJsonArray("shopOrders"), 4003).addProperty("orderstatus", 5);
        click(screen(paid), R.id.tv_3);
        confirm("该订单不能退款");
    }

    @Test
    public void payDialogPaysByTheOptionItShows() throws Exception {
        NewOrderActivity a = screens.open(NewOrderActivity.class, new Intent());
        ListView toPay = tab(a, 1, 2);
        click(row(toPay, 0), R.id.tv_3);
        payFromWallet();
        // The list is not reloaded after paying, so row 0 still holds the paid order and the
        // server answers with its refusal toast.
        click(row(toPay, 0), R.id.tv_3);
        TestSupport.waitUntil(() -> "支付单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(row(toPay, 1), R.id.tv_3);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        // For the second unpaid order, the wallet option is disabled, so confirming goes to
        // AilPayActivity.
        assertFalse(dialog().findViewById(R.id.qianbaozhifu).isEnabled());
        click(dialog(), R.id.kefu_dialog_hujiao);
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AilPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenAddressIsSetAndShownByTheListeningScreen() throws Exception {
        ShopCarOrderActivity order = screens.open(ShopCarOrderActivity.class, new Intent().putExtra("id", "1"));
        // Waits until the default address has been loaded into the order screen.
        TestSupport.waitUntil(() -> "收货人： 张师傅".equals(text(screen(order), R.id.shop_order_username)));
        click(screen(order), R.id.shop_order_info);
        MylookaddressActivity pick = startNext(order, MylookaddressActivity.class);
        RecyclerView list = pick.findViewById(R.id.address_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        // Only the second address carries the default marker.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.address_default).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.address_default).getVisibility());
        list.getChildAt(0).performClick();
        // No wait is needed: picking finishes the picker, and the order screen shows the chosen
        // address right after the click.
        assertTrue(pick.isFinishing());
        assertEquals("收货人： 李四", text(screen(order), R.id.shop_order_username));
        assertEquals("收货地址： 北京市海淀区中关村大街1号", text(screen(order), R.id.shop_order_address));
        assertEquals("13900000011", text(screen(order), R.id.shop_order_phone));
    }

    @Test
    public void cartOrderFollowsCountChangesAndGoesToSettlement() throws Exception {
        ShopCarOrderActivity o = screens.open(ShopCarOrderActivity.class, new Intent().putExtra("id", "1,2,3"));
        TestSupport.waitUntil(() -> text(screen(o), R.id.shop_order_phone).length() > 0 && !totals(o).isBlank());
        // Goods ¥497 plus freight ¥20 gives the payable ¥517.
        assertEquals("￥497.0 ￥517.0 ￥20.0", totals(o));
        RecyclerView shops = o.findViewById(R.id.shop_orders_recyclerview);
        // The shop list and its nested goods and spec lists lay out over several frames, so spec
        // stays null until all three have rows.
        TestSupport.waitUntil(() -> shops.getChildCount() == 2 && spec(shops) != null);
        assertEquals("建材旗舰店", text(shops.getChildAt(0), R.id.item_shop_list_detail_shop_name));
        View tile = spec(shops);
        assertEquals("积分：10", text(tile, R.id.item_shop_goods_spaces_scores));
        click(tile, R.id.item_shop_goods_spaces_total_add);
        // Adding one unit prices the spec at 3 × 89 = 267.0. The goods amount becomes 497 + 89 =
        // 586, and freight goes from 20 to 25, so payable is 611.
        assertEquals("267.0", text(tile, R.id.item_shop_goods_spaces_total_price));
        assertEquals("￥586.0 ￥611.0 ￥25.0", totals(o));

        click(tile, R.id.item_goods_spaces_select_num);
        // Counts of 0 and 5001 are refused with toasts and leave the totals unchanged.
        assertEquals("请填写正确的数字", typeCount("0"));
        assertEquals("不能超过5000购买", typeCount("5001"));
        typeCount("5");
        // A count of 5 adds 2 × 89 to give goods 764, freight 35 and payable 799. In these figures
        // freight moves by 5 per unit.
        assertEquals("￥764.0 ￥799.0 ￥35.0", totals(o));
        click(tile, R.id.item_shop_goods_spaces_total_reduce);
        assertEquals("4", text(tile, R.id.item_goods_spaces_select_num));
        // Reducing to 4 gives 764 - 89 = 675, freight 30 and payable 705.
        assertEquals("￥675.0 ￥705.0 ￥30.0", totals(o));

        click(screen(o), R.id.shop_orders_txt_submit);
        Intent settle = shadowOf(o).getNextStartedActivity();
        assertEquals(Settlement.class.getName(), settle.getComponent().getClassName());
        // The settlement price is the payable total, 705.0.
        assertEquals(705.0, settle.getDoubleExtra("price", 0), 0);
        // The order JSON lists the receiver and, per seller, each spec's attribute id with its
        // count. Spec 7011 carries the count of 4 set above.
        assertEquals("{\"userId\":1,\"receiverName\":\"张师傅\",\"receiverAddress\":\"北京市朝阳区建国路88号\","
                + "\"receiverPhone\":\"13800000001\",\"orderShopParams\":[{\"sellerId\":11,\"specInfoList\":"
                + "[{\"attributeId\":7011,\"count\":4},{\"attributeId\":7021,\"count\":1}]},{\"sellerId\":12,"
                + "\"specInfoList\":[{\"attributeId\":7031,\"count\":1}]}]}", settle.getStringExtra("json"));
    }

    @Test
    public void productOrderWithoutAddressIsRefused() throws Exception {
        // Replaces the server's address list with an empty one, so the order has no address to
        // default to.
        server.state.add("shopAddresses", new JsonArray());
        // A direct purchase of 2 units of spec 7012, given as JSON instead of cart row ids.
        String product = "{\"shopDetaiSpecInfoList\":[{\"count\":2,\"productSpecId\":7012}],\"userId\":1}";
        ShopCarOrderActivity o = screens.open(ShopCarOrderActivity.class, new Intent().putExtra("json", product));
        TestSupport.waitUntil(() -> "1种2件".equals(text(screen(o), R.id.shop_car_order_type)));
        assertEquals("优惠：18元", text(screen(o), R.id.shop_order_preferential));
        // Goods 180 plus freight 10 gives 190.
        assertEquals("￥180.0 ￥190.0 ￥10.0", totals(o));
        click(screen(o), R.id.shop_orders_txt_submit);
        // Submitting without an address is refused with a toast, and the address picker is
        // started.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(MylookaddressActivity.class.getName(),
                shadowOf(o).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderLinesShowTheirGoods() throws Exception {
        // A bare activity serves only as the context the adapter needs.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListView lines = new ListView(host);
        lines.setAdapter(new ShopAdapter(new Gson().fromJson("[{\"cdname\":\"吸顶灯\",\"count\":3,\"price\":199.5}]",
                new TypeToken<List<OrderEntity.DataBean.ListBean>>() { }.getType()), host));
        // The line price is count times unit price: 3 × 199.5 = 598.5.
        assertEquals("吸顶灯 3 598.5元", text(row(lines, 0), R.id.name) + " " + text(row(lines, 0), R.id.num) + " "
                + text(row(lines, 0), R.id.price));
    }

    @Test
    public void cartTotalsTheTickedRowsAndSettlesThem() throws Exception {
        ShoppingCartActivity c = cart();
        ListView list = c.findViewById(R.id.cart_list);
        View first = row(list, 0);
        assertEquals("规格型号：灰色 178.0 2", text(first, R.id.tv_space_name) + " " + text(first, R.id.tv_commodity_price)
                + " " + text(first, R.id.tv_commodity_show_num));
        click(first, R.id.ck_chose);
        click(row(list, 2), R.id.ck_chose);
        // Ticked rows 1 and 3 total 178 + 199 = 377.
        assertEquals("￥377.0", text(screen(c), R.id.cart_total));
        click(first, R.id.iv_add);
        // priced from the tapped row's count, not from the row bound last
        assertEquals("267.0", text(first, R.id.tv_commodity_price));
        // The shown count changes only after the server answers, while the price above changes at
        // once.
        TestSupport.waitUntil(() -> "3".equals(text(first, R.id.tv_commodity_show_num)));
        // 267 + 199 = 466 once the first row holds 3.
        assertEquals("￥466.0", text(screen(c), R.id.cart_total));

        click(screen(c), R.id.cart_settle);
        Intent next = shadowOf(c).getNextStartedActivity();
        // The ids of the ticked rows are passed on comma-separated.
        assertEquals("1,3", next.getStringExtra("id"));
        ShopCarOrderActivity o = screens.open(ShopCarOrderActivity.class, next);
        TestSupport.waitUntil(() -> text(screen(o), R.id.shop_car_order_type).length() > 0);
        // Rows 1 and 3 give 2 kinds, and 3 + 1 = 4 units.
        assertEquals("2种4件", text(screen(o), R.id.shop_car_order_type));
    }

    @Test
    public void cartCountsAndDeletionsReachTheServerAndNothingTickedIsRefused() throws Exception {
        ShoppingCartActivity c = cart();
        ListView list = c.findViewById(R.id.cart_list);
        View first = row(list, 0);
        click(first, R.id.iv_sub);
        // Reducing from 2 to 1 leaves the single unit price, 89.0.
        assertEquals("89.0", text(first, R.id.tv_commodity_price));
        TestSupport.waitUntil(() -> "1".equals(text(first, R.id.tv_commodity_show_num)));
        // This delete confirmation is a platform AlertDialog, unlike the AndroidX one that confirm
        // handles.
        click(row(list, 1), R.id.tv_commodity_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
        // On the server, row 2 is gone and row 1 holds a count of 1.
        assertEquals("[1 1, 3 1, 4 1]", cartRows());

        click(screen(c), R.id.cart_settle);
        // Settling with nothing ticked is refused with a toast, and no screen is started.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void kindsCountTheGoodsOfEveryShop() throws Exception {
        ShopCarOrderActivity o = screens.open(ShopCarOrderActivity.class, new Intent().putExtra("id", "1,2,3"));
        TestSupport.waitUntil(() -> text(screen(o), R.id.shop_car_order_type).length() > 0);
        // Kinds are counted over both shops' goods: 3 kinds, 4 units.
        assertEquals("3种4件", text(screen(o), R.id.shop_car_order_type));
    }

    @Test
    public void aFailedOrderLoadEmptiesTheTab() throws Exception {
        NewOrderActivity a = screens.open(NewOrderActivity.class, new Intent());
        ListView all = tab(a, 0, 5);
        TestSupport.waitUntil(() -> all.getChildCount() > 0);
        // Switches the stored user to 99 so the reload is refused, and the tab must then drop its
        // old rows.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt(URLS.USER_ID, 99).commit();
        TestSupport.pull(a.getSupportFragmentManager().findFragmentByTag(pageTag(0)).getView());
        TestSupport.waitUntil(() -> all.getChildCount() == 0);
    }

    /** Opens the cart and waits for its rows. */
    private ShoppingCartActivity cart() throws InterruptedException {
        ShoppingCartActivity c = screens.open(ShoppingCartActivity.class, new Intent());
        // The cart is ready once its adapter holds the 3 rows.
        TestSupport.waitUntil(() -> ((ListView) c.findViewById(R.id.cart_list)).getAdapter().getCount() == 3);
        return c;
    }

    /** The backend's cart rows as "id count". */
    private String cartRows() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("shopCart")) {
            // get returns the raw JSON element, so numbers print without quotes, as in "1 1".
            out.add(e.getAsJsonObject().get("id") + " " + e.getAsJsonObject().get("count"));
        }
        return out.toString();
    }

    /** Selects a tab of my orders and waits for its list to hold the count of orders. */
    private static ListView tab(NewOrderActivity a, int position, int count) throws InterruptedException {
        ((TabLayout) a.findViewById(R.id.goods_tab)).getTabAt(position).select();
        // Serves as a holder, because the lambda cannot assign a local. Each poll adds the view it
        // found, and the last one is returned.
        List<ListView> list = new ArrayList<>();
        TestSupport.waitUntil(() -> {
            Fragment page = a.getSupportFragmentManager().findFragmentByTag(pageTag(position));
            if (page == null || page.getView() == null) {
                return false;
            }
            list.add(page.getView().findViewById(R.id.service_fragment_listview));
            return list.get(list.size() - 1).getAdapter().getCount() == count;
        });
        return list.get(list.size() - 1);
    }

    private static String pageTag(int position) {
        // The tag FragmentPagerAdapter gives its pages, with the position as item id.
        return "android:switcher:" + R.id.goods_viewpager + ":" + position;
    }

    private static RecyclerView goods(View orderRow) {
        return orderRow.findViewById(R.id.goods_list);
    }

    /** The first spec row of the first goods of the first shop, once laid out. */
    private static View spec(RecyclerView shops) {
        // Returns null until the nested lists have laid out rows, so callers wait on it.
        RecyclerView goods = shops.getChildAt(0).findViewById(R.id.item_shop_list_detail_recyclerview);
        if (goods.getChildCount() == 0) {
            return null;
        }
        return ((ViewGroup) goods.getChildAt(0).findViewById(R.id.item_shop_list_item_good_recyclerview)).getChildAt(0);
    }

    /** Types a count into the open count dialog and confirms it; gives the latest toast. */
    private static String typeCount(String count) {
        ((EditText) dialog().findViewById(R.id.dialog_cash_edit)).setText(count);
        click(dialog(), R.id.dialog_cash_ok);
        // When a count is accepted, no new toast need appear, so the value may be an earlier
        // toast. The result of typing 5 is not checked.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Goods amount, payable total and freight of a confirm-order screen. */
    private static String totals(ShopCarOrderActivity o) {
        return text(screen(o), R.id.shop_orders_txt_total) + " " + text(screen(o), R.id.shop_orders_txt_total1) + " "
                + text(screen(o), R.id.driver_cost);
    }

    /**
     * Statuses come out in the order of the ids given, with each id matched against every order in
     * the server's state.
     */
    private String statuses(int... ids) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) {
            for (JsonElement e : server.state.getAsJsonArray("shopOrders")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    out.add(e.getAsJsonObject().get("orderstatus").getAsInt());
                }
            }
        }
        return out.toString();
    }

    private NewOrderDetailActivity detail(int orderId, boolean changePrice) throws InterruptedException {
        NewOrderDetailActivity d = screens.open(NewOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("change_price", changePrice));
        // The order number is filled in only when the detail has loaded, so it is used as the
        // ready signal.
        TestSupport.waitUntil(() -> text(screen(d), R.id.tv_number).length() > 0);
        return d;
    }

    /** Opens the screen that the given one started, after checking it is the expected one. */
    private <T extends Activity> T startNext(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once this way.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return screens.open(screen, next);
    }

    /** Confirms the latest alert and waits for the toast that tells the outcome. */
    private static void confirm(String toast) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast tells whether the server accepted or refused the action.
        TestSupport.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
