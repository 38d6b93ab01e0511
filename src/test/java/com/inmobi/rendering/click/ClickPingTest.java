package com.inmobi.rendering.click;

import android.os.Looper;

import com.nordenor.android.sdk.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClickPingTest {

    @Test
    public void clicksArePingedOverHttpAndInAWebView() throws Exception {
        try (TestServer server = new TestServer(false)) {
            c clicks = new c(RuntimeEnvironment.getApplication());
            clicks.a(server.url("/click/1"), true);
            assertEquals("/click/1", server.take());
            clicks.a(server.url("/click/2"), Collections.singletonMap("x", "7"));
            assertEquals("/click/2?x=7", server.take());

            clicks.b(server.url("/click/3"), true);
            long end = System.currentTimeMillis() + 5000;
            while (clicks.m == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(server.url("/click/3"), shadowOf(clicks.m).getLastLoadedUrl());
        }
    }
}
