package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.gy.ht.models.IspInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import config.Defaults;
import data.AppHelper;
import profiles.ServerConfig;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SlTest {
    private ApiServer api;

    @Before
    public void storedStateAndServer() throws Exception {
        AppHelper.settingsInstance = null;
        AppHelper.getSettings().putString("UNQIDS", "0123456789ABCDEF");
        IspInfo isp = new IspInfo();
        isp.country_name = "Germany";
        AppHelper.getSettings().putObject(IspInfo.KEY, isp);
        api = ApiServer.start(0, new String[] {"st", "dl", "ul", "ping", "ip"});
        Defaults.baseUrl = api.url();
    }

    @After
    public void stopServer() {
        api.stop();
    }

    private Intent runSplash() throws InterruptedException {
        Sl splash = Robolectric.buildActivity(Sl.class).setup().get();
        Intent next = null;
        for (int step = 0; step < 400 && next == null; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void registersStoresReplyAndOpensHome() throws Exception {
        Intent next = runSplash();
        assertEquals(Ho.class.getName(), next.getComponent().getClassName());
        assertEquals("0123456789ABCDEF", api.received.get(0).get("device_id"));
        assertEquals(api.deviceIds.get("0123456789ABCDEF"), AppHelper.getSettings().getString("AACDC"));
        assertEquals(2, AppHelper.getSettings().getObjectList(ServerConfig.class, "KUGOG").size());
        assertEquals("dl", AppHelper.getSettings().getString("OPOOOI2"));
    }

    @Test
    public void failedRegistrationStillOpensHomeWithNothingStored() throws Exception {
        api.status = 500;
        Intent next = runSplash();
        assertEquals(Ho.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppHelper.getSettings().getString("AACDC"));
    }

    @Test
    public void shuffledServersRepeatEachIdByItsWeight() {
        AppHelper.getSettings().putString("", "a:2,b:1,:5,c:x");
        Sl.loadShuffledServers(true);
        assertEquals("a:2,b:1,:5,c:x", AppHelper.getSettings().getString("SCIDS"));
        ArrayList ids = AppHelper.getSettings().getStringList("");
        Collections.sort(ids);
        assertEquals("[a, a, b]", ids.toString());
    }
}
