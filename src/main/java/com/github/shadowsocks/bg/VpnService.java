package com.github.shadowsocks.bg;

import android.content.Intent;
import android.os.IBinder;

import app.vpn.service.ServiceHost;
import core.ServiceData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import runner.ServiceRunner;

/**
 * The shadowsocks VPN-mode service: starts the profile's proxy (ServiceRunner) and answers binds with its
 * ShadowsocksServiceStub; the system's VpnService bind gets the platform binder. No tun device is opened here.
 */
public class VpnService extends android.net.VpnService implements ServiceHost {
    public final ServiceData data = new ServiceData();

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return data.binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceRunner.startRunner(this, intent);
        return START_NOT_STICKY;
    }

    @Override
    public Object sendCommand(String command, Continuation continuation) {
        return null;
    }

    @Override
    public ServiceData getData() {
        return data;
    }

    // The stop sequence's first step: stop the running proxy.
    @Override
    public void connect(CoroutineScope scope) {
        ServiceRunner.stopProcesses(this);
    }

    @Override
    public void onDestroy() {
        ServiceRunner.destroy(this);
        super.onDestroy();
    }
}
