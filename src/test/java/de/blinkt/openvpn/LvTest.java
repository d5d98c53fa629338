/*
 * Robolectric tests for Lv, each started with the intent built by connect. Connecting profile 7
 * starts Ms, which reaches CONNECTED with growing byte counts. A login dialog hands the typed
 * password to OpenVPNStatusService rather than the profile. A cancelled login or a refused VPN
 * permission records a state and starts no service. Lv finishes in all four tests. resetHub clears
 * the prepare result and ProxyLogger's state first, and stop stops any Ms that was run.
 */
package de.blinkt.openvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ace.freevpn.R;
import com.github.shadowsocks.bg.Ms;
import com.github.shadowsocks.bg.MsTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVpnService;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;
import de.blinkt.openvpn.core.OpenVPNStatusService;
import de.blinkt.openvpn.core.ProfileManager;

@RunWith(RobolectricTestRunner.class)
public class LvTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Ms ms;

    @Before
    public void resetHub() {
        // A null prepare result means the VPN permission is already granted, so Lv does not ask.
        // refusedPermissionStartsNothing sets an intent instead.
        ShadowVpnService.setPrepareResult(null);
        // Resets ProxyLogger to NOPROCESS and not connected, so lastState and lastLevel reflect
        // only the current test.
        ProxyLogger.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED);
    }

    @After
    public void stop() {
        if (ms != null) {
            ms.stopVpn(false);
        }
    }

    // The intent the home screen's connect action (MainActionTask kinds 5 and 7) sends.
    private Intent connect(String profileId) {
        Intent intent = new Intent(app, Lv.class);
        intent.putExtra("de.blinkt.openvpn.shortcutProfileName", "Tokyo");
        intent.putExtra("de.blinkt.openvpn.mode", "udp");
        intent.putExtra("de.blinkt.openvpn.profileId", profileId);
        intent.setAction("android.intent.action.MAIN");
        return intent;
    }

    /**
     * Takes the next service start Lv requested, checks that it targets Ms, and runs Ms through
     * create and onStartCommand with flags 0 and start id 1.
     */
    private void runStartedService() {
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(Ms.class.getName(), start.getComponent().getClassName());
        ms = Robolectric.buildService(Ms.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void connectRunsTheServiceToConnectedWithMovingCounts() {
        Lv lv = Robolectric.buildActivity(Lv.class, connect("7")).setup().get();
        assertTrue(lv.isFinishing());
        runStartedService();
        MsTest.awaitState("CONNECTED");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // totalIn must already be above zero after 2 s of looper time. The loop then yields until
        // Ms's management bytesIn moves past that value, for up to 5 s. A further 2 s of looper
        // time lets the new count reach ProxyLogger.
        long first = ProxyLogger.totalIn;
        assertTrue(first > 0);
        long end = System.currentTimeMillis() + 5000;
        while (ms.management.bytesIn == first && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ProxyLogger.totalIn > first);
        assertTrue(ProxyLogger.totalOut > 0);
    }

    @Test
    public void loginHandsAnUnsavedPasswordToTheStatusService() {
        VpnProfile profile = new VpnProfile();
        profile.uuid = "9";
        profile.authUserPass = true;
        ProfileManager.put(profile);
        // Registers a StatusBinder for binds to OpenVPNStatusService so the password typed below
        // can reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNStatusService.class), new OpenVPNStatusService.StatusBinder());
        Lv lv = Robolectric.buildActivity(Lv.class, connect("9")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("user");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The password stays off the profile and is cached by the status service under uuid 9. The
        // status service is started before Ms, since Ms is the next start taken after it.
        assertNull(profile.password);
        assertEquals("secret", OpenVPNStatusService.getCachedPassword("9"));
        assertTrue(lv.isFinishing());
        assertEquals(OpenVPNStatusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        runStartedService();
        MsTest.awaitState("CONNECTED");
    }

    @Test
    public void cancelledLoginStartsNothing() {
        VpnProfile profile = new VpnProfile();
        profile.uuid = "10";
        profile.authUserPass = true;
        ProfileManager.put(profile);
        Lv lv = Robolectric.buildActivity(Lv.class, connect("10")).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USER_VPN_PASSWORD_CANCELLED", ProxyLogger.lastState);
        assertTrue(lv.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void refusedPermissionStartsNothing() {
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        Lv lv = Robolectric.buildActivity(Lv.class, connect("7")).setup().get();
        // Lv asked for the VPN permission with startActivityForResult, and receiveResult answers
        // it with RESULT_CANCELED as a refusal.
        Intent asked = shadowOf(lv).getNextStartedActivityForResult().intent;
        shadowOf(lv).receiveResult(asked, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("USER_VPN_PERMISSION_CANCELLED", ProxyLogger.lastState);
        assertTrue(lv.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
