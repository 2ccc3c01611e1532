/*
 * Checks OkHttpUtils.get against the backend server started by TestSupport. One request's JSON
 * answer must be parsed into a BaseBean and handed to onSuccess. A request to an endpoint the
 * server lacks must reach onFailure on the main thread.
 */
package com.zx.zhuangxiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.zx.zhuangxiu.model.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    @Test
    public void answerIsParsedAndFailureReachesOnFailureOnTheMainThread() throws Exception {
        // Starts the server and signs in user 1, whose balance the cash-submit request is checked
        // against.
        TestSupport.startServerSignedIn();
        AtomicReference<BaseBean> answer = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // Records the thread that onFailure ran on, so the main-thread delivery can be asserted
        // after the wait.
        AtomicReference<Thread> failedOn = new AtomicReference<>();
        // a hard-coded ".example" address reaches the stand-in; it has no such endpoint
        OkHttpUtils.get(URLS.cashSubmit(100000), new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        OkHttpUtils.get("http://www.shop.example/api/none", new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
            }

            @Override
            public void onFailure(Exception e) {
                failure.set(e);
                failedOn.set(Thread.currentThread());
            }
        });
        // Both requests are in flight together. waitUntil keeps running the main looper, so
        // callbacks posted there are delivered while it polls.
        TestSupport.waitUntil(() -> answer.get() != null && failure.get() != null);
        // The server refuses the cash-out with result 0 and a message, and both must arrive parsed
        // into the bean.
        assertEquals(0, answer.get().getResult());
        assertEquals("可提现余额不足", answer.get().msg);
        assertNotNull(failure.get());
        // assertSame compares thread identity, not name, so only the main looper's own thread
        // passes.
        assertSame(Looper.getMainLooper().getThread(), failedOn.get());
    }
}
