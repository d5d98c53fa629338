package com.github.shadowsocks.bg;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.ads2.AndroidCompat;
import app.cache.DispatchRunnable;
import app.proxy.ConnectionLevel;
import app.proxy.ProxyLogger;
import app.proxy.ProxySession;
import app.vpn.service.OpenVpnServiceStub;
import de.blinkt.openvpn.Lv;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;
import openvpn.OpenVpnCore;

/**
 * The OpenVPN service. Lv starts it with the chosen profile; it runs the VPN core, reports the core's states on the
 * status hub (ProxyLogger) and, every 2 s, the core's byte counts with the uptime broadcast that the report screen
 * shows. Bound with the START_SERVICE action it answers with OpenVpnServiceStub (protect, pause or resume, stop).
 */
public class Ms extends VpnService {
    public static final String START_SERVICE = "com.ace.freevpnSTART_SERVICE";
    public static final String BC_UPDATE_TIME = "com.ace.freevpnBC_UPDATE_TIME";
    public static final long BYTE_COUNT_INTERVAL = 2000L;
    public static boolean I;
    public final OpenVpnServiceStub binder = new OpenVpnServiceStub(this);
    public ProxySession pauseReceiver;
    public VpnProfile profile;
    public Toast toast;
    public OpenVpnCore management;
    // When the core last reported CONNECTED (elapsed realtime), 0 before.
    public long connectedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable byteCountTask = new Runnable() {
        @Override
        public void run() {
            OpenVpnCore core = management;
            if (core == null) {
                return;
            }
            if (connectedAt != 0) {
                ProxyLogger.updateByteCount(core.bytesIn, core.bytesOut);
                Intent uptime = new Intent(BC_UPDATE_TIME).setPackage(getPackageName());
                uptime.putExtra("uptime", (SystemClock.elapsedRealtime() - connectedAt) / 1000);
                sendBroadcast(uptime);
            }
            core.requestKeepalive();
            handler.postDelayed(this, BYTE_COUNT_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || START_SERVICE.equals(intent.getAction())) {
            return START_NOT_STICKY;
        }
        // A new start replaces the connection that runs.
        stopCore();
        profile = ProfileManager.get(intent.getStringExtra(Lv.EXTRA_PROFILE_ID));
        Notification notification = new NotificationCompat.Builder(this, "openvpn_newstat")
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(profile.label)
                .build();
        startForeground(1, notification);
        ProxyLogger.totalIn = 0;
        ProxyLogger.totalOut = 0;
        management = new OpenVpnCore(this, profile);
        pauseReceiver = new ProxySession(management);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidCompat.registerServiceReceiver(this, pauseReceiver, filter);
        } else {
            registerReceiver(pauseReceiver, filter);
        }
        management.start();
        handler.postDelayed(byteCountTask, BYTE_COUNT_INTERVAL);
        return START_NOT_STICKY;
    }

    // Called by the core's thread for each state it reaches.
    public void updateState(String state, ConnectionLevel level) {
        ProxyLogger.updateState(state, "", 0, level);
        if (level == ConnectionLevel.LEVEL_CONNECTED && connectedAt == 0) {
            connectedAt = SystemClock.elapsedRealtime();
            handler.post(new DispatchRunnable(22, this, state));
        }
    }

    // Called by the core's thread when it ended by itself (error or failed login).
    public void coreExited(OpenVpnCore core) {
        handler.post(() -> {
            if (management == core) {
                stopCore();
                stopForeground(true);
                stopSelf();
            }
        });
    }

    // Stops the VPN; answers whether one was running.
    public boolean stopVpn(boolean replaceConnection) {
        boolean running = management != null;
        if (running) {
            stopCore();
            ProxyLogger.updateState("NOPROCESS", "", 0, ConnectionLevel.LEVEL_NOTCONNECTED);
        }
        stopForeground(true);
        stopSelf();
        return running;
    }

    private void stopCore() {
        if (management != null) {
            management.stop();
            management = null;
            unregisterReceiver(pauseReceiver);
            pauseReceiver = null;
        }
        handler.removeCallbacks(byteCountTask);
        connectedAt = 0;
    }

    @Override
    public void onDestroy() {
        stopVpn(false);
        super.onDestroy();
    }
}
