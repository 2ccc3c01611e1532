/*
 * Checks that an observer added to LiveDataBus's "send_money" channel is not given a value posted
 * before it subscribed but does get one posted afterwards; idling the main looper delivers each
 * postValue.
 */
package com.zx.zhuangxiu.im.livedatas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    @Test
    public void observerGetsOnlyPostsMadeAfterItSubscribed() {
        LiveDataBus.get().with("send_money").postValue("old");
        shadowOf(Looper.getMainLooper()).idle();

        List<String> seen = new ArrayList<>();
        LiveDataBus.get().with("send_money", String.class).observeForever(seen::add);
        // Empty: the earlier "old" is not replayed.
        assertEquals(List.of(), seen);

        LiveDataBus.get().with("send_money").postValue("new");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("new"), seen);
    }
}
