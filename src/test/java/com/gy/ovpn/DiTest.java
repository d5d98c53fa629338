/*
 * Tests Di against a running Ms that the MsTest helpers bring to CONNECTED. The shadow application
 * hands Ms's binder to a bindService call made with the START_SERVICE intent. The tests check that
 * Di stops the connection, either through the dialog's OK button or 300 ms after start when the
 * param extra is true, and that Di then finishes.
 */
package com.gy.ovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ace.freevpn.R;
import com.github.shadowsocks.bg.Ms;
import com.github.shadowsocks.bg.MsTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;

@RunWith(RobolectricTestRunner.class)
public class DiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Ms ms;

    @Before
    public void connect() {
        ms = MsTest.startMs("di");
        MsTest.awaitState("CONNECTED");
        Intent bind = new Intent(app, Ms.class).setAction(Ms.START_SERVICE);
        // Robolectric delivers a binder on bindService only when one is registered for that
        // intent, as done here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, Ms.class), ms.onBind(bind));
    }

    @Test
    public void confirmStopsTheVpnAndFinishes() {
        Di di = Robolectric.buildActivity(Di.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, ProxyLogger.lastLevel);
        assertNull(ms.management);
        assertTrue(di.isFinishing());
    }

    @Test
    public void silentExtraDisconnectsAfter300ms() {
        Di di = Robolectric.buildActivity(Di.class, new Intent(app, Di.class).putExtra("param", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after setup the connection is still up; it drops only once 300 ms of looper time
        // have passed.
        assertEquals(ConnectionLevel.LEVEL_CONNECTED, ProxyLogger.lastLevel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, ProxyLogger.lastLevel);
        assertTrue(di.isFinishing());
    }
}
