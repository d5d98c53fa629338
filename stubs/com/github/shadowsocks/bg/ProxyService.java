// Stand-in for shadowsocks' ProxyService: the shadowsocks proxy-only service; its binder is ShadowsocksServiceStub.
// No native helper runs in this stand-in.
package com.github.shadowsocks.bg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.vpn.service.ServiceHost;
import core.ServiceData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public class ProxyService extends Service implements ServiceHost {
    public final ServiceData data = new ServiceData();

    @Override
    public IBinder onBind(Intent intent) {
        return data.binder;
    }

    @Override
    public Object sendCommand(String command, Continuation continuation) {
        return null;
    }

    @Override
    public ServiceData getData() {
        return data;
    }

    // Stops the running helper processes; none run here.
    @Override
    public void connect(CoroutineScope scope) {
    }
}
