/*
 * Exercises the wallet screens end to end against the test backend, with a fresh sign-in for each
 * test: top-up, deposits, the deposit list with payment, freezing, filtering and withdrawal,
 * transfers, points exchange and VIP plans. Tests act through TestSupport helpers that type, click
 * and read on a screen or on the latest dialog, and they wait for asynchronous replies with
 * waitUntil. They then check both the UI and the backend's JSON state. The signed-in account
 * starts with a balance of 500, so each expected balance is 500 minus what was paid. The
 * PaidForTests flag decides whether a payment screen reports success, and it is reset after each
 * test.
 */
package com.zx.zhuangxiu.activity;

import static com.zx.zhuangxiu.TestSupport.click;
import static com.zx.zhuangxiu.TestSupport.dialog;
import static com.zx.zhuangxiu.TestSupport.payFromWallet;
import static com.zx.zhuangxiu.TestSupport.row;
import static com.zx.zhuangxiu.TestSupport.screen;
import static com.zx.zhuangxiu.TestSupport.text;
import static com.zx.zhuangxiu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.anew.charge.ChargeActivity;
import com.zx.zhuangxiu.activity.anew.vip.VipActivity;
import com.zx.zhuangxiu.billing.PaidForTests;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * Replaced before each test by signIn, so backend changes never carry over from one test to
     * the next.
     */
    private BackendServer server;
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Before
    public void signIn() throws Exception {
        server = TestSupport.startServerSignedIn();
    }

    @After
    public void close() {
        // Resetting the flag keeps a successful-payment setting from leaking into later tests.
        PaidForTests.set(false);
    }

    @Test
    public void topUpOpensWeChatPayWhichDoesNotGoThrough() throws Exception {
        AddMoneyActivity a = screens.open(AddMoneyActivity.class, new Intent().putExtra("balance", 500.0));
        // The balance extra is shown the way Java formats a double, hence "500.0".
        assertEquals("500.0", text(screen(a), R.id.jine_money));
        click(screen(a), R.id.jine_tixian);
        // Submitting with no amount is rejected before any dialog opens.
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());

        type(screen(a), R.id.jine_jine, "12.5");
        click(screen(a), R.id.jine_tixian);
        click(dialog(), R.id.radioweixin);
        click(dialog(), R.id.kefu_dialog_hujiao);
        // The screen finishes once the order is placed. The WeChat screen is started with a pay
        // string holding the order number and the amount formatted to two decimals, so 12.5
        // becomes 12.50.
        TestSupport.waitUntil(a::isFinishing);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(WeiXinZFActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("wxpay?out_trade_no=9002&total_amount=12.50", pay.getStringExtra("pay"));

        // Without the flag, the WeChat screen closes right away and reports failure, and the
        // balance stays at 500.
        assertTrue(Robolectric.buildActivity(WeiXinZFActivity.class, pay).setup().get().isFinishing());
        assertEquals("微信支付未成功", ShadowToast.getTextOfLatestToast());
        assertEquals(500.0, user().get("balance").getAsDouble(), 0);

        AddMoneyActivity b = screens.open(AddMoneyActivity.class, new Intent());
        type(screen(b), R.id.jine_jine, "0");
        click(screen(b), R.id.jine_tixian);
        click(dialog(), R.id.kefu_dialog_hujiao);
        // An amount of 0 passes the screen's own check and reaches the dialog, so this refusal
        // arrives only after confirming and has to be waited for.
        TestSupport.waitUntil(() -> "充值金额必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        type(screen(b), R.id.jine_jine, "12.5");
        click(screen(b), R.id.jine_tixian);
        click(dialog(), R.id.radioweixin);
        // WeChat is chosen and then the dialog is cancelled. Reopening and confirming without a
        // choice starts the Alipay screen, so a choice made in a cancelled dialog is not kept.
        click(dialog(), R.id.kefu_dialog_quxiao);
        click(screen(b), R.id.jine_tixian);
        click(dialog(), R.id.kefu_dialog_hujiao);
        TestSupport.waitUntil(b::isFinishing);
        assertEquals(AilPayActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void depositIsCheckedCreatedAndPaidFromTheWallet() throws Exception {
        DepositActivity a = screens.open(DepositActivity.class, new Intent());
        // Ten digits, one short of a mobile number, are rejected.
        type(screen(a), R.id.et_phone_number, "1380000000");
        click(screen(a), R.id.tv_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(screen(a), R.id.et_phone_number, "13800000001");
        click(screen(a), R.id.tv_send_code);
        // Sending a code is refused until the slider lock has been dragged open.
        assertEquals("请向右滑动解锁", ShadowToast.getTextOfLatestToast());

        drag(a.findViewById(R.id.sb_progress));
        assertEquals("验证通过", text(screen(a), R.id.tv_lock));
        click(screen(a), R.id.tv_send_code);
        // The backend records each sent code under its phone number in depositCodes, and the test
        // reads the code from there.
        TestSupport.waitUntil(() -> codes().has("13800000001"));
        // The select tap is repeated until a dialog appears, because the choices load
        // asynchronously.
        TestSupport.waitUntil(() -> {
            click(screen(a), R.id.tv_select);
            return ShadowDialog.getLatestDialog() != null;
        });
        RecyclerView uses = dialog().findViewById(R.id.goods_search_recyclerView);
        // The dialog's RecyclerView has no child rows until it is laid out.
        layOut(uses);
        uses.getChildAt(1).performClick();
        assertEquals("建材定金", text(screen(a), R.id.et_remark));
        type(screen(a), R.id.et_money, "120");
        // Prefixing 9 gives a string that can never equal the sent code, so the backend must
        // refuse it.
        type(screen(a), R.id.et_code, "9" + codes().get("13800000001").getAsString());
        click(screen(a), R.id.tv_submit);
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(screen(a), R.id.et_code, codes().get("13800000001").getAsString());
        click(screen(a), R.id.tv_submit);

        payFromWallet();
        assertTrue(a.isFinishing());
        // 500 minus the deposit of 120.
        assertEquals(380.0, user().get("balance").getAsDouble(), 0);
        JsonObject deposit = server.state.getAsJsonArray("deposits").get(0).getAsJsonObject();
        assertEquals(120.0, deposit.get("totalprice").getAsDouble(), 0);
        assertEquals(2, deposit.get("orderstatus").getAsInt());
    }

    @Test
    public void depositListPaysFreezesAndFilters() throws Exception {
        // Four deposits are expected, with 120.5 shown as withdrawable.
        DepositDetailActivity a = screens.open(DepositDetailActivity.class, new Intent().putExtra("dingjin", "0"));
        ListView list = a.findViewById(R.id.mingxi_listview);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("可提取金额¥：120.5", text(screen(a), R.id.tv_all_money));

        click(row(list, 0), R.id.tv_1);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The wallet is chosen and the dialog cancelled. On reopening, confirming starts the
        // Alipay screen, so again the earlier choice is not kept.
        click(dialog(), R.id.qianbaozhifu);
        click(dialog(), R.id.kefu_dialog_quxiao);
        click(row(list, 0), R.id.tv_1);
        // The cancelled dialog may still be the latest one, so the wait is for a showing dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        click(dialog(), R.id.kefu_dialog_hujiao);
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AilPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(row(list, 0), R.id.tv_1);
        // Paying row 0 from the wallet brings the balance from 500 to 200, so that deposit costs
        // 300.
        payFromWallet();
        TestSupport.waitUntil(() -> "已支付".equals(text(row(list, 0), R.id.tv_status)));
        assertEquals(200.0, user().get("balance").getAsDouble(), 0);

        assertEquals("冻结", text(row(list, 2), R.id.tv_1));
        click(row(list, 2), R.id.tv_1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> "已冻结".equals(text(row(list, 2), R.id.tv_status)));
        assertEquals("冻结成功", ShadowToast.getTextOfLatestToast());

        click(screen(a), R.id.ll_status_content);
        ListView statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Position 6 in the status popup is the filter whose label the header then shows; exactly
        // one deposit remains under it.
        statuses.performItemClick(null, 6, 6);
        assertEquals("冻结", text(screen(a), R.id.tv_status));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("设计定金", text(row(list, 0), R.id.tv_remark));
    }

    @Test
    public void aDepositWithoutOrderStatusIsListedAndLeftOutOfTheFilters() throws Exception {
        // A deposit with only an id, an owner and a price, and no orderstatus, is appended to the
        // backend state before the list loads.
        JsonObject bare = new JsonObject();
        bare.addProperty("id", 3006);
        bare.addProperty("userId", 1);
        bare.addProperty("totalprice", 30.0);
        server.state.getAsJsonArray("deposits").add(bare);
        DepositDetailActivity a = screens.open(DepositDetailActivity.class, new Intent());
        ListView list = a.findViewById(R.id.mingxi_listview);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 5);
        // With no status it shows as unpaid, as the last of five rows, and it leaves the
        // withdrawable total unchanged.
        assertEquals("未支付", text(row(list, 4), R.id.tv_status));
        assertEquals("可提取金额¥：120.5", text(screen(a), R.id.tv_all_money));
        // These are the expected row counts after choosing popup positions 3, 4 and 5 in turn,
        // reopening the popup for each choice.
        int[] counts = {1, 0, 1};
        for (int i = 0; i < 3; i++) {
            click(screen(a), R.id.ll_status_content);
            ListView statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
            statuses.performItemClick(null, 3 + i, 3 + i);
            assertEquals(counts[i], list.getAdapter().getCount());
        }
    }

    @Test
    public void depositWithdrawalNeedsTheSentCode() throws Exception {
        DepositDetailActivity a = screens.open(DepositDetailActivity.class, new Intent());
        ListView list = a.findViewById(R.id.mingxi_listview);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 4);
        // Row 1 has not been withdrawn yet. Its withdrawal dialog takes a phone number and the
        // code sent to that phone.
        assertEquals("未提取", text(row(list, 1), R.id.tv_status));
        openWithdrawal(row(list, 1));
        click(dialog(), R.id.tv_send_code);
        TestSupport.waitUntil(() -> codes().has("13800000001"));
        String code = codes().get("13800000001").getAsString();
        // Prefixing 9 makes a wrong code, which must fail with a toast. The dialog is then opened
        // again for the second try.
        type(dialog(), R.id.et_code, "9" + code);
        click(dialog(), R.id.dialog_dingjin_ok);
        TestSupport.waitUntil(() -> "提现失败验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        openWithdrawal(row(list, 1));
        type(dialog(), R.id.et_code, code);
        click(dialog(), R.id.dialog_dingjin_ok);
        TestSupport.waitUntil(() -> "已提取".equals(text(row(list, 1), R.id.tv_status)));
        // The success toast text begins with a space.
        assertEquals(" 提现成功", ShadowToast.getTextOfLatestToast());
        // Withdrawing row 1 takes the withdrawable total from 120.5 to 0, so that row held the
        // whole amount.
        assertEquals("可提取金额¥：0", text(screen(a), R.id.tv_all_money));
    }

    @Test
    public void transferPaidFromTheWalletReturnsTheAmountAndCreditsTheReceiver() throws Exception {
        // receveid is the id of the receiving user, and user 2 exists in the backend.
        SendMoneyActivity a = screens.open(SendMoneyActivity.class, new Intent().putExtra("receveid", "2"));
        type(screen(a), R.id.et_money, "0");
        click(screen(a), R.id.tv_submit);
        // Zero is refused on the screen before any payment dialog opens.
        assertEquals("请输入定金金额", ShadowToast.getTextOfLatestToast());

        type(screen(a), R.id.et_money, "25.5");
        click(screen(a), R.id.tv_submit);
        payFromWallet();
        // Paying 25.5 from the wallet finishes the screen with RESULT_OK and returns the amount as
        // a string. It takes the payer from 500 to 474.5 and raises user 2 from 20 to 45.5.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("25.5", shadowOf(a).getResultIntent().getStringExtra("money"));
        assertEquals(474.5, user().get("balance").getAsDouble(), 0);
        assertEquals(45.5, server.user(2).get("balance").getAsDouble(), 0);

        // User 99 does not exist. The backend refuses the transfer, the screen stays open and the
        // transfer list still holds only the first transfer.
        SendMoneyActivity unknown = screens.open(SendMoneyActivity.class, new Intent().putExtra("receveid", "99"));
        type(screen(unknown), R.id.et_money, "10");
        click(screen(unknown), R.id.tv_submit);
        TestSupport.waitUntil(() -> "收款人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
        assertEquals(1, server.state.getAsJsonArray("transfers").size());
    }

    @Test
    public void transferPaidThroughAlipayClosesOnTheSendMoneyEvent() throws Exception {
        // With the flag set, the Alipay screen reports success.
        PaidForTests.set(true);
        SendMoneyActivity a = screens.open(SendMoneyActivity.class, new Intent().putExtra("receveid", "2"));
        type(screen(a), R.id.et_money, "12345678");
        click(screen(a), R.id.tv_submit);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The amount is far above the 500 balance, and the wallet choice is expected to be
        // disabled.
        assertFalse(dialog().findViewById(R.id.qianbaozhifu).isEnabled());
        click(dialog(), R.id.kefu_dialog_hujiao);
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        // The pay intent is marked as a transfer, and the amount carries two decimals.
        assertTrue(pay.getBooleanExtra("sendmoney", false));
        assertTrue(pay.getStringExtra("pay").endsWith("total_amount=12345678.00"));

        Robolectric.buildActivity(AilPayActivity.class, pay).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After the Alipay screen reports success, the transfer screen finishes on its own and
        // returns the typed amount. The wait covers the event reaching it.
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("12345678", shadowOf(a).getResultIntent().getStringExtra("money"));
    }

    @Test
    public void pointsAreExchangedWithinTheHeldAndListed() throws Exception {
        RewardPointsActivity a = screens.open(RewardPointsActivity.class, new Intent().putExtra("score", 1200.0)
                .putExtra("pointsRule", "100积分兑换1元").putExtra("pointsExpire", ""));
        type(screen(a), R.id.jine_jine, "1300");
        click(screen(a), R.id.jine_tixian);
        // 1300 is more than the 1200 points held, so a warning is shown and no confirmation dialog
        // opens.
        assertEquals(View.VISIBLE, a.findViewById(R.id.warning).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        type(screen(a), R.id.jine_jine, "200");
        click(screen(a), R.id.jine_tixian);
        assertEquals("确认兑换 200 积分？", text(dialog(), R.id.score_message));
        click(dialog(), R.id.kefu_dialog_hujiao);
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 1200 minus the 200 exchanged.
        assertEquals(1000, user().get("score").getAsInt());

        click(screen(a), R.id.jine_mingxi);
        ScoreDetailActivity records = Robolectric.buildActivity(ScoreDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView list = records.findViewById(R.id.score_detail_list);
        // The records screen lists three entries, with the exchange just made first, shown as
        // -200.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("积分兑换", text(row(list, 0), R.id.tv_type));
        assertEquals("-200", text(row(list, 0), R.id.tv_score));
        assertEquals("¥: 2000.0", text(row(list, 1), R.id.tv_shengyu));
    }

    @Test
    public void vipShowsMembershipAndBuysAPlanThatStaysUnpaid() throws Exception {
        VipActivity a = screens.open(VipActivity.class, new Intent());
        RecyclerView plans = a.findViewById(R.id.vip_recyclerview_list);
        // Both the plan list and the member details load asynchronously, so the wait covers both.
        TestSupport.waitUntil(() -> plans.getAdapter().getItemCount() == 3 && text(screen(a), R.id.vip_name).length() > 0);
        // The phone shows its first three and last four digits, with the middle four masked.
        assertEquals("138****0001", text(screen(a), R.id.vip_phone));
        assertEquals("(2027-06-30 到期)", text(screen(a), R.id.vip_time));
        // The first plan is preselected, at 30.0.
        assertEquals("支付￥30.0开通vip", text(screen(a), R.id.vip_submit_txt));

        layOut(plans);
        plans.getChildAt(1).performClick();
        // Choosing the second plan changes the button price to 80.0.
        assertEquals("支付￥80.0开通vip", text(screen(a), R.id.vip_submit_txt));
        click(screen(a), R.id.vip_pay_ali);
        click(screen(a), R.id.vip_submit);
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals("alipay?out_trade_no=9002&total_amount=80.00", pay.getStringExtra("pay"));
        assertTrue(Robolectric.buildActivity(AilPayActivity.class, pay).setup().get().isFinishing());
        assertEquals("支付宝支付未成功", ShadowToast.getTextOfLatestToast());
        // Without the flag, the Alipay screen fails and the stored VIP order keeps status 0.
        assertEquals(0, server.state.getAsJsonArray("vipOrders").get(0).getAsJsonObject().get("status").getAsInt());

        click(screen(a), R.id.vip_charge);
        Intent charge = shadowOf(a).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        // The charge screen receives two amounts from the VIP screen: 150.5 as money and 320.5 as
        // moneyt.
        assertEquals(150.5, charge.getDoubleExtra("money", 0), 0);
        assertEquals(320.5, charge.getDoubleExtra("moneyt", 0), 0);
    }

    /**
     * The signed-in account, id 1, whose balance and score the wallet actions change.
     */
    private JsonObject user() {
        return server.user(1);
    }

    /**
     * Codes the backend has sent, keyed by phone number.
     */
    private JsonObject codes() {
        return server.state.getAsJsonObject("depositCodes");
    }

    /**
     * Measures with an exact width of 1000 and an unspecified height (spec 0), then lays out in a
     * 1000 by 1000 box. This makes a RecyclerView bind its rows, so getChildAt can find them.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 1000, 1000);
    }

    /**
     * Taps the row's tv_2 action and fills in the phone in the dialog it opens, leaving the code
     * for the caller.
     */
    private static void openWithdrawal(View row) {
        click(row, R.id.tv_2);
        type(dialog(), R.id.et_phone, "13800000001");
    }

    /**
     * Simulates a finger drag of the slider from its thumb to its right end. The touch x must be
     * in view coordinates: the thumb bounds are relative to the track, so the left padding is
     * added and the thumb offset taken off. The events are 50 ms apart, and the move and up both
     * land at the full width so the slider reaches its end.
     */
    private static void drag(SeekBar bar) {
        Rect thumb = bar.getThumb().getBounds();
        float x = thumb.exactCenterX() + bar.getPaddingLeft() - bar.getThumbOffset();
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
    }
}
