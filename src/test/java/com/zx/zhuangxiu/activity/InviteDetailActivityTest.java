/*
 * Drives InviteDetailActivity against the backend server. The first test loads the invitee list
 * and its total, then adds an invitee to the server's state and checks that a pull-to-refresh
 * raises the total. The second signs in as a user the server refuses and expects the server's
 * message as a toast.
 */
package com.zx.zhuangxiu.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.anew.ProfileTests;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteDetailActivityTest {

    @Test
    public void listsTheInviteesWithTheTotalAndRefreshes() throws Exception {
        // Kept so the test can edit the server's state between loads.
        BackendServer server = TestSupport.startServerSignedIn();
        InviteDetailActivity activity = Robolectric.buildActivity(InviteDetailActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        // The total appears only once the answer is parsed on the main looper, so it is polled
        // rather than read right after setup.
        TestSupport.waitUntil(() -> "总计：3人".equals(total.getText().toString()));
        ListView list = activity.findViewById(R.id.mingxi_listview);
        // getView with a null convertView builds a fresh row, so the check does not depend on the
        // list having been laid out.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.item_invite_name);
        assertEquals("王小明", name.getText().toString());

        JsonObject invitee = new JsonObject();
        invitee.addProperty("userId", 1);
        invitee.addProperty("nickname", "孙悦");
        invitee.addProperty("telenumber", "13900000014");
        invitee.addProperty("createTime", BackendServer.now());
        // The activity sees this invitee only on its next request, so the total moves from 3 to 4
        // only after the pull.
        server.state.getAsJsonArray("invites").add(invitee);
        TestSupport.pull(activity.findViewById(R.id.refresh));
        TestSupport.waitUntil(() -> "总计：4人".equals(total.getText().toString()));
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        TestSupport.startServerSignedIn();
        // Switches the signed-in user to 99 after the server setup, so the load is answered with a
        // refusal.
        ProfileTests.signIn(99);
        Robolectric.buildActivity(InviteDetailActivity.class).setup();
        TestSupport.waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
