/*
 * Robolectric tests for St against a local SpeedTestServer whose URLs are stored through
 * AppHelper.storeInfo before each test. Tests read the ping, download and upload figures and
 * gauges, restart a run, or drive DispatchRunnable and TestCompletionCallback by hand on a
 * finished screen. After each test the controller is destroyed and the server stopped.
 */
package com.ts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cache.DispatchRunnable;
import app.data.TestCompletionCallback;
import data.AppHelper;
import engine.SpeedTestEngine;
import standin.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class StTest {
    private SpeedTestServer server;
    private ActivityController<St> controller;

    @Before
    public void storeServer() {
        server = SpeedTestServer.start(0);
        String[] urls = server.storedUrls();
        // The five URLs from storedUrls are passed to storeInfo in the same order.
        AppHelper.storeInfo(urls[0], urls[1], urls[2], urls[3], urls[4]);
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    // Opens St (which starts a run at once) and waits for the run's end. With the server stopped the run ends at its
    // first step, so nothing else writes to the screen afterwards.
    private St openAndWaitForEnd() throws InterruptedException {
        controller = Robolectric.buildActivity(St.class).setup();
        St st = controller.get();
        View end = st.findViewById(R.id.endTestArea);
        // Sleeps 50 ms and idles the main looper until endTestArea shows or 20 s of wall time
        // pass. The assert after the loop turns a timeout into a failure.
        for (long deadline = System.currentTimeMillis() + 20000; end.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, end.getVisibility());
        return st;
    }

    private static String text(St st, int id) {
        return ((TextView) st.findViewById(id)).getText().toString();
    }

    @Test
    public void runMeasuresPingDownloadAndUploadAndRunsAgain() throws InterruptedException {
        St st = openAndWaitForEnd();
        // Each figure must parse as a number above zero, and the assert message shows the text
        // when it does not.
        for (int id : new int[] {R.id.pingText, R.id.dlText, R.id.ulText}) {
            assertTrue(text(st, id), Double.parseDouble(text(st, id)) > 0);
        }
        assertTrue(((GaugeView) st.findViewById(R.id.dlGauge)).getValue() > 0);
        assertTrue(((GaugeView) st.findViewById(R.id.ulGauge)).getValue() > 0);
        assertTrue(((ViewGroup) st.findViewById(R.id.banner_ad_container)).getChildAt(0) instanceof AdView);

        // speedTestEngine is static. A restart must put a new engine there and reset the screen:
        // end area hidden, download text 0.00 and upload gauge 0.
        SpeedTestEngine first = St.speedTestEngine;
        st.findViewById(R.id.restartButton).performClick();
        assertNotSame(first, St.speedTestEngine);
        assertEquals(View.INVISIBLE, st.findViewById(R.id.endTestArea).getVisibility());
        assertEquals("0.00", text(st, R.id.dlText));
        assertEquals(0, ((GaugeView) st.findViewById(R.id.ulGauge)).getValue());
    }

    @Test
    public void unreachableServerEndsTheRunWithNoFigures() throws InterruptedException {
        server.stop();
        St st = openAndWaitForEnd();
        assertEquals("0.00", text(st, R.id.pingText));
        assertEquals("0.00", text(st, R.id.dlText));
    }

    @Test
    public void testOrderHidesThePanesItsLettersLeaveOut() throws InterruptedException {
        server.stop();
        St st = openAndWaitForEnd();
        assertEquals(View.VISIBLE, st.findViewById(R.id.ulArea).getVisibility());
        // With "DP", the dl and ping panes show and ul is hidden because U is not among the
        // letters. With "", dl and ping are hidden as well.
        new DispatchRunnable(29, st, "DP").run();
        assertEquals(View.VISIBLE, st.findViewById(R.id.dlArea).getVisibility());
        assertEquals(View.VISIBLE, st.findViewById(R.id.pingArea).getVisibility());
        assertEquals(View.GONE, st.findViewById(R.id.ulArea).getVisibility());
        new DispatchRunnable(29, st, "").run();
        assertEquals(View.GONE, st.findViewById(R.id.dlArea).getVisibility());
        assertEquals(View.GONE, st.findViewById(R.id.pingArea).getVisibility());
    }

    @Test
    public void gaugeStaysWithinItsRange() throws InterruptedException {
        server.stop();
        St st = openAndWaitForEnd();
        GaugeView gauge = st.findViewById(R.id.dlGauge);
        TestCompletionCallback callback = new TestCompletionCallback(st, st.findViewById(R.id.endTestArea), false);
        // Worked values: (100, 0.5) puts the gauge at exactly half its max, (1e9, 1) puts it above
        // nine tenths but never beyond max, and (0, 0) puts it at zero. The idle after each update
        // lets it reach the gauge.
        callback.onDownloadUpdate(100, 0.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gauge.getMaxValue() / 2, gauge.getValue());
        callback.onDownloadUpdate(1e9, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gauge.getValue() > gauge.getMaxValue() * 9 / 10 && gauge.getValue() <= gauge.getMaxValue());
        callback.onDownloadUpdate(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gauge.getValue());
    }
}
