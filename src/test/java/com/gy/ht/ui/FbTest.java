/*
 * Tests the Fb feedback form against a local ApiServer whose URL replaces Defaults.baseUrl. A
 * filled form is posted with the user id, token and chosen server, and the screen then finishes. A
 * form with an empty description only shows a toast and sends nothing. Settings are reset before
 * each form is built so values from other tests do not leak in.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ace.freevpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import config.Defaults;
import data.AppHelper;
import profiles.ServerConfig;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FbTest {
    private ApiServer api;
    private Fb form;

    @Before
    public void openForm() throws Exception {
        AppHelper.settingsInstance = null;
        api = ApiServer.start(0, null);
        // The form is built after baseUrl is replaced, so its request goes to this server.
        Defaults.baseUrl = api.url();
        form = Robolectric.buildActivity(Fb.class).setup().get();
    }

    @After
    public void stopServer() {
        api.stop();
    }

    @Test
    public void filledFormArrivesAtTheServer() throws Exception {
        // Going by the assertions below, AACDC and ABDIN supply user_id and token, and TVDTG309
        // holds the chosen server.
        AppHelper.getSettings().putString("AACDC", "7");
        AppHelper.getSettings().putString("ABDIN", "token-7");
        ServerConfig server = new ServerConfig(0);
        server.name = "Tokyo";
        server.location = "jp";
        AppHelper.getSettings().putObject("TVDTG309", server);
        RadioButton first = (RadioButton) ((LinearLayout) form.findViewById(R.id.parent_ll)).getChildAt(0);
        first.setChecked(true);
        ((EditText) form.findViewById(R.id.et_desc)).setText("drops every minute");
        ((EditText) form.findViewById(R.id.et_email)).setText("user@example.org");
        // The reload menu item acts as the form's submit action.
        Shadows.shadowOf(form).clickMenuItem(R.id.action_reload);
        // Polls up to 300 times at 10 ms (about 3 s), running the looper each time so the network
        // result can reach the UI, until the form finishes.
        for (int i = 0; i < 300 && !form.isFinishing(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, String> sent = api.received.get(0);
        // contents joins the checked option's text, the description, the server name and the
        // location, each separated by "->".
        assertEquals(first.getText() + "->drops every minute->Tokyo->jp", sent.get("contents"));
        assertEquals("user@example.org", sent.get("email"));
        assertEquals("7", sent.get("user_id"));
        assertEquals("token-7", sent.get("token"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyFormOnlyShowsTheToast() throws Exception {
        Shadows.shadowOf(form).clickMenuItem(R.id.action_reload);
        // Waits 200 ms to give a request time to arrive, so an empty received list shows that
        // nothing was sent.
        Thread.sleep(200);
        assertEquals(form.getString(R.string.feedback_desc_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(api.received.isEmpty());
    }
}
