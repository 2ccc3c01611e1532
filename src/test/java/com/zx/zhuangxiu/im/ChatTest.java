/*
 * Robolectric tests of the app's chat. They cover signing in to the Hyphenate IM client after the
 * app's own phone sign-in, chat titles and avatars, sending and receiving text, the order-card and
 * money-transfer extras, and the order picker adapter. Each test starts the backend with user 1
 * signed in; the Screens rule opens activities, and signInToChat runs the phone sign-in screen and
 * waits until EMClient reports a login. The helpers gather the visible texts of a laid-out view
 * tree, wait for OkHttp's running calls and then drain the main looper, and read private fields of
 * the IM client through ReflectionHelpers.
 */
package com.zx.zhuangxiu.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.zx.zhuangxiu.ECApplication;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.activity.HomeActivity;
import com.zx.zhuangxiu.activity.ImChatActivity;
import com.zx.zhuangxiu.activity.PhoneLoginActivity;
import com.zx.zhuangxiu.activity.SendMoneyActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.adapter.ItemOrderChangeListAdapter;
import com.zx.zhuangxiu.model.OrderChangeBean;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Kept so tests can change the backend's users and state and ask it for the IM password it
     * issued each user.
     */
    private BackendServer server;
    @Rule
    public final TestSupport.Screens screens = new TestSupport.Screens();

    @Before
    public void signIn() throws Exception {
        server = TestSupport.startServerSignedIn();
    }

    @Test
    public void chatSignInFollowsTheAppSignInAndTheChatIsTitledWithThePeer() throws Exception {
        // Set before chat sign-in, so the nickname the app sends to the IM server while signing in
        // is this one.
        server.user(1).addProperty("nickname", "张工");
        signInToChat();
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        TestSupport.waitUntil(() -> "张工".equals(imNickname("1")));

        // Peer 2's name and avatar come from the backend asynchronously, so the title is polled;
        // the avatar URL ends up in default preferences under the key "22".
        ImChatActivity chat = screens.open(ImChatActivity.class, chatWith("2"));
        TestSupport.waitUntil(() -> "李老板".equals(((TextView) chat.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("http://www.photo-server.example/images/avatar2.png",
                PreferenceManager.getDefaultSharedPreferences(chat).getString("22", ""));
    }

    @Test
    public void aMessageSentByOneUserShowsInTheOthersConversationList() throws Exception {
        signInToChat();
        ImChatActivity chat = screens.open(ImChatActivity.class, chatWith("2"));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("明天上午来量房");
        chat.findViewById(R.id.btn_send).performClick();
        // shown lays out the message list first, so the sent text counts only once a visible row
        // holds it.
        assertTrue(shown(chat.findViewById(R.id.message_list)).contains("明天上午来量房"));

        // the app starts again, signed out, and user 2 signs in with the conversation tab open
        ((ECApplication) RuntimeEnvironment.getApplication()).onCreate();
        // Clearing default preferences drops the stored sign-in, so the home screen opens signed
        // out and its conversation list starts empty.
        PreferenceManager.getDefaultSharedPreferences(chat).edit().clear().commit();
        HomeActivity home = screens.open(HomeActivity.class, new Intent());
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        RecyclerView list = home.findViewById(R.id.list_conversation);
        assertEquals(0, list.getAdapter().getItemCount());
        PhoneLoginActivity login = screens.open(PhoneLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000002");
        // Signing in as phone 13800000002, user 2, must refresh the conversation list that is
        // already open; its first row shows the sender's name and then the last message.
        login.findViewById(R.id.login_button).performClick();
        TestSupport.waitUntil(() -> shown(list).startsWith("张师傅 明天上午来量房"));

        list.getChildAt(0).performClick();
        // Clicking that row starts ImChatActivity with the sender's id, 1, as conversationId.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("conversationId"));
    }

    @Test
    public void aMessageThePeerSendsShowsInTheOpenChat() throws Exception {
        signInToChat();
        ImChatActivity chat = screens.open(ImChatActivity.class, chatWith("2"));
        // user 2 sends from another phone: the IM server is shared, so user 2 logs in here, sends, and user 1 is back
        try {
            // Uses the password the backend issued for user 2, the same one the app uses when it
            // signs user 2 in.
            EMClient.getInstance().createAccount("2", server.imPassword(2));
        } catch (HyphenateException made) {
            // made by an earlier test: the IM server keeps its accounts
        }
        // Both login results are ignored; success shows only through the message arriving in the
        // open chat.
        EMCallBack none = new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        };
        EMClient.getInstance().login("2", server.imPassword(2), none);
        // The message is addressed to user 1 and sent while user 2 is the current IM user.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTextSendMessage("下午三点到", "1"));
        // Logging back in as user 1 lets the chat opened with peer 2 receive the message.
        EMClient.getInstance().login("1", server.imPassword(1), none);
        TestSupport.waitUntil(() -> shown(chat.findViewById(R.id.message_list)).contains("下午三点到"));
    }

    @Test
    public void anOrderCardAndATransferAreShownByTheirDelegates() throws Exception {
        // Two orders for user 1: order 41 has one item with count 3 at 120.0 and a modified price
        // of 320.0, and order 42 has another orderstatus; the picker is expected to list only
        // order 41.
        server.state.add("shopOrders", JsonParser.parseString("[{id: 41, userId: 1, orderstatus: 1, freight: 0,"
                + " modifyPrice: 320.0, items: [{infoName: '防滑地砖', picture: '', price: 120.0, count: 3}]},"
                + " {id: 42, userId: 1, orderstatus: 2, freight: 0, items: [{price: 80.0, count: 1}]}]"));
        signInToChat();
        ImChatActivity chat = screens.open(ImChatActivity.class, chatWith("2"));
        View messages = chat.findViewById(R.id.message_list);
        // btn_more opens the extras panel; the view with id 4 asks for orders and opens the picker
        // dialog once they arrive.
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(4).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView orders = dialog.findViewById(R.id.goods_search_recyclerView);
        // Exactly one row: the total is 120.0 × 3 = 360.0, followed by the modified price 320.0
        // and the status label.
        assertEquals("防滑地砖 x3  总价： ¥：360.0 320.0 待付款 ", shown(orders));
        orders.getChildAt(0).performClick();
        // Picking an order closes the dialog and appends an order card as the last texts of the
        // message list.
        assertFalse(dialog.isShowing());
        assertTrue(shown(messages).endsWith(" 订单 防滑地砖 x3 总价：¥360.0 改价：¥320.0 "));

        // The view with id 3 starts the transfer screen with the peer's id under the extra
        // receveid.
        chat.findViewById(3).performClick();
        Intent transfer = shadowOf(chat).getNextStartedActivity();
        assertEquals("2", transfer.getStringExtra("receveid"));
        SendMoneyActivity pay = screens.open(SendMoneyActivity.class, transfer);
        ((EditText) pay.findViewById(R.id.et_money)).setText("25.5");
        pay.findViewById(R.id.tv_submit).performClick();
        // Submitting shows a new dialog; waiting until the latest dialog is no longer the order
        // picker catches it.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        // Each click fetches getLatestDialog again, because a click can put a new dialog in front.
        ShadowDialog.getLatestDialog().findViewById(R.id.qianbaozhifu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kefu_dialog_hujiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kefu_dialog_hujiao).performClick();
        TestSupport.waitUntil(pay::isFinishing);
        // The pay screen was opened on its own, so its result code and intent are handed to the
        // chat, as if the chat had started it for a result; the chat then adds a ¥25.5 transfer
        // card.
        shadowOf(chat).receiveResult(transfer, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(shown(messages).endsWith("改价：¥320.0 ¥25.5 转账 "));
    }

    @Test
    public void theChatPasswordIsTheOneTheBackendIssuedAtSignInNotThePhone() throws Exception {
        // Cleared preferences make the sign-in screen start signed out, so this sign-in issues a
        // fresh IM password.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        PhoneLoginActivity login = screens.open(PhoneLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000002");
        login.findViewById(R.id.login_button).performClick();
        TestSupport.waitUntil(() -> "2".equals(EMClient.getInstance().getCurrentUser()));
        // The IM client's private accounts map holds the password each user id logged in with; for
        // user 2 it must equal the one the backend issued.
        Map<String, String> accounts = ReflectionHelpers.getField(EMClient.getInstance(), "accounts");
        assertEquals(server.imPassword(2), accounts.get("2"));
    }

    @Test
    public void aChatWithAUserTheBackendDoesNotKnowOpensUntitled() throws Exception {
        signInToChat();
        // User 99 is unknown to the backend, so the title stays empty even after every request is
        // answered.
        ImChatActivity chat = screens.open(ImChatActivity.class, chatWith("99"));
        // Waits for the profile request to finish, so the empty title is not just read too early.
        answered();
        assertEquals("", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void leavingTheChatBeforeTheOrdersArriveOpensNoPicker() throws Exception {
        signInToChat();
        // Built with a controller instead of the Screens rule, so the test can destroy the chat
        // while the orders request is still running.
        ActivityController<ImChatActivity> chat = Robolectric.buildActivity(ImChatActivity.class,
                chatWith("2").setClass(RuntimeEnvironment.getApplication(), ImChatActivity.class)).setup();
        chat.get().findViewById(R.id.btn_more).performClick();
        chat.get().findViewById(4).performClick();
        // The chat is gone before the orders answer arrives; answered then delivers that answer,
        // and no picker may appear.
        chat.pause().stop().destroy();
        answered();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theOrderPickerShowsTheOrdersItIsGiven() {
        // The adapter starts with an empty list; setData with one bean must bring its count to 1.
        ItemOrderChangeListAdapter orders = new ItemOrderChangeListAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(), R.layout.new_order_change_item);
        orders.setData(List.of(new OrderChangeBean()));
        assertEquals(1, orders.getItemCount());
    }

    /** Waits until the app's requests are answered, then runs their answers on the main looper. */
    private static void answered() throws InterruptedException {
        // Reads OkHttpUtils' private static client; once no calls are running, idling the main
        // looper runs whatever those calls posted there.
        OkHttpClient client = ReflectionHelpers.getStaticField(OkHttpUtils.class, "client");
        TestSupport.waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's sign-in screen for the signed-in user and waits for its chat log-in. */
    private void signInToChat() throws InterruptedException {
        screens.open(PhoneLoginActivity.class, new Intent());
        TestSupport.waitUntil(() -> EMClient.getInstance().isLoggedIn());
    }

    private static Intent chatWith(String peer) {
        // The peer's user id serves as the conversation id.
        return new Intent().putExtra("conversationId", peer).putExtra("chatType", 1);
    }

    /** The nickname the IM server holds for a user, as the app set it through updateOwnInfo. */
    private static String imNickname(String user) {
        Map<String, EMUserInfo> infos = ReflectionHelpers.getField(EMClient.getInstance().userInfoManager(), "infos");
        // Reads under the manager's own lock, so the read cannot interleave with a write made
        // while that lock is held; no entry yet gives null, which the waits treat as not ready.
        synchronized (EMClient.getInstance().userInfoManager()) {
            return infos.containsKey(user) ? infos.get(user).getNickname() : null;
        }
    }

    /** The visible texts of a laid-out view, each followed by a space. */
    private static String shown(View view) {
        // Measures exactly 1000 px wide and height 0 with mode 0 (UNSPECIFIED), then lays out, so
        // list and recycler views create their rows before any text is read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // TextView subclasses such as EditText and Button count too, and a TextView's children
            // are not visited.
            texts.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
