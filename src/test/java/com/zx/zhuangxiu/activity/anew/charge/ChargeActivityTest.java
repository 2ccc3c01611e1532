/*
 * Tests ChargeActivity, opened with extras for a balance of 150.5 and a total of 320.5, and the
 * CashOutActivity history it leads to. Commission pages load 10 rows, then 12 after scrolling to
 * the end, and fall back to 10 on a pull-to-refresh. A cash-out lowers the shown balance and
 * appears in the history; too large an amount is refused by the backend and an empty one by the
 * screen. With the network off, loads and the refresh must end and keep their rows. submit drives
 * the cash-out dialog for three of the tests.
 */
package com.zx.zhuangxiu.activity.anew.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    private ChargeActivity activity;

    @Before
    public void open() throws Exception {
        TestSupport.startServerSignedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class)
                .putExtra("money", 150.5).putExtra("moneyt", 320.5);
        activity = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
    }

    @Test
    public void listsCommissionPageByPage() throws Exception {
        RecyclerView list = activity.findViewById(R.id.charge_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.scrollToEnd(list);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Scrolling back to the top lets the pull gesture start a refresh rather than a load-more.
        list.scrollBy(0, -100000);
        TestSupport.pull(activity.findViewById(R.id.charge_refresh));
        // A refresh replaces both loaded pages with the first page alone, so the count falls from
        // 12 to 10.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("总金额320.5元，可提现余额（元）150.5",
                ((TextView) activity.findViewById(R.id.charge_money_total)).getText().toString());
    }

    @Test
    public void cashOutLowersTheBalanceAndShowsInTheHistory() throws Exception {
        submit("100");
        TestSupport.waitUntil(() -> "成功提交，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // 150.5 minus 100 leaves 50.5, shown with the ￥ prefix.
        assertEquals("￥50.5", ((TextView) activity.findViewById(R.id.charge_money)).getText().toString());

        activity.findViewById(R.id.charge_cash_out).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        CashOutActivity history = Robolectric.buildActivity(CashOutActivity.class, next).setup().get();
        RecyclerView rows = history.findViewById(R.id.cash_recyclerview);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // The history list is not laid out on its own here, so it is measured and laid out by hand
        // before getChildAt can return a row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView price = rows.getChildAt(0).findViewById(R.id.item_cash_price);
        // The amount is printed as a double, so 100 appears as ￥100.0.
        assertEquals("￥100.0", price.getText().toString());
    }

    @Test
    public void moreThanTheBalanceIsRefusedByTheServerAndEmptyByTheCode() throws Exception {
        submit("151");
        // 151 is more than the 150.5 balance; the refusal comes back from the backend and the
        // balance stays as it was.
        TestSupport.waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥150.5", ((TextView) activity.findViewById(R.id.charge_money)).getText().toString());

        submit("");
        // An empty amount is rejected by the screen itself, and the dialog stays open for another
        // try.
        assertEquals("请填写数字", ShadowToast.getTextOfLatestToast());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestsStopTheirSpinnerKeepTheirPageAndAreTold() throws Exception {
        RecyclerView list = activity.findViewById(R.id.charge_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The load-more runs offline, so it must fail with a toast while the 10 loaded rows stay.
        TestSupport.offline(() -> TestSupport.scrollToEnd(list));
        TestSupport.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Back online, each pass scrolls up a little and then to the end to trigger load-more
        // again, until the second page brings the count to 12.
        TestSupport.waitUntil(() -> {
            list.scrollBy(0, -100);
            TestSupport.scrollToEnd(list);
            return list.getAdapter().getItemCount() == 12;
        });

        TestSupport.offline(() -> submit("100"));
        // Any toast will do here; what matters is that the balance stays at 150.5 after the failed
        // cash-out.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("￥150.5", ((TextView) activity.findViewById(R.id.charge_money)).getText().toString());

        activity.findViewById(R.id.charge_cash_out).performClick();
        CashOutActivity history = Robolectric.buildActivity(CashOutActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SmartRefreshLayout refresh = history.findViewById(R.id.cash_refresh);
        TestSupport.offline(() -> TestSupport.pull(refresh));
        TestSupport.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The offline pull failed, yet the refresh layout must have stopped refreshing.
        assertEquals(false, refresh.isRefreshing());
    }

    private void submit(String amount) {
        activity.findViewById(R.id.charge_cash_submit).performClick();
        // The cash dialog is the latest dialog after the submit tap; the amount is typed before OK
        // is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_cash_edit)).setText(amount);
        dialog.findViewById(R.id.dialog_cash_ok).performClick();
    }
}
