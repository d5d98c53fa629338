/*
 * Exercises ProxyService and VpnService as a bound client would. call builds raw AIDL transactions
 * on the service binder, Client records traffic callbacks, and echoThroughProxy sends 1000 bytes
 * each way through the service's local proxy. The shared check reads the state and profile name,
 * passes a callback, waits for the traffic counters, then broadcasts the close action and expects
 * Stopped, "Idle" and one persisted report. The last test calls ServiceRunner.stopRunner directly
 * to check the order of stopping: the notification and its callback go first, then the profile is
 * reported.
 */
package com.github.shadowsocks.bg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aidl.TrafficStats;
import app.vpn.service.CallbackStub;
import app.vpn.service.ServiceHost;
import app.vpn.service.ServiceNotification;
import app.vpn.service.ServiceState;
import app.vpn.service.ShadowsocksServiceStub;
import kotlin.LazyKt;
import runner.ServiceRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowsocksServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps each callback's arguments in arrival order, so a test can read the nth update by
     * index.
     */
    static final class Client extends CallbackStub {
        final List<Long> ids = new ArrayList<>();
        final List<TrafficStats> stats = new ArrayList<>();
        final List<Long> persisted = new ArrayList<>();

        @Override
        public void trafficUpdated(long profileId, TrafficStats stats) {
            ids.add(profileId);
            this.stats.add(stats);
        }

        @Override
        public void trafficPersisted(long profileId) {
            persisted.add(profileId);
        }
    }

    /**
     * Codes as the tests use them: 1 returns the state ordinal and 2 the profile name, while 3 and
     * 4 pass a callback. A callback is written as a strong binder followed by an interval in ms.
     */
    private static Parcel call(IBinder binder, int code, IBinder callback, long interval) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.github.shadowsocks.aidl.IShadowsocksService");
        if (callback != null) {
            data.writeStrongBinder(callback);
            data.writeLong(interval);
        }
        binder.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        // Rethrows any exception the service recorded in the reply, so a failed transaction fails
        // the test.
        reply.readException();
        return reply;
    }

    private <T extends Service> T start(Class<T> service) {
        // Profile id 3 and the name "Tokyo" are what the client later sees in its callbacks and in
        // the name query.
        Intent intent = new Intent(app, service).putExtra("profileId", 3L).putExtra("profileName", "Tokyo");
        return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
    }

    // One request of 1000 bytes through the service's proxy to a loopback echo server.
    private static void echoThroughProxy(int proxyPort) throws Exception {
        // Port 0 asks the system for any free loopback port.
        try (ServerSocket echo = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The server reads exactly 1000 bytes and writes them back. Its errors are ignored
            // because the client side's blocking read and the counter checks expose any failure.
            Thread server = new Thread(() -> {
                try (Socket s = echo.accept()) {
                    byte[] got = new byte[1000];
                    new DataInputStream(s.getInputStream()).readFully(got);
                    s.getOutputStream().write(got);
                } catch (Exception ignored) {
                }
            });
            server.start();
            try (Socket client = new Socket(InetAddress.getLoopbackAddress(), proxyPort)) {
                OutputStream out = client.getOutputStream();
                // The request starts with the target as an ASCII "host:port" line ending in a
                // newline, followed by 1000 zero bytes of payload.
                out.write((InetAddress.getLoopbackAddress().getHostAddress() + ":" + echo.getLocalPort() + "\n").getBytes(StandardCharsets.US_ASCII));
                out.write(new byte[1000]);
                // readFully blocks until all 1000 echoed bytes come back, so the proxy has carried
                // traffic both ways before the socket closes.
                new DataInputStream(client.getInputStream()).readFully(new byte[1000]);
            }
            // A bounded join, so a stuck echo thread cannot hold up the test for more than 5 s.
            server.join(5000);
        }
    }

    private void boundClientSeesStateTrafficAndStop(Service service) throws Exception {
        IBinder binder = service.onBind(new Intent(app, service.getClass()));
        assertEquals(ServiceState.Connected.ordinal(), call(binder, 1, null, 0).readInt());
        assertEquals("Tokyo", call(binder, 2, null, 0).readString());
        Client client = new Client();
        call(binder, 3, client, 0);
        // The interval here is 1000 ms. By the next line the client has already received two
        // updates, one for profile 3 and one with id 0.
        call(binder, 4, client, 1000);
        assertEquals(List.of(3L, 0L), client.ids);
        app.vpn.service.ProxyInstance proxy = ((ServiceHost) service).getData().proxy;
        echoThroughProxy(proxy.getLocalPort());
        // Spins for up to 5 s until the proxy's counters reach 1000 in each direction.
        long end = System.currentTimeMillis() + 5000;
        while ((proxy.txTotal < 1000 || proxy.rxTotal < 1000) && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // One second of looper time lets the 1000 ms subscription post another update, which is
        // the third entry read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TrafficStats stats = client.stats.get(2);
        assertEquals(3L, (long) client.ids.get(2));
        // 1000 bytes went each way within that one second, so each rate (1000 bytes over 1 s) and
        // each total equal 1000.
        assertArrayEquals(new long[]{1000, 1000, 1000, 1000}, new long[]{stats.txRate, stats.rxRate, stats.txTotal, stats.rxTotal});
        // setPackage keeps the close broadcast inside this app so that the service's receiver gets
        // it.
        app.sendBroadcast(new Intent(ServiceRunner.ACTION_CLOSE).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceState.Stopped.ordinal(), call(binder, 1, null, 0).readInt());
        assertEquals("Idle", call(binder, 2, null, 0).readString());
        // Stopping reports the profile's traffic as persisted exactly once, for profile 3.
        assertEquals(List.of(3L), client.persisted);
    }

    @Test
    public void proxyServiceClientSeesStateTrafficAndStop() throws Exception {
        boundClientSeesStateTrafficAndStop(start(ProxyService.class));
    }

    @Test
    public void vpnServiceClientSeesStateTrafficAndStop() throws Exception {
        boundClientSeesStateTrafficAndStop(start(VpnService.class));
    }

    @Test
    public void stopSequenceDropsTheNotificationThenReportsTheProfile() {
        ProxyService service = start(ProxyService.class);
        ShadowsocksServiceStub stub = service.data.binder;
        Client notificationCallback = new Client();
        Client client = new Client();
        // Both clients are registered and subscribed. Only the first is also wired into the
        // notification below as its callback.
        for (Client callback : new Client[]{notificationCallback, client}) {
            stub.callbacks.register(callback);
            stub.subscribe(callback, 1000);
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Posts notification id 1 on the "service-proxy" channel so the test can check that
        // stopping removes it.
        manager.notify(1, new Notification.Builder(app, "service-proxy").setSmallIcon(android.R.drawable.ic_lock_lock).build());
        ServiceNotification notification = new ServiceNotification();
        notification.service = service;
        notification.callbackRegistered = true;
        notification.callback = LazyKt.lazyOf(notificationCallback);
        notification.notificationManager = LazyKt.lazyOf(manager);
        service.data.notification = notification;
        // Stops with no extra message, running the whole stop sequence synchronously.
        ServiceRunner.stopRunner(service, null);
        assertFalse(notification.callbackRegistered);
        // The notification unregistered its own callback, which leaves one of the two registered.
        assertEquals(1, stub.callbacks.getRegisteredCallbackCount());
        assertNull(shadowOf(manager).getNotification(1));
        assertNull(service.data.notification);
        assertNull(service.data.proxy);
        // Only the client still registered gets trafficPersisted, which shows the notification's
        // callback was dropped before the profile was reported.
        assertTrue(notificationCallback.persisted.isEmpty());
        assertEquals(List.of(3L), client.persisted);
        assertEquals(ServiceState.Stopped, service.data.state);
    }
}
