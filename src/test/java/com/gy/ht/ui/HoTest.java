/*
 * Tests the Ho home screen. The connect button launches Lv with the stored server or with an
 * "Auto" pick from the saved list, shows a toast when there is no server data, and opens Di while
 * ProxyLogger reports a connection. The tests also check the stored update dialog, how the rating
 * dialog saves a top rating but sends a low one to Fb, and that each menu item opens its screen.
 * Settings are dropped before each test so objects stored by another test cannot change the
 * outcome.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ace.freevpn.R;
import com.gy.ht.models.ServerInfo;
import com.gy.ht.models.Update;
import com.gy.ovpn.Di;
import com.ts.ui.St;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;
import app.secure.prefs.EncryptedPreferences;
import data.AppHelper;
import de.blinkt.openvpn.Lv;
import profiles.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class HoTest {
    @Before
    public void freshSettings() {
        AppHelper.settingsInstance = null;
    }

    /**
     * Builds the screen, taps connect and returns the intent of the activity that was started, or
     * null if none was.
     */
    private static Intent connect() {
        Ho home = Robolectric.buildActivity(Ho.class).setup().get();
        home.findViewById(R.id.btn_connect).performClick();
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void connectWithChosenServerStartsLvWithItsProfile() {
        ServerConfig chosen = new ServerConfig(0);
        chosen.name = "Tokyo";
        chosen.mode = "tcp";
        chosen.profileId = "2";
        // TVDTG309 holds the chosen server; its name, mode and profile id become the extras on the
        // launch intent.
        AppHelper.getSettings().putObject("TVDTG309", chosen);
        Intent launch = connect();
        assertEquals(Lv.class.getName(), launch.getComponent().getClassName());
        assertEquals("Tokyo", launch.getStringExtra("de.blinkt.openvpn.shortcutProfileName"));
        assertEquals("tcp", launch.getStringExtra("de.blinkt.openvpn.mode"));
        assertEquals("2", launch.getStringExtra("de.blinkt.openvpn.profileId"));
    }

    @Test
    public void withoutChosenServerAnAutoServerOfTheSavedListIsStoredAndStarted() {
        ServerInfo saved = new ServerInfo();
        saved.id = "1";
        saved.name = "Frankfurt";
        saved.mode = "udp";
        ArrayList list = new ArrayList();
        list.add(saved);
        // KUGOG holds the saved server list. With no chosen server, the connect path picks from
        // this list, names the pick "Auto" and stores it, which is why loadApiConfig then reports
        // id "1".
        AppHelper.getSettings().putObjectList("KUGOG", list);
        Intent launch = connect();
        assertEquals("Auto", launch.getStringExtra("de.blinkt.openvpn.shortcutProfileName"));
        assertEquals("udp", launch.getStringExtra("de.blinkt.openvpn.mode"));
        assertEquals("1", AppHelper.loadApiConfig().profileId);
    }

    @Test
    public void noServerDataShowsDisconnectedState() {
        Ho home = Robolectric.buildActivity(Ho.class).setup().get();
        home.findViewById(R.id.btn_connect).performClick();
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals("No server data", ShadowToast.getTextOfLatestToast());
        // The button text stays "Connect" because no connection was started.
        assertEquals("Connect", ((TextView) home.findViewById(R.id.btn_connect)).getText().toString());
    }

    @Test
    public void connectWhileTheVpnRunsAsksDiToDisconnect() {
        // ProxyLogger's state is static, so it is set back to NOPROCESS in finally even if the
        // assertion fails.
        ProxyLogger.updateState("CONNECTED", "", 0, ConnectionLevel.LEVEL_CONNECTED);
        try {
            assertEquals(Di.class.getName(), connect().getComponent().getClassName());
        } finally {
            ProxyLogger.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED);
        }
    }

    @Test
    public void storedUpdateInfoWithAMessageShowsTheUpdateDialog() {
        Update update = new Update();
        update.update_message = "Version 310 is out.";
        // BHBGE309 holds the update info; a non-empty message makes setup show the update dialog.
        AppHelper.getSettings().putObject("BHBGE309", update);
        Robolectric.buildActivity(Ho.class).setup();
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.update_desc);
        assertEquals("Version 310 is out.", desc.getText().toString());
    }

    @Test
    public void ratingDialogStoresFiveStarsAndSendsFewerToFeedback() {
        Ho home = Robolectric.buildActivity(Ho.class).setup().get();
        Shadows.shadowOf(home).clickMenuItem(R.id.menu_rate);
        ViewGroup stars = ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
        // The last star is the highest rating. After 5 s of looper time, the RTUBG flag must be
        // true in the encrypted store.
        stars.getChildAt(stars.getChildCount() - 1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((EncryptedPreferences) AppHelper.getSettings().prefs).getBoolean("RTUBG", false));
        Shadows.shadowOf(home).clickMenuItem(R.id.menu_rate);
        stars = ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
        // The first star is the lowest rating, and it has to lead to Fb.
        stars.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next;
        // Earlier started intents are skipped, so the check passes wherever Fb falls in the queue
        // of started activities.
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(Fb.class.getName()));
        assertNotNull(next);
    }

    @Test
    public void menuOpensEachScreen() {
        Ho home = Robolectric.buildActivity(Ho.class).setup().get();
        // Menu items and screens are paired by index, and each click's started intent is taken
        // before the next click.
        int[] items = {R.id.menu_servers, R.id.menu_filter, R.id.menu_more, R.id.menu_speed, R.id.menu_contact};
        Class<?>[] screens = {aS.class, aF.class, Mo.class, St.class, Fb.class};
        for (int i = 0; i < items.length; i++) {
            Shadows.shadowOf(home).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
