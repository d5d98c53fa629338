/*
 * Drives the Ms service under Robolectric through ProxyLogger's static state. startMs resets that
 * state and starts Ms for a stored profile, and awaitState runs the main looper until ProxyLogger
 * reports a given state. The tests pause and resume the service over its binder and stop a
 * connection that is still waiting. ProxyLogger's fields are static, so each start resets them,
 * and @After stops any running service and clears the server property to keep the tests apart.
 */
package com.github.shadowsocks.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;
import de.blinkt.openvpn.Lv;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

@RunWith(RobolectricTestRunner.class)
public class MsTest {
    // Resets the hub, then starts Ms for a new profile as Lv does.
    public static Ms startMs(String uuid) {
        // ProxyLogger is static, so without this reset a state or listener left by an earlier test
        // could satisfy awaitState or receive updates.
        ProxyLogger.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED);
        ProxyLogger.trafficListeners.clear();
        VpnProfile profile = new VpnProfile();
        profile.uuid = uuid;
        profile.label = "Tokyo";
        // The start intent carries only the uuid, so the profile has to be in ProfileManager
        // before the service is started.
        ProfileManager.put(profile);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Ms.class).putExtra(Lv.EXTRA_PROFILE_ID, uuid);
        // create() followed by startCommand(0, 1) runs onCreate and then onStartCommand with no
        // flags and start id 1.
        return Robolectric.buildService(Ms.class, start).create().startCommand(0, 1).get();
    }

    public static void awaitState(String state) {
        // The loop has a 5 s deadline. Each pass runs queued main-looper work and yields so
        // background threads can post the next state.
        long end = System.currentTimeMillis() + 5000;
        while (!state.equals(ProxyLogger.lastState) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Asserting after the loop turns a timeout into a failure that shows both the expected
        // state and the last one seen.
        assertEquals(state, ProxyLogger.lastState);
    }

    private Ms ms;

    @After
    public void stop() {
        // Clears the server override that stopWhileConnectingNeverReportsConnected sets, so later
        // tests connect as usual.
        System.clearProperty("vpn.core.server");
        if (ms != null) {
            ms.stopVpn(false);
        }
    }

    private void userPause(boolean pause) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Builds the request in AIDL form: the interface token, then the flag as an int (1 to
        // pause, 0 to resume), sent as transaction code 2.
        data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
        data.writeInt(pause ? 1 : 0);
        ms.binder.transact(2, data, reply, 0);
        reply.setDataPosition(0);
        // readException rethrows any exception the service wrote into the reply, so a failing call
        // fails the test.
        reply.readException();
    }

    @Test
    public void pauseHoldsTheCountsAndResumeReconnects() throws Exception {
        ms = startMs("pause");
        awaitState("CONNECTED");
        userPause(true);
        assertEquals(ConnectionLevel.LEVEL_VPNPAUSED, ProxyLogger.lastLevel);
        // Takes the outgoing byte count at the moment of the pause. After 4 s of idle looper time,
        // ProxyLogger's total must still equal it.
        long before = ms.management.bytesOut;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(before, ProxyLogger.totalOut);
        userPause(false);
        // Resuming must bring the level back to connected and clear the management pause flag.
        assertEquals(ConnectionLevel.LEVEL_CONNECTED, ProxyLogger.lastLevel);
        assertFalse(ms.management.paused);
    }

    @Test
    public void stopWhileConnectingNeverReportsConnected() throws Exception {
        // A server that takes the connection and never answers keeps the core waiting.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Points the core at a loopback socket that accepts connections but never replies,
            // which keeps the connection in WAIT.
            System.setProperty("vpn.core.server", InetAddress.getLoopbackAddress().getHostAddress() + ":" + silent.getLocalPort());
            ms = startMs("silent");
            awaitState("WAIT");
            // The first stop returns true because a connection was running. Once management is
            // gone, the stop at the end returns false.
            assertTrue(ms.stopVpn(false));
            // The short sleep lets background threads react to the stop before the looper is run
            // through 2 s of virtual time.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, ProxyLogger.lastLevel);
            assertNull(ms.management);
            assertFalse(ms.stopVpn(false));
        }
    }
}
