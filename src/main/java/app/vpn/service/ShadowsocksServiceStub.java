/*
 * Binder serving the IShadowsocksService descriptor. Clients use it to read the state and profile
 * name, register callbacks and subscribe to traffic. Registered callbacks live in a
 * CallbackDeathWatcher, which unsubscribes them when their process dies. bandwidthListeners maps
 * each subscribed callback's binder to its interval. A TrafficLoop posted on a main-looper handler
 * starts with the first subscriber, and all handler work is removed when the last one leaves.
 * close kills the callback list, clears the handler and drops data.
 */
package app.vpn.service;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import aidl.IShadowsocksServiceCallback;
import aidl.TrafficStats;
import core.ServiceData;
import kotlin.jvm.internal.Intrinsics;
import utils.Utils;

public final class ShadowsocksServiceStub extends Binder implements AutoCloseable, IInterface {
    /**
     * Callbacks registered through transaction 3. broadcastTraffic iterates this list and filters
     * it by bandwidthListeners.
     */
    public final CallbackDeathWatcher callbacks;
    /**
     * Becomes null after close, and readers then fall back to Idle defaults.
     */
    public ServiceData data;
    public final Handler handler;
    /**
     * Keys are callback binders and values are the requested intervals as Long.
     */
    public final LinkedHashMap bandwidthListeners;

    public ShadowsocksServiceStub(ServiceData data) {

        attachInterface(this, "com.github.shadowsocks.aidl.IShadowsocksService");
        this.data = data;
        this.callbacks = new CallbackDeathWatcher(this, 0);
        this.bandwidthListeners = new LinkedHashMap<>();
        // Bound to the main looper, so the traffic loop runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void subscribe(IShadowsocksServiceCallback callback, long interval) {
        ServiceData data;
        ProxyInstance proxy;
        Map map = this.bandwidthListeners;
        Intrinsics.checkNotNullParameter(callback, "cb");
        try {
            // The loop is posted only when nobody is subscribed yet, with this subscriber's
            // interval as the delay. Later subscribers do not start a second loop.
            if (map.isEmpty()) {
                handler.postDelayed(new TrafficLoop(this, interval), interval);
            }
            IBinder asBinderResult = callback.asBinder();
            Intrinsics.checkNotNullExpressionValue(asBinderResult, "asBinder(...)");
            // put returns null only for a new binder, so subscribing the same callback again just
            // replaces its interval. A new subscriber on a Connected service that has a proxy gets
            // two all-zero updates: one for the profile id and one for id 0.
            if (map.put(asBinderResult, interval) == null && (data = this.data) != null && ((ServiceState) data.state) == ServiceState.Connected) {
                TrafficStats stats = new TrafficStats(0L, 0L, 0L, 0L);
                if ((proxy = (ProxyInstance) data.proxy) != null) {
                    callback.trafficUpdated((long) proxy.profile.id, stats);
                    callback.trafficUpdated(0L, stats);
                }
            }
        } catch (Exception unused) {
            // Ignore exceptions during subscribing
        }
    }

    public void unsubscribe(IShadowsocksServiceCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "cb");
        IBinder asBinderResult = callback.asBinder();
        Map map = this.bandwidthListeners;
        // Removing the last listener clears every pending handler message, which stops the loop.
        // An unknown binder changes nothing.
        if (map.remove(asBinderResult) != null && map.isEmpty()) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void broadcastTraffic(ArrayList arrayList) {
        Map map;
        map = this.bandwidthListeners;
        if (map.isEmpty() || arrayList.isEmpty()) {
            return; // No action needed if map or list is empty
        }
        CallbackDeathWatcher callbackDeathWatcher = this.callbacks;
        try {
            // beginBroadcast takes a snapshot of the registered callbacks. The finishBroadcast
            // call that must follow sits after the outer catch, so it runs even when the loop
            // fails.
            int beginBroadcast = callbackDeathWatcher.beginBroadcast();
            for (int i = 0; i < beginBroadcast; i++) {
                try {

                    IInterface broadcastItem = callbackDeathWatcher.getBroadcastItem(i);
                    Intrinsics.checkNotNullExpressionValue(broadcastItem, "getBroadcastItem(...)");
                    IShadowsocksServiceCallback callback = (IShadowsocksServiceCallback) broadcastItem;
                    // Only callbacks that are also in bandwidthListeners receive the ids, with one
                    // trafficPersisted call per id.
                    if (map.containsKey(callback.asBinder())) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            callback.trafficPersisted(((Number) it.next()).longValue());
                        }
                    }
                } catch (DeadObjectException unused) {

                } catch (Exception e) {

                    // A dead client is skipped silently. Any other failure is logged, and the loop
                    // moves on to the next callback.
                    kotlin.Lazy lazy = Utils.lazyInstance;
                    e.printStackTrace();
                }
            }

        } catch (Exception unused) {

        }
        callbackDeathWatcher.finishBroadcast();
    }

    public IBinder asBinder() {
        return this;
    }

    public void close() {
        // kill unregisters every callback, removing handler messages stops the loop, and clearing
        // data makes later getState calls report Idle.
        this.callbacks.kill();
        this.handler.removeCallbacksAndMessages(null);
        this.data = null;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user call codes carry the interface token, so system codes are not checked against
        // it.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) data.enforceInterface("com.github.shadowsocks.aidl.IShadowsocksService");
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.github.shadowsocks.aidl.IShadowsocksService");
            return true;
        }

        switch (code) {
            case 1: // getState
                ServiceData data2 = this.data;
                ServiceState state;
                // With no data or no state, Idle is reported. The ordinal is what is sent, so
                // Connected goes out as 2.
                if (data2 == null || (state = (ServiceState) data2.state) == null) {
                    state = ServiceState.Idle;
                }
                int i = state.ordinal();
                reply.writeNoException();
                reply.writeInt(i);
                return true;

            case 2: // getProfileName
                ServiceData data3 = this.data;

                ProxyInstance proxy;
                String profileName;
                // Falls back to "Idle" when there is no data, no proxy or no profile name.
                if (data3 == null || (proxy = (ProxyInstance) data3.proxy) == null || (profileName = proxy.profile.name) == null) {

                    profileName = "Idle";
                }
                reply.writeNoException();
                reply.writeString(profileName);
                return true;

            case 3: // registerCallback
                IShadowsocksServiceCallback callback = CallbackStub.asInterface(data.readStrongBinder());
                Intrinsics.checkNotNullParameter(callback, "cb");
                this.callbacks.register(callback);
                reply.writeNoException();
                return true;

            case 4: // subscribeTraffic
                subscribe(CallbackStub.asInterface(data.readStrongBinder()), data.readLong());
                reply.writeNoException();
                return true;

            case 5: // unsubscribeTraffic
                unsubscribe(CallbackStub.asInterface(data.readStrongBinder()));
                return true;

            case 6: // unregisterCallback
                IShadowsocksServiceCallback callback2 = CallbackStub.asInterface(data.readStrongBinder());
                Intrinsics.checkNotNullParameter(callback2, "cb");
                // The traffic subscription is dropped before the callback is unregistered, so it
                // also stops counting as a listener.
                unsubscribe(callback2);
                this.callbacks.unregister(callback2);
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
