/*
 * Tests ShenfenzhengActivity against a signed-in backend in three states, each read from its
 * title: review failed with a reason, under review after a resubmission, and not yet submitted for
 * user 2. Pictures are supplied through the ProfileTests gallery and camera helpers, and a
 * submission is read back from the verifications array in server.state. One test destroys the
 * screen before the stored pictures arrive, so the late answer lands on a finished activity.
 */
package com.zx.zhuangxiu.activity.anew;

import static com.zx.zhuangxiu.activity.anew.PersonInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShenfenzhengActivityTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        // The backend handle is kept so that a submission can be read back from its state.
        server = TestSupport.startServerSignedIn();
    }

    @Test
    public void aFailedVerificationShowsTheReasonAndAResubmissionGoesToReview() throws Exception {
        ShenfenzhengActivity activity = Robolectric.buildActivity(ShenfenzhengActivity.class).setup().get();
        // The first slot's clear button becomes visible once the stored picture has loaded, so the
        // title and reason are ready to read.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.clear_zhiye1).getVisibility() == View.VISIBLE);
        assertEquals("实名认证（审核失败）", text(activity, R.id.tv_title));
        assertEquals("失败原因：身份证照片不清晰", text(activity, R.id.tv_fail_reson));

        ProfileTests.chooseFromGallery(activity, activity.findViewById(R.id.zhiye2));
        TestSupport.waitUntil(() -> activity.findViewById(R.id.clear_zhiye2).getVisibility() == View.VISIBLE);
        // The first slot is cleared before submitting, and the assertion below checks which URL
        // the stored record then holds.
        activity.findViewById(R.id.clear_zhiye1).performClick();
        activity.findViewById(R.id.submit).performClick();
        TestSupport.waitUntil(() -> "您的资料已提交，等待后台审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        JsonObject stored = server.state.getAsJsonArray("verifications").get(0).getAsJsonObject();
        assertEquals("http://www.photo-server.example/uploads/4.png", stored.get("professionalCertificateUrl").getAsString());

        ShenfenzhengActivity again = Robolectric.buildActivity(ShenfenzhengActivity.class).setup().get();
        TestSupport.waitUntil(() -> "实名认证（认证中）".equals(text(again, R.id.tv_title)));
        // Under review, both the submit button and the picture slot are disabled.
        assertFalse(again.findViewById(R.id.submit).isEnabled());
        assertFalse(again.findViewById(R.id.izshenfen).isEnabled());
    }

    @Test
    public void goingBackBeforeTheStoredPicturesArriveDoesNotCrash() throws Exception {
        ActivityController<ShenfenzhengActivity> screen;
        synchronized (server) { // the stand-in answers once the screen is gone
            screen = Robolectric.buildActivity(ShenfenzhengActivity.class).setup();
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
        }
        // The wait reads views of the destroyed activity; passing shows the late answer was
        // applied without throwing.
        TestSupport.waitUntil(() -> screen.get().findViewById(R.id.clear_zhiye1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void submittingNeedsBothSidesOfTheIdCard() throws Exception {
        // User 2 has no verification yet, so the title shows the unverified state.
        ProfileTests.signIn(2);
        ShenfenzhengActivity activity = Robolectric.buildActivity(ShenfenzhengActivity.class).setup().get();
        assertEquals("实名认证（未认证）", text(activity, R.id.tv_title));
        activity.findViewById(R.id.submit).performClick();
        // With no pictures at all, submitting stops at the first missing side.
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        ProfileTests.takePhoto(activity, activity.findViewById(R.id.izshenfen));
        TestSupport.waitUntil(ProfileTests::uploadProgressClosed);
        activity.findViewById(R.id.submit).performClick();
        // With only the front uploaded, submit asks for the back and the screen stays open.
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
