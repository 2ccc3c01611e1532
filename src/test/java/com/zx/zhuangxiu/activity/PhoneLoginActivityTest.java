/*
 * Drives the phone sign-in screen under Robolectric against the test backend. A new number is
 * typed and submitted, and the test waits for the screen to finish before checking the user id and
 * phone held on the client and stored on the server. It then opens the started intent as the home
 * screen. An empty number must be refused on the screen itself, without leaving it.
 */
package com.zx.zhuangxiu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    @Test
    public void aNewPhoneSignsInAsANewUserAndLandsOnHome() throws Exception {
        BackendServer server = BackendServer.start();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13912345678");
        login.findViewById(R.id.login_button).performClick();
        // Sign-in completes asynchronously, so the checks wait for the screen to finish rather
        // than running right after the click.
        TestSupport.waitUntil(login::isFinishing);

        // The new account is expected to get id 3, and URLS and Constants must both hold it.
        assertEquals(3, URLS.getUser_id());
        assertEquals(3, Constants.userId);
        assertEquals("13912345678", URLS.getUserPhone());
        assertEquals("13912345678", server.user(3).get("phone").getAsString());
        Intent next = shadowOf(login).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.refresh));
    }

    @Test
    public void anEmptyPhoneIsRefused() throws Exception {
        BackendServer.start();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.login_button).performClick();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Zero is the user id left in place when no sign-in took place.
        assertEquals(0, URLS.getUser_id());
    }
}
