/*
 * Robolectric tests for aS, fed a ServerConfig list saved under KUGOG before the activity starts.
 * One test checks that a tapped row becomes the config AppHelper.getApiConfig returns, that Ho is
 * started and that aS finishes. The other checks that the reload action clears the rows, shows
 * loadingDialog and refills from whatever list is saved at that moment.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import data.AppHelper;
import profiles.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class aSTest {
    @Before
    public void freshSettings() {
        AppHelper.settingsInstance = null;
    }

    /**
     * Each name gives a ServerConfig built with 0 and with profileId id-<name>, so rows and the
     * chosen config can be told apart. Each call replaces the list under KUGOG.
     */
    private static void saveServers(String... names) {
        ArrayList<ServerConfig> servers = new ArrayList<>();
        for (String name : names) {
            ServerConfig server = new ServerConfig(0);
            server.name = name;
            server.profileId = "id-" + name;
            servers.add(server);
        }
        AppHelper.getSettings().putObjectList("KUGOG", servers);
    }

    /**
     * Reads host_name from each attached row, in display order.
     */
    private static ArrayList<String> rowNames(aS screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.host_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void tappedServerIsStoredAndHomeReturns() {
        saveServers("Tokyo", "Paris");
        aS screen = Robolectric.buildActivity(aS.class).setup().get();
        assertEquals(2, rowNames(screen).size());
        ViewGroup banner = screen.findViewById(R.id.banner_ad_container);
        // The banner container's first child must be an AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View paris = list.getChildAt(1);
        paris.performClick();

        ServerConfig chosen = AppHelper.getApiConfig();
        assertEquals("Paris", chosen.name);
        assertEquals("id-Paris", chosen.profileId);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ho.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reloadEmptiesTheListThenShowsTheSavedServersAnew() {
        saveServers("Tokyo");
        aS screen = Robolectric.buildActivity(aS.class).setup().get();
        assertEquals(1, rowNames(screen).size());

        // Saved after aS is open, so only a reload can bring Oslo and Rome onto the screen.
        saveServers("Oslo", "Rome");
        shadowOf(screen).clickMenuItem(R.id.action_reload);
        assertEquals(0, rowNames(screen).size());
        assertTrue(screen.loadingDialog.isShowing());

        // Within the first second of looper time the rows come back from the new list, and by the
        // end of the next second loadingDialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Oslo", "Rome"), rowNames(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.loadingDialog.isShowing());
    }
}
