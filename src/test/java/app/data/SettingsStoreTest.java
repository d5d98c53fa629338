/*
 * Tests the settings layer. A value written through AppHelper's settings must be read back by a
 * new instance and must not appear as plain text in the "secure_prefs" shared preferences.
 * SettingsStore must also let its last ProxyClient subscriber be removed.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import app.proxy.ProxyClient;
import data.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    @Test
    public void valueSurvivesNewStoreAndIsStoredEncrypted() {
        AppHelper.getSettings().putString("ROPAGT", "plain text");
        // Clearing the cached instance means the next getSettings call builds a new object, so the
        // read below has to come from stored data.
        AppHelper.settingsInstance = null;
        assertEquals("plain text", AppHelper.getSettings().getString("ROPAGT"));
        Context context = RuntimeEnvironment.getApplication();
        // Every value in the backing preferences is compared with the plain text, so the test
        // fails if that value is stored unencrypted under any key.
        for (Object stored : context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE).getAll().values()) {
            assertNotEquals("plain text", stored);
        }
    }

    @Test
    public void theLastOrbotStatusSubscriberCanLeave() {
        SettingsStore store = SettingsStore.getInstance();
        ProxyClient client = new ProxyClient(null);
        ((HashSet) store.target).add(client);
        // The case under test is removing the only member; the set must be empty afterwards.
        store.removeFromSet(client);
        assertTrue(((HashSet) store.target).isEmpty());
    }
}
