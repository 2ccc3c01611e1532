/*
 * Checks MyBargainActivity's three bargain rows, whose button text and action depend on each
 * bargain's status. An ongoing bargain opens its page in VedioActivity, an expired one only
 * toasts, and a won one toasts and shows an address dialog whose submit stores the address on the
 * server. A second test submits with no network and expects the dialog to stay open with its text
 * kept.
 */
package com.zx.zhuangxiu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.MyBargainActivity;
import com.zx.zhuangxiu.activity.VedioActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoundMyBargainGoodsListViewAdapterTest {

    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Test
    public void eachBargainActsByItsStatusAndAWonOneTakesTheAddress() throws Exception {
        BackendServer server = TestSupport.startServerSignedIn();
        MyBargainActivity host = screens.open(MyBargainActivity.class, new Intent());
        ListView list = host.findViewById(R.id.bargain_list);
        // The server holds three bargains for the signed-in user, one per status, in the order the
        // rows show.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("砍价中~|已失效~|砍价已经成功~", button(list, 0).getText() + "|" + button(list, 1).getText()
                + "|" + button(list, 2).getText());

        button(list, 0).performClick();
        Intent bargain = shadowOf(host).getNextStartedActivity();
        assertEquals(VedioActivity.class.getName(), bargain.getComponent().getClassName());
        // The page URL ends with 11, the id of the ongoing bargain in row 0.
        assertEquals("http://www.bargain-shop.example/api/bargain/toBargainGoodsView?userBargainGoodsId=11",
                bargain.getStringExtra("vedio_url"));
        button(list, 1).performClick();
        // An expired bargain does nothing more than show this toast.
        assertEquals("已失效", ShadowToast.getTextOfLatestToast());

        button(list, 2).performClick();
        assertEquals("砍价已经成功，请提交收货地址", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the address form the won row opened together with its toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张伟");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) dialog.findViewById(R.id.et_address)).setText("北京市朝阳区 建国路1号 3单元&2室");
        dialog.findViewById(R.id.button).performClick();
        // The submit goes to the server, so the test waits for the success toast.
        TestSupport.waitUntil(() -> "提交成功! ".equals(ShadowToast.getTextOfLatestToast()));
        // Index 2 is the won bargain, the third row of the list.
        JsonObject won = server.state.getAsJsonArray("userBargains").get(2).getAsJsonObject();
        assertEquals("北京市朝阳区 建国路1号 3单元&2室", won.get("address").getAsString());

        // The share button of row 0 opens another dialog, which must be showing.
        list.getChildAt(0).findViewById(R.id.fenxiang).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAddressThatCannotBeSentStaysInItsDialogAndTheUserIsTold() throws Exception {
        TestSupport.startServerSignedIn();
        MyBargainActivity host = screens.open(MyBargainActivity.class, new Intent());
        ListView list = host.findViewById(R.id.bargain_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        button(list, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_address)).setText("北京市朝阳区建国路1号");
        // The submit is clicked inside TestSupport.offline, and the expected result is the failure
        // toast.
        TestSupport.offline(() -> dialog.findViewById(R.id.button).performClick());
        TestSupport.waitUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed submit the dialog stays open and keeps the typed address, so it can be
        // sent again.
        assertTrue(dialog.isShowing());
        assertEquals("北京市朝阳区建国路1号", ((EditText) dialog.findViewById(R.id.et_address)).getText().toString());
    }

    private static TextView button(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.bargaingoods_bt);
    }
}
