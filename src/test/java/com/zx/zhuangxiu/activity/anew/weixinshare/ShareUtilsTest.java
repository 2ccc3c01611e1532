/*
 * Drives ShareUtils.showDialogAll and picks an item of its dialog. Without a WeChat activity, item
 * 0 only leaves a send failure in the SDK log, with no started screen and no toast. Once a WeChat
 * entry activity is registered with the package manager, item 1 starts it with the web page URL,
 * title and scene.
 */
package com.zx.zhuangxiu.activity.anew.weixinshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void sendsTheChosenSceneAWebPageAndSaysNothingWithoutWeChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With checkActivities on, starting an activity that no installed package declares throws,
        // which is what makes the SDK's first send fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        // ShareUtils.share is static and outlives a single test; it is cleared so getInstance
        // builds it again here.
        ShareUtils.share = null;

        share(activity, 0);
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.MMessageAct").stream().anyMatch(l -> l.msg.startsWith("send fail")));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Registering this package and class lets the second share resolve to a started activity.
        ActivityInfo weChat = new ActivityInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.name = "com.tencent.mm.plugin.base.stub.WXEntryActivity";
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(weChat);
        share(activity, 1);
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.tencent.mm", weChat.name), sent.getComponent());
        // The URL carries type=3 and id=7, the third and second arguments of showDialogAll in
        // share.
        assertEquals("http://www.share.example/api/share/share?type=3&id=7", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("瓷砖", sent.getStringExtra("_wxobject_title"));
        // The scene is 1, the index of the item clicked in the dialog.
        assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    private static void share(Activity activity, int choice) {
        ShareUtils.getInstance().showDialogAll(activity, 7, 3, "瓷砖", "简介：防滑地砖", null);
        // The dialog shown by showDialogAll is the latest AlertDialog, and clickOnItem picks the
        // given row of its list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }
}
