package app.vpn.service;

import android.os.RemoteException;

import aidl.IShadowsocksServiceCallback;
import aidl.TrafficStats;
import core.ServiceData;

/**
 * The binder's traffic loop, started by the first traffic subscriber: every interval, while the service is
 * Connected, it sends each registered and subscribed callback the running proxy's traffic (rates over the interval
 * and totals) for the profile and again for id 0. It ends when the stub clears its handler (the last subscriber
 * left, or the stub closed) or the stub has no data.
 */
public final class TrafficLoop implements Runnable {
    private final ShadowsocksServiceStub stub;
    private final long interval;
    private long lastTx;
    private long lastRx;

    public TrafficLoop(ShadowsocksServiceStub stub, long interval) {
        this.stub = stub;
        this.interval = interval;
    }

    @Override
    public void run() {
        ServiceData data = stub.data;
        if (data == null) {
            return;
        }
        ProxyInstance proxy = data.proxy;
        if (proxy != null && data.state == ServiceState.Connected) {
            long tx = proxy.txTotal;
            long rx = proxy.rxTotal;
            TrafficStats stats = new TrafficStats((tx - lastTx) * 1000 / interval, (rx - lastRx) * 1000 / interval, tx, rx);
            lastTx = tx;
            lastRx = rx;
            int count = stub.callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    IShadowsocksServiceCallback callback = (IShadowsocksServiceCallback) stub.callbacks.getBroadcastItem(i);
                    if (stub.bandwidthListeners.containsKey(callback.asBinder())) {
                        try {
                            callback.trafficUpdated(proxy.profile.id, stats);
                            callback.trafficUpdated(0L, stats);
                        } catch (RemoteException ignored) {
                        }
                    }
                }
            } finally {
                stub.callbacks.finishBroadcast();
            }
        }
        stub.handler.postDelayed(this, interval);
    }
}
