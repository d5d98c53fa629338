/*
 * Tests the CR screen against ProxyLogger's static state. Each test starts with a cleared,
 * connected ProxyLogger and ends with it back in NOPROCESS. The tests check the rate texts derived
 * from a byte-count update, the uptime format from a time broadcast, that the screen finishes when
 * no VPN is running, and that destroying it removes its traffic listener.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ace.freevpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;

@RunWith(RobolectricTestRunner.class)
public class CRTest {
    @Before
    public void resetHub() {
        ProxyLogger.trafficListeners.clear();
        ProxyLogger.totalIn = 0;
        ProxyLogger.totalOut = 0;
        // The state is connected by default so CR stays open; closesWhenTheVpnIsNotRunning
        // overrides it.
        ProxyLogger.updateState("CONNECTED", "", 0, ConnectionLevel.LEVEL_CONNECTED);
    }

    @After
    public void stopHub() {
        // Leaves ProxyLogger disconnected so other test classes do not start in a connected state.
        ProxyLogger.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED);
    }

    private String text(CR cr, int id) {
        return ((TextView) cr.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRatesTheHubReports() {
        CR cr = Robolectric.buildActivity(CR.class).setup().get();
        // 2 s of traffic: 40000 bytes in, 4000 out.
        ProxyLogger.updateByteCount(40000, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        // 40000 bytes over 2 s is 20000 B/s, and times 8 that is 160000 bit/s, shown as "160.00
        // kbit/s". The 4000 bytes out give "16.00 kbit/s" the same way.
        assertEquals("160.00 kbit/s", text(cr, R.id.data_download));
        assertEquals("16.00 kbit/s", text(cr, R.id.data_upload));
        // No server is stored in this test, and the host name shows "Auto".
        assertEquals("Auto", text(cr, R.id.host_name));
    }

    @Test
    public void uptimeShowsMinutesAndSecondsThenHours() {
        CR cr = Robolectric.buildActivity(CR.class).setup().get();
        // The uptime extra is in seconds: 125 s is 2 min 5 s, shown as "02:05" with no hours
        // field.
        cr.sendBroadcast(new Intent("com.ace.freevpnBC_UPDATE_TIME").setPackage(cr.getPackageName()).putExtra("uptime", 125L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:05", text(cr, R.id.duration));
        // 3725 s is 1 h 2 min 5 s. From one hour on, an hours field appears in front.
        cr.sendBroadcast(new Intent("com.ace.freevpnBC_UPDATE_TIME").setPackage(cr.getPackageName()).putExtra("uptime", 3725L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:02:05", text(cr, R.id.duration));
    }

    @Test
    public void closesWhenTheVpnIsNotRunning() {
        ProxyLogger.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED);
        // With NOPROCESS set before the screen is built, CR finishes during setup.
        assertTrue(Robolectric.buildActivity(CR.class).setup().get().isFinishing());
    }

    @Test
    public void closingTheReportStopsItsTrafficUpdates() {
        // Runs the full create-to-destroy lifecycle. Destroying must remove CR's listener from the
        // static list.
        Robolectric.buildActivity(CR.class).setup().destroy();
        assertTrue(ProxyLogger.trafficListeners.isEmpty());
    }
}
